package com.g3.community_ui.util.customview.imageslider

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.analytics.FeedAnalytics
import com.g3.community_core.data.model.image.MediaType
import com.g3.community_core.data.model.media.MediaResponse
import com.g3.community_core.G3CommunityCore
import com.g3.community_ui.R
import com.g3.community_ui.databinding.MediaItemBinding
import com.g3.community_ui.util.extension.loadImageWithPlaceholder
import com.g3.community_ui.util.extension.loadVideoFrame
import kotlinx.coroutines.launch

/**
 * Adapter that displays a list of media items, either images or videos.
 *
 * This adapter handles binding media data to views within a [RecyclerView].
 * It uses [MediaResponse] to determine the type of media (image or video) and displays it appropriately.
 * Video playback is delegated to the [videoPlayerInteractor].
 *
 * @property videoPlayerInteractor An interactor that handles video playback.
 * @property postPosition The position of the post in the list.
 * @property fullscreen Whether the media is displayed in fullscreen mode.
 * @property mediaInteractor An interactor that handles media clicks.
 *
 */
class MediaViewPagerAdapter(
    private val videoPlayerInteractor: VideoPlayerInteractor?,
    private val postPosition: Int,
    private val fullscreen: Boolean,
    private val mediaInteractor: MediaInteractor?
) : ListAdapter<MediaResponse, MediaViewPagerAdapter.MediaViewHolder>(diffCallback) {

    /**
     * ViewHolder for media items.
     *
     * This holder handles binding media data (image or video) to the corresponding views
     * within a [RecyclerView] item.
     *
     * @property binding The view binding for the media item layout.
     */
    inner class MediaViewHolder(private val binding: MediaItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Binds the given media data to the UI elements.
         *
         * This function determines whether the media is an image or a video and handles
         * the display and interactions accordingly.  It includes logic for fullscreen mode.
         * The item is hidden when the media has no type or no URL.
         *
         * @param media The [MediaResponse] to bind.  Contains the media URL and type.
         */
        fun bindMedia(media: MediaResponse) {
            val mediaUrl = media.url ?: ""
            val mediaType = media.type
            val playerView = binding.exoPlayerView
            val fullscreenButton: ImageView? =
                playerView.findViewById(R.id.exo_fullscreen_icon)
            // A null type or blank URL (null is treated as "") hides the whole item rather than
            // showing an empty frame.
            if (mediaType != null && mediaUrl.isNotBlank()) {
                when (mediaType) {
                    MediaType.VIDEO -> {
                        // Views are reused across items, so each branch sets every visibility it
                        // depends on rather than relying on layout defaults left by an earlier
                        // bind.
                        binding.exoPlayerFrame.visibility = View.VISIBLE
                        binding.ivVideoThumbnail.visibility = View.VISIBLE
                        binding.ivVideoThumbnail.loadVideoFrame(mediaUrl)
                        binding.ivZoomableImage.visibility = View.GONE
                        // The fullscreen icon only appears inside fullscreen mode; the safe call
                        // skips it if the player layout has no such view.
                        fullscreenButton?.visibility = if (fullscreen) View.VISIBLE else View.GONE
                        // The lambda captures this bind's mediaUrl; rebinding replaces the
                        // listener, so a recycled holder never plays the previous item's URL.
                        binding.ivPlayVideo.setOnClickListener { view ->
                            playVideo(
                                this@MediaViewPagerAdapter,
                                mediaUrl,
                                this@MediaViewHolder,
                                view
                            )
                        }
                        // Unlike fullscreenButton above, this lookup is not null-safe: if the
                        // player layout lacks R.id.exo_fullscreen_icon, binding a video throws
                        // instead of skipping the listener.
                        binding.exoPlayerView.findViewById<ImageView>(R.id.exo_fullscreen_icon)
                            .setOnClickListener { view ->
                                onFullscreenClick(
                                    this@MediaViewPagerAdapter,
                                    this@MediaViewHolder,
                                    view
                                )
                            }
                    }

                    // In fullscreen an image is drawn into ivVideoThumbnail, not the zoomable
                    // view, so the click handler is attached to whichever view is visible.
                    MediaType.IMAGE -> {
                        binding.ivPlayVideo.visibility = View.GONE
                        binding.ivVideoThumbnail.visibility = if (fullscreen) View.VISIBLE else View.GONE
                        binding.ivZoomableImage.visibility = if (fullscreen) View.GONE else View.VISIBLE
                        binding.exoPlayerFrame.visibility = View.GONE
                        fullscreenButton?.visibility = View.GONE

                        if (fullscreen) {
                            binding.ivVideoThumbnail.loadImageWithPlaceholder(mediaUrl)
                            binding.ivVideoThumbnail.setOnClickListener { view ->
                                onThumbnailClick(
                                    this@MediaViewPagerAdapter,
                                    this@MediaViewHolder,
                                    view
                                )
                            }
                        } else {
                            binding.ivZoomableImage.loadImageWithPlaceholder(mediaUrl)
                            binding.ivZoomableImage.setOnClickListener { view ->
                                onImageClick(
                                    this@MediaViewPagerAdapter,
                                    this@MediaViewHolder,
                                    view
                                )
                            }

                        }
                    }

                    else -> {}
                }

            } else {
                // Only the hide branch touches root visibility and no other branch sets it back to
                // VISIBLE, so a recycled holder once hidden for a missing type or blank URL stays
                // hidden when later bound to valid media.
                binding.root.visibility = View.GONE
            }
        }

        /**
         * Handles a click on the fullscreen button.
         *
         * This function notifies the [mediaInteractor] that a media item has been clicked.
         *
         * @param adapter The adapter owning the clicked media item.
         * @param holder The [MediaViewHolder] associated with the clicked media item.
         * @param view The view that was clicked.
         */
        private fun onFullscreenClick(
            adapter: MediaViewPagerAdapter,
            holder: MediaViewHolder,
            view: View
        ) {
            // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is no longer
            // bound, for example during a pending list update, and it is passed on unchanged.
            adapter.mediaInteractor?.onMediaClick(holder.bindingAdapterPosition)
        }

        /**
         * Handles a click on the media thumbnail (in fullscreen mode).
         *
         * This function notifies the [mediaInteractor] that the media item has been clicked.
         *
         * @param adapter The adapter owning the clicked media item.
         * @param holder The [MediaViewHolder] associated with the clicked media item.
         * @param view The view that was clicked.
         */
        private fun onThumbnailClick(
            adapter: MediaViewPagerAdapter,
            holder: MediaViewHolder,
            view: View
        ) {
            adapter.mediaInteractor?.onMediaClick(holder.bindingAdapterPosition)
        }

        /**
         * Handles a click on the media image (when not in fullscreen mode).
         *
         * This function notifies the [mediaInteractor] that the media item has been clicked.
         *
         * @param adapter The adapter owning the clicked media item.
         * @param holder The [MediaViewHolder] associated with the clicked media item.
         * @param view The view that was clicked.
         */
        private fun onImageClick(
            adapter: MediaViewPagerAdapter,
            holder: MediaViewHolder,
            view: View
        ) {
            adapter.mediaInteractor?.onMediaClick(holder.bindingAdapterPosition)
        }

        /**
         * Handles a click on the play button.
         *
         * This function initiates video playback using the [videoPlayerInteractor] if it is available.
         * It also tracks the video play event using [FeedAnalytics].
         *
         * @param adapter The adapter owning the video item.
         * @param mediaUrl The URL of the video to play.
         * @param holder The [MediaViewHolder] associated with the video item.
         * @param view The play button view that was clicked.
         */
        private fun playVideo(
            adapter: MediaViewPagerAdapter,
            mediaUrl: String,
            holder: MediaViewHolder,
            view: View
        ) {
            // Analytics runs on the application-wide scope, so the event is sent even if this view
            // is detached before the coroutine finishes; playback below does not wait for it.
            G3CommunityCore.instance.lifecycleObserver.launch {
                FeedAnalytics.trackVideoPlay()
            }
            // With no videoPlayerInteractor nothing plays, yet the thumbnail and play button are
            // still hidden below, leaving an empty player frame.
            adapter.videoPlayerInteractor?.playVideo(
                mediaUrl,
                holder.binding.exoPlayerView,
                adapter.createPositionPair(holder.bindingAdapterPosition),
                holder.binding.ivPlayVideo
            )
            // The thumbnail is hidden after play is requested so the player surface shows through;
            // the play button (view) is hidden as well.
            holder.binding.ivVideoThumbnail.visibility = View.GONE
            view.visibility = View.GONE
        }
    }

    /**
     * Pairs the owning post's index with the media index inside it, so one player interactor can
     * tell media apart across posts; for example, the third media of post 5 is (5, 2).
     */
    private fun createPositionPair(position: Int): Pair<Int, Int> {
        return Pair(postPosition, position)
    }

    /**
     * Binds the media item at the given position to the [MediaViewHolder].
     *
     * It retrieves the [MediaResponse] for the position and uses the [MediaViewHolder.bindMedia] function to
     * bind the media data to the UI.
     *
     * @param holder The [MediaViewHolder] to bind the media data to.
     * @param position The position of the media item in the list.
     */
    override fun onBindViewHolder(holder: MediaViewHolder, position: Int) {
        val media = getItem(position)
        holder.bindMedia(media)
    }

    /**
     * Creates and returns a new [MediaViewHolder].
     *
     * It inflates the layout for a media item and returns a new
     * [MediaViewHolder] to hold the view.
     *
     * @param parent The [ViewGroup] into which the new view will be added after it is bound to
     *               an adapter position.
     * @param viewType The view type of the new view.  In this case, only a single view type is
     *                 supported.
     * @return A new [MediaViewHolder] that holds a [View] of the given view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediaViewHolder {
        val binding = MediaItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MediaViewHolder(binding)
    }

    /**
     * Called when a [MediaViewHolder] has been detached from the window.
     *
     * Stops video playback for the holder's position.
     *
     * @param holder The [MediaViewHolder] that has been detached.
     */
    override fun onViewDetachedFromWindow(holder: MediaViewHolder) {
        // Playback stops as soon as the item leaves the window, not only when it is recycled;
        // after removal the position may be NO_POSITION, giving a pair like (postPosition, -1).
        videoPlayerInteractor?.stopIfAtPosition(createPositionPair(holder.bindingAdapterPosition))
    }

    /**
     * Called when a [MediaViewHolder] has been recycled.
     *
     * Stops video playback for the holder's position.
     *
     * @param holder The [MediaViewHolder] that has been recycled.
     */
    override fun onViewRecycled(holder: MediaViewHolder) {
        // Called again on recycle because a holder can be recycled without a matching detach;
        // stopVideo therefore has to tolerate being called twice for the same pair.
        videoPlayerInteractor?.stopIfAtPosition(createPositionPair(holder.bindingAdapterPosition))
    }

    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<MediaResponse>() {
            override fun areItemsTheSame(
                oldItem: MediaResponse,
                newItem: MediaResponse
            ): Boolean {
                // Identity is the URL, so two entries sharing one URL count as the same item, and
                // items with a null URL all match one another.
                return oldItem.url == newItem.url
            }

            override fun areContentsTheSame(
                oldItem: MediaResponse,
                newItem: MediaResponse
            ): Boolean {
                // Relies on MediaResponse equality; a change in any compared field triggers a
                // rebind of that item.
                return oldItem == newItem
            }
        }
    }
}
