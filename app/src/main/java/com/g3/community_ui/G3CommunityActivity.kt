/*
 * Hosts the community screens in one fragment container and picks the first screen from a
 * NavigationDestination or a deep-link string, both passed as extras by createIntent. In onCreate
 * it starts forwarding analytics events to Adobe, and in onStart it collects user-action events to
 * show a "post submitted" banner for three seconds. Both collections use flowWithLifecycle at
 * STARTED, so they run only while the activity is started. Each back-stack change updates the
 * toolbar for the fragment now in the container, and pressing back on the last entry finishes the
 * activity.
 */
package com.g3.community_ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.AdobeEvent
import com.g3.community_core.analytics.Analytics
import com.g3.community_core.analytics.AnalyticsData
import com.g3.community_core.analytics.AnalyticsProvider
import com.g3.community_core.eventbus.AnalyticsEventBus
import com.g3.community_core.eventbus.PostCreated
import com.g3.community_core.eventbus.UserActionEventBus
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.navigation.NavigationUtil
import com.g3.community_core.util.eventbus.EventbusActivityLifecycleObserver
import com.g3.community_core.util.extensions.isValidJsonObject
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.databinding.ActivityG3CommunityBinding
import com.g3.community_ui.util.navigation.NavigationFragment
import com.g3.community_ui.util.navigation.addFragmentWithAnimation
import com.g3.community_ui.util.navigation.replaceFragmentWithAnimation
import com.g3.community_ui.util.toolbar.ToolbarUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class G3CommunityActivity : AppCompatActivity() {

    private var deepLink: String? = null
    /**
     * Read from the intent in onCreate. When set, it takes priority over deepLink.
     */
    private var navigationDestination: NavigationDestination? = null
    private lateinit var binding: ActivityG3CommunityBinding

    /**
     * Reference to the job that listens to the events within the Community.
     */
    private var eventsJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(EventbusActivityLifecycleObserver(this))
        // Runs before setContentView, which is fine because events are collected only once the
        // lifecycle reaches STARTED.
        listenToCommunityEvents()
        binding = ActivityG3CommunityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.appBarLayout.toolbar)
        supportActionBar?.title = getString(R.string.hello_blank_fragment)

        deepLink = intent.getStringExtra("deepLink")
        navigationDestination = intent.getParcelableExtra("navigationDestination")

        // Throws IllegalArgumentException from onCreate when neither extra gives a destination.
        showInitialFragment()
        setLabels()
        supportFragmentManager.addOnBackStackChangedListener { updateToolbar() }
    }

    override fun onStart() {
        super.onStart()
        // A banner left visible when the activity stopped mid-delay would never have its timed
        // hide run, so it is cleared on each start.
        binding.layoutSnackBar.visibility = View.GONE

        UserActionEventBus.events.flowWithLifecycle(lifecycle, Lifecycle.State.STARTED).onEach {
            when (it) {
                is PostCreated -> {
                    binding.layoutSnackBar.visibility = View.VISIBLE
                    binding.layoutSnackBar.setOnClickListener {
                        binding.layoutSnackBar.visibility = View.GONE
                    }
                    // The delay suspends this collector, so the next user-action event is handled
                    // only after it ends. Tapping the banner hides it early, and the later GONE
                    // then has no visible effect.
                    delay(3000)
                    binding.layoutSnackBar.visibility = View.GONE
                }
                else -> Unit
            }
        }.launchIn(lifecycleScope)
    }

    override fun onBackPressed() {
        // The initial fragment is added to the back stack, so popping it would leave an empty
        // container; the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onStop() {
        // Cancels the analytics collection started in onCreate and clears its reference.
        cancelEventsJob()
        super.onStop()
    }

    fun addFragment(fragment: Fragment, addToBackStack: Boolean) {
        addFragmentWithAnimation(fragment, binding.container.id, addToBackStack)
    }

    fun replaceFragment(fragment: Fragment, addToBackStack: Boolean) {
        replaceFragmentWithAnimation(fragment, binding.container.id, addToBackStack)
    }

    private fun getCurrentFragment() =
        supportFragmentManager.findFragmentById(binding.container.id)

    private fun resolveDestinationFragment(): Fragment? {
        val url = deepLink.orEmpty()
        // The order is an explicit destination first, then a JSON deep link parsed as router JSON,
        // then any other non-blank URL converted to JSON and routed. A blank or missing deep link
        // with no destination throws.
        val destination = navigationDestination ?: if (url.isNotBlank()) {
            if (url.isValidJsonObject()) {
                NavigationUtil.parseRouterJson(url)
            } else {
                NavigationUtil.routeToDestination(NavigationUtil.parseUrlToJson(url))
            }
        } else {
            throw IllegalArgumentException()
        }

        // A null destination yields no fragment, and showInitialFragment then leaves the container
        // empty.
        return destination?.let { NavigationFragment.createFragment(it) }
    }

    private fun showInitialFragment(){
        resolveDestinationFragment()?.let {
            replaceFragment(it, true)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun listenAnalyticEventBus(analyticsData: AnalyticsData) {
        // Analytics events delivered through EventBus on the main thread are only logged here.
        G3CommunityCore.instance.logger.log("listenEvent:AnalyticsData:$analyticsData")
    }

    private fun listenToCommunityEvents() {
        eventsJob = AnalyticsEventBus.events
            .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
            .onEach { data ->
                data.analyticsProviders.forEach {
                    when (it) {
                        is AnalyticsProvider.Adobe -> {
                            val adobeEvent = it.adobeEvent
                            if (adobeEvent is AdobeEvent.TrackState) {
                                Analytics.trackState(adobeEvent.trackStateEvent)
                            } else if (adobeEvent is AdobeEvent.TrackAction) {
                                Analytics.trackAction(adobeEvent.trackActionEvent)
                            }
                        }
                        else -> Unit
                    }
                }
            }
            .launchIn(lifecycleScope)
    }

    private fun updateToolbar() {
        // When the container is empty after a pop, the toolbar is left as it was.
        if (getCurrentFragment() != null) {
            val toolbarIcon = ToolbarUtil.getToolbarIcon(getCurrentFragment())
            binding.appBarLayout.appBar.isVisible = toolbarIcon.showToolbar
            // Asks the system to rebuild the options menu, which calls onCreateOptionsMenu again.
            invalidateOptionsMenu()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.app_menu, menu)
        // Returning true makes the inflated app_menu show.
        return true
    }

    private fun cancelEventsJob() {
        eventsJob?.cancel()
        eventsJob = null
    }

    private fun setLabels() {
        with(binding.tvSnackBar) {
            // Both snackbar texts come from RemoteConfig.resolveString, which gets the
            // remote-config value and a local string resource.
            text = RemoteConfig.resolveString(RemoteConfig.config.postSubmittedText, R.string.post_submitted)
        }

        binding.ctnSnackBar.text =
            RemoteConfig.resolveString(RemoteConfig.config.shareWithFriendsText, R.string.share_with_friends)
    }

    companion object {
        @JvmStatic
        fun createIntent(
            context: Context,
            navigationDestination: NavigationDestination?,
            deepLink: String?,
        ): Intent {
            // The extra keys must match the ones read in onCreate. Passing null for both leads to
            // the exception in resolveDestinationFragment.
            val intent = Intent(context, G3CommunityActivity::class.java)
            intent.putExtra("deepLink", deepLink)
            intent.putExtra("navigationDestination", navigationDestination)
            return intent
        }
    }

}
