/*
 * Shows the parenting-lifestage choice screen with labels resolved through
 * sharedPreferencesManager. Tapping the pregnant or parent image asks the enclosing
 * BabyOnboardingContainerFragment to add the matching lifestage fragment. Back and skip both call
 * handleBackPress. The terms and policy texts pass a URL and title to
 * IxdaRoUtility.openGlammStudioActivity.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentParentingLifestageBinding
import kotlin.jvm.JvmStatic

class ParentingLifestageFragment : BaseFragmentCustomer() {

    /**
     * Valid only while the view exists; it is cleared in onDestroyView so the destroyed view
     * hierarchy is not held.
     */
    private var binding: FragmentParentingLifestageBinding? = null
    companion object {
        @JvmStatic
        fun newInstance() = ParentingLifestageFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to happen here, because setupViews reads sharedPreferencesManager after
        // the view is created.
        App.appComponent.inject(this)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentParentingLifestageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
    }

    private fun setupViews() {
        // When there is no view binding, none of the labels or listeners are set.
        binding?.let {
            it.tvTitle.text = sharedPreferencesManager.getStringResolved("parentingLifestage", com.ixdaro.ecommerce.R.string.parenting_lifestage)
            it.tvPregnant.text = sharedPreferencesManager.getStringResolved("weAreCurrentlyPregnant", com.ixdaro.ecommerce.R.string.we_are_currently_pregnant)
            it.tvParent.text = sharedPreferencesManager.getStringResolved("alreadyAParent", com.ixdaro.ecommerce.R.string.already_a_parent)
            it.tvSkip.text = sharedPreferencesManager.getStringResolved("skipForNow", com.ixdaro.ecommerce.R.string.skip_for_now)
            it.tvTerms.text = sharedPreferencesManager.getStringResolved("termsOfUse", com.ixdaro.ecommerce.R.string.terms_of_use)
            it.tvPolicy.text = sharedPreferencesManager.getStringResolved("privacyPolicy", R.string.privacy_policy)
            it.tvAmpersand.text = sharedPreferencesManager.getStringResolved("ampersand", R.string.ampersand)

            it.ivBack.setOnClickListener {
                handleBackPress()
            }

            it.ivPregnant.setOnClickListener {
                // Each tap creates a new fragment instance and hands it to the container.
                openInContainer(LifestagePregnantFragment.newInstance())
            }

            it.ivParent.setOnClickListener {
                openInContainer(LifestageParentFragment.newInstance())
            }

            // Skip does the same as back and records no lifestage.
            it.tvSkip.setOnClickListener {
                handleBackPress()
            }


            // The terms URL falls back to a bundled string resource, so a tap always opens
            // something.
            binding?.tvTerms?.setOnClickListener {
                IxdaRoUtility.openGlammStudioActivity(
                    requireContext(),
                    sharedPreferencesManager.getStringOrDefault("termsConditionUrl", getString(com.ixdaro.ecommerce.R.string.terms_condition_url)),
                    getPreferenceString("termsAndConditions", com.ixdaro.ecommerce.R.string.terms_conditions),
                    "", "", "",
                    false
                )
            }

            binding?.tvPolicy?.setOnClickListener {
                // The privacy URL defaults to an empty string; when it is blank or missing, the
                // tap does nothing.
                sharedPreferencesManager.getStringOrDefault("privacyPolicyUrl", "").takeIf { it.isNotBlank() }?.let {
                    IxdaRoUtility.openGlammStudioActivity(
                        requireContext(),
                        it,
                        getPreferenceString("privacyPolicy", R.string.privacy_policy),
                        "",
                        "",
                        "",
                        false
                    )
                }
            }

        }
    }

    /**
     * If the parent is not a BabyOnboardingContainerFragment, or there is no parent, the safe cast
     * gives null and nothing opens.
     */
    private fun openInContainer(fragment: Fragment) {
        (parentFragment as? BabyOnboardingContainerFragment)?.addFragment(fragment)
    }

}
