/*
 * Loads the tag list from the repository and gives the fragment read-only LiveData. loadTags sets
 * the shared loading state, subscribes on the io scheduler, delivers on the main thread and adds
 * the subscription to the inherited disposables. On success it clears loading and publishes
 * non-null responses. On error it passes the throwable to handleErrorWithFlow.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.repository.bitesizedcontent.BiteSizedContentTagRepository
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class BiteSizedContentTagViewModel @Inject constructor(
    private val biteSizedContentTagRepository: BiteSizedContentTagRepository
) : BaseViewModel() {

    private val _response = MutableLiveData<BiteSizedContentTagResponse>()
    val response = _response as LiveData<BiteSizedContentTagResponse>

    private fun onLoadSuccess(response: BiteSizedContentTagResponse?) {
        loadingRelay.accept(BaseViewModel.LoadingViewState(isLoading = false))
        // A null response still clears loading but keeps the previous value.
        response?.let {
            // Setting value directly needs the main thread, which observeOn provides.
            _response.value = response
        }
    }

    private fun onLoadError(throwable: Throwable) {
        handleErrorWithFlow(throwable)
    }

    fun loadTags() {
        loadingRelay.accept(BaseViewModel.LoadingViewState(isLoading = true))
        val disposable = biteSizedContentTagRepository.fetchTags()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(::onLoadSuccess, ::onLoadError)
        disposables.add(disposable)
    }
}
