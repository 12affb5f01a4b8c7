/*
 * On each call, reports whether the given view currently lays out left to right.
 */
package com.fentavio.storyly.storylypresenter

import android.view.View
import com.fentavio.storyly.util.isLayoutDirectionLtr

internal class LayoutDirectionReference(private val receiver: View) : (() -> Boolean) {
    override fun invoke() = receiver.isLayoutDirectionLtr()
}
