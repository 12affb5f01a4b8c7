/*
 * Holds one image's URLs for each size, which Gson reads from JSON keys named by size, and exposes
 * them read-only with one getter per size. Each getter reads its private property through a
 * property reference, so it returns null when that key was absent. The url, w and h fields are
 * stored and parceled, but no getter here returns them.
 */
package com.g3.community_core.data.model.media

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * @suppress No need to add Documentation
 */
@Parcelize
data class ImageUrlResponse(
    @SerializedName("1200x1200") private val `1200x1200`: String? = null,
    @SerializedName("200x200") private val `200x200`: String? = null,
    @SerializedName("400x400") private val `400x400`: String? = null,
    @SerializedName("800x800") private val large: String? = null,
    @SerializedName("600x600") private val `600x600`: String? = null,
    @SerializedName("1920x1920") private val `1920x1920`: String? = null,
    @SerializedName("1278x119") private var x119: String? = null,
    @SerializedName("768x432") private var x432: String? = null,
    @SerializedName("url") private val photoSlurpImageUrl: String? = null,
    @SerializedName("w") private val width: Int? = null,
    @SerializedName("h") private val height: Int? = null
) : Parcelable {
    fun get_200x200Url(): String? {
        return this::`200x200`.get()
    }

    fun get_400x400Url(): String? {
        return this::`400x400`.get()
    }

    fun get_600x600Url(): String? {
        return this::`600x600`.get()
    }

    fun get_1200x1200Url(): String? {
        return this::`1200x1200`.get()
    }

    fun get_1920x1920Url(): String? {
        return this::`1920x1920`.get()
    }

    /**
     * The 800x800 key is stored in the property named large.
     */
    fun get_800x800Url(): String? {
        return this::large.get()
    }

    /**
     * The 1278x119 key is held in the property x119.
     */
    fun get_1278x119Url(): String? {
        return this::x119.get()
    }

    fun get_768x432Url(): String? {
        return this::x432.get()
    }
}
