/*
 * Applies a word-translation reply to a list of order entries by writing the translated strings
 * into their GraphResponse value maps. The changed list then goes to the wrapped callback.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.request.ItemInfo;
import com.shopify.buy3.b_2.e8_2;
import com.shopify.buy3.b_2.j8_2;
import graphql.GraphResponse;

public class OrderTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targets;
    public final ResultCallback callback;

    public OrderTranslateCallback(ArrayList items, List targets, ResultCallback callback) {
        this.items = items;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            List orders = this.targets;
            // Only entries tagged "order" are applied. The value of priority picks the entry in
            // targets, and rank picks the element in the list reached through n().p().n(). For
            // example, priority 0 and rank 2 edit the third element of the first entry.
            for (ItemInfo item : big) {
                if (!item.subtitle.equals("order")) {
                    continue;
                }
                // "keyName" replaces the "title" value of the GraphResponse returned by n().
                if (item.title.equals("keyName")) {
                    String s = item.label;
                    e8_2 orderNode = (e8_2) targets.get(item.priority);
                    j8_2 lineItemNode = (j8_2) orderNode.n().p().n().get(item.rank);
                    GraphResponse lineItem = lineItemNode.n();
                    lineItem.values.put(lineItem.getKey("title"), s);
                } else if (item.title.equals("keyVariantType")) {
                    String s = item.label;
                    e8_2 orderNode = (e8_2) targets.get(item.priority);
                    j8_2 lineItemNode = (j8_2) orderNode.n().p().n().get(item.rank);
                    GraphResponse variant = lineItemNode.n().q();
                    variant.values.put(variant.getKey("title"), s);
                }
            }
            callback.onResult(true, orders);
        } else {
            // On failure the untouched targets are reported with success set to true.
            callback.onResult(true, targets);
        }
    }
}
