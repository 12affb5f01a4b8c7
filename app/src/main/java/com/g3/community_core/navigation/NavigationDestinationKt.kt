/*
 * True for any destination that is not a NoDestination.
 */
package com.g3.community_core.navigation

fun NavigationDestination.isNotNoDestination(): Boolean {
    return (this is NoDestination) == false
}
