/*
 * Shows a bottom sheet where the user picks boy or girl, writes that choice to a
 * BabyOnboardingViewModel, then closes itself. When LifestageParentFragment shows the sheet
 * through its child fragment manager, the view model is fetched with that parent as owner. The
 * parent therefore holds the same instance and its gender observer sees the choice. Shown anywhere
 * else, the sheet gets a view model of its own, and the choice stays inside the sheet. The labels
 * on both options come from sharedPreferencesManager, with string resources as fallback.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.FragmentGenderSelectionBinding
import com.ixdaro.ecommerce.v2.socials.models.BabyGender

class GenderSelectionBottomSheet : BaseBottomSheetDialogFragment() {

    // Shares the view model with the hosting LifestageParentFragment when there is one
    private val onboardingViewModel by lazy {
        // Lazy, so the provider is first reached on a click, after onCreate has injected
        // viewModelFactory.
        if (parentFragment is LifestageParentFragment) {
            ViewModelProvider((parentFragment as LifestageParentFragment), viewModelFactory).get(BabyOnboardingViewModel::class.java)
        } else {
            ViewModelProvider(this, viewModelFactory).get(BabyOnboardingViewModel::class.java)
        }
    }

    private var binding: FragmentGenderSelectionBinding? = null

    companion object {
        fun newInstance(): GenderSelectionBottomSheet {
            val fragment = GenderSelectionBottomSheet()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection has to run before onViewCreated, because setupUI reads
        // sharedPreferencesManager and the click handlers need viewModelFactory.
        App
            .appComponent
            .inject(this)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
        arguments?.let {
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentGenderSelectionBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding here releases the destroyed view; setupUI uses binding?.run, so it
        // does nothing while the binding is null.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

    private fun setupUI() {
        binding?.run {
            tvGenderBoy.text = sharedPreferencesManager.getStringResolved("boy",R.string.boy)
            tvGenderGirl.text = sharedPreferencesManager.getStringResolved("girl",R.string.girl)
            tvGenderBoy.setOnClickListener(this@GenderSelectionBottomSheet::onBoyClick)
            tvGenderGirl.setOnClickListener(this@GenderSelectionBottomSheet::onGirlClick)
        }
    }

    private fun onBoyClick(view: View) {
        // The gender is set before dismiss so that the value already sits in the shared view model
        // when the sheet closes.
        onboardingViewModel.setGender(BabyGender.BOY)
        this.dismiss()
    }

    private fun onGirlClick(view: View) {
        onboardingViewModel.setGender(BabyGender.GIRL)
        this.dismiss()
    }


}
