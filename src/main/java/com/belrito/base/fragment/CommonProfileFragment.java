/*
 * Fills the account screen and wires its buttons. onResume shows the name and email of the first
 * stored ShippingAddress, so coming back from the edit screen shows the new values. The buttons
 * open the profile editor, push the orders list into the host's container, open the language and
 * currency chooser, or log out. After logout an event tells the rest of the app to refresh its
 * tabs.
 */
package com.belrito.base.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks.RealmStore;
import app.data.ShippingAddress;
import com.belrito.R;
import com.belrito.base.activity.CommonChooseLanguageAndCurrencyActivity;
import com.belrito.base.activity.CommonProfileDetailActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.util.AppUtils;
import events.RefreshTabsEvent;
import io.realm.n0_2;
import org.greenrobot.eventbus.EventBus;

/** The signed-in customer's account screen. */
public class CommonProfileFragment extends BaseFragment {
    public TextView nameView, emailView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_profile, container, false);
        nameView = view.findViewById(R.id.nameTv);
        emailView = view.findViewById(R.id.emailTv);
        view.findViewById(R.id.editProfileButton).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), CommonProfileDetailActivity.class);
            intent.putExtra("type", "editProfile");
            startActivity(intent);
        });
        // The orders screen comes from AppUtils.createFragment("order", …) and is added to
        // R.id.container under the name "order". The title is pushed only after the fragment is
        // added, so the two stay in step.
        view.findViewById(R.id.ordersButton).setOnClickListener(v -> {
            ((ThemeBaseActivity) requireActivity()).addFragment(R.id.container,
                    requireActivity(), AppUtils.createFragment("order", true, requireActivity(), null), "order", (short) 0);
            ((ThemeBaseActivity) requireActivity()).pushTitle(getString(R.string.profile_button_orders));
        });
        // The language and currency chooser, when the stored config offers a choice; the home handles its request 900.
        view.findViewById(R.id.settingsButton).setVisibility(app.data.AppConfig.getLanguages().isEmpty()
                && CommonChooseLanguageAndCurrencyActivity.getCurrencies().size() < 2 ? View.GONE : View.VISIBLE);
        // The chooser is started from the activity rather than the fragment, so its result reaches
        // the activity's onActivityResult and not this fragment's.
        view.findViewById(R.id.settingsButton).setOnClickListener(v -> requireActivity().startActivityForResult(
                new Intent(getActivity(), CommonChooseLanguageAndCurrencyActivity.class), CommonChooseLanguageAndCurrencyActivity.REQUEST_CODE));
        view.findViewById(R.id.logoutButton).setOnClickListener(v -> {
            // AppUtils.logout runs first, and only then is RefreshTabsEvent posted on the default
            // EventBus, so subscribers react after the sign-out.
            AppUtils.logout();
            EventBus.getDefault().post(new RefreshTabsEvent());
        });
        return view;
    }

    /** Shows the stored customer, again after an edit. */
    @Override
    public void onResume() {
        super.onResume();
        // With no stored address the two fields keep whatever text the layout gave them.
        ShippingAddress customer = RealmStore.findFirstShippingAddress(n0_2.b0());
        if (customer != null) {
            // trim removes the joining space when one part is empty: "Ann" and "" give "Ann", not
            // "Ann ".
            nameView.setText((customer.firstName + " " + customer.lastName).trim());
            emailView.setText(customer.email);
        }
    }
}
