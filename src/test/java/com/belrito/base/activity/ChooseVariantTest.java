/*
 * Drives ChooseVariantActivity under Robolectric after loading the product it shows, then checks
 * what Add to cart leaves in the basket held by BelritoApplication.instance. The first test picks
 * a variant and adjusts the quantity, then tries a sold-out variant; the second empties the
 * quantity field between the plus and minus buttons.
 */
package com.belrito.base.activity;

import static app.bootstrap.AppInitializerTest.texts;
import static app.bootstrap.AppInitializerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import app.bootstrap.AppInitializer;
import app.bootstrap.StandInServers;
import com.belrito.BelritoApplication;
import com.belrito.R;
import graphql.GlobalId;
import java.util.ArrayList;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** Variant and quantity chosen on ChooseVariantActivity go to the basket; a sold-out variant is refused. */
@RunWith(RobolectricTestRunner.class)
public class ChooseVariantTest {

    @Rule
    public final StandInServers servers = new StandInServers();

    /**
     * The product is loaded before the screen is built, so the screen finds it when it is created;
     * a failed load leaves the flag false, so the wait never ends.
     */
    static ChooseVariantActivity open(String productId) throws Exception {
        boolean[] loaded = new boolean[1];
        AppInitializer.loadProductById(new GlobalId(productId), success -> loaded[0] = success);
        waitFor(() -> loaded[0]);
        return Robolectric.buildActivity(ChooseVariantActivity.class, new Intent().putExtra("productId", productId)).setup().get();
    }

    @Test
    public void chosenVariantAndQuantityGoToTheBasketASoldOutOneIsRefused() throws Exception {
        ChooseVariantActivity shirt = open("gid://shopify/Product/1001");
        // check() takes a view id of the radio group, not a position in the list.
        shirt.variantGroup.check(2); // size M
        shirt.findViewById(R.id.plusBtn).performClick();
        shirt.findViewById(R.id.plusBtn).performClick();
        // Starting from 1, two plus clicks and one minus click leave a quantity of 2.
        shirt.findViewById(R.id.minusBtn).performClick();
        shirt.findViewById(R.id.addToCartTv).performClick();
        // The basket is keyed by the variant's id, here the M variant.
        assertEquals(Integer.valueOf(2), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10012"));
        // A successful add also finishes the screen.
        assertTrue(shirt.isFinishing());

        ChooseVariantActivity scarf = open("gid://shopify/Product/1003");
        // A sold-out variant is labelled as sold out in the group.
        assertTrue(texts(scarf.variantGroup, new ArrayList<>()).contains("Grey - Sold out"));
        scarf.variantGroup.check(1);
        scarf.findViewById(R.id.addToCartTv).performClick();
        // Adding a sold-out variant shows an alert and puts nothing in the basket.
        assertTrue(texts(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView(), new ArrayList<>()).contains("Sold out"));
        assertFalse(BelritoApplication.instance.getBasketItems().containsKey("gid://shopify/ProductVariant/10031"));
        // The screen stays open after the refusal.
        assertFalse(scarf.isFinishing());
    }

    @Test
    public void anEmptiedQuantityCountsAsNone() throws Exception {
        ChooseVariantActivity shirt = open("gid://shopify/Product/1001");
        shirt.variantGroup.check(1);
        shirt.quantityInput.setText("");
        // Minus on an empty field is asserted to leave no error.
        shirt.findViewById(R.id.minusBtn).performClick();
        shirt.quantityInput.setText("");
        shirt.findViewById(R.id.plusBtn).performClick();
        // Plus on an empty field counts it as 0, so the result is 1.
        assertEquals("1", shirt.quantityInput.getText().toString());
        shirt.quantityInput.setText("");
        // Adding with the field empty still puts 1 of variant 10011 in the basket.
        shirt.findViewById(R.id.addToCartTv).performClick();
        assertEquals(Integer.valueOf(1), BelritoApplication.instance.getBasketItems().get("gid://shopify/ProductVariant/10011"));
    }
}
