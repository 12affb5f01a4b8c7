/*
 * Turns a list of PostResponse items into feed rows with a different layout and holder per post
 * kind. getItemViewType encodes the kind as a PostType ordinal, with article detection from the
 * raw type string checked first. onCreateViewHolder maps that number back through the cached enum
 * values, and a number with no matching entry gets an empty placeholder row. Binding looks up the
 * item by position and lets the holder fill itself. Rows are matched by post id when lists are
 * diffed.
 */
package com.g3.community_ui.screen.feed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_ui.databinding.ItemArticleBinding
import com.g3.community_ui.databinding.ItemPollBinding
import com.g3.community_ui.databinding.ItemPostBinding
import com.g3.community_ui.databinding.ItemQuestionBinding
import com.g3.community_ui.screen.feed.articleviewholder.ArticleViewHolder
import com.g3.community_ui.screen.feed.emptyviewholder.EmptyViewHolder
import com.g3.community_ui.screen.feed.pollviewholder.PollViewHolder
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder
import com.g3.community_ui.screen.feed.postviewholder.PostViewHolder
import com.g3.community_ui.util.customview.imageslider.VideoPlayerInteractor
import com.g3.community_ui.util.pagination.ListAdapter

class FeedAdapter(
    private val videoPlayerInteractor: VideoPlayerInteractor,
    private val feedInteractor: FeedInteractor
) : ListAdapter<PostResponse, PostGenericViewHolder>(diffCallback) {

    /**
     * The view type numbers are the indices of this array, so they depend on the declaration order
     * of PostType.
     */
    private val postTypes = PostType.values()

    override fun getItemViewType(position: Int): Int {
        val post = getItem(position)
        // The raw type string is checked with a substring match and takes priority over postType.
        // Any post whose type contains ARTICLE's value becomes an article row, whatever its
        // postType says.
        if (post.type != null && post.type.contains(PostType.ARTICLE.value)) {
            return PostType.ARTICLE.ordinal
        }
        // A post with no postType gets -1, which has no entry in postTypes.
        return post.postType?.ordinal ?: -1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostGenericViewHolder {
        // getOrNull turns -1 or any out-of-range number into null instead of throwing. That null
        // selects the placeholder branch below.
        val type = postTypes.getOrNull(viewType)
        return when (type) {
            null -> {
                // The placeholder is a bare View with no content, so unknown post kinds take up a
                // row but show nothing.
                EmptyViewHolder(View(parent.context))
            }

            PostType.POST,
            PostType.LIVE_VIDEO
                -> {
                // creates the view holder for the community post type
                val binding = ItemPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Only the root view goes to PostViewHolder, so the holder works with the inflated
                // layout rather than the binding object.
                PostViewHolder(
                    binding.root,
                    videoPlayerInteractor,
                    feedInteractor
                )
            }

            PostType.QUESTION -> {
                val binding = ItemQuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                // Questions use their own layout but the same PostViewHolder class as posts and
                // live videos.
                PostViewHolder(
                    binding.root,
                    videoPlayerInteractor,
                    feedInteractor
                )
            }

            PostType.ARTICLE -> {
                val binding = ItemArticleBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // The article holder takes the binding itself and receives no video player
                // interactor.
                ArticleViewHolder(binding, feedInteractor)
            }

            PostType.POLL -> {
                val binding = ItemPollBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )

                PollViewHolder(
                    binding.root,
                    videoPlayerInteractor,
                    feedInteractor
                )
            }
        }
    }

    override fun onBindViewHolder(holder: PostGenericViewHolder, position: Int) {
        // The item is fetched with the position argument, while the holder is given its own
        // bindingAdapterPosition along with it.
        holder.bind(getItem(position), holder.bindingAdapterPosition)
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<PostResponse>() {

            override fun areContentsTheSame(
                oldItem: PostResponse,
                newItem: PostResponse
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: PostResponse,
                newItem: PostResponse
            ): Boolean {
                // Posts match by id alone, so a change to any other field of the same id is
                // treated as a content change of the same row.
                return oldItem.id == newItem.id
            }
        }
    }
}
