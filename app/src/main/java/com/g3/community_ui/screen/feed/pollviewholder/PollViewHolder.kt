/*
 * Binds one feed post, shown as a poll or a plain post, into a RecyclerView row. bind copies
 * author, text, counters, media, products and poll options from a PostResponse into cached views,
 * then wires taps to private handlers. Each handler only checks its inputs and forwards to the
 * FeedInteractor, so the holder keeps no state of its own between binds. Rows are recycled, so
 * bind sets visibility and text on every path and clears old poll option views before adding new
 * ones. The poll status picked in bind is captured by each option's click listener, and voting
 * reads it from there.
 */
package com.g3.community_ui.screen.feed.pollviewholder

import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.data.model.meta.SourceVendorCode
import com.g3.community_core.data.model.poll.PollStatus
import com.g3.community_core.data.model.post.PollOption
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.product.ProductResponse
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder
import com.g3.community_ui.screen.productbottomsheet.SelectedProductAdapter
import com.g3.community_ui.util.branch.G3BranchUtil
import com.g3.community_ui.util.customview.imageslider.MediaSliderCustomView
import com.g3.community_ui.util.customview.imageslider.VideoPlayerInteractor
import com.g3.community_ui.util.customview.polloption.PollOptionView
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.pagination.ListAdapter

/**
 * A PostGenericViewHolder whose bind does all the work; videoPlayerInteractor may be null and is
 * only passed on to the media slider.
 */
internal class PollViewHolder(
    private val rootView: View,
    private val videoPlayerInteractor: VideoPlayerInteractor?,
    private val feedInteractor: FeedInteractor
) : PostGenericViewHolder(rootView) {


    /**
     * Every lookup is nullable, so a layout without one of these ids just skips that part of
     * binding through the safe calls instead of failing.
     */
    private val authorProfileImage: ImageView? = rootView.findViewById(R.id.iv_author_profile_image)
    private val authorName: TextView? = rootView.findViewById(R.id.tv_author_name)
    private val postText: TextView? = rootView.findViewById(R.id.tv_post_text)
    private val firstCommentLabel: TextView? = rootView.findViewById(R.id.tv_first_comment_label)
    private val postTime: TextView? = rootView.findViewById(R.id.tv_post_time)
    private val likeLabel: TextView? = rootView.findViewById(R.id.tv_like_label)
    private val commentLabel: TextView? = rootView.findViewById(R.id.tv_comment_label)
    private val shareLabel: TextView? = rootView.findViewById(R.id.tv_share_label)
    private val shareIcon: ImageView? = rootView.findViewById(R.id.iv_share)
    private val shareCount: TextView? = rootView.findViewById(R.id.tv_share_count)
    private val likeCount: TextView? = rootView.findViewById(R.id.tv_like_count)
    private val commentCount: TextView? = rootView.findViewById(R.id.tv_comment_count)
    private val mediaSlider: MediaSliderCustomView? = rootView.findViewById(R.id.media_slider)
    private val latestCommentContainer: ConstraintLayout? =
        rootView.findViewById(R.id.cl_latest_comment)
    private val commentAuthorProfileImage: ImageView? =
        rootView.findViewById(R.id.iv_comment_author_profile_image)
    private val commentAuthorName: TextView? = rootView.findViewById(R.id.tv_comment_author_name)
    private val commentText: TextView? = rootView.findViewById(R.id.tv_comment_text)
    private val latestCommentLayout: ConstraintLayout? =
        rootView.findViewById(R.id.layout_latest_comment)
    private val latestCommentLabel: TextView? = rootView.findViewById(R.id.tv_label_latest_comment)
    private val topicLabel: TextView? = rootView.findViewById(R.id.tv_topic)
    private val productTitle: TextView? = rootView.findViewById(R.id.tv_product_title)
    private val productsRecyclerView: RecyclerView? = rootView.findViewById(R.id.rv_products)
    private val pollOptionsLayout: LinearLayout? = rootView.findViewById(R.id.layout_poll_options)
    private val likeIcon: ImageView? = rootView.findViewById(R.id.iv_like)
    private val followingIcon: ImageView? = rootView.findViewById(R.id.iv_following)
    private val moreIcon: ImageView? = rootView.findViewById(R.id.iv_more)


    override fun bind(data: PostResponse, position: Int) {

        // A tap on the row itself opens the post, but only when the post has a non-blank URL.
        rootView.setOnClickListener { openPostLink(data, this, it) }

        val latestComment = data.meta?.comment
        // The container and the inner layout hide together when meta has no comment; the label
        // text is still set, so it is ready whenever a comment appears.
        latestCommentContainer?.isVisible = latestComment != null
        latestCommentLayout?.isVisible = latestComment != null
        latestCommentLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.latestComment,
            R.string.latest_comment
        )
        // Missing comment fields become empty strings; with no comment the old texts stay in the
        // views but are hidden.
        latestComment?.let { comment ->
            commentAuthorProfileImage?.loadImage(comment.userResponse?.profileImageUrl.orEmpty())
            commentAuthorName?.text = comment.userResponse?.userName.orEmpty()
            commentText?.text = comment.commentText.orEmpty()
        }

        // The signed-in author's own post without avatar or name falls back to the current user's data
        val authorImage =
            if (data.isAnonymous != true) {
                // A null isAnonymous counts as named. Example: isAnonymous null, logged in with
                // this post's identifier and userImage "" gives the cached user's profileImageUrl,
                // or "" if nothing is cached.
                if (G3CommunityCore.instance.isLoggedInWithToken(data.identifier) && data.isAnonymous != true && data.userImage.isNullOrBlank()) {
                    G3CommunityCore.instance.getCachedUser()?.profileImageUrl ?: ""
                } else {
                    data.userImage ?: ""
                }
            } else {
                ""
            }
        val authorNameText =
            if (data.isAnonymous == true) {
                // The anonymous label comes from remote config, with the core module's string
                // resource as the fallback.
                RemoteConfig.resolveString(
                    RemoteConfig.config.anonymous,
                    com.g3.community_core.R.string.anonymous
                )
            } else {
                // Same fallback as the image: a blank userName on the viewer's own post takes the
                // cached user's name.
                if (G3CommunityCore.instance.isLoggedInWithToken(data.identifier) && data.isAnonymous != true && data.userName.isNullOrBlank()) {
                    G3CommunityCore.instance.getCachedUser()?.userName.orEmpty()
                } else {
                    data.userName.orEmpty()
                }
            }

        authorProfileImage?.loadImage(authorImage)
        authorName?.text = authorNameText
        // These clicks route through openUserProfile, which keys on userResponse.identifier rather
        // than the post's identifier.
        authorProfileImage?.setOnClickListener { openUserProfile(data, this, it) }
        authorName?.setOnClickListener { openUserProfile(data, this, it) }
        // LinkMovementMethod must be set for clickable spans in the post text to react to taps.
        postText?.movementMethod = LinkMovementMethod.getInstance()
        postText?.text = data.text

        // A null count becomes 0, and 0 <= 0 shows the first-comment prompt; any positive count
        // hides it.
        firstCommentLabel?.isVisible = (data.commentCount ?: 0) <= 0
        // updatedAt is read as ISO-8601 with milliseconds and a zone offset, and a missing value
        // is passed on as an empty string.
        postTime?.text =
            DateUtil.formatRelativeTime(data.updatedAt.orEmpty(), "uuuu-MM-dd'T'HH:mm:ss.SSSXXX")
        // Only POST shows "like"; every other type, POLL included, shows "helpful".
        likeLabel?.text = if (data.postType == PostType.POST) {
            RemoteConfig.resolveString(RemoteConfig.config.like, R.string.like)
        } else {
            RemoteConfig.resolveString(RemoteConfig.config.helpful, R.string.helpful)
        }
        commentLabel?.text =
            RemoteConfig.resolveString(RemoteConfig.config.comments, R.string.comments)
        shareLabel?.text =
            RemoteConfig.resolveString(RemoteConfig.config.shareLabel, R.string.share)

        val likeImage =
            if (data.currentUserInfo?.likedPost == true) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled
        val followingImage =
            if (data.currentUserInfo?.followAuthor == true) R.drawable.ic_follow_filled else R.drawable.ic_follow_unfilled
        // Hidden on the viewer's own posts and whenever isAnonymous is true or null. With no
        // cached user the comparison is against null, so a post with a non-null identifier still
        // shows the icon.
        followingIcon?.isVisible =
            (data.identifier != G3CommunityCore.instance.getCachedUser()?.identifier && data.isAnonymous == false)
        followingIcon?.setImageDrawable(
            ContextCompat.getDrawable(
                rootView.context,
                followingImage
            )
        )
        likeIcon?.setImageDrawable(ContextCompat.getDrawable(rootView.context, likeImage))

        topicLabel?.isVisible = !data.topicName.isNullOrBlank()
        topicLabel?.text = data.topicName ?: ""
        // Missing counts show as 0.
        likeCount?.text = "${data.reactions?.getCount() ?: 0}"
        commentCount?.text = "${data.commentCount ?: 0}"
        shareCount?.text = "${data.shareCount ?: 0}"

        // setMedia runs even when the slider is hidden, with an empty list for null media, so a
        // recycled slider drops the previous post's items; null entries are filtered out, and the
        // row position goes along for video playback.
        mediaSlider?.isVisible = !data.media.isNullOrEmpty()
        mediaSlider?.setMedia(
            data.media?.filterNotNull() ?: listOf(),
            0,
            videoPlayerInteractor = videoPlayerInteractor,
            postPosition = position
        )

        // A null product list counts as empty and hides both the title and the list.
        val products = data.products ?: emptyList()
        productTitle?.isVisible = products.isNotEmpty()
        productsRecyclerView?.isVisible = products.isNotEmpty()
        if (products.isNotEmpty()) {
            productTitle?.text =
                RemoteConfig.resolveString(RemoteConfig.config.products, R.string.products)
            productsRecyclerView?.apply {
                // A new layout manager and adapter are made on every bind, so the click lambda
                // captures this row's data and not a recycled one.
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                val selectedProductAdapter =
                    SelectedProductAdapter(null, onProductClick = {
                        feedInteractor.onProductClick(it, data)
                    })
                this.adapter = selectedProductAdapter
                selectedProductAdapter.submitList(products)
            }
        }

        pollOptionsLayout?.apply {
            // Without this, a recycled row would keep the previous post's option views on top of
            // the new ones.
            removeAllViews()
            // ACTIVE only when the post is a poll, not expired and no votedOptionId is set; a
            // chosen option on a running poll shows SUBMITTED, and anything else, including a
            // non-poll post, shows INACTIVE.
            if (data.postType == PostType.POLL && !data.isPollExpired()) {
                if (data.votedOptionId.isNullOrBlank()) {
                    addPollOptions(data, PollStatus.ACTIVE, this)
                } else {
                    addPollOptions(data, PollStatus.SUBMITTED, this)
                }
            } else {
                addPollOptions(data, PollStatus.INACTIVE, this)
            }
        }

        shareCount?.setOnClickListener { sharePost(data, this, it) }
        shareLabel?.setOnClickListener { sharePost(data, this, it) }
        shareIcon?.setOnClickListener { sharePost(data, this, it) }
        moreIcon?.setOnClickListener { showMoreMenu(this, data, it) }
        followingIcon?.setOnClickListener { toggleFollow(this, data, it) }
        // These listeners replace the openUserProfile ones set earlier in bind, so taps on avatar
        // or name go through openAuthorProfile, which keys on identifier and requires
        // isAnonymous to be exactly false.
        authorProfileImage?.setOnClickListener { openAuthorProfile(data, this, it) }
        authorName?.setOnClickListener { openAuthorProfile(data, this, it) }
    }

    /**
     * Adds one PollOptionView per option, all with the same status; null pollOptions adds nothing.
     */
    private fun addPollOptions(
        response: PostResponse,
        status: PollStatus,
        layout: LinearLayout
    ) {
        response.pollOptions?.forEach { option ->
            val plv = PollOptionView(layout.context)
            // showSubmitted uses String?.equals, which is true when both sides are null, so an
            // option with a null optionId is marked submitted when votedOptionId is also null.
            plv.setOption(
                pollStatus = status,
                optionText = option.option ?: "",
                percentage = response.calculatePercentage(option),
                showSubmitted = option.optionId.equals(response.votedOptionId)
            )
            // The status is captured here, so a tap acts on the status from this bind.
            plv.setOnClickListener {
                voteOption(status, response, this, option, it)
            }
            layout.addView(plv)
        }
    }

    private fun voteOption(
        pollStatus: PollStatus, data: PostResponse, holder: PollViewHolder, option: PollOption,
        view: View
    ) {
        // Only ACTIVE options send a vote; taps on SUBMITTED or INACTIVE options are ignored, and
        // expiry is checked again since it decides the status at bind time.
        if (pollStatus == PollStatus.ACTIVE && !data.isPollExpired()) {
            // A missing post id or option id is sent as an empty string.
            holder.feedInteractor.onVoteOption(data.id ?: "", option.optionId ?: "")
        }
    }

    private fun openUserProfile(data: PostResponse, holder: PollViewHolder, view: View) {
        // Requires a non-blank user identifier and a post that is not marked anonymous.
        if (data.isAnonymous != true && !data.userResponse?.identifier.isNullOrBlank()) {
            // This checks userResponse.identifier, while openAuthorProfile checks the post's own
            // identifier.
            holder.feedInteractor.onUserClick(data.userResponse?.identifier ?: "")
        }
    }

    private fun openPostLink(data: PostResponse, holder: PollViewHolder, view: View) {
        // With no URL manager or an empty URL the tap does nothing.
        val urlString = data.urlManager?.getUrl() ?: ""
        if (urlString.isNotBlank()) {
            holder.feedInteractor.onPostOpen(urlString, data.postType)
        }
    }

    private fun sharePost(data: PostResponse, holder: PollViewHolder, view: View) {
        val postId = data.id
        val postType = data.postType
        val url = data.urlManager?.getUrl()

        // Sharing stops without notice if the id, the type or the URL is missing.
        if (postId == null || postType == null || url == null) return

        // The preview is the first IMAGE item, so video entries are skipped; with none the preview
        // is an empty string.
        val imageUrl = data.media
            ?.firstOrNull { it?.type == MediaType.IMAGE }
            ?.url ?: ""

        // The URL goes in as the slug, and the post text and topic default to empty strings.
        val deeplinkParams = G3BranchUtil.buildBranchParams(
            postType = postType,
            slug = url,
            imageURL = imageUrl,
            metaDescription = data.text ?: "",
            topic = data.topicName ?: ""
        )

        // mainId is the MGP share URL only when the configured source vendor code equals the MGP
        // value; a null config makes equals false and gives "". It can also be null when meta
        // lacks the vendor data.
        val mgpId = data.meta?.vendor?.mgp?.shareUrl
        val mainId =
            if (G3CommunityCore.instance.config?.sourceVendorCode
                    .equals(SourceVendorCode.MGP.value)
            ) mgpId else ""
        // The share count goes along with a null count passed as 0.
        holder.feedInteractor.onSharePost(
            postId,
            postType,
            mainId,
            deeplinkParams,
            false,
            data.shareCount ?: 0
        )
    }

    private fun showMoreMenu(holder: PollViewHolder, data: PostResponse, view: View) {
        // Forwards the tapped view so the interactor can place the menu on it.
        holder.feedInteractor.onPostMenuClick(data, view)
    }

    private fun toggleFollow(holder: PollViewHolder, data: PostResponse, view: View) {
        // Follow state is not changed here; the icon shows the new state only after the row is
        // bound again.
        holder.feedInteractor.onFollowClick(data)
    }

    private fun openAuthorProfile(data: PostResponse, holder: PollViewHolder, view: View) {
        // A null or blank identifier never reaches onUserClick, so the "" fallback below is never
        // used.
        if (data.isAnonymous == false && !data.identifier.isNullOrBlank()) {
            holder.feedInteractor.onUserClick(data.identifier ?: "")
        }
    }
}
