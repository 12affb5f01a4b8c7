/*
 * Collects a baby's date of birth, an optional name and a gender, turns the age into a lifestage
 * and submits everything through BabyOnboardingViewModel. Gender comes from
 * GenderSelectionBottomSheet, which is shown as a child and reuses this fragment's view model, and
 * the gender flow then updates the label here. The result flow drives loading, success and error
 * handling, and on success the fragment pops the activity back stack. onViewCreated runs setupUI
 * before it starts the observers.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import android.os.Bundle
import java.time.Period
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixdaro.android.shared.utility.showMessage
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.setupDatePicker
import com.ixdaro.ecommerce.databinding.FragmentLifestageParentBinding
import com.ixdaro.ecommerce.v2.socials.models.BabyGender
import com.ixdaro.ecommerce.v2.socials.models.BabyLifestage
import java.util.Calendar
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.JvmStatic

/**
 * A simple [Fragment] subclass.
 * Use the [LifestageParentFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class LifestageParentFragment : BaseFragmentCustomer() {

    private var binding: FragmentLifestageParentBinding? = null

    private val onboardingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BabyOnboardingViewModel::class.java)
    }

    /**
     * Collected in viewLifecycleOwner's scope, so collection stops at onDestroyView. A null
     * status, or any status other than the three handled, is ignored.
     */
    private fun setupBabyDetailResponseObserver() {
        onboardingViewModel.result
            .onEach {
                when(it?.status) {
                    Result.Status.LOADING -> {
                        onDataRefresh()
                    }
                    Result.Status.SUCCESS -> {
                        // handleBackPress runs on both SUCCESS and ERROR; only SUCCESS also shows
                        // the message and pops the back stack.
                        handleBackPress()
                        val msg = getPreferenceString("babyDetailsUpdated", R.string.baby_details_updated)
                        // The message is shown only when the resolved text is not blank.
                        if (msg.isNotBlank()) {
                            context?.showMessage(msg)
                        }
                        activity?.supportFragmentManager?.popBackStack()
                    }
                    Result.Status.ERROR -> {
                        handleBackPress()
                    }
                    else -> {

                    }
                }
            }.launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupBabyGenderObserver() {
        // Collected in the fragment's lifecycleScope, which outlives the view, so the write to the
        // label goes through binding?. and is skipped while there is no view.
        onboardingViewModel.gender
            .onEach {
                val text = when(it) {
                    BabyGender.BOY -> {
                        sharedPreferencesManager.getStringResolved("boy", R.string.boy)
                    }
                    BabyGender.GIRL -> {
                        sharedPreferencesManager.getStringResolved("girl", R.string.girl)
                    }
                    else -> ""
                }
                binding?.babyGenderText?.text = text
            }.launchIn(lifecycleScope)
    }

    private fun setupUI() {
        binding?.run {
            titleText.text = sharedPreferencesManager.getStringResolved("iAmInYourArms", R.string.i_am_in_your_arms)
            subtitleText.text = sharedPreferencesManager.getStringResolved("babyDetailsDescription", R.string.baby_details_description)
            babyDobEdit.hint = sharedPreferencesManager.getStringResolved("selectBabyDob", R.string.select_baby_dob)
            babyNameEdit.hint = sharedPreferencesManager.getStringResolved("babyName", R.string.baby_name)
            babyGenderText.hint = sharedPreferencesManager.getStringResolved("selectBabyGender", R.string.select_baby_gender)
            submitButton.text = sharedPreferencesManager.getStringResolved("next", R.string.next)
            backButton.setOnClickListener(this@LifestageParentFragment::onBackClick)
            // Whenever a date is picked, the submit button is enabled only if the date field now
            // holds non-blank text. This code does not set the button's initial enabled state.
            binding?.let { nonnullBinding ->
                babyDobEdit.setupDatePicker(defaultDate = Calendar.getInstance().timeInMillis, onDateSelected = {
                    nonnullBinding.submitButton.isEnabled = !nonnullBinding.babyDobEdit.text.isNullOrBlank()
                })
            }
            babyGenderText.setOnClickListener(this@LifestageParentFragment::onGenderClick)
            submitButton.setOnClickListener {
                // Here this is the binding, the receiver of run, not the fragment.
                onNextClick(this)
            }
        }
    }

    private fun onBackClick(view: View) {
        this.navigateBack()
    }

    private fun onGenderClick(view: View) {
        val genderSelectionBottomSheet = GenderSelectionBottomSheet.newInstance()
        genderSelectionBottomSheet.show(
            childFragmentManager,
            GenderSelectionBottomSheet::class.java.simpleName
        )
    }

    /**
     * Does nothing when the date of birth is blank. A blank name is sent as null, and gender is
     * null when none was picked. For example, a DOB of 15/03/2021 checked on 10/03/2024 gives 2
     * whole years and so NEW_PARENTS, while 3 years gives TODDLER. A date that cannot be parsed
     * counts as age 0.
     */
    private fun onNextClick(binding: FragmentLifestageParentBinding) {
        binding.run {
            if (!babyDobEdit.text.isNullOrBlank()) {
                val name = if (!babyNameEdit.text.isNullOrBlank()) {
                    babyNameEdit.text.toString()
                } else null
                val gender = onboardingViewModel.gender.value?.key
                val babyAge = DateUtil.parseLocalDate(babyDobEdit.text.toString(), "dd/MM/yyyy")
                    ?.let { Period.between(it, DateUtil.today()).years } ?: 0
                // Reformats the dd/MM/yyyy input into a date-time pattern with milliseconds and a
                // zone offset for the update call.
                val dob = DateUtil.convertDateFormat(
                    babyDobEdit.text.toString(), "dd/MM/yyyy", "yyyy-MM-dd'T'HH:mm:ss.SSSZ")
                val lifestage = if (babyAge > 2) {
                    BabyLifestage.TODDLER
                } else {
                    BabyLifestage.NEW_PARENTS
                }
                onboardingViewModel.updateBabyDetails(lifestage, dob = dob, serverName = name, gender = gender)
            }
        }
    }

    private fun setupObservers() {
        setupBabyGenderObserver()
        setupBabyDetailResponseObserver()
    }

    companion object {
        @JvmStatic
        fun newInstance(): LifestageParentFragment {
            val fragment = LifestageParentFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the lazy view model and sharedPreferencesManager are first
        // used in onViewCreated.
        App
            .appComponent
            .inject(this)
        arguments?.let {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentLifestageParentBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // The observers start after setupUI so that the labels and listeners are in place before
        // the first gender or result value arrives.
        setupObservers()
    }

}
