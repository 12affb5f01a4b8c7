/*
 * Shows a bounty game's current buzz state as one banner, animation or reward card, driven by a
 * state flow from a view model shared with the host activity. onCreate injects dependencies,
 * onCreateView inflates the data-binding layout, and onViewCreated fills fixed texts and remote
 * banners before it starts collecting states. Each state handler first hides every state container
 * and then shows only its own. For BUZZ_WIN, the reward layout is chosen by the reward type of the
 * buzzed contact.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentBountyStateBinding
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

class BountyBuzzStateFragment: BaseFragmentViewModel() {

    /**
     * Every access uses a safe call, so any use while this is null does nothing instead of
     * throwing.
     */
    private var binding: FragmentBountyStateBinding? = null

    // Shared with the host activity
    private val viewModel: BountyViewModel by viewModels(ownerProducer = { requireActivity() }, factoryProducer = { viewModelFactory })

    /**
     * This is set by the injection in onCreate, which must run before bindStaticTexts reads it, or
     * Kotlin throws an uninitialized-property error.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Each value maps to exactly one visible container in setObservers; BUZZ_WIN further branches
     * on reward type.
     */
    enum class BountyBuzzState{
        DEFAULT, BUZZED, GOLDEN_BUZZ, OUT_OF_BUZZER, BUZZ_WIN
    }

    /**
     * Hands the shared activity-scoped view model to the base class.
     */
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_state, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Texts are bound before the first state is collected, so any layout made visible already
        // has its static copy.
        bindStaticTexts()
        setObservers()
    }

    /**
     * The three won titles share one key. A banner is loaded only when its remote string is
     * non-blank; otherwise the view keeps whatever its layout sets.
     */
    private fun bindStaticTexts() {
        binding?.outOfBuzzerStateTitle?.text = getPreferenceString("bountyOutOfBuzzerTitle", R.string.bounty_out_of_buzzer_title)

        binding?.outOfBuzzerStateDescription?.text =
            getPreferenceString("bountyOutOfBuzzerDescription", R.string.bounty_out_of_buzzer_description)

        binding?.gpStateTitle?.text = getPreferenceString("bountyYouWon", R.string.bounty_you_won)
        binding?.rewardStateTitle?.text = getPreferenceString("bountyYouWon", R.string.bounty_you_won)
        binding?.giftStateTitle?.text = getPreferenceString("bountyYouWon", R.string.bounty_you_won)

        binding?.gpStateDescription?.text = getPreferenceString("bountyGPWonDescription", R.string.bounty_gp_won_description)
        binding?.giftStateDescription?.text = getPreferenceString("bountyFreeGift", R.string.bounty_free_gift)

        if (!firebaseRemoteConfig.getRemoteString("bountyBannerDefault").isBlank()) {
            imageLoaderGlide.loadImageWithRadius(
                firebaseRemoteConfig.getRemoteString("bountyBannerDefault"),
                binding?.defaultState
            )
        }

        if (!firebaseRemoteConfig.getRemoteString("bountyBannerOutOfBuzzer").isBlank()) {
            imageLoaderGlide.loadImageWithRadius(
                firebaseRemoteConfig.getRemoteString("bountyBannerOutOfBuzzer"),
                binding?.outOfBuzzerState
            )
        }
    }

    private fun setObservers() {
        // Collection pauses while the fragment is below STARTED and resumes when it is started
        // again. collectLatest drops an unfinished handler when a newer state arrives.
        lifecycleScope.launchWhenStarted {
            viewModel.getBuzzState()
                .collectLatest { state: BountyBuzzState ->
                    when (state) {
                        BountyBuzzState.DEFAULT -> {
                            hideStateViews()
                            binding?.defaultState?.visibility = View.VISIBLE
                        }
                        BountyBuzzState.BUZZED -> {
                            hideStateViews()
                            binding?.buzzedStateLayout?.visibility = View.VISIBLE
                            binding?.buzzedState?.playAnimation()
                            // If the response or its member list is null, the name is null and the
                            // title becomes empty. Otherwise a member named X gives "X has been".
                            val selectedContact = viewModel.nonRegisteredResponse.value?.members?.get(viewModel.selectedPosition)
                            val contactName = selectedContact?.name
                            binding?.buzzedStateTitle?.text =
                                if (contactName != null) {
                                    "$contactName has been"
                                }else ""
                        }
                        BountyBuzzState.GOLDEN_BUZZ -> {
                            hideStateViews()
                            binding?.goldenBuzzState?.visibility = View.VISIBLE
                            binding?.goldenBuzzState?.playAnimation()
                        }
                        BountyBuzzState.OUT_OF_BUZZER -> {
                            // Tracking fires on every emission of this state, not once per screen.
                            AdobeAnalytics.trackBountyNoAttemptsLeft()
                            hideStateViews()
                            binding?.outOfBuzzerStateLayout?.visibility = View.VISIBLE
                        }
                        BountyBuzzState.BUZZ_WIN -> {
                            // If there is no buzzed contact or it has no value, the lambda returns
                            // before hideStateViews, so the previously shown state stays on
                            // screen.
                            val winner = viewModel.getBuzzedContact().value
                            val value = winner?.value?: return@collectLatest
                            // A type other than these three strings changes nothing, and the
                            // previous state remains visible.
                            when (value.type) {
                                "glammPoints" -> {
                                    AdobeAnalytics.trackBountyBuzzedReward("good points")
                                    hideStateViews()
                                    binding?.gpStateLayout?.visibility = View.VISIBLE
                                    binding?.gpStateAmount?.text = value.amount.toString()
                                    binding?.gpState?.playAnimation()
                                }
                                "discount" -> {
                                    AdobeAnalytics.trackBountyBuzzedReward("coupon code")
                                    hideStateViews()
                                    binding?.rewardStateLayout?.visibility = View.VISIBLE
                                    // An unrecognised vendor code yields an empty description
                                    // here.
                                    binding?.rewardStateDescription?.text = getWonDescription()
                                    binding?.rewardStateFooter1?.text = value.discountHeader.toString()
                                    binding?.rewardStateFooter2?.text = value.discountDescription.toString()
                                    binding?.rewardState?.playAnimation()
                                }
                                "freegift" -> {
                                    AdobeAnalytics.trackBountyBuzzedReward("gift")
                                    hideStateViews()
                                    binding?.giftStateLayout?.visibility = View.VISIBLE
                                    binding?.giftStateFooter?.text = value.title.toString()
                                    binding?.giftState?.playAnimation()
                                }
                            }
                        }
                    }
                }
        }
    }

    /**
     * Appends a vendor display name to the configured text, chosen by the buzzed contact's
     * vendorCode. For example, "mgp" gives the text followed by " IXDARO". A null or unknown code
     * returns "", which drops the base text as well.
     */
    private fun getWonDescription(): String {
        val originalString = getPreferenceString("bountyRewardWonDescription", R.string.bounty_reward_won_description)
        return when (viewModel.getBuzzedContact().value?.vendorCode) {
            "bbc" -> "$originalString BABY CHAKRA"
            "mgp" -> "$originalString IXDARO"
            "tmc" -> "$originalString THE MOMS CO."
            "orh" -> "$originalString ORGANIC HARVEST"
            "stb" -> "$originalString ST. BOTANICA"
            "srn" -> "$originalString SIRONA"
            else -> ""
        }
    }

    /**
     * Covers all seven state containers; every branch that changes the view calls this first, so
     * at most one container is visible at a time.
     */
    private fun hideStateViews() {
        binding?.defaultState?.visibility = View.GONE
        binding?.buzzedStateLayout?.visibility = View.GONE
        binding?.goldenBuzzState?.visibility = View.GONE
        binding?.outOfBuzzerStateLayout?.visibility = View.GONE
        binding?.gpStateLayout?.visibility = View.GONE
        binding?.rewardStateLayout?.visibility = View.GONE
        binding?.giftStateLayout?.visibility = View.GONE
    }

    companion object{
        /**
         * Lets Java callers use BountyBuzzStateFragment.newInstance(). No arguments are passed
         * because all data comes from the shared view model.
         */
        @JvmStatic
        fun newInstance(): BountyBuzzStateFragment = BountyBuzzStateFragment()
    }
}
