/*
 * run reaches the basket activity through the adapter's context and calls onItemSelected with the
 * stored line position. That context must be a CommonBasketActivity, or the cast throws.
 */
package basket;

import app.data.Collection3;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.adapter.CommonBasketAdapter2;

/** The confirmed removal of a basket line: the basket screen takes the line out. */
public final class RemoveItemAction implements Runnable {
    public final CommonBasketAdapter2 adapter;
    /**
     * The line's position in the adapter, fixed when the action is built and passed on as it is.
     */
    public final int position;
    public final Collection3 variant;

    public RemoveItemAction(CommonBasketAdapter2 adapter, int position, Collection3 variant) {
        this.adapter = adapter;
        this.position = position;
        this.variant = variant;
    }

    @Override
    public void run() {
        ((CommonBasketActivity) adapter.context).onItemSelected(position);
    }
}
