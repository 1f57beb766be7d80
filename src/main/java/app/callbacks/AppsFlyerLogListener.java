/*
 * Receives the outcome of an AppsFlyer request and writes it to the Android info log under one
 * tag, adding the error code and message when the request fails.
 */
package app.callbacks;

import android.util.Log;

import androidx.annotation.NonNull;

import com.appsflyer.attribution.AppsFlyerRequestListener;
import com.belrito.base.util.EventTracker;

import org.jetbrains.annotations.NotNull;

public class AppsFlyerLogListener implements AppsFlyerRequestListener {
    public AppsFlyerLogListener(EventTracker eventTracker) {
    }

    @Override
    public void onSuccess() {
        Log.i("appssflyer", "success");
    }

    @Override
    public void onError(int i, @NonNull @NotNull String s) {
        Log.i("appssflyer", "error " + i + " " + s);
    }

}
