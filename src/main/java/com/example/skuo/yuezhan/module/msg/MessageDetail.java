/*
 * A plain holder for a message's title, content and preformatted time string, filled by
 * MsgDetailViewModel and handed to the detail screen's binding.
 */
package com.example.skuo.yuezhan.module.msg;

public class MessageDetail {
    String title;
    String content;

    public String getContent() {
        return content;
    }

    public String getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * This holds display text that has already been formatted, not a timestamp.
     */
    String time;
}
