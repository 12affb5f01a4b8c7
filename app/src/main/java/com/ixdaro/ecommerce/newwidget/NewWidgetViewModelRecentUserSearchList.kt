package com.ixdaro.ecommerce.newwidget

import com.ixdaro.ecommerce.userdb.recentsearches.UserSearch

/**
 * The stored searches of the screen's search category.
 */
suspend fun NewWidgetViewModel.recentUserSearchList(): List<UserSearch>? =
    userDatabase.userSearchDao().getSearches(
        searchCategory
    )
