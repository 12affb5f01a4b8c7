/*
 * Applies a semibold font resource to each tab's text views as tabs are added. Every constructor
 * loads the font into a field before any tab exists. addTab then walks the new tab's child views
 * and sets that font on each one.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.R

class CustomTabLayout: TabLayout {
    private var typeface: Typeface? = null

    constructor(context: Context) : super(context) {
        applyTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        applyTypeface()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        applyTypeface()
    }

    private fun applyTypeface() {
        typeface = ResourcesCompat.getFont(context, R.font.proxima_nova_semibold)
    }

    override fun addTab(tab: Tab) {
        super.addTab(tab)

        // The TabLayout's first child holds one view per tab, so the new tab's view sits at
        // tab.position, and only its direct TextView children get the font.
        val tabLayout = getChildAt(0) as ViewGroup
        val tabTextView = tabLayout.getChildAt(tab.position) as ViewGroup
        val tabChildCount = tabTextView.childCount
        for (i in 0 until tabChildCount) {
            val tabViewChild = tabTextView.getChildAt(i)
            if (tabViewChild is TextView) {
                tabViewChild.setTypeface(typeface, Typeface.NORMAL)
            }
        }
    }
}
