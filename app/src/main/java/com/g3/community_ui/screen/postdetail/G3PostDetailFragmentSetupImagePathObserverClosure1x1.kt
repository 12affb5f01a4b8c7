/*
 * Shows the comment-image preview group when a file is given and hides it for null, then hands
 * that same file, possibly null, to loadImageWithPlaceholder.
 */
package com.g3.community_ui.screen.postdetail

import android.view.View
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import java.io.File

internal class G3PostDetailFragmentSetupImagePathObserverClosure1x1(
    private val fragment: G3PostDetailFragment
) : suspend (File?) -> Unit {
    override suspend fun invoke(path: File?) {
        fragment.binding?.layoutWriteComment?.groupCommentImage?.visibility =
            if (path != null) View.VISIBLE else View.GONE
        fragment.binding?.layoutWriteComment?.ivCommentImage?.loadImageWithPlaceholder(path)
    }
}
