/*
 * Converts text to and from Base64-encoded AES ciphertext in ECB mode with PKCS5 padding, with the
 * key bytes taken directly from the password string. encrypt and decrypt reverse each other when
 * given the same password. The MQTT helpers pass a 16-character hex string, which gives a 128-bit
 * key.
 */
package com.brarivio.intelligentcontrol.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.SecretKeySpec;

public class AesCipher {

    //AES解密，content为Base64编码的密文
    public static String decrypt(String content, String password) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        // The byte length of password.getBytes() must be 16, 24 or 32, or cipher.init throws.
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(password.getBytes(), "AES"));
        byte[] result = cipher.doFinal(Base64.decode(content,Base64.DEFAULT));
        String resultData = new String(result);
        return resultData;
    }

    //AES加密，返回Base64编码的密文
    public static String encrypt(String content, String password) throws Exception {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        kgen.init(128);

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(password.getBytes(), "AES"));
        byte[] result = cipher.doFinal(content.getBytes("utf-8"));

        // Base64.DEFAULT wraps lines with newlines, and decode with the same flag accepts them.
        return Base64.encodeToString(result,Base64.DEFAULT);
    }

}
