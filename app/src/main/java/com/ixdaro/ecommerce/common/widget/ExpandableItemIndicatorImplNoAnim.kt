/*
 * Shows the indicator as a plain image, swapping between a remove icon when expanded and an add
 * icon otherwise.
 */
package com.ixdaro.ecommerce.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.ixdaro.ecommerce.R

internal class ExpandableItemIndicatorImplNoAnim : ExpandableItemIndicator.Impl() {

    private var imageView: AppCompatImageView? = null

    override fun bind(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, indicator: ExpandableItemIndicator?) {
        // Attaches the layout to the indicator and keeps its image_view; updateState needs bind to
        // have run first.
        imageView = LayoutInflater.from(context)
                .inflate(R.layout.widget_expandable_item_indicator, indicator, true).findViewById(R.id.image_view)
    }

    override fun updateState(isExp: Boolean, animate: Boolean) {
        imageView!!.setImageResource(if (isExp) R.drawable.ic_remove_black_24dp else R.drawable.ic_add_black_24dp)
    }
}
