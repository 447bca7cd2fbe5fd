// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** A WeChat mini-program card: fallback web URL, page path and mini-program user name. */
public class UMMin extends BaseMediaObject {

    private final String webUrl;
    private String path;
    private String userName;

    public UMMin(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toUrl() {
        return webUrl + " (mini program " + userName + " " + path + ")";
    }
}
