/*
 * Shows the bounty reward screen, using a view model shared with the hosting activity to choose
 * between an embedded widget page and an empty state. After injection in onCreate, onViewCreated
 * binds remote-configured texts and the empty-state image. It then picks the visible layout from
 * the reward count and a configured slug. setRewardVisibility keeps the widget container and the
 * empty layout mutually exclusive, and the empty-state button navigates back.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBountyRewardBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import javax.inject.Inject

class BountyRewardFragment : BaseFragmentViewModel() {

    /**
     * Set in onCreateView; every access goes through safe calls, so a null binding turns the view
     * updates into no-ops.
     */
    private var binding: FragmentBountyRewardBinding? = null

    // Shared with the hosting activity
    private val bountyViewModel: BountyViewModel by viewModels({ requireActivity() }) {
        viewModelFactory
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    override fun getViewModel(): BaseViewModel = bountyViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before onViewCreated, because imageLoaderGlide is lateinit and would
        // throw if read uninjected.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_reward, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindTexts()
        bindClickListeners()
    }

    private fun bindTexts() {
        binding?.hostTitle?.text = getPreferenceString("bountyRewardTitle", R.string.bounty_reward_title)
        binding?.hostSubTitle?.text = getPreferenceString("bountyYouHaveWon", R.string.bounty_you_won)
        binding?.emptyStateTitle?.text = getPreferenceString("bountyRewardEmptyTitle", R.string.bounty_reward_empty_title)
        binding?.emptyStateDescription?.text = getPreferenceString("bountyRewardEmptyDescription", R.string.bounty_reward_empty_description)
        binding?.emptyStateButton?.text = getPreferenceString("bountyPlayGlamm", R.string.play_glamm_bounty)

        val imageUrl = firebaseRemoteConfig.getRemoteString("bountyRewardEmpty")
        imageLoaderGlide.loadImageWithOption(imageUrl, binding?.emptyStateImage)

        // A missing bounty detail counts as zero rewards. For example, a count of 3 with a
        // non-blank slug shows the widget, while a count of 0 shows the empty state.
        val rewardCount = bountyViewModel.bountyDetail.value?.rewardCount ?: 0
        if (rewardCount > 0) {
            bountyViewModel.trackScreen("bounty rewards history")
            // If the widget container is null, the screen is tracked but neither layout's
            // visibility is changed.
            binding?.widget?.let { layout ->
                val rewardSlug = firebaseRemoteConfig.getBountyRewards()
                // A blank slug means no widget page is configured, so the empty state shows even
                // though rewards exist.
                if (rewardSlug.isBlank()) {
                    setRewardVisibility(true)
                } else {
                    val fragment = NewWidgetFragment.newInstance(rewardSlug, 0, null, false, false, adobeEventData = null)
                    // replace swaps out any fragment already in the container rather than adding
                    // another on top.
                    childFragmentManager.beginTransaction().replace(layout.id, fragment).commit()
                    setRewardVisibility(false)
                }
            }
        } else {
            bountyViewModel.trackScreen("bounty rewards empty")
            setRewardVisibility(true)
        }
    }

    private fun bindClickListeners() {
        binding?.emptyStateButton?.setOnClickListener { navigateBack() }
    }

    /**
     * True shows the empty layout and hides the widget; false does the reverse.
     */
    private fun setRewardVisibility(isEmpty:Boolean) {
        val rewardLayout = binding?.widget
        val emptyLayout = binding?.emptyStateLayout
        if (isEmpty) {
            rewardLayout?.visibility = View.GONE
            emptyLayout?.visibility = View.VISIBLE
        } else {
            rewardLayout?.visibility = View.VISIBLE
            emptyLayout?.visibility = View.GONE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Lets Java callers write BountyRewardFragment.newInstance() without going through
         * Companion.
         */
        @JvmStatic
        fun newInstance() = BountyRewardFragment()
    }
}
