/*
 * Fetches the community host's bottom navigation menus through the repository on an IO thread and
 * publishes them on the main thread into a LiveData the screen observes. Errors go to the base
 * view model's handleError and never reach the LiveData.
 */
package com.ixdaro.ecommerce.social.communityxo.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Loads the community host's tab menus for a community slug.
 */
class CommunityXoViewModel @Inject constructor(
    private val communityXoRepository: CommunityXoRepository,
    private val v2RemoteDataStore: V2RemoteDataStore,
    private val sharedPreferencesManager: SharedPreferencesManager,
    gson: Gson
) : BaseViewModel() {

    /**
     * Starts as null, so an observer first receives null and must treat it as not yet loaded; a
     * successful fetch replaces it.
     */
    private val bottomNavMenusData = MutableLiveData<List<BottomNavMenuResponse>?>(null)
    val bottomNavMenus: LiveData<List<BottomNavMenuResponse>?> get() = bottomNavMenusData

    fun fetchBottomNavMenus(slug: String) {
        addDisposable(
            communityXoRepository.getBottomNavMenus(slug)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // setValue needs the main thread, which the observeOn above guarantees.
                    bottomNavMenusData.value = it
                }, {
                    handleError(it)
                })
        )
    }
}
