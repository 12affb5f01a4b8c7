/*
 * Shows a bottom sheet that shares a ShareObject, and an optional image, to installed apps, the
 * SMS app or the clipboard, or first asks the user for a name. newInstance packs the object and
 * PNG bytes into the arguments, and onCreate injects dependencies, collects installed share
 * packages and decides whether the name form is needed. onViewCreated unpacks and clears the
 * arguments, then bindShareContent shows either the name form or the app list. A successful name
 * submission, seen through the view model's result LiveData, appends the first name to the share
 * texts and rebinds to the list. Each row logs analytics through logShareAnalytics before handing
 * off to ShareUtil, the Facebook ShareDialog or the clipboard, and then dismisses the sheet.
 */
package com.ixdaro.ecommerce.common

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.model.SharePhoto
import com.facebook.share.model.SharePhotoContent
import com.facebook.share.widget.ShareDialog
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.analytics.FeedAnalytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.RequestSocialShareGlammPoints
import com.ixdaro.ecommerce.common.share.DesignType
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.isPackageInstalled
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.hideKeyboard
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FramentShareToAppsMasterBinding
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.ByteArrayOutputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.launch
import rx.subjects.PublishSubject

class ShareToAppsBottomSheet : BaseBottomSheetDialogFragment() {
    companion object {
        /**
         * Lives in the companion, so every instance of the sheet shares it; it emits a null item
         * from both onCancel and dismiss.
         */
        private val dismissSubject = PublishSubject.create<Void>()

        /**
         * The bitmap is compressed to PNG and stored under "byte_array"; when bmp is null that key
         * is absent, which later hides Instagram and changes which image the centered layout
         * shows. The keys here must match the ones read in collectInstalledApps and onViewCreated.
         */
        @JvmStatic fun newInstance(bmp: Bitmap?, shareableObject: ShareObject?): ShareToAppsBottomSheet
        {
            val fragment = ShareToAppsBottomSheet()
            val bundle = Bundle()
            bundle.putParcelable("share_object", shareableObject)
            if (bmp != null) {
                val stream = ByteArrayOutputStream()
                bmp.compress(Bitmap.CompressFormat.PNG, 100, stream)
                val byteArray = stream.toByteArray()
                bundle.putByteArray("byte_array", byteArray)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Set in onAttach; collectInstalledApps and the click handlers dereference it with !!, so they
     * rely on the fragment being attached.
     */
    private var attachedContext: Context? = null
    @Inject lateinit var imageLoader: ImageLoaderGlide
    @Inject lateinit var remoteConfig: FirebaseRemoteConfig
    @Inject lateinit var rxBus: RxBus
    @Inject lateinit var v2RemoteDataStore: V2RemoteDataStore
    @Inject lateinit var gson: Gson

    /**
     * Created on first access, which happens only on the name-form path: the submit click and the
     * LiveData observer in onViewCreated.
     */
    val vm by lazy {
        ViewModelProvider(this, viewModelFactory).get(ShareToAppsViewModel::class.java)
    }

    private var shareName: String?=null
    private var shareDescription:String?=null
    private var shareUrl:String?=null
    private var binding: FramentShareToAppsMasterBinding? = null
    var adapter: ShareableAppAdapter? = null
    private var shareObject:ShareObject?=null
    private var imageBytes: ByteArray?=null
    /**
     * Starts empty and is filled in bindShareContent; the Facebook row compares it with "Bite
     * Sized Content" to choose between photo and link sharing.
     */
    private var shareCaption = ""
    /**
     * Created in onCreate and filled by collectInstalledApps; the same list is then handed to
     * ShareableAppAdapter, whose init appends the messaging package to it.
     */
    private var shareAppPackages: MutableList<String>? = null
    /**
     * Decided once in onCreate, then set to false after a successful name submission so that
     * bindShareContent switches to the app list.
     */
    private var showNameLayout = false
    /**
     * Holds the subscription of the Facebook credit-points request so that onDestroy can dispose
     * of it.
     */
    internal val disposables = CompositeDisposable()


    /**
     * Walks Constants.apiSlugs in order and keeps the packages that are installed, so that order
     * sets the order of the rows. It reads the arguments directly, which works only before
     * onViewCreated clears them. It needs attachedContext to be set.
     */
    private fun collectInstalledApps() {
        val pm = attachedContext?.packageManager
        val byte = arguments?.getByteArray("byte_array")
        val shouldMove = byte == null
        for (s in Constants.apiSlugs) {
            if (attachedContext!!.isPackageInstalled(s)) {
                // Instagram is only offered when there is an image to share
                if (shouldMove && s.equals("com.instagram.android", true))   continue
                shareAppPackages?.add(s)
            }
        }
    }

    /** Shows a validation message in the sheet's snackbar, for the name form's submit listener. */
    internal fun showFormError(message: String?) = showDialogSnackbar(message)

    /**
     * Community share types go to FeedAnalytics, taking the post id and type from shareData first,
     * then from bottomSheetConfig, then from "". Every other type goes to WebEngage, to firebase
     * and to Adobe.
     */
    private fun logShareAnalytics(shareTarget: String) {
        val shareType: ShareType? = shareObject?.shareType
        if (shareType == ShareType.COMMUNITY_POST ||
            shareType == ShareType.COMMUNITY_QUESTION ||
            shareType == ShareType.COMMUNITY_POLL ||
            shareType == ShareType.COMMUNITY_LIVE_VIDEO) {
            // Launched on App.appScope rather than on a scope of this fragment, so the logging
            // call is not tied to this sheet's view.
            App.appScope.launch {
                FeedAnalytics.logPostShared(
                    shareObject?.shareData?.postId ?: shareObject?.bottomSheetConfig?.feedPostId ?: "",
                    shareObject?.shareData?.postType ?: shareObject?.bottomSheetConfig?.feedPostType ?: "",
                    shareTarget
                )
            }
        } else {
            // shareDescription is passed into the shareUrl parameter of logWebEngageShare.
            logWebEngageShare(shareName, shareDescription, shareTarget, false, 0,shareCaption)
            firebase.logShared(shareName, shareDescription, shareTarget, shareCaption)
            // Adobe gets facebookShareUrl when the target is the localized Facebook label and
            // shareMessage otherwise, falling back to "" when the chosen value is null.
            val shareUrl = if(shareTarget == getString(R.string.facebook)) {
            shareObject?.bottomSheetConfig?.facebookShareUrl
        } else {
            shareObject?.bottomSheetConfig?.shareMessage
        }?:""
            logAdobeShareAnalytics(shareTarget, shareUrl)
        }
    }

    /**
     * Looks up Material's design_bottom_sheet frame and forces the expanded state, so the sheet
     * opens at full height rather than its peek height. It is called from the show listener
     * because that frame is only available once the dialog is showing.
     */
    private fun expandBottomSheet(dialogInterface: DialogInterface) {
        val bottomSheet = (dialogInterface as BottomSheetDialog).findViewById<FrameLayout>(R.id.design_bottom_sheet)
        val behavior = bottomSheet?.let { BottomSheetBehavior.from(it) }
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    @SuppressLint("SetTextI18n")
    private fun  setupNameLayout(){
        binding?.shareAppNameTitle?.let { nameLayout ->
            imageLoader.loadBackgroundImage(sharedPreferencesManager.getValueForKey("anonymousUserBg"), nameLayout.ivBackground)
            nameLayout.tvTitle?.let { tvTitle ->
                tvTitle.text = getLocalizedString("introduceYourself", R.string.introduce_yourself)
            }
            nameLayout.ivClose.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    // The keyboard is hidden before dismissing, since the name fields may still
                    // have focus.
                    view?.let { view -> context?.let { context -> hideKeyboard(context, view) } }
                    dismiss()
                }
            })

            with(nameLayout) {
                tiInputUserName.hint = getLocalizedString("whatsYourName", R.string.whats_your_name)
                    tiInputEmail.hint = getLocalizedString("emailId", R.string.email_id)
                tvNameDesc.text = getLocalizedString("nameDescription", R.string.name_desc)
                btnSubmit.text = getLocalizedString("submit", R.string.submit)
                btnSubmit.setOnClickListener(object : Debounce() {
                    override fun onDebouncedClick(v: View) {
                        vm.editNameAndEmail(
                            tiInputUserName.editText?.text?.toString().orEmpty(),
                            tiInputEmail.editText?.text?.toString().orEmpty()
                        )
                    }
                })
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.attachedContext = context
    }

    /**
     * Emits on dismissSubject before the default cancel handling runs.
     */
    override fun onCancel(dialog: DialogInterface) {
        dismissSubject.onNext(null)
        super.onCancel(dialog)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs first so that the injected fields are set before the rest of onCreate and
        // the later callbacks use them.
        App.appComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.authBottomsheetDialogTheme)
        shareAppPackages = ArrayList()
        collectInstalledApps()
        // No stored user gives false, and a user with a non-blank first name gives false. Only a
        // user without a first name is left to IxdaRoUtility.shouldAskForName.
        showNameLayout = run {
            if (sharedPreferencesManager.user == null) false
            else if (!sharedPreferencesManager.user?.firstName.isNullOrBlank()) false
            else IxdaRoUtility.shouldAskForName(sharedPreferencesManager.user?.getId(), sharedPreferencesManager)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // The expand step is deferred to the show listener because the sheet's frame does not
        // exist when the dialog is created.
        dialog.setOnShowListener { dialogInterface: DialogInterface -> expandBottomSheet(dialogInterface) }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FramentShareToAppsMasterBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroy() {
        // Cancels a credit-points request that is still running when the fragment is destroyed.
        if (!disposables.isDisposed) {
            disposables.dispose()
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the adapter and drops the binding so the destroyed view hierarchy is not kept
        // alive. Later binding?. calls then do nothing.
        adapter?.let { binding?.shareAppList?.rvShareApps?.adapter = null }
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        if (dialog?.window != null) {
            // SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR exists only from API 26, hence the version
            // check. It ORs the flag into the current visibility so that other flags are kept.
            if (Build.VERSION.SDK_INT >= 26) {
                val window = dialog?.window
                val container = window?.findViewById<View>(R.id.container)
                container?.fitsSystemWindows = false
                window?.decorView?.let { decorView ->
                    decorView.systemUiVisibility = decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        dialog?.window?.setBackgroundDrawableResource(R.color.transparent)
        if (arguments != null) {
            // shareObject keeps its previous value when the argument is missing.
            if (arguments?.getParcelable<ShareObject>("share_object") != null) {
                this.shareObject = arguments?.getParcelable<ShareObject>("share_object")
            }
            G3CommunityCore.instance.logger.debug(
                "Share Event data:shareData: ${shareObject?.shareData?.postType}"
            )

            G3CommunityCore.instance.logger.debug(
                "Share Event data:bottomSheetConfig: ${shareObject?.bottomSheetConfig?.feedPostType}"
            )


            imageBytes = arguments?.getByteArray("byte_array")
            // Bundle.clear empties the arguments but leaves them non-null, so the arguments?.let
            // check in bindShareContent still runs its block. The image is read from imageBytes
            // from here on.
            arguments?.clear()
        }
        Logger.d("lakdsf Share object is ${gson.toJson(shareObject)}")
        bindShareContent()
        // The result observer is registered only when the name form is shown, because only that
        // form triggers the view-model call.
        if (showNameLayout) {
            vm.getResultLiveData().observe(viewLifecycleOwner) { result -> onShareResultChanged(result) }
        }
    }

    /**
     * In name mode it shows the form and stops. Otherwise it copies the config into the share
     * fields, picks a layout by designType, wires "more options" and builds the adapter. It runs a
     * second time after a successful name submission.
     */
    private fun bindShareContent() {
        if (showNameLayout) {
            binding?.let {
                it.shareAppNameTitle.root.visibility = View.VISIBLE
                it.shareAppList.root.visibility = View.GONE
            }
            setupNameLayout()
        } else{
            binding?.let {
                it.shareAppNameTitle.root.visibility = View.GONE
                it.shareAppList.root.visibility = View.VISIBLE
            }

            shareObject?.let { share ->
                val bottomSheetConfig = share.bottomSheetConfig
                // A missing config leaves shareUrl as "", so the Facebook credit request's "home"
                // fallback applies only when this block never ran.
                shareUrl = bottomSheetConfig?.shareUrl ?: ""
                shareName = shareObject?.shareType?.shareNameValue
                shareDescription = bottomSheetConfig?.shareDescription ?: ""
                shareCaption = bottomSheetConfig?.shareCaption ?: ""
                if (!bottomSheetConfig?.headerImageUrl.isNullOrEmpty()) {
                    imageLoader.loadImage(bottomSheetConfig?.headerImageUrl ?: "", binding?.shareAppList?.ivHeaderImage)
                }
            }

            when(shareObject?.bottomSheetConfig?.designType){
                DesignType.CENTER_ALIGNMENT -> {
                    shareObject?.bottomSheetConfig?.let{ bottomSheetConfig ->
                        binding?.shareAppList?.run {
                            clMainLayout.visibility = View.GONE
                            ivProductImage.visibility = View.GONE
                            ivProductImageCenter.visibility = View.VISIBLE
                            // A null or empty defaultDescription falls back to a fixed English
                            // sentence.
                            tvDefaultDescriptionCenter.text = bottomSheetConfig.defaultDescription?.takeIf { it.isNotEmpty() }?:"Share this post with your friends"
                            tvDefaultDescriptionCenter.visibility = View.VISIBLE
                            context?.let {
                                clRootLayout.background = ContextCompat.getDrawable(it, R.drawable.top_2_rounded_rect)
                            }
                            arguments?.let{
                                // Precedence for the centered image is the passed bitmap bytes
                                // first, then primaryImageUrl. When neither exists, the view
                                // becomes INVISIBLE, which keeps its space in the layout, unlike
                                // GONE.
                                if( imageBytes != null) {
                                    imageLoader.loadFromBytes(imageBytes!!, ivProductImageCenter)
                                } else {
                                    if(bottomSheetConfig.primaryImageUrl.isNullOrEmpty().not()) {
                                        imageLoader.loadImage(bottomSheetConfig.primaryImageUrl ?: "", ivProductImageCenter)
                                    } else {
                                        ivProductImageCenter.visibility = View.INVISIBLE
                                    }
                                }
                            }
                        }
                    }
                }
                else -> {
                    binding?.shareAppList?.run {
                        clMainLayout.visibility = View.VISIBLE
                        ivProductImage.visibility = View.VISIBLE
                        ivProductImageCenter.visibility = View.GONE
                        tvDefaultDescriptionCenter.visibility = View.GONE
                        context?.let {
                            clRootLayout.setBackgroundColor(ContextCompat.getColor(it, R.color.white))
                        }
                        tvDefaultDescription.text = shareObject?.bottomSheetConfig?.defaultDescription.orEmpty()

                        // For example, useSecondaryImage true with a null secondaryImageUrl passes
                        // "" to loadImage. It does not fall back to the primary image.
                        val imageUrl = if(shareObject?.bottomSheetConfig?.useSecondaryImage == true) {
                            shareObject?.bottomSheetConfig?.secondaryImageUrl.orEmpty()
                        } else {
                            shareObject?.bottomSheetConfig?.primaryImageUrl.orEmpty()
                        }
                        imageLoader.loadImage(imageUrl, ivProductImage)
                    }
                }
            }
            binding?.shareAppList?.run {
                tvMoreOptions.text = getLocalizedString("moreOptions", R.string.more_options)
                tvMoreOptions.setOnClickListener {
                    val otherTitle = getString(R.string.other)
                    logShareAnalytics(otherTitle)
                    // Hands the image bytes and the share message to ShareUtil with null as the
                    // package, unlike the WhatsApp row, which names its package.
                    ShareUtil.shareContent(attachedContext!!, imageBytes, shareObject?.bottomSheetConfig?.shareMessage.orEmpty(), null)
                    dismissIfVisible()
                }
                // Building the adapter appends the messaging package to shareAppPackages through
                // the adapter's init.
                this@ShareToAppsBottomSheet.adapter = ShareableAppAdapter(shareAppPackages)
                rvShareApps.adapter = this@ShareToAppsBottomSheet.adapter
            }
        }
    }

    private fun showSnackbar(message: String?) {
        view?.let { Snackbar.make(it, message.orEmpty(), Snackbar.LENGTH_LONG).show() }
    }


    fun dismissIfVisible() {
        // Guards dismiss so that it only runs while the sheet is showing.
        if (isVisible) {
            dismiss()
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Emits after the default dismissal has run.
        dismissSubject.onNext(null)
    }


    /**
     * Does nothing when shareObject, its shareData or the target is null. The analyticRoute
     * chooses the Adobe call, and the LOOKDETAIL, BLOG and REFERRAL_DASHBOARD routes do not send
     * the target at all.
     */
    fun logAdobeShareAnalytics(shareTarget : String?, shareUrl: String?){
        shareObject?.let{ share ->
            share.shareData?.let { shareData ->
                shareTarget?.let { target ->
                    when(shareData.analyticRoute){
                        ANALYTICS.SHOPFLOW -> {
                            AdobeAnalytics.trackProductShare(share.shareData?.category, share.shareData?.productString.orEmpty(),shareName.orEmpty(), shareDescription.orEmpty(), target)
                        }
                        ANALYTICS.HOME ->{
                            AdobeAnalytics.trackHomeShare(share.shareData?.sharingProperty.orEmpty(), share.shareData?.propertyName.orEmpty(),target, shareUrl.orEmpty())
                        }
                        ANALYTICS.TRYON_FLOW -> {
                            AdobeAnalytics.trackProductTryOnShare(share.shareData?.category.orEmpty(), share.shareData?.productString.orEmpty(), target)
                        }
                        ANALYTICS.LOOKDETAIL ->{
                            AdobeAnalytics.trackShareAndEarnClick(share.shareData?.productString.orEmpty(), share.shareData?.category.orEmpty())
                        }
                        ANALYTICS.BLOG -> {
                            AdobeAnalytics.trackShareAndEarnClick(share.shareData?.category.orEmpty())
                        }
                        ANALYTICS.GLAMMBYTES ->{
                            AdobeAnalytics.trackGlammQuickiesShareAndEarn(share.shareData?.byteTag.orEmpty(), share.shareData?.byteCardDescription.orEmpty(), target)
                        }
                        ANALYTICS.COMMUNITY -> {
                            AdobeAnalytics.trackCommunityPostShare(share.shareData?.pageType.orEmpty(),share.shareData?.postType.orEmpty(), share.shareData?.postId.orEmpty(),target)
                        }
                        ANALYTICS.REFERRAL_DASHBOARD -> {
                            AdobeAnalytics.trackReferralDashboardCta(share.shareData?.pageType.orEmpty(), share.shareData?.cta.orEmpty())
                        }
                        else ->{
                            //Nothing to Do
                        }
                    }
                }
            }
        }
    }

    private fun onShareResultChanged(result: Result<*>) {
        // LOADING shows the progress bar, and ERROR and SUCCESS hide it. On SUCCESS the sheet
        // moves on only if the stored user now has a non-blank first name; otherwise it stays on
        // the name form.
        when (result.status) {
            Result.Status.SUCCESS -> {
                binding?.progressView?.progressBar?.visibility = View.GONE
                if (sharedPreferencesManager.user?.firstName?.isNotBlank() == true) {
                    val facebookShareUrl = shareObject?.bottomSheetConfig?.facebookShareUrl ?: ""
                    if (facebookShareUrl.isNotBlank()) {
                        // Mutates the shared config in place. For example, a shareMessage of "Join
                        // me " with firstName "Sam" becomes "Join me Sam". Blank texts are left
                        // unchanged.
                        shareObject?.bottomSheetConfig?.facebookShareUrl =
                            facebookShareUrl + (sharedPreferencesManager.user?.firstName ?: "")
                    }
                    val shareMessage = shareObject?.bottomSheetConfig?.shareMessage ?: ""
                    if (shareMessage.isNotBlank()) {
                        shareObject?.bottomSheetConfig?.shareMessage =
                            shareMessage + (sharedPreferencesManager.user?.firstName ?: "")
                    }
                    showNameLayout = false
                    // With showNameLayout now false, this rebind hides the form and builds the app
                    // list.
                    bindShareContent()
                }
            }

            Result.Status.ERROR -> {
                binding?.progressView?.progressBar?.visibility = View.GONE
            }

            Result.Status.LOADING -> {
                binding?.progressView?.progressBar?.visibility = View.VISIBLE
            }
        }
    }

    fun logWebEngageShare(shareName: String?, shareUrl: String?, appName : String?, isChat : Boolean?,chatCount : Int?,shareCaption :String?) {
        // Invite-code shares are skipped, community XO shares go to trackCommunityInteraction, and
        // all other shares go to trackShared.
        when{
            shareName === "Invite Code" -> {
                //Invite code shares are not tracked
            }
            // For community XO shares, the action type, post type, post id and post category
            // must all be non-null, or the !! calls throw.
            shareObject?.shareData?.analyticRoute == ANALYTICS.COMMUNITY_XO ->{
                WebEngageAnalytics.trackCommunityInteraction(
                    shareObject?.shareData?.typeOfActionCommunityXoPost!!,
                    shareObject?.shareData?.typeOfCommunityXoPost!!,
                    shareObject?.shareData?.postId!!,
                    shareObject?.shareData?.postCategory!!,
                    appName
                )
            }
            else -> {
                WebEngageAnalytics.trackShared(shareName, shareUrl, appName,isChat,chatCount,shareCaption)
            }
        }
    }

    /**
     * Positions 0 to size-1 map to shareTargets, and position size becomes "Other", which lands in
     * the copy row. For example, with [facebook, whatsapp, messaging] the count is 4 and position
     * 3 is copy. Any package not matched in onBindViewHolder also renders as a copy row.
     */
    inner class ShareableAppAdapter(private val shareTargets: MutableList<String>?) : RecyclerView.Adapter<ViewHolder>() {
        init {
            // The messaging row is added without an install check, unlike the packages from
            // collectInstalledApps.
            shareTargets?.add("com.google.android.apps.messaging")
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val target = if (shareTargets != null && position != shareTargets.size) {
                shareTargets[position] ?: ""
            } else {
                "Other"
            }
            val shareIntent = Intent().setAction(Intent.ACTION_SEND)
            when (target) {
                "com.facebook.katana" -> {
                    holder.logoView.setImageResource(R.drawable.ic_share_facebook)
                    holder.textView.text = getLocalizedString("facebook", R.string.facebook)
                    holder.holderLayout.setOnClickListener { view ->
                        val facebookString = this@ShareToAppsBottomSheet.getString(R.string.facebook)
                        this@ShareToAppsBottomSheet.logShareAnalytics(facebookString)
                        if (shareObject?.bottomSheetConfig?.facebookShareUrl != null) {
                            val shareContent = if (imageBytes!=null && shareCaption == "Bite Sized Content"){
                                val bitmap = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes?.size ?: 0)
                                val sharePhoto = SharePhoto.Builder()
                                    .setBitmap(bitmap)
                                    .build()
                                SharePhotoContent.Builder()
                                    .addPhoto(sharePhoto)
                                    .build()
                            }else{
                                ShareLinkContent.Builder().setContentUrl(Uri.parse(shareObject?.bottomSheetConfig?.facebookShareUrl?:"")).build()
                            }

                            // The callback is registered on the host's callbackManager, so the
                            // cast requires the host activity to be a BaseActivityCustomer.
                            ShareDialog(this@ShareToAppsBottomSheet.requireActivity()).apply {
                                registerCallback(
                                    (this@ShareToAppsBottomSheet.requireActivity() as BaseActivityCustomer).callbackManager,
                                    object : FacebookCallback<Sharer.Result> {
                                        @SuppressLint("RxLeakedSubscription")
                                        override fun onSuccess(result: Sharer.Result) {
                                            // Points are requested only for logged-in users and
                                            // only after Facebook reports success; cancel and
                                            // error do nothing.
                                            if (sharedPreferencesManager.isLoggedIn) {
                                                RequestSocialShareGlammPoints().run {
                                                    socialMedium = "facebook"
                                                    // Maps the display share name to the server's
                                                    // activity type. For example, "Refer" gives
                                                    // "affiliate", and an unlisted "Offer" gives "offer"
                                                    // through the lowercase fallback.
                                                    activityType = when(this@ShareToAppsBottomSheet.shareName) {
                                                        "Look" -> "lookbook"
                                                        "product" -> "product"
                                                        "Blog" -> "page"
                                                        "Page" -> "page"
                                                        "Party" -> "party"
                                                        "Collection" -> "collection"
                                                        "Product" -> "product"
                                                        "Refer",
                                                        "Invite Code" -> "affiliate"
                                                        "Xo Poll" -> "share-a-poll"
                                                        "Xo Question" -> "share-a-question"
                                                        "Community Post" -> "share-community-post"
                                                        else -> this@ShareToAppsBottomSheet.shareName?.lowercase(Locale.ROOT)
                                                    }
                                                    parentId = this@ShareToAppsBottomSheet.shareUrl ?: "home"
                                                    userId = sharedPreferencesManager.userId
                                                    this@ShareToAppsBottomSheet.v2RemoteDataStore.submitSocialShareCreditPoints(this)
                                                        .subscribeOn(Schedulers.io())
                                                        .observeOn(AndroidSchedulers.mainThread())
                                                        .subscribe(object : SingleObserver<Any> {
                                                            override fun onSubscribe(d: Disposable) {
                                                                // Adding the subscription here lets onDestroy cancel
                                                                // the request if the fragment goes away first.
                                                                this@ShareToAppsBottomSheet.disposables.add(d)
                                                            }

                                                            override fun onSuccess(t: Any) {
                                                            }

                                                            override fun onError(e: Throwable) {
                                                            }
                                                        })
                                                }
                                            }
                                        }

                                        override fun onCancel() {

                                        }

                                        override fun onError(error: FacebookException) {

                                        }

                                    }
                                        )
                            }
                                .show(shareContent)

                        } else {
                            this@ShareToAppsBottomSheet.showSnackbar("Share URL Problem")
                        }

                        // Runs right after the Facebook dialog is shown, so the sheet closes while
                        // the user is still in that dialog.
                        dismissIfVisible()

                    }
                }
                "com.whatsapp" -> {
                    holder.logoView.setImageResource(R.drawable.ic_share_whatsapp)
                    holder.textView.text = getLocalizedString("whatsApp", R.string.whatsapp)
                    holder.holderLayout.setOnClickListener { view ->
                        logShareAnalytics(getString(R.string.whatsapp))
                        // Sends both the image bytes and the message, targeted at the WhatsApp
                        // package.
                        ShareUtil.shareContent(attachedContext!!, imageBytes, shareObject?.bottomSheetConfig?.shareMessage.orEmpty(), "com.whatsapp")
                        dismissIfVisible()
                    }
                }
                "com.google.android.apps.messaging" -> {
                    holder.logoView.setImageResource(R.drawable.ic_share_message)
                    holder.textView.text = getLocalizedString("message", R.string.message)
                    holder.holderLayout.setOnClickListener { view ->
                        logShareAnalytics(getString(R.string.message))
                        // Sends only the text message; the image bytes are not used for SMS.
                        ShareUtil.shareTextBySms(attachedContext!!, shareObject?.bottomSheetConfig?.shareMessage.orEmpty())
                        dismissIfVisible()
                    }
                }
                else -> {
                    holder.logoView.setImageResource(R.drawable.ic_copylink)
                    holder.textView.text = getLocalizedString("copyText", R.string.copy_text)
                    holder.holderLayout.setOnClickListener { view ->
                        if (!shareObject?.bottomSheetConfig?.shareMessage.isNullOrEmpty()) {
                            logShareAnalytics("Copy")
                            // The !! requires the fragment to still be attached when the row is
                            // tapped.
                            val clipBoard = (context!!.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
                            val clip = ClipData.newPlainText("label", shareObject?.bottomSheetConfig?.shareMessage.orEmpty())
                            clipBoard.setPrimaryClip(clip)
                            Toast.makeText(context, getLocalizedString("textCopyClipBoard", R.string.text_clipboard), Toast.LENGTH_SHORT).show()
                            dismissIfVisible()
                        }
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            // One extra row for the copy option
            return (shareTargets?.size ?: 0) + 1
        }
    }

    /**
     * Inflates one row, and looks up its label, its click target and its logo once so that
     * onBindViewHolder only sets them.
     */
    inner class ViewHolder(inflater: LayoutInflater, parent: ViewGroup?) : RecyclerView.ViewHolder(inflater.inflate(R.layout.fragment_shareableapp_list_dialog_item, parent, false)) {
        val textView: TextView = itemView.findViewById(R.id.text)
        val holderLayout: LinearLayout = itemView.findViewById(R.id.holder)
        val logoView: ImageView = itemView.findViewById(R.id.ivlogo)
    }

    class GlammPointsCredited

}
