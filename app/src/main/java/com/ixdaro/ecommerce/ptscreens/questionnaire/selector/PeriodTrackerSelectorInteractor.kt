/*
 * Callback given the Choice picked in a selector question.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.selector

import com.ixdaro.ecommerce.common.periodtracker.Choice

interface PeriodTrackerSelectorInteractor {
    fun onChoiceSelected(choice: Choice)
}
