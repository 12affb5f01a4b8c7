/*
 * Lets the user choose how many weeks pregnant they are with a slider, and sends that choice to
 * the shared onboarding view model. Labels are resolved through sharedPreferencesManager with a
 * string resource as fallback. Moving the slider enables the submit button and updates the thumb
 * look and the weeks label. The fragment then watches the view model's result flow: it shows
 * loading, hides it on error, and on success shows a toast and pops the back stack.
 */
package com.ixdaro.ecommerce.bbc.onboarding

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.graphics.drawable.toBitmap
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ixdaro.android.shared.utility.showToast
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.databinding.FragmentLifestagePregnantBinding
import com.ixdaro.ecommerce.v2.socials.models.BabyLifestage
import com.google.android.material.slider.Slider
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.JvmStatic

class LifestagePregnantFragment : BaseFragmentCustomer() {

    /**
     * Created lazily so the first access comes after onCreate's injection has set
     * viewModelFactory; this fragment is passed as the ViewModelProvider owner.
     */
    private val onboardingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(BabyOnboardingViewModel::class.java)
    }
    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through binding?.let
     * or a safe call.
     */
    private var binding: FragmentLifestagePregnantBinding? = null

    companion object {
        @JvmStatic
        fun newInstance() = LifestagePregnantFragment().apply { arguments = Bundle() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onViewCreated, because setup reads sharedPreferencesManager and the
        // lazily built view model.
        App.appComponent.inject(this)
        arguments?.let {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentLifestagePregnantBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupObservers()
    }

    private fun setupViews() {
        binding?.let { binding ->
            binding.titleText.text = sharedPreferencesManager.getStringResolved("howManyWeeksInTummy", com.ixdaro.ecommerce.R.string.how_many_weeks_in_tummy)
            binding.subtitleText.text = sharedPreferencesManager.getStringResolved("dailyTipsBenefits", com.ixdaro.ecommerce.R.string.daily_tips_benefits)
            binding.weeksPregnantText.text = sharedPreferencesManager.getStringWithPlaceholders("numberWeeksPregnant", com.ixdaro.ecommerce.R.string.number_weeks_pregnant, "number" to 0)
            binding.maxWeeksText.text = sharedPreferencesManager.getStringResolved("thirtyEightWeeks", com.ixdaro.ecommerce.R.string.thirty_eight_weeks)
            binding.submitButton.text = sharedPreferencesManager.getStringResolved("next", com.ixdaro.ecommerce.R.string.next)

            val scrubber = binding.weeksSlider
            // Sets the inactive look up front, because the change listener below fires only when
            // the value changes.
            scrubber.setCustomThumbDrawable(com.ixdaro.ecommerce.R.drawable.ic_seekbar_pointer_inactive)
            // Value 0 disables submit and shows the inactive thumb with 0 weeks. A value of 12.6
            // enables submit, shows the active thumb and displays 12, because toInt truncates.
            scrubber.addOnChangeListener { slider, value, fromUser ->
                binding.submitButton.isEnabled = value > 0f
                scrubber.setCustomThumbDrawable(if (value > 0f) com.ixdaro.ecommerce.R.drawable.ic_seekbar_pointer_active else com.ixdaro.ecommerce.R.drawable.ic_seekbar_pointer_inactive)
                binding.weeksPregnantText.text = sharedPreferencesManager.getStringWithPlaceholders("numberWeeksPregnant", com.ixdaro.ecommerce.R.string.number_weeks_pregnant, "number" to value.toInt())
            }
            binding.backButton.setOnClickListener { handleBackPress() }
            binding.submitButton.setOnClickListener {
                // Only the whole-week part of the slider value is sent; the outcome arrives
                // through the result flow collected in observeSetupBabyDetail.
                onboardingViewModel.updateBabyDetails(BabyLifestage.EXPECTING_A_BABY, binding.weeksSlider.value.toInt())
            }
        }
    }

    private fun setupObservers() {
        observeSetupBabyDetail()
    }

    private fun observeSetupBabyDetail() {
        // Collection is tied to the view lifecycle scope, so it stops when the view is destroyed
        // and restarts with a fresh view.
        onboardingViewModel.result
            .onEach {
                // A null result or any other status falls through to the empty else branch.
                when (it?.status) {
                    Result.Status.LOADING -> onDataRefresh()

                    Result.Status.SUCCESS -> {
                        hideLoadingView()

                        // The toast appears only when the resolved text is non-blank.
                        getPreferenceString("babyDetailsUpdated", com.ixdaro.ecommerce.R.string.baby_details_updated)
                            .takeIf { it.isNotBlank() }?.let {
                                context?.showToast(it)
                            }

                        activity?.supportFragmentManager?.popBackStack()
                    }

                    Result.Status.ERROR -> hideLoadingView()
                    else -> {}
                }
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }
}

/**
 * The served Material (1.4) Slider cannot draw a custom thumb drawable, so the thumb takes the
 * pointer drawable's colour instead: the first opaque pixel on its middle row, which keeps the
 * inactive / active look of the two pointer drawables.
 */
private fun Slider.setCustomThumbDrawable(@DrawableRes drawableRes: Int) {
    val drawable = AppCompatResources.getDrawable(context, drawableRes) ?: return
    // Uses the larger intrinsic side, with a floor of 1, so the bitmap is square and never
    // zero-sized. A 24×32 drawable becomes 32×32, and its middle row is 16.
    val size = maxOf(drawable.intrinsicWidth, drawable.intrinsicHeight, 1)
    val bitmap = drawable.toBitmap(size, size)
    val row = size / 2
    // Scans the middle row from left to right and keeps the first pixel whose alpha byte (the top
    // 8 bits of the ARGB int) exceeds 200. If no pixel qualifies, the function returns and the
    // current tint stays.
    val color = (0 until size).map { bitmap.getPixel(it, row) }.firstOrNull { (it ushr 24) > 200 } ?: return
    thumbTintList = ColorStateList.valueOf(color)
}
