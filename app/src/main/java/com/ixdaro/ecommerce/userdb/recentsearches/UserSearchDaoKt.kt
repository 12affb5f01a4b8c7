/*
 * Deletes every saved search in the background, returning before the deletion finishes; the job is
 * not tied to any lifecycle or cancelled with a screen.
 */
@file:JvmName("UserSearchDaoKt")

package com.ixdaro.ecommerce.userdb.recentsearches

import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.userdb.UserDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

fun clearUserSearches() {
    val db = UserDatabase.getDatabase(App.getContext())
    GlobalScope.launch(Dispatchers.IO) {
        db.userSearchDao().clearSearches()
    }
}
