/*
 * Shows the products of a look as a flat list of cart rows. It is built on an expandable-list
 * adapter, but every product is a group with no children and expansion is refused, so only group
 * holders are ever created and bound. Each row shows the name from the first CMS entry, the
 * prices, a checkbox set from the product's selected flag, and an out-of-stock label when the
 * product is not in stock. Taps are passed to LookbookCartListener by adapter position: taps on
 * the name or image report a click along with the image view, and taps on the checkbox report a
 * removal.
 */
package com.ixdaro.ecommerce.product.lookbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.utils.AbstractExpandableItemViewHolder
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemProductShoppingBagBinding
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse

class LookbookCartItemAdapter(
    private val products: List<RelationalDataObjectResponse>?,
    private val imageLoader: ImageLoaderGlide,
    private val mLookbookCartListener: LookbookCartListener
) : AbstractExpandableItemAdapter<LookbookCartItemAdapter.LookbookCartItemViewHolder,
        LookbookCartItemAdapter.LookbookCartItemViewHolder>() {

    init {
        // Stable ids come from getGroupId, which returns the group position, so an item's id
        // changes if items before it are added or removed.
        setHasStableIds(true)
    }

    /**
     * A null product list counts as an empty list rather than failing.
     */
    override fun getGroupCount() = products?.size ?: 0

    override fun getGroupId(groupPosition: Int) = groupPosition.toLong()

    override fun onCreateChildViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LookbookCartItemViewHolder {
        // No child holder is ever needed because every group reports zero children; a group row
        // stands in should one be asked for.
        return onCreateGroupViewHolder(parent, viewType)
    }

    override fun onBindGroupViewHolder(
        holder: LookbookCartItemViewHolder,
        groupPosition: Int,
        viewType: Int
    ) {
        // A null list leaves the holder unbound, so a recycled holder keeps whatever it showed
        // before.
        products?.let { product ->
            product[groupPosition]?.let { item ->
                holder.bind(item, imageLoader)
            }
        }
    }

    override fun onCreateGroupViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): LookbookCartItemViewHolder {
        val binding = ItemProductShoppingBagBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return LookbookCartItemViewHolder(binding)
    }

    override fun getChildCount(groupPosition: Int): Int = 0

    override fun getChildId(groupPosition: Int, childPosition: Int): Long {
        return childPosition.toLong()
    }

    override fun onBindChildViewHolder(
        holder: LookbookCartItemViewHolder,
        groupPosition: Int,
        childPosition: Int,
        viewType: Int
    ) {
    }

    /**
     * Returning false stops any tap from expanding or collapsing a group, so rows stay flat.
     */
    override fun onCheckCanExpandOrCollapseGroup(
        holder: LookbookCartItemViewHolder,
        groupPosition: Int,
        x: Int,
        y: Int,
        expand: Boolean
    ) = false

    inner class LookbookCartItemViewHolder(private val binding: ItemProductShoppingBagBinding) :
        AbstractExpandableItemViewHolder(binding.root) {
        fun bind(product: RelationalDataObjectResponse, imageLoader: ImageLoaderGlide) {
            binding.apply {

                productName.setOnClickListener {
                    // bindingAdapterPosition is read when the tap happens, not when the row is
                    // bound, so it gives the row's current place; both name and image taps pass
                    // the image view as the shared view.
                    mLookbookCartListener.onCartItemClicked(bindingAdapterPosition, productImage)
                }
                productImage.setOnClickListener {
                    mLookbookCartListener.onCartItemClicked(bindingAdapterPosition, productImage)
                }

                checkBoxLayout.setOnClickListener {
                    // The checkbox container and the checkbox itself both report a removal with
                    // only the position; the checked state shown on screen is set from isSelected
                    // on each bind.
                    mLookbookCartListener.onCartItemRemoved(bindingAdapterPosition)
                }
                productCheckBox.setOnClickListener {
                    mLookbookCartListener.onCartItemRemoved(bindingAdapterPosition)
                }

                // The shopping-bag row layout is reused here, with its quantity and action
                // controls hidden so that only the checkbox shows.
                quantityLayout.visibility = View.GONE
                actionText.visibility = View.GONE
                checkBoxLayout.visibility = View.VISIBLE
                productCheckBox.isChecked = product.isSelected ?: false

                // The name is taken from the first CMS entry's content. A missing list, an empty
                // list or a missing name all give an empty string.
                productName.text = product
                    .cms
                    ?.let { cmsItems ->
                        cmsItems
                            .firstOrNull()
                            ?.content
                            ?.name
                    }
                    .orEmpty()

                // skuIdText is hidden first because the holder may be reused from an out-of-stock
                // row; in this list it only ever shows the out-of-stock label, never a SKU.
                skuIdText.visibility = View.GONE

                // Missing prices are passed on as 0.
                IxdaRoUtility.showMrpAndOfferPrice(
                    product.offerPrice ?: 0, product.price ?: 0,
                    tvProductMRP, mrpPriceText,
                    ContextCompat.getColor(tvProductMRP.context, R.color.black),
                    ContextCompat.getColor(root.context, R.color.cool_grey)
                )

                if (product.inStock == true) {
                    imageLoader.loadImageWithOption(
                        product.assets.findImageUrl(ImageSize.Img200x200),
                        productImage,
                        true
                    )
                } else {
                    // The label is looked up by key in the stored strings, with the bundled
                    // resource as fallback; if the shared preferences manager is null, the text is
                    // set to null.
                    skuIdText.text = App.sharedPreferencesManager
                        ?.getStringResolved("outOfStock", R.string.out_of_stock)

                    skuIdText.visibility = View.VISIBLE

                    imageLoader.loadImageWithOption(
                        product.assets.findImageUrl(ImageSize.Img200x200),
                        productImage,
                        true
                    )
                }
            }
        }
    }

    /**
     * Implemented by the screen that hosts the list; the positions refer to the same products list
     * that was passed to the adapter.
     */
    interface LookbookCartListener {
        fun onCartItemRemoved(position: Int)
        fun onCartItemClicked(position: Int, sharedView: View?)
    }
}
