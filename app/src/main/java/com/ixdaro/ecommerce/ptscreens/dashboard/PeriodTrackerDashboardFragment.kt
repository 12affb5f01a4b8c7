/*
 * Runs the period tracker dashboard: a seven-day calendar starting today, the selected day's
 * status, and the predicted fertile window, ovulation and next period. onCreate asks the view
 * model for questionnaires, and handleResult does one of two things: if no questionnaire has
 * answers it opens the questionnaire flow, otherwise it stores the questionnaires in the view
 * model, whose questionnaires LiveData then rebuilds the week and the cycle info. The view model's
 * period start date, period length and cycle length decide whether screens show predictions or
 * placeholders. The showingQuestionnaire and questionnaireDone flags decide whether the overlay is
 * shown and whether the fragment navigates back on resume.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.airbnb.lottie.LottieDrawable
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.response.Result
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.toTitleCase
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerDashboardBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PTHistoryFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.history.PeriodData
import com.ixdaro.ecommerce.ptscreens.setting.PTSettingFragment
import com.ixdaro.ecommerce.ptscreens.util.FertileWindow
import com.ixdaro.ecommerce.ptscreens.util.PTDashboardDataType
import com.ixdaro.ecommerce.ptscreens.util.PeriodTrackerDashboardData
import com.ixdaro.ecommerce.ptscreens.util.fertileWindowFor
import com.ixdaro.ecommerce.ptscreens.util.nextPeriodDateFor
import com.ixdaro.ecommerce.ptscreens.util.ovulationDateFor
import com.ixdaro.ecommerce.ptscreens.util.periodCalendarDays
import java.time.LocalDate

class PeriodTrackerDashboardFragment : BaseFragmentViewModel(), WeeklyCalendarInteractor {

    companion object {
        @JvmStatic
        fun newInstance() =
            PeriodTrackerDashboardFragment().apply {
                // The arguments bundle is empty, and onCreate reads nothing from it.
                arguments = Bundle().apply {

                }
            }
    }
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access below goes through a
     * safe call and does nothing while no view exists.
     */
    private var binding: FragmentPeriodTrackerDashboardBinding? = null

    override fun getViewModel(): BaseViewModel = viewModel

    /**
     * Scoped to this fragment through viewModelFactory and created on first access, which is the
     * fetch in onCreate.
     */
    internal val viewModel:PTDashboardViewModel by lazy { ViewModelProvider(this,viewModelFactory)[PTDashboardViewModel::class.java] }
    /**
     * True once the questionnaire flow has been opened from handleResult. Together with
     * questionnaireDone, it drives the overlay in setupViews and the delayed goBack in onResume.
     */
    private var showingQuestionnaire = false
    /**
     * Read only alongside showingQuestionnaire. It is internal, so it is visible outside this
     * class within the module.
     */
    internal var questionnaireDone = false
    /**
     * Created with this fragment as its WeeklyCalendarInteractor, so day taps arrive at
     * onDaySelected.
     */
    private val adapter = WeeklyCalendarRecyclerviewAdapter(this)
    /**
     * One interactor instance is handed to the questionnaire and settings fragments. They hand the
     * member's answers back through it.
     */
    private val dashboardInteractor by lazy {
        DashboardInteractorImpl(this)
    }
    /**
     * Built on first access, which happens in setupRecyclerView through refreshCalendar, using
     * whatever period values the view model holds at that moment. Later rebuilds refill this same
     * list object rather than replacing it.
     */
    private val weeklyCalendarList by lazy {
        createWeeklyCalendarList(DateUtil.today()).toMutableList()
    }

    fun observeViewModel() {
        observeResults()
        observeQuestionnaires()
    }

    /**
     * A null or empty list leaves the current calendar and cycle info untouched.
     */
    private fun onQuestionnairesChanged(questionnaireResponses: List<QuestionnaireResponse>?) {
        if (questionnaireResponses == null || questionnaireResponses.isEmpty()) return
        showLoading()
        weeklyCalendarList.clear()
        // The list is rebuilt with today selected, so any selection within the week is lost on
        // every questionnaire update.
        weeklyCalendarList.addAll(createWeeklyCalendarList(DateUtil.today()))
        // refreshCalendar must run before updateCycleInfo because the analytics label in
        // updateCycleInfo reads the title and prefix texts that bindSelectedDay writes.
        refreshCalendar()
        updateCycleInfo()
        showContent()
    }

    private fun observeQuestionnaires() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed and a value
        // already held by the LiveData is delivered again when the view is recreated.
        viewModel.questionnaires.observe(viewLifecycleOwner) { onQuestionnairesChanged(it) }
    }

    private fun observeResults() {
        // The fetch starts in onCreate, before any view exists. A result posted earlier is still
        // delivered once this observer attaches in onViewCreated.
        viewModel.fetchResultLive.observe(viewLifecycleOwner) { handleResult(it) }
    }

    private fun handleResult(it: Result<Any?>?) {
        when (it?.status) {
            Result.Status.SUCCESS -> {
                // Unchecked cast: a successful result is expected to carry a list of
                // QuestionnaireResponse or null.
                val questionnaires = it.data as List<QuestionnaireResponse>?
                if (questionnaires != null) {
                    // A questionnaire counts as answered only when its answers list is non-null
                    // and non-empty.
                    val answeredQuestionnaires = questionnaires.filter { questionnaire ->
                        questionnaire.answers?.isNotEmpty() == true
                    }
                    // With zero answered questionnaires (for example three questionnaires, none
                    // answered), the full unfiltered list goes to the questionnaire flow. If even
                    // one has answers, the whole list is stored in the view model instead.
                    if (answeredQuestionnaires.isEmpty()) {
                        showingQuestionnaire = true
                        // The same dashboardInteractor instance is passed here and to the settings
                        // screen.
                        replaceFragment(QuestionnaireContainerFragment.newInstance(questionnaires, dashboardInteractor),true)
                    } else {
                        viewModel.setQuestionnaireList(questionnaires)
                        hideOverlay()
                    }
                } else {
                    // The message is looked up under the "somethingWentWrong" key, with
                    // R.string.server_error as the fallback resource.
                    showErrorMessage(getPreferenceString("somethingWentWrong",R.string.server_error))
                }
            }
            Result.Status.ERROR -> {
                hideOverlay()
                // A null error message is shown as an empty string.
                showErrorMessage(it.message ?: "")
            }
            Result.Status.LOADING -> {
                // The overlay stays visible until a SUCCESS branch or an ERROR hides it.
                showOverlay()
            }
            else -> {}
        }
    }

    private fun setupViews() {
        showLoading()
        binding?.apply {
            if (applyBottomMargin()) {
                // The cast assumes the root's parent is a FrameLayout; any other parent layout
                // throws a ClassCastException here.
                val params = root.layoutParams as FrameLayout.LayoutParams
                val bottomMargin = resources.getDimension(R.dimen._50sdp)
                params.bottomMargin = bottomMargin.toInt()
                root.layoutParams = params
            }
            // The overlay stays up while the questionnaire was opened but not finished, which
            // covers the brief return before onResume navigates back.
            if (showingQuestionnaire && !questionnaireDone) showOverlay() else hideOverlay()
            lottieAnimationView.repeatCount = LottieDrawable.INFINITE
            textView5.text = getPreferenceString("fertileWindow",R.string.fertile_window)
            textView7.text = getPreferenceString("ovulationOn",R.string.ovulation_on)
            textView6.text = getPreferenceString("nextPeriodOn",R.string.next_period_on)
            textView10.text = getPreferenceString("cycleDetails",R.string.cycle_details)
            // In the placeholder state this button reads "Add Period"; in both states it opens
            // settings.
            materialButton.setOnClickListener {
                openSettings()
            }
        }
        setupToolbar()
        setupRecyclerView()
        // Runs after setupRecyclerView, so the selected day's texts already exist when the
        // analytics label is built.
        updateCycleInfo()
        showContent()
    }

    private fun setupRecyclerView() {
        binding?.recyclerView?.apply {
            // Seven columns, so the seven days of createWeeklyCalendarList fill exactly one row.
            layoutManager = GridLayoutManager(context, 7)
            adapter = this@PeriodTrackerDashboardFragment.adapter
            refreshCalendar()
        }
    }

    private fun applyBottomMargin(): Boolean {
        // True only inside a DrawerActivity, and only when App.visibleFragments lists this
        // fragment's simple class name. A null visibleFragments counts as false.
        if (activity is DrawerActivity && (App.visibleFragments?.contains(PeriodTrackerDashboardFragment::class.java.simpleName) == true)) return true
        // Also true inside a DrawerActivity when the parent is a ShareFragment whose simple name
        // is listed as visible.
        if (activity is DrawerActivity && parentFragment is ShareFragment && (App.visibleFragments?.contains(ShareFragment::class.java.simpleName) == true)) return true
        return false
    }

    private fun setupToolbar() {
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        binding?.toolbar?.inflateMenu(R.menu.period_tracker_dashboard_menu)
        binding?.toolbar?.setOnMenuItemClickListener { item: MenuItem ->
            when (item.itemId) {
                R.id.calendar -> {
                    // The history screen receives the view model's three period values as they
                    // are, nulls included.
                    replaceFragment(
                        PTHistoryFragment.newInstance(
                            PeriodData(
                                viewModel.periodStartDate,
                                viewModel.periodLength,
                                viewModel.periodCycleLength
                            )
                        ))
                    true
                }
                R.id.setting -> {
                    // Clearing the flag keeps onResume from triggering the delayed goBack when the
                    // user returns from settings.
                    showingQuestionnaire = false
                    openSettings()
                    true
                }
                else -> false
            }
        }
    }

    private fun openSettings() {
        replaceFragment(
            PTSettingFragment.newInstance(
                viewModel.questionnaires.value ?: listOf(),
                dashboardInteractor
            )
        )
    }

    private fun updateCycleInfo() {
        val periodStartDate = viewModel.periodStartDate
        val periodLength = viewModel.periodLength
        val periodCycleLength = viewModel.periodCycleLength

        // If any of the three period values is missing, the screen switches to the placeholder
        // state: intro animation, a smaller regular font, a prompt to enter period details, the
        // add button, and dashes in all three prediction fields.
        if (periodStartDate == null || periodLength == null || periodCycleLength == null) {
            binding?.apply {
                lottieAnimationView.setAnimation(R.raw.anim_ovulation_in)
                lottieAnimationView.playAnimation()
                lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                textView4.typeface = ResourcesCompat.getFont(requireContext(),R.font.proxima_nova_regular)
                textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen._14_g3_ssp).toFloat())
                textView4.text = getPreferenceString("pleaseEnterYourLastPeriodDetailsForBetterPredictions",R.string.please_enter_your_last_period_details_for_better_predictions)
                materialButton.text = getPreferenceString("addPeriod",R.string.add_period)
                textView1.text = "-"
                textView3.text = "-"
                textView2.text = "-"
                materialButton.visibility = View.VISIBLE
            }
            return
        }

        // The predictions depend only on the start date and cycle length. periodLength is checked
        // for null above but not used in them.
        val ovulationDate = ovulationDateFor(
            periodStartDate = periodStartDate,
            periodCycleLength = periodCycleLength
        )
        val fertileWindow = fertileWindowFor(
            ovulationDate = ovulationDate,
            periodCycleLength = periodCycleLength
        )
        val nextPeriod = nextPeriodDateFor(
            periodStartDate = periodStartDate,
            periodCycleLength = periodCycleLength
        )

        // The label joins the selected day's title and prefix as currently shown, trimmed, so it
        // is just the title when the prefix is empty. All four dates are sent as midnight
        // LocalDateTime values.
        WebEngageAnalytics.trackDashboardViewed(
            "${binding?.textView8?.text} ${binding?.textView4?.text}".trim(),
            fertileWindow.startDate.atStartOfDay(),
            fertileWindow.endDate.atStartOfDay(),
            nextPeriod.atStartOfDay(),
            ovulationDate.atStartOfDay()
        )

        binding?.apply {
            // The prefix gets the larger semibold style in the prediction state, undoing the
            // placeholder styling set above.
            textView4.typeface = ResourcesCompat.getFont(requireContext(),R.font.proxima_nova_semibold)
            textView4.setTextSize(TypedValue.COMPLEX_UNIT_PX,resources.getDimensionPixelSize(R.dimen._32_g3_ssp).toFloat())
            materialButton.visibility = View.GONE
            textView1.text = formatFertileWindow(fertileWindow)
            // The "d MMM" pattern gives the day of the month without padding, followed by the
            // abbreviated month name.
            textView3.text = DateUtil.formatLocalDate(ovulationDate, "d MMM")
            textView2.text = DateUtil.formatLocalDate(nextPeriod, "d MMM")
        }
    }

    private fun findSelectedDay(): WeeklyCalendarData? {
        // indexOfFirst returns -1 when no day is selected, and getOrNull(-1) then yields null.
        val selectedIndex = weeklyCalendarList.indexOfFirst { it.isSelected }
        return weeklyCalendarList.getOrNull(selectedIndex)
    }

    private fun updateTitle() {
        val selectedIndex = weeklyCalendarList.indexOfFirst { it.isSelected }
        val title =
            if (selectedIndex != -1) {
                val selectedDate = weeklyCalendarList[selectedIndex].periodTrackerDashboardData.date
                // Arguments, in order: "today" or the weekday name in title case, the day of the
                // month, and the java.time Month value, which is formatted with its enum toString.
                getString(
                    R.string.period_tracker_dashboard_title,
                    if (selectedDate.isEqual(DateUtil.today())) getPreferenceString("today",R.string.today) else selectedDate.dayOfWeek.toString().toTitleCase(),
                    selectedDate.dayOfMonth.toString(),
                    selectedDate.month
                )
            } else {
                ""
            }
        // The title is empty when no day in the list is selected.
        binding?.textView11?.text = title
    }

    private fun bindSelectedDay() {
        val selectedData = findSelectedDay()?.periodTrackerDashboardData
        // Days of type PERIOD and PERIOD_IN use white text; every other type, and the no-selection
        // case, use the primary text color.
        val colorRes =
            if (selectedData?.type == PTDashboardDataType.PERIOD ||
                selectedData?.type == PTDashboardDataType.PERIOD_IN) R.color.white else R.color.colorPrimaryText
        val color = ContextCompat.getColor(requireContext(), colorRes)
        // With no selected day, the previous title, prefix, postfix and animation stay as they
        // were.
        if (selectedData != null) {
            binding?.apply {
                textView8.setTextColor(color)
                textView4.setTextColor(color)
                textView8.text = selectedData.title.orEmpty()
                textView4.text = selectedData.prefix.orEmpty()
                textView9.text = selectedData.postfix.orEmpty()
                // The postfix view takes no space when the postfix is null or blank.
                textView9.visibility =
                    if (selectedData.postfix.isNullOrBlank()) View.GONE else View.VISIBLE
                // The running animation is replaced only when the day supplies one; otherwise the
                // current animation keeps playing.
                selectedData.animationRes?.let {
                    lottieAnimationView.setAnimation(it)
                    lottieAnimationView.playAnimation()
                    lottieAnimationView.repeatCount = LottieDrawable.INFINITE
                }
            }
        }
    }

    // Day selection is not handled on the dashboard.
    override fun onDaySelected(weeklyCalendarData: WeeklyCalendarData) {
    }

    private fun refreshCalendar() {
        // The adapter always gets the current list, but the selected day's texts are bound only
        // when all three period values exist, so placeholder texts are not overwritten.
        adapter.updateWeekDays(weeklyCalendarList)
        val periodStartDate = viewModel.periodStartDate
        val periodLength = viewModel.periodLength
        val periodCycleLength = viewModel.periodCycleLength
        if (periodStartDate != null && periodLength != null && periodCycleLength != null) {
            bindSelectedDay()
        }
        updateTitle()
    }

    override fun showLoading() {
        binding?.apply {
            progressBar.visibility = View.VISIBLE
            // INVISIBLE rather than GONE keeps the content's layout space while the progress bar
            // shows.
            linearLayout.visibility = View.INVISIBLE
        }
    }

    override fun showContent() {
        binding?.apply {
            progressBar.visibility = View.GONE
            // constraintLayout is made visible only here, never hidden in this class.
            constraintLayout.visibility = View.VISIBLE
            linearLayout.visibility = View.VISIBLE
        }
    }

    private fun showOverlay() {
        // relativeLayout serves as the overlay, shown during loading and while a questionnaire is
        // pending.
        binding?.relativeLayout?.visibility = View.VISIBLE
    }

    private fun hideOverlay() {
        binding?.relativeLayout?.visibility = View.GONE
    }

    private fun formatFertileWindow(fertileWindow: FertileWindow): String {
        val periodStartDate = viewModel.periodStartDate
        val periodLength = viewModel.periodLength
        val periodCycleLength = viewModel.periodCycleLength
        // Returns "-" when any period value is missing. updateCycleInfo only calls this after its
        // own null check has passed.
        if (periodStartDate == null || periodLength == null || periodCycleLength == null) {
            return "-"
        }

        val start = DateUtil.formatLocalDate(fertileWindow.startDate, "d MMM")
        val end = DateUtil.formatLocalDate(fertileWindow.endDate, "d MMM")

        // Produces "<start> <to> <end>", with the connecting word taken from the "to" preference
        // string.
        return "$start ${getPreferenceString("to",R.string.to)} $end"
    }

    /**
     * Creates a list of [WeeklyCalendarData] for all days from today to 7 days,
     * with [selectedAt] as selected.
     */
    private fun createWeeklyCalendarList(selectedAt: LocalDate): List<WeeklyCalendarData> {
        val weeks = mutableListOf<WeeklyCalendarData>()
        val periodStartDate = viewModel.periodStartDate
        // The two names are swapped when read from the view model, and swapped again in the
        // periodCalendarDays call below. The swaps cancel, so periodCalendarDays receives the view
        // model's period length as periodLength and its cycle length as periodCycleLength.
        val periodLength = viewModel.periodCycleLength
        val periodCycleLength = viewModel.periodLength

        // if data not available, create it manually
        if (periodStartDate == null || periodLength == null || periodCycleLength == null) {
            (0..6).forEach { day ->
                val date = DateUtil.today().plusDays(day.toLong())
                // Without period data, each of the seven days gets bare dashboard data carrying
                // only its date, and a day is selected only if it equals selectedAt.
                weeks.add(
                    WeeklyCalendarData(
                        date == selectedAt,
                        PeriodTrackerDashboardData(date = date)
                    )
                )
            }
            return weeks
        }

        val today = DateUtil.today()
        // An inclusive range of seven days, today through today plus six, used only for its two
        // endpoints.
        val week = today..today.plusDays(6)
        val days = periodCalendarDays(
            startDate = week.start,
            endDate = week.endInclusive,
            periodStartDate = periodStartDate,
            periodLength = periodCycleLength,
            periodCycleLength = periodLength
        )
        // If selectedAt falls outside the week, no day is marked as selected.
        return days.map { day ->
            WeeklyCalendarData(
                isSelected = day.date == selectedAt,
                periodTrackerDashboardData = day
            )
        }
    }

    private fun toggleHostChrome(show: Boolean) {
        // The host toolbar is toggled only for these three activity types; any other host keeps
        // its toolbar unchanged.
        when (val hostActivity = activity) {
            is DrawerActivity -> {
                if (show) {
                    hostActivity.showToolbar()
                } else {
                    hostActivity.hideToolbar()
                }
            }
            is PhotoslurpActivity -> {
                if (show) {
                    hostActivity.showToolbar()
                } else {
                    hostActivity.hideToolbar()
                }
            }
            is ContainerActivity -> {
                if (show) {
                    hostActivity.showToolbar()
                } else {
                    hostActivity.hideToolbar()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
        // Fetches once per fragment creation, not on each view recreation, so a fragment returning
        // from the back stack with a new view relies on the LiveData's retained values.
        viewModel.fetchQuestionnaires()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentPeriodTrackerDashboardBinding.inflate(inflater,container,false)
        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Clearing the binding lets the null-safe view calls elsewhere become no-ops once the view
        // is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observers attach after setupViews, so the first delivered values act on views that are
        // already configured.
        observeViewModel()
    }

    override fun onStart() {
        super.onStart()
        // Analytics fire on every start, including each return to the dashboard.
        AdobeAnalytics.trackPeriodTrackerDashboard()
        WebEngageAnalytics.trackScreenNavigated("Tracker Dashboard")
    }

    override fun onResume() {
        // Hides the host toolbar while the dashboard is resumed; onStop shows it again.
        toggleHostChrome(false)
        super.onResume()
        if (showingQuestionnaire && !questionnaireDone) {
            // If the dashboard resumes while the questionnaire was opened and never completed, it
            // navigates back after 100 ms. The call is posted to the main looper, so it runs after
            // onResume has returned.
            Handler(Looper.getMainLooper()).postDelayed({ goBack() }, 100)
        }

        firebase.logScreenView("Tracker Dashboard")
    }

    override fun onStop() {
        // Restores the host toolbar hidden in onResume before the host becomes visible without
        // this fragment.
        toggleHostChrome(true)
        super.onStop()
    }
}
