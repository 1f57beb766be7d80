package com.belrito.base.fragment.loyalty;

import android.webkit.WebView;
import android.widget.ProgressBar;

import com.belrito.base.fragment.BaseFragment;

/** The customer's LoyaltyLion page in a web view. */
public class LoyaltyLionFragment extends BaseFragment {
    public WebView webView;
    public ProgressBar progressBar;
    public String pageUrl;
}
