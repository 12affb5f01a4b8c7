/*
 * Binds one video card for either item model. It fills the title text and thumbnail and wires the
 * share area to VideoInteractor.onVideoShared through a Debounce listener. Only when a video URL
 * exists does it make the whole card open VideoPlayerActivity and report the selection.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.videos

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoBinding
import com.ixdaro.ecommerce.product.model.MediaItemVideo
import com.ixdaro.ecommerce.product.model.ProductBannerItem

class VideoViewHolder(private val binding: ItemWidgetHomeVideoBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(itemVideo: MediaItemVideo,
             imageLoaderGlide: ImageLoaderGlide, interactor: VideoSlider.VideoInteractor?, videoPosition: Int){
        // The text shown in tvEarn, and sent as the third share argument, comes from
        // getVideoMp4Url. Null values become empty strings only when sharing.
        val title: String? = IxdaRoUtility.getVideoMp4Url(itemVideo)
        val imageUrl = IxdaRoUtility.getVideoImageUrl(itemVideo)
        val videoUrl = IxdaRoUtility.getVideoHlsUrl(itemVideo)
        title?.run {
            binding.tvEarn.text = this
        }
        imageUrl?.run {
            imageLoaderGlide.loadImageWithOption(this, binding.ivImage,true)
        }
        // Each bind installs a fresh share listener over any earlier one.
        binding.llShare.setOnClickListener(object : Debounce(){
            override fun onDebouncedClick(v: View) {
                interactor?.onVideoShared(
                    videoUrl ?: "",
                    imageUrl ?: "",
                    title ?: ""
                )
            }
        })
        videoUrl?.run {
            binding.root.setOnClickListener {
                it.context.startActivity(VideoPlayerActivity.createIntent(it.context,this))
                // Selection is reported with the item's label, or "NA" when it has none, plus the
                // position passed in by the adapter.
                interactor?.onVideoSelected(itemVideo.label ?: "NA", videoPosition)
            }
        }
    }

    fun bindV2Video(itemVideo: ProductBannerItem,
                    imageLoaderGlide: ImageLoaderGlide,
                    interactor: VideoSlider.VideoInteractor?,
                    videoPosition: Int) {
        val title: String = itemVideo.title
        val imageUrl: String = itemVideo.imageUrl
        val videoUrl = itemVideo.videoUrl
        // Both fixed captions are looked up by key and resource id through
        // sharedPreferencesManager, and become null when that manager is null.
        binding.tvShareAnd.text = App.sharedPreferencesManager?.getStringResolved("shareAnd", R.string.share_and)
        binding.tvText.text = App.sharedPreferencesManager?.getStringResolved("earn", R.string.earn)
        // An empty title or image URL leaves the existing text or image untouched, which on a
        // recycled holder is the previous item's.
        if (title.isNotEmpty()) {
            binding.tvEarn.text = title
        }
        if (imageUrl.isNotEmpty()) {
            imageLoaderGlide.loadImageWithOption(imageUrl, binding.ivImage,true)
        }
        binding.llShare.setOnClickListener(object : Debounce(){
            override fun onDebouncedClick(v: View) {
                interactor?.onVideoShared(
                    videoUrl,
                    imageUrl,
                    title
                )
            }
        })
        // A blank video URL skips the card click listener entirely, so only non-blank URLs open
        // the player.
        videoUrl.takeIf { it.isNotBlank() }?.run {
            binding.root.setOnClickListener {
                it.context.startActivity(VideoPlayerActivity.createIntent(it.context,this))
                interactor?.onVideoSelected(title, videoPosition)
            }
        }
    }
}
