/*
 * Shows the member's reward level: a pager with one card per level, the referral code and link,
 * and a share message. onCreate injects dependencies and builds a RewardLevelPresenterImpl,
 * onViewCreated asks it to load, and the presenter calls back into the show methods. onDestroyView
 * disposes the presenter and drops the binding, so every callback checks the binding for null and
 * does nothing once the view is gone.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.databinding.FragmentNewRewardLevelBinding
import com.ixdaro.ecommerce.v2.profile.models.LevelDetailsResponse
import com.ixdaro.ecommerce.v2.profile.models.ProfileRewardDataResponse
import javax.inject.Inject

/**
 * The dashboard's reward level child: the member's level and referral code, loaded on open.
 */
class NewRewardLevelFragment : BaseFragmentCustomer(), DashboardContract.RewardLevelView {

    companion object {
        fun newInstance(): NewRewardLevelFragment {
            // An empty arguments Bundle is set, so arguments is non-null from the start.
            return NewRewardLevelFragment().apply { arguments = Bundle() }
        }
    }

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var presenter: DashboardContract.RewardLevelPresenter? = null
    private var binding: FragmentNewRewardLevelBinding? = null

    /**
     * Holds the label from the last showCurrentLevel call. It stays null until the presenter
     * reports a level, and only this class can set it.
     */
    var currentLevel: String? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the presenter is built, because the presenter is given
        // v2RemoteDataStore, a lateinit that throws if it is read before it is set.
        App.appComponent.inject(this)
        presenter = RewardLevelPresenterImpl(this, sharedPreferencesManager, v2RemoteDataStore)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNewRewardLevelBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        presenter?.loadRewardLevel()
    }

    override fun onDestroyView() {
        // dispose is called while the binding still exists. Callbacks that arrive afterwards find
        // a null binding and are ignored.
        presenter?.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun showLoading() {
        binding?.progressViewCenter?.root?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding?.progressViewCenter?.root?.visibility = View.GONE
    }

    override fun showCurrentLevel(levelLabel: String, glammPoints: Double, networkCount: Int) {
        currentLevel = levelLabel
    }

    override fun showReferralDetails(referralCode: String, shareUrl: String) {
        binding?.itemDashboardShare?.let {
            it.referalCodeText.text = referralCode
            it.referalLink.text = shareUrl
        }
    }

    override fun showShareTitle(shareTitle: String) {
        binding?.itemDashboardShare?.shareMessageText?.text = shareTitle
    }

    /** One card a level, the member's current level shown first in the pager (else startLevel). */
    override fun showLevelProgress(levelDetails: List<LevelDetailsResponse>, startLevel: Int, monthlySales: Double, currentRewardLevel: Int) {
        val pager = binding?.viewPager ?: return
        pager.adapter = DashboardCardAdapter(childFragmentManager).apply {
            levelDetails.forEach { details -> addFragment(LevelFragment.newInstance().apply { setLevelDetails(details) }) }
        }
        binding?.indicator?.setViewPager(pager)
        // Matches the level text against currentRewardLevel written as a string. For example, with
        // levels "1", "2", "3" and currentRewardLevel 2, the pager opens on index 1. With
        // currentRewardLevel 5, indexOfFirst gives -1, so the pager opens on startLevel.
        pager.currentItem = levelDetails.indexOfFirst { it.level == currentRewardLevel.toString() }.takeIf { it >= 0 } ?: startLevel
    }

    override fun showRewardSummary(sales: ProfileRewardDataResponse, personalEarnings: String, circleEarnings: String) {
    }
}
