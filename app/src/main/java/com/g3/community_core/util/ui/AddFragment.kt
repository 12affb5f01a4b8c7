package com.g3.community_core.util.ui

/** Adds the destination's fragment over the host's, optionally on the back stack. */
data class AddFragment(val addToBackStack: Boolean) : FragmentTransactionType()
