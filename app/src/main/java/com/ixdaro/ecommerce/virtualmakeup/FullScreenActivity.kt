/*
 * Shows a product image in full screen, with buttons to close, save it to the public Pictures
 * folder, and share it. createIntent packs the image URI and the optional text and share extras.
 * Each time the screen starts, onStart reads those extras back, decodes the URI into the bitmap
 * field, binds it, and wires the buttons. The bitmap and productName fields then feed both
 * saveImage and the share config built in onShareClicked.
 */
package com.ixdaro.ecommerce.virtualmakeup

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.databinding.ActivityFullscreenBinding
import com.ixdaro.ecommerce.product.response.ShareData
import java.io.File
import java.io.IOException

class FullScreenActivity : BaseActivityCustomer() {

    /**
     * Decoded in onStart from the image URI. It stays at its previous value, null the first time,
     * if decoding throws; saving then does nothing and the share config carries null.
     */
    var bitmap: Bitmap? = null
    /**
     * Both are read from intent extras in onStart and fall back to empty strings; productName also
     * forms the saved file name.
     */
    var shareUrl: String = ""
    var productName: String = ""

    private var shareBottomSheet2: ShareToAppsBottomSheet? = null

    private var binding : ActivityFullscreenBinding? = null
    /**
     * Fixed once per activity instance, so every save from this screen targets the same file name
     * and a second tap reports the image as already saved.
     */
    private val timestamp = System.currentTimeMillis()
    var shareData : ShareData? = null

    companion object {

        /**
         * Null share URL, name or share data are left out of the intent, so onStart reads them
         * back as empty strings or null; the image URI is always put, even when null.
         */
        fun createIntent(
            context: Context?, bitmap: Uri?,
            shareUrl: String?,
            productName: String?, shareData: ShareData?
        ): Intent {
            val intent = Intent(context, FullScreenActivity::class.java)
            intent.putExtra("product_image", bitmap)
            shareUrl?.let {
                intent.putExtra("share_url", shareUrl)
            }
            productName?.let {
                intent.putExtra("product_name", productName)
            }
            shareData?.let {
                intent.putExtra("product", shareData)
            }
            return intent
        }

        /**
         * Builds Pictures/BeautyStore/<productName>-<timestamp>.jpg, creating the folder if
         * needed; for example, name "Kit" and timestamp 1000 give "Kit-1000.jpg", and an empty
         * name gives "-1000.jpg".
         */
        private fun saveImage(activity: FullScreenActivity, it: View) {
            activity.bitmap?.let { bitmap ->
                val path = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() + File.separator + "BeautyStore"
                val dir = File(path)
                if (!dir.exists()) {
                    dir.mkdirs()
                }
                val fileName = activity.productName + "-" + activity.timestamp + ".jpg"
                val imageFile = File(path, fileName)

                // An existing file is not rewritten; the toast uses the clicked view's context.
                if (imageFile.exists()) {
                    Toast.makeText(it.context, "Image Already Saved", Toast.LENGTH_SHORT).show()
                } else {
                    ShareUtil.saveBitmapForShare(activity.applicationContext, bitmap, imageFile)
                    Toast.makeText(it.context, "Image Saved", Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is cleared in onDestroy, so every later access goes through a null-safe
        // call.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fullscreen)
        App.appComponent.inject(this)


    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }
    /**
     * This runs on every start, so the extras and bitmap are reloaded and the click listeners are
     * set again each time the screen becomes visible.
     */
    override fun onStart() {
        super.onStart()
        intent?.let {
            productName = it.getStringExtra("product_name") ?: ""
            shareUrl = it.getStringExtra("share_url") ?: ""
            shareData = this.intent.getParcelableExtra("product")
            val uri : Uri? = this.intent.getParcelableExtra("product_image")

            // Only an IOException is caught and logged; the screen then stays without an image.
            try {
                bitmap = MediaStore.Images.Media.getBitmap(contentResolver, uri)
                binding?.photoImage?.setImageBitmap(bitmap)

            } catch (e: IOException) {
                ExceptionLogger.logException(e)

            }
        }
        binding?.apply {
            shareImage.setDebouncedClickListener { // Share Button clicked
                if (shareBottomSheet2 == null || shareBottomSheet2?.isAdded == false) { // If share sheet for this product is
                    // not visible, then show share sheet
                    onShareClicked()
                }
            }
            closeImage.setDebouncedClickListener {
                finish()
            }
            // Unlike the other two buttons this one is not debounced; repeated taps fall into the
            // file-exists branch of saveImage.
            downloadImage.setOnClickListener {
                saveImage(this@FullScreenActivity, it)
            }

        }

    }

    override fun onShareClicked() {
        // The message falls back from the try-on key to the product key's stored value, then to
        // the literal default.
        val message: String = sharedPreferencesManager.getStringValue(
            "VIRTUAL_TRY_ON_WHATSAPP_SHARE_MSG",
            sharedPreferencesManager.getStringValue(
                "productWhatsappShareMsg", "Shared on WhatsApp!"
            )
        )

        IxdaRoUtility.setWhatsappShareMessage(message, productName, shareUrl, sharedPreferencesManager)
        // Without share data nothing is shared, although the WhatsApp message has already been
        // stored.
        shareData?.let {
            val shareObj = ShareObject(
                ShareType.PRODUCT,
                it,
                ShareBottomSheetConfig(shareName = productName, shareUrl = shareUrl, screenName = "Blog", bitmap = bitmap)
            )
            baseShareViewModel.share(ShareType.PRODUCT, shareObj)
        }

    }

}
