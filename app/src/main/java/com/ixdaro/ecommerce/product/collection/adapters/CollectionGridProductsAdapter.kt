/*
 * Feeds a product grid in which submitted lists build up over time. submitList merges each
 * incoming list by product id into a private products list, then hands that merged list to the
 * base ListAdapter. Earlier items therefore stay unless replaced. Each holder is set up once
 * through NewWidgetPageAdapter.setupProductBinding when it is created, and binding passes the
 * image loader, the item and the preferences to it.
 */
package com.ixdaro.ecommerce.product.collection.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.ListAdapter
import com.ixdaro.ecommerce.common.utility.productDiffCallback
import com.ixdaro.ecommerce.databinding.ItemPlpProductBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetPageAdapter
import com.ixdaro.ecommerce.product.collection.CollectionProductsAdapter
import com.ixdaro.ecommerce.v2.product.models.Product

class CollectionGridProductsAdapter(
        private val mPrefs: SharedPreferencesManager,
        private val imageLoaderGlide: ImageLoaderGlide,
        private val mListener: CollectionProductsAdapter.CollectionClickListener
) : ListAdapter<Product, CollectionGridProductsViewHolder>(productDiffCallback()) {

    /**
     * Holds every product submitted so far; nothing here removes entries, so a shorter or null
     * list never drops items.
     */
    private var products = ArrayList<Product>()

    // Products already present are replaced in place, new ones are appended
    override fun submitList(list: List<Product>?) {
        // The first non-empty list is copied as is, without an id check, so duplicates inside it
        // are kept.
        if (products.isEmpty()) {
            list?.let { products.addAll(it) }
        } else {
            list?.forEach {
                // Matching uses equals on id. For example, products [A(id1), B(id2)] plus incoming
                // [B'(id2), C(id3)] gives [A, B', C].
                val index = products.indexOfFirst { product ->
                    product.id.equals(it.id)
                }
                if (index == -1) {
                    products.add(it)
                } else {
                    products[index] = it
                }
            }
        }
        // The base adapter always receives the merged list, not the argument.
        super.submitList(products)
    }

    override fun onBindViewHolder(holder: CollectionGridProductsViewHolder, position: Int) {
        holder.bindTo(imageLoaderGlide, getItem(position), mPrefs)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CollectionGridProductsViewHolder {
        val binding = ItemPlpProductBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // This setup runs only when the holder is created, so it carries over to every product
        // that holder later shows.
        NewWidgetPageAdapter.setupProductBinding(binding, mPrefs)
        return CollectionGridProductsViewHolder(binding, mListener)
    }
}
