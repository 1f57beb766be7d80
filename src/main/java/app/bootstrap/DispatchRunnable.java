/*
 * Wraps one of five targets so that one fixed call on it, taking no arguments, can be posted as a
 * Runnable. Each constructor records the type of its target in kind, and run switches on kind to
 * cast the target back.
 */
package app.bootstrap;

import android.app.Activity;

import app.callbacks.ProductsLoadListener;
import app.belrito.callback.CallbackResult;

import com.belrito.theme5.activity.Theme5MainActivity;

/** Runs one deferred call on its target; the constructor used decides which. */
public final class DispatchRunnable implements Runnable {

   public final Object target;
   public final int kind;

   public DispatchRunnable(ResultCallback cb) { target = cb; kind = 0; }
   public DispatchRunnable(ProductsLoadListener l) { target = l; kind = 1; }
   public DispatchRunnable(CallbackResult cb) { target = cb; kind = 2; }
   public DispatchRunnable(Activity act) { target = act; kind = 3; }
   public DispatchRunnable(com.belrito.theme5.activity.Theme5MainActivity act) { target = act; kind = 4; }

   @Override
   public void run() {
      // Kind 0 reports true to a ResultCallback, and kinds 1 and 2 pass only nulls and zero. Kind
      // 3 calls finishAffinity on the activity. Any other value, set only by the
      // Theme5MainActivity constructor, refreshes that activity's menu.
      switch (kind) {
         case 0: ((ResultCallback)target).onResult(true); break;
         case 1: ((ProductsLoadListener)target).onProductsLoaded(null, null, null, null, null, 0); break;
         case 2: ((CallbackResult)target).updateBasketItems(null, null); break;
         case 3: ((Activity)target).finishAffinity(); break;
         default: ((com.belrito.theme5.activity.Theme5MainActivity)target).refreshMenu(); break;
      }
   }
}
