/*
 * Loads a circular profile picture: the uploaded image URL when one exists, otherwise a default
 * image URL read from preferences under a gender-dependent key.
 */
@file:JvmName("EditProfileFragmentKt")

package com.ixdaro.ecommerce.product.myaccount.editprofile

import android.widget.ImageView
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

/**
 * Loads the user's profile picture, falling back to a gender based default image.
 */
fun loadProfileImage(
    response: UserResponse?,
    imageView: ImageView,
    imageLoaderGlide: ImageLoaderGlide,
    mPrefs: SharedPreferencesManager
) {
    val imageUrl = response?.meta?.profileImageRequest?.original ?: ""
    // A null response, missing meta or missing original all become an empty string, so each of
    // these cases uses a default image.
    if (imageUrl.isEmpty()) {
        when {
            (response?.getGender() ?: "").run {
                // The match is a case-insensitive substring search, so any gender text containing
                // "male" takes the first branch, and a null or empty gender takes the other key.
                this.isNotEmpty() && this.contains("male", true)
            } -> {
                imageLoaderGlide.loadCircularImageFromUrl(
                    mPrefs.getImageUrl("defaultProfileImageMale"),
                    imageView
                )
            }
            else -> imageLoaderGlide.loadCircularImageFromUrl(
                mPrefs.getImageUrl("defaultProfileImageFemale"),
                imageView
            )
        }
    } else {
        imageLoaderGlide.loadCircularImageFromUrl(imageUrl, imageView)
    }
}
