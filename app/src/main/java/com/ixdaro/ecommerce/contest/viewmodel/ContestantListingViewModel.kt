/*
 * Loads contestants from a repository as coroutine flows and publishes them through LiveData for
 * the screen to observe. getContestants requests a page of the list, and getContestantDetails
 * requests the entry for selectedContestant, which must be set first. markSelected and
 * getSelectedContestantId share the selection flags stored in the published list. Progress state
 * is sent through the inherited loadingFlow, and analytics events go to ContestAnalytics.
 */
package com.ixdaro.ecommerce.contest.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.contest.repository.ContestantListRepository
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class ContestantListingViewModel @Inject constructor(
    internal val repository: ContestantListRepository,
    mPrefs: SharedPreferencesManager,
) : BaseViewModel() {

    val contestantList = ArrayList<ContestantListModel>()
    internal val contestantsLiveData = MutableLiveData<ArrayList<ContestantListModel>?>(null)
    internal val contestantLiveData = MutableLiveData<ContestantListModel?>(null)
    internal val contestantDetailsLiveData = MutableLiveData<ContestantListModel?>(null)

    var loading = false
    var page = 0
    var totalCount = 0

    /**
     * Source of the slug for getContestantDetails and trackShareOfSelected; while null, both use
     * an empty slug.
     */
    var selectedContestant: ContestantListModel? = null

    fun getContestantsLiveData(): LiveData<ArrayList<ContestantListModel>?> {
        return contestantsLiveData
    }

    fun getContestantLiveData(): LiveData<ContestantListModel?> {
        return contestantLiveData
    }

    fun getContestantDetailsLiveData(): LiveData<ContestantListModel?> {
        return contestantDetailsLiveData
    }


    fun getContestants() {
        loading = true
        viewModelScope.launch {
            // Requests the page numbered by page with a size of 10; page is not changed here.
            repository.fetchContestantsFiltered(page, 10)
                .onStart {
                    showProgressBar(true)
                }
                .catch { exception ->
                    loading = false
                    handleErrorWithFlow(exception)
                    // On failure observers get an empty list instead of the initial null.
                    contestantsLiveData.value = arrayListOf()
                }
                .collect(ContestantListingViewModelGetContestantsClosure1x3(this@ContestantListingViewModel))
        }
    }

    fun getContestantDetails() {
        viewModelScope.launch {
            // With no selection, an empty slug is still sent to the repository.
            repository.fetchContestants(
                selectedContestant?.slug ?: ""
            ).onStart {
                showProgressBar(true)
            }.catch { exception ->
                ExceptionLogger.logException(exception)
                handleErrorWithFlow(exception)
                contestantDetailsLiveData.value = null
            }.collect { parentResponse ->
                showProgressBar(false)
                // Only the first element of the response data is used; null or empty data tracks
                // an empty slug and publishes null details.
                trackProfileView(parentResponse.data?.firstOrNull()?.slug ?: "")
                contestantDetailsLiveData.value = parentResponse.data?.firstOrNull()
            }
        }
    }

    /**
     * Sets isSelected on exactly the element at index, e.g. index 1 in three items gives false,
     * true, false; an out-of-range index clears all flags.
     */
    fun markSelected(index: Int) {
        val list = contestantsLiveData.value ?: return
        list.forEachIndexed { i: Int, element: ContestantListModel ->
            list[i] = element.copy(isSelected = i == index)
        }
        // The same list instance is posted again so observers are notified of the replaced
        // elements.
        contestantsLiveData.value = list
    }


    fun trackShareOfSelected() {
        ContestAnalytics.trackProfileShare(
            selectedContestant?.slug.orEmpty(),
            "big boss share"
        )
    }
    internal fun trackVoting(){
        ContestAnalytics.trackContestantVoting("big boss voting")
    }

    fun trackThankYou(){
        ContestAnalytics.trackThankYou("big boss thank you")
    }
    fun trackShareView(){
        ContestAnalytics.trackThankYouShare("big boss share")
    }

    internal fun trackProfileView(slug: String){
        ContestAnalytics.trackProfile(slug, "big boss profile")
    }

    fun getSelectedContestantId(): String {
        // Filter the selected list
        val list =
            contestantsLiveData.value?.filter { it.isSelected == true }?.lastOrNull()
        return list?.id ?: ""
    }


    fun showProgressBar(isLoading: Boolean) {
        // Launched in a coroutine because emitting on the flow suspends.
        viewModelScope.launch {
            loadingFlow.emit(LoadingViewState(isLoading))
        }
    }

    fun submitVote(contestantId: String) {
        viewModelScope.launch(block = ContestantListingViewModelSubmitVoteClosure(contestantId, this))
    }

}
