/*
 * Lets the signed-in user change their display name and profile picture. Tapping the
 * change-picture button requests permissions through RxPermissions and opens an image chooser with
 * request code 111. onActivityResult turns the gallery URI or the camera URI into a bitmap and
 * then a file, which EditProfilePresenter uploads with the vendor code. The contract callbacks
 * show the uploaded picture, save the updated user locally and in G3CommunityCore, then navigate
 * back. A back-press callback registered in onAttach asks before discarding edits until
 * updateProfile has run.
 */
package com.ixdaro.ecommerce.product.myaccount.editprofile

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.generic.NetworkResult
import com.g3.community_core.eventbus.UserProfileEditEvent
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.showToast
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.NetworkUtil
import com.ixdaro.ecommerce.common.utility.bitmapToFile
import com.ixdaro.ecommerce.common.utility.deleteFile
import com.ixdaro.ecommerce.common.utility.getBitmapFromUri
import com.ixdaro.ecommerce.common.utility.onTextChanged
import com.ixdaro.ecommerce.common.utility.showAlertDialog
import com.ixdaro.ecommerce.common.utility.startImagePickerChooser
import com.ixdaro.ecommerce.databinding.FragmentEditProfileBinding
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository
import com.ixdaro.ecommerce.v2.profile.models.ProfilePictureUploadResponse
import com.ixdaro.ecommerce.v2.socials.models.UserResponse
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.Disposable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Implements EditProfileContract.View, so the presenter reports results back through the
 * overridden methods below.
 */
class EditProfileFragment : BaseFragmentCustomer(), EditProfileContract.View {

    /**
     * These injected fields are filled by App.appComponent.inject in onAttach and must not be read
     * before then.
     */
    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var communityXoRepository: CommunityXoRepository


    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive after the view is
     * gone reach it through safe calls and do nothing.
     */
    private var binding: FragmentEditProfileBinding? = null
    private lateinit var callback: OnBackPressedCallback
    /**
     * Built on first access; it reads v2RemoteDataStore, so touching it before onAttach's
     * injection would throw UninitializedPropertyAccessException.
     */
    internal val presenter: EditProfilePresenter by lazy {
        EditProfilePresenter(this, v2RemoteDataStore, sharedPreferencesManager)
    }
    /**
     * Kept so onDestroyView can dispose a pending permission request before its result reaches a
     * destroyed view.
     */
    private var permissionSubscription: Disposable? = null
    /**
     * Returned by the chooser and used only when the result intent carries no data, which is the
     * camera branch of onActivityResult.
     */
    private var cameraImageUri: Uri? = null

    // Set once the picture or the name has been edited; asks before discarding on back
    private var profileImageChanged = false

    /**
     * Read from the arguments in onViewCreated and passed along with every upload.
     */
    private var vendorCode: String? = null

    /**
     * Set by updateProfile; once true, back navigates without the discard prompt.
     */
    private var profileUpdated = false

    /**
     * The callback starts enabled and is bound to this fragment as lifecycle owner, so the
     * dispatcher drops it when the fragment is destroyed.
     */
    private fun registerBackPressCallback() {
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // For example, after the name is edited (profileImageChanged true) and before a
                // save (profileUpdated false), the dialog appears. Only its "yes" action is given
                // a lambda, and that lambda leaves the screen.
                if (profileImageChanged && !profileUpdated) {
                    showAlertDialog(
                        context!!,
                        "",
                        getPreferenceString("discardProfileChanges", R.string.discard_profile_changes),
                        getPreferenceString("yes", R.string.yes),
                        {
                            disableBackCallback()
                        },
                        getPreferenceString("no", R.string.no)
                    ).show()
                } else {
                    disableBackCallback()
                }
            }
        }
        activity?.onBackPressedDispatcher?.addCallback(this, callback)
    }

    /**
     * Removing the callback before navigating means it can no longer intercept any later back
     * press.
     */
    private fun disableBackCallback() {
        callback.remove()
        navigateBack()
    }

    /**
     * CAMERA is always requested. Read storage is added only when not yet granted, and write
     * storage only when not granted and the SDK is below Q. RxPermissions emits one boolean, true
     * only when every requested permission is granted.
     */
    private fun setupChangePictureButton() {
        binding?.btnEditProfileEditable?.setOnClickListener {
            activity?.let {
                val permissionArrayList = ArrayList<String>()
                permissionArrayList.add(Manifest.permission.CAMERA)
                if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    permissionArrayList.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    permissionArrayList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                }
                val permission = RxPermissions(activity as FragmentActivity)
                permissionSubscription = permission
                    .request(*permissionArrayList.toTypedArray())
                    .subscribe({
                        if (it) {
                            openImagePicker()
                        } else {
                            context?.showToast(
                                getPreferenceString(
                                    "profilePicturePermissionRequest",
                                    R.string.profile_picture_permission_request
                                )
                            )
                        }
                    }, { error ->
                        Logger.d("Permission error: ${error.message}")
                    })
            }
        }
    }

    /**
     * Request code 111 must match the check in onActivityResult. The returned URI is stored for
     * the camera result.
     */
    private fun openImagePicker() {
        cameraImageUri = startImagePickerChooser(111)
    }

    /**
     * A null file, or one with a blank path, yields the invalid-image toast, and the blank-path
     * file is deleted first. Any other file is uploaded.
     */
    internal fun handleSelectedImage(file: File?) {
        if (file == null) {
            showInvalidImageToast()
        } else {
            if (file.path.isNullOrBlank()) {
                deleteFile(file)
                showInvalidImageToast()
            } else {
                presenter.uploadProfileImage(file,vendorCode)
            }
        }
    }

    /**
     * Uses requireActivity, so calling this while detached throws IllegalStateException.
     */
    internal fun showInvalidImageToast() {
        Toast.makeText(
            requireActivity(),
            getString(R.string.invalid_image_selected),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun updateProfile(userResponse: UserResponse) {
            // Saves the server response locally first, so later reads of getUserResponse see the
            // new name and picture.
            sharedPreferencesManager.saveUserResponse(userResponse)
            // Copies the cached community user with the new name and image. A missing original
            // image URL becomes an empty string.
            G3CommunityCore.instance.run {
               this.saveUser(this.getCachedUser()?.copy(
                   userImage = userResponse.meta?.profileImageRequest?.original?:"",
                   profileUrl = userResponse.meta?.profileImageRequest?.original?:"",
                   firstname = userResponse.firstName,
                   lastname = userResponse.lastName
               ))
            }
            rxBus.send(UserProfileUpdated())
            // Marks the edit as saved so the back callback stops prompting.
            profileUpdated = true
            val userId = userResponse.getId()
            // With a blank or null id, only the local saves above happen before leaving.
            if (!userId.isNullOrBlank()) {
                     // Push the new name and picture to the community profile as well
                     G3CommunityCore.instance.userRepositoryOrNull?.updateUser(
                         userId,
                         com.g3.community_core.data.model.user.UserResponse(
                             null,
                             userResponse.meta?.profileImageRequest?.original,
                             null,
                             null,
                             null,
                             null,
                             null,
                             userResponse.firstName,
                             userResponse.lastName,
                             null,
                             G3CommunityCore.instance.config?.vendorCode,
                             null,
                             null
                         )
                     )?.onEach { result ->
                         when (result) {
                             is NetworkResult.Error<*> -> {
                                 // Hides the loading view, reports the throwable (or an
                                 // IllegalArgumentException when none is set), then leaves the
                                 // screen anyway.
                                 handleBackPress()
                                 NetworkUtil.handleError(
                                     result.throwable ?: IllegalArgumentException(),
                                     this@EditProfileFragment,
                                     "updateProfile",
                                     sharedPreferencesManager.getUserId()
                                 )
                                 navigateBack()
                             }
                             is NetworkResult.Loading<*> -> {
                                 // Loading shows the spinner; the Error and Success branches hide
                                 // it again through handleBackPress.
                                 onDataRefresh()
                             }
                             is NetworkResult.Success<*> -> {
                                 // Tells EventBus subscribers that the community profile changed
                                 // before the spinner is hidden and the screen closes.
                                 EventBus.getDefault().post(UserProfileEditEvent)
                                 handleBackPress()
                                 navigateBack()
                             }
                             else -> Unit
                         }
                     }?.launchIn(lifecycleScope)
           }else{
               // When userRepositoryOrNull is null, the chain above stops and nothing navigates;
               // only this branch for a blank id leaves directly.
               navigateBack()
           }
    }

    /**
     * Despite its name, this contract method only hides the loading view.
     */
    override fun handleBackPress() {
        hideLoadingView()
    }

    /**
     * Shows the loading view; updateProfile calls it for each Loading emission.
     */
    override fun onDataRefresh() {
        showLoadingView()
    }

    /**
     * Shows the uploaded URL, or an empty string when original is null, and marks the form changed
     * only when the view still exists.
     */
    override fun onProfilePictureUploaded(profilePictureUploadResponse: ProfilePictureUploadResponse) {
        binding?.ivProfileImage?.let {
            imageLoaderGlide.loadCircularImageFromUrl(profilePictureUploadResponse.original ?: "", it)
            profileImageChanged = true
        }
    }

    /**
     * Two paths follow: result data means a gallery pick, and no data means a camera capture
     * written to cameraImageUri. Any exception in either path is logged and shown as a generic
     * server-error toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        if (resultCode == Activity.RESULT_OK && requestCode == 111) {
            try {
                if (intent?.data != null) {
                    intent.data?.also { imageUri ->
                        val bitmap = getBitmapFromUri(imageUri, requireContext())
                        val inputStream = context?.contentResolver?.openInputStream(imageUri)
                        lifecycleScope.launch {
                            if (bitmap == null) {
                                showInvalidImageToast()
                            } else {
                                val file = if (inputStream == null) null else bitmapToFile(
                                    requireContext(),
                                    bitmap
                                )
                                handleSelectedImage(file)
                            }
                        }
                    } ?: showInvalidImageToast()
                } else {
                    // Reads the captured photo from the URI that openImagePicker stored.
                    val bitmap = MediaStore.Images.Media.getBitmap(
                        context?.contentResolver,
                        cameraImageUri
                    )
                    lifecycleScope.launch(block = EditProfileFragmentOnActivityResultClosure2(bitmap, this))
                }
            } catch (e: Exception) {
                ExceptionLogger.logException(e)
                requireActivity().showToast(
                    getPreferenceString(
                        "somethingWentWrong",
                        R.string.server_error
                    )
                )
            }

        }
    }

    /**
     * Injection runs before the callback is registered, so the injected fields exist before any
     * later lifecycle step or click uses them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        App.appComponent.inject(this)
        registerBackPressCallback()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentEditProfileBinding.inflate(
            inflater,
            container,
            false
        )
        return binding?.root
    }

    /**
     * Stops presenter work and the permission request before the binding is cleared, so neither
     * touches a released view.
     */
    override fun onDestroyView() {
        presenter.disposeAll()
        permissionSubscription?.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Reads the key written by newInstance; it is null when no vendor code was given.
        vendorCode = arguments?.getString("vendorCode")
        binding?.run {
            // Labels come from preference strings with resource fallbacks. The field named
            // editTextPassword holds the user's name here.
            editTextPassword.hint = getPreferenceString("name", R.string.name)
            tilPassword.hint = getPreferenceString("name", R.string.name)
            btnUpdatePassword.text = getPreferenceString("saveDetails", R.string.save_details)
            btnEditProfileEditable.text = getPreferenceString("changePicture", R.string.change_picture)
            setupChangePictureButton()
            btnUpdatePassword.setOnClickListener(EditProfileFragmentOnViewCreatedClosure1x1(this, this@EditProfileFragment))
            val userResponse = sharedPreferencesManager.getUserResponse()
            loadProfileImage(
                userResponse,
                ivProfileImage,
                imageLoaderGlide,
                sharedPreferencesManager
            )
            // Fills the field with the trimmed display name, or an empty string when no user is
            // saved.
            editTextPassword.setText(sharedPreferencesManager.getUserResponse()?.getDisplayName()?.trim() ?: "")
            // The listener is attached after setText, so the initial fill does not mark the form
            // changed; only later typing does.
            editTextPassword.onTextChanged {
                profileImageChanged = true
            }
        }
    }

    companion object {
        /**
         * A null vendorCode is stored as is, and onViewCreated then reads null.
         */
        fun newInstance(vendorCode: String? = null): EditProfileFragment {
            val editProfileFragment =  EditProfileFragment()
            val bundle = Bundle()
            bundle.putString("vendorCode", vendorCode)
            editProfileFragment.arguments = bundle
            return editProfileFragment
        }
    }
}
