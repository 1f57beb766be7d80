/*
 * Holds the fields that product list screens fill and read: the list and its adapter, cursor
 * paging state, the last response, and the search's filter and sort choices. layoutType is static,
 * so every instance and adapter sees one value.
 */
package com.belrito.base.fragment;

import android.widget.ImageView;

/** Product list screens: the list layout ("SQUARE" or the theme's card) shared by every list adapter. */
public class BaseListFragment extends BaseFragment {
    /** Read from the stored setting on first use by an adapter, then shared. */
    public static String layoutType;

    /** The list, its adapter, and the paging state: more pages to load, next cursor, page index. */
    public androidx.recyclerview.widget.RecyclerView recyclerView;
    public androidx.recyclerview.widget.RecyclerView.Adapter adapter;
    public Boolean hasMore;
    public String nextPage;
    public int pageIndex;
    /** The last product query's response. */
    public org.json.JSONObject response;
    /** The stored showcase entry the list shows, and the search's filters, sort and page. */
    public String entryId;
    public java.util.ArrayList<search.result.FilterItem> filters;
    public app.data.ProductSortOption sortOrder;
    public int pageInfo;

    /**
     * Centre-crop fills the whole image view and trims the overflow, so product images take the
     * same size whatever their aspect ratio.
     */
    public static void applyImageStyle(ImageView imageView) {
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
    }
}
