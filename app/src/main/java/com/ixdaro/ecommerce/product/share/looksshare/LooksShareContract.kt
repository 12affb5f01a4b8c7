/*
 * Declares the view and presenter pair for paging looks: the presenter loads a page, and the view
 * either replaces its list or appends to it.
 */
package com.ixdaro.ecommerce.product.share.looksshare

import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse

interface LooksShareContract {

    interface View : BaseView<Presenter> {
        /**
         * Empty default body, so views need not override it.
         */
        fun showLoading() {
        }

        fun showLooks(looks: List<LookDataResponse>)
        fun appendLooks(looks: List<LookDataResponse>)
    }

    interface Presenter {
        fun loadLooks(pageNo: Int, isForReset: Boolean)
    }
}
