/*
 * Pager adapter that serves fragments and titles from two in-memory lists filled by the add
 * methods. When the primary page changes, it hands the new page's view to a WrapViewPager
 * container as its header view. It returns no saved state and reports every item as changed.
 */
package com.ixdaro.ecommerce.common.utility

import android.os.Parcelable
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import com.ixdaro.ecommerce.common.customview.WrapViewPager

open class SectionsPagerAdapter(fm: FragmentManager?) :
    FragmentStatePagerAdapter(fm!!) {

    private val fragments: MutableList<Fragment>
    private val titles: MutableList<String>
    /**
     * Starts at -1 so the first setPrimaryItem call always counts as a change.
     */
    private var currentPosition = -1

    init {
        fragments = ArrayList()
        titles = ArrayList()
    }

    override fun getCount(): Int {
        return fragments.size
    }


    override fun getPageTitle(position: Int): CharSequence? {
        // Titles line up with fragments only if each was added through addFragmentWithTitle.
        // Otherwise a position past the titles list throws.
        return titles[position]
    }

    override fun saveState(): Parcelable? {
        return null
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, `object`: Any) {
        if (position != currentPosition) {
            val fragment = `object` as Fragment
            val view = fragment.view
            if (container is WrapViewPager && view != null) {
                // The position is recorded only once a view exists. If the fragment's view is
                // still null, a later call for the same position retries.
                currentPosition = position
                container.headerView = view
            }
        }
        super.setPrimaryItem(container, position, `object`)
    }

    override fun getItem(position: Int): Fragment {
        try {
            return fragments[position]
        } catch (e: IndexOutOfBoundsException) {
            // An out-of-range index is rethrown as IllegalArgumentException.
            throw IllegalArgumentException()
        }

    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so
        // changes made by clearFragments and the add methods take effect.
        return PagerAdapter.POSITION_NONE
    }

    fun addFragment(fragment: Fragment) {
        fragments.add(fragment)
    }

    fun addFragmentWithTitle(fragment: Fragment, title: String) {
        fragments.add(fragment)
        titles.add(title)
    }

    fun clearFragments() {
        fragments.clear()
        titles.clear()
    }
}
