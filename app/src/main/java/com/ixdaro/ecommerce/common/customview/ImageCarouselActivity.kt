/*
 * Builds a full-screen image viewer from the extras of its starting intent, which callers make
 * with one of the two createIntent methods in the companion. onCreate injects the image loader,
 * inflates the layout and then picks one of two modes. With no banner list, it hides the pager and
 * thumbnail list and loads the single image URL into the zoomable photo view. With banners, it
 * gives them to a ViewsSliderAdapter and moves the pager to the banner whose image URL matches the
 * one passed. The binding lives in a nullable field that onDestroy clears.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.adapter.ViewsSliderAdapter
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ActivityImageCarouselBinding
import com.ixdaro.ecommerce.product.model.ProductBannerItem
import javax.inject.Inject

/**
 * Shows images full screen: one zoomable photo, or a product's banners (photos and videos) to
 * swipe through, starting at the one tapped. The toolbar shows the title it was opened with.
 */
class ImageCarouselActivity : AppCompatActivity() {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    private var binding: ActivityImageCarouselBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection has to come before imageLoader is read below, because reading an unset
        // lateinit field throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        // A local non-null binding shadows the field, so the rest of onCreate needs no null
        // checks.
        val binding: ActivityImageCarouselBinding = DataBindingUtil.setContentView(this, R.layout.activity_image_carousel)
        this.binding = binding
        // getStringExtra returns null when the title extra is absent, and orEmpty turns that into
        // blank toolbar text instead of null.
        binding.appBarNoScroll.tvToolbar.text = intent.getStringExtra(EXTRA_TITLE).orEmpty()
        binding.appBarNoScroll.toolbar.setNavigationOnClickListener { finish() }

        val banners = intent.getParcelableArrayListExtra<ProductBannerItem>(EXTRA_BANNERS)
        // The single-image intent puts no banner list, so a null list takes this branch, and so
        // does an empty one.
        if (banners.isNullOrEmpty()) {
            binding.imagePager.visibility = View.GONE
            binding.thumbnailList.visibility = View.GONE
            binding.photoView.visibility = View.VISIBLE
            imageLoader.loadImage(intent.getStringExtra(EXTRA_IMAGE_URL), binding.photoView)
        } else {
            binding.photoView.visibility = View.GONE
            binding.imagePager.adapter = ViewsSliderAdapter(imageLoader, banners)
            val imageUrl = intent.getStringExtra(EXTRA_IMAGE_URL)
            // indexOfFirst gives -1 when no banner has this image URL.
            val start = banners.indexOfFirst { it.imageUrl == imageUrl }
            // Both -1 (no match) and 0 (first banner) leave the pager on its default first page. A
            // match at the third banner gives 2, so the pager opens straight on page 2, with false
            // skipping the scroll animation.
            if (start > 0) binding.imagePager.setCurrentItem(start, false)
        }
    }

    override fun onDestroy() {
        // This drops the field's hold on the layout's views once the activity is destroyed.
        binding = null
        super.onDestroy()
    }

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_IMAGE_URL = "imageUrl"
        const val EXTRA_VIDEO_URL = "videoUrl"
        const val EXTRA_IS_VIDEO = "isVideo"
        /**
         * onCreate reads the banners back with getParcelableArrayListExtra under this same key, so
         * the writer and the reader must keep it identical.
         */
        const val EXTRA_BANNERS = "banners"
        const val EXTRA_SOURCE = "source"
        const val EXTRA_CATEGORY = "category"

        /** One image, zoomable. */
        @JvmStatic
        fun createIntent(context: Context, title: String, imageUrl: String): Intent =
            Intent(context, ImageCarouselActivity::class.java)
                .putExtra(EXTRA_TITLE, title)
                .putExtra(EXTRA_IMAGE_URL, imageUrl)

        /** A product's banners, opened at the one tapped; [source] and [category] are kept for analytics. */
        @JvmStatic
        fun createIntent(
            context: Context,
            title: String,
            imageUrl: String,
            videoUrl: String,
            isVideo: Boolean,
            bannerItems: List<ProductBannerItem>,
            source: String,
            category: String
        ): Intent = createIntent(context, title, imageUrl)
            .putExtra(EXTRA_VIDEO_URL, videoUrl)
            .putExtra(EXTRA_IS_VIDEO, isVideo)
            .putParcelableArrayListExtra(EXTRA_BANNERS, ArrayList(bannerItems))
            .putExtra(EXTRA_SOURCE, source)
            .putExtra(EXTRA_CATEGORY, category)
    }
}
