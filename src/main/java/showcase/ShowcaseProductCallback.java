/*
 * Only success posts a LateLoadedEvent carrying index to the default EventBus, so subscribers
 * there see one event per successful load and nothing on failure.
 */
package showcase;

import app.callbacks.BoolResultCallback;
import org.greenrobot.eventbus.EventBus;
import events.LateLoadedEvent;

/** The referenced products of showcase index are stored: the screen gets a late-loaded event. */
public final class ShowcaseProductCallback implements BoolResultCallback {
    public final int index;
    public final int kind;

    public ShowcaseProductCallback(int index, int kind) {
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void onFinished(boolean success) {
        if (success) {
            EventBus.getDefault().post(new LateLoadedEvent(index));
        }
    }
}
