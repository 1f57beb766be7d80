/*
 * Each constant equals the R.id field it names, for findViewById and similar lookups.
 */
package resources;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class Ids {
    public static final int backBtn = com.belrito.R.id.backBtn;
    public static final int cart_button = com.belrito.R.id.cart_button;
    public static final int chat_button = com.belrito.R.id.chat_button;
    public static final int compIv = com.belrito.R.id.compIv;
    public static final int company_image = com.belrito.R.id.company_image;
    public static final int container = com.belrito.R.id.container;
    public static final int menu_button = com.belrito.R.id.menu_button;
    /**
     * tabBar is R.id.tabBar, not the R.id.tab_bar held by res.Ids; the two are separate ids.
     */
    public static final int tabBar = com.belrito.R.id.tabBar;
    /**
     * titleTv equals res.Ids.titleTv, because both read R.id.titleTv.
     */
    public static final int titleTv = com.belrito.R.id.titleTv;
    public static final int toolbar = com.belrito.R.id.toolbar;
}
