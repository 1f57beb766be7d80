/*
 * Runnable that carries one of nine jobs. Each public constructor fixes a kind number and stores
 * its three values in a, b and c, whose meaning depends on the kind; run switches on the kind and
 * casts the values back. Kinds 2, 3 and 7 unwrap their answer the same way: only an m9.b_2.b_3
 * whose flag a is false counts as data. Every failure is reported to ErrorReporter with the query
 * in c. All fields are final, so running the same instance again repeats the same work.
 */
package com.appsflyer.internal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import com.belrito.BelritoApplication;

import app.bootstrap.AppInitializer;
import app.bootstrap.CartItemsLoader;
import app.bootstrap.ErrorReporter;
import app.bootstrap.ResultCallback;
import app.bootstrap.ResultCallback2;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.BoolCallback;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import app.data.Blog;
import app.data.Product;
import app.callbacks.RealmStore;
import app.data.ShippingCountryHolder;
import io.swagger.client.ApiException;
import java.util.ArrayList;
import resources.R;

/**
 * The app's own kinded runnable (renamed under an SDK package), posted to the main thread with the
 * values of a finished request: kind 0 reports a failed locales request and answers false, kind 1
 * shares a product with its generated short link, kind 2 hands a Storefront answer (its data, or
 * a reported failure) to the callback, kind 3 stores a blog's page of articles and hands it on, kind 4 loads the items of a successful answer into the list,
 * kind 5 shows a basket answer's title and message, kind 6 closes the language and currency chooser,
 * kind 7 keeps the shop's localization answer (the region, and the shop's currencies as
 * BelritoApplication.currencyList), kind 8 closes a shipping form's dialog once its request has ended.
 */
public final class c_2 implements Runnable {
    /**
     * Set only through the private constructor, so it always matches the types the public
     * constructor put into a, b and c.
     */
    public final int kind;
    /**
     * What a, b and c mean depends on kind; for example, kind 0 holds the ApiException, the
     * request id and the callback, in that order.
     */
    public final Object a;
    public final Object b;
    public final Object c;

    public c_2(ApiException error, String requestId, ResultCallback callback) {
        this(0, error, requestId, callback);
    }

    public c_2(String link, Product product, Context context) {
        this(1, link, product, context);
    }

    public c_2(m9.b_2 response, ResultCallback2 callback, com.shopify.buy3.b_2.ba_2 query) {
        this(2, response, callback, query);
    }

    public c_2(app.network.ShopifyResponse response, ResultCallback callback, com.shopify.buy3.b_2.ba_2 query) {
        this(3, response, callback, query);
    }

    public c_2(result.ShopifyResponse response, BoolCallback callback, ArrayList items) {
        this(4, response, callback, items);
    }

    public c_2(CommonBasketActivity activity, String title, String message) {
        this(5, activity, title, message);
    }

    public c_2(CommonChooseLanguageAndCurrencyActivity activity, AlertDialog dialog, Object[] results) {
        this(6, activity, dialog, results);
    }

    public c_2(AppInitializer loader, graph.ShopifyResponse response, com.shopify.buy3.b_2.ba_2 query) {
        this(7, loader, response, query);
    }

    public c_2(app.checkout.callbacks.DialogResultCallback callback, Object[] data, androidx.appcompat.app.AlertDialog dialog) {
        this(8, callback, data, dialog);
    }

    /**
     * Every public constructor delegates here. The order of the values differs by kind: kind 5
     * keeps the activity in a, while kind 8 keeps its dialog last, in c.
     */
    private c_2(int kind, Object a, Object b, Object c) {
        this.kind = kind;
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The report names the locales endpoint and carries the request id from b; the
                // callback then gets a bare false with no further values.
                ErrorReporter.reportFailedRequest("", a, "Quillstore", "/api/config/locales", (String) b);
                ((ResultCallback) c).onResult(false);
                return;
            case 3:
                articlesPage();
                return;
            case 2:
                // Any m9.b_2 that is not a b_3 yields null here and is reported as a failed query
                // together with the query object c.
                m9.g_2 answer = a instanceof m9.b_2.b_3 ? ((m9.b_2.b_3) a).a : null;
                boolean ok = answer != null && !answer.a;
                if (!ok) {
                    ErrorReporter.reportFailedRequest(c, a, "Shopify", "query", null);
                }
                // On failure the callback gets null data, so it has to check the flag before
                // reading the data.
                Object data = ok ? answer.b : null;
                ((ResultCallback2) b).onResult(ok, data);
                return;
            case 5:
                // The basket request's answer is shown with its title and message.
                CommonBasketActivity basket = (CommonBasketActivity) a;
                // The OK label is the string resource in upper case; no button action is attached.
                new AlertDialogBuilder(basket).showAlert((String) b, (String) c,
                        basket.getString(R.string.button_title_ok).toUpperCase(), null, false);
                return;
            case 6:
                // The new language or currency is saved: the chooser closes with RESULT_OK, which
                // makes the opening screen apply it.
                ((AlertDialog) b).dismiss();
                CommonChooseLanguageAndCurrencyActivity chooser = (CommonChooseLanguageAndCurrencyActivity) a;
                // The result is set before finish so the opening screen receives RESULT_OK.
                chooser.setResult(Activity.RESULT_OK);
                chooser.finish();
                return;
            case 7:
                // The shop's localization answer: its country is the region until the shopper
                // picks one on the shipping form.
                m9.g_2 localization = b instanceof m9.b_2.b_3 ? ((m9.b_2.b_3) b).a : null;
                // Three failure shapes lead here: the answer is not a b_3, its flag is set, or it
                // has no data. Each is reported and leaves both the region and the currency list
                // as they were.
                if (localization == null || localization.a || localization.b == null) {
                    ErrorReporter.reportFailedRequest(c, b, "Shopify", "localization", null);
                    return;
                }
                p9.a_2 root = (p9.a_2) localization.b;
                // A missing localization node, or one without a country, gives null, and then the
                // region is left alone.
                p9.a_2 place = root.get("localization") == null ? null : (p9.a_2) ((p9.a_2) root.get("localization")).get("country");
                // A region already set is never overwritten; for example, if the shopper picked CA
                // and the answer says US, CA stays.
                if (place != null && ShippingCountryHolder.countryCode == null) {
                    ShippingCountryHolder.countryCode = (String) place.get("isoCode");
                }
                // Replaced on every good answer; without a localization node, shopCurrencies gets
                // null and this becomes an empty list, not null.
                BelritoApplication.instance.currencyList = shopCurrencies((p9.a_2) root.get("localization"));
                return;
            case 8:
                // A shipping form's request ended: its waiting dialog closes.
                ((androidx.appcompat.app.AlertDialog) c).dismiss();
                // Only the dialog in c is used; the callback in a and the data in b are not read.
                return;
            case 4:
                // Runs on this same thread at once; note the field order is swapped here, with the
                // items from c passed before the callback from b.
                new CartItemsLoader((m9.b_2) a, (ArrayList) c, (BoolCallback) b).run();
                return;
            case 1:
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                // The shared text is the product's share text, a newline, then the link from a.
                intent.putExtra(Intent.EXTRA_TEXT, ((Product) b).getShareText() + "\n" + a);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                ((Context) c).startActivity(Intent.createChooser(intent,
                        BelritoApplication.instance.getResources().getString(R.string.preview_button_title_tap_to_share)));
        }
    }

    /** The currencies of the countries the shop sells to, each with its countries, in the shop's order. */
    static java.util.List<app.data.Currency> shopCurrencies(p9.a_2 localization) {
        // Keyed by currency code, so countries that share a currency merge into one entry and
        // first-seen order is kept. For example, DE (EUR), US (USD) and FR (EUR) give EUR with DE
        // and FR, then USD with US.
        java.util.Map<String, app.data.Currency> currencies = new java.util.LinkedHashMap<>();
        Object countries = localization == null ? null : localization.get("availableCountries");
        // A null localization, or an availableCountries value that is not a list, loops over an
        // empty list, so the result is empty and never null.
        for (Object item : countries instanceof java.util.List ? (java.util.List<?>) countries : new ArrayList<>()) {
            // Each country must carry a currency node; a missing one throws NullPointerException
            // at currency.get.
            p9.a_2 currency = (p9.a_2) ((p9.a_2) item).get("currency");
            app.data.Currency.Country country = new app.data.Currency.Country();
            country.code = (String) ((p9.a_2) item).get("isoCode");
            app.data.Currency entry = currencies.computeIfAbsent((String) currency.get("isoCode"), code -> {
                app.data.Currency added = new app.data.Currency();
                added.code = code;
                added.countries = new ArrayList<>();
                return added;
            });
            entry.countries.add(country);
        }
        return new ArrayList<>(currencies.values());
    }

    /**
     * Kind 3: a blog's page of articles (node{... on Blog{articles}}) is stored and handed on as
     * [articles, cursor after the last one, whether a next page exists]; a failed answer as false.
     */
    private void articlesPage() {
        m9.g_2 answer = a instanceof m9.b_2.b_3 ? ((m9.b_2.b_3) a).a : null;
        p9.a_2 blog = answer == null || answer.a ? null : ((com.shopify.buy3.b_2.aa_2) answer.b).q();
        p9.a_2 articles = blog == null ? null : (p9.a_2) blog.get("articles");
        // Any missing step (an unusable answer, no blog, or no articles) is reported under
        // getBlogArticles and answers a bare false.
        if (articles == null) {
            ErrorReporter.reportFailedRequest(c, a, "Shopify", "getBlogArticles", null);
            ((ResultCallback) b).onResult(false);
            return;
        }
        io.realm.RealmList<Blog> page = new io.realm.RealmList<>();
        // Ends as the cursor of the last edge, which is the value to pass as the next page's
        // starting point; it stays null for an empty page.
        String cursor = null;
        for (Object edge : (java.util.List) articles.get("edges")) {
            cursor = (String) ((p9.a_2) edge).get("cursor");
            com.shopify.buy3.b_2.f_2 node = (com.shopify.buy3.b_2.f_2) ((p9.a_2) edge).get("node");
            Blog article = new Blog();
            article.id = node.getId().a;
            article.title = node.s();
            article.content = node.o();
            article.author = node.q();
            article.url = (String) node.get("onlineStoreUrl");
            page.add(article);
        }
        // Passed on as read, so it is null when pageInfo carries no hasNextPage.
        Boolean hasNext = (Boolean) ((p9.a_2) articles.get("pageInfo")).get("hasNextPage");
        // Copied into an effectively final local because the lambda cannot capture cursor, which
        // the loop reassigns.
        String after = cursor;
        // The callback waits for fetchItemsAsync. It passes on that call's flag but hands over the
        // page built here and ignores the stored value.
        RealmStore.fetchItemsAsync(page, (ok, stored) -> ((ResultCallback) b).onResult(ok, page, after, hasNext));
    }
}
