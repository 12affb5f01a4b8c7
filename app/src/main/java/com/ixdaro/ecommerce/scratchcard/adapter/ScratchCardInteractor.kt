/*
 * Callbacks from the scratch card list to its host: taps on a card or its parts, a scratched promo
 * code, copy requests, messages for inactive cards, and discount or refund claims. Each card
 * callback carries the card's model, which may be null, together with its position in the list.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import android.content.Context
import android.view.View
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

/**
 * What the scratch card list reports to its host.
 */
interface ScratchCardInteractor {
    fun onCardClicked(model: ScratchCardModel?, position: Int, view: View)
    fun onHiddenClicked(model: ScratchCardModel?, position: Int, context: Context)
    fun onPromoCodeScratched(code: String?, position: Int)
    fun onCopyRequested(routeDetails: String)
    fun onNotActiveMessage(message: String)
    fun onXOPointsClicked(model: ScratchCardModel?, position: Int, context: Context)
    fun onDiscountClaimClicked(code: String?, urlKey: String?, shortDescription: String?, storePincode: String?, model: ScratchCardModel?, position: Int, context: Context)
    fun onRefundClaimClicked(code: String?, urlKey: String?, shortDescription: String?, storePincode: String?, model: ScratchCardModel?, position: Int, context: Context)
}
