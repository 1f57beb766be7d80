/*
 * Stand-in for the translation services that TranslationApi calls (Weglot's word lists and project
 * settings, Langshop's texts): a small HTTP server on loopback at a free port that translates from the
 * word lists of stubs/translationserver/translations.json (or the file named by the system property
 * "belrito.translation.data"); a text without an entry for the language comes back as it is. start()
 * sets the system property "belrito.translation.url", which TranslationApi puts in place of the
 * services' hosts; stop() clears it.
 */
package translationserver;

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
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class TranslationServer {
    public static final String URL_PROPERTY = "belrito.translation.url";
    private static HttpServer server;
    /** The project's languages (language_from, languages) and its word lists by target language (words). */
    private static JsonObject data;

    private TranslationServer() {}

    public static synchronized void start() throws IOException {
        if (server == null) {
            data = JsonParser.parseString(Files.readString(Path.of(System.getProperty("belrito.translation.data",
                    "stubs/translationserver/translations.json")))).getAsJsonObject();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", TranslationServer::handle);
            server.start();
        }
        System.setProperty(URL_PROPERTY, "http://" + server.getAddress().getHostString() + ":" + server.getAddress().getPort());
    }

    /** Stops outside the lock: a request still being answered waits for it, and stop waits for that request. */
    public static void stop() {
        HttpServer running;
        synchronized (TranslationServer.class) {
            running = server;
            server = null;
            System.clearProperty(URL_PROPERTY);
        }
        if (running != null) {
            running.stop(0);
        }
    }

    /**
     * No API key is checked and the query string is never read, unlike Weglot's API, which
     * requires an api_key parameter.
     */
    private static void handle(HttpExchange ex) throws IOException {
        int code = 200;
        JsonObject answer;
        try {
            answer = answer(ex.getRequestMethod() + " " + ex.getRequestURI().getPath(), ex);
        } catch (RuntimeException e) {
            code = 400;
            answer = new JsonObject();
            answer.addProperty("error", String.valueOf(e.getMessage()));
        }
        byte[] body = answer.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static synchronized JsonObject answer(String call, HttpExchange ex) {
        if (call.equals("GET /projects/settings")) {
            // Weglot's project settings: the original language and the target languages.
            JsonObject settings = new JsonObject();
            settings.add("language_from", data.get("language_from"));
            settings.add("languages", data.get("languages"));
            return settings;
        }
        if (!call.equals("POST /translate")) {
            throw new IllegalArgumentException("No endpoint " + call);
        }
        JsonObject body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject answer = new JsonObject();
        JsonArray out = new JsonArray();
        if (body.has("words")) {
            // Weglot: words [{w, t}] from l_from to l_to, answered in to_words in the same order.
            for (JsonElement word : body.getAsJsonArray("words")) {
                // l_from is never read: the word lists are keyed only by the target language, so
                // any source language gets the same answer.
                out.add(translate(word.getAsJsonObject().get("w").getAsString(), body.get("l_to").getAsString()));
            }
            answer.add("to_words", out);
        } else {
            // Langshop: texts to the language "to", answered in translations in the same order.
            for (JsonElement text : body.getAsJsonArray("texts")) {
                out.add(translate(text.getAsString(), body.get("to").getAsString()));
            }
            answer.add("translations", out);
        }
        return answer;
    }

    private static String translate(String text, String language) {
        JsonObject words = data.getAsJsonObject("words").getAsJsonObject(language);
        return words != null && words.has(text) ? words.get(text).getAsString() : text;
    }
}
