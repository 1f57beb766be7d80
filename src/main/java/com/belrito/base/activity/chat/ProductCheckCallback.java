/*
 * Keeps a reference to the message screen's adapter for the product check and has no behaviour of
 * its own.
 */
package com.belrito.base.activity.chat;

/** Holds the chat message list whose product link is being checked before the product opens. */
public final class ProductCheckCallback {
    public final MessageScreenActivity.MessageAdapter adapter;

    public ProductCheckCallback(MessageScreenActivity.MessageAdapter adapter) {
        this.adapter = adapter;
    }
}
