/*
 * Loads one lookbook by slug and fills its detail view from the first look in the response. It
 * then fetches up to ten looks of the same category as recommendations and lets the user add all
 * listed products to the cart in one request. Every request runs on the io scheduler and reports
 * back on the Android main thread. Each subscription joins one shared CompositeDisposable, so
 * unsubscribe cancels any that are still pending. loadCategoryLookbook is the entry point: it
 * stores lookbookData and, through populateLookbook, sets pageName and lookbookTitle and resets
 * the added-to-cart flag that addProductsToCart reads.
 */
package com.ixdaro.ecommerce.product.lookbook;

import com.google.gson.Gson;
import com.ixdaro.android.shared.utility.ExceptionLogger;
import com.ixdaro.ecommerce.R;
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics;
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics;
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel;
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager;
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore;
import com.ixdaro.ecommerce.common.firebase.Firebase;
import com.ixdaro.ecommerce.common.utility.NetworkUtil;
import com.ixdaro.ecommerce.domain.AddProductToCartUseCase;
import com.ixdaro.ecommerce.product.model.ProductBannerItem;
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase;
import com.ixdaro.ecommerce.v2.ModelsExtensionKt;
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse;
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookDataResponse;
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse;
import com.ixdaro.ecommerce.v2.product.models.ContentDataResponse;
import com.ixdaro.ecommerce.v2.product.models.ContentRelationalDataResponse;
import com.ixdaro.ecommerce.v2.product.models.GenericAssetResponse;
import com.ixdaro.ecommerce.v2.product.models.ImageSize;
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse;
import com.orhanobut.logger.Logger;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

final class LookbookDetailPresenter implements LookbookDetailsContract.Presenter {
    private final LookbookDetailsContract.View view;
    private final SharedPreferencesManager sharedPreferences;
    /**
     * Holds the V2 add-to-cart use case given as the constructor's last argument;
     * addProductsToCart sends the whole product list through it.
     */
    private AddV2ProductToCartUsecase addToCartUseCase;
    /**
     * True after a bulk add succeeds, until populateLookbook shows a lookbook again. While it is
     * true, addProductsToCart makes no request and only tells the view the products are already
     * added.
     */
    private boolean multipleProductsAdded;
    /**
     * Both are set by populateLookbook: pageName from the first look's content name, lookbookTitle
     * from extractTitle. They label the analytics events and the already-added message.
     */
    String pageName, lookbookTitle;
    private Firebase firebase;
    /**
     * Collects every subscription made here. Once it is disposed, RxJava disposes any disposable
     * added later at once, so a request started after unsubscribe never delivers.
     */
    private final CompositeDisposable disposables;
    private V2RemoteDataStore remoteDataStore;
    /**
     * Last lookbook payload from loadCategoryLookbook; addProductsToCart only shows added products
     * when this carries relational product data.
     */
    private LookbookDataResponse lookbookData;

    /**
     * Stores the view, preferences, Firebase, remote store and the V2 use case; the flag starts
     * false and each presenter gets a fresh CompositeDisposable.
     */
    LookbookDetailPresenter(@NotNull LookbookDetailsContract.View view, @NotNull SharedPreferencesManager sharedPreferences, @NotNull Gson gson, @NotNull AddProductToCartUseCase addToCartUseCase,
                                   @NotNull Firebase firebase, @NotNull V2RemoteDataStore remoteDataStore, AddV2ProductToCartUsecase addV2ProductToCartUsecase)
    {
        this.view = view;
        this.sharedPreferences = sharedPreferences;
        this.multipleProductsAdded = false;
        this.firebase = firebase;
        this.remoteDataStore = remoteDataStore;
        this.addToCartUseCase = addV2ProductToCartUsecase;
        disposables = new CompositeDisposable();
    }

    // Reads the title of the first look's category from the relational data, with a fallback text on any failure.
    private String extractTitle(LookbookMasterResponse lookbookMasterResponse) {
        try {
            // Takes the category id of the first look and looks it up in the relational categories
            // map. For example, a first look with category id c1 yields
            // categories.get(c1).getCms().get(0).getContent().getName().
            String id = lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCategoryId();
            RelationalDataObjectResponse relationalDataObjectResponse = lookbookMasterResponse.getLookbookDataResponse().getRelationalData().getCategories().get(id);
            // A missing key, an empty list or a null anywhere on this path throws and is caught
            // below, so a malformed response gives the fallback text instead of an exception.
            ContentRelationalDataResponse contentData = relationalDataObjectResponse.getCms().get(0).getContent();
            return contentData.getName();
        } catch (Exception e) {
            ExceptionLogger.logException(e);
            return "Not available";
        }
    }

    /**
     * Requests 10 looks of the given category from offset 0, with the last argument passed as
     * null. They are shown as recommendations only when the list is present and non-empty;
     * otherwise the only view call is hideLoading.
     */
    private void loadRecommended(String lookId, String categoryId) {
        remoteDataStore.getLookbookByCategory(categoryId, 10, 0, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<LookbookMasterResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }

            @Override
            public void onSuccess(LookbookMasterResponse lookbookMasterResponse) {
                Logger.d("Recommended Map data " + lookbookMasterResponse);
                view.hideLoading();
                if (lookbookMasterResponse != null && lookbookMasterResponse.getLookbookDataResponse() != null && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses() != null
                        && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().size() > 0) {
                    view.showRecommendedLooks(lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses());
                }
            }

            @Override
            public void onError(Throwable e)
            {
                view.hideLoading();
                ExceptionLogger.logException(e);
                // The error is logged, then passed to the shared network error handler under the
                // tag getRecommended.
                NetworkUtil.INSTANCE.handleError(e, view, "getRecommended", null, null);
            }
        });
    }

    // Fills the view from the first look of the response, only when all needed parts are present.
    private void populateLookbook(LookbookMasterResponse lookbookMasterResponse) {
        if (lookbookMasterResponse.getLookbookDataResponse() != null && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses() != null && !lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().isEmpty()
                && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0) != null && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getAssets() != null
                && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCms() != null &&
                !lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCms().isEmpty() && lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCms().get(0) != null &&
                lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCms().get(0).getContent() != null
                && lookbookMasterResponse.getLookbookDataResponse().getRelationalData() != null && lookbookMasterResponse.getLookbookDataResponse().getRelationalData().getProducts() != null)
        {
            // Reset for every lookbook shown, so the button offers a fresh bulk add.
            multipleProductsAdded = false;
            // The label text comes from preferences under the key addProductsToBag, with the
            // string resource as fallback.
            view.showButtonLabel(sharedPreferences.getStringResolved("addProductsToBag", R.string.add_all_products_to_bag));
            // The header uses the 1200x1200 image picked from the first look's assets.
            view.showHeaderImage(ModelsExtensionKt.findImageUrl(lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getAssets(), ImageSize.Img1200x1200));
            ContentDataResponse content = lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCms().get(0).getContent();
            pageName = content.getName();
            String lookbookSubtitle = content.getShortDescription();
            String lookbookDescription = content.getInstructions();
            // The title is resolved here, before the analytics calls below that send pageName and
            // lookbookTitle.
            lookbookTitle = extractTitle(lookbookMasterResponse);
            // Starts the recommendations request asynchronously; its result arrives after this
            // method has returned.
            loadRecommended(lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getId(), lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getCategoryId());
            WebEngageAnalytics.trackLookViewed(pageName, lookbookTitle);
            firebase.logLookViewed(pageName, lookbookTitle);
            // The product values are copied into a list only to build the product string for the
            // Adobe lookbook event.
            ArrayList<RelationalDataObjectResponse> productList = new ArrayList<>(lookbookMasterResponse.getLookbookDataResponse().getRelationalData().getProducts().values());
            AdobeAnalytics.Companion.trackLookbookDetail(pageName, lookbookTitle, CheckoutCartProductsModel.Companion.buildProductListString(productList));
            // The title is shown only together with a non-empty page name; a null or empty name
            // leaves both unset on the view.
            if (pageName != null && !pageName.isEmpty()) {
                view.showPageName(pageName);
                view.showLookbookTitle(lookbookTitle);
            }
            // Each text is passed on only when it is non-null and non-empty; otherwise the view
            // keeps whatever it showed before.
            if (lookbookSubtitle != null && !lookbookSubtitle.isEmpty()) {
                view.showDescription(lookbookSubtitle);
            }
            if (lookbookDescription != null && !lookbookDescription.isEmpty()) {
                view.showSubtitle(lookbookDescription);
            }
            // Builds the item list by key lookup over the products map, so the items follow the
            // map's iteration order.
            Set<String> keys = lookbookMasterResponse.getLookbookDataResponse().getRelationalData().getProducts().keySet();
            List<RelationalDataObjectResponse> dataList = new ArrayList<>();
            for (String key: keys) {
                dataList.add(lookbookMasterResponse.getLookbookDataResponse().getRelationalData().getProducts().get(key));
            }
            view.showLookbookItems(dataList);

            List<ProductBannerItem> bannerItems = new ArrayList<>();
            // Only assets whose type equals video, ignoring case, can become banners. Each needs a
            // non-null thumbnail-url property and a non-null url, and an exception on one asset is
            // logged without stopping the loop.
            for (GenericAssetResponse asset: lookbookMasterResponse.getLookbookDataResponse().getLookDataResponses().get(0).getAssets()) {
                if (asset.getType().equalsIgnoreCase("video")) {
                    try {
                        String name = asset.getProperties().getThumbnailUrl();
                        String url = asset.getUrl();
                        String thumbnailUrl = asset.getName();
                        if (name != null && url != null) {
                            bannerItems.add(new ProductBannerItem(name, url, thumbnailUrl));
                        }
                    } catch (Exception e) {
                        ExceptionLogger.logException(e);
                    }
                }
            }
            // With no usable video, the view gets its no-video call instead of an empty banner
            // list.
            if (bannerItems.size() == 0) {
                view.showNoVideos();
            } else {
                view.showVideoBanners(bannerItems);
            }
        }
    }

    @Override
    public void loadCategoryLookbook(@NotNull String categoryId) {
        // The loading indicator shown here is hidden first thing in both callbacks.
        view.showLoading();
        // The category id argument is passed to getLookbookBySlug as the slug.
        remoteDataStore.getLookbookBySlug(categoryId).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<LookbookMasterResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(LookbookMasterResponse lookbookMasterResponse) {
                    Logger.d("category lookbook data " + lookbookMasterResponse);
                    view.hideLoading();
                    // lookbookData is stored before populateLookbook so that a later
                    // addProductsToCart can see it. showLookbookDetails runs even when
                    // populateLookbook finds parts missing and shows nothing.
                    if (lookbookMasterResponse != null && lookbookMasterResponse.getLookbookDataResponse() != null) {
                        lookbookData = lookbookMasterResponse.getLookbookDataResponse();
                        populateLookbook(lookbookMasterResponse);
                        view.showLookbookDetails(lookbookData);
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    view.hideLoading();
                    ExceptionLogger.logException(e);
                    // The error is logged and reported to the network error handler under the tag
                    // getCategories.
                    NetworkUtil.INSTANCE.handleError(e, view, "getCategories", null, null);
                }
            });
    }


    @NotNull
    @Override
    public String getLookbookTitle() {
        // Returns the title set by the latest populateLookbook, which may be the fallback text
        // from extractTitle.
        return lookbookTitle;
    }

    @Override
    public void unsubscribe() {
        // The check makes a second call do nothing.
        if(!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    @Override
    public void addProductsToCart(@NotNull List<RelationalDataObjectResponse> products) {
        // After a successful bulk add, a further call sends no request; the view instead shows the
        // already-added message with the current page name and title.
        if (!multipleProductsAdded) {
            // Sends the whole list in one request rather than one request per product.
            addToCartUseCase.addRelationalProductsToCart(products, false, null, null).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SingleObserver<CartMasterResponse>() {
                @Override
                public void onSubscribe(Disposable d) {
                    disposables.add(d);
                }

                @Override
                public void onSuccess(CartMasterResponse cartMasterResponse) {
                    Logger.d("Multiple products added successfully : " + cartMasterResponse);
                    // The flag is set only on success, so a failed add can be retried.
                    multipleProductsAdded = true;
                    view.hideLoading();
                    // The button label switches to the text under the preferences key goToBag,
                    // with its resource fallback.
                    view.showButtonLabel(sharedPreferences.getStringResolved("goToBag", R.string.go_to_bag));
                    if (lookbookData != null && lookbookData.getRelationalData() != null && lookbookData.getRelationalData().getProducts() != null) {
                        view.showAddedProducts(products);
                    }
                }

                @Override
                public void onError(Throwable e)
                {
                    Logger.d("Error while adding multiple products : " + e);
                    // A failure leaves the flag false and passes the consumer id from preferences
                    // to the error handler under the tag addMultipleProducts.
                    NetworkUtil.INSTANCE.handleError(e, view, "addMultipleProducts", sharedPreferences.getConsumerId(), null);
                }
            });
        } else {
            view.showProductsAlreadyAdded(pageName, lookbookTitle);
        }
    }
}
