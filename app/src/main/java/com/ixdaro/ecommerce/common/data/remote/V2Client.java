/*
 * Declares the app's HTTP API as a Retrofit service interface. Each method maps one endpoint's
 * verb, relative path, path and query values, headers and body to a typed response, and Retrofit
 * builds the implementation at runtime from these annotations. Two call styles are mixed. Methods
 * returning an RxJava 2 Single send a new request on each subscription and deliver one value or
 * one error. Methods returning Object with a trailing Continuation are Kotlin suspend functions
 * whose result type is the Continuation's type argument. Most paths are relative and resolve
 * against the base URL the Retrofit instance is built with; a few start with a slash or take a
 * whole URL through @Url.
 */
package com.ixdaro.ecommerce.common.data.remote;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.ixdaro.ecommerce.common.bounty.BountyContactsSync;
import com.ixdaro.ecommerce.common.bounty.BountyDetailResponse;
import com.ixdaro.ecommerce.common.bounty.BountyGiftResponse;
import com.ixdaro.ecommerce.common.bounty.BountyNonRegisteredResponse;
import com.ixdaro.ecommerce.common.bounty.BountyRewardResponse;
import com.ixdaro.ecommerce.common.bounty.BountyTransactionResponse;
import com.ixdaro.ecommerce.common.bounty.BuzzContactListRequest;
import com.ixdaro.ecommerce.common.bounty.BuzzContactRequest;
import com.ixdaro.ecommerce.common.bounty.BuzzedContactResponse;
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardData;
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireAnswerResponse;
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse;
import com.ixdaro.ecommerce.common.request.CheckGlammPointsRequest;
import com.ixdaro.ecommerce.common.request.InsertOrUpdateSkinPrefRequestBody;
import com.ixdaro.ecommerce.common.request.RequestVerifySignature;
import com.ixdaro.ecommerce.common.request.SimplEligibilityRequest;
import com.ixdaro.ecommerce.common.request.SkinPrefAnswerResponse;
import com.ixdaro.ecommerce.common.request.SkinPrefQuestionResponse;
import com.ixdaro.ecommerce.common.request.contacts.RequestContactsSync;
import com.ixdaro.ecommerce.common.response.BaseResponse;
import com.ixdaro.ecommerce.common.response.CheckGlammPointsResponse;
import com.ixdaro.ecommerce.common.response.ResponseAddress;
import com.ixdaro.ecommerce.common.response.ResponseVerifyUser;
import com.ixdaro.ecommerce.common.response.address.CityResponse;
import com.ixdaro.ecommerce.common.response.contacts.SyncContactResponse;
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse;
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem;
import com.ixdaro.ecommerce.g3.models.G3SurveyData;
import com.ixdaro.ecommerce.product.model.TrackingDataResponse;
import com.ixdaro.ecommerce.product.productdetails.models.PDPSwipeProductModel;
import com.ixdaro.ecommerce.product.productdetails.models.SubscriptionAndCouponModel;
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamilyData;
import com.ixdaro.ecommerce.product.response.ApiResponseProduct;
import com.ixdaro.ecommerce.product.response.filter.FilterCategoryResponse;
import com.ixdaro.ecommerce.product.response.filter.FilterSubCategoryCountResponse;
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse;
import com.ixdaro.ecommerce.v2.GenericResponse;
import com.ixdaro.ecommerce.v2.KnowledgeBaseDataModel;
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionBaseModel;
import com.ixdaro.ecommerce.v2.UserSegmentModel;
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsData;
import com.ixdaro.ecommerce.v2.activereviews.models.AverageRatingResponseData;
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsRequestModel;
import com.ixdaro.ecommerce.v2.activereviews.models.ProductQuestionsResponseModel;
import com.ixdaro.ecommerce.v2.activereviews.models.QuestionsPDPModel;
import com.ixdaro.ecommerce.v2.activereviews.models.SubRatingResponse;
import com.ixdaro.ecommerce.v2.article.ArticleCategoryDetailResponse;
import com.ixdaro.ecommerce.v2.article.ArticleCategoryListResponse;
import com.ixdaro.ecommerce.v2.article.ArticleHeaderResponse;
import com.ixdaro.ecommerce.v2.article.ArticleResponse;
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListRequest;
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListResponse;
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse;
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.SingleBiteSizedContentTagListResponse;
import com.ixdaro.ecommerce.v2.cart.models.BankOfferResponse;
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardRequest;
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardResponse;
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse;
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse;
import com.ixdaro.ecommerce.v2.cart.models.CouponList;
import com.ixdaro.ecommerce.v2.cart.models.DSBucketUpsellRequest;
import com.ixdaro.ecommerce.v2.cart.models.DSUpsellResponse;
import com.ixdaro.ecommerce.v2.cart.models.DeleteSavedCardResponse;
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardRequest;
import com.ixdaro.ecommerce.v2.cart.models.EditSavedCardResponse;
import com.ixdaro.ecommerce.v2.cart.models.GetBankOffersRequest;
import com.ixdaro.ecommerce.v2.cart.models.GetOrderStatusData;
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenRequest;
import com.ixdaro.ecommerce.v2.cart.models.GetUserTokenResponse;
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersRequest;
import com.ixdaro.ecommerce.v2.cart.models.JusPayCardOffersResponse;
import com.ixdaro.ecommerce.v2.cart.models.JuspayCardTokenResponse;
import com.ixdaro.ecommerce.v2.cart.models.MemberResponse;
import com.ixdaro.ecommerce.v2.cart.models.ProductCommissionEarningRequest;
import com.ixdaro.ecommerce.v2.cart.models.RetryPaymentResponseData;
import com.ixdaro.ecommerce.v2.cart.models.SavedCardsResponse;
import com.ixdaro.ecommerce.v2.cart.models.SubscriptionResponse;
import com.ixdaro.ecommerce.v2.checkout.GuestUserTokenResponse;
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse;
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem;
import com.ixdaro.ecommerce.v2.contest.ContestUserVoteParentModel;
import com.ixdaro.ecommerce.v2.contest.ContestantListModel;
import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel;
import com.ixdaro.ecommerce.v2.contest.ContestantVoteRequest;
import com.ixdaro.ecommerce.v2.creditpoints.request.V2CreditPointsRequest;
import com.ixdaro.ecommerce.v2.creditpoints.response.V2CreditPointsResponse;
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData;
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationAvailResponse;
import com.ixdaro.ecommerce.v2.gamification.models.UserGamificationData;
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse;
import com.ixdaro.ecommerce.v2.offers.models.response.BaseOffersResponse;
import com.ixdaro.ecommerce.v2.orderlisting.OrderInvoice;
import com.ixdaro.ecommerce.v2.orderlisting.OrderListingResponse;
import com.ixdaro.ecommerce.v2.orderlisting.SingleOrderListResponse;
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderRequestModel;
import com.ixdaro.ecommerce.v2.orderlisting.models.response.ExchangeOrderResponseModel;
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderCancellationResponse;
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse;
import com.ixdaro.ecommerce.v2.otp.models.GenerateOtpResponse;
import com.ixdaro.ecommerce.v2.otp.models.ValidateEmailResponse;
import com.ixdaro.ecommerce.v2.otp.models.VerifyOtpResponse;
import com.ixdaro.ecommerce.v2.otp.models.VerifyTruecallerRequest;
import com.ixdaro.ecommerce.v2.pincode.models.CitiesBasedOnPincodeResponse;
import com.ixdaro.ecommerce.v2.popxo.model.PollsResponse;
import com.ixdaro.ecommerce.v2.popxo.model.QuestionsResponse;
import com.ixdaro.ecommerce.v2.product.models.AddWishlistProductRequest;
import com.ixdaro.ecommerce.v2.product.models.AutoSuggestionsResponse;
import com.ixdaro.ecommerce.v2.product.models.BranchLinkData;
import com.ixdaro.ecommerce.v2.product.models.CardBinResponse;
import com.ixdaro.ecommerce.v2.product.models.DailyTipResponse;
import com.ixdaro.ecommerce.v2.product.models.EligibilityResponseObject;
import com.ixdaro.ecommerce.v2.product.models.FingerprintResponse;
import com.ixdaro.ecommerce.v2.product.models.GetGiftCardBalanceRequest;
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse;
import com.ixdaro.ecommerce.v2.product.models.HasShadesRequest;
import com.ixdaro.ecommerce.v2.product.models.HasShadesResponse;
import com.ixdaro.ecommerce.v2.product.models.IsCod;
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodEligibilityRequest;
import com.ixdaro.ecommerce.v2.product.models.PaymentMethodResponse;
import com.ixdaro.ecommerce.v2.product.models.PhotoslurpResponse;
import com.ixdaro.ecommerce.v2.product.models.ProductResponse;
import com.ixdaro.ecommerce.v2.product.models.SearchResult;
import com.ixdaro.ecommerce.v2.product.models.SimplEligibilityResponse;
import com.ixdaro.ecommerce.v2.product.models.ValidateVPAResponse;
import com.ixdaro.ecommerce.v2.product.models.WarehouseResponse;
import com.ixdaro.ecommerce.v2.product.models.WishlistProductResponse;
import com.ixdaro.ecommerce.v2.product.models.WishlistedProductIdsResponse;
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse;
import com.ixdaro.ecommerce.v2.product.models.searchsuggestions.SearchSuggestionsResponse;
import com.ixdaro.ecommerce.v2.profile.models.EditUserDobGender;
import com.ixdaro.ecommerce.v2.profile.models.EditUserInfoRequest;
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse;
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardLevelResponse;
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse;
import com.ixdaro.ecommerce.v2.referral.models.ReferralResponse;
import com.ixdaro.ecommerce.v2.request.CreateOrderRequest;
import com.ixdaro.ecommerce.v2.request.GeneratOtpRequest;
import com.ixdaro.ecommerce.v2.request.RegisterUserRequest;
import com.ixdaro.ecommerce.v2.request.RequestMergeCartV2;
import com.ixdaro.ecommerce.v2.request.SocialLoginRequest;
import com.ixdaro.ecommerce.v2.request.VerifyOtpRequest;
import com.ixdaro.ecommerce.v2.request.WhereLookbookRequest;
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemDataResponse;
import com.ixdaro.ecommerce.v2.single_blog_category.models.request.GlammStudioItemRequest;
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse;
import com.ixdaro.ecommerce.v2.socials.models.GuestUserResponse;
import com.ixdaro.ecommerce.v2.socials.models.UserResponse;
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UnusedReferralCouponResponse;
import com.ixdaro.ecommerce.v2.unusedcoupon.models.UsedRefCouponMainDataResponse;
import com.ixdaro.ecommerce.v2.widget.WidgetResponse;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.coroutines.Continuation;

import okhttp3.MultipartBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * With no access modifier, the interface is visible only inside
 * com.ixdaro.ecommerce.common.data.remote, so code that creates it with Retrofit must sit in this
 * package. Overloads such as the two checkoutCart methods are allowed because Retrofit caches its
 * parsed form per Method object, not per name.
 */
interface V2Client {

  /**
   * The path is the literal relative segment url, and the argument goes into a query parameter
   * also named url, so a call produces base + "url?url=" followed by the URL-encoded argument.
   */
  @GET("url")
  Single<ApiResponseProduct<BranchLinkData>> getBranchLink(@Query("url") @NotNull String url);
  /**
   * All four filters are required and are appended in parameter order: vendorCode, countryFilter,
   * languageFilter, identifierFilter. An empty string still sends the key with an empty value,
   * whereas a null would make Retrofit drop the parameter.
   */
  @GET("configuration-ms/v3/config")
  Single<JsonElement> getConfiguration(@Query("vendorCode") @NotNull String vendorCode, @Query("countryFilter") @NotNull String countryFilter, @Query("languageFilter") @NotNull String languageFilter, @Query("identifierFilter") @NotNull String identifierFilter);
  /**
   * votePoll, hidePoll, reportPoll and likePoll all PATCH the same kind of string map to poll-ms.
   * They differ only in the last path segment, and each returns raw JsonElement for the caller to
   * read.
   */
  @PATCH("poll-ms/vote") Single<JsonElement> votePoll(@Body @NotNull HashMap<String, String> body);
  /**
   * In this Kotlin suspend shape, Retrofit needs the Continuation to be the last parameter and
   * reads the result type from its lower bound, here ApiResponseProduct<BuzzedContactResponse>. A
   * non-2xx response is thrown as an exception from the suspend call instead of being returned.
   */
  @POST("quiz-ms/bounty/{member_id}/buzz") Object sendBuzzContact(@Path("member_id") @NotNull String memberId, @Body @NotNull BuzzContactRequest buzzContactRequest, @NotNull Continuation<? super ApiResponseProduct<BuzzedContactResponse>> continuation);
  /**
   * Same URL shape as sendBuzzContact, with the last segment goldenBuzz. It takes a
   * BuzzContactListRequest instead of a single contact, and the response type is the same.
   */
  @POST("quiz-ms/bounty/{member_id}/goldenBuzz") Object sendGoldenBuzz(@Path("member_id") @NotNull String memberId, @Body @NotNull BuzzContactListRequest buzzContactRequest, @NotNull Continuation<? super ApiResponseProduct<BuzzedContactResponse>> continuation);
  /**
   * Path values are bound by the annotation's name, not the Java parameter name, so consumerID
   * fills {member_id}.
   */
  @GET("members-ms/membersGenShareUrl/{member_id}") Single<ApiResponseProduct<UserResponse>> getMemberShareUrl(@Path("member_id") @NotNull String consumerID);
  @PATCH("poll-ms/hide") Single<JsonElement> hidePoll(@Body @NotNull HashMap<String, String> body);
  @PATCH("poll-ms/report") Single<JsonElement> reportPoll(@Body @NotNull HashMap<String, String> body);
  @PATCH("poll-ms/like") Single<JsonElement> likePoll(@Body @NotNull HashMap<String, String> body);
  /**
   * Unlike the four poll PATCH calls, the view count goes by POST to worker-ms, and its map is
   * typed Object to Object, so it can carry non-string values.
   */
  @POST("worker-ms/pollViewCount") Single<JsonElement> postPollViewCount(@Body @NotNull HashMap<Object, Object> body);
  /**
   * vendorCode is nullable, and Retrofit omits a null query value. With sku "A1" and no vendor,
   * the request is wms-ms/sku/stock?sku=A1.
   */
  @GET("wms-ms/sku/stock") Single<ApiResponseProduct<WarehouseResponse>> getWarehouseStock(@Query("sku") @NotNull String sku, @Query("vendorCode") @Nullable String vendorCode);

  /* Registration */
  @POST("members/registration") Single<VerifyOtpResponse> registerUser(@Body @NotNull RegisterUserRequest registerUserRequest);
  /**
   * socialLogin parses into ResponseVerifyUser, while registerUser and the OTP login calls parse
   * into VerifyOtpResponse. A caller that handles both flows must read two different result types.
   */
  @POST("members/social") Single<ResponseVerifyUser> socialLogin(@Body @NotNull SocialLoginRequest socialLoginRequest);

  /* OTP */
  @GET("members-ms/members/checkEmailExists") Single<ApiResponseProduct<ValidateEmailResponse>> checkEmailExists(@Query("email") @NotNull String email);
  @RECAPTCHA(action = "sendOTP", shouldAddToken = true) @POST("v6/otp/generate/") Single<GenerateOtpResponse> generateOtp(@Body @NotNull GeneratOtpRequest generatOtpRequest);
  /**
   * Returns VerifyOtpResponse like verifyOtpLogin and registerUser, so all three can feed the same
   * result handling.
   */
  @POST("verifyTruecaller") Single<VerifyOtpResponse> verifyTruecaller(@Body @NotNull VerifyTruecallerRequest verifyTruecallerRequest);
  /**
   * Carries RECAPTCHA with the action verifyOTP; apart from the action name, it is set up the same
   * way as generateOtp.
   */
  @RECAPTCHA(action = "verifyOTP", shouldAddToken = true) @POST("v6/members/login/") Single<VerifyOtpResponse> verifyOtpLogin(@Body @NotNull VerifyOtpRequest verifyOtpRequest);

  /**
   * Retrofit turns a non-String query value into text with its string converter, which falls back
   * to toString(). The JSONObject filter is therefore sent as its JSON text, URL-encoded into the
   * filter parameter.
   */
  @GET("members-ms/membersRewardPoints/{member_id}") Single<RewardPointsResponse> getRewardPoints(@Path("member_id") @NotNull String consumerId, @Query("filter") @NotNull JSONObject filter);
  /**
   * The placeholder here is named consumerId instead of member_id. The body is a Gson JsonObject
   * passed through as built, and vendorCode is dropped when null.
   */
  @PUT("members-ms/member/updateLanguage/{consumerId}") Single<BaseResponse> updateMemberLanguage(@Path("consumerId") @NotNull String consumerId, @Body @NotNull JsonObject jsonObject, @Query("vendorCode") @Nullable String vendorCode);

  /* Wishlist */
  @GET("search-ms/wishlist/{identifier}/products") Single<ApiResponseProduct<WishlistedProductIdsResponse>> getWishlistProductIds(@Path("identifier") @NotNull String identifier);
  /**
   * Adding and removing both answer with the same WishlistedProductIdsResponse that
   * getWishlistProductIds returns, so the caller can replace its local id set from either reply.
   */
  @PUT("wishlist-ms/wishlist") Single<ApiResponseProduct<WishlistedProductIdsResponse>> addWishlistProduct(@Body @NotNull AddWishlistProductRequest addWishlistProductRequest);
  /**
   * Each of the three ids fills one path segment. Retrofit percent-encodes a slash inside a value
   * as %2F, so an id cannot add extra segments.
   */
  @DELETE("wishlist-ms/wishlist/{identifier}/{wishlistId}/{productId}") Single<ApiResponseProduct<WishlistedProductIdsResponse>> removeWishlistProduct(@Path("identifier") @NotNull String identifier, @Path("wishlistId") @NotNull String wishlistId, @Path("productId") @NotNull String productId);
  /**
   * Takes no arguments; the member it applies to can only come from headers added outside this
   * interface.
   */
  @GET("payment-v2-ms/v1/juspay/getPaymentMethods") Single<ApiResponseProduct<PaymentMethodResponse>> getPaymentMethods();
  @POST("v1/offers/list") Single<JusPayCardOffersResponse> getJusPayCardOffers(@Header("client_auth_token") @NotNull String client_auth_token, @Header("Content-Type") @NotNull String contentType, @Body @NotNull JusPayCardOffersRequest jusPayCardOffersRequest);
  /**
   * All three arguments are required and are appended to the query string in the order
   * card_number, client_auth_token, customer_id.
   */
  @GET("card/fingerprint") Single<FingerprintResponse> getCardFingerprint(@Query("card_number") @NotNull String cardNumber, @Query("client_auth_token") @NotNull String clientAuthKey, @Query("customer_id") @NotNull String customerId);
  /**
   * A leading slash resolves from the host root. If the base URL has a path prefix such as /api/,
   * the request goes to /share-and-earn-ms/credit/points on the same host, and the prefix is
   * dropped.
   */
  @POST("/share-and-earn-ms/credit/points") Single<V2CreditPointsResponse> submitCreditPoints(@Body @NotNull V2CreditPointsRequest creditPointsRequest);

  /* PLP */
  @GET("search-ms/plp") Single<ApiResponseProduct<ProductResponse>> getPlpProducts(@Query("filter") @NotNull String filter, @Query("variant") @NotNull String variant, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Unlike the search calls, filter is a String here and is sent as given. The result is wrapped
   * twice in ApiResponseProduct, so the tag list is two levels down.
   */
  @GET("search-ms/plp/tags") Single<ApiResponseProduct<ApiResponseProduct<List<FilterTagResponse>>>> getPlpTags(@Query("filter") @NotNull String filter, @Query("vendorCode") @Nullable String vendorCode);

  /* Product Search */
  @GET("search-ms/indices/search/products") Single<ApiResponseProduct<ProductResponse>> getProductSearchResults(@Query("filter") @NotNull JSONObject filter, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Builds exactly the same request as getProductSearchResults: same verb, path, parameters and
   * result type.
   */
  @GET("search-ms/indices/search/products") Single<ApiResponseProduct<ProductResponse>> searchProducts(@Query("filter") @NotNull JSONObject filter, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Adds a getRelationalData query parameter to the same index search. Its value is a required
   * String, so the caller chooses its text form.
   */
  @GET("search-ms/indices/search/products") Single<ApiResponseProduct<ProductResponse>> searchRelationalProducts(@Query("filter") @NotNull JSONObject filter, @Query("getRelationalData") @NotNull String getRelationalData, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Uses search-ms/search/products, without the indices segment, for free-text search. The filter
   * and variant are plain strings, unlike the JSONObject filters above.
   */
  @GET("search-ms/search/products") Single<ApiResponseProduct<ProductResponse>> searchProductsByText(@Query("searchText") @NotNull String searchText, @Query("filter") @NotNull String filter, @Query("variant") @NotNull String variant, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Hits the multiple-search endpoint and returns a list of per-subcategory counts, not products.
   */
  @GET("search-ms/indices/multiple-search") Single<ApiResponseProduct<List<FilterSubCategoryCountResponse>>> getMultipleSearchCounts(@Query("filter") @NotNull JSONObject filter, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * skip and limit are primitive ints, so they are always sent, with 0 if unset. The apikey header
   * is required and is sent with the same name as the other apikey calls.
   */
  @GET("search-ms/wishlist") Single<ApiResponseProduct<WishlistProductResponse>> getWishlistProducts(@Query("skip") int skip, @Query("limit") int limit, @Query("filter") @NotNull JSONObject filter, @Header("apikey") @NotNull String apiKey, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Produces the identical request and result type as getWishlistProducts.
   */
  @GET("search-ms/wishlist") Single<ApiResponseProduct<WishlistProductResponse>> getWishlistPage(@Query("skip") int skip, @Query("limit") int limit, @Query("filter") @NotNull JSONObject filter, @Header("apikey") @NotNull String apiKey, @Query("vendorCode") @Nullable String vendorCode);

  /* Payment methods */
  @FormUrlEncoded
  @POST("card/tokenize")
  Single<JuspayCardTokenResponse> tokenizeCard(
      @Field("card_number") @NotNull String cardNumber,
      @Field("card_exp_year") @NotNull String year,
      @Field("card_exp_month") @NotNull String month,
      @Field("card_security_code") @NotNull String cvv,
      @Field("merchant_id") @NotNull String merchantId,
      @Field("name_on_card") @NotNull String nameOnCard
  );
  /**
   * The whole cardNumber string becomes the path segment; nothing here cuts it to a prefix. The
   * boolean is sent as "true" or "false" under the dotted key options.check_tokenize_support.
   */
  @GET("cardbins/{first_nine_digit_card_number}")
  Single<CardBinResponse> getCardBinInfo(
      @Path("first_nine_digit_card_number") @NotNull String cardNumber,
      @Query("merchant_id") @NotNull String merchantId,
      @Query("options.check_tokenize_support") boolean checkSupport
  );
  /**
   * Posts a GetUserTokenRequest and unwraps to GetUserTokenResponse. It sits on the same
   * payment-v2-ms juspay path family as the saved-card and eligibility calls.
   */
  @POST("payment-v2-ms/v1/juspay/getUserToken") Single<ApiResponseProduct<GetUserTokenResponse>> getJuspayUserToken(@Body @NotNull GetUserTokenRequest body);
  /**
   * The gift card balance is queried with POST and a request body, not GET, so the card details
   * travel in the body.
   */
  @POST("gift-card-ms/gcBalance") Single<ApiResponseProduct<GiftCardData>> getGiftCardBalance(@Body @NotNull GetGiftCardBalanceRequest getGiftCardRequest);
  /**
   * Eligibility comes back as a list, one EligibilityResponseObject per entry, inside the usual
   * wrapper.
   */
  @POST("payment-v2-ms/v1/juspay/paymentMethodConsumer/eligibility") Single<ApiResponseProduct<List<EligibilityResponseObject>>> checkPaymentMethodEligibility(@Body @NotNull PaymentMethodEligibilityRequest paymentMethodEligibilityRequest);
  @POST("payment-ms/isSimplEligible") Single<ApiResponseProduct<SimplEligibilityResponse>> checkSimplEligibility(@Body @NotNull SimplEligibilityRequest simplEligibilityRequest);
  /**
   * Posted to payment-ms, not payment-v2-ms; the reply is only the generic BaseResponse.
   */
  @POST("payment-ms/signature") Single<BaseResponse> verifyPaymentSignature(@Body @NotNull RequestVerifySignature requestVerifySignature);

  /**
   * getSavedCards, editSavedCard and deleteSavedCard share the path payment-v2-ms/v1/juspay/cards
   * and differ by verb. Each result is wrapped twice in ApiResponseProduct.
   */
  @PATCH("payment-v2-ms/v1/juspay/cards") Single<ApiResponseProduct<ApiResponseProduct<EditSavedCardResponse>>> editSavedCard(@Body @NotNull EditSavedCardRequest editSavedCardRequest);
  @FormUrlEncoded
  @HTTP(method = "DELETE", path = "payment-v2-ms/v1/juspay/cards", hasBody = true) Single<ApiResponseProduct<ApiResponseProduct<DeleteSavedCardResponse>>> deleteSavedCard(@Field("card_reference") @NotNull String cardReference);

  /**
   * The string map is posted as the body, so the keys the server expects are set by the caller,
   * not by this signature.
   */
  @POST("payment-v2-ms/v1/juspay/verifyVpa") Single<ApiResponseProduct<ValidateVPAResponse>> verifyVpa(@Body @NotNull HashMap<String, String> body);
  /**
   * Retry goes to order-ms, not the payment service, and the order's details are carried in a
   * string map body.
   */
  @POST("order-ms/myOrdersPayment/retry") Single<ApiResponseProduct<RetryPaymentResponseData>> retryPayment(@Body @NotNull HashMap<String,String> body);
  /**
   * orderId fills one path segment, so a slash in it is sent encoded.
   */
  @GET("payment-v2-ms/v1/juspay/getOrderStatus/{orderId}") Single<ApiResponseProduct<GetOrderStatusData>> getPaymentOrderStatus(@Path("orderId") @NotNull String orderId);
  @POST("payment-v2-ms/v1/juspay/getOffersList") Single<ApiResponseProduct<BankOfferResponse>> getBankOffers(@Body @NotNull GetBankOffersRequest getBankOffersRequest);
  /**
   * enabledCardsOnly is a primitive boolean, so it is sent on every call, including when false.
   */
  @GET("payment-v2-ms/v1/juspay/cards") Single<ApiResponseProduct<ApiResponseProduct<SavedCardsResponse>>> getSavedCards(@Query("enabledCardsOnly") boolean enabledCardsOnly);


  /* ---------------------------- ORDERS ---------------------------------- */
  @GET("/order-ms/orders-trackings/{member_id}/{product-id}") Single<TrackingDataResponse> getOrderTracking(@Path("member_id") @NotNull String consumerId, @Path("product-id") @NotNull String productId);
  /**
   * Parsed into GenericResponse, not ApiResponseProduct, so callers of the order calls must handle
   * both wrapper types.
   */
  @GET("order-ms/getOrderInvoice/{id}")
  Single<GenericResponse<OrderInvoice>> getOrderInvoice(@Path("id") @NotNull String orderId);
  /**
   * The result type is Object, so the converter picks the Java shape of the reply and the caller
   * must inspect it.
   */
  @PUT("order-ms/order") Single<Object> createOrder(@Body @NotNull CreateOrderRequest createOrderRequest);
  /**
   * filter is sent as given, and myOrderTab is a primitive int that is always appended. For
   * example, tab 2 adds myOrderTab=2.
   */
  @GET("order-ms/order") Single<OrderListingResponse> getOrderListing(@Query("filter") @NotNull String filter, @Query("myOrderTab") int myOrderTab);
  /**
   * The exchange request goes to order-ms/order/replace and returns ExchangeOrderResponseModel,
   * not the listing types.
   */
  @POST("order-ms/order/replace") Single<ExchangeOrderResponseModel> replaceOrder(@Body @NotNull ExchangeOrderRequestModel exchangeOrderRequestModel);

  /**
   * One order by id on the same base path used by createOrder and getOrderListing.
   */
  @GET("order-ms/order/{id}") Single<SingleOrderListResponse> getOrderById(@Path("id") @NotNull String orderId);
  /**
   * Cancellation reasons come from search-ms, even though the order calls sit on order-ms.
   */
  @GET("search-ms/order/cancelReasons") Single<OrderCancellationResponse> getOrderCancelReasons();

  /**
   * All three values fill path segments. orderStatusId is an int written in decimal, so 5 gives
   * .../order/{id}/updateStatus/5, while the map body carries any further fields.
   */
  @PATCH("order-ms/member/{member_id}/order/{id}/updateStatus/{orderStatusId}") Single<GenericResponse<OrderListingDataResponse>> updateOrderStatus(@Path("member_id") @NotNull String consumerId, @Path("id") @NotNull String orderIs, @Path("orderStatusId") int orderStatusId, @Body @NotNull HashMap<String, Object> requestBody);

  /**
   * The three booleans and maxGlammPoints are primitives and always appear in the query; only
   * vendorCode is dropped when null. With flags true, false, true, 0 points and no vendor, the
   * query is
   * missingProductFreeProducts=true&glammPointsFlag=false&maxGlammPoints=0&checkForAutoApplyDiscounts=true.
   */
  @POST("cart-manager-ms/add") Single<CartMasterResponse> addToCart(@Body @NotNull HashMap<String, Object> addToCartBody, @Query("missingProductFreeProducts") boolean missingProductFreeProducts, @Query("glammPointsFlag") boolean glammPointsFlag, @Query("maxGlammPoints") int maxGlammPoints, @Query("checkForAutoApplyDiscounts") boolean checkForAutoApplyDiscounts, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * The shorter checkoutCart overload sends only two flags; the overload below adds validateOnly
   * on the same path.
   */
  @POST("cart-manager-ms/checkout") Single<CartMasterResponse> checkoutCart(@Body @NotNull HashMap<String, Object> data, @Query("missingProductFreeProducts") boolean missingProductFreeProducts, @Query("checkForAutoApplyDiscounts") boolean checkForAutoApplyDiscounts);
  /**
   * The same checkout call with validateOnly, which asks the server only to check the cart.
   */
  @POST("cart-manager-ms/checkout") Single<CartMasterResponse> checkoutCart(@Body @NotNull HashMap<String, Object> data, @Query("missingProductFreeProducts") boolean missingProductFreeProducts, @Query("checkForAutoApplyDiscounts") boolean checkForAutoApplyDiscounts, @Query("validateOnly") boolean validateOnly);
  /**
   * The member's cart recomputed by the server with the request's identifier, coupon and points.
   */
  @POST("cart-manager-ms/cart") Single<CartMasterResponse> getCartMaster(@Body @NotNull HashMap<String, Object> data, @Query("validateOnly") boolean validateOnly);
  /**
   * The cart with the points to apply (glammAmt); refresh asks for the cart to be read again.
   */
  @POST("cart-manager-ms/cart") Single<CartMasterResponse> callCheckoutWrapper(@Body @NotNull HashMap<String, Object> data, @Query("glammAmt") int glammAmt, @Query("refresh") boolean refresh);
  /**
   * Same checkout path with removeErroredProducts added first in the query, before the two flags
   * shared with checkoutCart.
   */
  @POST("cart-manager-ms/checkout") Single<CartMasterResponse> checkoutCartRemoveErrors(@Body @NotNull HashMap<String, Object> data, @Query("removeErroredProducts") boolean removeErroredProducts, @Query("missingProductFreeProducts") boolean missingProductFreeProducts, @Query("checkForAutoApplyDiscounts") boolean checkForAutoApplyDiscounts);
  /**
   * Suspend call returning a CouponList for one product and coupon code; both values are required.
   */
  @GET("discount-v2-ms/v1/discounts/partnershipDiscount") Object getPartnershipDiscount(@Query("productId") @NotNull String productId, @Query("couponCode") @NotNull String couponCode, @NotNull Continuation<? super ApiResponseProduct<CouponList>> continuation);
  /**
   * showRewards is a primitive boolean and always sent, so the server always receives an explicit
   * choice.
   */
  @GET("cart-manager-ms/v2/recommendCouponList") Single<ApiResponseProduct<CouponList>> getRecommendedCoupons(@Query("identifier") @NotNull String identifier, @Query("showRewards") boolean showRewards);
  /**
   * Of the seven values, only pincode and cityId may be null, in which case they are omitted. The
   * rest, including glammPoints as an int, are always sent.
   */
  @GET("cart-manager-ms/isCoDApplicable/") Single<ApiResponseProduct<IsCod>> checkCodApplicable(@Query("identifier") @NotNull String identifier, @Query("pincode") @Nullable String pincode, @Query("couponCode") @NotNull String couponCode, @Query("glammPoints") int glammPoints, @Query("addressId") @NotNull String addressId, @Query("parentReferenceCode") @NotNull String parentReferenceCode, @Query("cityId") @Nullable String cityId);
  /**
   * Posts the same kind of free-form map as addToCart, but with no query flags.
   */
  @POST("cart-manager-ms/replaceProductInCart") Single<CartMasterResponse> replaceProductInCart(@Body @NotNull HashMap<String, Object> addToCartBody);
  /**
   * Merging takes a typed RequestMergeCartV2 instead of a map and returns the full
   * CartMasterResponse.
   */
  @POST("cart-manager-ms/merge") Single<CartMasterResponse> mergeCart(@Body @NotNull RequestMergeCartV2 requestMergeCart);
  /**
   * netPayable is an int in the query, so amounts with fractions cannot be passed through this
   * method.
   */
  @GET("cart-manager-ms/subscriptions/members/{member_id}") Single<ApiResponseProduct<SubscriptionResponse>> getSubscriptions(@Path("member_id") @NotNull String consumerId, @Query("netPayable") int netPayable);
  /**
   * dynamicOffers is always sent; productSKU and key are required.
   */
  @GET("cart-manager-ms/subscriptions/offers") Single<ApiResponseProduct<SubscriptionAndCouponModel>> getSubscriptionOffers(@Query("productSKU") @NotNull String productSKU, @Query("key") @NotNull String key, @Query("dynamicOffers") boolean dynamicOffers);

  /* AUTOSUGGESTIONS */
  @GET("search-ms/search/products") Single<ApiResponseProduct<AutoSuggestionsResponse>> getAutoSuggestions(@Query("searchText") @NotNull String searchText, @Query("isAutoSuggest") boolean isAutoSuggest,@Query("filter") @NotNull JSONObject filter);
  /**
   * searchIndex is nullable and dropped when null; page is a primitive int and always sent.
   */
  @GET("search-ms/searchSuggestions") Single<ApiResponseProduct<SearchResult>> getSearchSuggestions(@Query("searchText") @NotNull String searchText, @Query("page") int page, @Query("searchIndex") @Nullable String identifier);
  /**
   * Singular search/suggestion with a text parameter, unlike searchSuggestions above, which takes
   * searchText and page.
   */
  @GET("search-ms/search/suggestion") Single<ApiResponseProduct<SearchSuggestionsResponse>> getSearchSuggestion(@Query("text") @NotNull String text, @Query("filter") @NotNull JSONObject filter);
  /**
   * Category search by free text; the result is wrapped twice, like the other
   * FilterCategoryResponse lists.
   */
  @GET("search-ms/productCategorySearch") Single<ApiResponseProduct<ApiResponseProduct<List<FilterCategoryResponse>>>> searchProductCategories(@Query("searchText") @NotNull String searchText);
  /**
   * vendorCode may be null, which sends the request with no query at all.
   */
  @GET("location-ms/g3CountrySelectionsLive") Single<ApiResponseProduct<List<CountryAndLanguageResponseItem>>> getCountrySelections(@Query("vendorCode") @Nullable String vendorCode);
  /**
   * defaultCountryId is an int and always sent.
   */
  @GET("location-ms/g3CountryLanguageDetailsLive") Single<ApiResponseProduct<List<CountryAndLanguageResponseItem>>> getCountryLanguageDetails(@Query("defaultCountryId") int defaultCountry);
  /**
   * Suspend counterpart of getProductCategorySearch on the same path, but without vendorCode and
   * parsed into ProductResponse instead of category lists.
   */
  @GET("search-ms/indices/search/product-category") Object getProductCategoryAsync(@Query("filter") @NotNull JSONObject filter, @NotNull Continuation<? super ApiResponseProduct<ProductResponse>> continuation);
  @GET("search-ms/indices/search/product-category") Single<ApiResponseProduct<ApiResponseProduct<List<FilterCategoryResponse>>>> getProductCategorySearch(@Query("filter") @NotNull JSONObject filter, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * The brand list reuses FilterCategoryResponse, so brands and categories share one model.
   */
  @GET("search-ms/brandList") Single<ApiResponseProduct<ApiResponseProduct<List<FilterCategoryResponse>>>> getBrandList(@Query("filter") @NotNull JSONObject filter);

  /* Offers */
  @GET("search-ms/offerCategories") Single<ApiResponseProduct<ProductResponse>> getOfferCategories();
  /**
   * Offers take a JSONObject filter, sent as its JSON text like the other JSONObject queries.
   */
  @GET("search-ms/offers") Single<ApiResponseProduct<BaseOffersResponse>> getOffers(@Query("filter") @NotNull JSONObject filter);
  /**
   * Seven required query values are appended in parameter order. skip, limit and the three
   * booleans are always present, so false is sent explicitly.
   */
  @GET("search-ms/member/discounts") Single<ApiResponseProduct<BaseOffersResponse>> getMemberDiscounts(@Query("skip") int skip, @Query("limit") int limit, @Query("searchText") @NotNull String searchText, @Query("active") boolean active, @Query("expiry") boolean expiry, @Query("available") boolean available, @Query("sortDiscount") @NotNull String sortDiscount);

  /* ----------------------------CHECKOUT ---------------------------------- */
  @POST("members-ms/members/check-glammpoints") Single<ApiResponseProduct<CheckGlammPointsResponse>> checkGlammPoints(@Body @NotNull CheckGlammPointsRequest checkGlammPointsRequest);
  /**
   * Guest login posts to the relative path guest-login, with no service prefix, and parses into
   * GuestUserTokenResponse, not the wrapped member types.
   */
  @POST("guest-login") Single<GuestUserTokenResponse> loginGuestUser(@Body @NotNull HashMap<String, Object> loginBody);
  /**
   * The mcvid value fills one path segment under dump-ms/guestDump.
   */
  @GET("dump-ms/guestDump/mcvid/{mcvid}") Single<ApiResponseProduct<GuestUserResponse>> getGuestUser(@Path("mcvid") @NotNull String mcvid);

  /**
   * The member path here is plural members, while updateUserInfo and updateUserDobGender below use
   * singular member.
   */
  @GET("members-ms/members/{member_id}") Single<ApiResponseProduct<UserResponse>> getMemberDetails(@Path("member_id") @NotNull String id);
  /**
   * filter is nullable; a null sends the request with no query parameter.
   */
  @GET("members-ms/membersAddresses") Single<ApiResponseProduct<ResponseAddress>> getMemberAddresses(@Query("filter") @Nullable String filter);
  @GET("location-ms/pincode/details") Single<ApiResponseProduct<List<CitiesBasedOnPincodeResponse>>> getPincodeDetails(@Query("filter") @Nullable String filter);
  /**
   * The same AddressResponse type is used as the request body and, wrapped, as the reply.
   */
  @POST("members-ms/membersAddresses") Single<ApiResponseProduct<AddressResponse>> addAddress(@Body @NotNull AddressResponse address);
  /**
   * The address id placeholder uses a hyphenated name; update returns only BaseResponse, so the
   * caller keeps its own copy of the new address.
   */
  @PUT("members-ms/membersAddresses/{address-id}") Single<BaseResponse> updateAddress(@Path("address-id") @NotNull String address_id, @Body @NotNull AddressResponse address);
  /**
   * Suspend PATCH on members/{member_id}, while updateUserInfo sends the same EditUserInfoRequest
   * by PUT to the singular member path as an Rx call.
   */
  @PATCH("members-ms/members/{member_id}") Object updateMemberInfo(@Path("member_id") @NotNull String id, @Body @NotNull EditUserInfoRequest editUserInfoRequest, @NotNull Continuation<? super BaseResponse> continuation);
  /**
   * Deletion needs both the member id and the address id, in that path order.
   */
  @DELETE("members-ms/membersAddresses/{member_id}/{address-id}") Single<BaseResponse> deleteAddress(@Path("member_id") @NotNull String memberId, @Path("address-id") @NotNull String address_id);
  /* ---------------------------------------------------------------------*/

  /* Referral Code */
  @GET("members-ms/members/checkReference/{REFERENCE_CODE}") Single<MemberResponse> checkMemberReference(@Path("REFERENCE_CODE") @NotNull String code);

  /* Customer Reviews */
  @GET("customer-reviews-ms/subRating/item/{productId}") Single<ApiResponseProduct<List<SubRatingResponse>>> getSubRatings(@Path("productId") @NotNull String productId, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * The review is posted with ProductReviewsResponse as the body, so one model serves both
   * directions.
   */
  @POST("customer-reviews-ms/reviews") Single<BaseResponse> postProductReview(@Body @NotNull ProductReviewsResponse productReviewsResponse);
  /**
   * Both values are nullable and dropped when null, so a call with two nulls sends no query.
   */
  @GET("customer-reviews-ms/v2/activeReviews") Single<ActiveReviewsData> getActiveReviews(@Query("filter") @Nullable String filter, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * The product id fills a hyphenated placeholder; the result is AverageRatingResponseData, not
   * wrapped in ApiResponseProduct.
   */
  @GET("customer-reviews-ms/reviews/item/{product-id}/product/avgRating") Single<AverageRatingResponseData> getAverageRating(@Path("product-id") @NotNull String productId, @Query("vendorCode") @Nullable String vendorCode);

  /**
   * kb-key fills one path segment, and the category comes back in the usual wrapper.
   */
  @GET("knowledgebase-ms/category/{kb-key}")
  Single<ApiResponseProduct<KnowledgeBaseDataModel>> getKnowledgeBaseCategory(@Path("kb-key") @NotNull String kbKey);
  /**
   * The category id goes in the path and the filter, sent as given, goes in the query.
   */
  @GET("knowledgebase-ms/questions/getQuestions/{category-id}") Single<ApiResponseProduct<KnowledgeBaseQuestionBaseModel>> getKnowledgeBaseQuestions(@Path("category-id") @NotNull String categoryId, @Query("filter") @NotNull String filter);
  /**
   * Questions are posted to post-ms, while the feed that lists them comes from search-ms below.
   */
  @POST("post-ms/productQuestion") Single<ProductQuestionsResponseModel> postProductQuestion(@Body @NotNull ProductQuestionsRequestModel productQuestionsRequestModel);
  /**
   * Both values are nullable and omitted when null.
   */
  @GET("search-ms/productQuestion/feed") Single<QuestionsPDPModel> getProductQuestionsFeed(@Query("filter") @Nullable String filter, @Query("vendorCode") @Nullable String vendorCode);

  /* ---------------COMMUNITY API CALLS----------------------------------------------------- */
  @GET("location-ms/cities") Single<ApiResponseProduct<List<CityResponse>>> getCities(@Query("filter") @NotNull JSONObject filter);
  /**
   * The influencer list is wrapped twice, and the filter is sent as JSON text.
   */
  @GET("members-ms/members/listing") Single<ApiResponseProduct<ApiResponseProduct<List<InfluencersListItem>>>> getInfluencersListing(@Query("filter") @NotNull JSONObject filter);
  /**
   * Argument order is filter then apikey. Header and query parameters are bound by annotation, so
   * the order only has to match callers.
   */
  @GET("search-ms/posts/feed") Single<ApiResponseProduct<ApiResponseProduct<List<QuestionsResponse>>>> getPostsFeed(@Query("filter") @NotNull JSONObject filter, @Header("apikey") @NotNull String apiKey);
  /**
   * Starts with a slash, so it resolves from the host root and drops any base path prefix. Here
   * the apikey header comes before the filter.
   */
  @GET("/search-ms/polls/feed") Single<ApiResponseProduct<PollsResponse>> getPollsFeed(@Header("apikey") @NotNull String apiKey, @Query("filter") @NotNull JSONObject filter);

  /**
   * Suspend call with no arguments; its only parameter is the Continuation.
   */
  @GET("search-ms/community/dailyTips") Object getDailyTips(@NotNull Continuation<? super ApiResponseProduct<ApiResponseProduct<List<DailyTipResponse>>>> continuation);
  /* ---------------------------------------------------------------------------------------- */

  /* PDP */
  @GET("upsell-personalization-ms/pdpProductSwipe") Object getPdpProductSwipe(@Query("sku") @NotNull String skuId, @NotNull Continuation<? super ApiResponseProduct<ApiResponseProduct<List<PDPSwipeProductModel>>>> continuation);
  /**
   * fetchProducts and getProductSearchResults send the same request to the same index search, one
   * as a suspend call and one as an Rx Single.
   */
  @GET("search-ms/indices/search/products") Object fetchProducts(@Query("filter") @NotNull JSONObject filter, @NotNull Continuation<? super ApiResponseProduct<ProductResponse>> continuation);
  /**
   * Suspend counterpart of searchRelationalProducts, without vendorCode.
   */
  @GET("search-ms/indices/search/products") Object fetchProductsWithRelationalData(@Query("filter") @NotNull JSONObject filter, @Query("getRelationalData") @NotNull String getRelationalData, @NotNull Continuation<? super ApiResponseProduct<ProductResponse>> continuation);
  @GET("communication-ms/photoslurp") Single<PhotoslurpResponse> getPhotoslurp(@QueryMap @NotNull HashMap<String, String> queryMap, @Query("vendorCode") @Nullable String vendorCode);

  /**
   * Contacts go to members-ms as one typed RequestContactsSync body.
   */
  @POST("members-ms/sync-contacts") Single<SyncContactResponse> syncContacts(@Body @NotNull RequestContactsSync requestContactsSync);
  /**
   * Takes a filter in addition to the member id; getRewardLevel below takes only the id. Both
   * parse into ProfileRewardLevelResponse.
   */
  @GET("members-ms/membersGlammCircles/{member_id}") Single<ProfileRewardLevelResponse> getGlammCircleRewardLevel(@Path("member_id") @NotNull String consumerId, @Query("filter") @NotNull JSONObject jsonObject);
  @GET("members-ms/members/{member_id}/reward-level") Single<ProfileRewardLevelResponse> getRewardLevel(@Path("member_id") @NotNull String member_id);

  /* CART */
  @GET("discount-ms/discountUsage/{discountCodes}/members/{identifier}") Single<ApiResponseProduct<UserGamificationAvailResponse>> getDiscountUsageAvailability(@Path("identifier") @NotNull String identifier, @Path("discountCodes") @NotNull String discountCodes);

  /**
   * filter, limit, skip and isLoggedIn are always sent. orderBySegment and vendorCode are dropped
   * when null, so a logged-out call with neither gives four query keys.
   */
  @GET("search-ms/widget") Single<WidgetResponse> getWidget(@Query("filter") @NotNull JSONObject query, @Query("limit") int limit, @Query("skip") int skip, @Query("isLoggedIn") boolean isLoggedIn, @Query("orderBySegment") @Nullable String segmentName, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * getNavigationMenus and getNavigationMenusByVendor share the path; the second only adds
   * vendorCode, which is omitted when null.
   */
  @GET("navigation-ms/navigations") Single<ApiResponseProduct<List<BottomNavMenuResponse>>> getNavigationMenus(@Query("filter") @NotNull JSONObject filter);
  @GET("navigation-ms/navigations") Single<ApiResponseProduct<List<BottomNavMenuResponse>>> getNavigationMenusByVendor(@Query("filter") @NotNull JSONObject filter, @Query("vendorCode") @Nullable String vendorCode);
  /* BITE SIZED */
  @GET("bit-sized-ms/bitesizeImage/tag") Single<ApiResponseProduct<BiteSizedContentTagResponse>> getBiteSizedContentTags(@Query("limit") int limit, @Query("skip") int skip);
  /* ----------------- */

  @GET Object getArticleCategoryDetails(@Url @NotNull String url, @NotNull Continuation<? super List<ArticleCategoryDetailResponse>> continuation);
  @GET Object getArticleCategoryList(@Url @NotNull String url, @NotNull Continuation<? super List<ArticleCategoryListResponse>> continuation);
  /**
   * Unlike the other three article calls, the headers come wrapped in ApiResponseProduct instead
   * of as a bare list.
   */
  @GET Object getArticleHeaders(@Url @NotNull String url, @NotNull Continuation<? super ApiResponseProduct<List<ArticleHeaderResponse>>> continuation);
  /**
   * Suspend call whose result is a bare List<ArticleResponse>, read straight from the body.
   */
  @GET Object getArticles(@Url @NotNull String url, @NotNull Continuation<? super List<ArticleResponse>> continuation);

  /**
   * getDirectChild is a boxed Boolean, so null omits it, while true or false sends that word.
   */
  @GET("members-ms/members/{member_id}/referrals") Single<ReferralResponse> getReferrals(@Path("member_id") @NotNull String consumerId, @Query("getDirectChild") @Nullable Boolean getDirectChild);

  /**
   * Same path and query names as getQuestionnaireAnswer. Retrofit appends queries in parameter
   * order, so this call sends identifier, tag, version and that one sends tag, identifier,
   * version.
   */
  @GET("customer-profile-ms/questionnaireAnswer") Single<ApiResponseProduct<SkinPrefAnswerResponse>> getSkinPrefAnswers(@Query("identifier") @NotNull String consumerId, @Query("tag") @NotNull String tag, @Query("version") @NotNull String version);
  /**
   * The fixed query holds a filter with tag myprofile and status 1. Braces followed by a quote are
   * not read as a placeholder, since placeholder names must start with a letter.
   */
  @GET("customer-profile-ms/questionnaire?filter={\"tag\":\"myprofile\",\"status\":\"1\"}")
  Single<SkinPrefQuestionResponse> getSkinPrefQuestions();
  /**
   * submitSkinPrefAnswer and postQuestionnaireAnswer post the same body to the same path; only the
   * parse type differs.
   */
  @POST("customer-profile-ms/questionnaireAnswer") Single<BaseResponse> submitSkinPrefAnswer(@Body @NotNull InsertOrUpdateSkinPrefRequestBody insertOrUpdateSkinPrefRequestBody);
  /**
   * updateSkinPrefAnswer and updateQuestionnaireAnswer PATCH the same answer path with the same
   * body. One reads BaseResponse, the other a three-level wrapped questionnaire list.
   */
  @PATCH("customer-profile-ms/questionnaireAnswer/{answer_id}") Single<BaseResponse> updateSkinPrefAnswer(@Path("answer_id") @NotNull String answerId, @Body @NotNull InsertOrUpdateSkinPrefRequestBody insertOrUpdateSkinPrefRequestBody);
  @PATCH("customer-profile-ms/questionnaireAnswer/{answer_id}") Single<ApiResponseProduct<ApiResponseProduct<ApiResponseProduct<List<QuestionnaireResponse>>>>> updateQuestionnaireAnswer(@Path("answer_id") @NotNull String answerId, @Body @NotNull InsertOrUpdateSkinPrefRequestBody insertOrUpdateSkinPrefRequestBody);
  /**
   * The tag and status passed here replace the fixed filter that getSkinPrefQuestions uses.
   */
  @GET("customer-profile-ms/questionnaire") Single<ApiResponseProduct<ApiResponseProduct<List<QuestionnaireResponse>>>> getQuestionnaireList(@Query("tag") @NotNull String tag, @Query("status") @NotNull String status);
  @GET("customer-profile-ms/questionnaireAnswer") Single<ApiResponseProduct<ApiResponseProduct<QuestionnaireAnswerResponse>>> getQuestionnaireAnswer(@Query("tag") @NotNull String tag, @Query("identifier") @NotNull String consumerId, @Query("version") @NotNull String version);
  @POST("customer-profile-ms/questionnaireAnswer") Single<ApiResponseProduct<ApiResponseProduct<ApiResponseProduct<List<QuestionnaireResponse>>>>> postQuestionnaireAnswer(@Body @NotNull InsertOrUpdateSkinPrefRequestBody insertOrUpdateSkinPrefRequestBody);

  /**
   * updateUserDobGender and updateUserInfo PUT to the same path and differ only in body type.
   */
  @PUT("members-ms/member/{member_id}") Single<UserResponse> updateUserDobGender(@Path("member_id") @NotNull String memberId, @Body @NotNull EditUserDobGender editUserDobGender);
  @PUT("members-ms/member/{member_id}") Single<UserResponse> updateUserInfo(@Path("member_id") @NotNull String memberId, @Body @NotNull EditUserInfoRequest editUserInfoRequest);
  /**
   * The body is a raw JsonObject, so its fields are set by the caller.
   */
  @PUT("members-ms//updateCommunicationsData/{member_id}") Single<BaseResponse> updateCommunicationsData(@Path("member_id") @NotNull String consumerId, @Body @NotNull JsonObject updateCommunicationsDataRequest);

  /**
   * dump-ms/dump serves four methods with the same key and identifier pair. Each parses the reply
   * into a different model, so the caller must pick the method matching the key it sends.
   */
  @GET("dump-ms/dump") Single<ApiResponseProduct<List<UserGamificationData>>> getUserGamificationData(@Query("key") @NotNull String key, @Query("identifier") @NotNull String identifier);
  /**
   * Suspend form of getUserGamificationData with the same request and result type.
   */
  @GET("dump-ms/dump") Object getDumpUserGamification(@Query("key") @NotNull String key, @Query("identifier") @NotNull String identifier, @NotNull Continuation<? super ApiResponseProduct<List<UserGamificationData>>> continuation);
  /**
   * The parameter order differs from the other dump calls, which changes query order only. The
   * result is a concrete ArrayList of segments.
   */
  @GET("dump-ms/dump") Single<ApiResponseProduct<ArrayList<UserSegmentModel>>> getUserSegments(@Query("identifier") @NotNull String identifier, @Query("key") @NotNull String key, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Claiming posts a string map to dump-ms/dump/claimReward and returns one updated
   * UserGamificationData.
   */
  @POST("dump-ms/dump/claimReward") Single<ApiResponseProduct<UserGamificationData>> claimReward(@Body @NotNull HashMap<String, String> body);
  /**
   * The suspend form sends a key query; getContestsList below sends none and is an Rx call.
   */
  @GET("order-ms/contests") Object getContests(@Query("key") @NotNull String key, @NotNull Continuation<? super ApiResponseProduct<List<GamificationContestData>>> continuation);
  @GET("order-ms/contests") Single<ApiResponseProduct<List<GamificationContestData>>> getContestsList();
  /**
   * limit and skip are ints and always sent; the reply is UsedRefCouponMainDataResponse.
   */
  @GET("order-ms/contests/dashboard/members/{member_id}") Single<UsedRefCouponMainDataResponse> getContestDashboard(@Path("member_id") @NotNull String memberId, @Query("key") @NotNull String key, @Query("limit") int limit, @Query("skip") int skip);
  @GET("dump-ms/dump") Single<ApiResponseProduct<List<G3SurveyData>>> getSurveyDump(@Query("key") @NotNull String key, @Query("identifier") @NotNull String identifier);

  /**
   * Takes only the member id and returns UnusedReferralCouponResponse directly, without the usual
   * wrapper.
   */
  @GET("members-ms/members/{member_id}/unused-referral-coupons") Single<UnusedReferralCouponResponse> getUnusedReferralCoupons(@Path("member_id") @NotNull String memberId);
  /**
   * getRelationalData is a primitive boolean here but a String in getPopularRewards, so it is sent
   * as true or false.
   */
  @GET("wallet-ms/wallet/getUnlockRewards/{member_id}") Object getUnlockRewards(@Path("member_id") @NotNull String consumerId, @Query("getRelationalData") boolean getRelationalData, @NotNull Continuation<? super ApiResponseProduct<GoodPointsDataResponse>> continuation);
  @GET("search-ms/burnCouponConfig/popularRewards") Single<ApiResponseProduct<GoodPointsDataResponse>> getPopularRewards(@Query("getRelationalData") @NotNull String getRelationalData);
  /**
   * getGoodPointsByUrl and getGoodPointsFromUrl build the same request from a caller-given URL and
   * parse the same type.
   */
  @GET
  Single<ApiResponseProduct<GoodPointsDataResponse>> getGoodPointsByUrl(@Url @NotNull String url);
  @GET
  Single<ApiResponseProduct<GoodPointsDataResponse>> getGoodPointsFromUrl(@Url @NotNull String url);
  /**
   * Any URL can be fetched with the apikey header, and the body is returned as raw JsonElement.
   */
  @GET
  Single<JsonElement> getJsonByUrl(@Url @NotNull String url, @Header("apikey") @NotNull String apiKey);
  /**
   * page, limit, timeFrame and the two booleans are primitives and always sent; the filter JSON is
   * appended last.
   */
  @GET("wallet-ms/wallet/consumerWalletDetail") Object getWalletDetail(@Query("page") int page, @Query("limit") int limit, @Query("timeFrame") int timeFrame, @Query("balance") boolean balance, @Query("getRelationalData") boolean getRelationalData, @Query("filter") @NotNull JSONObject filter, @NotNull Continuation<? super ApiResponseProduct<BountyTransactionResponse>> continuation);
  /**
   * The reward request goes in the body, and redeemFrom, which is required, goes in the query.
   */
  @POST("wallet-ms/wallet/buyReward") Single<ApiResponseProduct<BuyRewardResponse>> buyReward(@Body @NotNull BuyRewardRequest buyRewardRequest, @Query("redeemFrom") @NotNull String redeemFrom);
  /**
   * Earnings for a set of products are posted; getCommissionEarnings below asks for one amount by
   * path.
   */
  @POST("members-ms/members/productsCommissionEarnings") Single<CommissionResponse> getProductsCommissionEarnings(@Body @NotNull ProductCommissionEarningRequest productCommissionEarningRequest);
  /**
   * The int amount fills PAYABLE_AMOUNT, so 499 gives .../commissionEarnings/499 and fractions
   * cannot be sent.
   */
  @GET("members-ms/members/{member_id}/commissionEarnings/{PAYABLE_AMOUNT}") Single<CommissionResponse> getCommissionEarnings(@Path("member_id") @NotNull String memberId, @Path("PAYABLE_AMOUNT") int payAmount);

  /**
   * Category products are posted as a free-form map to product-catalog-ms.
   */
  @POST("product-catalog-ms/categories/products") Single<ApiResponseProduct<ProductResponse>> getCategoryProducts(@Body @NotNull HashMap<String, Object> productCategoryProductRequestBody);

  /**
   * The suspend result is CollectionMasterResponse itself, not wrapped. vendorCode is dropped when
   * null.
   */
  @GET("search-ms/indices/search/collection") Object searchCollection(@Query("filter") @NotNull JSONObject filter, @Query("getRelationalData") @NotNull String getRelationalData, @Query("vendorCode") @Nullable String vendorCode, @NotNull Continuation<? super CollectionMasterResponse> continuation);
  /**
   * shades and getRelationalData are required strings, and vendorCode is optional.
   */
  @GET("search-ms/collection/products") Object getCollectionProducts(@Query("filter") @NotNull JSONObject filter, @Query("getRelationalData") @NotNull String getRelationalData, @Query("shades") @NotNull String shades, @Query("vendorCode") @Nullable String vendorCode, @NotNull Continuation<? super ApiResponseProduct<ProductResponse>> continuation);

  /**
   * searchLookbookItems and searchLookbook send the same POST, with the filter as a JSON body
   * instead of a query.
   */
  @POST("search-ms/indices/search/lookbook") Single<LookbookMasterResponse> searchLookbookItems(@Body @NotNull HashMap<String, Object> filter, @Query("getRelationalData") @NotNull String getRelationalData);

  /**
   * indice fills the path with normal encoding, so a slash becomes %2F and the value stays one
   * segment under search-ms/indices/search.
   */
  @POST("search-ms/indices/search/{indice}") Single<ApiResponseProduct<GlammStudioItemDataResponse>> searchGlammStudioItems(@Path("indice") @NotNull String indice, @Body @NotNull GlammStudioItemRequest requestModel);
  /**
   * Bite-sized content is searched by POST with a typed body; a single item is read by id below.
   */
  @POST("search-ms/indices/search/bitesize") Single<ApiResponseProduct<BiteSizedContentTagListResponse>> searchBiteSizedContent(@Body @NotNull BiteSizedContentTagListRequest body);
  @GET("search-ms/indices/bitesize/{biteSizeID}") Single<ApiResponseProduct<SingleBiteSizedContentTagListResponse>> getSingleBiteSizedContentTag(@Path("biteSizeID") @NotNull String biteSizeId);
  @POST("search-ms/indices/search/lookbook") Single<LookbookMasterResponse> searchLookbook(@Body @NotNull HashMap<String, Object> filter, @Query("getRelationalData") @NotNull String getRelationalData);
  /**
   * Lookbook categories take a typed WhereLookbookRequest and come back as ProductResponse.
   */
  @POST("search-ms/indices/search/lookbook-category") Single<ApiResponseProduct<ProductResponse>> searchLookbookCategory(@Body @NotNull WhereLookbookRequest whereLookbookRequest);
  @GET("quiz-ms/bounty/{member_id}/detail") Object getBountyDetail(@Path("member_id") @NotNull String memberId, @NotNull Continuation<? super ApiResponseProduct<BountyDetailResponse>> continuation);
  /**
   * rewardsType fills the last segment. Passing gifts produces the same URL that getBountyGifts
   * uses, but without that method's BountyGiftResponse parsing.
   */
  @GET("quiz-ms/bounty/{member_id}/rewards/{rewardsType}") Object getBountyRewards(@Path("member_id") @NotNull String memberId, @Path("rewardsType") @NotNull String rewardsType, @Query("page") int page, @Query("limit") int limit, @NotNull Continuation<? super ApiResponseProduct<BountyRewardResponse>> continuation);
  /**
   * The limit parameter is named startLimit in Java but is sent as limit.
   */
  @GET("quiz-ms/bounty/{member_id}/rewards/gifts") Object getBountyGifts(@Path("member_id") @NotNull String consumerId, @Query("page") int page, @Query("limit") int startLimit, @NotNull Continuation<? super ApiResponseProduct<BountyGiftResponse>> continuation);


  /**
   * With encoded = true, the value is inserted without percent-encoding, so slashes pass through.
   * cartBucketUpsellEndpoint a/b gives upsell-personalization-ms/a/b, and Retrofit rejects values
   * that form . or .. segments.
   */
  @POST("upsell-personalization-ms/{cartBucketUpsellEndpoint}")
  Single<ApiResponseProduct<DSUpsellResponse>> getBucketUpsell(@Path(value = "cartBucketUpsellEndpoint",encoded = true) @NotNull String cartBucketUpsellEndpoint, @Body @NotNull DSBucketUpsellRequest dsBucketUpsellRequest);

  /**
   * Same request as getBucketUpsell with the endpoint cartPersonalisedPicks.
   */
  @POST("upsell-personalization-ms/cartPersonalisedPicks") Single<ApiResponseProduct<DSUpsellResponse>> getPersonalisedCartPicks(@Body @NotNull DSBucketUpsellRequest dsBucketUpsellRequest);

  /* CONTEST */
  @GET("search-ms/contestant/list") Object getContestantList(@Query("skip") int skip, @Query("limit") int limit, @NotNull Continuation<? super ApiResponseProduct<ContestantListParentModel>> continuation);
  /**
   * One contestant is looked up by slug and parsed into the same parent model as the paged list.
   */
  @GET("search-ms/contestant") Object getContestant(@Query("contestantSlug") @NotNull String contestantSlug, @NotNull Continuation<? super ApiResponseProduct<ContestantListParentModel>> continuation);
  /**
   * The vote reply is wrapped twice around one ContestantListModel.
   */
  @POST("voter-ms/vote") Object submitContestantVote(@Body @NotNull ContestantVoteRequest contestantVoteRequest, @NotNull Continuation<? super ApiResponseProduct<ApiResponseProduct<ContestantListModel>>> continuation);
  /**
   * The leaderboard pages with skip and limit like getContestantList and parses into the same
   * model.
   */
  @GET("search-ms/contestant/leaderBoard") Object getContestLeaderBoard(@Query("skip") int skip, @Query("limit") int limit, @NotNull Continuation<? super ApiResponseProduct<ContestantListParentModel>> continuation);
  @GET("search-ms/contestant/yourVote") Object getContestUserVote(@NotNull Continuation<? super ApiResponseProduct<ContestUserVoteParentModel>> continuation);

  /**
   * The Java parameter productId is sent as the productTag query.
   */
  @GET("search-ms/aggregate/shades") Single<ApiResponseProduct<ShadeFamilyData>> getShadeFamily(@Query("productTag") @NotNull String productId, @Query("vendorCode") @Nullable String vendorCode);
  /**
   * Shade checking goes to cart-manager-ms and returns HasShadesResponse directly.
   */
  @POST("cart-manager-ms/checkProductShade") Single<HasShadesResponse> checkProductShades(@Body @NotNull HasShadesRequest hasShadesRequest);
  /**
   * Non-registered contacts are posted to members-ms in a suspend call, unlike the Rx syncContacts
   * above.
   */
  @POST("members-ms/members/nonRegistered/phoneNumbers") Object syncNonRegisteredContacts(@Body @NotNull BountyContactsSync bountyContactsSync, @NotNull Continuation<? super ApiResponseProduct<BountyNonRegisteredResponse>> continuation);

  @Multipart
  @POST("{upload_image_endpoint}/services/upload?upload_flag=true&flag=1&sizes=200x200,400x400,600x600,1200x1200") Single<List<ProfilePictureUploadResponse>> uploadProfilePicture(@Path("upload_image_endpoint") @NotNull String upload_image_endpoint, @Part() @NotNull MultipartBody.Part file, @Query("vendorCode") @Nullable String vendorCode);
}
