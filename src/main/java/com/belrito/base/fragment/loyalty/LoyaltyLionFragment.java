package com.belrito.base.fragment.loyalty;

import android.view.View;
import android.webkit.WebView;

import com.belrito.base.fragment.BaseFragment;

/** The LoyaltyLion page of the signed-in customer, shown in a web view. */
public class LoyaltyLionFragment extends BaseFragment {
    public WebView webView;
    public View progressBar;
    /** The customer's LoyaltyLion page, opened once the session is ready. */
    public String pageUrl;
}
