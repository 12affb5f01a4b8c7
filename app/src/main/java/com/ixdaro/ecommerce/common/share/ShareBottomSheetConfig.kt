package com.ixdaro.ecommerce.common.share

import android.graphics.Bitmap
import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelable so it can travel in a Bundle. The bitmap is written into the parcel with everything
 * else.
 */
@Parcelize
data class ShareBottomSheetConfig(
    val shareTitle: String? = null,
    var shareMessage: String? = null,
    val shareName: String? = null,
    var shareUrl: String? = null,
    val slug: String? = null,
    val imageUrlToLoad: String? = null,
    val showDialogImageUrl: Boolean = true,
    val shareDialogImageUrl: String? = null,
    val shareDialogBackgroundImageUrl: String? = null,
    val screenName: String? = null,
    val designType: DesignType? = DesignType.RIGHT_ALIGNMENT,
    val bitmap: Bitmap? = null,
    val topic: String = "",
    val from: String = "",
    val socialPlatform: String = "",
    val contestantFirstName: String = "",
    val contestantLastName: String = "",
    val contestantPosition: Int? = null,
) : Parcelable
