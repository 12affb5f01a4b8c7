/*
 * Shows a list of knowledge-base questions and answers for the audience passed in the "kb_for"
 * argument. setupView styles the heading, starts observing the view model's questions and asks the
 * view model to fetch them. Each successful result copies question and answer text into the titles
 * and answers lists and then inflates a view stub. The stub's inflate listener binds the inflated
 * layout and builds the recycler view, so the list and its adapter exist only after the first data
 * has arrived. The binding is held only between onCreateView and onDestroyView.
 */
package com.ixdaro.ecommerce.knowledgebase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.h6ah4i.android.widget.advrecyclerview.animator.RefactoredDefaultItemAnimator
import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.setVisible
import com.ixdaro.ecommerce.databinding.FragmentKnowledgebaseBinding
import com.ixdaro.ecommerce.databinding.ViewGenericRecyclerviewBinding
import com.ixdaro.ecommerce.knowledgebase.adapter.KnowledgeBaseAdapter
import com.ixdaro.ecommerce.knowledgebase.viewmodel.KnowledgeBaseViewModel
import com.ixdaro.ecommerce.v2.KnowledgeBaseQuestionModel

class KnowledgeBaseFragment: BaseFragmentViewModel() {
    /**
     * Created lazily so that its first read comes after onCreate has injected viewModelFactory.
     * The first read in this class is in setupView.
     */
    private val viewModel: KnowledgeBaseViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(KnowledgeBaseViewModel::class.java)
    }
    /**
     * Question texts, filled in handleResult and passed to the adapter. The answers list keeps
     * each question's answer at the same index.
     */
    private val titles:MutableList<String> = ArrayList()
    private val answers:MutableList<String> = ArrayList()
    /**
     * Null outside the view's lifetime, which is why every use goes through a safe call.
     */
    private var binding: FragmentKnowledgebaseBinding? = null
    private lateinit var myItemAdapter: KnowledgeBaseAdapter

    companion object {
        fun newInstance(kbFor:String)=  KnowledgeBaseFragment()
                .apply{
                    arguments = bundleOf(
                        "kb_for" to kbFor
                    )
                }

    }
    override fun getViewModel(): BaseViewModel = viewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentKnowledgebaseBinding.inflate(inflater,container,false)

        return binding?.root
    }
    override fun onDestroyView() {
        // Dropping the binding lets the old view hierarchy be released while the fragment itself
        // may live on.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        setupViewStub()
    }
    private fun setupView(){
        // A missing key gives "", but missing arguments give null, which the fetch call below
        // turns into "".
        val kbFor = arguments?.getString("kb_for","")
        binding?.messageText?.apply {
            // Only "bigboss" gets white text and a bb_blue styled title. Any other value,
            // including null, gets black text and default styling.
            if (kbFor == "bigboss") {
                setTextColor(ContextCompat.getColor(requireActivity(),R.color.white))
            } else {
                setTextColor(ContextCompat.getColor(requireActivity(),R.color.black))
            }
            if (kbFor.equals("bigboss")) {
                text =IxdaRoUtility.getStyledText(getPreferenceString("faqTitle",R.string.frequently_asked_questions),
                    color = R.color.bb_blue)
            } else {
                text =IxdaRoUtility.getStyledText(getPreferenceString("faqTitle",R.string.frequently_asked_questions))
            }
        }
        // Observation is registered before the fetch so that the result the fetch posts is
        // delivered here.
        observeViewModel()
        viewModel.fetchKnowledgeBaseGameCategory(kbFor ?:"")
    }

    private fun setupViewStub() {
        // The listener has to be set before handleResult inflates the stub, because it is the only
        // path that builds the recycler view.
        binding?.stubProxy?.setOnInflateListener { stub, inflated ->
            onViewStubInflated(stub,inflated)
        }
    }

    private fun onViewStubInflated(stub: ViewStub, inflated: View) {
        /** Get your binding class, in this case is ViewGenericRecyclerviewBinding*/
        val binding: ViewGenericRecyclerviewBinding? = DataBindingUtil.bind(inflated)
        // bind returns null when the inflated layout is not a data binding layout, and in that
        // case the !! throws.
        setupRecyclerView(binding!!)
    }

    private fun setupRecyclerView(binding: ViewGenericRecyclerviewBinding) {
        val layoutManager = LinearLayoutManager(requireContext())

        val rem = RecyclerViewExpandableItemManager(null)
        // Groups start collapsed.
        rem.setDefaultGroupsExpandedState(false)

        myItemAdapter = KnowledgeBaseAdapter(titles,answers)

        // disable change animations
        val animator: SimpleItemAnimator = RefactoredDefaultItemAnimator()
        // With change animations off, updated rows are redrawn in place rather than cross-faded.
        animator.supportsChangeAnimations = false
        with(binding.recyclerView){
            this.layoutManager = layoutManager
            this.adapter = myItemAdapter
            binding.recyclerView.itemAnimator = animator
            binding.recyclerView.setHasFixedSize(false)
            binding.recyclerView.isNestedScrollingEnabled = false
        }
        rem.attachRecyclerView(binding.recyclerView)
    }

    fun observeViewModel() {
        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed and a recreated
        // view observes afresh.
        viewModel.questions.observe(viewLifecycleOwner,{ result ->
            handleResult(result)
        })
    }

    private fun handleResult(result: Result<List<KnowledgeBaseQuestionModel?>>?) {
        // A null result is ignored. Statuses other than ERROR and SUCCESS fall to the empty else
        // branch.
        if (result == null) {
            return
        }
        when (result.status) {
            Result.Status.ERROR -> {
                binding?.messageText?.setVisible(false)
            }
            Result.Status.SUCCESS -> {
                // SUCCESS with null data returns before the heading or the lists are touched.
                val data = result.data ?: return
                binding?.messageText?.apply {
                    if(data.isNotEmpty()){
                        setVisible(true)
                    }else{
                        setVisible(false)
                    }
                }
                // Null items are skipped, so titles and answers stay the same length. For example,
                // [q1, null, q2] adds two entries to each list.
                for (item in data) {
                    if (item == null) {
                        continue
                    }
                    titles.add(item.question)
                    answers.add(item.answer)
                }
                // Inflating triggers onViewStubInflated, which builds the list from the filled
                // lists. Once the stub is inflated, the proxy's viewStub is null, so later
                // successes only append to the lists and inflate nothing.
                binding?.stubProxy?.viewStub?.inflate()
            }
            else -> {}
        }
    }

}
