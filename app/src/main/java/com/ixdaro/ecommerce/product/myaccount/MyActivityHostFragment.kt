/*
 * Shows a two-tab pager with a questions page and a polls page, each built by
 * NavigationFragment.createFragment from a destination whose three arguments are all null. Both
 * pages are created once, when the host is constructed, and paired with an XoTabType so the pager
 * adapter and the tab titles read the same list by position. The binding exists only between
 * onCreateView and onDestroyView. setupViewPager runs from onViewCreated, and without a binding it
 * does nothing.
 */
package com.ixdaro.ecommerce.product.myaccount

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.g3.community_core.navigation.PollDestination
import com.g3.community_core.navigation.QuestionDestination
import com.g3.community_ui.util.navigation.NavigationFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.databinding.FragmentMyActivityHostBinding
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import java.util.Locale

class MyActivityHostFragment : BaseFragmentCustomer() {
    private var binding: FragmentMyActivityHostBinding? = null
    private val questionDestination =
        QuestionDestination(null, null, null)
    private val pollDestination =
        PollDestination(null, null, null)

    /**
     * Pairs a page fragment with the tab type whose name becomes that page's title.
     */
    data class XoFragmentAndType(
        val fragment: Fragment,
        val xoType: CommunityXoHostFragment.XoTabType
    )

    /**
     * The order of this list sets both the page order and the tab order.
     */
    private val xoFragmentAndTypes = listOf(
        XoFragmentAndType(
            NavigationFragment.createFragment(questionDestination),
            CommunityXoHostFragment.XoTabType.QUESTIONS
        ),
        XoFragmentAndType(
            NavigationFragment.createFragment(pollDestination),
            CommunityXoHostFragment.XoTabType.POLLS
        )
    )

    private fun createViewPagerAdapter(dataList: List<XoFragmentAndType>): RecyclerView.Adapter<*> {
        val fm: FragmentManager = childFragmentManager
        val lifecycle: Lifecycle = lifecycle
        return object : FragmentStateAdapter(fm, lifecycle) {
            override fun getItemCount(): Int = dataList.size
            /**
             * Hands back the fragment stored for that position, not a newly built one.
             */
            override fun createFragment(position: Int): Fragment = dataList[position].fragment
        }
    }

    private fun setupViewPager() {
        binding?.let { binding ->
            binding.viewPager.apply {
                adapter = createViewPagerAdapter(xoFragmentAndTypes)
                // With the limit equal to the page count (2), the page that is not showing is kept
                // alive next to the current one.
                offscreenPageLimit = xoFragmentAndTypes.size
            }
            // attach() links the tabs to the pager and calls configureTab once for each position.
            TabLayoutMediator(binding.tabLayout, binding.viewPager, this::configureTab).attach()
        }
    }

    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The enum name is lowercased, then only its first letter is title-cased, so QUESTIONS
        // becomes "Questions" and POLLS becomes "Polls".
        val tabTitle = xoFragmentAndTypes[position].xoType.name.lowercase(Locale.getDefault())
            .replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }
        tab.text = tabTitle
    }

    companion object {
        fun newInstance(): MyActivityHostFragment {
            return MyActivityHostFragment().apply {
                // The arguments bundle is empty because the fragment reads no arguments.
                arguments = Bundle()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentMyActivityHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The binding is cleared before super, so no view references outlive the destroyed view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViewPager()
    }
}
