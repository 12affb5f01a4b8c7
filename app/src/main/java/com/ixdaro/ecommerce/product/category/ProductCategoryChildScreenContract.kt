/*
 * Pairs the category listing view with its presenter. The presenter takes requests for product
 * pages, filter tags, navigation slugs, bag adds and wishlist changes, and reports results back
 * through the View callbacks.
 */
package com.ixdaro.ecommerce.product.category

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.category.sort_filter.sort.SortOrder
import com.ixdaro.ecommerce.product.response.filter.FilterTagResponse
import com.ixdaro.ecommerce.product.response.filter.PriceFilterRequest
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse

/** The category listing: its products, filter tags, wishlist and add to bag. */
interface ProductCategoryChildScreenContract {

    interface View : BaseView<Presenter> {
        fun showLoading()
        fun showLoadingIfNoProducts()
        fun hideListLoading()
        fun onFilterTagsLoaded(listOfFilterTag: List<FilterTagResponse>)
        /**
         * Delivers one page of products, with isLoadMore and the result count as separate values
         * from the list itself.
         */
        fun onProductsLoaded(productDataList: List<Product>, isLoadMore: Boolean, resultCount: Int)
        fun showPreOrderDialog(productId: String)
        fun showPreOrderOutOfStockDialog(isPreOrder: Boolean)
        /**
         * productResponse and screenName may be null, but category and subCategory must always be
         * given.
         */
        fun onProductAddedToBag(productResponse: ProductResponse?, screenName: String?, category: String, subCategory: String)
        fun onAddedToWishlist(product: Product)
        fun onRemovedFromWishlist(product: Product)
    }

    interface Presenter : BasePresenter {
        fun dispose()
        /**
         * Receives the full tag list as a single list rather than one tag at a time.
         */
        fun setFilterTags(filterTagResponse: List<FilterTagResponse>)
        fun filterByNavigationSlug(navigationSlug: String)
        /**
         * Takes the page, the page size and every filter in one call. The sort order and the
         * source may be null, while variant must be given.
         */
        fun fetchProductList(
            page: Int,
            limit: Int,
            tagList: List<String>,
            categoryList: List<String>,
            brandsList: List<String>,
            order: SortOrder?,
            isPagination: Boolean,
            priceFilterRequest: List<PriceFilterRequest>,
            variant: String,
            source: String?,
        )
        fun addProductFromDetails(product: Product, isPreOrder: Boolean)
        fun addProductToWishlist(product: Product)
        /**
         * Gets the same Product type that onRemovedFromWishlist passes back to the view.
         */
        fun removeProductFromWishlist(product: Product)
    }
}
