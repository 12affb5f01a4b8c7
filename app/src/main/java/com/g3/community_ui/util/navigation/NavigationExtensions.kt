/*
 * Navigation helpers for an activity or fragment. The activity helpers run an animated fragment
 * add or replace, optionally recording a back-stack entry. navigateTo handles a destination itself
 * only when the host activity is a G3CommunityActivity and the destination is not the empty one.
 * In that case it either launches a new activity or builds a fragment through NavigationFragment.
 * Otherwise it posts a NavigationEvent on the default EventBus.
 */
package com.g3.community_ui.util.navigation

import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.g3.community_core.navigation.NavigationDestination
import com.g3.community_core.navigation.isNotNoDestination
import com.g3.community_core.util.eventbus.NavigationEvent
import com.g3.community_core.util.ui.AddFragment
import com.g3.community_core.util.ui.FragmentTransactionType
import com.g3.community_core.util.ui.LaunchActivity
import com.g3.community_core.util.ui.ReplaceFragment
import com.g3.community_ui.G3CommunityActivity
import com.g3.community_ui.R
import org.greenrobot.eventbus.EventBus

@Suppress("unused")
fun AppCompatActivity.addFragmentWithAnimation(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    addToBackStack: Boolean
) {
    // The four animations are, in order, enter and exit for this transaction, then popEnter and
    // popExit for when the back stack reverses it.
    supportFragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        )
        .add(containerViewId, fragment)
        .apply {
            // The back-stack entry is named after the fragment's class.
            if (addToBackStack) addToBackStack(fragment.javaClass.name)
        }
        .commit()
}

@Suppress("unused")
fun AppCompatActivity.replaceFragmentWithAnimation(
    fragment: Fragment,
    @IdRes containerViewId: Int,
    addToBackStack: Boolean
) {
    // Same transaction as the add helper, but replace first removes any fragments already in the
    // container.
    supportFragmentManager.beginTransaction()
        .setCustomAnimations(
            R.anim.slide_in_from_right,
            R.anim.slide_out_to_left,
            R.anim.slide_in_from_left,
            R.anim.slide_out_to_right
        )
        .replace(containerViewId, fragment)
        .apply {
            if (addToBackStack) addToBackStack(fragment.javaClass.name)
        }
        .commit()
}

@Suppress("unused")
fun Fragment.navigateTo(
    navigationDestination: NavigationDestination,
    fragmentTransactionType: FragmentTransactionType
) {
    val context = activity
    if (context is G3CommunityActivity && navigationDestination.isNotNoDestination()) {
        when (fragmentTransactionType) {
            is LaunchActivity -> {
                val activityIntent = G3CommunityActivity.createIntent(
                    context,
                    navigationDestination,
                    null
                )
                // A request code of -1 means no result is wanted, so the activity is started
                // plainly; any other value returns a result to this fragment.
                if (fragmentTransactionType.requestCode != -1) {
                    startActivityForResult(activityIntent, fragmentTransactionType.requestCode)
                } else {
                    startActivity(activityIntent)
                }
            }

            is AddFragment -> {
                val fragment = NavigationFragment.createFragment(navigationDestination)
                context.addFragment(
                    fragment = fragment,
                    addToBackStack = fragmentTransactionType.addToBackStack
                )
            }

            is ReplaceFragment -> {
                val fragment = NavigationFragment.createFragment(navigationDestination)
                context.replaceFragment(
                    fragment = fragment,
                    addToBackStack = fragmentTransactionType.addToBackStack
                )
            }
        }
    } else {
        // Also reached for a G3CommunityActivity host when the destination is the no-destination
        // value; the event is posted either way.
        EventBus.getDefault().post(NavigationEvent(navigationDestination, fragmentTransactionType))
    }
}
