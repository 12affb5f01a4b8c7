/*
 * A no-argument click handler for a refund card that passes the bound model and position to
 * onCardClicked. It does nothing if the interactor is null.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import com.ixdaro.ecommerce.databinding.ItemScratchCardListingRefundCodeBinding
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

internal class ScratchCardAdapterScratchCardRefundViewHolderBindToClosure1x2(
    private val interactor: ScratchCardInteractor?,
    private val model: ScratchCardModel,
    private val position: Int,
    private val binding: ItemScratchCardListingRefundCodeBinding
) : () -> Unit {
    override fun invoke() {
        // This handler passes the whole item layout, binding.root, while the other card handlers
        // pass a specific child view.
        interactor?.onCardClicked(
            model,
            position,
            binding.root
        )
    }

}
