/*
 * Base screen that obtains one photo when its activity is created, either from the camera or from
 * the gallery, and passes the bitmap to the consumer its subclass supplies. A camera capture is
 * queued as code 4 on the camera handler with a CaptureCallback, while a gallery pick goes through
 * an ACTION_PICK result. On destroy it posts code 3 so the camera preview starts again.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import com.renvivel.thirdparty.io.reactivex.functions.Consumer

abstract class ImageCaptureFragment : BasePageFragment() {
    abstract fun createPictureConsumer(): Consumer<Bitmap>?
    private var pictureConsumer: Consumer<Bitmap>? = null
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The consumer must exist before either path starts, since both deliver to it.
        pictureConsumer = createPictureConsumer()

        // IMAGE_SOURCE 0 selects the camera; missing arguments or any other value opens the
        // gallery.
        if (arguments != null && arguments?.getInt("IMAGE_SOURCE") ==
            0
        ) {
            getSkinCareInstance()?.getCameraHandler()?.obtainMessage(
                4,
                CaptureCallback(
                    this,
                    pictureConsumer!!
                )
            )?.sendToTarget()
        } else {
            val i = Intent(Intent.ACTION_PICK)
            i.type = "image/*"
            startActivityForResult(i, PICK_IMAGE)
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful pick decodes the URI, delivers the bitmap and returns early. A null URI
        // only shows a toast, while a cancelled pick or a decode failure shows a toast and then
        // leaves the screen with a back press.
        if (requestCode == PICK_IMAGE) {
            if (resultCode == Activity.RESULT_OK) {
                val uri = data!!.data
                if (uri == null) {
                    Toast.makeText(activity?.applicationContext, "No valid photo path.", Toast.LENGTH_SHORT).show()
                    Log.e("CameraCaptureFragment", "No valid photo path.")
                    return
                }
                try {
                    val bitmap =
                        SdkUtilityV2.decodeBitmap(
                            activity,
                            uri
                        )!!
                    getSkinCareInstance()?.logInfo("Pick success.")
                    pictureConsumer!!.accept(bitmap)

                    return
                } catch (e: Exception) {
                    Toast.makeText(activity?.applicationContext, "Decode photo failed.", Toast.LENGTH_SHORT).show()
                    Log.e("CameraCaptureFragment", "Decode photo failed.", e)
                }
            } else {
                Toast.makeText(activity?.applicationContext, "Pick photo failed.", Toast.LENGTH_SHORT).show()
                Log.e("CameraCaptureFragment", "Pick photo failed.")
            }
            activity?.onBackPressed()
        }
    }

    override fun onDestroy() {
        getSkinCareInstance()?.getCameraHandler()?.obtainMessage(
            3
        )?.sendToTarget()
        super.onDestroy()
    }

    companion object {
        private const val PICK_IMAGE = 123
    }
}
