/*
 * An Observer that feeds a stream of lookbook categories to a LookbookPresenter. Its subscription
 * joins the presenter's disposables, and each emitted list is flattened and then shown after
 * loading is hidden. Errors go to NetworkUtil with the tag loadLookbook.
 */
package com.ixdaro.ecommerce.product.lookbook

import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.product.model.LookbookCategory
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LookbookPresenterLoadLookbookClosure : Observer<List<LookbookCategory>> {

    /**
     * Must be assigned before subscribing, because onSubscribe reads it first and an unset
     * lateinit throws.
     */
    lateinit var presenter: LookbookPresenter

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onNext(lookbookCategories: List<LookbookCategory>) {
        // filterNotNull removes any null entries carried in the sub-category lists.
        val categories = presenter.flattenCategories(lookbookCategories).filterNotNull()
        presenter.view.hideLoading()
        presenter.view.showCategories(categories)
    }

    override fun onComplete() { }
    override fun onError(e: Throwable) {
        NetworkUtil.handleError(e, presenter.view, "loadLookbook", null)
    }
}
