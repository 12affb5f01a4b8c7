/*
 * Shows a referral dashboard with counts of registered, purchased and only-registered friends, a
 * two-page pager of registered consumers and free makeup claims, and a button that starts sharing
 * a referral link. The fromGamification argument, read in onCreate, hides the count rows, swaps
 * labels and tab titles, and changes the load request. onViewCreated wires the tabs and pager,
 * subscribes to the view model's view state, then asks the model to load consumers; each rendered
 * state rebuilds both pages. Tab analytics flow through trackTab, called when refreshOnTabSelect
 * is assigned and on selection while it is true. The free makeup page pushes its claimed count
 * back through onClaimedCount.
 */
package com.ixdaro.ecommerce.product.referearn.referraldashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayout
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.SectionsPagerAdapter
import com.ixdaro.ecommerce.databinding.FragmentReferralDashboardBinding
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.ReferralDashboardFreeMakeupFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.onlyregistered.ReferralDashboardRegisteredFragment
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.referral.models.ReferralOnlyRegisteredConsumerResponse
import javax.inject.Inject

class ReferralDashboardFragment : BaseFragmentViewModel(),
    ReferralDashboardViewModel.FriendsClaimedListener {

    @Inject
    lateinit var repository: AppRepository

    @Inject
    lateinit var mViewModel: ReferralDashboardViewModel

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * Latest onlyRegisteredConsumers from a shown view state, null until the first one; trackTab
     * reads it to tell analytics whether the registered tab has entries.
     */
    var registeredConsumers: ArrayList<ReferralOnlyRegisteredConsumerResponse>? = null

    /**
     * The setter reports the current tab on every assignment, true or false; while true,
     * onTabSelected also reports each newly selected tab.
     */
    var refreshOnTabSelect = false
        set(value) {
            field = value
            trackTab(selectedTab)
        }

    /**
     * Position of the last selected tab; referralTypeName maps 1 to free makeup and any other
     * value to registered.
     */
    var selectedTab = 0
    /**
     * Set in the DrawerActivity branch of handleStartReferring just before
     * activity.onShareClicked() is called.
     */
    var shareObject: Any? = null
    var fromGamification = false

    companion object {
        /**
         * forceShow is stored under "fromGamification", and onCreate reads it with
         * requireArguments, so a fragment built without arguments throws there.
         */
        fun newInstance(forceShow:Boolean=false): ReferralDashboardFragment {
            val fragment = ReferralDashboardFragment()
            val bundle = Bundle()
            bundle.putBoolean("fromGamification", forceShow)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Cleared in onDestroyView, which is why every later use goes through a null-safe call.
     */
    private var binding: FragmentReferralDashboardBinding? = null
    override fun getViewModel(): BaseViewModel = mViewModel
    /**
     * Assigned in onViewCreated; trackTab reads it inside a try, so an earlier call is logged
     * rather than crashing.
     */
    lateinit var sectionsPagerAdapter: SectionsPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before onViewCreated touches mViewModel, imageLoader or repository.
        App.appComponent.inject(this)
        fromGamification=requireArguments().getBoolean("fromGamification")

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentReferralDashboardBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Referral Dashboard")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Referral Dashboard")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Hides the count rows first; their labels below still get text while hidden.
        if(fromGamification){
           showClaimedFriendsOnly()
        }
        binding?.let { binding ->
            binding.tvTotalRegisterd.text = getPreferenceString("inviteMultipleFriends", R.string.total_registered)
            binding.tvTotalPurchased.text = getPreferenceString("purchased", R.string.purchased)
            binding.tvOnlyRegisterd.text = getPreferenceString("onlyRegistered", R.string.only_registered)
                if(fromGamification){
                    binding.btnStartReferring.text = getPreferenceString("btnReferralTitle", R.string.btn_referral_title)
                }else{
                    binding.btnStartReferring.text = getPreferenceString("startReferring", R.string.start_referring)
                }


            // Uses childFragmentManager because the pages live inside this fragment.
            sectionsPagerAdapter = SectionsPagerAdapter(childFragmentManager)
            // Only builds a reminder when the stored text is non-empty; the message combines it
            // with the user's share URL, and a null result is passed on as an empty string.
            if (sharedPreferencesManager.getString("referEarnReminderMsg", "").isNotEmpty()) {
                val stringImage =
                    sharedPreferencesManager.getString("referEarnReminderMsg", "")
                val shareMessage =
                    IxdaRoUtility.buildShareMessage(stringImage ?: "", "", sharedPreferencesManager.getUserResponse()?.getShareUrl().orEmpty(), sharedPreferencesManager)
                setReminderMessage(shareMessage ?: "")
            }
            // Each emitted state re-renders the screen; stream errors go to ExceptionLogger
            // instead of crashing. The subscription is kept in disposables with the base class's
            // others.
            disposables.add(mViewModel.observeViewState().subscribe({
                renderViewState(binding, it)
            }, {
                logError(it)
            }))


            // Every selection moves the pager and records selectedTab, but analytics fire only
            // while refreshOnTabSelect is true.
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
                override fun onTabSelected(p0: TabLayout.Tab) {
                    binding.viewPager.currentItem = p0.position
                    selectedTab = p0.position
                    if (refreshOnTabSelect) {
                        trackTab(p0.position)
                    }
                }

                override fun onTabReselected(p0: TabLayout.Tab?) {

                }

                override fun onTabUnselected(p0: TabLayout.Tab?) {
                }

            })

            // The adapter is empty here; tabs appear once renderViewState adds pages and calls
            // notifyDataSetChanged.
            binding.viewPager.adapter = sectionsPagerAdapter
            binding.tabLayout.setupWithViewPager(binding.viewPager)
            // Sends true in gamification mode and null otherwise, never false.
            mViewModel.loadRegisteredConsumers(if (fromGamification) true else null)
            // The offer image is only loaded when a URL is stored.
            if (sharedPreferencesManager.getString("referEarnOfferDescImgUrl","").isNotEmpty()){
                imageLoader.loadImageWithOption(sharedPreferencesManager.getString("referEarnOfferDescImgUrl",""),binding.ivReferImage,true)
            }

            binding.btnStartReferring.setOnClickListener {
                handleStartReferring(binding, it)
            }

           // Adds _50sdp of bottom padding only when the parent is ReferEarnUpdateHostFragment and
           // App.visibleFragments lists its simple name; a null list counts as not listed.
           if(parentFragment is ReferEarnUpdateHostFragment && (App.visibleFragments?.contains(ReferEarnUpdateHostFragment::class.java.simpleName) == true)){
                binding.dashboardMainLayout.setPadding(binding.dashboardMainLayout.paddingLeft,binding.dashboardMainLayout.paddingTop,
                    binding.dashboardMainLayout.paddingRight,resources.getDimension(R.dimen._50sdp).toInt())
            }

        }

    }

    /**
     * Runs from onViewCreated, after onCreateView has set binding. The purchased-friends label
     * replaces the hidden count rows.
     */
    private fun showClaimedFriendsOnly() {
        binding?.apply {
            tvTotalRegisterd.visibility=View.GONE
            tvTotalPurchased.visibility=View.GONE
            tvOnlyRegisterd.visibility=View.GONE
            ivReferImage.visibility=View.GONE
            tvTotalRegisterdCount.visibility=View.GONE
            tvTotalPurchasedCount.visibility=View.GONE
            tvOnlyRegisterdCount.visibility=View.GONE
            tvPurchasedFriends.visibility=View.VISIBLE
            tvFriendsClaimedLbl.visibility=View.VISIBLE
            tvFriendsClaimedLbl.text = getPreferenceString("friendWhoClaimed",R.string.lbl_friends_claim_referral)
        }
    }

    fun setReminderMessage(message: String) {
    }

    /**
     * Does nothing unless showLayout is true, so earlier content stays. Otherwise it clears and
     * re-adds both pages, keeping registered at index 0 and free makeup at 1, the order
     * referralTypeName and trackTab depend on. tvPurchasedFriends gets the purchased count here
     * and may later be overwritten by onClaimedCount.
     */
    private fun renderViewState(
        binding: FragmentReferralDashboardBinding,
        viewState: ReferralDashboardViewModel.ViewState
    ) {
        if (viewState.showLayout) {
            binding.nsvReferral.visibility = View.VISIBLE
            binding.tvTotalRegisterdCount.text = viewState.totalRegistered.toString()
            binding.tvTotalPurchasedCount.text = viewState.purchased.toString()
            binding.tvPurchasedFriends.text = viewState.purchased.toString()
            binding.tvOnlyRegisterdCount.text = viewState.onlyRegistered.toString()
            binding.tabLayout.tabMode = TabLayout.MODE_FIXED
            binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL
            sectionsPagerAdapter.clearFragments()
            registeredConsumers = viewState.onlyRegisteredConsumers
            // Gamification mode takes titles from preferences; otherwise the fixed English titles
            // are used.
            sectionsPagerAdapter.addFragmentWithTitle(
                ReferralDashboardRegisteredFragment.newInstance(
                    viewState.onlyRegisteredConsumers,
                    "",fromGamification

                ), if (fromGamification) getPreferenceString("lblGameDashboardRegistered", R.string.lbl_game_dashboard_registered) else "Registered"
            )
            // Passes this fragment as the listener so the free makeup page can call
            // onClaimedCount.
            sectionsPagerAdapter.addFragmentWithTitle(
                ReferralDashboardFreeMakeupFragment.newInstance(fromGamification,this), if (fromGamification) getPreferenceString("lblGameDashboardFreeMakeup", R.string.lbl_game_dashboard_free_makeup) else "Free Makeup"
            )
            sectionsPagerAdapter.notifyDataSetChanged()

        }
    }

    private fun logError(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /**
     * Only DrawerActivity and ContainerActivity hosts react; any other host, or none, makes the
     * button do nothing. Both branches record the same start-referring analytics event.
     */
    private fun handleStartReferring(binding: FragmentReferralDashboardBinding, view: View) {
        when (val activity = activity) {
            is DrawerActivity -> {
                val shareType = ShareType.REFER_TYPE
                // pageType follows the selected tab, and cta is the button's current text in
                // lowercase, so it differs between gamification and normal labels.
                val shareData = ShareData(
                    analyticRoute = ANALYTICS.REFERRAL_DASHBOARD,
                    pageType = referralTypeName(),
                    cta = binding.btnStartReferring.text.toString().lowercase()
                )
                // A missing user or share link gives an empty URL.
                val shareUrl = sharedPreferencesManager.getUserResponse()?.getShareLink() ?: ""
                val shareBottomSheetConfig =
                    ShareBottomSheetConfig(shareName = "Referral Link", shareUrl = shareUrl , screenName = "Others")
                shareObject =
                    ShareObject(shareType, shareData, shareBottomSheetConfig)
                activity.onShareClicked()
                AdobeAnalytics.trackStartReferringClick()

            }
            is ContainerActivity -> {
                val shareData = ShareData(analyticRoute = ANALYTICS.GAMIFICATION_SHARE)
                // The link is built from the stored gamification share URL and referral query;
                // either may be empty if not stored.
                val url = IxdaRoUtility.buildDeepLinkWithReferral(
                    sharedPreferencesManager.getString("gamificationShareUrl",""),
                    sharedPreferencesManager,sharedPreferencesManager.getString("deepLinkReferQuery",""))

                (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(
                    ShareType.GAMIFICATION_SHARE, ShareObject(
                        ShareType.GAMIFICATION_SHARE,
                        shareData,
                        ShareBottomSheetConfig(shareUrl = url)
                    )
                )
                // Sharing is skipped if the activity is not a BaseActivityCustomer or has no
                // baseShareViewModel, yet this analytics call still runs.
                AdobeAnalytics.trackStartReferringClick()
            }
        }
    }

    /**
     * Overwrites the purchased figure set by renderViewState with the count reported by the free
     * makeup page.
     */
    override fun onClaimedCount(count: Int) {
        binding?.tvPurchasedFriends?.text=count.toString()
    }

    /**
     * Gets the page at position from the adapter and reports a view event for its type; pages of
     * other types report nothing. Any exception during the lookup is logged and swallowed.
     */
    fun trackTab(position: Int) {
        binding?.let {
            try {
                val fragment = sectionsPagerAdapter.instantiateItem(it.viewPager, position)
                if (fragment is ReferralDashboardRegisteredFragment) {
                    // Reports true only when the list is non-null and has at least one entry.
                    AdobeAnalytics.trackReferRegisteredView(registeredConsumers != null && registeredConsumers?.isNotEmpty() == true)
                } else if (fragment is ReferralDashboardFreeMakeupFragment) {
                    AdobeAnalytics.trackReferFreeMakeupView(fragment.hasClaimedFriends)
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
            }
        }
    }

    /**
     * For example, selectedTab 0 gives "registered" and 1 gives "free makeup".
     */
    fun referralTypeName() = if (selectedTab == 1) "free makeup" else "registered"


}
