/*
 * Stores one configured integration as a Realm record (key, name and a list of settings) and
 * offers static lookups over every stored record, read through RealmStore.getAllPages(). Feature
 * checks treat an app as enabled when a record with the matching key or name exists. Setting
 * getters return the value of the last setting with the wanted key, or an empty string. The
 * pre-order path parses a JSON setting into PreOrder objects and tests each one's rules against a
 * product and an optional variant through matchesProductRules and applyVariantMetafieldRule. Other
 * helpers round prices, list languages and currencies, and read or write the chosen currency code
 * in preferences.
 */
package app.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fatboyindustrial.gsonjodatime.DateTimeConverter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.belrito.BelritoApplication;
import com.belrito.base.util.AppUtils;

import callback.ApiResponseCallback;
import app.callbacks.RealmStore;
import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.y3_2;
import prefs.PrefsHelper;
import preorder.PreOrder;
import rule.PreOrderRule;
import serialization.JodaTypes;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class AppConfig extends RealmObject implements y3_2 {
    /**
     * appKey is the primary key, so the store holds at most one record per key. isAppEnabled and
     * getAppSetting match against it, and equals and hashCode use nothing else.
     */
    @PrimaryKey
    public String appKey;
    /**
     * appName is the second lookup key, matched by getAppSettingByName and isAppNameEnabled.
     */
    public String appName;
    /**
     * The setting getters scan these key/value entries for every record whose key or name matches.
     */
    public RealmList<AppSetting> settings;

    public AppConfig() {
    }

    /**
     * a() and b() read and write appKey; the static lookups go through a() rather than the field.
     */
    @Override
    public String a() {
        return this.appKey;
    }

    @Override
    public void b(String appKey2) {
        this.appKey = appKey2;
    }

    /**
     * c8() and s1() read and write appName.
     */
    @Override
    public String c8() {
        return this.appName;
    }

    @Override
    public void s1(String appName2) {
        this.appName = appName2;
    }

    /**
     * G() and V() read and write settings; both setting getters iterate the list returned by G().
     */
    @Override
    public RealmList G() {
        return this.settings;
    }

    @Override
    public void V(RealmList settings2) {
        this.settings = settings2;
    }

    // Replaces the fractional part of the price with the value of the first matching rounding rule.
    // The returned instance is shared between calls.
    public static RoundedPrice applyPriceRounding(double price, List<Currency.RoundingRule> roundingRules, int decimals) {
        // The instance is created on the first call and then reused. Every call overwrites its
        // decimals and value, so a caller must read them before calling again.
        if (RoundedPrice.instance == null) {
            RoundedPrice.instance = new RoundedPrice();
        }
        RoundedPrice result = RoundedPrice.instance;
        // decimals starts as the argument and is replaced only when a rule matches.
        result.decimals = decimals;
        // The int cast truncates toward zero, so 12.47 splits into 12.0 and 0.47, and -3.25 splits
        // into -3.0 and -0.25. A zero or negative fraction skips the rules, so the value comes
        // back as the input.
        double integerPart = (int) price;
        double fraction = price - integerPart;
        if (fraction > 0.0) {
            for (Currency.RoundingRule roundingRule : roundingRules) {
                // Both bounds are exclusive. Take a rule with min 0.0, max 0.5 and rounded value
                // 0.49: a fraction of 0.47 matches and the value becomes 12.49, but a fraction of
                // exactly 0.5 does not match it. Only the first matching rule in list order
                // applies.
                if (fraction > roundingRule.getMin() && fraction < roundingRule.getMax()) {
                    fraction = roundingRule.getRoundedValue();
                    // A rule with null decimals keeps the decimals argument.
                    result.decimals = roundingRule.getDecimals() != null ? roundingRule.getDecimals().intValue() : decimals;
                    break;
                }
            }
        }
        // With no matching rule the fraction is the original remainder, so value equals the input
        // price up to floating-point error.
        result.value = integerPart + fraction;
        return result;
    }

    public static String getWeglotApiKey() {
        return getAppSetting("weglot", "weglotAPIKey");
    }

    public static boolean isAppsflyerEnabled() {
        return isAppEnabled("appsflyer");
    }

    public static boolean isBoostSearchEnabled() {
        return isAppEnabled("boostsearch");
    }

    public static boolean isKiwiEnabled() {
        return isAppEnabled("kiwi");
    }

    public static boolean isLangshopEnabled() {
        return isAppEnabled("langshop");
    }

    /**
     * getAppSettingByName yields an empty string when nothing matches, which passes the null
     * check. Boolean.valueOf then gives false, and it gives true only for "true" in any letter
     * case.
     */
    public static boolean isReviewSortEnabled() {
        return getAppSettingByName("review", "sortEnabled") != null ? Boolean.valueOf(getAppSettingByName("review", "sortEnabled")).booleanValue() : false;
    }

    public static boolean isSearchspringEnabled() {
        // Both the app record and a non-empty site id setting are required.
        return isAppEnabled("searchspring") && !TextUtils.isEmpty(getSearchspringSiteId());
    }

    public static boolean isSearchaniseEnabled() {
        return isAppEnabled("searchanise");
    }

    public static boolean isMultiCurrencyEnabled() {
        return isAppEnabled("shopneymc");
    }

    public static boolean isMultiLanguageEnabled() {
        // Either language source is enough; getLanguages returns an empty list when neither is
        // enabled.
        if (isWeglotEnabled() || isShopifyLocaleEnabled()) {
            return true;
        }
        return false;
    }

    public static boolean isWeglotEnabled() {
        return isAppEnabled("weglot");
    }

    public static boolean isZakekeEnabled() {
        return isAppEnabled("zakeke");
    }

    /**
     * Each rule adds one or more booleans to conditions, which are then combined by preorderMatch.
     * "ALL" needs at least one entry and no false; any other value, null included, needs at least
     * one true. A null rule list gives false and an empty one gives true. A rule with an
     * unrecognized type or condition adds nothing. For example, two rules giving true and false
     * yield false under "ALL" and true otherwise.
     */
    public static boolean matchesProductRules(Product product, @Nullable ProductVariant variant, ArrayList<PreOrderRule> preorderRules, String preorderMatch) {
        ArrayList<Boolean> conditions = new ArrayList<>();
        if (preorderRules == null) {
            return false;
        }
        if (preorderRules.size() > 0) {
            Iterator<PreOrderRule> it = preorderRules.iterator();
            while (true) {
                // condition is reset for every rule, so each scan of product.T() starts unmatched.
                boolean condition = false;
                if (!it.hasNext()) {
                    break;
                }
                PreOrderRule rule = it.next();
                // Tag rules scan every string from product.T(). With an empty list, not_equal adds
                // true and every other condition adds false.
                if ("product_tag".equals(rule.getType())) {
                    if ("not_equal".equals(rule.getCondition())) {
                        // not_equal starts true and turns false on the first string equal to the
                        // rule value ignoring case. A null rule value leaves it true.
                        boolean tagTrue = true;
                        Iterator<String> it2 = product.T().iterator();
                        while (true) {
                            if (!it2.hasNext()) {
                                break;
                            }
                            String tag = it2.next();
                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(tag)) {
                                tagTrue = false;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(tagTrue));
                    } else if ("equal".equals(rule.getCondition())) {
                        Iterator<String> it3 = product.T().iterator();
                        while (true) {
                            if (!it3.hasNext()) {
                                break;
                            }
                            String tag2 = it3.next();
                            if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(tag2)) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("starts_with".equals(rule.getCondition())) {
                        Iterator<String> it4 = product.T().iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            String tag3 = it4.next();
                            if (!TextUtils.isEmpty(tag3) && rule.getValue() != null && tag3.startsWith(rule.getValue())) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("ends_with".equals(rule.getCondition())) {
                        Iterator<String> it5 = product.T().iterator();
                        while (true) {
                            if (!it5.hasNext()) {
                                break;
                            }
                            String tag4 = it5.next();
                            if (!TextUtils.isEmpty(tag4) && rule.getValue() != null && tag4.endsWith(rule.getValue())) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("contains".equals(rule.getCondition())) {
                        Iterator<String> it6 = product.T().iterator();
                        while (true) {
                            if (!it6.hasNext()) {
                                break;
                            }
                            String tag5 = it6.next();
                            if (!TextUtils.isEmpty(tag5) && rule.getValue() != null && tag5.contains(rule.getValue())) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("does_not_contain".equals(rule.getCondition())) {
                        Iterator<String> it7 = product.T().iterator();
                        while (true) {
                            if (!it7.hasNext()) {
                                break;
                            }
                            String tag6 = it7.next();
                            if (TextUtils.isEmpty(tag6) || TextUtils.isEmpty(tag6) || rule.getValue() == null || !tag6.contains(rule.getValue())) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("is_unknown".equals(rule.getCondition())) {
                        Iterator<String> it8 = product.T().iterator();
                        while (true) {
                            if (!it8.hasNext()) {
                                break;
                            } else if (TextUtils.isEmpty(it8.next())) {
                                condition = true;
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    } else if ("has_any_value".equals(rule.getCondition())) {
                        Iterator<String> it9 = product.T().iterator();
                        while (true) {
                            if (it9.hasNext()) {
                                if (!TextUtils.isEmpty(it9.next())) {
                                    condition = true;
                                    break;
                                }
                            } else {
                                break;
                            }
                        }
                        conditions.add(Boolean.valueOf(condition));
                    }
                } else if ("product_type".equals(rule.getType())) {
                    if ("not_equal".equals(rule.getCondition())) {
                        if (rule.getValue() == null || !rule.getValue().equalsIgnoreCase(product.eb())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("equal".equals(rule.getCondition())) {
                        if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(product.eb())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("starts_with".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.eb()) || rule.getValue() == null || !product.eb().startsWith(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("ends_with".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.eb()) || rule.getValue() == null || !product.eb().endsWith(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("contains".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.eb()) || rule.getValue() == null || !product.eb().contains(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("does_not_contain".equals(rule.getCondition())) {
                        // True when the string is empty, the rule value is null, or the string
                        // lacks the value. For example, value "gift" against "Gift Card" gives
                        // true, because contains is case-sensitive.
                        if (TextUtils.isEmpty(product.eb()) || TextUtils.isEmpty(product.eb()) || rule.getValue() == null || !product.eb().contains(rule.getValue())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("is_unknown".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.eb())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("has_any_value".equals(rule.getCondition())) {
                        if (!TextUtils.isEmpty(product.eb())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    }
                } else if ("vendor".equals(rule.getType())) {
                    if ("not_equal".equals(rule.getCondition())) {
                        if (rule.getValue() == null || !rule.getValue().equalsIgnoreCase(product.c0())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("equal".equals(rule.getCondition())) {
                        if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(product.c0())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("starts_with".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.c0()) || rule.getValue() == null || !product.c0().startsWith(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("ends_with".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.c0()) || rule.getValue() == null || !product.c0().endsWith(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("contains".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.c0()) || rule.getValue() == null || !product.c0().contains(rule.getValue())) {
                            conditions.add(false);
                        } else {
                            conditions.add(true);
                        }
                    } else if ("does_not_contain".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.c0()) || TextUtils.isEmpty(product.c0()) || rule.getValue() == null || !product.c0().contains(rule.getValue())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("is_unknown".equals(rule.getCondition())) {
                        if (TextUtils.isEmpty(product.c0())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else if ("has_any_value".equals(rule.getCondition())) {
                        if (!TextUtils.isEmpty(product.c0())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    }
                } else if ("metafield".equals(rule.getType())) {
                    // The rule reads the variant's entries when its owner type equals
                    // "PRODUCTVARIANT" ignoring case, and the product's entries for any other
                    // owner type. rule.getMetafield() must be non-null to reach this test.
                    if ("PRODUCTVARIANT".equalsIgnoreCase(rule.getMetafield().getOwnerType())) {
                        if (variant == null) {
                            // A variant-owned rule with no variant adds false, whatever its
                            // condition.
                            conditions.add(false);
                        } else if (variant.g1() == null || variant.g1().isEmpty()) {
                            // With a null or empty g1() list only is_unknown holds.
                            if ("is_unknown".equals(rule.getCondition())) {
                                conditions.add(true);
                            } else {
                                conditions.add(false);
                            }
                        } else {
                            // metafieldEquals stays true unless applyVariantMetafieldRule meets an
                            // entry with the rule's namespace and key under is_unknown. Other
                            // conditions add their booleans inside that call, one per matching
                            // entry, so a single rule can add several entries.
                            boolean metafieldEquals = true;
                            Iterator<Banner> it10 = variant.g1().iterator();
                            while (it10.hasNext()) {
                                metafieldEquals = applyVariantMetafieldRule(conditions, rule, metafieldEquals, it10.next());
                            }
                            // is_unknown therefore adds true only when no entry carried the rule's
                            // namespace and key.
                            if ("is_unknown".equals(rule.getCondition())) {
                                conditions.add(Boolean.valueOf(metafieldEquals));
                            }
                        }
                    } else if (product.g1() == null || product.g1().isEmpty()) {
                        if ("is_unknown".equals(rule.getCondition())) {
                            conditions.add(true);
                        } else {
                            conditions.add(false);
                        }
                    } else {
                        boolean metafieldEquals2 = true;
                        Iterator<Banner> it11 = product.g1().iterator();
                        while (it11.hasNext()) {
                            metafieldEquals2 = applyVariantMetafieldRule(conditions, rule, metafieldEquals2, it11.next());
                        }
                        if ("is_unknown".equals(rule.getCondition())) {
                            conditions.add(Boolean.valueOf(metafieldEquals2));
                        }
                    }
                }
            }
            // An empty conditions list fails under both modes, for example when every rule had an
            // unrecognized condition.
            if ("ALL".equals(preorderMatch)) {
                if (conditions.size() <= 0 || conditions.contains(false)) {
                    return false;
                }
                return true;
            } else if (conditions.size() <= 0 || !conditions.contains(true)) {
                return false;
            } else {
                return true;
            }
        } else {
            // An empty rule list matches every product.
            return true;
        }
    }

    /**
     * This method serves both variant and product entries. An entry whose a1() and u() differ from
     * the rule's namespace and key is ignored, and the flag passes through unchanged; a1() and u()
     * must be non-null because equals is called on them. For is_unknown it adds nothing and only
     * clears the flag. Every other recognized condition adds one boolean judged on oe(), with the
     * same meanings as the product_type rules.
     */
    public static boolean applyVariantMetafieldRule(ArrayList<Boolean> conditions, PreOrderRule rule, boolean metafieldEquals, Banner metafield) {
        if (metafield.a1().equals(rule.getMetafield().getNamespace()) && metafield.u().equals(rule.getMetafield().getKey())) {
            if ("not_equal".equals(rule.getCondition())) {
                if (rule.getValue() == null || !rule.getValue().equalsIgnoreCase(metafield.oe())) {
                    conditions.add(true);
                } else {
                    conditions.add(false);
                }
            } else if ("equal".equals(rule.getCondition())) {
                if (rule.getValue() != null && rule.getValue().equalsIgnoreCase(metafield.oe())) {
                    conditions.add(true);
                } else {
                    conditions.add(false);
                }
            } else if ("starts_with".equals(rule.getCondition())) {
                if (TextUtils.isEmpty(metafield.oe()) || rule.getValue() == null || !metafield.oe().startsWith(rule.getValue())) {
                    conditions.add(false);
                } else {
                    conditions.add(true);
                }
            } else if ("ends_with".equals(rule.getCondition())) {
                if (TextUtils.isEmpty(metafield.oe()) || rule.getValue() == null || !metafield.oe().endsWith(rule.getValue())) {
                    conditions.add(false);
                } else {
                    conditions.add(true);
                }
            } else if ("contains".equals(rule.getCondition())) {
                if (TextUtils.isEmpty(metafield.oe()) || rule.getValue() == null || !metafield.oe().contains(rule.getValue())) {
                    conditions.add(false);
                } else {
                    conditions.add(true);
                }
            } else if ("does_not_contain".equals(rule.getCondition())) {
                if (TextUtils.isEmpty(metafield.oe()) || TextUtils.isEmpty(metafield.oe()) || rule.getValue() == null || !metafield.oe().contains(rule.getValue())) {
                    conditions.add(true);
                } else {
                    conditions.add(false);
                }
            } else if ("is_unknown".equals(rule.getCondition())) {
                metafieldEquals = false;
            } else if ("has_any_value".equals(rule.getCondition())) {
                if (!TextUtils.isEmpty(metafield.oe())) {
                    conditions.add(true);
                } else {
                    conditions.add(false);
                }
            }
        }
        return metafieldEquals;
    }

    /**
     * This writes the preference that getCurrencyCode reads first, so it takes precedence over the
     * stored and shop currency codes.
     */
    public static void setCurrencyCode(String code) {
        PrefsHelper.putString(BelritoApplication.instance.preferences, "shopneyMCSelectedCurrencyCode", code);
    }

    public static boolean isHideProductCount() {
        // The first enabled search app decides. When the "boostsearch" record exists its setting
        // is used even if "searchanise" is also enabled. A missing setting is an empty string,
        // which never equals "true".
        if (isBoostSearchEnabled()) {
            if (getAppSetting("boostsearch", "hide_product_count").equals("true")) {
                return true;
            }
            return false;
        } else if (!isSearchaniseEnabled() || !getAppSetting("searchanise", "hide_product_count").equals("true")) {
            return false;
        } else {
            return true;
        }
    }

    public static boolean isBoostSearchHideSoldout() {
        // The setting is read whether or not the app record exists; a missing setting gives false.
        if (getAppSetting("boostsearch", "hide_soldout_products").equals("true")) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null product, an empty or unparsable setting, an empty list, or when no
     * PreOrder's rules match.
     */
    public static PreOrder getMatchingPreOrder(Product product, @Nullable ProductVariant variant) {
        if (product == null) {
            return null;
        }
        // The setting holds a JSON array of PreOrder objects.
        String preOrdersString = getAppSetting("pre-order", "preOrders");
        new ArrayList();
        if (!TextUtils.isEmpty(preOrdersString)) {
            ArrayList<PreOrder> preOrders;
            try {
                Type type = new ApiResponseCallback<ArrayList<PreOrder>>() {
                }.type;
                GsonBuilder gsonBuilder = new GsonBuilder();
                Type dateTimeType = JodaTypes.DATE_TIME;
                // The Joda converter is registered so that date-time fields in the JSON
                // deserialize. Any exception while parsing returns null instead of reaching rule
                // matching.
                gsonBuilder.registerTypeAdapter(JodaTypes.DATE_TIME, new DateTimeConverter());
                preOrders = (ArrayList) gsonBuilder.create().fromJson(preOrdersString, type);
            } catch (Exception e) {
                return null;
            }
            if (preOrders != null) {
                if (preOrders.size() != 0) {
                    // When the "kiwi" record exists, the first PreOrder is returned without
                    // evaluating any rules.
                    if (isKiwiEnabled()) {
                        return preOrders.get(0);
                    }
                    // Otherwise list order sets priority: the first PreOrder whose rules match
                    // wins, so an earlier entry with an empty rule list matches every product.
                    Iterator<PreOrder> it = preOrders.iterator();
                    while (it.hasNext()) {
                        PreOrder preOrder = it.next();
                        if (matchesProductRules(product, variant, preOrder.getRules(), preOrder.getMatchType())) {
                            return preOrder;
                        }
                    }
                }
            }
        }
        return null;
    }

    public static String getFacebookAppId() {
        return getAppSetting("fb", "facebookAppId");
    }

    public static int getReviewImageUploadLimit() {
        // A missing or empty setting gives 0. Otherwise the text is parsed as a double and
        // truncated, so "3.0" and "3.9" both give 3, and non-numeric text throws
        // NumberFormatException.
        if (getAppSettingByName("review", "imageUploadLimit") == null || TextUtils.isEmpty(getAppSettingByName("review", "imageUploadLimit"))) {
            return 0;
        }
        return (int) Double.parseDouble(getAppSettingByName("review", "imageUploadLimit"));
    }

    /**
     * Scans every stored record whose a() equals app and every setting whose u() equals
     * settingsKey, keeping the last x() seen. Duplicates therefore resolve to the final one in
     * store and list order. Returns an empty string when nothing matches; app and settingsKey must
     * be non-null because equals is called on them.
     */
    public static String getAppSetting(String app, String settingsKey) {
        RealmStore.getAllPages();
        String value = "";
        if (RealmStore.getAllPages().size() > 0) {
            Iterator<AppConfig> it = RealmStore.getAllPages().iterator();
            while (it.hasNext()) {
                AppConfig page = it.next();
                if (app.equals(page.a())) {
                    Iterator<AppSetting> it2 = page.G().iterator();
                    while (it2.hasNext()) {
                        AppSetting setting = it2.next();
                        if (settingsKey.equals(setting.u())) {
                            value = setting.x();
                        }
                    }
                }
            }
        }
        return value;
    }

    // Same lookup as getAppSetting, but the app is matched by its name.
    public static String getAppSettingByName(String app, String settingsKey) {
        // Returns an empty string when no record's c8() equals app; as in getAppSetting, the last
        // matching setting wins.
        RealmStore.getAllPages();
        String value = "";
        if (RealmStore.getAllPages().size() > 0) {
            Iterator<AppConfig> it = RealmStore.getAllPages().iterator();
            while (it.hasNext()) {
                AppConfig page = it.next();
                if (app.equals(page.c8())) {
                    Iterator<AppSetting> it2 = page.G().iterator();
                    while (it2.hasNext()) {
                        AppSetting setting = it2.next();
                        if (settingsKey.equals(setting.u())) {
                            value = setting.x();
                        }
                    }
                }
            }
        }
        return value;
    }

    public static String getSearchspringSiteId() {
        return getAppSetting("searchspring", "searchSpringSiteId");
    }

    public static String getSearchaniseApiKey() {
        return getAppSetting("searchanise", "api_key");
    }

    public static boolean isSearchaniseHideSoldout() {
        // The setting is read whether or not the app record exists, and only the exact lowercase
        // "true" counts.
        if (getAppSetting("searchanise", "hide_soldout_products").equals("true")) {
            return true;
        }
        return false;
    }

    public static String getLanguageCode() {
        // When no code has been stored, this falls back to the language of
        // AppUtils.getDefaultLocale().
        return BelritoApplication.instance.preferences.getString("languageCode", AppUtils.getDefaultLocale().getLanguage());
    }

    public static ArrayList<LanguageListItem> getLanguages() {
        ArrayList<LanguageListItem> languageList = new ArrayList<>();
        // Builds one entry per code in the application's languages list, only when multi-language
        // is enabled. Otherwise, or when the list is null or empty, the result is empty.
        if (isMultiLanguageEnabled()) {
            if (!(BelritoApplication.instance.languages == null || BelritoApplication.instance.languages.isEmpty())) {
                Iterator<String> it = BelritoApplication.instance.languages.iterator();
                while (it.hasNext()) {
                    String language = it.next();
                    LanguageListItem languageListItem = new LanguageListItem();
                    Locale loc;
                    // A code with a hyphen is split into language and country, so "pt-BR" becomes
                    // Locale("pt", "BR"), and parts after a second hyphen are dropped. The English
                    // name comes from an English locale and the native name from the code's own
                    // locale, for example "Portuguese" and "português".
                    if (TextUtils.isEmpty(language) || !language.contains("-")) {
                        loc = new Locale(language);
                    } else {
                        loc = new Locale(language.split("-")[0], language.split("-")[1]);
                    }
                    languageListItem.setCode(language);
                    languageListItem.setEnglishName(loc.getDisplayLanguage(new Locale("en")));
                    languageListItem.setNativeName(loc.getDisplayLanguage(loc));
                    languageList.add(languageListItem);
                }
            }
        }
        return languageList;
    }

    /**
     * Parses the enabled-currencies setting as a JSON list and removes the shop's own currency, so
     * the result lists only the others. The list comes straight from Gson, which returns null for
     * an empty setting string.
     */
    public static ArrayList<Currency> getEnabledCurrencies() {
        Type type = new ApiResponseCallback<ArrayList<Currency>>() {
        }.type;
        // Lowercasing with a fixed English locale keeps the comparison independent of the device
        // locale.
        Locale loc = new Locale("en");
        ArrayList<Currency> list2 = (ArrayList) new Gson().fromJson(getAppSetting("shopneymc", "enabledCurrencies"), type);
        if (!(list2 == null || list2.isEmpty())) {
            Currency removeItem = null;
            // Without shop info nothing is removed and the full parsed list is returned.
            if (!(BelritoApplication.instance.shopInfo == null)) {
                Iterator<Currency> it = list2.iterator();
                while (it.hasNext()) {
                    Currency currency = it.next();
                    // When several entries match, only the last one is removed. Both codes must be
                    // non-null for the comparison.
                    if (currency.getCode().toLowerCase(loc).equals(BelritoApplication.instance.shopInfo.currencyCode.toLowerCase(loc))) {
                        removeItem = currency;
                    }
                }
                if (removeItem != null) {
                    list2.remove(removeItem);
                }
            }
        }
        return list2;
    }

    public static String getCurrencyCode() {
        BelritoApplication app = BelritoApplication.instance;
        // Fallback order is the selected currency, then the stored currency code, then the shop
        // info's code. getShopInfo() is called even when a preference exists, because arguments
        // are evaluated before getString runs.
        return app.preferences.getString("shopneyMCSelectedCurrencyCode", app.preferences.getString("currencyCode", app.getShopInfo().currencyCode));
    }

    /**
     * An app counts as enabled when any stored record's a() equals the key; there is no separate
     * flag. Returns false when nothing is stored.
     */
    public static boolean isAppEnabled(String app) {
        RealmStore.getAllPages();
        boolean value = false;
        if (RealmStore.getAllPages().size() > 0) {
            Iterator<AppConfig> it = RealmStore.getAllPages().iterator();
            while (it.hasNext()) {
                AppConfig page = it.next();
                if (app.equals(page.a())) {
                    value = true;
                }
            }
        }
        return value;
    }

    /**
     * Works like isAppEnabled but matches c8(), and returns false for a null or empty name.
     */
    public static boolean isAppNameEnabled(String app) {
        if (TextUtils.isEmpty(app)) {
            return false;
        }
        RealmStore.getAllPages();
        boolean value = false;
        if (RealmStore.getAllPages().size() > 0) {
            Iterator<AppConfig> it = RealmStore.getAllPages().iterator();
            while (it.hasNext()) {
                AppConfig page = it.next();
                if (app.equals(page.c8())) {
                    value = true;
                }
            }
        }
        return value;
    }

    public static boolean isFacebookEnabled() {
        // The AppUtils check takes precedence over a stored "fb" record.
        if (AppUtils.isFacebookDisabled()) {
            return false;
        }
        return isAppEnabled("fb");
    }

    public static boolean isGoogleAnalyticsEnabled() {
        return isAppEnabled("ga");
    }

    public static boolean isKlaviyoEnabled() {
        return isAppEnabled("klaviyoApp");
    }

    public static boolean isLoyaltyEnabled() {
        return isAppNameEnabled("loyalty");
    }

    public static boolean isSearchEnabled() {
        return isAppNameEnabled("search");
    }

    public static boolean isShopifyFilterEnabled() {
        return isAppEnabled("shopifyFilter");
    }

    public static boolean isShopifyLocaleEnabled() {
        return isAppNameEnabled("shopifylocale");
    }

    public static boolean isSaEnabled() {
        return isAppEnabled("sa");
    }

    /**
     * Equality and hash use only a(), so two records with the same key but different names or
     * settings are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return a().equals(((AppConfig) o).a());
    }

    @Override
    public int hashCode() {
        return Objects.hash(a());
    }
}
