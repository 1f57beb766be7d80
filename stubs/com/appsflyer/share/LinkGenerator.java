// Stand-in for the AppsFlyer SDK's invite link generator: builds the long link from the template id,
// channel and parameters on this machine (no short-link service) and hands it to the listener.
package com.appsflyer.share;

import android.content.Context;
import android.net.Uri;
import com.appsflyer.AppsFlyerLib;
import com.appsflyer.CreateOneLinkHttpTask;
import java.util.LinkedHashMap;
import java.util.Map;

public class LinkGenerator {
    private final AppsFlyerLib lib;
    private final Map<String, String> parameters = new LinkedHashMap<>();
    private String channel;

    LinkGenerator(AppsFlyerLib lib) {
        this.lib = lib;
    }

    public LinkGenerator addParameter(String key, String value) {
        parameters.put(key, value);
        return this;
    }

    public LinkGenerator setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public void generateLink(Context context, CreateOneLinkHttpTask.ResponseListener listener) {
        Uri.Builder link = new Uri.Builder().scheme("https").authority("app.onelink.me")
                .appendPath(String.valueOf(lib.getOneLinkId()));
        if (channel != null) link.appendQueryParameter("pid", channel);
        for (Map.Entry<String, String> p : parameters.entrySet()) link.appendQueryParameter(p.getKey(), p.getValue());
        listener.onResponse(link.build().toString());
    }
}
