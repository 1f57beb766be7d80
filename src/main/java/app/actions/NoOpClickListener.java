/*
 * Supplies one shared click listener instance that ignores every click.
 */
package app.actions;

import android.view.View;

import com.belrito.base.activity.CommonBasketActivity;

public final class NoOpClickListener implements View.OnClickListener {

    public static final NoOpClickListener INSTANCE = new NoOpClickListener();

    public final void onClick(View view) {
    }
}
