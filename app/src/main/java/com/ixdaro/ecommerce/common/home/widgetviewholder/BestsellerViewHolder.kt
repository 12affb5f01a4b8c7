/*
 * Binds the bestseller widget on the home screen, but only when the collection list has at least
 * one entry; otherwise the views keep whatever they already showed. A bind fills the title and
 * description and gives the product list a two-column grid with dividers. The grid is fed up to
 * four related products through a BestsellerAdapter that carries the widget's title, source and
 * position. The view-all label then routes taps through openCollectionDetails, which records
 * tracking data before opening the first collection.
 */
package com.ixdaro.ecommerce.common.home.widgetviewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemWidgetBestsellersBinding
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.v2.collection.models.CollectionDataDataResponse
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.orhanobut.logger.Logger

class BestsellerViewHolder(private val binding: ItemWidgetBestsellersBinding) : RecyclerView.ViewHolder(binding.root) {
    private fun openCollectionDetails(
            list: List<CollectionDataDataResponse>?,
            source: String?,
            title: String?,
            position: Int,
            mHost: BaseActivityCustomer,
            it: View
    ){
        // Only the first collection in the list is used; a null list or missing URL logs and
        // passes a null slug.
        Logger.d("Show collection ${list?.firstOrNull()?.genericUrlManager?.url}")
        // Tracking data is updated before the activity starts so the next screen can read it; null
        // source or title becomes an empty string.
        App.updateIcidData(null, null, source.orEmpty(), title.orEmpty(), position, title.orEmpty(), -1)
        mHost.startActivity(CollectionDetailsActivity.createIntentBySlug(mHost, list?.firstOrNull()?.genericUrlManager?.url))
    }
    fun bindTo(title: String?,description: String?, imageLoader: ImageLoaderGlide, mHost: BaseActivityCustomer,
               list: List<CollectionDataDataResponse>?, relationalDataMap: HashMap<String?, RelationalDataObjectResponse>?,
               source: String?, position: Int){

        if (!list.isNullOrEmpty()) {
            binding.tvTitle.text = IxdaRoUtility.getPaddedSpannable(title)
            binding.tvDescription.text = description
            binding.rvProducts.layoutManager = GridLayoutManager(mHost, 2)
            // The !! throws if either divider drawable cannot be resolved.
            val horizontalDivider = ContextCompat.getDrawable(mHost, R.drawable.divider_horizontal_gridview_white_seven)!!
            val verticalDivider = ContextCompat.getDrawable(mHost, R.drawable.divider_vertical_gridview_white_seven)!!
            binding.rvProducts.addItemDecoration(GridDividerItemDecoration(horizontalDivider, verticalDivider, 2))
            binding.seperatorAboveRV.visibility = View.VISIBLE
            binding.seperatorBelowRV.visibility = View.VISIBLE
            val adapter = BestsellerAdapter(imageLoader, mHost, title, source, position)
            binding.rvProducts.adapter = adapter

            // Only the first four related products are shown
            relationalDataMap?.let { dataMap ->
                val dataList = ArrayList<RelationalDataObjectResponse?>()
                // HashMap values have no insertion order, so which four entries are taken is not
                // fixed.
                dataMap.values.let { values ->
                    dataList.addAll(values.take(4))
                    // Nulls are dropped after the first four are taken, so fewer than four
                    // products can appear.
                    adapter.setWidgets(dataList.filterNotNull())
                }

            }
            // If the shared preferences manager is null, the safe call sets the label text to
            // null.
            binding.txtViewAllProducts.text = App.sharedPreferencesManager?.getStringResolved("viewAllProducts", R.string.view_all_products)
            binding.txtViewAllProducts.setOnClickListener {
                openCollectionDetails(list, source, title, position, mHost, it)
            }
        }
    }
}
