/*
 * Binds a list of looks to cards in a RecyclerView, with one holder per look showing an image, a
 * title, a description and a share row. Each bind reads the share labels from preferences, the
 * image URL from the look's assets and the title from the shared relationalData map keyed by look
 * id. Tapping a card records tracking data and opens the look's detail screen. Tapping the share
 * row builds a referral deep link and passes it to mView.share with the type "lookbook".
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.lookbook.models.LookDataResponse
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

/**
 * relationalData supplies each look's title by id; trackingSource, trackingLabel and
 * widgetPosition are passed unchanged into every bind for click tracking.
 */
class LooksAdapter(
    val imageLoader: ImageLoaderGlide,
    val looks: List<LookDataResponse>?,
    position: Int,
    val host: BaseActivityCustomer,
    val mView: HomeScreenContract.View,
    val pref: SharedPreferencesManager,
    val source: String?,
    val relationalData: HashMap<String, RelationalDataObjectResponse?>?,
    private val trackingSource: String?,
    private val trackingLabel: String?,
    private val widgetPosition: Int
):
    RecyclerView.Adapter<LooksAdapter.BlogViewHolder>() {

    override fun onBindViewHolder(holder: LooksAdapter.BlogViewHolder, position: Int) {
        // The adapter position is forwarded as item, the index recorded when the card is tapped.
        holder.bind(looks?.get(position), item = position, trackingSource = trackingSource, trackingLabel = trackingLabel, widgetPosition = widgetPosition)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LooksAdapter.BlogViewHolder {
        val layoutView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_widget_home_looks, parent, false)
        return BlogViewHolder(layoutView)
    }

    override fun getItemCount(): Int {
        // A null list gives zero rows, so onBindViewHolder is never asked to index into it.
        return looks?.size ?: 0
    }

    inner class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        private var parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent)
        private var image: ImageView = itemView.findViewById(R.id.ivImage)
        private var title: TextView = itemView.findViewById(R.id.tvTitle)
        private var description: TextView = itemView.findViewById(R.id.tvDescription)
        private var shareLayout: LinearLayout = itemView.findViewById(R.id.llShare)
        private var shareAndText = itemView.findViewById<TextView>(R.id.tv_share_and)
        private var earnText = itemView.findViewById<TextView>(R.id.tv_earn)

        fun bind(response: LookDataResponse?, trackingSource: String?, trackingLabel: String?, widgetPosition: Int, item: Int) {
            shareAndText.text = pref.getStringResolved("shareAnd",R.string.share_and)
            earnText.text = pref.getStringResolved("earn",R.string.earn)
            // A single look spans the full width without margins
            if(looks?.size == 1){
                // The cast holds because the inflated root is a direct child of this RecyclerView
                // and so carries RecyclerView.LayoutParams.
                val layoutParams = parentLayout.layoutParams as RecyclerView.LayoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.setMargins(0, 0, 0, 0)
                parentLayout.layoutParams = layoutParams
            }
            // Always asks for the 600x600 variant; the share action uses the same size.
            imageLoader.loadImageWithOption(response?.assets.findImageUrl(ImageSize.Img600x600), image)
            description.text = response?.cms?.firstOrNull()?.content?.title
            // A null id looks up the key "", and a missing entry or title leaves the text empty,
            // while the description may be set to null.
            title.text = relationalData?.get(response?.id?:"")?.cms?.firstOrNull()?.content?.title?: ""
            // Listeners are set again on every bind, so a recycled holder acts on the look it
            // currently shows.
            parentLayout.setOnClickListener {
                response?.let {
                    openLookDetails(it, trackingSource, trackingLabel, widgetPosition, item)
                }
            }
            shareLayout.setOnClickListener {
                response?.let {
                    shareLook(it)
                }
            }
        }

        private fun openLookDetails(response: LookDataResponse, trackingSource: String?, trackingLabel: String?, widgetPosition: Int, item: Int) {
            // Without urlManagerValue a tap does nothing, not even tracking; null label and source
            // are recorded as "".
            response.urlManagerValue?.let { slug ->
                App.updateIcidData(null, null, trackingLabel?:"",trackingSource?:"",widgetPosition,response.cmsText?:"", item)
                host.startActivity(LookBookDetailsActivity.createIntent(host, slug))
            }
        }

        private fun shareLook(response: LookDataResponse) {
            val shareUrl = response.genericUrlShortner?.shortUrl

            // A null source is passed as an empty string.
            val deepLink = IxdaRoUtility.buildDeepLinkWithReferral(
                shareUrl,
                pref,
                source ?: ""
            )

            // The share name is the look's cmsText, and the short URL's slug travels with the
            // link.
            mView.share(deepLink, response.assets.findImageUrl(ImageSize.Img600x600), response.cmsText,response.genericUrlShortner?.slug,"lookbook")
        }
    }
}
