/*
 * An injected repository whose constructor takes a remote data store but keeps no reference to it.
 */
package com.ixdaro.ecommerce.social.createpost.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import javax.inject.Inject

class CreatePostRepository @Inject constructor(v2RemoteDataStore: V2RemoteDataStore) {
}
