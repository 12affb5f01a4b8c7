/*
 * Shows a bottom sheet where the user rates a product, may add a written comment, and submits the
 * review through the injected presenter. After the dialog is created, onCreate reads the product
 * details from the fragment arguments and the rating titles from shared preferences. onCreateView
 * inflates the binding and configures the sheet behaviour, and onViewCreated fills in the texts
 * and wires the listeners. A rating change updates the title and icon and enables or disables
 * submitting. Submitting hides the keyboard, shows progress, builds a ProductReviewsResponse and
 * hands it to the presenter. The contract callback onReviewPosted records an analytics event and
 * swaps the layout to a thank-you state.
 */
package com.ixdaro.ecommerce.product.productdetails.reviews

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.RatingBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.response.product.ProductReviewsResponse
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.BottomSheetPostProductReviewBinding
import io.reactivex.disposables.CompositeDisposable
import org.json.JSONArray
import javax.inject.Inject

class PostProductReviewBottomSheet : BaseBottomSheetDialogFragment(), RatingBar.OnRatingBarChangeListener, PostProductReviewContract.View {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var appRepository: AppRepository

    @Inject
    lateinit var mPresenter: PostProductReviewPresenter

    /**
     * Titles shown for each star count, where index i belongs to i + 1 stars; filled in onCreate
     * and read by both onRatingChanged and buildReviewResponse.
     */
    lateinit var reviewsTitle: ArrayList<String>
    /**
     * Root container of the inflated layout; initializeBottomSheet attaches a BottomSheetBehavior
     * to it.
     */
    private var bottomSheetContainer: ConstraintLayout? = null
    private var binding: BottomSheetPostProductReviewBinding? = null
    private var categoryName: String? = null
    private var shadeColor: String? = null
    private var imageUrl: String? = null
    private var productId: String? = null
    private var productSku: String? = null
    private var productName: String? = null
    private var subCategoryName: String? = null
    private val disposables = CompositeDisposable()
    private var vendorCode: String? = null
    /**
     * Behaviour attached to the container; showThankYouState later changes its peek height.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)

        // Each field is assigned only when its key is present in the bundle, so a missing key
        // leaves that field null.
        arguments?.let {
            if (it.containsKey(categoryNameKey)) {
                categoryName = it.getString(categoryNameKey)
            }

            if (it.containsKey(vendorCodeKey)) {
                vendorCode = it.getString(vendorCodeKey)
            }

            if (it.containsKey(shadeColorKey)) {
                shadeColor = it.getString(shadeColorKey)
            }

            if (it.containsKey(imageUrlKey)) {
                imageUrl = it.getString(imageUrlKey)
            }

            if (it.containsKey(productIdKey)) {
                productId = it.getString(productIdKey)
            }
            if (it.containsKey(productSkuKey)) {
                productSku = it.getString(productSkuKey)
            }

            if (it.containsKey(productNameKey)) {
                productName = it.getString(productNameKey)
            }
            if (it.containsKey(subCategoryNameKey)) {
                subCategoryName = it.getString(subCategoryNameKey)
            }
        }
        // The view is registered with the presenter before any listener exists, so no submit can
        // reach the presenter without a view to call back.
        mPresenter.setView(this)
        // The stored string is parsed as a JSON array, and each element is copied in order into
        // the list by parsing the same stored string again, so element 0 becomes the one-star
        // title.
        reviewsTitle = arrayListOf(*(JSONArray(sharedPreferencesManager.getString("reviewsTitle", "")).run { List(length()) { JSONArray(sharedPreferencesManager.getString("reviewsTitle", "")).getString(it) } }.toTypedArray()))
    }

    /**
     * BottomSheetBehavior.from requires the container's layout params to carry a
     * BottomSheetBehavior, so this step depends on how the layout declares the container.
     */
    private fun initializeBottomSheet() {
        bottomSheetContainer?.let {
            bottomSheetBehavior = BottomSheetBehavior.from(it)
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
            bottomSheetBehavior?.skipCollapsed = true
            bottomSheetBehavior?.isHideable = false

            // The peek height is set to the full screen height in pixels, taken from the system
            // display metrics.
            bottomSheetBehavior?.peekHeight = Resources.getSystem().displayMetrics.heightPixels
            bottomSheetBehavior?.setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    //Not required
                }

                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    //Not required
                }
            })
        }
    }

    /**
     * The window keeps the soft keyboard shown and resizes for it, and the dialog sits at the
     * bottom of the screen. Once the dialog is shown, the library's design_bottom_sheet view is
     * found and forced to the expanded state. The collapsed state is skipped and the view stays
     * hideable, so it can be dismissed by dragging.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        if (dialog.window != null) {
            dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dialog.window?.attributes?.gravity = Gravity.BOTTOM
            dialog.setOnShowListener {
                val sheetDialog = it as BottomSheetDialog
                val bottomSheetView: View = sheetDialog.findViewById(R.id.design_bottom_sheet)!!
                BottomSheetBehavior.from(bottomSheetView).state = BottomSheetBehavior.STATE_EXPANDED
                BottomSheetBehavior.from(bottomSheetView).skipCollapsed = true
                BottomSheetBehavior.from(bottomSheetView).isHideable = true
            }
        }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BottomSheetPostProductReviewBinding.inflate(inflater, container, false)
        bottomSheetContainer = binding?.container
        // Runs after the binding is set, because initializeBottomSheet reads bottomSheetContainer.
        initializeBottomSheet()
        return binding?.root
    }

    /**
     * The binding is cleared so the later binding?.run blocks in callbacks do nothing once the
     * view is gone.
     */
    override fun onDestroyView() {
        disposables.dispose()
        binding = null
        super.onDestroyView()
    }

    /**
     * toInt truncates the rating, so 3.5 stars picks reviewsTitle[2] and the three-star icon. A
     * rating of 0 clears the title, disables the submit button and the comment link, and shows the
     * default icon.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) {
        binding?.run {
            val reviewTitleIndex = rating.toInt()
            if (reviewTitleIndex != 0 && reviewsTitle.isNotEmpty()) {
                this.tvReviewTitle.text = "\"${reviewsTitle[reviewTitleIndex - 1]}\""
            } else {
                this.tvReviewTitle.text = ""
            }
            // Only the values 0 to 5 are handled, and any other integer leaves the buttons and
            // icon as they were.
            when (rating.toInt()) {
                1 -> {
                    btnSubmitReview.isEnabled = true
                    tvLeaveComment.isEnabled = true
                    ivRatingLogo.setImageResource(R.drawable.ic_one_rating)
                }
                2 -> {
                    btnSubmitReview.isEnabled = true
                    tvLeaveComment.isEnabled = true
                    ivRatingLogo.setImageResource(R.drawable.ic_two_rating)
                }
                3 -> {
                    btnSubmitReview.isEnabled = true
                    tvLeaveComment.isEnabled = true
                    ivRatingLogo.setImageResource(R.drawable.ic_three_rating)
                }
                4 -> {
                    btnSubmitReview.isEnabled = true
                    tvLeaveComment.isEnabled = true
                    ivRatingLogo.setImageResource(R.drawable.ic_four_rating)
                }
                5 -> {
                    btnSubmitReview.isEnabled = true
                    tvLeaveComment.isEnabled = true
                    ivRatingLogo.setImageResource(R.drawable.ic_five_rating)
                }
                0 -> {
                    btnSubmitReview.isEnabled = false
                    tvLeaveComment.isEnabled = false
                    ivRatingLogo.setImageResource(R.drawable.ic_default_rating)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.run {
            // Rating changes are routed to onRatingChanged in this fragment.
            ratingBar.onRatingBarChangeListener = this@PostProductReviewBottomSheet
            tvReview.text = getLocalizedString("myReview", R.string.my_review)
            tvLeaveComment.text = getLocalizedString("tellUsMore", R.string.leave_a_comment)
            btnSubmitReview.text = getLocalizedString("submitReview", R.string.submit_review)
            etReview.hint =
                getLocalizedString("writeSomethingAboutYourExperience", R.string.hint_write_something_about_your_experience)
            tvThankYou.text =
                getLocalizedString("thankYouForHelpingOurCommunity", R.string.thank_you_for_helping_to_make_our_community_better)
            tvThanksReview.text = getLocalizedString("reviewsPosted", R.string.reviews_are_typically_posted)
            if (!shadeColor.isNullOrEmpty()) {
                tvProductShade.text = shadeColor
            }

            if (!imageUrl.isNullOrEmpty()) {
                imageLoader.loadImage(imageUrl, ivProduct)
            }
            btnSubmitReview.setOnDebouncedClickListener {
                submitReview()
            }
            // The comment field stays hidden until this link is tapped. The link is enabled only
            // for ratings of 1 or more.
            tvLeaveComment.setOnDebouncedClickListener {
                etReview.visibility = View.VISIBLE
                etReview.requestFocus()
                // The activity window is asked to show the keyboard so the user can type straight
                // into the revealed field.
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
            }
            btnContinue.text = sharedPreferencesManager.getString("continueShopping", getString(R.string.continue_shopping))
            btnContinue.setOnDebouncedClickListener {
                dismiss()
            }
        }
    }

    /**
     * The keyboard is hidden only when the comment field is attached to a window, since only then
     * does it have a token to hide from.
     */
    fun submitReview(){
        activity?.run {
            if(binding?.etReview?.windowToken != null) {
                val inputMethodManager =
                    requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(
                    binding?.etReview?.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
            }
        }
        showProgressBar()
        // The progress state is shown first, but the review is built and posted only when a vendor
        // code came in the arguments.
        if (!vendorCode.isNullOrEmpty()) {
            val productReviewsResponse = buildReviewResponse(vendorCode!!)
            mPresenter.postReview(productReviewsResponse)
        }
    }

    /**
     * Copies the form state into a new ProductReviewsResponse. The comment is copied only when it
     * is non-empty. Reviewer id and reviewer info are set only when a user is stored, and each
     * info field is copied only when it is non-empty.
     */
    fun buildReviewResponse(vendorCode: String): ProductReviewsResponse {
        val productReviewsResponse = ProductReviewsResponse()
        binding?.run {
            if (!etReview.text.isNullOrEmpty()) {
                productReviewsResponse.reviewContent = etReview.text.toString()
            }
            if(sharedPreferencesManager.getUser()!=null) {
                if (!sharedPreferencesManager.getUserId().isNullOrEmpty()) {
                    productReviewsResponse.reviewerId = sharedPreferencesManager.getUserId()
                }
                val reviewInfo = ProductReviewsResponse.ReviewerInfo()

                if (!sharedPreferencesManager.getUser()?.emailAddress.isNullOrEmpty()) {
                    reviewInfo.email = sharedPreferencesManager.getUser()?.emailAddress
                }
                if (!sharedPreferencesManager.getUser()?.firstName.isNullOrEmpty()) {
                    reviewInfo.firstName = sharedPreferencesManager.getUser()?.firstName
                }
                if (!sharedPreferencesManager.getUser()?.phoneNumber.isNullOrEmpty()) {
                    reviewInfo.mobile = sharedPreferencesManager.getUser()?.phoneNumber
                }
                productReviewsResponse.reviewerInfo = reviewInfo
            }

            // The title index is the rating minus one, so 4.0 stars gives reviewsTitle[3].
            if (reviewsTitle.isNotEmpty()) {
                productReviewsResponse.reviewTitle = reviewsTitle[(ratingBar.rating - 1).toInt()]
            }
            // toString is called on the nullable product id taken from the arguments.
            productReviewsResponse.itemId = productId.toString()
            productReviewsResponse.itemType = "product"
            // The raw float rating is sent here, while the title index and the analytics value use
            // its truncated integer.
            productReviewsResponse.rating = ratingBar.rating
            productReviewsResponse.userAgent = "android_ecom"
            productReviewsResponse.vendorCode = vendorCode
            productReviewsResponse.meta = ProductReviewsResponse.Meta(productName)
            // The helpfulness fields are explicitly set to null on a new review.
            productReviewsResponse.helpfulCountLength = null
            productReviewsResponse.ishelpful = null
        }
        return productReviewsResponse
    }

    override fun hideProgress() {
        TODO("not implemented")
    }

    /**
     * Brings back the submit button that showProgressBar hid, then defers to the base progress
     * handling.
     */
    override fun hideProgressBar() {
        binding?.btnSubmitReview?.visibility=View.VISIBLE
        super.hideProgressBar()
    }

    override fun showError(error: String) {
        TODO("not implemented")
    }

    /**
     * The rating falls back to 0 when the binding is already gone, and it is truncated for
     * analytics, so 4.0 is sent as 4.
     */
    override fun onReviewPosted() {
        val rating = binding?.ratingBar?.rating ?: 0F
        WebEngageAnalytics.trackProductReviewSubmitted(productName,productSku,categoryName,rating.toInt(),subCategoryName)
        showThankYouState()
    }

    /**
     * The base hideProgressBar is called directly so the overridden version does not make the
     * submit button visible again just before it is set to GONE.
     */
    private fun showThankYouState() {
        super.hideProgressBar()
        binding?.run {
            tvThankYou.visibility = View.VISIBLE
            tvThanksReview.visibility=View.VISIBLE
            btnContinue.visibility = View.VISIBLE

            tvReview.visibility = View.GONE
            tvReviewTitle.visibility = View.GONE
            // The product image and shade are made INVISIBLE rather than GONE, so they keep their
            // space while the rating controls collapse.
            ivProduct.visibility = View.INVISIBLE
            tvProductShade.visibility = View.INVISIBLE
            ratingBar.visibility = View.GONE
            tvLeaveComment.visibility = View.GONE
            etReview.visibility = View.GONE
            btnSubmitReview.visibility = View.GONE
            // Fit the sheet to the thank-you content once the layout has settled
            Handler().postDelayed({
                bottomSheetBehavior?.peekHeight = container.height
            },3000)
        }
    }

    override fun onReviewPostFailed() {
        TODO("not implemented")
    }

    /**
     * INVISIBLE keeps the submit button's space in the layout while progress is shown, so the
     * sheet does not shift. hideProgressBar restores the button.
     */
    override fun showProgressBar() {
        binding?.btnSubmitReview?.visibility=View.INVISIBLE
        super.showProgressBar()
    }

    /**
     * Bundle keys read in onCreate. A caller must put values under exactly these strings for the
     * fields to be filled.
     */
    companion object {

        private const val categoryNameKey = "category_name"
        private const val shadeColorKey = "shade_color"
        private const val imageUrlKey = "image_url"
        private const val productIdKey = "product_id"
        private const val productSkuKey = "product_sku"
        private const val productNameKey = "product_name"
        private const val subCategoryNameKey = "SUB_CATEGORY_NAME"
        private const val vendorCodeKey = "vendorCode"
    }
}
