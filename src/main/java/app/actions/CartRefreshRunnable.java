/*
 * Posts a new CartRefreshEvent on the default EventBus each time it runs; the single stateless
 * INSTANCE can be shared by every caller.
 */
package app.actions;

import app.events.CartRefreshEvent;
import org.greenrobot.eventbus.EventBus;

public final class CartRefreshRunnable implements Runnable {
    public static final CartRefreshRunnable INSTANCE = new CartRefreshRunnable();

    @Override
    public final void run() {
        EventBus.getDefault().post(new CartRefreshEvent());
    }
}
