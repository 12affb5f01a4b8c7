/*
 * A paged RecyclerView adapter that shows bite-sized content items as full-size rows, each wrapped
 * in a dismissible frame. Binding a row fills the share label from preferences and sets a
 * transition name. It also starts a background preload of the share bitmap and loads the large
 * image through Glide with the adapter's rounded-corner options. When the image of the row at
 * activePosition finishes or fails loading, the fragment's postponed enter transition is started,
 * and the transitionStarted flag keeps that to once. Share clicks go through shareContent, which
 * uses the preloaded bitmap or downloads it first, then calls the fragment's shareQuickie.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DismissFrameLayout
import com.ixdaro.ecommerce.databinding.ItemBiteSizedContentDescriptionBinding
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.biteSizeContentTagDiffCallback
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Items are diffed with biteSizeContentTagDiffCallback; activePosition picks the row whose image
 * load releases the postponed transition, and tagIndex is appended to every transition name.
 */
class BiteSizedContentDescriptionRecyclerViewAdapter(
        internal val imageLoaderGlide: RequestManager,
        internal val biteSizedContentDescriptionInteractor: BiteSizedContentDescriptionFragment,
        internal val activePosition: Int,
        internal val lifecycleScope: CoroutineScope,
        internal val tagIndex: Int,
        internal val tagName: String,
        internal val mPrefs: SharedPreferencesManager) : PagedListAdapter<BiteSizedContentTagListDataResponse, BiteSizedContentDescriptionRecyclerViewAdapter.BiteSizedContentDescriptionViewHolder>(biteSizeContentTagDiffCallback()) {

    /**
     * Built once per adapter and applied to every large-image request; the corner radius is the
     * _37sdp dimension converted to whole pixels with toInt, so a fractional value is truncated.
     */
    internal val requestOptions =
            RequestOptions.placeholderOf(R.drawable.ic_placeholder_square).centerCrop().transform(
                    RoundedCorners(biteSizedContentDescriptionInteractor.resources.getDimension(R.dimen._37sdp).toInt()))
    /**
     * Shared by all holders, so the postponed enter transition is started at most once per adapter
     * instance, even when the active row is bound again.
     */
    internal var transitionStarted = false

    override fun onBindViewHolder(holder: BiteSizedContentDescriptionViewHolder, position: Int) {
        // getItem can return null, so bindTo takes a nullable item and falls back to an empty
        // share URL and a null image URL.
        holder.bindTo(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BiteSizedContentDescriptionViewHolder {
        val binding = ItemBiteSizedContentDescriptionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        val backgroundDrawable =
                ColorDrawable(ContextCompat.getColor(parent.context,
                        R.color.white))
        val dismissFrameLayout = DismissFrameLayout(parent.context)
        // The DismissFrameLayout wraps the inflated row, receives the dismiss listener and is the
        // holder's item view.
        dismissFrameLayout.setDismissListener(BiteSizedContentDescriptionRecyclerViewAdapterOnCreateViewHolderClosure(backgroundDrawable, dismissFrameLayout, this))
        dismissFrameLayout.addView(binding.root)
        // Uses the drawable's color, so the frame and the drawable given to the dismiss listener
        // start out with the same white.
        dismissFrameLayout.setBackgroundColor(backgroundDrawable.color)
        // MATCH_PARENT in both directions makes each row fill the RecyclerView.
        dismissFrameLayout.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)

        return BiteSizedContentDescriptionViewHolder(binding, dismissFrameLayout)
    }

    // Downloads the share image first when it was not preloaded.
    internal fun shareContent(downLoadUrl: String, bitmap: Bitmap?, shareData: ShareData) {
        if (bitmap != null) {
            biteSizedContentDescriptionInteractor.shareQuickie(shareData, bitmap)
        } else {
            lifecycleScope.launch {
                // The IO block stores its result here, because withContext is given a context
                // element rather than a value-returning lambda.
                val downloadedBitmap = AtomicReference<Bitmap?>()

                withContext(Dispatchers.IO,
                        BiteSizedContentDescriptionRecyclerViewAdapterShareContentClosure1x1(downloadedBitmap,
                                this@BiteSizedContentDescriptionRecyclerViewAdapter, downLoadUrl))

                // Runs after withContext returns, back on the scope's dispatcher; the bitmap
                // passed on is null if the IO block stored nothing.
                biteSizedContentDescriptionInteractor.shareQuickie(shareData, downloadedBitmap.get())
            }
        }
    }

    inner class BiteSizedContentDescriptionViewHolder(private val binding: ItemBiteSizedContentDescriptionBinding, itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindTo(item: BiteSizedContentTagListDataResponse?) {
            binding.shareText.text =
                    mPrefs.getStringResolved("shareWithFriend",
                            R.string.share_with_your_friends)
            // Example: position 3 with tagIndex 1 gives "image_transition_name31".
            binding.biteSizeDescriptionImage.transitionName = "image_transition_name${position}$tagIndex"
            // A new reference for each bind, handed to the click listener below; a click before
            // the preload finishes finds null, and shareContent then downloads the image itself.
            val bitmap = AtomicReference<Bitmap?>()

            // Preloads the share image so that sharing can use it right away.
            lifecycleScope.launch {
                bitmap.set(withContext(Dispatchers.IO) {
                    // submit().get() blocks the IO thread until Glide delivers the bitmap; a null
                    // item or missing share image gives an empty URL.
                    imageLoaderGlide.asBitmap().load(item?.shareImage?.url ?: "").submit().get()
                })
            }

            imageLoaderGlide.applyDefaultRequestOptions(requestOptions).load(item?.largeImage?.url).listener(object :
                    RequestListener<Drawable> {
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    imageLoaded()
                    // Returning false lets Glide handle the failure in the target as usual.
                    return false
                }

                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    imageLoaded()
                    // Returning false lets Glide set the drawable into the image view itself.
                    return false
                }

                private fun imageLoaded() {
                    // A failed load also counts, so the transition is not left postponed when the
                    // active image cannot load.
                    if (position == activePosition && !transitionStarted) {
                        transitionStarted = true
                        (biteSizedContentDescriptionInteractor.activity as BaseActivityCustomer).supportStartPostponedEnterTransition()
                        val pair = biteSizedContentDescriptionInteractor.viewModel.pageLoadingState.value
                        val first = pair?.first

                        // The follow-up coroutine starts only when pageLoadingState holds a pair
                        // with a non-null first value.
                        if (first != null) {
                            lifecycleScope.launch(block = BiteSizedContentDescriptionRecyclerViewAdapterBiteSizedContentDescriptionViewHolderBindToImageLoadFunctionClosure1x1x1(
                                    this@BiteSizedContentDescriptionRecyclerViewAdapter, first))
                        }
                    }
                }
            }).into(binding.biteSizeDescriptionImage)
            // One listener serves both the share label and the share icon, and it receives the
            // item and the shared bitmap reference.
            val onClickListener = BiteSizedContentDescriptionRecyclerViewAdapterBiteSizedContentDescriptionViewHolderBindToShareClickListenerClosure1x1(
                    this@BiteSizedContentDescriptionRecyclerViewAdapter, item, bitmap)
            binding.shareText.setOnClickListener(onClickListener)
            binding.shareImage.setOnClickListener(onClickListener)
        }
    }

    companion object
}
