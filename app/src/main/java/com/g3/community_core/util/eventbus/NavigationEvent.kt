package com.g3.community_core.util.eventbus

import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.util.ui.FragmentTransactionType

/**
 * Data class representing an event for navigating to a new destination within the app.
 *
 * @property navigationDestination The destination to which the user is being navigated.
 * @property fragmentTransactionType The type of fragment transaction to be performed during navigation.
 */
data class NavigationEvent(
    val navigationDestination: NavigationDestination,
    val fragmentTransactionType: FragmentTransactionType
)
