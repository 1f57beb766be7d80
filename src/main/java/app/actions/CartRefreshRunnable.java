package app.actions;

import app.events.CartRefreshEvent;

/**
 * Shared stateless instance that posts a CartRefreshEvent when run.
 */
public final class CartRefreshRunnable implements Runnable {
    public static final CartRefreshRunnable INSTANCE = new CartRefreshRunnable();

    @Override
    public final void run() {
        qe.c_2.b().f(new CartRefreshEvent());
    }
}
