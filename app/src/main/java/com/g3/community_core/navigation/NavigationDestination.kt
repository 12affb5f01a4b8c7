/*
 * Parcelable sealed root shared by navigation destination types, including NoDestination.
 */
package com.g3.community_core.navigation

import android.os.Parcelable

sealed class NavigationDestination : Parcelable
