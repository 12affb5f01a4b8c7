/*
 * Pairs a tab's title with the fragment shown as its page.
 */
package com.g3.community_ui.screen.feed

import androidx.fragment.app.Fragment

data class TabItem (
    val title: String,
    val fragment: Fragment
)
