/*
 * Stores a callback, a tag, a flag, a query and a response. For each result it posts a
 * BlogArticlesTask built from them, plus the success flag and arguments, to the main Looper, so
 * the follow-up runs on the UI thread.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;

import app.response.ShopifyResponse;

/** Passes the result on to the main thread. */
public final class ForwardingCallback implements ResultCallback {

   public final ResultCallback callback;
   public final String tag;
   public final boolean flag;
   public final com.shopify.buy3.b_2.ba_2 query;
   public final ShopifyResponse listener;

   public ForwardingCallback(ResultCallback callback, String tag, boolean flag, com.shopify.buy3.b_2.ba_2 query, ShopifyResponse listener) {
      this.callback = callback; this.tag = tag; this.flag = flag; this.query = query; this.listener = listener;
   }

   @Override
   public void onResult(boolean success, Object... args) {
      ResultCallback cb = callback; String name = tag; boolean enabled = flag;
      com.shopify.buy3.b_2.ba_2 q = query; ShopifyResponse response = listener;

      // The cast requires listener to also be an app.result.ShopifyResponse; otherwise a
      // ClassCastException is thrown when the result arrives.
      new Handler(Looper.getMainLooper()).post(new BlogArticlesTask(success, cb, args, name, enabled, q, (app.result.ShopifyResponse) response));
   }
}
