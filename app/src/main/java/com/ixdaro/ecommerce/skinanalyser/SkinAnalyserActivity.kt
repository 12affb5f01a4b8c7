/*
 * Runs the skin analysis screen. onCreate injects dependencies, binds the layout, starts
 * collectors on the view model's flows and shows the landing fragment. Fragments swap in and out
 * of one container, and each swap adds a back-stack entry. Back presses go through
 * handleBackPress: it finishes the activity when one entry is left, and otherwise clears
 * per-screen state before the default handling runs. A granted permission leads to launchSkinCare,
 * whose OK result hands the returned response to the view model.
 */
package com.ixdaro.ecommerce.skinanalyser

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.ActionBar
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.databinding.ActivitySkinAnalyserBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SdkUtilityV2
import com.ixdaro.ecommerce.skinanalyser.skinCareSdk.SkinCareActivity
import kotlinx.coroutines.flow.collectLatest

class SkinAnalyserActivity : BaseActivityViewModel() {
    companion object {
        fun createIntent(context: Context): Intent {
            return Intent().setClass(context, SkinAnalyserActivity::class.java)
        }
    }

    lateinit var skinAnalyserBinding: ActivitySkinAnalyserBinding
    @set:JvmName("setSkinAnalyserToolbar")
    lateinit var toolbar: Toolbar
    /**
     * Built with the injected factory, so the first access must come after the inject call in
     * onCreate; setObservers is the first reader.
     */
    internal val _viewModel: SkinAnalyserViewModel by viewModels { viewModelFactory }
    /**
     * Registered as a property initializer because launchers must be registered before the
     * activity reaches STARTED; a denial only shows a translated toast.
     */
    internal val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            launchSkinCare()
        } else {
            Toast.makeText(this, getTranslatedString("requiredCamPermission", R.string.required_camera_permission), Toast.LENGTH_SHORT).show()
        }
    }

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // On false the callback disables itself so the dispatcher's default handling runs
            // instead of calling back into this callback, then re-enables itself for the next
            // press.
            if (!handleBackPress()) {
                // Disable this callback while the default back handling runs
                this.isEnabled = false
                onBackPressedDispatcher.onBackPressed()
                this.isEnabled = true
            }

        }

    }

    private fun openCart() {
        val intent = ContainerActivity.newIntent(this, CartFragment::class.java.name)
        // A negative request code means no result comes back to onActivityResult, so this behaves
        // like a plain start.
        startActivityForResult(intent, -1)
    }

    internal fun replaceFragment(fragment: Fragment) {
        // Because the landing page is also added to the back stack, a count of one in
        // handleBackPress means only the landing page is showing.
        supportFragmentManager.beginTransaction().replace(skinAnalyserBinding.rootFragmentContainer.id, fragment, fragment.tag).addToBackStack(null).commit()
    }

    private fun setupToolbar() {
        toolbar.run {
            setNavigationIcon(R.drawable.ic_back)
            setNavigationOnClickListener {
                navigateBack()
            }
        }
    }

    /**
     * Returns true only when it consumed the press. The count check comes first, so the landing
     * page always finishes the activity. Example: with two entries and a NewWidgetFragment on top,
     * progress is hidden and false lets the default handling pop that entry.
     */
    internal fun handleBackPress(): Boolean {
        return when {
            supportFragmentManager.backStackEntryCount == 1 -> {
                this@SkinAnalyserActivity.finish()
                true
            }

            currentFragment is NewWidgetFragment -> {
                _viewModel.setProgressVisible(false)
                false
            }

            currentFragment is SkinAnalyserResultFragment -> {
                BitmapHolder.clearBitmaps()
                false
            }

            else -> {
                false
            }
        }


    }

    private fun setObservers() {
        lifecycleScope.launchWhenStarted {
            _viewModel.title.collectLatest { title ->
                (supportActionBar ?: toolbar).run {
                    if (this is androidx.appcompat.widget.Toolbar) {
                        this.title = title
                    } else {
                        (this as ActionBar).title = title
                    }
                }
            }
        }
        lifecycleScope.launchWhenStarted {
            _viewModel.progressVisible.collectLatest(SkinAnalyserActivitySetObserversClosure2x1(this@SkinAnalyserActivity))
        }
        lifecycleScope.launchWhenStarted {
            _viewModel.analyserFlow.collectLatest(SkinAnalyserActivitySetObserversClosure3x1(this@SkinAnalyserActivity))
        }
        lifecycleScope.launchWhenStarted {
            _viewModel.response.collectLatest(SkinAnalyserActivitySetObserversClosure4x1(this@SkinAnalyserActivity))
        }
        lifecycleScope.launchWhenStarted {
            _viewModel.skinRecommendation.collectLatest(SkinAnalyserActivitySetObserversClosure5x1(this@SkinAnalyserActivity))
        }
        lifecycleScope.launchWhenStarted {
            _viewModel.toolbarVisible.collectLatest(SkinAnalyserActivitySetObserversClosure6x1(this@SkinAnalyserActivity))
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return _viewModel
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        skinAnalyserBinding = DataBindingUtil.setContentView(this, R.layout.activity_skin_analyser)
        toolbar = skinAnalyserBinding.appBarLayout.toolbar
        setObservers()
        setSupportActionBar(toolbar)
        setupToolbar()
        showLandingPage()
    }

    private fun showLandingPage() {
        replaceFragment(SkinAnalyserFragment())
    }

    /**
     * Also registered at construction; the "response" extra of an OK result is forwarded to
     * showResponse.
     */
    private val startActivityLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            when (result.resultCode) {
                Activity.RESULT_OK -> {
                    val response: SkinAnalyserResponse =
                        result.data?.extras?.get("response") as SkinAnalyserResponse
                    _viewModel.showResponse(response)
                }

                Activity.RESULT_CANCELED -> {
                    // Null when the result has no data or extras, and then no toast is shown.
                    val isApiIssue = result.data?.extras?.getBoolean("apiIssue", false)
                    isApiIssue?.let {
                        Toast.makeText(this@SkinAnalyserActivity, getTranslatedString("skinCareFailed", R.string.failed_server_issue), Toast.LENGTH_SHORT).show()
                    }

                }
            }
        }

    internal fun launchSkinCare() {
        val fragmentList = supportFragmentManager.fragments
        // The page name sent to SkinCareActivity depends only on whether the last fragment the
        // manager holds is CamSkinAnalyserFragment.
        val isLastFragmentInstructionPage = fragmentList.last() is CamSkinAnalyserFragment
        val pageName = if (isLastFragmentInstructionPage) {
            "Instruction Page"
        } else {
            "Landing Page"
        }
        startActivityLauncher.launch(SkinCareActivity.createIntent(this, pageName))

        // Leaving from the instruction page removes that fragment and pops its back-stack entry,
        // so the earlier screen shows when the user returns.
        if (isLastFragmentInstructionPage) {
            supportFragmentManager.beginTransaction().remove(supportFragmentManager.fragments.last()).commit()
            supportFragmentManager.popBackStack()
        }


    }

    override fun onDestroy() {
        // The SDK helper is released before the superclass teardown.
        SdkUtilityV2.release()
        super.onDestroy()
    }

    /** The toolbar's cart view, when the screen's toolbar shows one; tapping it opens the bag. */
    private var cartLayout: android.view.View? = null

    override fun onPrepareOptionsMenu(menu: Menu?): Boolean {
        // The listener is attached again each time the menu is prepared; while cartLayout is null
        // nothing happens.
        cartLayout?.setOnClickListener {
            openCart()
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onShareClicked() {

    }
}
