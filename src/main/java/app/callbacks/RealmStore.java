/*
 * Reads and writes the app's Realm data through static helpers: field lookups that return the
 * first matching row, saves that wrap one or many objects in a beginTransaction and h() span,
 * paged menu queries, and a full reset. Most methods without a Realm parameter call Realm.b0() for
 * one, while the rest run on the Realm the caller passes. The paged queries cut 20-row pages with
 * getPageOffset and getPageEnd and return null for a page past the end. The async loaders can
 * translate data through TranslationApi or TranslationUtil and hand results to runnables posted on
 * the main looper. resetUserData copies the rows to keep, clears every table, then writes the kept
 * rows back.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.actions.TaskRunnable;
import app.bootstrap.ListActionRunnable;
import app.bootstrap.ResultCallback;
import app.checkout.callbacks.MultiTaskRunnable;
import app.checkout.callbacks.RealmQueryHelper;
import app.data.AlertInfo;
import app.data.AppConfig;
import app.data.AppSettings;
import app.data.BasketItem;
import app.data.Blog;
import app.data.CachedItem;
import app.data.CachedItem2;
import app.data.CategoryRelation;
import app.data.Collection3;
import app.data.ConfigRecord;
import app.data.ContactPanel;
import app.data.Product;
import app.data.SettingsRecord;
import app.data.ShippingAddress;
import app.data.ShopMeta;
import app.data.MenuItem;
import app.data.Page;
import app.data.Message;
import app.data.ShowcaseItem;
import app.request.ItemInfo;

import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmObjectSchema;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.internal.TableQuery;
import io.realm.internal.objectstore.OsKeyPathMapping;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Holds no fields and every method is static, so no state is shared between calls except what
 * lives in Realm, the application instance and its preferences.
 */
public class RealmStore {
    /**
     * Takes the first Product row whose id field equals the given id; callers such as
     * saveProductsPreservingFields treat a null result as not yet stored.
     */
    public static Product findProductById(Realm realmHelper, String id) {
        realmHelper.d();
        RealmQuery<Product> realmQuery = new RealmQuery<>(realmHelper, Product.class);
        // The "" + id concatenation turns a null id into the text "null", so a null argument
        // searches for that literal string instead of throwing.
        realmQuery.b("id", "" + id);
        return (Product) realmQuery.d();
    }

    /**
     * Scans every stored product and each of its variants in Java, comparing each variant's
     * getValue() with id, so no query filter narrows the rows and the cost grows with products
     * times variants. When id is null or empty the isEmpty check skips every comparison and null
     * is returned.
     */
    public static Product findProductByVariantValue(String id) {
        Product product = null;
        Realm realm = Realm.b0();
        realm.d();
        RealmQuery query = new RealmQuery(realm, Product.class);
        Iterator itr = query.c().iterator();
        while (itr.hasNext()) {
            Product p = (Product) itr.next();

            RealmList<Collection3> cs = (RealmList<Collection3>) p.getVariants();
            for (Collection3 c : cs) {
                if (!TextUtils.isEmpty(id)) {
                    if (id.equals(c.getValue())) {
                        product = p;
                        break;
                    }
                }
            }
        }

        return product;
    }

    /**
     * Two-step lookup: first the variant by shopifyVariantUniqueId, then the product through that
     * variant's getProductId(), each step on its own Realm.b0() result.
     */
    public static Product findProductByVariantUniqueId(String id) {

        // findVariantByUniqueId returns null for an unknown id, and null is then returned.
        Collection3 v = findVariantByUniqueId(
                Realm.b0(),
                id
        );
        if (v == null) {
            return null;
        }

        // If the variant's product id has no stored product, findProductById's result is passed
        // straight back.
        Product product = findProductById(
                Realm.b0(),
                v.getProductId()
        );

        return product;
    }

    /**
     * Returns categories with hideFromSearch false whose categoryID matches the listed ids. The
     * equality tests sit between query.c.a() and query.c.b(), and the calls inside the loop
     * separate one test from the next.
     */
    public static RealmResults<CachedItem2> findVisibleCategoriesByIds(Realm realmHelper, RealmList<String> ids) {
        realmHelper.d();
        RealmQuery<CachedItem2> query = new RealmQuery<>(realmHelper, CachedItem2.class);
        query.a("hideFromSearch", Boolean.FALSE);

        realmHelper.d();
        realmHelper.d();
        query.c.a();
        // i counts the tests already added, so the separator calls run before every id except the
        // first: for ids [A, B, C] they run twice, once between A and B and once between B and C.
        int i = 0;
        for (String id : ids) {
            if (i != 0) {
                query.b.d();
                query.c.j();
            }
            query.b("categoryID", id);
            i++;
        }

        // With an empty ids list no equality test is added, so the group is opened and closed with
        // nothing inside it.
        query.b.d();
        query.c.b();
        return (RealmResults) query.c();
    }

    /**
     * Takes the first SettingsRecord row without any filter, so the result only has a clear
     * meaning while the table holds one record, as saveSettingsRecord writes it.
     */
    public static SettingsRecord findFirstSettingsRecord(Realm realmHelper) {
        realmHelper.d();
        RealmQuery<SettingsRecord> query = new RealmQuery(realmHelper, SettingsRecord.class);
        return (SettingsRecord) query.d();
    }

    /**
     * The query runs on ShowcaseItem rows: query.e("type") is applied first, then the rows are
     * sorted by sequence in ascending order.
     */
    public static RealmResults<ShowcaseItem> findAllMessagesSortedBySequence(Realm realmHelper2) {
        realmHelper2.d();
        RealmQuery<ShowcaseItem> query = new RealmQuery<>(realmHelper2, ShowcaseItem.class);
        query.e("type");
        realmHelper2.d();
        query.h("sequence", Sort.ASCENDING);
        return (RealmResults) query.c();
    }

    public static ConfigRecord findFirstConfigRecord(Realm realmHelper) {
        realmHelper.d();
        RealmQuery<ConfigRecord> query = new RealmQuery(realmHelper, ConfigRecord.class);
        return (ConfigRecord) query.d();
    }

    /**
     * Passes the same Realm twice to RealmQueryHelper.queryFirst and matches
     * shopifyVariantUniqueId; findVariant further down runs the same query.
     */
    public static Collection3 findVariantByUniqueId(Realm realm, String variantId) {
        return (Collection3) RealmQueryHelper.queryFirst(realm,
                realm, Collection3.class,
                "shopifyVariantUniqueId", variantId);
    }

    /**
     * Retrieves the welcome message from the database.
     */
    public static Message getWelcomeMessage() {
        // Each call gets its Realm from Realm.b0() and asks for the Message row whose type is
        // WELCOME, so no Realm has to be supplied.
        Realm realm = Realm.b0();
        return (Message) RealmQueryHelper.queryFirst(realm,
                realm, Message.class,
                "type", "WELCOME");
    }

    /**
     * Writes flag onto the first AppSettings row. The row is looked up after beginTransaction, so
     * the setter runs while the transaction is open. If query.d() yields null, setFlag throws a
     * NullPointerException, which the catch only prints.
     */
    public static void setSettingsFlag(Boolean flag) {
        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.d();
            RealmQuery<AppSettings> query = new RealmQuery(realm, AppSettings.class);
            ((AppSettings) query.d()).setFlag(flag);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same transaction pattern as setSettingsFlag, writing the text through setStringValue on the
     * first AppSettings row.
     */
    public static void setSettingsString(String value) {
        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.d();
            RealmQuery<AppSettings> query = new RealmQuery(realm, AppSettings.class);
            ((AppSettings) query.d()).setStringValue(value);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Same pattern again, writing through setValue; the three setters differ only in which
     * AppSettings field they change.
     */
    public static void setSettingsValue(String value) {
        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.d();
            RealmQuery<AppSettings> query = new RealmQuery(realm, AppSettings.class);
            AppSettings appSettings = (AppSettings) query.d();
            appSettings.setValue(value);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Delivers items to callback on the main looper. When TranslationApi.isEnabled() is true the
     * list first goes through TranslationUtil.translateBlogs, and the translation's status and
     * values reach a CallbackRunnable tagged 2 along with the original list. Without translation,
     * a ListActionRunnable tagged 2 gets only the list.
     */
    public static void fetchItemsAsync(final List items, final ResultCallback callback) {
        try {
            final boolean isEnabled = TranslationApi.isEnabled();
            if (isEnabled) {
                // An empty list skips translation and calls back at once with status true, on the
                // caller's own thread rather than through the main looper like the other paths.
                if (items.isEmpty()) {
                    callback.onResult(true, items);
                    return;
                }
                TranslationUtil.translateBlogs(items, new ResultCallback() {
                    @Override
                    public void onResult(final boolean status, @Nullable final Object... result) {
                        // Posting to a Handler bound to the main looper makes callback run on the
                        // main thread, whichever thread the translation reports on.
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Submit Runnable
                        handler.post(new CallbackRunnable(status, result, callback, items, 2));

                    }
                });
            }
            else {
                Handler handler = new Handler(Looper.getMainLooper());
                // Submit Runnable
                handler.post(new ListActionRunnable(items, callback, 2));
            }
        } catch (Exception e) {
            // Any exception, including one thrown by TranslationApi.isEnabled(), reports false
            // synchronously and then prints the trace.
            callback.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Same flow as fetchItemsAsync, except that it uses TranslationUtil.translateCategories and
     * passes tag 1 to both runnables.
     */
    public static void fetchItemsAsyncSecondary(final List items, final ResultCallback callback) {
        try {
            final boolean isEnabled = TranslationApi.isEnabled();
            if (isEnabled) {
                if (items.isEmpty()) {
                    callback.onResult(true, items);
                    return;
                }
                TranslationUtil.translateCategories(items, new ResultCallback() {
                    @Override
                    public void onResult(final boolean status, @Nullable final Object... result) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Submit Runnable
                        handler.post(new CallbackRunnable(status, result, callback, items, 1));
                    }
                });
            }
            else {
                Handler handler = new Handler(Looper.getMainLooper());
                // Submit Runnable
                handler.post(new ListActionRunnable(items, callback, 1));
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * For each id, marks every CategoryRelation whose shopifyReferenceUniqueId equals it as linked
     * and copies the matching category's name and image url onto it. All changes fall inside the
     * one transaction begun on mRealm and ended by the final h(), while the relations are queried
     * through a separate Realm.b0() for each id.
     */
    public static void updateProductCategoryLinks(ArrayList<String> productIds) {
        Realm mRealm = Realm.b0();

        if (mRealm.K()) mRealm.h();
        mRealm.beginTransaction();

        for (String shopifyReferenceUniqueId : productIds) {

            // The category is found by its categoryID, using the same id value that the relations
            // hold in shopifyReferenceUniqueId.
            CachedItem2 cachedItem2 = RealmStore.findCategoryById(mRealm, shopifyReferenceUniqueId);

            Realm categoryRelationRealm = Realm.b0();
            categoryRelationRealm.d();
            RealmQuery<CategoryRelation> categoryRelationQ = new RealmQuery<>(categoryRelationRealm, CategoryRelation.class);
            categoryRelationQ.b("shopifyReferenceUniqueId", shopifyReferenceUniqueId);
            RealmResults<CategoryRelation> categoryRelation = categoryRelationQ.c();

            for (CategoryRelation cr : categoryRelation) {
                // setLinked runs before the null check, so relations are marked linked even when
                // no category with that id is stored; only their name and image stay as they were.
                cr.setLinked(Boolean.TRUE);

                if (cachedItem2 == null) {
                    continue;
                }

                cr.setName(cachedItem2.getName());

                // A category with no image leaves the relation's existing imageUrl untouched
                // instead of clearing it.
                if (cachedItem2.getImage() != null) {
                    cr.setImageUrl(cachedItem2.getImage().getUrl());
                }
            }
        }

        mRealm.h();
    }

    /**
     * Passes every Blog to Y() within a single beginTransaction and h() span; any exception is
     * only printed.
     */
    public static void saveAllEntries(List<Blog> items) {
        try {
            Realm menuItemRealm = Realm.b0();
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();

            for (Blog cachedItem2 : items) {
                menuItemRealm.Y(cachedItem2);
            }

            menuItemRealm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-transaction loop as saveAllEntries, for CachedItem2 rows.
     */
    public static void saveCategories(List<CachedItem2> items) {
        try {
            Realm menuItemRealm = Realm.b0();
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();

            for (CachedItem2 cachedItem2 : items) {
                menuItemRealm.Y(cachedItem2);
            }

            menuItemRealm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the same object it was given once h() finishes, and null if any step throws, so null
     * is the only sign of failure.
     */
    public static ContactPanel saveContactPanel(ContactPanel item) {
        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.Y(item);
            realm.h();
            return item;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves list of products to the database, keeping the favourite state
     * of already stored copies.
     *
     * @param items The items to be saved.
     */
    public static void saveProductsPreservingFields(List<Product> items) {
        // Inside the one transaction, each incoming product is matched by id against the stored
        // copy before Y() is called on it.
        try {
            Realm menuItemRealm = Realm.b0();
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();

            for (Product menuItem : items) {
                Product preserve = RealmStore.findProductById(menuItemRealm, menuItem.getId());
                // restoreFavourite copies the stored favourite flag and favourite sequence onto
                // the incoming object; without this step the incoming object's own favourite
                // values would be written. A product that is not yet stored keeps the values it
                // arrived with.
                if (preserve != null) {
                    menuItem.restoreFavourite(preserve.isFavourite(), preserve.getFavoriteSequence());
                }
                menuItemRealm.Y(menuItem);
            }

            menuItemRealm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes MenuItem rows one by one inside one transaction; no Message rows are involved.
     */
    public static void saveMessages(List<MenuItem> items) {
        try {
            Realm menuItemRealm = Realm.b0();
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();

            for (MenuItem message : items) {
                menuItemRealm.Y(message);
            }

            menuItemRealm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Single-object form of the same transaction pattern, for one CachedItem.
     */
    public static void saveCachedItem(CachedItem item) {
        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.Y(item);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves a given product to the database while preserving the favourite
     * state of the stored copy.
     * @param product The product to be saved.
     */
    public static void saveProductPreservingState(Product product) {
        try {
            Realm realm = Realm.b0();

            // Unlike saveProductsPreservingFields, the stored copy is read before the transaction
            // begins, and two separate K() checks follow: the first calls b() and the second h().
            Product preserve = RealmStore.findProductById(realm, product.getId());
            if (preserve != null) {
                product.restoreFavourite(preserve.isFavourite(),
                        preserve.getFavoriteSequence());
            }

            if (realm.K()) realm.b();
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.Y(product);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same single-transaction loop, for ShowcaseItem rows.
     */
    public static void saveSequenceItems(List<ShowcaseItem> items) {
        try {
            Realm menuItemRealm = Realm.b0();
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();

            for (ShowcaseItem sequenceItem : items) {
                menuItemRealm.Y(sequenceItem);
            }

            menuItemRealm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the contents of {@code pages} to the database.
     *
     * @param pages The pages to save.
     */
    public static void savePages(RealmList<AppConfig> pages) {

        // A null list returns before Realm.b0() is called; an exception after that point is
        // swallowed without any output.
        if (pages == null) return;

        try {
            Realm realm = Realm.b0();
            if (realm.K()) realm.h();
            realm.beginTransaction();

            for (AppConfig page : pages) {
                realm.Y(page);
            }

            realm.h();
        } catch(Exception e) {

        }
    }

    /**
     * Routes the list through TranslationUtil.translateProducts. The translated path tags its
     * CallbackRunnable 0, while the untranslated path tags its ListActionRunnable 3; an empty list
     * with translation enabled calls back synchronously with true.
     */
    public static void fetchCategoriesAsync(final List categories, final ResultCallback callback) {
        try {
            final boolean isEnabled = TranslationApi.isEnabled();
            if (isEnabled) {
                if (categories.isEmpty()) {
                    callback.onResult(true, categories);
                    return;
                }
                TranslationUtil.translateProducts(categories, new ResultCallback() {
                    @Override
                    public void onResult(final boolean status, @Nullable final Object... result) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Submit Runnable
                        handler.post(new CallbackRunnable(status, result, callback, categories, 0));

                    }
                });
            }
            else {
                Handler handler = new Handler(Looper.getMainLooper());
                // Submit Runnable
                handler.post(new ListActionRunnable(categories, callback, 3));
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Runs on the caller's Realm instead of Realm.b0(). Returns the object it was given on success
     * and null when any step throws.
     */
    public static ShippingAddress saveShippingAddress(Realm realmHelper, ShippingAddress product) {
        try {
            if (realmHelper.K()) realmHelper.h();
            realmHelper.beginTransaction();
            realmHelper.Y(product);
            realmHelper.h();
            return product;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Start index of a zero-based page of 20 rows, or null when the page would start beyond size.
     * For pageNumber 2 and size 45 the offset is 40; with size 40 it is still 40, which gives an
     * empty page; with size 30 it is null.
     */
    public static Integer getPageOffset(int pageNumber, int size) {
        int PAGE_SIZE = 20;
        int offset = pageNumber * PAGE_SIZE;

        // The page would start past the end of the results, so there
        // is no page to show.
        if (size < offset) {
            return null;
        }

        return offset;
    }

    /**
     * Delivers product to callback on the main looper. The Weglot translation is used only when
     * translation is enabled and Weglot is the selected provider. Every outcome of the translated
     * path reaches resultCallback, which posts a TaskRunnable carrying the status, the result and
     * the original product.
     */
    public static void loadProductAsync(final Product product, final ResultCallback callback) {
        try {
            final boolean isEnabled = TranslationApi.isEnabled();
            if (isEnabled) {
                final ResultCallback resultCallback = new ResultCallback() {
                    @Override
                    public void onResult(final boolean status, @Nullable final Object... result) {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Submit Runnable
                        handler.post(new TaskRunnable(status, result, callback, product));
                    }
                };

                // With Langshop enabled, or with neither provider enabled, the wrapper is called
                // at once with status false and no result, so a TaskRunnable is still posted.
                if (AppConfig.isLangshopEnabled()) {
                    resultCallback.onResult(false);
                }
                else if (AppConfig.isWeglotEnabled()){
                    // The product's items are gathered with argument 0 and sent to the translate
                    // url, and ProductTranslateCallback is given the same item list, the product
                    // and the wrapper.
                    final ArrayList<ItemInfo> itemInfoArrayList = TranslationApi.productItems(product, 0);
                    final String url = TranslationApi.translateUrl();
                    TranslationApi.requestWordTranslations(url, itemInfoArrayList,
                            new ProductTranslateCallback(itemInfoArrayList, product, resultCallback));
                }
                else {
                    resultCallback.onResult(false);
                }
            }
            else {
                // Without translation, a MultiTaskRunnable gets the product and the callback
                // directly.
                Handler handler = new Handler(Looper.getMainLooper());
                // Submit Runnable
                handler.post(new MultiTaskRunnable(product, callback));
            }
        } catch (Exception e) {
            callback.onResult(false);
            e.printStackTrace();
        }
    }

    /**
     * Exclusive end index of the same 20-row page, capped at size: page 2 with size 45 gives 45
     * instead of 60, and with size 100 it gives 60. Used with getPageOffset as the subList bounds.
     */
    public static Integer getPageEnd(int pageNumber, int size) {
        int PAGE_SIZE = 20;
        int end = pageNumber * PAGE_SIZE + PAGE_SIZE;

        if (end <= size) {
            return end;
        }

        return size;
    }

    // Adds the product to or removes it from the user favourites
    @SuppressLint("MutatingSharedPrefs")
    public static Product setProductFavourite(Realm realm, Product pr, boolean isFavourite) {
        Product po = null;
        try {
            Set<String> favList = BelritoApplication.instance.preferences.getStringSet("favoriteteList", null);
            // The preference set is copied into a new HashSet before editing, so the set returned
            // by getStringSet is never modified and putStringSet receives a different object. A
            // missing set starts out empty.
            favList = favList == null ? new HashSet<String>() : new HashSet<>(favList);

            // Adding checks contains first, while removing runs without a check; removing an id
            // that is absent leaves the set unchanged.
            if(isFavourite && !favList.contains(pr.getId()))
                favList.add(pr.getId());
            else if(!isFavourite)
                favList.remove(pr.getId());

            // commit writes the preference synchronously, before the Realm transaction starts. If
            // the transaction then throws, the preference change stays in place and the method
            // returns null.
            BelritoApplication.instance.preferences.edit().putStringSet("favoriteteList",favList).commit();

            if (realm.K()) realm.h();
            realm.beginTransaction();
            pr.setFavourite(isFavourite);
            realm.Y(pr);
            realm.h();
            po = pr;
        } catch (Exception e) {

        }
        return po;
    }

    /**
     * Wipes every Realm table and selected preference keys. Rows to keep are first copied into new
     * unmanaged objects, and those copies are written back after the wipe when
     * savePermanentUserData is true. saveGeneralData separately decides whether the install-wide
     * preference keys, the currency code and the caches survive.
     */
    public static void resetUserData(Realm realmHelper,
                                     Context context, boolean savePermanentUserData, boolean saveGeneralData) {
        try {
            // addressCopy starts as a fresh object and is filled only when an address is stored;
            // its id later decides whether it is written back.
            ShippingAddress addressCopy = new ShippingAddress();
            realmHelper.d();
            RealmQuery<AlertInfo> alertQuery = new RealmQuery<>(realmHelper, AlertInfo.class);
            RealmResults<AlertInfo> alertsFromRealm = alertQuery.c();
            // Alerts are copied like the basket rows below, as the query's rows go with the wipe.
            ArrayList<AlertInfo> listenList = new ArrayList<>();
            for (AlertInfo alert : alertsFromRealm) {
                AlertInfo copy = new AlertInfo();
                copy.id = alert.id;
                copy.createDate = alert.createDate;
                copy.message = alert.message;
                copy.type = alert.type;
                copy.read = alert.read;
                listenList.add(copy);
            }
            // Basket rows are read through a separate Realm.b0() result, and only itemId, id and
            // quantity are copied, so any other BasketItem field does not survive the reset.
            Realm basketRealm = Realm.b0();
            basketRealm.d();
            RealmQuery<BasketItem> basketQuery = new RealmQuery<>(basketRealm, BasketItem.class);
            RealmResults<BasketItem> basketItemsFromRealm = basketQuery.c();
            ArrayList<BasketItem> basketItems = new ArrayList<>();
            if (basketItemsFromRealm.size() > 0) {
                Iterator itr = basketItemsFromRealm.iterator();
                while (itr.hasNext()) {
                    BasketItem basketItem = (BasketItem) itr.next();
                    BasketItem temp_basketItem = new BasketItem();
                    temp_basketItem.itemId = basketItem.getItemId();
                    temp_basketItem.id = basketItem.getId();
                    temp_basketItem.quantity = basketItem.getQuantity();
                    basketItems.add(temp_basketItem);
                }
            }
            // Alerts and basket rows are copied whatever the flags say, but the address and the
            // favourites are collected only when savePermanentUserData is true, since only then is
            // anything restored.
            if (savePermanentUserData) {
                ShippingAddress storedAddress = findFirstShippingAddress(realmHelper);
                if (storedAddress != null) {
                    addressCopy.id = storedAddress.getId();
                    addressCopy.firstName = storedAddress.getFirstName();
                    addressCopy.lastName = storedAddress.getLastName();
                    addressCopy.addressLine = storedAddress.getAddressLine();
                    addressCopy.city = storedAddress.getCity();
                    addressCopy.phone = storedAddress.getPhone();
                    addressCopy.country = storedAddress.getCountry();
                }
                // Favourite products are not written back into Realm. Instead each product id is
                // mapped to its favourite sequence in the application's favoriteSequences, a
                // LinkedHashMap created on first use, so new keys are added in the ascending
                // favoriteSequnce order of getFavouriteProducts.
                RealmResults<Product> realmResults = RealmStore.getFavouriteProducts(realmHelper);
                if(realmResults.size() > 0) {
                    Iterator itr = realmResults.iterator();
                    while (itr.hasNext()) {
                        Product product = (Product) itr.next();
                        BelritoApplication application = BelritoApplication.instance;
                        String productId = product.getId();
                        int favoriteSequence = product.getFavoriteSequence();
                        if (application.favoriteSequences == null) {
                            application.favoriteSequences = new LinkedHashMap<>();
                        }
                        application.favoriteSequences.put(productId, favoriteSequence);
                    }
                }
            }
            // Clearing the tables and restoring the kept rows share one transaction, which the h()
            // after the restores ends.
            if (realmHelper.K()) realmHelper.h();
            realmHelper.beginTransaction();
            realmHelper.d();
            // Clear every table of the schema.
            for (RealmObjectSchema objectSchema : realmHelper.q.e()) {
                realmHelper.q.i(objectSchema.g()).e();
            }
            if (savePermanentUserData) {
                if (!basketItems.isEmpty()) {
                    for (BasketItem basketItem : basketItems) {
                        realmHelper.Y(basketItem);
                    }
                }
                // The address is written back only when its copied id is 1, which is the id
                // upsertSettingsRecord gives a new record; an address stored under any other id is
                // dropped.
                if(1 == addressCopy.id) {
                    realmHelper.Y(addressCopy);
                }
                if(listenList.size() > 0) {
                    Iterator itr = listenList.iterator();
                    while (itr.hasNext()) {
                        realmHelper.Y((AlertInfo) itr.next());
                    }
                }
            }
            realmHelper.h();

            // Removals on the default SharedPreferences editor are written only by apply at the
            // end, while languageCode and the two multi-currency keys are removed through
            // BelritoApplication.instance.preferences with immediate commits.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();

            // Without permanent data the session ends: the token, email, push, basket and
            // favourites keys are removed, and the application's cached user data, login state,
            // session and profile are reset.
            if (!savePermanentUserData) {
                editor.remove("loginToken");
                editor.remove("shopifyToken");
                editor.remove("email");
                editor.remove("subscribedToPush");
                editor.remove("basketItems");
                BelritoApplication.instance.clearUserCache();
                editor.remove("favoriteteList");
                BelritoApplication.instance.setLoggedIn(Boolean.FALSE);
                BelritoApplication.instance.userSession = null;
                BelritoApplication.instance.userProfile = null;
            }
            // Without general data, the first-entry state and the cached json payloads are reset;
            // isFirstEnterSuccess is written as false instead of being removed.
            if (!saveGeneralData) {
                editor.remove("regId");
                editor.putBoolean("isFirstEnterSuccess", false);
                editor.remove("initialDataJson");
                editor.remove("reviewSortJson");
                editor.remove("pageJson");
                editor.remove("blogJson");
                editor.remove("showcaseJson");
                editor.remove("discountCode");
                editor.remove("currencyCode");
                editor.remove("countryCurrency");
                BelritoApplication.instance.preferences.edit().remove("languageCode")
                        .commit();

                BelritoApplication.instance.preferences.edit()
                        .remove("shopneyMCSelectedCurrencyCode").commit();

                BelritoApplication.instance.preferences.edit()
                        .remove("shopneyMCChanged").commit();

                // The in-memory currency code is cleared along with the removed preference keys,
                // and AppUtils.resetCaches() comes after it.
                AppConfig.setCurrencyCode(null);

                AppUtils.resetCaches();
            }
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Takes the record first and the Realm second, the reverse of saveShippingAddress. Returns the
     * record on success and null on failure.
     */
    public static SettingsRecord saveSettingsRecord(SettingsRecord product, Realm menuItemRealm) {
        try {
            if (menuItemRealm.K()) menuItemRealm.h();
            menuItemRealm.beginTransaction();
            menuItemRealm.Y(product);
            menuItemRealm.h();
            return product;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Retrieves the abandoned message from the database.
     */
    public static Message getAbandonedMessage() {
        Realm realm = Realm.b0();
        return (Message) RealmQueryHelper.queryFirst(realm,
                realm, Message.class,
                "type", "ABANDONED");
    }

    /**
     * Works on the first ShippingAddress row, setting its subscribe status and modified date. An
     * existing row is changed in place inside a transaction; otherwise a new object with id 1 is
     * built and handed to saveShippingAddress. Either way the returned object carries the new
     * values, because the save's return value is not checked.
     */
    public static ShippingAddress upsertSettingsRecord(Realm realmHelper,
                                                    String subscribeStatus, Date modifiedDate) {
        ShippingAddress subscribeRecord = findFirstShippingAddress(realmHelper);
        if(subscribeRecord != null) {
            if (realmHelper.K()) realmHelper.h();
            realmHelper.beginTransaction();
            subscribeRecord.setSubscribeStatus(subscribeStatus);
            subscribeRecord.setModifiedDate(modifiedDate);
            realmHelper.h();
        } else {
            subscribeRecord = new ShippingAddress();
            subscribeRecord.setId(1);
            subscribeRecord.setSubscribeStatus(subscribeStatus);
            subscribeRecord.setModifiedDate(modifiedDate);
            saveShippingAddress(realmHelper, subscribeRecord);
        }

        return subscribeRecord;
    }

    public static AppSettings getSettings(Realm realmHelper) { return findFirstAppSettings(realmHelper); }

    /**
     * getSettings and getAppConfig return this same first AppSettings row, which setSettingsFlag,
     * setSettingsString and setSettingsValue write to.
     */
    public static AppSettings findFirstAppSettings(Realm realmHelper) {
        realmHelper.d();
        RealmQuery<AppSettings> query = new RealmQuery(realmHelper, AppSettings.class);
        return (AppSettings) query.d();
    }

    /** The stored app settings under the name the screens use. */
    public static AppSettings getAppConfig(Realm realmHelper) {
        return findFirstAppSettings(realmHelper);
    }

    /** The stored theme config (one row). */
    public static ConfigRecord getThemeConfig(Realm realmHelper) {
        return findFirstConfigRecord(realmHelper);
    }

    /**
     * Returns the item ids of all basket rows, or null instead of an empty list when the basket is
     * empty, so callers must check for null.
     */
    public static ArrayList<String> getAllBasketIds(){

        Realm basketRealm = Realm.b0();
        basketRealm.d();
        RealmQuery<BasketItem> query = new RealmQuery<>(basketRealm, BasketItem.class);
        RealmResults<BasketItem> basketRealmResults = query.c();

        ArrayList<String> itemIds = new ArrayList<>();

        if (basketRealmResults.size() > 0) {
            Iterator itr = basketRealmResults.iterator();
            while (itr.hasNext()) {
                itemIds.add(((BasketItem) itr.next()).getItemId());
            }
            return itemIds;
        }
        else {
            return null;
        }
    }

    /**
     * Retrieves the visible categories in a sorted order.
     */
    public static RealmResults<CachedItem2> findVisibleCategoriesSortedByName(Realm realm) {
        // The hideFromSearch filter comes first and then the ascending sort on the name field, so
        // hidden categories never reach the sorted results.
        realm.d();
        RealmQuery<CachedItem2> query
                = new RealmQuery<>(realm, CachedItem2.class);
        query.a("hideFromSearch", Boolean.FALSE);
        realm.d();
        query.h("name", Sort.ASCENDING);
        return query.c();
    }

    /**
     * Retrieves the category with the given handle.
     */
    public static CachedItem2 findCategoryByHandle(Realm realm, String handle) {
        return (CachedItem2) RealmQueryHelper.queryFirst(
                realm, realm, CachedItem2.class,
                "handle", handle);
    }

    /**
     * Retrieves the category with the given ID.
     */
    public static CachedItem2 findCategoryById(Realm realm, String id) {
        // updateProductCategoryLinks calls this lookup with shopifyReferenceUniqueId values as the
        // categoryID to match.
        return (CachedItem2) RealmQueryHelper.queryFirst(
                realm, realm, CachedItem2.class,
                "categoryID", id);
    }

    /** The stored content page with the id, or null. */
    public static Page findPageById(String id) {
        Realm realm = Realm.b0();
        return (Page) RealmQueryHelper.queryFirst(realm, realm, Page.class, "id", id);
    }

    /** A stored blog article by its id; null when not stored. */
    public static Blog findBlogById(String id) {
        Realm realm = Realm.b0();
        return (Blog) RealmQueryHelper.queryFirst(realm, realm, Blog.class, "id", id);
    }

    /**
     * Retrieves a menu item by its ID.
     */
    public static CategoryRelation findMenuItemById(String id) {
        // The row comes from the CategoryRelation table and is matched on its id field, the same
        // type the paged menu queries return.
        Realm realm = Realm.b0();
        return (CategoryRelation) RealmQueryHelper.queryFirst(realm, realm, CategoryRelation.class
                , "id", id);
    }

    /**
     * Retrieves a page of the child menu items that have a title.
     */
    public static List<CategoryRelation> getPagedChildMenuItems(Realm realm,
                                                                String parentId, String menuId, int pageNum) {
        // Filters by parentId and menuId, applies q.e("title"), sorts by sequence in ascending
        // order, then cuts one 20-row page with getPageOffset and getPageEnd.
        realm.d();
        RealmQuery<CategoryRelation> q
                = new RealmQuery<>(realm, CategoryRelation.class);
        q.b("parentId", parentId);
        q.e("title");
        q.b("menuId", menuId);
        q.h("sequence", Sort.ASCENDING);
        RealmResults<CategoryRelation> items = q.c();

        // Both bounds are computed from the full result size: with 45 rows, page 2 gives
        // subList(40, 45), and page 3 gives null because its offset of 60 is greater than 45.
        Integer offset = RealmStore.getPageOffset(pageNum, items.size());
        Integer end = RealmStore.getPageEnd(pageNum, items.size());

        if (offset != null) {
            // The subList view is returned as it is; a page that starts exactly at the end, such
            // as page 2 of 40 rows, gives an empty list instead of null.
            return items.subList(offset, end);
        }

        return null;
    }

    /**
     * Retrieves the child menu items paged.
     *
     * Does not return hidden items.
     */
    public static List<CategoryRelation> getPagedVisibleChildMenuItems(Realm realm,
                                                                       String parentId,
                                                                       String menuId,
                                                                       int pageNum) {
        // Same filters and sort as getPagedChildMenuItems, without the title step.
        realm.d();
        RealmQuery<CategoryRelation> q
                = new RealmQuery<>(realm, CategoryRelation.class);
        q.b("parentId", parentId);
        q.b("menuId", menuId);
        q.h("sequence", Sort.ASCENDING);
        RealmResults<CategoryRelation> items = q.c();

        Integer offset = RealmStore.getPageOffset(pageNum, items.size());
        Integer end = RealmStore.getPageEnd(pageNum, items.size());

        // Hidden items are dropped after the page is cut, so a page of 20 with 3 hidden entries
        // returns 17, and hidden rows still count when deciding which rows fall on later pages.
        if (offset != null) {
            List<CategoryRelation> results = new ArrayList<>();
            List<CategoryRelation> current = items.subList(offset, end);
            for (CategoryRelation item : current) {
                if (!item.isHidden()) {
                    results.add(item);
                }
            }
            return results;
        }

        return null;
    }

    /**
     * Reads the token from the first ConfigRecord; if findFirstConfigRecord returns null, getToken
     * throws a NullPointerException.
     */
    public static String getStoredToken() {
        ConfigRecord configRecord = RealmStore.findFirstConfigRecord(Realm.b0());
        return configRecord.getToken();
    }

    /**
     * Products with isFavourite true, sorted ascending by the favoriteSequnce field; resetUserData
     * reads these to remember each favourite's sequence.
     */
    public static RealmResults<Product> getFavouriteProducts(Realm realmHelper) {
        realmHelper.d();
        RealmQuery<Product> query = new RealmQuery<>(realmHelper, Product.class);
        query.a("isFavourite", Boolean.TRUE);
        query.h("favoriteSequnce", Sort.ASCENDING);
        return (RealmResults) query.c();
    }

    /**
     * Same lookup as getStoredToken but reads getValue(), with the same null case.
     */
    public static String getStoredString() {
        ConfigRecord configRecord = RealmStore.findFirstConfigRecord(Realm.b0());
        return configRecord.getValue();
    }

    /**
     * Returns all AppConfig rows unfiltered, the same type that savePages writes.
     */
    public static RealmResults<AppConfig> getAllPages() {
        Realm realm = Realm.b0();
        realm.d();
        return new RealmQuery<>(realm, AppConfig.class).c();
    }

    /**
     * Same query as findVariantByUniqueId, run on the Realm the caller passes.
     */
    public static Collection3 findVariant(Realm realmHelper, String id) {
        return (Collection3) RealmQueryHelper.queryFirst(realmHelper,
                realmHelper, Collection3.class,
                "shopifyVariantUniqueId", id);
    }

    /**
     * A thrown exception is printed, and execution then falls through to the final return null.
     */
    public static MenuItem findMessageById(Realm menuItemRealm, String id) {

        try {
            menuItemRealm.d();
            RealmQuery<MenuItem> query = new RealmQuery<>(menuItemRealm, MenuItem.class);
            query.b("id", id);
            return (MenuItem) query.d();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns MenuItem rows sorted by sequence, with q.e("type") and q.f("parentId") applied. The
     * branch depends on isShopneyMessageEnabled() of the first AppSettings row, which is read
     * through Realm.b0() instead of the Realm passed in. If that row is null, the call on it
     * throws.
     */
    public static RealmResults<MenuItem> getSortedMessages(Realm menuItemRealm) {
        AppSettings appSettings = RealmStore.findFirstAppSettings(Realm.b0());
        if(appSettings.isShopneyMessageEnabled()) {
            menuItemRealm.d();
            RealmQuery<MenuItem> query = new RealmQuery<>(menuItemRealm, MenuItem.class);
            menuItemRealm.d();
            query.h("sequence", Sort.ASCENDING);
            query.e("type");
            query.f("parentId");
            return (RealmResults) query.c();
        }
        else {
            menuItemRealm.d();
            RealmQuery<MenuItem> query = new RealmQuery<>(menuItemRealm, MenuItem.class);
            menuItemRealm.d();
            query.h("sequence", Sort.ASCENDING);
            query.e("type");
            Case casing = Case.SENSITIVE;
            menuItemRealm.d();
            // The SHOPNEY_MESSAGE text passed into these constructors is the value the predicate
            // built below compares against as $0.
            io.realm.o0_2 fieldDescription = new io.realm.o0_2(
                    new io.realm.k1_2("SHOPNEY_MESSAGE")
            );
            menuItemRealm.d();
            // Excludes items whose type is SHOPNEY_MESSAGE.
            TableQuery tableQuery = query.c;
            OsKeyPathMapping keyPathMapping = menuItemRealm.E().e;
            boolean queryValidated = false;
            // The predicate text is the field name returned by TableQuery.d("type") followed by !=
            // $0. It is added to the query's TableQuery together with the key path mapping from
            // menuItemRealm.E(), before f("parentId") is applied.
            String predicate = TableQuery.d("type") + " != $0";
            tableQuery.j.a(tableQuery, keyPathMapping, predicate, fieldDescription);
            tableQuery.k = queryValidated;
            query.f("parentId");
            return (RealmResults) query.c();
        }
    }

    /**
     * Like the other lookups without a Realm parameter, this one calls Realm.b0() itself; it
     * matches on the handle field.
     */
    public static CachedItem findCachedItemByHandle(String handle) {
        Realm realm = Realm.b0();
        return (CachedItem) RealmQueryHelper.queryFirst(realm, realm, CachedItem.class
                , "handle", handle);
    }

    public static CachedItem findCachedItemById(String id) {
        Realm realm = Realm.b0();
        return (CachedItem) RealmQueryHelper.queryFirst(realm, realm, CachedItem.class
                , "\u0131d", id);
    }

    /**
     * Retrieves the top-level items of a menu, sorted by sequence.
     */
    public static RealmResults<CategoryRelation> getMenuChildrenOrdered(Realm realm, String menuId) {
        // Unlike the paged variants, this returns the full RealmResults ordered by sequence,
        // without cutting a page.
        realm.d();
        RealmQuery<CategoryRelation> q
                = new RealmQuery<>(realm, CategoryRelation.class);
        q.f("parentId");
        q.b("menuId", menuId);
        q.h("sequence", Sort.ASCENDING);
        return q.c();
    }

    /**
     * Retrieves a page of the top-level menu items that have a title.
     */
    public static List<CategoryRelation> getPagedMenuItems(Realm realm, String menuId, int pageNum) {
        // Same paging as getPagedChildMenuItems, except that f("parentId") replaces the match on a
        // given parentId.
        realm.d();
        RealmQuery<CategoryRelation> q
                = new RealmQuery<>(realm, CategoryRelation.class);
        q.f("parentId");
        q.b("menuId", menuId);
        q.e("title");
        q.h("sequence", Sort.ASCENDING);
        RealmResults<CategoryRelation> items = q.c();

        Integer offset = RealmStore.getPageOffset(pageNum, items.size());
        Integer end = RealmStore.getPageEnd(pageNum, items.size());

        // A null return marks a page past the end, which is different from the empty list returned
        // for a page that starts exactly at the end.
        if (offset != null) {
            return items.subList(offset, end);
        }

        return null;
    }

    /**
     * Retrieves the paged menu items.
     *
     * Does not return hidden items.
     */
    public static List<CategoryRelation> getPagedVisibleMenuItems(Realm realm, String menuId, int pageNum) {
        // Top-level counterpart of getPagedVisibleChildMenuItems, with the same filters except for
        // f("parentId").
        realm.d();
        RealmQuery<CategoryRelation> q
                = new RealmQuery<>(realm, CategoryRelation.class);
        q.f("parentId");
        q.b("menuId", menuId);
        q.h("sequence", Sort.ASCENDING);
        RealmResults<CategoryRelation> items = q.c();

        Integer offset = RealmStore.getPageOffset(pageNum, items.size());
        Integer end = RealmStore.getPageEnd(pageNum, items.size());

        // As in the child version, hidden items are removed after paging, so the list can hold
        // fewer than 20 items even before the last page.
        if (offset != null) {
            List<CategoryRelation> results = new ArrayList<>();
            List<CategoryRelation> current = items.subList(offset, end);
            for (CategoryRelation item : current) {
                if (!item.isHidden()) {
                    results.add(item);
                }
            }
            return results;
        }

        return null;
    }

    /** The showcase entry with the given id, or null. */
    public static app.data.ShowcaseEntry findEntry(io.realm.n0_2 realm, String id) {
        // Takes io.realm.n0_2 instead of Realm and matches the field named a against id.
        realm.d();
        io.realm.RealmQuery query = new io.realm.RealmQuery<>(realm, app.data.ShowcaseEntry.class);
        query.b("a", id);
        return (app.data.ShowcaseEntry) query.d();
    }

    /**
     * Returns the first shipping address record if it exists, null if not.
     */
    public static ShippingAddress findFirstShippingAddress(Realm realmHelper) {
        // upsertSettingsRecord and resetUserData both take this first row, with no filter, as the
        // one stored address.
        realmHelper.d();
        RealmQuery<ShippingAddress> query = new RealmQuery(realmHelper, ShippingAddress.class);
        return (ShippingAddress) query.d();
    }

    /**
     * Uses the same "" + handle concatenation as findProductById, so a null handle searches for
     * the text "null".
     */
    public static Product findProductByHandle(Realm realmHelper, String handle) {
        realmHelper.d();
        RealmQuery<Product> query = new RealmQuery(realmHelper, Product.class);
        query.b("handle", "" + handle);
        return (Product) query.d();
    }

    /** Stores the shop config (one row, keyed by the application id). */
    public static void c0(ShopMeta shopMeta, Realm realm) {
        try {
            if (realm.K()) realm.h();
            realm.beginTransaction();
            realm.Y(shopMeta);
            realm.h();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** The stored shop config, null before the first start stored it. */
    public static ShopMeta getShopConfig(Realm realm) {
        // Takes the first ShopMeta row, the one c0 writes, with no filter.
        realm.d();
        RealmQuery<ShopMeta> query = new RealmQuery(realm, ShopMeta.class);
        return (ShopMeta) query.d();
    }
}
