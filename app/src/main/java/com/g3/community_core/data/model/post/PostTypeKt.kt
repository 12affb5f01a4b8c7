package com.g3.community_core.data.model.post

import com.g3.community_core.data.model.entity.EntityType

/** The entity type the API files a post of this type under: polls and articles their own, the rest as posts. */
fun PostType.toApiValue(): String = when (this) {
    PostType.POLL -> EntityType.POLL.value
    PostType.ARTICLE -> EntityType.ARTICLE.value
    else -> EntityType.POST.value
}
