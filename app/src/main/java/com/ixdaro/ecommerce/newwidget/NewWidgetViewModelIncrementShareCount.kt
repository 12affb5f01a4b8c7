/*
 * Reports a share of a post for the given user through the community core and suspends until the
 * returned flow completes.
 */
package com.ixdaro.ecommerce.newwidget

import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.entity.EntityType
import com.g3.community_core.data.model.share.ShareCountRequest
import kotlinx.coroutines.flow.collect

suspend fun NewWidgetViewModel.incrementShareCount(postId: String, userId: Int){
    G3CommunityCore.instance.updateShareCount(
        ShareCountRequest(postId, EntityType.POST.value),
        userId
    ).collect {  }
}
