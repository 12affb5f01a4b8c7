/*
 * Displays an image passed by URI in a CropImageView and returns the cropped result to the caller.
 * createIntent packs the URI, a title and CropImageOptions as extras, and loadImageFromIntent
 * reads them back to load the image and set up the view. The toolbar's back icon cancels the crop.
 * The top-bar text acts as a "done" button that starts an asynchronous crop. When the crop
 * finishes, onCropImageComplete puts a URI for the result into the activity's own intent and
 * finishes with RESULT_OK.
 */
package com.ixdaro.ecommerce.common.customview

import java.io.File
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.ixdaro.android.shared.BaseActivity
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.databinding.ActivityImageCropperBinding

class ImageCropperActivity: BaseActivity(), CropImageView.OnCropImageCompleteListener {

    /**
     * Set in onCreate and cleared in onDestroy; every use goes through ?., so calls made after
     * destroy do nothing.
     */
    private var binding: ActivityImageCropperBinding? = null

    companion object {

        /**
         * The extra keys written here must match the ones loadImageFromIntent reads; the options
         * travel as a Parcelable extra.
         */
        @JvmStatic
        fun createIntent(
            context: Context?,
            productTitle: String,
            imageUri: String,
            mOptions: CropImageOptions
        ): Intent {
            return Intent(context, ImageCropperActivity::class.java).apply {
                putExtra("IMAGE_URI", imageUri)
                putExtra("PRODUCT_TITLE", productTitle)
                putExtra("CROP_IMAGE_EXTRA_OPTIONS", mOptions)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before setupActions and loadImageFromIntent run, since both reach
        // the views only through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_cropper)
        setupActions()
        loadImageFromIntent()
    }

    private fun loadImageFromIntent() {
        intent?.let { intent ->
            intent.extras?.let { bundle ->
                bundle.getString("IMAGE_URI")?.let {
                    binding?.cropImageView?.apply {
                        // The image loads asynchronously. The completion listener is registered
                        // only when an IMAGE_URI extra is present, so onCropImageComplete fires
                        // only in that case.
                        setImageUriAsync(Uri.parse(it))
                        setOnCropImageCompleteListener(this@ImageCropperActivity)
                    }
                }
                // This uses plain let, so the block runs even when the options extra is missing;
                // guidelines then becomes null and the defaults below apply.
                bundle.getParcelable<CropImageOptions>("CROP_IMAGE_EXTRA_OPTIONS").let {options->
                    binding?.cropImageView?.apply {
                        guidelines = options?.guidelines
                        setMultiTouchEnabled(options?.multiTouchEnabled?:false)
                        // Options with aspectRatioX 1 and aspectRatioY 1 give a square frame; with
                        // no options the frame is 16 by 9.
                        setAspectRatio(options?.aspectRatioX?:16, options?.aspectRatioY?:9)
                    }
                }
            }
        }
    }

    /**
     * setup the actions for activity.
     */
    private fun setupActions() {
        //Managing Top Bar
        binding?.let { binding ->
            binding.appBar?.toolbar?.let { toolbar ->
                toolbar.visibility = View.VISIBLE
                toolbar.navigationIcon = ContextCompat.getDrawable(this, R.drawable.ic_back)
                // Pressing back in the toolbar cancels the crop rather than returning a partial
                // result.
                toolbar.setNavigationOnClickListener {
                    cancelCrop(this, it)
                }
            }
            binding.appBar?.tvTopBarText?.let { tvTopBar ->
                tvTopBar.visibility = View.VISIBLE
                // The top-bar text label is reused as the confirm control.
                tvTopBar.text = tvTopBar.context.getString(R.string.done)
                tvTopBar.setOnClickListener {
                    applyCrop(this, it)
                }
            }
        }
    }

    private fun cancelCrop(activity: ImageCropperActivity, view: View) {
        // Cancelling returns no data intent.
        activity.setResult(Activity.RESULT_CANCELED)
        activity.finish()
    }

    private fun applyCrop(activity: ImageCropperActivity, view: View) {
        activity.binding?.cropImageView?.apply {
            // The cropped result arrives later through onCropImageComplete via the listener set in
            // loadImageFromIntent.
            croppedImageAsync()
        }
    }

    /**
     * Prefers the saved URI, then the returned bitmap written out through ShareUtil.saveBitmapForShare, then a
     * synchronous crop of the view; if all fail, RESULT_OK is still sent with a null "IMAGE_URI".
     */
    override fun onCropImageComplete(view: CropImageView, result: CropImageView.CropResult) {
        var resultUri: String? = null
        if (result.uriContent != null) {
            resultUri = result.uriContent.toString()
        } else if (result.bitmap != null) {
            // Every crop is written to the same cache file name, so each new crop replaces the
            // previous file.
            resultUri = result.bitmap?.let { bitmap ->
                ShareUtil.saveBitmapForShare(this, bitmap, File(cacheDir, "cropped_image.jpg"))?.toString()
            }
        } else {
            resultUri = binding?.cropImageView?.getCroppedImage()?.let { bitmap ->
                ShareUtil.saveBitmapForShare(this, bitmap, File(cacheDir, "cropped_image.jpg"))?.toString()
            }
        }
        // The incoming intent is reused as the result, so the caller also gets back the original
        // extras, with IMAGE_URI now holding the cropped image's URI.
        intent.putExtra("IMAGE_URI", resultUri)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun onDestroy() {
        // The binding is dropped before the superclass teardown, so the views are not held after
        // destroy.
        binding = null
        super.onDestroy()
    }
}
