/*
 * Delivers the result of a blog-article request to a ResultCallback on whichever thread runs it.
 * When success is set it reads sorted messages from RealmStore and calls back with true, args[0],
 * key and flag only if that list is non-empty; otherwise it reports the failed request for client
 * and result to ErrorReporter, then calls back with false.
 */
package app.bootstrap;

import app.callbacks.RealmStore;
import app.result.ShopifyResponse;
import io.realm.n0_2;

public final class BlogArticlesTask
implements Runnable {
    public final boolean success;
    public final ResultCallback callback;
    public final Object[] args;
    public final String key;
    public final boolean flag;
    public final com.shopify.buy3.b_2.ba_2 client;
    public final ShopifyResponse result;

    @Override
    public final void run() {
        if (this.success) {
            RealmStore.getSortedMessages(n0_2.b0());
            if (RealmStore.getSortedMessages(n0_2.b0()).size() > 0) {
                // args must hold at least one element here, or args[0] throws.
                this.callback.onResult(true, this.args[0], this.key, this.flag);
            }
        } else {
            ErrorReporter.reportFailedRequest(this.client, this.result, "Shopify", "getBlogArticleByIds", null);
            this.callback.onResult(false, new Object[0]);
        }
    }

    public BlogArticlesTask(boolean success, ResultCallback callback, Object[] args, String key, boolean flag, com.shopify.buy3.b_2.ba_2 client, ShopifyResponse result) {
        this.success = success;
        this.callback = callback;
        this.args = args;
        this.key = key;
        this.flag = flag;
        this.client = client;
        this.result = result;
    }
}
