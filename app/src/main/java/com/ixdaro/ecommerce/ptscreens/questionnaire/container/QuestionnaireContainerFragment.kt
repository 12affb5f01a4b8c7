/*
 * Runs a multi-step questionnaire in a ViewPager2, with one page per QuestionnaireResponse, a
 * Continue button, a skip radio row and a toolbar skip item. Responses arrive through the fragment
 * arguments and are handed to the view model. Three view-model streams drive the screen: result
 * builds the pager, loading refreshes the checkbox and button, and postResult runs the submit
 * flow. The pager's current index is the shared cursor: currentResponse reads questionnaireList at
 * that index, and every update helper reads through it. Continue either moves one page forward or,
 * on the last page, posts the answers.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.tabs.TabLayoutMediator
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.periodtracker.QuestionSkipType
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.periodtracker.UserAttributeNameType
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.databinding.FragmentQuestionnaireContainerBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardInteractor
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.adapter.QuestionnairePagerAdapter

class QuestionnaireContainerFragment : BaseFragmentViewModel(), OnBackPressed {
    /**
     * Non-null only between onCreateView and onDestroyView; outside that window every safe-call
     * helper below does nothing.
     */
    private var viewBinding: FragmentQuestionnaireContainerBinding? = null
    /**
     * Filled in onCreate from the arguments; becomes an empty list when the key is absent.
     */
    private var questionnaireResponses: List<QuestionnaireResponse>? = null
    /**
     * Read from the arguments and called with the full answered list once posting succeeds.
     */
    private var dashboardInteractor: PeriodTrackerDashboardInteractor? = null

    /**
     * Lazy, so the view model is first created in onCreate when there are responses, or otherwise
     * by getViewModel or an observer.
     */
    private val questionnaireViewModel by lazy {
        ViewModelProvider(this, viewModelFactory)
            .get(QuestionnaireContainerViewModel::class.java)
    }

    companion object {
        /**
         * Puts the list in the Bundle as a Parcelable array, under the same keys that onCreate
         * reads back.
         */
        @JvmStatic
        fun newInstance(
            questionnaireResponse: List<QuestionnaireResponse>,
            dashboardInteractor: PeriodTrackerDashboardInteractor
        ): QuestionnaireContainerFragment {
            val fragment = QuestionnaireContainerFragment()
            fragment.arguments = Bundle().apply {
                putParcelableArray("questionnaireResponse", questionnaireResponse.toTypedArray())
                putParcelable("dashboardInteractor", dashboardInteractor)
            }
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any exception while reading or casting is logged, not thrown. If it fails before the
        // interactor is read, dashboardInteractor stays null. If arguments are null, nothing runs.
        arguments?.runCatching {
            // The cast from the array to List<QuestionnaireResponse> is unchecked.
            questionnaireResponses =
                (getParcelableArray("questionnaireResponse")?.toList() as List<QuestionnaireResponse>?)
                    ?: emptyList()
            // Only a non-empty list reaches setResult, so an empty list leaves the view model's
            // result untouched.
            if (questionnaireResponses?.isNotEmpty() == true) {
                questionnaireViewModel.setResult(questionnaireResponses!!)
            }

            dashboardInteractor = getParcelable("dashboardInteractor")
        }?.onFailure { ExceptionLogger.logException(it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = FragmentQuestionnaireContainerBinding.inflate(inflater, container, false)
        return viewBinding!!.root
    }

    /**
     * Dropping the binding first means no helper can reach the destroyed views through it.
     */
    override fun onDestroyView() {
        viewBinding = null
        super.onDestroyView()
    }

    /**
     * Returns true while the calculation animation is showing or on the first page. Otherwise it
     * moves one page back and returns false; for example, from page 2 it goes to page 1.
     */
    override fun onBackPressed(): Boolean {
        return if (viewBinding?.clCalculationLoading?.visibility == View.VISIBLE) {
            true
        } else if (viewBinding?.viewPager2?.currentItem == 0) {
            true
        } else {
            viewBinding?.viewPager2?.setCurrentItem(viewBinding?.viewPager2?.currentItem?.minus(1) ?: 0)
            false
        }
    }

    override fun getViewModel(): BaseViewModel {
        return questionnaireViewModel
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        setupToolbar()
        observeViewModel()
    }

    /**
     * Hides the host toolbar while this screen is resumed; onStop shows it again.
     */
    override fun onResume() {
        setHostToolbarVisible(false)
        super.onResume()
        firebase.logScreenView("Period Tracker Form")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Period Tracker Form")
    }

    override fun onStop() {
        setHostToolbarVisible(true)
        super.onStop()
    }

    override fun showProgress() {
        viewBinding?.progressView?.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        viewBinding?.progressView?.progressBar?.visibility = View.GONE
    }

    /**
     * Does nothing when there is no current page. The button is enabled if skip is checked or if
     * at least one choice has selected == true. Example: three choices, none selected, skip
     * unchecked gives a disabled button.
     */
    private fun updateNextButtonState() {
        currentResponse() ?: return
        viewBinding?.btnContinue?.isEnabled =
            if (currentResponse()?.isSkipRadioBtnChecked == true) {
                true
            } else {
                currentResponse()?.choices?.filter { it.selected == true }
                    ?.any()
                    ?: false
            }
    }

    /**
     * The skip row is shown only for RADIO_BUTTON. TOOLBAR is handled by updateToolbarSkipItem, so
     * a page shows at most one of the two skip controls.
     */
    private fun updateSkipVisibility() {
        currentResponse() ?: return
        viewBinding?.llSkip?.visibility =
            if (currentResponse()?.meta?.skipType == QuestionSkipType.RADIO_BUTTON) {
                View.VISIBLE
            } else {
                View.GONE
            }
    }

    /**
     * Replaces the menu item with a custom view whose tap fires a Continue click, so skipping
     * takes the same analytics and advance/submit path.
     */
    private fun setupSkipMenuAction() {
        val skipTextView = viewBinding?.toolbarContainer?.menu?.findItem(R.id.skip)
        skipTextView?.setActionView(R.layout.period_tracker_menu_skip)
        skipTextView?.actionView?.run {
            findViewById<TextView>(R.id.tvSkip)?.run {
                text = getPreferenceString("skip", R.string.skip).toTitleCase()
                setOnClickListener { clickContinueButton() }
            }
        }
    }

    /**
     * Visible only for TOOLBAR; with no current page the skip type is null, so the item is hidden.
     */
    private fun updateToolbarSkipItem() {
        val skipItem = viewBinding?.toolbarContainer?.menu?.findItem(R.id.skip)
        skipItem?.run {
            val skipType = currentResponse()?.meta?.skipType
            isVisible = skipType == QuestionSkipType.TOOLBAR
        }
    }

    /**
     * Only these three host activity types are affected; any other host keeps its toolbar as it
     * is.
     */
    private fun setHostToolbarVisible(visible: Boolean) {
        activity?.run {
            when (this) {
                is DrawerActivity -> {
                    if (visible) showAppBarContent() else hideAppBarGroup()
                }
                is PhotoslurpActivity -> {
                    if (visible) showToolbar() else hideToolbar()
                }
                is ContainerActivity -> {
                    if (visible) showToolbar() else hideToolbar()
                }
            }
        }
    }

    private fun hideViewPager() {
        viewBinding?.groupViewPager?.visibility = View.GONE
    }

    /**
     * Shows the checked drawable only when the current page's skip flag is true; with no page it
     * shows unchecked. requireContext needs the fragment to be attached.
     */
    private fun updateCheckbox() {
        val res = currentResponse()
        viewBinding?.ivSkip?.setImageDrawable(
            ContextCompat.getDrawable(
                requireContext(),
                if (res?.isSkipRadioBtnChecked == true) {
                    R.drawable.ic_period_tracker_questionnaire_checked_rb
                } else {
                    R.drawable.ic_period_tracker_questionnaire_unchecked_rb
                }
            )
        )
    }

    private fun setupContinueButton() {
        viewBinding?.btnContinue?.setOnClickListener {

            // A skipped answer is sent as an empty string; otherwise the selected labels are
            // joined with ",". Example: with A and C selected this gives "A,C", while the
            // WebEngage call below gives "A, C".
            val answeredResponse =
                    if (currentResponse()?.isSkipRadioBtnChecked == true) {
                ""
            } else {
                currentResponse()?.choices?.filter { it.selected == true }
                    ?.mapNotNull { it.label }
                    ?.joinToString(",") ?: ""
            }
            AdobeAnalytics.trackPeriodQuestionAnswered(
                currentResponse()?.question ?: "", answeredResponse
            )
            // For the goal question only the first selected label is reported.
            if (currentResponse()?.meta?.userAttribute?.name == UserAttributeNameType.PERIOD_TRACKER_GOAL) {
                val response = currentResponse()?.choices?.filter { it.selected == true }
                    ?.mapNotNull { it.label }
                WebEngageAnalytics.trackGoalQuestionAnswered(response?.firstOrNull() ?: "")
            } else {
                // The page number is 1-based: index 0 is reported as 1.
                WebEngageAnalytics.trackQuestionAnswered(
                    currentResponse()?.question ?: "",
                    (viewBinding?.viewPager2?.currentItem ?: 0) + 1,
                    currentResponse()?.choices?.filter { it.selected == true }
                        ?.mapNotNull { it.label }
                        ?.joinToString(", ") ?: ""
                )
            }

            // Last-page test: with 5 questions, Continue on index 4 posts the answers and
            // observePostResult handles the outcome; on any earlier index it advances one page.
            if (viewBinding?.viewPager2?.currentItem == questionnaireViewModel.questionnaireList.size - 1) {
                questionnaireViewModel.postQuestionnaireAnswer()
            } else {
                viewBinding?.viewPager2?.setCurrentItem(viewBinding?.viewPager2?.currentItem?.plus(1) ?: 0)
            }
        }
        viewBinding?.btnContinue?.text = getPreferenceString("continue", R.string.continue_button)
    }

    /**
     * Sets the initial state: pager hidden, progress shown, Continue and skip row gone until
     * result reports SUCCESS. The skip text is set only here, from whatever response is at the
     * pager index at this moment, with a preference-string fallback; page changes do not refresh
     * it.
     */
    private fun setupViews() {
        viewBinding?.tvSkipQuestion?.text = currentResponse()?.meta?.skipText
            ?: getPreferenceString("iDontRemember", R.string.i_dont_remember)
        setupContinueButton()
        updateCheckbox()
        // Only asks the view model to toggle; the checkbox and button are refreshed by the
        // observers and page callback, not here.
        viewBinding?.llSkip?.setOnClickListener {
            currentResponse()?.run {
                questionnaireViewModel.toggleResponseSelection(this)
            }
        }
        hideViewPager()
        showProgress()
        updateToolbarSkipItem()
        viewBinding?.btnContinue?.visibility = View.GONE
        viewBinding?.llSkip?.visibility = View.GONE
        showProgress()
    }

    /**
     * The back arrow goes through the activity's back handling, which can reach onBackPressed
     * above.
     */
    private fun setupToolbar() {
        viewBinding?.toolbarContainer?.run {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                activity?.onBackPressed()
            }
            inflateMenu(R.menu.period_tracker_questionnaire_menu)
            setupSkipMenuAction()
            // The menu-item path maps skip to Continue as well, like the custom action view.
            setOnMenuItemClickListener {
                if (it.itemId == R.id.skip) {
                    clickContinueButton()
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun observeViewModel() {
        observeResultState()
        observeLoadingState()
        observePostResult()
    }

    private fun observeLoadingState() {
        // Checkbox and button state are refreshed only when loading emits true.
        questionnaireViewModel.loading.observe(viewLifecycleOwner) {
            if (it == true) {
                updateCheckbox()
                updateNextButtonState()
            }
        }
    }

    /**
     * SUCCESS reports the full list to the interactor and leaves through the activity's back
     * handling. LOADING shows the calculating animation, which makes onBackPressed return true.
     * ERROR only records analytics.
     */
    private fun observePostResult() {
        questionnaireViewModel.postResult.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    WebEngageAnalytics.trackPeriodTrackerFormFilled(true)
                    dashboardInteractor?.onAnswersSubmitted(questionnaireViewModel.questionnaireList)
                    activity?.onBackPressed()
                }
                Result.Status.LOADING -> {
                    showCalculatingState()
                }
                Result.Status.ERROR -> {
                    WebEngageAnalytics.trackPeriodTrackerFormFilled(false)
                }
                else -> {
                }
            }
        }
    }

    /**
     * On SUCCESS the list is stored in the view model before anything else, since every update
     * helper reads questionnaireList through currentResponse. Empty data only hides the progress,
     * so the pager and Continue stay hidden.
     */
    private fun observeResultState() {
        questionnaireViewModel.result.observe(viewLifecycleOwner) {
            when (it?.status) {
                Result.Status.SUCCESS -> {
                    hideProgress()
                    questionnaireViewModel.updateQuestionnaireList(it.data ?: emptyList())
                    if (!it.data.isNullOrEmpty()) {
                        viewBinding?.btnContinue?.visibility = View.VISIBLE
                        updateSkipVisibility()
                        updateNextButtonState()
                        updateCheckbox()
                        updateToolbarSkipItem()
                        showViewPagerLayout()
                        setupViewPager()
                    }
                }
                Result.Status.ERROR -> {
                    hideProgress()
                    hideViewPager()
                    showMessage(it.message ?: "")
                }
                Result.Status.LOADING -> {
                    hideViewPager()
                    showProgress()
                    updateToolbarSkipItem()
                    viewBinding?.btnContinue?.visibility = View.GONE
                    viewBinding?.llSkip?.visibility = View.GONE
                }
                else -> Unit
            }
        }
    }

    private fun showViewPagerLayout() {
        viewBinding?.groupViewPager?.visibility = View.VISIBLE
    }

    /**
     * Swiping is disabled, so pages change only through Continue and back. The very large
     * offscreen limit keeps every page created instead of recreated.
     */
    private fun setupViewPager() {
        viewBinding?.viewPager2?.run {
            isUserInputEnabled = false
            offscreenPageLimit = Integer.MAX_VALUE - 1
            val adapter = QuestionnairePagerAdapter(
                this@QuestionnaireContainerFragment,
                questionnaireViewModel.questionnaireList
            )
            setAdapter(adapter)
            // Each newly selected page refreshes all per-page controls and logs a view event;
            // position + 1 makes the reported number 1-based.
            this.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updateSkipVisibility()
                    updateNextButtonState()
                    updateToolbarSkipItem()
                    updateCheckbox()
                    val res = currentResponse()
                    AdobeAnalytics.trackPeriodTrackerQuestion(
                        questionTitle = res?.question ?: "",
                        questionSubTitle = res?.description ?: "",
                        questionContext = res?.meta?.userAttribute?.name?.attributeNameType ?: ""
                    )
                    if (res?.meta?.userAttribute?.name == UserAttributeNameType.PERIOD_TRACKER_GOAL) {
                        WebEngageAnalytics.trackGoalQuestionViewed(
                            res?.choices?.mapNotNull { it.label } ?: emptyList()
                        )
                    } else {
                        WebEngageAnalytics.trackQuestionViewed(
                            res?.question ?: "",
                            position + 1
                        )
                    }
                }
            })
            // The empty tab configuration only links the tab indicators to the pages.
            TabLayoutMediator(viewBinding!!.tabLayout, this) { _, _ -> }.attach()
        }
    }

    /**
     * Swaps the form for a looping Lottie animation and its text; the fragment stays in this state
     * until a SUCCESS leaves the screen.
     */
    private fun showCalculatingState() {
        viewBinding?.groupViewPager?.visibility = View.GONE
        viewBinding?.btnContinue?.visibility = View.GONE
        viewBinding?.progressView?.progressBar?.visibility = View.GONE
        viewBinding?.clCalculationLoading?.visibility = View.VISIBLE
        viewBinding?.lottieLoading?.run {
            repeatCount = LottieDrawable.INFINITE
            playAnimation()
        }
        viewBinding?.tvLoadingText?.text = getPreferenceString("calculatingFutureCycle", R.string.calculating_future_cycle)
    }

    /**
     * Lets both toolbar skip paths reuse the Continue listener.
     */
    private fun clickContinueButton() {
        viewBinding?.btnContinue?.performClick()
    }

    /**
     * Without a binding the position is -1; getOrNull returns null for that and for any index
     * outside the list.
     */
    private fun currentResponse(): QuestionnaireResponse? {
        val position = viewBinding?.viewPager2?.currentItem ?: -1
        return questionnaireViewModel.questionnaireList.getOrNull(position)
    }
}
