/*
 * Forwards a discount card's PromoCodeView callbacks to the ScratchCardInteractor, using the
 * model, adapter position and active flag captured when the card was bound. If the interactor is
 * null, every callback does nothing.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import com.ixdaro.ecommerce.scratchcard.PromoCodeView
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

class ScratchCardAdapterScratchCardDiscountViewHolderBindToClosure1x1x1 internal constructor(
    private val scratchActive: Boolean,
    private val interactor: ScratchCardInteractor?,
    private val model: ScratchCardModel,
    private val position: Int,
    private val fallbackMessage: String
) : PromoCodeView.PromoCodeInteractions {
    override fun onNotActiveMessage(message: String) {
        interactor?.onNotActiveMessage(message)
    }

    override fun onScratchCompleted() {
        // scratchActive is fixed when this object is built. A finished scratch reports the
        // discount code only for an active card; that code is null when model.value is null.
        // Otherwise fallbackMessage goes to onNotActiveMessage.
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
