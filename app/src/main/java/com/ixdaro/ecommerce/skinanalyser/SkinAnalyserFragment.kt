/*
 * Shows the skin analyser landing screen, filling its banners, texts and button labels from stored
 * preferences. Both start buttons lead into the analyser, which requires login. A logged-out user
 * is sent to authentication as a bottom sheet and continues only on RESULT_OK. The flow, tutorial
 * or camera, depends on whether the tutorial was already shown. It goes to a SkinAnalyserViewModel
 * scoped to the host activity, so the activity and its other fragments share that instance.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.authentication.AuthenticationDisplayType
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentSkinAnalyserBinding
import javax.inject.Inject

/**
 * loads the skin analyser landing screens
 *
 */
class SkinAnalyserFragment : BaseFragmentCustomer() {

    /**
     * Assigned in onCreateView, so reading it earlier throws. It stays assigned after
     * onDestroyView.
     */
    lateinit var binding: FragmentSkinAnalyserBinding

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    /**
     * The ViewModel is created lazily on first access, which is in setUpLandingContent. Because
     * the owner is the activity, the instance survives this fragment being replaced.
     */
    private val viewModel: SkinAnalyserViewModel by viewModels(ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory })

    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment starts.
     */
    private val loginLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result: ActivityResult ->
        onLoginResult(result)
    }


    /**
     * Logged-in users start right away, and others go through login, after which onLoginResult
     * resumes the flow.
     */
    private fun startAfterLogin() {
        if (sharedPreferencesManager.isLoggedIn()) {
            startAnalyserFlow()
        } else {
            loginLauncher.launch(
                AuthenticationActivity.createFullIntent(
                    requireActivity(),
                    DrawerActivity.LOGIN_FROM.SKIN_ANALYSER,
                    SkinAnalyserFragment::class.java.name,
                    "Skin Analyser",
                    AuthenticationDisplayType.BOTTOMSHEET,
                    false
                )
            )
        }

    }

    private fun setUpListeners() {
        // Both buttons run the same start-and-track sequence, so the click is tracked even when
        // login is still required.
        binding.startButton.setOnDebouncedClickListener {
            startAfterLogin()
            AdobeAnalytics.trackSkinAnalyserStartClick()
        }
        binding.startButton2.setOnDebouncedClickListener {
            startAfterLogin()
            AdobeAnalytics.trackSkinAnalyserStartClick()
        }
    }

    private fun setUpLandingContent() {
        viewModel.setTitle(getPreferenceString("skinAnalyserLanding", R.string.skin_analyser))

        viewModel.showToolbar(true)
        imageLoader.loadImage(
            sharedPreferencesManager.getImageUrl("getStartedSkinAnalyser"),
            binding.bannerImage
        )

        imageLoader.loadImage(
            sharedPreferencesManager.getImageUrl("howItWorksSkinAnalyser"),
            binding.howItWorksImage
        )
        // Falls back to the bundled string when no stored analyser result exists or its howItWorks
        // is null.
        binding.howItWorksText.text = sharedPreferencesManager.getSkinAnalyserResult()?.howItWorks
            ?: getString(R.string.how_it_works)
        binding.startButton.text = sharedPreferencesManager.getLocalizedString(
            "landingCTA",
            R.string.get_started
        )
        binding.startButton2.text = sharedPreferencesManager.getLocalizedString(
            "landingCTA",
            R.string.get_started
        )
    }

    /**
     * A cancelled or failed login does nothing, so the user stays on the landing screen.
     */
    private fun onLoginResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            startAnalyserFlow()
        }
    }

    private fun startAnalyserFlow() {
        // True goes straight to CAMERA, and false selects TUTORIAL.
        val flow = when (sharedPreferencesManager.isSkinAnalyserTutorialShown()) {
            true -> {
                AnalyserFlow.CAMERA
            }
            else -> {
                AnalyserFlow.TUTORIAL
            }
        }
        viewModel.startSkinAnalyser(flow)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs here, before onViewCreated uses imageLoader.
        App.appComponent.inject(this)
        AdobeAnalytics.trackSkinAnalyserLandingPage()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root view itself.
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_skin_analyser,
            container,
            false
        )

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setUpLandingContent()
        setUpListeners()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
