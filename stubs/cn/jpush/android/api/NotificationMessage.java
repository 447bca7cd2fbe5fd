// Stand-in for the JPush client SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import java.io.Serializable;

/** A notification push message; the app round-trips it through Gson. */
public class NotificationMessage implements Serializable {

    String msgId;
    int notificationId;
    String notificationTitle;
    String notificationContent;
    String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{msgId='" + msgId + "', notificationId=" + notificationId
                + ", notificationTitle='" + notificationTitle + "', notificationContent='" + notificationContent
                + "', notificationExtras='" + notificationExtras + "'}";
    }
}
