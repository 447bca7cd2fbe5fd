package com.example.skuo.yuezhan.module.Main.messagelist;

/**
 * Told by the message list after messages were marked read, so the host can refresh the unread
 * badge.
 */
public interface MessagesReadCallback {
    void onMessagesRead();
}
