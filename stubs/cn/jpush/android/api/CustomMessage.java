// Stand-in for the JPush client SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A custom (non-notification) push message. */
public class CustomMessage implements Serializable {

    String messageId;
    String title;
    String message;
    String extra;

    @Override
    public String toString() {
        return "CustomMessage{messageId='" + messageId + "', title='" + title + "', message='" + message
                + "', extra='" + extra + "'}";
    }
}
