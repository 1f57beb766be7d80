/*
 * Delivers a ShopifySuccess's response to a ResultCallback. Kind 0 reports it with false and any
 * other kind with true. The result must be a ShopifySuccess, or the cast throws.
 */
package app.bootstrap;

import app.response.ShopifyResponse;

public final class ResultRunnable implements Runnable {

   public final int kind;
   public final ResultCallback callback;
   public final ShopifyResponse result;

   public ResultRunnable(ResultCallback cb, ShopifyResponse r, int k) { callback = cb; result = r; kind = k; }

   @Override
   public void run() {
      if (kind == 0) {
         callback.onResult(false, ((ShopifyResponse.ShopifySuccess) result).response);
      } else {
         callback.onResult(true, ((ShopifyResponse.ShopifySuccess) result).response);
      }
   }
}
