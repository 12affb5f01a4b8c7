/*
 * Keeps the signed-in user, a first-run flag and sets of blocked post and user IDs in one private
 * SharedPreferences file. The user is stored as Gson JSON and decoded again on every read, so the
 * token, ID and login checks all derive from that one entry. Blocked-ID updates read the whole
 * set, change a copy and write it back with apply, which saves asynchronously.
 */
package com.g3.community_core.util.remoteconfig

import android.content.Context
import android.content.SharedPreferences
import com.g3.community_core.data.model.user.UserResponse
import com.g3.community_core.di.ApplicationScope
import com.g3.community_core.data.model.tag.TagResponse
import com.google.gson.Gson
import javax.inject.Inject

@ApplicationScope
class SharedPreferenceManager @Inject constructor(
    private val context: Context,
    private val gson: Gson
) {
    private val prefs: SharedPreferences =
        context.getSharedPreferences("g3DataPreference", Context.MODE_PRIVATE)

    // User
    fun saveUser(user: UserResponse?) {
        // Saving null writes the JSON literal null, which reads back as no user, so isLoggedIn
        // then returns false.
        prefs.edit().putString("userData", gson.toJson(user)).apply()
    }

    fun getUser(): UserResponse? {
        return gson.fromJson(prefs.getString("userData", null), UserResponse::class.java)
    }

    fun isLoggedIn(): Boolean {
        return getUser() != null
    }

    fun getUserToken(): String? {
        return getUser()?.userAccessToken
    }

    fun getUserId(): String? {
        return getUser()?.identifier
    }

    // Community first time
    fun setCommunityFirstTime(isFirstTime: Boolean) {
        prefs.edit().putBoolean("isCommunityFirstTime", isFirstTime).apply()
    }

    fun isCommunityFirstTime(): Boolean {
        // Reports true until a value has been stored.
        return prefs.getBoolean("isCommunityFirstTime", true)
    }

    // Blocked posts
    fun blockPost(postId: String) {
        // The set returned by getStringSet is copied because the stored instance must not be
        // modified.
        val blockedPosts = getBlockedPostIds().toMutableSet()
        blockedPosts.add(postId)
        setBlockedPostIds(blockedPosts)
    }

    fun getBlockedPostIds(): Set<String> {
        return prefs.getStringSet("blockedPostIds", emptySet()) ?: emptySet()
    }

    fun setBlockedPostIds(postIds: Set<String>) {
        prefs.edit().putStringSet("blockedPostIds", postIds).apply()
    }

    fun unblockAllPosts() {
        setBlockedPostIds(emptySet())
    }

    // Blocked users
    fun getBlockedUserIds(): Set<String> {
        return prefs.getStringSet("blockedUserIds", setOf()) ?: setOf()
    }

    fun setBlockedUserIds(userIds: Set<String>) {
        prefs.edit().putStringSet("blockedUserIds", userIds).apply()
    }

    fun blockUser(userId: String) {
        val current = getBlockedUserIds().toMutableSet()
        current.add(userId)
        setBlockedUserIds(current)
    }

    fun setUserTags(tags: List<TagResponse>?) {
        // With no saved user, the copy is null, and null is saved again.
        saveUser(getUser()?.copy(tags = tags))
    }

    fun unblockAllUsers() {
        setBlockedUserIds(setOf())
    }

    fun unblockUser(userId: String) {
        val current = getBlockedUserIds().toMutableSet()
        // Removing an ID that is not blocked still rewrites the unchanged set.
        current.remove(userId)
        setBlockedUserIds(current)
    }
}
