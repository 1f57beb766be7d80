/*
 * Serves two unrelated callbacks through one class; the constructor used sets kind, and onResult
 * casts the four Object fields back. Kind 1, built from a product detail activity and its views,
 * stores a FloatLongPair result on the activity and runs a DispatchTask with those views on the UI
 * thread. Kind 0, built from lists, translates collection titles, copies them by id into
 * collections and forwards collections.
 */
package app.callbacks;

import android.widget.LinearLayout;

import app.bootstrap.ResultCallback;
import app.data.CachedItem2;
import app.data.FloatLongPair;
import app.task.DispatchTask;

import com.belrito.base.view.BelritoTextView;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.json.JSONObject;

public final class TaggedCallback implements ResultCallback {
    public final int kind;
    /**
     * Fields are typed Object because their meaning depends on kind; the casts in onResult must
     * match the constructor that filled them.
     */
    public final Object target;
    public final Object container;
    public final Object view;
    public final Object ratingBar;

    public TaggedCallback(Theme5ProductDetailActivity activity, LinearLayout container,
                          BelritoTextView view, MaterialRatingBar ratingBar) {
        this.kind = 1;
        this.target = activity;
        this.container = container;
        this.view = view;
        this.ratingBar = ratingBar;
    }

    public TaggedCallback(ArrayList list, ArrayList language,
                          List collections, ResultCallback callback) {
        this.kind = 0;
        this.target = list;
        this.container = language;
        this.view = collections;
        this.ratingBar = callback;
    }

    @Override public void onResult(boolean success, Object[] args) {
        switch (kind) {
            default: {
                Theme5ProductDetailActivity activity = (Theme5ProductDetailActivity) target;
                LinearLayout container = (LinearLayout) this.container;
                BelritoTextView view = (BelritoTextView) this.view;
                MaterialRatingBar ratingBar = (MaterialRatingBar) this.ratingBar;
                Objects.requireNonNull(activity);
                // On failure kind 1 does nothing: stockHelper keeps its old value, no task is
                // queued and no callback is called.
                if (success) {
                    activity.stockHelper = (FloatLongPair) args[0];
                    activity.runOnUiThread(new DispatchTask(activity, container, view, ratingBar));
                }
                return;
            }
            case 0: {
                ArrayList list = (ArrayList) target;
                ArrayList language = (ArrayList) this.container;
                List collections = (List) this.view;
                ResultCallback callback = (ResultCallback) this.ratingBar;
                if (success) {
                    System.currentTimeMillis();
                    TranslationApi.applyCollectionNames(language,
                            TranslationApi.applyTranslations((JSONObject) args[0], list));
                    // Copies titles from language items to collections items with the same id,
                    // comparing every pair; for example a language item with id 7 titled Hats
                    // renames a collections item with id 7 from Caps to Hats, and if two language
                    // items share an id the later one wins.
                    for (Object obj : language) {
                        CachedItem2 item = (CachedItem2) obj;
                        for (Object value : collections) {
                            CachedItem2 item2 = (CachedItem2) value;
                            if (item.getId().equals(item2.getId())) {
                                item2.setTitle(item.getTitle());
                            }
                        }
                    }
                    System.currentTimeMillis();
                    callback.onResult(true, collections);
                } else {
                    // Failure is forwarded as false with no payload, unlike the success path.
                    callback.onResult(false);
                }
                return;
            }
        }
    }
}
