/*
 * Binds a personalized widget as a titled, horizontally scrolling list of media items and counts
 * item views as the list settles. bind first stores the image loader in a field, then calls
 * bindBackground, which reads colour and image keys from the widget's meta-info JSON and only
 * loads an image once that field is initialized. It then shows or hides the title, setting both
 * top margins to match, and attaches a fresh child adapter. Its scroll listener flags each counted
 * item so the view count rises only once per item object.
 */
package com.ixdaro.ecommerce.newwidget.viewholder.multimediamodulenine

import com.ixdaro.ecommerce.common.utility.setVisibleOrGone
import android.content.res.Resources
import android.graphics.Color
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.isNullOrZero
import com.ixdaro.ecommerce.common.utility.toJsonObject
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.ItemMultimediaModuleNineBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedWidgetBaseViewHolder
import com.ixdaro.ecommerce.newwidget.createTitleView
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class MultimediaModuleNineViewHolder(private val binding: ItemMultimediaModuleNineBinding) :
    PersonalizedWidgetBaseViewHolder(binding.root) {

    /**
     * Reassigned at the start of every bind; bindBackground checks isInitialized before using it.
     */
    private lateinit var imageLoader: ImageLoaderGlide

    /**
     * Keys looked up in the widget meta-info JSON by bindBackground.
     */
    private val bgColorKey = "bgColor"
    private val bgImageKey = "bgImage"

    override fun bind(
        item: PersonalizedWidget,
        basePageInteractor: BasePageInteractor,
        imageLoader: ImageLoaderGlide,
        sharedPreferencesManager: SharedPreferencesManager,
        position: Int,
        product: Product?,
        pageName: String?,
        firebaseRC: FirebaseRemoteConfig
    ) {
        this.imageLoader = imageLoader
        val widgetItems = item.widgetItems
        // A null or empty item list returns before the background, title or adapter is touched, so
        // those views keep whatever the previous bind set.
        if (widgetItems.isNullOrEmpty()) return

        val metaInfo = item.widgetMetaInfo
        val resources = binding.root.context.resources
        bindBackground(
            metaInfo,
            resources,
            binding.rvHorizontalBanner,
            binding.clMultimediaCarouselTen,
            binding.ivBackground
        )
        val title = item.title
        // Clears a title view added by an earlier bind so a recycled holder does not stack titles.
        binding.tvWidgetTitle.removeAllViews()
        val constraintListLayoutParams =
            binding.rvHorizontalBanner.layoutParams as ConstraintLayout.LayoutParams
        val constraintHeaderLayoutParams =
            binding.tvWidgetTitle.layoutParams as ConstraintLayout.LayoutParams
        // Both branches write the layout params back so the margin change is applied. With a
        // title, both the header and the list get a 28sdp top margin; without one, both margins
        // become 0.
        binding.tvWidgetTitle.setVisibleOrGone(!title.isNullOrBlank(),
            onVisible = {
                binding.tvWidgetTitle.addView(
                    createTitleView(item.widgetMetaInfo, binding.root.context, item.title ?: "")
                )
                constraintHeaderLayoutParams.topMargin =
                    binding.root.context.resources.getDimension(R.dimen._28sdp).toInt()
                constraintListLayoutParams.topMargin =
                    binding.root.context.resources.getDimension(R.dimen._28sdp).toInt()
                binding.tvWidgetTitle.layoutParams = constraintHeaderLayoutParams
                binding.rvHorizontalBanner.layoutParams = constraintListLayoutParams
            },
            onHidden = {
                constraintListLayoutParams.topMargin = 0
                constraintHeaderLayoutParams.topMargin = 0
                binding.tvWidgetTitle.layoutParams = constraintHeaderLayoutParams
                binding.rvHorizontalBanner.layoutParams = constraintListLayoutParams
            })

        val layoutManager = LinearLayoutManager(
            binding.root.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        binding.rvHorizontalBanner.apply {
            this.layoutManager = layoutManager
            // A new adapter is built on every bind from a mutable copy of the item list. The list
            // is new, but its elements are the same item objects that the scroll listener flags.
            adapter = MultimediaModuleNineChildAdapter(
                widgetItems.toMutableList(),
                imageLoader,
                basePageInteractor,
                item,
                position,
                pageName,
                sharedPreferencesManager
            )
            // Once scrolling settles, count a view for the last fully visible item, once per item
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // Holds the last fully visible position, which is RecyclerView.NO_POSITION
                        // (-1) when no item is completely on screen.
                        val firstVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition()
                        if (firstVisibleItemPosition < 0) return
                        val videoItem =
                            widgetItems[firstVisibleItemPosition]
                        // Example: an item with viewCount 3 and viewCountIncreased false is
                        // counted once under the page name and item id, then flagged. Later idle
                        // scrolls on that item skip it, and items with a null or zero viewCount
                        // are never counted.
                        if (!videoItem.viewCount.isNullOrZero() && !videoItem.viewCountIncreased) {
                            sharedPreferencesManager.incrementBannerCount(
                                pageName.orEmpty(),
                                videoItem.itemId.orEmpty()
                            )
                            videoItem.viewCountIncreased = true
                        }
                    }


                }
            })
        }
    }

    /**
     * Sets the list padding and container background from the JSON; a null json leaves both
     * unchanged. Trace: a non-blank bgImage with the loader set gives a 35sdp bottom padding and
     * loads the image. A following non-blank bgColor keeps that padding and sets the colour, while
     * a blank bgColor resets the bottom padding to 0.
     */
    private fun bindBackground(
        json: String?,
        resources: Resources,
        banner: RecyclerView,
        container: ConstraintLayout,
        bannerBgImageView: AppCompatImageView
    ) {

        json?.let {
            val jsonObject = it.toJsonObject()
            var imageLoaded = false;
            if (jsonObject.has(bgImageKey)) {
                val bannerBgImage = jsonObject.getString(bgImageKey)
                // Without a usable image URL or loader, only the side padding (18sdp start, 5sdp
                // end) is applied.
                if (bannerBgImage.isBlank() || !this::imageLoader.isInitialized) {

                    banner.setPadding(
                        resources.getDimension(R.dimen._18sdp).toInt(),
                        0,
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        0
                    )
                } else {
                    banner.setPadding(
                        resources.getDimension(R.dimen._18sdp).toInt(),
                        0,
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        resources.getDimension(R.dimen._35sdp).toInt()
                    )
                    this.imageLoader.loadImageWithOption(bannerBgImage, bannerBgImageView)
                    imageLoaded = true
                }
            }

            if (jsonObject.has(bgColorKey)) {
                val bannerBgColor = jsonObject.getString(bgColorKey)
                if (!bannerBgColor.isBlank()) {
                    // Gives the 35sdp bottom padding only when no image already set it.
                    if (!imageLoaded) {
                        banner.setPadding(
                            resources.getDimension(R.dimen._18sdp).toInt(),
                            0,
                            resources.getDimension(R.dimen._5sdp).toInt(),
                            resources.getDimension(R.dimen._35sdp).toInt()
                        )
                    }

                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse, such as a colour without the leading '#'.
                    container.setBackgroundColor(Color.parseColor(bannerBgColor))
                } else {
                    banner.setPadding(
                        resources.getDimension(R.dimen._18sdp).toInt(),
                        0,
                        resources.getDimension(R.dimen._5sdp).toInt(),
                        0
                    )
                }
            }
        }
    }
}
