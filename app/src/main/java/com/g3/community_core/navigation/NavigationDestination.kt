package com.g3.community_core.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Sealed, so the when expressions over destinations stay exhaustive, and every subclass has to be
 * Parcelable.
 */
@Parcelize
sealed class NavigationDestination : Parcelable
