/*
 * Carries one analytics event as five text fields, and groups enums of the names and categories
 * events use.
 */
package com.belrito.base.model;

/**
 * The app's own analytics event that the trackers send: what happened (name), where (category),
 * the platform, a label and a value. A tracker keeps one instance and refills it per event.
 */
public class AnalyticsEvent {
    /**
     * All five fields are plain text. A refilled event keeps old values in any field not set again
     * unless a() runs first.
     */
    public String name, category, platform, label, value;

    /** Empties the event before it is filled again. */
    public void a() {
        name = category = platform = label = value = null;
    }

    public enum Action { APP_OPEN, SHARE, ORDER_REORDER }

    public enum Target { APPLICATION }

    public enum EventName { LOGIN, LANGUAGE_CHANGED, ADDRESS_DELETED }

    public enum Category { APPLICATION, ORDER, PRODUCT, CHECKOUT }

    public enum Type { CHECKOUT_TYPE }

    public enum Screen { BASKET }
}
