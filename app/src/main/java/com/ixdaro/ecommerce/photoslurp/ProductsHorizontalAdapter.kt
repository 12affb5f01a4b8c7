/*
 * Shows product images in a horizontal row, and each tile opens one of two screens. With a
 * listInteractor, tapping any tile opens the post detail at sourcePosition. Without one, tapping a
 * tile opens that product's details.
 */
package com.ixdaro.ecommerce.photoslurp

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.Result

class ProductsHorizontalAdapter(
    private val result: Result? = null,
    val sourcePosition: Int = 0,
    val products:List<Product>,
    val imageLoader: ImageLoaderGlide,
    private val swipeInteractor: PhotoSlurpSwipeInteractor?,
    val listInteractor: ListInteractor? = null,
    private val selectedProductInteractor: SelectedProductInteractor? = null,
    isPreOrder: Boolean = false
) : RecyclerView.Adapter<ProductTileViewHolder>() {

    private fun onResultClick(view: View) {
        result?.let { listInteractor?.openDetail(it, sourcePosition) }
    }

    /**
     * Passes only the path of the product URL, with no scheme, host or query.
     */
    private fun onImageSelected(position: Int, view: View) {
        swipeInteractor?.openProductDetails(Uri.parse(products[position].url).path.toString())
    }

    override fun onBindViewHolder(holder: ProductTileViewHolder, position: Int) {
        holder.binding.apply {
            imageLoader.loadImageWithOption(
                products[position].photoSlurpImageUrl,
                productImage
            )

            // A listInteractor takes priority; the swipe interactor is used only when there is no
            // listInteractor.
            if (listInteractor != null) {
                root.setOnClickListener {
                    onResultClick(it)
                }
            } else {
                root.setOnClickListener {
                    onImageSelected(position, it)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTileViewHolder {
        return ProductTileViewHolder.create(parent)
    }

    /**
     * The tile count equals the size of the products list.
     */
    override fun getItemCount(): Int {
        return products.size
    }
}
