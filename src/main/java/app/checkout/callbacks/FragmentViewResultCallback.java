/*
 * Carries a list fragment's async result to the UI thread. The fragment, the view that started the
 * request and the pagination flag are kept, so the posted BasketDiscountTask receives them
 * together with the result and its data.
 */
package app.checkout.callbacks;

import android.view.View;

import androidx.annotation.Nullable;

import com.belrito.base.fragment.BaseListFragment;

import app.actions.BasketDiscountTask;
import app.bootstrap.ResultCallback;

/**
 * Result callback of a {@link BaseListFragment} that hands the result
 * to the UI thread.
 */
public class FragmentViewResultCallback implements ResultCallback{
    public final BaseListFragment fragment;
    public final View caller;
    /**
     * Passed unchanged to the posted task with every result.
     */
    public final boolean isPagination;

    public FragmentViewResultCallback(BaseListFragment baseListFragment, View caller, boolean b){
        this.fragment = baseListFragment;
        this.caller = caller;
        this.isPagination = b;
    }

    @Override
    public void onResult(boolean result, @Nullable Object... data) {
        // Nothing is posted once the fragment has lost its activity.
        if(fragment.getActivity()!=null){
            fragment.getActivity().runOnUiThread(
                    new BasketDiscountTask(this, caller, result, data, isPagination)
            );
        }
    }
}
