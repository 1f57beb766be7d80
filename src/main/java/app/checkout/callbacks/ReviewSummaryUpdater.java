/*
 * Mode 0 redraws the price summary on a CommonReviewFragment from the checkout held by the
 * application instance. It sets the tax and shipping rows first, then the struck-through old
 * total, the discount and extra-discount rows, and last the total and its colour. The blocks run
 * in a fixed order, and later ones overwrite text and visibility set earlier, so each view ends up
 * as the last block that touched it left it. Any other mode resets the confirm button and progress
 * layout, clears the DataHolder data and shows an error dialog.
 */
package app.checkout.callbacks;

import android.graphics.Paint;
import android.view.View;

import app.callbacks.AlertDialogBuilder;
import app.resources.ColorResources;
import app.resources.StringResources;
import com.belrito.BelritoApplication;
import com.belrito.base.fragment.CommonReviewFragment;
import com.belrito.base.util.AppUtils;
import com.belrito.base.util.DataHolder;

/**
 * Runnable that updates the UI with correct prices and labels
 * based on the current discount, tax, and shipping settings.
 */
public final class ReviewSummaryUpdater implements Runnable {
    public final CommonReviewFragment reviewFragment;
    public final int mode;

    public ReviewSummaryUpdater(CommonReviewFragment reviewFragment, int mode) {
        this.mode = mode;
        this.reviewFragment = reviewFragment;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                CommonReviewFragment rf = reviewFragment;
                rf.contentLayout.setVisibility(View.VISIBLE);

                // The strike-through flag is OR-ed into the existing flags, so any other paint
                // flags already set are kept.
                rf.oldTotalText.setPaintFlags(rf.oldTotalText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                // The progress layout stays visible while the fields are filled and is hidden
                // again near the end of this case.
                rf.progressLayout.setVisibility(View.VISIBLE);

                // Copies the application's checkout into the fragment. After this, rf.checkout and
                // the application instance's checkout are the same reference, and the lines below
                // read prices from both.
                rf.checkout = BelritoApplication.instance.checkout;

                // Without shipping the shipping row is hidden, but its texts are still set further
                // down.
                if (!rf.requiresShipping()) {
                    rf.shippingLayout.setVisibility(View.GONE);
                }

                // The tax row is hidden when z() is true, or when z() is false and B().n() parses
                // to zero. For example, "0.00" gives 0.0, and the subtotal title then joins the
                // subtotal and tax titles with a plus sign. parseDouble throws
                // NumberFormatException on text it can't read.
                if (BelritoApplication.instance.checkout.z()
                        || (!BelritoApplication.instance.checkout.z()
                        && Double.parseDouble(BelritoApplication.instance.checkout.B().n()) == 0.0f)) {
                    rf.taxLayout.setVisibility(View.GONE);
                    rf.subtotalTitleText.setText(rf.getString(StringResources.checkout_title_subtotal) + "+" + rf.getString(StringResources.checkout_title_tax));
                }

                double subTotalPrice;
                double productDiscountPrice;
                // Discount-code block. totalPrice is s().n() plus x().o().n(), where the second
                // term counts as zero when x() is null or free shipping is on. B().n() is added
                // when z() is false. For example, 50.00 + 5.00 + 4.00 gives an old total of 59.00.
                if (BelritoApplication.instance.hasDiscountCode()) {
                    rf.oldTotalText.setVisibility(View.VISIBLE);
                    subTotalPrice = AppUtils.toDouble(
                            BelritoApplication.instance.checkout.s() != null ? BelritoApplication.instance.checkout.s().n() : "0");
                    productDiscountPrice = AppUtils.toDouble(
                            (BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.isFreeShipping())
                                    ? BelritoApplication.instance.checkout.x().o().n()
                                    : "0");
                    double totalPrice = subTotalPrice + productDiscountPrice;

                    if (!BelritoApplication.instance.checkout.z()) {
                        totalPrice += AppUtils.toDouble(BelritoApplication.instance.checkout.B().n());
                    }

                    rf.oldTotalText.setText(
                            AppUtils.formatPrice(
                                    totalPrice,
                                    rf.checkout.p().toString()));

                    // With a rate, the price text shows the formatted rate only when it is above
                    // zero, and the free label otherwise. Free shipping then puts the free label
                    // on both texts whatever the rate, and a null rate does the same.
                    if (rf.shippingRate != null) {
                        if (AppUtils.toDouble(rf.shippingRate.o().n()) > 0.0f) {
                            rf.shippingPriceText.setText(
                                    AppUtils.formatPrice(
                                            rf.shippingRate.o().n(),
                                            rf.shippingRate.o().o().toString()));
                        } else {
                            rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                            rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                        }

                        if (BelritoApplication.instance.isFreeShipping()) {
                            rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                            rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                        }
                    } else {
                        rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                        rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                    }
                    // The discount amount is s().n() minus y().n(). For example, 50.00 minus 45.00
                    // is shown as "-" followed by 5.00. At zero or below, the discount rows are
                    // hidden but the text is still set.
                    productDiscountPrice = AppUtils.toDouble(BelritoApplication.instance.checkout.s().n()) - AppUtils.toDouble(BelritoApplication.instance.checkout.y().n());

                    if (productDiscountPrice <= 0) {
                        rf.discountLayout.setVisibility(View.GONE);
                        rf.discountText.setVisibility(View.GONE);
                    }
                    rf.discountText.setText(
                            "-" + AppUtils.formatPrice(
                                    productDiscountPrice,
                                    rf.checkout.p().toString()));
                }

                double subtotalPrice;
                double discount;
                // Automatic-discount block. The old total is built as in the code block, but it is
                // shown only when s().n() minus y().n() is above zero. If a discount code is also
                // present, this block runs second and its texts replace the ones set above.
                if (BelritoApplication.instance.hasAutomaticDiscount()) {

                    subTotalPrice = AppUtils.toDouble(
                            BelritoApplication.instance.checkout.s() != null ? BelritoApplication.instance.checkout.s().n() : "0");
                    productDiscountPrice = AppUtils.toDouble(
                            (BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.isFreeShipping())
                                    ? BelritoApplication.instance.checkout.x().o().n()
                                    : "0");
                    double totalPrice = subTotalPrice + productDiscountPrice;

                    if (!BelritoApplication.instance.checkout.z()) {
                        totalPrice += AppUtils.toDouble(BelritoApplication.instance.checkout.B().n());
                    }

                    subtotalPrice = AppUtils.toDouble(BelritoApplication.instance.checkout.s().n());
                    discount = AppUtils.toDouble(BelritoApplication.instance.checkout.y().n());
                    productDiscountPrice = subtotalPrice - (discount);

                    if (productDiscountPrice > 0.0f) {
                        rf.oldTotalText.setVisibility(View.VISIBLE);
                        rf.oldTotalText.setText(AppUtils.formatPrice(totalPrice, rf.checkout.p().toString()));
                    } else {
                        rf.oldTotalText.setVisibility(View.GONE);
                        rf.discountText.setVisibility(View.GONE);
                        rf.discountLayout.setVisibility(View.GONE);
                    }

                    if (rf.shippingRate != null) {
                        if (AppUtils.toDouble(rf.shippingRate.o().n()) > 0.0f) {
                            rf.shippingPriceText.setText(
                                    AppUtils.formatPrice(
                                            rf.shippingRate.o().n(),
                                            rf.shippingRate.o().o().toString()));
                        } else {
                            rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                            rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                        }
                    } else {
                        rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                        rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                    }
                    rf.discountText.setText(
                            "-" + AppUtils.formatPrice(
                                    productDiscountPrice,
                                    rf.checkout.p().toString()));

                    // Checked after the rate branch, so free shipping replaces a positive rate
                    // with the free label.
                    if (BelritoApplication.instance.isFreeShipping()) {
                        rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                        rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                    }
                }

                // With neither kind of discount, the old total is made INVISIBLE (it keeps its
                // space) and both discount views are GONE.
                if (!BelritoApplication.instance.hasDiscountCode()
                        && !BelritoApplication.instance.hasAutomaticDiscount()) {
                    rf.oldTotalText.setVisibility(View.INVISIBLE);
                    if (rf.shippingRate != null) {
                        if (AppUtils.toDouble(rf.shippingRate.o().n()) > 0.0f) {
                            rf.shippingPriceText.setText(
                                    AppUtils.formatPrice(
                                            rf.shippingRate.o().n(),
                                            rf.shippingRate.o().o().toString()));
                        } else {
                            rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                            rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                        }
                    } else {
                        rf.shippingPriceText.setText(rf.getString(StringResources.checkout_title_review_free));
                        rf.shippingCostText.setText(rf.getString(StringResources.checkout_title_review_free));
                    }
                    rf.discountText.setVisibility(View.GONE);
                    rf.discountLayout.setVisibility(View.GONE);
                }
                double shipping;
                // Both branches below run after the discount blocks, so whatever they set on the
                // old total and the discount row replaces the earlier settings.
                if (BelritoApplication.instance.hasExtraDiscount()) {
                    rf.extraDiscountLayout.setVisibility(View.VISIBLE);
                    rf.extraDiscountText.setVisibility(View.VISIBLE);
                    rf.extraDiscountLabel.setVisibility(View.VISIBLE);

                    subTotalPrice = AppUtils.toDouble(
                            BelritoApplication.instance.checkout.s() != null ? BelritoApplication.instance.checkout.s().n() : "0");
                    productDiscountPrice = AppUtils.toDouble(
                            (BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.isFreeShipping())
                                    ? BelritoApplication.instance.checkout.x().o().n()
                                    : "0");
                    double totalPrice = subTotalPrice + productDiscountPrice;

                    if (!BelritoApplication.instance.checkout.z()) {
                        totalPrice += AppUtils.toDouble(BelritoApplication.instance.checkout.B().n());
                    }

                    rf.oldTotalText.setText(
                            AppUtils.formatPrice(
                                    totalPrice,
                                    rf.checkout.p().toString()));

                    rf.oldTotalText.setVisibility(View.VISIBLE);
                    // getExtraDiscount() is shown with a leading minus, using the checkout's p()
                    // as the currency argument.
                    rf.extraDiscountText.setText("-" +
                            AppUtils.formatPrice(
                                    AppUtils.getExtraDiscount(),
                                    BelritoApplication.instance.checkout.p().toString()));

                    // shipping holds u().n() from the checkout. The total text shows this value at
                    // the end, clamped at zero.
                    shipping = AppUtils.toDouble(BelritoApplication.instance.checkout.u().n());

                    subtotalPrice = AppUtils.toDouble(BelritoApplication.instance.checkout.s() != null ? BelritoApplication.instance.checkout.s().n() : "0");
                    productDiscountPrice = AppUtils.toDouble((BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.isFreeShipping()) ? BelritoApplication.instance.checkout.x().o().n() : "0");
                    totalPrice = subtotalPrice + productDiscountPrice;

                    if (!BelritoApplication.instance.checkout.z()) {
                        totalPrice += AppUtils.toDouble(BelritoApplication.instance.checkout.B().n());
                    }
                    // This is an exact double comparison. When the recomputed total equals
                    // u().n(), the old total is made INVISIBLE. Otherwise the discount row shows
                    // totalPrice minus u().n() minus getExtraDiscount(); for example, 59.00 -
                    // 49.00 - 3.00 = 7.00.
                    if (totalPrice == shipping) {
                        rf.oldTotalText.setVisibility(View.INVISIBLE);
                    } else {
                        discount = totalPrice - shipping - AppUtils.getExtraDiscount();

                        rf.discountText.setText("-" + AppUtils.formatPrice(
                                discount,
                                rf.checkout.p().toString()));
                        rf.discountText.setVisibility(View.VISIBLE);
                        rf.discountLayout.setVisibility(View.VISIBLE);

                        rf.oldTotalText.setVisibility(View.VISIBLE);
                        rf.oldTotalText.setText(AppUtils.formatPrice(
                                totalPrice,
                                rf.checkout.p().toString()));
                    }
                } else {
                    rf.extraDiscountLayout.setVisibility(View.GONE);
                    rf.extraDiscountText.setVisibility(View.GONE);
                    rf.extraDiscountLabel.setVisibility(View.GONE);

                    // With no extra discount, the extra rows are hidden, but the same comparison
                    // still runs and getExtraDiscount() is still subtracted from the discount
                    // amount.
                    shipping = AppUtils.toDouble(rf.checkout.u().n());

                    subtotalPrice = AppUtils.toDouble(BelritoApplication.instance.checkout.s() != null ? BelritoApplication.instance.checkout.s().n() : "0");
                    productDiscountPrice = AppUtils.toDouble((BelritoApplication.instance.checkout.x() != null && !BelritoApplication.instance.isFreeShipping()) ? BelritoApplication.instance.checkout.x().o().n() : "0");
                    double totalPrice = subtotalPrice + productDiscountPrice;

                    if (!BelritoApplication.instance.checkout.z()) {
                        totalPrice += AppUtils.toDouble(BelritoApplication.instance.checkout.B().n());
                    }
                    if (totalPrice == shipping) {
                        rf.oldTotalText.setVisibility(View.INVISIBLE);
                    } else {
                        discount = totalPrice - shipping - AppUtils.getExtraDiscount();

                        rf.discountText.setText("-" + AppUtils.formatPrice(
                                discount,
                                rf.checkout.p().toString()));
                        rf.discountText.setVisibility(View.VISIBLE);
                        rf.discountLayout.setVisibility(View.VISIBLE);

                        rf.oldTotalText.setVisibility(View.VISIBLE);
                        rf.oldTotalText.setText(AppUtils.formatPrice(
                                totalPrice,
                                rf.checkout.p().toString()));
                    }
                }

                // The subtotal uses s().o() as its currency argument, while tax and total use the
                // checkout's p().
                rf.subtotalText.setText(
                        (AppUtils.formatPrice(
                                BelritoApplication.instance.checkout.s().n(),
                                BelritoApplication.instance.checkout.s().o().toString())));

                rf.taxText.setText(
                        AppUtils.formatPrice(
                                rf.checkout.B().n(),
                                rf.checkout.p().toString()));

                // A negative value read into shipping is shown as zero.
                rf.totalText.setText(
                        AppUtils.formatPrice((shipping >= 0 ? shipping : 0),
                                rf.checkout.p().toString()));

                rf.progressLayout.setVisibility(View.GONE);

                // The colour depends on the old total's final visibility, so this must stay after
                // every block that sets it. The colour is base_dark_pink when the old total is
                // VISIBLE and color_26 when it is INVISIBLE or GONE.
                if (rf.oldTotalText.getVisibility() == View.VISIBLE) {
                    rf.totalText.setTextColor(rf.getCurrentContext().getResources().getColor(ColorResources.base_dark_pink));
                } else {
                    rf.totalText.setTextColor(rf.getCurrentContext().getResources().getColor(ColorResources.color_26));
                }
                break;
            }
            // Any mode other than 0 re-enables the confirm button and hides the progress layout.
            // It then sets the shared DataHolder data to null and passes a ReviewRunnable in mode
            // 1 to showErrorDialog.
            default: {
                reviewFragment.confirmButton.setEnabled(true);
                reviewFragment.progressLayout.setVisibility(View.GONE);

                DataHolder.getInstance().setData(null);
                new AlertDialogBuilder(reviewFragment.getCurrentContext()).showErrorDialog(new ReviewRunnable(reviewFragment, 1), true, null);
                break;
            }
        }
    }
}
