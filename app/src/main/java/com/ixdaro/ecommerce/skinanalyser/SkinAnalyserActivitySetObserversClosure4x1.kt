/*
 * Shows the result fragment once a non-null analyser response arrives. A null response leaves the
 * current screen unchanged.
 */
package com.ixdaro.ecommerce.skinanalyser

internal class SkinAnalyserActivitySetObserversClosure4x1(
    private val activity: SkinAnalyserActivity
) : suspend (SkinAnalyserResponse?) -> Unit {

    override suspend fun invoke(response: SkinAnalyserResponse?) {
        response?.let {
            activity.replaceFragment(
                SkinAnalyserResultFragment.newInstance()
            )
        }
    }
}
