/*
 * Delivers a reload to a ProductsLoadListener. Whatever kind is stored, run calls onProductsLoaded
 * with five nulls and zero.
 */
package app.bootstrap;

import app.callbacks.ProductsLoadListener;

public final class ReloadRunnable implements Runnable {

   public final int kind;
   public final ProductsLoadListener target;

   public ReloadRunnable(ProductsLoadListener l, int k) { target = l; kind = k; }

   @Override
   public void run() {
      if (kind == 0) {
         target.onProductsLoaded(null, null, null, null, null, 0);
      } else {
         target.onProductsLoaded(null, null, null, null, null, 0);
      }
   }
}
