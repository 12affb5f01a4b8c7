/*
 * Paged RecyclerView adapter for posts in one of three layouts, chosen once for the whole adapter
 * rather than per row. Binding hands each item to its holder along with the shared image loader,
 * preferences and interactors. For single-post holders it also asks the view model to fetch the
 * post's products once per position. The adapter keeps the RecyclerView it is attached to so that
 * autoPlayVideo can find the holder at a position. The window detach and recycle callbacks pause
 * players, and recycling also releases them.
 */
package com.ixdaro.ecommerce.photoslurp

import android.view.ViewGroup
import androidx.media3.exoplayer.SimpleExoPlayer
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.home.PhotoslurpItemViewHolder
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.v2.product.models.Result
import com.orhanobut.logger.Logger

class PhotoslurpSwipeAdapter(
    val imageLoader: ImageLoaderGlide,
    val photoslurpViewmodel: PhotoslurpViewmodel?,
    private val itemType: Int,
    val listInteractor: ListInteractor?=null,
    player: SimpleExoPlayer?=null,
    private val mPrefs: SharedPreferencesManager,
    private val profilePic: String = "",
    private val username: String="",
    private val photoSlurpSwipeInteractor: PhotoSlurpSwipeInteractor,
    val firebaseRC: FirebaseRemoteConfig

) : PagedListAdapter<Result, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    /**
     * Set while the adapter is attached to a RecyclerView and cleared on detach; holder lookups do
     * nothing while it is null.
     */
    var attachedRecyclerView: RecyclerView? = null
        private set
    /**
     * Handed to the single-post holder when its video is loaded, and it stays null unless a caller
     * assigns it.
     */
    var mediaSourceFactory: ProgressiveMediaSource.Factory? = null

    /**
     * Does nothing unless the holder at that position is already laid out, is a single-post holder
     * and has a loaded item; the holder's return value decides whether the play button is clicked
     * in code.
     */
    fun autoPlayVideo(position: Int) {
        attachedRecyclerView?.findViewHolderForAdapterPosition(position)?.let { holder ->
            if (holder is PhotoslurpSingleItemViewHolder) {
                this.getItem(position)?.let {
                    val shouldClick = holder.loadPhotoSlurpSingleItemVideo(
                        it,
                        imageLoader,
                        mediaSourceFactory,
                        mPrefs,
                    )
                    if (shouldClick) {
                        holder.binding.playButton.performClick()
                    }
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // The paged list yields null for placeholders that are not yet loaded, and such rows are
        // left unbound.
        item ?: return
        when (holder) {
            is PhotoslurpSingleItemViewHolder -> {
                Logger.d("onbindHolder called for $position")
                holder.bindData(
                    item,
                    imageLoader,
                    photoslurpViewmodel,
                    mPrefs,
                    photoslurpViewmodel?.productResponses?.get(position),
                    photoSlurpSwipeInteractor
                )
                // Product ids are gathered without nulls, and fetched once per position; a
                // position already in productResponses is not requested again.
                if (!item.products.isNullOrEmpty()) {
                    val list = ArrayList<String>()
                    item.products.forEach {
                        if (it.productId != null) {
                            list.add(it.productId!!)
                        }
                    }
                    // A missing view model blocks any fetch, so the view model must exist before
                    // products can load.
                    if (list.isNotEmpty()
                        && photoslurpViewmodel != null
                        &&
                        photoslurpViewmodel.productResponses != null
                        && !photoslurpViewmodel.productResponses.contains(position)
                    ) {
                        photoslurpViewmodel.fetchProducts(position, list)
                    }
                }
            }
            is PhotoslurpItemViewHolder -> {
                holder.bind(imageLoader = imageLoader, item = item)
                // Clicking anywhere on the row opens the detail for this item and position, and
                // nothing happens without a list interactor.
                holder.binding.root.setOnClickListener {
                    listInteractor?.openDetail(item, position)
                }
            }
            is PhotoslurpCommunityItemViewHolder -> {
                holder.bind(item, position,imageLoader, photoslurpViewmodel,listInteractor,mPrefs,profilePic, username,firebaseRC)
                holder.binding.root.setOnClickListener {
                    listInteractor?.openDetail(item, position)
                }
            }
        }
    }

    // The adapter-wide itemType picks one holder kind for every row
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: itemType 1002 gives single-post holders, 1003 gives community holders, and any
        // other value gives the plain item holder.
        return when (itemType) {
            1002 -> {
                PhotoslurpSingleItemViewHolder.create(parent)
            }
            1003 -> {
                PhotoslurpCommunityItemViewHolder.create(parent)
            }
            else -> {
                PhotoslurpItemViewHolder.create(parent)
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Clearing the reference stops autoPlayVideo from looking up holders in a list this
        // adapter no longer serves.
        attachedRecyclerView = null
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)
        if (holder is PhotoslurpSingleItemViewHolder) {
            holder.result?.videoUrl?.let {
                attachedRecyclerView?.let {
                    it.layoutManager?.let {
                        if (it is LinearLayoutManager) {
                            val firstVisibleItemPosition =
                                it.findFirstCompletelyVisibleItemPosition()
                            if (firstVisibleItemPosition != RecyclerView.NO_POSITION) {
                                holder.player
                            }
                        }
                    }
                }
            }

        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)
        if(holder is PhotoslurpSingleItemViewHolder){
            Logger.d("holder is PhotoslurpSingleItemViewHolder")
            val exoPlayer = holder.player
            if (exoPlayer != null) {
                Logger.d("holder : exoplayer is not null")
                Logger.d("holder : exoplayer is playing, pausing now")
                // Only playWhenReady is cleared, so the player is not released and keeps its media
                // and position, letting it resume if the view comes back; the play image is then
                // shown in place of the paused video.
                exoPlayer.playWhenReady = false
                holder.loadPlayVideoImage()
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if(holder is PhotoslurpSingleItemViewHolder){
            Logger.d("holder is PhotoslurpSingleItemViewHolder")
            // Pending image loads on both post images are cleared so that a recycled view does not
            // receive an image meant for the old item.
            imageLoader.clear(holder.binding.imgPost)
            imageLoader.clear(holder.binding.ivBackground)

            val exoPlayer = holder.player
            if(exoPlayer!=null) {
                Logger.d("holder : exoplayer is not null")
                if (exoPlayer.isPlaying) {
                    Logger.d("holder : exoplayer is playing, pausing now")
                    exoPlayer.pause()
                }
                Logger.d("releasing exoplayer for position ${holder.bindingAdapterPosition}")
                // Releasing frees the player's resources, and nulling the field stops the recycled
                // holder from referring to the released player.
                exoPlayer.release()
                holder.player = null
            }
        }
    }

    companion object {
        /**
         * Shared by every adapter instance, it lets the paged list work out which rows changed
         * between list versions.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Result>() {
            // The ID property identifies when items are the same.
            override fun areItemsTheSame(oldItem: Result, newItem: Result) =
                oldItem.id == newItem.id

            // Contents match only when the two items are equal by equals, so any changed field
            // causes that row to be rebound.
            override fun areContentsTheSame(oldItem: Result, newItem: Result) = oldItem == newItem
        }
    }

}
