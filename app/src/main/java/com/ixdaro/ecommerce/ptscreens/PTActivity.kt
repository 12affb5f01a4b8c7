/*
 * Hosts the period tracker screens. It inflates its layout through view binding and opens the
 * dashboard fragment from onCreate. On back presses it lets the fragment in front decide whether
 * the activity goes back.
 */
package com.ixdaro.ecommerce.ptscreens

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.databinding.ActivityPeriodTrackerBinding
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.ptscreens.dashboard.PeriodTrackerDashboardFragment

class PTActivity : BaseActivityCustomer() {

    // Lateinit variables
    private lateinit var binding : ActivityPeriodTrackerBinding

    // Public methods

    companion object {
        /**
         * Builds the intent that starts this activity; it carries no extras.
         */
        @JvmStatic
        fun newIntent(context: Context) = Intent(context, PTActivity::class.java)
    }

    override fun onShareClicked() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Order matters: inflate, set the content view, and only then open the dashboard, so the
        // fragment has a layout to go into.
        binding = ActivityPeriodTrackerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        openPeriodTrackerDashboard()
    }

    // Private methods
    private fun openPeriodTrackerDashboard() {
        showFragment(PeriodTrackerDashboardFragment.newInstance())
    }

    override fun onBackPressed() {
        val currentFragment = currentFragment
        // A fragment that handles back presses decides whether the activity goes back
        if (currentFragment is OnBackPressed) {
            // Only a true result runs the default back handling; false keeps the activity where it
            // is.
            if (currentFragment.onBackPressed()) {
                super.onBackPressed()
            }
        } else {
            // Fragments that don't implement OnBackPressed, and a null current fragment, get
            // default back handling.
            super.onBackPressed()
        }
    }
}
