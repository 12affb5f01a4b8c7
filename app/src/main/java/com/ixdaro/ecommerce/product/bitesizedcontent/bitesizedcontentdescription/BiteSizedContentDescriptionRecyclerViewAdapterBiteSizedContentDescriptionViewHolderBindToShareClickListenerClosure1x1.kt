/*
 * Click handler that builds share content from one tag-list response and passes it to the
 * adapter's share method. The bitmap comes from an AtomicReference that other code fills, so the
 * value sent is whatever that reference holds at the moment of the click.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.graphics.Bitmap
import android.view.View
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.product.bitesizedcontent.emptyToAll
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.bitesizedcontent.models.BiteSizedContentTagListDataResponse
import java.util.concurrent.atomic.AtomicReference

class BiteSizedContentDescriptionRecyclerViewAdapterBiteSizedContentDescriptionViewHolderBindToShareClickListenerClosure1x1 internal constructor(private val adapter: BiteSizedContentDescriptionRecyclerViewAdapter, private val response: BiteSizedContentTagListDataResponse?, private val bitmap: AtomicReference<Bitmap?>) :
        Debounce() {
    override fun onDebouncedClick(v: View) {
        // A null response, or missing fields, gives empty strings for the image URL, message and
        // description rather than failing; the bitmap from get() may still be null.
        adapter.shareContent(
                response?.shareImage?.url.orEmpty(),
                bitmap.get(),
                ShareData(
                        message = response?.shareText.orEmpty(),
                        byteTag = adapter.tagName.emptyToAll(),
                        byteCardDescription = response?.label.orEmpty(),
                        analyticRoute = ANALYTICS.GLAMMBYTES
                )
        )
    }
}
