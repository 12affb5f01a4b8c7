/*
 * Shows a list of studio items in a RecyclerView, filling each row from the first CMS entry and
 * the first asset of its item. setItems replaces the whole list and redraws every row. When the
 * first asset is a video, the row shows its thumbnail and a play marker, and a tap opens the video
 * player. Other assets show a 768x432 image, and a tap opens a share sheet that also carries the
 * current category name.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemGlammStudioBinding
import com.ixdaro.ecommerce.v2.single_blog_category.models.GlammStudioItemResponse

/**
 * mHost is the context used to start the video player. blogCategoryName is read when a row is
 * tapped, so a later setBlogCategoryName affects taps without a rebind.
 */
class V2GlammStudioViewAllAdapter(
    private val imageLoaderGlide: ImageLoaderGlide,
    private val mHost: BaseActivityCustomer,
    private var blogCategoryName: String
) :
    RecyclerView.Adapter<V2GlammStudioViewAllAdapter.ViewHolder>() {


    private var items: List<GlammStudioItemResponse> = arrayListOf()

    fun setBlogCategoryName(name: String) {
        blogCategoryName = name
    }

    /**
     * The list reference is kept, not copied, and notifyDataSetChanged redraws every row rather
     * than only the ones that changed.
     */
    fun setItems(pageDataItem: List<GlammStudioItemResponse>) {
        items = pageDataItem
        notifyDataSetChanged()
    }

    inner class ViewHolder(val binding: ItemGlammStudioBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            val item = items[position]
            // A missing cms list, an empty list or null content all give empty text instead of
            // null.
            subtitleText.text = item.cms?.firstOrNull()?.content?.subtitle ?: ""
            tvBlogDesc.text = item.cms?.firstOrNull()?.content?.title ?: ""

            if (item.assets?.isNotEmpty() == true) {
                // The match ignores case, so "Video" also counts. A null type gives false and goes
                // to the image branch.
                if (item.assets?.firstOrNull()?.type.equals("video", true)) {
                    item.assets?.firstOrNull()?.apply {
                        val image = properties?.thumbnailUrl ?: ""
                        imageLoaderGlide.loadImageWithOption(image, imgBlog)
                        // url is read from the asset at tap time, and a null or blank url makes
                        // the tap do nothing.
                        root.setOnClickListener {
                            if (!url.isNullOrBlank()) {
                                mHost.startActivity(
                                    VideoPlayerActivity.createIntent(
                                        mHost,
                                        url ?: ""
                                    )
                                )
                            }
                        }
                    }
                    ivYoutube.visibility = View.VISIBLE
                } else {
                    ivYoutube.visibility = View.GONE
                    val image = item.assets?.firstOrNull()?.imageUrl?.image768x432 ?: ""
                    imageLoaderGlide.loadImageWithOption(image, imgBlog)
                    // Each null link or subtitle is passed to the share sheet as an empty string,
                    // and the item URL is passed in two positions.
                    root.setOnClickListener {
                        IxdaRoUtility.openShareSheet(
                            root.context,
                            item.urlManager?.url ?: "",
                            item.cms?.firstOrNull()?.content?.subtitle ?: "",
                            item.urlManager?.url ?: "",
                            blogCategoryName,
                            item.urlShortner?.url ?: ""
                        )
                    }
                }
            } else {
                imageLoaderGlide.loadImageWithOption("", imgBlog, true)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemGlammStudioBinding.inflate(inflater, parent, false))
    }

    override fun getItemCount() = items.size
}
