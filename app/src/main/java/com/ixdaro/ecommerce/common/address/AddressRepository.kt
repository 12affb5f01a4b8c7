/*
 * Wraps remote address, city, country and cart requests in callback form for address screens. Each
 * method subscribes on the IO scheduler, observes on the main thread and adds the subscription to
 * the caller's CompositeDisposable, so the caller's lifecycle decides when pending requests are
 * cancelled. Every outcome reaches the caller's function as a Result: success with the payload, or
 * error carrying the throwable.
 */
package com.ixdaro.ecommerce.common.address

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.response.address.CityResponse
import com.ixdaro.ecommerce.country.model.CountryAndLanguageResponseItem
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.socials.models.AddressResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import org.json.JSONObject
import javax.inject.Inject

class AddressRepository @Inject constructor(
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val cartUseCase: GetCartUseCase
) {


    /**
     * Passes the cart on as received, possibly null, without checking its data.
     */
    fun getCart(
        cityId: Int,
        disposable: CompositeDisposable,
        function: (Result<CartMasterResponse?>) -> Unit
    ) {
        disposable.add(
            cartUseCase.fetchCartForCity(cityId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    function(Result.success(it))
                }, {
                    function(Result.error("", it))
                })
        )
    }

    fun getCities(
        countryId: Int?,
        stateId: Int?,
        disposable: CompositeDisposable,
        function: (Result<List<CityResponse>>) -> Unit
    ) {
        // Only non-null ids go in. For countryId 5 and stateId null, the body becomes a JSONObject
        // with V2RemoteDataStore.filterKey mapped to {"countryId":5}; with both null, the inner
        // object is empty.
        val param: HashMap<String, Int> = hashMapOf()
        countryId?.let {
            param["countryId"] = it
        }
        stateId?.let {
            param["stateId"] = it
        }
        val cityMap: HashMap<String, HashMap<String, Int>> =
            hashMapOf(V2RemoteDataStore.filterKey to param)
        disposable.add(
            v2RemoteDataStore.getCities(JSONObject(cityMap as Map<*, *>?))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    function(Result.success(it))
                }, {
                    function(Result.error("", it))
                })
        )
    }

    /**
     * The Result type allows both the list and its items to be null, and they are passed on
     * unfiltered.
     */
    fun getCountries(
        disposable: CompositeDisposable,
        function: (Result<List<CountryAndLanguageResponseItem?>?>) -> Unit
    ) {
        disposable.add(
            v2RemoteDataStore.getCountriesForUser()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    function(Result.success(it))
                }, {
                    function(Result.error("", it))
                })
        )
    }

    fun fetchAddressProduct(
        addressResponse: AddressResponse,
        disposable: CompositeDisposable,
        function: (Result<AddressResponse?>) -> Unit
    ) {
        disposable.add(
            v2RemoteDataStore.fetchAddressForProductDetail(addressResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    // Success and failure are each tracked in analytics before the caller is told.
                    AdobeAnalytics.trackAddressProductSuccess()
                    // Only the response's data is passed on, and its type allows null.
                    function(Result.success(it.data))
                }, {
                    AdobeAnalytics.trackAddressProductFailure()
                    function(Result.error("", it))
                })
        )
    }


    fun saveAddress(
        addressResponse: AddressResponse,
        disposable: CompositeDisposable,
        function: (Result<AddressResponse>) -> Unit
    ) {
        disposable.add(
            v2RemoteDataStore.updateAddress(addressResponse)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe({
                    AdobeAnalytics.trackAddAddressSuccess()
                    // The server's reply is ignored: the caller gets back the same address object
                    // it sent.
                    function(Result.success(addressResponse))
                }, {
                    AdobeAnalytics.trackAddAddressFailure()
                    function(Result.error("", it))
                })
        )
    }
}
