/*
 * Fragment that lists a member's unused referral coupons and reports how many referred friends
 * claimed theirs. On view creation it builds the coupon adapter and subscribes on the main thread
 * to the view model's coupon stream and claimed-code stream. Only after both subscriptions exist
 * does it ask the view model to load both lists. Copying a coupon opens the code-copied sheet. The
 * gamification flag travels in the arguments, while the claimed-count listener is set directly on
 * the instance.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardFreeMakeupBinding
import com.ixdaro.ecommerce.product.referearn.referraldashboard.ReferralDashboardViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import javax.inject.Inject

/**
 * The referral dashboard's "free makeup" tab: the member's unused referral coupons, and how many
 * referred friends claimed theirs (passed on to the dashboard).
 */
class ReferralDashboardFreeMakeupFragment : BaseFragmentViewModel(),
    ReferralFreeMakeupRecyclerAdapter.OnCouponCopyClickListener {

    companion object {
        private const val FOR_GAMIFICATION_KEY = "forGamification"

        fun newInstance(
            forGamification: Boolean,
            friendsClaimedListener: ReferralDashboardViewModel.FriendsClaimedListener?
        ) = ReferralDashboardFreeMakeupFragment().apply {
            arguments = Bundle().apply { putBoolean(FOR_GAMIFICATION_KEY, forGamification) }
            // The listener is not stored in the arguments, so it lives only on this instance and
            // is null on a fragment the system recreates.
            this.friendsClaimedListener = friendsClaimedListener
        }
    }

    @Inject
    lateinit var referralDashboardViewModel: ReferralDashboardViewModel

    private var binding: FragmentReferralDashboardFreeMakeupBinding? = null
    private var friendsClaimedListener: ReferralDashboardViewModel.FriendsClaimedListener? = null
    private var forGamification = false
    private var adapter: ReferralFreeMakeupRecyclerAdapter? = null

    /**
     * Set from the latest claimed-code emission. It stays false until one arrives and whenever the
     * count is zero.
     */
    var hasClaimedFriends = false
        private set

    override fun getViewModel(): BaseViewModel = referralDashboardViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before onViewCreated touches the lateinit view model, which would throw
        // if read before it is set.
        App.appComponent.inject(this)
        // Missing arguments or a missing key both give false.
        forGamification = arguments?.getBoolean(FOR_GAMIFICATION_KEY, false) ?: false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentReferralDashboardFreeMakeupBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built before any data arrives. The header label comes from preferences with a bundled
        // fallback, and the gamification flag is passed through.
        val couponAdapter = ReferralFreeMakeupRecyclerAdapter(
            null,
            getPreferenceString("referEarnFreeMakeupHeaderMsg", R.string.lbl_game_dashboard_free_makeup),
            this,
            sharedPreferencesManager,
            forGamification
        )
        adapter = couponAdapter
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = couponAdapter
        }
        // A null coupon list in the response becomes an empty list, so the adapter is still
        // updated and shows no coupons.
        disposables.add(
            referralDashboardViewModel.observeFreeMakeupCodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { couponAdapter.setCoupons(it.unusedReferralCodesResponse.orEmpty()) }
        )
        disposables.add(
            referralDashboardViewModel.observeClaimedRefCodes()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    // A null claimed list counts as zero. For example, three claimed codes set
                    // hasClaimedFriends to true and report 3, while a null list reports 0.
                    val claimed = it.claimedReferralCodesResponse?.size ?: 0
                    hasClaimedFriends = claimed > 0
                    friendsClaimedListener?.onClaimedCount(claimed)
                }
        )
        // Both loads start only after both subscriptions are in place, so the emissions that
        // follow reach this fragment's handlers.
        referralDashboardViewModel.loadUnusedCoupons()
        referralDashboardViewModel.loadPurchasedCoupons()
    }

    override fun onDestroyView() {
        // The adapter reference is dropped together with the binding, so neither outlives the
        // view.
        adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onCouponCopy() {
        // The sheet is shown on the child fragment manager under the tag CodeCopy. Its redeem
        // callback goes to the host activity, not to this fragment, because the sheet checks the
        // context it is attached to.
        CodeCopyBottomSheet.newInstance().show(childFragmentManager, "CodeCopy")
    }
}
