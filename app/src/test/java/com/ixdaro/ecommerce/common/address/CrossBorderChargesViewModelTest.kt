package com.ixdaro.ecommerce.common.address

import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 22: the cross-border charges sheet tells the member whether duty was added, reduced or
 * removed for the chosen address, with the texts the stored config gives.
 */
@RunWith(RobolectricTestRunner::class)
class CrossBorderChargesViewModelTest {

    private val context: App = ApplicationProvider.getApplicationContext()

    private fun prefs() = SharedPreferencesManager(context, Gson()).apply {
        setString(
            "crossBorderMsgs",
            """{"additonalDutyApplied":"Duty added","dutyReduced":"Duty reduced","dutyRemoved":"Duty removed"}"""
        )
    }

    @Test
    fun dutyMessageFollowsTheRevisedCharge() {
        val viewModel = CrossBorderChargesViewModel(prefs())

        viewModel.loadLabels()
        assertEquals("Duty added", viewModel.chargeInfoText)

        // A revised charge that cancels the old one removes the duty; any other change reduces it.
        viewModel.setRevised(true)
        viewModel.oldCrossBorderCharge = 120.0
        viewModel.crossBorderCharge = -120.0
        viewModel.loadLabels()
        assertEquals("Duty removed", viewModel.chargeInfoText)

        viewModel.crossBorderCharge = -40.0
        viewModel.loadLabels()
        assertEquals("Duty reduced", viewModel.chargeInfoText)
    }
}
