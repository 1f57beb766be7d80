/*
 * Static helpers built around a few shared stores: the app's preferences (language, currency
 * country, tokens, pickup, e-mail), Realm-held theme, settings and customer data, and the
 * BelritoApplication instance with basket, checkout and caches. Screen choice flows from the
 * stored menu type through getStartScreen into getActivityClass. createFragment maps menu entry
 * types to fragments or starts activities itself. Id helpers move between numeric, Base64 and gid
 * forms, so callers may pass any of them. Price and query helpers read the stored language and
 * currency on every call, so a change applies to the next format or query.
 */
package com.belrito.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import com.belrito.BelritoApplication;
import com.belrito.BuildConfig;
import com.belrito.R;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.base.activity.ThemeBaseActivity;
import com.belrito.base.fragment.AllCollectionType1Fragment;
import com.belrito.base.fragment.BaseFragment;
import com.belrito.base.fragment.CommonGroupMenuFragment;
import com.belrito.base.fragment.CommonMoreMenuFragment;
import com.belrito.base.fragment.CommonNotificationFragment;
import com.belrito.base.fragment.CommonOrderFragment;
import com.belrito.base.fragment.CommonProfileFragment;
import com.belrito.base.fragment.loyalty.LoyaltyLionFragment;
import com.belrito.base.fragment.search.SearchRecentAndPopularFragments;
import com.belrito.base.model.FontStyle;
import com.belrito.base.view.BelritoTextView;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;
import com.belrito.theme5.fragment.Theme5CategoryFragment;

import app.bootstrap.CustomerInfoCallback;
import app.bootstrap.ResultCallback;
import app.bootstrap.ResultCallback2;
import app.callbacks.RealmStore;
import app.callbacks.TypefaceCache;
import app.data.AppConfig;
import app.data.AppMeta;
import app.data.Collection3;
import app.data.Currency;
import app.data.MenuItem;
import app.data.PickupLocation;
import app.data.Product;
import app.data.ShippingAddress;
import events.BasketUpdatedEvent;
import io.realm.Realm;
import io.realm.RealmObjectSchema;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.CustomerInfoRequestDto;

import org.greenrobot.eventbus.EventBus;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

/** The app's shared helpers: screens for the theme, locale, sizes, numbers and prices. */
public final class AppUtils {

    /**
     * Only static members; the class is never instantiated.
     */
    private AppUtils() {
    }

    /** The main activity class for the menu type of the theme: a left menu opens the drawer home. */
    public static Class J(String menuType, boolean forceTabbar) {
        // Example: J("LEFT_MENU", false) gives Theme5MainActivity; J("LEFT_MENU", true) or any
        // other menu type gives Theme5MainTabbarActivity.
        return getActivityClass("LEFT_MENU".equals(menuType) && !forceTabbar ? "main" : "mainTabbar", false);
    }

    /** The theme's menu type (TAB_BAR or LEFT_MENU) of the stored theme config. */
    public static String g0() {
        AppMeta meta = RealmStore.getThemeConfig(Realm.b0());
        // No stored theme or no menu type counts as TAB_BAR, so a fresh install starts on the tab
        // bar home.
        return meta == null || meta.menuType == null ? "TAB_BAR" : meta.menuType;
    }

    /** The home screen of the theme: the drawer home for a left menu, else the tab bar home. */
    public static String getStartScreen() {
        // The result is a screen key of getActivityClass: "main" or "mainTabbar".
        return "LEFT_MENU".equals(g0()) ? "main" : "mainTabbar";
    }

    public static String getHomeScreenType() {
        return getStartScreen();
    }

    /** Opens the theme's home screen from the given one. */
    public static void openMainScreen(Activity activity) {
        // The caller stays open, and no intent flags are set.
        activity.startActivity(new Intent(activity, getActivityClass(getHomeScreenType(), true)));
    }

    /** The symbol of a currency code ("EUR" gives "€"); an unknown code stands for itself. */
    public static String getCurrencySymbol(String currencyCode) {
        try {
            // An unknown code throws IllegalArgumentException and a null code
            // NullPointerException, so a bad code comes back unchanged and null gives null.
            return java.util.Currency.getInstance(currencyCode).getSymbol();
        } catch (IllegalArgumentException | NullPointerException e) {
            return currencyCode;
        }
    }

    /** Opens the shop's blog page of the link; the calling screen closes when asked to. */
    public static void openBlog(android.net.Uri uri, Activity activity, Boolean finishCaller) {
        openUrl(activity, uri.toString());
        // A null finishCaller counts as false.
        if (Boolean.TRUE.equals(finishCaller)) {
            activity.finish();
        }
    }

    /** The shop checks out on its web page only. */
    public static boolean isWebCheckoutEnabled() {
        // Read from the stored app config on each call.
        return app.callbacks.RealmStore.getAppConfig(Realm.b0()).isWebCheckoutEnabled();
    }

    /** Whether one of the URI's path segments is the given one. */
    public static boolean hasPathSegment(android.net.Uri uri, String segment) {
        // Whole segments only, case-sensitive: "/blogs/news/x" holds "news" but not "new".
        return uri.getPathSegments().contains(segment);
    }

    /** The gift card amounts used on the current checkout, taken off its total. */
    public static double getExtraDiscount() {
        double used = 0;
        // With no current checkout the list is null and the total is 0.
        java.util.List cards = BelritoApplication.instance.checkout == null ? null : BelritoApplication.instance.checkout.n();
        if (cards != null) {
            for (Object card : cards) {
                p9.a_2 amount = (p9.a_2) ((p9.a_2) card).get("amountUsed");
                used += amount == null ? 0 : toDouble((String) amount.get("amount"));
            }
        }
        return used;
    }

    /** The activity class of a screen of the theme. */
    public static Class getActivityClass(String screen, boolean themed) {
        // Keys come from getStartScreen and the callers; any other key gives null.
        switch (screen) {
            case "productDetail":
                return Theme5ProductDetailActivity.class;
            case "basket":
                return CommonBasketActivity.class;
            case "main":
                return Theme5MainActivity.class;
            case "mainTabbar":
                return Theme5MainTabbarActivity.class;
            case "checkout":
                return com.belrito.base.activity.CommonCheckoutActivity.class;
            default:
                return null;
        }
    }

    /** The language the shopper picked, else the device's. */
    public static Locale currentLocale() {
        // Only a language is stored or taken from the device, so the Locale has no country; e.g. a
        // stored "tr" gives the language tr.
        return new Locale(BelritoApplication.instance.preferences.getString("languageCode", getDefaultLocale().getLanguage()));
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /** The Accept-Language value sent to the app's backend. */
    public static String y0() {
        // Example: a stored "de" sends the header value "de".
        return currentLocale().toLanguageTag();
    }

    /**
     * The directives every Storefront query carries: the shopper's language as query context, and the
     * country of the shop currency the shopper picked, so the shop answers its prices in that currency.
     */
    public static List<String> getQueryDirectives() {
        // Example: country "DE" and language de give "@inContext(country:DE,language:DE)"; with no
        // stored country it is "@inContext(language:DE)".
        String country = BelritoApplication.instance.preferences.getString("countryCurrency", null);
        // Upper-casing with Locale.ROOT keeps device rules out: "it" is always "IT", never a
        // dotted Turkish capital.
        return Collections.singletonList("@inContext(" + (country == null ? "" : "country:" + country + ",")
                + "language:" + currentLocale().getLanguage().toUpperCase(Locale.ROOT) + ")");
    }

    /**
     * This alias and the two below return the same list, which is immutable, so callers cannot add
     * to it.
     */
    public static List<String> Z0() {
        return getQueryDirectives();
    }

    public static List<String> getQueryArguments() {
        return getQueryDirectives();
    }

    public static List<String> getQueryContext() {
        return getQueryDirectives();
    }

    public static int dpToPx(Context context, int dp) {
        // The result is truncated toward zero: 4 dp at density 2.625 is 10.5 px and becomes 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        // Both sizes are in pixels, taken from the current resources' display metrics.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Parses a price text; empty or unreadable text counts as 0. */
    public static double parseDouble(String text) {
        try {
            // Null and "" give 0. Surrounding spaces are trimmed, so " 12.5 " gives 12.5. Text
            // such as "1,5" throws NumberFormatException and gives 0.
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Keeps the value in the app's preferences under the key's name. */
    public static void storeValue(String value, app.storage.StorageKey key) {
        // apply writes asynchronously; the stored value can be read back at once from the same
        // preferences.
        BelritoApplication.instance.preferences.edit().putString(key.name(), value).apply();
    }

    /** A price's amount as a float; none or unreadable is 0. */
    public static Float toFloat(String text) {
        // The narrowing to float can lose precision on long amounts.
        return (float) parseDouble(text);
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static boolean isNullOrEmpty(String text) {
        // Text of only spaces counts as empty.
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty fails before the platform's e-mail pattern is tried.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** First letter upper case, the rest lower case, in the shopper's language. */
    public static String toCapitalize(String text) {
        // Null and "" come back as they are.
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Locale locale = currentLocale();
        // Casing follows the shopper's language: "hELLO" gives "Hello", and under tr "istanbul"
        // gives "İstanbul".
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1).toLowerCase(locale);
    }

    public static String formatTitle(String title) {
        return title == null ? null : title.toUpperCase(currentLocale());
    }

    /** A price in the given currency, in the shopper's locale. */
    public static String formatPrice(Object amount, String currencyCode) {
        // Numbers are used as they are; anything else goes through its text and parseDouble, so
        // null or unreadable text formats as 0.
        double value = amount instanceof Number ? ((Number) amount).doubleValue() : parseDouble(String.valueOf(amount));
        NumberFormat format = NumberFormat.getCurrencyInstance(currentLocale());
        try {
            // An unknown or null code throws, and the fallback writes two decimals and the code in
            // the shopper's locale, e.g. 12.5 with "XYZ" gives "12.50 XYZ".
            format.setCurrency(java.util.Currency.getInstance(currencyCode));
        } catch (RuntimeException e) {
            return String.format(currentLocale(), "%.2f %s", value, currencyCode);
        }
        return format.format(value);
    }

    /**
     * A price in the shopper's currency: "min - max" when a range is asked for and the prices differ,
     * with the compare-at price (or range) after it when asked for and higher.
     */
    public static String formatPriceRange(Double min, Double max, Double compareMin, Double compareMax, boolean range, boolean withCompare) {
        String code = BelritoApplication.instance.getCurrency().code;
        // Example: min 10, max 20 with range set gives both prices joined by " - ". With min equal
        // to max, or range unset, only min shows; a null min uses max.
        String text = range && min != null && max != null && !max.equals(min)
                ? formatPrice(min, code) + " - " + formatPrice(max, code) : formatPrice(min == null ? max : min, code);
        // The compare price is added only when it is above min. The recursive call passes
        // withCompare false, so at most one compare part follows.
        if (withCompare && compareMin != null && min != null && compareMin > min) {
            text += " " + formatPriceRange(compareMin, compareMax, null, null, range, false);
        }
        return text;
    }

    public static String currencyCodeToString(Object currencyCode) {
        return currencyCode == null ? null : currencyCode.toString();
    }

    /** Lower case handle with spaces as dashes, as the shop writes handles. */
    public static String normalizeHandle(String handle) {
        // Trimmed, lower-cased, then each space becomes a dash: " Summer Sale" gives "summer-sale"
        // and "a  b" gives "a--b".
        return handle == null ? null : handle.trim().toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    /** The theme's colours: the app's colour resources, which the config does not override. */
    public static int getThemeColor() {
        // Read from the resources at each call.
        return ContextCompat.getColor(BelritoApplication.instance, R.color.base_button);
    }

    /** The colour of text on the theme colour. */
    public static int getSecondaryThemeColor() {
        return ContextCompat.getColor(BelritoApplication.instance, R.color.base_white);
    }

    public static int getButtonTextColor() {
        return getSecondaryThemeColor();
    }

    public static int getThemeTextColor() {
        return getSecondaryThemeColor();
    }

    public static void applyTextColorFromTheme(TextView view, int color) {
        view.setTextColor(color);
    }

    /** A rounded button background in the colour. */
    public static void setButtonBackground(View view, int color) {
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        // The corner radius is 4 dp, converted through dpToPx for the view's density.
        background.setCornerRadius(dpToPx(view.getContext(), 4));
        view.setBackground(background);
    }

    /** The theme's status bar colour on a screen about to show. */
    public static void prepareScreen(Context context) {
        // Non-activity contexts are left alone.
        if (context instanceof Activity) {
            ((Activity) context).getWindow().setStatusBarColor(getThemeColor());
        }
    }

    /** Blinks a view to draw the eye to it (the variant chooser when no variant is picked). */
    public static void flashView(View view) {
        // 150 ms to 20% alpha, then 150 ms back to full.
        view.animate().alpha(0.2f).setDuration(150).withEndAction(() -> view.animate().alpha(1f).setDuration(150)).start();
    }

    /** The file under assets/fonts of the theme's font in a style (FontStyle name). */
    private static String fontFile(String style) {
        // Only the exact text "MEDIUM" picks the medium file; any other style, null included,
        // gives the regular one.
        return FontStyle.MEDIUM.toString().equals(style) ? "Rubik-Medium.ttf" : "Rubik-Regular.ttf";
    }

    /** The assets path of the theme's font in a style. */
    public static String getFontPath(Context context, String style) {
        // Example: MEDIUM gives "fonts/Rubik-Medium.ttf".
        return "fonts/" + fontFile(style);
    }

    public static Typeface getTypeface(Context context, String style) {
        return TypefaceCache.loadTypeface(context, fontFile(style));
    }

    /** A stored HTML body as a page in the theme's font. */
    public static String wrapHtml(Context context, String body) {
        return "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1\"><style>@font-face{font-family:theme;src:url('file:///android_asset/"
                + getFontPath(context, FontStyle.DEFAULT.toString()) + "')}body{font-family:theme;}img{max-width:100%;}</style></head><body>"
                + (body == null ? "" : body) + "</body></html>";
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        // mutate gives this drawable its own state, so drawables from the same resource are not
        // tinted with it.
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static Drawable tintDrawable(Context context, Drawable drawable, int color, int strokeDp) {
        return tintDrawable(drawable, color);
    }

    public static void setStatusBarColor(Activity activity, String color) {
        // The colour must be text Color.parseColor reads, such as "#FF0000"; other text makes it
        // throw.
        activity.getWindow().setStatusBarColor(android.graphics.Color.parseColor(color));
    }

    /** A non-cancelable dialog showing only a spinner. */
    public static AlertDialog createProgressDialog(Context context) {
        // Back cannot close it, so whoever shows it must dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
        return dialog;
    }

    public static AlertDialog createLoadingDialog(Context context) {
        return createProgressDialog(context);
    }

    /** Opens a web address in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        // NEW_TASK lets a non-activity context start it. With no app to handle the address,
        // startActivity throws and nothing here catches it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** A page's web address to load; secure turns http into https. */
    public static String buildPageUrl(String url, boolean secure) {
        return secure && url.startsWith("http://") ? "https://" + url.substring(7) : url;
    }

    /** Keeps the previewed app's config (null outside a preview) for the next start, then tells the callback. */
    public static void runWithConfig(String previewConfig, ResultCallback2 callback) {
        // Only a non-null config is stored; a null one leaves any earlier preview config in place.
        if (previewConfig != null) {
            BelritoApplication.instance.preferences.edit().putString("previewConfig", previewConfig).apply();
        }
        // The callback is always told true, and synchronously.
        callback.onResult(true);
    }

    /** Asks the tab bar to reopen its first tab. */
    public static void refreshTabbar(Context context) {
        // Only posts on the default EventBus; the context is not used.
        EventBus.getDefault().post(new events.RefreshTabsEvent());
    }

    /** Restarts the app at its launcher screen, clearing the task. */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // Without a launch intent nothing is started, but the affinity still finishes.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
        }
        activity.finishAffinity();
    }

    public static String getSelectedPickupId() {
        return BelritoApplication.instance.preferences.getString("selectedPickupId", null);
    }

    public static void clearSelectedPickup() {
        BelritoApplication.instance.preferences.edit().remove("selectedPickupId").apply();
    }

    public static String getCustomerToken() {
        return BelritoApplication.instance.preferences.getString("shopifyToken", null);
    }

    /** The flavor of the build (BuildConfig.FLAVOR), null when the build has none. */
    public static String buildFlavor() {
        try {
            // Builds without flavors have no FLAVOR field, so reflection throws and the result is
            // null.
            return (String) BuildConfig.class.getField("FLAVOR").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The preview app, which shows any shop the user picks. */
    public static boolean isPreviewBuild() {
        // Only the flavor named exactly "preview" counts; a null flavor is a live build.
        return "preview".equals(buildFlavor());
    }

    public static boolean isLiveBuild() {
        return !isPreviewBuild();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service or no active network counts as offline.
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String getDeviceId() {
        // The platform's ANDROID_ID of this device.
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The app's name as the launcher shows it. */
    public static String getApplicationName(Context context) {
        return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
    }

    /** A collection id as the search providers take it: its number; none stays none. */
    public static String formatUrl(String collectionId) {
        return TextUtils.isEmpty(collectionId) ? collectionId : getNumericId(collectionId);
    }

    /** The number at the end of a shop id ("gid://shopify/Product/123" gives "123"). */
    public static String getNumericId(Object id) {
        // A p9.e_2 id is unwrapped to its value field first; any other object uses its text.
        String text = String.valueOf(id instanceof p9.e_2 ? ((p9.e_2) id).value : id);
        // Only text that is neither a gid nor all digits is treated as Base64 and decoded to its
        // gid text before the number is taken.
        if (!text.startsWith("gid://") && !text.matches("\\d+")) {
            try {
                text = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                // Text that is not valid Base64 comes back whole.
                return text;
            }
        }
        int end = text.indexOf('?');
        text = end < 0 ? text : text.substring(0, end);
        // With no slash, lastIndexOf gives -1 and the whole text is kept, so "123" stays "123".
        return text.substring(text.lastIndexOf('/') + 1);
    }

    /** The shop's product id for a number or an id ("123" gives "gid://shopify/Product/123"). */
    public static String toProductId(String id) {
        // A null id stays null, and a gid of any kind is returned as it is.
        return toGlobalId("Product", id);
    }

    /** Stores the customer's access token of the shop; null removes it. */
    public static void saveAccessToken(String token) {
        // null signs out the stored token; any other value replaces it.
        if (token == null) {
            BelritoApplication.instance.preferences.edit().remove("shopifyToken").apply();
        } else {
            BelritoApplication.instance.preferences.edit().putString("shopifyToken", token).apply();
        }
    }

    /** Stores the push token a messaging task answered with. */
    public static void saveString(String token) {
        // Kept under the "pushToken" preference.
        BelritoApplication.instance.preferences.edit().putString("pushToken", token).apply();
    }

    /** Gravity of a menu entry's alignment: LEFT and RIGHT to the start and end, else centred. */
    public static int getGravity(String alignment) {
        if ("LEFT".equals(alignment)) {
            return Gravity.START | Gravity.CENTER_VERTICAL;
        }
        if ("RIGHT".equals(alignment)) {
            return Gravity.END | Gravity.CENTER_VERTICAL;
        }
        // A null or unknown alignment is centred.
        return Gravity.CENTER;
    }

    /** The icon of a menu entry, the one for its selected state when selected is set. */
    public static String getIconUrl(MenuItem item, boolean selected) {
        // Either url may be null; nothing falls back to the other.
        return selected ? item.selectedIconUrl : item.iconUrl;
    }

    /** Signs the shopper out of the shop: the customer token goes and the checkout with it. */
    public static void logout() {
        // The token goes first, then the logged-in flag, then the session reset.
        BelritoApplication.instance.preferences.edit().remove("shopifyToken").apply();
        BelritoApplication.instance.setLoggedIn(false);
        BelritoApplication.instance.resetSession();
    }

    /** Tells the app's backend the signed-in customer's email and phone, with the session token. */
    public static void sendCustomerInfo(String token, ResultCallback callback) {
        ShippingAddress customer = RealmStore.findFirstShippingAddress(Realm.b0());
        // With no stored customer or no token, it returns without calling the callback at all.
        if (customer == null || token == null) {
            return;
        }
        ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
        BelritoApplication.instance.apiClient.l(token);
        CustomerInfoRequestDto request = new CustomerInfoRequestDto();
        // Empty e-mail or phone is left out of the request, not sent empty.
        if (!TextUtils.isEmpty(customer.getEmail())) {
            request.b(customer.getEmail());
        }
        if (!TextUtils.isEmpty(customer.getPhone())) {
            request.a(customer.getPhone());
        }
        // The same fresh id goes into the request-id header and into CustomerInfoCallback with the
        // original callback.
        String key = UUID.randomUUID().toString();
        api.a.b.put("x-shopney-request-id", key);
        try {
            api.b(request, new CustomerInfoCallback(request, key, callback));
        } catch (ApiException e) {
            // Only an ApiException on sending reports false here; the answer's outcome is left to
            // CustomerInfoCallback.
            callback.onResult(false);
        }
    }

    /** The shop's id of a kind ("Collection", "ProductVariant" ...) for a number or an id. */
    private static String toGlobalId(String kind, String id) {
        return id == null || id.startsWith("gid://") ? id : "gid://shopify/" + kind + "/" + getNumericId(id);
    }

    public static String encodeVariantId(String id) {
        return toGlobalId("ProductVariant", id);
    }

    public static String encodeProductId(String id) {
        return toGlobalId("Product", id);
    }

    public static String toCategoryId(String id) {
        return toGlobalId("Collection", id);
    }

    /** The products per page of the stored settings. */
    public static Integer getPageSize() {
        // Read from the first stored settings row on each call.
        return RealmStore.findFirstAppSettings(Realm.b0()).getProductsPerPage();
    }

    /** The metafields the pre-order rules look at, which product queries must fetch. */
    public static List<com.shopify.buy3.b_2.p5_2> getMetafieldIdentifiers() {
        // A new mutable list on every call, empty when there are no pre-order settings.
        List<com.shopify.buy3.b_2.p5_2> identifiers = new ArrayList<>();
        String preOrders = AppConfig.getAppSetting("pre-order", "preOrders");
        if (TextUtils.isEmpty(preOrders)) {
            return identifiers;
        }
        // The setting must be a JSON array of pre-orders. Each has an optional "rules" array whose
        // rules may hold a "metafield" object.
        for (JsonElement preOrder : JsonParser.parseString(preOrders).getAsJsonArray()) {
            JsonElement rules = preOrder.getAsJsonObject().get("rules");
            // A missing or non-array rules field counts as no rules, so that pre-order adds
            // nothing.
            for (JsonElement rule : rules == null || !rules.isJsonArray() ? new com.google.gson.JsonArray() : rules.getAsJsonArray()) {
                JsonElement metafield = rule.getAsJsonObject().get("metafield");
                if (metafield != null && metafield.isJsonObject()) {
                    JsonObject field = metafield.getAsJsonObject();
                    // Each metafield object must carry both namespace and key. Example:
                    // {"namespace":"custom","key":"preorder"} adds (custom, preorder), and
                    // duplicates are kept.
                    identifiers.add(new com.shopify.buy3.b_2.p5_2(field.get("namespace").getAsString(), field.get("key").getAsString()));
                }
            }
        }
        return identifiers;
    }

    /** The shop offers more than one currency to pick from. */
    public static boolean isCurrencySelectionEnabled() {
        // A null list or a single currency means no choice.
        return BelritoApplication.instance.currencyList != null && BelritoApplication.instance.currencyList.size() > 1;
    }

    /**
     * Keeps the shop currency the shopper picked (the tab bar's request 900 then resets the cart and restarts),
     * with the country of it the Storefront queries are made in: the shopper's region where the currency is
     * that region's, else the currency's first country.
     */
    public static void setCurrency(Currency currency) {
        // The currency must list at least one country; the first one is the default.
        String country = currency.countries.get(0).code;
        for (Currency.Country each : currency.countries) {
            // Example: EUR with countries [DE, FR] and region FR gives FR; with region US it stays
            // DE.
            if (each.code.equals(BelritoApplication.instance.getCurrentRegion().code)) {
                country = each.code;
            }
        }
        // commit writes synchronously, so both values are stored before this returns.
        BelritoApplication.instance.preferences.edit().putString("currencyCode", currency.code)
                .putString("countryCurrency", country).commit();
    }

    /** The shopper already picked a shop currency, so the start picks none for the country. */
    public static boolean isCurrencySelectionSkipped() {
        // Only setCurrency writes currencyCode in this class, so this is true once a currency has
        // been chosen.
        return BelritoApplication.instance.preferences.contains("currencyCode");
    }

    /** The device's country (ISO code), from the SIM or network, else the locale. */
    public static String getCountryCode(Context context) {
        android.telephony.TelephonyManager phone = (android.telephony.TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM's country comes first, then the network's; with no telephony service both are
        // skipped.
        String country = phone == null ? null : phone.getSimCountryIso();
        if (TextUtils.isEmpty(country) && phone != null) {
            country = phone.getNetworkCountryIso();
        }
        // A found code is upper-cased, e.g. "de" gives "DE"; otherwise the locale's country is
        // used as given.
        return TextUtils.isEmpty(country) ? currentLocale().getCountry() : country.toUpperCase(Locale.ROOT);
    }

    public static Currency getCurrentCurrency(Context context) {
        return BelritoApplication.instance.getCurrency();
    }

    /** The currency's code with its symbol, e.g. "EUR €". */
    public static String getCurrencyLabel(Currency currency) {
        try {
            // The symbol follows the shopper's locale.
            String symbol = java.util.Currency.getInstance(currency.code).getSymbol(currentLocale());
            // When the symbol is the code itself, the code appears once: "CHF", not "CHF CHF".
            return symbol.equals(currency.code) ? currency.code : currency.code + " " + symbol;
        } catch (RuntimeException e) {
            return currency.code;
        }
    }

    /** Facebook's SDK is off when the build has no Facebook app id. */
    public static boolean isFacebookDisabled() {
        // A missing or empty app id counts as disabled.
        return TextUtils.isEmpty(AppConfig.getFacebookAppId());
    }

    /** The vendor of a basket line when asked for and present, else null (the caller shows the store's name). */
    public static String getStoreName(Collection3 line, boolean useVendor, boolean hasVendor) {
        // Both flags must be set; otherwise the result is null.
        return useVendor && hasVendor ? line.getVendor() : null;
    }

    public static void setSelectedPickup(PickupLocation location) {
        BelritoApplication.instance.preferences.edit().putString("selectedPickupId", location.id()).apply();
    }

    /** A chat message's extra data as JSON text. */
    public static Object convertMessageData(Object data) {
        // Null and Strings pass through; anything else becomes Gson JSON, e.g. a map {a=1} gives
        // {"a":1}.
        return data == null || data instanceof String ? data : new Gson().toJson(data);
    }

    /** The product has no option to choose: one variant without an option value of its own. */
    public static boolean hasNoVariantOptions(Product product) {
        List<Collection3> variants = product.getVariants();
        // No variants at all also counts as nothing to choose.
        if (variants == null || variants.isEmpty()) {
            return true;
        }
        String option = variants.get(0).getOptionValue();
        // Two variants give false even when both are default; one variant whose option is empty or
        // "Default Title" gives true.
        return variants.size() == 1 && (TextUtils.isEmpty(option) || "Default Title".equals(option));
    }

    /** Opens the category screen of the intent (the collection's screen when it names none) with the list's name, label, filters, sort and source. */
    public static void openCategory(Context context, String name, String label, ArrayList filters, app.data.ProductSortOption sortOption,
                                    String source, Intent intent) {
        // The caller's intent keeps its own target when it has one; only an intent without one
        // gets CommonCategoryActivity.
        if (intent.getComponent() == null) {
            intent.setClass(context, com.belrito.base.activity.CommonCategoryActivity.class);
        }
        context.startActivity(intent.putExtra("name", name).putExtra("label", label).putExtra("filters", filters)
                .putExtra("sortOption", sortOption).putExtra("source", source));
    }

    /** The fragment of a menu entry's type, with the parameters as its arguments; null for types opened otherwise. */
    public static BaseFragment createFragment(String type, boolean isBackStack, Activity activity, Map<String, Object> params) {
        BaseFragment fragment;
        // A null type is treated as "" and falls to default, so it returns null.
        switch (type == null ? "" : type) {
            case "GROUP":
                CommonGroupMenuFragment group = new CommonGroupMenuFragment();
                // Parameter values are cast to String, so a non-String menuId or link would throw
                // here.
                group.menuId = params == null ? null : (String) params.get("menuId");
                fragment = group;
                break;
            case "MORE_TAB":
                fragment = new CommonMoreMenuFragment();
                break;
            case "SHOWCASE":
                fragment = new com.belrito.base.fragment.CommonShowcaseFragment();
                break;
            case "CATEGORY":
            case "ALL_PRODUCT":
            case "FAVORITES":
            case "RECENTLY_VIEWED":
                fragment = new Theme5CategoryFragment();
                break;
            case "BLOG":
                com.belrito.base.fragment.CommonBlogFragment blog = new com.belrito.base.fragment.CommonBlogFragment();
                blog.blogId = params == null ? null : (String) params.get("link");
                fragment = blog;
                break;
            case "BASKET":
                // BASKET, PRODUCT and a logged-out SHOPNEY_MESSAGE start an activity themselves
                // and return null, just as unknown types do.
                activity.startActivity(new Intent(activity, getActivityClass("basket", false)));
                return null;
            case "PRODUCT":
                // The link may be a number or any id form; toProductId turns it into a product
                // gid, and a missing link stays null.
                String productId = toProductId(params == null ? null : (String) params.get("link"));
                // The list of ids holds only this product.
                activity.startActivity(new Intent(activity, getActivityClass("productDetail", true))
                        .putExtra("productId", productId).putExtra("productIdList", new String[]{productId}));
                return null;
            case "SHOPNEY_MESSAGE":
                // As the home bar's chat button: the chats when logged in, else the login first.
                if (BelritoApplication.instance.loggedIn) {
                    fragment = new com.belrito.base.fragment.CommonChatListFragment();
                    break;
                }
                activity.startActivity(new Intent(activity, com.belrito.base.activity.CommonLoginActivity.class).putExtra("type", "chat"));
                return null;
            case "SEARCH":
                fragment = new SearchRecentAndPopularFragments();
                break;
            case "NOTIFICATION":
                fragment = new CommonNotificationFragment();
                break;
            case "URL":
                fragment = new com.belrito.base.fragment.CommonUrlFragment();
                break;
            case "PAGE":
            case "ABOUT":
                fragment = new com.belrito.base.fragment.CommonPageFragment();
                break;
            case "LOYALTY":
                // An entry linked to Smile.io opens its page, any other the LoyaltyLion page.
                fragment = params != null && "smile".equals(params.get("link"))
                        ? new com.belrito.base.fragment.loyalty.SmileIOFragment() : new LoyaltyLionFragment();
                break;
            case "ALL_COLLECTION":
                // The entry's link picks the layout (TYPE2, TYPE3, TYPE4); any other the first.
                String layout = params == null ? "" : String.valueOf(params.get("link"));
                fragment = "TYPE2".equals(layout) ? new com.belrito.base.fragment.AllCollectionType2Fragment()
                        : "TYPE3".equals(layout) ? new com.belrito.base.fragment.AllCollectionType3Fragment()
                        : "TYPE4".equals(layout) ? new com.belrito.base.fragment.AllCollectionType4Fragment()
                        : new AllCollectionType1Fragment();
                break;
            case "MY_ACCOUNT":
                fragment = new CommonProfileFragment();
                break;
            // Lower-case "order" opens the same order list as MY_ORDER.
            case "order":
            case "MY_ORDER":
                fragment = new CommonOrderFragment();
                break;
            default:
                return null;
        }
        // Every fragment built here gets isBackStack, and then every parameter as text.
        Bundle arguments = new Bundle();
        arguments.putBoolean("isBackStack", isBackStack);
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values become their String.valueOf text and nulls stay null, so non-text
                // parameters arrive as strings.
                arguments.putString(entry.getKey(), entry.getValue() == null ? null : String.valueOf(entry.getValue()));
            }
        }
        if (fragment instanceof Theme5CategoryFragment) {
            // The product lists: a collection's (its link), all products, or the stored favourites and recently viewed.
            arguments.putString("source", type);
            // Example: ALL_PRODUCT gives categoryId "all". CATEGORY with link "5" gives "5".
            // FAVORITES with no link gives null.
            arguments.putString("categoryId", "ALL_PRODUCT".equals(type) ? "all" : arguments.getString("link"));
        }
        // Arguments are set before the fragment is returned, so callers only need to add it.
        fragment.setArguments(arguments);
        return fragment;
    }

    /** The highest price of the Storefront's price-range filter among the filters; null without one. */
    public static Float getMaxPrice(List<com.shopify.buy3.b_2.e5_2> filters) {
        for (com.shopify.buy3.b_2.e5_2 filter : filters) {
            // Only Filter instances of type PRICE_RANGE are looked at.
            if (filter instanceof com.shopify.buy3.b_2.Filter && filter.getType() == com.shopify.buy3.b_2.FilterType.PRICE_RANGE) {
                for (com.shopify.buy3.b_2.FilterValue value : ((com.shopify.buy3.b_2.Filter) filter).getValues()) {
                    try {
                        // The first value whose input parses, e.g. {"price":{"min":0,"max":250}},
                        // gives 250.0; values that fail to parse are skipped.
                        return (float) new org.json.JSONObject(value.getInput()).getJSONObject("price").getDouble("max");
                    } catch (org.json.JSONException ignored) {
                    }
                }
            }
        }
        // null when no price-range filter value could be read.
        return null;
    }

    /** Opens the side menu of the drawer home. */
    public static void openMenu(Context context) {
        // Only the drawer home has a side menu; any other context does nothing.
        if (context instanceof com.belrito.theme5.activity.Theme5MainActivity) {
            ((com.belrito.theme5.activity.Theme5MainActivity) context).drawerLayout.openDrawer(androidx.core.view.GravityCompat.START);
        }
    }

    /** Opens the search screen over the home screen. */
    public static void openSearch(ThemeBaseActivity activity) {
        // The search fragment goes into R.id.container under the tag "search", with isBackStack
        // set in its arguments.
        activity.addFragment(R.id.container, activity, createFragment("SEARCH", true, activity, null), "search", (short) 0);
    }

    /**
     * Opens the search results of a query: the search screen with the query, the collection,
     * vendor, product type and tag to narrow it (each only when given) and the screen it came from.
     */
    public static void launchScreen(Activity activity, String query, String categoryId, String vendor, String productType,
                                    String tag, String from) {
        Intent intent = new Intent(activity, com.belrito.base.activity.CommonSearchFilterActivity.class);
        intent.putExtra("query", query);
        intent.putExtra("from", from);
        // Pairs of extra name and value, so each narrowing filter is handled by the same loop.
        String[][] filters = {{"categoryId", categoryId}, {"vendor", vendor}, {"productType", productType}, {"tag", tag}};
        for (String[] filter : filters) {
            // Null filters are left out and so are absent on the search screen, while query and
            // from are always put, even when null; e.g. categoryId "5" alone adds only that
            // filter.
            if (filter[1] != null) {
                intent.putExtra(filter[0], filter[1]);
            }
        }
        activity.startActivity(intent);
    }

    /** Empties every stored table (another store's data). */
    public static void emptyTables() {
        Realm realm = Realm.b0();
        if (realm.K()) {
            realm.h();
        }
        realm.beginTransaction();
        // Each RealmObjectSchema the realm lists is visited, so every stored model is covered
        // without naming it here.
        for (RealmObjectSchema schema : realm.E().e()) {
            realm.E().i(schema.g()).e();
        }
        realm.h();
    }

    /** Forgets the shop data held in memory, read again in the new language or currency. */
    public static void resetCaches() {
        // Only the in-memory caches are dropped; stored tables stay.
        BelritoApplication.instance.cachedItems.clear();
        BelritoApplication.instance.categories.clear();
        BelritoApplication.instance.shopInfo = null;
    }

    /** Empties the basket and drops its checkout (prices of another currency). */
    public static void resetCartData() {
        // The basket is saved empty first, then the session is reset.
        BelritoApplication.instance.saveBasket(new LinkedHashMap<>());
        BelritoApplication.instance.resetSession();
    }

    /** Asks whether to leave the app; yes closes it. */
    public static void showExitDialog(Context context) {
        // The context must be an Activity, because the yes button casts it to one.
        new AlertDialog.Builder(context).setMessage(R.string.exit_app_message)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> ((Activity) context).finishAffinity())
                .setNegativeButton(android.R.string.no, null).show();
    }

    /** A message with an OK button that runs the action. */
    public static void showAlertDialog(Activity activity, Runnable onOk, String message) {
        // Back cannot close it, so OK is the only way out, and onOk must not be null.
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onOk.run()).show();
    }

    /** A message alert with an OK button. */
    public static void showErrorMessage(Context context, String message) {
        new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /** Opens a shop link (product, order, discount) in the app: the launcher starts over with it as its deep link. */
    public static void handleDeepLink(Activity activity, String url) {
        activity.startActivity(new Intent(activity, com.belrito.LaunchActivity.class).putExtra("launchUrl", url));
    }

    /** Tells the shopper a request failed, from any thread. */
    public static void showError() {
        // Posting to the main looper lets background threads show the Toast; the application
        // context keeps it independent of any screen.
        new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(BelritoApplication.instance, R.string.ann_error_has_occured, Toast.LENGTH_SHORT).show());
    }

    public static void logEvent(String event) {
        Log.w("AppUtils", event);
    }

    /** Stores an image (the shop's logo) in the app's files, then runs the follow-up. */
    public static void saveBitmap(Context context, Bitmap bitmap, Runnable onSaved) throws IOException {
        // Always the same "logo.png" in the app's files directory, overwritten each time.
        try (OutputStream out = new FileOutputStream(new java.io.File(context.getFilesDir(), "logo.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The stream is closed before this runs, so the follow-up sees the whole file. A write
        // error throws out of the method and skips the follow-up.
        if (onSaved != null) {
            onSaved.run();
        }
    }

    /**
     * Stores the signed-in customer on the customer row (read by sendCustomerInfo); its e-mail is kept in the
     * "email" preference too, as the start's session renewal keeps it (the chat list asks only with one).
     */
    public static void saveCustomerInfo(String customerId, String firstName, String lastName, String email, String phone) {
        // The existing row is looked up before the write block starts.
        Realm realm = Realm.b0();
        ShippingAddress customer = RealmStore.findFirstShippingAddress(realm);
        if (realm.K()) {
            realm.h();
        }
        realm.beginTransaction();
        // With no stored row a new one is made, so there is at most the one customer row this
        // helper writes.
        customer = customer == null ? new ShippingAddress() : customer;
        customer.customerId = customerId;
        customer.firstName = firstName;
        customer.lastName = lastName;
        customer.email = email;
        customer.phone = phone;
        realm.Y(customer);
        realm.h();
        // An empty e-mail leaves the earlier "email" preference as it was.
        if (!TextUtils.isEmpty(email)) {
            BelritoApplication.instance.preferences.edit().putString("email", email).apply();
        }
    }

    /**
     * Adds the chosen variant of the product detail screen with the amount shown to the basket and plays
     * the add animation; with options and none chosen, scrolls to the variant chooser and flashes it; a
     * variant not for sale is refused.
     */
    public static void addProductToCart(Theme5ProductDetailActivity activity, BelritoTextView addToCartTv, Product product, BelritoTextView amountTv,
            Object commonVariant, LottieAnimationView animation, NestedScrollView scroll, ViewGroup variantBg, String source) {
        // A product with nothing to choose uses its only variant, so no choice is needed;
        // otherwise the variant chosen on the screen is used.
        Collection3 variant = hasNoVariantOptions(product) && product.getVariants() != null && !product.getVariants().isEmpty()
                ? product.getVariants().get(0) : activity.selectedVariant;
        String variantId = variant == null ? null : variant.id;
        if (variantId == null) {
            // The scroll stops 100 dp above the variant chooser, so the chooser shows with some
            // space above it.
            scroll.smoothScrollTo(0, variantBg.getTop() - dpToPx(activity, 100));
            flashView(variantBg);
            return;
        }
        // The refusal is silent; nothing is added and no event is sent.
        if (!variant.isAvailableForSale()) {
            return; // the button reads "Sold out"
        }
        // The amount text is read as a number and cut to an int: "3" gives 3, "2.7" gives 2, and
        // empty or unreadable text gives 0, which becomes 1.
        int amount = (int) parseDouble(amountTv.getText().toString());
        BelritoApplication.instance.addToBasket(variantId, Math.max(amount, 1));
        // The tracker gets the same amount that was added, and the screens are told after the
        // basket changes.
        EventTracker.getInstance().logAddToCart(variant, Math.max(amount, 1), source);
        EventBus.getDefault().post(new BasketUpdatedEvent());
        // The animation is optional; null skips it.
        if (animation != null) {
            animation.setVisibility(View.VISIBLE);
            animation.playAnimation();
        }
    }

    /**
     * Goes on once the e-mail is known (stored as "email"): the variant of the product, when it can be
     * sold, goes to the basket; notify tells the screens that the basket changed.
     */
    public static void proceedWithEmail(Activity activity, Collection3 variant, Product product, boolean notify) {
        // Both the variant and the product must be for sale, and a null variant adds nothing.
        if (variant == null || !variant.isAvailableForSale() || !product.isAvailableForSale()) {
            return;
        }
        // Always one piece; with notify unset no screen is told.
        BelritoApplication.instance.addToBasket(variant.getId(), 1);
        if (notify) {
            EventBus.getDefault().post(new BasketUpdatedEvent());
        }
    }

    /** Reads the checkout again from the shop and keeps the answer as the current checkout. */
    public static void refreshCheckout(com.shopify.buy3.b_2.l1_2 checkout) {
        // The query carries the same inContext directives as every query, so the checkout comes
        // back in the shopper's language and currency country.
        com.shopify.buy3.b_2.ba_2 query = com.shopify.buy3.b_2.c(getQueryDirectives(), root -> root.e(checkout.getId(), n1.m_2.l));
        BelritoApplication.instance.getGraphClient().c(query).e(result -> {
            // Only a success without errors replaces the current checkout; a failure or an answer
            // with errors leaves it as it was.
            if (result instanceof response.ShopifyResponse.ShopifySuccess && !((response.ShopifyResponse.ShopifySuccess) result).result.hasErrors) {
                BelritoApplication.instance.setCheckout((com.shopify.buy3.b_2.l1_2) ((com.shopify.buy3.b_2.aa_2) ((response.ShopifyResponse.ShopifySuccess) result).result.data).q());
            }
            // The callback is a Kotlin function returning Unit, so it must return Unit.INSTANCE.
            return kotlin.Unit.INSTANCE;
        });
    }

    /**
     * Quick add from a product list: a product without options goes to the basket (its variant id in
     * added[0]) unless its variant is sold out; one with options opens the quick-add sheet to choose (the detail screen outside a screen).
     */
    public static void addToCart(Context context, Product product, int position, String[] added) {
        if (hasNoVariantOptions(product) && product.getVariants() != null && !product.getVariants().isEmpty()) {
            // A sold-out single variant leaves added[0] untouched, so callers can tell that
            // nothing was added.
            if (!product.getVariants().get(0).isAvailableForSale()) {
                return; // sold out: nothing to add
            }
            // added must have at least one slot; it gets the variant id just before the basket
            // takes one piece.
            added[0] = product.getVariants().get(0).getId();
            BelritoApplication.instance.addToBasket(added[0], 1);
            EventBus.getDefault().post(new BasketUpdatedEvent());
            return;
        }
        // With options, a FragmentActivity shows the quick-add sheet with source "list".
        if (context instanceof androidx.fragment.app.FragmentActivity) {
            com.belrito.base.fragment.QuickAddToCartBottomSheetFragment.newInstance(product.getId(), "list")
                    .show(((androidx.fragment.app.FragmentActivity) context).getSupportFragmentManager(), "quickAdd");
            return;
        }
        // Any other context opens the product detail with only the productId extra.
        Intent intent = new Intent(context, getActivityClass("productDetail", false));
        intent.putExtra("productId", product.getId());
        context.startActivity(intent);
    }

    /** Opens the soft keyboard for the focused field of the screen. */
    public static void showKeyboard(Activity activity) {
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(android.view.inputmethod.InputMethodManager.SHOW_FORCED, 0);
    }

    /** Closes the soft keyboard of the screen. */
    public static void hideKeyboard(Activity activity) {
        // With no focused view, the window's decor view supplies the token.
        View focus = activity.getCurrentFocus();
        ((android.view.inputmethod.InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow((focus != null ? focus : activity.getWindow().getDecorView()).getWindowToken(), 0);
    }

    /** The number of a font style, as text views take it (BelritoTextView.setFont). */
    public static int getFontId(Context context, String style) {
        // The style must be an exact FontStyle name: DEFAULT gives 0 and MEDIUM gives 1; anything
        // else makes valueOf throw.
        return FontStyle.valueOf(style).ordinal();
    }

    public static int getAccentColor() {
        return getThemeColor();
    }

    public static void tintBackground(View view, int color) {
        view.setBackgroundTintList(android.content.res.ColorStateList.valueOf(color));
    }

    /** Forgets the web views' cookies, so a checkout page opens without an old session. */
    public static void clearCookies(Context context) {
        // Removal runs asynchronously with no callback, so cookies may still be present right
        // after this returns.
        android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }

    /** Draws the background's outline in the colour, width in dp (a GradientDrawable's stroke; other drawables stay). */
    public static void setBackgroundStrokeColor(Context context, Drawable background, int color, int width) {
        // Only a GradientDrawable can take a stroke; other drawables are left as they are.
        if (background instanceof GradientDrawable) {
            ((GradientDrawable) background).setStroke(dpToPx(context, width), color);
        }
    }

    /**
     * Opens the filters screen for a list: its query, collection and sort, and what filterInfo holds of it
     * (a Bundle of its filter groups, count and chosen filters); the choice comes back to request 100.
     */
    public static void openFilter(Context context, String filterType, String query, String categoryId, Object filterInfo,
            Object sortOption, String contentType) {
        Intent intent = new Intent(context, com.belrito.base.activity.CommonFiltersActivity.class);
        intent.putExtra("query", query);
        intent.putExtra("categoryId", categoryId);
        // A Bundle is copied into the extras key by key; any other filterInfo adds nothing.
        if (filterInfo instanceof Bundle) {
            intent.putExtras((Bundle) filterInfo);
        }
        // The sort goes in as selectedSortKey only when it is Serializable.
        if (sortOption instanceof java.io.Serializable) {
            intent.putExtra("selectedSortKey", (java.io.Serializable) sortOption);
        }
        ((Activity) context).startActivityForResult(intent, 100);
    }

    /**
     * Adds the quantity of the chosen variant to the basket and tells the screens; without a chosen
     * variant the product's detail screen opens to choose one.
     */
    public static void addToCart(com.belrito.base.activity.BelritoBaseActivity activity, Product product, app.data.Collection3 variant,
            Object options, int quantity, String source, Object listener, Object extra, String from) {
        // Without a chosen variant, the list quick-add path runs with a throwaway result array.
        if (variant == null || variant.id == null) {
            addToCart(activity, product, 0, new String[1]);
            return;
        }
        // A quantity of 0 or less counts as 1.
        BelritoApplication.instance.addToBasket(variant.id, Math.max(quantity, 1));
        EventBus.getDefault().post(new BasketUpdatedEvent());
    }
}
