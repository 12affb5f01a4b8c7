package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch

/**
 * Passes totalWidgetCount to getSearches, or 0 while it is unset.
 */
suspend fun NewWidgetViewModel.recentUserSearchList(): List<UserSearch>? =
    userDatabase.userSearchDao().getSearches(
        totalWidgetCount.value ?: 0
    )
