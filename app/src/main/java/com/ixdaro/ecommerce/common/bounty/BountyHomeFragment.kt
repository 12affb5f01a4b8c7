/*
 * Runs the bounty home screen: three reward tiles (good points, rewards, gifts) whose counts
 * animate in from the activity-shared BountyViewModel, plus two child fragment slots.
 * onViewCreated sets up the tiles, click handlers and three flow collectors, switches the tile
 * spinners on, and only then asks the view model to fetch details. Each bounty detail emission
 * hides the spinners and fills the tiles. Contact sync and play events are passed to
 * showContactSync and showBountyPlay. A tile click logs an analytics event and asks the view model
 * to open the matching history list.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentBountyHomeBinding
import com.robinhood.ticker.TickerUtils
import kotlinx.coroutines.flow.collectLatest

class BountyHomeFragment: BaseFragmentViewModel() {

    /**
     * Nullable, so every view access is a safe call; it is set only in onCreateView, and any code
     * that runs while it is null silently skips its view work.
     */
    internal var binding: FragmentBountyHomeBinding? = null
    // Shared with the host activity so sibling screens see the same bounty state
    private val viewModel: BountyViewModel by viewModels({ requireActivity() }) {
        viewModelFactory
    }

    companion object{
        @JvmStatic
        fun newInstance() = BountyHomeFragment()
    }

    /** The activity's shared bounty view model, for the home screen's extension helpers. */
    internal val fragmentViewModel: BountyViewModel
        get() = viewModel

    /** Shows [title] in the bounty host's (expanded, white) toolbar. */
    internal fun showScreenTitle(title: String) {
        (activity as? BountyActivity)?.configureToolbar(white = true, title = title)
    }

    /**
     * While loading, each count is INVISIBLE rather than GONE, so it keeps its layout space while
     * the spinner shows; once loading ends, the spinner becomes GONE.
     */
    internal fun updateLoading(loadingStatus: Boolean){
        if(loadingStatus){
            binding?.rewardsLayout2?.rewardProgress?.visibility = View.VISIBLE
            binding?.rewardsLayout3?.rewardProgress?.visibility = View.VISIBLE
            binding?.rewardsLayout1?.rewardProgress?.visibility = View.VISIBLE

            binding?.rewardsLayout2?.rewardCount?.visibility = View.INVISIBLE
            binding?.rewardsLayout3?.rewardCount?.visibility = View.INVISIBLE
            binding?.rewardsLayout1?.rewardCount?.visibility = View.INVISIBLE
        }else{
            binding?.rewardsLayout2?.rewardProgress?.visibility = View.GONE
            binding?.rewardsLayout3?.rewardProgress?.visibility = View.GONE
            binding?.rewardsLayout1?.rewardProgress?.visibility = View.GONE

            binding?.rewardsLayout2?.rewardCount?.visibility = View.VISIBLE
            binding?.rewardsLayout3?.rewardCount?.visibility = View.VISIBLE
            binding?.rewardsLayout1?.rewardCount?.visibility = View.VISIBLE
        }
    }

    /**
     * Must run before any count is set, because the tickers need their number character list and
     * interpolator in place to animate digit changes.
     */
    private fun bindViews(){
        AdobeAnalytics.trackBountyLanding()

        // Set Labels
        binding?.rewardsLayout2?.rewardTitle?.text = getPreferenceString("bountyGoodPointTitle", R.string.bounty_good_point_title)
        binding?.rewardsLayout3?.rewardTitle?.text = getPreferenceString("bountyRewardTitle", R.string.bounty_reward_title)
        binding?.rewardsLayout1?.rewardTitle?.text = getPreferenceString("bountyGiftTitle", R.string.bounty_gifts_title)

        // Initial Tickers
        binding?.rewardsLayout2?.rewardCount?.setCharacterLists(TickerUtils.provideNumberList())
        binding?.rewardsLayout2?.rewardCount?.setAnimationInterpolator(OvershootInterpolator())

        binding?.rewardsLayout3?.rewardCount?.setCharacterLists(TickerUtils.provideNumberList())
        binding?.rewardsLayout3?.rewardCount?.setAnimationInterpolator(OvershootInterpolator())

        binding?.rewardsLayout1?.rewardCount?.setCharacterLists(TickerUtils.provideNumberList())
        binding?.rewardsLayout1?.rewardCount?.setAnimationInterpolator(OvershootInterpolator())

        binding?.rewardsLayout2?.rewardImage?.setImageResource(R.drawable.bounty_g3_icon)
        // setPadding takes pixels, so this adds 12 px on every side of only the reward and gift
        // icons; the good points icon gets no padding.
        binding?.rewardsLayout3?.rewardImage?.setPadding(12, 12, 12, 12)
        binding?.rewardsLayout3?.rewardImage?.setImageResource(R.drawable.bounty_reward_icon)
        binding?.rewardsLayout1?.rewardImage?.setPadding(12, 12, 12, 12)
        binding?.rewardsLayout1?.rewardImage?.setImageResource(R.drawable.bounty_gift_icon)

        // replace drops whatever fragment the top slot already holds, so each new view gets a
        // fresh buzz state fragment.
        binding?.stateContainer?.let {
            childFragmentManager.beginTransaction().replace(it.id,
                BountyBuzzStateFragment.newInstance(), BountyBuzzStateFragment::class.java.name).commit()
        }

        // The lower slot starts on contact sync; replaceContainerFragment can swap it out later.
        replaceContainerFragment(BountyContactSyncFragment.newInstance(), BountyContactSyncFragment::class.java.name)

    }

    /**
     * Does nothing while binding is null; commit only schedules the transaction, so the new
     * fragment is not attached yet when this returns.
     */
    internal fun replaceContainerFragment(fragment: Fragment, tag: String){
        binding?.childFragmentContainer?.let {
            childFragmentManager.beginTransaction().replace(it.id, fragment, tag).commit()
        }
    }

    /**
     * Each tile logs its analytics event first, then leaves opening the history screen to the
     * shared view model.
     */
    private fun setClickListeners(){
        binding?.rewardsLayout2?.root
            ?.setOnClickListener {
                AdobeAnalytics.trackBountyGoodPointsHistory()
                viewModel.showGPListScreen()
            }

        binding?.rewardsLayout3?.root
            ?.setOnClickListener {
                AdobeAnalytics.trackBountyCouponHistory()
                viewModel.showRewardListScreen()
            }

        binding?.rewardsLayout1?.root
            ?.setOnClickListener {
                AdobeAnalytics.trackBountyGiftHistory()
                viewModel.showGiftListScreen()
            }
    }

    private fun observeViewModel(){
        // launchWhenStarted holds collection until the fragment is STARTED, which comes after
        // onViewCreated, so the spinners are already on when collection begins.
        lifecycleScope.launchWhenStarted {
            viewModel.bountyDetail.collectLatest {
                // Any emitted bounty detail ends the loading state for all three tiles at once; if
                // the flow never emits, the spinners stay visible. A loaded detail fills the tiles.
                updateLoading(false)
                updateBountyDetail(it)
            }
        }

        lifecycleScope.launchWhenStarted {
            // collectLatest cancels an unfinished handler when a newer event arrives, so only the
            // newest contact sync or play event is sure to be fully handled.
            viewModel.contactSyncEvents.collectLatest { showContactSync(it) }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.playBountyEvents.collectLatest { showBountyPlay(it) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before the view model is first touched, because the viewModels factory lambda
        // reads the injected viewModelFactory.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_home, container, false)
        return binding?.root
    }

    /**
     * Order matters: the tiles are configured and the collectors registered before the spinners go
     * on and the fetch starts, and the detail collector is what turns the spinners off again.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        setClickListeners()
        observeViewModel()

        updateLoading(true)

        viewModel.fetchBountyDetails()
    }

    /**
     * Hands the base class the same activity-scoped instance this screen uses.
     */
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }
}
