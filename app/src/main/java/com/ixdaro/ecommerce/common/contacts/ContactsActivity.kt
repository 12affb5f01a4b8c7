/*
 * Shows ContactsFragment on a screen, configured by a gamification flag and a page name carried as
 * intent extras. createIntent writes the two extras, and onCreate reads them back and adds the
 * fragment to the container. The toolbar's home action finishes the activity. Activity results are
 * logged and then passed to super.
 */
package com.ixdaro.ecommerce.common.contacts

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.databinding.ActivityReferEarnBinding
import com.orhanobut.logger.Logger

/**
 * Hosts ContactsFragment inside the refer-and-earn activity layout, using its toolbar and fragment
 * container.
 */
class ContactsActivity : BaseActivityCustomer() {

    private lateinit var binding: ActivityReferEarnBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_refer_earn)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            title = sharedPreferencesManager.getStringByKey("referContacts", getString(R.string.refer_contacts))
        }
        // The up arrow is shown as a cross. Tapping it goes through android.R.id.home, which
        // finishes the activity.
        binding.toolbar.setNavigationIcon(R.drawable.ic_cross)
        // A missing extra, or a null intent, falls back to false and an empty page name before
        // reaching ContactsFragment.newInstance. The fragment is tagged with ContactsFragment's
        // simple class name.
        supportFragmentManager.beginTransaction()
            .add(
                R.id.fragmentContainer,
                ContactsFragment
                    .newInstance(
                        intent?.getBooleanExtra("forGamification", false) ?: false,
                        intent?.getStringExtra("pageName") ?: ""
                    ),
                ContactsFragment::class.java.simpleName
            )
            .commit()
    }

    /**
     * Empty override, so a share click does nothing on this screen.
     */
    override fun onShareClicked() {

    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId) {
            android.R.id.home -> {
                finish()
                return true
            }
        }
        // Any item other than home falls through to the base class handling.
        return super.onOptionsItemSelected(item)
    }

    /**
     * Forwarding to super lets FragmentActivity pass the result on to hosted fragments.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        Logger.d("onActivityResult inside ContactsActivity : $requestCode")
        super.onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        /**
         * Both extras have defaults, so callers can pass only a context, e.g. createIntent(ctx)
         * yields forGamification false and pageName "".
         */
        fun createIntent(
            context: Context?,
            forGamification: Boolean = false,
            pageName: String = ""
        ): Intent {
            val intent = Intent(context, ContactsActivity::class.java)
            // These keys must match the ones read in onCreate.
            intent.putExtra("forGamification", forGamification)
            intent.putExtra("pageName", pageName)
            return intent
        }
    }
}
