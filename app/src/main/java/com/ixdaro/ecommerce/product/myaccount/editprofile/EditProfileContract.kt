/*
 * Pairs an edit-profile view, which receives updated user data and upload results and handles back
 * and refresh, with a presenter whose only declared duty is disposeAll.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile

import com.ixdaro.android.shared.BaseView
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse

interface EditProfileContract {

    interface View : BaseView<Presenter> {
        fun updateProfile(userResponse: UserResponse)
        fun onProfilePictureUploaded(profilePictureUploadResponse: ProfilePictureUploadResponse)
        fun handleBackPress()
        fun onDataRefresh()
    }

    interface Presenter {
        fun disposeAll()
    }
}
