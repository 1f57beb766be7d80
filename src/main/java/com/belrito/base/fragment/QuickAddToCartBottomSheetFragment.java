/*
 * Bottom sheet that lets the user pick a variant of a stored product and add it to the basket,
 * then plays a fade-in confirmation when a BasketUpdatedEvent arrives. newInstance stores the
 * product id and source as arguments. onCreateView looks the product up and builds one radio
 * button per variant. The add button's ClickDispatcher works from this sheet's public fields, such
 * as product, selectedVariant, quantity and source. The sheet is registered on the default
 * EventBus only between onStart and onStop, so an event posted while it is stopped does not reach
 * it.
 */
package com.belrito.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.animation.ObjectAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.callbacks.RealmStore;
import app.checkout.callbacks.QuickAddAnimatorListener;
import events.BasketUpdatedEvent;
import app.data.Product;
import app.data.Collection3;
import app.tasks.ClickDispatcher;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import io.realm.n0_2;

/** The quick add-to-cart sheet of a product card: variant, quantity, add button and its animation. */
public class QuickAddToCartBottomSheetFragment extends BottomSheetDialogFragment {
    public View rootLayout, overlayView, addToCartButton, animationView;
    public Product product;
    public Collection3 selectedVariant;
    /**
     * Starts at 1; nothing in this class changes it.
     */
    public int quantity = 1;
    public String source;
    /** The sheet's product state (chosen variant), read by the listeners under this name. */
    public final QuickAddToCartBottomSheetFragment productState = this;

    /** The sheet of the stored product with this id, for the list named by source. */
    public static QuickAddToCartBottomSheetFragment newInstance(String productId, String source) {
        QuickAddToCartBottomSheetFragment sheet = new QuickAddToCartBottomSheetFragment();
        Bundle arguments = new Bundle();
        arguments.putString("productId", productId);
        arguments.putString("source", source);
        sheet.setArguments(arguments);
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootLayout = inflater.inflate(R.layout.fragment_quick_add_to_cart, container, false);
        // Relies on the arguments set by newInstance; creating the sheet any other way leaves
        // getArguments() null.
        product = RealmStore.findProductById(n0_2.b0(), getArguments().getString("productId"));
        source = getArguments().getString("source");
        ((BelritoTextView) rootLayout.findViewById(R.id.titleTv)).setText(product.getTitle());
        overlayView = rootLayout.findViewById(R.id.overlayView);
        addToCartButton = rootLayout.findViewById(R.id.addToCartTv);
        // animationView and overlayView are the same view, so the confirmation animates the
        // overlay.
        animationView = overlayView;
        RadioGroup variants = rootLayout.findViewById(R.id.variantGroup);
        for (int i = 0; i < product.getVariants().size(); i++) {
            RadioButton button = new RadioButton(getContext());
            // Ids start at 1, and the listener below maps an id back to an index with id - 1. For
            // example, the third variant gets id 3 and index 2.
            button.setId(i + 1);
            button.setText(product.getVariants().get(i).getOptionValue());
            // A variant that is not available for sale is still listed, but its button cannot be
            // checked.
            button.setEnabled(product.getVariants().get(i).isAvailableForSale());
            variants.addView(button);
        }
        // selectedVariant stays null until the user checks a variant.
        variants.setOnCheckedChangeListener((group, id) -> selectedVariant = product.getVariants().get(id - 1));
        addToCartButton.setOnClickListener(new ClickDispatcher(this));
        return rootLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration in onStart is paired with unregistration in onStop; EventBus throws if the
        // same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    /** The variant is in the basket: the sheet plays its confirmation and closes. */
    @Subscribe
    public void onEvent(BasketUpdatedEvent event) {
        // The overlay is made visible first, then fades its alpha from 0 to 1, with a
        // QuickAddAnimatorListener built with this sheet attached to the animator.
        animationView.setVisibility(View.VISIBLE);
        ObjectAnimator confirm = ObjectAnimator.ofFloat(animationView, "alpha", 0f, 1f);
        confirm.addListener(new QuickAddAnimatorListener(this));
        confirm.start();
    }
}
