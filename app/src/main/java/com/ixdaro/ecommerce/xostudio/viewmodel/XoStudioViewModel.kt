/*
 * Loads bottom navigation menus for a slug and exposes them to observers as read-only live data.
 * loadMenus sets the loading state to true and runs the request on the io scheduler. The result is
 * delivered on the main thread: on success the loading state is cleared and the list is posted; on
 * error the throwable goes to the base class handler.
 */
package com.ixdaro.ecommerce.xostudio.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import com.ixdaro.ecommerce.xostudio.repository.XoStudioRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class XoStudioViewModel @Inject constructor(
    private val xoStudioRepository: XoStudioRepository
) : BaseViewModel() {

    private val menusLiveData = MutableLiveData<List<BottomNavMenuResponse>>()
    val menus : LiveData<List<BottomNavMenuResponse>> get() = menusLiveData

    private fun onMenusLoaded(menus: List<BottomNavMenuResponse>?) {
        // The loading state is cleared before the null check, so a null list also ends loading but
        // leaves the last posted menus in place.
        this.loadingRelay.accept(LoadingViewState(false))
        if (menus != null) {
            this.menusLiveData.value = menus!!
        }
    }

    private fun onMenusError(throwable: Throwable) {
        handleError(throwable)
    }

    fun loadMenus(slug: String) {
        this.loadingRelay.accept(LoadingViewState(true))
        // The subscription is added to disposables along with the view model's other
        // subscriptions.
        this.disposables.add(this.xoStudioRepository.getBottomNavMenus(slug).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
            { r1: List<BottomNavMenuResponse>? -> this@XoStudioViewModel.onMenusLoaded(r1) },
            { r1: Throwable -> this@XoStudioViewModel.onMenusError(r1) })
        )
    }
}
