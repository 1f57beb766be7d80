package app.actions;

import android.view.View;

import com.belrito.base.activity.ChooseVariantActivity;

/**
 * Click listener for the Choose Variant screen that does nothing.
 */
public final class VariantClickListener implements View.OnClickListener {

    /** Singleton instance. */
    public static final VariantClickListener INSTANCE = new VariantClickListener();

    /**
     * Setting this listener makes the view consume clicks without acting on them.
     */
    @Override
    public void onClick(View v) {
        // No-op.
    }
}
