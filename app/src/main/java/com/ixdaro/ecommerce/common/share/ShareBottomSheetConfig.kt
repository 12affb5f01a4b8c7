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
    /** The image shared with the WhatsApp text, preferred over imageUrlToLoad. */
    val whatsappImageUrl: String? = null,
    /** The shared item's name / description, sent to analytics. */
    val shareDescription: String? = null,
    /** The kind of content shared, e.g. "Bite Sized Content". */
    val shareCaption: String? = null,
    /** The banner shown at the sheet's top. */
    val headerImageUrl: String? = null,
    /** The text under the preview, e.g. "Share this post with your friends". */
    val defaultDescription: String? = null,
    /** The preview image and its alternative (used when useSecondaryImage). */
    val primaryImageUrl: String? = null,
    val secondaryImageUrl: String? = null,
    val useSecondaryImage: Boolean = false,
    /** The link posted to Facebook (the sheet may append the member's first name). */
    var facebookShareUrl: String? = null,
    /** The community post shared, when any. */
    val feedPostId: String? = null,
    val feedPostType: String? = null,
) : Parcelable
