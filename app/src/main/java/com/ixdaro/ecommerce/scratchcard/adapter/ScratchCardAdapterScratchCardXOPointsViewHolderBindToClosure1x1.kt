/*
 * A no-argument click handler for a points card that passes the bound model and its position to
 * onCardClicked. It does nothing if the interactor is null.
 */
package com.ixdaro.ecommerce.scratchcard.adapter

import com.ixdaro.ecommerce.databinding.ItemScratchCardListingGlammPointsBinding
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel

internal class ScratchCardAdapterScratchCardXOPointsViewHolderBindToClosure1x1(
    private val interactor: ScratchCardInteractor?,
    private val model: ScratchCardModel,
    private val position: Int,
    private val binding: ItemScratchCardListingGlammPointsBinding
) : () -> Unit {
    override fun invoke() {
        // The view passed along is the points root layout, cnstntlytScXoPointsRoot, not the
        // binding's root.
        interactor?.onCardClicked(
            model,
            position,
            binding.cnstntlytScXoPointsRoot
        )
    }

}
