/*
 * Merges share settings stored in preferences with the caller's share data to build the
 * ShareBottomSheetConfig that a share sheet shows. buildShareConfig first builds a config from the
 * "default" payload plus the caller's values. When a payload exists for the given share type, it
 * then overrides the title, message, dialog images and design from that payload, falling back to
 * the default payload for each empty field.
 */
package com.ixdaro.ecommerce.common.share

import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BaseShareRepository @Inject constructor(
    private val sharedPreferences: SharedPreferencesManager
) {

    /**
     * Only these fields of dataValue reach the result. Name, url and the contestant fields feed
     * the message. Slug, imageUrlToLoad, screenName, bitmap, topic, from and socialPlatform pass
     * through, and shareUrl is copied as given; other fields, such as whatsappImageUrl, take their
     * constructor defaults.
     */
    fun buildShareConfig(
        shareType: ShareType,
        dataValue: ShareBottomSheetConfig
    ): ShareBottomSheetConfig? {
        val defaultShareData =
            IxdaRoUtility.getShareDataPayload("default", sharedPreferences)
        val shareData =
            IxdaRoUtility.getShareDataPayload(shareType.configValue, sharedPreferences)

        val defaultMessage = defaultShareData?.shareMessage ?: ""
        val name = dataValue.shareName ?: ""
        // With no caller URL, the user's share link is used for the message text only, and it is
        // null when there is no user; the config's own shareUrl stays empty.
        val url =
            if (dataValue.shareUrl.isNullOrEmpty()) sharedPreferences.getUser()?.getShareLink() else dataValue.shareUrl
        val message = IxdaRoUtility.buildShareMessage(
            defaultMessage, name, url, sharedPreferences, dataValue.contestantFirstName, dataValue.contestantLastName, dataValue.contestantPosition
        ) ?: ""
        val screenName = dataValue.screenName ?: ""
        val dialogTitle = defaultShareData?.shareDialogTitle ?: ""
        val slug = dataValue.slug
        val imageUrlToLoad = dataValue.imageUrlToLoad ?: ""
        val showDialogImage = defaultShareData?.showDialogImageUrl ?: false
        val dialogImageUrl = defaultShareData?.shareDialogImageUrl ?: ""
        val shareUrl = dataValue.shareUrl ?: ""
        // Any value other than "center-design", including null when there is no default payload,
        // gives RIGHT_ALIGNMENT.
        val designType = when (defaultShareData?.designType) {
            "center-design" -> DesignType.CENTER_ALIGNMENT
            "right-design" -> DesignType.RIGHT_ALIGNMENT
            else -> DesignType.RIGHT_ALIGNMENT
        }
        val dialogBackgroundImageUrl = defaultShareData?.shareDialogBackgroundImageUrl ?: ""
        val shareDialogConfigData = ShareBottomSheetConfig(
            shareTitle = dialogTitle,
            shareMessage = message,
            shareUrl = shareUrl,
            slug = slug,
            imageUrlToLoad = imageUrlToLoad,
            showDialogImageUrl = showDialogImage,
            shareDialogImageUrl = dialogImageUrl,
            shareDialogBackgroundImageUrl = dialogBackgroundImageUrl,
            screenName = screenName,
            designType = designType,
            bitmap = dataValue.bitmap,
            topic = dataValue.topic,
            from = dataValue.from,
            socialPlatform = dataValue.socialPlatform
        )
        // A type-specific payload wins field by field; for example, a shareDialogTitle of "" with
        // a default title of "Share" yields "Share".
        val shareDialogConfig = if (shareData != null) {
            val message = if (shareData.shareMessage.isNullOrEmpty()) defaultShareData?.shareMessage ?: "" else shareData.shareMessage.orEmpty()
            val name = dataValue.shareName ?: ""
            // Unlike the default path, this URL has no fallback to the user's share link, so an
            // absent shareUrl puts an empty string into the message.
            val url = dataValue.shareUrl ?: ""
            val shareMessage = IxdaRoUtility.buildShareMessage(
                message, name, url, sharedPreferences, dataValue.contestantFirstName, dataValue.contestantLastName, dataValue.contestantPosition
            ) ?: ""
            val dialogTitle = if (shareData.shareDialogTitle.isNullOrEmpty()) defaultShareData?.shareDialogTitle
                ?: "" else shareData.shareDialogTitle
            val dialogImageUrl = if (shareData.shareDialogImageUrl.isNullOrEmpty()) defaultShareData?.shareDialogImageUrl
                ?: "" else shareData.shareDialogImageUrl
            val designType = when (shareData.designType) {
                "center-design" -> DesignType.CENTER_ALIGNMENT
                "right-design" -> DesignType.RIGHT_ALIGNMENT
                else -> DesignType.RIGHT_ALIGNMENT
            }
            val dialogBackgroundImageUrl = if (shareData.shareDialogBackgroundImageUrl.isNullOrEmpty()) defaultShareData?.shareDialogBackgroundImageUrl
                ?: "" else shareData.shareDialogBackgroundImageUrl

            // copy keeps the pass-through fields and showDialogImageUrl from the default-based
            // config and replaces only these five.
            val shareBottomSheetConfig = shareDialogConfigData.copy(
                shareTitle = dialogTitle,
                shareMessage = shareMessage,
                shareDialogImageUrl = dialogImageUrl,
                shareDialogBackgroundImageUrl = dialogBackgroundImageUrl,
                designType = designType
            )
            shareBottomSheetConfig
        } else {
            // With no payload for this type, the default-based config is returned as built, except
            // that for BITE_SIZE its message is replaced in place by the caller's own
            // shareMessage, which may be null.
            shareDialogConfigData.also {
                if (shareType == ShareType.BITE_SIZE) {
                    it.shareMessage = dataValue.shareMessage
                }
            }
        }
        return shareDialogConfig
    }
}
