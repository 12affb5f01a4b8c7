/*
 * Receives one lookbook response from an Rx Single and, when it holds looks, writes them into the
 * widget's data list along with a label. The subscription is added to the presenter's disposables,
 * so its lifetime follows the presenter. Both lateinit properties must be set before subscribing,
 * or the first callback throws.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.v2.lookbook.models.LookbookMasterResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class LooksForProductObserver : SingleObserver<LookbookMasterResponse> {

    lateinit var widgetDisplay: WidgetDisplay<*>
    lateinit var presenter: RecentlyViewedProductPresenter

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(lookbookMasterResponse: LookbookMasterResponse) {
        Logger.d("Successfully fetched looks $lookbookMasterResponse")
        val lookResponses = lookbookMasterResponse.lookbookDataResponse?.lookDataResponses
        if (!lookResponses.isNullOrEmpty()) {
            var label = ""
            // A label is computed only for exactly one look, from its category id. With two or
            // more looks the label stays empty.
            if (lookResponses.size == 1) {
                label = presenter.getRelationalDataText(
                    lookbookMasterResponse.lookbookDataResponse?.relationalData,
                    lookResponses.firstOrNull()?.categoryId.orEmpty()
                )
            }
            @Suppress("UNCHECKED_CAST")
            (widgetDisplay as WidgetDisplay<Any>).dataList = lookResponses
            widgetDisplay.label = label
            return
        }
        Logger.d("no looks for this product")
    }

    override fun onError(e: Throwable) {
        Logger.d("Error while fetching looks : $e")
    }
}
