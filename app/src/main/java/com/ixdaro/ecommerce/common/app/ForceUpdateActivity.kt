/*
 * Screen asking the user to update the app, with translated texts and a button that opens the
 * app's store listing. createIntent builds the launch intent, and onCreate binds the layout and
 * fills in its texts. A tap on the button goes through onUpdateClicked to openPlayStore.
 */
package com.ixdaro.ecommerce.common.app

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.databinding.ActivityForceUpdateBinding

class ForceUpdateActivity : BaseActivityCustomer() {
    private var binding : ActivityForceUpdateBinding? = null
    companion object {
        fun createIntent(context: Context?): Intent {
            return Intent(context, ForceUpdateActivity::class.java).apply {
                // NEW_TASK lets a non-activity context start this screen, and CLEAR_TOP finishes
                // any activities above an existing instance of it in the task.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_force_update)
        binding?.appBarWithScroll?.let {
            setSupportActionBar(it.toolbar)
            it.toolbar.setNavigationIcon(R.drawable.ic_back)
            // Each text is looked up by a key, with a string resource passed alongside it.
            it.tvTopBarText.text = getTranslatedString("update", R.string.update)
        }

        binding?.let {
            it.updateDescText.text = getTranslatedString("updateAppMessage", R.string.update_app_message)
            it.enhancedFeaturesText.text = getTranslatedString("updateAppMessageDetails", R.string.update_app_details)
            it.updateNowButton.text = getTranslatedString("updateNow", R.string.update_button_text)
            it.updateNowButton.setOnClickListener(this::onUpdateClicked)
        }
    }

    override fun onDestroy() {
        // Dropping the reference means the destroyed activity no longer holds the bound views.
        binding = null
        super.onDestroy()
    }

    override fun onShareClicked() {
        //NO-OP
    }

    private fun onUpdateClicked(view: View) {
        openPlayStore()
    }

    private fun openPlayStore() {
        val appPackageName = packageName // getPackageName()
        try {
            // Tries the store app through a market: link first; if no activity can handle it, the
            // catch opens the same listing as a web link.
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$appPackageName")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(
                        "https://play.google.com/store/apps/details?id="
                                + appPackageName
                    )
                )
            )
        }
    }

}
