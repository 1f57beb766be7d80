/*
 * Reports the first error of a successful response to the owning callback as a failure, with its
 * text passed through Html.fromHtml and then toString, which drops markup.
 */
package app.bootstrap;

import android.text.Html;

import app.graphql.ShopifyError;
import app.response.ShopifyResponse;

import java.util.List;

/** Reports the first error of a response as plain text. */
public final class HtmlErrorRunnable implements Runnable {

   public final int kind;
   public final ResultCallback2 owner;
   public final ShopifyResponse result;

   public HtmlErrorRunnable(ResultCallback2 o, ShopifyResponse r, int k) { owner = o; result = r; kind = k; }

   @Override
   public void run() {
      // Kind 0 reads the message of the first ShopifyError, and any other kind takes the first
      // entry under "checkoutUserErrors". Both kinds need result to be a ShopifySuccess with a
      // non-empty list, or the cast or get(0) throws.
      if (kind == 0) {
         owner.onResult(false, Html.fromHtml(((ShopifyError) ((ShopifyResponse.ShopifySuccess) result).response.c.get(0)).message).toString());
      } else {
         owner.onResult(false, Html.fromHtml(((com.shopify.buy3.b_2.t2_2) ((List) ((com.shopify.buy3.b_2.v7_2)((ShopifyResponse.ShopifySuccess) result).response.b).r().e("checkoutUserErrors")).get(0)).n()).toString());
      }
   }
}
