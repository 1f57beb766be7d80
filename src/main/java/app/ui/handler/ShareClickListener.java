/*
 * A click listener with four action codes set by its constructors: it commits a vendor filter
 * selection, opens the main navigation drawer, shares a product, or adds a list item to the cart.
 * Sharing a product records analytics first and then takes one of three paths. These are an
 * AppsFlyer invite link requested through generateLink with a ShortLinkListener, a plain-text
 * chooser when the product has no image, or an image load whose bitmap goes to ShareBitmapTarget.
 * onClick switches on the stored code and casts the target back to its constructor's type.
 */
package app.ui.handler;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import bitmapdecode.DescriptorSource;
import bitmapdecode.StreamBitmapReader;

import bitmappool.BitmapCache;

import app.callbacks.RealmStore;
import app.callbacks.ShareBitmapTarget;
import app.callbacks.ShortLinkListener;

import com.appsflyer.AppsFlyerLib;
import com.appsflyer.share.LinkGenerator;
import com.appsflyer.share.ShareInviteHelper;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonFiltersActivity;
import com.belrito.base.fragment.filters.FilterVendorTypeFragment;
import com.belrito.base.model.AnalyticsEvent;
import com.belrito.base.util.AnalyticsManager;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.EventTracker;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.adapter.Theme5ItemListAdapter;

import combineddecode.SourceBitmapReader;

import app.data.AppConfig;
import app.data.Product;

import filedecode.FileStreamReader;

import imageformat.BitmapFormat;

import imaging.BitmapRequest;
import imaging.ImageRequests;
import imaging.TypedRequest;

import io.realm.n0_2;

import java.util.Objects;

import provider.DecoderProvider;

import res.R;

import videodecode.DescriptorBitmapReader;

public final class ShareClickListener implements View.OnClickListener {

    /**
     * Fixed by the constructor used, this value selects both the switch case and the cast applied
     * to target.
     */
    public final int action;

    public final Object target;

    public ShareClickListener(FilterVendorTypeFragment fragment) {
        this.action = 0;
        this.target = fragment;
    }

    public ShareClickListener(Theme5MainActivity activity) {
        this.action = 1;
        this.target = activity;
    }

    public ShareClickListener(Theme5ProductDetailActivity activity) {
        this.action = 2;
        this.target = activity;
    }

    public ShareClickListener(Theme5ItemListAdapter.ItemListHolder holder) {
        this.action = 3;
        this.target = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // Removes this filter key from the hosting activity, adds the vendor fragment's
                // selection, flags the change and goes back, in that order.
                FilterVendorTypeFragment filterVendorTypeFragment = (FilterVendorTypeFragment) this.target;
                ((CommonFiltersActivity) filterVendorTypeFragment.getActivity()).removeFilter(filterVendorTypeFragment.filterKey);
                ((CommonFiltersActivity) filterVendorTypeFragment.getActivity()).selectedFilters.addAll(filterVendorTypeFragment.selectedItems);
                ((CommonFiltersActivity) filterVendorTypeFragment.getActivity()).filtersChanged = true;
                filterVendorTypeFragment.getActivity().onBackPressed();
                return;
            case 1:
                Theme5MainActivity theme5MainActivity = (Theme5MainActivity) this.target;
                // The gravity value passed to openDrawer is fixed, and the menu screen is tracked
                // each time the drawer is opened from this click.
                theme5MainActivity.drawerLayout.openDrawer(8388611);
                EventTracker.getInstance().trackScreen(theme5MainActivity, EventTracker.Screen.MENU.toString());
                return;
            case 2:
                Theme5ProductDetailActivity theme5ProductDetailActivity = (Theme5ProductDetailActivity) this.target;
                Product product = theme5ProductDetailActivity.product;
                String imageUrl = product.getImageUrl();
                Objects.requireNonNull(AnalyticsManager.getInstance());
                EventTracker eventTracker = EventTracker.getInstance();
                // The tracker's shared event object is reused: its name, category, label and value
                // are overwritten before each send, with the product title as the label and no
                // value.
                AnalyticsEvent analyticsEvent = eventTracker.event;
                String title = product.getTitle();
                Objects.requireNonNull(analyticsEvent);
                AnalyticsEvent.Action shareAction = AnalyticsEvent.Action.SHARE;
                analyticsEvent.name = shareAction.toString();
                analyticsEvent.category = AnalyticsEvent.Category.PRODUCT.toString();
                analyticsEvent.label = title;
                analyticsEvent.value = null;
                eventTracker.sendEvent(analyticsEvent);
                // A second, product-level record uses the id as converted by
                // AppUtils.getNumericId.
                EventTracker.getInstance().trackProductAction(AppUtils.getNumericId(product.getId()), shareAction.toString());
                EventTracker firebaseTracker = EventTracker.getInstance();
                Objects.requireNonNull(firebaseTracker);
                // The share event is logged only when Google Analytics is enabled. item_id is
                // always added, and content_type is added only for a non-empty product type.
                if (AppConfig.isGoogleAnalyticsEnabled()) {
                    Bundle bundle = new Bundle();
                    if (!TextUtils.isEmpty(product.getProductType())) {
                        bundle.putString("content_type", product.getProductType());
                    }
                    bundle.putString("item_id", product.getId());
                    firebaseTracker.firebaseAnalytics.a.zzy("share", bundle);
                }
                // When AppsFlyer is enabled, the method returns right after requesting the link,
                // so neither the text nor the image share below runs. ShortLinkListener receives
                // the product and the activity.
                if (AppConfig.isAppsflyerEnabled()) {
                    AppsFlyerLib.getInstance().setAppInviteOneLink(AppConfig.getAppSetting("appsflyer", "templateId"));
                    LinkGenerator generateInviteUrl = ShareInviteHelper.generateInviteUrl(BelritoApplication.instance.getApplicationContext());
                    generateInviteUrl.addParameter("deep_link_value", product.getProductUrl());
                    generateInviteUrl.setChannel("mobile_share");
                    generateInviteUrl.generateLink(BelritoApplication.instance.getApplicationContext(), new ShortLinkListener(product, theme5ProductDetailActivity));
                    return;
                }
                if (imageUrl == null) {
                    // The alternate url is used when the first app settings ask for it. A null url
                    // becomes an empty string, so the text never contains the word null.
                    String shareUrl = RealmStore.findFirstAppSettings(n0_2.b0()).useAlternateShareUrl() ? product.getAlternateUrl() : product.getProductUrl();
                    if (shareUrl == null) {
                        shareUrl = "";
                    }
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.SEND");
                    // A null title leaves EXTRA_TEXT unset, so the chooser still opens, but
                    // without text.
                    if (product.getTitle() != null) {
                        intent.putExtra("android.intent.extra.TEXT", product.getTitle() + "\n" + shareUrl);
                    }
                    intent.setType("text/plain");
                    theme5ProductDetailActivity.startActivity(Intent.createChooser(intent, BelritoApplication.instance.getResources().getString(R.string.preview_button_title_tap_to_share)));
                    return;
                }
                String imageShareUrl = RealmStore.findFirstAppSettings(n0_2.b0()).useAlternateShareUrl() ? product.getAlternateUrl() : product.getProductUrl();
                if (imageShareUrl == null) {
                    imageShareUrl = "";
                }
                // Load the product image as a bitmap and share it together with the text
                TypedRequest typedRequest = ImageRequests.forActivity(theme5ProductDetailActivity).ofModelType(String.class);
                typedRequest.model = imageUrl;
                typedRequest.modelSet = true;
                BitmapRequest bitmapRequest = typedRequest.toBitmapRequest();
                BitmapFormat format = BitmapFormat.PREFER_ARGB_8888;
                com.bumptech.glide.load.resource.bitmap.a_2 sampler;
                BitmapCache pool;
                // One sampler, pool and format are shared by the stream reader, the descriptor
                // reader and the stream reader inside the cache reader.
                StreamBitmapReader streamReader = new StreamBitmapReader(sampler = bitmapRequest.sampler, pool = bitmapRequest.pool, format);
                DescriptorBitmapReader descriptorReader = new DescriptorBitmapReader(new DescriptorSource(), pool, format);
                FileStreamReader cacheReader = new FileStreamReader<>(new StreamBitmapReader(sampler, pool, format));
                DecoderProvider loadProvider = bitmapRequest.loadProvider;
                // The readers are attached only when the request has a load provider; without one,
                // they are built but not attached.
                if (loadProvider != null) {
                    loadProvider.cacheReader = cacheReader;
                }
                SourceBitmapReader sourceReader = new SourceBitmapReader(streamReader, descriptorReader);
                if (loadProvider != null) {
                    loadProvider.sourceReader = sourceReader;
                }
                // DiskCacheStrategy.ALL asks Glide to cache both the source and the decoded result
                // on disk before loading into the share target.
                bitmapRequest.cacheStrategy = DiskCacheStrategy.ALL;
                bitmapRequest.loadInto(new ShareBitmapTarget(product, imageShareUrl, theme5ProductDetailActivity));
                return;
            default:
                Theme5ItemListAdapter.ItemListHolder itemListHolder = (Theme5ItemListAdapter.ItemListHolder) this.target;
                // A one-element string array is passed with the holder's context, item and adapter
                // position. getAdapterPosition returns -1 (NO_POSITION) if the holder's item is
                // pending removal.
                String[] strArr = {""};
                AppUtils.addToCart(itemListHolder.adapter.context, itemListHolder.item, itemListHolder.getAdapterPosition(), strArr);
                return;
        }
    }
}
