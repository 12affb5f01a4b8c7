/*
 * Shows one contestant's profile: photo, name, a position badge, optional profile rows and a share
 * button. newInstance packs a ContestantListModel into the arguments. onViewCreated copies it into
 * the view model's selectedContestant, requests the details, then observes
 * contestantDetailsLiveData. Each non-null emission replaces selectedContestant and rebinds the
 * views. selectedContestant is the state that the observer, bindContestantDetails and shareProfile
 * share, and screen views are logged on every start and resume.
 */
package com.ixdaro.ecommerce.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.text.HtmlCompat
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.contest.viewmodel.ContestantListingViewModel
import com.ixdaro.ecommerce.databinding.FragmentContestantDetailsBinding
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.ixdaro.ecommerce.v2.contest.ContestantListModel
import javax.inject.Inject

class ContestantDetailsFragment : BaseFragmentViewModel() {

    /**
     * Injected in onCreate through App.appComponent, so it cannot be used before onCreate has run.
     */
    @Inject
    lateinit var imageLoader : ImageLoaderGlide

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding : FragmentContestantDetailsBinding

    /**
     * Created lazily with this fragment as owner, so the first access fixes the view model
     * instance for the fragment's lifetime.
     */
    private val contestantViewModel: ContestantListingViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(ContestantListingViewModel::class.java)
    }

    companion object {
        /**
         * The "contestantData" key must match the one read by getParcelable in onViewCreated.
         */
        fun newInstance(contestantListModel: ContestantListModel): ContestantDetailsFragment {
            val args = bundleOf("contestantData" to contestantListModel)
            return ContestantDetailsFragment().apply {
                arguments = args
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection follows super.onCreate, so imageLoader is ready before any view is created.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        val binding1 = FragmentContestantDetailsBinding.inflate(inflater, container, false)
        binding = binding1
        return binding1.root
    }

    private fun trackScreen() {
        // Called from onStart, so every return to this screen logs another navigation event.
        WebEngageAnalytics.trackScreenNavigated("big boss profile")
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("big boss profile")
    }

    override fun onStart() {
        super.onStart()
        trackScreen()
    }

    /**
     * Labels are set first, then each row is filled from selectedContestant; rows are only
     * switched on here, never off.
     */
    private fun bindContestantDetails() {
        bindLabels()
        contestantViewModel.selectedContestant?.let {
            val imageUrl = it.thumbnail ?: ""
            imageLoader.loadCircularImageFromUrl(imageUrl, binding.ivPic)
            binding.name.text = it.firstName + " " + it.lastName
            // The top three positions get a medal, the rest show their number
            when (it.position) {
                1 -> {
                    binding.ivBadgePosition.setVisible(true)
                    binding.ivBadgePosition.setImageResource(R.drawable.ic_medal_first)
                    binding.tvBadgePosition.setVisible(false)
                }
                2 -> {
                    binding.ivBadgePosition.setVisible(true)
                    binding.ivBadgePosition.setImageResource(R.drawable.ic_medal_second)
                    binding.tvBadgePosition.setVisible(false)
                }
                3 -> {
                    binding.ivBadgePosition.setVisible(true)
                    binding.ivBadgePosition.setImageResource(R.drawable.ic_medal_third)
                    binding.tvBadgePosition.setVisible(false)
                }
                else -> {
                    binding.ivBadgePosition.setVisible(false)
                    binding.tvBadgePosition.setVisible(true)
                    it.position?.let { pos ->
                        binding.tvBadgePosition.text = pos.toString()
                    }
                }
            }

            // The main separator appears whenever a profile object exists, even if every field in
            // it is empty.
            it.profile?.let { proile ->
                binding.vwSeparator.setVisible(true)
                // takeIf drops empty strings, so a dob of "" leaves the born row hidden just like
                // a null one.
                proile.dob?.takeIf { it.isNotEmpty() }?.let {
                    binding.vwSeparatorBorn.setVisible(true)
                    binding.tvBorn.setVisible(true)
                    binding.tvBornVal.setVisible(true)
                    binding.tvBornVal.text = it
                }
                proile.occupation?.takeIf { it.isNotEmpty() }?.let {
                    binding.vwSeparatorOccupation.setVisible(true)
                    binding.tvOccupation.setVisible(true)
                    binding.tvOccupationVal.setVisible(true)
                    binding.tvOccupationVal.text = it
                }
                proile.education?.takeIf { it.isNotEmpty() }?.let {
                    binding.vwSeparatorEducation.setVisible(true)
                    binding.tvEducation.setVisible(true)
                    binding.tvEducationVal.setVisible(true)
                    binding.tvEducationVal.text = it
                }
                if (!proile.bio.isNullOrEmpty()) {
                    binding.vwSeparatorBorn.setVisible(true)
                    binding.tvBio.setVisible(true)
                    binding.tvBioVal.setVisible(true)
                    // Bio is rendered as HTML in legacy mode; the elvis fallback is never reached
                    // because of the check above.
                    val bio = HtmlCompat.fromHtml(proile.bio ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY)
                    binding.tvBioVal.text = bio
                }
            }
        }
    }

    private fun setupListeners() {
        binding.btnShareProfile.setDebouncedClickListener {
            shareProfile()
        }
        // Observed with viewLifecycleOwner so updates stop when the view is destroyed; null
        // emissions are ignored and leave the detail container and share button as they were.
        contestantViewModel.contestantDetailsLiveData.observe(viewLifecycleOwner) { contestantInfo ->
            contestantInfo?.let {
                binding.clContestantDetail.setVisible(true)
                binding.btnShareProfile.setVisible(true)

                // Replacing the stored contestant means shareProfile and later rebinds use the
                // fetched details, not the argument copy.
                contestantViewModel.selectedContestant = it

                bindContestantDetails()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before getContestantDetails is called, so the view model already holds the argument
        // contestant when the request starts; requireArguments throws if the fragment was built
        // without newInstance.
        contestantViewModel.selectedContestant = requireArguments().getParcelable<ContestantListModel>("contestantData")
        contestantViewModel.getContestantDetails()
        setupListeners()
    }

    private fun bindLabels() {
        binding.let {
            // Each label is looked up by key, with the string resource as the fallback.
            it.positionText.text = sharedPreferencesManager.getLocalizedString("position", R.string.position)
            it.tvBorn.text = sharedPreferencesManager.getLocalizedString("born", R.string.born)
            it.tvOccupation.text = sharedPreferencesManager.getLocalizedString("occupation", R.string.occupation)
            it.tvEducation.text = sharedPreferencesManager.getLocalizedString("education", R.string.education)
            it.tvBio.text = sharedPreferencesManager.getLocalizedString("bio", R.string.bio)
            it.btnShareProfile.text = sharedPreferencesManager.getLocalizedString("shareProfile", R.string.share_profile)
        }
    }

    /**
     * Hands this fragment's view model to the base class.
     */
    override fun getViewModel() :BaseViewModel = contestantViewModel

    /**
     * Share tracking always runs first; the share sheet opens only if the host activity is a
     * BaseActivityCustomer with a non-null baseShareViewModel, otherwise the click only tracks.
     */
    fun shareProfile(){
        contestantViewModel.trackShareOfSelected()
        val data = ShareData(
            analyticRoute = ANALYTICS.BIG_BOSS
        )
        if (activity is BaseActivityCustomer) {
            val baseActivityCustomer = activity as BaseActivityCustomer
            baseActivityCustomer.baseShareViewModel?.let {
                val shareType = ShareType.BIGG_BOSS_PROFILE
                // Missing first or last names become empty strings, while the position is passed
                // on even when null.
                val shareObject = ShareObject(shareType,
                    data,
                    ShareBottomSheetConfig(
                        contestantFirstName = contestantViewModel.selectedContestant?.firstName ?: "",
                        contestantLastName = contestantViewModel.selectedContestant?.lastName ?: "",
                        contestantPosition = contestantViewModel.selectedContestant?.position
                    )
                )

                it.share(shareType, shareObject)
            }
        }
    }
}
