/*
 * Declares the two sides of the collection screen's presenter and view pair. Presenter takes user
 * actions (product lookup, add to bag, wishlist changes, view tracking), and View receives each
 * outcome as a callback, mostly with nullable ProductResponse values. In
 * CollectionDetailsPresenter a lookup ends in onPreOrderClick or onProductCartAdd, and a later
 * addProductToCart ends in onAddedToBag and, when there is a discount, showFreeGiftBottomSheet.
 */
package com.ixdaro.ecommerce.product.collection

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeProductType
import com.ixdaro.ecommerce.v2.collection.models.CollectionMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/**
 * The collection screen: CollectionDetailsPresenter loads a listed product's details, adds it to
 * the bag or the wishlist, and CollectionDetailsFragment shows the outcome.
 */
interface CollectionDetailsContract {

    interface View : BaseView<Presenter> {
        fun onCollectionMasterLoaded(collectionMaster: CollectionMasterResponse?)
        fun onProductsLoaded(productResponse: ProductResponse?)
        fun onProductResponseLoaded(productResponse: ProductResponse?)
        /**
         * The presenter calls this after a product that is not a pre-order loads, and passes back
         * unchanged the span, category, subcategory and source it was given.
         */
        fun onProductCartAdd(productId: String, currentSpan: CollectionViewType, category: String, subCategory: String, pageName: String?)
        fun onPreOrderClick(productId: String, currentSpan: CollectionViewType, category: String, subCategory: String, pageName: String?)
        fun onAddedToBag(productResponse: ProductResponse?, cartId: String?, currentSpan: CollectionViewType, category: String, subCategory: String)
        fun trackAddToCart(productResponse: ProductResponse?)
        fun trackProductClick(productResponse: ProductResponse?, currentSpan: CollectionViewType, category: String, subCategory: String)
        /**
         * position is returned exactly as the caller passed it to the wishlist request, so the
         * view can find the row it touched.
         */
        fun onWishlistAdded(position: Int, productId: String)
        fun onWishlistRemoved(position: Int, productId: String)
        /**
         * In the presenter offerText falls back to an empty string when the discount has no title,
         * and freeGiftProdId is the id of the product just added.
         */
        fun showFreeGiftBottomSheet(
            productIds: List<String>?,
            freeProductType: FreeProductType,
            offerText: String,
            showImages: Boolean,
            freeGiftProdId: String?
        )
    }

    interface Presenter : BasePresenter {
        fun getProductDetails(
            productId: String,
            fromListing: Boolean,
            isPreOrder: Boolean,
            currentSpan: CollectionViewType,
            category: String,
            subCategory: String,
            source: String?
        )
        /**
         * Takes no product id. It works on the product stored by the last getProductDetails and
         * does nothing if no id was stored.
         */
        fun addProductToCart(currentSpan: CollectionViewType, category: String, subCategory: String, pageName: String?)
        fun addProductToWishlist(productId: String, position: Int)
        fun removeProductFromWishlist(productId: String, position: Int)
        fun trackProductView(productResponse: ProductResponse)
        /**
         * In the presenter this only detaches the view, and requests that have already started are
         * not cancelled.
         */
        fun onDestroy()
    }
}
