/*
 * Shows the comment-image group only when a file is picked, and loads that file into its preview.
 */
package com.g3.community_ui.screen.comment

import android.view.View
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import java.io.File

internal fun handleImagePath(
    fragment: CommentFragment,
    imageFile: File?,
) = fragment.run{
    binding?.postWriteComment?.groupCommentImage?.visibility =
        if(imageFile != null) View.VISIBLE else View.GONE

    // This also runs when imageFile is null, passing null to the loader.
    binding?.postWriteComment?.ivCommentImage?.loadImageWithPlaceholder(
        data = imageFile
    )
}
