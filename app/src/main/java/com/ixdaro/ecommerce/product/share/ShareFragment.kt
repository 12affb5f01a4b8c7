/*
 * Hosts the share screen: a tab bar over a view pager with one page, ShareShareFragment, titled
 * from a preference string. The share type travels in the fragment arguments under share_type and
 * is read back in onCreate, including when the system recreates the fragment. setShareType keeps
 * the field and the arguments in step. The view binding exists only between onCreateView and
 * onDestroyView, and shareBinding exposes it to child pages.
 */
package com.ixdaro.ecommerce.product.share

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.ixdaro.android.shared.utility.SHARE
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentShareBinding

/**
 * The share screen opened from the drawer; shareType (a SHARE value) tells what it was opened for.
 */
class ShareFragment : BaseFragmentCustomer() {

    companion object {
        fun newInstance(type: Int = SHARE.EARN.value): ShareFragment {
            return ShareFragment().apply {
                arguments = Bundle().apply { putInt("share_type", type) }
                shareType = type
            }
        }
    }

    var shareType: Int = SHARE.EARN.value
        private set

    private var binding: FragmentShareBinding? = null

    /** The screen's binding, for child pages that switch its tabs; null without a view. */
    val shareBinding: FragmentShareBinding?
        get() = binding

    fun setShareType(type: Int): ShareFragment {
        shareType = type
        // Leaves the arguments alone if none are set yet; newInstance always sets them.
        arguments?.putInt("share_type", type)
        return this
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // If the arguments are missing or lack the key, the current field value stays.
        shareType = arguments?.getInt("share_type", shareType) ?: shareType
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentShareBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.tabLayoutBinding?.let {
            // With this behavior only the visible page reaches the resumed state; getItem and
            // getPageTitle ignore position because the count is one.
            it.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getCount() = 1

                override fun getItem(position: Int): Fragment = ShareShareFragment.newInstance()

                override fun getPageTitle(position: Int): CharSequence =
                    getPreferenceString("share", R.string.share)
            }
            it.tabLayout.setupWithViewPager(it.viewPager)
        }
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }
}
