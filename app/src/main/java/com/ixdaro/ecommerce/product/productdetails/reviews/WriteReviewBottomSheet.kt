/*
 * Shows a bottom sheet where a signed-in user writes a product review with a title, body text, an
 * overall rating, up to four named sub-ratings and up to three square-cropped images. newInstance
 * packs the launch data into arguments, and onViewCreated copies them into WriteReviewViewModel,
 * fills the labels from sharedPreferencesManager, attaches LiveData observers and then asks the
 * view model for sub-ratings. Images go from the upload button through a permission check and the
 * chooser (request 10001) to the cropper (request 203), and each result is appended to the
 * attachments LiveData, which drives the adapter. Submitting gathers the visible sub-ratings,
 * validates them and either posts the review directly or uploads the attachments first. A SUCCESS
 * from submitReviewResultData dismisses the sheet.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.canhub.cropper.CropImageOptions
import com.canhub.cropper.CropImageView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseBottomSheetFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomRatingBarView
import com.ixdaro.ecommerce.common.customview.ImageCropperActivity
import com.ixdaro.ecommerce.common.data.Result
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.response.BaseResponse
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.startImagePickerChooser
import com.ixdaro.ecommerce.databinding.FragmentWriteReviewBinding
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImageListener
import com.ixdaro.ecommerce.product.productdetails.reviews.adapter.PostSelectedImagesAdapter
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModel
import com.ixdaro.ecommerce.product.productdetails.reviews.viewmodel.WriteReviewViewModelFactory
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.orhanobut.logger.Logger
import javax.inject.Inject

class WriteReviewBottomSheet : BaseBottomSheetFragmentViewModel(), PostSelectedImageListener {
    companion object {
        /**
         * The bundle keys written here must match those read in readArguments, in the viewModel
         * factory ("review_item_id") and in submitReview ("slug"). The product is stored only when
         * non-null, so readArguments then leaves the view model's product data as it was.
         */
        fun newInstance(
            slug: String,
            reviewItemId: String,
            productId: String,
            productName: String,
            categoryName: String,
            subCategoryName: String,
            productTag: String,
            product: Product?,
            vendorCode: String?
        ): WriteReviewBottomSheet {
            val fragment = WriteReviewBottomSheet()
            val bundle = Bundle()
            bundle.putString("slug", slug)
            bundle.putString("review_item_id", reviewItemId)
            bundle.putString("product_id", productId)
            bundle.putString("product_name", productName)
            bundle.putString("product_cat_name", categoryName)
            bundle.putString("product_sub_cat_name", subCategoryName)
            bundle.putString("product_tag", productTag)
            // vendorCode may be null; Bundle.putString accepts null and getString later returns
            // null for it.
            bundle.putString("vendorCode", vendorCode)
            if (product != null) {
                bundle.putParcelable("product_response", product)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var postSelectedImagesAdapter: PostSelectedImagesAdapter

    /**
     * Set in onCreateView. Every method reaches it through a safe call, so they do nothing while
     * it is null.
     */
    private var binding: FragmentWriteReviewBinding? = null
    private var vendorCode: String? = null

    // Camera output Uri, used for cropping when the image chooser returns no data
    private var pendingImageUri: Uri? = null

    /**
     * The viewModels delegate is lazy, so the factory runs on first access. That first access is
     * in readArguments, after vendorCode has been read, so the factory receives the argument value
     * rather than null. A missing review_item_id becomes an empty string.
     */
    private val viewModel: WriteReviewViewModel by viewModels {
        WriteReviewViewModelFactory(arguments?.getString("review_item_id") ?: "", sharedPreferencesManager, vendorCode)
    }

    /**
     * All three checks always run, with no early return, so every applicable error message appears
     * at once. Text is trimmed first, so a title of only spaces counts as blank. A single
     * sub-rating left at 0 is enough to fail. An empty map adds no sub-rating condition. INVISIBLE
     * rather than GONE keeps the layout from shifting when an error clears.
     */
    private fun validateInput(ratingResponseMap: Map<String, Int>): Boolean {
        var isValid = true
        binding?.run {
            if (etReviewTitle.text.toString().trim().isBlank()) {
                tvReviewTitleError.visibility = View.VISIBLE
                isValid = false
            } else {
                tvReviewTitleError.visibility = View.INVISIBLE
            }
            if (etReviewContent.text.toString().trim().isBlank()) {
                tvReviewContentError.visibility = View.VISIBLE
                isValid = false
            } else {
                tvReviewContentError.visibility = View.INVISIBLE
            }
            ratingResponseMap.forEach {
                if (it.value == 0) {
                    tvSubReviewError.visibility = View.VISIBLE
                    isValid = false
                }
            }
        }
        return isValid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Field injection has to finish before onViewCreated uses imageLoader and
        // postSelectedImagesAdapter.
        App.appComponent.inject(this)
        // DialogFragment applies the style when it creates the dialog, so it has to be set here,
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        // Once shown, the sheet is forced to STATE_EXPANDED so the whole form is visible instead
        // of stopping at the collapsed peek height. The show listener runs after the dialog's
        // views exist, so design_bottom_sheet can be found then.
        dialog.setOnShowListener {
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet: FrameLayout? =
                bottomSheetDialog.findViewById(R.id.design_bottom_sheet)
            bottomSheet?.let { sheet ->
                BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentWriteReviewBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. Arguments go into the view model before setupViews reads the product
        // back from it, and the observers are attached before loadInitialData starts the
        // sub-rating load.
        readArguments()
        setupViews()
        observeViewModel()
        loadInitialData()
    }

    override fun getViewModel(): BaseViewModel {
        return viewModel
    }

    /**
     * Builds one spannable sentence. Each points phrase is bolded, and a gear icon is drawn over
     * the middle space of the three spaces placed in front of it.
     */
    private fun buildRewardText() {
        val sp = sharedPreferencesManager

        val labelReward =
            sp.getStringResolved("lblEarnReviewReward", R.string.lbl_earn_review_reward)
        // The points text is resolved with its glammCurrency placeholder paired with the resolved
        // ixdaroPoints string. The attachment points text below is built the same way.
        val pointsText =
            sp.getStringWithPlaceholders(
                "reviewGoodPoints",
                R.string.review_good_points,
                "glammCurrency" to sharedPreferencesManager.getStringResolved(
                    "ixdaroPoints",
                    R.string.glamm_points
                )
            )
        val labelAdditional =
            sp.getStringResolved(
                "lblForWritingAReviewAndAdditional",
                R.string.lbl_for_writing_a_review_and_additional
            )
        val attachmentPoints =
            sp.getStringWithPlaceholders(
                "attachmentGoodPoints",
                R.string.attachment_good_points,
                "glammCurrency" to sharedPreferencesManager.getStringResolved(
                    "ixdaroPoints",
                    R.string.glamm_points
                )
            )
        val labelUpload =
            sp.getStringResolved(
                "lblForUploadingPhotosAndVideos",
                R.string.lbl_for_uploading_photos_and_videos
            )

        val builder = StringBuilder()
        builder.append("")
        builder.append(labelReward)

        // +1 points at the middle space of each "   " separator, where the gear icon goes
        val start1 = builder.length + 1
        builder.append("   $pointsText")
        // Worked example: labelReward "Earn" (length 4) gives start1 = 5. Appending "   20 pts"
        // brings the length to 13, so end1 = 14. The bold span therefore covers index 5 (the icon
        // space) through index 13, which is the space that begins labelAdditional.
        val end1 = builder.length + 1

        builder.append(" $labelAdditional")

        val start2 = builder.length + 1
        builder.append("   $attachmentPoints")
        val end2 = builder.length + 1

        builder.append(" $labelUpload")
        val spanable = SpannableStringBuilder(builder)

        spanable.setSpan(StyleSpan(Typeface.BOLD), start1, end1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spanable.setSpan(StyleSpan(Typeface.BOLD), start2, end2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.ic_g3_gear)
        // Bounds are set in pixels. Without bounds an ImageSpan drawable draws at zero size.
        drawable?.setBounds(0, 0, 32, 32)
        drawable?.let {
            // Each ImageSpan covers exactly one character, the middle separator space. Both spans
            // share the same drawable instance.
            spanable.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), start1, start1 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spanable.setSpan(ImageSpan(it, ImageSpan.ALIGN_BASELINE), start2, start2 + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        binding?.tvEarn?.text = spanable

    }

    private fun readArguments() {
        arguments?.apply {
            vendorCode = getString("vendorCode")
            // Missing id or name fall back to empty strings rather than null.
            val productId = getString("product_id", "")
            val productName = getString("product_name", "")
            // itemId on the review request receives the product id, not the review_item_id passed
            // to the factory.
            viewModel.getReviewRequest().itemId = productId
            viewModel.getReviewRequest().meta = ProductReviewsResponse.Meta(productName)
            viewModel.setCategory(getString("product_cat_name", ""))
            viewModel.setSubCategory(getString("product_sub_cat_name", ""))
            viewModel.productTag = getString("product_tag", "")
            getParcelable<Product>("product_response")?.let {
                // The single parcelled product is wrapped in a one-element list for the view
                // model's product holder.
                val productList = arrayListOf<Product>(it)
                viewModel.getProduct().data = productList
            }
        }
    }

    private fun setupViews() {
        binding?.let { b ->
            val sp = sharedPreferencesManager

            // Header/labels
            b.tvWriteReviewLabel.text =
                sp.getStringResolved("writeReview", R.string.write_a_product_review)
            b.tvUploadLabel.text = sp.getStringResolved(
                "lblUploadReviewAttachments",
                R.string.lbl_upload_review_attachments
            )
            b.tvWriteReviewHereLabel.text =
                sp.getStringResolved("lblWriteReviewHere", R.string.lbl_write_review_here)
            b.tvWhatYouThinkLabel.text =
                sp.getStringResolved("tellUsWhatYouThink", R.string.lbl_subrating_title)
            b.tvReviewMessageTwo.text = sp.getStringResolved(
                "lblStandAChanceToGetFeatured",
                R.string.lbl_stand_a_chance_to_get_featured
            )

            // Validation messages & hints
            b.tvReviewContentError.text =
                sp.getStringResolved("errorReviewContent", R.string.error_review_content)
            b.tvReviewTitleError.text =
                sp.getStringResolved("errorReviewTitle", R.string.error_review_title)
            b.tvSubReviewError.text =
                sp.getStringResolved("errorReviewSubRatings", R.string.error_review_subrating)
            b.etReviewTitle.hint = sp.getStringResolved("lblAddATitle", R.string.lbl_add_a_title)
            b.etReviewContent.hint = sp.getStringResolved(
                "hintWriteReview",
                R.string.hint_write_something_about_your_experience
            )

            // Buttons
            b.btnUploadPhotos.text = sp.getStringResolved("uploadImage", R.string.upload_image)
            b.btnCancel.text = sp.getStringResolved("cancel", R.string.cancel)
            b.btnSubmit.text = sp.getStringResolved("submit", R.string.submit)

            // GoodPoints container visibility
            b.clUploadRewards.isVisible = sharedPreferencesManager.isGoodPointsEnabled

            // Reward text (bold + gear icon)
            buildRewardText()

            // Product details
            viewModel.getProduct().products?.firstOrNull()?.let { prod ->
                imageLoader.loadImage(
                    prod.assets.findImageUrl(ImageSize.Img200x200),
                    b.ivProductImage
                )
                b.tvProductName.text = prod.name
            }

            // Adapter setup
            b.rvReviewAttachments.run {
                layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
                adapter = postSelectedImagesAdapter
            }

            b.btnUploadPhotos.setOnClickListener {
                // Up to three attachments are allowed, and a null list counts as zero. The limit
                // is checked only here, when the button is pressed.
                val uploadedImageCount: Int = viewModel.getAttachments().value?.size ?: 0
                if (uploadedImageCount < 3) {
                    val permissionsRequired: MutableList<String> = mutableListOf()
                    // CAMERA always goes into the list. The storage permissions are added only
                    // when missing, and WRITE only below Android Q. For example, on Android 12
                    // with storage granted and camera denied, the list is just [CAMERA], so the
                    // chooser is blocked and only CAMERA is requested.
                    permissionsRequired.add(Manifest.permission.CAMERA)
                    if (!hasPermissions(
                            requireContext(),
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        permissionsRequired.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                    if (!hasPermissions(
                            requireContext(),
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        ) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    ) {
                        permissionsRequired.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (hasPermissions(
                            requireContext(),
                            *permissionsRequired.toTypedArray()
                        )
                    ) {
                        // The progress view stays up until onActivityResult hides it, whatever
                        // result comes back.
                        b.progressView.visibility = View.VISIBLE
                        // The chooser returns a camera output Uri, kept so a camera capture that
                        // comes back with no data Intent can still be cropped.
                        pendingImageUri = startImagePickerChooser(
                            10001,
                            getLocalizedString("uploadImage", R.string.upload_image)
                        )
                    } else requestPermissions(permissionsRequired.toTypedArray(), 20001)
                } else {
                    showCustomToast(
                        sp.getStringResolved(
                            "pdpMaxImageSelMsg",
                            R.string.err_max_image_selection
                        )
                    )
                }
            }

            // Rating changes
            b.ratingProduct.setOnRatingBarChangeListener1(WriteReviewBottomSheetSetupViewsClosure1x5(b, this))

            b.btnSubmit.setOnClickListener {
                submitReview()
            }
            b.btnCancel.setOnClickListener {
                // dismissAllowingStateLoss does not throw if the fragment's state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Returns false at the first permission that is not granted. With no permissions passed, it
     * returns true.
     */
    private fun hasPermissions(context: Context, vararg permissions: String): Boolean {
        for (permission in permissions) {
            if (ContextCompat.checkSelfPermission(
                    context, permission
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }

    /**
     * Clearing the text and hiding the label matter because submitReview picks up only visible
     * labels and uses their text as keys.
     */
    private fun hideSubRating(label: TextView, subRating: CustomRatingBarView) {
        label.visibility = View.GONE
        label.text = ""
        subRating.visibility = View.GONE
        subRating.setRating(0f)
    }

    /**
     * The rating is reset to 0 on every show, so each sub-rating has to be chosen again or
     * validateInput rejects the form.
     */
    private fun showSubRating(name: String, label: TextView, subRating: CustomRatingBarView) {
        label.visibility = View.VISIBLE
        label.text = name
        subRating.visibility = View.VISIBLE
        subRating.setRating(0f)
    }

    private fun loadInitialData() {
        viewModel.loadSubRatings()
    }

    private fun observeViewModel() {
        binding?.let {
            viewModel
                .subRatingsData
                .observe(
                    viewLifecycleOwner, { subRatings ->
                        if (subRatings == null) {
                            it.cvReview.visibility = View.GONE
                            it.tvWhatYouThinkLabel.visibility = View.GONE
                            hideSubRating(it.tvSubRatingOneLabel, it.subRatingOne)
                            hideSubRating(it.tvSubRatingTwoLabel, it.subRatingTwo)
                            hideSubRating(it.tvSubRatingThreeLabel, it.subRatingThree)
                            hideSubRating(it.tvSubRatingFourLabel, it.subRatingFour)
                            return@observe
                        }

                        if (subRatings.isEmpty()) {
                            it.cvReview.visibility = View.GONE
                            it.tvWhatYouThinkLabel.visibility = View.GONE
                            hideSubRating(it.tvSubRatingOneLabel, it.subRatingOne)
                            hideSubRating(it.tvSubRatingTwoLabel, it.subRatingTwo)
                            hideSubRating(it.tvSubRatingThreeLabel, it.subRatingThree)
                            hideSubRating(it.tvSubRatingFourLabel, it.subRatingFour)
                            return@observe
                        }

                        it.cvReview.visibility = View.VISIBLE
                        it.tvWhatYouThinkLabel.visibility = View.VISIBLE

                        // Only indices 0 to 3 map to a slot. Any further sub-ratings are ignored
                        // because the when has no other branch.
                        subRatings.forEachIndexed { index, subRating ->
                            when (index) {
                                0 -> {
                                    showSubRating(
                                        subRating,
                                        it.tvSubRatingOneLabel,
                                        it.subRatingOne
                                    )
                                }

                                1 -> {
                                    showSubRating(
                                        subRating,
                                        it.tvSubRatingTwoLabel,
                                        it.subRatingTwo
                                    )
                                }

                                2 -> {
                                    showSubRating(
                                        subRating,
                                        it.tvSubRatingThreeLabel,
                                        it.subRatingThree
                                    )
                                }

                                3 -> {
                                    showSubRating(
                                        subRating,
                                        it.tvSubRatingFourLabel,
                                        it.subRatingFour
                                    )
                                }
                            }
                        }
                    }
                )
            viewModel
                .getAttachments()
                .observe(
                    viewLifecycleOwner, { attachments ->
                        if (attachments != null) {
                            if (attachments.isNotEmpty()) {
                                it.rvReviewAttachments.visibility = View.VISIBLE
                                it.clUploadRewards.visibility = View.GONE
                                postSelectedImagesAdapter.setPostImages(attachments, this)
                            } else {
                                it.rvReviewAttachments.visibility = View.GONE
                                it.clUploadRewards.isVisible = sharedPreferencesManager.isGoodPointsEnabled
                                postSelectedImagesAdapter.setPostImages(
                                    arrayListOf(),
                                    this
                                ) // clears the rvReviewAttachments' view
                            }
                        }
                    }
                )
            // Submit stays disabled while LOADING so the review cannot be posted twice. It is
            // re-enabled on both ERROR and SUCCESS. A null error message shows as an empty
            // snackbar.
            viewModel.postReviewStatusData.observe(viewLifecycleOwner, { result ->
                if (result != null) {
                    when (result.status) {
                        Result.Status.LOADING -> {
                            it.progressView.visibility = View.VISIBLE
                            it.btnSubmit.isEnabled = false
                        }

                        Result.Status.ERROR -> {
                            it.progressView.visibility = View.GONE
                            it.btnSubmit.isEnabled = true
                            showDialogSnackbar(result.message ?: "")
                        }

                        Result.Status.SUCCESS -> {
                            it.progressView.visibility = View.GONE
                            it.btnSubmit.isEnabled = true
                        }
                    }
                }
            })
            viewModel.submitReviewResultData.observe(viewLifecycleOwner, { result ->
                if (result != null) {
                    when (result.status) {
                        Result.Status.LOADING -> {
                            it.progressView.visibility = View.VISIBLE
                            it.btnSubmit.isEnabled = false
                        }

                        Result.Status.ERROR -> {
                            it.progressView.visibility = View.GONE
                            it.btnSubmit.isEnabled = true
                            showDialogSnackbar(result.message)
                        }

                        Result.Status.SUCCESS -> {
                            it.progressView.visibility = View.GONE
                            it.btnSubmit.isEnabled = true
                            // With null data the sheet stays open with no toast. Only a non-null
                            // response leads to analytics, the toast and the dismissal.
                            result.data as BaseResponse? ?: return@observe
                            // Analytics receive the overall rating read from the bar at the moment
                            // of success.
                            viewModel.trackReviewAnalytics(it.ratingProduct.rating)
                            showCustomToast(
                                sharedPreferencesManager
                                    .getStringResolved(
                                        "reviewSubmittedTitle",
                                        R.string.msg_review_submitted
                                    )
                            )
                            dismissAllowingStateLoss()
                        }
                    }
                }
            })
        }
    }

    private fun startImageCrop(uri: Uri) {
        // Crop options: a fixed 1:1 aspect ratio with guidelines shown, and multi-touch and
        // flipping turned off.
        val options = CropImageOptions()
        // Guidelines
        options.guidelines = CropImageView.Guidelines.ON

        options.multiTouchEnabled = false
        options.aspectRatioX = 1
        options.aspectRatioY = 1

        options.allowFlipping = false

        // Request code 203 is matched in onActivityResult, which expects the cropped Uri as the
        // string extra "IMAGE_URI".
        startActivityForResult(
            ImageCropperActivity.createIntent(
                context,
                productTitle = "",
                imageUri = uri.toString(),
                mOptions = options
            ), 203
        )
    }

    private fun submitReview() {
        binding?.let {
            // A logged-out user is sent to login with the product slug instead. If the host
            // activity is not a BaseActivityCustomer, the tap does nothing.
            if (sharedPreferencesManager.isLoggedIn()) {
                val reviewTitle = it.etReviewTitle.text.toString().trim()
                val reviewContent = it.etReviewContent.text.toString().trim()
                val productRating = it.ratingProduct.rating
                // Sub-ratings are keyed by their visible label text, so two identical labels
                // collapse into one entry. Ratings are truncated by toInt, so 3.5 becomes 3.
                val ratingResponseMap = HashMap<String, Int>()

                if (it.tvSubRatingOneLabel.visibility == View.VISIBLE) {
                    ratingResponseMap[it.tvSubRatingOneLabel.text.toString()] =
                        it.subRatingOne.rating.toInt()
                }
                if (it.tvSubRatingTwoLabel.visibility == View.VISIBLE) {
                    ratingResponseMap[it.tvSubRatingTwoLabel.text.toString()] =
                        it.subRatingTwo.rating.toInt()
                }
                if (it.tvSubRatingThreeLabel.visibility == View.VISIBLE) {
                    ratingResponseMap[it.tvSubRatingThreeLabel.text.toString()] =
                        it.subRatingThree.rating.toInt()
                }
                if (it.tvSubRatingFourLabel.visibility == View.VISIBLE) {
                    ratingResponseMap[it.tvSubRatingFourLabel.text.toString()] =
                        it.subRatingFour.rating.toInt()
                }

                // Without attachments, the review is prepared directly. Otherwise the view model
                // uploads the images first, using vendorCode, and then posts.
                if (validateInput(ratingResponseMap)) {
                    val attachments = viewModel.getAttachments().value
                    if (attachments.isNullOrEmpty()) {
                        viewModel.prepareReview(
                            reviewTitle = reviewTitle,
                            reviewContent = reviewContent,
                            rating = productRating,
                            subRatings = ratingResponseMap
                        )
                    } else {
                        viewModel.uploadAttachmentsAndPostReview(
                            requireContext(),
                            reviewTitle,
                            reviewContent,
                            productRating,
                            ratingResponseMap,
                            vendorCode
                        )
                    }
                }
            } else {
                val slug: String = arguments?.getString("slug", "") ?: ""
                if (activity is BaseActivityCustomer) {
                    (activity as BaseActivityCustomer).navigateToLoginScreen(DrawerActivity.LOGIN_FROM.PRODUCT, slug, toolBarTitle = "Product Details")
                }
            }
        }
    }

    /**
     * Removes the item from the LiveData's list in place and refreshes the adapter directly. The
     * LiveData value is not reassigned, so the attachments observer does not run for this change.
     */
    override fun onImageSelectionChanged(index: Int, success: Boolean) {
        if (success) {
            val uris = viewModel.getAttachments().value
            uris?.let {
                uris.removeAt(index)
                postSelectedImagesAdapter.setPostImages(uris, this)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result that is not OK, such as a cancelled chooser or crop, only hides the progress
        // view.
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                10001 -> {
                    binding?.progressView?.visibility = View.GONE
                    val uri: Uri? = data?.data
                    // A gallery pick returns its Uri in data. A camera capture may return none, in
                    // which case the Uri saved at launch is cropped.
                    if (uri != null) {
                        startImageCrop(uri)
                    } else {
                        pendingImageUri?.let { startImageCrop(it) }
                    }
                }
                203 -> {
                    if (data != null) {
                        val resultUriStr = data.getStringExtra("IMAGE_URI").orEmpty()
                        if (resultUriStr.isNotEmpty()) {
                            val resultUri = Uri.parse(resultUriStr)
                            // The list is mutated and then assigned back to value so the
                            // attachments observer runs and refreshes the adapter and visibility.
                            val uris = viewModel.getAttachments().value ?: arrayListOf()
                            uris.add(resultUri)
                            viewModel.getAttachments().value = uris
                        } else {
                            Logger.d("Invalid image uri.")
                        }
                    }
                }
                else -> {}
            }
        } else {
            binding?.progressView?.visibility = View.GONE
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        if (requestCode == 20001) {
            var permissionGranted = true
            // Every entry must be granted. An empty grantResults, which a cancelled request can
            // produce, counts as a denial.
            if (grantResults.isNotEmpty()) {
                for (res in grantResults) {
                    permissionGranted = permissionGranted && res == PackageManager.PERMISSION_GRANTED
                }
            } else {
                permissionGranted = false
            }
            if (permissionGranted) {
                // Re-running the click handler checks the three-image limit and the permissions
                // again before the chooser opens.
                binding?.btnUploadPhotos?.performClick()
            } else {
                showCustomToast(
                    getLocalizedString(
                        "needStoragePermission",
                        R.string.permission_pdp_review_img
                    )
                )
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // onStart runs every time the fragment starts, so this view event is tracked again
        // whenever the sheet returns to the foreground.
        AdobeAnalytics.trackWriteReviewView()
    }
}
