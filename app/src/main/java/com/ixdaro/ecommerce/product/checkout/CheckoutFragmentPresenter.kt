/*
 * Holds the checkout presenter's state that helper observers act on: the attached view, the chosen
 * address, preferences and a CompositeDisposable, all internal so classes in this package can read
 * and write them. CheckoutFragmentPresenterGetDefaultAddressClosure, for example, adds its
 * subscription to disposables and stores the fetched address here.
 */
package com.ixdaro.ecommerce.product.checkout

import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

class CheckoutFragmentPresenter @Inject constructor(
    mPrefs: SharedPreferencesManager,
    facebookAnalytics: FacebookAnalytics,
    getCartUseCase: GetCartUseCase,
    firebase: Firebase,
    branchAnalytics: BranchAnalytics
) : CheckoutFragmentContract.Presenter {

    @Inject
    lateinit var remoteDataStore: V2RemoteDataStore

    internal var view: CheckoutFragmentContract.View? = null
    /**
     * Stays null until a default address with a non-null id arrives.
     */
    internal var address: AddressResponse? = null
    internal val prefs: SharedPreferencesManager = mPrefs
    internal val disposables = CompositeDisposable()

    enum class DiscountType {
        COUPON,GLAMMPOINT
    }
}
