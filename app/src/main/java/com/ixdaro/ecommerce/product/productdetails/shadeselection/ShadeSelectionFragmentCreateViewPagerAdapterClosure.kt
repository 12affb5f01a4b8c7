/*
 * Feeds a fixed list of already-built shade-family fragments to a ViewPager2, one page per entry.
 * Each position returns the stored instance rather than a new one.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class ShadeSelectionFragmentCreateViewPagerAdapterClosure internal constructor(private val fragments: List<ShadeFamilyFragment>, manager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(manager, lifecycle) {

    override fun getItemCount(): Int {
        return fragments.size
    }

    override fun createFragment(position: Int): Fragment {
        return fragments[position]
    }
}
