/*
 * Holds the chat screen that pushed messages are delivered to.
 */
package com.belrito.base.activity.chat;

/** Takes the messages pushed to an open chat screen. */
public class MessageReceiver {
    public final ChatScreen screen;

    public MessageReceiver(ChatScreen screen) {
        this.screen = screen;
    }
}
