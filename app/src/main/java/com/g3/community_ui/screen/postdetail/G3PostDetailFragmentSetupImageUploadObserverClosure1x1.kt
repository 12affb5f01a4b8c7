/*
 * Parameterless callback whose only step is calling the fragment's submitComment.
 */
package com.g3.community_ui.screen.postdetail

internal class G3PostDetailFragmentSetupImageUploadObserverClosure1x1(
    private val fragment: G3PostDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.submitComment()
    }
}
