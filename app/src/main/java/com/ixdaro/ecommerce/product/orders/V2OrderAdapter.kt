/*
 * Lists OrderListingDataResponse items, inflating one ItemProductLiveBinding per row and wrapping
 * it in an OrderListViewHolder that also receives the preferences and the listener. The diff
 * callback treats items with the same id as the same row, and uses full equality to decide whether
 * that row must be rebound.
 */
package com.ixdaro.ecommerce.product.orders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.databinding.ItemProductLiveBinding
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingDataResponse

class V2OrderAdapter(private val imageLoader: ImageLoaderGlide, private val prefs: SharedPreferencesManager, private val listener: V2OrderAdapterInterface) : ListAdapter<OrderListingDataResponse, OrderListViewHolder>(DIFF_CALLBACK) {
    companion object {
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<OrderListingDataResponse>() {
            override fun areContentsTheSame(oldItem: OrderListingDataResponse, newItem: OrderListingDataResponse) = oldItem == newItem

            // Two items are the same row when their ids are equal, even if other fields changed.
            override fun areItemsTheSame(oldItem: OrderListingDataResponse, newItem: OrderListingDataResponse) = oldItem.id == newItem.id
        }
    }

    override fun onBindViewHolder(holder: OrderListViewHolder, position: Int) {
        val item = getItem(position)
        // A null item leaves the holder unbound at that position.
        item?.let {
            holder.bind(position,item,imageLoader)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OrderListViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself.
        val binding = ItemProductLiveBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return OrderListViewHolder(binding, prefs, listener)
    }
}
