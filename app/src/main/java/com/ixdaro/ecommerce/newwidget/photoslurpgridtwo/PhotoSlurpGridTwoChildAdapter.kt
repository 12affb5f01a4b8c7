/*
 * Shows a grid of photo results inside one personalized widget and opens the tapped item through
 * the page interactor. Each cell shows the item's image, a video marker and a products marker.
 * Each submitList reads the page size from the widget's meta JSON, works out whether a further
 * page can exist, and reports that through hasMoreCallback before handing the list to the base
 * adapter. The isListEmpty flag is reset on every submit and is also read and written by the
 * owning view holder to gate the next page request.
 */
package com.ixdaro.ecommerce.newwidget.photoslurpgridtwo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.databinding.ItemPhotoslurpGridTwoChildBinding
import com.ixdaro.ecommerce.newwidget.PersonalizedPageInteractor
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.photoslurp.PhotoslurpDataSource
import com.ixdaro.ecommerce.v2.product.models.Result
import org.json.JSONObject

class PhotoSlurpGridTwoChildAdapter(
    private val imageLoader: ImageLoaderGlide,
    private val interactor: PersonalizedPageInteractor,
    private val widgetItem: PersonalizedWidget,
    private val position: Int,
    private val hasMoreCallback:(hasMore: Boolean) -> Unit
) : ListAdapter<Result, PhotoSlurpGridTwoChildAdapter.PhotoslurpGridChildViewHolder>(diffCallback){

    companion object {
        /**
         * Items match by id. Contents match by full equality of Result, so any changed field
         * rebinds the cell.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Result>() {

            override fun areItemsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Result, newItem: Result): Boolean {
                return oldItem == newItem
            }
        }
    }

    val widgetMetaJson = widgetItem.widgetMetaInfo

    var isListEmpty = false

    private val gson by lazy {
        Gson()
    }

    override fun submitList(list: List<Result>?) {
        // This also clears the flag that the show-more click sets to true, once a non-empty list
        // arrives.
        isListEmpty = list.isNullOrEmpty()
        var pageLimit = 10
        if(!widgetMetaJson.isNullOrBlank() && widgetMetaJson.isValidJson()){
            val obj = JSONObject(widgetMetaJson)
            // Page size comes from the nested "queryparams" object when present, otherwise from
            // the top-level meta. Blank or invalid meta keeps the default of 10.
            pageLimit = if (obj.has("queryparams")) {
                PhotoslurpDataSource.readPageLimit(obj.getJSONObject("queryparams").toString())
            } else {
                PhotoslurpDataSource.readPageLimit(widgetMetaJson)
            }
        }
        // This runs before super.submitList, so currentList is still the previous list. hasMore is
        // true only when the new size is a whole multiple of pageLimit and the list grew: with
        // pageLimit 10, going from 10 to 20 items gives true, going from 10 to 15 gives false, and
        // an empty list gives false.
        hasMoreCallback.invoke(
            !(list.orEmpty().size % pageLimit != 0 || list.orEmpty().size <= currentList.size)
        )
        super.submitList(list)
    }

    override fun onBindViewHolder(holder: PhotoslurpGridChildViewHolder, i: Int) {
        // A null item leaves the recycled cell's previous content in place.
        getItem(i)?.also {
            holder.bind(imageLoader,it,widgetItem, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): PhotoslurpGridChildViewHolder {
        val itemBinding = ItemPhotoslurpGridTwoChildBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return PhotoslurpGridChildViewHolder(itemBinding)
    }

    inner class PhotoslurpGridChildViewHolder(private val binding: ItemPhotoslurpGridTwoChildBinding):
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Crop spacing in pixels, taken from the _5sdp dimension, or 0 when no resources are
         * reachable.
         */
        val spacing = binding.postImage.context?.resources?.getDimension(R.dimen._5sdp)?.toInt() ?: 0

        fun bind(imageLoader: ImageLoaderGlide, item: Result, widgetItem: PersonalizedWidget, position: Int){

            imageLoader.loadCroppedImage(item.images?.small?.photoSlurpImageUrl, binding.postImage, spacing)

            binding.playVideoImage.visibility = if(item.videoUrl.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }

            binding.ivProducts.visibility = if(item.products.isNullOrEmpty()){
                View.GONE
            }else{
                View.VISIBLE
            }

            // Positions are read at tap time, not bind time, so they reflect any later shifts in
            // the list.
            binding.root.setOnClickListener{
                App.updateIcidData(
                    sectionName = widgetItem.designId?.widgetName ?: "",
                    sourceName = widgetItem.title ?: "",
                    widgetPosition = position,
                    widgetName = item.title ?: "",
                    itemPosition = bindingAdapterPosition)

                if(!widgetMetaJson.isNullOrBlank()) {
                    // Navigation requires non-blank meta. The whole current list is serialized
                    // with the shared lazy Gson, so the destination receives every loaded item,
                    // not only the tapped one.
                    this@PhotoSlurpGridTwoChildAdapter.interactor.navigatePhotoslurpItem(bindingAdapterPosition, widgetMetaJson, this@PhotoSlurpGridTwoChildAdapter.gson.toJson(this@PhotoSlurpGridTwoChildAdapter.currentList))
                }
            }
        }
    }
}
