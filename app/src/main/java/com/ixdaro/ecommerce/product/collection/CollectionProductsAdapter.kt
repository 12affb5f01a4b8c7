/*
 * Shows a product collection in a RecyclerView as either single-product rows or grid cells, chosen
 * by one adapter-wide view type rather than per item. For each position, binding builds a shade
 * list that puts the product's own shade first, then hands the holder the click listener, image
 * loader and preferences. Single rows also receive the shared shade-index and checked-position
 * maps, and the adapter itself as their shade listener. When a holder reports a shade selection or
 * expansion, the adapter writes into those maps and calls notifyItemChanged, so the row rebinds
 * with the new state. The products, maps, view type, listener and preferences manager are lateinit
 * and must be assigned before the first count, create or bind.
 */
package com.ixdaro.ecommerce.product.collection

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.ItemPlpProductBinding
import com.ixdaro.ecommerce.databinding.ItemSingleProductOnCollectionBinding
import com.ixdaro.ecommerce.product.productdetails.v2files.ShadeExpandedListener
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductShade
import com.orhanobut.logger.Logger

class CollectionProductsAdapter:RecyclerView.Adapter<RecyclerView.ViewHolder>(),
        CollectionSingleProductsViewHolder.ShadeSelectionListener, ShadeExpandedListener {

    /**
     * While this stays null, onBindViewHolder leaves holders unbound instead of failing.
     */
    private var imageLoader: ImageLoaderGlide? = null
    private lateinit var clickListener: CollectionClickListener
    private lateinit var products: MutableList<Product>
    /**
     * Keyed by adapter position, so the entries stay tied to positions and do not follow products
     * when the list is replaced.
     */
    private lateinit var shadeIndexes: HashMap<Int, Int>
    private lateinit var checkedPositions: HashMap<Int, Boolean>
    private lateinit var viewType: CollectionViewType
    private lateinit var sharedPreferencesManager: SharedPreferencesManager

    /**
     * Returns the live map, not a copy, so holders and callers that change it change the adapter's
     * state.
     */
    fun getCheckedPositions(): HashMap<Int, Boolean> {
        return checkedPositions
    }

    fun getShadeIndexes(): HashMap<Int, Int> {
        return shadeIndexes
    }

    /**
     * Does not notify the RecyclerView itself, so the caller has to trigger a refresh after
     * swapping the list.
     */
    fun replaceProducts(newProducts: List<Product>) {
        products.clear()
        products.addAll(newProducts)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        Logger.d("Position is --> ${position}")

        // The stored view type picks the branch, and the holder type check guards against a holder
        // created under a different type.
        if (viewType == CollectionViewType.SINGLE) {
            val product = products[position]
            val shades = getProductShades(position)
            if (holder is CollectionSingleProductsViewHolder) {
                if (imageLoader != null) {
                    // The adapter is passed twice, once for each listener role it implements,
                    // along with the view type so the holder can adapt its layout.
                    holder.bind(
                            products[position],
                            shades,
                            getShadeIndexes(),
                            getCheckedPositions(),
                            clickListener,
                            this,
                            imageLoader!!,
                            sharedPreferencesManager,
                                this,
                                getViewType()
                    )
                }
            }
        } else {
            val product = products[position]
            val shades = getProductShades(position)
            if (holder is CollectionGridProductsViewHolder) {
                if (imageLoader != null) {
                    holder.bindTo(
                            products[position],
                            shades,
                            clickListener,
                            imageLoader!!,
                            sharedPreferencesManager,
                            getViewType()
                    )
                }
            }
        }
    }

    // The product's own shade comes first, followed by its other shades
    fun getProductShades(position: Int): List<ProductShade> {
        val shades: MutableList<ProductShade> = ArrayList()
        val product = products[position]
        if (product.shades?.size!! > 1) {
            val selectedShade = ProductShade(
                    shadeImage = product.cms?.firstOrNull()?.attributes?.shadeImage ?: "",
                    shadeLabel = product.shadeLabel ?: "",
                    slug = product.slug ?: "",
                    productImage = product.imageUrl ?: "",
                    productId = product.productId ?: "",
                    inStock = product.inStock ?: false,
                    isPreOrder = product.isPreOrder ?: false,
                    priceOffer = product.offerPrice ?: 0,
                    priceMRP = product.price ?: 0,
                    vendorCode = product.vendorCode
            )
            shades.add(selectedShade)
            for (i in 0 until product.shades!!.size) {
                if (product.shades!![i].productId != selectedShade.productId) {
                    shades.add(product.shades!![i])
                }
            }
        } else {
            // With zero or one shade, the list holds only the entry built from the product's own
            // fields.
            val selectedShade = ProductShade(
                    shadeImage = product.cms?.firstOrNull()?.attributes?.shadeImage ?: "",
                    shadeLabel = product.shadeLabel ?: "",
                    slug = product.slug ?: "",
                    productImage = product.imageUrl ?: "",
                    productId = product.productId ?: "",
                    inStock = product.inStock ?: false,
                    isPreOrder = product.isPreOrder ?: false,
                    priceOffer = product.offerPrice ?: 0,
                    priceMRP = product.price ?: 0,
                    vendorCode = product.vendorCode
            )
            shades.add(selectedShade)
        }
        return shades
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        // The viewType parameter is ignored because every position reports the same item type, so
        // only the stored field decides which layout is inflated.
        if (this.viewType == CollectionViewType.SINGLE) {
            val binding = ItemSingleProductOnCollectionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            viewHolder = CollectionSingleProductsViewHolder(binding)
        } else {
            val binding = ItemPlpProductBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            viewHolder = CollectionGridProductsViewHolder(binding)
        }
        return viewHolder
    }

    /**
     * Stores the chosen shade index for this position, passes the label to the screen, then
     * rebinds the row so it shows the new shade.
     */
    override fun onShadeSelected(position: Int, shadeIndex: Int, label: String) {
        shadeIndexes[position] = shadeIndex
        clickListener.onShadeLabelSelected(label)
        notifyItemChanged(position)
    }

    override fun onShadeExpanded(productId: String) {
        // Only the first product with a matching id is marked and rebound, because the loop breaks
        // there. An unknown id changes nothing.
        for (index in products.indices) {
            if (products[index].productId == productId) {
                checkedPositions[index] = true
                notifyItemChanged(index)
                break
            }
        }
    }

    /**
     * A constant keeps every row in one recycling pool, and the layout itself comes from the
     * stored view type.
     */
    override fun getItemViewType(position: Int): Int {
        return 2
    }

    /**
     * Implemented by the hosting screen, which receives taps, shade labels and check changes
     * forwarded from the holders.
     */
    interface CollectionClickListener {
        fun onProductIdClicked(productId: String)
        fun onShadeLabelSelected(label: String)
        fun onPositionLabelClicked(position: Int, label: String)
        fun onProductCheckedChanged(productId: String, isChecked: Boolean)
        fun onProductItemClicked(
                position: Int,
                product: Product?,
                view: View?,
                transitionName: String?
        )

        fun onViewTypeActionClicked(
                productId: String,
                isChecked: Boolean,
                viewType: CollectionViewType,
                sku: String?,
                barcode: String?
        )

        fun onProductSelected(product: Product)
    }

    fun getViewType(): CollectionViewType {
        return viewType
    }
}
