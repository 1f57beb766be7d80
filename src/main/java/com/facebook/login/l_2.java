package com.facebook.login;

import app.events.ShippingEvent;

/** The app's own helper (renamed under an SDK package): posts a ShippingEvent for a checkout step on the bus. */
public final class l_2 {
    public static void a(String step, qe.c_2 bus) {
        bus.f(new ShippingEvent(step));
    }
}
