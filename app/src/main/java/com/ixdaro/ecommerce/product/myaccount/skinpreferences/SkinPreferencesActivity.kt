/*
 * Runs a paged skin-preference questionnaire. SkinPreferencesViewModel loads the questions and
 * answers, and as its status flow emits, the screen switches between a progress view, the pager
 * and a success panel. selectedPage holds the current pager index. The page-change listener writes
 * it, and its observer sets the bottom button's label and enables or disables the button,
 * depending on whether the current question has any chosen answers. The bottom button moves
 * forward until the last page and then submits, while the back icon and system back move backwards
 * before leaving the screen.
 */
package com.ixdaro.ecommerce.product.myaccount.skinpreferences

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProviders
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.databinding.ActivitySkinPreferencesBinding
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import java.io.Serializable

class SkinPreferencesActivity : BaseActivityCustomer() {

    /**
     * Nullable because onDestroy clears it, so every later access uses safe calls and does nothing
     * once the activity is destroyed.
     */
    private var binding: ActivitySkinPreferencesBinding? = null
    /**
     * Set to 0 in onCreate and afterwards only by onPageSelected; its observer drives the button
     * text and the enabled state.
     */
    private var selectedPage = MutableLiveData<Int>()
    lateinit var vm: SkinPreferencesViewModel
    /**
     * Assigned in onCreate before the status collection can reach SUCCESS, so updateSkipVisibility
     * can attach it without hitting an uninitialised lateinit.
     */
    lateinit var clickListener: View.OnClickListener

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // handleBackPress returns false only when the pager is showing and on its first page;
            // every other case is consumed there.
            if (handleBackPress().not()) {
                // Let the default back handling run once without this callback
                isEnabled = false
                this@SkinPreferencesActivity.navigateBack()
                // Re-enabled so that the next back press reaches this callback again.
                isEnabled = true
            }
        }
    }

    override fun onShareClicked() {
        TODO("Not yet implemented")
    }

    /**
     * The range excludes the last index. With a response count of 3, pages 0 and 1 show "next" and
     * page 2 shows the save text. A null page, or a count of 0 or 1, falls to the save text.
     */
    private fun updateButtonText(integer: Int?) {
        if (integer in 0 until vm.getResponseCount() - 1) {
            binding?.txtNext?.text = getTranslatedString(
                "next",
                R.string.next
            )
        } else {
            binding?.txtNext?.text = getTranslatedString(
                "saveMyPreferences",
                R.string.save_my_preferences
            )
        }
    }

    companion object {
        /**
         * Builds an explicit intent to this activity carrying the boolean under
         * "SHOULD_SHOW_SKIP"; it always returns a non-null intent.
         */
        fun newIntent(context: Context, shouldShowSkip: Boolean): Intent? {
            return Intent().apply {
                putExtra("SHOULD_SHOW_SKIP", shouldShowSkip)
                setClass(context, SkinPreferencesActivity::class.java)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this lifecycle owner, so the dispatcher drops the callback when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_skin_preferences)
        App.appComponent.inject(this)
        // Starts at 0 so the back and next logic treat the screen as being on the first page
        // before the pager reports any selection.
        selectedPage.value = 0
        binding?.let { skinPrefBinding ->
            with(skinPrefBinding) {
                txtSkip.visibility = View.VISIBLE

                txtSkip.text = getTranslatedString("skip", R.string.skip)
                vm =
                    ViewModelProviders.of(this@SkinPreferencesActivity, BaseViewModelFactory {
                        SkinPreferencesViewModel()
                    }).get(SkinPreferencesViewModel::class.java)

                // The view model is retained across configuration changes, so each onCreate resets
                // it and fetches both lists again.
                vm.reset()
                vm.fetchSkinPrefQuestions()
                vm.fetchSkinPrefAnswers()
                // launchWhenStarted pauses collection while the activity is below STARTED.
                // collectLatest would cancel an unfinished handler when a newer status arrives,
                // but every branch here runs without suspending.
                lifecycleScope.launchWhenStarted {
                    vm.observeStatus().collectLatest {
                        when (it.status) {
                            Status.LOADING -> {
                                mainSkinPrefLayout.visibility = View.GONE
                                layoutPrefSetSuccess.root.visibility = View.GONE
                                progressDialog.root.visibility = View.VISIBLE
                            }
                            Status.SUCCESS -> {
                                progressDialog.root.visibility = View.GONE
                                layoutPrefSetSuccess.root.visibility = View.GONE
                                mainSkinPrefLayout.visibility = View.VISIBLE
                                // This runs on every SUCCESS emission and builds a fresh adapter,
                                // which uses the support fragment manager and
                                // sharedPreferencesManager.
                                skinPrefViewpager.adapter = SkinPrefAdapter(
                                    this@SkinPreferencesActivity.supportFragmentManager,
                                    this@SkinPreferencesActivity,
                                    sharedPreferencesManager
                                )
                                skinPrefIndicator.setItemWidth(
                                    resources.getDimension(
                                        R.dimen._25sdp
                                    ).toInt()
                                )
                                skinPrefIndicator.attachViewPager(skinPrefViewpager)
                                // LiveData delivers its current value to a new active observer, so
                                // this runs at once for the current page. An unknown question id
                                // becomes an empty string, and a null selection LiveData means no
                                // choice observer is added.
                                selectedPage.observe(this@SkinPreferencesActivity) {
                                    Logger.d("SelectedPage is $it")
                                    updateButtonText(it)
                                    vm.getSelectionLiveData(
                                        vm.getQuestionId(it) ?: ""
                                    )?.observe(this@SkinPreferencesActivity) { choiceList ->
                                        Logger.d("choicesList: $choiceList")
                                        // An empty choice list passes true, which disables the
                                        // bottom button; any chosen answer enables it.
                                        updateSkipVisibility(choiceList.isEmpty())
                                    }
                                }
                                skinPrefViewpager.addOnPageChangeListener(object :
                                    ViewPager.OnPageChangeListener {
                                    override fun onPageScrollStateChanged(state: Int) {

                                    }

                                    override fun onPageScrolled(
                                        position: Int,
                                        positionOffset: Float,
                                        positionOffsetPixels: Int
                                    ) {

                                    }

                                    override fun onPageSelected(position: Int) {
                                        // Writing the page here triggers the observer above, which
                                        // updates the label and the button state for the new page.
                                        selectedPage.value = position
                                    }
                                })
                            }
                            // Returns result code 1001 with the error under "throwable" and
                            // "questionnaireAnswer" under "apiname", then closes the screen.
                            Status.ERROR -> {
                                val resondIntent = Intent()
                                val bundle = Bundle()
                                bundle.putSerializable("throwable", it.error as Serializable)
                                bundle.putString("apiname", "questionnaireAnswer")
                                resondIntent.putExtras(bundle)
                                setResult(1001, resondIntent)
                                finish()
                            }
                            // A non-empty message, together with a stored reward string, shows the
                            // congrats group with that reward. A non-empty message with no stored
                            // reward leaves the group as it was. An empty message hides the group
                            // and the message and shows the "changes updated" heading instead.
                            Status.SAVED -> {
                                mainSkinPrefLayout.visibility = View.GONE
                                progressDialog.root.visibility = View.GONE
                                if (!it.message.isNullOrEmpty()) {
                                    if (sharedPreferencesManager.getStringOrDefault("customerPrefGlammpoints","").isNotEmpty()) {
                                        layoutPrefSetSuccess.congratsGroup.visibility = View.VISIBLE
                                        layoutPrefSetSuccess.txtRewardMsg.text =
                                            sharedPreferencesManager.getStringOrDefault(
                                                "customerPrefGlammpoints",
                                                ""
                                            )
                                    }
                                } else {
                                    layoutPrefSetSuccess.congratsGroup.visibility = View.INVISIBLE
                                    layoutPrefSetSuccess.txtCongratsMsg.visibility =
                                        View.INVISIBLE
                                    layoutPrefSetSuccess.txtCongrats.text =
                                        getTranslatedString(
                                            "changesUpdated",
                                            R.string.prefs_updated_congrats_text

                                        )
                                }
                                layoutPrefSetSuccess.root.visibility = View.VISIBLE
                            }
                        }
                    }
                }
                // With a response count of 3, a click on page 0 moves to page 1, a click on page 1
                // moves to page 2, and a click on page 2 calls submitSelections, which should lead
                // to a SAVED status.
                clickListener = View.OnClickListener {
                    if ((selectedPage.value
                            ?: 0) in 0 until vm.getResponseCount() - 1
                    ) {
                        skinPrefViewpager.currentItem = (selectedPage.value ?: 0) + 1
                    } else {
                        vm.submitSelections()
                    }
                }

                // On the first page this leaves the screen; on any other page it moves the pager
                // back one page, and onPageSelected then updates selectedPage.
                ivBack.setOnClickListener {
                    if (selectedPage.value == 0) {
                        finish()
                    } else {
                        skinPrefViewpager.currentItem = (selectedPage.value ?: 0) - 1
                    }
                }

                layoutPrefSetSuccess.txtContinueShopping.setOnClickListener {
                    startActivity(DrawerActivity.createVendorIntent(this@SkinPreferencesActivity, 20))
                }
                // Finishes without setting a result, so the caller receives the default
                // RESULT_CANCELED.
                txtSkip.setOnClickListener {
                    finish()
                }

                // These are the default success texts; a SAVED status with an empty message later
                // overwrites txtCongrats.
                layoutPrefSetSuccess.txtCongrats.text = getTranslatedString(
                    "congrats",
                    R.string.congrats_with_exclamation
                )
                layoutPrefSetSuccess.txtCongratsMsg.text = getTranslatedString(
                    "skinPrefSuccessful",
                    R.string.skin_pref_successful
                )
                layoutPrefSetSuccess.txtEarned.text = getTranslatedString(
                    "earned",
                    R.string.earned
                )
                layoutPrefSetSuccess.txtContinueShopping.text = getTranslatedString(
                    "continueShopping",
                    R.string.continue_shopping
                )
                // Runs on every onCreate, so a recreated activity tracks the view again.
                AdobeAnalytics.trackSkinPreferences()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view references held by the binding.
        binding = null
    }

    /**
     * When show is true, the overlay fades to full opacity over 500 ms and the bottom button loses
     * its listener. Otherwise the overlay fades out and the button gets clickListener. The alpha
     * and listener checks skip work that is already in the target state.
     */
    private fun updateSkipVisibility(show: Boolean) {
        binding?.also { skinPrefBinding ->
            with(skinPrefBinding) {
                if (show) {
                    if (disableButtonLayout.alpha != 1f) {
                        disableButtonLayout.animate().alpha(1f).setDuration(500)
                    }
                    if (layoutBottomButton.hasOnClickListeners()) {
                        layoutBottomButton.setOnClickListener(null)
                    }
                } else {
                    if (disableButtonLayout.alpha != 0f) {
                        disableButtonLayout.animate().alpha(0f).setDuration(500)
                    }

                    if (layoutBottomButton.hasOnClickListeners().not()) {
                        layoutBottomButton.setOnClickListener(clickListener)
                    }
                }
            }
        }
    }

    /**
     * Returns true when the press was consumed. While the pager is visible on a later page, it
     * steps back through the ivBack click handler. While the progress view or the success panel is
     * showing, it finishes the activity.
     */
    private fun handleBackPress(): Boolean {
        return if (binding?.mainSkinPrefLayout?.visibility == View.VISIBLE) {
            if (selectedPage.value == 0) {
                false
            } else {
                binding?.ivBack?.performClick()
                true
            }
        } else {
            finish()
            true
        }
    }
}
