/*
 * Injectable holder of the community API; it declares no methods.
 */
package com.g3.community_core.repository

import com.g3.community_core.data.remote.G3CommunityApi
import javax.inject.Inject

class G3WallRepository @Inject constructor(private val g3CommunityApi: G3CommunityApi) {

}
