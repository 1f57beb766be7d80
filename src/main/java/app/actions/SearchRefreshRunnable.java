package app.actions;

import app.events.SearchRefreshEvent;

/**
 * Shared stateless instance that posts a SearchRefreshEvent when run.
 */
public final class SearchRefreshRunnable implements Runnable {
    public static final SearchRefreshRunnable INSTANCE = new SearchRefreshRunnable();

    @Override
    public final void run() {
        qe.c_2.b().f(new SearchRefreshEvent());
    }
}
