/*
 * Shows the products of an order as an expandable list in which each product is a group row and
 * its first free product, if any, is the only child row. The group count follows the size of the
 * list, and each group has one child when its freeProducts list is non-empty and none otherwise.
 * Group rows show name, quantity, image and prices, while child rows show the free product with
 * its price struck through. Taps never expand or collapse a group, and stable ids are turned on at
 * construction, so ids come from getGroupId and getChildId.
 */
package com.ixdaro.ecommerce.product.orders

import android.graphics.Paint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.showIf
import com.ixdaro.ecommerce.databinding.ItemOrderSummaryFreeProductBinding
import com.ixdaro.ecommerce.databinding.ItemOrderSummaryProductBinding
import com.ixdaro.ecommerce.v2.orderlisting.models.response.OrderListingProductResponse

/**
 * A null data list is handled as empty everywhere below, so no rows are shown.
 */
class V2OrderCartItemAdapter(
    private val data: List<OrderListingProductResponse>?,
    private val imageLoader: ImageLoaderGlide,
    private val prefs: SharedPreferencesManager
) : AbstractExpandableItemAdapter<V2OrderCartItemAdapter.OrderCartItemViewHolder, V2OrderCartItemAdapter.OrderCartItemChildViewHolder>() {


    override fun onCreateGroupViewHolder(parent: ViewGroup, viewType: Int): OrderCartItemViewHolder {
        return OrderCartItemViewHolder(ItemOrderSummaryProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onCreateChildViewHolder(parent: ViewGroup, viewType: Int): OrderCartItemChildViewHolder {
        return OrderCartItemChildViewHolder(ItemOrderSummaryFreeProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))    }

    override fun onBindGroupViewHolder(
        holder: OrderCartItemViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        // groupPosition stays below getGroupCount, so the lookup is in range; a null item makes
        // bindProduct leave the row's views as they were.
        holder.bindProduct(data?.get(groupPosition), imageLoader)
    }

    override fun onBindChildViewHolder(
        holder: OrderCartItemChildViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
        val item = data?.get(groupPosition)

        if (data != null) {
            // Only the first free product is bound, which matches getChildCount reporting at most
            // one child per group.
            if(item?.freeProducts != null && !item.freeProducts.isNullOrEmpty()) {
                data[groupPosition].freeProducts.takeIf { !it.isNullOrEmpty() }?.get(0)?.let {
                    holder.bindFreeProduct(it, imageLoader)
                }
            }
        }
    }

    override fun getGroupCount(): Int {
        // A null list gives zero groups rather than failing.
        return data?.size ?: 0
    }

    override fun getChildCount(groupPosition: Int): Int {

        // A group with three free products still reports 1, because only the first one is shown.
        return if(data?.get(groupPosition)?.freeProducts.isNullOrEmpty()) {
            0
        } else 1
    }

    override fun getGroupId(groupPosition: Int): Long {
        // Ids are positions, so with stable ids on they name list slots, not particular products.
        return groupPosition.toLong()
    }

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        // childPosition is always 0 here, since no group has more than one child.
        return childPosition.toLong()
    }

    override fun onCheckCanExpandOrCollapseGroup(
        holder: OrderCartItemViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ): Boolean {
        // Returning false stops a tap on a group row from toggling its expansion.
        return false
    }

    init {
        // This is set at construction, before any item is bound.
        setHasStableIds(true)
    }

    /**
     * Binds the single free-product child row under a product.
     */
    inner class OrderCartItemChildViewHolder(private val binding: ItemOrderSummaryFreeProductBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindFreeProduct(
            data: OrderListingProductResponse?,
            imageLoader: ImageLoaderGlide
        ) {

            binding.productName.text = data?.name
            // A missing image URL is passed as an empty string.
            imageLoader.loadImageWithOption(data?.imageUrl.orEmpty(), binding.productImage, true)
            binding.freeLabel.text = prefs.getStringResolved("free", R.string.free)
            // A null item is formatted as a price of 0.
            binding.productPrice.text = IxdaRoUtility.formatPricePaise(data?.getTotalPriceInt() ?: 0)
            binding.productPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cool_grey))
            // OR-ing keeps the existing paint flags and adds strikethrough, so the free item's
            // price shows crossed out beside the free label.
            binding.productPrice.paintFlags = binding.productPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            binding.productPrice.setTextColor(ContextCompat.getColor(binding.root.context, R.color.cool_grey))

        }
    }

    /**
     * Binds one ordered product as a group row.
     */
    inner class OrderCartItemViewHolder(private val binding: ItemOrderSummaryProductBinding) :
        AbstractExpandableItemViewHolder(binding.root) {

        fun bindProduct(
            data: OrderListingProductResponse?,
            imageLoader: ImageLoaderGlide
        ) {
            if (data != null) {
                binding.productName.text = data.name
                binding.quantity.text = data.getQuantityInt().toString()
                imageLoader.loadImageWithOption(data.imageUrl, binding.productImage,true)
                // Prices arrive as integers in minor units and are divided by App.getPriceDivisor(),
                // e.g. 49900 / 100 gives 499.0 when the divisor is 100.
                val mrp = data.getUnitPriceInt().toDouble() / App.getPriceDivisor()
                val offered = data.getOfferPriceInt().toDouble() / App.getPriceDivisor()
                binding.productMrp.text = IxdaRoUtility.formatPriceRaw(mrp)
                // The MRP always gets strikethrough, whether or not it is visible.
                binding.productMrp.paintFlags = binding.productMrp.paintFlags or
                        Paint.STRIKE_THRU_TEXT_FLAG
                // A free product, or a replaceProductType of 2 or 4, hides the quantity, uses the
                // "free" preference text as the offered price and forces the MRP visible.
                if(data.isFreeProduct || data.replaceProductType == 2 || data.replaceProductType == 4) {
                    binding.quantityGroup.visibility = View.GONE
                    binding.offeredPrice.text = prefs.getStringResolved("free", R.string.free)
                    binding.productMrp.visibility = View.VISIBLE
                } else {
                    binding.offeredPrice.text = IxdaRoUtility.formatPriceRaw(offered)
                    // showIf is passed true only when the prices differ: 599.0 against 499.0
                    // passes true, and 499.0 against 499.0 passes false.
                    binding.productMrp.showIf(!(mrp == offered ))
                }
            }
        }
    }

}
