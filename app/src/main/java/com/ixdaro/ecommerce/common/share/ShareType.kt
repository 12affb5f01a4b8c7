/*
 * Lists the kinds of content that can be shared. Each pairs a share name with a configuration key,
 * and @Keep stops code shrinking from renaming or removing the constants.
 */
package com.ixdaro.ecommerce.common.share

import androidx.annotation.Keep

@Keep
enum class ShareType(val shareNameValue: String, val configValue: String = "default") {
    LOOKBOOK("lookbook", "look"),
    PRODUCT("product", "product"),
    PAGE("page", "page"),
    PAGE_TYPE("Page", "pageType"),
    PARTY("party", "party"),
    COLLECTION("collection", "collection"),
    VIDEO("video", "video"),
    /**
     * Share names repeat: the four COMMUNITY_* post types share "Community Post", and the three
     * BIGG_BOSS_* types share "biggBoss".
     */
    COMMUNITY_POST("Community Post", "post"),
    COMMUNITY_QUESTION("Community Post", "question"),
    COMMUNITY_POLL("Community Post", "poll"),
    COMMUNITY_LIVE_VIDEO("Community Post", "liveVideo"),
    COMMUNITY_TOPIC("Community Topic", "communityTopic"),
    /**
     * configValue repeats too: XO_POLL and COMMUNITY_POLL both use "poll", and XO_QUESTION and
     * COMMUNITY_QUESTION both use "question".
     */
    XO_POLL("Xo Poll","poll"),
    XO_QUESTION("Xo Question","question"),
    INVITE_CODE("Invite Code", "inviteCode"),
    REFER_TYPE("Refer", "referType"),
    DEFAULT("defaultShareType"),
    LOOK_TYPE("Look", "lookType"),
    PRODUCT_TYPE("Product", "productType"),
    PARTY_TYPE("Party", "partyType"),
    COLLECTION_TYPE("Collection", "collectionType"),
    BLOG_TYPE("Blog", "blog"),
    BITE_SIZE("biteSize","bitesize"),
    COMMUNITY_PROFILE("communityProfile","communityProfile"),
    GAMIFICATION_SHARE("gamificationShare", "gamification"),
    BIGG_BOSS_VOTING("biggBoss","biggBossVoting"),
    BIGG_BOSS_THANK_YOU("biggBoss","biggBossThankYou"),
    BIGG_BOSS_PROFILE("biggBoss","biggBossProfile"),
    DAILY_TIP_INFO("dailyTipInfo","dailyTipInfo"),
}
