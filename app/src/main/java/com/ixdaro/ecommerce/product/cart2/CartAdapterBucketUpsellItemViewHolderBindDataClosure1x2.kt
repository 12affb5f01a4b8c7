/*
 * Handles a click on an upsell tag: it marks the tag selected, narrows the bucket's products to
 * that tag and reports the tag to analytics.
 */
package com.ixdaro.ecommerce.product.cart2

import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.v2.product.models.Product

internal class CartAdapterBucketUpsellItemViewHolderBindDataClosure1x2(private val  tagsAdapter: TagsAdapter,
                            private val holder: CartAdapter.BucketUpsellItemViewHolder,
                            private val products: List<Product>?): Function2<Int, String, Unit> {
    override fun invoke(tagNumber: Int, tag: String) {
        tagsAdapter.setSelectedPosition(tagNumber)
        // The first tag shows every product
        val filteredProducts = if (tagNumber == 0) {
            products
        } else {
            // Matching ignores case, so tag "new" keeps products tagged "NEW"; a null product list
            // stays null.
            products?.filter {
                it.productTag.equals(tag, ignoreCase = true)
            }
        }
        holder.bucketProductsAdapter?.submitList(filteredProducts)
        AdobeAnalytics.trackUpsellTag(tag)
    }
}
