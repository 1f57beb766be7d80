/*
 * Applies a word-translation reply to one product: its title, its description, attribute values
 * and nested variant values. The product is changed in place and then handed to the wrapped
 * callback.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.data.Attribute;
import app.data.Collection3;
import app.data.Product;
import app.data.VariantInfo;
import app.request.ItemInfo;

public class ProductTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final Product product;
    public final ResultCallback callback;

    public ProductTranslateCallback(ArrayList items, Product product, ResultCallback callback) {
        this.items = items;
        this.product = product;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            Product target = product;
            // Only entries tagged "product" count. For "keyVariantType", rank indexes
            // getAttributes(). For "keyVariantInfo", rank picks the element of getVariants() and
            // level picks the value inside it; for example, rank 1 and level 0 edit the first
            // value of the second variant group.
            for (ItemInfo item : big) {
                if (!item.subtitle.equals("product")) {
                    continue;
                }
                if (item.title.equals("keyName")) {
                    target.setTitle(item.label);
                } else if (item.title.equals("keyDesc")) {
                    target.setDescription(item.label);
                } else if (item.title.equals("keyVariantType")) {
                    ((Attribute) target.getAttributes().get(item.rank)).setValue(item.label);
                } else if (item.title.equals("keyVariantInfo")) {
                    ((VariantInfo) ((Collection3) target.getVariants().get(item.rank)).getVariants().get(item.level)).setValue(item.label);
                }
            }
            callback.onResult(true, target);
        } else {
            // On failure the untranslated product is reported with success set to true.
            callback.onResult(true, product);
        }
    }
}
