/*
 * Wraps a step name in a ShippingEvent and posts it on whichever bus the caller passes.
 */
package com.facebook.login;

import app.events.ShippingEvent;
import org.greenrobot.eventbus.EventBus;

/** The app's own helper (renamed under an SDK package): posts a ShippingEvent for a checkout step on the bus. */
public final class l_2 {
    public static void a(String step, EventBus bus) {
        bus.post(new ShippingEvent(step));
    }
}
