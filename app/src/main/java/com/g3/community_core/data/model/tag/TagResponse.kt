/*
 * Parcelable tag model parsed by Gson, tying a tag's id and name to an owning entity id and its
 * EntityType.
 */
package com.g3.community_core.data.model.tag

import android.os.Parcelable
import com.g3.community_core.data.model.entity.EntityType
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson skips transient fields by default, so isSelected never comes from or goes to JSON and is
 * set locally.
 */
@Parcelize
data class TagResponse(
    @SerializedName("entityId")
    val entityId: String?,

    @SerializedName("entityType")
    val entityType: EntityType?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("name")
    val name: String?,

    @Transient
    var isSelected: Boolean?
) : Parcelable
