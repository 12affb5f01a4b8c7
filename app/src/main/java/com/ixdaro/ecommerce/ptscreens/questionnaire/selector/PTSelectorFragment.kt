/*
 * Shows one questionnaire question, chosen by the position passed to newInstance, as a title, a
 * description and a list of choices read from a shared QuestionnaireContainerViewModel. When the
 * parent is a QuestionnaireContainerFragment, the view model is scoped to that parent, so every
 * page reads and writes the same questionnaireList. A tap in PeriodTrackerSelectorAdapter comes
 * back through onChoiceSelected, goes to viewModel.selectChoice, and the list is then resubmitted
 * from the view model. The position must be read in onCreate before bindViews runs, or every
 * lookup misses.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.selector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerSelectorBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel

class PTSelectorFragment : BaseFragmentViewModel(), PeriodTrackerSelectorInteractor {
    private val viewModel: QuestionnaireContainerViewModel by lazy {
        if (parentFragment is QuestionnaireContainerFragment) {
            ViewModelProvider(parentFragment as QuestionnaireContainerFragment, viewModelFactory).get(
                QuestionnaireContainerViewModel::class.java
            )
        } else {
            ViewModelProvider(this, viewModelFactory).get(QuestionnaireContainerViewModel::class.java)
        }
    }
    /**
     * Built on first use in bindViews, so the design type is read once at that moment and kept for
     * the adapter's lifetime.
     */
    private val adapter: PeriodTrackerSelectorAdapter by lazy {
        PeriodTrackerSelectorAdapter(this, currentResponse?.designType)
    }

    /**
     * The default of -1 matches no index, so currentResponse is null: the title and description
     * are empty and no choices are listed.
     */
    private var questionPosition = -1
    private var binding: FragmentPeriodTrackerSelectorBinding? = null
    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    // Response for this page's question position, or null when the position is out of range
    private val currentResponse: QuestionnaireResponse?
        get() = viewModel
            .questionnaireList
            .getOrNull(questionPosition)

    companion object {
        @JvmStatic
        fun newInstance(position: Int): PTSelectorFragment {
            val fragment = PTSelectorFragment()
            val bundle = Bundle()
            bundle.putInt("questionPosition", position)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If no arguments are set, the position stays -1.
        arguments?.let {
            questionPosition = it.getInt("questionPosition", -1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPeriodTrackerSelectorBinding.inflate(inflater, container, false)
        return binding!!.root
    }
    override fun onDestroyView() {
        // The binding is dropped with the view; the safe calls in bindViews keep later uses from
        // touching a dead view.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindViews()
    }

    private fun bindViews() {
        binding?.questionLayout?.tvTitle?.text = currentResponse?.title.orEmpty()
        binding?.questionLayout?.tvDescription?.text = currentResponse?.description.orEmpty()
        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PTSelectorFragment.adapter
        }
        // The adapter is attached before the choices are submitted, so the first list shows at
        // once.
        updateChoices()
    }

    private fun updateChoices() {
        adapter.submitChoices(currentResponse?.choices.orEmpty())
    }

    /**
     * The received choice already has its selected flag flipped by the adapter. The rows are
     * redrawn from currentResponse, not from that copy, so they show whatever selectChoice stored,
     * including any other choices it changed.
     */
    override fun onChoiceSelected(choice: Choice) {
        viewModel.selectChoice(currentResponse, choice)
        updateChoices()
    }
}
