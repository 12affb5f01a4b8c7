// A stand-in for the app's backend, which can't be had here: the studio's content pages (lookbook
// categories and looks, blog pages by studio category, articles, the gallery; from backend/content.json; a look's products are the
// catalogue's).
package com.ixdaro.stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Answers the lookbook searches, a studio category's pages, the blog and looks search, the article lists and the gallery from the data file and the request. */
final class ContentPages {

    private static final JsonObject CONTENT = read("content.json");
    private static final JsonArray PRODUCTS = read("catalogue.json").getAsJsonArray("products");

    private ContentPages() {}

    private static JsonObject read(String name) {
        try (InputStreamReader in = new InputStreamReader(ContentPages.class.getResourceAsStream("/backend/" + name), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("missing data file backend/" + name, e);
        }
    }

    /** search-ms/indices/search/lookbook-category: the categories the where clause keeps, wrapped as {data: {count, data}}. */
    static BackendState.Reply lookbookCategories(JsonObject request) {
        List<JsonObject> found = matching(CONTENT.getAsJsonArray("lookbookCategories"), request.getAsJsonObject("where"));
        JsonObject out = new JsonObject();
        out.add("data", page(found, 0, found.size()));
        out.addProperty("message", "Success");
        return new BackendState.Reply(200, out);
    }

    /**
     * search-ms/indices/search/lookbook: the looks the where clause keeps (by category, by
     * "urlShortner.slug", or holding a product), newest first when ordered by createdAt, then
     * skip/limit; with getRelationalData=true also the looks' products and categories by id.
     */
    static BackendState.Reply looks(JsonObject request, Map<String, String> query) {
        List<JsonObject> found = matching(CONTENT.getAsJsonArray("looks"), request.getAsJsonObject("where"));
        JsonArray order = request.has("order") ? request.getAsJsonArray("order") : new JsonArray();
        if (order.size() > 0 && order.get(0).getAsString().startsWith("createdAt")) {
            Comparator<JsonObject> byDate = Comparator.comparing(o -> o.get("createdAt").getAsString());
            found.sort(order.get(0).getAsString().endsWith("DESC") ? byDate.reversed() : byDate);
        }
        int skip = request.has("skip") ? request.get("skip").getAsInt() : 0;
        int limit = request.has("limit") ? request.get("limit").getAsInt() : found.size();
        JsonObject data = page(found, skip, limit);
        if ("true".equals(query.get("getRelationalData"))) {
            JsonObject products = new JsonObject();
            JsonObject categories = new JsonObject();
            for (JsonElement look : data.getAsJsonArray("data")) {
                for (JsonElement id : look.getAsJsonObject().getAsJsonArray("products")) {
                    for (JsonElement p : PRODUCTS) {
                        if (p.getAsJsonObject().get("id").equals(id)) products.add(id.getAsString(), p);
                    }
                }
                String category = look.getAsJsonObject().get("categoryId").getAsString();
                for (JsonElement c : CONTENT.getAsJsonArray("lookbookCategories")) {
                    if (category.equals(c.getAsJsonObject().get("id").getAsString())) categories.add(category, c);
                }
            }
            JsonObject relational = new JsonObject();
            relational.add("products", products);
            relational.add("categories", categories);
            data.add("relationalData", relational);
        }
        JsonObject out = new JsonObject();
        out.add("data", data);
        return new BackendState.Reply(200, out);
    }

    /**
     * The article lists, newest first, as bare lists: wp/v2/posts (of one category_slug when
     * given), bc/v1/trending-reads (the trending ones); per_page and page pick the page.
     */
    static BackendState.Reply articles(String path, Map<String, String> query) {
        String category = query.get("category_slug");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : CONTENT.getAsJsonArray("articles")) {
            JsonObject a = e.getAsJsonObject();
            boolean keep = path.startsWith("bc/v1/trending-reads") ? a.get("trending").getAsBoolean()
                    : category == null || category.equals(a.get("category").getAsString());
            if (keep) found.add(a);
        }
        found.sort(Comparator.comparing((JsonObject a) -> a.get("date").getAsString()).reversed());
        int perPage = Integer.parseInt(query.getOrDefault("per_page", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        return new BackendState.Reply(200, page(found, (page - 1) * perPage, perPage).get("data"));
    }

    /** bc/v2/category-posts: per category not in category_exclude, its details and newest per_category posts. */
    static BackendState.Reply categoryPosts(Map<String, String> query) {
        List<String> excluded = List.of(query.getOrDefault("category_exclude", "").split(","));
        JsonArray headers = new JsonArray();
        for (JsonElement c : CONTENT.getAsJsonArray("articleCategories")) {
            String slug = c.getAsJsonObject().get("slug").getAsString();
            if (excluded.contains(slug)) continue;
            Map<String, String> inCategory = new HashMap<>(query);
            inCategory.put("category_slug", slug);
            inCategory.put("per_page", query.getOrDefault("per_category", "4"));
            JsonObject header = new JsonObject();
            header.add("category_details", c);
            header.add("posts", articles("wp/v2/posts", inCategory).body);
            headers.add(header);
        }
        JsonObject out = new JsonObject();
        out.add("data", headers);
        out.addProperty("message", "Success");
        return new BackendState.Reply(200, out);
    }

    /**
     * communication-ms/photoslurp: the gallery photos whose fields equal the other query values
     * (e.g. album), page by page (pageLimit a page, 10 unless given), as {status, data: {next, results}}.
     */
    static BackendState.Reply gallery(Map<String, String> query) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : CONTENT.getAsJsonArray("gallery")) {
            boolean keep = true;
            for (Map.Entry<String, String> q : query.entrySet()) {
                if (List.of("page", "pageLimit", "vendorCode").contains(q.getKey())) continue;
                JsonElement value = e.getAsJsonObject().get(q.getKey());
                keep &= value != null && q.getValue().equals(value.getAsString());
            }
            if (keep) found.add(e.getAsJsonObject());
        }
        int limit = Integer.parseInt(query.getOrDefault("pageLimit", "10"));
        int page = Integer.parseInt(query.getOrDefault("page", "1"));
        JsonObject data = new JsonObject();
        data.addProperty("next", page * limit < found.size() ? String.valueOf(page + 1) : null);
        data.add("results", page(found, (page - 1) * limit, limit).get("data"));
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("data", data);
        return new BackendState.Reply(200, out);
    }

    /** search-ms/indices/search/pages: the blog pages the where clause keeps (a studio category's, by categoryId), then skip/limit, as {data: {count, data}}. */
    static BackendState.Reply pages(JsonObject request) {
        List<JsonObject> found = matching(CONTENT.getAsJsonArray("pages"), request.getAsJsonObject("where"));
        int skip = request.has("skip") ? request.get("skip").getAsInt() : 0;
        int limit = request.has("limit") ? request.get("limit").getAsInt() : found.size();
        JsonObject out = new JsonObject();
        out.add("data", page(found, skip, limit));
        out.addProperty("message", "Success");
        return new BackendState.Reply(200, out);
    }

    /** search-ms/searchSuggestions by searchIndex ("pages": the blog pages, "lookbook": the looks): the items holding every word of the text. */
    static List<JsonObject> search(String index, String text) {
        JsonArray items = CONTENT.getAsJsonArray("lookbook".equals(index) ? "looks" : index);
        List<JsonObject> found = new ArrayList<>();
        if (items == null || text == null || text.isBlank()) return found;
        for (JsonElement e : items) {
            boolean all = true;
            for (String word : text.toLowerCase(Locale.ROOT).split("\\s+")) all &= e.toString().toLowerCase(Locale.ROOT).contains(word);
            if (all) found.add(e.getAsJsonObject());
        }
        return found;
    }

    private static JsonObject page(List<JsonObject> all, int skip, int limit) {
        JsonArray items = new JsonArray();
        for (int i = skip; i < all.size() && items.size() < limit; i++) items.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.add("data", items);
        return data;
    }

    /** Items whose every where entry holds: equal to a value (or an array holding it), or {"neq": value}. */
    private static List<JsonObject> matching(JsonArray items, JsonObject where) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : items) {
            JsonObject item = e.getAsJsonObject();
            boolean keep = true;
            if (where != null) {
                for (Map.Entry<String, JsonElement> clause : where.entrySet()) {
                    JsonElement value = item;
                    for (String part : clause.getKey().split("\\.")) {
                        value = value != null && value.isJsonObject() ? value.getAsJsonObject().get(part) : null;
                    }
                    JsonElement want = clause.getValue();
                    if (want.isJsonObject() && want.getAsJsonObject().has("neq")) {
                        keep &= !want.getAsJsonObject().get("neq").equals(value);
                    } else if (value != null && value.isJsonArray()) {
                        keep &= value.getAsJsonArray().contains(want);
                    } else {
                        keep &= want.equals(value);
                    }
                }
            }
            if (keep) out.add(item);
        }
        return out;
    }
}
