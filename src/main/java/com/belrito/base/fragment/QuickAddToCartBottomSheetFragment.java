package com.belrito.base.fragment;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.data.Product;
import app.data.Collection3;

/** The quick add-to-cart sheet of a product card: variant, quantity, add button and its animation. */
public class QuickAddToCartBottomSheetFragment extends BottomSheetDialogFragment {
    public View rootLayout, overlayView, addToCartButton, animationView;
    public Product product;
    public Collection3 selectedVariant;
    public int quantity = 1;
    public String source;
    /** The sheet's product state (chosen variant), read by the listeners under this name. */
    public final QuickAddToCartBottomSheetFragment productState = this;
}
