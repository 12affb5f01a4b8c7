/*
 * Hosts the bite-sized content description screen. onCreate inflates the data-bound layout,
 * configures the toolbar, installs a shared-element enter transition and postpones it, then places
 * BiteSizedContentDescriptionFragment in the container. The postponed transition plays only once
 * it is started again. prepareDescSharedElementTransition lets a caller choose which view receives
 * the incoming shared element, and leaving through finishAfterTransition reports RESULT_OK to the
 * launching activity.
 */
package com.ixdaro.ecommerce.product.bitesizedcontent.bitesizedcontentdescription

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.transition.Transition
import android.transition.TransitionInflater
import android.view.View
import androidx.core.app.SharedElementCallback
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.utility.TransitionCallback
import com.ixdaro.ecommerce.databinding.ActivityBiteSizedContentBinding
import com.ixdaro.ecommerce.product.bitesizedcontent.tagListFragment

class BiteSizeDescriptionActivity : BaseActivityCustomer() {
    private var contentBinding: ActivityBiteSizedContentBinding? = null

    private fun setupToolbar() {
        contentBinding?.apply {
            setSupportActionBar(appBarLayout.toolbar)
            // Hides the cart action and shows an image in the toolbar in place of a text title.
            setCartMenuVisible(false)
            appBarLayout.imgToolbar.setImageDrawable(
                ContextCompat.getDrawable(
                    this@BiteSizeDescriptionActivity,
                    R.drawable.mg_quickies
                )
            )
            supportActionBar?.title = ""
            appBarLayout.imgToolbar.visibility = View.VISIBLE
            appBarLayout.toolbar.setNavigationIcon(R.drawable.ic_back)
            appBarLayout.toolbar.setNavigationOnClickListener {
                onBackPressed()
            }
        }


    }

    /**
     * The empty intent carries no extras; only the OK code reaches the caller.
     */
    private fun setResultOk() {
        val intent = Intent()
        setResult(Activity.RESULT_OK, intent)
    }

    override fun finishAfterTransition() {
        // The result is set before super because the activity finishes inside that call, and a
        // result set afterwards would not reach the caller.
        setResultOk()
        super.finishAfterTransition()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        contentBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_bite_sized_content)
        setupToolbar()
        setupSharedElementTransition()
        // Holds the enter transition until supportStartPostponedEnterTransition is called, so the
        // shared image can animate onto views the fragment creates later.
        supportPostponeEnterTransition()
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, BiteSizedContentDescriptionFragment.newInstance())
            .commit()
    }

    override fun onDestroy() {
        // Clears the top-level fragment reference and the binding so neither outlives this
        // destroyed activity.
        tagListFragment = null
        contentBinding = null
        super.onDestroy()

    }

    override fun onShareClicked() {
        //No need
    }

    companion object {
        fun createIntent(context: Context): Intent {
            return Intent(context, BiteSizeDescriptionActivity::class.java)
        }
    }

    private fun setupSharedElementTransition() {

        val sharedTransition =
            TransitionInflater.from(this).inflateTransition(R.transition.change_image_transform)
        sharedTransition.addListener(object : TransitionCallback() {
            override fun onTransitionEnd(transition: Transition?) {
            }

            override fun onTransitionCancel(transition: Transition?) {
            }

        })

        // Only the enter transition is set; with no return transition set, the window reuses this
        // one when returning.
        this.window.sharedElementEnterTransition = sharedTransition

    }

    fun prepareDescSharedElementTransition(sharedView: View) {
            // Replaces the framework's name-to-view mapping so the first transition name always
            // maps to sharedView; names must hold at least one entry or names[0] throws.
            setEnterSharedElementCallback(object : SharedElementCallback() {
                override fun onMapSharedElements(
                    names: MutableList<String>,
                    sharedElements: MutableMap<String, View>
                ) {
                    sharedElements.clear()
                    sharedElements[names[0]] = sharedView
                }
            })

    }
}
