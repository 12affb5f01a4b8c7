package com.g3.community_core.util.ui

/** Replaces the host's fragment with the destination's, optionally on the back stack. */
data class ReplaceFragment(val addToBackStack: Boolean) : FragmentTransactionType()
