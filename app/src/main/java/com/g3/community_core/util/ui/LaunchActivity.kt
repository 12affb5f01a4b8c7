/*
 * Data subclass carrying a request code that defaults to -1; instances are equal when their codes
 * match.
 */
package com.g3.community_core.util.ui

data class LaunchActivity(val requestCode: Int = -1) : FragmentTransactionType()
