/*
 * Forwards submitted questionnaire answers to the dashboard fragment it holds. It marks the
 * questionnaire as done and stores the answers in the fragment's view model.
 */
package com.ixdaro.ecommerce.ptscreens.dashboard

import android.os.Parcel
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse

class DashboardInteractorImpl(
    private val fragment: PeriodTrackerDashboardFragment
): PeriodTrackerDashboardInteractor {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel?, flags: Int) {
    }

    override fun onAnswersSubmitted(listOfQuestionnaireAnswer: List<QuestionnaireResponse>) {
        // The flag is set before the list, so anything reacting to the new list already sees it as
        // done.
        fragment.questionnaireDone = true
        fragment.viewModel.setQuestionnaireList(listOfQuestionnaireAnswer)
    }
}
