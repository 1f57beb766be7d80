/*
 * Collects the app's texts into ItemInfo lists, posts them to Weglot or Langshop through one
 * shared Volley queue, and writes the answers back. A caller builds items with one of the *Items
 * methods and sends them with requestWordTranslations or requestTranslations. It then passes the
 * JSON answer to the matching apply*Translations method, and the result to the apply*Names method
 * for the same list. Answers are matched to items by position, and items are matched back to
 * objects by priority, so the object list must stay unchanged between the steps.
 */
package app.callbacks;

import android.text.TextUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.belrito.BelritoApplication;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import app.bootstrap.ResultCallback;
import app.data.AppConfig;
import app.data.AppSettings;
import app.data.Attribute;
import app.data.CachedItem2;
import app.data.Collection3;
import app.data.ContactLink;
import app.data.ContactPanel;
import app.data.MenuItem;
import app.data.Product;
import app.data.ShowcaseItem;
import app.data.VariantInfo;
import app.request.ItemInfo;
import io.realm.Realm;

/**
 * Translation of the app's texts through the configured service: Weglot (word lists) or Langshop.
 * Each text goes out as an ItemInfo: title = the key ("keyName", "keyDesc" ...), subtitle = the kind
 * of object, summary = the text, priority (and rank, level) = where the text belongs; the answer
 * comes back in label.
 */
public final class TranslationApi {
    private static RequestQueue requestQueue;

    private TranslationApi() {
    }

    /** A service is on and the shopper reads another language than the shop's own. */
    public static boolean isEnabled() {
        if (!AppConfig.isWeglotEnabled() && !AppConfig.isLangshopEnabled()) {
            return false;
        }
        String from = defaultLanguage();
        // An unknown shop language counts as different, so translation stays on. The comparison
        // ignores case, so EN and en match.
        return TextUtils.isEmpty(from) || !from.equalsIgnoreCase(AppConfig.getLanguageCode());
    }

    /** The shop's own language, stored with the app settings. */
    public static String defaultLanguage() {
        AppSettings settings = RealmStore.findFirstAppSettings(Realm.b0());
        return settings == null ? "" : settings.stringValue;
    }

    public static String translateUrl() {
        return "https://api.weglot.com/translate?api_key=" + AppConfig.getWeglotApiKey();
    }

    /** Weglot's project settings (source and target languages); empty without an API key. */
    public static String languagesUrl() {
        String key = AppConfig.getWeglotApiKey();
        // languagesUrl goes through serviceUrl while translateUrl does not; post applies
        // serviceUrl to every request URL anyway.
        return TextUtils.isEmpty(key) ? "" : serviceUrl("https://api.weglot.com/projects/settings?api_key=" + key);
    }

    /** The service's address, with the host that the belrito.translation.url setting names in its place when it is set. */
    public static String serviceUrl(String url) {
        String host = System.getProperty("belrito.translation.url");
        return host == null ? url : url.replaceFirst("^https://[^/]+", host);
    }

    public static RequestQueue requestQueue() {
        // Created on first use with the application instance and then reused by every request.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(BelritoApplication.instance);
        }
        return requestQueue;
    }

    private static ItemInfo item(int priority, String key, String kind, String text) {
        ItemInfo item = new ItemInfo();
        item.priority = priority;
        item.title = key;
        item.subtitle = kind;
        item.summary = text;
        return item;
    }

    public static ArrayList<ItemInfo> collectionItems(List<CachedItem2> collections) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        // priority is the entry's index in the given list, not a count of items, so skipped empty
        // titles keep later indices right for the apply*Names methods. The same holds for
        // showcases and menus.
        for (int i = 0; i < collections.size(); i++) {
            if (!TextUtils.isEmpty(collections.get(i).getTitle())) {
                items.add(item(i, "keyName", "collection", collections.get(i).getTitle()));
            }
        }
        return items;
    }

    public static ArrayList<ItemInfo> showcaseItems(List<ShowcaseItem> showcases) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < showcases.size(); i++) {
            if (!TextUtils.isEmpty(showcases.get(i).title)) {
                items.add(item(i, "keyName", "showcase", showcases.get(i).title));
            }
        }
        return items;
    }

    public static ArrayList<ItemInfo> menuItems(List<MenuItem> menus) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        for (int i = 0; i < menus.size(); i++) {
            if (!TextUtils.isEmpty(menus.get(i).getTitle())) {
                items.add(item(i, "keyName", "menu", menus.get(i).getTitle()));
            }
        }
        return items;
    }

    /** Title, description, option names (rank = option) and option values (level = value). */
    public static ArrayList<ItemInfo> productItems(Product product, int index) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        if (!TextUtils.isEmpty(product.getTitle())) {
            items.add(item(index, "keyName", "product", product.getTitle()));
        }
        if (!TextUtils.isEmpty(product.description)) {
            items.add(item(index, "keyDesc", "product", product.description));
        }
        // Option names go in even when empty, unlike title and description.
        for (int i = 0; i < product.getAttributes().size(); i++) {
            ItemInfo item = item(index, "keyVariantType", "product", ((Attribute) product.getAttributes().get(i)).getName());
            item.rank = i;
            items.add(item);
        }
        for (int i = 0; i < product.getVariants().size(); i++) {
            List variants = ((Collection3) product.getVariants().get(i)).getVariants();
            for (int j = 0; j < variants.size(); j++) {
                // Here rank is the variant's position and level the selected option's position
                // within it; variant 2's second option gives rank 2, level 1.
                ItemInfo item = item(index, "keyVariantInfo", "product", ((VariantInfo) variants.get(j)).getValue());
                item.rank = i;
                item.level = j;
                items.add(item);
            }
        }
        return items;
    }

    /** The texts of the two contact links of a fast-action panel (priority 1 and 2). */
    public static ArrayList<ItemInfo> fastActionItems(ContactPanel panel) {
        ArrayList<ItemInfo> items = new ArrayList<>();
        // priority 1 marks the primary link and 2 the secondary one, and applyFastActionNames
        // relies on exactly these values.
        if (panel.link != null && !TextUtils.isEmpty(panel.link.h())) {
            items.add(item(1, "keyName", "fastAction", panel.link.h()));
        }
        if (panel.secondaryLink != null && !TextUtils.isEmpty(panel.secondaryLink.h())) {
            items.add(item(2, "keyName", "fastAction", panel.secondaryLink.h()));
        }
        return items;
    }

    /** Weglot's answer: to_words holds the translations in the order of the words sent. */
    public static ArrayList<ItemInfo> applyWordTranslations(JSONObject result, ArrayList items) {
        return applyArray(result.optJSONArray("to_words"), items);
    }

    /** Langshop's answer: translations holds them in the order of the texts sent. */
    public static ArrayList<ItemInfo> applyTranslations(JSONObject result, ArrayList items) {
        return applyArray(result.optJSONArray("translations"), items);
    }

    /**
     * Fills label in place on the given items and returns them in a new list; a missing or empty
     * translation keeps the original text. Example: three items with to_words [a, ""] get labels
     * a, the second item's summary and the third item's summary.
     */
    private static ArrayList<ItemInfo> applyArray(JSONArray words, ArrayList items) {
        ArrayList<ItemInfo> translated = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            ItemInfo item = (ItemInfo) items.get(i);
            String label = words == null ? "" : words.optString(i, "");
            item.label = TextUtils.isEmpty(label) ? item.summary : label;
            translated.add(item);
        }
        return translated;
    }

    /**
     * item.priority indexes the list, so it must be the list the items were built from; each label
     * replaces a title.
     */
    public static void applyCollectionNames(List collections, ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            ((CachedItem2) collections.get(item.priority)).setTitle(item.label);
        }
    }

    public static void applyShowcaseNames(List showcases, ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            ((ShowcaseItem) showcases.get(item.priority)).title = item.label;
        }
    }

    public static void applyMenuNames(List menus, ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            ((MenuItem) menus.get(item.priority)).title = item.label;
        }
    }

    /**
     * Any priority other than 1 goes to the secondary link.
     */
    public static void applyFastActionNames(ContactPanel panel, ArrayList<ItemInfo> items) {
        for (ItemInfo item : items) {
            ContactLink link = item.priority == 1 ? panel.link : panel.secondaryLink;
            link.text = item.label;
        }
    }

    /** Posts the texts to Weglot; the callback gets (true, answer) or false. */
    public static void requestWordTranslations(String url, ArrayList<ItemInfo> items, ResultCallback callback) {
        // Each text is sent as a word object whose w is the text. l_from is the stored shop
        // language, l_to the app's current language, and request_url is built from the shop
        // domain.
        JSONObject body = new JSONObject();
        JSONArray words = new JSONArray();
        try {
            for (ItemInfo item : items) {
                words.put(new JSONObject().put("w", item.summary).put("t", 1));
            }
            body.put("l_from", defaultLanguage()).put("l_to", AppConfig.getLanguageCode()).put("words", words)
                    .put("request_url", "https://" + BelritoApplication.instance.shopDomain);
        } catch (JSONException e) {
            // A JSON error ends with onResult(false), and nothing is sent.
            callback.onResult(false);
            return;
        }
        post(url, body, callback, 0);
    }

    /** Posts the texts to Langshop; the callback gets (true, answer) or false. */
    public static void requestTranslations(String url, ArrayList<ItemInfo> items, ResultCallback callback) {
        JSONObject body = new JSONObject();
        JSONArray texts = new JSONArray();
        try {
            for (ItemInfo item : items) {
                texts.put(item.summary);
            }
            // Langshop gets the texts as a plain string array with the shop domain and the target
            // language; no source language is sent.
            body.put("shop", BelritoApplication.instance.shopDomain).put("to", AppConfig.getLanguageCode()).put("texts", texts);
        } catch (JSONException e) {
            callback.onResult(false);
            return;
        }
        post(url, body, callback, 1);
    }

    private static void post(String url, JSONObject body, ResultCallback callback, int mode) {
        // The language is read when the request is made. It is handed, together with the body, the
        // callback and the mode (0 from the Weglot path, 1 from the Langshop path), to
        // VolleyErrorListener. On success the callback gets the raw JSON answer.
        String language = AppConfig.getLanguageCode();
        requestQueue().add(new JsonObjectRequest(Request.Method.POST, serviceUrl(url), body,
                response -> callback.onResult(true, response),
                new VolleyErrorListener(body, language, callback, mode)));
    }
}
