/*
 * Binds each Photoslurp result of a grid widget to a cell that shows a cropped thumbnail, plus one
 * extra view that is visible only for results with a video URL. The parent grid view holder builds
 * this adapter with the whole result list, the widget and the widget's page position. Each
 * holder's bind sets the image and that visibility, then installs a click listener. A tap first
 * records tracking data through App.updateIcidData, then, if widgetId is non-blank, asks the
 * interactor to open the tapped item, passing the full list serialized as JSON.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpgrid

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Result

class PhotoslurpGridChildAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val widgetId: String?,
    private val items: List<Result>,
    private val interactor: PersonalizedPageInteractor,
    private val widgetItem: PersonalizedWidget,
    private val widgetPosition: Int
) :
    RecyclerView.Adapter<PhotoslurpGridChildAdapter.PhotoslurpGridChildViewHolder>() {

    private val gson = Gson()

    override fun onBindViewHolder(holder: PhotoslurpGridChildViewHolder, position: Int) {
        // getOrNull skips binding for an out-of-range position instead of throwing.
        items.getOrNull(position)?.let {
            holder.bind(imageLoader, it, widgetItem, widgetPosition)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, position: Int):
            PhotoslurpGridChildViewHolder {
        val binding = ItemPhotoslurpGridChildBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        return PhotoslurpGridChildViewHolder(binding)
    }

    override fun getItemCount() = items.size

    inner class PhotoslurpGridChildViewHolder(private val binding: ItemPhotoslurpGridChildBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Computed once per holder from the _5sdp dimension and passed to the image loader; it
         * falls back to 0 when the context or resources are unavailable.
         */
        val spacing = binding.playVideoIcon.context?.resources?.getDimension(R.dimen._5sdp)?.toInt()
            ?: 0

        fun bind(
            imageLoader: ImageLoaderGlide,
            item: Result,
            widgetItem: PersonalizedWidget,
            widgetPosition: Int
        ) {
            imageLoader.loadCroppedImage(
                item.images?.small?.photoSlurpImageUrl,
                binding.playVideoIcon,
                spacing
            )
            // Cells are recycled, so both branches must set visibility; otherwise a cell reused
            // from a video result would keep showing the view.
            if (item.videoUrl.isNullOrEmpty()) {
                binding.postImage.visibility = View.GONE
            } else {
                binding.postImage.visibility = View.VISIBLE
            }

            // bindingAdapterPosition is read when the tap happens, not at bind time, so it
            // reflects the cell's current place in the list.
            binding.root.setOnClickListener {
                App.updateIcidData(
                    sectionName = widgetItem.designId?.widgetName ?: "",
                    sourceName = widgetItem.title ?: "",
                    widgetPosition = widgetPosition,
                    widgetName = item.title ?: "",
                    itemPosition = bindingAdapterPosition
                )
                // Tracking is recorded even when navigation is skipped for a blank widgetId.
                if (!widgetId.isNullOrBlank()) {
                    interactor.navigatePhotoslurpItem(
                        bindingAdapterPosition,
                        widgetId,
                        gson.toJson(items)
                    )
                }
            }
        }
    }

}
