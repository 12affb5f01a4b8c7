/*
 * Binds one feed post into a list row: author header, post text with mention, hashtag and URL
 * spans, a latest-comment preview, counts and labels, a product strip and a media area. Every view
 * reference is looked up once when the holder is built and may be null, so each write goes through
 * a safe call. bind is the entry point and finishes with bindMediaSection, which shows either the
 * media slider or a YouTube preview; taps on that preview go through openLink. User actions are
 * not handled here; they are forwarded to FeedInteractor, and slider playback goes to the optional
 * VideoPlayerInteractor.
 */
package com.g3.community_ui.screen.feed.postviewholder

import android.net.Uri
import android.text.SpannableStringBuilder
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
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.data.model.meta.SourceVendorCode
import com.g3.community_core.data.model.post.PostResponse
import com.g3.community_core.data.model.post.PostType
import com.g3.community_core.data.model.post.Youtube
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.util.datetime.DateUtil
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.screen.feed.FeedInteractor
import com.g3.community_ui.screen.feed.postgenericholder.PostGenericViewHolder
import com.g3.community_ui.screen.productbottomsheet.SelectedProductAdapter
import com.g3.community_ui.screen.videoplayer.G3VideoPlayerActivity
import com.g3.community_ui.util.StringUtils
import com.g3.community_ui.util.branch.G3BranchUtil
import com.g3.community_ui.util.customview.imageslider.MediaInteractor
import com.g3.community_ui.util.customview.imageslider.MediaSliderCustomView
import com.g3.community_ui.util.customview.imageslider.VideoPlayerInteractor
import com.g3.community_ui.util.extension.highlightHashtags
import com.g3.community_ui.util.extension.highlightMentions
import com.g3.community_ui.util.extension.linkifyUrls
import com.g3.community_ui.util.extension.loadImage
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.extension.openInCustomTab

/**
 * The view is the inflated row. videoPlayerInteractor may be null and is passed to the slider
 * unchanged. feedInteractor receives every navigation and action callback raised by the row.
 */
class PostViewHolder(
    view: android.view.View,
    private val videoPlayerInteractor: VideoPlayerInteractor?,
    private val feedInteractor: FeedInteractor,
) : PostGenericViewHolder(view) {
    /**
     * Row view kept so that openLink, span building and drawable loading can reach its context.
     */
    private val itemView = view
    /**
     * Each lookup runs once per holder. A null result means the row layout has no view with that
     * id, and the binding code then skips that view.
     */
    private var authorAvatar: ImageView? = view.findViewById(R.id.iv_author_profile_image)
    private var featuredBadgeLayout: LinearLayout? = view.findViewById(R.id.ll_featured_badge_layout)
    private var authorName: TextView? = view.findViewById(R.id.tv_author_name)
    private var postText: TextView? = view.findViewById(R.id.tv_post_text)
    private var firstCommentLabel: TextView? = view.findViewById(R.id.tv_first_comment_label)
    private var postTime: TextView? = view.findViewById(R.id.tv_post_time)
    private var likeLabel: TextView? = view.findViewById(R.id.tv_like_label)
    private var commentLabel: TextView? = view.findViewById(R.id.tv_comment_label)
    private var shareLabel: TextView? = view.findViewById(R.id.tv_share_label)
    private var likeCount: TextView? = view.findViewById(R.id.tv_like_count)
    private var commentCount: TextView? = view.findViewById(R.id.tv_comment_count)
    private var shareCount: TextView? = view.findViewById(R.id.tv_share_count)
    private var mediaSlider: MediaSliderCustomView? = view.findViewById(R.id.media_slider)
    private var latestCommentLayout: ConstraintLayout? =
        view.findViewById(R.id.cl_latest_comment)
    private var commentAuthorAvatar: ImageView? = view.findViewById(R.id.iv_comment_author_profile_image)
    private var commentAuthorName: TextView? = view.findViewById(R.id.tv_comment_author_name)
    private var commentText: TextView? = view.findViewById(R.id.tv_comment_text)
    private var latestCommentContainer: ConstraintLayout? = view.findViewById(R.id.layout_latest_comment)
    private var latestCommentLabel: TextView? = view.findViewById(R.id.tv_label_latest_comment)
    private var topicLabel: TextView? = view.findViewById(R.id.tv_topic)
    private var productTitle: TextView? = view.findViewById(R.id.tv_product_title)
    private var productsRecycler: RecyclerView? = view.findViewById(R.id.rv_products)
    private var pollOptionsContainer: LinearLayout? = view.findViewById(R.id.layout_poll_options)
    private var postLayout: ConstraintLayout? = view.findViewById(R.id.cl_post)
    private var previewLayout: ConstraintLayout? = view.findViewById(R.id.layout_preview)
    private var previewThumbnail: ImageView? = view.findViewById(R.id.iv_thumnail)
    private var previewTitle: TextView? = view.findViewById(R.id.tv_title)
    private var previewDescription: TextView? = view.findViewById(R.id.tv_description)
    private var likeIcon: ImageView? = view.findViewById(R.id.iv_like)
    private var followIcon: ImageView? = view.findViewById(R.id.iv_following)
    private var shareIcon: ImageView? = view.findViewById(R.id.iv_share)


    /**
     * Does nothing when url is null or the view has no context. A YouTube URL opens the in-app
     * player only when a YouTube API key is configured; otherwise the call is only logged and
     * nothing opens. Any other URL opens in a custom tab. The result is true on every path.
     */
    private fun openLink(url: String?): Boolean {
        url?.also {
            itemView.context?.let { context ->
                if (StringUtils.isYoutubeUrl(it)) {
                    val g3 = G3CommunityCore.instance
                    if (g3.config?.youtubeApiKey.isNullOrBlank()) {
                        g3.logger.log("Youtube API key is null or blank.")
                    } else {
                        val intent = G3VideoPlayerActivity.createIntent(context, it)
                        context.startActivity(intent)
                    }
                } else {
                    Uri.parse(it).openInCustomTab(context)
                }
            }
        }
        return true
    }

    private fun bindMediaSection(
        response: PostResponse,
        position: Int,
    ) {
        // A null media list and an empty media list both count as no media.
        val hasMedia = response.media?.toList()?.isNotEmpty() == true
        val hasYoutube = response.meta?.youtube != null
        // POST and QUESTION share the same rules. Any other type except LIVE_VIDEO, including a
        // null type, falls to the else branch.
        val isPostOrQuestion = response.postType == PostType.POST || response.postType == PostType.QUESTION
        val isLiveVideo = response.postType == PostType.LIVE_VIDEO

        // Posts and questions prefer attached media, live videos prefer the YouTube preview
        when {
            // The when branches are checked in order. A QUESTION with two images and YouTube
            // metadata shows the slider, while a LIVE_VIDEO with the same data shows the YouTube
            // preview.
            isPostOrQuestion && hasMedia -> showMediaSlider(response.media?.filterNotNull() ?: emptyList(), position, response.userResponse)
            isPostOrQuestion && hasYoutube -> showYoutubePreview(response.meta?.youtube)
            isLiveVideo && hasYoutube -> showYoutubePreview(response.meta?.youtube)
            isLiveVideo && hasMedia -> showMediaSlider(response.media?.filterNotNull() ?: emptyList(), position, response.userResponse)
            else -> {
                // Hiding both views stops a recycled row from keeping the previous post's media.
                mediaSlider?.visibility = View.GONE
                previewLayout?.visibility = View.GONE
            }
        }
    }

    /**
     * Hides the preview and hands the list to the slider, which starts at the first item. The
     * click callback captures this exact list and author, so the index the interactor receives
     * refers to this list.
     */
    private fun showMediaSlider(
        media: List<MediaResponse>,
        position: Int,
        author: UserResponse?,
    ) {
        mediaSlider?.visibility = View.VISIBLE
        previewLayout?.visibility = View.GONE
        mediaSlider?.setMedia(
            media = media,
            position = 0,
            videoPlayerInteractor = videoPlayerInteractor,
            postPosition = position,
            mediaInteractor = object : MediaInteractor {
                override fun onMediaClick(index: Int) {
                    feedInteractor.onMediaClick(media, index, author)
                }
            },
        )
    }

    /**
     * Hides the slider and fills the preview from the Youtube getters. A null youtube gives an
     * empty title and description, and the description view is hidden whenever the description is
     * blank.
     */
    private fun showYoutubePreview(youtube: Youtube?) {
        mediaSlider?.visibility = View.GONE
        previewLayout?.visibility = View.VISIBLE

        previewThumbnail?.loadImageWithPlaceholder(
            youtube?.getThumbnailUrl(),
        )

        previewTitle?.text = youtube?.getTitle() ?: ""
        previewDescription?.text = youtube?.getDescription() ?: ""
        previewDescription?.visibility = if (youtube?.getDescription().isNullOrBlank()) View.GONE else View.VISIBLE

        // A tap hands the playable URL to openLink, which chooses between the in-app player and a
        // custom tab.
        previewLayout?.setOnClickListener {
            openLink(youtube?.getPlayableUrl())
        }
    }

    /**
     * Binding steps run in this order: post click handling, latest comment, author header, text,
     * time, labels, share, topic, profile taps, counts, follow and like icons, products, and then
     * media.
     */
    override fun bind(
        data: PostResponse,
        position: Int,
    ) {
        // Opens the post by its resolved slug. A null or blank slug makes the tap do nothing.
        val openPostLink = View.OnClickListener {
            val link = data.resolveSlug() ?: ""
            if (link.isNotBlank()) {
                feedInteractor.onPostOpen(link, data.postType)
            }
        }

        featuredBadgeLayout?.isVisible = data.isFeatured == true
        postLayout?.setOnClickListener(openPostLink)
        // Taps on the text open the post unless the user is selecting text
        postText?.setOnClickListener {
            // Both selection ends are -1 when nothing is selected. In that case the tap is passed
            // to postLayout, so the same openPostLink handler runs.
            if (postText?.selectionStart == -1 && postText?.selectionEnd == -1) {
                postLayout?.performClick()
            }
        }

        // The comment layout and its container are shown together, and only when the post has a
        // latest comment.
        val latestComment = data.meta?.comment
        latestCommentLayout?.isVisible = latestComment != null
        latestCommentContainer?.isVisible = latestComment != null
        latestCommentLabel?.text =
            RemoteConfig.resolveString(
                RemoteConfig.config.latestCommentLabel,
                R.string.latest_comment
            )

        latestComment?.also { response ->
            val g3 = G3CommunityCore.instance
            val member = response.userResponse
            // The comment counts as written by the signed-in user when the token matches its
            // identifier and it is not anonymous. Blank avatar or name fields then fall back to
            // the cached user. For example, your own comment with an empty userName shows the
            // cached name, while someone else's comment with an empty userName falls to the
            // anonymous label below.
            val isLoggedInUser = g3.isLoggedInWithToken(response.identifier) && response.isAnonymous != true
            val avatarUrl = if (isLoggedInUser && member?.profileImageUrl.isNullOrBlank()) g3.getCachedUser()?.profileImageUrl ?: "" else member?.profileImageUrl ?: ""
            val name = if (isLoggedInUser && member?.userName.isNullOrBlank()) g3.getCachedUser()?.userName ?: "" else member?.userName ?: ""
            commentAuthorAvatar?.loadImage(avatar = avatarUrl)
            commentAuthorName?.text = name.ifBlank {
                RemoteConfig.resolveString(
                    RemoteConfig.config.anonymousLabel,
                    com.g3.community_core.R.string.anonymous
                )
            }
            commentText?.text = response.commentText ?: ""
            // Opens the comment author's profile only when the identifier is not blank.
            val openCommentAuthorProfile = View.OnClickListener {
                response.identifier?.takeIf { it.isNotBlank() }?.also { it ->
                    feedInteractor.onUserClick(it)
                }
            }
            commentAuthorAvatar?.setOnClickListener(openCommentAuthorProfile)
            commentAuthorName?.setOnClickListener(openCommentAuthorProfile)
        }

        val g3 = G3CommunityCore.instance
        val authorDetail = data.userResponse
        val isAnonymous = data.isAnonymous == true
        val isLoggedInUser = g3.isLoggedInWithToken(data.identifier) && !isAnonymous
        // An anonymous post always gets an empty avatar and the anonymous label, whatever its
        // identifier. The signed-in user's own post falls back to cached fields when its fields
        // are blank. Any other post uses the server values, with an empty string for missing ones.
        val avatarUrl = if (isAnonymous) "" else if (isLoggedInUser && authorDetail?.profileImageUrl.isNullOrBlank()) g3.getCachedUser()?.profileImageUrl ?: "" else authorDetail?.profileImageUrl ?: ""
        val name = if (isAnonymous) RemoteConfig.resolveString(
            RemoteConfig.config.anonymousLabel,
            com.g3.community_core.R.string.anonymous
        ) else if (isLoggedInUser && authorDetail?.userName.isNullOrBlank()) g3.getCachedUser()?.userName ?: "" else authorDetail?.userName ?: ""
        authorAvatar?.loadImage(avatar = avatarUrl)
        authorName?.text = name
        // Without LinkMovementMethod, the clickable spans added below would not respond to taps.
        postText?.movementMethod = LinkMovementMethod.getInstance()
        // Spans are added to one builder in this order: mentions, hashtags, then URLs. Null text,
        // members or tags become empty, and null entries are dropped before highlighting.
        val postTextSpannable =
            SpannableStringBuilder(data.text ?: "")
                .highlightMentions(
                    context = itemView.context,
                    listOfMemberResponse = (data.members ?: listOf()).filterNotNull(),
                ) { identifier ->
                    feedInteractor.onUserClick(identifier)
                }.highlightHashtags(
                    context = itemView.context,
                    listOfTag = (data.tags ?: listOf()).filterNotNull(),
                ) { hashTagId ->
                    feedInteractor.onHashTagClick(hashTagId)
                }.linkifyUrls(itemView.context)
        postText?.text = postTextSpannable
        // The first-comment label appears when the comment count is null, zero or negative.
        firstCommentLabel?.isVisible = (data.commentCount ?: 0) <= 0
        // updatedAt must be UTC in this exact format, with six fractional digits and a literal
        // +00:00 offset, for example 2024-01-31 08:15:00.123456+00:00. A null value is passed as
        // an empty string.
        postTime?.text = DateUtil.formatRelativeTime(
            date = data.updatedAt.orEmpty(),
            inputFormat = "uuuu-MM-dd HH:mm:ss.SSSSSS+00:00",
        )
        // POST and LIVE_VIDEO get the like label. Every other type, including QUESTION and a null
        // type, gets the helpful label.
        likeLabel?.text =
            when (data.postType) {
                PostType.POST, PostType.LIVE_VIDEO -> RemoteConfig.resolveString(
                    RemoteConfig.config.likeLabel,
                    R.string.like
                )

                else ->
                    RemoteConfig.resolveString(
                        RemoteConfig.config.helpfulLabel,
                        R.string.helpful
                    )
            }
        commentLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.commentsLabel,
            R.string.comments
        )
        shareLabel?.text = RemoteConfig.resolveString(
            RemoteConfig.config.shareLabel,
            R.string.share
        )

        // Sharing needs a non-null id, post type and slug; if any is missing, the tap does
        // nothing. The image sent with the share is the first media item of type IMAGE, or an
        // empty string when there is none.
        val share =
            View.OnClickListener {
                val id = data.id
                val postType = data.postType
                val shareLink = data.resolveSlug()
                if (id != null && postType != null && shareLink != null) {
                    val branchUtil = G3BranchUtil
                    val imageUrl: String = data.media?.find { it?.type == MediaType.IMAGE }?.url.orEmpty()
                    val branchParams =
                        branchUtil.buildBranchParams(
                            postType = postType,
                            slug = shareLink,
                            imageURL = imageUrl,
                            metaDescription = data.text.orEmpty(),
                            topic = data.topicName.orEmpty(),
                        )
                    val vendor = data.meta?.vendor
                    val sourceVendorCode = G3CommunityCore.instance.config?.sourceVendorCode
                    // When the configured vendor code equals the MGP value, this is the post's MGP
                    // share URL, which is null if the post has no vendor data. For any other code,
                    // including a null code, it is an empty string.
                    val sourceVendorId =
                        when {
                            sourceVendorCode.equals(SourceVendorCode.MGP.value) ->
                                vendor?.mgp?.shareUrl
                            else ->
                                ""
                        }
                    val sharedByCurrentUser = data.currentUserInfo?.sharedPost
                    feedInteractor.onSharePost(
                        id,
                        postType,
                        sourceVendorId,
                        branchParams,
                        sharedByCurrentUser,
                        data.shareCount ?: 0,
                    )
                }
            }

        // The count, the label and the icon all trigger the same share handler.
        shareCount?.setOnClickListener(share)
        shareLabel?.setOnClickListener(share)
        shareIcon?.setOnClickListener(share)

        // The topic is shown only when both its name and slug are non-blank. The click handler
        // checks the slug again before navigating.
        topicLabel?.isVisible = !data.topicName.isNullOrBlank() && !data.topicSlug.isNullOrBlank()
        topicLabel?.text = data.topicName.orEmpty()
        topicLabel?.setOnClickListener {
            if (!data.topicSlug.isNullOrBlank()) {
                feedInteractor.onTopicClick(data.topicName.orEmpty(), data.topicSlug.orEmpty())
            }
        }

        // Navigates only when isAnonymous is exactly false and the identifier is non-blank, so a
        // null isAnonymous flag blocks profile opening.
        val openAuthorProfile =
            View.OnClickListener {
                if (data.isAnonymous == false && !data.identifier.isNullOrBlank()) {
                    feedInteractor.onUserClick(data.identifier ?: "")
                }
            }
        authorAvatar?.setOnClickListener(openAuthorProfile)
        authorName?.setOnClickListener(openAuthorProfile)

        authorName?.setOnClickListener(openAuthorProfile)
        // Missing reaction, comment or share counts display as 0.
        likeCount?.text = "${data.reactions?.getCount() ?: 0}"
        commentCount?.text = "${data.commentCount ?: 0}"
        shareCount?.text = "${data.shareCount ?: 0}"

        val currentUserInfo = data.currentUserInfo
        val isFollowing = currentUserInfo?.followAuthor == true
        val isLiked = currentUserInfo?.likedPost == true
        val likeIconRes = if (isLiked) R.drawable.ic_like_filled else R.drawable.ic_like_unfilled
        // If the post identifier and the cached user identifier are both null, they compare equal,
        // so the post counts as the user's own.
        val isOwnPost = data.identifier == g3.getCachedUser()?.identifier
        val followIconRes = if (isFollowing) R.drawable.ic_follow_filled else R.drawable.ic_follow_unfilled
        // The follow icon is hidden on the user's own posts and on any post whose isAnonymous flag
        // is not exactly false. A tap passes the whole post to the interactor.
        followIcon?.isVisible = !isOwnPost && data.isAnonymous == false
        followIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, followIconRes))
        followIcon?.setOnClickListener { feedInteractor.onFollowClick(data) }
        likeIcon?.setImageDrawable(ContextCompat.getDrawable(itemView.context, likeIconRes))

        // A null product list is treated as empty, and an empty list hides both the title and the
        // strip.
        val products = data.products ?: listOf()
        productTitle?.isVisible = products.isNotEmpty()
        productsRecycler?.isVisible = products.isNotEmpty()
        if (products.isNotEmpty()) {
            productTitle?.text = RemoteConfig.resolveString(RemoteConfig.config.productsLabel, R.string.products)
            // A new horizontal layout manager and adapter are created on each bind. A product tap
            // reports the product slug together with this post.
            productsRecycler?.also { view ->
                view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
                val selectedProductAdapter = SelectedProductAdapter(
                    onProductBottomSheetClick = null,
                    onProductClick = { slug -> feedInteractor.onProductClick(slug, data) },
                )
                view.adapter = selectedProductAdapter
                selectedProductAdapter.submitList(products)
            }
        }

        // Media is bound last, through the branch choice in bindMediaSection.
        bindMediaSection(data, position)
    }
}
