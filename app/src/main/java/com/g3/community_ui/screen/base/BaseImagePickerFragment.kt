/*
 * Base fragment that lets a subclass obtain an image from the camera or the gallery and receive it
 * as a File. A subclass calls one of the ask methods; each requests runtime permissions, then
 * either builds a chooser intent launched through pickLauncher or shows a rationale or
 * go-to-settings dialog. A successful pick is handed to handleImageRequest, and a successful crop
 * result is turned into a cache File on the IO dispatcher and passed to onImageFileReady. The
 * camera output URI is kept in imageUri, which createImageUri overwrites on each successful call.
 * Both launchers are registered as field initializers, so they exist before the fragment is
 * created.
 */
package com.g3.community_ui.screen.base

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager.PERMISSION_GRANTED
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.MediaStore
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageView
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.util.extension.showConfirmDialog
import com.g3.community_ui.util.extension.showLongToast
import androidx.lifecycle.lifecycleScope
import com.qifan.powerpermission.askPermissions
import com.qifan.powerpermission.data.hasAllGranted
import com.qifan.powerpermission.data.hasPermanentDenied
import com.qifan.powerpermission.data.hasRational
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.util.ArrayList

abstract class BaseImagePickerFragment : BaseFragment() {
    /**
     * Content URI of the temp file that the camera app writes to through EXTRA_OUTPUT. A failed
     * createImageUri returns null but leaves the previous value here.
     */
    internal var imageUri: Uri? = null

    /**
     * Launching this returns through onCropResult. Registration has to happen before the fragment
     * reaches CREATED, which is why it is done in the initializer and not in a lifecycle method.
     */
    internal val cropLauncher: ActivityResultLauncher<CropImageContractOptions> =
        registerForActivityResult(CropImageContract(), ::onCropResult)
    private val pickLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ::onPickResult)

    /**
     * Creates an empty .jpg in the app's external Pictures directory and wraps it with the
     * FileProvider authority packageName + ".g3.fileprovider". Each call makes a new temp file.
     * Any exception is logged and turns into a null result, which the intent builders treat as "no
     * camera option".
     */
    private fun createImageUri(): Uri? {
        return try {
            val imageTempFile = File.createTempFile(
                "Image_Tmp", ".jpg", requireActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            )
            imageUri = FileProvider.getUriForFile(
                requireContext(), requireContext().packageName + ".g3.fileprovider", imageTempFile
            )
            imageUri
        } catch (ex: Exception) {
            G3CommunityCore.instance.logger.logError("", ex)
            null
        }
    }

    protected abstract fun onImageFileReady(file: File)

    /**
     * The loader is hidden for every result code, so a cancelled pick still dismisses the loader
     * that askCameraGalleryPermission showed.
     */
    private fun onPickResult(result: ActivityResult) {
        hideLoader()
        if (result.resultCode == Activity.RESULT_OK) {
            handleImageRequest(result.data)
        }
    }

    /**
     * The context is read before the coroutine starts. If the fragment is detached or the crop has
     * no output URI, nothing is delivered. A failure is logged, and a toast shows the remotely
     * configured text, or the string resource when none is configured.
     */
    private fun onCropResult(result: CropImageView.CropResult) {
        if (result.isSuccessful) {
            val uri = result.uriContent
            val ctx = context
            // lifecycleScope cancels this work when the fragment is destroyed, so onImageFileReady
            // is not called afterwards.
            lifecycleScope.launch {
                if (uri != null && ctx != null) {
                    val cacheFile = withContext(Dispatchers.IO, BaseImagePickerFragmentCropImageFileClosure1x1x1(ctx, uri))
                    onImageFileReady(cacheFile)
                }
            }
        } else {
            val ex = result.error
            G3CommunityCore.instance.logger.logError("", ex)
            context?.let { ctx ->
                ctx.showLongToast(
                    RemoteConfig.resolveString(RemoteConfig.config.failedToLoadImage, R.string.failed_to_load_image)
                )
            }
        }
    }

    /**
     * Appends one copy of the intent per activity that can handle it, each pinned to that app's
     * package with setPackage. For example, two gallery apps add two intents. It mutates and
     * returns the same list, which lets callers chain calls.
     */
    private fun addPackageIntents(context: Context, list: MutableList<Intent>, intent: Intent): MutableList<Intent> {
        val pManager = context.packageManager
        val resActivities = pManager.queryIntentActivities(intent, 0)
        for (ri in resActivities) {
            val packageName = ri.activityInfo.packageName
            val newIntent = Intent(intent)
            newIntent.setPackage(packageName)
            list.add(newIntent)
        }
        return list
    }

    /**
     * Builds a chooser offering gallery apps and, if a capture URI could be made, camera apps. The
     * gallery entries are added first and the camera entries after them. Returns null when no app
     * resolves.
     */
    internal fun createPickerIntent(): Intent? {
        val allIntents: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.setType("image/*")
        var picker = addPackageIntents(requireContext(), allIntents, pickIntent)
        val captureUri = createImageUri()
        if (captureUri != null) {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            picker = addPackageIntents(requireContext(), picker, captureIntent)
        }
        // The last list entry becomes the chooser's main target and the rest go in
        // EXTRA_INITIAL_INTENTS. With 2 gallery apps and 1 camera app, the camera intent is the
        // target and both gallery intents are initial intents.
        if (picker.size > 0) {
            val chooserIntent = Intent.createChooser(
                picker.removeAt(picker.size - 1), RemoteConfig.resolveString(RemoteConfig.config.pickImage, R.string.pick_image)
            )
            chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, picker.toTypedArray<Parcelable>())
            return chooserIntent
        }
        return null
    }

    /**
     * Camera-only chooser. If createImageUri fails, the list stays empty and null is returned.
     */
    internal fun createCaptureIntent(): Intent? {
        var list: MutableList<Intent> = ArrayList()
        val captureUri = createImageUri()
        if (captureUri != null) {
            val captureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, captureUri)
            list = addPackageIntents(requireContext(), list, captureIntent)
        }
        // Same split as in createPickerIntent: the last intent is the target and the rest become
        // initial intents.
        if (list.size > 0) {
            val chooserIntent = Intent.createChooser(
                list.removeAt(list.size - 1), RemoteConfig.resolveString(RemoteConfig.config.captureImage, R.string.capture_image)
            )
            chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, list.toTypedArray<Parcelable>())
            return chooserIntent
        }
        return null
    }

    /**
     * Gallery-only chooser. It never touches imageUri because no capture intent is built.
     */
    internal fun createGalleryIntent(): Intent? {
        val allIntents: MutableList<Intent> = ArrayList()
        val pickIntent = Intent(Intent.ACTION_PICK)
        pickIntent.setType("image/*")
        val picker = addPackageIntents(requireContext(), allIntents, pickIntent)
        if (picker.size > 0) {
            val chooserIntent = Intent.createChooser(
                picker.removeAt(picker.size - 1), RemoteConfig.resolveString(RemoteConfig.config.pickImage, R.string.pick_image)
            )
            chooserIntent!!.putExtra(Intent.EXTRA_INITIAL_INTENTS, picker.toTypedArray<Parcelable>())
            return chooserIntent
        }
        return null
    }

    /**
     * Shown when the camera permission is permanently denied. Confirming opens the app's settings
     * page and cancelling does nothing.
     */
    internal fun showCameraDeniedForeverDialog() {
        val goToSetting = RemoteConfig.resolveString(RemoteConfig.config.goToSetting, R.string.go_to_setting)
        val cameraPermission = RemoteConfig.resolveString(RemoteConfig.config.cameraPermission, R.string.camera_permission)
        val no = RemoteConfig.resolveString(RemoteConfig.config.no, R.string.no)
        val yes = RemoteConfig.resolveString(RemoteConfig.config.yes, R.string.yes)
        val action = {
            openAppSettings()
        }
        requireContext().showConfirmDialog(goToSetting, cameraPermission, no, yes, action, {})
    }

    /**
     * Opens the system app-details screen for this package by using the settings action string
     * with a "package:" data URI.
     */
    internal fun openAppSettings() {
        val intent = Intent()
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS")
        val uri = Uri.parse("package:${requireContext().packageName}")
        intent.setData(uri)
        startActivity(intent)
    }

    /**
     * Retry re-runs askCameraPermission, which asks again for camera plus any missing storage
     * permissions.
     */
    internal fun showCameraRationaleDialog() {
        val permissionDenied = RemoteConfig.resolveString(RemoteConfig.config.permissionDenied, R.string.permission_denied)
        val cameraPermission = RemoteConfig.resolveString(RemoteConfig.config.cameraPermission, R.string.camera_permission)
        val deny = RemoteConfig.resolveString(RemoteConfig.config.deny, R.string.deny)
        val retry = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry)
        val action = {
            askCameraPermission()
        }
        requireContext().showConfirmDialog(permissionDenied, cameraPermission, deny, retry, action, {})
    }

    /**
     * The caller decides what retry does, and the action is wrapped in the closure object that is
     * passed as the confirm handler.
     */
    internal fun showStorageRationaleDialog(action: () -> Unit) {
        val permissionDenied = RemoteConfig.resolveString(RemoteConfig.config.permissionDenied, R.string.permission_denied)
        val storagePermission = RemoteConfig.resolveString(RemoteConfig.config.storagePermission, R.string.storage_permission)
        val deny = RemoteConfig.resolveString(RemoteConfig.config.deny, R.string.deny)
        val retry = RemoteConfig.resolveString(RemoteConfig.config.retry, R.string.retry)
        requireContext().showConfirmDialog(
            permissionDenied,
            storagePermission, deny, retry, BaseImagePickerFragmentShowStorageRationalClosure(action), {}
        )
    }

    internal fun showStorageDeniedForeverDialog() {
        val goToSetting = RemoteConfig.resolveString(RemoteConfig.config.goToSetting, R.string.go_to_setting)
        val storagePermission = RemoteConfig.resolveString(RemoteConfig.config.storagePermission, R.string.storage_permission)
        val no = RemoteConfig.resolveString(RemoteConfig.config.no, R.string.no)
        val yes = RemoteConfig.resolveString(RemoteConfig.config.yes, R.string.yes)
        // The confirm handler is a reference to openAppSettings.
        requireContext().showConfirmDialog(goToSetting, storagePermission, no, yes, ::openAppSettings, {})
    }

    /**
     * Runs the pick handling on the main dispatcher with its own exception handler, passing the
     * result intent and this fragment to the closure that does the work.
     */
    private fun handleImageRequest(data: Intent?) {
        val imageRequestExceptionHandler =
            BaseImagePickerFragmentHandleImageRequestInlinedCoroutineExceptionHandlerClosure(CoroutineExceptionHandler.Key)
        lifecycleScope.launch(
            Dispatchers.Main + imageRequestExceptionHandler,
            block = BaseImagePickerFragmentHandleImageRequestClosure(data, this)
        )
    }

    /**
     * Launches only if some activity resolves the intent, so a null chooser, or one with no
     * handler, is silently ignored.
     */
    internal fun launchIntentIfResolvable(intent: Intent?) {
        if (intent != null && intent.resolveActivity(requireContext().packageManager) != null) {
            pickLauncher.launch(intent)
        }
    }

    /**
     * Returns false when the fragment is detached, because the null check result never equals
     * PERMISSION_GRANTED.
     */
    internal fun isPermissionGranted(permission: String): Boolean {
        return context?.let {
            ContextCompat.checkSelfPermission(it, permission)
        } == PERMISSION_GRANTED
    }

    /**
     * CAMERA is always requested. READ_EXTERNAL_STORAGE is added only if not yet granted, and
     * WRITE_EXTERNAL_STORAGE only if not yet granted and below Android Q.
     */
    protected fun askCameraGalleryPermission() {
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.CAMERA)
        if (!isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        askPermissions(*permissionList.toTypedArray()) {
            when {
                // The blocking loader is shown before the combined gallery-and-camera chooser
                // launches, and onPickResult hides it.
                it.hasAllGranted() -> {
                    showBlockingLoader()
                    launchIntentIfResolvable(createPickerIntent())
                }
                // If camera is already granted, the missing permission must be a storage one, so
                // the storage rationale is shown; its retry goes through askCameraPermission.
                it.hasRational() -> {
                    if (isPermissionGranted(Manifest.permission.CAMERA)) {
                        showStorageRationaleDialog { askCameraPermission() }

                    } else {
                        showCameraRationaleDialog()

                    }
                }
                // Same camera-versus-storage choice as above. When no branch matches, the callback
                // does nothing.
                it.hasPermanentDenied() -> {
                    if (isPermissionGranted(Manifest.permission.CAMERA)) {
                        showStorageDeniedForeverDialog()
                    } else {
                        showCameraDeniedForeverDialog()
                    }
                }
            }
        }
    }

    /**
     * Requests the same permission set as askCameraGalleryPermission, but on success opens the
     * camera-only chooser without showing a loader.
     */
    protected fun askCameraPermission() {
        val permissionList = mutableListOf<String>()
        permissionList.add(Manifest.permission.CAMERA)
        if (!isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        if (!isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
        askPermissions(*permissionList.toTypedArray()) {
            when {
                it.hasAllGranted() -> {
                    launchIntentIfResolvable(createCaptureIntent())
                }
                // The rationale and permanent-denial branches choose their dialog by whether
                // CAMERA is already granted, as in askCameraGalleryPermission.
                it.hasRational() -> {
                    if (isPermissionGranted(Manifest.permission.CAMERA)) {
                        showStorageRationaleDialog { askCameraPermission() }
                    } else {
                        showCameraRationaleDialog()
                    }
                }
                it.hasPermanentDenied() -> {
                    if (isPermissionGranted(Manifest.permission.CAMERA)) {
                        showStorageDeniedForeverDialog()
                    } else {
                        showCameraDeniedForeverDialog()
                    }
                }
            }
        }
    }

    /**
     * Storage only: READ and WRITE below Android Q, READ alone from Q on. On success the
     * gallery-only chooser is launched.
     */
    protected fun askStoragePermission() {
        val permissionList = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        askPermissions(*permissionList) {
            when {
                it.hasAllGranted() -> {
                    launchIntentIfResolvable(createGalleryIntent())
                }
                it.hasRational() -> {
                    // Retry re-enters this method, so the request can repeat for as long as the
                    // user keeps choosing retry.
                    showStorageRationaleDialog { askStoragePermission() }
                }
                it.hasPermanentDenied() -> {
                    showStorageDeniedForeverDialog()
                }
            }
        }
    }
}
