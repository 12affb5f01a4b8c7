/*
 * Handles a buzzed-contact response: a blank message is a win that updates members, adapter and
 * buzz count and may advance the flow, while error records undo the pending selection.
 */
package com.ixdaro.ecommerce.common.bounty

internal class BountyPlayFragmentSetObserversClosure2x1(private val fragment: BountyPlayFragment) :
    suspend (BuzzedContactResponse?) -> Unit {
    override suspend fun invoke(response: BuzzedContactResponse?) {
        response?.let {
            // An empty message means the buzz went through
            if (it.message.isNullOrBlank()) {
                fragment.viewModel.updateBuzzState(BountyBuzzStateFragment.BountyBuzzState.BUZZ_WIN)
                val totalNumber =
                    fragment.viewModel.nonRegisteredResponse.value?.members?.size
                        ?: 0
                // The member count falls back to 0 when the response or its list is null.
                if (fragment.viewModel.selectedPosition in 0..totalNumber) {
                    val contactName = (fragment.viewModel.nonRegisteredResponse.value
                        ?.members?.get(fragment.viewModel.selectedPosition)?.name)
                    // A null name, whether no entry or an unnamed member, marks an unregistered
                    // number.
                    val isBuzzedNumberNotRegistered = contactName == null
                    if (isBuzzedNumberNotRegistered) {
                        fragment.viewModel.removeBuzzedMember()
                    } else {
                        fragment.viewModel.removeBuzzedMembers()
                        with(fragment) {
                            // Selection reads selectedPosition, so it must run before the reset to
                            // -1.
                            adapter?.selectMember(viewModel.selectedPosition, true)
                        }
                        fragment.viewModel.selectedPosition = -1
                    }
                    fragment.viewModel.updateBuzzLeftCount()
                    // The button click continues the flow once all selections are done, or at once
                    // for an unregistered number.
                    if (fragment.adapter?.isAllSelectionsComplete() == true || isBuzzedNumberNotRegistered) {
                        fragment.binding?.bountyButton?.performClick()
                    }
                }
            } else {
                // Only these two recordId values toast and roll back; other non-blank messages
                // change nothing.
                if (it.recordId == "Error" || it.recordId == "Server Message") {
                    it.message?.let { message -> fragment.viewModel.showToast(message) }
                    fragment.viewModel.updateBuzzState(BountyBuzzStateFragment.BountyBuzzState.DEFAULT)
                    fragment.adapter?.selectMember(fragment.viewModel.selectedPosition, false)
                }
            }
        }
    }
}
