/*
 * A no-argument click handler for a card that has not been scratched yet. It passes the bound
 * model and position to onCardClicked and does nothing if the interactor is null.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import com.ixdaro.ecommerce.databinding.ItemScratchCardListingHiddenBinding
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

internal class ScratchCardAdapterUnscratchedScratchCardViewHolderBindToClosure1x1(
    private val interactor: ScratchCardInteractor?,
    private val model: ScratchCardModel,
    private val position: Int,
    private val binding: ItemScratchCardListingHiddenBinding
) : () -> Unit {
    override fun invoke() {
        // The view passed along is the ivScratchCard image, not a root layout as in the other card
        // handlers.
        interactor?.onCardClicked(
            model,
            position,
            binding.ivScratchCard
        )
    }
}
