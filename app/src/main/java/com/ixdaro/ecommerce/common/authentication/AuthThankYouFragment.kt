/*
 * Shows the screen that follows a campaign sign-up. It reads campaign data from the hosting
 * AuthenticationActivity and fills an image, a message, a continue button and an optional
 * call-to-action button. When campaign data or a field is missing, the texts fall back to
 * preference strings with resource defaults. Continue, and any call to action that fails, hand
 * control back to the activity's post-login navigation.
 */
package com.ixdaro.ecommerce.common.authentication

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentAuthThankYouBinding
import org.json.JSONObject
import javax.inject.Inject

/**
 * Thank-you screen after signing up through a registration campaign: the campaign's picture,
 * message and call to action; "continue" goes on with the login.
 */
class AuthThankYouFragment : BaseFragmentCustomer() {

    companion object {
        @JvmStatic
        fun newInstance(): AuthThankYouFragment {
            // The arguments are an empty Bundle because the screen reads everything it shows from
            // the host activity.
            return AuthThankYouFragment().apply { arguments = Bundle() }
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    private var binding: FragmentAuthThankYouBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs in onCreate, before onViewCreated uses imageLoader, so the lateinit field
        // is already set when it is read.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentAuthThankYouBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a different host activity the safe cast yields null. The screen then shows only
        // default texts, hides the call to action, and continue does nothing.
        val authenticationActivity = activity as? AuthenticationActivity
        val campaignData = authenticationActivity?.getCampaignData()
        binding?.apply {
            // The image is loaded only for a non-blank URL. Otherwise imgTopImage keeps whatever
            // the layout gives it.
            campaignData?.congratsImageUrl?.takeIf { it.isNotBlank() }?.let {
                imageLoader.loadImageCenterCrop(it, imgTopImage)
            }
            txtPerkMsg.text = campaignData?.congratsPageDescription
                ?: getPreferenceString("registrationSuccessMsg", R.string.registration_success_msg)
            txtContinue.text = getPreferenceString("continue", R.string.continue_button)
            txtContinue.setOnClickListener { authenticationActivity?.navigateAfterLogin() }
            val ctaRouter = campaignData?.congratsctaRouter
            // The call to action is shown only when both its name and its router JSON are
            // non-blank; if either one is missing, it is hidden.
            if (campaignData?.congratsctaName.isNullOrBlank() || ctaRouter.isNullOrBlank()) {
                txtCta.visibility = View.GONE
            } else {
                txtCta.text = campaignData?.congratsctaName
                txtCta.setOnClickListener {
                    try {
                        // ctaRouter is parsed as JSON only on click, so malformed JSON throws
                        // here. That exception, like any other from routing, falls through to the
                        // normal post-login navigation.
                        Router2.routeFromJson(authenticationActivity ?: return@setOnClickListener, JSONObject(ctaRouter), true)
                    } catch (e: Exception) {
                        authenticationActivity?.navigateAfterLogin()
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        // Clearing the binding drops the view references after the view is destroyed, and the
        // later binding?. calls become no-ops.
        binding = null
        super.onDestroyView()
    }
}
