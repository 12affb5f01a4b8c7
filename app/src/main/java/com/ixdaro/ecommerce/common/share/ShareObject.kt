/*
 * Bundles a share type, optional share data and bottom-sheet settings into one Parcelable, which
 * @Parcelize implements.
 */
package com.ixdaro.ecommerce.common.share

import android.os.Parcelable
import com.ixdaro.ecommerce.product.response.ShareData
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ShareObject(
    var shareType: ShareType,
    var shareData: ShareData?,
    var bottomSheetConfig: ShareBottomSheetConfig
) : Parcelable
