// Stand-in for the Umeng Share SDK (com.umeng.socialize, not served by any registry): only the members this app calls.
package com.umeng.socialize.media;

/** Common part of the shareable media: title, description and thumbnail. */
public abstract class BaseMediaObject {

    protected String title;
    protected String description;
    protected UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }

    /** The link or path the media points to, used in log lines. */
    public abstract String toUrl();

    @Override
    public String toString() {
        return getClass().getSimpleName() + "{url='" + toUrl() + "', title='" + title + "', description='"
                + description + "'}";
    }
}
