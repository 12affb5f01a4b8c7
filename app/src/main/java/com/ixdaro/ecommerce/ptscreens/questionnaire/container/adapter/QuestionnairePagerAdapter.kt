/*
 * Shows one questionnaire page per response in a ViewPager2 and picks the page fragment from the
 * response's design type. createFragment looks up the response at the pager position and hands it
 * to buildFragment. buildFragment gives the chosen fragment's factory only the position, not the
 * response, so each page fragment receives an index into the questionnaire list.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.container.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.ixdaro.ecommerce.common.periodtracker.QuestionDesignType
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.ptscreens.questionnaire.datepicker.PTDatePickerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector.PTImageSelectorFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector.PTRangeSelectorFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.selector.PTSelectorFragment

class QuestionnairePagerAdapter(
    fragmentActivity: Fragment,
    listOfQuestionnaire: List<QuestionnaireResponse>
) : FragmentStateAdapter(fragmentActivity) {

    /**
     * hold the data
     */
    private val questionnaires = listOfQuestionnaire


    private fun buildFragment(response: QuestionnaireResponse, position: Int): Fragment {
        // Any design type not matched by the branches below gets a bare Fragment, which shows an
        // empty page.
        return when (response.designType) {
            /*********************
             * MULTISELECT / SINGLESELECT
             * */
            QuestionDesignType.MULTI_SELECT, QuestionDesignType.SINGLE_SELECT -> {
                // Only an explicit true for containsImage picks the image selector; a null meta or
                // a false flag falls back to the plain selector, for both single and multi select.
                if(response.meta?.containsImage == true) {
                    PTImageSelectorFragment.newInstance(position)
                }
                else {
                    PTSelectorFragment.newInstance(position)
                }
            }

            /***********************
             * RANGE
             */
            QuestionDesignType.RANGE -> {
                PTRangeSelectorFragment.newInstance(position)
            }
            /**************************
             * DATEPICKER
             */
            QuestionDesignType.DATE_PICKER -> {
                PTDatePickerFragment.newInstance(position)
            }
            else -> {
                // no design type, show an empty fragment
                Fragment()
            }
        }
    }

    override fun createFragment(position: Int): Fragment {
        return buildFragment(
            questionnaires[position],
            position = position
        )
    }

    /**
     * The page count is the size of the list passed to the constructor.
     */
    override fun getItemCount() = questionnaires.size
}
