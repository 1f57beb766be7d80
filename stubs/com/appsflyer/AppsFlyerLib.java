// Stand-in for the AppsFlyer SDK's entry point (attribution service, not rebuilt): keeps the invite
// template and customer id and logs events locally; nothing is sent.
package com.appsflyer;

import android.content.Context;
import android.util.Log;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();
    private String oneLinkId;
    private String customerUserId;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setAppInviteOneLink(String oneLinkId) {
        this.oneLinkId = oneLinkId;
    }

    public String getOneLinkId() {
        return oneLinkId;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> values) {
        Log.i("AppsFlyer", eventName + " " + values + " (customer " + customerUserId + ")");
    }
}
