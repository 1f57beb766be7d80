/*
 * Stand-in for the app's own config/review/chat backend, the server that io.swagger.client talks
 * to. A small HTTP server on loopback at a free port, answering from the JSON files in
 * stubs/backendserver/data (or the folder named by the system property "belrito.backend.data").
 * Its licence answers always refuse: the initial data says the app is not enabled and on trial.
 * It also keeps the chats' sent messages and collects the app's own tracker requests (/track, the
 * "belrito.tracker.url" setting).
 */
package backendserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class BackendServer {
    public static final String URL_PROPERTY = "belrito.api.url";
    public static final String TRACKER_PROPERTY = "belrito.tracker.url";
    private static HttpServer server;
    private static final Gson GSON = new Gson();
    /** Session token -> shop name, filled by /authenticate. */
    private static final Map<String, String> SESSIONS = new HashMap<>();
    private static JsonArray reviews;
    public static JsonArray notifications;
    /** The chats of chats.json, with the messages sent since the start. */
    public static JsonArray chats;
    /** The ids of the notifications reported delivered, in order. */
    public static final java.util.List<String> deliveredNotifications = new java.util.ArrayList<>();
    /** The events posted to the analytics collector (/feed/{sdkKey}), in order. */
    public static final java.util.List<JsonObject> collected = new java.util.concurrent.CopyOnWriteArrayList<>();
    /** The own tracker's requests (/track), their parameters each, in order. */
    public static final java.util.List<Map<String, String>> tracked = new java.util.concurrent.CopyOnWriteArrayList<>();

    private BackendServer() {}

    /** Starts the server and points the API client at it; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            reviews = read("reviews.json").getAsJsonArray();
            notifications = read("notifications.json").getAsJsonArray();
            chats = read("chats.json").getAsJsonArray();
            deliveredNotifications.clear();
            SESSIONS.clear();
            collected.clear();
            tracked.clear();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::handle);
            server.start();
        }
        String url = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort();
        System.setProperty(URL_PROPERTY, url);
        System.setProperty(TRACKER_PROPERTY, url + "/track");
        return url;
    }

    /** Stops outside the lock: a request still being answered waits for it, and stop waits for that request. */
    public static void stop() {
        HttpServer running;
        synchronized (BackendServer.class) {
            running = server;
            server = null;
            System.clearProperty(URL_PROPERTY);
            System.clearProperty(TRACKER_PROPERTY);
        }
        if (running != null) {
            running.stop(0);
        }
    }

    private static JsonElement read(String name) throws IOException {
        Path dir = Paths.get(System.getProperty("belrito.backend.data", "stubs/backendserver/data"));
        return JsonParser.parseString(new String(Files.readAllBytes(dir.resolve(name)), StandardCharsets.UTF_8));
    }

    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        Object answer;
        try {
            synchronized (BackendServer.class) {
                answer = route(ex, ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), query(ex));
            }
        } catch (HttpError e) {
            code = e.code;
            answer = error(e.getMessage());
        } catch (Exception e) {
            code = 500;
            answer = error(String.valueOf(e));
        }
        byte[] body = answer == null ? new byte[0] : GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Object route(HttpExchange ex, String call, Map<String, String> q) throws IOException {
        if (call.equals("POST /authenticate")) {
            JsonObject body = body(ex);
            String shop = str(body, "shopName");
            JsonObject shops = read("shops.json").getAsJsonObject();
            if (shop == null || !shops.has(shop)) {
                throw new HttpError(400, "Unknown shop: " + shop);
            }
            String token = UUID.randomUUID().toString();
            SESSIONS.put(token, shop);
            JsonObject answer = new JsonObject();
            answer.addProperty("token", token);
            answer.addProperty("multiStore", shops.getAsJsonObject(shop).get("multiStore").getAsBoolean());
            return answer;
        }
        if (call.equals("POST /login/mobile")) {
            // The preview app's login by phone: a phone of mobile-logins.json with its code gets a token.
            JsonObject body = body(ex);
            String phone = str(body, "phone");
            if (phone == null || !phone.matches("\\+?[0-9]{6,15}")) {
                throw new HttpError(400, "Phone is invalid");
            }
            JsonObject logins = read("mobile-logins.json").getAsJsonObject();
            if (!logins.has(phone) || !logins.get(phone).getAsString().equals(str(body, "code"))) {
                throw new HttpError(401, "Wrong phone or code");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("token", UUID.randomUUID().toString());
            return answer;
        }
        if (call.startsWith("POST /feed/") || call.startsWith("POST /feedback/")) {
            // The SA analytics SDK's collector: each event it posts (its push module's to /feedback) is kept.
            collected.add(body(ex));
            return null;
        }
        if (call.equals("GET /track")) {
            // The app's own tracker: one request an event, its parameters in the query.
            tracked.add(q);
            return null;
        }
        if (call.startsWith("GET /graph/")) {
            // The Facebook Graph API: the asked fields of the node, from graph.json.
            JsonObject node = read("graph.json").getAsJsonObject().getAsJsonObject(call.substring("GET /graph/".length()));
            if (node == null) {
                throw new HttpError(404, "Unknown node");
            }
            JsonObject answer = new JsonObject();
            // Asked fields the node lacks are skipped, and a request without fields gets an empty
            // object, while the Graph API answers a nonexisting field with an error and returns
            // the node's id even when it is not asked for.
            for (String field : q.getOrDefault("fields", "").split(",")) {
                if (node.has(field)) {
                    answer.add(field, node.get(field));
                }
            }
            return answer;
        }
        String shop = session(ex);
        if (call.equals("GET /api/config/initialData")) {
            JsonObject data = read("initial-data.json").getAsJsonObject();
            JsonObject application = data.getAsJsonObject("application");
            // The licence always refuses: not enabled, and the trial is over.
            application.addProperty("enabled", false);
            application.addProperty("trial", true);
            data.getAsJsonObject("shopConfig").addProperty("shopDomain", shop);
            return data;
        } else if (call.equals("GET /api/config/multiStores")) {
            // The stores listed under the asking shop's entry (none for a single-store shop).
            JsonObject entry = read("shops.json").getAsJsonObject().getAsJsonObject(shop);
            return entry.has("stores") ? entry.get("stores") : new JsonArray();
        } else if (call.equals("GET /api/config/locales")) {
            return read("locales.json");
        } else if (call.equals("POST /api/config/deleteAccount")) {
            JsonObject body = body(ex);
            if (str(body, "email") == null && str(body, "phone") == null) {
                throw new HttpError(400, "email or phone required");
            }
            return null;
        } else if (call.equals("GET /api/showcasesV3")) {
            JsonArray all = read("showcases.json").getAsJsonArray();
            JsonArray active = new JsonArray();
            for (JsonElement e : all) {
                String lang = str(e.getAsJsonObject(), "lang");
                if (lang == null || q.get("lang") == null || lang.equals(q.get("lang"))) {
                    e.getAsJsonObject().remove("lang");
                    active.add(e);
                }
            }
            return active;
        } else if (call.equals("GET /api/integration/productReview/sortOptions")) {
            return read("review-sort-options.json");
        } else if (call.equals("GET /api/integration/productReviewSummary")) {
            String product = required(q.get("shopifyProductId"), "shopifyProductId");
            double sum = 0;
            long count = 0;
            for (JsonElement e : reviews) {
                if (product.equals(str(e.getAsJsonObject(), "shopifyProductId"))) {
                    sum += e.getAsJsonObject().get("rating").getAsInt();
                    count++;
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("rating", count == 0 ? 0.0 : sum / count);
            answer.addProperty("count", count);
            return answer;
        } else if (call.equals("POST /api/integration/productReview")) {
            JsonObject review = body(ex);
            required(str(review, "shopifyProductId"), "shopifyProductId");
            if (!review.has("rating") || review.get("rating").getAsInt() < 1 || review.get("rating").getAsInt() > 5) {
                throw new HttpError(400, "rating must be 1 to 5");
            }
            review.addProperty("id", UUID.randomUUID().toString());
            review.addProperty("likeCount", 0);
            review.addProperty("dislikeCount", 0);
            review.addProperty("createDate", java.time.Instant.now().toString());
            reviews.add(review);
            return null;
        } else if (call.equals("GET /api/integration/productReviewPaginated")) {
            String product = required(q.get("shopifyProductId"), "shopifyProductId");
            int page = Integer.parseInt(required(q.get("page"), "page"));
            java.util.List<JsonObject> found = new java.util.ArrayList<>();
            for (JsonElement e : reviews) {
                if (product.equals(str(e.getAsJsonObject(), "shopifyProductId"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort(reviewOrder(q.get("sortKey")));
            JsonArray pageOf = new JsonArray();
            for (int i = page * REVIEW_PAGE; i < Math.min(found.size(), (page + 1) * REVIEW_PAGE); i++) {
                pageOf.add(found.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", found.size());
            answer.add("reviews", pageOf);
            return answer;
        } else if (call.equals("POST /api/integration/productReviewVoteUp")) {
            JsonObject vote = body(ex);
            String id = required(str(vote, "reviewId"), "reviewId");
            String count = vote.has("up") && vote.get("up").getAsBoolean() ? "likeCount" : "dislikeCount";
            for (JsonElement e : reviews) {
                JsonObject review = e.getAsJsonObject();
                if (id.equals(str(review, "id"))) {
                    review.addProperty(count, review.has(count) ? review.get(count).getAsLong() + 1 : 1);
                    return null;
                }
            }
            throw new HttpError(404, "No review " + id);
        } else if (call.equals("POST /api/integration/mobileZakekeEnableById")) {
            required(str(body(ex), "productId"), "productId");
            return null;
        } else if (call.equals("POST /api/location/currency/rate")) {
            JsonObject body = body(ex);
            JsonObject rates = read("currency-rates.json").getAsJsonObject();
            String from = required(str(body, "from"), "from");
            String to = required(str(body, "to"), "to");
            if (!rates.has(from) || !rates.has(to) || !body.has("amount")) {
                throw new HttpError(400, "Unknown currency: " + from + " -> " + to);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("rate", body.get("amount").getAsDouble() * rates.get(to).getAsDouble() / rates.get(from).getAsDouble());
            return answer;
        } else if (call.equals("POST /api/integration/loyalty/smile/init")
                || call.equals("POST /api/integration/loyalty/loyaltylion/init")) {
            required(str(body(ex), "customerId"), "customerId");
            JsonObject answer = new JsonObject();
            answer.addProperty("token", UUID.randomUUID().toString());
            if (call.endsWith("loyaltylion/init")) {
                answer.addProperty("secret", UUID.randomUUID().toString());
            }
            return answer;
        } else if (call.equals("GET /api/notification/list")) {
            int page = Integer.parseInt(required(q.get("page"), "page"));
            int size = Integer.parseInt(required(q.get("size"), "size"));
            JsonArray pageOf = new JsonArray();
            for (int i = page * size; i < Math.min(notifications.size(), (page + 1) * size); i++) {
                pageOf.add(notifications.get(i));
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("total", notifications.size());
            answer.add("notifications", pageOf);
            return answer;
        } else if (call.startsWith("PUT /api/notification/delivered/")) {
            String id = call.substring("PUT /api/notification/delivered/".length());
            for (JsonElement e : notifications) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    deliveredNotifications.add(id);
                    return null;
                }
            }
            throw new HttpError(404, "No notification " + id);
        } else if (call.startsWith("PUT /api/notification/read/")) {
            String id = call.substring("PUT /api/notification/read/".length());
            for (JsonElement e : notifications) {
                if (id.equals(str(e.getAsJsonObject(), "id"))) {
                    e.getAsJsonObject().addProperty("read", true);
                    return null;
                }
            }
            throw new HttpError(404, "No notification " + id);
        } else if (call.equals("GET /api/chats")) {
            JsonArray found = new JsonArray();
            for (JsonElement e : chats) {
                JsonObject chat = e.getAsJsonObject();
                boolean visitor = q.get("visitorId") != null && q.get("visitorId").equals(str(chat, "visitorId"));
                boolean device = q.get("deviceId") != null && q.get("deviceId").equals(str(chat, "deviceId"));
                if (visitor || device) {
                    found.add(chat);
                }
            }
            return found;
        } else if (call.equals("POST /api/messages")) {
            return sendMessage(body(ex));
        }
        throw new HttpError(404, "No endpoint " + call);
    }

    /** A visitor's message: kept in its chat, or in a new open chat of the visitor when it names none; answered as kept. */
    private static JsonObject sendMessage(JsonObject body) {
        String chatId = str(body, "chatId");
        String now = java.time.OffsetDateTime.now(java.time.ZoneOffset.UTC).format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSSxxx"));
        JsonObject chat = null;
        for (JsonElement e : chats) {
            if (e.getAsJsonObject().get("id").getAsString().equals(chatId)) {
                chat = e.getAsJsonObject();
            }
        }
        if (chat == null) {
            if (chatId != null) {
                throw new HttpError(404, "No chat " + chatId);
            }
            chat = new JsonObject();
            chat.addProperty("id", "chat-" + UUID.randomUUID());
            chat.addProperty("visitorId", str(body, "visitorId"));
            chat.addProperty("deviceId", str(body, "deviceId"));
            chat.addProperty("status", "OPEN");
            chat.add("messages", new JsonArray());
            chats.add(chat);
        }
        JsonObject message = new JsonObject();
        message.addProperty("id", UUID.randomUUID().toString());
        message.addProperty("chatId", chat.get("id").getAsString());
        message.addProperty("sender", "VISITOR");
        message.addProperty("type", required(str(body, "type"), "type"));
        message.addProperty("text", required(str(body, "text"), "text"));
        message.addProperty("productId", str(body, "productId"));
        message.addProperty("read", true);
        message.addProperty("createDate", now);
        chat.getAsJsonArray("messages").add(message);
        chat.addProperty("updateDate", now);
        return message;
    }

    /** Reviews per page of productReviewPaginated. */
    private static final int REVIEW_PAGE = 5;

    /** The order of a review sort key; newest first when none is given. */
    private static java.util.Comparator<JsonObject> reviewOrder(String sortKey) {
        java.util.Comparator<JsonObject> rating = java.util.Comparator.comparingInt(r -> r.get("rating").getAsInt());
        java.util.Comparator<JsonObject> date = java.util.Comparator.comparing(r -> String.valueOf(str(r, "createDate")));
        if ("HIGHEST_RATING".equals(sortKey)) return rating.reversed();
        if ("LOWEST_RATING".equals(sortKey)) return rating;
        if ("MOST_HELPFUL".equals(sortKey)) return java.util.Comparator.comparingLong((JsonObject r) -> r.has("likeCount") ? r.get("likeCount").getAsLong() : 0).reversed();
        return date.reversed();
    }

    /** The shop of the bearer token; calls without a known token are refused with 401. */
    private static String session(HttpExchange ex) {
        String auth = ex.getRequestHeaders().getFirst("Authorization");
        String shop = auth == null || !auth.startsWith("Bearer ") ? null : SESSIONS.get(auth.substring(7));
        if (shop == null) {
            throw new HttpError(401, "Not authenticated");
        }
        return shop;
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int i = pair.indexOf('=');
                if (i > 0) {
                    q.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return q;
    }

    private static JsonObject body(HttpExchange ex) {
        JsonElement e = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
        if (!e.isJsonObject()) {
            throw new HttpError(400, "JSON object expected");
        }
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    private static String required(String value, String name) {
        if (value == null || value.isEmpty()) {
            throw new HttpError(400, name + " required");
        }
        return value;
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("message", message);
        return o;
    }

    private static final class HttpError extends RuntimeException {
        final int code;

        HttpError(int code, String message) {
            super(message);
            this.code = code;
        }
    }
}
