/*
 * Declares an injectable singleton that the dependency injector builds with the remote data store
 * as its constructor argument.
 */
package com.ixdaro.ecommerce.social.profile.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CommunityProfileRepository @Inject constructor(
    v2RemoteDataStore: V2RemoteDataStore
) {

}
