/*
 * Start hook for a paged reward-list load: page 1 clears pending rewards, and every page then
 * shows progress.
 */
package com.ixdaro.ecommerce.common.bounty

class RewardListOnStart(
    private val page: Int,
    private val viewModel: BountyViewModel
) {
    suspend operator fun invoke() {
        if (page == 1) {
            viewModel.pendingRewards.clear()
        }
        viewModel.showProgressBar(true)
    }
}
