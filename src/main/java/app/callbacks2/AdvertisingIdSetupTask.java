/*
 * Refreshes the stored auto-event-setup flag. When automatic logging is on and the app's fetched
 * settings are enabled, it reads the device advertiser id, sends a Graph request for the
 * auto_event_setup_enabled field with that id, and saves the answer in SdkSettings.setupSetting
 * with the timestamp given at construction. SdkSettings also holds the fetching flag, which the
 * task clears once its checks finish without throwing.
 */
package app.callbacks2;

import android.os.Bundle;

import app.crash.CrashReporter;
import app.tasks.AdvertisingIdInfo;
import app.tasks.EventDispatcher;
import app.tasks.LaunchSource;

import com.facebook.GraphRequest;

import org.json.JSONObject;

public final class AdvertisingIdSetupTask implements Runnable {
    /**
     * Time recorded with the fetched setting; it is supplied by whoever schedules the task and is
     * not read from a clock here.
     */
    public final long timestamp;

    public AdvertisingIdSetupTask(long timestamp) {
        this.timestamp = timestamp;
    }

    // Asks the server whether automatic event setup is enabled for this advertiser id and stores the answer.
    @Override
    public final void run() {
        long timestamp = this.timestamp;
        // The body is skipped entirely while crash reporting has SdkSettings disabled, and
        // any Throwable raised inside goes to CrashReporter for that class instead of propagating.
        if (!CrashReporter.isDisabled(SdkSettings.class)) {
            try {
                if (SdkSettings.autoLogSetting.getValue()) {
                    EventDispatcher eventDispatcher = EventDispatcher.INSTANCE;
                    AppContextProvider appContextProvider = AppContextProvider.INSTANCE;
                    // Settings are looked up for the current app id; a null result or a disabled
                    // one ends the task without sending any request.
                    LaunchSource loginSession = EventDispatcher.querySettings(AppContextProvider.getAppId(), false);
                    if (loginSession != null && loginSession.enabled) {
                        AdvertisingIdInfo identifiers = AdvertisingIdInfo.AdvertisingIdProvider.fromContext(AppContextProvider.getContext());
                        // Null when either the id info or its advertiser id is missing, and then
                        // nothing is sent.
                        String str = (identifiers == null || identifiers.getAdvertiserId() == null) ? null : identifiers.getAdvertiserId();
                        if (str != null) {
                            Bundle bundle = new Bundle();
                            bundle.putString("advertiser_id", str);
                            bundle.putString("fields", "auto_event_setup_enabled");
                            GraphRequest request = GraphRequest.j.h(null, "app", null);
                            request.m(bundle);
                            JSONObject response = request.c().b;
                            if (response != null) {
                                SdkSettings.Setting setting = SdkSettings.setupSetting;
                                // A response without the field stores false rather than keeping
                                // the previous value.
                                setting.value = response.optBoolean("auto_event_setup_enabled", false);
                                setting.timestamp = timestamp;
                                SdkSettings.INSTANCE.save(SdkSettings.setupSetting);
                            }
                        }
                    }
                }
                // Runs after every path through the checks above, including the early exits, but a
                // Throwable raised earlier jumps to the handler and skips it.
                SdkSettings.fetching.set(false);
            } catch (Throwable throwable) {
                CrashReporter.handle(throwable, SdkSettings.class);
            }
        }
    }
}
