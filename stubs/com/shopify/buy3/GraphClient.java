// Stand-in for the Storefront SDK's GraphQL client (GraphClient): posts the query text as JSON
// {"query": ...} to the shop and hands the parsed answer (m9.b_2) to the callback on the main
// thread. The shop address is the system property belrito.shop.url when set, else
// https://<shopDomain>/api/graphql.json.
package com.shopify.buy3;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.function.Supplier;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Posts a query text as JSON with the access-token header over OkHttp and hands the parsed result
 * or error to a handler, the main looper by default; a non-2xx status or unreadable body becomes
 * the error result, and a result the retry condition accepts resends the request after its delay.
 */
public class GraphClient {
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    public final String shopDomain;
    public final String accessToken;
    private final OkHttpClient http = new OkHttpClient();

    public GraphClient(String shopDomain, String accessToken) {
        this.shopDomain = shopDomain;
        this.accessToken = accessToken;
    }

    public String url() {
        // Unlike the Storefront SDK, the endpoint can be swapped through this system property.
        String url = System.getProperty("belrito.shop.url");
        return url != null ? url : "https://" + shopDomain + "/api/graphql.json";
    }

    public app.graphcall.QueryCallImpl c(b_2.ba_2 query) {
        return new app.graphcall.QueryCallImpl(this, query.toString());
    }

    public app.graphcall.QueryCallImpl queryGraph(b_2.ba_2 query) {
        return c(query);
    }

    public app.graphimpl.RealMutationCall b(b_2.w7_2 mutation) {
        return new app.graphimpl.RealMutationCall(this, mutation.toString());
    }

    public app.graphimpl.RealMutationCall mutateGraph(b_2.w7_2 mutation) {
        return b(mutation);
    }

    public app.graphimpl.RealMutationCall mutate(b_2.w7_2 mutation) {
        return b(mutation);
    }

    public void send(String query, Supplier<? extends p9.a_2> root, Handler handler, m9.m_2 retry,
            Function1 callback) {
        Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        Request.Builder request = new Request.Builder().url(url())
                .post(RequestBody.create(new JSONObject(java.util.Map.of("query", query)).toString(), JSON));
        if (accessToken != null) {
            request.header("X-Shopify-Storefront-Access-Token", accessToken);
        }
        http.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                target.post(() -> callback.invoke(new m9.b_2.a_2(e)));
            }

            @Override
            public void onResponse(Call call, Response response) {
                m9.b_2 result;
                try (Response r = response) {
                    if (!r.isSuccessful()) {
                        throw new IOException("HTTP " + r.code());
                    }
                    result = new m9.b_2.b_3(read(new JSONObject(r.body().string()), root));
                } catch (Exception e) {
                    result = new m9.b_2.a_2(e);
                }
                m9.b_2 answer = result;
                if (retry != null && retry.condition != null && retry.condition.test(answer)) {
                    target.postDelayed(() -> send(query, root, handler, retry, callback), retry.delayMillis);
                } else {
                    target.post(() -> callback.invoke(answer));
                }
            }
        });
    }

    static m9.g_2 read(JSONObject json, Supplier<? extends p9.a_2> root) {
        JSONObject data = json.optJSONObject("data");
        ArrayList<Object> errors = new ArrayList<>();
        JSONArray list = json.optJSONArray("errors");
        for (int i = 0; list != null && i < list.length(); i++) {
            errors.add(new app.graph.ShopifyError(list.optJSONObject(i).optString("message")));
        }
        return new m9.g_2(data == null ? null : (app.graph.ResponseNode) p9.a_2.read(data, root), errors);
    }
}
