/*
 * Passes influencer list requests through to the remote store and holds a cache list that the data
 * sources share through this repo instance.
 */
package com.ixdaro.ecommerce.social.profile.repository

import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.v2.community.models.InfluencersListItem
import io.reactivex.Single
import javax.inject.Inject

class InfluencerListingRepo @Inject constructor(private val remoteStore: V2RemoteDataStore) {

    /**
     * Null means no cache; the data sources create, fill and clear this list.
     */
    var cachedInfluencers: MutableList<InfluencersListItem>? = null

    fun fetchInfluencers(limit: Int, offset: Int, searchQuery: String? = null, filterTag: String? = null): Single<List<InfluencersListItem>> {
        return remoteStore.getInfluencersList(limit, offset, searchQuery, filterTag)
    }

}
