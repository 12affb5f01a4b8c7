/*
 * Shows the period tracker questionnaire answers in an editable list, saves changed choices and
 * then closes, handing the saved answers back to the dashboard. The arguments carry the initial
 * responses and a dashboard callback, and onCreate loads them into the view model. onViewCreated
 * builds the views and starts observing the view model's responses LiveData. Each answer change
 * enables the save button and records the choice. Saving emits results that drive the progress
 * bar, closing and error messages, while the host's toolbar or bottom navigation is hidden
 * whenever this screen is resumed.
 */
package com.ixdaro.ecommerce.ptscreens.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerSettingBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardInteractor

class PTSettingFragment : BaseFragmentCustomer(), PeriodTrackerSettingInteractor {
    private var dashboardInteractor: PeriodTrackerDashboardInteractor? = null
    /**
     * Created on first access, which is in onCreate. It is scoped to this fragment, so its state
     * outlives view recreation.
     */
    private val viewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PTSettingViewModel::class.java)
    }

    /**
     * The adapter reports answer changes back through this fragment's onAnswerChanged.
     */
    private val adapter by lazy {
        PeriodTrackerSettingRecyclerviewAdapter(
            interactor = this
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // A missing array gives an empty list. Any exception is only logged and leaves
            // dashboardInteractor null, so later successful saves are not forwarded.
            try {
                @Suppress("UNCHECKED_CAST")
                val questionnaire = (it.getParcelableArray("questionnaireResponse")?.toList()
                    ?: emptyList()) as List<QuestionnaireResponse>
                viewModel.updateResponses(questionnaire)
                dashboardInteractor = it.getParcelable("dashboardInteractor")
            } catch (throwable: Throwable) {
                ExceptionLogger.logException(throwable)
            }
        }
    }

    private fun setHostActivityVisible(visible: Boolean) {
        // Only these three host types are touched; any other host activity keeps its chrome
        // unchanged.
        when (val hostActivity = activity) {
            is DrawerActivity -> {
                if (visible) hostActivity.showBottomNavigation() else hostActivity.hideBottomNavigation()
            }
            is PhotoslurpActivity -> {
                if (visible) hostActivity.showToolbar() else hostActivity.hideToolbar()
            }
            is ContainerActivity -> {
                if (visible) hostActivity.showToolbar() else hostActivity.hideToolbar()
            }
        }
    }
    override fun onResume() {
        // Together with onStop, this keeps the host chrome hidden whenever this screen returns to
        // the foreground and restores it once the screen is no longer visible.
        setHostActivityVisible(false)
        super.onResume()
    }

    override fun onStop() {
        setHostActivityVisible(true)
        super.onStop()
    }

    private var binding: FragmentPeriodTrackerSettingBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerSettingBinding.inflate(inflater,container,false)
        // The binding is valid only between onCreateView and onDestroyView. Elsewhere it is read
        // with safe calls, so UI updates that arrive without a view do nothing.
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        AdobeAnalytics.trackPeriodTrackerEditCycle()
    }

    private fun observeResult() {
        // Bound to the view lifecycle, so the observer is removed with the view. This requires
        // being called after onCreateView.
        viewModel.responses.observe(viewLifecycleOwner, ::handleResult)
    }

    // On success the screen closes and the saved answers are passed back to the dashboard
    private fun handleResult(result: Result<*>?) {
        // A null result or any other status is ignored.
        when (result?.status) {
            Result.Status.LOADING -> {
                onDataRefresh()
            }
            Result.Status.SUCCESS -> {
                // Hides the progress bar and leaves the screen before forwarding answers. The
                // unchecked cast assumes the success data is a list of QuestionnaireResponse.
                handleBackPress()
                activity?.onBackPressed()
                if (result?.data != null) {
                    @Suppress("UNCHECKED_CAST")
                    dashboardInteractor?.onAnswersSubmitted(result.data as List<QuestionnaireResponse>)
                }
            }
            Result.Status.ERROR -> {
                handleBackPress()
                // Errors keep the screen open so the user can retry; a null message is shown as
                // empty text.
                showMessage(result?.message ?: "")
            }
            else -> {}
        }

    }

    private fun setupRecyclerView() {
        // The current responses are handed to the adapter before it is attached to the list.
        adapter.setQuestions(viewModel.currentResponses)
        binding?.rvQuestionnaire?.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@PTSettingFragment.adapter
        }
    }

    private fun setupToolbar() {
        binding?.tvTitle?.text = getPreferenceString(
            "periodTrackerSettings",
            R.string.period_tracker_settings
        )
        binding?.toolbarContainer?.setNavigationOnClickListener(::onToolbarNavigationClick)
    }

    private fun onToolbarNavigationClick(view: View) {
        activity?.onBackPressed()
    }


    private fun setupViews() {
        onDataRefresh()
        setupToolbar()
        setupRecyclerView()
        handleBackPress()
        // Save stays disabled until the first onAnswerChanged call.
        binding?.btnSubmit?.isEnabled = false
        binding?.btnSubmit?.text = getPreferenceString("SAVE", R.string.save)
        binding?.btnSubmit?.setOnClickListener {
            // The view model's outcome arrives through the responses LiveData and is handled by
            // handleResult.
            viewModel.checkAnsweredQuestionId()
            AdobeAnalytics.trackEditCycleSave()
        }
    }

    private fun loadData() {
        observeResult()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        loadData()
    }

    override fun onAnswerChanged(question: QuestionnaireResponse, choice: Choice) {
        binding?.btnSubmit?.isEnabled = true
        viewModel.selectChoice(question, choice)
    }

    /**
     * Only hides the progress bar; onDataRefresh shows it again. handleResult uses both to reflect
     * the save state.
     */
    override fun handleBackPress() {
        binding?.progressBar?.visibility = View.GONE
    }

    override fun onDataRefresh() {
        binding?.progressBar?.visibility = View.VISIBLE
    }

    companion object {
        @JvmStatic
        fun newInstance(listOfQuestionnaireAnswer: List<QuestionnaireResponse>,dashboardInteractor: PeriodTrackerDashboardInteractor) = PTSettingFragment().apply {
            arguments = Bundle().apply {
                putParcelableArray(
                    "questionnaireResponse",
                    listOfQuestionnaireAnswer.toTypedArray()
                )
                putParcelable("dashboardInteractor",dashboardInteractor)
            }
        }
    }
}
