package com.ixdaro.ecommerce.contest.viewmodel

import com.ixdaro.ecommerce.v2.contest.ContestantListParentModel

/**
 * Applies one loaded page of contestants to the view model. The list is reset on
 * the first page and only grows while fewer items than the total count are held.
 */
internal class ContestantListingViewModelGetContestantsClosure1x3(
    private val viewModel: ContestantListingViewModel
) : suspend (ContestantListParentModel) -> Unit {

    override suspend fun invoke(parentModel: ContestantListParentModel) {
        with(viewModel) {
            loading = false
            showProgressBar(false)
            // Null data leaves the list unpublished, although loading has already been cleared
            // above.
            parentModel.data?.let { contestants ->
                trackVoting()
                if (page == 0) {
                    contestantList.clear()
                }
                // A missing count becomes 0, so nothing is added.
                totalCount = parentModel.count ?: 0
                // Once the held size reaches the total count, later results are dropped, but the
                // list is still republished below.
                if (totalCount > contestantList.size) {
                    contestantList.addAll(contestants)
                    // page holds the number of contestants kept, not a page index. For example,
                    // two loads of 20 items leave it at 40, so it works as the next offset.
                    page = contestantList.size
                }
                contestantsLiveData.value = contestantList
            }
        }
    }
}
