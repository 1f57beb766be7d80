package com.belrito.base.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.widget.ProgressBar;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;
import android.util.Base64;

import com.belrito.BelritoApplication;
import com.belrito.BuildConfig;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import app.bootstrap.CustomerInfoCallback;
import app.bootstrap.ResultCallback;
import app.callbacks.RealmStore;
import app.data.AppMeta;
import app.data.ShippingAddress;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.swagger.client.ApiException;
import io.swagger.client.api.ApplicationConfigEndpointsApi;
import io.swagger.client.model.CustomerInfoRequestDto;

import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/** The app's shared helpers: screens for the theme, locale, sizes, numbers and prices. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The main activity class for the menu type of the theme: a left menu opens the drawer home. */
    public static Class J(String menuType, boolean forceTabbar) {
        return getActivityClass("LEFT_MENU".equals(menuType) && !forceTabbar ? "main" : "mainTabbar", false);
    }

    /** The theme's menu type (TAB_BAR or LEFT_MENU) of the stored theme config (AppMeta). */
    public static String g0() {
        Realm realm = Realm.b0();
        realm.d();
        AppMeta meta = (AppMeta) new RealmQuery(realm, AppMeta.class).d();
        return meta == null || meta.getMenuType() == null ? "TAB_BAR" : meta.getMenuType();
    }

    /** The activity class of a screen of the theme. */
    public static Class getActivityClass(String screen, boolean themed) {
        switch (screen) {
            case "productDetail":
                return Theme5ProductDetailActivity.class;
            case "basket":
                return CommonBasketActivity.class;
            case "main":
                return Theme5MainActivity.class;
            case "mainTabbar":
                return Theme5MainTabbarActivity.class;
            default:
                return null;
        }
    }

    /** The language the shopper picked, else the device's. */
    public static Locale currentLocale() {
        return new Locale(BelritoApplication.instance.preferences.getString("languageCode", getDefaultLocale().getLanguage()));
    }

    public static Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    /** The Accept-Language value sent to the app's backend. */
    public static String y0() {
        return currentLocale().toLanguageTag();
    }

    /** The directives every Storefront query carries: the shopper's language as query context. */
    public static List<String> getQueryDirectives() {
        return Collections.singletonList("@inContext(language:" + currentLocale().getLanguage().toUpperCase(Locale.ROOT) + ")");
    }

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
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** Parses a price text; empty or unreadable text counts as 0. */
    public static double parseDouble(String text) {
        try {
            return TextUtils.isEmpty(text) ? 0 : Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double toDouble(String text) {
        return parseDouble(text);
    }

    public static boolean isNullOrEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean isValidEmail(CharSequence email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /** First letter upper case, the rest lower case, in the shopper's language. */
    public static String toCapitalize(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        Locale locale = currentLocale();
        return text.substring(0, 1).toUpperCase(locale) + text.substring(1).toLowerCase(locale);
    }

    public static String formatTitle(String title) {
        return title == null ? null : title.toUpperCase(currentLocale());
    }

    /** A price in the given currency, in the shopper's locale. */
    public static String formatPrice(Object amount, String currencyCode) {
        double value = amount instanceof Number ? ((Number) amount).doubleValue() : parseDouble(String.valueOf(amount));
        NumberFormat format = NumberFormat.getCurrencyInstance(currentLocale());
        try {
            format.setCurrency(Currency.getInstance(currencyCode));
        } catch (RuntimeException e) {
            return String.format(currentLocale(), "%.2f %s", value, currencyCode);
        }
        return format.format(value);
    }

    /** "min - max" when the prices differ, else the one price. */
    public static String formatPriceRange(Double min, Double max, String currencyCode) {
        if (max == null || min == null || max.equals(min)) {
            return formatPrice(min == null ? max : min, currencyCode);
        }
        return formatPrice(min, currencyCode) + " - " + formatPrice(max, currencyCode);
    }

    public static String currencyCodeToString(Object currencyCode) {
        return currencyCode == null ? null : currencyCode.toString();
    }

    /** Lower case handle with spaces as dashes, as the shop writes handles. */
    public static String normalizeHandle(String handle) {
        return handle == null ? null : handle.trim().toLowerCase(Locale.ROOT).replace(' ', '-');
    }

    public static int getThemeColor() {
        return BelritoApplication.instance.preferences.getInt("themeColor", 0xFF000000);
    }

    public static int getSecondaryThemeColor() {
        return BelritoApplication.instance.preferences.getInt("secondaryThemeColor", getThemeColor());
    }

    public static int getButtonTextColor() {
        return BelritoApplication.instance.preferences.getInt("buttonTextColor", 0xFFFFFFFF);
    }

    public static int getThemeTextColor() {
        return BelritoApplication.instance.preferences.getInt("themeTextColor", 0xFF000000);
    }

    public static Drawable tintDrawable(Drawable drawable, int color) {
        drawable.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        return drawable;
    }

    public static Drawable tintDrawable(Context context, Drawable drawable, int color, int strokeDp) {
        return tintDrawable(drawable, color);
    }

    public static void setStatusBarColor(Activity activity, String color) {
        activity.getWindow().setStatusBarColor(android.graphics.Color.parseColor(color));
    }

    /** A non-cancelable dialog showing only a spinner. */
    public static AlertDialog createProgressDialog(Context context) {
        AlertDialog dialog = new AlertDialog.Builder(context).setView(new ProgressBar(context)).setCancelable(false).create();
        return dialog;
    }

    public static AlertDialog createLoadingDialog(Context context) {
        return createProgressDialog(context);
    }

    /** Opens a web address in the browser. */
    public static void openUrl(Context context, String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Restarts the app at its launcher screen, clearing the task. */
    public static void restartApp(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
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
            return (String) BuildConfig.class.getField("FLAVOR").get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /** The preview app, which shows any shop the user picks. */
    public static boolean isPreviewBuild() {
        return "preview".equals(buildFlavor());
    }

    public static boolean isLiveBuild() {
        return !isPreviewBuild();
    }

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = manager == null ? null : manager.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    public static String getDeviceId() {
        return Settings.Secure.getString(BelritoApplication.instance.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    /** The number at the end of a shop id ("gid://shopify/Product/123" gives "123"). */
    public static String getNumericId(Object id) {
        String text = String.valueOf(id instanceof p9.e_2 ? ((p9.e_2) id).value : id);
        if (!text.startsWith("gid://")) {
            try {
                text = new String(Base64.decode(text, Base64.DEFAULT), StandardCharsets.UTF_8);
            } catch (IllegalArgumentException e) {
                return text;
            }
        }
        int end = text.indexOf('?');
        text = end < 0 ? text : text.substring(0, end);
        return text.substring(text.lastIndexOf('/') + 1);
    }

    /** The shop's product id for a number or an id ("123" gives "gid://shopify/Product/123"). */
    public static String toProductId(String id) {
        if (id == null || id.startsWith("gid://")) {
            return id;
        }
        return "gid://shopify/Product/" + getNumericId(id);
    }

    /** Signs the shopper out of the shop: the customer token goes and the checkout with it. */
    public static void logout() {
        BelritoApplication.instance.preferences.edit().remove("shopifyToken").apply();
        BelritoApplication.instance.setLoggedIn(false);
        BelritoApplication.instance.resetSession();
    }

    /** Tells the app's backend the signed-in customer's email and phone, with the session token. */
    public static void sendCustomerInfo(String token, ResultCallback callback) {
        ShippingAddress customer = RealmStore.findFirstShippingAddress(Realm.b0());
        if (customer == null || token == null) {
            return;
        }
        ApplicationConfigEndpointsApi api = new ApplicationConfigEndpointsApi(BelritoApplication.instance.apiClient);
        BelritoApplication.instance.apiClient.l(token);
        CustomerInfoRequestDto request = new CustomerInfoRequestDto();
        if (!TextUtils.isEmpty(customer.getEmail())) {
            request.b(customer.getEmail());
        }
        if (!TextUtils.isEmpty(customer.getPhone())) {
            request.a(customer.getPhone());
        }
        String key = UUID.randomUUID().toString();
        api.a.b.put("x-shopney-request-id", key);
        try {
            api.b(request, new CustomerInfoCallback(request, key, callback));
        } catch (ApiException e) {
            callback.onResult(false);
        }
    }
}
