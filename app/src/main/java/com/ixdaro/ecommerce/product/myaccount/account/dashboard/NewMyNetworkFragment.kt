/*
 * Shows a referral-network dashboard: reward-point data passed in as a fragment argument becomes
 * direct and indirect referral count tiles, and the view-contract callbacks fill a referral list
 * and prepare a share message. onCreate injects dependencies, builds the presenter with this
 * fragment as its view and unwraps the optional argument. onViewCreated sets the texts, configures
 * both lists, sends the first fetch and builds the count tiles. binding is non-null only between
 * onCreateView and onDestroyView, so every view update goes through binding?.let and becomes a
 * no-op once the view is gone.
 */
package com.ixdaro.ecommerce.product.myaccount.account.dashboard

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.GridDividerItemDecoration
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentNewMyNetworkBinding
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralCount
import com.ixdaro.ecommerce.product.response.mynetowk.ReferralDetails
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.parceler.Parcels

class NewMyNetworkFragment : BaseFragmentCustomer(), DashboardContract.MyNetworkView,
    ReferralCountAdapter.DashBoardListener {

    /**
     * Kept from the last showReferralCounts call.
     */
    private var referralCounts: List<ReferralCount>? = null
    /**
     * Holds the rows from showReferrals, which replaces it with a new list, and showMoreReferrals,
     * which appends to it.
     */
    private var referralDetails: ArrayList<ReferralDetails>? = null
    /**
     * Page index sent with the first fetchRewardLevel call in onViewCreated.
     */
    private var page = 0
    private var presenter: DashboardContract.MyNetworkPresenter? = null
    /**
     * Stays null until onReferralCodeLoaded builds it, and shareReferral does nothing while it is
     * null.
     */
    private var shareMessage: String? = null
    private var referrerName: String? = null
    var referralAdapter: MyNetworkReferralAdapter? = null
    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore
    private var rewardPoints: RewardPointsResponse? = null
    private var binding: FragmentNewMyNetworkBinding? = null

    companion object {
        @JvmStatic
        fun newInstance(): NewMyNetworkFragment {
            val fragment = NewMyNetworkFragment()
            val glammPointsBundle = Bundle()
            fragment.arguments = glammPointsBundle
            return fragment
        }

        @JvmStatic
        fun newInstance(responseRewardPointsResponse: RewardPointsResponse): NewMyNetworkFragment {
            val fragment = NewMyNetworkFragment()
            val glammPointsBundle = Bundle()
            // The key must match the one onCreate checks and reads.
            glammPointsBundle.putParcelable("glamm_points_response",
                Parcels.wrap(responseRewardPointsResponse))
            fragment.arguments = glammPointsBundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the presenter is built, because reading the lateinit
        // v2RemoteDataStore earlier would throw.
        App.appComponent.inject(this)
        presenter = MyNetworkPresenterImpl(sharedPreferencesManager, v2RemoteDataStore, this)
        if(arguments?.containsKey("glamm_points_response") == true){
            rewardPoints = Parcels.unwrap<RewardPointsResponse>(arguments?.getParcelable<Parcelable>("glamm_points_response"))
            // The key is cleared after unwrapping, so a later onCreate with these same arguments
            // finds no key and leaves rewardPoints null.
            arguments?.clear()
        }

    }
    private fun setupDividers() {
        val horizontalDivider = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.divider_horizontal_gridview_dashboard_warm_grey_two
        )
        val verticalDivider = ContextCompat.getDrawable(
            context!!,
            R.drawable.divider_vertical_gridview_dashboard_warm_grey_two
        )
        binding?.let {
            it.rvReferralTypeCount.addItemDecoration(GridDividerItemDecoration(horizontalDivider!!,
                verticalDivider!!, 2))
            // Nested scrolling is turned off so this list does not take part in nested scrolling
            // with a scrolling parent.
            it.rvReferralTypeCount.isNestedScrollingEnabled = false
            it.rvReferralTypeCount.setHasFixedSize(true)
        }
    }

    private fun setupReferralList() {
        binding?.let {
            it.rvReferralList.isNestedScrollingEnabled = false
            it.rvReferralList.setHasFixedSize(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentNewMyNetworkBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * The presenter is unsubscribed before binding is cleared, and the adapter is detached so the
     * RecyclerView lets go of it.
     */
    override fun onDestroyView() {
        presenter?.unsubscribe()
        if (referralAdapter != null) {
            binding?.rvReferralList?.adapter = null
        }
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
       binding?.let {
           it.itemDashboardShare.shareMessageText.text = getPreferenceString("glammInsideShareDesc", R.string.share_share_title_text)
           it.itemDashboardShare.uniqueText.text = getPreferenceString("glammInsideLinkShare", R.string.unique_start_sharing)
           it.itemDashboardShare.yourReferralCodeText.text = getPreferenceString("yourReferralCode", R.string.your_referral_code)
           it.itemDashboardShare.btnShareLink.text = getPreferenceString("shareYourLink", R.string.share_your_link)
           setupReferralList()
           setupDividers()
           // The main view is hidden before the fetch, then buildReferralCounts calls showMainView
           // straight away.
           hideMainView()
           presenter?.fetchRewardLevel(page, false)
           buildReferralCounts()
           it.itemDashboardShare.btnShareLink.setOnClickListener {
               shareReferral()
           }

           // Extra bottom padding is added only when the parent is a DashboardFragment and
           // App.visibleFragments names it; a null visibleFragments counts as false.
           if(parentFragment is DashboardFragment && App.visibleFragments?.contains(DashboardFragment::class.java.simpleName) == true){
               val contentPadding = resources.getDimension(R.dimen._40sdp).toInt()
               it.mainView.setPadding(it.mainView.paddingLeft, it.mainView.paddingTop, it.mainView.paddingRight, contentPadding)
           }
       }
    }
    /**
     * Makes up to two tiles from rewardPoints.data.circle. For example, directReferrals.total 3
     * with no indirectReferrals gives one tile with count "3". If data or circle is null,
     * showReferralCounts is never called and the count list gets no adapter.
     */
    private fun buildReferralCounts(){
        showMainView()
        rewardPoints?.data?.let {
            (it.circle)?.let { rewardPoints ->
                val referrals = arrayListOf<ReferralCount>()
                rewardPoints.directReferrals?.let { directReferrals ->
                    val referralLevel1 = ReferralCount()
                    referralLevel1.count = directReferrals.total.toString()
                    referralLevel1.description = directReferrals.description
                    referralLevel1.level = getPreferenceString("directReferrals" , R.string.direct_refrerrals)
                    referrals.add(referralLevel1)
                }
                rewardPoints.indirectReferrals?.let {indirectReferrals ->
                    val referralLevel2 = ReferralCount()
                    referralLevel2.count = indirectReferrals.total.toString()
                    referralLevel2.description = indirectReferrals.description
                    referralLevel2.level = getPreferenceString("indirectReferrals" , R.string.indirect_refrerrals)
                    referrals.add(referralLevel2)
                }
                showReferralCounts(referrals)
            }

        }
    }

    fun shareReferral() {
        // If the activity is not a BaseActivityCustomer, the safe cast yields null and nothing is
        // shared. A missing user gives an empty share URL.
        if (shareMessage != null) {
            (requireActivity() as? BaseActivityCustomer)?.baseShareViewModel?.share(
                type = ShareType.REFER_TYPE,
                dataValue = ShareBottomSheetConfig(
                    shareMessage = shareMessage ?: "",
                    shareName = "Referral Link",
                    shareUrl = sharedPreferencesManager.getUser()?.getShareUrl()
                        ?: "",
                    screenName = "GlammInsider Dashboard"
                )
            )
        }
    }

    /**
     * Appends a further page to referralDetails and redraws the current adapter; a null list adds
     * nothing.
     */
    override fun showMoreReferrals(direct: Boolean, list: List<ReferralDetails>?) {
        Logger.d("more referrals ${list?.size}")
        list?.size
        list?.let { referralDetails?.addAll(it) }
        referralAdapter?.notifyDataSetChanged()
    }

    /**
     * A null or empty list only hides the list and keeps the earlier rows and adapter. A non-empty
     * list replaces referralDetails and builds a new adapter from its non-null entries.
     */
    override fun showReferrals(direct: Boolean, list: List<ReferralDetails>?) {
        binding?.let {
            if(list == null){
                it.rvReferralList.isGone = true
            } else if(list.isEmpty()){
                it.rvReferralList.isGone = true
            } else {
                it.rvReferralList.isVisible = true
                referralDetails = arrayListOf()
                list.size
                referralDetails?.addAll(list)
                referralAdapter = MyNetworkReferralAdapter(direct, referralDetails?.filterNotNull() ?: listOf())
                it.rvReferralList.adapter = referralAdapter
            }
        }
    }

    override fun showReferralCode(referCode: String, shareUrl: String) {
        // The link text comes from the stored user's share URL; if there is no user it is null.
        referrerName =
            sharedPreferencesManager.getUser()?.getShareUrl()
        binding?.let {
            it.itemDashboardShare.referalCodeText.text = referCode
            it.itemDashboardShare.referalLink.text = referrerName
        }

    }

    /**
     * The message is built at most once and only when the stored share-message template is
     * non-empty; otherwise shareMessage stays null and sharing stays off.
     */
    override fun onReferralCodeLoaded(referralCode: String) {
        val shareUrl = sharedPreferencesManager.getUser()?.getShareUrl()
        if (shareMessage == null) {
            if (sharedPreferencesManager.getString(
                    "affiliateWhatsappShareMsg",
                    ""
                ).isNotEmpty()
            ) {
                shareMessage =
                    IxdaRoUtility.buildShareMessage(
                        sharedPreferencesManager.getString(
                            "affiliateWhatsappShareMsg",
                            ""
                        ), "", shareUrl, sharedPreferencesManager
                    )
            }
        }
    }

    /**
     * Stores the list and installs a new adapter each call; with no view, only the field is
     * updated.
     */
    fun showReferralCounts(list: List<ReferralCount>?){
        referralCounts = list
        binding?.rvReferralTypeCount?.apply {
            adapter = ReferralCountAdapter(list, this@NewMyNetworkFragment, sharedPreferencesManager)
        }
    }

    override fun onReferralCountClicked(referralCount: ReferralCount) {
        // fragmentManager is null when the fragment is not attached, and then no dialog is shown.
        fragmentManager?.let {
            DialogDashboardFragment.newInstance(
                referralCount.level,
                referralCount.description
            ).show(
                it, "DialogDashBoardFragment"
            )
        }
    }
}
