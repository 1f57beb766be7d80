/*
 * Collects a shipping address and sends it either to the checkout or, for a signed-in customer, to
 * the address book. onCreateView binds the fields, several of which share one view under two
 * names, and reads "from" and "address" from the host's intent. It then calls reload to ask the
 * shop which countries it ships to, and handleResult limits the country picker to such a list.
 * formAddress splits the name, checks the required fields and builds the input that submit and
 * saveToAddressBook send. Choosing pick-up loads the checkout's web page instead, and
 * applyShippingRate moves on to review once a rate is set.
 */
package com.belrito.base.fragment;

import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.text.TextUtils;

import app.bootstrap.ResultCallback;
import app.data.CountryAdapter;
import app.bootstrap.CheckoutRequests;
import app.bootstrap.ShopifyResultHandler;
import app.checkout.callbacks.MultiTaskRunnable;
import app.checkout.callbacks.ShippingCallback;
import app.checkout.callbacks.ShippingOptionClickListener;
import app.checkout.callbacks.ShippingPlaceCallback;
import app.checkout.callbacks.ShippingWebViewClient;
import app.checkout.callbacks.ShippingUiTask;
import app.dispatch.CallbackRunnable;
import com.belrito.base.activity.CommonCheckoutActivity;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.b_2;
import com.belrito.R;
import com.hbb20.CountryCodePicker;
import org.greenrobot.eventbus.EventBus;

/** The shipping address form of the checkout, filled from the saved address or the checkout's. */
public class CommonShippingFragment extends BaseFragment {

    /**
     * Set in onCreateView from getActivity(); getHostActivity returns this saved reference instead
     * of asking again.
     */
    public Activity parentActivity;
    public EditText nameText, companyText, address1Text, address2Text, cityText, zipText, provinceText, countryText,
            phoneText, emailText, emailInput;
    public CountryCodePicker countryCodePicker;
    /**
     * Both values are copied from the picker in handleResult. formAddress sends countryName and
     * refuses to build an address while it is empty.
     */
    public String countryCode, countryName;
    public CountryAdapter countryAdapter;
    /**
     * Shows the checkout's web page for pick-up, with ShippingWebViewClient attached in
     * onCreateView.
     */
    public WebView webView;
    /** The pick-up locations to choose from. */
    public RecyclerView pickupRecycler;
    /** The street line with its Places suggestions, and the fields a chosen suggestion clears. */
    public android.widget.AutoCompleteTextView addressSearch;
    public EditText detailInput, extraInput;
    /** The shipping / pick-up choice, the form it opens, and what the form is filled from. */
    public View optionsLayout, detailsLayout, shippingContainer, primaryView, secondaryView;
    /**
     * The address passed in the host's intent under "address"; it is null when the screen creates
     * an address.
     */
    public b_2.g6_2 primaryData;
    public b_2.j6_2 secondaryData;
    /** Pick-up chosen: the checkout's web page selects it and the checkout is read again. */
    public boolean pickupSelected;
    /**
     * The result is ignored: any call switches the screen to pick-up.
     */
    public OptionCallback callback = result -> choosePickUp();

    /** What the pick-up option hands its (empty) result to. */
    public interface OptionCallback {
        void onResult(Object result);
    }
    /**
     * Set by applyUpdate whenever an email is put into the form.
     */
    public boolean emailChanged;
    /** The Continue button, also read as submitButton. */
    public Button continueButton, submitButton;
    public View formLayout;
    /**
     * Set only when the host is a CommonCheckoutActivity. saveToAddressBook and choosePickUp both
     * read it, so they need that host.
     */
    public CommonCheckoutActivity checkoutActivity;
    public b_2.g6_2 shippingAddress;
    /** What the form is for: "addressEdit", "addressCreate" or another step's mode. */
    public final PageState pageState = new PageState();
    /** A shopper who is not logged in gets an empty form to create an address. */
    public boolean showCreateOnEmpty;

    /**
     * Holding mode in a separate object lets pageState stay final while its mode changes.
     */
    public static class PageState {
        /**
         * Empty until onCreateView sets it to "addressEdit" or "addressCreate".
         */
        public String mode = "";
    }

    /** Continue on a signed-in customer's form: an address opened to edit is saved in the address book; other modes show the form. */
    public void showAddressForm(String mode) {
        // The mode is stored first, so it holds even when the save path below returns early.
        pageState.mode = mode;
        // "addressEdit" without primaryData falls through to showForm, like any other mode.
        if ("addressEdit".equals(mode) && primaryData != null) {
            saveToAddressBook(true);
            return;
        }
        showForm();
    }

    /** Goes to the given mode with an empty form. */
    public void navigateTo(String mode) {
        // The country and email fields are not cleared, so the picker's country and the typed
        // email carry over into the new mode.
        for (EditText field : new EditText[]{nameText, companyText, address1Text, address2Text, cityText, zipText, provinceText, phoneText}) {
            field.setText("");
        }
        showAddressForm(mode);
    }

    /** Continue on a signed-in customer's new address: it is added to the address book. */
    public void openAddressCreate() {
        saveToAddressBook(false);
    }

    /**
     * The form's address goes to the signed-in customer's address book, as the edited address or a new one; the
     * answer reaches ShippingResultTask, in the account's kinds when the screen returns to the account.
     */
    void saveToAddressBook(boolean update) {
        // An incomplete form returns null after its message has been queued, and then nothing is
        // sent.
        b_2.j6_2 input = formAddress();
        if (input == null) {
            return;
        }
        // A stored customer is required here, because its access token goes into the mutation.
        app.data.ShippingAddress customer = app.callbacks.RealmStore.findFirstShippingAddress(io.realm.n0_2.b0());
        boolean account = "MY_ACCOUNT".equals(checkoutActivity.redirectPage);
        // Editing sends CallbackResult with the address being edited (primaryData) and the new
        // input; creating sends TaskCallback with the input alone.
        b_2.x7_2 mutation = update ? new app.belrito.callback.CallbackResult(customer.getAccessToken(), primaryData, input)
                : new app.checkout.callbacks.TaskCallback(customer.getAccessToken(), input);
        // The kind given to ShippingUiCallback encodes both choices: editing from the account page
        // gives 1, editing elsewhere 3, creating from the account page 0, and creating elsewhere
        // 2.
        CheckoutRequests.refreshCheckout(b_2.a(AppUtils.getQueryDirectives(), mutation),
                new app.checkout.callbacks.ShippingUiCallback(this, customer, update ? (account ? 1 : 3) : (account ? 0 : 2)));
    }

    /** Opens the customer's saved addresses to choose the shipping one. */
    public void openShippingList() {
        startActivity(new android.content.Intent(getActivity(), com.belrito.base.activity.CommonChooseAdressActivity.class));
    }

    /** A guest's edited address is sent as it stands. */
    public void confirmAddress() {
        submit();
    }

    /** A guest's new address goes on to the checkout. */
    public void onCheckoutAction() {
        submit();
    }

    /** Result of an email change: handed to the UI thread while the fragment is attached. */
    public class EmailUpdateCallback implements ResultCallback {
        public final CommonShippingFragment fragment = CommonShippingFragment.this;

        @Override
        public void onResult(boolean success, Object... results) {
            // A detached fragment drops the result; otherwise CallbackRunnable receives the
            // success flag and the results on the UI thread.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new CallbackRunnable(this, success, results));
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        parentActivity = getActivity();
        View view = inflater.inflate(R.layout.fragment_shipping, container, false);
        nameText = view.findViewById(R.id.nameEt);
        companyText = view.findViewById(R.id.companyEt);
        // The street field is also addressSearch, and address2Text is also detailInput;
        // extraInput, set next, is the company field.
        address1Text = addressSearch = view.findViewById(R.id.address1Et);
        address2Text = detailInput = view.findViewById(R.id.address2Et);
        extraInput = companyText;
        cityText = view.findViewById(R.id.cityEt);
        zipText = view.findViewById(R.id.zipEt);
        provinceText = view.findViewById(R.id.provinceEt);
        countryText = view.findViewById(R.id.countryEt);
        phoneText = view.findViewById(R.id.phoneEt);
        emailText = view.findViewById(R.id.emailEt);
        // emailText and emailInput are the same field, so applyUpdate's text shows in the form.
        emailInput = emailText;
        countryCodePicker = view.findViewById(R.id.countryCodePicker);
        webView = view.findViewById(R.id.webView);
        // formLayout, detailsLayout and primaryView are one view, so hiding detailsLayout hides
        // the whole form.
        formLayout = detailsLayout = primaryView = view.findViewById(R.id.formLayout);
        // secondaryView is the email field, which is the view bindSecondary posts its work on.
        secondaryView = emailText;
        optionsLayout = view.findViewById(R.id.optionsLayout);
        shippingContainer = view;
        // continueButton and submitButton are one button, and showForm re-enables it.
        continueButton = submitButton = view.findViewById(R.id.continueBtn);
        continueButton.setOnClickListener(new app.tasks.ClickDispatcher(this));
        view.findViewById(R.id.shippingOptionBtn).setOnClickListener(new ShippingOptionClickListener(this, 0));
        view.findViewById(R.id.pickUpOptionBtn).setOnClickListener(new ShippingOptionClickListener(this, 1));
        // A country change reaches ShippingPlaceCallback with kind 0.
        countryCodePicker.setOnCountryChangeListener(new ShippingPlaceCallback(this, 0));
        webView.setWebViewClient(new ShippingWebViewClient(this));
        // With any other host, checkoutActivity stays null.
        if (parentActivity instanceof CommonCheckoutActivity) {
            checkoutActivity = (CommonCheckoutActivity) parentActivity;
        }
        // An address opened to edit fills the form at once; otherwise shipping or pick-up is chosen first.
        String from = requireActivity().getIntent().getStringExtra("from");
        // The "address" extra must be a g6_2 or absent; any other serializable type fails this
        // cast.
        primaryData = (b_2.g6_2) requireActivity().getIntent().getSerializableExtra("address");
        // Any "from" value other than "addressEdit", including none at all, means create mode.
        pageState.mode = "addressEdit".equals(from) ? "addressEdit" : "addressCreate";
        if (primaryData != null) {
            bindPrimary(primaryData, primaryView);
            // bindSecondary posts even when secondaryData is null, unlike bindPrimary.
            bindSecondary(secondaryData, secondaryView);
        } else {
            // With no address passed in, the form stays hidden until the shopper picks shipping or
            // pick-up.
            detailsLayout.setVisibility(View.GONE);
            optionsLayout.setVisibility(View.VISIBLE);
        }
        // The country list is requested in both branches, so the picker is limited even when the
        // form shows at once.
        reload();
        return view;
    }

    /** Fills the form from an address. */
    public void bindPrimary(b_2.g6_2 address, View view) {
        if (address != null) {
            // post delays the filling until the view's message queue runs it, which is after
            // onCreateView has returned the view.
            view.post(new MultiTaskRunnable(this, address));
        }
    }

    /** Fills the form from an address input, with the customer's email. */
    public void bindSecondary(b_2.j6_2 input, View view) {
        // There is no null check here, so MultiTaskRunnable also receives a null input.
        view.post(new MultiTaskRunnable(this, input));
    }

    /** Pick-up: the checkout's web page opens here and its pick-up option is selected. */
    public void choosePickUp() {
        // The flag is set before the page loads, so code that reacts to the load can already see
        // that pick-up was chosen.
        pickupSelected = true;
        optionsLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
        checkoutActivity.progressLayout.setVisibility(View.VISIBLE);
        // The URL is read from the application's checkout at the moment of the call.
        webView.loadUrl(com.belrito.BelritoApplication.instance.checkout.getWebUrl());
    }

    /** Applies the chosen shipping rate (again, after its error dialog). */
    public void selectShippingRate(b_2.kb_2 rate) {
        // Delegates to applyShippingRate, so a retry takes the same path as the first attempt.
        applyShippingRate(rate);
    }

    public void setCountryAdapter(CountryAdapter countryAdapter) {
        this.countryAdapter = countryAdapter;
    }

    public Context getSafeContext() {
        // When the fragment is detached this falls back to the application, so callers that run
        // after detaching still get a Context.
        return getContext() != null ? getContext() : com.belrito.BelritoApplication.instance;
    }

    public Context getFragmentContext() {
        // getFragmentContext and getCurrentContext both return getSafeContext's result.
        return getSafeContext();
    }

    public Activity getHostActivity() {
        return parentActivity;
    }

    public Context getCurrentContext() {
        return getSafeContext();
    }

    /** Whether the checkout ships, so its shipping rates are loaded for the address. */
    public boolean shouldLoadShippingRates() {
        // A null from v() counts as not shipping, so no rates are loaded.
        return Boolean.TRUE.equals(com.belrito.BelritoApplication.instance.checkout.v());
    }

    /** The countries the shop ships to ("US,CA") are the ones the picker offers. */
    public void handleResult(String countries) {
        // The picker is limited to the given codes first, and then its current selection is copied
        // out, so countryCode, countryName and countryText all agree with it.
        countryCodePicker.setCustomMasterCountries(countries);
        countryCode = countryCodePicker.getSelectedCountryNameCode();
        countryName = countryCodePicker.getSelectedCountryName();
        countryText.setText(countryName);
    }

    /** Asks again for the countries the shop ships to. */
    public void performRequest(String countries) {
        // The argument is ignored; the country list is fetched again from the shop.
        reload();
    }

    /** Sets the checkout's email; the checkout page reloads once it is saved. */
    public void performUpdate(String email) {
        // CallbackDispatcher receives both this fragment and the email that was sent.
        CheckoutRequests.executeMutation(b_2.a(AppUtils.getQueryDirectives(),
                new androidx.constraintlayout.core.state.StringTypedMutation(email, 5)),
                new app.dispatch2.CallbackDispatcher(this, email));
    }

    /** Puts the checkout on the shipping rate, then goes on to the review step. */
    public void applyShippingRate(b_2.kb_2 rate) {
        CheckoutRequests.createCustomer(rate, (success, args) -> {
            // A rate result that arrives after the fragment has left its activity is dropped.
            if (getActivity() == null) {
                return;
            }
            if (success) {
                // On success ShippingStepRunnable runs with kind 2 on the UI thread, and a
                // ShippingEvent "shipping" is posted for subscribers.
                getActivity().runOnUiThread(new app.checkout.callbacks.ShippingStepRunnable(this, 2));
                EventBus.getDefault().post(new app.events.ShippingEvent("shipping"));
            } else {
                // The error dialog's retry applies the same rate again.
                getActivity().runOnUiThread(new app.checkout.callbacks.ShippingItemRunnable(this, rate, 0));
            }
        });
    }

    /** Shows the address form again, ready for input. */
    public void showForm() {
        if (formLayout != null) {
            formLayout.setVisibility(View.VISIBLE);
        }
        continueButton.setEnabled(true);
    }

    /** Loads again the countries the shop ships to. */
    public void reload() {
        // The query reads shop{shipsToCountries}, the list of countries the shop ships to.
        b_2.ba_2 query = b_2.c(AppUtils.getQueryDirectives(), root -> {
            root.b("shop");
            root.a.append("{shipsToCountries}");
        });
        // The answer reaches ShippingCallback with kind 0, whereas submit uses kind 1 for the
        // checkout request.
        com.belrito.BelritoApplication.instance.getGraphClient().c(query)
                .e(new ShopifyResultHandler(query, new ShippingCallback(this, 0), 5));
    }

    /** Sends the form's address as the checkout's shipping address. */
    public void submit() {
        b_2.j6_2 input = formAddress();
        if (input == null) {
            return;
        }
        // ShippingUiTask kind 0 is queued on the UI thread before the request starts.
        requireActivity().runOnUiThread(new ShippingUiTask(this, 0));
        // The checkout request is built by CheckoutRequests.buildCheckoutQuery from the validated
        // input.
        CheckoutRequests.loadCheckout(CheckoutRequests.buildCheckoutQuery(input), new ShippingCallback(this, 1));
    }

    /** The form's address; without street, city, zip or country the "please fill" message shows and it is null. */
    b_2.j6_2 formAddress() {
        String name = nameText.getText().toString().trim();
        // The last space splits first from last name: "Mary Ann Smith" gives "Mary Ann" and
        // "Smith", while "Cher" has no space (-1) and gives "Cher" with an empty last name.
        // Because trim removes leading spaces, an index of 0 cannot occur.
        int space = name.lastIndexOf(' ');
        b_2.j6_2 input = new b_2.j6_2()
                .g(space > 0 ? name.substring(0, space) : name)
                .h(space > 0 ? name.substring(space + 1) : "")
                .e(companyText.getText().toString())
                .b(address1Text.getText().toString())
                .c(address2Text.getText().toString())
                .d(cityText.getText().toString())
                .k(zipText.getText().toString())
                .j(provinceText.getText().toString())
                .f(countryName)
                .i(phoneText.getText().toString());
        // Only address1Text, cityText, zipText and countryName are required; company, the second
        // line, province and phone may be empty. The input is built before this check, so it is
        // discarded when the check fails.
        if (TextUtils.isEmpty(address1Text.getText()) || TextUtils.isEmpty(cityText.getText())
                || TextUtils.isEmpty(zipText.getText()) || TextUtils.isEmpty(countryName)) {
            // The message is queued through ShippingUiTask with kind 4 on the UI thread, and this
            // method returns at once.
            requireActivity().runOnUiThread(new ShippingUiTask(this, 4));
            return null;
        }
        return input;
    }

    /** The update was saved: the checkout page reloads to show it. */
    public void completeUpdate() {
        // Reloads the page in webView so it shows the saved value.
        webView.reload();
    }

    /** Puts the given email in the form and marks it changed. */
    public void applyUpdate(String email) {
        // Setting the text sends nothing; performUpdate is the method that sends an email to the
        // checkout.
        emailInput.setText(email);
        emailChanged = true;
    }
}
