// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize.bean;

/** Share platforms the app names. */
public enum SHARE_MEDIA {
    QQ("qq", "QQ"),
    QZONE("qzone", "QQ空间"),
    WEIXIN("weixin", "微信"),
    WEIXIN_CIRCLE("weixin_circle", "微信朋友圈"),
    WEIXIN_FAVORITE("weixin_favorite", "微信收藏");

    private final String key;
    private final String label;

    SHARE_MEDIA(String key, String label) {
        this.key = key;
        this.label = label;
    }

    /** Platform key (lower case). */
    public String getName() {
        return key;
    }

    /** For the share board in com.umeng.socialize. */
    public static String labelOf(SHARE_MEDIA media) {
        return media.label;
    }
}
