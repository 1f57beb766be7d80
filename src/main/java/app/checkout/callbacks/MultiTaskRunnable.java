/*
 * Packs one of fifteen unrelated jobs into a single Runnable, chosen by which constructor built
 * it. Each constructor fixes taskId, from 0 to 14, and stores two objects in target and payload.
 * run() switches on taskId and casts those two objects back to the types that constructor took.
 * The jobs cover several areas: filling the shipping form, saving items to the local store and
 * reporting back, loading chats, showing alerts and re-sorting a category list. The instance has
 * no state besides its three final fields, so one object always runs the same job.
 */
package app.checkout.callbacks;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import app.base.R;

import app.bootstrap.CallbackDispatcher;
import app.bootstrap.InitialDataApiCallback;
import app.bootstrap.ResultCallback;
import app.bootstrap.ResultCallback2;
import app.bootstrap.ShowcaseCallback;

import app.callbacks.AlertDialogBuilder;
import app.callbacks.ChatListCallback;
import app.callbacks.LineItemMapper;
import app.callbacks.RealmStore;

import app.belrito.callback.CallbackResult;

import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonShippingFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.BelritoAlertDialogBuilder;
import com.shopify.buy3.b_2.g6_2;
import com.shopify.buy3.b_2.j6_2;
import com.shopify.buy3.b_2.u2_2;
import com.uxcam.internals.fn;
import com.uxcam.internals.fs;
import com.uxcam.internals.ft;

import app.data.AlertInfo;
import app.data.AppConfig;
import app.data.CountryAdapter;
import app.data.ProductSortOption;
import app.data.Product;
import app.data.ShippingAddress;
import app.data.ShippingCountryHolder;
import app.data.CachedItem;

import category.CategoryFragmentHolder;
import app.ui.handler.MultiActionClickListener;

import io.realm.n0_2;
import io.realm.x0_2;
import io.swagger.client.ApiException;
import io.swagger.client.api.ChatEndpointsApi;
import io.swagger.client.model.InitialDataConfigDto;
import io.swagger.client.model.PdpRichTextResponseDto;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import p9.f_2;

public final class MultiTaskRunnable implements Runnable {
    /**
     * Selects the branch in run(). Only the constructors set it; ids 0 to 13 have their own cases
     * and 14 reaches default.
     */
    public final int taskId;
    /**
     * The roles of the two objects are not fixed. For tasks 7, 9, 10 and 11, target holds the data
     * and payload holds the callback that receives the result.
     */
    public final Object target;
    public final Object payload;

    /**
     * Task 0 copies the parts of an existing address object into the shipping form.
     */
    public MultiTaskRunnable(CommonShippingFragment fragment, g6_2 address) {
        taskId = 0;
        target = fragment;
        payload = address;
    }

    /**
     * Task 1 fills the shipping form from an address input object, which may be null. The email
     * field is filled even when it is null.
     */
    public MultiTaskRunnable(CommonShippingFragment fragment, j6_2 shippingAddressInput) {
        taskId = 1;
        target = fragment;
        payload = shippingAddressInput;
    }

    public MultiTaskRunnable(ResultCallback callback, PdpRichTextResponseDto response) {
        taskId = 2;
        target = callback;
        payload = response;
    }

    public MultiTaskRunnable(u2_2 checkout, CallbackResult result) {
        taskId = 3;
        target = checkout;
        payload = result;
    }

    public MultiTaskRunnable(ShowcaseCallback callback, List variants) {
        taskId = 4;
        target = callback;
        payload = variants;
    }

    public MultiTaskRunnable(InitialDataApiCallback callback, InitialDataConfigDto resp) {
        taskId = 5;
        target = callback;
        payload = resp;
    }

    public MultiTaskRunnable(AlertDialogBuilder alertDialogBuilder, String str) {
        taskId = 6;
        target = alertDialogBuilder;
        payload = str;
    }

    /**
     * Task 7 keeps the id token in target and the callback in payload, reversed from most other
     * constructors.
     */
    public MultiTaskRunnable(String token, ResultCallback2 callback) {
        taskId = 7;
        target = token;
        payload = callback;
    }

    public MultiTaskRunnable(Context appContext, AlertInfo info) {
        taskId = 8;
        target = appContext;
        payload = info;
    }

    public MultiTaskRunnable(Product parseProducts, ResultCallback callback) {
        taskId = 9;
        target = parseProducts;
        payload = callback;
    }

    public MultiTaskRunnable(CachedItem targetList2, ResultCallback callback) {
        taskId = 10;
        target = targetList2;
        payload = callback;
    }

    public MultiTaskRunnable(ArrayList translation, ResultCallback callback) {
        taskId = 11;
        target = translation;
        payload = callback;
    }

    /**
     * Task 12 applies a new sort option to the category list held by the holder.
     */
    public MultiTaskRunnable(CategoryFragmentHolder holder, ProductSortOption sortOption) {
        taskId = 12;
        target = holder;
        payload = sortOption;
    }

    public MultiTaskRunnable(fn fnVar, String str) {
        taskId = 13;
        target = fnVar;
        payload = str;
    }

    public MultiTaskRunnable(fs fsVar, ft ftVar) {
        taskId = 14;
        target = fsVar;
        payload = ftVar;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                CommonShippingFragment commonShippingFragment = (CommonShippingFragment) target;
                g6_2 address = (g6_2) payload;
                // Each form field is set only when its getter returns non-null. Missing parts
                // leave the text already in the form untouched.
                if (address.q() != null) {
                    commonShippingFragment.companyText.setText(address.q());
                }
                if (address.n() != null) {
                    commonShippingFragment.address1Text.setText(address.n());
                }
                if (address.o() != null) {
                    commonShippingFragment.address2Text.setText(address.o());
                }
                if (address.p() != null) {
                    commonShippingFragment.cityText.setText(address.p());
                }
                // The guard tests address.s(), the same value the code reads below.
                if (address.s() != null) {
                    // The same code string goes to the fragment, the static ShippingCountryHolder
                    // and the picker. The picker's default country name then becomes the displayed
                    // country.
                    String obj = address.s().toString();
                    commonShippingFragment.countryCode = obj;
                    ShippingCountryHolder.countryCode = obj;
                    commonShippingFragment.countryCodePicker.setDefaultCountryUsingNameCode(obj);
                    commonShippingFragment.countryName = commonShippingFragment.countryCodePicker.getDefaultCountryName();
                    // Only the copy passed to CountryAdapter has dotted capital İ replaced by
                    // plain I; the fragment's countryCode keeps the original string.
                    commonShippingFragment.setCountryAdapter(new CountryAdapter(commonShippingFragment.getContext(), commonShippingFragment.countryCode.replace("İ", "I")));
                    commonShippingFragment.countryText.setText(commonShippingFragment.countryName);
                }
                if (address.y() != null) {
                    commonShippingFragment.zipText.setText(address.y());
                }
                if (address.v() != null) {
                    commonShippingFragment.nameText.setInputType(8192);
                    commonShippingFragment.nameText.setText(address.v());
                }
                if (address.x() != null) {
                    commonShippingFragment.provinceText.setText(address.x());
                }
                if (address.w() != null) {
                    commonShippingFragment.phoneText.setText(address.w());
                }
                return;
            case 1:
                CommonShippingFragment commonShippingFragment2 = (CommonShippingFragment) target;
                j6_2 shippingAddressInput = (j6_2) payload;
                ShippingAddress savedAddress = RealmStore.findFirstShippingAddress(n0_2.b0());
                // Guest users, users with no saved address, and users whose saved address has an
                // empty email get the "email" preference, or "" when it is empty. A signed-in user
                // with a non-empty saved email gets that email.
                commonShippingFragment2.emailText.setText((BelritoApplication.instance.isGuest || savedAddress == null || TextUtils.isEmpty(savedAddress.getEmail())) ? !BelritoApplication.instance.preferences.getString("email", "").equals("") ? BelritoApplication.instance.preferences.getString("email", "") : "" : savedAddress.getEmail());
                // Without an input object, only the email line above has any effect.
                if (shippingAddressInput != null) {
                    f_2 formField = shippingAddressInput.a;
                    if (formField != null) {
                        // A null field object is skipped, but a non-null field whose value a is
                        // null still passes null to setText.
                        commonShippingFragment2.address1Text.setText((CharSequence) formField.a);
                    }
                    f_2 formField2 = shippingAddressInput.i;
                    if (formField2 != null) {
                        commonShippingFragment2.address2Text.setText((CharSequence) formField2.a);
                    }
                    f_2 formField3 = shippingAddressInput.j;
                    if (formField3 != null) {
                        commonShippingFragment2.cityText.setText((CharSequence) formField3.a);
                    }
                    f_2 formField4 = shippingAddressInput.l;
                    // Country needs both the field and its value non-null. Unlike task 0, the
                    // adapter is built before the picker is set.
                    if (!(formField4 == null || formField4.a == null)) {
                        String str = (String) formField4.a;
                        commonShippingFragment2.countryCode = str;
                        ShippingCountryHolder.countryCode = str;
                        commonShippingFragment2.setCountryAdapter(new CountryAdapter(commonShippingFragment2.getContext(), commonShippingFragment2.countryCode.replace("İ", "I")));
                        commonShippingFragment2.countryCodePicker.setDefaultCountryUsingNameCode(commonShippingFragment2.countryCode);
                        String defaultCountryName = commonShippingFragment2.countryCodePicker.getDefaultCountryName();
                        commonShippingFragment2.countryName = defaultCountryName;
                        commonShippingFragment2.countryText.setText(defaultCountryName);
                    }
                    f_2 formField5 = shippingAddressInput.q;
                    if (formField5 != null) {
                        commonShippingFragment2.zipText.setText((CharSequence) formField5.a);
                    }
                    // The name is written only when both parts exist. Values "X" and "Y" become "X
                    // Y".
                    if (!(shippingAddressInput.m == null || shippingAddressInput.n == null)) {
                        commonShippingFragment2.nameText.setInputType(8192);
                        commonShippingFragment2.nameText.setText(String.format("%s %s", shippingAddressInput.m.a, shippingAddressInput.n.a));
                    }
                    f_2 formField6 = shippingAddressInput.p;
                    if (formField6 != null) {
                        commonShippingFragment2.provinceText.setText((CharSequence) formField6.a);
                    }
                    f_2 formField7 = shippingAddressInput.o;
                    if (formField7 != null) {
                        commonShippingFragment2.phoneText.setText((CharSequence) formField7.a);
                        return;
                    }
                    return;
                }
                return;
            case 2:
                ((ResultCallback) target).onResult(true, ((PdpRichTextResponseDto) payload).getRichText());
                return;
            case 3:
                u2_2 checkout = (u2_2) target;
                CallbackResult callbackResult = (CallbackResult) payload;
                // savedItems starts empty and is passed to CallbackDispatcher along with the
                // checkout and result, so the async category fetch finishes the job.
                x0_2<Product> savedItems = new x0_2<>();
                if (checkout.n().n().size() > 0) {
                    x0_2<Product> mappedProducts = LineItemMapper.toProducts(checkout.n().n());
                    n0_2.b0();
                    RealmStore.fetchCategoriesAsync(mappedProducts, new CallbackDispatcher(checkout, savedItems, callbackResult));
                    return;
                }
                // A checkout with no line items skips the store and the async fetch, and reports
                // null basket items right away.
                callbackResult.updateBasketItems(null, null);
                return;
            case 4:
                ShowcaseCallback showcaseCallback = (ShowcaseCallback) target;
                List products = (List) payload;
                // The "showcase" entry is removed from loadedSections before the items are saved
                // with the true flag.
                showcaseCallback.owner.loadedSections.remove("showcase");
                showcaseCallback.owner.saveShowcaseItems(products, true);
                return;
            case 5:
                InitialDataApiCallback initialDataApiCallback = (InitialDataApiCallback) target;
                InitialDataConfigDto initialDataConfigDto = (InitialDataConfigDto) payload;
                initialDataApiCallback.app.applyInitialData(initialDataConfigDto);
                return;
            case 6:
                AlertDialogBuilder alertDialogBuilder = (AlertDialogBuilder) target;
                String str2 = (String) payload;
                // The builder's context is cast to Activity, so a non-Activity context throws
                // ClassCastException here.
                AppUtils.showAlertDialog((Activity) alertDialogBuilder.context, new androidx.appcompat.widget.a_2(alertDialogBuilder), str2);
                return;
            case 7:
                String idToken = (String) target;
                ResultCallback2 callback = (ResultCallback2) payload;
                try {
                    // A null or empty token returns without a request, and the callback is never
                    // called.
                    if (!TextUtils.isEmpty(idToken)) {
                        ShippingAddress savedUser = RealmStore.findFirstShippingAddress(n0_2.b0());
                        ChatEndpointsApi api = new ChatEndpointsApi(BelritoApplication.instance.apiClient);
                        String uuid = UUID.randomUUID().toString();
                        // Each call gets a fresh random request id. The same uuid also goes to
                        // ChatListCallback with the customer token and the caller's callback.
                        api.apiClient.defaultHeaders.put("x-shopney-request-id", uuid);
                        api.apiClient.setAccessToken(idToken);
                        // Guests get a null customer token.
                        String customerToken = !BelritoApplication.instance.isGuest ? AppUtils.getCustomerToken() : null;
                        // Guests always send the request. A signed-in user sends it only when the
                        // "email" preference is non-empty; otherwise nothing is sent and the
                        // callback is not called.
                        if (customerToken == null || !TextUtils.isEmpty(BelritoApplication.instance.preferences.getString("email", ""))) {
                            api.listChatsAsync(customerToken, null, null, null, null,
                                    savedUser == null ? BelritoApplication.instance.preferences.getString("email", "") : savedUser.getEmail(),
                                    new ChatListCallback(customerToken, uuid, callback));
                        }
                        return;
                    }
                    return;
                } catch (ApiException e) {
                    e.printStackTrace();
                    return;
                }
            case 8:
                Context context = (Context) target;
                AlertInfo alertInfo = (AlertInfo) payload;
                // The info dialog uses the upper-cased info title and the alert's message. Its
                // positive button is configured only after show() is called below.
                BelritoAlertDialogBuilder customBuilder = new BelritoAlertDialogBuilder(context, context.getString(R.string.alert_title_info).toUpperCase(), alertInfo.getMessage(), null, null, R.drawable.alert_info, -1);
                customBuilder.show();
                customBuilder.getPositiveButton().setText(context.getString(R.string.button_title_ok).toUpperCase());
                customBuilder.getPositiveButton().setBackgroundColor(context.getResources().getColor(R.color.alert_info));
                // The OK button's click handling goes to MultiActionClickListener, which is given
                // the dialog itself.
                customBuilder.getPositiveButton().setOnClickListener(new MultiActionClickListener(customBuilder));
                customBuilder.getPositiveButton().setVisibility(View.VISIBLE);
                return;
            case 9:
                Product parseProducts = (Product) target;
                ResultCallback callback2 = (ResultCallback) payload;
                // Tasks 9, 10 and 11 share one pattern: the save call runs first, then the
                // callback receives true and the same object. The callback only sees the data
                // after the save call has returned.
                RealmStore.saveProductPreservingState(parseProducts);
                callback2.onResult(true, parseProducts);
                return;
            case 10:
                CachedItem targetList2 = (CachedItem) target;
                ResultCallback callback3 = (ResultCallback) payload;
                RealmStore.saveCachedItem(targetList2);
                callback3.onResult(true, targetList2);
                return;
            case 11:
                ArrayList translation = (ArrayList) target;
                ResultCallback callback4 = (ResultCallback) payload;
                RealmStore.saveSequenceItems(translation);
                callback4.onResult(true, translation);
                return;
            case 12:
                CategoryFragmentHolder categoryFragment = (CategoryFragmentHolder) target;
                ProductSortOption option = (ProductSortOption) payload;
                categoryFragment.fragment.sortOption = option;
                // For a list that is already set up, the page counter restarts at 0 when the
                // config flag is on and at 1 otherwise, and products reload with the new sort. A
                // list that is not set up yet only has its adapter reset.
                if (categoryFragment.fragment.isListInitialized()) {
                    if (AppConfig.isSearchaniseEnabled()) {
                        categoryFragment.fragment.currentPage = 0;
                    } else {
                        categoryFragment.fragment.currentPage = 1;
                    }
                    categoryFragment.fragment.loadProducts(categoryFragment.fragment.progressBar, true, categoryFragment.fragment.sortOption, categoryFragment.fragment.quickSortListener);
                } else {
                    categoryFragment.fragment.resetAdapter();
                }
                // The sort views are hidden in both branches.
                categoryFragment.fragment.hideSortViews();
                return;
            case 13:
                fn.d((fn) target, (String) payload);
                return;
            default:
                // Task 14 lands here, since it is the only id with no case of its own.
                fs.a((fs) target, (ft) payload);
                return;
        }
    }
}
