package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.graphics.Bitmap
import com.ixdaro.ecommerce.product.response.ShareData

/** What a bite-sized tip card asks of the screen showing it: share the tip with its image. */
interface BiteSizedContentDescriptionInteractor {
    fun shareQuickie(shareData: ShareData, bitmap: Bitmap?)
}
