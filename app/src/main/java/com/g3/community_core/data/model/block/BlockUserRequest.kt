package com.g3.community_core.data.model.block

import com.google.gson.annotations.SerializedName

/** Blocks the user blockedId for the current user. */
data class BlockUserRequest(@SerializedName("blockedId") val blockedId: String?)
