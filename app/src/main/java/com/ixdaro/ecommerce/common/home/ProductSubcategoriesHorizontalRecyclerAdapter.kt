/*
 * Shows product categories as a horizontal list, with each row's name and thumbnail image taken
 * from a ProductCategoryResponse. The adapter supplies the list and the image loader, and each
 * holder fills its views from one category. Every holder shares one click timer, so a tap on any
 * row is ignored if it comes within one second of the last accepted tap.
 */
package com.ixdaro.ecommerce.common.home

import android.annotation.SuppressLint
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ItemHomeProdcutCategoryBinding
import com.ixdaro.ecommerce.product.response.ProductCategoryResponse
import kotlin.random.Random

class ProductSubcategoriesHorizontalRecyclerAdapter(
    mHost: BaseActivityCustomer,
    private val imageLoader: ImageLoaderGlide,
    private val items: List<ProductCategoryResponse>?
)
    : RecyclerView.Adapter<ProductSubcategoriesHorizontalRecyclerAdapter.ProductsHorizontalHolder>() {

    init {
        // Stable ids make RecyclerView call getItemId for each position, so the category id below
        // becomes the row's identity.
        setHasStableIds(true)
    }

    @SuppressLint("NewApi")
    private fun createHolder(group: ViewGroup) : ProductsHorizontalHolder {
        val inflater = LayoutInflater.from(group.context)
        val binding = ItemHomeProdcutCategoryBinding.inflate(inflater, group, false)
        val holder = ProductsHorizontalHolder(binding)
        holder.binding.root.setOnClickListener { view ->
            // Ignore clicks that come within a second of the last handled one
            if (SystemClock.elapsedRealtime() - lastClickTime < 1000) {
                return@setOnClickListener
            }
            // A holder that is not bound to a position, for example while its row is being
            // removed, does not reset the timer.
            if (holder.adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // The time is recorded only for taps that pass both checks, so the window runs
                // from the last accepted tap: taps at 5000, 5600 and 6100 ms give accept, ignore,
                // accept.
                lastClickTime = SystemClock.elapsedRealtime()
            }
        return holder
    }

    /**
     * This field belongs to the adapter, not to a holder, so a tap on one category also blocks
     * taps on other categories for that second.
     */
    private var lastClickTime: Long = 0

    override fun onBindViewHolder(holder: ProductsHorizontalHolder, position: Int) {
        // This is only reached when items is non-null, because getItemCount reports zero for a
        // null list.
        holder.bind(imageLoader, items?.get(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductsHorizontalHolder {
        return createHolder(parent)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long =
        items?.get(position)?.id?.toLong() ?: Random.nextLong()

    class ProductsHorizontalHolder(val binding: ItemHomeProdcutCategoryBinding)
        : RecyclerView.ViewHolder(binding.root) {
        fun bind(imageLoader: ImageLoaderGlide, response: ProductCategoryResponse?) {
            binding.apply {
                this.root.let {
                    // When response is null the views are not touched and keep whatever a previous
                    // bind set.
                    response?.let {
                        tvProductCategoryName.text = it.name
                        imageLoader.loadImageWithOption(IxdaRoUtility.getMediaMobileUrl(it.categoryMediaThumbnail), ivCategory, true )
                    }
                }
            }
        }
    }

}
