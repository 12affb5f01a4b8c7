/*
 * Describes one contestant as Gson reads it from JSON and as Parcelize lets it travel between
 * Android components. Every constructor parameter has a default, so Kotlin emits a no-arg
 * constructor and absent keys stay null, or false for the three flags.
 */
package com.ixdaro.ecommerce.v2.contest

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The Kotlin property votePercent reads the JSON key percentage. voteCount and votePercent arrive
 * as strings, while sequence and position are integers, and profile nests a
 * ContestantProfileModel.
 */
@Parcelize
data class ContestantListModel(
    @SerializedName("id")
    var id: String? = null,
    @SerializedName("vendorCode")
    var vendorCode: String? = null,
    @SerializedName("country")
    var country: String? = null,
    @SerializedName("firstName")
    var firstName: String? = null,
    @SerializedName("lastName")
    var lastName: String? = null,
    @SerializedName("thumbnail")
    var thumbnail: String? = null,
    @SerializedName("sequence")
    var sequence: Int? = null,
    @SerializedName("slug")
    var slug: String? = null,
    @SerializedName("voteCount")
    var voteCount: String? = null,
    @SerializedName("percentage")
    var votePercent: String? = null,
    @SerializedName("position")
    var position: Int? = null,
    @SerializedName("shareUrl")
    var shareUrl: String? = null,
    @SerializedName("contestantId")
    var contestantId: String? = null,
    @SerializedName("profile")
    var profile : ContestantProfileModel?=null,
    @SerializedName("isSelected")
    var isSelected: Boolean? = false,
    @SerializedName("hasUserVoted")
    var hasUserVoted: Boolean? = false,
    @SerializedName("isEliminated")
    var isEliminated: Boolean? = false
) : Parcelable
