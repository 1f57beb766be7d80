package search.result;

import android.os.Build;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;

import app.callbacks.RealmStore;

import com.belrito.BelritoApplication;
import com.belrito.base.model.Media;
import com.belrito.base.util.AppUtils;
import com.shopify.buy3.Storefront;

import io.realm.RealmList;
import io.realm.n0_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import res.Strings;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.data.AppConfig;
import app.data.Collection3;
import app.data.Option;
import app.data.Product;
import app.data.ProductSortOption;

/**
 * Every member is static and works only from its arguments, AppConfig, BelritoApplication.instance
 * and RealmStore, so callers have no order of calls to keep.
 */
public class SearchParser {

    /**
     * Strips the backslash from escaped query characters so text can be shown as the user typed
     * it. For example, the text 10\-20 becomes 10-20 and a\(b\) becomes a(b).
     */
    public static String unescapeSearchText(String origin) {
        // Null and empty input come back unchanged, so callers can pass optional fields straight
        // in.
        if (TextUtils.isEmpty(origin)) {
            return origin;
        }
        // String.replace matches its target literally rather than as a regex, so each Java literal
        // here stands for exactly one backslash followed by one character. The contains test only
        // skips work that would change nothing.
        if (origin.contains("\\+")) {
            origin = origin.replace("\\+", "+");
        }
        if (origin.contains("\\-")) {
            origin = origin.replace("\\-", "-");
        }
        if (origin.contains("\\=")) {
            origin = origin.replace("\\=", "=");
        }
        if (origin.contains("\\&")) {
            origin = origin.replace("\\&", "&");
        }
        if (origin.contains("\\|")) {
            origin = origin.replace("\\|", "|");
        }
        if (origin.contains("\\>")) {
            origin = origin.replace("\\>", ">");
        }
        if (origin.contains("\\!")) {
            origin = origin.replace("\\!", "!");
        }
        if (origin.contains("\\(")) {
            origin = origin.replace("\\(", "(");
        }
        if (origin.contains("\\)")) {
            origin = origin.replace("\\)", ")");
        }
        if (origin.contains("\\{")) {
            origin = origin.replace("\\{", "{");
        }
        if (origin.contains("\\}")) {
            origin = origin.replace("\\}", "}");
        }
        if (origin.contains("\\[")) {
            origin = origin.replace("\\[", "[");
        }
        if (origin.contains("\\]")) {
            origin = origin.replace("\\]", "]");
        }
        if (origin.contains("\\^")) {
            origin = origin.replace("\\^", "^");
        }
        if (origin.contains("\\\"")) {
            origin = origin.replace("\\\"", "\"");
        }
        if (origin.contains("\\~")) {
            origin = origin.replace("\\~", "~");
        }
        if (origin.contains("\\*")) {
            origin = origin.replace("\\*", "*");
        }
        if (origin.contains("\\?")) {
            origin = origin.replace("\\?", "?");
        }
        if (origin.contains("\\:")) {
            origin = origin.replace("\\:", ":");
        }
        // An escaped backslash pair collapses to one backslash only after all the single-character
        // escapes above have already been replaced.
        if (origin.contains("\\\\")) {
            origin = origin.replace("\\\\", "\\");
        }
        if (origin.contains("\\,")) {
            origin = origin.replace("\\,", ",");
        }
        return origin;
    }

    /**
     * Builds one SearchFilter from a filter option object in the isBoostSearchEnabled response
     * shape. A values object becomes a min/max pair through parseMinMaxValues, and a values array
     * becomes one FilterItem per entry through parseFilterValue, optionally sorted. Any exception
     * outside the inner values loop makes the whole option null, and parseFilters then returns
     * null for the entire list.
     */
    public static SearchFilter parseFilterOption(JSONObject jsonFilterOption) {
        try {
            SearchFilter filter = new SearchFilter();
            if (jsonFilterOption.has("label")) {
                filter.label = jsonFilterOption.getString("label");
            }
            if (jsonFilterOption.has("filterType")) {
                filter.filterType = jsonFilterOption.getString("filterType");
            }
            if (jsonFilterOption.has("filterOptionId")) {
                // The "[]" suffix makes the id usable as an array-style request parameter.
                // FilterItem entries built below add the same suffix themselves, because they are
                // given the raw filterOptionId.
                filter.filterId = jsonFilterOption.getString("filterOptionId") + "[]";
            }
            if (jsonFilterOption.has("displayType")) {
                filter.displayType = jsonFilterOption.getString("displayType");
            }
            if (jsonFilterOption.has("collapse")) {
                int collapse = jsonFilterOption.getInt("collapse");
            }
            // Defaults to "multiple" when the response sets no select type, so selectType is never
            // left null on this path.
            if (jsonFilterOption.has("selectType")) {
                filter.selectType = jsonFilterOption.getString("selectType");
            } else {
                filter.selectType = "multiple";
            }
            if (jsonFilterOption.has("status")) {
                // get returns an Object, so this is an Object.equals test against the string; a
                // status of any other value or type leaves the filter inactive.
                filter.active = jsonFilterOption.get("status").equals("active");
            }
            if (jsonFilterOption.has("hierarchyDelimiter")) {
                filter.hierarchyDelimiter = jsonFilterOption.getString("hierarchyDelimiter");
            }
            if (jsonFilterOption.has("showExactRating")) {
                filter.showExactRating = jsonFilterOption.getBoolean("showExactRating");
            }
            if (jsonFilterOption.has("displayAllValuesInUppercaseForm")) {
                filter.uppercaseValues =
                        jsonFilterOption.getBoolean("displayAllValuesInUppercaseForm");
            }
            if (jsonFilterOption.has("prefix")) {
                // The prefix is unescaped here so parseFilterValue can strip it from labels
                // exactly as they appear in the value text.
                filter.prefix = unescapeSearchText(jsonFilterOption.getString("prefix"));
            }
            if (jsonFilterOption.has("values")) {
                // A JSON object under values means a numeric range (min/max) rather than a list of
                // discrete options.
                if (jsonFilterOption.get("values") instanceof JSONObject) {
                    filter.values = parseMinMaxValues(jsonFilterOption.getJSONObject("values"), jsonFilterOption.getString("filterOptionId"));
                } else {
                    JSONArray jsonFilterValue = jsonFilterOption.getJSONArray("values");
                    // These are copied into locals before the loop so that every value gets the
                    // same filter-level settings.
                    final String filterId = jsonFilterOption.getString("filterOptionId");
                    final String filterType = filter.filterType;
                    final boolean exactRating = filter.showExactRating;
                    final String prefix = filter.prefix;
                    ArrayList<FilterItem> filterItems = null;
                    try {
                        filterItems = new ArrayList<>();

                        // parseFilterValue returns null for values with a doc_count of zero or
                        // values it cannot parse, and those are skipped. If an element is not a
                        // JSONObject, the cast throws and the catch below discards every item for
                        // this option.
                        for (int j = 0; j < jsonFilterValue.length(); j++) {
                            JSONObject val = (JSONObject) jsonFilterValue.get(j);
                            FilterItem item = parseFilterValue(val, filterId, filterType, exactRating, prefix);
                            if (item != null) {
                                filterItems.add(item);
                            }
                        }

                    } catch (Exception e) {
                        filterItems = null;
                    }

                    // Sorting happens only when sortType is present and the filter type is not
                    // percent_sale. It also needs one of these: there is no usable non-empty
                    // manualValues array, or sortManualValues is missing or true. In other words,
                    // a non-empty manual order is kept only when sortManualValues is explicitly
                    // false.
                    if (jsonFilterOption.has("sortType") && !"percent_sale".equals(filter.filterType)
                            && (!jsonFilterOption.has("manualValues")
                            || jsonFilterOption.get("manualValues").equals(null)
                            || !(jsonFilterOption.get("manualValues") instanceof JSONArray)
                            || ((JSONArray) jsonFilterOption.get("manualValues")).length() <= 0
                            || !jsonFilterOption.has("sortManualValues")
                            || jsonFilterOption.getBoolean("sortManualValues"))) {
                        if (filterItems != null && filterItems.size() > 0) {
                            final JSONObject object = jsonFilterOption;
                            // The comparator reads sortType again on every comparison. As an
                            // example, doc_count-desc with counts 5, 12 and 3 orders the items 12,
                            // 5, 3, while key-asc orders them by label using String.compareTo, so
                            // upper case comes before lower case.
                            Collections.sort(filterItems, new Comparator() {
                                @Override
                                public int compare(Object o1, Object o2) {
                                    FilterItem item1 = (FilterItem) o1;
                                    FilterItem item2 = (FilterItem) o2;
                                    int result = 1;

                                    try {
                                        if (object.getString("sortType").equals("key-asc")) {
                                            result = item1.label.compareTo(item2.label);
                                        } else if (object.getString("sortType").equals("key-desc")) {
                                            result = item2.label.compareTo(item1.label);
                                        } else if (object.getString("sortType").equals("doc_count-asc")) {
                                            result = Integer.compare(item1.count, item2.count);
                                        } else if (object.getString("sortType").equals("doc_count-desc")) {
                                            result = Integer.compare(item2.count, item1.count);
                                        }
                                    } catch (Exception e) {

                                    }

                                    return result;
                                }
                            });
                        }
                    }

                    // This may be null if the values loop threw, and parseFilters then drops the
                    // option because it has no values.
                    filter.values = filterItems;
                }
            }
            return filter;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the products array of the isBoostSearchEnabled response shape into Product objects. If
     * the products key is missing, the result is an empty list. Any exception discards the
     * products already parsed and also gives an empty list, never null.
     */
    public static ArrayList<Product> parseProducts(JSONObject jsonProPackage) {
        try {
            // A fixed English locale keeps toLowerCase of the currency code from changing under
            // locale-specific case rules, so a code such as USD always builds the key
            // price_min_usd.
            Locale locale = new Locale("en");
            // The images object is keyed by position strings, and the entry under "1" is used as
            // the list thumbnail.
            String imageIndex="1";
            if (!jsonProPackage.has("products")) {
                return new ArrayList<>();
            }
            JSONArray jsonProductsList = jsonProPackage.getJSONArray("products");
            ArrayList<Product> productsList = new ArrayList<>();

            for (int i = 0; i < jsonProductsList.length(); i++) {
                Product tmpProduct = new Product();
                JSONObject jProduct = (JSONObject) jsonProductsList.get(i);
                if (jProduct.has("id")) {
                    tmpProduct.setId(AppUtils.toProductId(jProduct.getString("id")));
                }
                // Two image layouts are accepted: an images object keyed by position, or an
                // images_info array of objects with a src. The thumbnail comes from key "1" or
                // from the first array entry, and the full gallery is then built by parseImages or
                // parseImagesInfo.
                if (jProduct.has("images")) {
                    if(jProduct.getJSONObject("images").has(imageIndex)) {
                        String thumbnailImageUrl=jProduct.getJSONObject("images").getString(imageIndex);
                        tmpProduct.setImageUrl(thumbnailImageUrl);
                    }

                    parseImages(jProduct.getJSONObject("images"), tmpProduct);
                } else if (jProduct.has("images_info") && jProduct.get("images_info") instanceof JSONArray) {
                    JSONArray imagesInfoArray = jProduct.getJSONArray("images_info");
                    if(imagesInfoArray.length()>0){
                        JSONObject json2 = (JSONObject) imagesInfoArray.get(0);
                        if(json2.has("src")){
                            String thumbnailImageUrl=json2.getString("src");
                            tmpProduct.setImageUrl(thumbnailImageUrl);
                        }
                    }
                    parseImagesInfo(imagesInfoArray, tmpProduct);
                }
                if (jProduct.has("title")) {
                    tmpProduct.setTitle(jProduct.getString("title"));
                }
                if (jProduct.has("vendor")) {
                    tmpProduct.setVendor(jProduct.getString("vendor"));
                }
                // A product counts as available when the flag is missing, so only an explicit
                // false marks it unavailable.
                if (jProduct.has("available")) {
                    tmpProduct.setAvailable(jProduct.getBoolean("available"));
                } else
                    tmpProduct.setAvailable(true);
                // The currency-specific price_min_<code> field is preferred when present and not
                // JSON null; JSONObject.NULL.equals(null) is true, which is what this test relies
                // on. Otherwise the generic price_min field is used. If neither exists, the
                // product has no price and no variants.
                if (jProduct.has("price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))
                        && !jProduct.get("price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale)).equals(null)) {
                    tmpProduct.setPrice(AppUtils.parseDouble(jProduct.getString("price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    // The list views read the price from a single synthetic Collection3 variant,
                    // so price and compare-at price are written both to the product and to that
                    // variant.
                    RealmList<Collection3> clist = new RealmList<>();
                    Collection3 collection = new Collection3();
                    collection.setPrice(AppUtils.parseDouble(jProduct.getString("price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    if (jProduct.has("compare_at_price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))
                            && !jProduct.get("compare_at_price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale)).equals(null)) {
                        tmpProduct.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("compare_at_price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                        collection.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("compare_at_price_min_" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    }
                    tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                    collection.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                    clist.add(collection);
                    tmpProduct.setVariants(clist);
                } else {
                    if (jProduct.has("price_min") && !jProduct.get("price_min").equals(null)) {
                        tmpProduct.setPrice(AppUtils.parseDouble(jProduct.getString("price_min")));
                        RealmList<Collection3> clist = new RealmList<>();
                        Collection3 collection = new Collection3();
                        collection.setPrice(AppUtils.parseDouble(jProduct.getString("price_min")));
                        if (jProduct.has("compare_at_price_min") && !jProduct.get("compare_at_price_min").equals(null)) {
                            tmpProduct.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("compare_at_price_min")));
                            collection.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("compare_at_price_min")));
                        }
                        collection.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        clist.add(collection);
                        tmpProduct.setVariants(clist);
                    }
                }

                // Tags are set only when the array is non-empty. A tags value that is not an array
                // throws and ends the whole parse with an empty list.
                if (jProduct.has("tags")) {
                    JSONArray tagsJsonArray = jProduct.getJSONArray("tags");
                    if (tagsJsonArray.length() > 0) {
                        RealmList<String> strings = new RealmList<>();
                        for (int k = 0; k < tagsJsonArray.length(); k++) {
                            strings.add(tagsJsonArray.getString(k));
                        }
                        tmpProduct.setTags(strings);
                    }
                }
                // Looks up the product already held by RealmStore under the same id, so the
                // favourite state the user set survives a fresh search result.
                Product favouriteProduct = RealmStore.findProductById(n0_2.b0(), tmpProduct.getId());
                if (favouriteProduct != null) {
                    tmpProduct.setFavourite(favouriteProduct.getFavourite());
                }
                productsList.add(tmpProduct);
            }

            return productsList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Turns a values object {"min": 10, "max": 250} into two FilterItem entries labelled min and
     * max, with values "10" and "250" and the id suffixed with "[]". It returns null only when
     * both ends are JSON null. When just one end is null, that item's value is the text null,
     * because string concatenation calls toString on JSONObject.NULL. A missing min or max key
     * throws and also gives null.
     */
    public static ArrayList<FilterItem> parseMinMaxValues(JSONObject jsonData, String filterId) {
        try {
            if (jsonData.get("min").equals(null) && jsonData.get("max").equals(null)) {
                return null;
            }

            ArrayList<FilterItem> filterItems = new ArrayList<>();

            FilterItem item1 = new FilterItem();
            item1.value = jsonData.get("min") + "";
            item1.filterId = filterId + "[]";
            item1.label = "min";

            FilterItem item2 = new FilterItem();
            item2.value = jsonData.get("max") + "";
            item2.filterId = filterId + "[]";
            item2.label = "max";

            filterItems.add(item1);
            filterItems.add(item2);

            return filterItems;
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Builds one FilterItem from an entry of a filter option's values array. It returns null when
     * doc_count is 0 or when anything throws. Because doc_count is read with getInt at the end, an
     * entry without it is also dropped. Range entries (from/to) get a readable title and a from:to
     * value, and keyed entries get an HTML-decoded title and a raw value.
     */
    public static FilterItem parseFilterValue(JSONObject jsonFilterValue, String filterId, String filterType, boolean exactRating, @Nullable String prefix) {
        try {
            if (jsonFilterValue.has("doc_count") && jsonFilterValue.getInt("doc_count") == 0) {
                return null;
            }
            FilterItem item = new FilterItem();

            String title = "";
            String value = "";
            // Range title example: for a price filter, from 10 and to 50 give formatPrice(10) -
            // formatPrice(50). A percent_sale filter shows 10% - 50% instead.
            if (jsonFilterValue.has("from") || jsonFilterValue.has("to")) {
                if (jsonFilterValue.has("from")) {
                    if (filterId.equals("pf_p_price") || filterType.equals("price"))
                        title = title + AppUtils.formatPrice(jsonFilterValue.get("from"), BelritoApplication.instance.getCurrency().code);
                    else
                        title = title + jsonFilterValue.get("from");
                    if (filterId.equals("pf_ps_percent_sale")) {
                        title = title + "%";
                    }
                }
                if (title.equals("")) {
                    title = title + " - ";
                } else {
                    title = title + " - ";
                }
                if (jsonFilterValue.has("to")) {
                    if (filterId.equals("pf_p_price") || filterType.equals("price"))
                        title = title + AppUtils.formatPrice(jsonFilterValue.get("to"), BelritoApplication.instance.getCurrency().code);
                    else
                        title = title + jsonFilterValue.get("to");
                    if (filterId.equals("pf_ps_percent_sale")) {
                        title = title + "%";
                    }
                }
                // A range with no lower bound starts with " - ", and that part is replaced so the
                // title reads under_text 50. A range with no upper bound ends with " - " and reads
                // 10 above_text. Both texts are the localized filter_option_under and
                // filter_option_above strings.
                if (title.startsWith(" - ")) {
                    title = title.replace(" - ", BelritoApplication.instance.getString(Strings.filter_option_under) + " ");
                } else if (title.endsWith(" - ")) {
                    title = title.replace(" - ", " " + BelritoApplication.instance.getString(Strings.filter_option_above));
                }
            } else {
                if (jsonFilterValue.has("key")) {
                    // Html.fromHtml decodes entities and tags in the key, so a key such as Black
                    // &amp; White displays as Black & White. FROM_HTML_MODE_LEGACY is the overload
                    // available from API 24; older devices use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title = Html.fromHtml(jsonFilterValue.getString("key"), Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        title = Html.fromHtml(jsonFilterValue.getString("key")).toString();
                    }
                } else if (jsonFilterValue.has("displayName")) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        title = Html.fromHtml(jsonFilterValue.getString("displayName"), Html.FROM_HTML_MODE_LEGACY).toString();
                    } else {
                        title = Html.fromHtml(jsonFilterValue.getString("displayName")).toString();
                    }
                }
            }

            // An explicit label wins over the derived title. Otherwise a non-range title
            // containing a colon keeps only the text between its first and second colon, so
            // Color:Red becomes Red.
            if (jsonFilterValue.has("label")) {
                title = jsonFilterValue.getString("label");
            } else if (!jsonFilterValue.has("from") && !jsonFilterValue.has("to") && title.contains(":")) {
                title = title.split(":")[1];
            }

            // The filter's prefix text is removed from the label wherever it appears, but only
            // when both the prefix and the title are non-empty.
            item.label = TextUtils.isEmpty(prefix) || TextUtils.isEmpty(title) ? title : title.replace(prefix, "");

            // The request value joins the bounds with a colon even when one is missing. From 10 to
            // 50 gives "10:50", only from gives "10:", and only to gives ":50".
            if (jsonFilterValue.has("from") || jsonFilterValue.has("to")) {
                if (jsonFilterValue.has("from")) {
                    value = value + jsonFilterValue.get("from");
                }

                value = value + ":";


                if (jsonFilterValue.has("to")) {
                    value = value + jsonFilterValue.get("to");
                }

                item.value = value;
            } else {
                // Stock filters send a boolean string rather than the key: "in-stock" maps to
                // "true" and every other key to "false". An entry without a key throws here, so it
                // is dropped.
                if (filterType.equals("stock")) {
                    if ("in-stock".equals(jsonFilterValue.getString("key"))) {
                        item.value = "true";
                    } else {
                        item.value = "false";
                    }
                } else {
                    // Keyed entries use the raw key, not the HTML-decoded title, so the value
                    // matches what the server expects. The tag and displayName fields are
                    // fallbacks, in that order.
                    if (jsonFilterValue.has("key")) {
                        item.value = jsonFilterValue.getString("key");
                    } else if (jsonFilterValue.has("tag")) {
                        item.value = jsonFilterValue.getString("tag");
                    } else if (jsonFilterValue.has("displayName")) {
                        item.value = jsonFilterValue.getString("displayName");
                    }
                }
            }

            item.filterId = filterId + "[]";

            if (filterType != null) {
                item.type = filterType;
            }
            item.count = jsonFilterValue.getInt("doc_count");
            item.exactRating = exactRating;

            return item;

        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Builds paging from the total product count and the current 1-based page number, using the
     * page size from the stored settings. For example, 45 products with a page size of 20 give 3
     * pages: the division gives 2 and the remainder of 5 adds one. When total_product is missing,
     * the Pagination comes back with its default fields.
     */
    public static Pagination parsePagingByTotal(JSONObject jsonProPackage, int count) throws JSONException {
        Pagination paging = new Pagination();
        if (jsonProPackage.has("total_product")) {
            int totalProductInDB = jsonProPackage.getInt("total_product");

            int pageCount = totalProductInDB / RealmStore.getSettings(n0_2.b0()).getPageSize();
            if (totalProductInDB % RealmStore.getSettings(n0_2.b0()).getPageSize() != 0) {
                pageCount++;
            }
            // At page 2, 20 times 2 is 40, which is less than 45, so there is a next page. At page
            // 3, 60 is not less than 45, so there is none. A stored page size of 0 throws
            // ArithmeticException in the division above, and parsePaging turns that into null.
            paging.hasNextPage = RealmStore.getSettings(n0_2.b0()).getPageSize() * count < totalProductInDB;
            paging.previousPage = count - 1;
            paging.currentPage = count;
            RealmStore.getSettings(n0_2.b0()).getPageSize();
            paging.totalPages = pageCount;
        }
        return paging;

    }


    /**
     * Reads the spelling suggestion from whichever response shape is enabled. It returns an empty
     * string when there is none or when reading fails.
     */
    public static String parseDidYouMean(JSONObject jsonProPackage) {
        String didYouMean = "";
        if (AppConfig.isSearchspringEnabled()) {
            try {
                if (jsonProPackage.has("didYouMean")) {
                    JSONObject didYouMeanObj = jsonProPackage.getJSONObject("didYouMean");
                    didYouMean = didYouMeanObj.has("query") ? didYouMeanObj.getString("query") : "";
                }
            } catch (Exception e) {
            }
        } else if (AppConfig.isBoostSearchEnabled()) {
            try {
                if (jsonProPackage.has("did_you_mean")) {
                    // Only the first suggestion is used. An empty array or a non-string element
                    // throws, and the value stays empty.
                    didYouMean = (String) jsonProPackage.getJSONArray("did_you_mean").get(0);
                }
            } catch (Exception e) {
            }
        } else if (AppConfig.isSearchaniseEnabled()) {
            try {
                if (jsonProPackage.has("correctedQuery")) {
                    didYouMean = jsonProPackage.get("correctedQuery").toString();
                }
            } catch (Exception e) {
            }
        }

        return didYouMean;
    }

    /**
     * Parses the product list for the enabled search provider. The isSearchspringEnabled shape is
     * handled inline, and the other two shapes are delegated to parseProducts and parseItems.
     * Error results differ by branch: this branch returns null on failure, the delegates return an
     * empty list, and null is also returned when no provider flag is set, so callers must handle
     * both.
     */
    public static ArrayList<Product> parseSearchResults(JSONObject jsonProPackage) {
        if (AppConfig.isSearchspringEnabled()) {
            try {
                JSONArray jsonProductsList = jsonProPackage.getJSONArray("results");
                ArrayList<Product> productsList = new ArrayList<>();

                for (int i = 0; i < jsonProductsList.length(); i++) {
                    Product tmpProduct = new Product();
                    JSONObject jProduct = (JSONObject) jsonProductsList.get(i);
                    if (jProduct.has("uid")) {
                        tmpProduct.setId(AppUtils.toProductId(jProduct.getString("uid")));
                    }
                    if (jProduct.has("thumbnailImageUrl")) {
                        tmpProduct.setImageUrl(jProduct.getString("thumbnailImageUrl"));
                    }
                    if (jProduct.has("name")) {
                        tmpProduct.setTitle(jProduct.getString("name"));
                    }
                    // Here the ss_on_sale flag decides availability: 1 means available, any other
                    // number means unavailable, and a missing flag means available.
                    if (jProduct.has("ss_on_sale")) {
                        tmpProduct.setAvailable(jProduct.getInt("ss_on_sale") == 1);
                    } else {
                        tmpProduct.setAvailable(true);
                    }
                    if (jProduct.has("price")) {
                        tmpProduct.setPrice(AppUtils.parseDouble(jProduct.getString("price")));
                        tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        RealmList<Collection3> clist = new RealmList<>();
                        Collection3 collection = new Collection3();
                        collection.setPrice(AppUtils.parseDouble(jProduct.getString("price")));
                        collection.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        clist.add(collection);
                        // The compare-at price comes from the variant_compare_at_price array,
                        // whose elements must be strings. A non-string element makes the cast
                        // fail, and the whole search result becomes null.
                        if (jProduct.has("variant_compare_at_price")) {
                            JSONArray jsonArrayVariantCompareAtPrice = jProduct.getJSONArray("variant_compare_at_price");

                            double maxprice = AppUtils.parseDouble((String) jsonArrayVariantCompareAtPrice.get(0));
                            if (jsonArrayVariantCompareAtPrice.length() > 1) {
                                for (int j = 0; j < jsonArrayVariantCompareAtPrice.length(); j++) {
                                    if (maxprice > AppUtils.parseDouble((String) jsonArrayVariantCompareAtPrice.get(j))) {
                                        maxprice = AppUtils.parseDouble((String) jsonArrayVariantCompareAtPrice.get(j));
                                    }
                                }
                            }
                            tmpProduct.setCompareAtPrice(maxprice);
                            tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                            collection.setCompareAtPrice(maxprice);
                        }
                        tmpProduct.setVariants(clist);
                    }

                    // Tags come from ss_tags in this shape and are stored only when the array is
                    // non-empty. Unlike parseProducts and parseItems, this branch does not look up
                    // the favourite flag in RealmStore.
                    if (jProduct.has("ss_tags")) {
                        JSONArray tagsJsonArray = jProduct.getJSONArray("ss_tags");
                        if (tagsJsonArray.length() > 0) {
                            RealmList<String> strings = new RealmList<>();
                            for (int k = 0; k < tagsJsonArray.length(); k++) {
                                strings.add(tagsJsonArray.getString(k));
                            }
                            tmpProduct.setTags(strings);
                        }
                    }

                    productsList.add(tmpProduct);
                }
                return productsList;
            } catch (Exception e) {
                return null;
            }
        } else if (AppConfig.isBoostSearchEnabled()) {
            return parseProducts(jsonProPackage);
        } else if (AppConfig.isSearchaniseEnabled()) {
            return parseItems(jsonProPackage);
        } else
            return null;
    }

    /**
     * Only two shapes carry paging here: isSearchspringEnabled reads it from the response, and
     * isBoostSearchEnabled derives it from the total and the currentPage passed in. Every other
     * case, including any exception, returns null.
     */
    public static Pagination parsePaging(JSONObject jsonProPackage, int currentPage) {
        try {
            if (AppConfig.isSearchspringEnabled()) {
                return parsePagination(jsonProPackage);
            } else if (AppConfig.isBoostSearchEnabled()) {
                return parsePagingByTotal(jsonProPackage, currentPage);
            } else {
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns the total number of hits as a string. It is an empty string when the field is absent
     * or no provider flag is set, and null when reading the field throws. buildHierarchyValues
     * parses this string, so an empty value must not reach it.
     */
    public static String parseTotalCount(JSONObject jsonProPackage) {
        String totalResultsCount = "";
        if (AppConfig.isSearchspringEnabled()) {
            try {
                if (jsonProPackage.has("pagination")) {
                    JSONObject paginationObj = jsonProPackage.getJSONObject("pagination");

                    // totalResults must be an int here; a non-numeric value throws and the result
                    // becomes null.
                    totalResultsCount = paginationObj.has("totalResults") ? String.valueOf(paginationObj.getInt("totalResults")) : "";
                }
            } catch (Exception e) {
                totalResultsCount = null;
            }
        } else if (AppConfig.isBoostSearchEnabled()) {
            try {
                if (jsonProPackage.has("total_product")) {
                    totalResultsCount = jsonProPackage.get("total_product").toString();
                }
            } catch (Exception e) {
                totalResultsCount = null;
            }
        } else if (AppConfig.isSearchaniseEnabled()) {
            try {
                if (jsonProPackage.has("totalItems")) {
                    totalResultsCount = jsonProPackage.get("totalItems").toString();
                }
            } catch (Exception e) {
                totalResultsCount = null;
            }
        }
        return totalResultsCount;
    }

    /**
     * Every key read here (currentPage, nextPage, previousPage, defaultPerPage and totalPages)
     * must be present as an int, or the JSONException reaches the caller. parsePaging catches it.
     */
    @NotNull
    public static Pagination parsePagination(JSONObject jsonProPackage) throws JSONException {
        Pagination paging = new Pagination();

        JSONObject paginationObj = jsonProPackage.getJSONObject("pagination");
        paging.currentPage = paginationObj.getInt("currentPage");
        paginationObj.getInt("nextPage");
        paging.previousPage = paginationObj.getInt("previousPage");
        int perPage = paginationObj.getInt("defaultPerPage");
        paging.totalPages = paginationObj.getInt("totalPages");
        // With totalPages 5, currentPage 4 gives a next page and currentPage 5 does not.
        paging.hasNextPage = paging.totalPages - paging.currentPage > 0;
        return paging;
    }

    /**
     * Decides whether more items remain by checking whether startIndex plus currentItemCount has
     * reached totalItems. For example, with 48 items in total, a start of 24 and 24 items shown,
     * the sum is 48, so the answer is false. Missing keys count as 0, so a response with none of
     * them also answers false.
     */
    public static boolean hasMoreResults(JSONObject data) {
        try {
            // The (int) cast of get works only when the value is stored as an Integer. Any other
            // numeric type or a string throws, and the catch then answers true.
            int totalItems = data.has("totalItems") ? (int) data.get("totalItems") : 0;
            int startIndex = data.has("startIndex") ? (int) data.get("startIndex") : 0;
            int currentItemCount = data.has("currentItemCount") ? (int) data.get("currentItemCount") : 0;
            int totalDisplayedProducts = startIndex + currentItemCount;
            return !(totalDisplayedProducts == totalItems);
        } catch (Exception e) {
        }
        return true;
    }

    /**
     * Builds the filter groups for the enabled provider, each shape through its own helper:
     * parseFacet, parseFilterOption or parseBucketFilter. An exception anywhere in a branch makes
     * the whole list null rather than a partial list.
     */
    public static ArrayList<SearchFilter> parseFilters(JSONObject jsonProPackage) {
        if (AppConfig.isSearchspringEnabled()) {
            try {
                JSONArray facetsJsonArray = jsonProPackage.getJSONArray("facets");
                ArrayList<SearchFilter> filters = new ArrayList<>();
                for (int i = 0; i < facetsJsonArray.length(); i++) {
                    SearchFilter rsFacet = parseFacet((JSONObject) facetsJsonArray.get(i));
                    if (rsFacet != null) {
                        // A facet is kept only when its display type is grid or palette, or it is
                        // a hierarchy with single select, or its field is vendor. It must also be
                        // active or have at least one value. A facet without a field leaves
                        // filterId null, which throws here and nulls the whole list.
                        if (((rsFacet.displayType != null && rsFacet.displayType.equals("hierarchy") && rsFacet.selectType.equals("single")) || (rsFacet.displayType != null && rsFacet.displayType.equals("grid")) || rsFacet.filterId.equals("vendor") || (rsFacet.displayType != null && rsFacet.displayType.equals("palette"))) && (rsFacet.active || (rsFacet.values != null && rsFacet.values.size() > 0))) {
                            filters.add(rsFacet);
                        }
                    }

                }
                return filters;
            } catch (Exception e) {
                return null;
            }
        } else if (AppConfig.isBoostSearchEnabled()) {
            try {
                JSONObject filtersObj = (JSONObject) jsonProPackage.get("filter");
                JSONArray filterOptionsJsonArray = (JSONArray) filtersObj.get("options");

                ArrayList<SearchFilter> filterOptions = new ArrayList<>();
                for (int i = 0; i < filterOptionsJsonArray.length(); i++) {
                    SearchFilter filterOption = parseFilterOption((JSONObject) filterOptionsJsonArray.get(i));
                    // One option that fails to parse makes the whole filter list null, not just
                    // that option.
                    if (filterOption == null) {
                        return null;
                    }
                    // Options are kept only when active and when they have at least one value that
                    // survived parseFilterValue.
                    if (filterOption.active && (filterOption.values != null && filterOption.values.size() > 0)) {
                        filterOptions.add(filterOption);
                    }
                }
                return filterOptions;
            } catch (Exception e) {
                return null;
            }
        } else if (AppConfig.isSearchaniseEnabled()) {
            try {
                JSONArray filterOptionsJsonArray = (JSONArray) jsonProPackage.get("facets");
                ArrayList<SearchFilter> filterOptions = new ArrayList<>();
                for (int i = 0; i < filterOptionsJsonArray.length(); i++) {
                    // Depending on app settings, the collections facet and the stock_status facet
                    // are skipped entirely.
                    if ((AppConfig.getAppSetting("searchanise", "hide_collection_filter").equals("true") && ((JSONObject) filterOptionsJsonArray.get(i)).has("attribute") && ((JSONObject) filterOptionsJsonArray.get(i)).get("attribute").equals("collections"))
                            || (AppConfig.isSearchaniseHideSoldout() && ((JSONObject) filterOptionsJsonArray.get(i)).has("attribute") && ((JSONObject) filterOptionsJsonArray.get(i)).get("attribute").equals("stock_status"))) {
                        continue;
                    }
                    // Facets flagged with show_on_mobile are shown only when the flag is "Y";
                    // facets without the flag are always kept.
                    if (((JSONObject) filterOptionsJsonArray.get(i)).has("show_on_mobile") && !((JSONObject) filterOptionsJsonArray.get(i)).get("show_on_mobile").equals("Y")) {
                        continue;
                    }
                    SearchFilter filterOption = parseBucketFilter((JSONObject) filterOptionsJsonArray.get(i));
                    if (filterOption == null) {
                        return null;
                    }
                    if (filterOption.values != null && filterOption.values.size() > 0) {
                        filterOptions.add(filterOption);
                    }
                }
                return filterOptions;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Supplies the sort choices for the enabled provider. The isSearchspringEnabled shape reads
     * them from the response, while the other two use fixed lists of eight choices with localized
     * labels. The sortKey strings are what later requests send, so they must match the provider's
     * sort parameters.
     */
    public static ArrayList<ProductSortOption> parseSortOptions(JSONObject jsonProPackage) {
        if (AppConfig.isSearchspringEnabled()) {
            try {
                ArrayList<ProductSortOption> sortOptions = new ArrayList<>();
                // This branch returns null when the response has no sorting.options, but an empty
                // list when no provider flag is set at all.
                if (jsonProPackage != null && jsonProPackage.has("sorting")) {
                    JSONObject sortingObj = jsonProPackage.getJSONObject("sorting");
                    if (sortingObj.has("options")) {
                        JSONArray sortingOptionsObj = sortingObj.getJSONArray("options");
                        for (int i = 0; i < sortingOptionsObj.length(); i++) {
                            JSONObject json = (JSONObject) sortingOptionsObj.get(i);

                            ProductSortOption proPackage = new ProductSortOption();
                            if (json.has("field")) {
                                proPackage.sortKey = json.getString("field");
                            }
                            if (json.has("direction")) {
                                // Any direction other than "asc", for example "desc", marks the
                                // option as reversed.
                                proPackage.reverse = !json.getString("direction").equals("asc");
                            }
                            if (json.has("label")) {
                                proPackage.label = json.getString("label");
                            }
                            sortOptions.add(proPackage);
                        }
                        return sortOptions;
                    }
                }
                return null;
            } catch (Exception e) {
                return null;
            }
        } else if (AppConfig.isBoostSearchEnabled()) {
            ArrayList<ProductSortOption> sortOptions = new ArrayList<>();

            ProductSortOption proPackage1 = new ProductSortOption(); //最近推荐
            proPackage1.sortKey = "manual";
            proPackage1.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_featured);
            // Each addAndCreateNext call receives the option built in the step before it and
            // returns the next one to fill in.
            ProductSortOption proPackage2 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage1); //最新的
            proPackage2.sortKey = "created-descending";
            proPackage2.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_newest);
            ProductSortOption proPackage3 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage2); //最早的
            proPackage3.sortKey = "created-ascending";
            proPackage3.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_oldest);
            ProductSortOption proPackage4 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage3); //最畅销
            proPackage4.sortKey = "best-selling";
            proPackage4.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_best_sellers);
            ProductSortOption proPackage5 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage4); //最低价格
            proPackage5.sortKey = "price-ascending";
            proPackage5.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_low_to_high);
            ProductSortOption proPackage6 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage5); //最高价格
            proPackage6.sortKey = "price-descending";
            proPackage6.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_high_to_low);
            ProductSortOption proPackage7 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage6); //A-Z
            proPackage7.sortKey = "title-ascending";
            proPackage7.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_a_to_z);
            ProductSortOption proPackage8 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage7); //Z-A
            proPackage8.sortKey = "title-descending";
            proPackage8.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_z_to_a);
            // The last option goes through no addAndCreateNext call, so it is added to the list
            // here directly.
            sortOptions.add(proPackage8);
            return sortOptions;
        } else if (AppConfig.isSearchaniseEnabled()) {
            ArrayList<ProductSortOption> sortOptions = new ArrayList<>();

            ProductSortOption proPackage1 = new ProductSortOption(); //最近推荐
            // In this shape each sortKey is a ready-made query-string fragment that combines
            // sortBy and sortOrder. The two price choices also come in the opposite order to the
            // list above.
            proPackage1.sortKey = "sortBy=relevance";
            proPackage1.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_featured);
            ProductSortOption proPackage2 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage1); //最新的
            proPackage2.sortKey = "sortBy=created&sortOrder=desc";
            proPackage2.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_newest);
            ProductSortOption proPackage3 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage2); //最早的
            proPackage3.sortKey = "sortBy=created&sortOrder=asc";
            proPackage3.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_oldest);
            ProductSortOption proPackage4 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage3); //最畅销
            proPackage4.sortKey = "sortBy=sales_amount&sortOrder=desc";
            proPackage4.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_best_sellers);
            ProductSortOption proPackage5 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage4); //最高价格
            proPackage5.sortKey = "sortBy=price&sortOrder=desc";
            proPackage5.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_high_to_low);
            ProductSortOption proPackage6 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage5); //最低价格
            proPackage6.sortKey = "sortBy=price&sortOrder=asc";
            proPackage6.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_low_to_high);
            ProductSortOption proPackage7 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage6); //A-Z
            proPackage7.sortKey = "sortBy=title&sortOrder=asc";
            proPackage7.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_a_to_z);
            ProductSortOption proPackage8 = SortOptionFactory.addAndCreateNext(sortOptions, proPackage7); //Z-A
            proPackage8.sortKey = "sortBy=title&sortOrder=desc";
            proPackage8.label = BelritoApplication.instance.getResources().getString(Strings.sort_button_title_price_z_to_a);
            sortOptions.add(proPackage8);
            return sortOptions;
        } else {
            // No provider flag set gives an empty list here, not null.
            return new ArrayList<>();
        }
    }

    /**
     * Expands a hierarchy facet into breadcrumb parents followed by its current values. The path
     * of the first value (or of each matching selected value) is split on the delimiter, and every
     * level except the last becomes a parent whose value is the path up to that level. For
     * example, with delimiter > and path a>b>c, the parents are a (value a) and b (value a>b). The
     * deepest parent gets the total result count, which must be a numeric string or null, because
     * parseInt throws on anything else, including an empty string.
     */
    public static ArrayList<FilterItem> buildHierarchyValues(SearchFilter searchFilter, ArrayList<FilterItem> selectedFacetValues, String totalResultsCount) {
        ArrayList<FilterItem> rsFilterValues = new ArrayList<>();
        if (searchFilter.values != null && searchFilter.values.size() > 0) {
            //construct filters
            String[] translatedValueArray = searchFilter.values.get(0).value.split(searchFilter.hierarchyDelimiter);
            // Stopping one short of the array length leaves out the last path segment, since that
            // segment is the value itself and is added afterwards.
            for (int j = 0; j < translatedValueArray.length - 1; j++) {
                FilterItem tmpProFilterValue = new FilterItem();
                tmpProFilterValue.filterId = searchFilter.filterId;
                tmpProFilterValue.label = translatedValueArray[j];
                String value = translatedValueArray[0];
                if (j > 0) {
                    for (int k = 0; k < j; k++) {
                        value += searchFilter.hierarchyDelimiter + translatedValueArray[k + 1];
                    }
                }
                tmpProFilterValue.value = value;
                tmpProFilterValue.hierarchyParent = true;
                if (j == translatedValueArray.length - 2 && totalResultsCount != null) {
                    tmpProFilterValue.count = Integer.parseInt(totalResultsCount);
                }
                rsFilterValues.add(tmpProFilterValue);
            }
            rsFilterValues.addAll(searchFilter.values);
        } else if (selectedFacetValues != null && selectedFacetValues.size() > 0) {
            for (FilterItem selectedFacetValue : selectedFacetValues) {
                if (selectedFacetValue.filterId.equals(searchFilter.filterId)) {
                    // String.split treats hierarchyDelimiter as a regular expression, so a
                    // delimiter with regex meaning, such as |, would split differently than the
                    // literal text suggests.
                    String[] translatedValueArray = selectedFacetValue.value.split(searchFilter.hierarchyDelimiter);
                    for (int j = 0; j < translatedValueArray.length - 1; j++) {
                        FilterItem tmpProFilterValue = new FilterItem();
                        tmpProFilterValue.filterId = searchFilter.filterId;
                        tmpProFilterValue.label = translatedValueArray[j];
                        String value = translatedValueArray[0];
                        if (j > 0) {
                            for (int k = 0; k < j; k++) {
                                value += searchFilter.hierarchyDelimiter + translatedValueArray[k + 1];
                            }
                        }
                        tmpProFilterValue.value = value;
                        tmpProFilterValue.hierarchyParent = true;
                        if (j == translatedValueArray.length - 2 && totalResultsCount != null) {
                            tmpProFilterValue.count = Integer.parseInt(totalResultsCount);
                        }
                        rsFilterValues.add(tmpProFilterValue);
                    }
                    // add selected hierarchy filter
                    rsFilterValues.add(selectedFacetValue);
                }
            }
        }
        return rsFilterValues;
    }

    /**
     * Reads a Storefront price-range input such as {"price": {"min": 0, "max": 120}} into min and
     * max FilterItem entries. It returns null when price is JSON null and also when any read
     * throws, for example when the price key is missing. The "[]" suffix is added only when
     * Shopify filtering is off; with it on, the id stays exactly as Storefront sent it.
     */
    public static ArrayList<FilterItem> parsePriceRange(JSONObject jsonOptValue, String filterId) {
        try {

            if (jsonOptValue.get("price").equals(null)) {
                return null;
            }
            if (!jsonOptValue.get("price").equals(null)) {
                jsonOptValue = jsonOptValue.getJSONObject("price");
                Log.d("gelendataobj", jsonOptValue.get("max") + "");
            }
            ArrayList<FilterItem> filterItems = new ArrayList<>();

            FilterItem item1 = new FilterItem();
            // Concatenation with an empty string turns numbers into text, so 120 becomes "120" and
            // a JSON null bound becomes the text null.
            item1.value = jsonOptValue.get("min") + "";
            if (!AppConfig.isShopifyFilterEnabled()) {
                item1.filterId = filterId + "[]";
            } else {
                item1.filterId = filterId;
            }
            item1.label = "min";

            FilterItem item2 = new FilterItem();
            item2.value = jsonOptValue.get("max") + "";
            if (!AppConfig.isShopifyFilterEnabled()) {
                item2.filterId = filterId + "[]";
            } else {
                item2.filterId = filterId;
            }
            item2.label = "max";

            filterItems.add(item1);
            filterItems.add(item2);

            return filterItems;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds one SearchFilter from a facet of the isSearchspringEnabled response shape, converting
     * each value with parseFacetValue. Unlike parseFilterOption, the id is used without a "[]"
     * suffix.
     */
    public static SearchFilter parseFacet(JSONObject jsonFacet) {
        try {
            SearchFilter rsFacet = new SearchFilter();
            if (jsonFacet.has("label")) {
                rsFacet.label = jsonFacet.getString("label");
            }
            if (jsonFacet.has("field")) {
                rsFacet.filterId = jsonFacet.getString("field");
            }
            if (jsonFacet.has("type")) {
                rsFacet.displayType = jsonFacet.getString("type");
            }
            if (jsonFacet.has("collapse")) {
                int collapse = jsonFacet.getInt("collapse");
            }
            // The multiple key is read as a string and stored as the select type, so parseFilters'
            // hierarchy check depends on the response sending the text single. A missing key
            // defaults to "multiple".
            if (jsonFacet.has("multiple")) {
                rsFacet.selectType = jsonFacet.getString("multiple");
            } else {
                rsFacet.selectType = "multiple";
            }
            if (jsonFacet.has("facet_active")) {
                // The facet is active only when facet_active is the number 1.
                rsFacet.active = jsonFacet.getInt("facet_active") == 1;
            }
            if (jsonFacet.has("hierarchyDelimiter")) {
                rsFacet.hierarchyDelimiter = jsonFacet.getString("hierarchyDelimiter");
            }

            if (jsonFacet.has("values")) {
                JSONArray jsonFilterValue = jsonFacet.getJSONArray("values");
                final String filterId = rsFacet.filterId;
                ArrayList<FilterItem> filterItems = null;
                try {
                    filterItems = new ArrayList<>();

                    // One element that is not a JSONObject discards every value of this facet,
                    // leaving values null.
                    for (int j = 0; j < jsonFilterValue.length(); j++) {
                        JSONObject val = (JSONObject) jsonFilterValue.get(j);
                        FilterItem item = parseFacetValue(val, filterId);
                        if (item != null) {
                            filterItems.add(item);
                        }
                    }

                } catch (Exception e) {
                    filterItems = null;
                }

                rsFacet.values = filterItems;
            }

            return rsFacet;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Copies type, value, label and count from one facet value when they are present; absent
     * fields keep FilterItem's defaults. The filterId is always set from the enclosing facet so
     * the item can be matched back to its group.
     */
    public static FilterItem parseFacetValue(JSONObject jsonFacetValue, String filterId) {
        try {

            FilterItem item = new FilterItem();

            if (jsonFacetValue.has("active")) {
                boolean active = jsonFacetValue.getBoolean("active");
            }
            if (jsonFacetValue.has("type")) {
                item.type = jsonFacetValue.getString("type");
            }
            if (jsonFacetValue.has("value")) {
                item.value = jsonFacetValue.getString("value");
            }
            if (jsonFacetValue.has("label")) {
                item.label = jsonFacetValue.getString("label");
            }
            if (jsonFacetValue.has("count")) {
                item.count = jsonFacetValue.getInt("count");
            }

            item.filterId = filterId;

            return item;

        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds one SearchFilter from a facet of the isSearchaniseEnabled response shape. The
     * attribute serves as both filterType and filterId. When the first bucket carries a non-empty
     * from, the facet becomes a range built from that first bucket only. Otherwise each bucket
     * becomes a FilterItem through parseBucketValue.
     */
    public static SearchFilter parseBucketFilter(JSONObject jsonBucketFilter) {
        try {
            SearchFilter rsBucketFilter = new SearchFilter();

            if (jsonBucketFilter.has("title")) {
                rsBucketFilter.label = jsonBucketFilter.getString("title");
            }
            if (jsonBucketFilter.has("attribute")) {
                rsBucketFilter.filterType = jsonBucketFilter.getString("attribute");
            }
            rsBucketFilter.filterId = rsBucketFilter.filterType;
            if (jsonBucketFilter.has("type")) {
                rsBucketFilter.displayType = jsonBucketFilter.getString("type");
            }
            // A color appearance overrides the type field so the list shows swatches from the
            // buckets' color_code.
            if (jsonBucketFilter.has("appearance") && "color".equals(jsonBucketFilter.getString("appearance"))) {
                rsBucketFilter.displayType = "color";
            }
            if (jsonBucketFilter.has("collapse")) {
                int collapse = jsonBucketFilter.getInt("collapse");
            }

            rsBucketFilter.selectType = "multiple";

            if (jsonBucketFilter.has("buckets")) {
                JSONArray jsonBucketArray = jsonBucketFilter.getJSONArray("buckets");
                // An empty buckets array throws on getJSONObject(0), and the whole filter becomes
                // null, which in turn nulls parseFilters' list.
                if (jsonBucketArray.getJSONObject(0).has("from") && !TextUtils.isEmpty(jsonBucketArray.getJSONObject(0).get("from").toString())) {
                    rsBucketFilter.displayType = "range";
                    rsBucketFilter.values = parseRangeValues(jsonBucketArray.getJSONObject(0), rsBucketFilter.filterType);
                } else {
                    JSONArray jsonBucketValue = jsonBucketFilter.getJSONArray("buckets");
                    final String filterId = rsBucketFilter.filterType;
                    ArrayList<FilterItem> bucketItems = null;
                    try {
                        bucketItems = new ArrayList<>();

                        for (int j = 0; j < jsonBucketValue.length(); j++) {
                            JSONObject val = (JSONObject) jsonBucketValue.get(j);
                            // The attribute is passed both as the filter id and as the item type.
                            FilterItem bucketItem = parseBucketValue(val, filterId, filterId);
                            if (bucketItem != null) {
                                bucketItems.add(bucketItem);
                            }
                        }

                    } catch (Exception e) {
                        bucketItems = null;
                    }
                    rsBucketFilter.values = bucketItems;
                }
            }

            return rsBucketFilter;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Reads the items array of the isSearchaniseEnabled response shape into Product objects. It
     * mirrors parseProducts, with different field names and no tags or gallery. A missing items
     * array or any exception gives an empty list.
     */
    public static ArrayList<Product> parseItems(JSONObject jsonProPackage) {
        try {
            Locale locale = new Locale("en");
            JSONArray jsonProductsList = jsonProPackage.getJSONArray("items");
            ArrayList<Product> productsList = new ArrayList<>();

            for (int i = 0; i < jsonProductsList.length(); i++) {
                Product tmpProduct = new Product();
                JSONObject jProduct = (JSONObject) jsonProductsList.get(i);
                if (jProduct.has("product_id")) {
                    tmpProduct.setId(AppUtils.toProductId(jProduct.getString("product_id")));
                }
                if (jProduct.has("image_link")) {
                    tmpProduct.setImageUrl(jProduct.getString("image_link"));
                }
                if (jProduct.has("title")) {
                    tmpProduct.setTitle(jProduct.getString("title"));
                }
                if (jProduct.has("vendor")) {
                    tmpProduct.setVendor(jProduct.getString("vendor"));
                }
                if (jProduct.has("available")) {
                    tmpProduct.setAvailable(jProduct.getBoolean("available"));
                } else {
                    // Without an explicit available flag, the product is available only if some
                    // variant reports available as "1". The first such variant ends the scan. With
                    // no variant list at all, the product counts as available.
                    if (jProduct.has("shopify_variants")) {
                        tmpProduct.setAvailable(false);
                        JSONArray variantArray = jProduct.getJSONArray("shopify_variants");
                        for (int j = 0; j < variantArray.length(); j++) {
                            if (((JSONObject) variantArray.get(j)).get("available").toString().equals("1")) {
                                tmpProduct.setAvailable(true);
                                break;
                            }
                        }
                    } else
                        tmpProduct.setAvailable(true);
                }
                // The currency-specific field has no separator, so a currency code of USD reads
                // priceusd and list_priceusd, falling back to price and list_price. list_price
                // acts as the compare-at price.
                if (jProduct.has("price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))
                        && !jProduct.get("price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale)).equals(null)) {
                    tmpProduct.setPrice(AppUtils.parseDouble(jProduct.getString("price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    RealmList<Collection3> clist=new RealmList<>();
                    Collection3 collection=new Collection3();
                    collection.setPrice(AppUtils.parseDouble(jProduct.getString("price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    if (jProduct.has("list_price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))
                            && !jProduct.get("list_price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale)).equals(null)) {
                        tmpProduct.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("list_price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                        collection.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("list_price" + BelritoApplication.instance.getCurrency().code.toLowerCase(locale))));
                    }
                    tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                    collection.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                    clist.add(collection);
                    tmpProduct.setVariants(clist);
                } else {
                    if (jProduct.has("price") && !jProduct.get("price").equals(null)) {
                        tmpProduct.setPrice(AppUtils.parseDouble(jProduct.getString("price")));
                        RealmList<Collection3> clist=new RealmList<>();
                        Collection3 collection=new Collection3();
                        collection.setPrice(AppUtils.parseDouble(jProduct.getString("price")));
                        if (jProduct.has("list_price") && !jProduct.get("list_price").equals(null)) {
                            tmpProduct.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("list_price")));
                            collection.setCompareAtPrice(AppUtils.parseDouble(jProduct.getString("list_price")));
                        }
                        collection.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        tmpProduct.setCurrencyCode(BelritoApplication.instance.getCurrency().code);
                        clist.add(collection);
                        tmpProduct.setVariants(clist);
                    }
                }

                jProduct.has("tags");
                Product favouriteProduct = RealmStore.findProductById(n0_2.b0(), tmpProduct.getId());
                if (favouriteProduct != null) {
                    tmpProduct.setFavourite(favouriteProduct.getFavourite());
                }

                productsList.add(tmpProduct);
            }

            return productsList;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    /**
     * Turns one range bucket into min and max items from its from and to fields, with the filter
     * id unchanged and the type set to the same id. It returns null when the bucket's value key is
     * JSON null, and also when that key is missing, because get then throws.
     */
    public static ArrayList<FilterItem> parseRangeValues(JSONObject jsonOptValue, String filterId) {
        try {

            if (jsonOptValue.get("value").equals(null)) {
                return null;
            }
            ArrayList<FilterItem> filterItems = new ArrayList<>();

            FilterItem item1 = new FilterItem();
            item1.value = jsonOptValue.get("from") + "";
            if (!AppConfig.isShopifyFilterEnabled()) {
                item1.filterId = filterId;
            } else {
                item1.filterId = filterId;
            }
            item1.label = "min";
            item1.type = filterId;

            FilterItem item2 = new FilterItem();
            item2.value = jsonOptValue.get("to") + "";
            if (!AppConfig.isShopifyFilterEnabled()) {
                item2.filterId = filterId;
            } else {
                item2.filterId = filterId;
            }
            item2.label = "max";
            item2.type = filterId;

            filterItems.add(item1);
            filterItems.add(item2);

            return filterItems;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds one FilterItem from a bucket. It returns null for a count of 0, and also when count
     * is missing, because the final getInt throws. The label is the HTML-decoded value, or the
     * title when there is no value, while item.value keeps the raw value text. For example, a
     * value of Red &amp; Blue shows Red & Blue but sends the original text.
     */
    public static FilterItem parseBucketValue(JSONObject jsonProFilterValue, String filterId, String filterType) {
        try {
            if (jsonProFilterValue.has("count") && jsonProFilterValue.getInt("count") == 0) {
                return null;
            }
            FilterItem item = new FilterItem();
            String title = "";

            if (jsonProFilterValue.has("value")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    title = Html.fromHtml(jsonProFilterValue.getString("value"), Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    title = Html.fromHtml(jsonProFilterValue.getString("value")).toString();
                }
            } else if (jsonProFilterValue.has("title")) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    title = Html.fromHtml(jsonProFilterValue.getString("title"), Html.FROM_HTML_MODE_LEGACY).toString();
                } else {
                    title = Html.fromHtml(jsonProFilterValue.getString("title")).toString();
                }
            }

            // color_code is kept so a color facet can draw the swatch for this value.
            if (jsonProFilterValue.has("color_code")) {
                item.colorCode = jsonProFilterValue.getString("color_code");
            }

            item.label = title;
            if (jsonProFilterValue.has("value")) {
                item.value = jsonProFilterValue.getString("value");
            }
            item.filterId = filterId;
            if (filterType != null) {
                item.type = filterType;
            }
            item.count = jsonProFilterValue.getInt("count");

            return item;
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * Builds the product's image gallery from images_info entries that have a src. The id of each
     * image is the product id plus "image" plus its index in the array, so entries without a src
     * leave gaps in the numbering. Images are set only when at least one was found, and an
     * exception discards the whole gallery.
     */
    public static void parseImagesInfo(JSONArray imagesInfoArray, Product currentProduct) {
        try {
            RealmList<Option> optionList = new RealmList<>();
            for (int i = 0; i < imagesInfoArray.length(); i++) {
                JSONObject jImage = (JSONObject) imagesInfoArray.get(i);
                if (jImage.has("src")) {
                    Option newImage = new Option();
                    newImage.id = currentProduct.getId() + "image" + i;
                    newImage.url = jImage.getString("src");
                    optionList.add(newImage);
                }
            }
            if (!optionList.isEmpty()) {
                currentProduct.setImages(optionList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Builds the product's media list from every key of the images object, using the key's image
     * as the full-size url. Each id is the product id followed by the key. A missing "1" entry
     * throws on the first pass, and then no media is set.
     */
    public static void parseImages(JSONObject imageJsonObject, Product currentProduct) {

        Iterator<String> iter = imageJsonObject.keys();
        RealmList<Media> mediaList = new RealmList<>();
        try {
            while (iter.hasNext()) {
                String key = iter.next();
                Media newImage = new Media();
                String image=imageJsonObject.getString(key);
                newImage.url = image;
                // every entry uses the image under key "1" as its thumbnail
                String thumimage=imageJsonObject.getString("1");
                newImage.thumbnailUrl = thumimage;
                newImage.id = currentProduct.getId() + key;
                mediaList.add(newImage);
            }
            if (mediaList.size() > 0) {
                currentProduct.setMedia(mediaList);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Converts the filters returned by the Shopify Storefront API into SearchFilter groups. Every
     * group is forced to multiple select and uses the Storefront filter id, and price ranges are
     * marked with the filter type price. If any single conversion returns null, or an exception is
     * thrown, the whole result is null.
     */
    public static ArrayList<SearchFilter> convertShopifyFilters(List<Storefront.Filter> shopifyFilters) {
        try {
            ArrayList<SearchFilter> filters = new ArrayList<>();
            for (int i = 0; i < shopifyFilters.size(); i++) {
                Storefront.Filter item = shopifyFilters.get(i);
                SearchFilter filter = convertShopifyFilter(item);
                if (filter == null)
                    return null;
                filter.selectType = "multiple";

                filter.filterId = item.getId();
                if (filter.displayType.equals("range")) {
                    filter.filterId = filter.filterId ;
                    filter.filterType = "price";
                }
                // A group is kept when its value counts add up to more than zero, for example
                // counts of 0 and 3 sum to 3. Range groups are kept regardless, because their min
                // and max items carry no counts.
                if (filter.values != null && filter.values.size() > 0) {
                    Iterator<FilterItem> iterator = filter.values.iterator();
                    int totalCount = 0;
                    while (iterator.hasNext()) {
                        FilterItem optionvalue = iterator.next();
                        totalCount = totalCount + optionvalue.count;
                    }
                    if (totalCount > 0 || filter.displayType.equals("range")) {
                        filters.add(filter);
                    }
                }
            }
            return filters;
        } catch (Exception e) {

        }
        return null;
    }

    /**
     * Maps one Storefront.Filter to a SearchFilter. The display type comes from PRICE_RANGE or
     * from the known color and vendor filter ids, and falls back to the enum name. Each value with
     * a positive count becomes a FilterItem whose value is taken from the JSON in its input,
     * according to the filter id prefix. For price ranges, the values list is replaced by the
     * min/max pair from parsePriceRange.
     */
    public static SearchFilter convertShopifyFilter(Storefront.Filter item) {
        try {
            SearchFilter filter = new SearchFilter();

            if (item.getType() != null) {
                if (TextUtils.equals(item.getType().toString(), "PRICE_RANGE")) {
                    filter.displayType = "range";
                } else if (TextUtils.equals(item.getId(), "filter.v.option.color")
                        || TextUtils.equals(item.getId(), "filter.p.m.color.value")
                        || TextUtils.equals(item.getId(), "filter.p.m.global.color")) {
                    filter.displayType = "color";
                } else if (TextUtils.equals(item.getId(), "filter.p.vendor")) {
                    filter.displayType = "vendor";
                } else {
                    filter.displayType = item.getType().name();
                }
            }
            if ((String) item.get("label") != null)
                filter.label = (String) item.get("label");
            if (item.getValues() != null) {
                ArrayList<FilterItem> filterItems = new ArrayList<>();
                for (int j = 0; j < item.getValues().size(); j++) {
                    Storefront.FilterValue value = item.getValues().get(j);
                    // Values with a zero count are not turned into items, but the price-range step
                    // below still runs for them.
                    if ((int) value.get("count") > 0) {
                        FilterItem filterItem = new FilterItem();
                        filterItem.label = (String) value.get("label");
                        filterItem.filterId = item.getId();
                        filterItem.count = (int) value.get("count");
                        // The checks run in a fixed order, and the first matching prefix decides
                        // how the input JSON is read. Variant options expect {"variantOption":
                        // {"name": "Size", "value": "M"}}, which gives the value M and the key
                        // Size. If parsing fails, the raw input string becomes the value.
                        if (item.getId().startsWith("filter.v.option")) {
                            try {
                                JSONObject jsonObject = new JSONObject(value.getInput()).getJSONObject("variantOption");
                                String option = jsonObject.getString("value");
                                String name = jsonObject.getString("name");
                                filterItem.value = option;
                                filterItem.key = name;
                            } catch (Throwable ignored) {
                                filterItem.value = value.getInput();
                            }
                        } else if (TextUtils.equals(item.getId(), "filter.v.availability")) {
                            // Availability input such as {"available": true} becomes the value
                            // "true". Unlike the variant-option case, a parse failure here is
                            // caught by the outer catch and nulls the whole filter.
                            JSONObject jsonObject = new JSONObject(value.getInput());
                            boolean available = jsonObject.getBoolean("available");
                            filterItem.value = Boolean.valueOf(available).toString();
                        } else if (item.getId().startsWith("filter.p.product_type")) {
                            JSONObject jsonObject = new JSONObject(value.getInput());
                            filterItem.value = jsonObject.getString("productType");
                        } else if (item.getId().startsWith("filter.p.vendor")) {
                            JSONObject jsonObject = new JSONObject(value.getInput());
                            filterItem.value = jsonObject.getString("productVendor");
                        } else if (item.getId().startsWith("filter.p.tag")) {
                            JSONObject jsonObject = new JSONObject(value.getInput());
                            filterItem.value = jsonObject.getString("tag");
                        } else if (item.getId().startsWith("filter.p.m")) {
                            JSONObject jsonObject = new JSONObject(value.getInput()).getJSONObject("productMetafield");
                            String namespace = jsonObject.getString("namespace");
                            String key = jsonObject.getString("key");
                            String itemValue = jsonObject.getString("value");
                            filterItem.value = itemValue;
                            filterItem.namespace = namespace;
                            filterItem.key = key;
                        } else if (item.getId().startsWith("filter.v.m")) {
                            JSONObject jsonObject = new JSONObject(value.getInput()).getJSONObject("variantMetafield");
                            String namespace = jsonObject.getString("namespace");
                            String key = jsonObject.getString("key");
                            String itemValue = jsonObject.getString("value");
                            filterItem.value = itemValue;
                            filterItem.namespace = namespace;
                            filterItem.key = key;
                        } else
                            filterItem.value = value.getInput();
                        filterItems.add(filterItem);
                    }
                    // Every value of a price-range filter is parsed again as a price range, so the
                    // last value that parses determines the min and max. A failure leaves the
                    // values as they were.
                    if (TextUtils.equals(item.getType().toString(), "PRICE_RANGE")) {
                        try {
                            JSONObject jsonObject = new JSONObject(value.getInput());
                            ArrayList<FilterItem> filterPriceItems = parsePriceRange(jsonObject, item.getId());
                            filter.values = filterPriceItems;
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // For all other types, the values are set only after the loop, so a filter whose
                // values are all zero-count ends up with an empty list, and convertShopifyFilters
                // then drops it.
                if (!TextUtils.equals(item.getType().toString(), "PRICE_RANGE")) {
                    filter.values = filterItems;
                }
            }
            return filter;
        } catch (Exception e) {
        }
        return null;
    }

}
