/*
 * Inflates the launcher, drawer shell and home layouts through DataBindingUtil or the generated
 * inflate, without running their screens. It then checks with assertSame that each binding field
 * is the very view findViewById returns for the matching id. Included layouts come back as nested
 * bindings, so their roots and inner views are checked too, as well as the getBinding lookup from
 * a root back to its binding.
 */
package com.ixdaro.ecommerce.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.test.core.app.ApplicationProvider
import com.ixdaro.ecommerce.R
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The layouts of the launcher, the shell and the home page, inflated through DataBindingUtil as the
 * screens do: each binding's fields are the views its layout holds under their ids.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutBindingTest {
    /**
     * The inflater carries AppTheme so theme attributes the layouts use resolve when they are
     * inflated outside an activity.
     */
    private val inflater = LayoutInflater.from(
        ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme))

    @Test
    fun launcherLayoutIsSetAsContentWithItsImage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The theme is set before setContentView, since views read theme attributes when they are
        // inflated.
        activity.setTheme(R.style.AppTheme)
        val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(activity, R.layout.activity_splash)

        assertSame(binding.splashImageView, activity.findViewById<View>(R.id.splashImageView))
        // The binding is kept on its root view, so getBinding on the root returns that same
        // instance.
        assertSame(binding, DataBindingUtil.getBinding<ActivitySplashBinding>(binding.root))
    }

    @Test
    fun shellLayoutBindsItsIncludedAppBarAndDrawerHeaders() {
        val binding = DataBindingUtil.inflate<ActivityDrawerSlidingBinding>(
            inflater, R.layout.activity_drawer_sliding, null, false)
        val root = binding.root

        // The layout's outer view is the drawer layout itself, so the binding's root and its
        // drawerLayout field are one object.
        assertSame(binding.drawerLayout, root)
        // A field can be named differently from its id: bottomNavigation binds bbHome and
        // sideNavigation binds side_nav_drawer.
        assertSame(binding.bottomNavigation, root.findViewById(R.id.bbHome))
        assertSame(binding.sideNavigation, root.findViewById(R.id.side_nav_drawer))
        assertSame(binding.list, root.findViewById(R.id.list))
        assertSame(binding.hamburgerMenuContainer, root.findViewById(R.id.hamburger_menu_container))
        // The includes come back as their own bindings, rooted at the include's id.
        assertSame(binding.appBarDrawer.root, root.findViewById(R.id.appBarDrawer))
        assertSame(binding.appBarDrawer.toolbar, root.findViewById(R.id.toolbar))
        assertSame(binding.appBarDrawer.searchEditText, root.findViewById(R.id.searchEditText))
        assertSame(binding.profileSectionHeader.root, root.findViewById(R.id.profileSectionHeader))
        assertSame(binding.profileSectionHeader.navProfileName, root.findViewById(R.id.navProfileName))
        assertSame(binding.rewardsSectionHeader.root, root.findViewById(R.id.rewardsSectionHeader))
        assertSame(binding.shareSectionHeader.root, root.findViewById(R.id.shareSectionHeader))
        // An include's binding can also be found again from its own root.
        assertSame(binding.profileSectionHeader, DataBindingUtil.getBinding<DrawerHeaderProfileSectionBinding>(
            binding.profileSectionHeader.root))
    }

    @Test
    fun homeLayoutBindsItsWidgetFrameAndStickyBanner() {
        // The generated static inflate gives the same kind of binding as DataBindingUtil.inflate.
        val binding = FragmentHomeBinding.inflate(inflater, null, false)

        assertSame(binding.frameLayout, binding.root.findViewById(R.id.flWidget))
        assertSame(binding.stickyBannerView, binding.root.findViewById(R.id.ivStickyBanner))
    }
}
