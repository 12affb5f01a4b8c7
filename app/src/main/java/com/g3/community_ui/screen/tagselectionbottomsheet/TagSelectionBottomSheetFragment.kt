/*
 * Shows a bottom-sheet dialog where the user picks interest tags and submits them. onCreate reads
 * the arguments and starts the topic fetch. onViewCreated sets the screen texts and the list
 * adapter, then starts two flow collectors. The topics collector fills the adapter. The submit
 * button sends the adapter's selected tags to the view model, and the user collector dismisses the
 * sheet once that request succeeds. Skip dismisses the sheet without submitting.
 */
package com.g3.community_ui.screen.tagselectionbottomsheet

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.ProfileAnalytics
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.data.model.topic.TopicResponse
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_core.viewmodel.TagSelectionBottomSheetVM
import com.g3.community_ui.R
import com.g3.community_ui.databinding.FragmentTagSelectionBottomSheetBinding
import com.g3.community_ui.screen.base.BaseBottomSheetDialogFragment
import com.g3.community_ui.util.extension.showLongToast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class TagSelectionBottomSheetFragment
    : BaseBottomSheetDialogFragment() {

    // Non-null only from onCreateView until onDestroyView. Every use goes through a safe call, so
    // an emission that arrives after the view is gone changes nothing.
    internal var binding: FragmentTagSelectionBottomSheetBinding? = null
    private lateinit var topicAdapter: TagSelectionAdapter
    internal var isForOnboarding: Boolean = false
    private var alreadySelectedTagIds: ArrayList<String>? = null
    internal var callback: ((List<TopicResponse>, List<TagResponse>) -> Unit)? = null


    // The adapter is built on first access so that it gets the ids read in onCreate. If this is
    // read before onCreate, the adapter is created with null ids, and later reads keep returning
    // that same instance.
    internal val adapterRef: TagSelectionAdapter
        get() {
            if (!::topicAdapter.isInitialized) {
                topicAdapter = TagSelectionAdapter(alreadySelectedTagIds)
            }
            return topicAdapter
        }

    // Scoped to this fragment through ViewModelProvider, so the same instance serves each view the
    // fragment creates.
    private val viewModel: TagSelectionBottomSheetVM by lazy {
        ViewModelProvider(this, viewModelFactory)[TagSelectionBottomSheetVM::class.java]
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which the DialogFragment lifecycle calls after onCreate.
        setStyle(STYLE_NORMAL, R.style.ThemeOverlay_App_BottomSheetDialog)


        // With no arguments, onboarding stays false and the preselected ids stay null.
        arguments?.let {
            alreadySelectedTagIds = it.getStringArrayList(ALREADY_SELECTED_TAG_IDS)
            isForOnboarding = it.getBoolean(IS_FOR_ONBOARDING, false)
        }

        G3CommunityCore.instance.setSessionActive(false)

        // Runs once per fragment instance, not each time the view is recreated.
        viewModel.fetchCommunityTopics()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return (super.onCreateDialog(savedInstanceState) as BottomSheetDialog).apply {
            // Expands the sheet as soon as it is shown, so it does not stop at the collapsed peek
            // height.
            setOnShowListener { di ->
                di.expandSheet()
            }
        }
    }

    private fun DialogInterface.expandSheet() {
        val sheet = this as BottomSheetDialog
        // Looks up the standard Material sheet container. If it is not found, the sheet keeps its
        // default state.
        val bottomSheet = sheet.findViewById<FrameLayout>(
            com.google.android.material.R.id.design_bottom_sheet
        )
        bottomSheet?.let {
            val behavior = BottomSheetBehavior.from(it)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentTagSelectionBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before super so no binding reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        lifecycleScope.launch {
            // Runs on every onStart, so returning to the sheet logs another page view. Nothing is
            // logged during onboarding.
            if(!isForOnboarding)ProfileAnalytics.trackPageView("community profile")
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
        observeData()
    }

    private fun observeTopics() {
        viewLifecycleScope.launch {
            // collectLatest drops the handling of an older emission when a newer one arrives.
            viewModel.topics.collectLatest { result ->
                when (result) {

                    is NetworkResult.Loading -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    is NetworkResult.Success -> {
                        binding?.progressBar?.visibility = View.GONE
                        // Replaces the adapter contents with the fetched topics.
                        adapterRef.submitList(result.data)
                    }

                    is NetworkResult.Error -> {
                        binding?.progressBar?.visibility = View.GONE
                        val errorObj = RemoteConfig.config.somethingWentWrong
                        // Uses the remote-config text when it resolves, otherwise the bundled
                        // string resource.
                        val error = RemoteConfig.resolveString(errorObj, R.string.something_went_wrong)
                        requireContext().showLongToast(error)
                    }

                    is NetworkResult.InitialState -> Unit
                }
            }
        }
    }

    private fun observeUserResponse() {
        viewLifecycleScope.launch {
            viewModel.user.collectLatest { response ->
                when (response) {

                    is NetworkResult.Loading -> {
                    }

                    is NetworkResult.Success -> {
                        // The analytics call is launched before dismiss() in the fragment's
                        // lifecycleScope, not the view's scope.
                        lifecycleScope.launch {
                            ProfileAnalytics.trackTagsSubmitted()
                        }
                        dismiss()
                    }

                    is NetworkResult.Error -> {
                        val errorObj = RemoteConfig.config.somethingWentWrong
                        val error = RemoteConfig.resolveString(errorObj, R.string.something_went_wrong)
                        requireContext().showLongToast(error)
                    }

                    is NetworkResult.InitialState -> Unit
                }
            }
        }
    }

    // Both collectors start each time a view is created.
    private fun observeData(){
        observeTopics()
        observeUserResponse()
    }

    private fun bindViews() {
        binding?.apply {

            val remoteConfig = RemoteConfig
            // Each label resolves its remote-config text and falls back to a local string
            // resource.
            tvTitle.text = remoteConfig.resolveString(remoteConfig.config.welcomeTitle, R.string.welcome_to_the_my_glamm_community)
            tvSubtitle.text = remoteConfig.resolveString(remoteConfig.config.selectInterestsSubtitle, R.string.select_your_interests_for_a_personalised_experience)
            btnSubmit.text = remoteConfig.resolveString(remoteConfig.config.submitText, R.string.submit)
            tvSkip.text = remoteConfig.resolveString(remoteConfig.config.skipText, R.string.skip)

            rvInterests.layoutManager =
                LinearLayoutManager(rvInterests.context)

            rvInterests.adapter = adapterRef


            // Closes the sheet without sending tags. The skip event is tracked only during
            // onboarding.
            tvSkip.setOnClickListener {
                if(isForOnboarding){
                    lifecycleScope.launch {
                        ProfileAnalytics.trackOnboardingSkipped()
                    }
                }
                dismiss()
            }

            btnSubmit.setOnClickListener {
                // Submits only when at least one tag is selected, otherwise shows a toast. The
                // outcome arrives through observeUserResponse, which dismisses the sheet on
                // success or shows a toast on error.
                if(adapterRef.selectedTags.isNotEmpty()) viewModel.submitUserTags(adapterRef.selectedTags)
                else {
                    val errorObj = RemoteConfig.config.selectTopicText
                    val error = RemoteConfig.resolveString(errorObj, R.string.select_topic)
                    requireContext().showLongToast(error)
                }
            }
        }
    }

    companion object {
        private const val ALREADY_SELECTED_TAG_IDS = "alreadySelectedTagIds"
        private const val IS_FOR_ONBOARDING = "isForOnboarding"

        /**
         * The flag and ids go into the arguments bundle and are read back in onCreate. The
         * callback is set as a field and is not placed in the bundle.
         */
        @JvmStatic
        fun newInstance(
            isForOnboarding: Boolean = false,
            alreadySelectedTagIds: ArrayList<String>? = null,
            callback: ((List<TopicResponse>, List<TagResponse>) -> Unit)? = null
        ): TagSelectionBottomSheetFragment {
            val fragment = TagSelectionBottomSheetFragment()
            val bundle = Bundle().apply {
                putBoolean(IS_FOR_ONBOARDING, isForOnboarding)
                putStringArrayList(ALREADY_SELECTED_TAG_IDS, alreadySelectedTagIds)
            }
            fragment.arguments = bundle
            fragment.callback = callback
            return fragment
        }
    }
}
