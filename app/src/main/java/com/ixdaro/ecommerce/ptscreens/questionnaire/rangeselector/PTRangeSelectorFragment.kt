/*
 * Shows one questionnaire question as a number picker and records the picked choice in the
 * questionnaire container's shared view model. The question is found by a position passed as an
 * argument: newInstance stores it, onCreate reads it, and every lookup reads the container's list
 * again at that position. After the view is created, the title and description are bound, then the
 * picker is filled from the question's choices. The picker is 1-based, so picker value n stands
 * for choice n - 1, and each change sends a copy of that choice marked selected to the view model.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.rangeselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerRangeSelectorBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel

class PTRangeSelectorFragment : BaseFragmentViewModel() {

    /**
     * Only valid between onCreateView and onDestroyView; every access goes through ?. so late
     * calls do nothing.
     */
    private var binding: FragmentPeriodTrackerRangeSelectorBinding? = null

    /**
     * Stays -1 when no argument was given; getOrNull then returns null, so the texts are blank and
     * no choice is ever sent.
     */
    private var questionPosition: Int = -1

    private fun getQuestionResponse() = getContainerViewModel().questionnaireList.getOrNull(questionPosition)

    // Shares the container's view model when hosted inside the questionnaire container
    private val viewmodel: QuestionnaireContainerViewModel by lazy {
        (parentFragment?.takeIf { it is QuestionnaireContainerFragment }?.let {
            // When this fragment is not hosted by the container, the fallback below creates a view
            // model scoped to this fragment, so selections go to a separate instance.
            ViewModelProvider(it, viewModelFactory)[QuestionnaireContainerViewModel::class.java]
        } ?: ViewModelProvider(this, viewModelFactory)[QuestionnaireContainerViewModel::class.java])
    }

    private fun getContainerViewModel(): QuestionnaireContainerViewModel = viewmodel

    private fun selectChoice(value: Int) {
        // Picker values start at 1, so value 3 picks choice index 2; a missing question or an
        // out-of-range value gives null and nothing is sent.
        val newChoice = getQuestionResponse()?.choices?.getOrNull(value - 1)?.copy(selected = true)
        if (newChoice != null) {
            getContainerViewModel().selectChoice(getQuestionResponse(), newChoice)
        }
    }

    private fun setupPicker() {
        binding?.numberPicker?.apply {
            postfix = getQuestionResponse()?.meta?.postfix ?: ""

            minValue = 1
            // With three choices the picker runs from 1 to 3.
            maxValue = getQuestionResponse()?.choices?.size ?: 0

            // Labels replace the numbers on screen, one per choice; a null label shows as an empty
            // entry.
            displayedValues = getQuestionResponse()?.choices?.map { it.label ?: "" }?.toTypedArray() ?: arrayOf()

            // selectedIndex is a string; "2" preselects the second choice, and a missing or
            // non-numeric value falls back to 1, the first choice.
            val preSelected = getQuestionResponse()?.meta?.selectedIndex?.toIntOrNull() ?: 1

            value = preSelected

            // The change listener fires only on later changes, so the initial value is recorded
            // here.
            selectChoice(value)

            setOnValueChangedListener { _, _, newValue -> selectChoice(newValue) }
        }
    }

    private fun bindQuestionText() {
        binding?.questionLayout?.tvTitle?.text = getQuestionResponse()?.title ?: ""
        binding?.questionLayout?.tvDescription?.text = getQuestionResponse()?.description ?: ""
        setupPicker()
    }

    override fun getViewModel(): BaseViewModel = getContainerViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            // The key must match the one written in newInstance.
            questionPosition = it.getInt("questionPosition", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerRangeSelectorBinding.inflate(inflater, container, false)
        return binding?.root!!
    }

    override fun onDestroyView() {
        // Drops the view binding so the destroyed view is not held while the fragment lives on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bindQuestionText()
    }

    companion object {

        @JvmStatic
        fun newInstance(questionPosition: Int) = PTRangeSelectorFragment().also {
            it.arguments = Bundle().also { bundle -> bundle.putInt("questionPosition", questionPosition) }
        }
    }
}
