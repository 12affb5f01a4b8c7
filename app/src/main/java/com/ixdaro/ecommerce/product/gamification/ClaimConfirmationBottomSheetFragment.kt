/*
 * Shows a bottom sheet that confirms a gamification reward claim. The reward reaches the sheet as
 * a parcelable argument set in newInstance and is read back in onViewCreated. That data then fills
 * the description texts, while the background image source is read from a stored preference. Taps
 * are sorted by view id in onClick and passed on to a ClaimConfirmationInteractor that the host
 * assigns. Injection in onCreate has to finish before onViewCreated, because loading the image
 * uses the injected loader.
 */
package com.ixdaro.ecommerce.product.gamification

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentClaimConfirmationNewBinding
import com.ixdaro.ecommerce.v2.gamification.models.GamificationContestData
import javax.inject.Inject

class ClaimConfirmationBottomSheetFragment : BaseBottomSheetDialogFragment(), View.OnClickListener {
    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var remoteConfig: FirebaseRemoteConfig

    private var binding: FragmentClaimConfirmationNewBinding? = null

    /**
     * Never set inside this class, so the host must assign it after creating the fragment. Until
     * then, claim and view taps are ignored.
     */
    lateinit var claimConfirmationInteractor: ClaimConfirmationInteractor

    /**
     * Stays null until setupRewardImage reads the arguments. If the argument is absent, no reward
     * text is shown.
     */
    private var rewardData: GamificationContestData? = null

    companion object {
        val REWARD_DATA_KEY = "bundle_reward_data"
        /**
         * Delivers the reward through the arguments bundle rather than a constructor, so it can be
         * read again whenever the fragment is recreated.
         */
        fun newInstance(gamificationContestData: GamificationContestData): ClaimConfirmationBottomSheetFragment {
            val fragment = ClaimConfirmationBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable(REWARD_DATA_KEY, gamificationContestData)
            fragment.arguments = bundle
            return fragment
        }
    }

    private fun setClickListeners() {
        binding?.closeImage?.setOnClickListener(this)
        binding?.claimButton?.setOnClickListener(this)
        binding?.productNameAndWorth?.setOnClickListener(this)
    }

    private fun onViewRewardClicked() {
        if (this::claimConfirmationInteractor.isInitialized) {
            claimConfirmationInteractor.onViewReward(rewardData)
        }
    }

    private fun onClaimClicked() {
        if (this::claimConfirmationInteractor.isInitialized) {
            // Dismissing happens only after the interactor is notified. When no interactor is set,
            // the sheet stays open.
            claimConfirmationInteractor.onClaimReward(rewardData)
            dismiss()
        }
    }

    private fun setupRewardImage() {
        imageLoader.loadImageCenterCrop(
            sharedPreferencesManager.getString("gamRewardTrack"),
            binding?.backgroundImage
        )
        // Throws if the fragment was built without arguments, so it should be created through
        // newInstance.
        rewardData = requireArguments().getParcelable(REWARD_DATA_KEY)
    }

    private fun populateRewardText() {
        rewardData?.let {
            // Reads the text under the preference key "gameRewardPoints", falls back to
            // R.string.lbl_claim_desc, and pairs the name "rewardPoints" with the reward amount as
            // a string. For example, an amount of 50 is passed as "50".
            val formattedText: SpannableStringBuilder =
                sharedPreferencesManager.getSpannableString(
                    "gameRewardPoints",
                    R.string.lbl_claim_desc,
                    Pair("rewardPoints", Pair((it.rewardAmount).toString(), false))
                )
            binding?.rewardDescription?.setText(it.subtitle)
            binding?.viewRewardText?.setText(formattedText)
        }
    }

    override fun onClick(v: View) {
        // Routes by resource id; ids not listed here fall through and nothing happens.
        when (v.id) {
            R.id.btn_claim -> onClaimClicked()
            R.id.imgvw_close -> dismiss()
            R.id.tvViewReward -> onViewRewardClicked()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
        App.appComponent.inject(this)

    }

    @SuppressLint("RestrictedApi")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The listener runs once the dialog is shown, when the sheet container exists, and opens
        // the sheet fully expanded instead of at peek height. The !! throws if the container id
        // cannot be found.
        dialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            BottomSheetBehavior.from(bottomSheet).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentClaimConfirmationNewBinding.inflate(inflater, container, false)
        binding?.setLifecycleOwner(this)
        return binding?.root
    }

    override fun onDestroyView() {
        // Dropped before super so that nothing here keeps the destroyed view hierarchy alive.
        binding = null
        super.onDestroyView()
        clearViews()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before populateRewardText, which depends on rewardData being assigned here.
        setupRewardImage()
        setClickListeners()
        populateRewardText()
    }

    interface ClaimConfirmationInteractor {
        fun onViewReward(data: GamificationContestData?)
        fun onClaimReward(data: GamificationContestData?)
    }

    /**
     * Cleared whenever the view is destroyed, so no cached view outlives the view it came from.
     */
    private var viewCache = mutableMapOf<Int, View>()

    override fun clearViews() {
        viewCache.clear()
    }
}
