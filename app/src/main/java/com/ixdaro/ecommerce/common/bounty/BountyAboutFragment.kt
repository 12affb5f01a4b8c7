/*
 * Shows the bounty "about" screen. Its title and play-button text come from preference strings,
 * with string resources as fallbacks. A widget page whose id comes from remote config is embedded
 * below them. Dependencies are injected in `onCreate`, the data binding is inflated in
 * `onCreateView`, the views and the play button are wired in `onViewCreated`, and the screen is
 * tracked in `onStart`. Both the play action and `getViewModel` use the same activity-scoped
 * `BountyViewModel`.
 */
package com.ixdaro.ecommerce.common.bounty

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentBountyAboutBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment

class BountyAboutFragment : BaseFragmentViewModel() {

    companion object {
        @JvmStatic
        fun newInstance() = BountyAboutFragment()
    }

    private var binding : FragmentBountyAboutBinding? = null

    /**
     * Scoped to the activity, so other fragments of the same activity get this same instance. The
     * lazy delegate reads `viewModelFactory` on first access, which comes after injection in
     * `onCreate`.
     */
    private val bountyViewModel: BountyViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    /**
     * Sends the analytics event each time the view is set up, including when the view is
     * recreated.
     */
    private fun setupViews() {
        AdobeAnalytics.trackBountyAboutUs()

        binding?.let {
            it.title.text = getPreferenceString("bountyGlammTitle", R.string.glamm_bounty_title)
            it.playButton.text = getPreferenceString("bountyPlayGlamm", R.string.play_glamm_bounty)
        }

        // A blank page id from remote config hides the frame and stops here; otherwise a widget
        // fragment for that page fills the frame.
        binding?.frame?.let { view ->
            val pageId = firebaseRemoteConfig.getBountyAbout()
            if (pageId.isBlank()) {
                view.isVisible = false
                return
            }

            val widgetFragment = NewWidgetFragment.newInstance(pageId, 0, null, adobeEventData = null)
            // `replace` keeps at most one widget fragment in the frame when the view is rebuilt.
            // `commitAllowingStateLoss` does not throw if state has already been saved, but that
            // transaction may be lost on restore.
            childFragmentManager
                .beginTransaction()
                .replace(view.id, widgetFragment)
                .commitAllowingStateLoss()

            view.isVisible = true;
        }
    }

    private fun bindPlayButton() {
        binding?.playButton?.setOnClickListener { onPlayClicked(it) }
    }

    /**
     * Records the play event with `isPaymentPending` set to false, then asks the shared view model
     * to show the home screen.
     */
    private fun onPlayClicked(view: View?) {
        AdobeAnalytics.trackBountyPlayNow(isPaymentPending = false)
        val viewModel = bountyViewModel
        viewModel.showHomeScreen()
    }

    /**
     * Hands the base class the same activity-scoped instance this fragment uses.
     */
    override fun getViewModel(): BaseViewModel {
        return bountyViewModel;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Injection happens in onCreate, before onViewCreated reads the remote config and the view model
        // factory.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_bounty_about,
            container,
            false
        )
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen from the background is tracked again.
        bountyViewModel.trackScreen("bounty about")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindPlayButton()
    }

}
