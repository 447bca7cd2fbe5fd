/*
 * Sends a text message as one UDP datagram to YueZhanApplication.local on port 9992 and waits for
 * a single reply. UDPsend encodes with GB2312, binds a socket, sends, then hands the socket to
 * UDPreceive. UDPreceive blocks for up to five seconds and decodes the reply. Every setup, send or
 * receive failure yields an empty string instead of an exception.
 */
package com.example.skuo.yuezhan.Util;

import android.util.Log;

import com.example.skuo.yuezhan.Base.YueZhanApplication;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.SocketException;
import java.nio.channels.DatagramChannel;

public class UDPconnectUtils {
    public static String UDPsend(final String msg) {

        DatagramSocket dSocket = null;
        int msg_len = 0;
        try {
            // The length is in GB2312 bytes, not characters; two Chinese characters take 4 bytes.
            msg_len = msg.getBytes("gb2312").length;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        DatagramPacket dPacket = null;

        try {
            dSocket = DatagramChannel.open().socket();
            dSocket.setReuseAddress(true);
            // Binding to null picks any free local port, which is where the reply must come back
            // to.
            dSocket.bind(null);
            dPacket = new DatagramPacket(msg.getBytes("gb2312"), msg_len, YueZhanApplication.local, 9992);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        } catch (SocketException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // If setup failed, close whatever was opened and return "".
        if (dSocket == null || dPacket == null) {
            if (dSocket != null) {
                dSocket.close();
            }
            return "";
        }


        try {
            dSocket.send(dPacket);
            Log.i("udp", "send: " + msg);
            // UDPreceive already closes the socket; the second close does nothing because closing
            // a closed DatagramSocket has no effect.
            String result = UDPreceive(dSocket);
            dSocket.close();
            return result;
        } catch (IOException e) {
            e.printStackTrace();
            dSocket.close();
            return "";
        }

    }

    public static String UDPreceive(DatagramSocket dSocket) {
        //**********接受数据***************//
        String result = null;
        // A reply longer than 4096 bytes is cut to the buffer size.
        byte[] message = new byte[4096];
        DatagramPacket datagramPacket = null;
        try {
            datagramPacket = new DatagramPacket(message, message.length);
            // If nothing arrives within 5000 ms, receive throws SocketTimeoutException, an
            // IOException, so the method returns "".
            dSocket.setSoTimeout(5000);
            dSocket.receive(datagramPacket);
            int lenght = datagramPacket.getLength();
            byte[] b = new byte[lenght];
            for (int i = 0; i < lenght; i++) {
                b[i] = message[i];
            }
            // Decoded with the platform default charset, not the GB2312 used for sending.
            String rr = new String(b);
            result = rr;
            Log.i("UDP", datagramPacket.getAddress().getHostAddress().toString() + ":" + rr);
            if (dSocket != null) {
                dSocket.close();
                dSocket = null;
                Log.i("udp", "UDPreceive: close");
            }
            return result;
        } catch (SocketException e) {
            e.printStackTrace();
            Log.i("UDP", "UDPreceive: " + e.toString());
        } catch (IOException e) {
            e.printStackTrace();
            Log.i("UDP", "UDPreceive: " + e.toString());
        }
        if (dSocket != null) {
            dSocket.close();
            Log.i("udp", "UDPreceive: close");

        }

        // Timeouts and I/O errors end here, giving the same empty string as an empty reply.
        return "";
    }
}
