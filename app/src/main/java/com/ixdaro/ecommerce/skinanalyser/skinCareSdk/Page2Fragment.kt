/*
 * Takes the captured picture, hands it to the SkinCare SDK and chains the analysis calls:
 * setImage, then getReports, then getOverallScore, then getAnalyzedImage, each started only from
 * the previous call's success callback. Results collect in one SkinAnalyserResponse shared by the
 * nested callbacks. On the final success the host activity finishes with RESULT_OK and the
 * response. A failure after setImage finishes it with RESULT_CANCELED through finishWithApiIssue,
 * while a setImage failure keeps the activity open and signals the camera handler instead.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Handler
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.skinanalyser.BitmapHolder
import com.ixdaro.ecommerce.skinanalyser.SkinAnalyserResponse
import com.ixdaro.ecommerce.skinanalyser.toAnalysisReports
import com.orhanobut.logger.Logger
import com.renvivel.perfectlib.SkinAnalysisData
import com.renvivel.perfectlib.SkinCare
import com.renvivel.thirdparty.io.reactivex.functions.Consumer

class Page2Fragment : ImageCaptureFragment() {

    override fun createPictureConsumer(): Consumer<Bitmap> {
        return object : Consumer<Bitmap> {
            override fun accept(picture: Bitmap) {
                val dm = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(dm)
                val screenSize: Int = dm.widthPixels * dm.heightPixels
                val pictureSize: Int = picture.width * picture.height
                if (pictureSize > screenSize) {
                    val rate = Math.pow(
                        screenSize.toDouble() / pictureSize,
                        0.5
                    )
                    val atShrinkWidth = (picture.width * rate).toInt()
                    val atShrinkHeight = (picture.height * rate).toInt()
                }
                // Shows the final heading and message while the image is processed.
                getSkinCareInstance()?.setStatus(
                    sharedPreferencesManager.getLocalizedString("finalHeadingCamera",R.string.final_heading_camera) , sharedPreferencesManager.getLocalizedString("finalMessageCamera",R.string.final_message_camera) )
                getSkinCareInstance()?.getSkinCare()?.setImage(picture, object : SkinCare.SetImageCallback {
                    override fun onSuccess() {
                        // Loading is shown only once the SDK accepts the image; the failure branch
                        // below hides it.
                        getSkinCareInstance()?.showLoading()
                        getSkinCareInstance()?.logInfo("setImage succeeded")

                        val response = SkinAnalyserResponse()
                        // Requests reports for every feature the SDK lists as available.
                        getSkinCareInstance()?.getSkinCare()?.getReports(
                                getSkinCareInstance()?.getSkinCare()?.getAvailableFeatures(),
                                object : SkinCare.GetReportsCallback {
                                    override fun onSuccess(reports: List<SkinAnalysisData>?) {
                                        val availableFeatures = ArrayList<String>()
                                        // The response keeps every report, moisture included; only
                                        // the list later passed to getAnalyzedImage drops it. If
                                        // reports is null, analysedFeatures is null and the
                                        // feature list stays empty.
                                        response.analysedFeatures = reports?.toAnalysisReports()
                                        reports?.forEach {
                                            availableFeatures.add(it.feature)
                                        }

                                        // remove drops only the first "moisture" entry and does
                                        // nothing if none is present.
                                        availableFeatures.remove("moisture")
                                        getSkinCareInstance()?.let {
                                            it.getSkinCare()?.getOverallScore(
                                                object : SkinCare.GetOverallScoreCallback {
                                                    override fun onFailure(throwable: Throwable?) {
                                                        Logger.d("failed skin OverAllScore:${throwable}:")
                                                        finishWithApiIssue()
                                                    }

                                                    override fun onSuccess(overallScore: Int, keyScore: Int) {
                                                        // overallScore is stored as the average score and
                                                        // keyScore as the skin age.
                                                        response.avgScore = overallScore
                                                        response.skinAge = keyScore

                                                        getSkinCareInstance()?.let {
                                                            it.getSkinCare()?.getAnalyzedImage(availableFeatures,
                                                                object : SkinCare.GetAnalyzedImageCallback {
                                                                    override fun onSuccess(result: Bitmap) {
                                                                        Logger.d("resultSuc:")
                                                                        // The analysed bitmap is stored in BitmapHolder, not
                                                                        // in the result intent, which carries only response.
                                                                        BitmapHolder.setBitmap(result)
                                                                        val intent = Intent().apply {
                                                                            putExtra("response", response)
                                                                        }
                                                                        // The result is delivered 3000 ms later, and the
                                                                        // activity is read only then; if the fragment is
                                                                        // detached by that time, nothing is set or finished.
                                                                        Handler().postDelayed({
                                                                            activity?.setResult(Activity.RESULT_OK, intent)
                                                                            activity?.finish()
                                                                        }, 3000)
                                                                    }

                                                                    override fun onFailure(throwable: Throwable) {
                                                                        Logger.d("failed skin AnalysedImage:$throwable:")
                                                                        finishWithApiIssue()
                                                                    }
                                                                })
                                                        }
                                                    }
                                                })
                                        }
                                    }

                                    // All three nested failures end the flow the same way, so
                                    // apart from the log line the caller cannot tell which call
                                    // failed.
                                    override fun onFailure(throwable: Throwable?) {
                                        Logger.d("failed skin getReports:$throwable:")
                                        finishWithApiIssue()
                                    }
                                })
                    }

                    override fun onFailure(ex: Throwable) {
                        getSkinCareInstance()?.logError("SkinCare set image failed. " + ex.message)
                         // Unlike the later failures, this does not finish the activity: it posts
                         // message 3 to the camera handler, shows a retry status and hides the
                         // loader.
                         getSkinCareInstance()?.getCameraHandler()?.obtainMessage(3)?.sendToTarget()
                          getSkinCareInstance()?.setStatus("", "Failed to Analyse.. Retrying")
                        getSkinCareInstance()?.hideLoading()
                    }
                })
            }
        }
    }

    /**
     * Ends the activity with RESULT_CANCELED and the apiIssue extra set to true, which marks the
     * cancellation as coming from a failed SDK call.
     */
    fun finishWithApiIssue() {
        val intent = Intent().apply {
            putExtra("apiIssue", true)
        }
        activity?.setResult(Activity.RESULT_CANCELED, intent)
        activity?.finish()
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_skincare_page_2, container, false)
    }
}
