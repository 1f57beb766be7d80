/*
 * A callback type for many interfaces: each constructor stores a kind, a target and an argument,
 * and the interface method called decides how they are cast. Shipping results go to a TaskRunnable
 * on the UI thread; boolean results start a filter search, hand startup results to the main
 * looper, run a currency dialog task or reach a list holder on its activity's UI thread; i writes
 * one of three GraphQL mutations into the query's StringBuilder. Several methods send unmatched
 * kinds to a default branch and some ignore kind, so each instance must be called only through the
 * method its constructor serves.
 */
package app.checkout.callbacks;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import app.actions.TaskRunnable;
import app.bootstrap.AppInitializer;
import app.bootstrap.ResultCallback2;
import app.bootstrap.SearchRequests;
import app.callbacks.BoolCallback;
import app.callbacks.BoolResultCallback;
import app.callbacks.RealmStore;
import app.data.CachedItem2;
import app.dispatch.CallbackRunnable;
import app.listeners.CurrencyDialogRunnable;

import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.activity.BelritoBaseActivity;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.fragment.filters.FilterCategoriesFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.base.util.AppUtils;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;
import com.uxcam.internals.ej;
import com.uxcam.internals.ga_2;
import com.uxcam.internals.gu;

import p9.e_2;
import p9.g_2;

import java.util.Objects;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskCallback implements ResultCallback2, BoolCallback, BoolResultCallback, com.shopify.buy3.b_2.x7_2, ej, gu.ab_2 {
    /**
     * Set by each constructor: 0 shipping, 1 filter categories, 2 search holder, 3 customer
     * update, 4 card checkout, 5 address create, 7 startup, 8 currency dialog, 9 item holder, 10
     * and 11 for the two a overloads.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Used by the kind 0 instance; kind is not checked, so target must be a CommonShippingFragment
     * and argument an Object[].
     */
    @Override
    public void onResult(boolean z, Object[] results) {
        CommonShippingFragment commonShippingFragment = (CommonShippingFragment) this.target;
        Object[] pending = (Object[]) this.argument;
        // The result arrives off the UI thread, so the follow-up is moved onto it; a detached
        // fragment has no activity, so the result is dropped.
        Activity activity = commonShippingFragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new TaskRunnable(commonShippingFragment, z, pending, results));
        }
    }

    /**
     * Kind 8 relies on the default branch; any kind other than 1 or 7 lands there and needs a
     * Theme5MainTabbarActivity target.
     */
    @Override
    public void onResult(boolean z) {
        switch (this.kind) {
            case 1: {
                FilterCategoriesFragment filterCategoriesFragment = (FilterCategoriesFragment) this.target;
                AtomicReference atomicReference = (AtomicReference) this.argument;
                Objects.requireNonNull(filterCategoriesFragment);
                // A false result does nothing, and no search is started.
                if (z) {
                    // Looks up the category for the activity's selected category; when one is
                    // found, its key replaces the reference's value.
                    CachedItem2 category = RealmStore.findCategoryById(io.realm.n0_2.b0(), AppUtils.toCategoryId(((CommonFiltersActivity) filterCategoriesFragment.getActivity()).selectedCategory));
                    if (category != null) {
                        atomicReference.set(category.getKey());
                    }
                    // The search uses whatever the reference holds, so a missing category reuses
                    // the earlier key; the page argument is 0, with the activity's filters and
                    // sort order.
                    filterCategoriesFragment.loadSearch(SearchRequests.buildSearchUrl((String) atomicReference.get(), ((CommonFiltersActivity) filterCategoriesFragment.getActivity()).filterParams, 0, ((CommonFiltersActivity) filterCategoriesFragment.getActivity()).sortOrder));
                    return;
                }
                return;
            }
            case 7: {
                AppInitializer appInitializer = (AppInitializer) this.target;
                String str = (String) this.argument;
                Objects.requireNonNull(appInitializer);
                // The boolean and the string are posted to the main looper in a CallbackRunnable
                // for the initializer.
                new Handler(Looper.getMainLooper()).post(new CallbackRunnable(appInitializer, z, str));
                return;
            }
            default: {
                Theme5MainTabbarActivity theme5MainTabbarActivity = (Theme5MainTabbarActivity) this.target;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                // The boolean is not passed on; the dialog runnable is queued on the activity's UI
                // thread with 0.
                theme5MainTabbarActivity.runOnUiThread(new CurrencyDialogRunnable(theme5MainTabbarActivity, alertDialog, 0));
                return;
            }
        }
    }

    /**
     * Kind 2 uses a search product holder; every other kind goes to the default and is treated as
     * an item-list holder, as kind 9 is.
     */
    @Override
    public void onFinished(boolean z) {
        switch (this.kind) {
            case 2: {
                // The holder's activity is reached through its adapter's fragment and must be a
                // BelritoBaseActivity for the result to be queued on its UI thread.
                SearchRecentAndPopularFragments.ProductAdapter.ProductHolder holder = (SearchRecentAndPopularFragments.ProductAdapter.ProductHolder) this.target;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                ((BelritoBaseActivity) holder.parentAdapter.fragment.requireActivityContext()).runOnUiThread(new CallbackRunnable(holder, alertDialog, z));
                return;
            }
            default: {
                Theme5ItemListAdapter.ItemListHolder itemListHolder = (Theme5ItemListAdapter.ItemListHolder) this.target;
                AlertDialog alertDialog = (AlertDialog) this.argument;
                BelritoBaseActivity belritoBaseActivity = (BelritoBaseActivity) itemListHolder.owner.context;
                belritoBaseActivity.runOnUiThread(new CallbackRunnable(itemListHolder, alertDialog, z));
                return;
            }
        }
    }

    /**
     * Writes a mutation into query.a for kind 3 or 4; any other kind, meant to be 5, writes
     * customerAddressCreate. Each branch appends the name, a parenthesised argument list and a
     * braced selection set, and closes every brace it opens.
     */
    @Override
    public void i(com.shopify.buy3.b_2.w7_2 query) {
        // str is the separator before the next optional field: empty until the first field is
        // written, then a comma.
        String str = "";
        String marketingSeparator = ",";
        switch (this.kind) {
            case 3: {
                String token = (String) this.target;
                com.shopify.buy3.b_2.l4_2 input = (com.shopify.buy3.b_2.l4_2) this.argument;
                query.b("customerUpdate");
                query.a.append("(customerAccessToken:");
                g_2.a(query.a, token.toString());
                query.a.append(",customer:");
                StringBuilder sb = query.a;
                Objects.requireNonNull(input);
                sb.append('{');
                // Each optional field is written only when its .i flag is true, with its .a value
                // or the literal null.
                if (input.a.i) {
                    sb.append("");
                    sb.append("firstName:");
                    Object value = input.a.a;
                    if (value != null) {
                        g_2.a(sb, (String) value);
                    } else {
                        sb.append("null");
                    }
                    str = ",";
                }
                if (input.i.i) {
                    sb.append(str);
                    sb.append("lastName:");
                    Object value = input.i.a;
                    if (value != null) {
                        g_2.a(sb, (String) value);
                    } else {
                        sb.append("null");
                    }
                    str = ",";
                }
                if (input.j.i) {
                    sb.append(str);
                    sb.append("email:");
                    Object value = input.j.a;
                    if (value != null) {
                        g_2.a(sb, (String) value);
                    } else {
                        sb.append("null");
                    }
                    str = ",";
                }
                if (input.k.i) {
                    sb.append(str);
                    sb.append("phone:");
                    Object value = input.k.a;
                    if (value != null) {
                        g_2.a(sb, (String) value);
                    } else {
                        sb.append("null");
                    }
                    str = ",";
                }
                // If password is written, acceptsMarketing needs a comma; if not, it takes str, so
                // with only acceptsMarketing set the object is {acceptsMarketing:true} with no
                // leading comma.
                if (input.l.i) {
                    sb.append(str);
                    sb.append("password:");
                    Object value = input.l.a;
                    if (value != null) {
                        g_2.a(sb, (String) value);
                    } else {
                        sb.append("null");
                    }
                } else {
                    marketingSeparator = str;
                }
                if (input.m.i) {
                    sb.append(marketingSeparator);
                    sb.append("acceptsMarketing:");
                    Object value = input.m.a;
                    if (value != null) {
                        // The marketing value is appended bare through toString, not through g_2.a
                        // as the string fields are.
                        sb.append(value);
                    } else {
                        sb.append("null");
                    }
                }
                // Closes the customer object, then the argument list, before the selection set
                // opens.
                sb.append('}');
                query.a.append(')');
                query.a.append('{');
                // The selection after the arguments is built from the string and brace pieces
                // passed to the helpers, then closed by the final two braces.
                StringBuilder fields = query.a;
                androidx.constraintlayout.core.state.l_2.a(fields, "customerUserErrors", '{', "message", ',');
                androidx.constraintlayout.core.state.l_2.a(fields, "code", ',', "field", '}');
                androidx.constraintlayout.core.state.t_2.a(fields, ',', "customer", '{', "id");
                androidx.constraintlayout.core.state.t_2.a(fields, ',', "firstName", ',', "lastName");
                androidx.constraintlayout.core.state.t_2.a(fields, ',', "phone", ',', "email");
                fields.append('}');
                query.a.append('}');
                return;
            }
            case 4: {
                e_2 checkoutId = (e_2) this.target;
                com.shopify.buy3.b_2.m3_2 payment = (com.shopify.buy3.b_2.m3_2) this.argument;
                // The checkout id value is written through g_2.a, then the payment object opens
                // its own braces inside the argument list.
                query.b("checkoutCompleteWithCreditCardV2");
                query.a.append("(checkoutId:");
                g_2.a(query.a, checkoutId.a);
                query.a.append(",payment:");
                StringBuilder sb = query.a;
                Objects.requireNonNull(payment);
                // Unlike the customer input, every payment field except test is always written, so
                // each one is preceded by its comma.
                sb.append('{');
                sb.append("");
                sb.append("paymentAmount:");
                com.shopify.buy3.b_2.t7_2 amount = payment.a;
                Objects.requireNonNull(amount);
                sb.append('{');
                sb.append("");
                sb.append("amount:");
                androidx.core.view.b_2.a(amount.a, sb, ",", "currencyCode:");
                // The currency code is appended bare via toString, while the amount, idempotency
                // key and vault id go through helper calls.
                sb.append(amount.i.toString());
                sb.append('}');
                sb.append(",");
                sb.append("idempotencyKey:");
                androidx.core.view.b_2.a(payment.i, sb, ",", "billingAddress:");
                payment.j.a(sb);
                sb.append(",");
                sb.append("vaultId:");
                g_2.a(sb, payment.k.toString());
                // test is the only optional payment field and is written only when its .i flag is
                // true.
                if (payment.l.i) {
                    sb.append(",");
                    sb.append("test:");
                    Object test = payment.l.a;
                    if (test != null) {
                        sb.append(test);
                    } else {
                        sb.append("null");
                    }
                }
                sb.append('}');
                query.a.append(')');
                query.a.append('{');
                // The payment and checkout blocks are opened and closed here by hand, each with
                // its field names handed to a query object built on the same builder.
                StringBuilder fields = query.a;
                fields.append("payment");
                fields.append('{');
                g_2<com.shopify.buy3.b_2.u8_2> paymentQuery = new com.shopify.buy3.b_2.u8_2(fields);
                paymentQuery.b("ready");
                paymentQuery.b("errorMessage");
                fields.append('}');
                fields.append(',');
                fields.append("checkout");
                fields.append('{');
                g_2<com.shopify.buy3.b_2.p2_2> checkoutQuery = new com.shopify.buy3.b_2.p2_2(fields);
                checkoutQuery.b("ready");
                checkoutQuery.b("createdAt");
                checkoutQuery.b("completedAt");
                fields.append('}');
                androidx.constraintlayout.core.state.t_2.a(fields, ',', "checkoutUserErrors", '{', "code");
                androidx.constraintlayout.core.state.t_2.a(fields, ',', "field", ',', "message");
                fields.append('}');
                query.a.append('}');
                return;
            }
            // Reached by kind 5, the only other kind built for i.
            default: {
                String token = (String) this.target;
                com.shopify.buy3.b_2.j6_2 address = (com.shopify.buy3.b_2.j6_2) this.argument;
                query.b("customerAddressCreate");
                query.a.append("(customerAccessToken:");
                g_2.a(query.a, token.toString());
                query.a.append(",address:");
                address.a(query.a);
                query.a.append(')');
                query.a.append('{');
                StringBuilder sb = query.a;
                sb.append("customerAddress");
                sb.append('{');
                // The customerAddress selection is written through an address query object on the
                // same builder, then closed before customerUserErrors.
                com.shopify.buy3.b_2.k6_2 addressQuery = new com.shopify.buy3.b_2.k6_2(sb);
                addressQuery.d();
                addressQuery.b("formattedArea");
                androidx.constraintlayout.core.state.q_2.a(addressQuery, "company", "address1", "address2", "province");
                androidx.constraintlayout.core.state.q_2.a(addressQuery, "countryCodeV2", "city", "country", "firstName");
                androidx.constraintlayout.core.state.q_2.a(addressQuery, "lastName", "name", "phone", "zip");
                sb.append('}');
                sb.append(',');
                sb.append("customerUserErrors");
                sb.append('{');
                androidx.constraintlayout.core.state.l_2.a(sb, "code", ',', "field", ',');
                sb.append("message").append('}');
                query.a.append('}');
                return;
            }
        }
    }

    public TaskCallback(AppInitializer appInitializer, String str) {
        this.kind = 7;
        this.target = appInitializer;
        this.argument = str;
    }

    /**
     * Kind 0 serves only the two-argument onResult.
     */
    public TaskCallback(CommonShippingFragment commonShippingFragment, Object[] pending) {
        this.kind = 0;
        this.target = commonShippingFragment;
        this.argument = pending;
    }

    public TaskCallback(FilterCategoriesFragment filterCategoriesFragment, AtomicReference atomicReference) {
        this.kind = 1;
        this.target = filterCategoriesFragment;
        this.argument = atomicReference;
    }

    /**
     * Kind 2 is the only case matched by number in onFinished.
     */
    public TaskCallback(SearchRecentAndPopularFragments.ProductAdapter.ProductHolder holder, AlertDialog alertDialog) {
        this.kind = 2;
        this.target = holder;
        this.argument = alertDialog;
    }

    /**
     * Kind 8 has no case of its own; onResult(boolean) reaches it through the default.
     */
    public TaskCallback(Theme5MainTabbarActivity theme5MainTabbarActivity, AlertDialog alertDialog) {
        this.kind = 8;
        this.target = theme5MainTabbarActivity;
        this.argument = alertDialog;
    }

    /**
     * Kind 9 is served by the default branch of onFinished.
     */
    public TaskCallback(Theme5ItemListAdapter.ItemListHolder itemListHolder, AlertDialog alertDialog) {
        this.kind = 9;
        this.target = itemListHolder;
        this.argument = alertDialog;
    }

    public TaskCallback(ga_2 owner, ej listener) {
        this.kind = 10;
        this.target = owner;
        this.argument = listener;
    }

    public TaskCallback(gu handler, String str) {
        this.kind = 11;
        this.target = handler;
        this.argument = str;
    }

    /**
     * Kind 5 is served by the default branch of i.
     */
    public TaskCallback(String str, com.shopify.buy3.b_2.j6_2 address) {
        this.kind = 5;
        this.target = str;
        this.argument = address;
    }

    public TaskCallback(String str, com.shopify.buy3.b_2.l4_2 input) {
        this.kind = 3;
        this.target = str;
        this.argument = input;
    }

    public TaskCallback(e_2 checkoutId, com.shopify.buy3.b_2.m3_2 payment) {
        this.kind = 4;
        this.target = checkoutId;
        this.argument = payment;
    }

    /**
     * Ignores kind; only the kind 10 constructor stores the types cast here.
     */
    @Override // com.uxcam.internals.ej
    public void a(Bitmap bitmap) {
        ga_2.b((ga_2) this.target, (ej) this.argument, bitmap);
    }

    /**
     * Ignores kind; only the kind 11 constructor stores the types cast here.
     */
    @Override // com.uxcam.internals.gu.ab_2
    public void a(String str) {
        gu.a((gu) this.target, (String) this.argument, str);
    }
}
