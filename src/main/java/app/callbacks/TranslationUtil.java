/*
 * Starts translation requests for blogs, categories, products and a single page. Each method turns
 * the visible text into ItemInfo entries tagged with a subtitle and a "keyName", "keyDesc" or
 * similar title, sends them to the chosen service, and hands a matching callback class the job of
 * writing the results back. AppConfig decides the service: Langshop is used only for categories,
 * Weglot for everything else, and when neither applies the callback receives false with an empty
 * array.
 */
package app.callbacks;

import android.text.TextUtils;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import io.swagger.client.model.CategoryDto;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.bootstrap.ResultCallback;
import app.data.AppConfig;
import app.data.Blog;
import app.data.CachedItem;
import app.data.CachedItem2;
import app.data.Product;
import app.request.ItemInfo;

/** Requests translations for blogs, categories, products and pages. */
public class TranslationUtil {

    /**
     * Each non-empty title and description becomes one entry whose priority is the blog's index,
     * which BlogTranslateCallback uses to find the blog again. For example, a blog at index 2 with
     * both fields gives two entries with priority 2.
     */
    public static void translateBlogs(List<Blog> blogs, ResultCallback callback) {
        if (AppConfig.isLangshopEnabled()) {
            callback.onResult(false, new Object[0]);
            return;
        }
        if (!AppConfig.isWeglotEnabled()) {
            callback.onResult(false, new Object[0]);
            return;
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < blogs.size(); i++) {
            Blog blog = blogs.get(i);
            ArrayList<ItemInfo> blogItems = new ArrayList<>();
            if (!TextUtils.isEmpty(blog.getTitle())) {
                ItemInfo item = new ItemInfo();
                item.priority = i;
                item.title = "keyName";
                item.subtitle = "blog";
                item.summary = blog.getTitle();
                blogItems.add(item);
            }
            if (!TextUtils.isEmpty(blog.getDescription())) {
                ItemInfo item = new ItemInfo();
                item.priority = i;
                item.title = "keyDesc";
                item.subtitle = "blog";
                item.summary = blog.getDescription();
                blogItems.add(item);
            }
            // Blogs with neither field add nothing, yet their index stays reserved, so later blogs
            // keep their correct priority.
            items.addAll(blogItems);
        }
        String translateUrl = TranslationApi.translateUrl();
        TranslationApi.requestWordTranslations(translateUrl, items,
                new BlogTranslateCallback(items, blogs, callback));
    }

    public static void translateCategories(List<CachedItem2> categories, ResultCallback callback) {
        if (AppConfig.isLangshopEnabled()) {
            System.currentTimeMillis();
            List<CategoryDto> collections2 = BelritoApplication.instance.categories;
            // Categories can be translated through Langshop only when the application already
            // holds a non-empty CategoryDto list.
            if (collections2 != null && collections2.size() > 0) {
                ArrayList<CachedItem2> target = new ArrayList<>();
                for (CachedItem2 categoryRealm : categories) {
                    Iterator<CategoryDto> it2 = BelritoApplication.instance.categories.iterator();
                    while (true) {
                        if (!it2.hasNext()) {
                            break;
                        }
                        CategoryDto cat = it2.next();
                        // A category is kept only if some CategoryDto with a non-empty id has the
                        // same normalized handle. The break adds each category at most once; for
                        // example, three categories with one unmatched handle send two entries.
                        if (cat.getId() == null
                                || TextUtils.isEmpty(cat.getId().toString())
                                || !AppUtils.normalizeHandle(cat.getHandle())
                                        .equals(AppUtils.normalizeHandle(categoryRealm.getHandle()))) {
                            continue;
                        }
                        target.add(categoryRealm);
                        break;
                    }
                }
                ArrayList<ItemInfo> items1 = TranslationApi.collectionItems(target);
                String fullUrl = "https://api.langshop.app/translate";
                // TaggedCallback receives both the matched subset and the full category list.
                TranslationApi.requestTranslations(fullUrl, items1,
                        new TaggedCallback(items1, target, categories, callback));
            } else {
                // When no CategoryDto list is loaded, false is reported without any request.
                callback.onResult(false, new Object[0]);
            }
        } else if (AppConfig.isWeglotEnabled()) {
            // The Weglot path sends every category and skips handle matching.
            ArrayList<ItemInfo> items = TranslationApi.collectionItems(categories);
            String translateUrl = TranslationApi.translateUrl();
            TranslationApi.requestWordTranslations(translateUrl, items,
                    new ListTranslateCallback(items, categories, callback));
        } else {
            callback.onResult(false, new Object[0]);
        }
    }

    public static void translateProducts(List<Product> products, ResultCallback callback) {
        if (AppConfig.isLangshopEnabled()) {
            callback.onResult(false, new Object[0]);
            return;
        }
        if (!AppConfig.isWeglotEnabled()) {
            callback.onResult(false, new Object[0]);
            return;
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        // Each product's index i is passed along, so its entries can be mapped back to the list
        // position.
        for (int i = 0; i < products.size(); i++) {
            items.addAll(TranslationApi.productItems(products.get(i), i));
        }
        String translateUrl = TranslationApi.translateUrl();
        // The reply is handled on the main thread through MainThreadTranslateCallback.
        TranslationApi.requestWordTranslations(translateUrl, items,
                new MainThreadTranslateCallback(items, products, callback));
    }

    /**
     * When Langshop is on or Weglot is off, the callback must be a TranslateCallback, or the cast
     * throws ClassCastException.
     */
    public static void translatePage(CachedItem page, ResultCallback callback) {
        if (AppConfig.isLangshopEnabled()) {
            ((TranslateCallback) callback).onResult(false, new Object[0]);
            return;
        }
        if (!AppConfig.isWeglotEnabled()) {
            ((TranslateCallback) callback).onResult(false, new Object[0]);
            return;
        }
        ArrayList<ItemInfo> items = new ArrayList<>();
        // Priority stays 0 because there is a single page. An empty title and description send an
        // empty request.
        if (!TextUtils.isEmpty(page.getTitle())) {
            ItemInfo item = new ItemInfo();
            item.priority = 0;
            item.title = "keyName";
            item.subtitle = "page";
            item.summary = page.getTitle();
            items.add(item);
        }
        if (!TextUtils.isEmpty(page.getDescription())) {
            ItemInfo item = new ItemInfo();
            item.priority = 0;
            item.title = "keyDesc";
            item.subtitle = "page";
            item.summary = page.getDescription();
            items.add(item);
        }
        String translateUrl = TranslationApi.translateUrl();
        TranslationApi.requestWordTranslations(translateUrl, items,
                new PageTranslateCallback(items, page, callback));
    }
}
