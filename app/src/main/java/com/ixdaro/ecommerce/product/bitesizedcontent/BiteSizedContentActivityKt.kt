/*
 * Shares one package-level tag list fragment reference and a helper that turns an empty string
 * into "All".
 */
@file:JvmName("BiteSizedContentActivityKt")

package com.ixdaro.ecommerce.product.bitesizedcontent

import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment

var tagListFragment: BiteSizedContentTagListFragment? = null

fun String.emptyToAll(): String {
    return ifEmpty {
        "All"
    }
}
