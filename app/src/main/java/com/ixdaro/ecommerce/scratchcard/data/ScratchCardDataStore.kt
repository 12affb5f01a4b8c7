package com.ixdaro.ecommerce.scratchcard.data

import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardBaseModel
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * The member's scratch cards: a page of the list, or one card by id.
 */
interface ScratchCardDataStore {
    fun getScratchCards(memberId: String, skip: Int, result: Consumer<Result<ScratchCardBaseModel>>): Disposable

    fun getScratchCard(memberId: String, scratchCardId: String, result: Consumer<Result<ScratchCardModel>>): Disposable
}
