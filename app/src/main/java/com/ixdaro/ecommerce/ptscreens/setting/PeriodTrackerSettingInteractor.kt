/*
 * Callback given a question and the Choice newly picked for it in the settings.
 */
package com.ixdaro.ecommerce.ptscreens.setting

import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse

interface PeriodTrackerSettingInteractor {
    fun onAnswerChanged(question: QuestionnaireResponse, choice: Choice)
}
