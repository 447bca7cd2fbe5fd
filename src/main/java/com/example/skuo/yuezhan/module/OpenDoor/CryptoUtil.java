/*
 * Frames, masks and checksums byte arrays, and converts between bytes and hex text. encrypt
 * inserts a random byte at index 3 and appends an SBOX-chained checksum of the unmasked frame. It
 * then XORs a run of bytes starting at index 3 with byte 1. decrypt removes only that XOR. Both
 * sides read the run length from byte 2, so masking and unmasking stay in step as long as bytes 1
 * and 2 are left unmasked.
 */
package com.example.skuo.yuezhan.module.OpenDoor;

import java.util.Random;

public class CryptoUtil {
    /**
     * 256-entry substitution table used by checksum. Each lookup index is masked to 0..255, so the
     * table must keep exactly 256 entries.
     */
    private static byte SBOX[] = new byte[]{
            (byte)0x00,(byte)0x31,(byte)0x62,(byte)0x53,(byte)0xC4,(byte)0xF5,(byte)0xA6,(byte)0x97,(byte)0xB9,(byte)0x88,(byte)0xDB,(byte)0xEA,(byte)0x7D,(byte)0x4C,(byte)0x1F,(byte)0x2E,
            (byte)0x43,(byte)0x72,(byte)0x21,(byte)0x10,(byte)0x87,(byte)0xB6,(byte)0xE5,(byte)0xD4,(byte)0xFA,(byte)0xCB,(byte)0x98,(byte)0xA9,(byte)0x3E,(byte)0x0F,(byte)0x5C,(byte)0x6D,
            (byte)0x86,(byte)0xB7,(byte)0xE4,(byte)0xD5,(byte)0x42,(byte)0x73,(byte)0x20,(byte)0x11,(byte)0x3F,(byte)0x0E,(byte)0x5D,(byte)0x6C,(byte)0xFB,(byte)0xCA,(byte)0x99,(byte)0xA8,
            (byte)0xC5,(byte)0xF4,(byte)0xA7,(byte)0x96,(byte)0x01,(byte)0x30,(byte)0x63,(byte)0x52,(byte)0x7C,(byte)0x4D,(byte)0x1E,(byte)0x2F,(byte)0xB8,(byte)0x89,(byte)0xDA,(byte)0xEB,
            (byte)0x3D,(byte)0x0C,(byte)0x5F,(byte)0x6E,(byte)0xF9,(byte)0xC8,(byte)0x9B,(byte)0xAA,(byte)0x84,(byte)0xB5,(byte)0xE6,(byte)0xD7,(byte)0x40,(byte)0x71,(byte)0x22,(byte)0x13,
            (byte)0x7E,(byte)0x4F,(byte)0x1C,(byte)0x2D,(byte)0xBA,(byte)0x8B,(byte)0xD8,(byte)0xE9,(byte)0xC7,(byte)0xF6,(byte)0xA5,(byte)0x94,(byte)0x03,(byte)0x32,(byte)0x61,(byte)0x50,
            (byte)0xBB,(byte)0x8A,(byte)0xD9,(byte)0xE8,(byte)0x7F,(byte)0x4E,(byte)0x1D,(byte)0x2C,(byte)0x02,(byte)0x33,(byte)0x60,(byte)0x51,(byte)0xC6,(byte)0xF7,(byte)0xA4,(byte)0x95,
            (byte)0xF8,(byte)0xC9,(byte)0x9A,(byte)0xAB,(byte)0x3C,(byte)0x0D,(byte)0x5E,(byte)0x6F,(byte)0x41,(byte)0x70,(byte)0x23,(byte)0x12,(byte)0x85,(byte)0xB4,(byte)0xE7,(byte)0xD6,
            (byte)0x7A,(byte)0x4B,(byte)0x18,(byte)0x29,(byte)0xBE,(byte)0x8F,(byte)0xDC,(byte)0xED,(byte)0xC3,(byte)0xF2,(byte)0xA1,(byte)0x90,(byte)0x07,(byte)0x36,(byte)0x65,(byte)0x54,
            (byte)0x39,(byte)0x08,(byte)0x5B,(byte)0x6A,(byte)0xFD,(byte)0xCC,(byte)0x9F,(byte)0xAE,(byte)0x80,(byte)0xB1,(byte)0xE2,(byte)0xD3,(byte)0x44,(byte)0x75,(byte)0x26,(byte)0x17,
            (byte)0xFC,(byte)0xCD,(byte)0x9E,(byte)0xAF,(byte)0x38,(byte)0x09,(byte)0x5A,(byte)0x6B,(byte)0x45,(byte)0x74,(byte)0x27,(byte)0x16,(byte)0x81,(byte)0xB0,(byte)0xE3,(byte)0xD2,
            (byte)0xBF,(byte)0x8E,(byte)0xDD,(byte)0xEC,(byte)0x7B,(byte)0x4A,(byte)0x19,(byte)0x28,(byte)0x06,(byte)0x37,(byte)0x64,(byte)0x55,(byte)0xC2,(byte)0xF3,(byte)0xA0,(byte)0x91,
            (byte)0x47,(byte)0x76,(byte)0x25,(byte)0x14,(byte)0x83,(byte)0xB2,(byte)0xE1,(byte)0xD0,(byte)0xFE,(byte)0xCF,(byte)0x9C,(byte)0xAD,(byte)0x3A,(byte)0x0B,(byte)0x58,(byte)0x69,
            (byte)0x04,(byte)0x35,(byte)0x66,(byte)0x57,(byte)0xC0,(byte)0xF1,(byte)0xA2,(byte)0x93,(byte)0xBD,(byte)0x8C,(byte)0xDF,(byte)0xEE,(byte)0x79,(byte)0x48,(byte)0x1B,(byte)0x2A,
            (byte)0xC1,(byte)0xF0,(byte)0xA3,(byte)0x92,(byte)0x05,(byte)0x34,(byte)0x67,(byte)0x56,(byte)0x78,(byte)0x49,(byte)0x1A,(byte)0x2B,(byte)0xBC,(byte)0x8D,(byte)0xDE,(byte)0xEF,
            (byte)0x82,(byte)0xB3,(byte)0xE0,(byte)0xD1,(byte)0x46,(byte)0x77,(byte)0x24,(byte)0x15,(byte)0x3B,(byte)0x0A,(byte)0x59,(byte)0x68,(byte)0xFF,(byte)0xCE,(byte)0x9D,(byte)0xAC };

    /**
     * Precondition: input has at least three bytes, since indexes 0..2 are read directly. The
     * result is two bytes longer than the input.
     */
    public static byte[] encrypt(byte[] input){
        int count = input.length +1;
        byte[] enData = new byte[count];
        // Copies bytes 0..2 unchanged, puts a random value at index 3 and shifts the rest of the
        // input up by one. For example, {a,b,c,d} becomes {a,b,c,R,d}.
        for (int i = 0; i < enData.length; i++) {
            if (i ==3){
                // nextInt(99) yields 0..98, so the inserted byte is never negative.
                enData[i] = (byte)(new Random().nextInt(99));
            }else if (i < 3){
                enData[i] = input[i];
            }else{
                enData[i] = input[i-1];
            }
        }
        // Byte 1 is never masked itself, so decrypt can read the same key back from the frame.
        byte xor = enData[1];
        // The checksum covers the whole frame before masking, including the random byte.
        byte checksum =  checksum(enData,enData.length);
        // One extra slot holds the checksum as the final byte.
        byte[] results = new byte[enData.length +1];
        for (int i = 0; i < results.length; i++) {
            if (i ==results.length - 1){
                results[i] = checksum;
            }else{
                results[i] = enData[i];
            }
        }
        // Masks results[2] bytes starting at index 3, beginning with the random byte. For example,
        // with results[2] = 5 in a 9-byte frame, indexes 3..7 are XORed and the checksum at index
        // 8 is not. A count above length minus 3 throws ArrayIndexOutOfBoundsException. A byte of
        // 0x80 or more reads as negative, so nothing is masked.
        for (byte i = 0; i < results[2]; i++) {
            results[i+3] = (byte) (results[i+3] ^ xor);
        }
        return  results;
    }

    /**
     * Returns a same-length copy with the XOR removed. The random byte at index 3 and the trailing
     * checksum stay in place, and the checksum is not verified.
     */
    public static byte[] decrypt(byte[] result){
        byte[] outData = new byte[result.length];
        for (int i = 0; i < outData.length; i++) {
            outData[i] =result[i];
        }
        byte xor = result[1];
        // Uses the same range rule as encrypt, so the same exception and negative-count cases
        // apply.
        for (byte i = 0; i < result[2] ; i++) {
            outData[i+3] = (byte) (result[i+3] ^ xor);
        }
        return  outData;
    }

    /**
     * Writes two uppercase hex digits per byte. The & 0xFF turns negative bytes into 0..255, so
     * (byte)0xAB gives "AB". An empty array gives an empty string.
     */
    public static String bytesToHexUpper(byte[] byteArray) {
        String result = "";
        String hex;
        for (byte b : byteArray) {
            hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                hex = '0' + hex;
            }
            result += hex.toUpperCase();
        }
        return result;
    }

    /**
     * Starts at 0 and, for each of the first len bytes, replaces crc with SBOX[(crc ^ byte) &
     * 0xFF]. len 0 returns 0, and len above bytes.length throws.
     */
    public static byte checksum(byte[] bytes, int len) {
        byte crc = 0x00;
        byte extract;
        for (int i=0;i<len;i++) {
            extract = bytes[i];
           int sum = ((crc ^ extract)& 0xFF);
            crc = SBOX[sum];
        }
        return crc;
    }

    /**
     * Returns -1 for any character outside 0-9 and A-F, so lowercase input must be uppercased
     * first.
     */
    private static byte hexDigitValue( final char ch ){
        return (byte)"0123456789ABCDEF".indexOf( ch );
    }
    /**
     * Returns null for null or empty text. Every two characters become one byte, e.g. "0a1F" gives
     * {0x0A, 0x1F}. An odd trailing character is dropped because the length is halved with integer
     * division.
     */
    public static byte[] hexToBytes( String hexBinary ){
        if (hexBinary != null && hexBinary.equals("")== false){
            // Uppercasing lets lowercase a-f map through hexDigitValue.
            hexBinary = hexBinary.toUpperCase();
            final byte[] result = new byte[ hexBinary .length() / 2 ];
            final char[] enc = hexBinary .toCharArray();
            for ( int i = 0; i < result.length; i++ ){
                result[i] = (byte)((hexDigitValue( enc[i << 1] ) << 4) | hexDigitValue( enc[(i << 1) + 1] ));
            }
            return result;
        }
        return null;

    }
}
