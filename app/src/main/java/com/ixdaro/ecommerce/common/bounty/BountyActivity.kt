/*
 * Hosts the bounty screens in one fragment container and switches between them when the shared
 * BountyViewModel emits navigation events. onCreate injects dependencies, registers the back
 * callback, binds the layout, starts the observers and shows BountyAboutFragment first.
 * configureToolbar is reapplied on each navigation and on back from some screens, so toolbar
 * colours track the visible fragment. The options menu reads the current balance from the view
 * model when the menu is created.
 */
package com.ixdaro.ecommerce.common.bounty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.databinding.ActivityBountyBinding
import kotlinx.coroutines.flow.collect

class BountyActivity : BaseActivityViewModel() {

    private var binding: ActivityBountyBinding? = null

    internal val viewModel by viewModels<BountyViewModel> { viewModelFactory }

    companion object {
        /**
         * Builds an explicit intent: setClass names this activity directly, so the caller's
         * context only resolves the package.
         */
        fun createIntent(context: Context,): Intent {
            return Intent().apply { setClass(context, BountyActivity::class.java) }
        }
    }

    /**
     * When white is true, the bar and status bar turn black and the icon and title white;
     * otherwise the colours swap. The default title clears any earlier title. Before the layout is
     * bound, binding is null and nothing changes.
     */
    internal fun configureToolbar(white: Boolean, title: String = "") {
        binding?.appBar?.toolbar?.apply toolbar@ {
            if (white) {
                window.statusBarColor = ContextCompat.getColor(this@BountyActivity, R.color.black)
                this@toolbar.setNavigationIcon(R.drawable.ic_back_white)
                this@toolbar.setTitleTextColor(ContextCompat.getColor(this@BountyActivity, R.color.white))
                this@toolbar.setBackgroundColor(ContextCompat.getColor(this@BountyActivity, R.color.black))
            } else {
                window.statusBarColor = ContextCompat.getColor(this@BountyActivity, R.color.white)
                this@toolbar.setNavigationIcon(R.drawable.ic_back)
                this@toolbar.setTitleTextColor(ContextCompat.getColor(this@BountyActivity, R.color.black))
                this@toolbar.setBackgroundColor(ContextCompat.getColor(this@BountyActivity, R.color.white))
            }
            this@toolbar.title = title
            // The toolbar becomes the support action bar again, which keeps the options menu tied
            // to it.
            setSupportActionBar(this@toolbar)
            // The navigation arrow goes through the dispatcher, so it follows the same path as the
            // system back button, backPressedCallback included.
            this@toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }
        }
    }

    /**
     * The tag names the fragment and, when addToBackStack is true, the back stack entry. Without
     * the back stack, back leaves the screen instead of returning to the replaced fragment.
     */
    internal fun replaceFragmentInLayout(fragment: Fragment, tag: String? = null, addToBackStack: Boolean = false) {
        binding?.fragmentContainer?.let {
            val transaction = supportFragmentManager.beginTransaction().replace(
                it.id,
                fragment,
                tag
            )
            if(addToBackStack) {
                transaction.addToBackStack(tag)
            }
            transaction.setCustomAnimations(
                R.anim.enter_from_right, R.anim.exit_to_left,
                R.anim.enter_from_left, R.anim.exit_to_right
            ).commit()
        }
    }

    /**
     * Every branch returns false, so the caller always runs the default back behaviour after any
     * side effects here. A null binding also gives false.
     */
    internal fun handleBackNavigation(): Boolean {
        return binding?.fragmentContainer?.let { item ->
            // handle for current fragment in the main fragmentContainer of the activity
            when (supportFragmentManager.findFragmentById(item.id)) {

                // these fragments restore the toolbar style and hide the bounty balance
                // before the default behaviour runs
                is BountyGPFragment, is BountyGiftFragment, is BountyRewardFragment -> {
                    configureToolbar(white = true)
                    viewModel.showBountyBalance(false)
                    false
                }

                // default behaviour required
                else -> false
            }
        } ?: false
    }

    /**
     * Each flow is collected in its own coroutine, since collect suspends until its flow ends.
     * launchWhenStarted pauses collection while the activity is below STARTED.
     */
    private fun setObservers(){
        lifecycleScope.launchWhenStarted {
            viewModel.syncEvents.collect {
                // Cross fragment navigation, impacting state change
                configureToolbar(white = true)
                // This replace skips the back stack, so back from About does not return to the
                // previous fragment.
                replaceFragmentInLayout(BountyAboutFragment.newInstance(), BountyAboutFragment::class.java.name)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.homeEvents.collect {
                // Cross fragment navigation, impacting state change
                configureToolbar(white = true)
                // This call sets addToBackStack to true, so back returns from Home to the previous
                // fragment.
                replaceFragmentInLayout(BountyHomeFragment.newInstance(), BountyHomeFragment::class.java.name, true)
            }
        }
        lifecycleScope.launchWhenStarted {
            viewModel.gpListEvents.collect(BountyActivitySetObserversClosure3x1(this@BountyActivity))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.rewardListEvents.collect(BountyActivitySetObserversClosure4x1(this@BountyActivity))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.giftListEvents.collect(BountyActivitySetObserversClosure5x1(this@BountyActivity))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.bountyBalanceEvents.collect(BountyActivitySetObserversClosure6x1(this@BountyActivity))
        }
    }

    override fun getBaseViewModel(): BaseViewModel {
        return viewModel
    }

    override fun showNotImplemented() {
        TODO("Not yet implemented")
    }

    /**
     * Created enabled, so it catches every back press once it is registered in onCreate.
     */
    private val backPressedCallback = object: OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(!handleBackNavigation()){
                // The callback is turned off before onBackPressed so the dispatcher does not send
                // the press straight back here in a loop. It is turned back on afterwards for the
                // next press.
                isEnabled = false
                onBackPressed()
                isEnabled = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before the first use of viewModel, whose lazy delegate reads the
        // injected viewModelFactory.
        App.appComponent.inject(this)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        // binding is set here. configureToolbar and replaceFragmentInLayout do nothing until this
        // line runs.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_bounty)
        setToolbar(binding?.toolbar)
        run { setUpCustomer() }
        configureToolbar(true)
        // Observers start before the first fragment is added, so its events are collected once the
        // activity reaches STARTED.
        setObservers()
        replaceFragmentInLayout(BountyAboutFragment.newInstance(), BountyAboutFragment::class.java.name)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        super.onCreateOptionsMenu(menu)
        menuInflater.inflate(R.menu.toolbar_bounty, menu)
        // Extract the menu item we are interested in
        menu.findItem(R.id.action_bounty).apply {
            // Check if the menu item should be displayed
            if(this.isVisible) {
                // Set the title of the menu item
                this.title = getTranslatedString("bountyGoodPointTitle", R.string.bounty_good_point_title)
                // This item should be configured as a custom action view
                // Do this by first assigning it a new layout to serve as its action view
                this.setActionView(R.layout.menu_bounty_balance)
                // Extract the custom action view from the menu item
                val customActionView = ((this.actionView) as ConstraintLayout)
                // Assign widgets from the custom action view to local variables
                val ivBountyBalance: ImageView = customActionView.findViewById(R.id.iv_bounty_balance)
                val tvBountyBalance: TextView = customActionView.findViewById(R.id.tv_bounty_balance)
                // Set the icon and the current balance
                ivBountyBalance.setImageResource(R.drawable.bounty_g3_icon)
                // Shows 0 when transactions has no value or its currentBalance is null. The text
                // is set only while the menu is built.
                tvBountyBalance.text = (viewModel.transactions.value?.currentBalance ?: 0).toString()
                // Add padding to the custom action of the menu item
                customActionView.setPadding(0, 0, 40, 0)
            }
        }
        // Returning true keeps the menu shown.
        return true
    }

}
