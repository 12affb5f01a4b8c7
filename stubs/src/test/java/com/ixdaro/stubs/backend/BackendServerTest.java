/*
 * Starts a new in-process BackendServer before each test and stops it after, then drives it over
 * real HTTP, so each test checks the JSON and status codes a client would see. Every request goes
 * through call(), which sends an optional JSON body and parses whatever the server answers into an
 * Answer. Tests that span several requests depend on what earlier calls changed: OTPs, carts,
 * orders and comments. The fresh server per test lets counts such as one order or two comments be
 * asserted exactly. server.lastOtp reads a generated OTP directly from the server, since no
 * response returns it.
 */
package com.ixdaro.stubs.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The stand-in backend's rules, over plain HTTP. */
public class BackendServerTest {

    private BackendServer server;

    /**
     * Status plus parsed body. The body stays a JsonElement because some endpoints, such as
     * story-groups, answer with a bare array rather than an object.
     */
    private static final class Answer {
        final int status;
        final JsonElement body;

        Answer(int status, JsonElement body) {
            this.status = status;
            this.body = body;
        }

        /**
         * Gson throws if the body is not a JSON object, so use this only on object answers and
         * read body directly for arrays.
         */
        JsonObject obj() {
            return body.getAsJsonObject();
        }
    }

    @Before
    public void setUp() throws IOException {
        // A new instance per test keeps state made by one test out of the next.
        server = new BackendServer();
        // The test requires start(0) to return a positive value, and baseUrl() is only used after
        // this succeeds.
        assertTrue(server.start(0) > 0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * The path carries its own query string, and body is null for requests that send nothing.
     */
    private Answer call(String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // setDoOutput must be set before getOutputStream, or HttpURLConnection refuses to write a
        // body.
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // Reading the status is what sends the request and waits for the reply.
        int status = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for 4xx and 5xx replies, so their JSON must
        // be read from the error stream. This is how tests read messages on refused calls.
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new Answer(status, JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
        }
    }

    /**
     * URL-encodes a JSON filter for a query parameter, so braces, quotes and spaces survive;
     * spaces become '+'.
     */
    private static String q(String json) {
        return URLEncoder.encode(json, StandardCharsets.UTF_8);
    }

    @Test
    public void otpLogin_wrongOtpIsRefused_rightOneLogsInOnce() throws IOException {
        Answer sent = call("POST", "/v6/otp/generate/", "{\"countryCode\":\"+91\",\"mobile\":\"9876543210\",\"vendorCode\":\"ixd\"}");
        assertEquals(200, sent.status);
        assertTrue(sent.obj().get("userExists").getAsBoolean());
        String otp = server.lastOtp("9876543210");
        assertNotNull(otp);
        // Picks a code that is certain to differ from the real one: "0000" unless the real OTP is
        // "0000", then "1111".
        String wrong = otp.equals("0000") ? "1111" : "0000";

        Answer refused = call("POST", "/v6/members/login/", "{\"mobile\":\"9876543210\",\"otp\":\"" + wrong + "\"}");
        assertEquals(400, refused.status);
        assertEquals("Invalid OTP", refused.obj().get("message").getAsString());

        Answer in = call("POST", "/v6/members/login/", "{\"mobile\":\"9876543210\",\"otp\":\"" + otp + "\"}");
        assertEquals(200, in.status);
        assertFalse(in.obj().get("token").getAsString().isEmpty());
        // The number 9876543210 is expected to log in as member m-1, whose cart and orders the
        // next test uses.
        assertEquals("m-1", in.obj().getAsJsonObject("user").get("id").getAsString());

        // the OTP is spent once used, and a new request gets a new one kept per number
        assertEquals(400, call("POST", "/v6/members/login/", "{\"mobile\":\"9876543210\",\"otp\":\"" + otp + "\"}").status);
        // A second number without countryCode still gets its own OTP, showing codes are kept per
        // mobile.
        call("POST", "/v6/otp/generate/", "{\"mobile\":\"9123456780\"}");
        assertNotNull(server.lastOtp("9123456780"));
        // A mobile with letters is refused with 400.
        assertEquals(400, call("POST", "/v6/otp/generate/", "{\"mobile\":\"12ab\"}").status);
    }

    @Test
    public void cartAdd_thenOrder_listsOrderAndEmptiesCart() throws IOException {
        Answer added = call("POST", "/cart-manager-ms/add?glammPointsFlag=false",
                "{\"identifier\":\"m-1\",\"products\":[{\"productId\":\"p-101\",\"quantity\":2,\"type\":1}]}");
        assertEquals(200, added.status);
        JsonObject cart = added.obj().getAsJsonObject("data").getAsJsonObject("cart");
        assertEquals(1, cart.getAsJsonArray("products").size());
        // Two units make 79800, so one p-101 is 39900 paise.
        assertEquals(79800, cart.get("grossAmount").getAsInt());
        // 84800 - 79800 = 5000 paise of shipping is added because 79800 is below the 99900
        // free-shipping level.
        assertEquals(84800, cart.get("payableAmount").getAsInt()); // shipping below the free threshold

        // The payment value matches the payable amount from the add call.
        Answer placed = call("PUT", "/order-ms/order", "{\"identifier\":\"m-1\",\"paymentData\":[{\"type\":\"cod\",\"value\":84800}]}");
        assertEquals(200, placed.status);
        String orderId = placed.obj().getAsJsonObject("data").get("orderId").getAsString();

        String filter = "{\"where\":{\"userInfo.identifier\":\"m-1\"},\"limit\":10,\"offset\":0,\"order\":\"orderPlaced DESC\"}";
        JsonArray listed = call("GET", "/order-ms/order?myOrderTab=1&filter=" + q(filter), null).obj().getAsJsonArray("data");
        assertEquals(1, listed.size());
        assertEquals(orderId, listed.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(2, listed.get(0).getAsJsonObject().getAsJsonArray("products").get(0).getAsJsonObject().get("quantity").getAsInt());
        String other = "{\"where\":{\"userInfo.identifier\":\"m-2\"}}";
        // Orders are filtered by userInfo.identifier, so member m-2 sees none of m-1's.
        assertEquals(0, call("GET", "/order-ms/order?filter=" + q(other), null).obj().getAsJsonArray("data").size());

        Answer after = call("POST", "/cart-manager-ms/checkout", "{\"identifier\":\"m-1\"}");
        // After the order the bag is read back through checkout, which returns the cart without
        // changing it when no coupon is sent.
        assertEquals(0, after.obj().getAsJsonObject("data").getAsJsonObject("cart").getAsJsonArray("products").size());
        assertEquals(200, call("GET", "/order-ms/order/" + orderId, null).status);
        // nothing left in the bag: a second order is refused
        assertEquals(400, call("PUT", "/order-ms/order", "{\"identifier\":\"m-1\"}").status);
    }

    @Test
    public void cart_removeAndPromoCodeRules() throws IOException {
        call("POST", "/cart-manager-ms/add", "{\"identifier\":\"m-2\",\"products\":[{\"productId\":\"p-401\",\"quantity\":1},{\"productId\":\"p-301\",\"quantity\":1}]}");
        // A quantity of -1 removes the p-301 line, leaving only p-401.
        Answer removed = call("POST", "/cart-manager-ms/add", "{\"identifier\":\"m-2\",\"products\":[{\"productId\":\"p-301\",\"quantity\":-1}]}");
        JsonObject cart = removed.obj().getAsJsonObject("data").getAsJsonObject("cart");
        assertEquals(1, cart.getAsJsonArray("products").size());
        // p-401 alone is exactly 99900, and the threshold counts as reached at equality, so no
        // shipping is added.
        assertEquals(99900, cart.get("payableAmount").getAsInt()); // free shipping from 99900 paise

        Answer promo = call("POST", "/cart-manager-ms/checkout", "{\"identifier\":\"m-2\",\"coupon\":\"welcome10\"}");
        assertEquals(200, promo.status);
        cart = promo.obj().getAsJsonObject("data").getAsJsonObject("cart");
        // welcome10 takes 10%: 99900 - 9990 = 89910. Payable is expected to equal net, with no
        // shipping, although 89910 is below 99900.
        assertEquals(89910, cart.get("netAmount").getAsInt());
        assertEquals(89910, cart.get("payableAmount").getAsInt());
        // An unknown coupon is 422, and the test expects BIG20 to be refused with 422 as well for
        // this cart.
        assertEquals(422, call("POST", "/cart-manager-ms/checkout", "{\"identifier\":\"m-2\",\"coupon\":\"NOPE\"}").status);
        assertEquals(422, call("POST", "/cart-manager-ms/checkout", "{\"identifier\":\"m-2\",\"coupon\":\"BIG20\"}").status);
        // p-103 is refused with 400 here, unlike the 404 given below for an unknown id.
        assertEquals(400, call("POST", "/cart-manager-ms/add", "{\"identifier\":\"m-2\",\"products\":[{\"productId\":\"p-103\",\"quantity\":1}]}").status);

        // A guest add sends no identifier, so the cart identifier comes from the server and must
        // be read back from the reply.
        Answer guest = call("POST", "/cart-manager-ms/add", "{\"isGuest\":true,\"products\":[{\"productId\":\"p-302\",\"quantity\":1}]}");
        String guestId = guest.obj().getAsJsonObject("data").getAsJsonObject("cart").get("identifier").getAsString();
        assertNotEquals("m-2", guestId);
        assertEquals(1, call("POST", "/cart-manager-ms/checkout", "{\"identifier\":\"" + guestId + "\"}")
                .obj().getAsJsonObject("data").getAsJsonObject("cart").getAsJsonArray("products").size());
    }

    @Test
    public void catalogue_searchListingAndProductPage_unknownProductIsNotFound() throws IOException {
        // Looks up a product by its URL slug, and glow-serum must resolve to p-401.
        JsonObject bySlug = call("GET", "/search-ms/indices/search/products?getRelationalData=true&filter="
                + q("{\"where\":{\"urlManager.url\":\"glow-serum\",\"productMeta.displaySiteWide\":true}}"), null).obj();
        JsonArray data = bySlug.getAsJsonObject("data").getAsJsonArray("data");
        assertEquals("p-401", data.get(0).getAsJsonObject().get("id").getAsString());

        Answer unknown = call("GET", "/search-ms/indices/search/products?filter=" + q("{\"where\":{\"id\":\"p-999\"}}"), null);
        assertEquals(404, unknown.status);
        assertEquals("Product not found", unknown.obj().getAsJsonObject("error").get("message").getAsString());
        // Adding an unknown product gives 404, the same status as looking it up.
        assertEquals(404, call("POST", "/cart-manager-ms/add", "{\"identifier\":\"m-1\",\"products\":[{\"productId\":\"p-999\"}]}").status);

        JsonObject listing = call("GET", "/search-ms/plp?variant=a&filter="
                + q("{\"where\":{\"categories.id\":{\"inq\":[\"cat-lips\"]}},\"limit\":2,\"skip\":0}"), null).obj().getAsJsonObject("data");
        // count is the total number of matches in cat-lips (3), while data holds only the page of
        // at most limit (2) items.
        assertEquals(3, listing.get("count").getAsInt());
        assertEquals(2, listing.getAsJsonArray("data").size());

        // %7B%7D is an empty filter, so only the search text narrows the results to one product.
        JsonObject text = call("GET", "/search-ms/search/products?searchText=" + q("matte ruby") + "&filter=%7B%7D&variant=a", null)
                .obj().getAsJsonObject("data");
        assertEquals(1, text.get("count").getAsInt());
        JsonObject suggested = call("GET", "/search-ms/searchSuggestions?searchText=lipstick&page=1", null).obj().getAsJsonObject("data");
        assertEquals(3, suggested.getAsJsonObject("search").getAsJsonObject("products").get("count").getAsInt());
        // The search part counts every lipstick match (3), while the suggestions part returns a
        // single product entry.
        assertEquals(1, suggested.getAsJsonObject("suggestions").getAsJsonObject("products").getAsJsonArray("data").size());

        JsonObject shades = call("GET", "/search-ms/aggregate/shades?productTag=lip-matte", null).obj().getAsJsonObject("data");
        assertEquals(3, shades.get("count").getAsInt());
    }

    @Test
    public void homeAndStories_answerFromTheRequest() throws IOException {
        JsonObject home = call("GET", "/search-ms/widget?limit=2&skip=0&isLoggedIn=false&filter=" + q("{\"where\":{\"slugOrId\":\"home\"}}"), null)
                .obj().getAsJsonObject("data").getAsJsonObject("data");
        // As with listings, count is all 4 home widgets and widgets is the page cut by limit=2.
        assertEquals(4, home.get("count").getAsInt());
        assertEquals(2, home.getAsJsonArray("widgets").size());

        // Without a token, story-groups is refused with 401.
        assertEquals(401, call("GET", "/sdk/v2/story-groups", null).status);
        assertEquals(2, call("GET", "/sdk/v2/story-groups?token=t", null).body.getAsJsonArray().size());
        // Adding the member segment raises the answer from 2 groups to 3. The answer is a bare
        // array, read through body.
        JsonArray member = call("GET", "/sdk/v2/story-groups?token=t&segments=member", null).body.getAsJsonArray();
        assertEquals(3, member.size());
        assertEquals("image", member.get(0).getAsJsonObject().getAsJsonArray("stories").get(0).getAsJsonObject()
                .getAsJsonObject("media").get("type").getAsString());
    }

    @Test
    public void community_feedDetailAndComments() throws IOException {
        JsonObject feed = call("GET", "/feed?page=1&limit=10&isPublic=true&filter=" + q("{\"where\":{\"userId\":\"m-2\"}}"), null)
                .obj().getAsJsonObject("data");
        // The feed filter on userId m-2 leaves only post-2.
        assertEquals(1, feed.get("count").getAsInt());
        assertEquals("post-2", feed.getAsJsonArray("data").get(0).getAsJsonObject().get("id").getAsString());

        String post1 = q("{\"where\":{\"id\":\"post-1\"}}");
        // post-1 starts with one comment, and this count must rise after the new comment below.
        assertEquals(1, call("GET", "/posts/detail?isDetail=true&filter=" + post1, null).obj().getAsJsonObject("data").get("commentCount").getAsInt());
        assertEquals(404, call("GET", "/posts/detail?filter=" + q("{\"where\":{\"id\":\"post-9\"}}"), null).status);

        // Comment text made only of whitespace is refused with 400 before the post is checked, and
        // an unknown post gives 404.
        assertEquals(400, call("POST", "/comments", "{\"entityId\":\"post-1\",\"commentText\":\" \"}").status);
        assertEquals(404, call("POST", "/comments", "{\"entityId\":\"post-9\",\"commentText\":\"Hi\"}").status);
        assertEquals(200, call("POST", "/comments", "{\"entityId\":\"post-1\",\"entityType\":\"post\",\"commentText\":\"Agreed\"}").status);
        JsonObject comments = call("GET", "/comments?limit=10&skip=0&filter=" + q("{\"where\":{\"entityId\":\"post-1\"}}"), null)
                .obj().getAsJsonObject("data");
        // The list now has the seeded comment plus "Agreed", and the post detail reports the same
        // count.
        assertEquals(2, comments.get("count").getAsInt());
        assertEquals(2, call("GET", "/posts/detail?filter=" + post1, null).obj().getAsJsonObject("data").get("commentCount").getAsInt());
    }
}
