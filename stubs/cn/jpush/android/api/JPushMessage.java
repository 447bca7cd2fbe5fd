// Stand-in for the JPush client SDK (not served by any registry): only the members this app calls.
package cn.jpush.android.api;

import java.io.Serializable;
import java.util.LinkedHashSet;
import java.util.Set;

/** Result of an alias or tag operation, as handed to JPushMessageReceiver. */
public class JPushMessage implements Serializable {

    private final int sequence;
    private final int errorCode;
    private final String alias;
    private final LinkedHashSet<String> tags;

    JPushMessage(int sequence, int errorCode, String alias, Set<String> tags) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags == null ? null : new LinkedHashSet<>(tags);
    }

    @Override
    public String toString() {
        return "JPushMessage{alias='" + alias + "', tags=" + tags + ", errorCode=" + errorCode
                + ", sequence=" + sequence + '}';
    }
}
