/*
 * Turns either a network response or an image options builder into a side effect, choosing the
 * branch by the mode fixed at construction, and reports outcomes through the shared
 * ResultCallback2. Mode 0 reads the "articleByHandle" entry of a successful response, copies its
 * fields into a new Blog and hands a one-element list to RealmStore.fetchItemsAsync. Mode 1 gives
 * the builder a listener that wraps the callback, then builds it. Any other mode maps the "page"
 * entry to a CachedItem and then translates it or posts it to the main thread. Each failure path
 * calls onResult(false).
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import java.util.Objects;

import app.actions.CallbackAdapter;
import app.callbacks.RealmStore;
import app.callbacks.TranslateCallback;
import app.callbacks.TranslationApi;
import app.callbacks.TranslationUtil;
import app.checkout.callbacks.MultiTaskRunnable;
import app.callbacks.LineItemMapper;
import app.data.Blog;
import app.data.CachedItem;
import app.data.Option;
import app.data.Shipping;
import app.graph.GraphResponse;
import app.images.ImageLoadCallback;
import app.network.ImageOptions;
import app.network.ShopifyResponse;
import com.shopify.buy3.b_2.aa_2;
import com.shopify.buy3.b_2.f_2;
import com.shopify.buy3.b_2.n8_2;
import io.realm.RealmList;
import io.realm.n0_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Implemented as a Kotlin Function1 so it can be passed where a one-argument lambda is expected;
 * each branch of invoke returns Unit.INSTANCE.
 */
public final class ArticleFetchFunction implements Function1 {
    /**
     * Read on every invoke: 0 and 1 select their own cases, and every other value falls through to
     * the page branch.
     */
    public final int mode;
    public final ResultCallback2 callback;

    @Override
    public final Object invoke(Object o) {
        switch (mode) {
            case 0:
                final ResultCallback2 callback = this.callback;
                final ShopifyResponse result = (ShopifyResponse) o;
                if (result instanceof ShopifyResponse.ShopifySuccess) {
                    final ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) result;
                    final GraphResponse data = success.response.data;
                    // Both the data object and its n() map must be non-null before the lookup; if
                    // either is null, the callback gets false.
                    if ((data != null) && (((aa_2) data).n() != null)) {

                        f_2 shopifyArticle = (f_2) ((aa_2) success.response.data)
                                .n().get("articleByHandle");

                        Blog blog;
                        if (shopifyArticle == null) {
                            blog = null;
                        } else {
                            blog = new Blog();
                            // The id is always copied, but the text fields below are copied only
                            // when non-empty, so a Blog field keeps its default when the response
                            // value is null or empty.
                            blog.id = shopifyArticle.getId().a;
                            if ((shopifyArticle.n() != null) &&
                                    (!TextUtils.isEmpty(shopifyArticle.n().n()))) {
                                blog.blogTitle = shopifyArticle.n().n();
                            }
                            if (!TextUtils.isEmpty(shopifyArticle.s())) {
                                blog.title = shopifyArticle.s();
                            }
                            if (!TextUtils.isEmpty(shopifyArticle.o())) {
                                blog.content = shopifyArticle.o();
                            }
                            if (!TextUtils.isEmpty(shopifyArticle.q())) {
                                blog.author = shopifyArticle.q();
                            }
                            // When present, the image becomes an Option holding the image id and
                            // its n() value.
                            if (shopifyArticle.p() != null) {
                                final Option option = new Option();
                                option.id = shopifyArticle.p().getId().a;
                                option.name = shopifyArticle.p().n();
                                blog.image = option;
                            }
                            // Each tag string becomes its own Shipping entry named after the tag,
                            // in response order, and duplicate tags are kept.
                            if (shopifyArticle.r() != null) {
                                final RealmList<Shipping> list = new RealmList<>();
                                for (String tag : shopifyArticle.r()) {
                                    final Shipping shipping = new Shipping();
                                    shipping.name = tag;
                                    list.add(shipping);
                                }
                                blog.tags = list;
                            }
                        }
                        // A missing article counts as a failure, not as an empty result.
                        if (blog == null) {
                            callback.onResult(false);
                            return Unit.INSTANCE;
                        }
                        final RealmList fetchedList = new RealmList<>();

                        fetchedList.add(blog);
                        n0_2.b0();
                        // CallbackAdapter receives both the callback and the blog; this success
                        // path does not call the callback itself.
                        RealmStore.fetchItemsAsync(fetchedList, new CallbackAdapter(callback, blog));
                    } else {
                        callback.onResult(false);
                    }
                    return Unit.INSTANCE;
                }
                callback.onResult(false);
                return Unit.INSTANCE;

            case 1:
                final ResultCallback2 func = this.callback;
                // This mode expects an ImageOptions.Builder, not a response, and requireNonNull
                // throws NullPointerException on null before any builder field is set.
                final ImageOptions.Builder imageOptions = (ImageOptions.Builder) o;
                final ImageLoadCallback imageLoadCallback = new ImageLoadCallback(func);
                Objects.requireNonNull(imageOptions);
                imageOptions.listener = imageLoadCallback;
                // Every builder passing through this mode gets the same ratio of 1.2 and size of
                // 12.
                imageOptions.ratio = 1.2F;
                imageOptions.size = 12;
                imageOptions.build();

                return Unit.INSTANCE;

            default:
                final ResultCallback2 callback2 = this.callback;
                final ShopifyResponse response = (ShopifyResponse) o;
                if (response instanceof ShopifyResponse.ShopifySuccess) {
                    final ShopifyResponse.ShopifySuccess success = (ShopifyResponse.ShopifySuccess) response;
                    final GraphResponse data = success.response.data;
                    // A null data object and a missing "page" entry both report false.
                    if ((data != null)
                            && (n8_2) ((aa_2) data).get("page") != null) {

                        final CachedItem item = LineItemMapper.toCachedItem(
                                (n8_2) ((aa_2) success.response.data).get("page"), false);
                        // From here on, results go through a ResultForwarder2 that wraps the
                        // callback, not through the callback directly.
                        ResultForwarder2 resultCallback = new ResultForwarder2(callback2);
                        try {
                            // When translation is enabled, the item goes through translatePage
                            // with a TranslateCallback; otherwise a MultiTaskRunnable is posted to
                            // the main looper, so that work runs later on the UI thread and not
                            // inside invoke.
                            if (TranslationApi.isEnabled()) {
                                TranslationUtil.translatePage(item,
                                            new TranslateCallback(resultCallback, item));
                            } else {
                                new Handler(Looper.getMainLooper()).post(
                                        new MultiTaskRunnable(item, resultCallback));
                            }
                        } catch (Exception e) {
                            // An exception from the translation check, the translate call or the
                            // posting is reported as false through the forwarder.
                            resultCallback.onResult(false);
                        }


                    } else {
                        callback2.onResult(false);
                    }
                } else {
                    callback2.onResult(false);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * The switch has only a default arm, so the callback is stored the same way for every mode.
     */
    public ArticleFetchFunction(ResultCallback2 callback, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                this.callback = callback;
                return;
        }

    }
}
