/*
 * Shows a product list in one of two row layouts: cart rows when productListFor is CART, plain
 * bucket cards otherwise. The choice is made per adapter rather than per row, so every row in one
 * adapter uses the same holder type. Binding then dispatches on the holder's class and pairs each
 * product with the widget item at the same position.
 */
package com.ixdaro.ecommerce.product.cart2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemBucketProductBinding
import com.ixdaro.ecommerce.databinding.ItemBucketProductCartBinding
import com.ixdaro.ecommerce.newwidget.utility.PersonalizedWidget
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.xowall.BasePageInteractor

class BucketProductsAdapter(
        private val imageLoader: ImageLoaderGlide,
        private val mPrefs: SharedPreferencesManager,
        private val interactor: BucketProductsInteractor?,
        private val pageInteractor: BasePageInteractor? = null,
        private val productListFor: ProductListFor,
        private val widget: PersonalizedWidget? = null,
        private val itemPosition: Int = -1,
        private val upsellViewType: BucketUpsellViewTypeEnum? = null
): ListAdapter<Product, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val productCategory = getItem(position)
        if (holder is BucketProductViewHolder)
            // The widget item is taken at the product's index, so the two lists are matched by
            // position.
            holder.bind(imageLoader, productCategory, pageInteractor, widget?.widgetItems?.get(position), position, widget, itemPosition)
        else if (holder is BucketProductCartViewHolder)
            // A missing upsellViewType is passed as UPSELL.
            holder.bindTo(imageLoader, productCategory, mPrefs, interactor, pageInteractor, widget?.widgetItems?.get(position), upsellViewType ?: BucketUpsellViewTypeEnum.UPSELL)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (productListFor == ProductListFor.CART) {
            // Inflates without attaching to the parent; RecyclerView attaches the view itself.
            val itemBinding = ItemBucketProductCartBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BucketProductCartViewHolder(itemBinding)
        } else {
            val itemBinding = ItemBucketProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            BucketProductViewHolder(itemBinding)
        }
    }

    companion object {
        /**
         * ListAdapter diffs each submitted list: rows with equal id count as the same item and are
         * redrawn only when equals reports a change.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<Product>() {
            override fun areItemsTheSame(oldItem: Product, newItem: Product): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: Product, newItem: Product): Boolean {
                return oldItem == newItem
            }
        }
    }
}
