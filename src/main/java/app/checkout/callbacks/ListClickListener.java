/*
 * Supplies one shared click listener, INSTANCE, whose onClick accepts any view, including null,
 * and does nothing.
 */
package app.checkout.callbacks;

import android.view.View;

import com.belrito.base.fragment.BaseListFragment;

public final class ListClickListener implements View.OnClickListener {
    public static final ListClickListener INSTANCE = new ListClickListener();

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
    }
}
