/*
 * A TabLayout whose tabs use AppCompatTextView custom views, so the selected tab's text is bold
 * and unselected tabs switch to a stored regular typeface. Every constructor registers the
 * selection listener. setupWithViewPager then replaces each tab's view with a styled text view,
 * and setTitlesAtTabs fills in the titles afterwards. The regular typeface comes from a font
 * resource, with the first tab view's typeface used when none was loaded.
 */
package com.ixdaro.ecommerce.common.customview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.R

@Deprecated("")
class TabLayoutCustom : TabLayout {
    constructor(context: Context) : super(context) {
        initTypefaces(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initTypefaces(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initTypefaces(context, attrs)
    }

    private var regularTypeface: Typeface? = null
    private val titles = mutableListOf<String>()
    private fun initTypefaces(context: Context?, attrs: AttributeSet?) {
        context?.let { ResourcesCompat.getFont(it, R.font.proxima_nova_semibold) }
        // regularTypeface stays null when context is null; applyTabViews then takes it from the
        // first tab's text view.
        regularTypeface = context?.let { ResourcesCompat.getFont(it, R.font.proxima_nova_regular) }

        addTabSelectionListener()
    }

    private fun addTabSelectionListener() {
        addOnTabSelectedListener(object :
            OnTabSelectedListener {
            override fun onTabSelected(tab: Tab?) {
                when (val custom = tab?.customView) {
                    is AppCompatTextView -> custom.setTypeface(custom.typeface, Typeface.BOLD)
                }
            }

            override fun onTabUnselected(tab: Tab?) {
                when (val custom = tab?.customView) {
                    is AppCompatTextView -> custom.typeface = regularTypeface
                }
            }

            override fun onTabReselected(tab: Tab?) {
                /* NO OP */
            }
        }
        )
    }

    /**
     * The custom views are built only after super has created the tabs from the pager's adapter,
     * since applyTabViews walks the existing tabs.
     */
    override fun setupWithViewPager(viewPager: ViewPager?, autoRefresh: Boolean) {
        super.setupWithViewPager(viewPager, autoRefresh)
        applyTabViews()
    }

    private fun applyTabViews() {
        for (i in 0 until tabCount) {
            getTabAt(i)?.also {
                val tv = createTabTextView()
                // Only the first tab is styled as selected and gets its title copied from the tab.
                // The other text views start empty until setTitlesAtTabs fills them.
                if (i == 0) {
                    if (regularTypeface == null) {
                        regularTypeface = tv.typeface
                    }
                    tv.setTypeface(tv.typeface, Typeface.BOLD)
                    tv.text = it.text
                }
                it.customView = tv
            }
        }
    }

    private fun createTabTextView(): AppCompatTextView {
        val tv = AppCompatTextView(context)
        tv.gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(tv, R.style.NavigationTabTextAppeareance)
        return tv
    }

    fun setTitlesAtTabs(titles: List<String>) {
        // A list shorter than tabCount is ignored and nothing changes; extra titles are stored but
        // not shown. For example, 3 titles for 4 tabs does nothing, while 5 titles for 4 tabs sets
        // four.
        val isTabNumberEnough = titles.size >= tabCount
        if (!isTabNumberEnough) {
            return
        }
        if (this.titles.isNotEmpty()) {
            this.titles.clear()
        }
        this.titles.addAll(titles)
        for (i in 0 until tabCount) {
            getTabAt(i)?.also {
                // Tabs whose custom view is not an AppCompatTextView, such as tabs before
                // setupWithViewPager has run, keep their existing text.
                when (val custom = it.customView) {
                    is AppCompatTextView -> custom.text = this.titles[i]
                }
            }
        }
    }
}
