/*
 * Holds the user name and image nested in QuestionsResponse, so it must be Parcelable as well.
 */
package com.ixdaro.ecommerce.v2.popxo.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
    @SerializedName("userImage")
    val userImage: String?,
    @SerializedName("userName")
    val userName: String?
) : Parcelable
