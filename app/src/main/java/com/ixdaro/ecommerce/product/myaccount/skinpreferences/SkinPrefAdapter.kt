/*
 * Feeds a view pager one SkinPreferenceFragment per question. The count comes from the
 * activity-scoped SkinPreferencesViewModel that ItemSelectorAdapter also fetches on the same
 * activity.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.lifecycle.ViewModelProviders
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager

/**
 * One page per skin preference question of the activity's shared view model.
 */
class SkinPrefAdapter(
    fragmentManager: FragmentManager,
    activity: FragmentActivity,
    private val sharedPreferencesManager: SharedPreferencesManager
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private val viewModel = ViewModelProviders.of(activity, BaseViewModelFactory {
        SkinPreferencesViewModel()
    }).get(SkinPreferencesViewModel::class.java)

    /**
     * Read on each call, so the page count follows the view model's responses.
     */
    override fun getCount(): Int = viewModel.getResponseCount()

    /**
     * Called only when the pager has no live fragment for the position; any saved state is then
     * applied to the new fragment.
     */
    override fun getItem(position: Int): Fragment = SkinPreferenceFragment(position, sharedPreferencesManager)
}
