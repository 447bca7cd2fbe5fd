// Stand-in for the smart-home gateway, which can't be had: the message format the app and the
// gateway share over MQTT. A message is the JSON {"type": TYPE, "data": DATA, "key": KEY}; the sender
// picks KEY (a random UUID), and DATA is Base64 of the JSON array of items encrypted with
// AES/ECB/PKCS5Padding under the first 16 characters of the lower-case hex MD5 of KEY.
package standin.gateway;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class Frames {

    /** A received message: its type and its items. */
    public record Message(String type, JsonArray items) {
    }

    private Frames() {
    }

    public static String encode(String type, JsonArray items) {
        String key = UUID.randomUUID().toString();
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("data", Base64.getEncoder().encodeToString(
                crypt(Cipher.ENCRYPT_MODE, aesKey(key), items.toString().getBytes(StandardCharsets.UTF_8))));
        message.addProperty("key", key);
        return message.toString();
    }

    /** A single object in DATA counts as an array of one, as the app reads it. */
    public static Message decode(String payload) {
        JsonObject message = JsonParser.parseString(payload).getAsJsonObject();
        String key = message.get("key").getAsString();
        byte[] plain = crypt(Cipher.DECRYPT_MODE, aesKey(key),
                Base64.getMimeDecoder().decode(message.get("data").getAsString()));
        JsonElement data = JsonParser.parseString(new String(plain, StandardCharsets.UTF_8));
        JsonArray items = data.isJsonArray() ? data.getAsJsonArray() : new JsonArray();
        if (data.isJsonObject()) {
            items.add(data);
        }
        return new Message(message.get("type").getAsString(), items);
    }

    /** The broker password the app decrypts from api/mqtts/list: the key comes from the salt. */
    public static String decryptPassword(String passwd, String salt) {
        return new String(crypt(Cipher.DECRYPT_MODE, aesKey(salt), Base64.getMimeDecoder().decode(passwd)),
                StandardCharsets.UTF_8);
    }

    static String aesKey(String seed) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(seed.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.substring(0, 16);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] crypt(int mode, String key, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES"));
            return cipher.doFinal(input);
        } catch (GeneralSecurityException e) {
            throw new IllegalArgumentException("bad message", e);
        }
    }
}
