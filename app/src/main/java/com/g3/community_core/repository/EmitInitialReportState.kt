/*
 * Emits NetworkResult.InitialState to a report-result collector, giving it a starting value before
 * any report result arrives.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.report.ReportResponse
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<ReportResponse?>>.emitInitialReportState() {
    emit(NetworkResult.InitialState())
}
