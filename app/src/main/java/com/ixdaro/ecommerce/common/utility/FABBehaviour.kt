/*
 * Keeps a floating action button above a BottomNavigationView inside a CoordinatorLayout. Any
 * bottom navigation is declared as a dependency, and each time it changes the button is placed one
 * bar height above it and follows the bar's translation.
 */
package com.ixdaro.ecommerce.common.utility

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.floatingactionbutton.FloatingActionButton

class FABBehaviour(context: Context, attrs: AttributeSet?) : CoordinatorLayout.Behavior<FloatingActionButton>(context,attrs){
    private fun translateWithBottomNav(child: FloatingActionButton, dependency: View): Boolean {
        if (dependency is BottomNavigationView) {
            val translationY = child.translationY
            // Example: a 56px bar at translationY 0 puts the button at -56; when the bar slides
            // down 56 to hide, the button returns to 0.
            child.translationY = dependency.translationY - dependency.height
            // Returns true only when the position actually changed, which tells the parent the
            // child moved.
            return translationY != child.translationY
        }
        return false
    }

    override fun layoutDependsOn(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return dependency is BottomNavigationView
    }

    override fun onDependentViewChanged(parent: CoordinatorLayout, child: FloatingActionButton, dependency: View): Boolean {
        return translateWithBottomNav(child, dependency)
    }
}
