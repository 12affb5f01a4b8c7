/*
 * Exposes the support menu to the UI, fetching it through SupportRepository by slug and reporting
 * progress and errors through the relays inherited from BaseViewModel. The screen calls
 * loadSupportMenu, then observes the list returned by getSupportMenu.
 */
package com.ixdaro.ecommerce.support.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.base.SnackString
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.support.repository.SupportRepository
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuResponse
import javax.inject.Inject

class SupportViewModel @Inject constructor(
    private val supportRepository: SupportRepository
) : BaseViewModel() {

    private val supportMenu = MutableLiveData<List<BottomNavMenuResponse>>()

    /**
     * Releases the repository's resources when the view model is destroyed.
     */
    override fun onCleared() {
        super.onCleared()
        supportRepository.clear()
    }

    fun loadSupportMenu(slugName: String) {
        // The loading state is set back to false only in the SUCCESS branch.
        loadingRelay.accept(LoadingViewState(true))
        supportRepository.fetchSupportMenu(slugName){
            when(it.status){
                Result.Status.SUCCESS->{
                    loadingRelay.accept(LoadingViewState(false))
                    // A success with null data leaves the previously published list in place.
                    it.data?.let { list->
                        supportMenu.value = list
                    }
                }
                Result.Status.ERROR->{
                    // A null error message becomes an empty snackbar string.
                    uiMessageRelay.accept(SnackString(it.message ?: ""))
                }
                else -> {}
            }
        }
    }

    public fun getSupportMenu(): LiveData<List<BottomNavMenuResponse>> {
        return supportMenu
    }

}
