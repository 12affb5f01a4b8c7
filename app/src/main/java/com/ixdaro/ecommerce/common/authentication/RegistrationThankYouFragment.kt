/*
 * Shows the post-registration thank-you screen. Its texts come from shared-preference keys, with
 * string resources as fallbacks. Taps either follow a JSON route stored in preferences through
 * Router2 or fall back to the hosting AuthenticationActivity's after-login navigation. The
 * lifecycle runs in order: onCreate injects the image loader, onCreateView inflates the binding,
 * onViewCreated fills the views and wires listeners, and onDestroyView drops the binding.
 */
package com.ixdaro.ecommerce.common.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentRegistrationThankYouBinding
import org.json.JSONObject
import java.util.Locale
import javax.inject.Inject

class RegistrationThankYouFragment : BaseFragmentCustomer() {


    /**
     * Holds a value only between onCreateView and onDestroyView. Every access goes through ?., so
     * a call outside that window does nothing instead of throwing.
     */
    private var binding: FragmentRegistrationThankYouBinding? = null

    /**
     * Filled by App.appComponent.inject in onCreate, which runs before onViewCreated calls
     * populateViews, so it is ready when the reward image loads.
     */
    @Inject
    lateinit var imageLoader: ImageLoaderGlide




    private fun populateViews() {
        val registrationRewardImage = sharedPreferencesManager
            .getString("registrationRewardImage", "")

        // With a blank preference no load is started, and imgConfetti keeps whatever its layout
        // gives it.
        if (registrationRewardImage.isNotBlank())
            imageLoader.loadImageCenterCrop(registrationRewardImage, binding?.imgConfetti)

        binding?.txtCongratulations?.text = getPreferenceString(
            "congratulationsNormal",
            R.string.congratulations_normal
        )

        binding?.txtRegistrationMsg?.text = getPreferenceString(
            "registrationSuccessMsg",
            R.string.registration_success_msg
        )

        binding?.txtShopNow?.text = getPreferenceString(
            "registrationRewardCTAName",
            R.string.shop_now
        )

        binding?.txtShopNow?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {

                val registrationRewardCTA = sharedPreferencesManager
                    .getString("registrationRewardButtonCTA")

                // A non-blank value is parsed as a JSON route. Any Throwable falls back to
                // navigateBack, whether it comes from malformed JSON, the cast of activity or the
                // routing itself. A blank value goes straight to navigateBack.
                when (registrationRewardCTA.isNotBlank()) {
                    true -> {
                        try {
                            Router2.routeFromJson(
                                activity as AuthenticationActivity,
                                JSONObject(registrationRewardCTA),
                                true
                            )
                        } catch (e: Throwable) {
                            navigateBack()
                        }
                    }
                    false -> navigateBack()
                }
            }
        })

        binding?.txtContinue?.let {

            var continueName = getPreferenceString(
                "continue",
                R.string.continue_button
            )

            // Capitalize the first letter
            if (continueName.isNotEmpty()) {
                // Uppercases only a lowercase first character, using the default locale. For
                // example, "continue" becomes "Continue", "Continue" is left as is, and an empty
                // string never reaches this block, which would fail on index 0.
                continueName = buildString {
                    append(if (continueName[0].isLowerCase()) continueName[0].titlecase(Locale.getDefault()) else continueName[0].toString())
                    append(continueName.substring(1))
                }
            }

            it.text = continueName
        }

        // Fills the "glammPoints" and "glammCurrency" placeholders of the title template with
        // localized point labels, each read from its own key with a resource fallback.
        binding?.layoutOrderSummaryItem?.itemTopText?.text = sharedPreferencesManager
            .getFormattedString(
                "registrationRewardTitle",
                R.string.registration_reward_title,
                Pair(
                    "glammPoints", Pair(
                        sharedPreferencesManager.getLocalizedString(
                            "skinprefGlammpoints",
                            R.string.skin_pref_glammpoints
                        ), true
                    )
                ),

                Pair(
                    "glammCurrency", Pair(
                        sharedPreferencesManager.getLocalizedString(
                            "ixdaroPoints",
                            R.string.glamm_points
                        ), true
                    )
                )
            )

        binding?.layoutOrderSummaryItem?.itemSubtitleText?.text = getPreferenceString(
            "registrationRewardSubtitle",
            R.string.registration_reward_subtitle
        )

        binding?.layoutOrderSummaryItem?.root?.let {
            // GONE removes the reward row from layout when the section flag is off. The click
            // listener below is attached either way.
            it.visibility =
                if (sharedPreferencesManager.isRewardSectionEnabled()) View.VISIBLE else View.GONE
            it.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    val registrationRewardItemCTA = sharedPreferencesManager
                        .getString("registrationRewardItemCTA")

                    registrationRewardItemCTA.isNotBlank().run {
                        // Same routing rule as the shop-now button, but it reads the item-specific
                        // CTA key.
                        when (registrationRewardItemCTA.isNotBlank()) {
                            true -> {
                                try {
                                    Router2.routeFromJson(
                                        activity as AuthenticationActivity,
                                        JSONObject(registrationRewardItemCTA),
                                        true
                                    )
                                } catch (e: Throwable) {
                                    navigateBack()
                                }
                            }
                            false -> navigateBack()
                        }
                    }
                }
            })
        }

        // The continue button skips any configured route and always uses the after-login
        // navigation.
        binding?.txtContinue?.setOnClickListener(object : Debounce() {
            override fun onDebouncedClick(v: View) {
                navigateBack()
            }
        })
    }

    /**
     * The safe cast means that if the host is not an AuthenticationActivity, nothing happens.
     */
    override fun navigateBack() {
        (activity as? AuthenticationActivity)?.apply {
            navigateAfterLogin()
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(): RegistrationThankYouFragment {
            val fragment = RegistrationThankYouFragment()
            // Gives the fragment an empty argument Bundle. Nothing is read from it in this class.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRegistrationThankYouBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so that no view references outlive the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        populateViews()
    }
}
