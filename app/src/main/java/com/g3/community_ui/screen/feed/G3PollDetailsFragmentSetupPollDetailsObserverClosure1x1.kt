package com.g3.community_ui.screen.feed

/**
 * Loads the poll details for the fragment's URL, when one is set.
 */
internal class G3PollDetailsFragmentSetupPollDetailsObserverClosure1x1(
    private val fragment: G3PollDetailsFragment
) : () -> Unit {

    override fun invoke() {
        // With no URL set, nothing is requested and the screen stays empty.
        fragment.urlManagerUrl?.let {
            fragment.viewModel.fetchPollDetails(it)
        }
    }
}
