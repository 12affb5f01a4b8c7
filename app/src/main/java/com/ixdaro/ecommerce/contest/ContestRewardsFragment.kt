/*
 * Shows a contest's rewards in a list and handles the user claiming them. After the view is
 * created, the RecyclerView and its adapter are set up and the rewards LiveData is observed before
 * the view model is asked to fetch, so the first result has a receiver. Claim taps come back from
 * the adapter through the ClaimRewardInteractor callbacks. The reward's cta JSON then decides
 * whether a mini product bottom sheet or branchDeepLinkReceiver handles it. When that sheet
 * reports a product was added, openCartAfterProductAdded shows any error and opens the cart.
 */
package com.ixdaro.ecommerce.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.util.network.getErrorMessage
import com.google.gson.Gson
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.ContestAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.formatProductSlug
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.contest.viewmodel.ContestLandingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestRewardsBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.gamification.GamificationTrackingAdapter
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.contest.ContestRewardCTAModel
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import org.json.JSONObject
import javax.inject.Inject

class ContestRewardsFragment : BaseFragmentViewModel(),
    GamificationTrackingAdapter.ClaimRewardInteractor, FreeGiftBottomSheetInteractor {

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentContestRewardsBinding

    /**
     * The injected fields are filled by App.appComponent.inject in onCreate and must not be read
     * before that call.
     */
    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var gson: Gson

    /**
     * Scoped to this fragment through ViewModelProvider(this, ...). It is first created in
     * onCreate, right after injection, when initialize() is called.
     */
    private val contestViewModel: ContestLandingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestLandingViewModel::class.java)

    }

    /**
     * The adapter gets this fragment as its interactor, so claim, invite and card taps on rows
     * call back into the overrides below.
     */
    private val gamificationAdapter: GamificationTrackingAdapter by lazy {
        GamificationTrackingAdapter(
            imageLoader,
            sharedPreferencesManager,
            this,
            firebaseRemoteConfig,
            isBbGam = true
        )
    }


    /**
     * The url text is parsed into a JSONObject and passed to the receiver with the host activity,
     * which is cast to BaseActivityCustomer.
     */
    private fun openDeepLink(url: String) {
        branchDeepLinkReceiver.handleDeepLink(
            null,
            JSONObject(url),
            activity as BaseActivityCustomer,
            "IxdaRo",
            false
        )
    }

    companion object {
        fun newInstance(): ContestRewardsFragment {
            return ContestRewardsFragment()
        }
    }

    override fun getViewModel(): BaseViewModel = contestViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before initialize() and any injected field is used.
        App.appComponent.inject(this)
        contestViewModel.initialize()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentContestRewardsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Logged to firebase on every resume, while WebEngage is told in onStart, so each of these
        // lifecycle events logs the screen again.
        firebase.logScreenView("big boss rewards")
    }

    override fun onStart() {
        super.onStart()
        trackScreenView()
    }

    private fun trackScreenView() {
        WebEngageAnalytics.trackScreenNavigated("big boss rewards")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is updated only when the host is a ContainerActivity; other hosts keep their
        // own toolbar.
        if (requireActivity() is ContainerActivity) {
            (requireActivity() as ContainerActivity).updateToolbarForFragment(this@ContestRewardsFragment)
        }
        // The order matters: the adapter is attached, then the observer is registered, then the
        // fetch starts, so the delivered list has a view to show it in.
        setupRecyclerView()
        observeRewards()
        contestViewModel.getContestantRewards()
        // The background image comes from the preference stored under "bb13Background" and is
        // loaded onto the root layout.
        val backgroundImage = sharedPreferencesManager.getString("bb13Background")
        imageLoader.loadBackgroundImage(backgroundImage, binding.rootLayout)
    }

    private fun observeRewards() {
        contestViewModel.rewards.observe(viewLifecycleOwner) { updateRewardsList(it) }

    }

    private fun updateRewardsList(contestRewardsList: List<GamificationContestData>?) {
        // A null emission is ignored, so the list already shown stays on screen.
        if (contestRewardsList != null) {

            Logger.d("contestRewardsList:$contestRewardsList")
            // A fresh mutable copy is handed to the adapter on each emission.
            gamificationAdapter.submitList(contestRewardsList.toMutableList())
        }
    }

    private fun setupRecyclerView() = with(binding) {
        rvContestRewards.layoutManager = LinearLayoutManager(requireContext())
        // Disable nested scrolling
        rvContestRewards.isNestedScrollingEnabled = false
        rvContestRewards.adapter = gamificationAdapter
    }

    override fun onClaimClicked(contestGamificationData: GamificationContestData) {
        ContestAnalytics.trackClaimReward("rewards")



        // Only a non-null cta that passes isValidJson is parsed. For example, a destination
        // containing "product-detail" with showMiniPDP true opens the bottom sheet. Any other
        // destination, or showMiniPDP not true, opens the cta as a deep link.
        if (contestGamificationData.cta != null && contestGamificationData.cta.isValidJson()) {
            val ctaData = gson.fromJson(
                contestGamificationData.cta,
                ContestRewardCTAModel::class.java
            )
            if (ctaData.destination?.contains("product-detail") == true) {
                if (ctaData.showMiniPDP.toBoolean()) {
                    // With a null slug, nothing is shown and no deep link is opened.
                    ctaData.slug?.let { slug ->
                        val productSlug = slug.formatProductSlug()
                        // A discountedPriceLabel of 0 shows the label "Free"; any other value, or
                        // null, passes no label and leaves the number to offerPrice.
                        val disPer =
                            if (ctaData.discountedPriceLabel == 0) "Free" else null
                        // The reward's discount code is saved to preferences before the sheet is
                        // created.
                        sharedPreferencesManager.setDiscountCode(ctaData.discountCode)

                        // The sheet gets the single formatted slug. For example, a
                        // discountedPriceLabel of 0 gives the label "Free" and an offerPrice of
                        // 0.0. A value of 199 gives no label and an offerPrice of 199.0, and a
                        // null value gives null for both.
                        val freeProductBottomSheetFragment =
                            FrequentlyBoughtProductBottomSheetFragment.newInstance(
                                listOfProductSlug = listOf(productSlug),
                                freeGiftInteractor = this,
                                calledFrom = MiniPDPCalledFrom.CONTEST_LANDING,
                                discountedLabel = disPer,
                                offerPrice = ctaData.discountedPriceLabel?.toDouble()
                            )
                        // Added to the child fragment manager and tagged with its class name.
                        freeProductBottomSheetFragment.show(
                            childFragmentManager,
                            freeProductBottomSheetFragment::class.java.name
                        )
                    }
                } else {
                    openDeepLink(contestGamificationData.cta)
                }
            } else {
                openDeepLink(contestGamificationData.cta)

            }

        } else openDeepLink(contestGamificationData.cta ?: "")
    }

    /**
     * Invite taps do nothing on this screen.
     */
    override fun onInviteClicked(rewardInfo: GamificationContestData) {
    }

    /**
     * Reward card taps do nothing on this screen.
     */
    override fun onRewardCardClicked(freeGiftProductId: String?) {
    }

    override fun openCartAfterProductAdded(
        response: ProductResponse?,
        isErrorResponseFromFreeProduct: Boolean,
        cartMasterResponse: CartMasterResponse?,
        isErrorResponseFromCart: Boolean,
        errorModel: Throwable?
    ) {
        // If an error came back, its message is shown in a snackbar. The cart opens either way, as
        // long as the host is a BaseActivityCustomer.
        errorModel?.let {
            showSnackbarString(getErrorMessage(it))
        }

        (activity as? BaseActivityCustomer)?.onCartClick(CartFragment.newInstance())
    }

    /**
     * Only emptied here through clearViews, which onDestroyView calls.
     */
    val viewCache: MutableMap<Int, View> = mutableMapOf()
    override fun clearViews() {
        viewCache.clear()
    }

    /**
     * Lifecycle
     */
    override fun onDestroyView() {
        // The base teardown runs first, and then the cache is cleared.
        super.onDestroyView()
        clearViews()
    }

}
