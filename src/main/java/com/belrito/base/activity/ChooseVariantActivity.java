/*
 * Lists the stored product's variants as radio buttons, keeps track of the checked one and the
 * typed quantity, and on the add button puts that variant into the application's basket. After the
 * add it posts BasketUpdatedEvent and returns RESULT_OK with the variant's id. Radio button ids
 * are each variant's index plus one, and the change listener turns them back into indexes. The
 * close button only fades the content out; what follows the fade is left to
 * VariantAnimatorListener.
 */
package com.belrito.base.activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import app.actions.ChooseVariantPhotoClickListener;
import app.actions.VariantAnimatorListener;
import app.actions.VariantClickListener;
import app.callbacks.RealmStore;
import app.tasks.ClickDispatcher;
import app.data.Collection3;
import app.data.Product;
import com.belrito.BelritoApplication;
import com.belrito.R;
import com.belrito.base.view.BelritoTextView;
import events.BasketUpdatedEvent;
import org.greenrobot.eventbus.EventBus;
import io.realm.n0_2;

/** Chooses a product's variant and quantity and adds them to the basket; a sold-out variant is refused. */
public class ChooseVariantActivity extends BelritoBaseActivity {
    public String productId;
    public Product product;
    public Collection3 selectedVariant;
    public View contentLayout, closeButton;
    public EditText quantityInput;
    public RadioGroup variantGroup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_variant);
        productId = getIntent().getStringExtra("productId");
        product = RealmStore.findProductById(n0_2.b0(), productId);
        contentLayout = findViewById(R.id.contentLayout);
        closeButton = findViewById(R.id.closeBtn);
        quantityInput = findViewById(R.id.quantityEt);
        variantGroup = findViewById(R.id.variantGroup);
        ((BelritoTextView) findViewById(R.id.titleTv)).setText(product.getTitle());
        contentLayout.setOnClickListener(VariantClickListener.INSTANCE);
        findViewById(R.id.photoIv).setOnClickListener(new ChooseVariantPhotoClickListener(this));
        closeButton.setOnClickListener(v -> {
            ObjectAnimator fade = ObjectAnimator.ofFloat(contentLayout, "alpha", 1f, 0f);
            fade.addListener(new VariantAnimatorListener(this));
            fade.start();
        });
        findViewById(R.id.minusBtn).setOnClickListener(new ClickDispatcher(this));
        // Plus reads the field through parseQuantity, so from an empty field it sets 1; minus is
        // handled by ClickDispatcher.
        findViewById(R.id.plusBtn).setOnClickListener(v ->
                quantityInput.setText(String.valueOf(parseQuantity() + 1)));
        for (int i = 0; i < product.getVariants().size(); i++) {
            Collection3 variant = product.getVariants().get(i);
            RadioButton button = new RadioButton(this);
            // Index i gets id i + 1, and the listener subtracts one to get the variant back, e.g.
            // the third variant has id 3 and index 2.
            button.setId(i + 1);
            // Sold-out variants stay selectable but are labelled as sold out, and addToBasket
            // refuses them.
            button.setText(variant.isAvailableForSale() ? variant.getOptionValue()
                    : variant.getOptionValue() + " - " + getString(R.string.product_list_text_sold_out));
            variantGroup.addView(button);
        }
        variantGroup.setOnCheckedChangeListener((group, id) -> selectedVariant = product.getVariants().get(id - 1));
        findViewById(R.id.addToCartTv).setOnClickListener(v -> addToBasket());
    }

    /** Adds the chosen variant in the chosen quantity and closes; a sold-out variant is refused with an alert. */
    public void addToBasket() {
        // Nothing happens until a variant is checked.
        if (selectedVariant == null) {
            return;
        }
        if (!selectedVariant.isAvailableForSale()) {
            new AlertDialog.Builder(this).setMessage(R.string.product_list_text_sold_out)
                    .setPositiveButton(R.string.button_title_ok, null).show();
            return;
        }
        // A quantity of 0 or less, such as an empty field, is raised to 1.
        BelritoApplication.instance.addToBasket(selectedVariant.getId(), Math.max(1, parseQuantity()));
        EventBus.getDefault().post(new BasketUpdatedEvent());
        // The caller gets the added variant's id under variantId.
        setResult(RESULT_OK, new Intent().putExtra("variantId", selectedVariant.getId()));
        finish();
    }

    /** The typed quantity; an emptied field counts as 0. */
    public int parseQuantity() {
        String text = quantityInput.getText().toString();
        return text.isEmpty() ? 0 : Integer.parseInt(text);
    }
}
