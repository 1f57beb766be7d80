/*
 * Takes a word-translation reply and writes the translated titles and descriptions back onto a
 * list of blogs, then reports that list to the wrapped callback. Items carry their blog's list
 * index in priority, which TranslationUtil.translateBlogs sets.
 */
package app.callbacks;

import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import app.bootstrap.ResultCallback;
import app.data.Blog;
import app.request.ItemInfo;

public class BlogTranslateCallback implements ResultCallback {

    public final ArrayList items;
    public final List targets;
    public final ResultCallback callback;

    public BlogTranslateCallback(ArrayList items, List targets, ResultCallback callback) {
        this.items = items;
        this.targets = targets;
        this.callback = callback;
    }

    @Override
    public void onResult(boolean success, @Nullable Object... args) {
        if (success) {
            JSONObject result = (JSONObject) args[0];
            ArrayList<ItemInfo> big = TranslationApi.applyWordTranslations(result, items);
            List blogs = targets;
            // Only entries tagged "blog" are applied. The value of priority picks the blog to
            // change; for example, an entry with priority 1 and title "keyDesc" sets the
            // description of the second blog. Any other title is ignored.
            for (ItemInfo item : big) {
                if (!item.subtitle.equals("blog")) {
                    continue;
                }
                if (item.title.equals("keyName")) {
                    String s2 = item.label;
                    Blog blog = ((List<Blog>) blogs).get(item.priority);
                    blog.setTitle(s2);
                } else if (item.title.equals("keyDesc")) {
                    String s2 = item.label;
                    Blog blog = ((List<Blog>) blogs).get(item.priority);
                    blog.setDescription(s2);
                }
            }
            callback.onResult(true, blogs);
        } else {
            // On failure the untouched blogs are still reported with success set to true.
            callback.onResult(true, targets);
        }
    }
}
