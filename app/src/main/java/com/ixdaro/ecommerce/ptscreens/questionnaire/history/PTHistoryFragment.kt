/*
 * Shows the period tracker history as a vertical list of months built around today. The PeriodData
 * packed into the arguments by newInstance is read back in onCreate. onCreateView inflates the
 * binding, and onViewCreated then sets the label texts, the toolbar back action and the month
 * list. The host's app bar or toolbar is shown on resume and hidden again on stop. The binding
 * lives only between onCreateView and onDestroyView, so code reaching it through binding?. does
 * nothing outside that span.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.history

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerHistoryBinding
import com.ixdaro.ecommerce.photoslurp.PhotoslurpActivity
import java.time.LocalDate
import javax.inject.Inject

class PTHistoryFragment : BaseFragmentCustomer() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold the view
     * tree after its view is gone.
     */
    private var binding: FragmentPeriodTrackerHistoryBinding? = null

    /**
     * Stays null if no arguments were given or they lack the key.
     */
    private var periodData: PeriodData? = null

    companion object {
        private const val PERIOD_DATA_KEY = "periodData"

        @JvmStatic
        fun newInstance(periodData: PeriodData) =
            PTHistoryFragment().apply {
                arguments = Bundle().apply {
                    // PeriodData is Parcelable, so it is kept in the arguments when the fragment
                    // is recreated.
                    putParcelable(PERIOD_DATA_KEY, periodData)
                }
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs before onCreate, so injected members are ready by the time initViews and
        // setupCalendar run.
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            periodData = it.getParcelable(PERIOD_DATA_KEY)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerHistoryBinding.inflate(inflater, container, false)
        // The binding was assigned on the line above, so it is non-null here.
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onResume() {
        // Shows host chrome each time the screen resumes; onStop hides it again.
        setHostChromeHidden(false)
        super.onResume()
    }

    override fun onStop() {
        setHostChromeHidden(true)
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back from the background records the screen again.
        AdobeAnalytics.trackPeriodTrackerCalendar()
    }

    private fun initViews() {
        binding?.apply {
            toolbarTitle.text = getPreferenceString("calendar", R.string.calendar)
            periodLabel.text = getPreferenceString("period", R.string.period)
            fertileWindowLabel.text = getPreferenceString("fertileWindow", R.string.fertile_window)
            ovulationDayLabel.text = getPreferenceString("ovulationDay", R.string.ovulation_day)

            toolbar.setNavigationOnClickListener {
                handleNavigationClick()
            }
        }
        setupCalendar()
    }

    private fun handleNavigationClick() {
        activity?.onBackPressed()
    }

    private fun setHostChromeHidden(isHidden: Boolean) {
        // Any other host type is ignored, so nothing is shown or hidden for it.
        when (val hostActivity = activity) {
            is DrawerActivity -> {
                if (isHidden) hostActivity.hideAppBarGroup() else hostActivity.showAppBarContent()
            }
            is PhotoslurpActivity -> {
                if (isHidden) hostActivity.hideToolbar() else hostActivity.showToolbar()
            }
            is ContainerActivity -> {
                if (isHidden) hostActivity.hideToolbar() else hostActivity.showToolbar()
            }
        }
    }

    private fun setupCalendar() {
        // The adapter is attached before it has dates; setDates fills it once the month list is
        // built.
        val calendarAdapter = PeriodTrackerHistoryRecyclerviewAdapter(periodData)
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = calendarAdapter
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        val dates = mutableListOf<LocalDate>()

        // Months around the current one; months ending before the period start are skipped
        for (count in -firebaseRemoteConfig.getPeriodTrackerHistoryPreviousMonths()..firebaseRemoteConfig.getPeriodTrackerHistoryPreviousMonths()) {
            // With a remote config value of 3, count runs from -3 to 3, giving seven candidate
            // months with today's day of month, clamped by plusMonths to shorter months.
            val day = DateUtil.today().plusMonths(count.toLong())
            if (!day.withDayOfMonth(day.lengthOfMonth()).isBefore(periodData?.periodStartDate)) {
                dates.add(day)
            }
        }

        calendarAdapter.setDates(dates)

        // The count 0 entry equals today, so it is found unless the current month was dropped
        // because the period starts after it ends.
        val todayIndex = dates.indexOf(DateUtil.today())
        if (todayIndex != -1) {
            val layoutManager = binding?.recyclerView?.layoutManager as? LinearLayoutManager
            // Offset 0 puts the current month at the top of the list.
            layoutManager?.scrollToPositionWithOffset(todayIndex, 0)
        }
    }
}
