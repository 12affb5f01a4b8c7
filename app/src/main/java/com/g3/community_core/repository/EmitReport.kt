/*
 * Files a report against the given user as a member, with a fixed reason, and emits the response
 * as a success result.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.report.ReportRequest
import com.g3.community_core.data.model.report.ReportResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<ReportResponse?>>.emitReport(
    userId: String,
    repository: UserRepository
) {
    // If the API call throws, emit is never reached, so nothing is sent downstream.
    emit(
        NetworkResult.Success(
            data = repository.api.report(
                ReportRequest(
                    userId,
                    EntityType.MEMBER.value,
                    "Not appropriate",
                    null
                )
            ).data?.data
        )
    )
}
