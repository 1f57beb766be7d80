/*
 * Every constant equals the R.id field of the same name, so findViewById finds the same view
 * through it as through the R field. Renaming a view id in the layouts means renaming it here as
 * well; otherwise the build fails because the R field no longer exists.
 */
package res;

/** The app's id resource ids (com.belrito.R) under the names callers here read. */
public final class Ids {
    public static final int add_address_tv = com.belrito.R.id.add_address_tv;
    public static final int add_new = com.belrito.R.id.add_new;
    public static final int address_recycler = com.belrito.R.id.address_recycler;
    public static final int backIv = com.belrito.R.id.backIv;
    /**
     * buttomLy keeps the spelling of its R.id field; correcting the spelling here alone would
     * break the build.
     */
    public static final int buttomLy = com.belrito.R.id.buttomLy;
    public static final int favoriteLv = com.belrito.R.id.favoriteLv;
    public static final int itemTitleTv = com.belrito.R.id.itemTitleTv;
    public static final int item_img = com.belrito.R.id.item_img;
    /**
     * layout is an R.id field, a view id, not a layout resource, whatever the name suggests.
     */
    public static final int layout = com.belrito.R.id.layout;
    public static final int nextBtn = com.belrito.R.id.nextBtn;
    public static final int paymentTv = com.belrito.R.id.paymentTv;
    public static final int payment_layout = com.belrito.R.id.payment_layout;
    public static final int pickUpListRootLy = com.belrito.R.id.pickUpListRootLy;
    public static final int pickUpListRv = com.belrito.R.id.pickUpListRv;
    public static final int pickupAndShippingSectionRootLy = com.belrito.R.id.pickupAndShippingSectionRootLy;
    public static final int priceTv = com.belrito.R.id.priceTv;
    public static final int progressBar = com.belrito.R.id.progressBar;
    public static final int quickAddToCartTv = com.belrito.R.id.quickAddToCartTv;
    public static final int quickAddToCartView = com.belrito.R.id.quickAddToCartView;
    public static final int reviewTv = com.belrito.R.id.reviewTv;
    public static final int scrollView = com.belrito.R.id.scrollView;
    public static final int sectionPickUpLy = com.belrito.R.id.sectionPickUpLy;
    public static final int sectionPickupIv = com.belrito.R.id.sectionPickupIv;
    public static final int sectionPickupTv = com.belrito.R.id.sectionPickupTv;
    public static final int sectionShippingIv = com.belrito.R.id.sectionShippingIv;
    public static final int sectionShippingLy = com.belrito.R.id.sectionShippingLy;
    public static final int sectionShippingTv = com.belrito.R.id.sectionShippingTv;
    public static final int shippingTv = com.belrito.R.id.shippingTv;
    public static final int shipping_logo = com.belrito.R.id.shipping_logo;
    public static final int stockTv = com.belrito.R.id.stockTv;
    /**
     * tab_bar here and tabBar in resources.Ids read two different R.id fields. The names differ
     * only in style, so use the one the layout declares.
     */
    public static final int tab_bar = com.belrito.R.id.tab_bar;
    /**
     * titleTv also appears in resources.Ids; both read R.id.titleTv, so they hold the same value
     * and either can be used.
     */
    public static final int titleTv = com.belrito.R.id.titleTv;
    public static final int vendorTv = com.belrito.R.id.vendorTv;
}
