/*
 * Verifies a gift card number and PIN through the injected V2RemoteDataStore and returns its
 * Single unchanged.
 */
package com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore

import io.reactivex.Single

import javax.inject.Inject

class GiftCardRepository {
    init {
        // Injection runs at construction, so the lateinit stores are set before verifyGiftCard can
        // use them.
        App.appComponent.inject(this)
    }

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager

    fun verifyGiftCard(
        giftCardNumber : String,
        pin : String,
    ): Single<GiftCardData> {
        return v2RemoteDataStore.getGiftCardBalance(giftCardNumber, pin)
    }
}
