/*
 * Declares both sides of the product page. View lists the display callbacks that the presenter
 * drives, and Presenter lists the requests and synchronous getters that the view calls. The
 * nullable parameters and return types set the cases each implementation must handle.
 */
package com.ixdaro.ecommerce.product.productdetails

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import com.ixdaro.ecommerce.product.productdetails.models.TagFlagColors
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.v2.activereviews.models.ActiveReviewsDataDataResponse
import com.ixdaro.ecommerce.v2.cart.models.CommissionResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.ContentDataResponse
import com.ixdaro.ecommerce.v2.product.models.GenericUrlShortnerResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductMetaResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.TagsResponse

/**
 * Product page contract: ProductDetailsPresenter loads the product, its shades, stock, offers and
 * wishlist state, and ProductDetailsFragment shows them.
 */
interface ProductScreenContract {

    /**
     * View is typed on this contract's Presenter through BaseView, so a view can only be paired
     * with this Presenter interface.
     */
    interface View : BaseView<Presenter> {
        fun showLoading()
        fun showMessage(message: String)
        fun showCommission(data: CommissionResponse.CommissionDataResponse)
        /**
         * Receives the whole response, while setProductTitles and setBrandName take plain strings
         * already taken out of it.
         */
        fun onProductLoaded(response: ProductResponse)
        fun setProductTitles(productTag: String, name: String)
        fun setBrandName(brandName: String)
        fun showProductDetails(response: ProductResponse, skinConcernFlag: String?)
        fun showBanners(banners: ArrayList<ProductBannerItem>)
        fun showBannerItems(bannerItems: ArrayList<ProductBannerItem>)
        /**
         * isPreOrder is a nullable Boolean, so an implementation has to handle null as well as
         * true and false. hideShades is the separate call that removes the shades.
         */
        fun showShades(isPreOrder: Boolean?)
        fun hideShades()
        fun showAllShades(shades: List<Product>)
        /**
         * Takes two separate id lists, all product ids and the selected ids, both as mutable
         * ArrayLists.
         */
        fun loadReviews(productIds: ArrayList<String>, selectedProductIds: ArrayList<String>)
        fun appendReviews(reviews: List<ActiveReviewsDataDataResponse>)
        fun showCouponState(couponType: String, fromPLP: Boolean)
        fun showRecommendedCoupons(coupons: List<Coupon>, product: Product, fromPLP: Boolean)
        /**
         * overrideOfferData may be null. hideFreeProductOffer is the matching call that clears the
         * offer.
         */
        fun showFreeProductOffer(
            freeProductIds: List<String>,
            freeProductType: FreeProductType,
            offerText: String,
            overrideOfferData: OverrideOfferData?
        )
        fun hideFreeProductOffer()
        /**
         * Beyond the fields of showFreeProductOffer, this adds autoAdd and three nullable values:
         * source, rewardWasApplied and ruleId. Each of them may arrive missing.
         */
        fun showFreeProductSheet(
            freeProductIds: List<String>,
            freeProductType: FreeProductType,
            offerText: String,
            autoAdd: Boolean,
            source: String?,
            rewardWasApplied: Boolean?,
            ruleId: Int?
        )
        /**
         * Both counts arrive as Double, not Int, so they are not guaranteed to be whole numbers.
         */
        fun showPriceLabel(freeProductCount: Double, productCount: Double)
        fun showStockLoading()
        /**
         * stock may be null here, while showLowStock always receives a non-null Int.
         */
        fun showStock(response: ProductResponse, stock: Int?)
        fun showLowStock(stock: Int)
        /**
         * preOrderDetails is nullable independently of isPreOrder, so the types allow a pre-order
         * with no details.
         */
        fun showPreOrder(isPreOrder: Boolean, preOrderDetails: ProductMetaPreOrderDetailsResponse?, isInStock: Boolean)
        fun setWishlisted(isWishlisted: Boolean)
        fun showWishlistLoggedOut()
        fun onAddedToWishlist()
        fun onRemovedFromWishlist()
        fun showSearchTags(tags: List<String>)
        fun hideSearchTags()
        fun showProductTags(tags: TagsResponse, colors: TagFlagColors?)
        fun hideProductTags()
        fun showContent(content: ContentDataResponse)
        /**
         * source is a non-null String here, unlike the nullable source passed to
         * showFreeProductSheet.
         */
        fun showAddedToCart(response: ProductResponse, source: String, queueProduct: Boolean)
        fun setCartButtonText(text: String)
        fun showGoToBag()
    }

    /**
     * Extends BasePresenter. Several getters return nullable types, so callers must handle a null
     * result.
     */
    interface Presenter : BasePresenter {
        fun fetchCommission(productId: Int)
        fun getContentData(): ContentDataResponse?
        fun getSelectedProductId(): String?
        fun getImageUrlForSize(size: ImageSize): String
        /**
         * Returns a non-null String, while getUrlShortnerProduct returns a nullable response
         * object.
         */
        fun getShortUrl(): String
        fun getCategoryName(type: CategoryType): String?
        fun getProductDetailsForSlugV2(slug: String, isPreview: Boolean, fromPLP: Boolean, vendorCode: String?)
        fun getPreOrderProductMeta(): ProductMetaResponse?
        fun loadWishlistRemoval()
        fun loadProductDetailsForWishlist()
        fun getUrlShortnerProduct(): GenericUrlShortnerResponse?
        fun clearSubscription()
        /**
         * The map takes String keys to lists of String values, and the contract places no further
         * rule on its content.
         */
        fun addProductToCart(childProductsHashmap: HashMap<String, List<String>>)
        fun checkPincode(pincode: String)
    }
}
