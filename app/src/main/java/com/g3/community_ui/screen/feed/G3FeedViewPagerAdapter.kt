/*
 * Supplies a ViewPager2 with one page per tab, giving each position the fragment held by the
 * matching TabItem.
 */
package com.g3.community_ui.screen.feed

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class G3FeedViewPagerAdapter(
    fragment: Fragment,
    private val tabs: List<TabItem>
) : FragmentStateAdapter(fragment) {

    override fun createFragment(position: Int): Fragment =
        tabs[position].fragment

    override fun getItemCount(): Int = tabs.size
}
