/*
 * Turns a showcase block or entry into a screen. openTarget chooses the activity from the target
 * type and puts the target into the Intent. openEntry first decides which of the entry's values is
 * the target, then calls openTarget. All web targets go through openLink, and every screen is
 * started from the activity given at construction.
 */
package com.belrito.base.util;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import app.data.ShowcaseEntry;
import app.data.ShowcaseItem;
import com.belrito.base.activity.CommonCategoryActivity;
import com.belrito.base.activity.CommonShowcaseUrlActivity;

/** Opens what a showcase block or one of its entries points at, from the home screen's activity. */
public class ShowcaseHandler {
    public final FragmentActivity activity;

    public ShowcaseHandler(FragmentActivity activity) {
        this.activity = activity;
    }

    /** A web address of a block or entry, on the showcase web page. */
    public void openLink(String url) {
        // A null or empty address opens nothing.
        if (!TextUtils.isEmpty(url)) {
            activity.startActivity(new Intent(activity, CommonShowcaseUrlActivity.class).putExtra("url", url));
        }
    }

    /** Opens the target by its type: a product, a collection, a web page or a search. */
    public void openTarget(String target, String targetType, String targetTitle, ShowcaseItem item) {
        // An empty target or a null type opens nothing, and types not listed below reach default
        // and also do nothing.
        if (TextUtils.isEmpty(target) || targetType == null) {
            return;
        }
        switch (targetType) {
            case "PRODUCT":
                // The detail screen also gets a productIdList holding only this id, so its list
                // contains just this product.
                Intent product = new Intent(activity, AppUtils.getActivityClass("productDetail", true));
                product.putExtra("productId", target);
                product.putExtra("productIdList", new String[]{target});
                activity.startActivity(product);
                return;
            case "CATEGORY":
                Intent category = new Intent(activity, CommonCategoryActivity.class);
                category.putExtra("categoryId", target);
                category.putExtra("title", targetTitle);
                activity.startActivity(category);
                return;
            case "URL":
            case "PAGE":
            case "BLOG":
                openLink(target);
                return;
            case "SEARCH":
                // A search target goes to AppUtils.launchScreen with SHOWCASE as the last argument
                // and the others null.
                AppUtils.launchScreen(activity, target, null, null, null, null, "SHOWCASE");
                return;
            default:
        }
    }

    /** An entry opens its product or collection by id, its web pages by address. */
    public void openEntry(ShowcaseEntry entry, ShowcaseItem item) {
        String type = entry.pe();
        // For URL, PAGE and BLOG the entry's o field is the target, and for other types it is
        // V0(). For example, a BLOG entry passes o on to openLink, while a PRODUCT entry passes
        // V0() and opens the detail screen.
        boolean byAddress = "URL".equals(type) || "PAGE".equals(type) || "BLOG".equals(type);
        openTarget(byAddress ? entry.o : entry.V0(), type, entry.j, item);
    }
}
