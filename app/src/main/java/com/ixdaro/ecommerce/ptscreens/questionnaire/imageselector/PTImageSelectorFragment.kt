/*
 * Fragment that shows one questionnaire question as a list of image choices. newInstance stores
 * the question index in its arguments, and the question is looked up in
 * QuestionnaireContainerViewModel's questionnaireList. That view model is shared with a parent
 * QuestionnaireContainerFragment when there is one. The fragment acts as the adapter's interactor:
 * a tapped choice goes to selectChoice, then the adapter is refilled from the view model.
 * Injection in onAttach must run before choiceAdapter is first read, since creating it reads
 * imageLoaderGlide.
 */
package com.ixdaro.ecommerce.ptscreens.questionnaire.imageselector

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.periodtracker.Choice
import com.ixdaro.ecommerce.common.periodtracker.QuestionnaireResponse
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentPeriodTrackerSelectorBinding
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerFragment
import com.ixdaro.ecommerce.ptscreens.questionnaire.container.QuestionnaireContainerViewModel
import com.ixdaro.ecommerce.ptscreens.questionnaire.selector.PeriodTrackerSelectorInteractor
import javax.inject.Inject
import kotlin.jvm.JvmStatic

class PTImageSelectorFragment : BaseFragmentViewModel(), PeriodTrackerSelectorInteractor {

    companion object {
        @JvmStatic
        fun newInstance(questionPosition: Int) = PTImageSelectorFragment().apply {
            // The index is read back in onCreate; a fragment built without newInstance keeps
            // questionPosition at -1 and shows no question.
            arguments = Bundle().apply { putInt("questionPosition", questionPosition) }
        }
    }

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Nulled in onDestroyView; every use goes through ?., so calls after the view is gone do
     * nothing.
     */
    private var binding: FragmentPeriodTrackerSelectorBinding? = null

    /**
     * -1 means no question, and getOrNull then makes currentResponse null.
     */
    private var questionPosition = -1

    override fun getViewModel(): BaseViewModel = questionnaireViewModel

    private val questionnaireViewModel by lazy {
        // Scoping to the container fragment lets all question pages read and change the same
        // questionnaireList; without such a parent the fragment gets its own instance.
        if (parentFragment is QuestionnaireContainerFragment) {
            ViewModelProvider(parentFragment as QuestionnaireContainerFragment, viewModelFactory).get(
                QuestionnaireContainerViewModel::class.java
            )
        } else {
            ViewModelProvider(this, viewModelFactory).get(
                QuestionnaireContainerViewModel::class.java
            )
        }
    }

    /**
     * designType is captured at first access only, so a later change to the response's design type
     * does not reach the adapter; first access must follow onCreate so questionPosition is set.
     */
    private val choiceAdapter by lazy {
        PTImageSelectorAdapter(
            this@PTImageSelectorFragment,
            currentResponse?.designType,
            imageLoaderGlide
        )
    }

    /**
     * Looked up on every access, so it always reflects the view model's current list.
     */
    private val currentResponse: QuestionnaireResponse?
        get() = questionnaireViewModel.questionnaireList.getOrNull(questionPosition)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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
        // The !! holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Dropped so the fragment holds no views after they are destroyed; the adapter, being
        // lazy, outlives the view and is reused.
        binding = null
        super.onDestroyView()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        populateViews()

    }

    private fun populateViews() {
        binding?.questionLayout?.tvTitle?.text = currentResponse?.question ?: ""
        binding?.questionLayout?.tvDescription?.text = currentResponse?.description ?: ""
        // A missing or blank description hides its view.
        binding?.questionLayout?.tvDescription?.visibility = if (currentResponse?.description.isNullOrBlank()) View.GONE else View.VISIBLE

        binding?.recyclerView?.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = choiceAdapter
        }

        updateAdapter()

    }

    private fun updateAdapter() {
        // A missing question or missing choices show an empty list.
        choiceAdapter.setChoices(currentResponse?.choices ?: listOf())
    }

    override fun onChoiceSelected(choice: Choice) {
        // The adapter never updates a choice itself; refilling after selectChoice shows whatever
        // selection state the view model stored.
        questionnaireViewModel.selectChoice(currentResponse, choice)
        updateAdapter()
    }

}
