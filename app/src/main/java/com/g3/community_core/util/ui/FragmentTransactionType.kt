/*
 * Sealed root type with no members; LaunchActivity is one subclass.
 */
package com.g3.community_core.util.ui

sealed class FragmentTransactionType()
