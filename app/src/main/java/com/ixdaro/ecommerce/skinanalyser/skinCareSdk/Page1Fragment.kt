/*
 * Listens to the SDK's live face-quality checks and either tells the user what to fix or moves on
 * to capture once face size, pose and lighting all pass. onActivityCreated registers the callback
 * on the shared skin care instance, and each result goes to updateQualityCheck. That method may
 * replace this page with Page2Fragment, and it then always posts a status whose message comes from
 * getQualityWarning.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.renvivel.perfectlib.SkinCareQualityCheck

class Page1Fragment : BasePageFragment() {

    /**
     * Returns the warning for the first failing check, in a fixed order: face area, then frontal
     * pose, then lighting. For example, a face that is both TOO_SMALL and UNDER_EXPOSED yields
     * only the too-far message. Each warning pairs a lookup key with a string resource.
     */
    private fun getQualityWarning(check: SkinCareQualityCheck): String {
            if (check.faceAreaQuality == SkinCareQualityCheck.FaceAreaQuality.TOO_SMALL) {
                return sharedPreferencesManager.getLocalizedString("warningFaceFar", R.string.warning_face_far)
            }
            if (check.faceAreaQuality ==
                SkinCareQualityCheck.FaceAreaQuality.OUT_OF_BOUNDARY
            ) {
                return sharedPreferencesManager.getLocalizedString("warningFaceClose", R.string.warning_face_close)
            }
            if (check.faceAreaQuality == SkinCareQualityCheck.FaceAreaQuality.UNKNOWN) {
                return sharedPreferencesManager.getLocalizedString("warningFaceUnknown", R.string.warning_face_unknown)
            }
            if (check.faceFrontalQuality == SkinCareQualityCheck.FaceFrontalQuality.BAD) {
                return sharedPreferencesManager.getLocalizedString(
                    "warningPosition",
                    R.string.warning_position
                )
            }
            if (check.faceFrontalQuality == SkinCareQualityCheck.FaceFrontalQuality.UNKNOWN) {
            return sharedPreferencesManager.getLocalizedString("warningPosition", R.string.warning_position_unknown)

            }
            if (check.lightingQuality == SkinCareQualityCheck.LightingQuality.OVER_EXPOSED) {
                return sharedPreferencesManager.getLocalizedString("warningLightingOver", R.string.warning_lighting_over)
            }
            if (check.lightingQuality ==
                SkinCareQualityCheck.LightingQuality.UNDER_EXPOSED
            ) {
                return sharedPreferencesManager.getLocalizedString("warningLightingUnder", R.string.warning_lighting_under)
            }
            if (check.lightingQuality ==
                SkinCareQualityCheck.LightingQuality.BACKLIGHTING
            ) {
                return sharedPreferencesManager.getLocalizedString(
                    "warningLightingBacklighting",
                    R.string.warning_lighting_backlighting
                )
            }
            if (check.lightingQuality == SkinCareQualityCheck.LightingQuality.UNEVEN) {
                return sharedPreferencesManager.getLocalizedString("warningLightingUneven", R.string.warning_lighting_uneven)
            }
            // This is reached only when no earlier check matched, so when the face checks and
            // lighting all pass, the result is an empty string.
            return if (check.lightingQuality ==
                SkinCareQualityCheck.LightingQuality.UNKNOWN
            ) {
                sharedPreferencesManager.getLocalizedString("warningLightingUnknown", R.string.warning_lighting_unknown)
            } else ""
        }

    @SuppressLint("SetTextI18n")
    fun updateQualityCheck(qualityCheck: SkinCareQualityCheck) {
        // Lighting may be GOOD or NORMAL, while face area and frontal pose must both be GOOD.
        if (qualityCheck.faceAreaQuality == SkinCareQualityCheck.FaceAreaQuality.GOOD &&
            qualityCheck.faceFrontalQuality == SkinCareQualityCheck.FaceFrontalQuality.GOOD &&
            (qualityCheck.lightingQuality == SkinCareQualityCheck.LightingQuality.GOOD || qualityCheck.lightingQuality == SkinCareQualityCheck.LightingQuality.NORMAL)
        ) {
            var fragmentManager = this.parentFragmentManager

            // The new page shares this page's skin care instance and goes on the back stack, so
            // Back returns here; each callback that passes the checks commits its own transaction.
            fragmentManager.beginTransaction().replace(R.id.fragmentContainer,Page2Fragment().withSkinCareInstances(
                getSkinCareInstance()
            ).apply {
                Bundle().apply {
                    putInt("IMAGE_SOURCE", 0)
                }.also{
                    arguments = it
                }
            }).addToBackStack(null).commit()
        }
        // This runs whether or not navigation happened; after a passing check the warning is the
        // empty string.
        getSkinCareInstance()?.setStatus("" , getQualityWarning(qualityCheck))
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // If the skin care instance or its SkinCare is null at this point, no callback is
        // registered and the page never advances.
        getSkinCareInstance()?.getSkinCare()?.setSkinAnalysisCallback { qualityCheck ->
            updateQualityCheck(
                qualityCheck
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_skincare_page_1, container, false)
    }
}
