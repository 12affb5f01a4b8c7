/*
 * Adds nothing to PreferenceStatusStore; context and statusKey pass straight to its constructor.
 */
package com.fentavio.storyly.data.managers

import android.content.Context

internal class ViewedStatusManager(context: Context, statusKey: String) : PreferenceStatusStore(context, statusKey)
