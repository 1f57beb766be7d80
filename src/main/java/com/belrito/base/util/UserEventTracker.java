/*
 * Holds one instance, made eagerly, whose flag stays true until setAnonymous changes it; the flag
 * chooses the label of each event sent through EventTracker.track.
 */
package com.belrito.base.util;

import com.belrito.base.model.AnalyticsEvent;

/** Events of the shopper's account (login and the like), sent to the own tracker with whether the shopper is signed in. */
public class UserEventTracker {
    private static final UserEventTracker INSTANCE = new UserEventTracker();

    private boolean anonymous = true;

    public static UserEventTracker instance() {
        return INSTANCE;
    }

    public void setAnonymous(boolean anonymous) {
        this.anonymous = anonymous;
    }

    public void trackEvent(String name) {
        // The value is always null, so only the name and the anonymous or customer label change
        // from one event to the next.
        EventTracker.getInstance().track(name, AnalyticsEvent.Category.APPLICATION, anonymous ? "anonymous" : "customer", null);
    }
}
