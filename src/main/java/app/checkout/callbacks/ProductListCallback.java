/*
 * Serves two unrelated callbacks, chosen by constructor. Built with a BaseListFragment, it
 * receives loaded products and posts a ListUpdateTask to the main looper so that the adapter
 * changes run on the UI thread. Built with an fn, an Activity and an ej, its a(Bitmap) passes
 * those values, the flag and the bitmap to fn.c.
 */
package app.checkout.callbacks;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import callbacks.LoadStateListener;
import app.callbacks.ProductsLoadListener;

import com.belrito.base.fragment.BaseListFragment;
import com.uxcam.internals.ej;
import com.uxcam.internals.fn;

import java.util.List;
import java.util.Objects;

public final class ProductListCallback implements ProductsLoadListener, ej {
    public final Object fragment;
    public final Object adapterRef;
    public final Object view;
    public final boolean animate;

    /**
     * Only list, the cursor str and bool reach ListUpdateTask; num, extras and i are ignored.
     */
    @Override
    public void onProductsLoaded(List list, String str, Integer num, Boolean bool, List extras, int i) {
        BaseListFragment baseListFragment = (BaseListFragment) this.fragment;
        LoadStateListener loadStateListener = (LoadStateListener) this.adapterRef;
        View view = (View) this.view;
        boolean z = this.animate;
        Objects.requireNonNull(baseListFragment);
        new Handler(Looper.getMainLooper()).post(new ListUpdateTask(baseListFragment, loadStateListener, list, bool, view, z, str));
    }

    public ProductListCallback(BaseListFragment baseListFragment, LoadStateListener loadStateListener, View view, boolean z) {
        this.fragment = baseListFragment;
        this.adapterRef = loadStateListener;
        this.view = view;
        this.animate = z;
    }

    /**
     * The casts assume the second constructor; on an instance built for product lists they throw
     * ClassCastException.
     */
    @Override // com.uxcam.internals.ej
    public void a(Bitmap bitmap) {
        fn.c((fn) this.fragment, (Activity) this.adapterRef, (ej) this.view, this.animate, bitmap);
    }
    public ProductListCallback(fn recorder, Activity activity, ej listener, boolean z) {
        this.fragment = recorder;
        this.adapterRef = activity;
        this.view = listener;
        this.animate = z;
    }
}
