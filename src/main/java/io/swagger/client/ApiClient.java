/*
 * Turns an endpoint path, method, query map, headers and body into an OkHttp call, then runs it
 * and routes the answer to an ApiCallback. The endpoint classes call buildCall and hand the Call
 * straight to executeAsync. The default header map and the access token are read while a call is
 * built, so they must be set before that. One Gson instance with a Joda DateTime adapter writes
 * the bodies and parses the answers.
 */
package io.swagger.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.format.ISODateTimeFormat;

/**
 * Sends the API calls with OkHttp and reads the answers with Gson. The base path is the system
 * property "belrito.api.url", read at each call.
 */
public class ApiClient {
    private static final MediaType JSON_TYPE = MediaType.get("application/json; charset=utf-8");

    /** Headers sent with every call; the callers put the request id here. */
    public final Map<String, String> b = new HashMap<>();
    /**
     * Both names refer to the same map, so a header put through either one is sent.
     */
    public final Map<String, String> defaultHeaders = b;
    private String accessToken;
    private final OkHttpClient httpClient = new OkHttpClient();
    private final Gson gson = new GsonBuilder().registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter()).create();

    public String getBasePath() {
        // Read on every call, so changing the property redirects the next call built; without the
        // property, calls go to the fallback address.
        return System.getProperty("belrito.api.url", "http://localhost");
    }

    /** Sets the session token, sent as a bearer token from the next call on. */
    public void l(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccessToken(String accessToken) {
        l(accessToken);
    }

    /**
     * Builds a call. Query parameters with a null value are left out; a null body sends an empty
     * one for methods that need a body.
     */
    public Call buildCall(String path, String method, Map<String, Object> queryParams,
                          Map<String, String> headerParams, Object body) throws ApiException {
        // The base path and endpoint path are joined as plain text; HttpUrl.parse gives null for
        // text it cannot read as an http or https URL, and that is reported as an ApiException
        // with code 0.
        HttpUrl base = HttpUrl.parse(getBasePath() + path);
        if (base == null) {
            throw new ApiException("Bad URL: " + getBasePath() + path, 0, null, null);
        }
        HttpUrl.Builder url = base.newBuilder();
        if (queryParams != null) {
            for (Map.Entry<String, Object> e : queryParams.entrySet()) {
                if (e.getValue() != null) {
                    // A null value skips the parameter and others become text, e.g. {page=2,
                    // sortKey=null} gives ?page=2; parameter order follows the map's iteration
                    // order.
                    url.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
            }
        }
        Request.Builder request = new Request.Builder().url(url.build()).header("Accept", "application/json");
        for (Map.Entry<String, String> e : b.entrySet()) {
            // header() replaces earlier values of the same name, so later steps win: per-call
            // headers override the defaults, and the Authorization header set below overrides
            // both.
            request.header(e.getKey(), e.getValue());
        }
        if (headerParams != null) {
            for (Map.Entry<String, String> e : headerParams.entrySet()) {
                if (e.getValue() != null) {
                    request.header(e.getKey(), e.getValue());
                }
            }
        }
        if (accessToken != null) {
            request.header("Authorization", "Bearer " + accessToken);
        }
        RequestBody requestBody = null;
        // OkHttp rejects a POST or PUT built without a body, so those get an empty body when none
        // is given; a GET with no body gets none.
        if (body != null || method.equals("POST") || method.equals("PUT")) {
            requestBody = RequestBody.create(body == null ? "" : gson.toJson(body), JSON_TYPE);
        }
        return httpClient.newCall(request.method(method, requestBody).build());
    }

    /**
     * Runs the call on OkHttp's threads. A 2xx answer is read as returnType (null for a null
     * returnType or an empty body) and handed to onSuccess; anything else goes to onFailure.
     */
    public <T> void executeAsync(Call call, final Type returnType, final ApiCallback<T> callback) {
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onFailure(new ApiException(e), 0, null);
            }

            @Override
            public void onResponse(Call call, Response response) {
                Map<String, List<String>> headers = response.headers().toMultimap();
                T result;
                try {
                    // The body is read fully into memory before the response is closed, and it is
                    // also read on failure so the error body travels in the ApiException.
                    String body = response.body() == null ? null : response.body().string();
                    if (!response.isSuccessful()) {
                        callback.onFailure(new ApiException(response.message(), response.code(), headers, body), response.code(), headers);
                        return;
                    }
                    // A null returnType means the endpoint has nothing to parse, so the callback
                    // then always gets null.
                    result = returnType == null || body == null || body.isEmpty() ? null : gson.fromJson(body, returnType);
                } catch (Exception e) {
                    callback.onFailure(new ApiException(e), response.code(), headers);
                    return;
                } finally {
                    response.close();
                }
                // Called after the try, so an exception thrown by the callback's own onSuccess is
                // not turned into an onFailure call. Both callbacks run on OkHttp's dispatcher
                // threads, not on the caller's thread.
                callback.onSuccess(result, response.code(), headers);
            }
        });
    }

    /** Joda DateTime as an ISO 8601 string, keeping the offset it was written with. */
    static class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
        @Override
        public void write(JsonWriter out, DateTime date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(ISODateTimeFormat.dateTime().print(date));
            }
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // withOffsetParsed keeps the offset written in the text, so +02:00 stays +02:00
            // instead of being converted to the default zone.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(in.nextString());
        }
    }
}
