/*
 * A feed row holder whose bind ignores the post and position, so the row always shows the view it
 * was built with, unchanged.
 */
package com.g3.community_ui.screen.feed.emptyviewholder

import android.view.View
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder

class EmptyViewHolder(view: View) : PostGenericViewHolder(view) {
    override fun bind(data: PostResponse, position: Int) {

    }
}
