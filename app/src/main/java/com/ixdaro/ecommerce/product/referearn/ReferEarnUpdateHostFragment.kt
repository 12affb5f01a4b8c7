/*
 * Hosts a two-tab pager whose first tab is the refer screen and second the referral dashboard,
 * choosing the starting tab from the arguments built by newInstance. onStart builds the adapter
 * once, then re-applies tab visibility and re-wires the pager on every start. A page-change
 * listener tells each child fragment when its tab is selected. A back callback registered in
 * onAttach sends the user to the first tab before back leaves the screen.
 */
package com.ixdaro.ecommerce.product.referearn

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.SectionsPagerAdapter
import com.ixdaro.ecommerce.databinding.FragmentReferEarnUpdatedHostBinding
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardFragment

class ReferEarnUpdateHostFragment : BaseFragmentCustomer() {

    private lateinit var callback: OnBackPressedCallback
    /**
     * Set from the arguments in onCreate and stays false when the key is absent.
     */
    private var showDashboard = false
    /**
     * Updated by the page-change listener and read by getCurrentFragment2.
     */
    private var currentPage = 0
    /**
     * Nulled in onDestroyView, so every access uses safe calls and becomes a no-op while no view
     * exists.
     */
    private var binding: FragmentReferEarnUpdatedHostBinding? = null
    /**
     * Outlives view recreation and is built once in onStart, so child fragments are not added
     * twice.
     */
    private var pagerAdapter: SectionsPagerAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Passing this fragment as lifecycle owner means the dispatcher only routes back presses
        // here while the fragment is at least started.
        registerBackCallback()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        // Throws if no arguments were set, so the fragment must be created with a Bundle, as
        // newInstance does.
        val args = requireArguments()
        args.apply {
            if (containsKey(SHOW_DASHBOARD_KEY))
                showDashboard = getBoolean(SHOW_DASHBOARD_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReferEarnUpdatedHostBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setToolBarInfo(
            BaseToolBarViewModel.ToolBarInfo(
                true,
                true,
                false,
                false
            )
        )
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the tabs follow a login change made while this screen was away.
        updateTabVisibility()
        if (pagerAdapter == null) {
            pagerAdapter =
                SectionsPagerAdapter(childFragmentManager).apply {
                    addFragmentWithTitle(
                        ReferEarnUpdateFragment.newInstance(),
                        getPreferenceString(
                            "refer",
                            R.string.refer
                        )
                    )
                    addFragmentWithTitle(
                        ReferralDashboardFragment.newInstance(),
                        getPreferenceString(
                            "dashboard",
                            R.string.dashboard
                        )
                    )
                }
        }
        // Runs on every start, so the selected tab is reset from showDashboard each time.
        setupViewPager()
    }

    private fun updateTabVisibility() {
        binding?.apply {
            // Both a logged-in flag and a stored user are required; otherwise the tabs are hidden
            // and swiping is off, leaving only the first page reachable.
            if (sharedPreferencesManager.isLoggedIn() && sharedPreferencesManager.getUser() != null) {
                tabLayout.visibility = View.VISIBLE
                viewPager.setSwipeable(true)
            } else {
                tabLayout.visibility = View.GONE
                viewPager.setSwipeable(false)
            }
        }
    }

    private fun registerBackCallback() {
        // Back on a later tab returns to the first tab; back on the first tab leaves the screen
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // With a null binding, currentItem is null rather than 0, so the else branch runs
                // and does nothing.
                if (binding?.viewPager?.currentItem == 0) {
                    removeBackCallbackAndPop()
                } else {
                    binding?.viewPager?.setCurrentItem(0, true)
                }
            }
        }

        activity?.onBackPressedDispatcher?.addCallback(
            this, callback
        )
    }

    private fun removeBackCallbackAndPop() {
        // Removing the callback first lets the dispatcher hand later back presses to other
        // handlers instead of this fragment.
        callback.remove()
        navigateBack()
    }

    private fun setupViewPager() {
        binding?.apply {
            // With only two pages, a limit of 2 keeps both fragments alive while switching.
            viewPager.offscreenPageLimit = 2

            viewPager.adapter = pagerAdapter
            tabLayout.setupWithViewPager(viewPager)

            val onPageChangeListener: ViewPager.SimpleOnPageChangeListener =
                object : ViewPager.SimpleOnPageChangeListener() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)
                        currentPage = position
                        val fragment = pagerAdapter?.getItem(position)
                        fragment?.let { frag ->
                            if (frag is ReferEarnUpdateFragment)
                                frag.trackReferEarnView()
                            else if (frag is ReferralDashboardFragment)
                                frag.refreshOnTabSelect = true
                        }
                    }
                }
            viewPager.addOnPageChangeListener(onPageChangeListener)
            // ViewPager skips onPageSelected when the item is already current, such as 0 on first
            // setup, so the listener is also called directly to run the tab side effects.
            if (showDashboard) {
                viewPager.setCurrentItem(1, true)
                onPageChangeListener.onPageSelected(1)
            } else {
                viewPager.setCurrentItem(0)
                onPageChangeListener.onPageSelected(0)
            }
        }
    }

    /**
     * Uses the last selected position, and returns null before the adapter exists.
     */
    fun getCurrentFragment2(): Fragment? {
        return pagerAdapter?.getItem(currentPage)
    }

    fun getPagerAdapter() = pagerAdapter

    companion object {
        private val SHOW_DASHBOARD_KEY = "SHOW_REFERRAL_DASHBOARD"

        @JvmStatic
        fun newInstance(showDashboard: Boolean = false) = ReferEarnUpdateHostFragment().apply {
            arguments = Bundle().also {
                it.putBoolean(SHOW_DASHBOARD_KEY, showDashboard)
            }
        }
    }

}
