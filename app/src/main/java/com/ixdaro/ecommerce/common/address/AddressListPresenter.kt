/*
 * Presents the saved address list: it loads and deletes addresses and re-checks the cart for a
 * chosen address, reporting results and loading state to an attached view. attachView must run
 * before any load or delete call, because each of them touches the lateinit view first. Every
 * request subscribes on the IO scheduler and delivers on the main thread, so view callbacks run on
 * the UI thread. Each subscription is held in one CompositeDisposable that onDestroy clears.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.isB2bVersion
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.cart.models.isMERestricted
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class AddressListPresenter @Inject constructor(
    private val mAppRepository: V2RemoteDataStore,
    private val cartUseCase: GetCartUseCase,
val mPref: SharedPreferencesManager
): AddressListContract.Presenter{

    private lateinit var mView: AddressListContract.View
    /**
     * This class never assigns it; loadCartForAddress reads it for the restriction check.
     */
    var cartMasterResponse: CartMasterResponse? = null
    var selectedAddress: AddressResponse? = null

    /**
     * Holds every in-flight request so onDestroy can cancel them together.
     */
    private val disposables = CompositeDisposable()

    override fun onDestroy() {
        // Cleared, not disposed: the list's view is made again on return from the address form
        // and loads through this presenter again.
        disposables.clear()
    }

    fun attachView(mView: AddressListContract.View) {
        this.mView = mView
        mView.setPresenter(this)
    }

    override fun loadAddresses(consumerId: String, isB2b: Boolean) {
        mView.showLoading()
        disposables.add(
            mAppRepository.getUserAddress()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    mView.hideLoading()
                    if (it != null) {
                        // When the response has no address list, showAddresses is not called.
                        it.getAddresses()?.let { list -> mView.showAddresses(list) }
                    }
                }, { error ->
                    NetworkUtil.handleError(error, mView, "loadAddresses", consumerId)
                })
        )
    }

    override fun deleteAddress(addressResponse: AddressResponse) {
        mView.showLoading()
        val id = addressResponse.id ?: ""
        disposables.add(
            mAppRepository.deleteAddress(id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // The view receives the same object that was passed in, not a copy returned by
                    // the server.
                    mView.onAddressDeleted(addressResponse)
                    mView.hideLoading()
                }, { error ->
                    mView.showError(NetworkUtil.getErrorMessage(error))
                })
        )
    }

    fun onSelectedAddressChanged(addressResponse: AddressResponse?) {
    }

    override fun loadCartForAddress(addressResponse: AddressResponse?, cityId: Int, isB2B: Int) {
        mView.showLoading()
        disposables.add(
            cartUseCase.fetchCartForCity(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    mView.hideLoading()
                    // A null response or null data stops here, with the loader already hidden and
                    // no further view call.
                    it?.data ?: return@subscribe
                    // In the B2B version nothing follows the hide, so neither the charges request
                    // nor the address change reaches the view.
                    if(!isB2bVersion(mPref)) {
                        // The check runs on the stored cart, not on the freshly loaded one
                        val result = cartMasterResponse.isMERestricted(mPref)
                        // isMERestricted yields a triple. When first is true, the view is asked
                        // for cross-border charges using second and third (as a Double); otherwise
                        // the address change goes through.
                        if(result.first) {
                            mView.onCrossBorderChargesRequested(result.second, result.third.toDouble())

                        } else {
                            mView.notifyAddressChanged(addressResponse)
                        }
                    }
                }, {
                    // A failed fetch only hides the loader; no error is shown.
                    mView.hideLoading()
                })
        )
    }
}
