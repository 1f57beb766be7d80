/*
 * A stateless runnable that posts a new RefreshTabsEvent on the default EventBus each time it
 * runs, so the one shared INSTANCE serves every caller.
 */
package callbacks;

import events.RefreshTabsEvent;

/** Run a moment after a screen over the home closes: the home reopens its first tab. */
public final class DelayedTask implements Runnable {
    public static final DelayedTask INSTANCE = new DelayedTask();

    @Override
    public void run() {
        org.greenrobot.eventbus.EventBus.getDefault().post(new RefreshTabsEvent());
    }
}
