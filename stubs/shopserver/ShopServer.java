// Stand-in for the shop's GraphQL Storefront API: a small server on loopback at a free port that
// answers queries and mutations by their root fields and arguments from the shop data in
// stubs/shopserver/shop.json (whole objects, whatever the selection asks; prices in the currency of the
// query's @inContext country), keeping created checkouts and customers in memory. start() sets the
// system property belrito.shop.url, stop() clears it.
package shopserver;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ShopServer {
    private static HttpServer server;
    private static JSONObject shop;
    private static final Map<String, JSONObject> checkouts = new HashMap<>();
    private static final Map<String, JSONObject> tokens = new HashMap<>();
    /** The e-mails that asked for a password reset mail (customerRecover), in order. */
    public static final List<String> recoverRequests = new ArrayList<>();

    public static synchronized void start() throws IOException, JSONException {
        shop = new JSONObject(Files.readString(Path.of(System.getProperty("belrito.shop.data",
                "stubs/shopserver/shop.json"))));
        checkouts.clear();
        tokens.clear();
        recoverRequests.clear();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/graphql.json", exchange -> {
            byte[] out;
            try {
                String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                // Only the request's query text is read, and a variables object sent beside it is
                // never used, unlike a GraphQL server, which substitutes the variables into the
                // operation.
                out = answer(new JSONObject(body).getString("query")).toString().getBytes(StandardCharsets.UTF_8);
            } catch (RuntimeException | JSONException e) {
                try {
                    out = new JSONObject().put("errors", new JSONArray().put(new JSONObject().put("message",
                        String.valueOf(e.getMessage())))).toString().getBytes(StandardCharsets.UTF_8);
                } catch (JSONException never) {
                    throw new IllegalStateException(never);
                }
            }
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        System.setProperty("belrito.shop.url", "http://" + server.getAddress().getHostString() + ":"
                + server.getAddress().getPort() + "/api/graphql.json");
    }

    /** Stops outside the lock: a request still being answered waits for it, and stop waits for that request. */
    public static void stop() {
        HttpServer running;
        synchronized (ShopServer.class) {
            running = server;
            server = null;
            System.clearProperty("belrito.shop.url");
        }
        if (running != null) {
            running.stop(0);
        }
    }

    static synchronized JSONObject answer(String text) throws JSONException {
        Parser p = new Parser(text);
        boolean mutation = p.operation();
        JSONObject data = new JSONObject();
        JSONArray errors = new JSONArray();
        for (Object[] field : p.selectionSet()) {
            try {
                Object value = mutation ? mutate((String) field[1], (JSONObject) field[2])
                        : nested(query((String) field[1], (JSONObject) field[2]), (List<Object[]>) field[3]);
                data.put((String) field[0], value == null ? JSONObject.NULL : value);
            } catch (IllegalArgumentException e) {
                errors.put(new JSONObject().put("message", e.getMessage()));
            }
        }
        JSONObject result = new JSONObject().put("data", inCountry(data, p.country));
        return errors.length() > 0 ? result.put("errors", errors) : result;
    }

    /**
     * An answer made in a country's context (@inContext(country:)) is in that country's currency (its
     * localization entry's), the shop's prices converted by the country's rate (countryRates); a country
     * without a rate gets the shop's currency.
     */
    static JSONObject inCountry(JSONObject data, String country) throws JSONException {
        JSONObject rates = shop.optJSONObject("countryRates");
        if (country == null || rates == null || !rates.has(country)) return data;
        JSONArray countries = shop.getJSONObject("localization").getJSONArray("availableCountries");
        String code = null;
        for (int i = 0; i < countries.length(); i++) {
            if (countries.getJSONObject(i).getString("isoCode").equals(country)) code = countries.getJSONObject(i).getJSONObject("currency").getString("isoCode");
        }
        return code == null ? data : (JSONObject) converted(new JSONObject(data.toString()), rates.getDouble(country), code);
    }

    static Object converted(Object value, double rate, String code) throws JSONException {
        if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) converted(((JSONArray) value).get(i), rate, code);
        } else if (value instanceof JSONObject) {
            JSONObject o = (JSONObject) value;
            if (o.optString("__typename").equals("MoneyV2")) {
                o.put("amount", String.valueOf(Math.round(Double.parseDouble(o.getString("amount")) * rate * 100) / 100.0));
            }
            if (o.has("currencyCode") && !o.optString("__typename").equals("PaymentSettings")) o.put("currencyCode", code);
            for (java.util.Iterator<String> it = o.keys(); it.hasNext(); ) converted(o.get(it.next()), rate, code);
        }
        return value;
    }

    // ---- queries ----

    static Object query(String field, JSONObject args) throws JSONException {
        switch (field) {
            case "shop":
                return shop.getJSONObject("shop");
            case "localization":
                return shop.getJSONObject("localization");
            case "products":
                return connection("ProductConnection", sorted(products(args.optString("query", null)), args), args);
            case "product":
                return args.has("id") ? node(args.getString("id")) : productByHandle(args.optString("handle"));
            case "productByHandle":
                return productByHandle(args.optString("handle"));
            case "productRecommendations":
                // The productId argument is ignored here, and every product is answered, not only
                // products related to one.
                return list(products(null));
            case "page": {
                JSONArray pages = shop.getJSONArray("pages");
                for (int i = 0; i < pages.length(); i++) {
                    JSONObject page = pages.getJSONObject(i);
                    if (page.getString("handle").equals(args.optString("handle")) || page.getString("id").equals(args.optString("id"))) return page;
                }
                return null;
            }
            case "node":
                return node(args.optString("id"));
            case "nodes": {
                JSONArray ids = args.optJSONArray("ids");
                JSONArray out = new JSONArray();
                for (int i = 0; ids != null && i < ids.length(); i++) {
                    JSONObject n = node(ids.getString(i));
                    out.put(n == null ? JSONObject.NULL : n);
                }
                return out;
            }
            case "collections":
                return connection("CollectionConnection", collections(), args);
            case "collection":
                return args.has("id") ? node(args.getString("id")) : collectionByHandle(args.optString("handle"));
            case "collectionByHandle":
                return collectionByHandle(args.optString("handle"));
            case "search": {
                // The filter groups count the products the text finds; the chosen filters then narrow them.
                List<JSONObject> matched = products(args.optString("query", null));
                List<JSONObject> found = new ArrayList<>();
                for (JSONObject p : matched) {
                    if (passes(p, args.optJSONArray("productFilters"))) found.add(p);
                }
                return connection("SearchResultItemConnection", sorted(found, args), args)
                        .put("productFilters", productFilters(matched)).put("totalCount", found.size());
            }
            case "predictiveSearch": {
                String q = args.optString("query", "");
                List<JSONObject> cols = new ArrayList<>();
                for (JSONObject c : collections()) {
                    if (matches(c, q)) cols.add(c);
                }
                // queries is always an empty list here, so no query suggestions are ever given.
                return new JSONObject().put("__typename", "PredictiveSearchResult")
                        .put("products", list(products(q))).put("collections", list(cols))
                        .put("queries", new JSONArray());
            }
            case "customer": {
                JSONObject customer = tokens.get(args.optString("customerAccessToken"));
                if (customer == null) return null;
                List<JSONObject> addresses = new ArrayList<>();
                JSONArray book = customer.optJSONArray("addresses");
                for (int i = 0; book != null && i < book.length(); i++) addresses.add(book.getJSONObject(i));
                List<JSONObject> orders = new ArrayList<>();
                JSONArray raw = customer.optJSONArray("orders");
                for (int i = raw == null ? 0 : raw.length() - 1; i >= 0; i--) orders.add(order(raw.getJSONObject(i), customer));
                return new JSONObject(customer.toString()).put("addresses", connection("MailingAddressConnection", addresses, args))
                        .put("orders", connection("OrderConnection", orders, new JSONObject()));
            }
            default:
                throw new IllegalArgumentException("Field '" + field + "' doesn't exist on type 'QueryRoot'");
        }
    }

    /** A collection's products or a blog's articles answered for the arguments of the selection (sort key, cursor, page size). */
    static Object nested(Object value, List<Object[]> fields) throws JSONException {
        if (value instanceof JSONObject && "Blog".equals(((JSONObject) value).optString("__typename"))) {
            JSONObject blog = new JSONObject(value.toString());
            for (Object[] f : fields) {
                if (f[1].equals("articles")) {
                    List<JSONObject> as = new ArrayList<>();
                    JSONArray all = ((JSONObject) value).getJSONArray("articles");
                    for (int i = 0; i < all.length(); i++) as.add(all.getJSONObject(i));
                    blog.put((String) f[0], connection("ArticleConnection", sorted(as, (JSONObject) f[2]), (JSONObject) f[2]));
                }
            }
            return blog;
        }
        if (value instanceof JSONObject && "Collection".equals(((JSONObject) value).optString("__typename"))) {
            for (Object[] f : fields) {
                if (f[1].equals("products") && ((JSONObject) f[2]).length() > 0) {
                    JSONObject c = (JSONObject) value;
                    List<JSONObject> ps = new ArrayList<>();
                    JSONArray nodes = c.getJSONObject("products").getJSONArray("nodes");
                    List<JSONObject> found = new ArrayList<>();
                    for (int i = 0; i < nodes.length(); i++) ps.add(nodes.getJSONObject(i));
                    // As a search: the groups count the collection's products, the chosen filters narrow them.
                    for (JSONObject p : ps) {
                        if (passes(p, ((JSONObject) f[2]).optJSONArray("filters"))) found.add(p);
                    }
                    c.put((String) f[0], connection("ProductConnection", sorted(found, (JSONObject) f[2]), (JSONObject) f[2])
                            .put("filters", productFilters(ps)));
                }
            }
        }
        return value;
    }

    static List<JSONObject> products(String q) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = shop.getJSONArray("products");
        for (int i = 0; i < all.length(); i++) {
            JSONObject p = product(all.getJSONObject(i));
            if (q == null || q.isEmpty() || matches(p, q)) out.add(p);
        }
        return out;
    }

    /** Whether a product meets every product filter: each a map of one kind (price, productVendor, ...) to its value. */
    static boolean passes(JSONObject p, JSONArray filters) throws JSONException {
        for (int i = 0; filters != null && i < filters.length(); i++) {
            JSONObject f = filters.getJSONObject(i);
            JSONObject price = f.optJSONObject("price");
            if (price != null && (price(p) < price.optDouble("min", 0) || price(p) > price.optDouble("max", Double.MAX_VALUE))) return false;
            if (f.has("productVendor") && !f.getString("productVendor").equals(p.optString("vendor"))) return false;
            if (f.has("productType") && !f.getString("productType").equals(p.optString("productType"))) return false;
            if (f.has("tag") && !p.getJSONArray("tags").toString().contains(JSONObject.quote(f.getString("tag")))) return false;
            if (f.has("available") && f.getBoolean("available") != available(p)) return false;
            JSONObject option = f.optJSONObject("variantOption");
            if (option != null && !optionValues(p, option.getString("name")).contains(option.getString("value"))) return false;
        }
        return true;
    }

    static boolean available(JSONObject p) throws JSONException {
        JSONArray variants = p.getJSONObject("variants").getJSONArray("nodes");
        for (int i = 0; i < variants.length(); i++) {
            if (variants.getJSONObject(i).optBoolean("availableForSale")) return true;
        }
        return false;
    }

    static List<String> optionValues(JSONObject p, String name) throws JSONException {
        List<String> out = new ArrayList<>();
        JSONArray options = p.optJSONArray("options");
        for (int i = 0; options != null && i < options.length(); i++) {
            JSONArray values = options.getJSONObject(i).getJSONArray("values");
            for (int j = 0; options.getJSONObject(i).getString("name").equals(name) && j < values.length(); j++) out.add(values.getString(j));
        }
        return out;
    }

    /** The Storefront's filter groups over the products: availability, price range, vendor, type, options and tags with counts. */
    static JSONArray productFilters(List<JSONObject> products) throws JSONException {
        Map<String, JSONObject> groups = new java.util.LinkedHashMap<>();
        double max = 0;
        for (JSONObject p : products) {
            max = Math.max(max, price(p));
            facet(groups, "filter.v.availability", "Availability", "BOOLEAN", available(p) ? "In stock" : "Out of stock",
                    new JSONObject().put("available", available(p)));
            facet(groups, "filter.p.vendor", "Brand", "LIST", p.optString("vendor"), new JSONObject().put("productVendor", p.optString("vendor")));
            facet(groups, "filter.p.product_type", "Product type", "LIST", p.optString("productType"),
                    new JSONObject().put("productType", p.optString("productType")));
            JSONArray options = p.optJSONArray("options");
            for (int i = 0; options != null && i < options.length(); i++) {
                String name = options.getJSONObject(i).getString("name");
                for (String value : optionValues(p, name)) {
                    if (!name.equals("Title")) facet(groups, "filter.v.option." + name.toLowerCase(), name, "LIST", value,
                            new JSONObject().put("variantOption", new JSONObject().put("name", name).put("value", value)));
                }
            }
            for (int i = 0; i < p.getJSONArray("tags").length(); i++) {
                String tag = p.getJSONArray("tags").getString(i);
                facet(groups, "filter.p.tag", "Tags", "LIST", tag, new JSONObject().put("tag", tag));
            }
        }
        JSONArray out = new JSONArray();
        if (!products.isEmpty()) {
            facet(groups, "filter.v.price", "Price", "PRICE_RANGE", "Price", new JSONObject().put("price", new JSONObject().put("min", 0).put("max", max)));
        }
        for (JSONObject group : groups.values()) {
            JSONArray values = new JSONArray();
            for (java.util.Iterator<String> it = group.getJSONObject("byLabel").keys(); it.hasNext(); ) values.put(group.getJSONObject("byLabel").get(it.next()));
            group.remove("byLabel");
            out.put(group.put("values", values).put("__typename", "Filter"));
        }
        return out;
    }

    static void facet(Map<String, JSONObject> groups, String id, String label, String type, String valueLabel, JSONObject input) throws JSONException {
        if (!groups.containsKey(id)) {
            groups.put(id, new JSONObject().put("id", id).put("label", label).put("type", type).put("byLabel", new JSONObject()));
        }
        JSONObject group = groups.get(id);
        JSONObject value = group.getJSONObject("byLabel").optJSONObject(valueLabel);
        if (value == null) {
            value = new JSONObject().put("__typename", "FilterValue").put("id", id + "." + valueLabel.toLowerCase())
                    .put("label", valueLabel).put("count", 0).put("input", input.toString());
            group.getJSONObject("byLabel").put(valueLabel, value);
        }
        value.put("count", value.getInt("count") + 1);
    }

    static boolean matches(JSONObject o, String q) throws JSONException {
        String text = (o.optString("title") + " " + o.optString("vendor") + " " + o.optString("productType") + " "
                + o.optJSONArray("tags")).toLowerCase();
        // Field prefixes such as title: are removed and the words and and or are skipped, so every
        // remaining word must appear somewhere in the title, vendor, type or tags. A field name
        // therefore does not narrow the search, and OR does not widen it, as it would in
        // Storefront search syntax.
        for (String word : q.toLowerCase().replaceAll("[a-z_]+:", "").split("[\\s*\"()]+")) {
            if (!word.isEmpty() && !word.equals("and") && !word.equals("or") && !text.contains(word)) return false;
        }
        return true;
    }

    static List<JSONObject> sorted(List<JSONObject> list, JSONObject args) throws JSONException {
        String key = args.optString("sortKey", "");
        // Only these sort keys reorder the list; any other key, such as RELEVANCE or BEST_SELLING,
        // keeps the order of the shop data.
        if (key.equals("TITLE")) list.sort((a, b) -> a.optString("title").compareTo(b.optString("title")));
        if (key.equals("PRICE")) list.sort((a, b) -> Double.compare(price(a), price(b)));
        if (key.equals("PUBLISHED_AT")) list.sort((a, b) -> a.optString("publishedAt").compareTo(b.optString("publishedAt")));
        if (key.equals("CREATED_AT") || key.equals("CREATED")) list.sort((a, b) -> a.optString("createdAt").compareTo(b.optString("createdAt")));
        if (args.optBoolean("reverse")) java.util.Collections.reverse(list);
        return list;
    }

    static double price(JSONObject product) {
        return Double.parseDouble(product.optJSONObject("priceRange").optJSONObject("minVariantPrice").optString("amount"));
    }

    /** A product as answered: images and variants as connections and lists, variants knowing their product. */
    static JSONObject product(JSONObject raw) throws JSONException {
        JSONObject p = new JSONObject(raw.toString());
        JSONArray variants = raw.getJSONArray("variants");
        List<JSONObject> vs = new ArrayList<>();
        for (int i = 0; i < variants.length(); i++) {
            JSONObject v = new JSONObject(variants.getJSONObject(i).toString());
            v.put("product", new JSONObject().put("__typename", "Product").put("id", raw.get("id"))
                    .put("handle", raw.get("handle")).put("title", raw.get("title")).put("vendor", raw.get("vendor")));
            JSONArray images = raw.getJSONArray("images");
            v.put("image", images.length() > 0 ? images.get(0) : JSONObject.NULL);
            vs.add(v);
        }
        List<JSONObject> images = new ArrayList<>();
        for (int i = 0; i < raw.getJSONArray("images").length(); i++) images.add(raw.getJSONArray("images").getJSONObject(i));
        p.put("variants", connection("ProductVariantConnection", vs, new JSONObject()));
        p.put("images", connection("ImageConnection", images, new JSONObject()));
        p.put("featuredImage", images.isEmpty() ? JSONObject.NULL : images.get(0));
        p.put("onlineStoreUrl", "https://shop.example/products/" + raw.getString("handle"));
        return p;
    }

    static List<JSONObject> collections() throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray all = shop.getJSONArray("collections");
        for (int i = 0; i < all.length(); i++) {
            JSONObject c = new JSONObject(all.getJSONObject(i).toString());
            JSONArray handles = (JSONArray) c.remove("productHandles");
            List<JSONObject> ps = new ArrayList<>();
            for (int j = 0; j < handles.length(); j++) ps.add(productByHandle(handles.getString(j)));
            c.put("products", connection("ProductConnection", ps, new JSONObject()));
            out.add(c);
        }
        return out;
    }

    static JSONObject productByHandle(String handle) throws JSONException {
        for (JSONObject p : products(null)) if (p.getString("handle").equals(handle)) return p;
        return null;
    }

    static JSONObject collectionByHandle(String handle) throws JSONException {
        for (JSONObject c : collections()) if (c.getString("handle").equals(handle)) return c;
        return null;
    }

    static JSONObject node(String id) throws JSONException {
        if (checkouts.containsKey(id)) return checkouts.get(id);
        for (JSONObject p : products(null)) {
            if (p.getString("id").equals(id)) return p;
            JSONArray edges = p.getJSONObject("variants").getJSONArray("edges");
            for (int i = 0; i < edges.length(); i++) {
                JSONObject v = edges.getJSONObject(i).getJSONObject("node");
                if (v.getString("id").equals(id)) return v;
            }
        }
        for (JSONObject c : collections()) if (c.getString("id").equals(id)) return c;
        JSONArray pages = shop.getJSONArray("pages");
        for (int i = 0; i < pages.length(); i++) if (pages.getJSONObject(i).getString("id").equals(id)) return pages.getJSONObject(i);
        JSONArray blogs = shop.getJSONArray("blogs");
        for (int i = 0; i < blogs.length(); i++) if (blogs.getJSONObject(i).getString("id").equals(id)) return blogs.getJSONObject(i);
        return null;
    }

    /** A stored order (variant ids and quantities) as answered: its lines, totals, address and tracking, newest first above. */
    static JSONObject order(JSONObject raw, JSONObject customer) throws JSONException {
        List<JSONObject> lines = new ArrayList<>();
        double subtotal = 0;
        String currency = currency();
        JSONArray items = raw.getJSONArray("lines");
        for (int i = 0; i < items.length(); i++) {
            JSONObject line = items.getJSONObject(i);
            JSONObject variant = node(line.getString("variantId"));
            int quantity = line.getInt("quantity");
            // A line whose variant was deleted since keeps its own title and price, with no variant.
            JSONObject price = variant != null ? variant.getJSONObject("price") : line.getJSONObject("price");
            double total = Double.parseDouble(price.getString("amount")) * quantity;
            subtotal += total;
            currency = price.getString("currencyCode");
            lines.add(new JSONObject().put("__typename", "OrderLineItem")
                    .put("title", variant != null ? variant.getJSONObject("product").get("title") : line.get("title"))
                    .put("quantity", quantity).put("currentQuantity", quantity).put("variant", variant != null ? variant : JSONObject.NULL)
                    .put("originalTotalPrice", money(total, currency)).put("discountedTotalPrice", money(total, currency)));
        }
        double shipping = raw.optDouble("shipping", 0);
        JSONArray fulfillments = new JSONArray();
        JSONArray tracking = raw.optJSONArray("tracking");
        for (int i = 0; tracking != null && i < tracking.length(); i++) {
            JSONObject t = tracking.getJSONObject(i);
            fulfillments.put(new JSONObject().put("__typename", "Fulfillment").put("trackingCompany", t.get("company"))
                    .put("trackingInfo", new JSONArray().put(new JSONObject().put("__typename", "FulfillmentTrackingInfo")
                            .put("number", t.get("number")).put("url", t.get("url")))));
        }
        // Every order is answered as PAID with zero tax, and its shipping address is the
        // customer's current default address, not one kept with the order.
        return new JSONObject().put("__typename", "Order").put("id", raw.get("id")).put("name", raw.get("name"))
                .put("orderNumber", raw.get("orderNumber")).put("processedAt", raw.get("processedAt")).put("currencyCode", currency)
                .put("financialStatus", "PAID").put("fulfillmentStatus", fulfillments.length() > 0 ? "FULFILLED" : "UNFULFILLED")
                .put("lineItems", connection("OrderLineItemConnection", lines, new JSONObject()))
                .put("subtotalPrice", money(subtotal, currency)).put("totalShippingPrice", money(shipping, currency))
                .put("totalTax", money(0, currency)).put("totalPrice", money(subtotal + shipping, currency))
                .put("shippingAddress", customer.opt("defaultAddress")).put("successfulFulfillments", fulfillments);
    }

    static JSONObject money(double amount, String currency) throws JSONException {
        return new JSONObject().put("__typename", "MoneyV2").put("amount", String.valueOf(amount)).put("currencyCode", currency);
    }

    static JSONObject connection(String type, List<JSONObject> items, JSONObject args) throws JSONException {
        // Cursors here are c followed by the item's index, and after is read back by dropping its
        // first character, so a cursor of another form throws. last and before are ignored, and
        // without first every item is returned, whereas the Storefront API's connections take
        // opaque cursors and need first or last.
        int start = args.has("after") ? Integer.parseInt(args.getString("after").substring(1)) + 1 : 0;
        int end = args.has("first") ? Math.min(items.size(), start + args.getInt("first")) : items.size();
        JSONArray edges = new JSONArray();
        JSONArray nodes = new JSONArray();
        for (int i = start; i < end; i++) {
            edges.put(new JSONObject().put("__typename", type.replace("Connection", "Edge"))
                    .put("cursor", "c" + i).put("node", items.get(i)));
            nodes.put(items.get(i));
        }
        return new JSONObject().put("__typename", type).put("edges", edges).put("nodes", nodes)
                .put("pageInfo", new JSONObject().put("__typename", "PageInfo").put("hasNextPage", end < items.size())
                        .put("hasPreviousPage", start > 0));
    }

    static JSONArray list(List<JSONObject> items) throws JSONException {
        return new JSONArray(items);
    }

    // ---- mutations ----

    static Object mutate(String field, JSONObject args) throws JSONException {
        JSONObject input = args.optJSONObject("input");
        switch (field) {
            case "checkoutCreate": {
                JSONObject checkout = new JSONObject().put("__typename", "Checkout")
                        .put("id", "gid://shopify/Checkout/" + (checkouts.size() + 1)).put("ready", true)
                        .put("orderStatusUrl", JSONObject.NULL).put("email", input == null ? JSONObject.NULL : input.opt("email"))
                        .put("shippingAddress", input == null ? JSONObject.NULL : input.opt("shippingAddress"))
                        .put("note", input == null ? JSONObject.NULL : input.opt("note"))
                        .put("giftCards", new JSONArray());
                checkout.put("webUrl", "https://shop.example/checkouts/" + (checkouts.size() + 1));
                setLines(checkout, input == null ? null : input.optJSONArray("lineItems"));
                checkouts.put(checkout.getString("id"), checkout);
                return payload("CheckoutCreatePayload", checkout);
            }
            case "customerAccessTokenCreate": {
                for (JSONObject customer : customers()) {
                    if (customer.getString("email").equals(input.optString("email"))
                            && customer.getString("password").equals(input.optString("password"))) {
                        String token = "token-" + customer.getString("id").hashCode() + "-" + tokens.size();
                        tokens.put(token, customer);
                        return new JSONObject().put("__typename", "CustomerAccessTokenCreatePayload")
                                .put("customerAccessToken", token(token)).put("customerUserErrors", new JSONArray());
                    }
                }
                return new JSONObject().put("__typename", "CustomerAccessTokenCreatePayload").put("customerAccessToken", JSONObject.NULL)
                        .put("customerUserErrors", new JSONArray().put(userError("CustomerUserError", "UNIDENTIFIED_CUSTOMER", "Unidentified customer")));
            }
            case "customerAccessTokenRenew":
                return new JSONObject().put("__typename", "CustomerAccessTokenRenewPayload")
                        .put("customerAccessToken", tokens.containsKey(args.optString("customerAccessToken"))
                                ? token(args.getString("customerAccessToken")) : JSONObject.NULL)
                        .put("userErrors", new JSONArray());
            case "customerUpdate": {
                JSONObject customer = tokens.get(args.optString("customerAccessToken"));
                JSONObject changes = args.optJSONObject("customer");
                if (customer == null || changes == null) {
                    return new JSONObject().put("__typename", "CustomerUpdatePayload").put("customer", JSONObject.NULL)
                            .put("customerUserErrors", new JSONArray().put(userError("CustomerUserError", "INVALID", "Invalid customer access token")));
                }
                for (java.util.Iterator<String> keys = changes.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    customer.put(key, changes.get(key));
                }
                return new JSONObject().put("__typename", "CustomerUpdatePayload").put("customer", customer)
                        .put("customerUserErrors", new JSONArray());
            }
            case "customerRecover": {
                // The e-mail is only recorded in recoverRequests, and no mail is sent.
                recoverRequests.add(args.optString("email"));
                for (JSONObject customer : customers()) {
                    if (customer.getString("email").equalsIgnoreCase(args.optString("email"))) {
                        return new JSONObject().put("__typename", "CustomerRecoverPayload").put("customerUserErrors", new JSONArray());
                    }
                }
                return new JSONObject().put("__typename", "CustomerRecoverPayload").put("customerUserErrors",
                        new JSONArray().put(userError("CustomerUserError", "UNIDENTIFIED_CUSTOMER", "Could not find customer")));
            }
            case "customerCreate": {
                for (JSONObject customer : customers()) {
                    if (customer.getString("email").equals(input.optString("email"))) {
                        return new JSONObject().put("__typename", "CustomerCreatePayload").put("customer", JSONObject.NULL)
                                .put("customerUserErrors", new JSONArray().put(userError("CustomerUserError", "TAKEN", "Email has already been taken")));
                    }
                }
                JSONObject customer = new JSONObject(input.toString()).put("__typename", "Customer")
                        .put("id", "gid://shopify/Customer/" + (7100 + shop.getJSONArray("customers").length()))
                        .put("defaultAddress", JSONObject.NULL).put("orders", new JSONArray());
                shop.getJSONArray("customers").put(customer);
                return new JSONObject().put("__typename", "CustomerCreatePayload").put("customer", customer)
                        .put("customerUserErrors", new JSONArray());
            }
            case "customerAddressCreate":
            case "customerAddressUpdate": {
                JSONObject customer = tokens.get(args.optString("customerAccessToken"));
                JSONArray book = customer == null ? null : customer.optJSONArray("addresses");
                JSONObject old = book == null || !args.has("id") ? null : find(book, "id", args.getString("id"));
                String type = field.endsWith("Create") ? "CustomerAddressCreatePayload" : "CustomerAddressUpdatePayload";
                if (book == null || args.has("id") && old == null) {
                    return addressNotFound(type, "customerAddress");
                }
                JSONObject address = new JSONObject(args.getJSONObject("address").toString()).put("__typename", "MailingAddress")
                        .put("id", old != null ? old.getString("id") : "gid://shopify/MailingAddress/" + (8100 + book.length()));
                address.put("name", (address.optString("firstName") + " " + address.optString("lastName")).trim());
                if (old != null) {
                    for (java.util.Iterator<String> keys = address.keys(); keys.hasNext(); ) {
                        String key = keys.next();
                        old.put(key, address.get(key));
                    }
                } else {
                    book.put(address);
                }
                return new JSONObject().put("__typename", type).put("customerAddress", old != null ? old : address)
                        .put("customerUserErrors", new JSONArray());
            }
            case "customerDefaultAddressUpdate": {
                JSONObject customer = tokens.get(args.optString("customerAccessToken"));
                JSONArray book = customer == null ? null : customer.optJSONArray("addresses");
                JSONObject chosen = book == null ? null : find(book, "id", args.optString("addressId"));
                if (chosen == null) {
                    return addressNotFound("CustomerDefaultAddressUpdatePayload", "customer");
                }
                customer.put("defaultAddress", chosen);
                return new JSONObject().put("__typename", "CustomerDefaultAddressUpdatePayload").put("customer", customer)
                        .put("customerUserErrors", new JSONArray());
            }
            case "customerAddressDelete": {
                JSONObject customer = tokens.get(args.optString("customerAccessToken"));
                JSONArray book = customer == null ? null : customer.optJSONArray("addresses");
                JSONArray kept = new JSONArray();
                for (int i = 0; book != null && i < book.length(); i++) {
                    if (!book.getJSONObject(i).getString("id").equals(args.optString("id"))) kept.put(book.get(i));
                }
                if (book == null || kept.length() == book.length()) {
                    return addressNotFound("CustomerAddressDeletePayload", "deletedCustomerAddressId");
                }
                customer.put("addresses", kept);
                return new JSONObject().put("__typename", "CustomerAddressDeletePayload").put("deletedCustomerAddressId", args.getString("id"))
                        .put("customerUserErrors", new JSONArray());
            }
            default:
                if (field.startsWith("checkout") && args.has("checkoutId")) {
                    JSONObject checkout = checkouts.get(args.getString("checkoutId"));
                    if (checkout == null) {
                        return new JSONObject().put("checkout", JSONObject.NULL).put("checkoutUserErrors",
                                new JSONArray().put(userError("CheckoutUserError", "INVALID", "Checkout does not exist")));
                    }
                    if (args.has("email")) checkout.put("email", args.get("email"));
                    if (args.has("shippingAddress")) {
                        checkout.put("shippingAddress", new JSONObject(args.getJSONObject("shippingAddress").toString())
                                .put("__typename", "MailingAddress").put("id", checkout.getString("id").replace("Checkout", "MailingAddress")));
                    }
                    if (args.has("note")) checkout.put("note", args.get("note"));
                    if (args.has("shippingRateHandle")) {
                        JSONObject rate = find(rates(checkout.optJSONObject("shippingAddress")).getJSONArray("shippingRates"), "handle", args.getString("shippingRateHandle"));
                        if (rate == null) {
                            return payload("CheckoutShippingLineUpdatePayload", checkout).put("checkoutUserErrors",
                                    new JSONArray().put(userError("CheckoutUserError", "INVALID", "Shipping rate does not exist for this address")));
                        }
                        checkout.put("shippingLine", rate);
                    }
                    if (args.optJSONObject("input") != null && args.getJSONObject("input").has("note")) checkout.put("note", args.getJSONObject("input").get("note"));
                    JSONArray errors = codes(field, args, checkout);
                    if (errors.length() > 0) {
                        return payload(field.substring(0, 1).toUpperCase() + field.substring(1) + "Payload", checkout).put("checkoutUserErrors", errors);
                    }
                    if (field.startsWith("checkoutLineItemsReplace") || field.startsWith("checkoutLineItemsAdd")) {
                        JSONArray lines = args.optJSONArray("lineItems");
                        if (field.startsWith("checkoutLineItemsAdd")) {
                            JSONArray all = new JSONArray();
                            JSONArray old = checkout.getJSONObject("lineItems").getJSONArray("edges");
                            for (int i = 0; i < old.length(); i++) {
                                JSONObject n = old.getJSONObject(i).getJSONObject("node");
                                all.put(new JSONObject().put("variantId", n.getJSONObject("variant").get("id")).put("quantity", n.get("quantity")));
                            }
                            for (int i = 0; lines != null && i < lines.length(); i++) all.put(lines.get(i));
                            lines = all;
                        }
                        setLines(checkout, lines);
                    }
                    return payload(field.substring(0, 1).toUpperCase() + field.substring(1) + "Payload", checkout);
                }
                throw new IllegalArgumentException("Field '" + field + "' doesn't exist on type 'Mutation'");
        }
    }

    /**
     * Discount codes and gift cards of the checkout mutations: a code is taken when the shop's data
     * holds it (an empty or unknown one gives a user error); the totals are computed again.
     */
    static JSONArray codes(String field, JSONObject args, JSONObject checkout) throws JSONException {
        JSONArray errors = new JSONArray();
        if (field.startsWith("checkoutDiscountCodeApply")) {
            JSONObject discount = find(shop.getJSONArray("discountCodes"), "code", args.optString("discountCode"));
            if (discount == null) {
                errors.put(userError("CheckoutUserError", "DISCOUNT_NOT_FOUND", "Unable to find a valid discount matching the code entered"));
            } else {
                checkout.put("discount", discount);
            }
        } else if (field.startsWith("checkoutDiscountCodeRemove")) {
            checkout.remove("discount");
        } else if (field.startsWith("checkoutGiftCardsAppend")) {
            JSONArray codes = args.optJSONArray("giftCardCodes");
            for (int i = 0; codes != null && i < codes.length(); i++) {
                JSONObject card = find(shop.getJSONArray("giftCards"), "code", codes.getString(i));
                if (card == null) {
                    errors.put(userError("CheckoutUserError", "GIFT_CARD_NOT_FOUND", "Gift card code is invalid"));
                } else if (find(checkout.getJSONArray("giftCards"), "code", card.getString("code")) == null) {
                    checkout.getJSONArray("giftCards").put(card);
                }
            }
        } else if (field.startsWith("checkoutGiftCardRemove")) {
            JSONArray kept = new JSONArray();
            JSONArray cards = checkout.getJSONArray("giftCards");
            for (int i = 0; i < cards.length(); i++) {
                if (!cards.getJSONObject(i).getString("id").equals(args.optString("appliedGiftCardId"))) kept.put(cards.get(i));
            }
            checkout.put("giftCards", kept);
        }
        totals(checkout);
        return errors;
    }

    /** The shipping zone whose countries hold the address's country (name or code); none without one. */
    static JSONObject zone(JSONObject address) throws JSONException {
        JSONArray zones = shop.getJSONArray("shippingZones");
        for (int i = 0; address != null && i < zones.length(); i++) {
            JSONArray countries = zones.getJSONObject(i).getJSONArray("countries");
            for (int j = 0; j < countries.length(); j++) {
                if (countries.getString(j).equalsIgnoreCase(address.optString("country")) || countries.getString(j).equalsIgnoreCase(address.optString("countryCode"))) {
                    return zones.getJSONObject(i);
                }
            }
        }
        return null;
    }

    /** The shipping rates of the address's zone; none without a zone. */
    static JSONObject rates(JSONObject address) throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        JSONArray rates = zone(address) == null ? new JSONArray() : zone(address).getJSONArray("rates");
        for (int k = 0; k < rates.length(); k++) {
            JSONObject rate = rates.getJSONObject(k);
            JSONObject price = money(Double.parseDouble(rate.getString("price")));
            out.add(new JSONObject().put("__typename", "ShippingRate").put("handle", rate.getString("handle"))
                    .put("title", rate.getString("title")).put("price", price).put("priceV2", price));
        }
        return new JSONObject().put("__typename", "AvailableShippingRates").put("ready", true).put("shippingRates", new JSONArray(out));
    }

    static JSONObject find(JSONArray items, String key, String value) throws JSONException {
        for (int i = 0; i < items.length(); i++) {
            if (items.getJSONObject(i).getString(key).equalsIgnoreCase(value)) return items.getJSONObject(i);
        }
        return null;
    }

    static JSONObject money(double amount) throws JSONException {
        return new JSONObject().put("__typename", "MoneyV2").put("amount", String.valueOf(Math.round(amount * 100) / 100.0)).put("currencyCode", currency());
    }

    /** The shop's currency, as its payment settings in the shop data name it. */
    static String currency() throws JSONException {
        return shop.getJSONObject("shop").getJSONObject("paymentSettings").getString("currencyCode");
    }

    /** Subtotal of the lines, less the discount, plus shipping; gift cards pay the total down to the payment due. */
    static void totals(JSONObject checkout) throws JSONException {
        double subtotal = 0;
        JSONArray edges = checkout.getJSONObject("lineItems").getJSONArray("edges");
        for (int i = 0; i < edges.length(); i++) {
            JSONObject line = edges.getJSONObject(i).getJSONObject("node");
            subtotal += line.getInt("quantity") * Double.parseDouble(line.getJSONObject("variant").getJSONObject("price").getString("amount"));
        }
        JSONObject discount = checkout.optJSONObject("discount");
        // Only percentage discounts are applied, so each discount code in the shop data must carry
        // a percentage, whereas the Storefront API also has fixed-amount discounts.
        double off = discount == null ? 0 : subtotal * discount.getDouble("percentage") / 100;
        List<JSONObject> applications = new ArrayList<>();
        if (discount != null) {
            applications.add(new JSONObject().put("__typename", "DiscountCodeApplication").put("code", discount.getString("code"))
                    .put("targetType", "LINE_ITEM").put("value", new JSONObject().put("__typename", "PricingPercentageValue")
                            .put("percentage", discount.getDouble("percentage"))));
        }
        checkout.put("discountApplications", connection("DiscountApplicationConnection", applications, new JSONObject()));
        JSONObject shipping = checkout.optJSONObject("shippingLine");
        JSONObject zone = zone(checkout.optJSONObject("shippingAddress"));
        double tax = Math.round((subtotal - off) * (zone == null ? 0 : zone.optDouble("taxRate", 0)) * 100) / 100.0;
        double total = subtotal - off + tax + (shipping == null ? 0 : Double.parseDouble(shipping.getJSONObject("price").getString("amount")));
        double due = total;
        JSONArray applied = new JSONArray();
        JSONArray cards = checkout.has("giftCards") ? checkout.getJSONArray("giftCards") : new JSONArray();
        checkout.put("giftCards", cards);
        for (int i = 0; i < cards.length(); i++) {
            JSONObject card = cards.getJSONObject(i);
            double used = Math.min(due, Double.parseDouble(card.getString("balance")));
            due -= used;
            String code = card.getString("code");
            applied.put(new JSONObject().put("__typename", "AppliedGiftCard").put("id", card.getString("id"))
                    .put("lastCharacters", code.substring(code.length() - 4)).put("amountUsed", money(used))
                    .put("balance", money(Double.parseDouble(card.getString("balance")) - used)));
        }
        checkout.put("appliedGiftCards", applied);
        checkout.put("availableShippingRates", rates(checkout.optJSONObject("shippingAddress")));
        checkout.put("lineItemsSubtotalPrice", money(subtotal)).put("taxesIncluded", false).put("currencyCode", currency())
                .put("requiresShipping", edges.length() > 0);
        for (String name : new String[]{"subtotalPrice", "subtotalPriceV2"}) checkout.put(name, money(subtotal - off));
        for (String name : new String[]{"totalPrice", "totalPriceV2"}) checkout.put(name, money(total));
        for (String name : new String[]{"paymentDue", "paymentDueV2"}) checkout.put(name, money(due));
        for (String name : new String[]{"totalTax", "totalTaxV2"}) checkout.put(name, money(tax));
    }

    static List<JSONObject> customers() throws JSONException {
        List<JSONObject> out = new ArrayList<>();
        for (int i = 0; i < shop.getJSONArray("customers").length(); i++) out.add(shop.getJSONArray("customers").getJSONObject(i));
        return out;
    }

    static JSONObject token(String token) throws JSONException {
        // Every token gets the same fixed expiry, whenever it was created.
        return new JSONObject().put("__typename", "CustomerAccessToken").put("accessToken", token)
                .put("expiresAt", "2099-01-01T00:00:00Z");
    }

    static JSONObject userError(String type, String code, String message) throws JSONException {
        return new JSONObject().put("__typename", type).put("code", code).put("field", new JSONArray()).put("message", message);
    }

    /** A customer mutation's answer when the address it names is not in the customer's book. */
    static JSONObject addressNotFound(String type, String field) throws JSONException {
        return new JSONObject().put("__typename", type).put(field, JSONObject.NULL)
                .put("customerUserErrors", new JSONArray().put(userError("CustomerUserError", "NOT_FOUND", "Address does not exist")));
    }

    static JSONObject payload(String type, JSONObject checkout) throws JSONException {
        return new JSONObject().put("__typename", type).put("checkout", checkout)
                .put("checkoutUserErrors", new JSONArray()).put("userErrors", new JSONArray());
    }

    static void setLines(JSONObject checkout, JSONArray lines) throws JSONException {
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; lines != null && i < lines.length(); i++) {
            JSONObject line = lines.getJSONObject(i);
            JSONObject variant = node(line.getString("variantId"));
            if (variant == null) throw new IllegalArgumentException("Variant " + line.getString("variantId") + " does not exist");
            int quantity = line.optInt("quantity", 1);
            items.add(new JSONObject().put("__typename", "CheckoutLineItem").put("id", "gid://shopify/CheckoutLineItem/" + i)
                    .put("title", variant.getJSONObject("product").getString("title")).put("quantity", quantity).put("variant", variant));
        }
        checkout.put("lineItems", connection("CheckoutLineItemConnection", items, new JSONObject()));
        totals(checkout);
    }

    // ---- a small GraphQL reader: operation, root fields with alias, name and arguments ----

    static final class Parser {
        final String s;
        int i;
        /** The country of the operation's @inContext directive, if any. */
        String country;

        Parser(String s) {
            this.s = s;
        }

        void skip() {
            while (i < s.length()) {
                char c = s.charAt(i);
                if (c == '#') {
                    while (i < s.length() && s.charAt(i) != '\n') i++;
                } else if (Character.isWhitespace(c) || c == ',') {
                    i++;
                } else {
                    return;
                }
            }
        }

        boolean at(char c) {
            skip();
            return i < s.length() && s.charAt(i) == c;
        }

        void expect(char c) {
            if (!at(c)) throw new IllegalArgumentException("Expected '" + c + "' at " + i);
            i++;
        }

        String name() {
            skip();
            int b = i;
            while (i < s.length() && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
            if (b == i) throw new IllegalArgumentException("Expected a name at " + b);
            return s.substring(b, i);
        }

        /** Reads "query"/"mutation", an optional name and directives; true for a mutation. */
        boolean operation() throws JSONException {
            if (at('{')) return false;
            boolean mutation = name().equals("mutation");
            if (!at('{') && !at('@') && !at('(')) name();
            if (at('(')) value(')');
            directives();
            return mutation;
        }

        void directives() throws JSONException {
            while (at('@')) {
                i++;
                String directive = name();
                JSONObject args = at('(') ? arguments() : new JSONObject();
                if (directive.equals("inContext") && args.has("country")) country = args.getString("country");
            }
        }

        /** Root selections as {responseKey, fieldName, arguments}; nested selections are read and skipped. */
        List<Object[]> selectionSet() throws JSONException {
            List<Object[]> fields = new ArrayList<>();
            expect('{');
            while (!at('}')) {
                if (s.startsWith("...", i)) {
                    i += 3;
                    String on = name();
                    // A spread of a named fragment is passed over with its fields left out, and
                    // fragment definitions are never read, where GraphQL would expand the
                    // fragment's definition in place.
                    if (on.equals("on")) {
                        name();
                        directives();
                        fields.addAll(selectionSet());
                    }
                    continue;
                }
                String key = name();
                String field = key;
                if (at(':')) {
                    i++;
                    field = name();
                }
                JSONObject args = at('(') ? arguments() : new JSONObject();
                directives();
                fields.add(new Object[] {key, field, args, at('{') ? selectionSet() : new ArrayList<Object[]>()});
            }
            i++;
            return fields;
        }

        JSONObject arguments() throws JSONException {
            expect('(');
            JSONObject args = new JSONObject();
            while (!at(')')) {
                String n = name();
                expect(':');
                args.put(n, value(')'));
            }
            i++;
            return args;
        }

        Object value(char end) throws JSONException {
            skip();
            char c = s.charAt(i);
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    char ch = s.charAt(i);
                    if (ch == '\\') {
                        char e = s.charAt(++i);
                        switch (e) {
                            case 'n': sb.append('\n'); break;
                            case 'r': sb.append('\r'); break;
                            case 't': sb.append('\t'); break;
                            case 'u': sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; break;
                            default: sb.append(e);
                        }
                    } else {
                        sb.append(ch);
                    }
                }
                i++;
                return sb.toString();
            }
            if (c == '[') {
                i++;
                JSONArray list = new JSONArray();
                while (!at(']')) list.put(value(']'));
                i++;
                return list;
            }
            if (c == '{') {
                i++;
                JSONObject object = new JSONObject();
                while (!at('}')) {
                    String n = name();
                    expect(':');
                    object.put(n, value('}'));
                }
                i++;
                return object;
            }
            if (c == '(') { // variable definitions: skipped
                while (s.charAt(i) != end) i++;
                i++;
                return null;
            }
            // A variable reference is read as its bare name, so an argument written as $id holds
            // the string id, not the variable's value.
            if (c == '$') {
                i++;
            }
            if (c == '-' || Character.isDigit(c)) {
                int b = i++;
                while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
                String num = s.substring(b, i);
                return num.matches("-?\\d+") ? (Object) Long.parseLong(num) : (Object) Double.parseDouble(num);
            }
            String word = name();
            switch (word) {
                case "true": return true;
                case "false": return false;
                case "null": return JSONObject.NULL;
                default: return word;
            }
        }
    }

    private ShopServer() {
    }
}
