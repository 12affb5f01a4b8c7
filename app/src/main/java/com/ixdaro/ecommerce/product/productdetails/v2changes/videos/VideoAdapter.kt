/*
 * Adapts one of two video lists to cards built from the home video item binding. The legacy list
 * takes precedence: binding and counting fall back to the V2 list only while the legacy list is
 * null. Each setter swaps the reference and reloads the whole adapter.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.videos

import com.ixdaro.ecommerce.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemWidgetHomeVideoBinding
import com.ixdaro.ecommerce.product.model.MediaItemVideo
import com.ixdaro.ecommerce.product.model.ProductBannerItem

class VideoAdapter(private var imageLoaderGlide: ImageLoaderGlide, private var interactor: VideoSlider.VideoInteractor?) : RecyclerView.Adapter<VideoViewHolder>() {
	override fun onBindViewHolder(holder: VideoViewHolder, position: Int) {
		videoList?.let {
			holder.bind(it[position], imageLoaderGlide, interactor, position)
		}?:run {
			v2VideoList?.let {
				holder.bindV2Video(it[holder.bindingAdapterPosition], imageLoaderGlide, interactor, holder.bindingAdapterPosition)
			}
		}
	}

	private var videoList: ArrayList<MediaItemVideo>? = null
	private var v2VideoList: ArrayList<ProductBannerItem>? = null

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VideoViewHolder {
		val inflater = LayoutInflater.from(parent.context)
		val binding = ItemWidgetHomeVideoBinding.inflate(inflater, parent,false)
		// With a single item the card stretches to full width with no margins and shows the holder
		// view; otherwise the holder view is hidden. itemCount is read when a holder is created,
		// so recycled holders keep the layout chosen then.
		if (itemCount==1){
            val params = binding.root.layoutParams as RecyclerView.LayoutParams
            params.width= ViewGroup.LayoutParams.MATCH_PARENT
            params.setMargins(0,0,0,0)
            binding.root.layoutParams = params
			binding.root.findViewById<View>(R.id.holder).visibility = View.VISIBLE
        }else{
			binding.root.findViewById<View>(R.id.holder).visibility = View.GONE
        }
		return VideoViewHolder(binding)
	}

	fun setV2VideoList(list: ArrayList<ProductBannerItem>?) {
		v2VideoList = list
		notifyDataSetChanged()
	}

	fun setVideoList(list: ArrayList<MediaItemVideo>?) {
		videoList = list
		notifyDataSetChanged()
	}

	override fun getItemCount(): Int {
		// Example: legacy list null and V2 list with 3 items gives 3. An empty legacy list gives 0
		// even when the V2 list has items.
		return videoList?.size ?: v2VideoList?.size ?: 0
	}

}
