package com.g3.community_core.data.model.report

import com.google.gson.annotations.SerializedName

/** Reports the user reportedUserID. */
data class ReportUserRequest(@SerializedName("reportedUserID") val reportedUserID: String?)
