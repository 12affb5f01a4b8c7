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
import java.util.Comparator;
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
    private final Map<String, Integer> cartPoints = new HashMap<>();
    private final List<JsonObject> orders = new ArrayList<>();
    private final List<JsonObject> collections = new ArrayList<>();
    private final JsonArray catalogueCategories;
    private final List<JsonObject> reviews = new ArrayList<>();
    private int reviewSeq = 100;
    private final List<JsonObject> contestants = new ArrayList<>();
    private final JsonArray periodTrackerQuestions;
    private final JsonArray skinPrefQuestions;
    private final JsonArray gamification;
    private final JsonArray savedCards;
    private final Map<String, String> contestVotes = new HashMap<>();
    private final List<JsonObject> addresses = new ArrayList<>();
    private int addressSeq = 100;
    private int orderSeq = 1000;
    private final Set<String> paidOrders = new HashSet<>();
    /** The payment gateway's client tokens, each for the member it was made for. */
    private final Map<String, String> gatewayTokens = new HashMap<>();
    private int memberSeq = 100;

    private BackendState(JsonObject catalogue, JsonObject members, JsonObject config, JsonObject stories, JsonObject community) {
        for (JsonElement p : catalogue.getAsJsonArray("products")) {
            // the listings name a product by its page's slug, as the product page is asked for it
            p.getAsJsonObject().addProperty("slug", str(p.getAsJsonObject().getAsJsonObject("urlManager"), "url"));
            // an exchange takes a variant in stock, of the product's own kind (its type)
            p.getAsJsonObject().addProperty("isExchangeable", p.getAsJsonObject().get("inStock").getAsBoolean());
            p.getAsJsonObject().add("subProductType", p.getAsJsonObject().get("type"));
            products.add(p.getAsJsonObject());
        }
        for (JsonElement c : catalogue.getAsJsonArray("coupons")) {
            coupons.put(c.getAsJsonObject().get("code").getAsString().toUpperCase(Locale.ROOT), c.getAsJsonObject());
        }
        for (JsonElement m : members.getAsJsonArray("members")) {
            membersById.put(m.getAsJsonObject().get("id").getAsString(), m.getAsJsonObject());
        }
        for (JsonElement c : catalogue.getAsJsonArray("collections")) collections.add(c.getAsJsonObject());
        this.catalogueCategories = catalogue.getAsJsonArray("categories");
        for (JsonElement r : catalogue.getAsJsonArray("reviews")) reviews.add(r.getAsJsonObject());
        for (JsonElement a : members.getAsJsonArray("addresses")) addresses.add(a.getAsJsonObject());
        for (JsonElement c : members.getAsJsonArray("contestants")) contestants.add(c.getAsJsonObject());
        this.periodTrackerQuestions = members.getAsJsonArray("periodTrackerQuestions");
        this.skinPrefQuestions = members.getAsJsonArray("skinPrefQuestions");
        this.gamification = members.getAsJsonArray("gamification");
        this.savedCards = members.getAsJsonArray("savedCards");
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

    /** Sets the value of the configuration entry (identifier, key), adding the entry if there is none. */
    public synchronized void setConfiguration(String identifier, String key, String value) {
        JsonObject entry = null;
        for (JsonElement e : config.getAsJsonArray("configurations")) {
            JsonObject c = e.getAsJsonObject();
            if (identifier.equals(str(c, "identifier")) && key.equals(str(c, "key"))) entry = c;
        }
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("identifier", identifier);
            entry.addProperty("key", key);
            config.getAsJsonArray("configurations").add(entry);
        }
        entry.addProperty("value", value);
    }

    // ------------------------------------------------------------------ routing

    private static final Pattern ORDER_BY_ID = Pattern.compile("order-ms/order/([^/]+)");
    private static final Pattern ORDER_INVOICE = Pattern.compile("order-ms/getOrderInvoice/([^/]+)");
    private static final Pattern ORDER_STATUS = Pattern.compile("order-ms/member/([^/]+)/order/([^/]+)/updateStatus/(\\d+)");
    private static final Pattern MEMBER_ADDRESS = Pattern.compile("members-ms/membersAddresses/([^/]+)/([^/]+)");
    private static final Pattern COMMUNICATIONS = Pattern.compile("members-ms/updateCommunicationsData/([^/]+)");
    private static final Pattern MEMBER = Pattern.compile("members-ms/members/([^/]+)");
    private static final Pattern AVG_RATING = Pattern.compile("customer-reviews-ms/reviews/item/([^/]+)/product/avgRating");
    private static final Pattern SUB_RATINGS = Pattern.compile("customer-reviews-ms/subRating/item/([^/]+)");
    private static final Pattern CHECK_REFERENCE = Pattern.compile("members-ms/members/checkReference/([^/]+)");
    private static final Pattern TIP = Pattern.compile("search-ms/indices/bitesize/([^/]+)");
    private static final Pattern REWARD_POINTS = Pattern.compile("members-ms/membersRewardPoints/([^/]+)");
    private static final Pattern REWARD_LEVEL = Pattern.compile("members-ms/membersGlammCircles/([^/]+)");
    private static final Pattern MEMBER_REWARD_LEVEL = Pattern.compile("members-ms/members/([^/]+)/reward-level");
    private static final Pattern SCRATCH_CARDS = Pattern.compile("members-ms/scratchCards/([^/]+)");
    private static final Pattern SCRATCH_CARD = Pattern.compile("members-ms/scratchCards/([^/]+)/([^/]+)");
    private static final Pattern TRACKING = Pattern.compile("order-ms/orders-trackings/([^/]+)/([^/]+)");
    private static final Pattern PAYMENT_STATUS = Pattern.compile("payment-v2-ms/v1/juspay/getOrderStatus/([^/]+)");
    private static final Pattern BOUNTY = Pattern.compile("quiz-ms/bounty/([^/]+)/detail");
    private static final Pattern SHARE_URL = Pattern.compile("members-ms/membersGenShareUrl/([^/]+)");
    private static final Pattern MEMBER_EDIT = Pattern.compile("members-ms/member/([^/]+)");
    private static final Pattern MEMBER_LANGUAGE = Pattern.compile("members-ms/member/updateLanguage/([^/]+)");
    private static final Pattern REFERRALS = Pattern.compile("members-ms/members/([^/]+)/referrals");
    private static final Pattern COMMISSION = Pattern.compile("members-ms/members/([^/]+)/commissionEarnings/(-?\\d+)");
    private static final Pattern WISHLIST_IDS = Pattern.compile("search-ms/wishlist/([^/]+)/products");
    private static final Pattern WISHLIST_REMOVE = Pattern.compile("wishlist-ms/wishlist/([^/]+)/([^/]+)/([^/]+)");
    private static final Pattern KB_CATEGORY = Pattern.compile("knowledgebase-ms/category/([^/]+)");
    private static final Pattern KB_QUESTIONS = Pattern.compile("knowledgebase-ms/questions/getQuestions/([^/]+)");
    private static final Pattern UNLOCK_REWARDS = Pattern.compile("wallet-ms/wallet/getUnlockRewards/([^/]+)");
    private static final Pattern SKIN_PREF_ANSWER = Pattern.compile("customer-profile-ms/questionnaireAnswer/([^/]+)");
    private static final Pattern CONTEST_DASHBOARD = Pattern.compile("order-ms/contests/dashboard/members/([^/]+)");
    private static final Pattern UNUSED_REFERRAL_COUPONS = Pattern.compile("members-ms/members/([^/]+)/unused-referral-coupons");
    private static final Pattern BOUNTY_BUZZ = Pattern.compile("quiz-ms/bounty/([^/]+)/(buzz|goldenBuzz)");
    private static final Pattern BOUNTY_GIFTS = Pattern.compile("quiz-ms/bounty/([^/]+)/rewards/gifts");
    private static final Pattern UPLOADED = Pattern.compile("img/uploads/([^/]+)(/.*)?");
    private static final Pattern CARD_BIN = Pattern.compile("cardbins/([^/]+)");

    synchronized Reply route(String method, String path, Map<String, String> query, JsonElement body, String token) {
        JsonObject in = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        Matcher m;
        switch (path) {
            case "v6/otp/generate": return generateOtp(in);
            case "v6/members/login": return verifyOtp(in);
            case "members/social": return socialLogin(in);
            case "verifyTruecaller": return verifyTruecaller(in);
            case "cart-manager-ms/merge": return mergeCart(in);
            case "share-and-earn-ms/credit/points": return creditPoints(in, token);
            case "configuration-ms/v3/config": return configuration(query);
            case "navigation-ms/navigations": return navigations(query);
            case "search-ms/widget": return widgets(query);
            case "upsell-personalization-ms/cartBucketUpsell": return bucketUpsell(in);
            case "search-ms/indices/search/products":
            case "search-ms/plp":
                return searchProducts(filter(query), null);
            case "search-ms/search/products":
                if ("true".equals(query.get("isAutoSuggest"))) return autoSuggest(query.get("searchText"));
                return searchProducts(filter(query), query.get("searchText"));
            case "search-ms/searchSuggestions": return searchSuggestions(query);
            case "product-catalog-ms/categories/products": return categoryProducts(in);
            case "category/details": return categoryDetails(query);
            case "search-ms/indices/search/product-category": return productCategories(filter(query));
            case "search-ms/indices/multiple-search": return categoryCounts(filter(query));
            case "search-ms/brandList": return brandList();
            case "search-ms/aggregate/shades": return shades(query.get("productTag"));
            case "search-ms/plp/tags": return plpTags(filter(query));
            case "search-ms/indices/search/collection": return searchCollection(filter(query));
            case "search-ms/collection/products": return searchProducts(filter(query), null);
            case "members-ms/membersAddresses": return "POST".equals(method) ? addAddress(in) : listAddresses(filter(query));
            case "location-ms/cities": return cities(filter(query));
            case "guest-login": return guestLogin(in);
            case "location-ms/pincode/details": return pincodeDetails(filter(query));
            case "bit-sized-ms/bitesizeImage/tag": return tipTags(query);
            case "search-ms/indices/search/bitesize": return searchTips(in);
            case "search-ms/indices/search/lookbook-category": return ContentPages.lookbookCategories(in);
            case "search-ms/indices/search/lookbook": return ContentPages.looks(in, query);
            case "wp/v2/posts":
            case "bc/v1/trending-reads": return ContentPages.articles(path, query);
            case "bc/v2/category-posts": return ContentPages.categoryPosts(query);
            case "communication-ms/photoslurp": return ContentPages.gallery(query);
            case "search-ms/indices/search/pages": return ContentPages.pages(in);
            case "members/registration": return register(in, token);
            case "customer-reviews-ms/v2/activeReviews": return activeReviews(filter(query));
            case "customer-reviews-ms/reviews": return postReview(in);
            case "search-ms/order/cancelReasons": return cancelReasons();
            case "payment-ms/isSimplEligible": return simplEligibility();
            case "payment-v2-ms/v1/juspay/paymentMethodConsumer/eligibility": return paymentEligibility(in);
            case "payment-v2-ms/v1/juspay/getPaymentMethods": return paymentMethods();
            case "payment-v2-ms/v1/juspay/cards": if ("GET".equals(method)) return savedCards(token, "true".equals(query.get("enabledCardsOnly"))); break;
            case "cart-manager-ms/isCoDApplicable": return codApplicable(query.get("pincode"));
            case "card/tokenize": return tokenizeCard(in);
            case "payment-v2-ms/v1/juspay/getUserToken": return gatewayUserToken(in);
            case "payment-v2-ms/v1/juspay/getOffersList": return bagBankOffers(in);
            case "payment-v2-ms/v1/juspay/verifyVpa": return verifyVpa(in);
            case "card/fingerprint": return cardFingerprint(query);
            case "v1/offers/list": return cardOffers(in);
            case "gift-card-ms/gcBalance": return giftCardBalance(in);
            case "order-ms/myOrdersPayment/retry": return retryPayment(str(in, "orderId"));
            case "search-ms/contestant/list": return contestantList(query, token, false);
            case "search-ms/contestant/leaderBoard": return contestantList(query, token, true);
            case "search-ms/contestant/yourVote": return yourVote(token);
            case "voter-ms/vote": return vote(in, token);
            case "customer-profile-ms/questionnaire": return questionnaire(query);
            case "customer-profile-ms/questionnaireAnswer":
                if ("GET".equals(method) && "periodtracker".equals(query.get("tag"))) return periodTrackerAnswers(query.get("identifier"));
                if ("GET".equals(method) && "myprofile".equals(query.get("tag"))) return skinPrefAnswers(query.get("identifier"));
                if ("POST".equals(method) && in.has("skinPreferenceAnswers")) return trackerAnswers(in) ? savePeriodTracker(in, token) : saveSkinPref(in);
                break;
            case "dump-ms/dump": return gamificationDump(query);
            case "dump-ms/dump/claimReward": return claimReward(in);
            case "search-ms/contestant": return contestant(query, token);
            case "upload-ms/services/upload": return uploadImage(in, query);
            case "vendor/images/upload": return communityUpload(in, query);
            case "members-ms/sync-contacts": return syncContacts(in, token);
            case "members-ms/members/nonRegistered/phoneNumbers": return nonRegistered(in, token);
            case "wallet-ms/wallet/consumerWalletDetail": return bountyWallet(query, token);
            case "order-ms/contests": return ok(wrap(config.getAsJsonArray("contests")));
            case "search-ms/offerCategories": return offerCategories();
            case "search-ms/offers": return offers(filter(query));
            case "search-ms/member/discounts": return memberDiscounts(query, token);
            case "cart-manager-ms/subscriptions/offers": return skuCoupons(query.get("productSKU"), "true".equals(query.get("dynamicOffers")));
            case "wms-ms/sku/stock": return skuStock(query.get("sku"));
            case "search-ms/wishlist": return wishlistProducts(filter(query), query);
            case "wishlist-ms/wishlist": return addToWishlist(in);
            case "cart-manager-ms/add": return addToCart(in);
            case "cart-manager-ms/replaceProductInCart": return replaceCart(in);
            case "cart-manager-ms/v2/recommendCouponList": return recommendedCoupons(query.get("identifier"), "true".equals(query.get("showRewards")));
            case "wallet-ms/wallet/buyReward": return buyReward(in);
            case "cart-manager-ms/checkout":
            case "cart-manager-ms/cart":
                return checkout(in, query);
            case "order-ms/order/replace": return replaceOrder(in);
            case "order-ms/order":
                return "PUT".equals(method) ? placeOrder(in, token) : listOrders(query);
            case "sdk/v2/story-groups": return stories(query);
            case "location-ms/g3CountrySelectionsLive": return ok(wrap(config.getAsJsonArray("countries")));
            case "location-ms/g3CountryLanguageDetailsLive": return countryDetails(query.get("defaultCountryId"));
            default: break;
        }
        if ((m = ORDER_STATUS.matcher(path)).matches()) return updateOrderStatus(m.group(2), Integer.parseInt(m.group(3)));
        if ((m = MEMBER_ADDRESS.matcher(path)).matches() && "DELETE".equals(method)) return deleteAddress(m.group(1), m.group(2));
        if ((m = COMMUNICATIONS.matcher(path)).matches() && "PUT".equals(method)) return updateCommunications(m.group(1), in);
        if ((m = ORDER_BY_ID.matcher(path)).matches()) return orderById(m.group(1));
        if ((m = ORDER_INVOICE.matcher(path)).matches()) return orderInvoice(m.group(1));
        if ((m = MEMBER.matcher(path)).matches()) return member(m.group(1));
        if ((m = REFERRALS.matcher(path)).matches()) return referrals(m.group(1));
        if ((m = COMMISSION.matcher(path)).matches()) return commissionEarnings(m.group(1), Integer.parseInt(m.group(2)));
        if ((m = TIP.matcher(path)).matches()) return tip(m.group(1));
        if ((m = AVG_RATING.matcher(path)).matches()) return averageRating(m.group(1));
        if ((m = SUB_RATINGS.matcher(path)).matches()) return subRatings(m.group(1));
        if ((m = CHECK_REFERENCE.matcher(path)).matches()) return checkReference(m.group(1));
        if ((m = SHARE_URL.matcher(path)).matches()) return shareUrl(m.group(1));
        if ((m = BOUNTY.matcher(path)).matches()) return bounty(m.group(1));
        if ((m = PAYMENT_STATUS.matcher(path)).matches()) return paymentStatus(m.group(1));
        if ((m = CARD_BIN.matcher(path)).matches()) return cardBin(m.group(1), query.get("merchant_id"));
        if ((m = TRACKING.matcher(path)).matches()) return tracking(m.group(1), m.group(2));
        if ((m = REWARD_POINTS.matcher(path)).matches()) return rewardPoints(m.group(1));
        if ((m = UNLOCK_REWARDS.matcher(path)).matches()) return unlockRewards(m.group(1));
        if ((m = SKIN_PREF_ANSWER.matcher(path)).matches() && "PATCH".equals(method) && in.has("skinPreferenceAnswers")) return trackerAnswers(in) ? savePeriodTracker(in, token) : saveSkinPref(in);
        if ((m = CONTEST_DASHBOARD.matcher(path)).matches()) return claimedReferralCoupons(m.group(1), query);
        if ((m = UNUSED_REFERRAL_COUPONS.matcher(path)).matches()) return unusedReferralCoupons(m.group(1));
        if ((m = BOUNTY_BUZZ.matcher(path)).matches() && "POST".equals(method)) return buzz(m.group(1), in, "goldenBuzz".equals(m.group(2)));
        if ((m = BOUNTY_GIFTS.matcher(path)).matches()) return bountyGifts(m.group(1), query);
        if ((m = KB_CATEGORY.matcher(path)).matches()) return knowledgeBaseCategory(m.group(1));
        if ((m = KB_QUESTIONS.matcher(path)).matches()) return knowledgeBaseQuestions(m.group(1), filter(query));
        if ((m = SCRATCH_CARDS.matcher(path)).matches()) return scratchCards(m.group(1), filter(query));
        if ((m = SCRATCH_CARD.matcher(path)).matches()) return scratchCard(m.group(1), m.group(2));
        if ((m = REWARD_LEVEL.matcher(path)).matches()) return rewardLevel(m.group(1));
        if ((m = MEMBER_REWARD_LEVEL.matcher(path)).matches()) return rewardLevel(m.group(1));
        if ((m = MEMBER_LANGUAGE.matcher(path)).matches() && "PUT".equals(method)) return updateLanguage(m.group(1), in);
        if ((m = MEMBER_EDIT.matcher(path)).matches() && "PUT".equals(method)) return editMember(m.group(1), in);
        if ((m = WISHLIST_IDS.matcher(path)).matches()) return ok(wrap(wishlistJson(m.group(1))));
        if ((m = WISHLIST_REMOVE.matcher(path)).matches() && "DELETE".equals(method)) return removeFromWishlist(m.group(1), m.group(3));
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
        String otp = String.format(Locale.ROOT, "%04d", random.nextInt(10_000));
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

    /** ResponseVerifyUser for a social sign-in: the member with that email signed in, else the social profile to sign up with. */
    private Reply socialLogin(JsonObject in) {
        String email = str(in, "email");
        if (email == null || email.isBlank()) return error(400, "Email is required");
        JsonObject member = null;
        for (JsonObject m : membersById.values()) if (email.equalsIgnoreCase(str(m, "email"))) member = m;
        JsonObject out = new JsonObject();
        out.addProperty("isExistingUser", member != null);
        if (member != null) {
            String token = UUID.randomUUID().toString();
            tokens.put(token, str(member, "id"));
            out.addProperty("token", token);
            out.add("user", userJson(member));
        } else {
            String[] name = (str(in, "name") == null ? "" : str(in, "name")).split(" ", 2);
            JsonObject signup = new JsonObject();
            signup.addProperty("firstName", name[0]);
            signup.addProperty("lastName", name.length > 1 ? name[1] : "");
            signup.addProperty("email", email);
            out.add("signupUser", signup);
        }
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
        u.remove("wishlist");
        u.remove("rewards");
        u.remove("scratchCards");
        u.remove("periodTracker");
        u.remove("bounty");
        return u;
    }

    /** ReferralResponse: the members the member referred, and those of them who have not ordered yet. */
    private Reply referrals(String id) {
        if (!membersById.containsKey(id)) return error(404, "Member not found");
        JsonArray registered = new JsonArray();
        int total = 0;
        for (JsonObject m : membersById.values()) {
            if (!id.equals(str(m, "referredBy"))) continue;
            total++;
            boolean ordered = false;
            for (JsonObject o : orders) ordered |= str(m, "id").equals(str(o.getAsJsonObject("userInfo"), "identifier"));
            if (!ordered) {
                JsonObject u = userJson(m);
                u.addProperty("createdAt", millis(str(m, "createdAt")));
                registered.add(u);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("totalRegistered", total);
        data.addProperty("onlyRegistered", registered.size());
        data.add("onlyRegisteredConsumers", registered);
        return ok(wrap(data));
    }

    /** CommissionResponse: what the member earns on an amount (paise), at the config's percent for the member's type. */
    private Reply commissionEarnings(String id, int amount) {
        JsonObject member = membersById.get(id);
        JsonObject type = member == null ? null : member.getAsJsonObject("memberType");
        JsonObject data = new JsonObject();
        data.addProperty("commissionEarnings", Math.max(amount, 0) * num(config.getAsJsonObject("commissionPercent"), str(type, "typeName"), 0) / 100);
        return ok(wrap(data));
    }

    private Reply member(String id) {
        JsonObject member = membersById.get(id);
        return member == null ? error(404, "Member not found") : ok(wrap(userJson(member)));
    }

    /** Completes the profile of the member the token signed in: names and email; no member is a 401. */
    private Reply register(JsonObject in, String token) {
        JsonObject member = token == null ? null : membersById.get(tokens.get(token));
        if (member == null) return error(401, "Invalid Token");
        for (String key : new String[] {"firstName", "lastName", "email"}) {
            if (str(in, key) != null) member.addProperty(key, str(in, key));
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("message", "Registered");
        out.addProperty("name", "registration");
        out.addProperty("status", true);
        out.addProperty("token", token);
        out.add("user", userJson(member));
        out.addProperty("userExists", true);
        return ok(out);
    }

    /** The member with the share link made from their reference code (kept on the member). */
    private Reply shareUrl(String id) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        member.addProperty("shareUrl", "https://ixdaro.example/ref/" + str(member, "referenceCode"));
        return ok(wrap(userJson(member)));
    }

    /** Updates the member's profile fields and answers the member, unwrapped. */
    private Reply editMember(String id, JsonObject in) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        for (String key : new String[] {"firstName", "lastName", "email", "profileImage", "meta", "dob", "gender"}) {
            if (in.has(key)) member.add(key, in.get(key));
        }
        return ok(userJson(member));
    }

    /** VerifyOtpResponse for a caller-id profile whose payload the caller-id service signed: its number signs in as a code does (an unknown one to registration). */
    private Reply verifyTruecaller(JsonObject in) {
        String payload = str(in, "payload");
        if (!com.ixdaro.stubs.callerid.CallerIdApp.Service.verify(payload, str(in, "signature"), str(in, "signatureAlgorithm"))) return error(401, "The caller-id profile could not be verified");
        String mobile = str(JsonParser.parseString(new String(java.util.Base64.getDecoder().decode(payload), StandardCharsets.UTF_8)).getAsJsonObject(), "phoneNumber");
        String otp = UUID.randomUUID().toString();
        otps.put(mobile, otp);
        JsonObject login = new JsonObject();
        login.addProperty("mobile", mobile);
        login.addProperty("otp", otp);
        return verifyOtp(login);
    }

    /** The member's language (currentLanguage) and country, when sent, kept on the member; answers BaseResponse. */
    private Reply updateLanguage(String id, JsonObject in) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        for (String key : new String[] {"currentLanguage", "country"}) {
            if (in.has(key)) member.add(key, in.get(key));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.addProperty("message", "Language updated");
        return ok(out);
    }

    /** The guest's bag (guestHash) moved into the member's (consumerId), answered as the cart is; existingUserCart when both held items. */
    private Reply mergeCart(JsonObject in) {
        String guest = str(in, "guestHash");
        String identifier = str(in, "consumerId");
        if (identifier == null || !membersById.containsKey(identifier)) return error(404, "Member not found");
        if (guest != null && !guest.startsWith("guest-")) return error(400, "Only a guest's bag can be merged");
        List<JsonObject> moved = guest == null ? null : carts.remove(guest);
        cartCoupons.remove(guest);
        cartPoints.remove(guest);
        List<JsonObject> lines = carts.computeIfAbsent(identifier, k -> new ArrayList<>());
        boolean existing = !lines.isEmpty() && moved != null && !moved.isEmpty();
        for (JsonObject line : moved == null ? List.<JsonObject>of() : moved) {
            JsonObject same = null;
            for (JsonObject l : lines) if (str(line, "productId").equals(str(l, "productId"))) same = l;
            if (same == null) lines.add(line);
            else same.addProperty("quantity", num(same, "quantity", 0) + num(line, "quantity", 0));
        }
        JsonObject out = cartJson(identifier);
        out.getAsJsonObject("data").addProperty("existingUserCart", existing);
        return ok(out);
    }

    /** V2CreditPointsResponse: the points of the platform (config "creditPoints") credited once to the member the token signed in. */
    private Reply creditPoints(JsonObject in, String token) {
        JsonObject member = token == null ? null : membersById.get(tokens.get(token));
        if (member == null) return error(401, "Invalid Token");
        String platform = String.valueOf(str(in, "platform"));
        JsonObject credit = config.getAsJsonObject("creditPoints").getAsJsonObject(platform);
        if (credit == null) return error(400, "No points for " + platform);
        boolean credited = false;
        for (JsonElement t : rewards(member).getAsJsonArray("transactions")) credited |= platform.equals(str(t.getAsJsonObject(), "platform"));
        JsonObject data = new JsonObject();
        data.addProperty("status", credited ? 0 : 1);
        data.addProperty("message", credited ? "Points for " + platform + " already credited" : num(credit, "points", 0) + " points credited");
        if (!credited) {
            JsonObject t = new JsonObject();
            t.addProperty("date", java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.now()));
            t.addProperty("points", num(credit, "points", 0));
            t.addProperty("remark", str(credit, "remark"));
            t.addProperty("transactionType", 2);
            t.addProperty("platform", platform);
            rewards(member).getAsJsonArray("transactions").add(t);
            rewards(member).addProperty("points", num(rewards(member), "points", 0) + num(credit, "points", 0));
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        out.addProperty("message", "Success");
        out.addProperty("name", "creditPoints");
        out.addProperty("status", !credited);
        return ok(out);
    }

    // ------------------------------------------------------------------ rewards

    private JsonObject rewards(JsonObject member) {
        if (!member.has("rewards")) {
            JsonObject r = new JsonObject();
            r.addProperty("points", 0);
            r.addProperty("level", 1);
            r.addProperty("levelName", "silver");
            r.add("transactions", new JsonArray());
            member.add("rewards", r);
        }
        return member.getAsJsonObject("rewards");
    }

    /** GoodPointsDataResponse: the coupons the member has redeemed (config "unlockRewards"), with their vendors. */
    private Reply unlockRewards(String id) {
        if (!membersById.containsKey(id)) return error(404, "Member not found");
        JsonArray coupons = config.getAsJsonObject("unlockRewards").getAsJsonArray(id);
        JsonObject vendors = new JsonObject();
        if (coupons != null) for (JsonElement c : coupons) vendors.add(str(c.getAsJsonObject(), "vendorCode"), new JsonObject());
        JsonObject relations = new JsonObject();
        relations.add("vendors", vendors);
        JsonObject data = new JsonObject();
        data.add("coupons", coupons == null ? new JsonArray() : coupons);
        data.add("relationalData", relations);
        return ok(wrap(data));
    }

    /** KnowledgeBaseDataModel: the knowledge base category of the key (config "knowledgeBase"). */
    private Reply knowledgeBaseCategory(String key) {
        for (JsonElement e : config.getAsJsonObject("knowledgeBase").getAsJsonArray("categories")) {
            if (!key.equals(str(e.getAsJsonObject(), "key"))) continue;
            JsonObject out = new JsonObject();
            out.addProperty("statusCode", 200);
            out.addProperty("message", "Success");
            out.add("responseData", e);
            return ok(wrap(out));
        }
        return error(404, "No knowledge base for " + key);
    }

    /** KnowledgeBaseQuestionBaseModel: the category's questions that match the filter's where (statusId). */
    private Reply knowledgeBaseQuestions(String categoryId, JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        JsonArray questions = new JsonArray();
        for (JsonElement e : config.getAsJsonObject("knowledgeBase").getAsJsonArray("questions")) {
            JsonObject q = e.getAsJsonObject();
            if (categoryId.equals(str(q, "categoryId")) && matches(q, where)) questions.add(q);
        }
        JsonObject out = new JsonObject();
        out.addProperty("statusCode", 200);
        out.addProperty("message", "Success");
        out.add("responseData", questions);
        return ok(wrap(out));
    }

    /** RewardPointsResponse: the member's balance, circle, level and point transactions. */
    private Reply rewardPoints(String id) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        JsonObject r = rewards(member);
        JsonObject circle = new JsonObject();
        JsonObject direct = new JsonObject();
        direct.addProperty("total", num(r, "directReferrals", 0));
        direct.addProperty("description", "Friends you invited");
        JsonObject indirect = new JsonObject();
        indirect.addProperty("total", num(r, "indirectReferrals", 0));
        indirect.addProperty("description", "Friends they invited");
        circle.add("directReferrals", direct);
        circle.add("indirectReferrals", indirect);
        circle.addProperty("total", num(r, "directReferrals", 0) + num(r, "indirectReferrals", 0));
        JsonObject type = new JsonObject();
        type.addProperty("levelName", str(r, "levelName"));
        type.addProperty("typeName", "member");
        JsonObject data = new JsonObject();
        data.addProperty("currentBalance", num(r, "points", 0));
        data.add("circle", circle);
        data.add("memberType", type);
        data.addProperty("personalEarnings", "0");
        data.addProperty("circleEarnings", "0");
        data.add("walletTransactionsResponses", r.get("transactions").deepCopy());
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.add("data", data);
        return ok(out);
    }

    /** ProfileRewardLevelResponse: the member's reward level among the levels, points and circle. */
    private Reply rewardLevel(String id) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        JsonObject r = rewards(member);
        JsonArray levels = new JsonArray();
        String[] names = {"silver", "gold", "platinum"};
        for (int i = 0; i < names.length; i++) {
            JsonObject level = new JsonObject();
            level.addProperty("level", i + 1);
            level.addProperty("commissionLevel", i + 1);
            level.addProperty("description", "Level " + (i + 1) + ": " + names[i]);
            levels.add(level);
        }
        // This month's own points: the member's transactions dated in the current month.
        int monthPoints = 0;
        String month = java.time.YearMonth.now(java.time.ZoneOffset.UTC).toString();
        for (JsonElement t : r.getAsJsonArray("transactions")) {
            String date = str(t.getAsJsonObject(), "date");
            if (date != null && date.startsWith(month)) monthPoints += num(t.getAsJsonObject(), "points", 0);
        }
        JsonObject personal = new JsonObject();
        personal.addProperty("total", monthPoints);
        JsonObject currentMonth = new JsonObject();
        currentMonth.add("personal", personal);
        JsonObject data = new JsonObject();
        data.addProperty("currentRewardLevel", num(r, "level", 1));
        data.addProperty("currentRewardLevelDetailLabel", "Level " + num(r, "level", 1));
        data.addProperty("glammPoints", num(r, "points", 0));
        data.addProperty("networkCount", num(r, "directReferrals", 0) + num(r, "indirectReferrals", 0));
        data.addProperty("referenceCode", str(member, "referenceCode"));
        data.addProperty("shareUrl", str(member, "shareUrl") != null ? str(member, "shareUrl") : "https://ixdaro.example/ref/" + str(member, "referenceCode"));
        data.add("levelDetails", levels);
        data.add("currentMonth", currentMonth);
        data.add("circles", new JsonArray());
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("data", data);
        return ok(out);
    }

    // ------------------------------------------------------------------ scratch cards, contests, period tracker

    private JsonArray cardsOf(String memberId) {
        JsonObject member = membersById.get(memberId);
        return member != null && member.has("scratchCards") ? member.getAsJsonArray("scratchCards") : new JsonArray();
    }

    /** The member's scratch cards, paged by the filter's skip and limit. */
    private Reply scratchCards(String memberId, JsonObject filter) {
        JsonArray all = cardsOf(memberId);
        int skip = num(filter, "skip", 0);
        int limit = num(filter, "limit", all.size());
        JsonArray page = new JsonArray();
        for (int i = skip; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.add("data", page);
        return ok(wrap(data));
    }

    private Reply scratchCard(String memberId, String id) {
        for (JsonElement c : cardsOf(memberId)) {
            if (id.equals(str(c.getAsJsonObject(), "id"))) return ok(wrap(c));
        }
        return error(404, "Scratch card not found");
    }

    /** The member's bounty game counters (zeros when they have none). */
    private Reply bounty(String memberId) {
        JsonObject member = membersById.get(memberId);
        JsonObject kept = member != null && member.has("bounty") ? member.getAsJsonObject("bounty") : new JsonObject();
        JsonObject data = new JsonObject();
        for (String key : new String[] {"currentBalance", "rewardCount", "giftsCount", "buzzAttemptCount"}) data.addProperty(key, num(kept, key, 0));
        return ok(wrap(data));
    }

    /** ContestantListModel: a contestant with the votes, share and the asking member's vote. */
    private JsonObject contestantJson(JsonObject c, String memberId) {
        int total = 0;
        for (JsonObject o : contestants) total += num(o, "votes", 0);
        List<JsonObject> ranked = new ArrayList<>(contestants);
        ranked.sort((a, b) -> num(b, "votes", 0) - num(a, "votes", 0));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(c, "id"));
        out.addProperty("contestantId", str(c, "id"));
        out.addProperty("firstName", str(c, "firstName"));
        out.addProperty("lastName", str(c, "lastName"));
        out.addProperty("thumbnail", "");
        out.addProperty("slug", str(c, "slug"));
        out.addProperty("sequence", num(c, "sequence", 0));
        out.addProperty("voteCount", String.valueOf(num(c, "votes", 0)));
        out.addProperty("percentage", String.valueOf(total == 0 ? 0 : num(c, "votes", 0) * 100 / total));
        out.addProperty("position", ranked.indexOf(c) + 1);
        out.addProperty("shareUrl", "https://ixdaro.example/contest/" + str(c, "slug"));
        out.addProperty("isEliminated", false);
        out.addProperty("hasUserVoted", memberId != null && str(c, "id").equals(contestVotes.get(memberId)));
        return out;
    }

    /** The contestants in their sequence, or (leader board) by votes, most first. */
    private Reply contestantList(Map<String, String> query, String token, boolean byVotes) {
        String memberId = token == null ? null : tokens.get(token);
        List<JsonObject> contestants = new ArrayList<>(this.contestants);
        if (byVotes) contestants.sort((a, b) -> num(b, "votes", 0) - num(a, "votes", 0));
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : contestants.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < contestants.size() && page.size() < limit; i++) page.add(contestantJson(contestants.get(i), memberId));
        JsonObject data = new JsonObject();
        data.addProperty("count", contestants.size());
        data.add("data", page);
        return ok(wrap(data));
    }

    /** One vote per signed-in member; the contestant's count goes up by one. */
    private Reply vote(JsonObject in, String token) {
        String memberId = token == null ? null : tokens.get(token);
        if (memberId == null) return error(401, "Invalid Token");
        if (contestVotes.containsKey(memberId)) return error(400, "You have already voted");
        for (JsonObject c : contestants) {
            if (String.valueOf(str(c, "id")).equals(str(in, "contestantId"))) {
                c.addProperty("votes", num(c, "votes", 0) + 1);
                contestVotes.put(memberId, str(c, "id"));
                return ok(wrap(wrap(contestantJson(c, memberId))));
            }
        }
        return error(404, "Contestant not found");
    }

    private Reply yourVote(String token) {
        String memberId = token == null ? null : tokens.get(token);
        if (memberId == null) return error(401, "Invalid Token");
        JsonObject byContestant = new JsonObject();
        String votedFor = contestVotes.get(memberId);
        if (votedFor != null) {
            JsonObject mine = new JsonObject();
            mine.addProperty("isYourVote", true);
            byContestant.add(votedFor, mine);
        }
        JsonObject data = new JsonObject();
        data.addProperty("count", byContestant.size());
        // A member who has not voted gets a count of 0 and no votes at all.
        if (votedFor != null) data.add("data", byContestant);
        return ok(wrap(data));
    }

    /** The questions of a questionnaire tag (only the period tracker's and the skin preferences' "myprofile" are kept), double-wrapped. */
    private Reply questionnaire(Map<String, String> query) {
        String tag = query.containsKey("tag") ? query.get("tag") : str(filter(query), "tag");
        JsonArray list = "periodtracker".equals(tag) ? periodTrackerQuestions.deepCopy() : "myprofile".equals(tag) ? skinPrefQuestions.deepCopy() : new JsonArray();
        return ok(wrap(wrap(list)));
    }

    /** The member's period-tracker answers by question id (none: an empty result), double-wrapped. */
    private Reply periodTrackerAnswers(String memberId) {
        JsonObject member = memberId == null ? null : membersById.get(memberId);
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "a-" + memberId);
        answer.addProperty("vendorCode", member == null ? "ixd" : str(member, "vendorCode"));
        answer.add("result", member != null && member.has("periodTracker") ? member.get("periodTracker").deepCopy() : new JsonObject());
        return ok(wrap(wrap(answer)));
    }

    /** The member's skin preference answers by question id, with the record's id once saved (none: an empty result, no id), double-wrapped. */
    private Reply skinPrefAnswers(String memberId) {
        JsonObject member = memberId == null ? null : membersById.get(memberId);
        JsonObject answer = new JsonObject();
        if (member != null && member.has("skinPref")) answer.addProperty("id", "sp-" + memberId);
        answer.add("result", member != null && member.has("skinPref") ? member.get("skinPref").deepCopy() : new JsonObject());
        return ok(wrap(wrap(answer)));
    }

    /** Keeps (POST) or replaces (PATCH of the record) the skin preference answers of the member userInfo.identifier names; an unknown member is a 404. */
    private Reply saveSkinPref(JsonObject in) {
        JsonObject member = membersById.get(str(in.getAsJsonObject("userInfo"), "identifier"));
        if (member == null) return error(404, "Member not found");
        JsonObject answers = new JsonObject();
        for (JsonElement a : in.getAsJsonArray("skinPreferenceAnswers")) {
            answers.add(str(a.getAsJsonObject(), "questionId"), a.getAsJsonObject().get("answer"));
        }
        member.add("skinPref", answers);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.addProperty("message", "Skin preferences saved");
        return ok(out);
    }

    /** dump-ms/dump: the gamification entries of the member (identifier) under the key. */
    private Reply gamificationDump(Map<String, String> query) {
        JsonArray out = new JsonArray();
        for (JsonElement e : gamification) {
            JsonObject entry = e.getAsJsonObject();
            if (str(entry, "identifier").equals(query.get("identifier")) && str(entry, "key").equals(query.get("key"))) out.add(entry);
        }
        return ok(wrap(out));
    }

    /** True when the answers are to the period tracker's questions (kept apart from the skin preferences). */
    private boolean trackerAnswers(JsonObject in) {
        for (JsonElement a : in.getAsJsonArray("skinPreferenceAnswers")) {
            for (JsonElement q : periodTrackerQuestions) if (String.valueOf(str(q.getAsJsonObject(), "_id")).equals(str(a.getAsJsonObject(), "questionId"))) return true;
        }
        return false;
    }

    /** Keeps (POST) or replaces (PATCH) the period tracker answers of the member the token names; answers the tracker's questions with them, triple-wrapped. */
    private Reply savePeriodTracker(JsonObject in, String token) {
        JsonObject member = token == null ? null : membersById.get(tokens.get(token));
        if (member == null) return error(401, "Invalid Token");
        JsonObject answers = new JsonObject();
        for (JsonElement a : in.getAsJsonArray("skinPreferenceAnswers")) answers.add(str(a.getAsJsonObject(), "questionId"), a.getAsJsonObject().get("answer"));
        member.add("periodTracker", answers);
        JsonArray questions = periodTrackerQuestions.deepCopy();
        for (JsonElement q : questions) {
            JsonElement answer = answers.get(str(q.getAsJsonObject(), "_id"));
            q.getAsJsonObject().add("answer", answer == null ? new JsonArray() : answer.deepCopy());
        }
        return ok(wrap(wrap(wrap(questions))));
    }

    /** The coupon a referred friend's order earns the member who referred them: the config's prefix and the friend's reference code, its amount in paise. */
    private JsonObject referralCoupon(JsonObject friend) {
        JsonObject rule = config.getAsJsonObject("referralCoupon");
        JsonObject coupon = new JsonObject();
        coupon.addProperty("code", str(rule, "prefix") + str(friend, "referenceCode"));
        coupon.addProperty("amount", num(rule, "amount", 0));
        return coupon;
    }

    /** The member's orders, oldest first. */
    private List<JsonObject> ordersOf(String memberId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : orders) if (memberId.equals(str(o.getAsJsonObject("userInfo"), "identifier"))) out.add(0, o);
        return out;
    }

    /** A time as the referral dashboard reads it (with milliseconds). */
    private static String millis(String time) {
        return java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(java.time.ZoneOffset.UTC).format(Instant.parse(time));
    }

    /** UnusedReferralCouponResponse: the coupons of the friends the member referred who have ordered, but those the member's orders have used. */
    private Reply unusedReferralCoupons(String id) {
        if (!membersById.containsKey(id)) return error(404, "Member not found");
        Set<String> used = new HashSet<>();
        for (JsonObject o : ordersOf(id)) used.add(String.valueOf(str(o.getAsJsonObject("paymentDetails"), "discountCode")).toUpperCase(Locale.ROOT));
        JsonArray list = new JsonArray();
        for (JsonObject friend : membersById.values()) {
            JsonObject coupon = referralCoupon(friend);
            if (!id.equals(str(friend, "referredBy")) || ordersOf(str(friend, "id")).isEmpty() || used.contains(str(coupon, "code"))) continue;
            JsonObject c = new JsonObject();
            c.addProperty("amount", num(coupon, "amount", 0));
            c.addProperty("childName", (str(friend, "firstName") + " " + str(friend, "lastName")).trim());
            c.addProperty("childRegisteredOn", millis(str(friend, "createdAt")));
            c.addProperty("couponCode", str(coupon, "code"));
            c.addProperty("memberId", str(friend, "id"));
            c.addProperty("orderPurchased", millis(str(ordersOf(str(friend, "id")).get(0), "createdAt")));
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("data", list);
        data.addProperty("totalRecords", list.size());
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.add("data", data);
        return ok(out);
    }

    /** UsedRefCouponMainDataResponse: the friends the member referred who have ordered (their coupon, at their first order), paged by skip and limit. */
    private Reply claimedReferralCoupons(String id, Map<String, String> query) {
        if (!membersById.containsKey(id)) return error(404, "Member not found");
        List<JsonObject> claimed = new ArrayList<>();
        for (JsonObject friend : membersById.values()) {
            if (!id.equals(str(friend, "referredBy")) || ordersOf(str(friend, "id")).isEmpty()) continue;
            JsonObject coupon = referralCoupon(friend);
            JsonObject c = new JsonObject();
            c.addProperty("firstName", str(friend, "firstName"));
            c.addProperty("lastName", str(friend, "lastName"));
            c.addProperty("discountCode", str(coupon, "code"));
            c.addProperty("discountAmount", num(coupon, "amount", 0));
            c.addProperty("createdAt", millis(str(ordersOf(str(friend, "id")).get(0), "createdAt")));
            claimed.add(c);
        }
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : claimed.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < claimed.size() && page.size() < limit; i++) page.add(claimed.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", claimed.size());
        data.add("data", page);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.add("data", data);
        return ok(out);
    }

    private static JsonArray listOf(JsonObject o, String key) {
        if (!o.has(key)) o.add(key, new JsonArray());
        return o.getAsJsonArray(key);
    }

    /** Invite contacts: the selected contacts kept as invites of the member (memberId, else the token's member). */
    private Reply syncContacts(JsonObject in, String token) {
        String memberId = str(in, "memberId") != null ? str(in, "memberId") : token == null ? null : tokens.get(token);
        JsonObject member = memberId == null ? null : membersById.get(memberId);
        if (member == null) return error(404, "Member not found");
        JsonArray referrals = in.has("referrals") ? in.getAsJsonArray("referrals") : new JsonArray();
        listOf(member, "invites").addAll(referrals);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("message", "Invited: " + referrals.size());
        out.addProperty("timeStamp", now());
        return ok(out);
    }

    private JsonObject bountyOf(JsonObject member) {
        if (!member.has("bounty")) member.add("bounty", new JsonObject());
        return member.getAsJsonObject("bounty");
    }

    /** The bounty game's contacts: those the phone sent that are no member's number and that the token's member has not buzzed. */
    private Reply nonRegistered(JsonObject in, String token) {
        JsonObject member = token == null ? null : membersById.get(tokens.get(token));
        if (member == null) return error(401, "Invalid Token");
        JsonArray buzzed = listOf(bountyOf(member), "buzzed");
        JsonArray out = new JsonArray();
        for (JsonElement e : in.has("contacts") ? in.getAsJsonArray("contacts") : new JsonArray()) {
            String digits = String.valueOf(str(e.getAsJsonObject(), "contact")).replaceAll("\\D", "");
            boolean known = digits.isEmpty() || buzzed.contains(new com.google.gson.JsonPrimitive(digits));
            for (JsonObject m : membersById.values()) known |= digits.endsWith(String.valueOf(str(m, "phoneNumber")));
            if (!known) out.add(e);
        }
        JsonObject data = new JsonObject();
        data.add("nonRegistered", out);
        return ok(wrap(data));
    }

    /** A buzz of one contact (the config's points) or the golden buzz of the contacts listed (the config's gift): one attempt used, the contacts kept as buzzed. */
    private Reply buzz(String memberId, JsonObject in, boolean golden) {
        JsonObject member = membersById.get(memberId);
        if (member == null) return error(404, "Member not found");
        JsonObject bounty = bountyOf(member);
        if (num(bounty, "buzzAttemptCount", 0) <= 0) return error(400, "You have no buzzes left");
        bounty.addProperty("buzzAttemptCount", num(bounty, "buzzAttemptCount", 0) - 1);
        JsonArray contacts = golden ? in.getAsJsonArray("contacts") : new JsonArray();
        if (!golden) contacts.add(in);
        for (JsonElement c : contacts) listOf(bounty, "buzzed").add(String.valueOf(str(c.getAsJsonObject(), "contact")).replaceAll("\\D", ""));
        JsonObject rules = config.getAsJsonObject("bounty");
        JsonObject record = new JsonObject();
        record.addProperty("id", "bz-" + UUID.randomUUID());
        record.addProperty("identifier", memberId);
        record.addProperty("key", golden ? "bountyGift" : "bountyBuzz");
        record.addProperty("vendorCode", str(member, "vendorCode"));
        record.addProperty("statusId", 1);
        record.addProperty("createdAt", now());
        record.addProperty("updatedAt", now());
        if (golden) {
            record.add("value", rules.get("goldenBuzzGift").deepCopy());
            JsonObject gift = record.deepCopy();
            gift.addProperty("_id", str(record, "id"));
            listOf(bounty, "gifts").add(gift);
            bounty.addProperty("giftsCount", num(bounty, "giftsCount", 0) + 1);
        } else {
            int points = num(rules, "buzzPoints", 0);
            JsonObject value = new JsonObject();
            value.addProperty("type", "glammPoints");
            value.addProperty("amount", points);
            record.add("value", value);
            JsonObject t = new JsonObject();
            t.addProperty("_id", "bt-" + UUID.randomUUID());
            t.addProperty("previousBalance", num(bounty, "currentBalance", 0));
            t.addProperty("currentBalance", num(bounty, "currentBalance", 0) + points);
            t.addProperty("transactionAmount", points);
            t.addProperty("transactionType", 1);
            t.addProperty("comments", "Buzzed " + str(in, "name"));
            t.addProperty("identifier", memberId);
            t.addProperty("source", "bounty");
            t.addProperty("createdAt", now());
            t.addProperty("updatedAt", now());
            listOf(bounty, "transactions").add(t);
            bounty.addProperty("currentBalance", num(bounty, "currentBalance", 0) + points);
        }
        return ok(wrap(record));
    }

    /** BountyGiftResponse: the member's bounty gifts, newest first, by page (from 1) and limit. */
    private Reply bountyGifts(String memberId, Map<String, String> query) {
        JsonObject member = membersById.get(memberId);
        if (member == null) return error(404, "Member not found");
        return ok(wrap(newestFirst(listOf(bountyOf(member), "gifts"), query)));
    }

    /** BountyTransactionResponse: the bounty balance and point transactions of the member the filter's identifier (else the token) names, newest first, by page and limit. */
    private Reply bountyWallet(Map<String, String> query, String token) {
        String memberId = token == null ? null : tokens.get(token);
        for (Map.Entry<String, JsonElement> e : filter(query).entrySet()) {
            String id = e.getValue().isJsonObject() ? str(e.getValue().getAsJsonObject(), "identifier") : null;
            if (id != null && !id.isBlank()) memberId = id;
        }
        JsonObject member = memberId == null ? null : membersById.get(memberId);
        if (member == null) return error(404, "Member not found");
        JsonObject page = newestFirst(listOf(bountyOf(member), "transactions"), query);
        JsonObject data = new JsonObject();
        data.addProperty("currentBalance", num(bountyOf(member), "currentBalance", 0));
        data.add("totalRecords", page.get("count"));
        data.add("walletTransactionsResponses", page.get("data"));
        data.add("relationalData", new JsonObject());
        return ok(wrap(data));
    }

    /** {count, data}: one page (query page from 1, limit) of the list, newest (last kept) first. */
    private static JsonObject newestFirst(JsonArray all, Map<String, String> query) {
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
        int skip = (Math.max(1, query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1) - 1) * limit;
        JsonArray page = new JsonArray();
        for (int i = all.size() - 1 - skip; i >= 0 && page.size() < limit; i--) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.add("data", page);
        return data;
    }

    /** A tracker reward claimed: the reward's contest (config "contests" by eventName) takes its count from the member's entry under the key, which is answered. */
    private Reply claimReward(JsonObject in) {
        JsonObject entry = null;
        for (JsonElement e : gamification) {
            JsonObject g = e.getAsJsonObject();
            if (str(g, "identifier").equals(str(in, "identifier")) && str(g, "key").equals(str(in, "key"))) entry = g;
        }
        JsonObject contest = null;
        for (JsonElement c : config.getAsJsonArray("contests")) if (String.valueOf(str(in, "reward")).equals(str(c.getAsJsonObject(), "eventName"))) contest = c.getAsJsonObject();
        if (entry == null || contest == null) return error(404, "No such reward");
        JsonObject value = entry.getAsJsonObject("value");
        if (num(value, "count", 0) - num(value, "usedCount", 0) < num(contest, "count", 1)) return error(400, "This reward can't be claimed yet");
        value.addProperty("usedCount", num(value, "usedCount", 0) + num(contest, "count", 1));
        JsonObject level = new JsonObject();
        level.addProperty("discountCode", (str(in, "reward") + "-" + str(in, "identifier")).toUpperCase(Locale.ROOT));
        level.addProperty("status", 1);
        if (!value.has("rewards")) value.add("rewards", new JsonObject());
        value.getAsJsonObject("rewards").add(str(in, "reward"), level);
        entry.addProperty("updatedAt", now());
        return ok(wrap(entry));
    }

    /** ContestantListParentModel: the contestant of the slug, with the asking member's vote. */
    private Reply contestant(Map<String, String> query, String token) {
        String memberId = token == null ? null : tokens.get(token);
        JsonArray found = new JsonArray();
        for (JsonObject c : contestants) if (String.valueOf(str(c, "slug")).equals(query.get("contestantSlug"))) found.add(contestantJson(c, memberId));
        if (found.size() == 0) return error(404, "Contestant not found");
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("data", found);
        return ok(wrap(data));
    }

    private final Map<String, byte[]> uploads = new HashMap<>();

    /** An image posted as a multipart file part (BackendServer hands it on in base64): kept, and named at its original and at each size the query asks, as a list of one. */
    private Reply uploadImage(JsonObject in, Map<String, String> query) {
        JsonObject file = null;
        for (Map.Entry<String, JsonElement> e : in.entrySet()) if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("base64")) file = e.getValue().getAsJsonObject();
        if (file == null) return error(400, "No image in the upload");
        String id = "up-" + (uploads.size() + 1);
        uploads.put(id, java.util.Base64.getDecoder().decode(str(file, "base64")));
        JsonObject out = new JsonObject();
        out.addProperty("assetId", id);
        out.addProperty("assetName", str(file, "filename"));
        out.addProperty("original", BackendServer.IMAGE_HOST + "uploads/" + id);
        for (String size : query.getOrDefault("sizes", "").split(",")) if (!size.isBlank()) out.addProperty(size, BackendServer.IMAGE_HOST + "uploads/" + id + "/" + size);
        JsonArray list = new JsonArray();
        list.add(out);
        return ok(list);
    }

    /** The community's photo upload (its setting uploadImageEndpoint): kept as above, answered as a list of one {url, size: {height, width}}. */
    private Reply communityUpload(JsonObject in, Map<String, String> query) {
        Reply kept = uploadImage(in, query);
        if (kept.status != 200) return kept;
        String id = str(kept.body.getAsJsonArray().get(0).getAsJsonObject(), "assetId");
        java.awt.image.BufferedImage image;
        try {
            image = javax.imageio.ImageIO.read(new java.io.ByteArrayInputStream(uploads.get(id)));
        } catch (IOException e) {
            image = null;
        }
        if (image == null) return error(400, "The upload is not an image");
        JsonObject size = new JsonObject();
        size.addProperty("height", image.getHeight());
        size.addProperty("width", image.getWidth());
        JsonObject out = new JsonObject();
        out.addProperty("url", BackendServer.IMAGE_HOST + "uploads/" + id);
        out.add("size", size);
        JsonArray list = new JsonArray();
        list.add(out);
        return ok(list);
    }

    /** The bytes of the uploaded image a served path names (img/uploads/id, or img/uploads/id/size), or null. */
    synchronized byte[] uploadedImage(String path) {
        Matcher m = UPLOADED.matcher(path);
        return m.matches() ? uploads.get(m.group(1)) : null;
    }

    // ------------------------------------------------------------------ wishlist

    private JsonArray wishlistIds(String memberId) {
        JsonObject member = membersById.get(memberId);
        if (member == null) return new JsonArray();
        if (!member.has("wishlist")) member.add("wishlist", new JsonArray());
        return member.getAsJsonArray("wishlist");
    }

    /** WishlistedProductIdsResponse: {id, productIds}. */
    private JsonObject wishlistJson(String memberId) {
        JsonObject out = new JsonObject();
        out.addProperty("id", "wl-" + memberId);
        out.add("productIds", wishlistIds(memberId).deepCopy());
        return out;
    }

    /** WishlistProductResponse: the where's member's wishlisted products, paged by skip and limit. */
    private Reply wishlistProducts(JsonObject filter, Map<String, String> query) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        String memberId = str(where, "identifier");
        JsonArray ids = wishlistIds(memberId);
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : ids.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < ids.size() && page.size() < limit; i++) {
            JsonObject product = productById(ids.get(i).getAsString());
            if (product == null) continue;
            JsonObject listed = product.deepCopy();
            listed.addProperty("productId", str(product, "id"));
            page.add(listed);
        }
        JsonObject out = new JsonObject();
        out.addProperty("id", "wl-" + memberId);
        out.addProperty("count", ids.size());
        out.add("products", page);
        return ok(wrap(out));
    }

    private Reply addToWishlist(JsonObject in) {
        String memberId = str(in, "identifier");
        String productId = str(in, "value");
        if (!membersById.containsKey(memberId)) return error(404, "Member not found");
        if (productById(productId) == null) return error(404, "Product not found");
        JsonArray ids = wishlistIds(memberId);
        if (!ids.contains(new com.google.gson.JsonPrimitive(productId))) ids.add(productId);
        return ok(wrap(wishlistJson(memberId)));
    }

    private Reply removeFromWishlist(String memberId, String productId) {
        JsonArray ids = wishlistIds(memberId);
        if (!ids.remove(new com.google.gson.JsonPrimitive(productId))) return error(404, "Product not in wishlist");
        return ok(wrap(wishlistJson(memberId)));
    }

    // ------------------------------------------------------------------ offers

    /** The categories that have offers, in the product shape the offers screen reads ({id, cms[0].content.name}). */
    private Reply offerCategories() {
        JsonArray list = new JsonArray();
        for (JsonElement e : catalogueCategories) {
            JsonObject category = e.getAsJsonObject();
            JsonObject content = new JsonObject();
            content.addProperty("name", str(category, "name"));
            JsonObject cms = new JsonObject();
            cms.add("content", content);
            JsonArray cmsList = new JsonArray();
            cmsList.add(cms);
            JsonObject item = new JsonObject();
            item.addProperty("id", str(category, "id"));
            item.add("cms", cmsList);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("count", list.size());
        out.add("data", list);
        return ok(wrap(out));
    }

    /** BaseOffersResponse: the promo codes as offers, narrowed by the where (e.g. categoryId inq), paged. */
    private Reply offers(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject coupon : coupons.values()) {
            JsonObject offer = new JsonObject();
            offer.addProperty("id", "offer-" + str(coupon, "code"));
            offer.addProperty("couponCode", str(coupon, "code"));
            offer.addProperty("couponName", str(coupon, "code"));
            offer.addProperty("couponDescription", str(coupon, "description"));
            JsonObject offerContent = new JsonObject();
            offerContent.addProperty("name", str(coupon, "code"));
            offerContent.addProperty("shortDescription", str(coupon, "description"));
            offerContent.addProperty("longDescription", str(coupon, "details"));
            JsonObject offerCms = new JsonObject();
            offerCms.add("content", offerContent);
            JsonArray offerCmsList = new JsonArray();
            offerCmsList.add(offerCms);
            offer.add("cms", offerCmsList);
            offer.add("categoryId", coupon.has("categoryId") ? coupon.get("categoryId") : new JsonArray());
            offer.addProperty("statusId", 1);
            if (matches(offer, where)) found.add(offer);
        }
        found.sort((a, b) -> str(a, "couponCode").compareTo(str(b, "couponCode")));
        int skip = num(filter, "skip", 0);
        int limit = num(filter, "limit", found.size());
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("data", page);
        return ok(wrap(out));
    }

    /** BaseOffersResponse: the promo codes and the discount codes the signed-in member has scratched, narrowed by the search text, paged. */
    private Reply memberDiscounts(Map<String, String> query, String token) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : ((JsonObject) offers(new JsonObject()).body).getAsJsonObject("data").getAsJsonArray("data")) found.add(e.getAsJsonObject());
        for (JsonElement e : cardsOf(token == null ? null : tokens.get(token))) {
            JsonObject value = e.getAsJsonObject().getAsJsonObject("value");
            if (num(e.getAsJsonObject(), "statusId", 0) != 2 || str(value, "discountCode") == null) continue; // scratched discount cards only
            JsonObject content = new JsonObject();
            content.addProperty("name", str(value, "discountCode"));
            content.addProperty("shortDescription", str(value, "discountDescription"));
            content.addProperty("longDescription", "From your scratch card: " + str(value, "discountDescription"));
            JsonObject cms = new JsonObject();
            cms.add("content", content);
            JsonArray cmsList = new JsonArray();
            cmsList.add(cms);
            JsonObject offer = new JsonObject();
            offer.addProperty("id", "offer-" + str(e.getAsJsonObject(), "id"));
            offer.addProperty("couponCode", str(value, "discountCode"));
            offer.addProperty("couponName", str(value, "discountCode"));
            offer.addProperty("couponDescription", str(value, "discountDescription"));
            offer.addProperty("expiryDate", str(value, "expiryDate"));
            offer.add("cms", cmsList);
            offer.addProperty("statusId", 1);
            found.add(offer);
        }
        String text = query.getOrDefault("searchText", "").toLowerCase(Locale.ROOT);
        found.removeIf(o -> !(str(o, "couponCode") + " " + str(o, "couponDescription")).toLowerCase(Locale.ROOT).contains(text));
        found.sort((a, b) -> str(a, "couponCode").compareTo(str(b, "couponCode")));
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : found.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("count", found.size());
        out.add("data", page);
        return ok(wrap(out));
    }

    private JsonObject productBySku(String sku) {
        for (JsonObject p : products) if (sku != null && sku.equals(str(p, "sku"))) return p;
        return null;
    }

    /** SubscriptionAndCouponModel: the promo codes of the SKU's categories; with dynamicOffers, what each takes off its price (nothing below the code's minimum). */
    private Reply skuCoupons(String sku, boolean dynamicOffers) {
        JsonObject product = productBySku(sku);
        if (product == null) return error(404, "Product not found");
        JsonArray list = new JsonArray();
        for (JsonObject coupon : new java.util.TreeMap<>(coupons).values()) {
            boolean valid = false;
            for (JsonElement c : product.getAsJsonArray("categories")) valid |= coupon.has("categoryId") && contains(coupon.getAsJsonArray("categoryId"), c.getAsJsonObject().get("id"));
            if (!valid) continue;
            JsonObject c = new JsonObject();
            c.addProperty("couponCode", str(coupon, "code"));
            c.addProperty("couponName", str(coupon, "code"));
            c.addProperty("couponDescription", str(coupon, "description"));
            c.addProperty("offerText", str(coupon, "code") + ": " + str(coupon, "description"));
            c.addProperty("productId", str(product, "id"));
            if (dynamicOffers) {
                int price = num(product, "offerPrice", 0);
                int off = price < num(coupon, "minAmount", 0) ? 0 : price * num(coupon, "percent", 0) / 100;
                c.addProperty("discountAmount", off);
                c.addProperty("payableAmount", price - off);
            }
            list.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("couponList", list);
        data.addProperty("productId", str(product, "id"));
        data.addProperty("sku", sku);
        return ok(wrap(data));
    }

    /** WarehouseResponse: the SKU's stock in the catalogue less what the orders have taken of it. */
    private Reply skuStock(String sku) {
        JsonObject product = productBySku(sku);
        if (product == null) return error(404, "SKU not found");
        int stock = num(product, "stock", 0);
        for (JsonObject order : orders) {
            for (JsonElement line : order.getAsJsonArray("products")) if (sku.equals(str(line.getAsJsonObject(), "sku"))) stock -= num(line.getAsJsonObject(), "quantity", 0);
        }
        JsonObject data = new JsonObject();
        data.addProperty("stock", Math.max(stock, 0));
        return ok(wrap(data));
    }

    /** MemberResponse: whether a member holds the invite (reference) code, as data.referenceCode. */
    private Reply checkReference(String code) {
        boolean held = false;
        for (JsonObject member : membersById.values()) held |= code.equalsIgnoreCase(str(member, "referenceCode"));
        JsonObject data = new JsonObject();
        data.addProperty("referenceCode", held);
        JsonObject out = new JsonObject();
        out.addProperty("status", held);
        out.add("data", data);
        return ok(out);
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
        for (int i = skip; i < all.size() && widgets.size() < limit; i++) widgets.add(withProducts(all.get(i).getAsJsonObject()));
        JsonObject widgetPage = new JsonObject();
        widgetPage.add("widgets", widgets);
        widgetPage.addProperty("count", all.size());
        widgetPage.addProperty("slug", slug);
        JsonObject data = new JsonObject();
        data.add("data", widgetPage);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.add("data", data);
        out.addProperty("message", "Success");
        out.addProperty("name", slug);
        out.addProperty("status", true);
        return ok(out);
    }

    /**
     * The bag's DS upsell: the products of the upsell page of the bucket the bag's amount (orderSummary,
     * paise) falls in (configuration cartUpsellBuckets) that the bag does not hold, with that widget's
     * title; tags are shown when those products span more than one product tag.
     */
    private Reply bucketUpsell(JsonObject in) {
        int amount = num(in, "orderSummary", 0);
        String slug = null;
        for (JsonElement c : config.getAsJsonArray("configurations")) {
            if (!"cartUpsellBuckets".equals(str(c.getAsJsonObject(), "key"))) continue;
            for (JsonElement b : JsonParser.parseString(str(c.getAsJsonObject(), "value")).getAsJsonArray()) {
                if (slug == null && num(b.getAsJsonObject(), "min", 0) <= amount && amount < num(b.getAsJsonObject(), "max", 0)) slug = str(b.getAsJsonObject(), "slug");
            }
        }
        Set<String> inBag = new HashSet<>();
        for (String lines : new String[] {"cartProducts", "cartItems"}) {
            if (in.has(lines) && in.get(lines).isJsonArray()) for (JsonElement e : in.getAsJsonArray(lines)) {
                JsonObject p = entryProduct(e.getAsJsonObject());
                if (p != null) inBag.add(str(p, "id"));
            }
        }
        JsonElement page = slug == null ? null : config.getAsJsonObject("widgetPages").get(slug);
        if (page == null || page.getAsJsonArray().size() == 0) return error(404, "No upsell for this bag");
        JsonObject details = withProducts(page.getAsJsonArray().get(0).getAsJsonObject()).getAsJsonObject("commonDetails");
        JsonArray products = new JsonArray();
        Set<String> tags = new HashSet<>();
        for (JsonElement p : details.getAsJsonArray("descriptionData").get(0).getAsJsonObject().getAsJsonArray("value")) {
            if (inBag.contains(str(p.getAsJsonObject(), "id"))) continue;
            products.add(p);
            tags.add(str(p.getAsJsonObject(), "productTag"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("cartTitle", str(details, "title"));
        data.addProperty("cartSubTitle", str(details, "subTitle"));
        data.addProperty("variantValue", slug);
        data.addProperty("showTags", tags.size() > 1);
        data.add("products", products);
        return ok(wrap(data));
    }

    /** A widget whose "products" description lists product ids carries those catalogue products instead (the bag's upsell). */
    private JsonObject withProducts(JsonObject widget) {
        JsonArray description = widget.has("commonDetails") ? widget.getAsJsonObject("commonDetails").getAsJsonArray("descriptionData") : null;
        if (description == null || description.size() == 0 || !"products".equals(str(description.get(0).getAsJsonObject(), "key"))) return widget;
        JsonObject out = widget.deepCopy();
        JsonArray products = new JsonArray();
        for (JsonElement id : description.get(0).getAsJsonObject().getAsJsonArray("value")) products.add(productById(id.getAsString()));
        out.getAsJsonObject("commonDetails").getAsJsonArray("descriptionData").get(0).getAsJsonObject().add("value", products);
        return out;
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
        if (where.has("urlManager.url") && where.get("urlManager.url").isJsonPrimitive()) {
            // The product page asks by its page slug ("/product/<slug>", also with ".html"); the catalogue keeps the bare slug.
            where = where.deepCopy();
            where.addProperty("urlManager.url", where.get("urlManager.url").getAsString().replaceAll("^/product/|\\.html$", ""));
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject p : products) {
            if (matches(p, where) && matchesText(p, searchText)) found.add(p);
        }
        if (found.isEmpty() && (where.has("id") || where.has("urlManager.url") || where.has("urlShortner.slug"))) {
            return error(404, "Product not found");
        }
        sort(found, filter.get("order"));
        int skip = num(filter, "skip", 0);
        int limit = num(filter, "limit", found.size());
        JsonArray data = new JsonArray();
        for (int i = skip; i < found.size() && data.size() < limit; i++) data.add(found.get(i));
        JsonObject response = new JsonObject();
        response.addProperty("count", found.size());
        response.add("data", data);
        // A product's offer of a free gift rides beside the products, keyed by product id, as the app reads it.
        JsonObject discounts = new JsonObject();
        for (JsonElement p : data) if (p.getAsJsonObject().has("discountDetails")) discounts.add(str(p.getAsJsonObject(), "id"), p.getAsJsonObject().get("discountDetails"));
        if (discounts.size() > 0) response.add("discountDetails", discounts);
        return ok(wrap(response));
    }

    /** Sorts by the filter's order ("field ASC|DESC", alone or in a list; the first numeric field counts). */
    private static void sort(List<JsonObject> items, JsonElement order) {
        if (order == null || order.isJsonNull()) return;
        String first = order.isJsonArray() ? (order.getAsJsonArray().size() == 0 ? null : order.getAsJsonArray().get(0).getAsString()) : order.getAsString();
        if (first == null || first.isBlank()) return;
        String[] parts = first.trim().split("\\s+");
        String[] path = field(parts[0]).split("\\.");
        boolean desc = parts.length > 1 && parts[1].equalsIgnoreCase("DESC");
        java.util.Comparator<JsonObject> byValue = java.util.Comparator.comparingDouble(item -> {
            List<JsonElement> values = new ArrayList<>();
            collect(item, path, 0, values);
            return values.isEmpty() || !values.get(0).isJsonPrimitive() || !values.get(0).getAsJsonPrimitive().isNumber() ? 0 : values.get(0).getAsDouble();
        });
        items.sort(desc ? byValue.reversed() : byValue);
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

    /** ProductListingOfSubcategoryResponse: a page of the products of the child category slug under the parent slug, in the older product shape. */
    private Reply categoryDetails(Map<String, String> query) {
        String slug = query.get("slug");
        String parentSlug = query.get("parentSlug");
        List<JsonObject> found = new ArrayList<>();
        String childName = null;
        for (JsonObject p : products) {
            String parent = null;
            String child = null;
            for (JsonElement c : p.getAsJsonArray("categories")) {
                JsonObject category = c.getAsJsonObject();
                if ("parent".equals(str(category, "type"))) parent = str(category, "slug");
                else if (String.valueOf(slug).equals(str(category, "slug"))) { child = slug; childName = str(category, "name"); }
            }
            if (child != null && String.valueOf(parentSlug).equals(parent)) found.add(p);
        }
        if (found.isEmpty()) return error(404, "Category not found");
        int skip = query.containsKey("productSkip") ? Integer.parseInt(query.get("productSkip")) : 0;
        int limit = query.containsKey("productLimit") ? Integer.parseInt(query.get("productLimit")) : found.size();
        JsonArray list = new JsonArray();
        for (int i = skip; i < found.size() && list.size() < limit; i++) {
            JsonObject p = found.get(i);
            JsonObject content = p.getAsJsonArray("cms").get(0).getAsJsonObject().getAsJsonObject("content");
            int id = Integer.parseInt(str(p, "id").replaceAll("\\D", ""));
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("name", name(p));
            item.addProperty("slug", str(p.getAsJsonObject("urlManager"), "url"));
            JsonObject category = new JsonObject();
            category.addProperty("id", id);
            category.addProperty("name", childName);
            item.add("category", category);
            JsonObject productContent = new JsonObject();
            productContent.addProperty("short_description", str(content, "shortDescription"));
            productContent.addProperty("product_id", id);
            JsonArray contents = new JsonArray();
            contents.add(productContent);
            item.add("productContent", contents);
            JsonObject attributes = new JsonObject();
            attributes.addProperty("price", num(p, "price", 0) / 100.0);
            attributes.addProperty("offer_price", num(p, "offerPrice", 0) / 100.0);
            attributes.addProperty("product_id", id);
            JsonArray attributeSets = new JsonArray();
            attributeSets.add(attributes);
            item.add("productAttributeSet", attributeSets);
            item.addProperty("allowed_in_pre_order", false);
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("status", true);
        out.addProperty("slug", slug);
        out.addProperty("name", childName);
        out.addProperty("title", childName);
        out.addProperty("product_count", found.size());
        out.add("products", list);
        return ok(out);
    }

    /** The categories the where asks for (parentId "0": the top ones; parentId inq: their children), in the filter sheet's shape, double-wrapped. */
    private Reply productCategories(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        Map<String, JsonObject> all = new LinkedHashMap<>();
        for (JsonElement e : catalogueCategories) {
            JsonObject c = e.getAsJsonObject();
            all.put(str(c, "id"), filterCategory(str(c, "id"), "0", str(c, "name"), str(c, "slug")));
        }
        for (JsonObject p : products) {
            String parentId = null;
            for (JsonElement c : p.getAsJsonArray("categories")) {
                if ("parent".equals(str(c.getAsJsonObject(), "type"))) parentId = str(c.getAsJsonObject(), "id");
            }
            for (JsonElement e : p.getAsJsonArray("categories")) {
                JsonObject c = e.getAsJsonObject();
                if (!"child".equals(str(c, "type"))) continue;
                all.computeIfAbsent(str(c, "id"), id -> filterCategory(id, null, str(c, "name"), str(c, "slug"))).addProperty("parentId", parentId);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject c : all.values()) {
            int count = 0;
            for (JsonObject p : products) for (JsonElement pc : p.getAsJsonArray("categories")) if (str(c, "id").equals(str(pc.getAsJsonObject(), "id"))) count++;
            c.addProperty("productCount", count);
            if (matches(c, where)) out.add(c);
        }
        return ok(wrap(wrap(out)));
    }

    private static JsonObject filterCategory(String id, String parentId, String name, String slug) {
        JsonObject content = new JsonObject();
        content.addProperty("name", name);
        JsonObject cms = new JsonObject();
        cms.add("content", content);
        JsonArray cmsList = new JsonArray();
        cmsList.add(cms);
        JsonObject urlManager = new JsonObject();
        urlManager.addProperty("url", slug);
        urlManager.addProperty("slug", slug);
        JsonObject c = new JsonObject();
        c.addProperty("id", id);
        c.addProperty("parentId", parentId);
        c.add("cms", cmsList);
        c.add("urlManager", urlManager);
        return c;
    }

    /** The product count of each category the filter array names (by categories.id). */
    private Reply categoryCounts(JsonObject filter) {
        JsonArray out = new JsonArray();
        if (filter.has("filterArray")) for (JsonElement e : filter.getAsJsonArray("filterArray")) {
            JsonObject where = e.getAsJsonObject().getAsJsonObject("where");
            int count = 0;
            for (JsonObject p : products) if (matches(p, where)) count++;
            JsonObject item = new JsonObject();
            item.addProperty("count", count);
            item.add("where", where);
            out.add(item);
        }
        return ok(wrap(out));
    }

    /** The brands of the catalogue's products, in the filter sheet's category shape, double-wrapped. */
    private Reply brandList() {
        Set<String> names = new java.util.TreeSet<>();
        for (JsonObject p : products) if (p.has("brand")) names.add(str(p.getAsJsonObject("brand"), "name"));
        JsonArray out = new JsonArray();
        for (String brand : names) out.add(filterCategory(brand, null, brand, brand.toLowerCase(Locale.ROOT)));
        return ok(wrap(wrap(out)));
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

    /** SearchResult: a page of 10 products (or blog pages, looks: searchIndex) the text finds, and the product names as suggestions. */
    private Reply searchSuggestions(Map<String, String> query) {
        String index = query.getOrDefault("searchIndex", "products");
        List<JsonObject> found = "products".equals(index) ? byText(query.get("searchText")) : ContentPages.search(index, query.get("searchText"));
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        JsonArray data = new JsonArray();
        for (int i = Math.max(page - 1, 0) * 10; i < found.size() && data.size() < 10; i++) data.add(found.get(i));
        JsonObject productsEntity = new JsonObject();
        productsEntity.addProperty("count", found.size());
        productsEntity.add("data", data);
        JsonObject search = new JsonObject();
        search.add(index, productsEntity);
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
            collect(item, field(key).split("\\."), 0, values);
            if (!test(values, cond)) return false;
        }
        return true;
    }

    /** The app sorts and filters on "priceOffer", which the products hold as "offerPrice". */
    private static String field(String key) {
        return key.equals("priceOffer") ? "offerPrice" : key;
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
                    case "$in":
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
                    case "between": {
                        double min = arg.getAsJsonArray().get(0).getAsDouble();
                        double max = arg.getAsJsonArray().get(1).getAsDouble();
                        if (values.stream().noneMatch(v -> v.isJsonPrimitive() && v.getAsJsonPrimitive().isNumber()
                                && v.getAsDouble() >= min && v.getAsDouble() <= max)) return false;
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

    /** The product a cart entry names, by "productId" or by "sku" (the widget pages' adds send the sku as "productId"). */
    private JsonObject entryProduct(JsonObject entry) {
        JsonObject byId = productById(str(entry, "productId"));
        if (byId != null) return byId;
        String sku = entry.has("sku") ? str(entry, "sku") : str(entry, "productId");
        for (JsonObject p : products) if (sku != null && sku.equals(str(p, "sku"))) return p;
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

    /** The tags of the products the where finds, with their counts, double-wrapped as the listing reads them. */
    private Reply plpTags(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        Map<String, Integer> counts = new LinkedHashMap<>();
        Map<String, String> parents = new HashMap<>();
        for (JsonObject p : products) {
            if (!matches(p, where)) continue;
            String tag = str(p, "productTag");
            if (tag == null) continue;
            counts.merge(tag, 1, Integer::sum);
            for (JsonElement c : p.getAsJsonArray("categories")) {
                if ("parent".equals(str(c.getAsJsonObject(), "type"))) parents.put(tag, str(c.getAsJsonObject(), "slug"));
            }
        }
        JsonArray tags = new JsonArray();
        counts.forEach((tag, count) -> {
            JsonObject t = new JsonObject();
            t.addProperty("name", tag);
            t.addProperty("productCount", count);
            t.addProperty("parentSlug", parents.get(tag));
            tags.add(t);
        });
        return ok(wrap(wrap(tags)));
    }

    /** CollectionMasterResponse: the collections whose id or url the where names; none is a 404. */
    private Reply searchCollection(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        String id = str(where, "id");
        JsonArray found = new JsonArray();
        for (JsonObject c : collections) {
            if (id == null || id.equals(str(c, "id")) || id.equals(str(c.getAsJsonObject("urlManager"), "url"))) found.add(c);
        }
        if (found.size() == 0) return error(404, "Collection not found");
        JsonObject response = new JsonObject();
        response.addProperty("count", found.size());
        response.add("data", found);
        return ok(wrap(response));
    }

    // ------------------------------------------------------------------ reviews

    /** ActiveReviewsData: the reviews the where finds (itemTag, rating, containImage), newest first, paged. */
    private Reply activeReviews(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where").deepCopy() : new JsonObject();
        where.remove("vendorCode");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : reviews) if (matches(r, where)) found.add(r);
        found.sort((a, b) -> String.valueOf(str(b, "createdAt")).compareTo(String.valueOf(str(a, "createdAt"))));
        int skip = num(filter, "skip", 0);
        int limit = num(filter, "limit", found.size());
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("totalCount", found.size());
        data.add("reviewsList", page);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("status", true);
        out.addProperty("message", "Success");
        out.add("data", data);
        return ok(out);
    }

    /** Keeps a new review of a known product (under its product tag); it shows in later lists. */
    private Reply postReview(JsonObject in) {
        JsonObject product = productById(str(in, "itemId"));
        if (product == null) return error(404, "Product not found");
        int rating = (int) Math.round(in.has("rating") ? in.get("rating").getAsDouble() : 0);
        if (rating < 1 || rating > 5) return error(422, "Rating must be from 1 to 5");
        JsonObject review = new JsonObject();
        review.addProperty("reviewId", "rv-" + (++reviewSeq));
        review.addProperty("itemId", str(product, "id"));
        review.addProperty("itemTag", str(product, "productTag"));
        review.addProperty("itemType", "product");
        review.addProperty("rating", rating);
        review.addProperty("reviewTitle", str(in, "reviewTitle"));
        review.addProperty("reviewContent", str(in, "reviewContent"));
        review.addProperty("reviewerId", str(in, "reviewerId"));
        JsonObject reviewer = new JsonObject();
        JsonObject member = membersById.get(String.valueOf(str(in, "reviewerId")));
        reviewer.addProperty("firstName", member != null ? str(member, "firstName") : str(in, "firstName"));
        review.add("reviewerInfo", reviewer);
        review.addProperty("statusId", 1);
        review.addProperty("createdAt", millis(now()));
        review.addProperty("updatedAt", millis(now()));
        JsonObject meta = new JsonObject();
        JsonArray images = in.has("images") && in.get("images").isJsonArray() ? in.getAsJsonArray("images") : new JsonArray();
        meta.add("images", images);
        review.add("meta", meta);
        review.addProperty("containImage", images.size() > 0 ? "true" : "false");
        reviews.add(review);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("message", "Review submitted");
        return ok(out);
    }

    /** AverageRatingResponseData: the average and count of the reviews of the tags of the products (ids joined by ","). */
    private Reply averageRating(String productIds) {
        Set<String> tags = new HashSet<>();
        for (String id : productIds.split(",")) {
            JsonObject product = productById(id.trim());
            if (product != null) tags.add(str(product, "productTag"));
        }
        if (tags.isEmpty()) return error(404, "Product not found");
        int count = 0;
        double sum = 0;
        for (JsonObject r : reviews) {
            if (tags.contains(str(r, "itemTag"))) {
                count++;
                sum += r.get("rating").getAsDouble();
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("avgRating", count == 0 ? 0 : Math.round(sum / count * 10) / 10.0);
        data.addProperty("totalCount", count);
        data.add("subRating", new JsonObject());
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.add("data", data);
        return ok(out);
    }

    /** SubRatingResponse list: the sub-ratings of the product's categories (none where a category has none). */
    private Reply subRatings(String productId) {
        JsonObject product = productById(productId);
        if (product == null) return error(404, "Product not found");
        JsonArray out = new JsonArray();
        for (JsonElement c : product.getAsJsonArray("categories")) {
            for (JsonElement e : catalogueCategories) {
                JsonObject category = e.getAsJsonObject();
                if (!str(category, "id").equals(str(c.getAsJsonObject(), "id")) || !category.has("subRatings")) continue;
                JsonObject rating = new JsonObject();
                rating.addProperty("id", "sr-" + str(category, "id"));
                rating.addProperty("categoryId", str(category, "id"));
                rating.add("subRatings", category.get("subRatings"));
                out.add(rating);
            }
        }
        return ok(wrap(out));
    }

    // ------------------------------------------------------------------ address book

    /** The where's member's active addresses, newest first, under data.addresses. */
    private Reply listAddresses(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : addresses) if (matches(a, where)) found.add(a);
        found.sort((a, b) -> String.valueOf(str(b, "createdAt")).compareTo(String.valueOf(str(a, "createdAt"))));
        JsonArray list = new JsonArray();
        for (JsonObject a : found) list.add(a);
        JsonObject data = new JsonObject();
        data.add("addresses", list);
        return ok(wrap(data));
    }

    /** Saves a new address under a new id, or over the saved one whose id it carries (an edit); an unknown pincode is refused. */
    private Reply addAddress(JsonObject in) {
        if (pincode(str(in, "zipcode")) == null) return error(422, "Invalid pincode");
        JsonObject saved = in.deepCopy();
        JsonObject edited = null;
        for (JsonObject a : addresses) if (str(a, "id") != null && str(a, "id").equals(str(in, "id"))) edited = a;
        addresses.remove(edited);
        if (edited == null) saved.addProperty("id", "addr-" + (++addressSeq));
        saved.addProperty("statusId", 1);
        saved.addProperty("createdAt", edited == null ? now() : str(edited, "createdAt"));
        if ("true".equals(str(saved, "defaultFlag"))) {
            for (JsonObject a : addresses) {
                if (String.valueOf(str(a, "identifier")).equals(str(saved, "identifier"))) a.addProperty("defaultFlag", "false");
            }
        }
        addresses.add(saved);
        return ok(wrap(saved));
    }

    private JsonObject pincode(String code) {
        for (JsonElement p : config.getAsJsonArray("pincodes")) {
            if (code != null && code.equals(str(p.getAsJsonObject(), "pincode"))) return p.getAsJsonObject();
        }
        return null;
    }

    /** The city and state of each pincode asked for (where.pincodes); unknown ones give nothing. */
    private Reply pincodeDetails(JsonObject filter) {
        JsonObject where = filter.has("where") ? filter.getAsJsonObject("where") : new JsonObject();
        JsonArray out = new JsonArray();
        if (where.has("pincodes")) {
            for (JsonElement code : where.getAsJsonArray("pincodes")) {
                JsonObject found = pincode(code.getAsString());
                if (found != null) out.add(found);
            }
        }
        return ok(wrap(out));
    }

    /** Takes the member's saved address out of the book; one the member has not saved is a 404. */
    private Reply deleteAddress(String memberId, String addressId) {
        JsonObject found = null;
        for (JsonObject a : addresses) if (addressId.equals(str(a, "id")) && memberId.equals(str(a, "identifier"))) found = a;
        if (found == null) return error(404, "Address not found");
        addresses.remove(found);
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.addProperty("message", "Address deleted");
        return ok(out);
    }

    /** The cities of the country (and state) the filter names: those of its places in the pincode list, once each. */
    private Reply cities(JsonObject filter) {
        JsonObject by = filter.has("filter") ? filter.getAsJsonObject("filter") : new JsonObject();
        Map<String, JsonObject> found = new LinkedHashMap<>();
        for (JsonElement e : config.getAsJsonArray("pincodes")) {
            JsonObject place = e.getAsJsonObject();
            if (!matches(place, by) || found.containsKey(str(place, "cityId"))) continue;
            JsonObject city = new JsonObject();
            city.addProperty("id", num(place, "cityId", 0));
            city.addProperty("cityName", str(place, "cityName"));
            city.addProperty("stateId", num(place, "stateId", 0));
            city.addProperty("countryId", num(place, "countryId", 0));
            city.addProperty("statusId", 1);
            found.put(str(place, "cityId"), city);
        }
        JsonArray list = new JsonArray();
        for (JsonObject city : found.values()) list.add(city);
        return ok(wrap(list));
    }

    // ------------------------------------------------------------------ bite-sized tips

    private List<JsonObject> tips() {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement t : config.getAsJsonArray("tips")) list.add(t.getAsJsonObject());
        return list;
    }

    /** The distinct tags of the kept tips, paged by limit and skip. */
    private Reply tipTags(Map<String, String> query) {
        Set<String> tags = new java.util.LinkedHashSet<>();
        for (JsonObject t : tips()) for (JsonElement tag : t.getAsJsonArray("tag")) tags.add(tag.getAsString());
        List<String> all = new ArrayList<>(tags);
        int skip = query.containsKey("skip") ? Integer.parseInt(query.get("skip")) : 0;
        int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : all.size();
        JsonArray page = new JsonArray();
        for (int i = skip; i < all.size() && page.size() < limit; i++) page.add(all.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", all.size());
        data.add("data", page);
        return ok(wrap(data));
    }

    /** The tips the body's where finds (e.g. a tag), paged by skip and limit. */
    private Reply searchTips(JsonObject in) {
        JsonObject where = in.has("where") ? in.getAsJsonObject("where") : new JsonObject();
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject t : tips()) if (matches(t, where)) found.add(t);
        int skip = num(in, "skip", 0);
        int limit = num(in, "limit", found.size());
        JsonArray page = new JsonArray();
        for (int i = skip; i < found.size() && page.size() < limit; i++) page.add(found.get(i));
        JsonObject data = new JsonObject();
        data.addProperty("count", found.size());
        data.add("data", page);
        return ok(wrap(data));
    }

    private Reply tip(String id) {
        for (JsonObject t : tips()) {
            if (id.equals(str(t, "id"))) {
                JsonObject data = new JsonObject();
                data.addProperty("count", 1);
                data.add("data", t);
                return ok(wrap(data));
            }
        }
        return error(404, "Tip not found");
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
            JsonObject product = entryProduct(e.getAsJsonObject());
            if (product == null) return error(404, "Product not found");
            boolean preOrder = product.getAsJsonObject("productMeta").get("isPreOrder").getAsBoolean();
            if (!product.get("inStock").getAsBoolean() && !preOrder) return error(400, "Product is out of stock");
        }
        String identifier = cartIdentifier(in);
        List<JsonObject> lines = carts.get(identifier);
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            String productId = str(entryProduct(entry), "id");
            // an add of quantity 0 (the widget pages send a catalogue product's own, unset, quantity) adds one
            int quantity = num(entry, "quantity", 1) == 0 ? 1 : num(entry, "quantity", 1);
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
            if (entryProduct(e.getAsJsonObject()) == null) return error(404, "Product not found");
        }
        lines.clear();
        for (JsonElement e : entries) {
            JsonObject entry = e.getAsJsonObject();
            if (num(entry, "quantity", 1) <= 0) continue;
            JsonObject line = new JsonObject();
            line.addProperty("productId", str(entryProduct(entry), "id"));
            line.addProperty("quantity", num(entry, "quantity", 1));
            line.addProperty("type", num(entry, "type", 1));
            lines.add(line);
        }
        return ok(cartJson(identifier));
    }

    /** The cart, with a promo code applied when the request carries "coupon" ("" clears it), and out-of-stock lines removed when asked. */
    private Reply checkout(JsonObject in, Map<String, String> query) {
        if (!in.has("identifier") && query.containsKey("identifier")) in.addProperty("identifier", query.get("identifier"));
        String identifier = cartIdentifier(in);
        // "Remove all" on the out-of-stock sheet: the lines whose product is out of stock leave the cart.
        if ("true".equals(query.get("removeErroredProducts"))) carts.get(identifier).removeIf(l -> !productById(str(l, "productId")).get("inStock").getAsBoolean());
        if (in.has("coupon")) {
            String code = str(in, "coupon");
            if (code == null || code.isBlank()) {
                cartCoupons.remove(identifier);
            } else {
                JsonObject coupon = coupons.get(code.toUpperCase(Locale.ROOT));
                // a bank offer's code puts the offer on the bag: its discount is taken at payment, on a card in its BIN series
                if (coupon == null) coupon = bankOffer("code", code.toUpperCase(Locale.ROOT));
                if (coupon == null) return error(422, "Invalid coupon code " + code);
                if (gross(identifier) < num(coupon, "minAmount", 0)) {
                    return error(422, "Coupon " + code + " needs a cart of at least " + num(coupon, "minAmount", 0));
                }
                cartCoupons.put(identifier, str(coupon, "code"));
            }
        }
        // Points asked for (maxGlammPoints): as many as the member has and the bag allows.
        if (in.has("maxGlammPoints")) cartPoints.put(identifier, (int) in.get("maxGlammPoints").getAsDouble());
        return ok(cartJson(identifier));
    }

    /** CouponList for a member (by id or mobile): every promo code with what it takes off their bag, available where the bag meets its minimum. */
    private Reply recommendedCoupons(String identifier, boolean rewards) {
        JsonObject member = identifier == null ? null : membersById.containsKey(identifier) ? membersById.get(identifier) : memberByMobile(identifier);
        String id = member == null ? String.valueOf(identifier) : str(member, "id");
        JsonArray all = new JsonArray();
        JsonArray available = new JsonArray();
        JsonArray unavailable = new JsonArray();
        for (JsonObject coupon : coupons.values()) {
            JsonObject c = new JsonObject();
            c.addProperty("couponCode", str(coupon, "code"));
            c.addProperty("couponName", str(coupon, "code"));
            c.addProperty("couponDescription", str(coupon, "description"));
            c.addProperty("discountAmount", gross(id) * num(coupon, "percent", 0) / 100);
            all.add(c);
            (gross(id) >= num(coupon, "minAmount", 0) ? available : unavailable).add(c);
        }
        // With showRewards, the rewards a member buys with points: each a code for its points.
        for (JsonElement e : rewards ? config.getAsJsonArray("rewardCoupons") : new JsonArray()) {
            JsonObject reward = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("couponCode", str(reward, "discountCode"));
            c.addProperty("couponName", str(reward, "name"));
            c.add("rewardDetails", reward);
            all.add(c);
            available.add(c);
        }
        JsonObject data = new JsonObject();
        data.add("couponList", all);
        data.add("availableCouponList", available);
        data.add("unavailableCouponList", unavailable);
        return ok(wrap(data));
    }

    /** BuyRewardResponse: the reward (burnId) bought with the member's points, answering its code; too few points are refused. */
    private Reply buyReward(JsonObject in) {
        JsonObject member = membersById.get(str(in, "identifier"));
        for (JsonElement e : config.getAsJsonArray("rewardCoupons")) {
            JsonObject reward = e.getAsJsonObject();
            if (!str(reward, "id").equals(str(in, "burnId"))) continue;
            int balance = member == null ? 0 : num(rewards(member), "points", 0);
            if (balance < num(reward, "redeemablePoints", 0)) return error(400, "Not enough points");
            rewards(member).addProperty("points", balance - num(reward, "redeemablePoints", 0));
            JsonObject data = new JsonObject();
            data.addProperty("couponCode", str(reward, "discountCode"));
            data.addProperty("message", "Reward bought");
            return ok(wrap(data));
        }
        return error(404, "No such reward");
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

    /** Points the member could redeem on this bag (a point is a rupee): their balance, at most the bag after its promo. */
    private int applicablePoints(String identifier) {
        JsonObject member = membersById.get(identifier);
        int balance = member == null ? 0 : num(rewards(member), "points", 0);
        return Math.max(0, Math.min(balance, (gross(identifier) - discount(identifier)) / 100));
    }

    private int points(String identifier) {
        return Math.min(cartPoints.getOrDefault(identifier, 0), applicablePoints(identifier));
    }

    private int shipping(String identifier) {
        int gross = gross(identifier);
        JsonObject rules = config.getAsJsonObject("shipping");
        return gross == 0 || gross >= num(rules, "freeAbove", 0) ? 0 : num(rules, "charge", 0);
    }

    /** Cross-border duty in paise: a member living outside the country the bag ships from pays its share of the bag. */
    private int duty(String identifier) {
        JsonObject rules = config.getAsJsonObject("shipping");
        JsonObject member = membersById.get(identifier);
        String country = member == null ? null : str(member, "countryId");
        return country == null || country.equals(str(rules, "fromCountryId")) ? 0 : gross(identifier) * num(rules, "dutyPercent", 0) / 100;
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
        int count = 0;
        for (JsonObject line : carts.get(identifier)) count += num(line, "quantity", 1);
        cart.addProperty("productCount", count);
        int mrp = 0;
        for (JsonObject line : carts.get(identifier)) mrp += num(productById(str(line, "productId")), "price", 0) * num(line, "quantity", 1);
        cart.addProperty("mrp", mrp);
        cart.addProperty("grossAmount", gross);
        cart.addProperty("subTotal", gross);
        cart.addProperty("netAmount", gross - discount);
        cart.addProperty("shippingCharges", shipping);
        cart.addProperty("payableAmount", gross - discount + shipping);
        if (duty(identifier) > 0) cart.addProperty("totalDutyChargesInPaisa", duty(identifier));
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
        data.addProperty("discountAmount", 0.0);
        data.addProperty("appliedGlammPoints", (double) points(identifier));
        JsonObject member = membersById.get(identifier);
        data.addProperty("usersGlamPoints", member == null ? 0.0 : num(rewards(member), "points", 0));
        data.addProperty("applicableGlammPoints", (double) applicablePoints(identifier));
        if (code != null) {
            JsonObject userDiscount = new JsonObject();
            userDiscount.addProperty("couponCode", code);
            userDiscount.addProperty("userDiscount", discount);
            JsonObject discountValue = new JsonObject();
            discountValue.addProperty("value", num(coupons.get(code.toUpperCase(Locale.ROOT)), "percent", 0));
            discountValue.addProperty("valueType", "percentage");
            userDiscount.add("discountValue", discountValue);
            JsonObject bank = bankOffer("code", code);
            if (bank != null) userDiscount.add("binSeriesData", binSeriesData(bank));
            data.add("userSpecificDiscount", userDiscount);
        }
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
        out.addProperty("productSku", str(product, "sku"));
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

    /** GuestUserTokenResponse: a token for a guest checking out with this mobile, kept for a guest- identity (never a member's), and whether a member has the mobile. */
    private Reply guestLogin(JsonObject in) {
        String mobile = str(in, "phoneNumber");
        if (mobile == null || !mobile.matches("\\d{6,15}")) return error(400, "Please enter a valid mobile number");
        String token = UUID.randomUUID().toString();
        tokens.put(token, "guest-" + mobile);
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("userExists", memberByMobile(mobile) != null);
        return ok(out);
    }

    /** Keeps the channels the member opts in to or out of (email, whatsApp, sms, pushNotification) on the member's communicationPreference. */
    private Reply updateCommunications(String id, JsonObject in) {
        JsonObject member = membersById.get(id);
        if (member == null) return error(404, "Member not found");
        if (!member.has("communicationPreference")) member.add("communicationPreference", new JsonObject());
        for (String key : new String[] {"email", "whatsApp", "sms", "pushNotification"}) {
            if (in.has(key)) member.getAsJsonObject("communicationPreference").add(key, in.get(key));
        }
        JsonObject out = new JsonObject();
        out.addProperty("status", true);
        out.addProperty("code", 200);
        out.addProperty("message", "Preferences updated");
        return ok(out);
    }

    // ------------------------------------------------------------------ orders

    /** Turns the identifier's cart into an order and empties the cart (a gateway payment's once it is paid). */
    private Reply placeOrder(JsonObject in, String token) {
        String identifier = str(in, "identifier");
        if (identifier == null && token != null) identifier = tokens.get(token);
        List<JsonObject> lines = identifier == null ? null : carts.get(identifier);
        if (lines == null || lines.isEmpty()) return error(400, "Your bag is empty");
        JsonArray items = new JsonArray();
        for (JsonObject line : lines) items.add(cartLine(line));
        int gross = gross(identifier);
        int discount = discount(identifier);
        int redeemed = points(identifier);
        int payable = gross - discount - redeemed * 100 + shipping(identifier);
        if (membersById.get(identifier) != null) rewards(membersById.get(identifier)).addProperty("points", num(rewards(membersById.get(identifier)), "points", 0) - redeemed);
        String id = "ord-" + (++orderSeq);
        JsonObject order = new JsonObject();
        order.addProperty("id", id);
        order.addProperty("orderNumber", "IX" + orderSeq);
        order.addProperty("statusId", "1");
        // Times in milliseconds, as the app's pattern reads them.
        order.addProperty("createdAt", millis(now()));
        order.addProperty("updatedAt", millis(now()));
        order.addProperty("orderPlaced", millis(now()));
        order.addProperty("currency", "INR");
        order.add("products", items);
        order.add("preProduct", new JsonArray());
        order.addProperty("invoiceNumber", "INV-" + orderSeq);
        JsonObject payment = new JsonObject();
        payment.addProperty("grossAmount", String.valueOf(gross));
        payment.addProperty("discountAmount", String.valueOf(discount));
        payment.addProperty("discountCode", cartCoupons.get(identifier));
        payment.addProperty("netAmount", String.valueOf(payable));
        payment.addProperty("orderAmount", String.valueOf(payable));
        JsonArray modes = new JsonArray();
        boolean gateway = false;
        if (in.has("paymentData")) {
            // The gateway's payment, which carries the link, is answered first, as the app reads the first.
            List<JsonElement> sent = new ArrayList<>();
            in.getAsJsonArray("paymentData").forEach(sent::add);
            sent.sort(Comparator.comparing(p -> !"juspay".equals(str(p.getAsJsonObject(), "type"))));
            for (JsonElement p : sent) {
                JsonObject mode = new JsonObject();
                mode.addProperty("type", str(p.getAsJsonObject(), "type"));
                if ("juspay".equals(str(p.getAsJsonObject(), "type"))) mode.add("gatewayResponse", gatewayResponse(p.getAsJsonObject(), id));
                gateway |= "juspay".equals(str(p.getAsJsonObject(), "type"));
                if (paymentValue(p.getAsJsonObject(), "card_token") != null) mode.addProperty("paymentLink", "https://pay.example.invalid/card?order=" + id);
                if (paymentValue(p.getAsJsonObject(), "bank_code") != null) mode.addProperty("paymentLink", "https://pay.example.invalid/netbanking?order=" + id + "&bank=" + paymentValue(p.getAsJsonObject(), "bank_code"));
                if (paymentOffers(p.getAsJsonObject()) != null) mode.add("offerIds", paymentOffers(p.getAsJsonObject()));
                modes.add(mode);
            }
        }
        payment.add("paymentMode", modes);
        order.add("paymentDetails", payment);
        // The addresses it is placed with: the member's saved ones it names by id, else a guest's own (consumerDetails.address).
        JsonObject ids = in.has("address") ? in.getAsJsonObject("address") : new JsonObject();
        JsonObject sent = in.has("consumerDetails") ? in.getAsJsonObject("consumerDetails").getAsJsonObject("address") : null;
        JsonObject address = sent == null ? new JsonObject() : sent.deepCopy();
        for (JsonObject a : addresses) {
            if (!identifier.equals(str(a, "identifier"))) continue;
            if (str(a, "id").equals(str(ids, "shippingAddressId"))) address.add("shippingAddress", a.deepCopy());
            if (str(a, "id").equals(str(ids, "billingAddressId"))) address.add("billingAddress", a.deepCopy());
        }
        order.add("address", address);
        JsonObject member = membersById.get(identifier);
        JsonObject userInfo = new JsonObject();
        userInfo.addProperty("identifier", identifier);
        userInfo.addProperty("firstName", member == null ? "" : str(member, "firstName"));
        userInfo.addProperty("lastName", member == null ? "" : str(member, "lastName"));
        userInfo.addProperty("email", member == null ? "" : str(member, "email"));
        userInfo.addProperty("phoneNumber", member == null ? "" : str(member, "phoneNumber"));
        order.add("userInfo", userInfo);
        orders.add(0, order);
        // A gateway payment leaves the order pending (0) and the bag as it is until the provider takes it.
        if (gateway) order.addProperty("statusId", "0");
        else clearCart(identifier);
        // The store's socket tells the member's app that the order is placed (its "message").
        JsonObject placed = new JsonObject();
        placed.addProperty("status", "Success");
        placed.add("data", order);
        pollSocket.push(token, placed);
        JsonObject data = new JsonObject();
        data.addProperty("orderId", id);
        data.addProperty("orderNumber", str(order, "orderNumber"));
        data.addProperty("netAmount", payable);
        JsonObject out = wrap(data);
        out.addProperty("message", "Order placed");
        return ok(out);
    }

    private void clearCart(String identifier) {
        carts.getOrDefault(identifier, new ArrayList<>()).clear();
        cartPoints.remove(identifier);
        cartCoupons.remove(identifier);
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

    /** GenericResponse of OrderInvoice: where the order's invoice (named by its invoice number) is downloaded from. */
    private Reply orderInvoice(String id) {
        JsonObject order = orderJson(id);
        if (order == null) return error(404, "Order not found");
        JsonObject data = new JsonObject();
        data.addProperty("invoiceUrl", "https://invoices.example.invalid/" + str(order, "invoiceNumber") + ".pdf");
        JsonObject out = wrap(data);
        out.addProperty("code", 200);
        return ok(out);
    }

    /** ExchangeOrderResponseModel: each line of the order asked for (products[].productId) becomes the variant asked for (sku), a replacement (replaceProductType 8); an unknown order is a 404, nothing to exchange a 400. */
    private Reply replaceOrder(JsonObject in) {
        JsonObject order = orderJson(String.valueOf(str(in, "orderId")));
        if (order == null) return error(404, "Order not found");
        JsonArray lines = order.getAsJsonArray("products");
        int replaced = 0;
        for (JsonElement p : in.has("products") ? in.getAsJsonArray("products") : new JsonArray()) {
            JsonObject variant = productBySku(str(p.getAsJsonObject(), "sku"));
            if (variant == null) continue;
            for (int i = 0; i < lines.size(); i++) {
                JsonObject line = lines.get(i).getAsJsonObject();
                if (!String.valueOf(str(p.getAsJsonObject(), "productId")).equals(str(line, "productId"))) continue;
                JsonObject entry = new JsonObject();
                entry.addProperty("productId", str(variant, "id"));
                entry.addProperty("quantity", num(line, "quantity", 1));
                entry.addProperty("type", num(line, "type", 1));
                JsonObject replacement = cartLine(entry);
                replacement.addProperty("replaceProductType", 8);
                lines.set(i, replacement);
                replaced++;
            }
        }
        if (replaced == 0) return error(400, "Nothing to exchange");
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        return ok(out);
    }

    /** One "Order placed" scan for each of the member's orders that is, or holds, the id asked for; none is a 404. */
    private Reply tracking(String memberId, String productId) {
        JsonArray scans = new JsonArray();
        for (JsonObject o : orders) {
            if (!memberId.equals(str(o.getAsJsonObject("userInfo"), "identifier"))) continue;
            boolean holds = productId.equals(str(o, "id"));
            for (JsonElement line : o.getAsJsonArray("products")) holds |= productId.equals(str(line.getAsJsonObject(), "productId"));
            if (!holds) continue;
            JsonObject scan = new JsonObject();
            scan.addProperty("id", "scan-" + str(o, "id"));
            scan.addProperty("orderId", str(o, "id"));
            scan.addProperty("orderNumber", str(o, "orderNumber"));
            scan.addProperty("userId", memberId);
            scan.addProperty("statusId", str(o, "statusId"));
            scan.addProperty("scan", "Order placed");
            scan.addProperty("scanned_location", "Warehouse");
            scan.addProperty("createdAt", str(o, "createdAt"));
            scan.addProperty("updatedAt", str(o, "updatedAt"));
            scans.add(scan);
        }
        if (scans.size() == 0) return error(404, "Order not found");
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("status", true);
        out.addProperty("message", "Success");
        out.add("data", scans);
        return ok(out);
    }

    // ------------------------------------------------------------------ payments (none is ever taken)

    /** Pay-later eligibility: never eligible. */
    private Reply simplEligibility() {
        JsonObject data = new JsonObject();
        data.addProperty("success", false);
        data.addProperty("message", "Not eligible");
        return ok(wrap(data));
    }

    /** Each payment method asked about (data[].paymentMethod), eligible: CRED pays through its page without its app. */
    private Reply paymentEligibility(JsonObject in) {
        JsonArray out = new JsonArray();
        for (JsonElement asked : in.has("data") ? in.getAsJsonArray("data") : new JsonArray()) {
            JsonObject metaData = new JsonObject();
            metaData.addProperty("isEligible", true);
            metaData.add("layout", config.getAsJsonObject("paymentLayouts").get(str(asked.getAsJsonObject(), "paymentMethod")));
            JsonObject answer = new JsonObject();
            answer.addProperty("paymentMethod", str(asked.getAsJsonObject(), "paymentMethod"));
            answer.add("metaData", metaData);
            out.add(answer);
        }
        return ok(wrap(out));
    }

    /** The value a payment carries under [key] (meta.paymentMethod.details.value: a card's card_token, net banking's bank_code), or null. */
    private static String paymentValue(JsonObject payment, String key) {
        JsonObject method = payment.has("meta") ? payment.getAsJsonObject("meta").getAsJsonObject("paymentMethod") : null;
        JsonObject details = method == null ? null : method.getAsJsonObject("details");
        return details == null || !details.has("value") || !details.get("value").isJsonObject() ? null : str(details.getAsJsonObject("value"), key);
    }

    /** The gateway's answer to a juspay payment: an app intent to pay through when the member pays in an app (details.type "intent"). */
    private static JsonObject gatewayResponse(JsonObject payment, String orderId) {
        JsonObject method = payment.has("meta") ? payment.getAsJsonObject("meta").getAsJsonObject("paymentMethod") : null;
        JsonObject details = method == null ? null : method.getAsJsonObject("details");
        JsonObject data = new JsonObject();
        if ("intent".equals(str(details, "type"))) {
            data.addProperty("intentUrl", String.valueOf(str(method, "method")).toLowerCase(Locale.ROOT) + "://pay?order=" + orderId);
        }
        JsonObject logs = new JsonObject();
        logs.add("data", data);
        JsonObject response = new JsonObject();
        response.add("logs", logs);
        return response;
    }

    /** Marks an order's payment as taken (a test's own call: the payment providers here never take one). */
    public synchronized void markPaid(String orderId) {
        paidOrders.add(orderId);
    }

    /** JuspayCardTokenResponse: a token for a card number under the merchant key the methods gave; anything else is refused. */
    private Reply tokenizeCard(JsonObject in) {
        JsonObject out = new JsonObject();
        String number = String.valueOf(str(in, "card_number")).replace(" ", "");
        if (!"local".equals(str(in, "merchant_id")) || !number.matches("\\d{12,19}")) {
            out.addProperty("error_message", "Invalid card");
            return new Reply(400, out);
        }
        // The token and reference are built from the card's last four digits, so two cards ending
        // alike get the same ones in this stub; Juspay's tokenize call returns its own token for
        // the card instead.
        out.addProperty("card_token", "tok-" + number.substring(number.length() - 4));
        out.addProperty("card_reference", "ref-" + number.substring(number.length() - 4));
        return ok(out);
    }

    /** GiftCardData: a gift card's balance when its number and pin match one in the data, else refused. */
    private Reply giftCardBalance(JsonObject in) {
        JsonObject data = new JsonObject();
        for (JsonElement e : config.getAsJsonArray("giftCards")) {
            JsonObject card = e.getAsJsonObject();
            if (str(card, "number").equals(str(in, "giftCardNumber")) && str(card, "pin").equals(str(in, "pin"))) {
                data.addProperty("success", true);
                data.addProperty("amount", num(card, "balance", 0));
                data.addProperty("giftCardNumber", str(card, "number"));
                data.addProperty("pin", str(card, "pin"));
                return ok(wrap(data));
            }
        }
        data.addProperty("success", false);
        data.addProperty("message", "Invalid gift card number or pin");
        data.addProperty("error", "Invalid gift card number or pin");
        return ok(wrap(data));
    }

    /** The payment offers a payment applies (meta.paymentMethod.details.value.offer_id), or null. */
    private static JsonArray paymentOffers(JsonObject payment) {
        JsonObject method = payment.has("meta") ? payment.getAsJsonObject("meta").getAsJsonObject("paymentMethod") : null;
        JsonObject details = method == null ? null : method.getAsJsonObject("details");
        JsonObject value = details == null || !details.has("value") || !details.get("value").isJsonObject() ? null : details.getAsJsonObject("value");
        return value == null || !value.has("offer_id") || !value.get("offer_id").isJsonArray() ? null : value.getAsJsonArray("offer_id");
    }

    /** The bank offer (config "bankOffers") whose key holds value, or null. */
    private JsonObject bankOffer(String key, String value) {
        for (JsonElement e : config.getAsJsonArray("bankOffers")) if (value != null && value.equals(str(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    /** The bank offer whose BIN series starts the card number (or BIN), or null. */
    private JsonObject bankOfferForCard(String number) {
        for (JsonElement e : config.getAsJsonArray("bankOffers")) {
            for (JsonElement bin : e.getAsJsonObject().getAsJsonArray("binSeries")) if (number != null && number.startsWith(bin.getAsString())) return e.getAsJsonObject();
        }
        return null;
    }

    /** A bag's bank offer as the cart carries it: the BIN series a card must be in, and the bank. */
    private static JsonArray binSeriesData(JsonObject offer) {
        JsonArray data = new JsonArray();
        JsonObject bins = new JsonObject();
        bins.addProperty("field", "binSeries");
        bins.addProperty("operator", "in");
        bins.add("value", offer.getAsJsonArray("binSeries"));
        data.add(bins);
        JsonObject bank = new JsonObject();
        bank.addProperty("field", "bankName");
        bank.addProperty("value", str(offer, "bankName"));
        data.add(bank);
        return data;
    }

    /** An offer's discount on an amount (in the amount's unit; maxDiscount is in paise, as the bag's amounts). */
    private static double offerDiscount(JsonObject offer, double amount, double unitsPerRupee) {
        return Math.min(amount * num(offer, "discountPercent", 0) / 100.0, num(offer, "maxDiscount", 0) / 100.0 * unitsPerRupee);
    }

    /** GetUserTokenResponse: a gateway client token for the member asked for (memberId); an unknown member is refused. */
    private Reply gatewayUserToken(JsonObject in) {
        String memberId = str(in, "memberId");
        if (memberId == null || !membersById.containsKey(memberId)) return error(404, "Member not found");
        String token = "cat-" + UUID.randomUUID();
        gatewayTokens.put(token, memberId);
        JsonObject data = new JsonObject();
        data.addProperty("client_auth_token", token);
        data.addProperty("client_auth_token_expiry", "900");
        data.addProperty("juspay_customer_id", memberId);
        data.addProperty("userId", memberId);
        return ok(wrap(wrap(data)));
    }

    /** BankOfferResponse for the customer's bag: the bank offers its payable amount meets (eligible) or not, the best of them by its discount. */
    private Reply bagBankOffers(JsonObject in) {
        String identifier = in.has("customer") ? str(in.getAsJsonObject("customer"), "id") : null;
        if (identifier == null || !carts.containsKey(identifier)) return error(404, "Cart not found");
        int payable = gross(identifier) - discount(identifier) + shipping(identifier);
        JsonArray eligible = new JsonArray();
        JsonArray ineligible = new JsonArray();
        JsonObject best = null;
        for (JsonElement e : config.getAsJsonArray("bankOffers")) {
            JsonObject offer = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("offer_id", str(offer, "offerId"));
            JsonObject description = new JsonObject();
            description.addProperty("description", str(offer, "description"));
            item.add("offer_description", description);
            boolean meets = payable >= num(offer, "minAmount", 0);
            (meets ? eligible : ineligible).add(item);
            if (meets && (best == null || offerDiscount(offer, payable, 100) > offerDiscount(best, payable, 100))) best = offer;
        }
        JsonObject bestOffer = new JsonObject();
        bestOffer.addProperty("contains_offer", best != null);
        if (best != null) {
            bestOffer.addProperty("best_offer", str(best, "description"));
            bestOffer.addProperty("offer_id", str(best, "offerId"));
            bestOffer.addProperty("effective_amount", String.valueOf((payable - offerDiscount(best, payable, 100)) / 100.0));
        }
        JsonObject offers = new JsonObject();
        offers.add("best_offer", bestOffer);
        offers.add("eligible", eligible);
        offers.add("ineligible", ineligible);
        JsonObject data = new JsonObject();
        data.add("offers", offers);
        return ok(wrap(data));
    }

    /** CardBinResponse for a card's first digits under the merchant key: the bank of the offer whose series it is in, the brand by its first digit. */
    private Reply cardBin(String bin, String merchantId) {
        if (!"local".equals(merchantId) || !bin.matches("\\d{6,9}")) return error(400, "Invalid card bin");
        JsonObject offer = bankOfferForCard(bin);
        JsonObject out = new JsonObject();
        out.addProperty("id", bin);
        out.addProperty("object", "cardbin");
        out.addProperty("bank", offer == null ? "" : str(offer, "bankName"));
        out.addProperty("juspay_bank_code", offer == null ? "" : str(offer, "bank"));
        // Without a matching bank offer the brand is guessed from the first digit alone (4 VISA, 5
        // MASTERCARD, anything else RUPAY), where Juspay's card bin lookup answers from its own
        // bin records.
        out.addProperty("brand", offer != null ? str(offer, "brand") : bin.startsWith("4") ? "VISA" : bin.startsWith("5") ? "MASTERCARD" : "RUPAY");
        out.addProperty("type", offer == null ? "DEBIT" : str(offer, "cardType"));
        out.addProperty("country", "INDIA");
        out.addProperty("tokenize_support", true);
        return ok(out);
    }

    /** FingerprintResponse: one fingerprint per card number, for a customer holding a gateway token. */
    private Reply cardFingerprint(Map<String, String> query) {
        String number = String.valueOf(query.get("card_number"));
        String customer = gatewayTokens.get(query.get("client_auth_token"));
        JsonObject out = new JsonObject();
        if (customer == null || !customer.equals(query.get("customer_id")) || !number.matches("\\d{6,19}")) {
            out.addProperty("status", "error");
            out.addProperty("error_code", "invalid_request");
            return new Reply(400, out);
        }
        out.addProperty("status", "success");
        out.addProperty("card_fingerprint", "fp-" + Integer.toHexString(number.hashCode()));
        return ok(out);
    }

    /** JusPayCardOffersResponse: for each card asked about (payment_method_info) in a bank offer's series, the offer on the order's amount. */
    private Reply cardOffers(JsonObject in) {
        JsonObject order = in.has("order") ? in.getAsJsonObject("order") : new JsonObject();
        String customer = in.has("customer") ? str(in.getAsJsonObject("customer"), "id") : null;
        if (!"local".equals(str(order, "merchant_id")) || customer == null || !gatewayTokens.containsValue(customer)) return error(400, "Invalid request");
        double amount;
        try {
            amount = Double.parseDouble(str(order, "amount"));
        } catch (RuntimeException e) {
            return error(400, "Invalid amount");
        }
        JsonArray combinations = new JsonArray();
        for (JsonElement e : in.has("payment_method_info") ? in.getAsJsonArray("payment_method_info") : new JsonArray()) {
            String bin = str(e.getAsJsonObject(), "card_bin");
            JsonObject offer = bankOfferForCard(bin);
            // the offer's minimum is in paise, the order's amount in rupees
            if (offer == null || amount * 100 < num(offer, "minAmount", 0)) continue;
            String discount = String.valueOf(offerDiscount(offer, amount, 1));
            JsonObject applied = new JsonObject();
            applied.addProperty("offer_id", str(offer, "offerId"));
            applied.addProperty("discount_amount", discount);
            applied.addProperty("total_offered_amount", discount);
            applied.addProperty("cashback_amount", "0");
            applied.addProperty("merchant_discount_amount", "0");
            JsonArray applies = new JsonArray();
            applies.add(applied);
            JsonObject breakup = new JsonObject();
            breakup.addProperty("order_amount", String.valueOf(amount));
            breakup.addProperty("discount_amount", discount);
            breakup.addProperty("offer_amount", discount);
            breakup.addProperty("final_order_amount", String.valueOf(amount - offerDiscount(offer, amount, 1)));
            breakup.addProperty("cashback_amount", "0");
            breakup.addProperty("merchant_discount_amount", "0");
            JsonObject combination = new JsonObject();
            combination.addProperty("payment_method_reference", str(e.getAsJsonObject(), "card_token") != null ? str(e.getAsJsonObject(), "card_token") : bin);
            combination.add("offers", applies);
            combination.add("order_breakup", breakup);
            combinations.add(combination);
        }
        JsonObject out = new JsonObject();
        out.add("best_offer_combinations", combinations);
        return ok(out);
    }

    /** ValidateVPAResponse: a UPI id is a name and a handle joined by @. */
    private Reply verifyVpa(JsonObject in) {
        String vpa = String.valueOf(str(in, "vpa")).trim();
        // Only the id's shape is checked here, so any well-formed id passes; Juspay's VPA
        // verification asks the UPI network whether the id exists.
        boolean valid = vpa.matches("[\\w.-]+@[A-Za-z]+");
        JsonObject data = new JsonObject();
        data.addProperty("vpa", vpa);
        data.addProperty("success", true);
        data.addProperty("status", valid);
        data.addProperty("message", valid ? "Verified" : "Please enter a valid UPI ID");
        return ok(wrap(data));
    }

    /** PaymentMethodResponse: cash on delivery, card, net banking (with its banks, config "netBankingBanks"), UPI (with its apps, config "upiApps"), CRED and gift card. */
    private Reply paymentMethods() {
        JsonArray methods = new JsonArray();
        String[] names = {"CASH", "CARD", "NB", "UPI", "CRED", "GIFTCARD"};
        for (int i = 0; i < names.length; i++) {
            JsonObject method = new JsonObject();
            method.addProperty("name", names[i]);
            method.addProperty("active", true);
            method.addProperty("position", i + 1);
            method.add("fields", new JsonArray());
            method.addProperty("isSaveCardEnabled", false);
            if ("UPI".equals(names[i])) method.add("data", config.getAsJsonArray("upiApps"));
            if ("NB".equals(names[i])) method.add("data", config.getAsJsonArray("netBankingBanks"));
            methods.add(method);
        }
        JsonObject data = new JsonObject();
        data.addProperty("juspay_merchant_key", "local");
        data.add("payment_methods", methods);
        return ok(wrap(data));
    }

    /** SavedCardsResponse (double-wrapped): the signed-in member's saved cards; with enabledCardsOnly, the unexpired ones. */
    private Reply savedCards(String token, boolean enabledOnly) {
        String memberId = token == null ? null : tokens.get(token);
        if (memberId == null) return error(401, "Invalid Token");
        JsonArray cards = new JsonArray();
        for (JsonElement e : savedCards) {
            JsonObject card = e.getAsJsonObject().deepCopy();
            if (!memberId.equals(str(card, "identifier")) || (enabledOnly && "true".equals(str(card, "expired")))) continue;
            card.remove("identifier");
            cards.add(card);
        }
        JsonObject data = new JsonObject();
        data.add("cards", cards);
        data.addProperty("customer_id", memberId);
        data.addProperty("merchantId", "local");
        return ok(wrap(wrap(data)));
    }

    /** IsCod for a pincode: cash on delivery unless the pincode's data says "cod": false; an unknown pincode has none. */
    private Reply codApplicable(String code) {
        JsonObject pin = pincode(code);
        JsonObject data = new JsonObject();
        data.addProperty("isCoD", pin != null && !"false".equals(str(pin, "cod")));
        return ok(wrap(data));
    }

    /** RetryPaymentResponseData for a pending order: confirmed with its data once the provider took the payment, else the gateway's page to pay on. */
    private Reply retryPayment(String orderId) {
        JsonObject order = orderId == null ? null : orderJson(orderId);
        if (order == null) return error(404, "Order not found");
        paymentStatus(orderId);
        boolean paid = paidOrders.contains(orderId);
        JsonObject data = new JsonObject();
        data.addProperty("orderMarkedConfirmed", paid);
        if (paid) data.add("orderData", order);
        else data.addProperty("paymentLink", "https://pay.example.invalid/retry?order=" + orderId);
        return ok(wrap(data));
    }

    /** GetOrderStatusData of an order's payment: charged (21) once marked paid, else failed: not paid. */
    private Reply paymentStatus(String orderId) {
        if (orderJson(orderId) == null) return error(404, "Order not found");
        boolean paid = paidOrders.contains(orderId);
        JsonObject order = orderJson(orderId);
        if (paid && "0".equals(str(order, "statusId"))) {
            order.addProperty("statusId", "1");
            clearCart(str(order.getAsJsonObject("userInfo"), "identifier"));
        }
        JsonObject gateway = new JsonObject();
        gateway.addProperty("resp_message", paid ? "Payment received" : "Payment not received");
        JsonObject data = new JsonObject();
        data.addProperty("status", paid ? "CHARGED" : "AUTHORIZATION_FAILED");
        data.addProperty("status_id", paid ? 21 : 26);
        data.add("payment_gateway_response", gateway);
        return ok(wrap(data));
    }

    private Reply cancelReasons() {
        JsonArray reasons = new JsonArray();
        for (String text : new String[] {"Ordered by mistake", "Found a better price"}) {
            JsonObject reason = new JsonObject();
            reason.addProperty("text", text);
            reason.addProperty("suggestion", "");
            reasons.add(reason);
        }
        JsonObject data = new JsonObject();
        data.add("reasons", reasons);
        data.addProperty("isOtherAllowed", true);
        JsonObject out = new JsonObject();
        out.addProperty("code", 200);
        out.addProperty("status", true);
        out.addProperty("message", "Success");
        out.add("data", data);
        return ok(out);
    }

    /** Sets an order's status (e.g. cancelled); an unknown order is a 404. */
    private Reply updateOrderStatus(String id, int statusId) {
        JsonObject order = orderJson(id);
        if (order == null) return error(404, "Order not found");
        order.addProperty("statusId", String.valueOf(statusId));
        order.addProperty("updatedAt", millis(now()));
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

    private static final Set<String> COMMUNITY = new HashSet<>(Arrays.asList("feed", "ds-feed", "posts", "posts/detail", "comments", "topics",
            "users", "users/detail", "follows", "follows/count", "follows/status", "reactions", "polls", "polls/vote",
            "config", "blocks", "users/block", "reports", "reports/poll", "reports/user", "hashtags", "products",
            "shares", "shares/link", "shares/status", "polls/share-link", "rewards/credit"));
    /** users/{id} (PATCH: the member's own changes) and users/unblock/{id}, under any one base-path segment. */
    private static final Pattern COMMUNITY_USER = Pattern.compile("(?:[^/]+/)?users/(unblock/)?([^/]+)");
    private static final Set<String> POST_KEYS = new HashSet<>(Arrays.asList(
            "id", "slug", "topicId", "topicSlug", "postType", "identifier", "tags.id", "tags.name", "urlManager.url", "entityId", "entityType"));

    /** The community API's main reads and writes (feed, posts, post detail, comments, topics), under any one base-path segment. */
    private Reply community(String method, String path, Map<String, String> query, JsonObject in, String token) {
        String p = path;
        if (!COMMUNITY.contains(p) && p.contains("/")) p = p.substring(p.indexOf('/') + 1);
        Matcher user = COMMUNITY_USER.matcher(path);
        if (!COMMUNITY.contains(p) && user.matches()) return changeUser(method, user.group(1) != null, user.group(2), in, token);
        if (!COMMUNITY.contains(p)) return null;
        List<JsonObject> visible = visiblePosts(token == null ? null : tokens.get(token));
        JsonObject filter = filter(query);
        JsonObject where = communityWhere(filter);
        Reply more = communityMembers(method, p, filter, in, token);
        if (more != null) return more;
        switch (p) {
            case "ds-feed": {
                // the vendor's feed for the app's wall: the next posts after the one the key names (none: from the first)
                int skip = 0;
                for (int i = 0; i < visible.size(); i++) if (str(visible.get(i), "id").equals(query.get("key"))) skip = i + 1;
                return ok(wrap(wrap(withTopics(list(visible, new JsonObject(), skip, 10)))));
            }
            case "feed": {
                int limit = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : 10;
                int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
                return ok(wrap(withTopics(list(visible, where, Math.max(page - 1, 0) * limit, limit))));
            }
            case "posts":
                return "POST".equals(method) ? createPost(in, token) : ok(wrap(list(visible, where, num(filter, "skip", 0), num(filter, "limit", 20))));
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

    /** A feed page with the topics of its posts, as the community API relates them (relationalData.topics). */
    private JsonObject withTopics(JsonObject page) {
        JsonObject topics = new JsonObject();
        for (JsonElement e : page.getAsJsonArray("data")) {
            JsonObject post = e.getAsJsonObject();
            if (str(post, "topicId") == null) continue;
            JsonObject topic = new JsonObject();
            topic.addProperty("id", str(post, "topicId"));
            topic.addProperty("topicName", str(post, "topicName"));
            topic.addProperty("slug", str(post, "topicSlug"));
            topics.add(str(post, "topicId"), topic);
        }
        JsonObject relations = new JsonObject();
        relations.add("topics", topics);
        page.add("relationalData", relations);
        return page;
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
        // a reply: the entity is a kept comment
        for (JsonObject c : comments) known |= str(c, "id").equals(postId);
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

    /** The live socket on which a poll's author hears that the poll was made, and a member's app that an order is placed. */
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
                JsonObject page = wrap(users);
                if (user != null) page.add("relationalData", blockedUser(member, str(user, "identifier")));
                return ok(wrap(page));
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
                    JsonObject page = list(visiblePosts(member), communityWhere(filter), num(filter, "skip", 0), num(filter, "limit", 20));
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
            case "config": {
                // the community's settings: the store's configurations under the identifier "community"
                JsonObject settings = new JsonObject();
                for (JsonElement e : config.getAsJsonArray("configurations")) {
                    if ("community".equals(str(e.getAsJsonObject(), "identifier"))) settings.add(str(e.getAsJsonObject(), "key"), e.getAsJsonObject().get("value"));
                }
                return ok(wrap(settings));
            }
            case "blocks":
            case "users/block": {
                if (member == null) return error(401, "Please log in");
                boolean user = p.equals("users/block");
                return block(member, user ? "user" : str(in, "entityType"), str(in, user ? "blockedId" : "entityId"), user ? 1 : num(in, "statusId", 1));
            }
            case "reports":
            case "reports/poll":
            case "reports/user":
                return report(p, in, member);
            case "hashtags":
                return hashtags(where.has("name") && where.get("name").isJsonObject() ? str(where.getAsJsonObject("name"), "autocomplete_prefix") : null);
            case "products":
                return communityProducts(filter);
            case "shares": {
                if (member == null) return error(401, "Please log in");
                JsonObject target = communityPost(str(in, "entityId"));
                if (target == null) return error(404, "Post not found");
                shares.add(member + ">" + str(target, "id"));
                target.addProperty("shareCount", num(target, "shareCount", 0) + 1);
                JsonObject out = new JsonObject();
                out.addProperty("entityId", str(target, "id"));
                out.addProperty("entityType", str(in, "entityType"));
                out.addProperty("shareCount", num(target, "shareCount", 0));
                return ok(wrap(out));
            }
            case "shares/status": {
                JsonObject status = new JsonObject();
                status.addProperty("share", shares.contains(member + ">" + str(where, "entityId")) ? 1 : 0);
                JsonArray out = new JsonArray();
                out.add(status);
                return ok(wrap(out));
            }
            case "shares/link":
            case "polls/share-link":
                return shareLink(communityPost(str(in, p.equals("shares/link") ? "postId" : "pollId")), str(in, "vendorCode"), str(in, "shareUrl"));
            case "rewards/credit":
                return creditRewards(member, in);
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
        JsonObject changed = communityProfiles.get(memberId);
        if (changed != null) for (Map.Entry<String, JsonElement> e : changed.entrySet()) user.add(e.getKey(), e.getValue());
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

    private final Set<String> blocks = new HashSet<>();
    private final Set<String> shares = new HashSet<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final Map<String, JsonObject> communityProfiles = new HashMap<>();

    /** The posts a member sees: without the posts, and the posts of the members, that the member blocked. */
    private List<JsonObject> visiblePosts(String member) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject post : posts) {
            if (!blocks.contains(member + ">post:" + str(post, "id")) && !blocks.contains(member + ">user:" + str(post, "identifier"))) out.add(post);
        }
        return out;
    }

    /** A post or poll by its id or slug, or null. */
    private JsonObject communityPost(String idOrSlug) {
        for (JsonObject post : posts) if (idOrSlug != null && (idOrSlug.equals(str(post, "id")) || idOrSlug.equals(str(post, "slug")))) return post;
        return null;
    }

    /** relationalData.blockedUser: whether the member blocked the user, and the user the member. */
    private JsonObject blockedUser(String member, String user) {
        JsonObject state = new JsonObject();
        state.addProperty("isBlocked", blocks.contains(member + ">user:" + user));
        state.addProperty("blockedMe", blocks.contains(user + ">user:" + member));
        JsonObject byId = new JsonObject();
        byId.add(user, state);
        JsonObject relations = new JsonObject();
        relations.add("blockedUser", byId);
        return relations;
    }

    /** A member blocks (status 1) or unblocks (0) a member ("user") or a post; the feeds then leave them out. */
    private Reply block(String member, String type, String id, int status) {
        boolean known = "user".equals(type) ? membersById.containsKey(id) : communityPost(id) != null;
        if (id == null || !known) return error(404, "Nothing to block");
        String key = member + ">" + ("user".equals(type) ? "user" : "post") + ":" + ("user".equals(type) ? id : str(communityPost(id), "id"));
        if (status == 1) blocks.add(key); else blocks.remove(key);
        JsonObject out = new JsonObject();
        out.addProperty("entityId", id);
        out.addProperty("entityType", type);
        out.addProperty("statusId", status);
        return ok(wrap(wrap(out)));
    }

    /** users/unblock/{id} (POST) and a member's own profile changes, users/{id} (PATCH): names, picture and tags. */
    private Reply changeUser(String method, boolean unblock, String id, JsonObject in, String token) {
        if (!(unblock ? "POST" : "PATCH").equals(method)) return null;
        String member = token == null ? null : tokens.get(token);
        if (member == null) return error(401, "Please log in");
        if (unblock) return block(member, "user", id, 0);
        if (!id.equals(member)) return error(403, "Not your profile");
        JsonObject changed = communityProfiles.computeIfAbsent(member, k -> new JsonObject());
        for (String key : Arrays.asList("firstname", "lastname", "userImage", "email", "mobileNo", "tags")) {
            if (in.has(key) && !in.get(key).isJsonNull()) changed.add(key, in.get(key));
        }
        return ok(wrap(wrap(communityUser(member))));
    }

    /** A report of a post (reports), a poll (reports/poll) or a member (reports/user), kept with its reporter. */
    private Reply report(String p, JsonObject in, String member) {
        if (member == null) return error(401, "Please log in");
        JsonObject report = in.deepCopy();
        if (p.equals("reports/poll")) report.addProperty("entityId", str(in, "pollId"));
        if (p.equals("reports/user")) report.addProperty("entityId", str(in, "reportedUserID"));
        if (!p.equals("reports")) report.addProperty("entityType", p.equals("reports/poll") ? "poll" : "user");
        String id = str(report, "entityId");
        boolean known = "user".equals(str(report, "entityType")) ? membersById.containsKey(id) : communityPost(id) != null;
        if (id == null || !known) return error(404, "Nothing to report");
        report.addProperty("identifier", member);
        report.addProperty("statusId", 1);
        report.addProperty("createdAt", now());
        report.addProperty("updatedAt", now());
        reports.add(report);
        return ok(wrap(wrap(report)));
    }

    /** The tags of the posts whose names start with the prefix (all of them without one), each once. */
    private Reply hashtags(String prefix) {
        Map<String, JsonElement> found = new LinkedHashMap<>();
        for (JsonObject post : posts) {
            if (!post.has("tags")) continue;
            for (JsonElement tag : post.getAsJsonArray("tags")) {
                String name = str(tag.getAsJsonObject(), "name");
                if (name != null && (prefix == null || name.toLowerCase(Locale.ROOT).startsWith(prefix.toLowerCase(Locale.ROOT)))) found.putIfAbsent(name, tag);
            }
        }
        JsonArray out = new JsonArray();
        for (JsonElement tag : found.values()) out.add(tag.deepCopy());
        return ok(wrap(wrap(out)));
    }

    /** The catalogue's products a member can tag in a post: those any "or" field of the filter finds by its text (autocomplete). */
    private Reply communityProducts(JsonObject filter) {
        JsonObject where = filter.has("where") && filter.get("where").isJsonObject() ? filter.getAsJsonObject("where").deepCopy() : new JsonObject();
        JsonElement or = where.remove("or");
        JsonArray out = new JsonArray();
        int skip = num(filter, "skip", 0);
        int seen = 0;
        for (JsonObject product : products) {
            boolean found = or == null || !or.isJsonArray();
            if (!found) {
                for (JsonElement item : or.getAsJsonArray()) {
                    for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                        String text = field.getValue().isJsonObject() ? str(field.getValue().getAsJsonObject(), "autocomplete") : null;
                        if (text == null) continue;
                        List<JsonElement> values = new ArrayList<>();
                        collect(product, field.getKey().split("\\."), 0, values);
                        for (JsonElement v : values) found |= v.isJsonPrimitive() && v.getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
                    }
                }
            }
            if (found && matches(product, where) && seen++ >= skip && out.size() < num(filter, "limit", 10)) out.add(product.deepCopy());
        }
        return ok(wrap(wrap(out)));
    }

    /** The share link made for a post or poll, kept on it as the vendor's (meta.vendor.<vendorCode>.shareUrl). */
    private Reply shareLink(JsonObject target, String vendorCode, String shareUrl) {
        if (target == null) return error(404, "Post not found");
        if (vendorCode == null || shareUrl == null) return error(400, "A share link needs a vendor and a link");
        if (!target.has("meta") || !target.get("meta").isJsonObject()) target.add("meta", new JsonObject());
        JsonObject meta = target.getAsJsonObject("meta");
        if (!meta.has("vendor") || !meta.get("vendor").isJsonObject()) meta.add("vendor", new JsonObject());
        JsonObject link = new JsonObject();
        link.addProperty("shareUrl", shareUrl);
        meta.getAsJsonObject("vendor").add(vendorCode, link);
        JsonObject out = link.deepCopy();
        out.addProperty("id", str(target, "id"));
        return ok(wrap(out));
    }

    /** Credits the signed-in member the points the store gives for a community action (config "communityRewards"). */
    private Reply creditRewards(String member, JsonObject in) {
        if (member == null || !member.equals(str(in, "identifier"))) return error(401, "Please log in");
        String module = str(in, "module");
        JsonElement points = module == null ? null : config.getAsJsonObject("communityRewards").get(module);
        if (points == null) return error(400, "No reward for this action");
        JsonObject rewards = rewards(membersById.get(member));
        rewards.addProperty("points", num(rewards, "points", 0) + points.getAsInt());
        JsonObject credit = new JsonObject();
        credit.addProperty("date", now());
        credit.addProperty("points", points.getAsInt());
        credit.addProperty("remark", "Community: " + module.replace('_', ' '));
        credit.addProperty("transactionType", 2);
        rewards.getAsJsonArray("transactions").add(credit);
        return ok(wrap(wrap(credit)));
    }
}
