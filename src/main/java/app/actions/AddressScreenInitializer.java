/*
 * Builds the choose-address screen on behalf of CommonChooseAdressActivity, or shows a
 * required-fields alert, depending on the type passed in. The full setup inflates the layout,
 * binds the activity's view fields, then sets titles, fonts, colours and tab order for either the
 * shipping or the billing step and for the screen that opened it. On the shipping step, with local
 * pickup enabled and no review or account entry point, it also loads the checkout's
 * contact-information page in a WebView built in code. It then fetches delivery options and wires
 * the shipping/pick-up toggle.
 */
package app.actions;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.bootstrap.CheckoutRequests;
import app.callbacks.AlertDialogBuilder;
import app.callbacks.RealmStore;
import app.data.ShippingAddress;

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonChooseAdressActivity;
import com.belrito.base.adapter.LocalPickUpAdapter;
import com.belrito.base.model.FontStyle;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;

import io.realm.n0_2;

import java.util.HashMap;

import res.Drawables;
import res.Ids;
import res.Layouts;
import res.Strings;

public final class AddressScreenInitializer implements Runnable {
    public final int type;
    public final CommonChooseAdressActivity activity;

    public AddressScreenInitializer(CommonChooseAdressActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Type 0 only shows the alert; every other value runs the full setup below.
        switch (this.type) {
            case 0:
                Activity address_confirm_tac_alert_ref = this.activity;
                int requestcode = CommonChooseAdressActivity.defaultRequestCode;
                // The title and the upper-cased OK label both come from string resources.
                new AlertDialogBuilder(address_confirm_tac_alert_ref).showAlert(address_confirm_tac_alert_ref.getString(Strings.address_required_fields_text), address_confirm_tac_alert_ref.getString(Strings.button_title_ok).toUpperCase(), null, false);
                break;
            default:
                final CommonChooseAdressActivity activity = this.activity;
                int requestcode2 = CommonChooseAdressActivity.defaultRequestCode;
                // setContentView has to come before every findViewById below, otherwise each
                // lookup returns null because the views are not yet inflated.
                activity.setContentView(Layouts.activity_choose_address);
                activity.initBaseViews();
                activity.pickupAndShippingSectionRootLy = activity.findViewById(Ids.pickupAndShippingSectionRootLy);
                activity.pickUpListRootLy = activity.findViewById(Ids.pickUpListRootLy);
                activity.sectionShippingLy = activity.findViewById(Ids.sectionShippingLy);
                activity.sectionPickUpLy = activity.findViewById(Ids.sectionPickUpLy);
                activity.pickUpListRv = activity.findViewById(Ids.pickUpListRv);
                activity.sectionShippingIv = activity.findViewById(Ids.sectionShippingIv);
                activity.sectionPickupIv = activity.findViewById(Ids.sectionPickupIv);
                activity.sectionShippingTv = activity.findViewById(Ids.sectionShippingTv);
                activity.sectionPickupTv = activity.findViewById(Ids.sectionPickupTv);
                // The two section labels get the medium font as soon as they are bound, before the
                // rest of the screen is styled.
                activity.sectionShippingTv.setFont(activity, AppUtils.getFontId(activity, FontStyle.MEDIUM.toString()));
                activity.sectionPickupTv.setFont(activity, AppUtils.getFontId(activity, FontStyle.MEDIUM.toString()));

                activity.addressRecycler = activity.findViewById(Ids.address_recycler);
                activity.addNewLayout = activity.findViewById(Ids.add_new);
                activity.backIv = activity.findViewById(Ids.backIv);
                activity.nextBtn = activity.findViewById(Ids.nextBtn);
                activity.addAddressTv = activity.findViewById(Ids.add_address_tv);
                activity.titleTv = activity.findViewById(Ids.titleTv);
                activity.scrollView = activity.findViewById(Ids.scrollView);
                activity.progressBar = activity.findViewById(Ids.progressBar);
                activity.tabBar = activity.findViewById(Ids.tab_bar);
                activity.shippingTv = activity.findViewById(Ids.shippingTv);
                activity.paymentTv = activity.findViewById(Ids.paymentTv);
                activity.reviewTv = activity.findViewById(Ids.reviewTv);
                activity.paymentLayout = activity.findViewById(Ids.payment_layout);
                activity.shippingLogo = activity.findViewById(Ids.shipping_logo);

                // The shipping step keeps its title as written, while the billing step upper-cases
                // its title.
                if (activity.isShippingStep()) {
                    activity.titleTv.setText(activity.getString(Strings.checkout_header_title_address_shipping_info));
                } else {
                    activity.titleTv.setText(activity.getString(Strings.checkout_header_title_address_billing_info).toUpperCase());
                }
                // When there are no extras, fromScreen keeps whatever value it already held, and
                // the review and account adjustments are skipped unless that value matches.
                Bundle b = activity.getIntent().getExtras();
                if (b != null) {
                    activity.fromScreen = b.getString("from");
                    // Entered from review or the account screen, the next button and tab bar are
                    // hidden and the scroll view's margins are zeroed so it fills the freed space.
                    if (activity.fromScreen != null && (activity.fromScreen.equals("review") || activity.fromScreen.equals("MY_ACCOUNT"))) {
                        activity.nextBtn.setVisibility(View.GONE);
                        LinearLayout.LayoutParams layoutparams = (LinearLayout.LayoutParams) activity.scrollView.getLayoutParams();
                        layoutparams.setMargins(0, 0, 0, 0);
                        activity.scrollView.setLayoutParams(layoutparams);
                        activity.backIv.setOnClickListener(new AddressClickListener(activity, 0));
                        activity.tabBar.setVisibility(View.GONE);

                        if (activity.fromScreen.equals("MY_ACCOUNT")) {
                            activity.titleTv.setText(activity.getString(Strings.my_profile_action_button_title_address_book));
                        }
                    }
                    // The literal-first equals copes with a null fromScreen; only the account
                    // entry point records the address_list screen view.
                    if ("MY_ACCOUNT".equals(activity.fromScreen) ) {
                        EventTracker.getInstance().trackScreen(activity, "address_list");
                    }
                }

                // Nested scrolling is turned off so the list scrolls together with the enclosing
                // scroll view rather than on its own.
                activity.addressRecycler.setNestedScrollingEnabled(false);

                int fontDefault = AppUtils.getFontId(activity, FontStyle.DEFAULT.toString());
                int fontMedium = AppUtils.getFontId(activity, FontStyle.MEDIUM.toString());
                activity.titleTv.setFont(activity, fontMedium);
                activity.addAddressTv.setFont(activity, fontDefault);
                activity.nextBtn.setFont(activity, fontMedium);
                activity.nextBtn.setSpacing(0.075F);
                int wtc = AppUtils.getButtonTextColor();
                activity.nextBtn.setTextColor(wtc);
                int btcl = AppUtils.getAccentColor();
                AppUtils.tintBackground(activity.nextBtn, btcl);
                activity.addNewLayout.setOnClickListener(new com.facebook.login.e_2(activity));
                activity.nextBtn.setOnClickListener(new com.google.android.exoplayer2.ui.s_2(activity));
                activity.backIv.setOnClickListener(new AddressToggleListener(activity, 0));
                // The add-new row gets its click listener but starts hidden.
                activity.addNewLayout.setVisibility(View.GONE);
                fontMedium = AppUtils.getFontId(activity, FontStyle.MEDIUM.toString());

                activity.shippingTv.setFont(activity, fontMedium);
                activity.paymentTv.setFont(activity, fontMedium);
                activity.reviewTv.setFont(activity, fontMedium);
                activity.titleTv.setFont(activity, fontMedium);
                int accentColor = AppUtils.getAccentColor();
                // On the billing step the first tab swaps to the billing icon and title; in both
                // steps the tab is then tinted with the accent colour.
                if (!activity.isShippingStep()) {
                    activity.shippingLogo.setImageDrawable(activity.getResources().getDrawable(Drawables.checkout_billing, activity.getTheme()));
                    activity.shippingTv.setText(activity.getString(Strings.checkout_title_billing).toUpperCase());
                }
                activity.shippingLogo.setColorFilter(accentColor, PorterDuff.Mode.SRC_ATOP);
                activity.shippingTv.setTextColor(accentColor);
                // When payment does not come before review, the payment tab is moved to the last
                // position. It must be removed first, because adding a view that still has a
                // parent throws IllegalStateException.
                if (!RealmStore.findFirstAppSettings(n0_2.b0()).isPaymentStepBeforeReview()) {
                    activity.tabBar.removeView(activity.paymentLayout);
                    activity.tabBar.addView(activity.paymentLayout, activity.tabBar.getChildCount());
                }
                // setupAddresses runs only after all view fields are bound and styled, before the
                // pick-up section is decided.
                activity.setupAddresses();
                // The pick-up/shipping toggle never appears when the screen is entered from the
                // account or from review.
                if (activity.fromScreen != null && (activity.fromScreen.equals("MY_ACCOUNT") || activity.fromScreen.equals("review"))) {
                    activity.pickupAndShippingSectionRootLy.setVisibility(View.GONE);
                } else {
                    // Local pickup needs both the setting and the shipping step, so the billing
                    // step always hides the toggle.
                    boolean isTransactionCheckoutEnabled = RealmStore.findFirstAppSettings(n0_2.b0()).isLocalPickupEnabled();
                    if (isTransactionCheckoutEnabled && activity.isShippingStep()) {
                        // The WebView is created in code and is not added to any layout here;
                        // JavaScript and DOM storage are enabled before the page loads.
                        activity.checkoutWebView = new WebView(activity);
                        activity.checkoutWebView.getSettings().setJavaScriptEnabled(true);
                        activity.checkoutWebView.getSettings().setDomStorageEnabled(true);
                        // The step is appended with &, which gives a valid query only if the web
                        // URL already has one, e.g. ...?key=abc becomes
                        // ...?key=abc&step=contact_information.
                        String checkoutUrl = BelritoApplication.instance.checkout.getWebUrl() + "&step=contact_information";

                        activity.checkoutWebView.setWebViewClient(new AddressWebViewClient(activity));
                        // With a stored customer token, the page request carries it in the
                        // customer access-token header; without one, cookies are cleared before
                        // loading.
                        ShippingAddress customer = RealmStore.findFirstShippingAddress(n0_2.b0());
                        if (customer != null && !TextUtils.isEmpty(customer.getAccessToken())) {
                            String token = customer.getAccessToken();
                            HashMap<String, String> customerAccessTokenHeader = new HashMap<>();
                            customerAccessTokenHeader.put("X-Shopify-Customer-Access-Token", token);
                            activity.checkoutWebView.loadUrl(checkoutUrl, customerAccessTokenHeader);
                        } else {
                            AppUtils.clearCookies(activity);
                            activity.checkoutWebView.loadUrl(checkoutUrl);
                        }
                        // The section bar becomes visible but the pick-up list stays hidden. Its
                        // adapter starts with null data and holds the same WebView, and the
                        // delivery-options result returns through ActivityCallback type 0 on the
                        // UI thread.
                        activity.pickupAndShippingSectionRootLy.setVisibility(View.VISIBLE);
                        activity.pickUpListRv.setVisibility(View.GONE);
                        activity.pickUpListRv.setLayoutManager(new LinearLayoutManager(activity));
                        activity.pickUpListRv.setAdapter(new LocalPickUpAdapter(activity, null, activity.checkoutWebView));
                        CheckoutRequests.fetchDeliveryOptions(activity, new ActivityCallback(activity));
                        // 0 selects the shipping section, anything else the pick-up list
                        if (BelritoApplication.instance.selectedDeliveryTab == 0) {
                            activity.scrollView.setVisibility(View.VISIBLE);
                            activity.pickUpListRootLy.setVisibility(View.GONE);
                            activity.selectSection(activity.sectionShippingIv, activity.sectionShippingTv);
                            activity.deselectSection(activity.sectionPickupIv, activity.sectionPickupTv);
                        } else {
                            activity.scrollView.setVisibility(View.GONE);
                            activity.pickUpListRootLy.setVisibility(View.VISIBLE);
                            activity.selectSection(activity.sectionPickupIv, activity.sectionPickupTv);
                            activity.deselectSection(activity.sectionShippingIv, activity.sectionShippingTv);
                        }
                        // Both section headers get listeners, so the user can switch panes after
                        // the initial choice made above.
                        activity.sectionShippingLy.setOnClickListener(new AddressToggleListener(activity, 1));
                        activity.sectionPickUpLy.setOnClickListener(new AddressClickListener(activity, 1));
                    } else {
                        // Without local pickup, or on the billing step, the whole toggle bar is
                        // hidden.
                        activity.pickupAndShippingSectionRootLy.setVisibility(View.GONE);
                    }
                }
        }
    }
}
