/*
 * Fills the three reward counters from a detail response, then ends loading and notifies the view
 * model.
 */
package com.ixdaro.ecommerce.common.bounty

fun BountyHomeFragment.updateBountyDetail(response: BountyDetailResponse?) {
    // A null response skips everything, loading included, while a null binding only skips the
    // text.
    response?.let {
        binding?.rewardsLayout2?.rewardCount?.text = it.currentBalance.toString()
        binding?.rewardsLayout3?.rewardCount?.text = it.rewardCount.toString()
        binding?.rewardsLayout1?.rewardCount?.text = it.giftsCount.toString()
        updateLoading(false)
        fragmentViewModel.onBountyDetailUpdated()
    }
}
