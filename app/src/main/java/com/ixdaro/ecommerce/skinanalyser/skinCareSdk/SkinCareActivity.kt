/*
 * Hosts the skin analyser. On create it sets its layout, injects dependencies and initializes the
 * SDK through SdkUtilityV2. Only after that succeeds does it inflate rootView and request a
 * SkinCare instance asynchronously. On success the instance is stored and PageRootFragment is
 * added, and that fragment attaches rootView. Either failure shows a long toast, logs the error
 * and reports it through firebase. Back press returns RESULT_CANCELED, and onStart reports the
 * "from_page" extra set by createIntent to analytics.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.renvivel.perfectlib.SkinCare

import javax.inject.Inject

class SkinCareActivity : AppCompatActivity() {

    /**
     * Set by the injection in onCreate, which runs before either failure callback can use it.
     */
    @Inject
    lateinit var firebase: Firebase

    /**
     * Null until SDK init succeeds; inflated against the container for layout params but not
     * attached here.
     */
    var rootView: View? = null



    /**
     * Null until SkinCare.create succeeds.
     */
    var skinCare: SkinCare? = null


    override fun onBackPressed() {
        setResult(RESULT_CANCELED)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_skincare)
        // Runs before initSdk so firebase is ready for the failure callbacks.
        App.appComponent.inject(this)


         intent.getBooleanExtra("INTENT_DO_CAPTURE_ONLY", false)

        SdkUtilityV2.initSdk(this, object : InitialCallback {

            override fun onInitialized() {

                rootView = LayoutInflater.from(this@SkinCareActivity)
                    .inflate(
                        R.layout.fragment_page_root_skin_care_surface_view,
                        findViewById(R.id.rootFragmentContainer), false
                    )
                SkinCare.create(object : SkinCare.CreateCallback {

                    override fun onSuccess(skinCare: SkinCare) {
                        this@SkinCareActivity.skinCare = skinCare
                        val fragmentManager = supportFragmentManager
                        // Container id 0 adds the fragment without a view container; the fragment
                        // places rootView itself.
                        fragmentManager.beginTransaction()
                            .add(0, PageRootFragment(), "PageRootFragment")
                            .commit()
                    }

                    override fun onFailure(throwable: Throwable) {

                        val errorMessage = "SkinCare create failed. throwable=$throwable"
                        Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
                        Log.e("SkinCareActivity", errorMessage, throwable)
                        firebase.logSkinAnalyserInitFailed(errorMessage)
                    }
                })

            }

            override fun onFailure(throwable: Throwable) {
                val errorMessage = "SDK init failed. throwable=$throwable"
                Toast.makeText(applicationContext, errorMessage, Toast.LENGTH_LONG).show()
                Log.e("SkinCareActivity", errorMessage, throwable)
                firebase.logSkinAnalyserInitFailed(errorMessage)
            }
        })

    }

    override fun onStart() {
        super.onStart()
        // A missing extra is reported as an empty string.
        val fromPage = intent.getStringExtra("from_page") ?: ""
        AdobeAnalytics.trackSkinAnalyserCameraView(fromPage)
    }


    companion object {

        fun createIntent(context: Context, fromPage: String): Intent {
            val intent = Intent()
            intent.putExtra("from_page", fromPage)
            intent.setClass(context, SkinCareActivity::class.java)
            return intent
        }
    }
}
