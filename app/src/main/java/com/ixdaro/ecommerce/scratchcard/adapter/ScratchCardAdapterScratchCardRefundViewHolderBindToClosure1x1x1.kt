/*
 * Forwards a refund card's PromoCodeView callbacks to the ScratchCardInteractor, using the model,
 * position and active flag captured at bind time. If the interactor is null, every callback does
 * nothing.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import com.ixdaro.ecommerce.scratchcard.PromoCodeView
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

class ScratchCardAdapterScratchCardRefundViewHolderBindToClosure1x1x1 internal constructor(
    private val scratchActive: Boolean,
    private val interactor: ScratchCardInteractor?,
    private val model: ScratchCardModel,
    private val position: Int,
    private val fallbackMessage: String
) : PromoCodeView.PromoCodeInteractions {
    override fun onNotActiveMessage(message: String) {
        interactor?.onNotActiveMessage(message)
    }

    /**
     * An inactive card never reports its code: the scratch result turns into fallbackMessage. An
     * active card passes model.value's discountCode, which is null when value is null.
     */
    override fun onScratchCompleted() {
        if (scratchActive) {
            interactor?.onPromoCodeScratched(model.value?.discountCode, position)
        } else {
            interactor?.onNotActiveMessage(fallbackMessage)
        }
    }

    override fun onCopyRequested(routeDetails: String) {
        interactor?.onCopyRequested(routeDetails)
    }

}
