/*
 * Binds blog category entries into a RecyclerView, with one ItemBlogBinding per entry that shows
 * the title from the first cms content and an image for each asset. Video assets show their
 * thumbnail with youtubeIcon and open VideoPlayerActivity on tap. Other assets show a 768x432
 * image and log a category view to firebase. On tap they record icid widget data and then open the
 * blog detail. setItems replaces the whole list, and getRelationalValue turns a category id into
 * its name through the map given at construction.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.ItemBlogBinding
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse

class V2BlogCategoryDetailsAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val mHost: BaseActivityCustomer,
    private val relationalDataObjectResponse: HashMap<String, RelationalDataObjectResponse>,
    private val firebase: Firebase,
    private val widgetDisplay: WidgetDisplay<*>?,
    private val widgetPosition: Int
) : RecyclerView.Adapter<V2BlogCategoryDetailsAdapter.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is 0 until setItems supplies a list.
     */
    private var items: List<SingleBlogCategoryResponse> = mutableListOf()

    inner class ViewHolder(val binding: ItemBlogBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val response = items[position]
        holder.binding.apply {
            blogName.text = response.cms?.firstOrNull()?.content?.title
            // Every asset writes to the same views and the same root click listener, so when a row
            // has several assets the last one processed sets the final image and tap action.
            response.assets?.forEach { asset ->
                if (asset?.type.equals("video", true)) {
                    imageLoader.loadImageWithOption(
                        asset?.properties?.thumbnailUrl.orEmpty(),
                        productImage,
                        true
                    )
                    youtubeIcon.visibility = View.VISIBLE
                    root.setOnClickListener {
                        // A missing or blank url leaves the tap doing nothing.
                        if (!asset?.url.isNullOrBlank()) {
                            mHost.startActivity(
                                VideoPlayerActivity.createIntent(mHost, asset?.url.orEmpty())
                            )
                        }
                    }
                } else {
                    // Visibility is set explicitly because holders are reused across rows of both
                    // kinds.
                    youtubeIcon.visibility = View.GONE
                    productImage.visibility = View.VISIBLE
                    imageLoader.loadImageWithOption(
                        asset?.imageUrl?.image768x432.orEmpty(),
                        productImage,
                        true
                    )
                    // Runs on every bind, so a row scrolled back into view logs again.
                    firebase.logCategoryViewed(
                        response.cms?.firstOrNull()?.content?.title, "Glamm Studio"
                    )
                    root.setOnClickListener {
                        // position is the adapter position captured when the row was bound.
                        App.updateIcidData(
                            sectionName = widgetDisplay?.widgetType.orEmpty(),
                            sourceName = widgetDisplay?.title.orEmpty(),
                            widgetPosition = widgetPosition,
                            widgetName = response.cms?.firstOrNull()?.content?.title.orEmpty(),
                            itemPosition = position
                        )

                        // The urlManager url serves as both urlManager and slug. The category name
                        // comes through getRelationalValue, and the share link is the short URL.
                        IxdaRoUtility.openBlogDetail(
                            root.context,
                            urlManager = response.urlManager?.url.orEmpty(),
                            blogTitle = response.cms?.firstOrNull()?.content?.title.orEmpty(),
                            slug = response.urlManager?.url.orEmpty(),
                            blogCategoryName = getRelationalValue(response.categoryId),
                            blogShareUrl = response.genericUrlShortner?.shortUrl.orEmpty()
                        )
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = ItemBlogBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(v)
    }

    override fun getItemCount(): Int = items.size

    fun setItems(pageDataItems: List<SingleBlogCategoryResponse>) {
        items = pageDataItems
        // Redraws every row, since no difference between the old and new lists is computed.
        notifyDataSetChanged()
    }

    /**
     * Returns "" for a null or unknown key, and also when the entry has no cms or name. For
     * example, a known key whose first content name is "Hair" returns "Hair".
     */
    fun getRelationalValue(key: String?): String {
        return if (relationalDataObjectResponse.containsKey(key)) {
            relationalDataObjectResponse[key]?.cms?.firstOrNull()?.content?.name.orEmpty()
        } else {
            ""
        }
    }
}
