/*
 * Validates gift cards, applies them against the cart's net payable and keeps them in the
 * process-wide App.giftCards list. applyGiftCard checks the input locally, then verifies the card
 * through GiftCardRepository on an IO thread and posts loading, success or error through result.
 * Each accepted card covers at most remainingAmount, which is the cart total from rupeesToPaise
 * less what the USED cards apply. The companion functions read and rewrite the same shared list,
 * so after reapplyGiftCards or a cart change the instance needs refreshRemainingAmount.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.containsCardNumber
import com.ixdaro.ecommerce.common.utility.joinCardNumbers
import com.ixdaro.ecommerce.common.utility.totalGiftCardAmount
import com.ixdaro.ecommerce.v2.cart.models.calculateMasterNetPayable
import com.ixdaro.ecommerce.v2.cart.models.hasBinSeries

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

class GiftCardViewModel @Inject constructor(
    private val mPrefs: SharedPreferencesManager
) : BaseViewModel() {

    /**
     * Built on first use, which is the first applyGiftCard call that passes local validation.
     */
    private val giftCardRepository by lazy { GiftCardRepository() }

    /**
     * Written with postValue, so updates may come from any thread; result exposes it read-only.
     */
    private val mutableResult = MutableLiveData<Result<GiftCardData?>>()
    val result: LiveData<Result<GiftCardData?>>
        get() = mutableResult

    /**
     * Computed once at construction: a payable of 10000 from rupeesToPaise and USED cards
     * totalling 4000 start it at 6000.
     */
    var remainingAmount =
        IxdaRoUtility.rupeesToPaise(mPrefs.shoppingCartMaster.calculateMasterNetPayable(mPrefs)) - usedGiftCards().totalGiftCardAmount()
        private set

    /**
     * Unapplied balance of the last USED card, e.g. amount 5000 with appliedAmount 3000 gives
     * 2000; last() throws NoSuchElementException when no card is USED, so check hasUsedGiftCards
     * first.
     */
    fun lastCardRemaining() = usedGiftCards().last().let { (it.amount ?: 0) - (it.appliedAmount ?: 0) }

    /**
     * True when the last USED card could still cover more than it does; same non-empty
     * precondition as lastCardRemaining.
     */
    fun isLastCardPartiallyApplied() = usedGiftCards().last().let { (it.appliedAmount ?: 0) < (it.amount ?: 0) }

    fun refreshRemainingAmount() {
        // Recomputes from scratch, replacing any incremental adjustments made by apply or remove.
        remainingAmount =
            IxdaRoUtility.rupeesToPaise(mPrefs.shoppingCartMaster.calculateMasterNetPayable(mPrefs)) - usedGiftCards().totalGiftCardAmount()
    }

    /**
     * Drops a card, returns its applied amount to remainingAmount and lets the last remaining card
     * absorb as much of that as its unused balance allows.
     */
    fun removeGiftCard(data: GiftCardData) {
        val cards = arrayListOf<GiftCardData>()
        cards.addAll(usedGiftCards())
        // Removal uses data class equality, so the first card equal in every field to data is
        // dropped.
        cards.remove(data)
        remainingAmount += data.appliedAmount ?: 0
        if (cards.isNotEmpty()) {
            val card = cards.last()
            // The last, partially applied card takes over the amount freed by the removed card
            if ((card.appliedAmount ?: 0) < (card.amount ?: 0)) {
                // Gap smaller than the freed amount: remainingAmount 3000 with a card of 5000
                // applied at 4000 leaves a gap of 1000, so the card becomes fully applied and 2000
                // stays remaining.
                if (remainingAmount > (card.amount ?: 0) - (card.appliedAmount ?: 0)) {
                    remainingAmount -= (card.amount ?: 0) - (card.appliedAmount ?: 0)
                    card.appliedAmount = card.amount
                } else {
                    // Otherwise the card takes all of remainingAmount: 600 remaining against a gap
                    // of 1000 raises appliedAmount by 600 and leaves 0.
                    card.appliedAmount = (card.appliedAmount ?: 0) + remainingAmount
                    remainingAmount = 0
                }

                // Keeps remainingAmount from going below zero.
                if (remainingAmount < 0)
                    remainingAmount = 0
                cards.removeAt(cards.lastIndex)
                cards.add(card)
            }
        }
        // Rewrites the shared list with the remaining cards only; since cards came from
        // usedGiftCards, UNUSED cards are dropped from App.giftCards here.
        App.giftCards.apply {
            clear()
            addAll(cards)
        }
        // Posts the new last card, or an empty GiftCardData when none remain, so observers get a
        // non-null success after a removal.
        mutableResult.postValue(Result.success(cards.takeIf { it.isNotEmpty() }?.last() ?: GiftCardData()))
    }

    fun resetResult() {
        // A null success lets observers tell a cleared result apart from a card.
        mutableResult.postValue(Result.success(null))
    }

    fun applyGiftCard(
        giftCardNumber: String,
        pin: String
    ) {
        // Checks run in order and stop at the first failure, so a 15-character number with a
        // 3-character PIN reports only the CARD_NUMBER error.
        when {
            giftCardNumber.length < 16 -> {
                mutableResult.postValue(
                        Result.error(
                                message = "",
                                data = GiftCardData(
                                        error = mPrefs.getStringResolved(
                                                "plsEnterValidCardNum",
                                                R.string.pls_enter_valid_card_number
                                        ),
                                        errorType = GiftCardErrorType.CARD_NUMBER
                                )
                        )
                )
                return
            }
            pin.length < 6 -> {
                mutableResult.postValue(Result.error(
                        message = "",
                        data = GiftCardData(
                                error = mPrefs.getStringResolved(
                                        "enterValidPin",
                                        R.string.enter_valid_pin
                                ),
                                errorType = GiftCardErrorType.PIN
                        )
                ))
                return
            }
            // A number already in App.giftCards is rejected before any network call, whatever that
            // card's state.
            App.giftCards.isNotEmpty() && App.giftCards
                .containsCardNumber(giftCardNumber) -> {
                mutableResult.postValue(Result.error(
                        message = "",
                        data = GiftCardData(
                                error = mPrefs.getStringResolved(
                                        "cardAlreadyUsed",
                                        R.string.card_already_used
                                ),
                                errorType = GiftCardErrorType.CARD_NUMBER
                        )
                ))
                return;
            }
            else -> {
                // Loading is posted before the request; verification runs on Schedulers.io() and
                // its result is handled on the main thread.
                mutableResult.postValue(Result.loading())
                addDisposable(
                        giftCardRepository.verifyGiftCard(giftCardNumber, pin)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe({ data ->
                                    if (data.success == true) {
                                        data.apply {
                                            this.giftCardNumber = giftCardNumber
                                            this.pin = pin
                                            // Applies the smaller of the card amount and
                                            // remainingAmount: amount 5000 against 3000 remaining
                                            // gives appliedAmount 3000 and leaves remainingAmount
                                            // 0.
                                            appliedAmount = if ((data.amount
                                                    ?: 0) <= remainingAmount
                                            ) data.amount else remainingAmount
                                            state = GiftCardState.USED
                                            remainingAmount -= appliedAmount ?: 0
                                            // A verified card with amount 0 is not stored and is
                                            // reported as already used; a null amount passes this
                                            // check and is stored.
                                            if (amount != 0) {
                                                App.giftCards.add(this)
                                                mutableResult.postValue(
                                                        Result.success(this)
                                                )
                                            } else {
                                                mutableResult.postValue(
                                                        Result.error(
                                                                message = "",
                                                                data = GiftCardData(
                                                                        error = mPrefs.getStringResolved(
                                                                                "cardAlreadyUsed",
                                                                                R.string.card_already_used
                                                                        ),
                                                                        errorType = GiftCardErrorType.CARD_NUMBER
                                                                )
                                                        )
                                                )
                                            }
                                        }
                                    } else {
                                        // A failed verification forwards the server's own
                                        // GiftCardData, with whatever error and errorType it
                                        // carries, as the error data.
                                        mutableResult.postValue(
                                                Result.error(
                                                        message = "",
                                                        data = data
                                                )
                                        )
                                    }
                                }, { t ->
                                    mutableResult.postValue(
                                            Result.error(
                                                    NetworkUtil.getErrorMessage(t)
                                            )
                                    )
                                })
                )
            }
        }
    }

    /**
     * Helpers over the shared App.giftCards list, not tied to any ViewModel instance.
     */
    companion object {
        fun clearGiftCards() {
            App.giftCards.clear()
        }

        /**
         * Returns the live shared list itself, UNUSED cards included.
         */
        fun allGiftCards() = App.giftCards

        /**
         * Returns a filtered copy; changing it leaves App.giftCards alone, though the card objects
         * are shared.
         */
        fun usedGiftCards() = App.giftCards.filter { it.state == GiftCardState.USED }

        /**
         * Maps each USED card to its number and appliedAmount; the list is empty, not null, when
         * no card is USED.
         */
        fun paymentData(): List<GiftCardPaymentData>? = usedGiftCards().map {
            GiftCardPaymentData(
                    it.giftCardNumber,
                    it.appliedAmount
            )
        }.toList()

        fun joinedCardNumbers() = usedGiftCards().joinCardNumbers()

        fun hasUsedGiftCards() = usedGiftCards().isNotEmpty()

        /**
         * False whenever the cart data hasBinSeries; otherwise true only when the net payable
         * exactly equals paiseToRupees of the USED cards' total.
         */
        fun isTotalCoveredByGiftCards(mPrefs: SharedPreferencesManager) =
                !(mPrefs.shoppingCartMaster?.cartData?.hasBinSeries() ?: false) &&
                    mPrefs.shoppingCartMaster.calculateMasterNetPayable(mPrefs) == IxdaRoUtility.paiseToRupees(usedGiftCards().totalGiftCardAmount())

        /**
         * Counts every stored card, USED or UNUSED, and is true only at exactly five.
         */
        fun isMaxCardsUsed() = App.giftCards.isNotEmpty() && App.giftCards.size == 5

        /**
         * Redistributes the cart total over all stored cards in list order, each taking as much as
         * remains.
         */
        fun reapplyGiftCards(mPrefs: SharedPreferencesManager) {
            var remainingAmount =
                IxdaRoUtility.rupeesToPaise(mPrefs.shoppingCartMaster.calculateMasterNetPayable(mPrefs))
            val cards = arrayListOf<GiftCardData>()
            cards.addAll(
                allGiftCards()
            )
            val newCards = arrayListOf<GiftCardData>()
            // With a payable of 10000 and cards of 6000, 6000 and 2000, the first applies 6000,
            // the second 4000, and the third becomes UNUSED with appliedAmount 0.
            cards.forEach { series ->
                val seriesAmount = series.amount ?: 0
                if (remainingAmount > 0) {
                    // A card equal to or larger than what remains takes exactly the remainder and
                    // brings it to 0.
                    if (seriesAmount < remainingAmount) {
                        series.appliedAmount = seriesAmount
                        series.state = GiftCardState.USED
                        newCards.add(series)
                        remainingAmount -= seriesAmount
                    } else {
                        series.appliedAmount = remainingAmount
                        series.state = GiftCardState.USED
                        newCards.add(series)
                        remainingAmount = 0
                    }
                } else {
                    series.appliedAmount = 0
                    series.state = GiftCardState.UNUSED
                    newCards.add(series)
                }
            }
            // Clearing and re-adding keeps the original order; the objects are the same ones
            // mutated above.
            clearGiftCards()
            App.giftCards.addAll(newCards)
        }
    }
}
