/*
 * Parameterless callback whose only step is calling getPostDetail on the fragment's view model.
 */
package com.g3.community_ui.screen.postdetail

internal class G3PostDetailFragmentSetupPostDetailObserverClosure1x1(
    private val fragment: G3PostDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.getPostDetail()
    }
}
