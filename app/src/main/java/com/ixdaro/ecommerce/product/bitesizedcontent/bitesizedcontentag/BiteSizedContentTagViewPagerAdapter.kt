/*
 * Pager adapter that creates one BiteSizedContentTagListFragment per tag and passes it the tag and
 * its position. Page 0 gets an empty tag. With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the
 * visible page is resumed. The fragments array holds exactly the pages that are live between
 * instantiateItem and destroyItem.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag

import android.util.SparseArray
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentag.bitesizedcontenttaglist.BiteSizedContentTagListFragment

class BiteSizedContentTagViewPagerAdapter(
    fm: FragmentManager,
    private val tagList: List<String>
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val fragments = SparseArray<Fragment>()

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // The entry is removed before super destroys the page, so the array never points at a
        // discarded fragment.
        fragments.remove(position)
        super.destroyItem(container, position, `object`)
    }

    override fun getCount(): Int {
        return tagList.size
    }

    override fun getPageTitle(position: Int): CharSequence {
        // Positions outside the list get an empty title instead of throwing.
        return if (position in 0..tagList.lastIndex) {
            tagList[position]
        } else {
            ""
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // super may return a fragment restored from saved state instead of calling getItem, so
        // every live page is recorded here.
        val fragment = super.instantiateItem(container, position) as Fragment
        fragments.put(position, fragment)
        return fragment
    }

    override fun getItem(position: Int): Fragment {
        // Page 0 is the "all" entry and gets an empty tag. Example: [all, "Tips"] yields tags ""
        // and "Tips".
        val tag = if (position == 0) {
            ""
        } else {
            if (position in 0..tagList.lastIndex) {
                tagList[position]
            } else {
                ""
            }
        }
        return BiteSizedContentTagListFragment.newInstance(tag, position)
    }

}
