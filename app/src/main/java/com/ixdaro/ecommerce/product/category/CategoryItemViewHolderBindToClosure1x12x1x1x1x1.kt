/*
 * Deferred binder that shows the first tag in a TextView, adds the remaining tags to a shared
 * hidden counter, and reports taps through the holder's listener.
 */
package com.ixdaro.ecommerce.product.category

import android.widget.TextView
import com.ixdaro.ecommerce.common.utility.ellipsizeText
import java.util.concurrent.atomic.AtomicReference

internal class CategoryItemViewHolderBindToClosure1x12x1x1x1x1(private val tags: List<String>, private val view: TextView,
                                                              private val hiddenCount: AtomicReference<Int?>,
                                                              private val holder: CategoryItemViewHolder) : () -> Unit {
    override fun invoke() {
        // first() throws on an empty list, so tags must be non-empty.
        val tag = tags.first()
        view.text = tag.ellipsizeText()
        // Every tag beyond the first one shown counts as hidden
        hiddenCount.set((hiddenCount.get() ?: 0) + tags.size - 1)
        view.setOnClickListener {
            // bindingAdapterPosition is read at tap time, so it reflects the holder's current
            // position.
            holder.listener?.onConcernTagClicked(holder.bindingAdapterPosition, tag, "Concern Tag")
        }
    }
}
