/*
 * Waits on a true/false outcome, then looks up a category in the local Realm store by id and opens
 * the category screen. The category it finds is stored in a shared AtomicReference, so whoever
 * created this callback can read the found category afterwards.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicReference;

import app.data.CachedItem2;
import app.data.ProductSortOption;
import com.belrito.base.util.AppUtils;

public final class BlogCategoryCallback implements BoolCallback {
    /**
     * This reference is shared with the creator of the callback. It holds the looked-up category,
     * or null when the lookup finds nothing.
     */
    public final AtomicReference categoryRef;
    public final String categoryId;
    public final Intent intent;
    public final Context context;
    public final String name;
    public final String label;
    public final ArrayList extras;
    public final ProductSortOption config;
    public final String source;
    @Override
    public final void onResult(boolean success) {
        AtomicReference categoryRef = this.categoryRef;
        String categoryId = this.categoryId;
        Intent intent = this.intent;
        Context context = this.context;
        String name = this.name;
        String label = this.label;
        ArrayList extras = this.extras;
        ProductSortOption config = this.config;
        String source = this.source;
        // A false outcome does nothing: the store is not read and no screen opens.
        if (success) {
            categoryRef.set(RealmStore.findCategoryById(io.realm.n0_2.b0(), categoryId));
            CachedItem2 collection = (CachedItem2) categoryRef.get();
            // When no category matches, the intent is sent unchanged and the category screen still
            // opens. When one matches, the intent gets the stored id under "categoryId".
            if (collection != null) {
                intent.putExtra("categoryId", collection.getId());
            }
            AppUtils.openCategory(context, name, label, extras, config, source, intent);
        }
    }
    public BlogCategoryCallback(AtomicReference categoryRef, String categoryId, Intent intent, Context context, String name, String label, ArrayList extras, ProductSortOption config, String source) {
        this.categoryRef = categoryRef;
        this.categoryId = categoryId;
        this.intent = intent;
        this.context = context;
        this.name = name;
        this.label = label;
        this.extras = extras;
        this.config = config;
        this.source = source;
    }
}
