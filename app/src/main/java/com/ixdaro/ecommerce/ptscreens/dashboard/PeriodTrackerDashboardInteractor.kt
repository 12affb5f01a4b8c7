package com.ixdaro.ecommerce.ptscreens.dashboard

import android.os.Parcelable
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse

/**
 * Lets the questionnaire and setting screens hand the member's answers back to the dashboard.
 */
interface PeriodTrackerDashboardInteractor : Parcelable {
    fun onAnswersSubmitted(listOfQuestionnaireAnswer: List<QuestionnaireResponse>)
}
