/*
 * The contract for listing a subcategory's products page by page. Views need not override
 * showLoading, and showProducts receives one page together with the total count.
 */
package com.ixdaro.ecommerce.product.productdetails.subcategory

import com.ixdaro.android.shared.BasePresenter
import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.product.model.Product

/** The products of a subcategory, listed page by page. */
interface ProductSubCategoryContract {

    interface View : BaseView<Presenter> {
        fun showLoading() {}
        fun showProducts(products: List<Product>, totalCount: Int)
    }

    interface Presenter : BasePresenter {
        fun fetchProducts(slug: String, parentSlug: String, page: Int)
    }
}
