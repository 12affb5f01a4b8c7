/*
 * Shows a paged skin-preferences questionnaire inside the host activity and switches its screens
 * from the view model's status flow. onViewCreated sets the texts, builds a view model scoped to
 * the activity, wires the click handlers, starts collecting status and then fetches questions and
 * answers. handleStatus swaps between the progress, pager and success layouts. The pager's
 * position is copied into selectedPage, whose observer relabels the bottom button and enables or
 * disables it from that page's selections. The bottom button advances pages or submits, and an
 * error finishes the activity with the error in its result.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.request.APIStatus
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.databinding.ActivitySkinPreferencesBinding
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import java.io.Serializable

class SkinPreferencesParentFragment : BaseFragmentCustomer() {

    companion object {
        private const val SHOULD_SHOW_SKIP = "SHOULD_SHOW_SKIP"
        /**
         * Builds the fragment with the skip flag stored in its arguments bundle under
         * SHOULD_SHOW_SKIP, so the flag survives the fragment being recreated.
         */
        fun newInstance(
            shouldShowSkip: Boolean
        ) = SkinPreferencesParentFragment().apply {
            arguments = Bundle().apply {
                putBoolean(SHOULD_SHOW_SKIP, shouldShowSkip)
            }
        }
    }

    /**
     * Set in setupViewModel and shared with the host activity's scope, so its state lives longer
     * than this fragment's view.
     */
    private var viewModel: SkinPreferencesViewModel? = null
    /**
     * Stays null when the host is not a BaseActivityCustomerEvent, and every `activity?.run` block
     * is then skipped.
     */
    private var activity: BaseActivityCustomerEvent? = null
    /**
     * Assigned in setupClickListeners, which onViewCreated calls before any status arrives, so
     * updateButtonVisibility never reads it uninitialised.
     */
    private lateinit var clickListener: View.OnClickListener
    private var binding: ActivitySkinPreferencesBinding? = null
    /**
     * Current pager index, reset to 0 in setupViewModel and written by onPageSelected;
     * pageObserver reacts to each change.
     */
    private var selectedPage = MutableLiveData<Int>()
    private val pageObserver = Observer<Int> { position ->
        loadChoicesForPage(position)
    }

    /**
     * Every status hides the layouts that do not belong to it, so only one of progress, pager or
     * success screen is visible at a time.
     */
    private fun handleStatus(status: APIStatus) {
        Logger.d("skin_pref => Inside Observer : ${status.status}")
        binding?.run {
            when (status.status) {
                Status.LOADING -> {
                    mainSkinPrefLayout.visibility = View.GONE
                    layoutPrefSetSuccess.root.visibility = View.GONE
                    progressDialog.progressBar.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    progressDialog.progressBar.visibility = View.GONE
                    layoutPrefSetSuccess.root.visibility = View.GONE
                    mainSkinPrefLayout.visibility = View.VISIBLE
                    // The adapter gets the activity's fragment manager, and selectedPage is
                    // observed with the activity as owner. That is why onDestroyView has to remove
                    // pageObserver by hand.
                    activity?.run {
                        skinPrefViewpager.adapter = SkinPrefAdapter(
                            supportFragmentManager,
                            this,
                            sharedPreferencesManager
                        )
                        // Indicator items are sized from a dimension resource, then bound to the
                        // pager so its dots follow the selected page.
                        skinPrefIndicator.setItemWidth(resources.getDimension(R.dimen._25sdp).toInt())
                        skinPrefIndicator.setupWithViewPager(skinPrefViewpager)
                        selectedPage.observe(this, pageObserver)
                    }

                    skinPrefViewpager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                        override fun onPageScrollStateChanged(p0: Int) {
                            //nothing
                        }

                        override fun onPageScrolled(p0: Int, p1: Float, p2: Int) {
                            //nothing
                        }

                        // Passes the new position into selectedPage, which in turn triggers
                        // loadChoicesForPage through pageObserver.
                        override fun onPageSelected(p0: Int) {
                            selectedPage.value = p0
                        }

                    })


                }
                Status.SAVED -> {
                    mainSkinPrefLayout.visibility = View.GONE
                    progressDialog.progressBar.visibility = View.GONE
                    // A non-empty message shows the reward text, but only when a stored reward
                    // string exists. An empty message hides the congrats group and message and
                    // retitles the screen as an update.
                    if (!status.message.isNullOrEmpty()) {
                        if (sharedPreferencesManager.getStringOrDefault("customerPrefGlammpoints", "").isNotEmpty()) {
                            layoutPrefSetSuccess.congratsGroup.visibility = View.VISIBLE
                            layoutPrefSetSuccess.txtRewardMsg.text = sharedPreferencesManager.getStringOrDefault("customerPrefGlammpoints", "")
                        }
                    }else{
                        layoutPrefSetSuccess.congratsGroup.visibility = View.INVISIBLE
                        layoutPrefSetSuccess.txtCongratsMsg.visibility = View.INVISIBLE
                        layoutPrefSetSuccess.txtCongrats.text = getPreferenceString("changesUpdated", R.string.prefs_updated_congrats_text)
                    }

                    layoutPrefSetSuccess.root.visibility = View.VISIBLE
                }
                Status.ERROR -> {
                   activity?.run{
                       val intent= Intent()
                       val bundle= Bundle()
                       // The error is cast to Serializable so it can travel in the result bundle
                       // together with the API name.
                       bundle.putSerializable("throwable",status.error as Serializable)
                       bundle.putString("apiname","questionnaireAnswer")
                       intent.putExtras(bundle)
                       // The activity closes with fixed result code 1001, and the caller receives
                       // the throwable and API name as extras.
                       this.setResult(1001,intent)
                       this.finish()
                   }
                }
                else -> { }
            }
        }
    }

    /**
     * Relabels the button first, then observes the selections of this page's question. A null
     * question id falls back to an empty key. An empty choice list disables the bottom button.
     */
    private fun loadChoicesForPage(pageNumber: Int) {
        Logger.d("SelectedPage is $pageNumber")
        updateNextButton(pageNumber)
        viewModel?.run {
            getSelectionLiveData(getQuestionId(pageNumber) ?: "")?.observe(requireActivity(), Observer {choicesList ->
                Logger.d("choicesList: $choicesList")
                updateButtonVisibility(choicesList.isEmpty())
            })
        }
    }

    /**
     * launchWhenStarted suspends collection while the fragment is below STARTED. handleStatus does
     * not suspend, so collectLatest still handles each emission fully.
     */
    private fun observeSkinPrefData() {
        lifecycleScope.launchWhenStarted {
            viewModel?.observeStatus()?.collectLatest {
                handleStatus(it)
            }
        }
    }

    /**
     * With getResponseCount() of 3, positions 0 to 2 read "next", while a null page maps to -1
     * and, like 3, reads "save my preferences".
     */
    private fun updateNextButton(selectedPage: Int?) {
        binding?.run {
            viewModel?.run {
                Logger.d("Pages : ${getResponseCount()}")
                when {
                    (selectedPage ?: -1) in 0 until getResponseCount() -> {
                        Logger.d("btn_next")
                        btnNext.setText(getPreferenceString("next", R.string.next))
                    }
                    else -> {
                        Logger.d("btn_save")
                        btnNext.setText(getPreferenceString("saveMyPreferences", R.string.save_my_preferences))
                    }
                }
            }
        }
    }

    /**
     * The page is reset to 0 and skip is shown before the view model is fetched. The factory
     * creates SkinPreferencesViewModel only when the activity has none yet.
     */
    private fun setupViewModel(){
        selectedPage.value = 0
        binding?.txtSkip?.visibility = View.VISIBLE
        viewModel = activity?.run {
            val creator: (() -> SkinPreferencesViewModel)? = { SkinPreferencesViewModel() }
            if (creator == null) {
                ViewModelProviders.of(this).get(SkinPreferencesViewModel::class.java)
            } else {
                ViewModelProviders.of(this, BaseViewModelFactory(creator))
                    .get(SkinPreferencesViewModel::class.java)
            }
        }
    }

    private fun setStaticText(){
        binding?.run {
            txtSkip.text = getPreferenceString("skip", R.string.skip)
            layoutPrefSetSuccess.txtCongrats.text = getPreferenceString("congrats", R.string.congrats_with_exclamation)
            layoutPrefSetSuccess.txtCongratsMsg.text = getPreferenceString("skinPrefSuccessful", R.string.skin_pref_successful)
            layoutPrefSetSuccess.txtEarned.text = getPreferenceString("earned", R.string.earned)
            layoutPrefSetSuccess.txtContinueShopping.text = getPreferenceString("continueShopping", R.string.continue_shopping)
        }
    }

    /**
     * Fades an overlay in or out over 500 ms and detaches or reattaches the click listener. The
     * alpha and listener checks keep repeated calls from restarting the animation or resetting the
     * listener.
     */
    private fun updateButtonVisibility(shouldDisable: Boolean) {
        binding?.apply {
            if (shouldDisable) {
                if (disableButtonLayout.alpha != 1.0f) {
                    disableButtonLayout.animate()
                            .alpha(1.0f)
                            .setDuration(500)
                }
                if (layoutBottomButton.hasOnClickListeners()) {
                    layoutBottomButton.setOnClickListener(null)
                }
            } else {
                if (disableButtonLayout.alpha != 0.0f) {
                    disableButtonLayout.animate()
                            .alpha(0.0f)
                            .setDuration(500)
                }
                if (!layoutBottomButton.hasOnClickListeners()) {
                    layoutBottomButton.setOnClickListener(clickListener)
                }
            }
        }
    }

    private fun setupClickListeners(){
        binding?.run {
            // With getResponseCount() of 3, pages 0 and 1 move forward one page, and page 2 calls
            // submitSelections. A count of 0 or 1 makes the range empty, so any page submits.
            clickListener = View.OnClickListener { v ->
                viewModel?.run {
                    when (selectedPage.value ?: 0) {
                        in (0 until getResponseCount() - 1) -> {
                            skinPrefViewpager.setCurrentItem((selectedPage.value ?: 0) + 1)
                        }
                        else -> {
                            submitSelections()
                        }
                    }
                }
            }
            ivBack.setOnClickListener {
                goToPreviousPage()
            }
            // An empty listener lets the success overlay consume touches, so taps do not reach the
            // views beneath it.
            layoutPrefSetSuccess.rootLayout.setOnClickListener {
                //Do nothing
            }
            txtSkip.setOnClickListener {
                // The non-null assertion throws if the host was never a BaseActivityCustomerEvent.
                activity!!.onBackPressed()
            }
        }
    }

    /**
     * Returns true only when the pager is visible and not on page 0, after stepping back one page.
     * It returns false otherwise, including when the binding is already null.
     */
    fun goToPreviousPage() : Boolean {
        binding?.run {
            return if (mainSkinPrefLayout?.visibility == View.VISIBLE && !(selectedPage.value == 0)) {
                skinPrefViewpager?.setCurrentItem((selectedPage.value ?: 0) - 1)
                true
            } else {
                false
            }
        }
        return false
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only a BaseActivityCustomerEvent host is kept. Any other host leaves activity null.
        if (context is BaseActivityCustomerEvent) {
            activity = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills this fragment's injected fields before any view is created.
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.activity_skin_preferences,
            container,
            false
        )
        return binding?.root
    }

    override fun onDestroy() {
        Logger.d("skin_pref => onDestroy")
        super.onDestroy()
    }
    /**
     * Resets the view model and removes pageObserver, because selectedPage is observed with the
     * activity as owner and would otherwise keep calling into a destroyed view. The binding is
     * cleared last.
     */
    override fun onDestroyView() {
        viewModel?.reset()
        selectedPage.removeObserver(pageObserver)
        Logger.d("skin_pref => onDestroyView")
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        Logger.d("skin_pref => onDetach")
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The order matters: the view model must exist before the callbacks, collection and
        // fetches use it.
        setStaticText()
        setupViewModel()
        setupClickListeners()
        (activity as? BaseActivityCustomerEvent)?.run {
            // This callback, keyed by SkinPreferenceFragment, repeats the question and answer
            // fetches and the analytics call, then passes this fragment to replaceDrawerFragment.
            registerFragmentCallback(SkinPreferenceFragment::class.java) {
                viewModel?.fetchSkinPrefQuestions()
                viewModel?.fetchSkinPrefAnswers()
                AdobeAnalytics.trackSkinPreferences()
                this@SkinPreferencesParentFragment.replaceDrawerFragment(this@SkinPreferencesParentFragment)
            }

        }

        Logger.d("check_log => Is Added 0 = $isAdded")
        observeSkinPrefData()


        // Both fetches are issued after collection is scheduled; their results arrive through
        // observeStatus into handleStatus.
        viewModel?.run {
            fetchSkinPrefQuestions()
            fetchSkinPrefAnswers()
        }

        AdobeAnalytics.trackSkinPreferences()
    }


}
