/*
 * Fetches the users matching one user id and emits them as a success result. The where clause and
 * the default relation names are wrapped in one filter, serialized to a JSON string with the
 * repository's Gson instance, and sent to the users endpoint as a single filter parameter.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.model.where.defaultRelations
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<NetworkResult<List<UserResponse>>>.emitUserDetails(
    userId: String,
    repository: UserRepository
) {
    val relationalEntities: List<String> = defaultRelations()
    val whereRequest = WhereRequest(userId = userId)
    val filterRequest = FilterRequest(
        where = whereRequest, relationalEntity = relationalEntities
    )
    val gsonString = repository.gson.toJson(filterRequest)
    // An exception from getUsers skips the emit entirely, and a missing data layer gives Success
    // with null data.
    emit(
        NetworkResult.Success(
            data = repository.api.getUsers(
                filter = gsonString
            ).data?.data
        )
    )
}
