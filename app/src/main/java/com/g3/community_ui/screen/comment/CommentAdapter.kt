/*
 * Renders comments and their replies as RecyclerView rows, indenting replies and refreshing
 * author, like, reply, time and attached-image state on every bind. The adapter inflates one
 * ItemCommentBinding per holder, and DiffUtil matches rows by id before comparing whole items to
 * decide whether a rebind is needed. Each bind rewrites every view it touches, so a recycled
 * holder keeps nothing from its previous comment. Author, like and reply clicks go to the
 * CommentInteractor. The readOnly flag is fixed at construction and strips the reply listeners and
 * hides the reply controls.
 */
package com.g3.community_ui.screen.comment

import android.annotation.SuppressLint
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.comment.CommentResponse
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.databinding.ItemCommentBinding
import com.g3.community_ui.util.extension.linkifyUrls
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.pagination.ListAdapter
import com.intuit.sdp.R

// Adapter for displaying comments and nested replies, with configurable read-only mode and like/reply interaction.
class CommentAdapter(
    private val commentInteractor: CommentInteractor,
    private val readOnly: Boolean
) :
    ListAdapter<CommentResponse, CommentAdapter.CommentViewHolder>(
        DIFF_CALLBACK
    ) {

    companion object {
        /**
         * Matching by id lets an edited comment count as the same row, so it is rebound in place
         * rather than removed and reinserted. Content equality relies on the model's equals.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<CommentResponse>() {
            override fun areItemsTheSame(
                oldItem: CommentResponse, newItem: CommentResponse
            ): Boolean = oldItem.id == newItem.id

            override fun areContentsTheSame(
                oldItem: CommentResponse, newItem: CommentResponse
            ): Boolean = oldItem == newItem
        }
    }

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentViewHolder = CommentViewHolder(
        ItemCommentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    // Holds item_comment.xml. Nested replies are signaled by entityType == COMMENT.
    inner class CommentViewHolder(private val binding: ItemCommentBinding) :
        RecyclerView.ViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun bind(comment: CommentResponse) {
            //Apply indentation to reply comments (comments nested under a parent comment)
            val params = (binding.rootLayout.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
                // Example: a reply (entityType COMMENT) gets a _30sdp start margin and a top-level
                // comment gets _9sdp. Both get a _9sdp end margin and zero top and bottom margins.
                val startMargin = if (comment.entityType == EntityType.COMMENT) {
                    // Indent replies to visually distinguish them from top-level comments.
                    binding.root.resources.getDimensionPixelSize(R.dimen._30sdp)
                } else {
                    binding.root.resources.getDimensionPixelSize(R.dimen._9sdp) // fixed start margin
                }
                setMargins(startMargin, 0, binding.root.resources.getDimensionPixelSize(R.dimen._9sdp), 0)
            }
            binding.rootLayout.layoutParams = params
            // Make URLs in the text clickable
            binding.tvCommentText.movementMethod = LinkMovementMethod.getInstance()
            // A null text becomes an empty builder, so the linkify step always receives a non-null
            // value.
            val content = SpannableStringBuilder(comment.commentText ?: "")
            binding.tvCommentText.text = content.linkifyUrls(binding.root.context)
            // The label is reset to the bare text on each bind before the count is appended, so
            // recycled rows don't stack counts. Example: 3 reactions gives "Like ( 3 )", while 0
            // or null reactions keep just the label.
            binding.tvLikeCount.text = RemoteConfig.resolveString(RemoteConfig.config.likeLabel, com.g3.community_ui.R.string.like)
            if ((comment.reactions?.getCount() ?: 0) > 0) {
                binding.tvLikeCount.text = binding.tvLikeCount.text.toString() + " ( ${comment.reactions?.getCount() ?: 0} )"
            }
            val openProfile = View.OnClickListener {
                // A null or blank identifier makes the click a no-op.
                comment.identifier?.takeIf { it.isNotBlank() }?.let(commentInteractor::onUserClick)
            }
            binding.ivAuthorProfileImage.setOnClickListener(openProfile)
            binding.tvAuthorName.setOnClickListener(openProfile)

            binding.tvReplyLabel.text = RemoteConfig.resolveString(RemoteConfig.config.replyLabel, com.g3.community_ui.R.string.reply)
            // Example: a replyCount of 2 gives "Reply ( 2 )". A null or zero count leaves the
            // plain label.
            comment.replyCount?.let { replyCount -> if (replyCount > 0) binding.tvReplyLabel.text = binding.tvReplyLabel.text.toString() + " ( $replyCount )" }
            // A missing updatedAt is passed as an empty string. The pattern expects six
            // fractional-second digits and a literal +00:00 offset.
            binding.tvCommentTime.text = DateUtil.formatRelativeTime(comment.updatedAt ?: "", "uuuu-MM-dd HH:mm:ss.SSSSSS+00:00")

            val replyListener = View.OnClickListener { commentInteractor.onReplyClick(comment) }

            // In read-only mode, reply actions are disabled to prevent interaction.
            if (!readOnly) {
                // Listeners are either set or explicitly cleared on every bind, so the holder's
                // click state always follows readOnly.
                binding.tvReplyLabel.setOnClickListener(replyListener)
                binding.ivReply.setOnClickListener(replyListener)
            } else {
                binding.tvReplyLabel.setOnClickListener(null)
                binding.ivReply.setOnClickListener(null)
            }

            //Only comments on posts support replies (entityType == POST), so reply button is shown only for those
            // and hidden in read-only mode.
            val replyVisibility = if (comment.entityType == EntityType.POST && !readOnly) View.VISIBLE else View.GONE
            // Replies have entityType COMMENT, so they never show a reply control. This keeps
            // nesting to one level.
            binding.tvReplyLabel.visibility = replyVisibility
            binding.ivReply.visibility = replyVisibility

            // The comment counts as the signed-in user's own only when the token matches its
            // identifier and isAnonymous is not true. A null isAnonymous passes.
            val authenticated = G3CommunityCore.instance.isLoggedInWithToken(comment.identifier) && comment.isAnonymous != true
            // The cached user's avatar is used only when the server sent a blank one for the
            // user's own comment. Otherwise the server value, or an empty string, is used.
            val imageUrl = if (authenticated && comment.userResponse?.profileImageUrl.isNullOrBlank()) {
                G3CommunityCore.instance.getCachedUser()?.profileImageUrl ?: ""
            } else {
                comment.userResponse?.profileImageUrl ?: ""
            }
            binding.ivAuthorProfileImage.loadImage(imageUrl)
            binding.ivAuthorProfileImage.setOnClickListener(openProfile)
            binding.tvAuthorName.setOnClickListener(openProfile)
            binding.tvAuthorName.text = if (authenticated && comment.userResponse?.displayName.isNullOrBlank()) {
                G3CommunityCore.instance.getCachedUser()?.displayName ?: ""
            } else {
                comment.userResponse?.displayName ?: ""
            }
            binding.ivLike.setOnClickListener { commentInteractor.onCommentLike(comment) }
            // The icon is filled only when isStatusActive returns true. Null reactions show the
            // unfilled icon.
            binding.ivLike.setImageDrawable(
                ContextCompat.getDrawable(
                    binding.root.context,
                    if (comment.reactions?.isStatusActive() == true) com.g3.community_ui.R.drawable.ic_like_filled else com.g3.community_ui.R.drawable.ic_like_unfilled
                )
            )

            // Only the last media entry is considered. Its image view is visible only when the URL
            // is non-blank and the type is IMAGE. The loader is still called with whatever URL
            // there is, including null.
            val media = comment.media?.lastOrNull()
            binding.ivCommentImage.visibility = if (media?.url.isNullOrBlank() || media?.type != MediaType.IMAGE) View.GONE else View.VISIBLE
            binding.ivCommentImage.loadImageWithPlaceholder(media?.url)
        }
    }
}
