/*
 * Loads one page of products for a subcategory and pushes the outcome to the contract view.
 * fetchProducts shows loading and runs the repository call on the RxJava io scheduler. The result
 * is delivered on the Android main thread, where a success goes to handleProductsLoaded and a
 * failure to handleProductsError. Both paths end with hideLoading, so each showLoading is matched
 * once the request finishes.
 */
package com.ixdaro.ecommerce.product.productdetails.subcategory

import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.response.product.subcategory.ProductListingOfSubcategoryResponse
import com.ixdaro.ecommerce.common.utility.NetworkUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class ProductsOfSubcategoryPresenter(
    private val mView: ProductSubCategoryContract.View,
    private val mAppRepository: AppRepository
) : ProductSubCategoryContract.Presenter {

    /**
     * Collects the subscription of each fetch.
     */
    private val disposables = CompositeDisposable()
    /**
     * This fixed page size is sent with every request; fetchProducts(slug, parentSlug, 3) asks for
     * page 3 with 10 items per page.
     */
    private val pageSize = 10

    private fun handleProductsLoaded(presenter: ProductsOfSubcategoryPresenter, response: ProductListingOfSubcategoryResponse) {
        // A null products list skips showProducts and leaves the view's current items as they are,
        // but loading is still hidden.
        if (response.products != null) presenter.mView.showProducts(
            response.products,
            response.product_count
        )
        presenter.mView.hideLoading()
    }

    private fun handleProductsError(presenter: ProductsOfSubcategoryPresenter, e: Throwable) {
        ExceptionLogger.logException(e)
        // The error is logged first, then passed to NetworkUtil together with the view and a fixed
        // tag string.
        NetworkUtil.handleError(e, presenter.mView, "getProductReviews", null)
        presenter.mView.hideLoading()
    }

    /**
     * A call made while an earlier request is still running does not cancel it; each call adds its
     * own subscription and its own callbacks.
     */
    override fun fetchProducts(slug: String, parentSlug: String, page: Int) {
        this.mView.let { Contract -> Contract.showLoading() }
        this.let { presenter ->
            disposables.add(
                    mAppRepository
                        .getProductsOfSubcategory(slug, parentSlug, pageSize, page)
                        .subscribeOn(Schedulers.io())
                        .observeOn(
                            AndroidSchedulers.mainThread()
                        )
                        .subscribe(fun(response: ProductListingOfSubcategoryResponse) {
                            handleProductsLoaded(presenter,response)
                        }, fun(e: Throwable) {
                            handleProductsError(presenter,e)
                        })
            )
        }
    }
}
