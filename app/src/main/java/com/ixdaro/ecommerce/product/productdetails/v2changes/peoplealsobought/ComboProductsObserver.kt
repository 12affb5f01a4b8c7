/*
 * Takes the product response from a combo request, turns it into combo entries through the
 * presenter, and writes them onto the widget together with the current product's details as
 * extras. The presenter, the widget and the sku must all be set before subscribing. onSubscribe
 * stores the disposable in the presenter's composite, and onSuccess reads all three.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.peoplealsobought

import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable

class ComboProductsObserver : SingleObserver<ProductResponse> {
    lateinit var presenter: RecentlyViewedProductPresenter
    lateinit var widgetDisplay: WidgetDisplay<*>
    lateinit  var sku: String

    override fun onSubscribe(d: Disposable) {
        presenter.disposables.add(d)
    }

    override fun onSuccess(productMasterList: ProductResponse) {
        presenter.mView.hideLoading()
        // When products is null or empty, the widget is left unchanged and the response is only
        // logged. hideLoading has already run in either case.
        if (!productMasterList.products.isNullOrEmpty()) {
            val comboProducts = presenter.buildComboProducts(productMasterList,sku)
            @Suppress("UNCHECKED_CAST")
            (widgetDisplay as WidgetDisplay<Any>).dataList = comboProducts
            widgetDisplay.extras = hashMapOf<String, Any>(
                    "product_name" to (presenter.product?.description.orEmpty()),
                    "product_description" to (presenter.product?.metaDescription.orEmpty()),
                    "product_price" to (presenter.product?.priceFraction ?: 0.0),
                    "product_image_url" to (presenter.product?.imageSmall.orEmpty()),
                    "product_offer_price" to (presenter.product?.offerPriceFraction ?: 0.0)
            )
        } else
            Logger.d("combo products: $productMasterList")
    }

    override fun onError(e: Throwable) {
        Logger.d("error: $e")
    }
}
