/*
 * Turns a successful good-points result into a coupon widget: the relational data is wrapped in a
 * map under relationalData, the coupons are passed alongside, and couponWidget builds the widget
 * that the view model emits together with the original widget.
 */
package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.newwidget.utility.couponWidget
import com.ixdaro.ecommerce.v2.product.models.GoodPointsDataResponse

internal class NewWidgetViewModelHandleRedeemedRewardsWidgetClosure1x1(
    private val model: NewWidgetViewModel,
    private val widget: WidgetV2
) : Function1<Result<GoodPointsDataResponse?>, Unit> {

    override fun invoke(result: Result<GoodPointsDataResponse?>) {
        handleRewardsResult(result)
    }

    fun handleRewardsResult(result: Result<GoodPointsDataResponse?>) {
        // Any status other than SUCCESS emits nothing.
        if (result.status == Result.Status.SUCCESS) {
            val preData = hashMapOf<String, Any?>(
                Pair("relationalData", result.data?.relationalData)
            )
            model.emitWidget(
                widget.couponWidget(model.gson, preData, result.data?.coupons),
                widget
            )
        }
    }
}
