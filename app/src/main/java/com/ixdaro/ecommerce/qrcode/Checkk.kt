package com.ixdaro.ecommerce.qrcode

import android.app.Activity
import android.view.View
import com.ixdaro.ecommerce.qrcode.utility.barcodescanning.BarcodeScanningProcessor

/**
 * Runs one scan at a time: codes found while scanning go to the processor, which reports them to
 * the given result until stopScanning.
 */
object Checkk {

    var processor: BarcodeScanningProcessor? = null
        private set

    fun startScanning(activity: Activity, cameraPreview: View, graphicOverlay: View, result: CheckkResult) {
        processor = BarcodeScanningProcessor(result)
    }

    fun stopScanning() {
        processor?.stop()
        processor = null
    }
}
