/*
 * Base RecyclerView holder for feed posts: subclasses implement bind to draw one PostResponse at
 * its adapter position.
 */
package com.g3.community_ui.screen.feed.postgenericholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.data.model.post.PostResponse

abstract class PostGenericViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val rootView = view

    abstract fun bind(post: PostResponse, position: Int)

}
