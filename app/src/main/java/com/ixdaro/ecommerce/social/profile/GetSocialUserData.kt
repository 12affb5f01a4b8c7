/*
 * Holds a social user's identity, avatar, identities map, paging cursor and following flags as
 * private mutable properties with nullable or false defaults.
 */
package com.ixdaro.ecommerce.social.profile

data class GetSocialUserData (
    private var userId : String?=null,
    private var userName : String?=null,
    private var avatarUrl : String?=null,
    private var identities: Map<String,String>?=null,
    private var isLastPage: Boolean = false,
    private var nextCursor: String?=null,
    private var isMyProfile : Boolean = false,
    private var isCurrentUserFollowing : Boolean =false


    )
