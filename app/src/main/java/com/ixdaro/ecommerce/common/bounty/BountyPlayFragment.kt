/*
 * Shows the contact grid for the bounty game, the remaining buzz count, a play button and a
 * step-by-step guide, and sends user actions to a BountyViewModel shared with the hosting
 * activity. onViewCreated fills the static texts and buzz state, wires the click listeners, starts
 * flow collectors and then builds the grid after layout. Play asks the view model for
 * non-registered members, and the collected response refills the adapter. A grid tap forwards the
 * position to viewModel.buzz. Guide taps step the view model's guide state, which a collector
 * renders.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.bounty.BountyBuzzStateFragment.BountyBuzzState
import com.ixdaro.ecommerce.databinding.FragmentBountyPlayBinding
import kotlinx.coroutines.flow.collectLatest

class BountyPlayFragment : BaseFragmentViewModel() {
    internal var binding: FragmentBountyPlayBinding? = null
    internal var adapter: BountyContactGridAdapter? = null
    /**
     * Scoped to the activity, so any other fragment using the same activity sees the same bounty
     * state; the factory lambda reads viewModelFactory when the model is first accessed.
     */
    internal val viewModel: BountyViewModel by viewModels({ requireActivity() }, { viewModelFactory })


    companion object {
        @JvmStatic
        fun newInstance() = BountyPlayFragment()
    }

    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before the lazy viewModel is first read, because its factory lambda
        // needs viewModelFactory.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bounty_play, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The socket is closed in onDestroy rather than onDestroyView, so it stays open while only
        // the view is torn down.
        viewModel.disconnectSocket()
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackScreen("bounty landing contacts synced")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setStaticTexts()
        updateBuzzState()
        setClickListeners()
        setObservers()
        setupRecyclerView()
        // After 500 ms, if the stored flag is set, the how-to-play click is simulated once, which
        // opens the guide at STEP_ONE, and the flag is cleared so it does not repeat.
        Handler(Looper.getMainLooper()).postDelayed({
            if (sharedPreferencesManager.playBountyEvents) {
                binding?.seventhText?.performClick()
                sharedPreferencesManager.playBountyEvents = false
            }
        }, 500)
    }

    private fun setClickListeners() {
        binding?.seventhText?.setOnClickListener(this::onHowToPlayClicked)
        binding?.bountyButton?.setOnClickListener(this::onPlayClicked)
        binding?.fourthText?.setOnClickListener(this::onGuideStepClicked)
        binding?.fifthText?.setOnClickListener(this::onGuideCloseClicked)
    }

    private fun setStaticTexts() {
        binding?.seventhText?.text = getPreferenceString("bountyHowToPlay", R.string.bounty_how_to_play)
        binding?.bountyButton?.text = getPreferenceString("bountyShuffleContacts", R.string.bounty_play_button)
        binding?.subtitleText?.text = getPreferenceString("bountyFooter", R.string.bounty_footer)
        binding?.subtitleText?.isSelected = true
    }

    /**
     * Reads the attempt count, treating a missing detail as 0, and prefixes single digits with a
     * zero, e.g. 5 becomes "05 <text>", 12 stays "12 <text>" and 0 stays "0 <text>".
     */
    internal fun updateBuzzState() {
        val buzzCount = viewModel.bountyDetail.value?.buzzAttemptCount ?: 0
        val buzzLeft = getPreferenceString("bountyBuzzLeft", R.string.buzz_left_count)
        binding?.titleText?.text = "$buzzCount $buzzLeft"
        if (buzzCount in 1..9) {
            binding?.titleText?.text = "0$buzzCount $buzzLeft"
        }
        // With no buzzes left, the state becomes OUT_OF_BUZZER unless the user already won, and
        // play is disabled. The adapter is null until setupRecyclerView's posted block runs, so
        // the setSelectable call has no effect before then.
        if (hasNoBuzzesLeft()) {
            if(viewModel.buzzState.value != BountyBuzzState.BUZZ_WIN) {
                viewModel.updateBuzzState(BountyBuzzState.OUT_OF_BUZZER)
            }
            adapter?.setSelectable(true)
            binding?.bountyButton?.isEnabled = false
            binding?.bountyButton?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bounty_button_disabled_bg)
        } else {
            binding?.bountyButton?.isEnabled = true
            binding?.bountyButton?.background = ContextCompat.getDrawable(
                requireContext(), R.drawable.bounty_button_bg)
        }
    }

    /**
     * A null detail or count counts as zero, so play is disabled until a positive count arrives.
     */
    internal fun hasNoBuzzesLeft() = (viewModel.bountyDetail.value?.buzzAttemptCount ?: 0) <= 0

    private fun onHowToPlayClicked(view: View) {
        AdobeAnalytics.trackBountyUserGuide()
        viewModel.setGuideState(BountyGuideEnum.STEP_ONE)
    }

    private fun onPlayClicked(view: View) {
        AdobeAnalytics.trackBountyPlayNow(isPaymentPending = false)
        viewModel.fetchNonRegisteredMembers(true)
    }

    private fun onGuideStepClicked(view: View) {
        AdobeAnalytics.trackBountyUserGuide(true)
        // Advances the guide STEP_ONE through STEP_FIVE, then STEP_FIVE goes to STEP_ZERO;
        // STEP_ZERO, null or any other value is left unchanged.
        when (viewModel.guide.value) {
            BountyGuideEnum.STEP_ONE -> {
                viewModel.setGuideState(BountyGuideEnum.STEP_TWO)
            }
            BountyGuideEnum.STEP_TWO -> {
                viewModel.setGuideState(BountyGuideEnum.STEP_THREE)
            }
            BountyGuideEnum.STEP_THREE -> {
                viewModel.setGuideState(BountyGuideEnum.STEP_FOUR)
            }
            BountyGuideEnum.STEP_FOUR -> {
                viewModel.setGuideState(BountyGuideEnum.STEP_FIVE)
            }
            BountyGuideEnum.STEP_FIVE -> {
                viewModel.setGuideState(BountyGuideEnum.STEP_ZERO)
            }
            else -> {}
        }
    }

    private fun onGuideCloseClicked(view: View) {
        AdobeAnalytics.trackBountyUserGuide(false)
        viewModel.setGuideState(BountyGuideEnum.STEP_ZERO)
    }

    private fun setObservers() {
        // Each collector runs only while the fragment is at least started, and collectLatest
        // cancels an unfinished handler when a newer value arrives. A null response is skipped,
        // and null members clear the grid.
        lifecycleScope.launchWhenStarted {
            viewModel.nonRegisteredResponse.collectLatest { response ->
                if (response != null) {
                    adapter?.setMembers(response.members ?: listOf())
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            // Each closure object is given this fragment and receives every emitted value of its
            // flow.
            viewModel.buzzedContact.collectLatest(BountyPlayFragmentSetObserversClosure2x1(this@BountyPlayFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.guide.collectLatest(BountyPlayFragmentSetObserversClosure3x1(this@BountyPlayFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.buzzLeftEvents.collectLatest(BountyPlayFragmentSetObserversClosure4x1(this@BountyPlayFragment))
        }
    }

    private fun setupRecyclerView() {
        // Posted so the recycler has been measured; with three columns, each item gets a third of
        // its height, e.g. 900 px gives 300 px rows. The adapter starts with any members already
        // loaded.
        binding?.recycler?.post {
            val itemHeight = binding?.recycler?.height?.div(3)
            adapter = BountyContactGridAdapter(
                viewModel.nonRegisteredResponse.value?.members ?: listOf(),
                itemHeight,
                hasNoBuzzesLeft()
            ) { position ->
                viewModel.buzz(position)
            }
            binding?.recycler?.layoutManager = GridLayoutManager(context, 3)
            binding?.recycler?.adapter = adapter
        }
    }

}
