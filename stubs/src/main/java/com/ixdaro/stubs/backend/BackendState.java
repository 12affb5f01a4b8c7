// A stand-in for the app's backend, which can't be had here: the data it keeps (loaded from
// backend/*.json) and the rules that compute each answer from a request and that data.
package com.ixdaro.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Catalogue, members, carts, orders, stories and posts, and the rules of each endpoint. */
public final class BackendState {

    /** An HTTP status and its JSON body. */
    public static final class Reply {
        public final int status;
        public final JsonElement body;

        Reply(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final List<JsonObject> products = new ArrayList<>();
    private final Map<String, JsonObject> coupons = new HashMap<>();
    private final Map<String, JsonObject> membersById = new LinkedHashMap<>();
    private final JsonObject config;
    private final JsonArray storyGroups;
    private final List<JsonObject> posts = new ArrayList<>();
    private final List<JsonObject> comments = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, List<JsonObject>> carts = new HashMap<>();
    private final Map<String, String> cartCoupons = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private int orderSeq = 1000;
    private int memberSeq = 100;

    private BackendState(JsonObject catalogue, JsonObject members, JsonObject config, JsonObject stories, JsonObject community) {
        for (JsonElement p : catalogue.getAsJsonArray("products")) products.add(p.getAsJsonObject());
        for (JsonElement c : catalogue.getAsJsonArray("coupons")) {
            coupons.put(c.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), c.getAsJsonObject());
        }
        for (JsonElement m : members.getAsJsonArray("members")) {
            membersById.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
        }
        this.config = config;
        this.storyGroups = stories.getAsJsonArray("groups");
        for (JsonElement p : community.getAsJsonArray("posts")) posts.add(p.getAsJsonObject());
        for (JsonElement c : community.getAsJsonArray("comments")) comments.add(c.getAsJsonObject());
    }

    /** Loads the data files that ship with the stubs (resources under backend/). */
    public static BackendState load() {
        return new BackendState(resource("catalogue.json"), resource("members.json"), resource("config.json"),
                resource("stories.json"), resource("community.json"));
    }

    private static JsonObject resource(String name) {
        try (InputStream in = BackendState.class.getResourceAsStream("/backend/" + name)) {
            if (in == null) throw new IllegalStateException("missing data file backend/" + name);
            try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(reader).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public synchronized String lastOtp(String mobile) {
        return otps.get(mobile);
    }

    // ------------------------------------------------------------------ routing

    private static final Pattern ORDER_BY_ID = Pattern.compile("order-ms/order/([^/]+)");
    private static final Pattern ORDER_STATUS = Pattern.compile("order-ms/member/([^/]+)/order/([^/]+)/updateStatus/(\\d+)");
    private static final Pattern MEMBER = Pattern.compile("members-ms/members/([^/]+)");

    synchronized Reply route(String method, String path, Map<String, String> query, JsonElement body, String token) {
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Matcher m;
        switch (path) {
            case "v6/otp/generate": return generateOtp(in);
            case "v6/members/login": return verifyOtp(in);
            case "configuration-ms/v3/config": return configuration(query);
            case "navigation-ms/navigations": return navigations(query);
            case "search-ms/widget": return widgets(query);
            case "search-ms/indices/search/products":
            case "search-ms/plp":
                return searchProducts(filter(query), null);
            case "search-ms/search/products":
                if ("true".equals(query.get("isAutoSuggest"))) return autoSuggest(query.get("searchText"));
                return searchProducts(filter(query), query.get("searchText"));
            case "search-ms/searchSuggestions": return searchSuggestions(query);
            case "product-catalog-ms/categories/products": return categoryProducts(in);
            case "search-ms/aggregate/shades": return shades(query.get("productTag"));
            case "cart-manager-ms/add": return addToCart(in);
            case "cart-manager-ms/replaceProductInCart": return replaceCart(in);
            case "cart-manager-ms/checkout":
            case "cart-manager-ms/cart":
                return checkout(in, query);
            case "order-ms/order":
                return "PUT".equals(method) ? placeOrder(in, token) : listOrders(query);
            case "sdk/v2/story-groups": return stories(query);
            case "location-ms/g3CountrySelectionsLive": return ok(wrap(config.getAsJsonArray("countries")));
            case "location-ms/g3CountryLanguageDetailsLive": return countryDetails(query.get("defaultCountryId"));
            default: break;
        }
        if ((m = ORDER_STATUS.matcher(path)).matches()) return updateOrderStatus(m.group(2), Integer.parseInt(m.group(3)));
        if ((m = ORDER_BY_ID.matcher(path)).matches()) return orderById(m.group(1));
        if ((m = MEMBER.matcher(path)).matches()) return member(m.group(1));
        Reply community = community(method, path, query, in, token);
        if (community != null) return community;
        return error(404, "No such endpoint: " + path);
    }

    // ------------------------------------------------------------------ helpers

    static Reply error(int status, String message) {
        JsonObject err = new JsonObject();
        err.addProperty("message", message);
        err.addProperty("statusCode", status);
        err.addProperty("status", status);
        err.addProperty("name", status == 404 ? "NotFound" : "Error");
        JsonObject body = new JsonObject();
        body.addProperty("message", message);
        body.add("error", err);
        return new Reply(status, body);
    }

    private static Reply ok(JsonElement body) {
        return new Reply(200, body);
    }

    /** ApiResponseProduct: {"data": data, "message": "..."} */
    private static JsonObject wrap(JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("message", "Success");
        return o;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static int num(JsonObject o, String key, int fallback) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    private static JsonObject filter(Map<String, String> query) {
        String text = query.get("filter");
        if (text == null || text.isBlank()) return new JsonObject();
        return JsonParser.parseString(text).getAsJsonObject();
    }

    private static String now() {
        return Instant.now().toString();
    }

    // ------------------------------------------------------------------ OTP login

    private Reply generateOtp(JsonObject in) {
        String mobile = str(in, "mobile");
        if (mobile == null || !mobile.matches("\\d{6,15}")) return error(400, "Please enter a valid mobile number");
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        otps.put(mobile, otp);
        System.err.println("[backend] OTP for " + mobile + ": " + otp); // stands in for the SMS
        JsonObject member = memberByMobile(mobile);
        JsonObject out = new JsonObject();
        out.addProperty("mobile", mobile);
        out.addProperty("email", member == null ? "" : str(member, "email"));
        out.addProperty("message", "OTP sent to " + mobile);
        out.addProperty("userExists", member != null);
        return ok(out);
    }

    private Reply verifyOtp(JsonObject in) {
        String mobile = str(in, "mobile");
        String otp = str(in, "otp");
        String expected = mobile == null ? null : otps.get(mobile);
        if (expected == null) return error(400, "Please request an OTP first");
        if (!expected.equals(otp)) return error(400, "Invalid OTP");
        otps.remove(mobile);
        JsonObject member = memberByMobile(mobile);
        boolean existed = member != null;
        if (member == null) {
            member = new JsonObject();
            member.addProperty("id", "m-" + (++memberSeq));
            member.addProperty("phoneNumber", mobile);
            member.addProperty("firstName", "");
            member.addProperty("lastName", "");
            member.addProperty("email", "");
            member.addProperty("referenceCode", "REF" + memberSeq);
            member.addProperty("createdAt", now());
            membersById.put(str(member, "id"), member);
        }
        String token = UUID.randomUUID().toString();
        tokens.put(token, str(member, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", "Logged in");
        out.addProperty("name", "login");
        out.addProperty("status", true);
        out.addProperty("token", token);
        out.add("user", userJson(member));
        out.addProperty("userExists", existed);
        out.addProperty("silentAuth", false);
        return ok(out);
    }

    private JsonObject memberByMobile(String mobile) {
        for (JsonObject m : membersById.values()) {
            if (mobile.equals(str(m, "phoneNumber"))) return m;
        }
        return null;
    }

    private static JsonObject userJson(JsonObject member) {
        JsonObject u = member.deepCopy();
        u.addProperty("identifier", str(member, "id"));
        u.addProperty("_id", str(member, "id"));
        return u;
    }

    private Reply member(String id) {
        JsonObject member = membersById.get(id);
        return member == null ? error(404, "Member not found") : ok(wrap(userJson(member)));
    }

    // ------------------------------------------------------------------ configuration, navigation, widgets

    private Reply configuration(Map<String, String> query) {
        String ids = query.getOrDefault("identifierFilter", "");
        Set<String> wanted = new HashSet<>();
        for (String id : ids.split(",")) if (!id.isBlank()) wanted.add(id.trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("configurations")) {
            if (wanted.isEmpty() || wanted.contains(str(e.getAsJsonObject(), "identifier"))) out.add(e);
        }
        return ok(wrap(out));
    }

    private Reply navigations(Map<String, String> query) {
        JsonObject where = filter(query).getAsJsonObject("where");
        String slug = str(where, "slug");
        JsonArray out = new JsonArray();
        for (JsonElement e : config.getAsJsonArray("navigations")) {
            if (slug == null || slug.equals(str(e.getAsJsonObject(), "slug"))) out.add(e);
        }
        return ok(wrap(out));
    }

    private Reply widgets(Map<String, String> query) {
        JsonObject where = filter(query).getAsJsonObject("where");
        String slug = str(where, "slugOrId");
        JsonElement page = slug == null ? null : config.getAsJsonObject("widgetPages").get(slug);
        JsonArray all = page == null ? new JsonArray() : page.getAsJsonArray();
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        JsonArray widgets = new JsonArray();
        for (int i = skip; i < all.size() && widgets.size() < limit; i++) widgets.add(all.get(i));
        JsonObject data = new JsonObject();
        data.add("widgets", widgets);
        data.addProperty("count", all.size());
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        out.addProperty("message", "Success");
        out.addProperty("name", slug);
        out.addProperty("status", true);
        return ok(out);
    }

    /** The country (with its languages) whose id is asked for; an unknown id is a 404. */
    private Reply countryDetails(String id) {
        JsonArray out = new JsonArray();
        for (JsonElement c : config.getAsJsonArray("countries")) {
            if (String.valueOf(id).equals(str(c.getAsJsonObject(), "id"))) out.add(c);
        }
        return out.size() == 0 ? error(404, "Country not found") : ok(wrap(out));
    }

    // ------------------------------------------------------------------ catalogue

    /** Products matching filter.where (and the search text); a lookup by id or slug that finds nothing is a 404. */
    private Reply searchProducts(JsonObject filter, String searchText) {
        JsonObject where = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (matches(p, where) && matchesText(p, searchText)) found.add(p);
        }
        if (found.isEmpty() && (where.has("id") || where.has("urlManager.url") || where.has("urlShortner.slug"))) {
            return error(404, "Product not found");
        }
        int skip = num(filter, "skip", 0);
        int limit = num(filter, "limit", found.size());
        JsonArray data = new JsonArray();
        for (int i = skip; i < found.size() && data.size() < limit; i++) data.add(found.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("count", found.size());
        response.add("data", data);
        return ok(wrap(response));
    }

    /** The body's where ({"all": true} for every category) narrowed by its top-level price range. */
    private Reply categoryProducts(JsonObject in) {
        JsonObject filter = in.deepCopy();
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        where.remove("all");
        if (filter.has("price")) where.add("offerPrice", filter.remove("price"));
        filter.add("where", where);
        return searchProducts(filter, null);
    }

    private List<JsonObject> byText(String text) {
        List<JsonObject> found = new ArrayList<>();
        if (text == null || text.isBlank()) return found;
        for (JsonObject p : products) if (matchesText(p, text)) found.add(p);
        return found;
    }

    private static String name(JsonObject product) {
        return str(product.getAsJsonArray("cms").get(0).getAsJsonObject().getAsJsonObject("content"), "name");
    }

    /** AutoSuggestionsResponse: the distinct names of the products the text finds. */
    private Reply autoSuggest(String text) {
        JsonArray names = new JsonArray();
        Set<String> seen = new HashSet<>();
        for (JsonObject p : byText(text)) if (seen.add(name(p))) names.add(name(p));
        JsonObject out = new JsonObject();
        out.addProperty("count", names.size());
        out.add("data", names);
        return ok(wrap(out));
    }

    /** SearchResult: a page of 10 products the text finds, and their names as suggestions. */
    private Reply searchSuggestions(Map<String, String> query) {
        List<JsonObject> found = byText(query.get("searchText"));
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray data = new JsonArray();
        for (int i = Math.max(page - 1, 0) * 10; i < found.size() && data.size() < 10; i++) data.add(found.get(i));
        JsonObject productsEntity = new JsonObject();
        productsEntity.addProperty("count", found.size());
        productsEntity.add("data", data);
        JsonObject search = new JsonObject();
        search.add("products", productsEntity);
        JsonObject suggestions = new JsonObject();
        suggestions.add("products", ((JsonObject) autoSuggest(query.get("searchText")).body).getAsJsonObject("data"));
        JsonObject out = new JsonObject();
        out.add("search", search);
        out.add("suggestions", suggestions);
        return ok(wrap(out));
    }

    private static boolean matchesText(JsonObject product, String text) {
        if (text == null || text.isBlank()) return true;
        String haystack = product.toString().toLowerCase(Locale.ROOT);
        for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!haystack.contains(word)) return false;
        }
        return true;
    }

    /** A loopback-style where clause: equality, inq, nin, neq, like, gt/gte/lt/lte, and, or. */
    static boolean matches(JsonObject item, JsonObject where) {
        for (Map.Entry<String, JsonElement> clause : where.entrySet()) {
            String key = clause.getKey();
            JsonElement cond = clause.getValue();
            if (key.equals("and") || key.equals("or")) {
                boolean any = false;
                boolean all = true;
                for (JsonElement sub : cond.getAsJsonArray()) {
                    boolean ok = sub.isJsonObject() && matches(item, sub.getAsJsonObject());
                    any |= ok;
                    all &= ok;
                }
                if (key.equals("and") ? !all : !any) return false;
                continue;
            }
            List<JsonElement> values = new ArrayList<>();
            collect(item, key.split("\\."), 0, values);
            if (!test(values, cond)) return false;
        }
        return true;
    }

    private static void collect(JsonElement node, String[] path, int index, List<JsonElement> out) {
        if (node == null || node.isJsonNull()) return;
        if (node.isJsonArray()) {
            for (JsonElement e : node.getAsJsonArray()) collect(e, path, index, out);
            return;
        }
        if (index == path.length) {
            out.add(node);
            return;
        }
        if (node.isJsonObject()) collect(node.getAsJsonObject().get(path[index]), path, index + 1, out);
    }

    private static boolean test(List<JsonElement> values, JsonElement cond) {
        if (cond.isJsonObject()) {
            for (Map.Entry<String, JsonElement> op : cond.getAsJsonObject().entrySet()) {
                JsonElement arg = op.getValue();
                switch (op.getKey()) {
                    case "inq":
                        if (values.stream().noneMatch(v -> contains(arg.getAsJsonArray(), v))) return false;
                        break;
                    case "nin":
                        if (values.stream().anyMatch(v -> contains(arg.getAsJsonArray(), v))) return false;
                        break;
                    case "neq":
                        if (values.stream().anyMatch(v -> same(v, arg))) return false;
                        break;
                    case "like":
                    case "ilike": {
                        String needle = arg.getAsString().replace("%", "").toLowerCase(Locale.ROOT);
                        if (values.stream().noneMatch(v -> v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(needle))) return false;
                        break;
                    }
                    case "gt": case "gte": case "lt": case "lte": {
                        double bound = arg.getAsDouble();
                        String k = op.getKey();
                        if (values.stream().noneMatch(v -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber() && compare(v.getAsDouble(), bound, k))) return false;
                        break;
                    }
                    default:
                        break; // operators the stand-in does not know narrow nothing
                }
            }
            return true;
        }
        if (cond.isJsonArray()) return values.stream().anyMatch(v -> contains(cond.getAsJsonArray(), v));
        if (values.isEmpty()) return cond.isJsonPrimitive() && cond.getAsJsonPrimitive().isBoolean() && !cond.getAsBoolean();
        return values.stream().anyMatch(v -> same(v, cond));
    }

    private static boolean compare(double value, double bound, String op) {
        switch (op) {
            case "gt": return value > bound;
            case "gte": return value >= bound;
            case "lt": return value < bound;
            default: return value <= bound;
        }
    }

    private static boolean contains(JsonArray list, JsonElement value) {
        for (JsonElement e : list) if (same(e, value)) return true;
        return false;
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (!a.isJsonPrimitive() || !b.isJsonPrimitive()) return a.equals(b);
        return a.getAsString().equalsIgnoreCase(b.getAsString());
    }

    private JsonObject productById(String id) {
        for (JsonObject p : products) if (id != null && id.equals(str(p, "id"))) return p;
        return null;
    }

    private Reply shades(String productTag) {
        Map<String, Integer> families = new LinkedHashMap<>();
        for (JsonObject p : products) {
            if (productTag == null || !productTag.equals(str(p, "productTag"))) continue;
            JsonObject attributes = p.getAsJsonArray("cms").get(0).getAsJsonObject().getAsJsonObject("attributes");
            String family = str(attributes, "shadeFamily");
            if (family != null) families.merge(family, 1, Integer::sum);
        }
        if (families.isEmpty()) return error(404, "No shades for " + productTag);
        JsonArray data = new JsonArray();
        families.forEach((name, count) -> {
            JsonObject f = new JsonObject();
            f.addProperty("name", name);
            f.addProperty("productCount", count);
            f.addProperty("shouldFetchProducts", true);
            data.add(f);
        });
        JsonObject out = new JsonObject();
        out.addProperty("count", data.size());
        out.add("data", data);
        out.addProperty("field", "cms.attributes.shadeFamily");
        return ok(wrap(out));
    }

    // ------------------------------------------------------------------ cart

    /** The cart's identifier: the request's, or a new guest one. */
    private String cartIdentifier(JsonObject in) {
        String identifier = str(in, "identifier");
        if (identifier == null || identifier.isEmpty()) identifier = "guest-" + UUID.randomUUID();
        carts.computeIfAbsent(identifier, k -> new ArrayList<>());
        return identifier;
    }

    /** Adds each entry's quantity to the cart line of its product; a line that reaches 0 leaves the cart. */
    private Reply addToCart(JsonObject in) {
        JsonArray entries = in.has("products") ? in.getAsJsonArray("products") : new JsonArray();
        for (JsonElement e : entries) {
            String productId = str(e.getAsJsonObject(), "productId");
            JsonObject product = productById(productId);
            if (product == null) return error(404, "Product not found");
            if (!product.get("inStock").getAsBoolean()) return error(400, "Product is out of stock");
        }
        String identifier = cartIdentifier(in);
        List<JsonObject> lines = carts.get(identifier);
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String productId = str(entry, "productId");
            int quantity = num(entry, "quantity", 1);
            JsonObject line = null;
            for (JsonObject l : lines) if (productId.equals(str(l, "productId"))) line = l;
            if (line == null) {
                line = new JsonObject();
                line.addProperty("productId", productId);
                line.addProperty("quantity", 0);
                line.addProperty("type", num(entry, "type", 1));
                lines.add(line);
            }
            line.addProperty("quantity", num(line, "quantity", 0) + quantity);
            if (num(line, "quantity", 0) <= 0) lines.remove(line);
        }
        return ok(cartJson(identifier));
    }

    /** Sets the cart to the products given (each with its quantity; quantity 0 removes it). */
    private Reply replaceCart(JsonObject in) {
        String identifier = cartIdentifier(in);
        List<JsonObject> lines = carts.get(identifier);
        JsonArray entries = in.has("products") ? in.getAsJsonArray("products") : new JsonArray();
        for (JsonElement e : entries) {
            if (productById(str(e.getAsJsonObject(), "productId")) == null) return error(404, "Product not found");
        }
        lines.clear();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (num(entry, "quantity", 1) <= 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("productId", str(entry, "productId"));
            line.addProperty("quantity", num(entry, "quantity", 1));
            line.addProperty("type", num(entry, "type", 1));
            lines.add(line);
        }
        return ok(cartJson(identifier));
    }

    /** The cart, with a promo code applied when the request carries "coupon" ("" clears it). */
    private Reply checkout(JsonObject in, Map<String, String> query) {
        if (!in.has("identifier") && query.containsKey("identifier")) in.addProperty("identifier", query.get("identifier"));
        String identifier = cartIdentifier(in);
        if (in.has("coupon")) {
            String code = str(in, "coupon");
            if (code == null || code.isBlank()) {
                cartCoupons.remove(identifier);
            } else {
                JsonObject coupon = coupons.get(code.toUpperCase(Locale.ROOT));
                if (coupon == null) return error(422, "Invalid coupon code " + code);
                if (gross(identifier) < num(coupon, "minAmount", 0)) {
                    return error(422, "Coupon " + code + " needs a cart of at least " + num(coupon, "minAmount", 0));
                }
                cartCoupons.put(identifier, str(coupon, "code"));
            }
        }
        return ok(cartJson(identifier));
    }

    private int gross(String identifier) {
        int total = 0;
        for (JsonObject line : carts.getOrDefault(identifier, List.of())) {
            total += num(productById(str(line, "productId")), "offerPrice", 0) * num(line, "quantity", 1);
        }
        return total;
    }

    private int discount(String identifier) {
        String code = cartCoupons.get(identifier);
        JsonObject coupon = code == null ? null : coupons.get(code.toUpperCase(Locale.ROOT));
        if (coupon == null) return 0;
        if (gross(identifier) < num(coupon, "minAmount", 0)) return 0;
        return gross(identifier) * num(coupon, "percent", 0) / 100;
    }

    private int shipping(String identifier) {
        int gross = gross(identifier);
        JsonObject rules = config.getAsJsonObject("shipping");
        return gross == 0 || gross >= num(rules, "freeAbove", 0) ? 0 : num(rules, "charge", 0);
    }

    /** CartMasterResponse: {code, data: {cart: {...}, discounts}, message, name, status}. */
    private JsonObject cartJson(String identifier) {
        JsonArray lines = new JsonArray();
        for (JsonObject line : carts.get(identifier)) lines.add(cartLine(line));
        int gross = gross(identifier);
        int discount = discount(identifier);
        int shipping = shipping(identifier);
        JsonObject cart = new JsonObject();
        cart.addProperty("id", "cart-" + identifier);
        cart.addProperty("identifier", identifier);
        cart.addProperty("isGuest", identifier.startsWith("guest-"));
        cart.add("products", lines);
        cart.addProperty("grossAmount", gross);
        cart.addProperty("netAmount", gross - discount);
        cart.addProperty("shippingCharges", shipping);
        cart.addProperty("payableAmount", gross - discount + shipping);
        cart.addProperty("freeShippingThreshold", num(config.getAsJsonObject("shipping"), "freeAbove", 0));
        cart.addProperty("updatedAt", now());
        JsonObject discounts = new JsonObject();
        String code = cartCoupons.get(identifier);
        if (code != null) {
            JsonObject cartDiscount = new JsonObject();
            cartDiscount.addProperty("couponCode", code);
            cartDiscount.addProperty("discountAmount", discount);
            discounts.add("cartDiscount", cartDiscount);
        }
        discounts.addProperty("netAmountCartDiscounts", discount);
        cart.add("discounts", discounts);
        JsonObject data = new JsonObject();
        data.add("cart", cart);
        data.add("discounts", discounts);
        data.addProperty("shippingCharges", shipping);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        out.addProperty("message", "Success");
        out.addProperty("name", "cart");
        out.addProperty("status", true);
        return out;
    }

    private JsonObject cartLine(JsonObject line) {
        JsonObject product = productById(str(line, "productId"));
        JsonObject cms = product.getAsJsonArray("cms").get(0).getAsJsonObject();
        int quantity = num(line, "quantity", 1);
        JsonObject out = new JsonObject();
        out.addProperty("productId", str(product, "id"));
        out.addProperty("id", str(product, "id"));
        out.addProperty("sku", str(product, "sku"));
        out.addProperty("productTag", str(product, "productTag"));
        out.addProperty("name", str(cms.getAsJsonObject("content"), "name"));
        out.addProperty("subtitle", str(cms.getAsJsonObject("content"), "subtitle"));
        out.addProperty("shadeLabel", str(cms.getAsJsonObject("attributes"), "shadeLabel"));
        out.addProperty("imageUrl", str(product.getAsJsonArray("assets").get(0).getAsJsonObject(), "url"));
        out.addProperty("quantity", quantity);
        out.addProperty("type", num(line, "type", 1));
        out.addProperty("price", num(product, "price", 0));
        out.addProperty("offerPrice", num(product, "offerPrice", 0));
        out.addProperty("unitPrice", num(product, "offerPrice", 0));
        out.addProperty("totalPrice", num(product, "offerPrice", 0) * quantity);
        out.addProperty("inStock", product.get("inStock").getAsBoolean());
        out.addProperty("slug", str(product.getAsJsonObject("urlManager"), "url"));
        return out;
    }

    // ------------------------------------------------------------------ orders

    /** Turns the identifier's cart into an order and empties the cart. */
    private Reply placeOrder(JsonObject in, String token) {
        String identifier = str(in, "identifier");
        if (identifier == null && token != null) identifier = tokens.get(token);
        List<JsonObject> lines = identifier == null ? null : carts.get(identifier);
        if (lines == null || lines.isEmpty()) return error(400, "Your bag is empty");
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) items.add(cartLine(line));
        int gross = gross(identifier);
        int discount = discount(identifier);
        int payable = gross - discount + shipping(identifier);
        String id = "ord-" + (++orderSeq);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNumber", "IX" + orderSeq);
        order.addProperty("statusId", "1");
        order.addProperty("createdAt", now());
        order.addProperty("updatedAt", now());
        order.addProperty("orderPlaced", now());
        order.addProperty("currency", "INR");
        order.add("products", items);
        JsonObject payment = new JsonObject();
        payment.addProperty("grossAmount", String.valueOf(gross));
        payment.addProperty("discountAmount", String.valueOf(discount));
        payment.addProperty("discountCode", cartCoupons.get(identifier));
        payment.addProperty("netAmount", String.valueOf(payable));
        payment.addProperty("orderAmount", String.valueOf(payable));
        JsonArray modes = new JsonArray();
        if (in.has("paymentData")) {
            for (JsonElement p : in.getAsJsonArray("paymentData")) {
                JsonObject mode = new JsonObject();
                mode.addProperty("name", str(p.getAsJsonObject(), "type"));
                modes.add(mode);
            }
        }
        payment.add("paymentMode", modes);
        order.add("paymentDetails", payment);
        JsonObject member = membersById.get(identifier);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("identifier", identifier);
        userInfo.addProperty("firstName", member == null ? "" : str(member, "firstName"));
        userInfo.addProperty("lastName", member == null ? "" : str(member, "lastName"));
        userInfo.addProperty("email", member == null ? "" : str(member, "email"));
        userInfo.addProperty("phoneNumber", member == null ? "" : str(member, "phoneNumber"));
        order.add("userInfo", userInfo);
        orders.add(0, order);
        lines.clear();
        cartCoupons.remove(identifier);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", id);
        data.addProperty("orderNumber", str(order, "orderNumber"));
        data.addProperty("netAmount", payable);
        JsonObject out = wrap(data);
        out.addProperty("message", "Order placed");
        return ok(out);
    }

    /** OrderListingResponse: the orders matching filter.where, newest first, paged by limit/offset. */
    private Reply listOrders(Map<String, String> query) {
        JsonObject filter = filter(query);
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject o : orders) if (matches(o, where)) found.add(o);
        int offset = num(filter, "offset", num(filter, "skip", 0));
        int limit = num(filter, "limit", found.size());
        JsonArray data = new JsonArray();
        for (int i = offset; i < found.size() && data.size() < limit; i++) data.add(found.get(i));
        JsonObject out = new JsonObject();
        out.add("data", data);
        out.addProperty("count", found.size());
        out.addProperty("message", "Success");
        return ok(out);
    }

    private JsonObject orderJson(String id) {
        for (JsonObject o : orders) if (id.equals(str(o, "id"))) return o;
        return null;
    }

    private Reply orderById(String id) {
        JsonObject order = orderJson(id);
        return order == null ? error(404, "Order not found") : ok(wrap(order));
    }

    /** Sets an order's status (e.g. cancelled); an unknown order is a 404. */
    private Reply updateOrderStatus(String id, int statusId) {
        JsonObject order = orderJson(id);
        if (order == null) return error(404, "Order not found");
        order.addProperty("statusId", String.valueOf(statusId));
        order.addProperty("updatedAt", now());
        return ok(wrap(order));
    }

    // ------------------------------------------------------------------ stories service

    /** The story groups for a token, limited to those whose segments meet the request's. */
    private Reply stories(Map<String, String> query) {
        String token = query.get("token");
        if (token == null || token.isBlank()) return error(401, "token required");
        Set<String> segments = new HashSet<>();
        String given = query.get("segments");
        if (given != null) for (String s : given.split(",")) if (!s.isBlank()) segments.add(s.trim());
        JsonArray out = new JsonArray();
        for (JsonElement e : storyGroups) {
            JsonObject group = e.getAsJsonObject();
            JsonArray groupSegments = group.getAsJsonArray("segments");
            boolean shown = groupSegments == null || groupSegments.size() == 0;
            if (!shown) for (JsonElement s : groupSegments) shown |= segments.contains(s.getAsString());
            if (!shown) continue;
            JsonObject copy = group.deepCopy();
            copy.remove("segments");
            out.add(copy);
        }
        return ok(out);
    }

    // ------------------------------------------------------------------ community API

    private static final Set<String> COMMUNITY = new HashSet<>(Arrays.asList("feed", "posts", "posts/detail", "comments", "topics",
            "users", "users/detail", "follows", "follows/count", "follows/status", "reactions", "polls", "polls/vote"));
    private static final Set<String> POST_KEYS = new HashSet<>(Arrays.asList(
            "id", "slug", "topicId", "topicSlug", "postType", "identifier", "tags.id", "tags.name", "urlManager.url", "entityId", "entityType"));

    /** The community API's main reads and writes (feed, posts, post detail, comments, topics), under any one base-path segment. */
    private Reply community(String method, String path, Map<String, String> query, JsonObject in, String token) {
        String p = path;
        if (!COMMUNITY.contains(p) && p.contains("/")) p = p.substring(p.indexOf('/') + 1);
        if (!COMMUNITY.contains(p)) return null;
        JsonObject filter = filter(query);
        JsonObject where = communityWhere(filter);
        Reply more = communityMembers(method, p, filter, in, token);
        if (more != null) return more;
        switch (p) {
            case "feed": {
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
                int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
                return ok(wrap(list(posts, where, Math.max(page - 1, 0) * limit, limit)));
            }
            case "posts":
                return "POST".equals(method) ? createPost(in, token) : ok(wrap(list(posts, where, num(filter, "skip", 0), num(filter, "limit", 20))));
            case "posts/detail": {
                for (JsonObject post : posts) {
                    if (!where.entrySet().isEmpty() && matches(post, where)) {
                        // one post, readable as the post itself or as a feed page holding it
                        JsonObject data = withCommentCount(post);
                        data.addProperty("count", 1);
                        JsonArray feed = new JsonArray();
                        feed.add(withCommentCount(post));
                        data.add("feed", feed);
                        return ok(wrap(data));
                    }
                }
                return error(404, "Post not found");
            }
            case "comments": {
                if ("POST".equals(method)) return addComment(in, token);
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 20;
                int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
                return ok(wrap(list(comments, where, skip, limit)));
            }
            default: {
                JsonArray topics = new JsonArray();
                Set<String> seen = new HashSet<>();
                for (JsonObject post : posts) {
                    if (seen.add(str(post, "topicId"))) {
                        JsonObject t = new JsonObject();
                        t.addProperty("id", str(post, "topicId"));
                        t.addProperty("name", str(post, "topicName"));
                        t.addProperty("slug", str(post, "topicSlug"));
                        t.addProperty("statusId", 1);
                        topics.add(t);
                    }
                }
                return ok(wrap(wrap(topics)));
            }
        }
    }

    /** The filter's where clause, keeping the keys the stand-in's posts carry ("userId" is the author). */
    private static JsonObject communityWhere(JsonObject filter) {
        JsonObject where = new JsonObject();
        JsonObject given = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where") : new JsonObject();
        for (Map.Entry<String, JsonElement> e : given.entrySet()) {
            if (e.getKey().equals("userId")) where.add("identifier", e.getValue());
            else if (POST_KEYS.contains(e.getKey())) where.add(e.getKey(), e.getValue());
        }
        return where;
    }

    /** {"count": all matching, "data": one page of them} */
    private JsonObject list(List<JsonObject> items, JsonObject where, int skip, int limit) {
        JsonArray data = new JsonArray();
        int count = 0;
        for (JsonObject item : items) {
            if (!matches(item, where)) continue;
            if (count++ >= skip && data.size() < limit) data.add(withCommentCount(item));
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", count);
        out.add("data", data);
        return out;
    }

    private JsonObject withCommentCount(JsonObject item) {
        JsonObject copy = item.deepCopy();
        if (!item.has("commentText")) {
            int n = 0;
            for (JsonObject c : comments) if (str(item, "id").equals(str(c, "entityId"))) n++;
            copy.addProperty("commentCount", n);
            copy.add("reactions", likeReactions(item));
        }
        return copy;
    }

    private JsonObject author(String token) {
        String memberId = token == null ? null : tokens.get(token);
        JsonObject member = memberId == null ? null : membersById.get(memberId);
        JsonObject user = new JsonObject();
        user.addProperty("identifier", memberId);
        user.addProperty("userName", member == null ? "Guest" : (str(member, "firstName") + " " + str(member, "lastName")).trim());
        return user;
    }

    private Reply createPost(JsonObject in, String token) {
        String text = str(in, "text");
        if (text == null || text.isBlank()) return error(400, "A post needs text");
        JsonObject post = in.deepCopy();
        String id = "post-" + (posts.size() + 1);
        JsonObject user = author(token);
        post.addProperty("id", id);
        post.addProperty("slug", id);
        post.addProperty("statusId", 1);
        if (!post.has("postType")) post.addProperty("postType", "post");
        post.addProperty("identifier", str(user, "identifier"));
        post.add("userInfo", user);
        post.addProperty("createdAt", now());
        post.addProperty("updatedAt", now());
        post.addProperty("likeCount", 0);
        posts.add(0, post);
        return ok(wrap(wrap(withCommentCount(post))));
    }

    private Reply addComment(JsonObject in, String token) {
        String text = str(in, "commentText");
        if (text == null || text.isBlank()) return error(400, "A comment needs text");
        String postId = str(in, "entityId");
        boolean known = false;
        for (JsonObject post : posts) known |= str(post, "id").equals(postId);
        if (!known) return error(404, "Post not found");
        JsonObject comment = in.deepCopy();
        JsonObject user = author(token);
        comment.addProperty("id", "c-" + (comments.size() + 1));
        if (!comment.has("entityType")) comment.addProperty("entityType", "post");
        comment.addProperty("statusId", 1);
        comment.addProperty("identifier", str(user, "identifier"));
        comment.add("userInfo", user);
        comment.addProperty("createdAt", now());
        comment.addProperty("updatedAt", now());
        comments.add(comment);
        return ok(wrap(wrap(comment)));
    }

    // ------------------------------------------------------------------ community: members, follows, reactions, polls

    private final Set<String> follows = new HashSet<>();
    private final Map<String, Set<String>> likes = new HashMap<>();
    private final Map<String, Map<String, String>> votes = new HashMap<>();
    private final PollSocket pollSocket = new PollSocket();

    /** The live socket on which a poll's author hears that the poll was made. */
    public PollSocket pollSocket() {
        return pollSocket;
    }

    /** The community's member, follow, reaction and poll endpoints; null for the others. */
    private Reply communityMembers(String method, String p, JsonObject filter, JsonObject in, String token) {
        JsonObject where = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where") : new JsonObject();
        String member = token == null ? null : tokens.get(token);
        boolean post = "POST".equals(method);
        switch (p) {
            case "users":
            case "users/detail": {
                JsonObject user = communityUser(post ? str(in, "memberId") : str(where, "userId"));
                if (post) return user == null ? error(404, "No such member") : ok(wrap(wrap(user)));
                JsonArray users = new JsonArray();
                if (user != null) users.add(user);
                return ok(wrap(wrap(users)));
            }
            case "follows": {
                if (!post) return null;
                if (member == null) return error(401, "Please log in");
                String key = member + ">" + str(in, "entityType") + ":" + str(in, "entityId");
                int status = num(in, "statusId", 1);
                if (status == 1) follows.add(key); else follows.remove(key);
                JsonObject out = new JsonObject();
                out.addProperty("entityId", str(in, "entityId"));
                out.addProperty("entityType", str(in, "entityType"));
                out.addProperty("statusId", status);
                return ok(wrap(wrap(out)));
            }
            case "follows/count": {
                // followers of an entity (entityId + entityType), or the entities a member follows (userId)
                String followed = str(where, "entityType") + ":" + str(where, "entityId");
                int count = 0;
                for (String f : follows) {
                    if (where.has("userId") ? f.startsWith(str(where, "userId") + ">") : f.endsWith(">" + followed)) count++;
                }
                JsonObject out = new JsonObject();
                out.addProperty("count", count);
                return ok(wrap(out));
            }
            case "follows/status": {
                JsonObject status = new JsonObject();
                status.addProperty("follow", follows.contains(member + ">" + str(where, "entityType") + ":" + str(where, "entityId")) ? 1 : 0);
                JsonArray out = new JsonArray();
                out.add(status);
                return ok(wrap(out));
            }
            case "reactions": {
                if (!post) {
                    JsonObject type = new JsonObject();
                    type.addProperty("like", member != null && likes.getOrDefault(str(where, "entityId"), Set.of()).contains(member) ? 1 : 0);
                    JsonObject count = new JsonObject();
                    count.add("reactionsType", type);
                    JsonArray out = new JsonArray();
                    out.add(count);
                    return ok(wrap(out));
                }
                if (member == null) return error(401, "Please log in");
                String entityId = str(in, "entityId");
                JsonObject target = null;
                for (JsonObject item : posts) if (str(item, "id").equals(entityId)) target = item;
                if (target == null) return error(404, "Post not found");
                Set<String> likers = likes.computeIfAbsent(entityId, k -> new HashSet<>());
                boolean changed = num(in, "statusId", 1) == 1 ? likers.add(member) : likers.remove(member);
                if (changed) target.addProperty("likeCount", num(target, "likeCount", 0) + (num(in, "statusId", 1) == 1 ? 1 : -1));
                JsonObject out = in.deepCopy();
                out.add("reactionResponse", likeReactions(target));
                return ok(wrap(wrap(out)));
            }
            case "polls":
                if (post) return createPoll(in, token);
                {
                    JsonObject page = list(posts, communityWhere(filter), num(filter, "skip", 0), num(filter, "limit", 20));
                    for (JsonElement poll : page.getAsJsonArray("data")) {
                        String voted = member == null ? null : votes.getOrDefault(str(poll.getAsJsonObject(), "id"), Map.of()).get(member);
                        if (voted != null) poll.getAsJsonObject().addProperty("votedOptionId", voted);
                    }
                    return ok(wrap(page));
                }
            case "polls/vote": {
                if (member == null) return error(401, "Please log in");
                String pollId = str(in, "pollId");
                String optionId = str(in, "optionId");
                for (JsonObject poll : posts) {
                    if (!pollId.equals(str(poll, "id")) || !poll.has("pollOptions")) continue;
                    Map<String, String> byMember = votes.computeIfAbsent(pollId, k -> new HashMap<>());
                    if (byMember.containsKey(member)) return error(400, "You have already voted");
                    for (JsonElement option : poll.getAsJsonArray("pollOptions")) {
                        JsonObject o = option.getAsJsonObject();
                        if (!optionId.equals(str(o, "optionId"))) continue;
                        byMember.put(member, optionId);
                        o.addProperty("voteCount", num(o, "voteCount", 0) + 1);
                        poll.addProperty("totalVotes", num(poll, "totalVotes", 0) + 1);
                        JsonObject out = poll.deepCopy();
                        out.addProperty("votedOptionId", optionId);
                        return ok(wrap(wrap(out)));
                    }
                    return error(404, "No such option");
                }
                return error(404, "Poll not found");
            }
            default:
                return null;
        }
    }

    private JsonObject communityUser(String memberId) {
        JsonObject m = memberId == null ? null : membersById.get(memberId);
        if (m == null) return null;
        JsonObject user = new JsonObject();
        user.addProperty("identifier", memberId);
        user.addProperty("firstname", str(m, "firstName"));
        user.addProperty("lastname", str(m, "lastName"));
        user.addProperty("userName", (str(m, "firstName") + " " + str(m, "lastName")).trim());
        user.addProperty("email", str(m, "email"));
        return user;
    }

    /** A post's likes as the app reads them: the total and the count of each kind. */
    private static JsonObject likeReactions(JsonObject post) {
        int count = num(post, "likeCount", 0);
        JsonObject like = new JsonObject();
        like.addProperty("type", "like");
        like.addProperty("count", count);
        JsonArray types = new JsonArray();
        types.add(like);
        JsonObject reactions = new JsonObject();
        reactions.addProperty("count", count);
        reactions.add("types", types);
        return reactions;
    }

    /** A poll is a post with options; its author hears of it on the poll socket. */
    private Reply createPoll(JsonObject in, String token) {
        String text = str(in, "pollText");
        if (text == null || text.isBlank()) return error(400, "A poll needs a question");
        JsonArray options = in.has("pollOptions") ? in.getAsJsonArray("pollOptions") : new JsonArray();
        if (options.size() < 2) return error(400, "A poll needs two options");
        String id = "poll-" + (posts.size() + 1);
        JsonObject poll = new JsonObject();
        JsonArray pollOptions = new JsonArray();
        for (int i = 0; i < options.size(); i++) {
            JsonObject o = new JsonObject();
            o.addProperty("option", str(options.get(i).getAsJsonObject(), "option"));
            o.addProperty("optionId", id + "-" + (i + 1));
            o.addProperty("voteCount", 0);
            pollOptions.add(o);
        }
        JsonObject url = new JsonObject();
        url.addProperty("url", id);
        JsonObject user = author(token);
        poll.addProperty("id", id);
        poll.addProperty("slug", id);
        poll.addProperty("postType", "poll");
        poll.addProperty("statusId", 1);
        poll.addProperty("text", text);
        poll.addProperty("topicId", str(in, "topicId"));
        for (JsonObject post : posts) {
            if (str(post, "topicId") != null && str(post, "topicId").equals(str(in, "topicId"))) {
                poll.addProperty("topicName", str(post, "topicName"));
                poll.addProperty("topicSlug", str(post, "topicSlug"));
            }
        }
        poll.add("pollOptions", pollOptions);
        poll.addProperty("totalVotes", 0);
        poll.add("urlManager", url);
        poll.addProperty("identifier", str(user, "identifier"));
        poll.add("userInfo", user);
        poll.addProperty("createdAt", now());
        poll.addProperty("updatedAt", now());
        poll.addProperty("likeCount", 0);
        posts.add(0, poll);
        JsonObject message = new JsonObject();
        message.add("data", withCommentCount(poll));
        message.addProperty("statusId", 1);
        pollSocket.push(token, message);
        return ok(withCommentCount(poll));
    }
}
