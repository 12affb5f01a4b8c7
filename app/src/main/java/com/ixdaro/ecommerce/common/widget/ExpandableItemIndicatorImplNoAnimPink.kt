/*
 * Dark pink Impl for ExpandableItemIndicatorPink: a plain image showing a remove icon when
 * expanded and an add icon otherwise.
 */
package com.ixdaro.ecommerce.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import com.ixdaro.ecommerce.R

internal class ExpandableItemIndicatorImplNoAnimPink : ExpandableItemIndicatorPink.Impl() {

    private var imageView: AppCompatImageView? = null

    override fun bind(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, indicator: ExpandableItemIndicatorPink?) {
        // Inflates the dark pink layout attached to the indicator and keeps its image_view;
        // updateState needs bind to have run first.
        imageView = LayoutInflater.from(context)
                .inflate(R.layout.widget_expandable_item_indicator_dark_pink, indicator, true).findViewById(R.id.image_view)
    }

    override fun updateState(isExp: Boolean, animate: Boolean) {
        imageView!!.setImageResource(if (isExp) R.drawable.ic_remove_dark_pink_24dp else R.drawable.ic_add_dark_pink_24dp)
    }
}
