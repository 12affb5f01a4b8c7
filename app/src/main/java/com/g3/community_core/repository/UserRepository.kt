/*
 * Wraps the community API's user endpoints as cold flows of NetworkResult. Most methods build a
 * request, often a FilterRequest turned into a JSON string with gson, call one api method inside a
 * flow builder, emit the payload as Success, and pass the flow through applyCommonSideEffects.
 * Several methods then map every NetworkResult variant to reshape the Success payload, for example
 * by merging block flags into a user or posting block events on GlobalBus. createUser is the only
 * suspend method. syncUser chains a lookup to createUser or updateUser in GlobalScope and stores
 * tags through sharedPreferenceManager.
 */
package com.g3.community_core.repository

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.block.BlockResponse
import com.g3.community_core.data.model.block.BlockUserRequest
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.report.ReportResponse
import com.g3.community_core.data.model.report.ReportUserRequest
import com.g3.community_core.data.model.user.CreateUserRequest
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.data.model.where.AutoCompleteRequest
import com.g3.community_core.data.model.where.FilterRequest
import com.g3.community_core.data.model.where.WhereRequest
import com.g3.community_core.data.remote.G3CommunityApi
import com.g3.community_core.util.network.applyCommonSideEffects
import com.g3.community_core.util.remoteconfig.SharedPreferenceManager
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * Injected with the API, the Gson used to serialize filters, and the preference store that
 * syncUser writes tags to.
 */
class UserRepository @Inject constructor(
    internal val api: G3CommunityApi,
    internal val gson: Gson,
    internal val sharedPreferenceManager: SharedPreferenceManager,
) {
    fun getUser(
        userId: String,
    ): Flow<NetworkResult<List<UserResponse>>> {
        // The filter is built once per call but serialized inside the flow, so every collection
        // sends a fresh request.
        val filterRequest = FilterRequest(
            where = WhereRequest(userId = userId)
        )
        return flow {
            val filterString = gson.toJson(filterRequest)
            // A missing response body yields Success with null data rather than an Error.
            val result = api.getUsers(filter = filterString).data
            emit(NetworkResult.Success(result?.data))
        }.applyCommonSideEffects()
    }

    fun getUserDetails(userId: String): Flow<NetworkResult<UserResponse?>> {
        return flow {
            val filterString =
                gson.toJson(FilterRequest(where = WhereRequest(userId = userId)))
            val result = api.getUserDetails(filterString).data
            emit(NetworkResult.Success(result))

        }.applyCommonSideEffects().map {
            // The flow coming out of applyCommonSideEffects may hold any NetworkResult variant, so
            // each branch rebuilds its variant at the new payload type. The Error branch keeps
            // only the message.
            when (it) {
                is NetworkResult.Success -> {
                    // Only the first matching user is used. Its block flags are looked up in
                    // relationalData by that user's identifier, and both flags default to false
                    // when no entry is found.
                    val data = it.data?.data?.firstOrNull()
                    val blockedById =
                        it.data?.relationalData?.blockedUser?.get(key = data?.identifier.orEmpty())
                    NetworkResult.Success<UserResponse?>(
                        data = data?.copy(
                            isBlocked = blockedById?.isBlocked ?: false,
                            blockedMe = blockedById?.blockedMe ?: false
                        )
                    )
                }

                is NetworkResult.Loading -> {
                    NetworkResult.Loading()
                }

                is NetworkResult.Error -> {
                    NetworkResult.Error(message = it.message.orEmpty())
                }

                is NetworkResult.InitialState -> {
                    NetworkResult.InitialState()
                }
            }
        }
    }

    fun updateBlockUserStatus(
        userId: String,
        isBlocked: Boolean,
    ): Flow<NetworkResult<BlockResponse>> {
        return flow {
            // isBlocked is the desired new state. True calls blockUser with the id as blockedId,
            // and false calls unblockUser with the same id.
            if (isBlocked) {
                val result = api.blockUser(BlockUserRequest(blockedId = userId)).data
                emit(NetworkResult.Success(result))
            } else {
                val result = api.unblockUser(unBlockUserId = userId)
                emit(NetworkResult.Success(result.data))
            }
        }.applyCommonSideEffects().map {
            when (it) {
                is NetworkResult.Success -> {
                    // UserBlocked is posted only when the block response carries data, and that
                    // data becomes the event payload. UserUnblocked is posted on any successful
                    // unblock and carries the user id instead.
                    if (isBlocked && it.data?.data != null) {
                        GlobalBus.post(
                            PostedEvent(
                                eventType = PostedEventType.UserBlocked,
                                data = it.data?.data
                            )
                        )
                    } else if (!isBlocked) {
                        GlobalBus.post(
                            PostedEvent(
                                eventType = PostedEventType.UserUnblocked,
                                data = userId
                            )
                        )
                    }
                    NetworkResult.Success(it.data?.data)
                }

                is NetworkResult.Error -> {
                    NetworkResult.Error(message = it.message ?: "")
                }

                is NetworkResult.InitialState -> {
                    NetworkResult.InitialState()
                }

                is NetworkResult.Loading -> {
                    NetworkResult.Loading()
                }
            }
        }
    }

    fun report(
        reportedUserID: String,
    ): Flow<NetworkResult<ReportResponse?>> {
        // Login is checked when report is called, not when the flow is collected. A logged-out
        // caller gets a flow with a single Error, which sends no request and skips
        // applyCommonSideEffects.
        if (!G3CommunityCore.instance.checkLoginStatus()) {
            return flow {
                emit(NetworkResult.Error(message = ErrorMessage.USER_ALERT))
            }
        }

        return flow {
            val result = api.reportUser(ReportUserRequest(reportedUserID = reportedUserID)).data
            emit(NetworkResult.Success(result?.data))
        }.applyCommonSideEffects()
    }

    fun searchUser(
        query: String,
    ): Flow<NetworkResult<List<UserResponse>?>> {
        // Users are matched by first-name prefix. For example, the query "Al" is sent as
        // firstname.autocompletePrefix = "Al".
        val filterRequest = FilterRequest(
            where = WhereRequest(firstname = AutoCompleteRequest(autocompletePrefix = query))
        )
        return flow {
            val filterString = gson.toJson(filterRequest)
            val result = api.getUsers(filterString).data
            emit(NetworkResult.Success(result?.data))
        }.applyCommonSideEffects().map {
            // The Success list passes through unchanged, and the other branches restate their
            // variants at the nullable list type.
            when (it) {
                is NetworkResult.Success -> {
                    NetworkResult.Success(
                        data = it.data
                    )
                }

                is NetworkResult.Loading -> {
                    NetworkResult.Loading()
                }

                is NetworkResult.Error -> {
                    // Unlike the other mappers in this class, this Error branch keeps any data
                    // carried alongside the message.
                    NetworkResult.Error(message = it.message.orEmpty(), data = it.data)
                }

                is NetworkResult.InitialState -> {
                    NetworkResult.InitialState()
                }
            }
        }
    }

    /**
     * Takes the stored record, if there is one, and the new details. Vendor codes come from the
     * global config rather than from either user, and tags are copied into a mutable list.
     */
    internal suspend fun createUser(
        existingUserDetail: UserResponse?,
        updatedUserDetails: UserResponse,
    ): NetworkResult<UserResponse?> {
        // Updated values win over existing ones; a blank last name is sent as null
        val request = CreateUserRequest(
            firstName = updatedUserDetails.firstname ?: existingUserDetail?.firstname,
            lastName = (updatedUserDetails.lastname
                ?: existingUserDetail?.lastname)?.takeIf { it.isNotBlank() },
            memberId = updatedUserDetails.identifier
                ?: existingUserDetail?.identifier,
            profileUrl = updatedUserDetails.profileImageUrl
                ?: existingUserDetail?.profileImageUrl,
            email = updatedUserDetails.email ?: existingUserDetail?.email,
            mobileNo = updatedUserDetails.mobileNo ?: existingUserDetail?.mobileNo,
            sourceVendorCode = G3CommunityCore.instance.config?.sourceVendorCode,
            tags = (updatedUserDetails.tags ?: existingUserDetail?.tags)?.toMutableList(),
            vendorCode = G3CommunityCore.instance.config?.vendorCode
        )

        // first() suspends until the flow's first emission, returns it, and stops collecting.
        return flow {
            val result = api.createUser(request).data
            emit(NetworkResult.Success(result?.data))
        }.applyCommonSideEffects().first()

    }

    /**
     * Sends userResponse as the update body for identifier. The emitted value is the user the
     * server returns, or null when the body is missing.
     */
    fun updateUser(
        identifier: String,
        userResponse: UserResponse
    ): Flow<NetworkResult<UserResponse?>> {
        return flow {
            val response = api.updateUser(
                identifier = identifier,
                request = userResponse
            ).data
            emit(NetworkResult.Success(data = response?.data))
        }.applyCommonSideEffects()
    }

    /**
     * Looks the user up by the incoming identifier and emits Success holding the first match, or
     * null when nothing matches.
     */
    fun syncUser(userResponse: UserResponse): Flow<NetworkResult<UserResponse?>> {
        val filterRequest = FilterRequest(
            where = WhereRequest(userId = userResponse.identifier)
        )
        return flow {
            val filterString = gson.toJson(filterRequest)
            val result = api.getUsers(filterString).data
            emit(NetworkResult.Success(result?.data?.firstOrNull()))
        }.applyCommonSideEffects().map {
            when (it) {
                is NetworkResult.Success -> {
                    // Unknown users are created; known users only get their changed fields updated
                    if (it.data == null) {
                        // With no remote match, the user is created from userResponse alone in
                        // GlobalScope, detached from the collector.
                        GlobalScope.launch {
                            createUser(existingUserDetail = null, updatedUserDetails = userResponse)
                        }
                    } else {
                        GlobalScope.launch {
                            // First name, last name and image are sent only when they differ from
                            // the stored record, and unchanged ones become null. Email and mobile
                            // number prefer the stored values. If the built request has null
                            // firstname, lastname and profileImageUrl, the launch returns without
                            // calling updateUser.
                            updateUser(
                                userResponse.identifier.orEmpty(),
                                userResponse = UserResponse(
                                    userImage = userResponse.profileImageUrl.takeIf { url ->
                                        url != it.data?.profileImageUrl
                                    },
                                    profileUrl = null,
                                    userName = null,
                                    isAnonymous = null,
                                    identifier = null,
                                    userAccessToken = null,
                                    referrerCode = null,
                                    email = it.data?.email ?: userResponse.email,
                                    firstname = userResponse.firstname.takeIf { firstName ->
                                        firstName != it.data?.firstname
                                    },
                                    lastname = userResponse.lastname.takeIf { lastName ->
                                        lastName != it.data?.lastname
                                    },
                                    vendorCode = userResponse.vendorCode,
                                    mobileNo = it.data?.mobileNo ?: userResponse.mobileNo,
                                    tags = userResponse.tags
                                ).takeIf { request ->
                                    request.firstname != null ||
                                            request.lastname != null ||
                                            request.profileImageUrl != null
                                } ?: return@launch)
                        }
                        // Tags are saved locally on every sync of a known user, whether or not an
                        // update is sent, and without waiting for the launched work.
                        sharedPreferenceManager.setUserTags(tags = userResponse.tags)
                    }
                    // The collector receives the remote record as it was found, not the created or
                    // merged one.
                    NetworkResult.Success(data = it.data)
                }

                is NetworkResult.Error -> {
                    // Errors keep only the message, with a null message turned into an empty
                    // string.
                    NetworkResult.Error(message = it.message ?: "")
                }

                is NetworkResult.InitialState -> {
                    NetworkResult.InitialState()
                }

                is NetworkResult.Loading -> {
                    NetworkResult.Loading()
                }
            }
        }
    }
}
