/*
 * Binds a list of video widget entries into cards, each showing a thumbnail, a title and localized
 * share-and-earn labels. The adapter hands each position's entry to an inner holder, which reads
 * the adapter's own list to tell whether the widget holds a single video. Tapping a card starts
 * VideoPlayerActivity from the host with the video's URL. Tapping the share row passes the URL,
 * thumbnail and name to the home screen view's share method.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.home.WidgetV2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity

class VideoAdapter(
    val imageLoader: ImageLoaderGlide,
    val multimediaDetails: List<WidgetV2.MultimediaDetail>?,
    val host: BaseActivityCustomer,
    val mView: HomeScreenContract.View,
    sectionName: String?,
    widgetPosition: Int,
    sourceName: String?
) : RecyclerView.Adapter<VideoAdapter.VideoViewHolder>() {

    override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
        // getItemCount returns 0 for a null list, so this get is only reached with a non-null list
        // and an index inside it.
        holder.bindTo(multimediaDetails?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_widget_home_video, parent, false)
        return VideoViewHolder(view)
    }

    override fun getItemCount(): Int {
        return multimediaDetails?.size ?: 0
    }

    inner class VideoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val imageView: ImageView = itemView.findViewById(R.id.ivImage)
        private val titleText : TextView = itemView.findViewById(R.id.tvText)
        private var earnText = itemView.findViewById<TextView>(R.id.tv_earn)
        private var shareAndText = itemView.findViewById<TextView>(R.id.tv_share_and)
        private val shareLayout : LinearLayout = itemView.findViewById(R.id.llShare)
        private val cardParent : CardView = itemView.findViewById(R.id.parent)
        private val dropShadowView : View = itemView.findViewById(R.id.dropShadow)
        fun bindTo(multimediaDetail: WidgetV2.MultimediaDetail?) {

            // If App.sharedPreferencesManager is null, the safe call yields null and the label is
            // cleared.
            shareAndText.text = App.sharedPreferencesManager?.getStringResolved("shareAnd", R.string.share_and)
            earnText.text = App.sharedPreferencesManager?.getStringResolved("earn", R.string.earn)
            // As an inner class, the holder checks the adapter's whole list here. With exactly one
            // video, the card stretches to full width with zero margins and shows the drop shadow.
            // With two or more videos, only the shadow is hidden.
            if(multimediaDetails?.size == 1){
                val layoutParams = cardParent.layoutParams as RecyclerView.LayoutParams
                dropShadowView.visibility = View.VISIBLE
                layoutParams.width = RecyclerView.LayoutParams.MATCH_PARENT
                layoutParams.setMargins(0,0,0,0)
                cardParent.layoutParams = layoutParams
            }else{
                dropShadowView.visibility = View.GONE
            }
            imageLoader.loadNormalImageFromUrlIntoViewBackground(multimediaDetail?.assetDetails?.properties?.thumbnailUrl, imageView)

            titleText.text = multimediaDetail?.assetDetails?.name

            // Listeners are replaced on every bind, so a recycled holder opens and shares the
            // entry it currently shows rather than an earlier one.
            itemView.setOnClickListener {
                host.startActivity(VideoPlayerActivity.newIntent(host, multimediaDetail?.assetDetails?.url?:""))
            }
            // Sharing runs through a Debounce subclass's onDebouncedClick, passing null as the
            // fourth argument and "video" as the type.
            shareLayout.setOnClickListener(object : Debounce(){
                override fun onDebouncedClick(v: View) {
                    mView.share(
                        multimediaDetail?.assetDetails?.url,
                        multimediaDetail?.assetDetails?.properties?.thumbnailUrl,
                        multimediaDetail?.assetDetails?.name,
                        null,
                        "video"
                    )
                }
            })
        }
    }
}
