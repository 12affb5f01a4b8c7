/*
 * Gathers clipboard, screenshot and share-intent helpers into one stateless object. Image sharing
 * starts at shareWithPermission, which asks for storage write permission below Android Q. It then
 * calls shareContent, or shareTextContent when the permission is refused. shareContent writes the
 * image bytes through saveBitmapToPictures and saveBitmapForShare into a public Pictures folder
 * and attaches the resulting Uri. captureViewBitmap copies a SurfaceView into a bitmap on a
 * short-lived handler thread and reports through a callback, while the other methods each build
 * one ACTION_SEND intent and start it at once.
 */
package com.ixdaro.ecommerce.common.utility

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.HandlerThread
import android.provider.MediaStore
import android.provider.Telephony
import android.view.PixelCopy
import android.view.SurfaceView
import android.widget.Toast
import androidx.core.content.FileProvider
import androidx.fragment.app.FragmentActivity
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.app.App
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

object ShareUtil {
    fun copyText(
            context: Context,
            text: String?,
            showToast: Boolean = true,
            toastMessage: String? = null
    ) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
        if (showToast) {
            // When toastMessage is null the text comes from getStringResolved with the bundled
            // string as fallback, and it becomes an empty string if App.sharedPreferencesManager
            // is null.
            Toast.makeText(
                    context,
                        toastMessage ?: App.sharedPreferencesManager?.getStringResolved("textCopyClipBoard",R.string.text_clipboard).orEmpty(),
                    Toast.LENGTH_SHORT
            )
                    .show()
        }
    }

    /**
     * Calls back with null when the view is null, when the device is below Android N (PixelCopy
     * needs API 24), or when the request throws IllegalArgumentException; otherwise the result
     * arrives later through onPixelCopy on the handler thread, not on the caller's thread.
     */
    fun captureViewBitmap(view: SurfaceView?, callback: (Bitmap?) -> Unit) {
        if (view == null) {
            callback(null)
            return
        }

        // The bitmap takes the view's current width and height, so the view must already be laid
        // out with a non-zero size.
        val bitmap: Bitmap =
            Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)

        // Create a handler thread to offload the processing of the image.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                // Each capture starts its own thread, which is handed to onPixelCopy so it can be
                // shut down once the copy finishes.
                val handlerThread = HandlerThread("PixelCopier");
                handlerThread.start();
                PixelCopy.request(
                    view, bitmap, { copyResult ->
                        onPixelCopy(callback = callback, bitmap, handlerThread, copyResult)
                    }, Handler(handlerThread.looper)
                );
            } catch (e: IllegalArgumentException) {
                callback(null)
                ExceptionLogger.logException(e)
            }

        } else {
            callback(null)
        }
    }

    /**
     * Runs on the PixelCopier thread; the callback receives the bitmap only when ackResult is
     * SUCCESS, and quitSafely runs in every case so the thread ends after its queued work.
     */
    private fun onPixelCopy(
            callback: (Bitmap?) -> Unit,
            bitmap: Bitmap,
            handlerThread: HandlerThread,
            ackResult: Int
    ) {
        if (ackResult == PixelCopy.SUCCESS) {
            callback(bitmap)
        }
        handlerThread.quitSafely()
    }

    // save bitmap for different API Level
    fun saveBitmapForShare(context: Context?, bitmap: Bitmap?, shareFile: File): Uri? {
        // On Android Q and later a MediaStore row named after shareFile is inserted and its stream
        // opened, but the JPEG is written only after the branch; below Q the file is written
        // directly and exposed through FileProvider, which leaves stream null so the later
        // compress is skipped.
        var imageUri: Uri? = null
        try {
            var stream: OutputStream? = null
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val resolver: ContentResolver? = context?.contentResolver
                // With a null context or resolver nothing is written and null is returned.
                if (context != null && resolver != null) {
                    val contentValues = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, shareFile.name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                    }
                    imageUri =
                            resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                    stream = imageUri?.let { resolver.openOutputStream(it) }
                }

            } else {
                val fileStream = FileOutputStream(shareFile)
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, fileStream)
                fileStream.flush()
                fileStream.close()
                // context must be non-null here; a null context throws and ends in the catch
                // below.
                imageUri = FileProvider.getUriForFile(
                            context!!,
                            "com.example.ecommerce.provider", shareFile
                    )

            }

            // use closes the MediaStore stream even if compress throws.
            stream?.use {
                bitmap?.compress(Bitmap.CompressFormat.JPEG, 100, it)
            }
        } catch (e: Exception) {
            // Failures are logged and not rethrown; the returned imageUri keeps whatever it held
            // at that point, which may be null or an already inserted MediaStore row.
            ExceptionLogger.logException(e)
        }
        return imageUri
    }

    fun insertImageToGallery(context: Context, image: Bitmap): Uri {
        val bytes = ByteArrayOutputStream()
        image.compress(Bitmap.CompressFormat.JPEG, 100, bytes)
        // The title is "Title-" plus the current time in milliseconds, and the string returned by
        // insertImage is parsed as the result Uri.
        val path = MediaStore.Images.Media.insertImage(
                context.contentResolver,
                image, "Title-" + System.currentTimeMillis(), null
        )
        return Uri.parse(path)
    }

    /**
     * Returns null when byteArray is null; otherwise it decodes the bytes, makes sure a Storefront
     * folder under the public Pictures directory exists, and names the file sf_share_ plus the
     * millisecond time and .jpg before handing it to saveBitmapForShare.
     */
    private fun saveBitmapToPictures(context: Context, byteArray: ByteArray?): Uri? {
        var imageExternalStorageUri: Uri? = null
        if (byteArray != null) {
            val bitmap =
                    BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
            val folderPath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                    .toString() + File.separator + "Storefront"

            val folderExtFilesDir = File(folderPath)
            if (!folderExtFilesDir.exists()) {
                folderExtFilesDir.mkdirs()
            }

            val timeStamp = System.currentTimeMillis()
            val fileName = "sf_share_$timeStamp.jpg"
            val shareFile = File(folderPath, fileName)
            if (shareFile.exists()) {
                shareFile.delete()
            }
            imageExternalStorageUri = saveBitmapForShare(context, bitmap, shareFile)
        }
        return imageExternalStorageUri
    }

    fun shareTextBySms(context: Context, content: String?) {
        val defaultSmsPackageName: String? = Telephony.Sms.getDefaultSmsPackage(context)
        val sendIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, content)
        }
        // With a known default SMS app the intent is pinned to it; with null, Android resolves
        // ACTION_SEND normally and any text handler may answer.
        if (defaultSmsPackageName != null) {
            sendIntent.setPackage(defaultSmsPackageName)
        }
        context.startActivity(sendIntent)
    }

    @SuppressLint("RxLeakedSubscription")
    fun shareWithPermission(
        context: Context,
        byteArray: ByteArray?,
        content: String?,
        packageName: String?
    ) {
        val permissionList: MutableList<String> = ArrayList()
        // The permission is requested only below Android Q, where saveBitmapForShare writes a
        // plain file; from Q on MediaStore is used and the list stays empty.
        if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

        if (permissionList.isNotEmpty()) {
            // The context must be a FragmentActivity or this cast throws; requestEach emits one
            // Permission per name, so with the single entry shareAfterPermission runs once, and
            // errors go to ignoreError, which does nothing.
            RxPermissions(context as FragmentActivity)
                    .requestEach(*permissionList.toTypedArray<String>())
                    .subscribe(
                            { permission ->
                                shareAfterPermission(context, byteArray, content, packageName, permission)
                            }, {
                        ignoreError(it)
                    }
                    )
        } else {
            shareContent(context, byteArray, content, packageName)
        }
    }

    private fun shareAfterPermission(
            context: Context,
            byteArray: ByteArray?,
            content: String?,
            packageName: String?,
            permission: Permission
    ) {
        // A refusal still shares, but without the image: only the text goes out.
        if (permission.granted) {
            shareContent(context, byteArray, content, packageName)
        } else {
            shareTextContent(context, content, packageName)
        }
    }

    private fun ignoreError(e: Throwable) {

    }


    /** Shares a plain text, through the share sheet when [withChooser]. */
    fun shareText(context: Context, text: String?, withChooser: Boolean) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text.orEmpty())
        context.startActivity(if (withChooser) Intent.createChooser(shareIntent, null) else shareIntent)
    }

    fun shareInvite(context: Context, text: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.putExtra(Intent.EXTRA_TEXT, text)
        shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                "Hey girl! A friend has shared something she thinks you’ll love. 💋 ❤️"
        )
        // The chooser title is resolved from shared preferences and is empty if the manager is
        // null.
        context.startActivity(
                Intent.createChooser(
                        shareIntent,
                        App.sharedPreferencesManager?.getStringResolved("inviteFriends",R.string.invite_friends).orEmpty()
                )
        )
    }

    fun shareContent(context: Context, byteArray: ByteArray?, content: String?, packageName: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (content != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.type = "text/plain"
        }


        if (byteArray != null) {
            // The saved Uri is attached even if saving returned null.
            shareIntent.putExtra(Intent.EXTRA_STREAM, saveBitmapToPictures(context, byteArray))
            shareIntent.type = "image/*"
        }

        shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                App.sharedPreferencesManager?.getStringResolved("shareViaIxdaro",R.string.share_via_ixdaro).orEmpty()
        )
        // NEW_TASK allows starting the activity from a non-Activity context.
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A non-null packageName sends straight to that app; otherwise the system resolves the
        // intent.
        if (packageName != null) {
            shareIntent.setPackage(packageName)
        }
        context.startActivity(shareIntent)
    }

    /** Shares [link] to the Facebook app, or through the system chooser when it is not installed. */
    fun shareToFacebook(context: Context, link: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_TEXT, link)
            setPackage("com.facebook.katana")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // startActivity throws when the Facebook app is missing; clearing the package lets the
            // chooser list every matching app, and the chooser intent gets NEW_TASK of its own
            // because it is a separate intent.
            context.startActivity(Intent.createChooser(intent.setPackage(null), null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    /**
     * Same as shareContent without the image step; shareAfterPermission uses it when storage
     * permission is refused.
     */
    fun shareTextContent(context: Context, content: String?, packageName: String?) {
        val shareIntent = Intent(Intent.ACTION_SEND)
        if (content != null) {
            shareIntent.putExtra(Intent.EXTRA_TEXT, content)
            shareIntent.type = "text/plain"
        }
        shareIntent.putExtra(
                Intent.EXTRA_SUBJECT,
                App.sharedPreferencesManager?.getStringResolved("shareViaIxdaro",R.string.share_via_ixdaro).orEmpty()
        )
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (packageName != null) {
            shareIntent.setPackage(packageName)
        }
        context.startActivity(shareIntent)
    }

}
