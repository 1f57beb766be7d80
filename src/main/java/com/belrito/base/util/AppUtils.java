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

import com.belrito.BelritoApplication;
import com.belrito.base.activity.CommonBasketActivity;
import com.belrito.theme5.activity.Theme5MainActivity;
import com.belrito.theme5.activity.Theme5MainTabbarActivity;
import com.belrito.theme5.activity.Theme5ProductDetailActivity;

import java.text.NumberFormat;
import java.util.Collections;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

/** The app's shared helpers: screens for the theme, locale, sizes, numbers and prices. */
public final class AppUtils {

    private AppUtils() {
    }

    /** The main activity class for the menu type of the theme: a left menu opens the drawer home. */
    public static Class J(String menuType, boolean forceTabbar) {
        return getActivityClass("LEFT_MENU".equals(menuType) && !forceTabbar ? "main" : "mainTabbar", false);
    }

    /** The theme's menu type as stored from the initial configuration (TAB_BAR or LEFT_MENU). */
    public static String g0() {
        return BelritoApplication.instance.preferences.getString("menuType", "TAB_BAR");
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
}
