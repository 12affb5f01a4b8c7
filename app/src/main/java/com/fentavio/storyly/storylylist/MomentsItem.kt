package com.fentavio.storyly.storylylist

import android.view.View
import androidx.annotation.Keep
import java.util.UUID

/**
 * Moments Item class
 *
 * @property momentsView represents custom moments view.
 */
@Keep
class MomentsItem(
    customView: View
) {
    var momentsView: View = customView

    /**
     * A random UUID string per instance, so two items wrapping the same view still get distinct
     * tags.
     */
    internal var tag = UUID.randomUUID().toString()
}
