/*
 * Shows a single post in a RecyclerView: the user handle, a blurred background, the post image or
 * a video player, a like toggle, the description and a horizontal list of tagged products.
 * bindData fills the views and sets the image, like, close and overlay listeners.
 * loadPhotoSlurpSingleItemVideo is called on its own to build an ExoPlayer and set up the video
 * controls. The holder keeps the bound post, the player and the image loader in fields that its
 * click handlers read later. The mute choice and liked posts are stored in
 * SharedPreferencesManager, so they carry over to every holder.
 */
package com.ixdaro.ecommerce.photoslurp

import android.content.res.ColorStateList
import android.os.Handler
import android.os.Looper
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.customview.ImageCarouselActivity
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.truncateText
import com.ixdaro.ecommerce.databinding.LayoutSinglePhotoslurpPostBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger

class PhotoslurpSingleItemViewHolder(val binding: LayoutSinglePhotoslurpPostBinding) :
    RecyclerView.ViewHolder(binding.root),SelectedProductInteractor  {

        /**
         * The last post passed to bindData; openImageCarousel reads it to decide whether the
         * tapped post is a video.
         */
        var result: Result? = null
        /**
         * Created by loadPhotoSlurpSingleItemVideo and read by every video click handler; the play
         * button builds a new player if this is null.
         */
        var player : SimpleExoPlayer? = null
        /**
         * Assigned only in setupProducts, and only the first time, so loadPlayVideoImage does
         * nothing until a post with products has been bound.
         */
        var imageLoader : ImageLoaderGlide? = null
            private set
        var sharedPreferencesManager : SharedPreferencesManager? =null
            private set
        fun getResults(): Result? = result

        companion object {
            /**
             * Inflates with attachToParent false because the RecyclerView adds the item view
             * itself.
             */
            fun create(parent: ViewGroup): PhotoslurpSingleItemViewHolder {
                val binding = LayoutSinglePhotoslurpPostBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                return PhotoslurpSingleItemViewHolder(binding)
            }
        }

    /**
     * Loads the configured "playVideoImage" picture into the player's imgPlay view through the
     * stored loader, skipping quietly if the view or loader is absent.
     */
    fun loadPlayVideoImage(){
        val imgPlay = binding.videoPlayer?.findViewById<ImageView>(R.id.imgPlay)
        imgPlay?.let {
            imageLoader?.loadImageCenterCrop(sharedPreferencesManager?.getImageUrl("playVideoImage")?:"",it)
        }
    }

    /**
     * Returns true only when the post has both videos and a videoUrl and a cache source factory is
     * given, after the player, mute state and all video click handlers are set up; otherwise it
     * returns false.
     */
    fun loadPhotoSlurpSingleItemVideo(psObj: Result, imageLoader: ImageLoaderGlide, simpleCacheDataSourceFactory: ProgressiveMediaSource.Factory?, sharedPreferencesManager: SharedPreferencesManager) : Boolean {
        if(psObj.videos != null && psObj.videoUrl != null) {
            player = SimpleExoPlayer
                .Builder(binding.root.context,DefaultRenderersFactory(binding.root.context))
                .build()

            simpleCacheDataSourceFactory?.let {factory ->
                binding.videoPlayer.player = player
                binding.videoPlayerController.player = player
                binding.videoPlayerController.visibility = View.VISIBLE
                val mediaItem = MediaItem.Builder()
                    .setUri(psObj.videoUrl)
                    .build()
                val mediaSource = factory.createMediaSource(mediaItem)

                // The stored mute flag sets both the icon and the volume, so a mute chosen on one
                // video carries over to the next.
                if(sharedPreferencesManager.isPhotoSlurpVideoMuted) {
                    binding.videoPlayerController.findViewById<ImageView>(R.id.ivMuteUnmute).setImageResource(R.drawable.ic_volume_off);
                    player?.volume = 0f
                } else {
                    binding.videoPlayerController.findViewById<ImageView>(R.id.ivMuteUnmute).setImageResource(R.drawable.ic_volume_on);
                    // Keeps the player's current volume; 1f is used only if the player is null.
                    player?.volume = player?.volume ?: 1f
                }

                // Adds a listener built from this binding, the loader and the preferences, so it
                // can update these views as the player changes state.
                player?.addListener(PhotoslurpSingleItemViewHolderLoadPhotoSlurpSingleItemVideoClosure1x1x1x1(binding, imageLoader, sharedPreferencesManager))

                // The media source is attached only here, so nothing buffers until the user taps
                // play. Each tap restarts from position 0 and swaps the poster and button for the
                // player view.
                binding.playButton.setOnClickListener {
                    if(player==null){
                        player = SimpleExoPlayer
                            .Builder(binding.root.context, DefaultRenderersFactory(binding.root.context))
                            .build()

                        // Add the current player instance to the binding
                        binding.videoPlayer.player = player
                    }
                    // prepare must come before playWhenReady so that playback starts once the
                    // source is buffered.
                    player?.let {
                        it.setMediaSource(mediaSource)
                        it.prepare()
                        it.seekTo(0)
                        it.playWhenReady = true
                    }
                    binding.playButton.visibility = View.GONE
                    binding.imgPost.visibility = View.GONE
                    binding.videoPlayer.visibility = View.VISIBLE
                }

                // A single tap toggles play: playWhenReady becomes the opposite of isPlaying, so a
                // paused player gets true. If playback has ended, it seeks to 0 first so the tap
                // replays the video.
                binding.videoPlayer?.findViewById<ImageView>(R.id.imgPlay)?.setOnClickListener {
                    Logger.d("clicked imgPlay")
                    player?.let { exoPlayer ->
                        if (exoPlayer.playbackState == Player.STATE_ENDED) {
                            exoPlayer.seekTo(0)
                        }
                        exoPlayer.playWhenReady = !(exoPlayer.isPlaying)

                        // Shows a pause icon while playing; otherwise it reloads the configured
                        // play image.
                        if(exoPlayer.playWhenReady) {
                            (it as ImageView).setImageDrawable(ContextCompat.getDrawable(binding.root.context,R.drawable.photoslurp_video_pause_big))
                        } else {
                            imageLoader.loadImageCenterCrop(
                                sharedPreferencesManager.getImageUrl("playVideoImage"),
                                (it as ImageView),
                            )
                        }
                    }
                }

                // Set up mute/unmute toggle on mute button click
                binding.videoPlayerController.findViewById<ImageView>(R.id.ivMuteUnmute).setOnClickListener { muteButton ->
                    // Toggle mute
                    val isMuted = sharedPreferencesManager.isPhotoSlurpVideoMuted
                    if(!isMuted){
                        (muteButton as ImageView).setImageResource(R.drawable.ic_volume_off)
                        player?.volume = 0f
                    }else{
                        (muteButton as ImageView).setImageResource(R.drawable.ic_volume_on)
                        player?.volume = 1f
                    }
                    sharedPreferencesManager.setPhotoSlurpVideoMuted(!isMuted)
                }

                // Set up play/pause toggle on video click
                binding.videoPlayer.setOnClickListener {
                    // The fade waits 1000 ms and then runs for 500 ms, going from fully opaque to
                    // invisible.
                    val animation = AlphaAnimation(1f, 0f)
                    animation.interpolator = AccelerateInterpolator()
                    animation.startOffset = 1000
                    animation.duration = 500

                    player?.let { exoPlayer ->
                        if (exoPlayer.isPlaying == true) {
                            exoPlayer.pause()

                            // Change icon to pause
                            val ivPlayPause = binding.videoPlayer.findViewById<ImageView>(R.id.ivPlayPause)
                                .apply {
                                    setImageResource(R.drawable.ic_pause)
                                    setVisibility(View.VISIBLE)
                                    startAnimation(animation)
                                }

                            // Hides the icon 500 ms after the tap on the main thread.
                            Handler(Looper.getMainLooper()).postDelayed(
                                { hidePauseIcon(ivPlayPause) },
                                500
                            )
                        } else {
                            exoPlayer.play()

                            // Change icon to play
                            val ivPlayPause = binding.videoPlayer.findViewById<ImageView>(R.id.ivPlayPause)
                                .apply {
                                    setImageResource(R.drawable.ic_play)
                                    setVisibility(View.VISIBLE)
                                    startAnimation(animation)
                                }

                            Handler(Looper.getMainLooper()).postDelayed(
                                { hidePlayIcon(ivPlayPause) },
                                500
                            )
                        }
                    }
                }

                // Restarts an ended video from 0, then reuses the player view's click handler so
                // both views share one play/pause toggle.
                binding.videoPlayer.findViewById<ImageView>(R.id.ivPlayPause).setOnClickListener {
                    player?.let { exoPlayer ->
                        if (exoPlayer.playbackState == Player.STATE_ENDED) {
                            exoPlayer.seekTo(0)
                        }

                        binding.videoPlayer.performClick()
                    }
                }
                return true
            }
        }
        // Without a video URL or factory, the caller gets false and can keep showing the still
        // image.
        return false
    }

    /**
     * Sets the given icon to GONE; the delayed callback calls it after a pause.
     */
    private fun hidePauseIcon(ivPlDuration: ImageView){
        ivPlDuration.visibility = View.GONE
    }

    /**
     * Same as hidePauseIcon, used after playback resumes.
     */
    private fun hidePlayIcon(ivPlDuration: ImageView){
        ivPlDuration.visibility = View.GONE
    }

    /**
     * Rebinds every view and listener on each call because recycled holders still carry the
     * previous post's state. It replaces result, and the like and carousel handlers capture this
     * post's id and data.
     */
    fun bindData(psObj: Result, imageLoader: ImageLoaderGlide, viewmodel: PhotoslurpViewmodel?, sharedPreferencesManager: SharedPreferencesManager, videoProductsResponse: ProductResponse?, swipeInteractor: PhotoSlurpSwipeInteractor) {
        result = psObj

        binding.txtUserHandle.text = psObj.userHandle
        binding.txtUserHandle.isVisible = !psObj.userHandle.isNullOrBlank()
        
        psObj.imageUrl?.let { imageLoader.loadBlurredImage(binding.ivBackground, it) } ?: imageLoader.clear(binding.ivBackground)

        binding.taggedProductsTitle.text = sharedPreferencesManager.getStringResolved("taggedProducts", R.string.tagged_products)

        val like: Int? = psObj.id
        // A post counts as liked only when it has an id, its id is stored as liked, and the user
        // is logged in.
        val wasInitiallyLiked = (like != null && sharedPreferencesManager.isPhotoSlurpLiked(like.toString())) && sharedPreferencesManager.isLoggedIn
        // Only the heart icon changes here; the count text is set just below.
        updateLikeState(wasInitiallyLiked, updateCount = false)

        var count: Int = psObj.countValue
        // The stored count does not include the local like. For example, countValue 12 on a liked
        // post shows "13".
        if ((like != null && sharedPreferencesManager.isPhotoSlurpLiked(like.toString())) && sharedPreferencesManager.isLoggedIn) {
            binding.likeCountText.text = (count + 1).toString()
        } else {
            binding.likeCountText.text = count.toString()
        }

        binding.txtPostDescription.text = psObj.title
        binding.txtPostDescription.movementMethod = LinkMovementMethod.getInstance()
        
        binding.postDescriptionScroll.scrollTo(0, 0)
        // A one-shot pre-draw listener: it removes itself on the first draw and returns true so
        // the frame still draws.
        binding.txtPostDescription.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
            override fun onPreDraw(): Boolean {
                binding.txtPostDescription.viewTreeObserver.removeOnPreDrawListener(this)
                return true
            }
        })

        // The overlay starts hidden on every bind; tapping it hides it and truncates the
        // description.
        binding.textOverlay.setVisibility(View.GONE)
        
        binding.textOverlay.setOnClickListener {
            hideDescriptionAndReadMore(binding)
        }
        
        // For video posts only the poster image is loaded here, and the player views are left to
        // loadPhotoSlurpSingleItemVideo. Image posts hide all player views and make the controller
        // INVISIBLE, which keeps its layout space.
        if(psObj.videos != null){
                psObj.imageUrl?.let { imageLoader.loadImageCenterCrop(it,binding.imgPost) } ?: imageLoader.clear(binding.imgPost)
        } else {
            binding.videoPlayer?.visibility = View.GONE
            binding.playButton?.visibility = View.GONE
            binding.videoPlayerController?.visibility = View.INVISIBLE
            binding.imgPost.visibility = View.VISIBLE
            psObj.imageUrl?.let { imageLoader.loadImageCenterCrop(it,binding.imgPost) } ?: imageLoader.clear(binding.imgPost)
        }

        // The close button calls the swipe interactor's onRetry.
        binding.closeButton.setOnClickListener {
            onSwipeClick(swipeInteractor)
        }
        binding.likeIcon.setOnClickListener {
            handleLikeClick(like, sharedPreferencesManager, binding)
        }

        binding.imgPost.setOnClickListener {
            openImageCarousel(it, sharedPreferencesManager, psObj)
        }

        val products = psObj.products
        // setupProducts runs only for a non-empty list, which its call to first() needs.
        if(products?.isNotEmpty()==true){
            setupProducts(products,imageLoader,swipeInteractor)
        }
    }

    private fun setupProducts(products: List<Product>, imageLoader: ImageLoaderGlide, interactor: PhotoSlurpSwipeInteractor) {
        // The first loader passed in is kept, and later calls do not replace it.
        if(this.imageLoader==null) this@PhotoslurpSingleItemViewHolder.imageLoader = imageLoader
        val recyclerView: RecyclerView = binding.productsRecyclerView
        // Shows the tagged products in a horizontal row, with this holder acting as the selection
        // callback.
        recyclerView.layoutManager = LinearLayoutManager(binding.root.context).apply {
            orientation = LinearLayoutManager.HORIZONTAL
        }
        recyclerView.adapter = ProductsHorizontalAdapter(products = products, imageLoader = imageLoader, swipeInteractor = interactor, selectedProductInteractor = this@PhotoslurpSingleItemViewHolder)
        // Selects the first product by default; onProductSelected currently does nothing.
        onProductSelected(products.first()) // By Default the First Product is Bind
    }

    private fun onSwipeClick(swipeInteractor: PhotoSlurpSwipeInteractor) {
        swipeInteractor.onRetry()
    }

    /**
     * Reads the count from the text already shown, or 0 if it does not parse, and moves it by one
     * only when updateCount is true. For example, unliking at "13" gives "12". A liked heart has
     * no tint so its drawable colours show, and an unliked heart is tinted white.
     */
    private fun updateLikeState(selected: Boolean, updateCount: Boolean) {
        val currentCount = binding.likeCountText.text.toString().toIntOrNull() ?: 0
        
        if (selected) {
            binding.likeIcon.imageTintList = null
            binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.liked_heart))
            if (updateCount) {
                binding.likeCountText.text = (currentCount + 1).toString()
            }
        } else {
            binding.likeIcon.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(binding.root.context, R.color.white)
            )
            binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(binding.root.context, R.drawable.like_heart))
            if (updateCount) {
                binding.likeCountText.text = (currentCount - 1).toString()
            }
        }
    }

    /**
     * Logged-in users with a post id get the icon and count flipped from the stored state first,
     * and then the stored like is toggled, so the view and storage stay in step. Anyone else is
     * sent to the authentication screen.
     */
    private fun handleLikeClick(
        like: Int?,
        sharedPreferencesManager: SharedPreferencesManager,
        binding: LayoutSinglePhotoslurpPostBinding
    ) {
        val id = like
        if (id != null && sharedPreferencesManager.isLoggedIn) {
            val isCurrentlyLiked = sharedPreferencesManager.isPhotoSlurpLiked(id.toString())
            val newLikedState = !isCurrentlyLiked
            updateLikeState(newLikedState, updateCount = true)
            sharedPreferencesManager.togglePhotoSlurpLike(id.toString())
        } else {
            binding.root.context.startActivity(AuthenticationActivity.createIntent(binding.root.context,
                DrawerActivity.LOGIN_FROM.DRAWER,""))
        }
    }

    /**
     * Opens the carousel only for posts without videos. The title is the user handle, or the
     * resolved "shopThisLook" string when the handle is null or empty. The image URL comes from
     * the result parameter, while the video check uses the stored result.
     */
    private fun openImageCarousel(
        view: View,
        sharedPreferencesManager: SharedPreferencesManager,
        result: Result?
    ) {
        if (this.result?.videos == null) {
            view.context.let { context ->
                context.startActivity(
                    ImageCarouselActivity.createIntent(
                        context,
                        this.result?.userHandle.isNullOrEmpty().let {
                            if (it) {
                                sharedPreferencesManager.getStringResolved(
                                    "shopThisLook",
                                    R.string.shop_this_look_normal
                                )}else{
                                    this.result?.userHandle?:""
                                }
                            },
                        result?.imageUrl ?: ""
                    )
                )
            }
        }
    }

    /**
     * Hides the tap overlay and returns the description to its truncated form.
     */
    private fun hideDescriptionAndReadMore(
        binding: LayoutSinglePhotoslurpPostBinding
    ) {
        binding.textOverlay.visibility = View.GONE
        truncateDescriptionText()
    }

    /**
     * Truncates the description with a clickable read-more link handled by the callback. It then
     * resets the description scroll's layout to full width and wrap-content height, with 19sdp
     * bottom, start and end margins, pinned to mainLayout's top, bottom and left.
     */
    private fun truncateDescriptionText() {
        val callback = PhotoslurpSingleItemViewHolderTruncateDescriptionTextClosure1x1(binding)
        binding.txtPostDescription.truncateText(
            clickable = true,
            readMoreClick = callback
        )
        val constraintLayout = binding.mainLayout
        val layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomMargin = binding.root.resources.getDimension(R.dimen._19sdp).toInt()
            marginStart = binding.root.resources.getDimension(R.dimen._19sdp).toInt()
            marginEnd = binding.root.resources.getDimension(R.dimen._19sdp).toInt()
            topToTop = binding.mainLayout.id
            bottomToBottom = binding.mainLayout.id
            leftToLeft = constraintLayout.id
        }
        binding.postDescriptionScroll.layoutParams = layoutParams
    }

    /**
     * Required by SelectedProductInteractor; the adapter calls it through this holder, and
     * setupProducts calls it for the first product.
     */
    override fun onProductSelected(product: Product) {
        // Handle product selection if needed
    }

}
