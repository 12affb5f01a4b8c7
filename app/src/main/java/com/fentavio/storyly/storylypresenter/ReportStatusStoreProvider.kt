/*
 * On each call, creates a new ReportStatusStore for the given context under one fixed store name.
 */
package com.fentavio.storyly.storylypresenter

import android.content.Context
import com.fentavio.storyly.data.managers.ReportStatusStore

internal class ReportStatusStoreProvider(private val context: Context) : () -> ReportStatusStore {
    override fun invoke(): ReportStatusStore =
        ReportStatusStore(context, "stryly-moments-report-status")
}
