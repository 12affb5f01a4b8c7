/*
 * Turns the base listener's load-more request into a comment fetch on the fragment's view model.
 */
package com.g3.community_ui.screen.comment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_ui.util.pagination.EndlessRecyclerViewScrollListener

internal class CommentScrollListener(
    manager: LinearLayoutManager,
    private val fragment: CommentFragment,
) : EndlessRecyclerViewScrollListener(manager) {

    /**
     * Page and item count go unused, so fetchComments alone decides what gets loaded next.
     */
    override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView?) {
        fragment.viewModel.fetchComments()
    }
}
