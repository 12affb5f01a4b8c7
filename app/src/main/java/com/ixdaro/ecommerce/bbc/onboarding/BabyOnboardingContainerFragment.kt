/*
 * Hosts a growing stack of onboarding pages in a ViewPager2, starting with a single
 * ParentingLifestageFragment page. Pages are appended through addFragment, which inserts at the
 * end and moves the pager one page forward, while the back callback drops the current page and
 * steps back, handing control to the activity only on the first page. The fragments list is the
 * adapter's only source, so each change to it is followed by the matching notify call.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.utility.intOrZero
import com.ixdaro.ecommerce.databinding.FragmentBabyOnboardingContainerBinding

class BabyOnboardingContainerFragment : BaseFragmentCustomer() {

    private var binding: FragmentBabyOnboardingContainerBinding? = null

    private val fragments = mutableListOf<Fragment>(ParentingLifestageFragment.newInstance())

    companion object {
        @JvmStatic
        fun newInstance() = BabyOnboardingContainerFragment().apply {
            arguments = Bundle().apply {
            }
        }
    }

    private fun registerBackCallback() {
        activity?.let {
            it.onBackPressedDispatcher.addCallback(
                this,
                object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() {
                        val currentIndex = binding?.vpContainer?.currentItem.intOrZero()
                        if (currentIndex > 0) {
                            // Removes the shown page and moves to the one before it, e.g. on index
                            // 2 of three pages, page 2 is dropped and the pager shows index 1.
                            fragments.removeAt(currentIndex)
                            binding?.vpContainer?.adapter?.notifyItemRemoved(currentIndex)
                            binding?.vpContainer?.setCurrentItem(currentIndex - 1)
                        } else {
                            // Disabling first keeps the re-dispatched back press from reaching
                            // this same callback again, so it goes to the next enabled handler or
                            // the activity's default.
                            isEnabled = false
                            activity?.onBackPressed()
                        }
                    }
                },
            )
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerBackCallback()
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBabyOnboardingContainerBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // After this the safe calls in the back callback and addFragment leave the pager untouched
        // until a new view is created.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        setupPagerAdapter()
    }

    private fun setupPagerAdapter() {
        binding?.vpContainer?.adapter = BabyOnboardingContainerPagerAdapter()
    }

    // Its own JVM name: BaseFragmentCustomer's @JvmOverloads addFragment(Fragment) is final.
    @JvmName("addPage")
    fun addFragment(fragment: Fragment) {
        // Appends at the end, then moves one page forward from the current item, e.g. with two
        // pages showing index 1, the third page is inserted at 2 and shown.
        fragments.add(fragment)
        binding?.vpContainer?.adapter?.notifyItemInserted(fragments.size - 1)
        binding?.vpContainer?.setCurrentItem(binding?.vpContainer?.currentItem.intOrZero() + 1)
    }

    private inner class BabyOnboardingContainerPagerAdapter : FragmentStateAdapter(this@BabyOnboardingContainerFragment) {
        /**
         * Returns the list's own instances, so the pager hosts the same Fragment objects held in
         * fragments.
         */
        override fun createFragment(position: Int) = fragments[position]

        override fun getItemCount() = fragments.size
    }
}
