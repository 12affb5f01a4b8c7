/*
 * Shows the outcome of a product scan from the status code, message and optional product
 * properties in the fragment arguments. Codes 200 and 208 show the genuine layout with image,
 * name, short description and an action button. Codes 450 and 451 show the not-genuine layout with
 * an image from shared preferences or a bundled drawable. For 200, when the properties carry a
 * vendor product id, a glamm points check runs on the io scheduler and an animated banner shows
 * any credited points. The view binding lives from onCreateView to onDestroyView, and the pending
 * request is disposed in onDestroy.
 */
package com.ixdaro.ecommerce.product.scan

import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.request.CheckGlammPointsRequest
import com.ixdaro.ecommerce.common.response.CheckGlammPointsResponse
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.VideoPlayerActivity
import com.ixdaro.ecommerce.databinding.FragmentScanResultBinding
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.response.ScanQRResponse
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * Argument key for the scan status code that selects the branch in onViewCreated.
 */
private const val KEY_PRODUCT_STATUS = "pr.sc.srf.product_status"

/**
 * Argument key for a Parcelable ScanQRResponse.Properties; newInstance does not store it, so it is
 * read only when the arguments already contain it.
 */
private const val KEY_PROPERTIES = "pr.sc.srf.properties"

/**
 * Argument key for the message that updateStatusText writes into the genuine or not-genuine result
 * text.
 */
private const val KEY_MESSAGE = "pr.sc.srf.message"

class ScanResultFragment : BaseFragmentCustomer() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so each helper reads it through
     * binding?.let and does nothing once the view is gone.
     */
    private var binding: FragmentScanResultBinding? = null

    private var statusMessage = ""

    /**
     * A non-empty imageUrl list wins over the thumbnail, e.g. thumbnail "a.jpg" with list
     * ["b.jpg", "c.jpg"] gives "b.jpg".
     */
    private var imageUrl: String? = null

    /**
     * Product name, with shadeColor appended directly and no separator when showSubLevel is set,
     * e.g. "Matte Lipstick" and "Red" give "Matte LipstickRed".
     */
    private var title: String? = null

    /**
     * Holds the vendor id only when it is all digits, e.g. "10234" is kept and "AB-12" leaves this
     * null.
     */
    private var productId: String? = null

    /**
     * A non-empty video switches the details button to the tutorial label and makes openDetails
     * play the video.
     */
    private var videoUrl: String? = null

    private var properties: ScanQRResponse.Properties? = null

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    /**
     * Created in onCreate and disposed in onDestroy; the glamm points subscription is added here.
     */
    private var disposables: CompositeDisposable? = null

    companion object {
        /**
         * Stores only the status and message; a null message stays null, and onViewCreated then
         * falls back to an empty string.
         */
        fun newInstance(productStatus: Int, message: String?): ScanResultFragment {
            val args = Bundle()
            val fragment = ScanResultFragment()
            args.putInt(KEY_PRODUCT_STATUS, productStatus)
            args.putString(KEY_MESSAGE, message)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills the @Inject lateinit fields; it must run before onViewCreated uses the image
        // loader or the data store.
        App.appComponent.inject(this)
        disposables = CompositeDisposable()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentScanResultBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    /**
     * Disposing here cancels an unfinished glamm points request, so its callbacks do not run after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        disposables?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
        super.onDestroy()
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            var productStatus: Int
            // Without a status key, the whole result setup is skipped, but the button labels and
            // click listeners below are still set.
            if (requireArguments().containsKey(KEY_PRODUCT_STATUS)) {
                productStatus = requireArguments().getInt(KEY_PRODUCT_STATUS)
                if (requireArguments().containsKey(KEY_PROPERTIES)) {
                    properties = requireArguments().getParcelable(KEY_PROPERTIES)
                }
                if (requireArguments().containsKey(KEY_MESSAGE)) {
                    // The "" default keeps statusMessage non-null when the stored message is null.
                    statusMessage = requireArguments().getString(KEY_MESSAGE, "")
                }
                properties?.let { properties ->
                    if (!properties.thumbnail.isNullOrEmpty()) {
                        imageUrl = properties.thumbnail
                    }
                    if (!properties.imageUrl.isNullOrEmpty()) {
                        imageUrl = properties.imageUrl?.first()
                    }

                    if (!properties.name.isNullOrEmpty()) {
                        title = properties.name
                    }
                    if (properties.showSubLevel) {
                        if (!properties.shadeColor.isNullOrEmpty()) {
                            title += properties.shadeColor ?: ""
                        }
                    }

                    val id = properties.vendorProductId
                    // The full-match regex needs at least one digit and only digits.
                    if (!id.isNullOrEmpty() && id.matches(Regex("[0-9]+"))) {
                        productId = id
                    }

                    if (!properties.video.isNullOrEmpty()) {
                        videoUrl = properties.video
                    }
                }
                // 200 and 208 show the product, 450 and 451 show the not-genuine result
                when (productStatus) {
                    // Same display as 208, plus a points check; the check keys off the raw
                    // vendorProductId, while productId keeps only the digit-only form.
                    200 -> {
                        updateActionButton(productStatus, videoUrl)
                        imageUrl?.let { imageLoaderGlide.loadImageCenterCrop(it, binding.productImage) }
                        title?.let { binding.productNameText.text = it }
                        if (!properties?.shortDesc.isNullOrEmpty()) {
                            binding.productShadeText.text = properties?.shortDesc
                        }

                        if (properties?.vendorProductId != null) {
                            checkGlammPoints(productId, title)
                        }
                    }
                    208 -> {
                        updateActionButton(productStatus, videoUrl)
                        imageUrl?.let { imageLoaderGlide.loadImageCenterCrop(it, binding.productImage) }
                        title?.let { binding.productNameText.text = it }
                        if (!properties?.shortDesc.isNullOrEmpty()) {
                            binding.productShadeText.text = properties?.shortDesc
                        }
                    }
                    450 -> {
                        showResultLayout(productStatus)
                        // A saved image URL for this case replaces the bundled not-genuine
                        // drawable.
                        if (sharedPreferencesManager.getSavedString("SCAN_FAKE_IMAGEURL", "").isNotEmpty()) {
                            val imageUrl = sharedPreferencesManager.getSavedString("SCAN_FAKE_IMAGEURL", "")
                            imageLoaderGlide.loadImageCenterCrop(imageUrl, binding.fakeImage)
                        } else {
                            binding.fakeImage
                                    .setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_scan_not_genuine))
                        }
                    }
                    // Same as 450 but reads its image URL from a different preference key.
                    451 -> {
                        showResultLayout(productStatus)
                        if (sharedPreferencesManager.getSavedString("scanBoughtElseImgUrl", "").isNotEmpty()) {
                            val imageUrl = sharedPreferencesManager.getSavedString("scanBoughtElseImgUrl", "")
                            imageLoaderGlide.loadImageCenterCrop(imageUrl, binding.fakeImage)
                        } else {
                            binding.fakeImage.setImageDrawable(ContextCompat.getDrawable(context!!, R.drawable.ic_scan_not_genuine))
                        }
                    }
                }

            }
            // Runs after the status branch, so this label replaces the one updateActionButton
            // chose for 200 and 208.
            binding.productDetailsButton.text = getPreferenceString("showProductDetails", R.string.show_product_details)
            binding.showMakeUpButton.text = getPreferenceString("showGenuineMakeup", R.string.show_genuine_makeup)
            binding.productDetailsButton.setOnClickListener { openDetails() }
            binding.showMakeUpButton.setOnClickListener { openGenuineMakeup() }
        }
    }

    /**
     * Pairs the stored user id with the scanned product id.
     */
    private fun buildCheckRequest(productId: String?): CheckGlammPointsRequest {
        val request = CheckGlammPointsRequest()
        request.userId = sharedPreferencesManager.getUserId()
        request.productId = productId
        return request
    }

    /**
     * Fetches off the main thread and handles the result on the main thread, since onSuccess
     * touches views through showGlammPoints.
     */
    private fun checkGlammPoints(productId: String?, title: String?) {
        v2RemoteDataStore.checkGlammPoints(buildCheckRequest(productId))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<CheckGlammPointsResponse> {

                override fun onSubscribe(d: Disposable) {
                    // Registering the disposable lets onDestroy cancel this call.
                    disposables?.add(d)
                }

                override fun onSuccess(checkGlammPointsResponse: CheckGlammPointsResponse) {

                    // Tracking happens for every success, with a null credit count sent as 0.
                    WebEngageAnalytics.trackGlammPointsCredited("QR Code Scan", productId, title, checkGlammPointsResponse.glammPointsCredited ?: 0)
                    if (checkGlammPointsResponse.glammPointsCredited != 0) {
                        showGlammPoints(checkGlammPointsResponse.glammPointsCredited ?: 0)
                    }
                }

                override fun onError(e: Throwable) {
                    // Failures are only logged; the screen stays as it was.
                    ExceptionLogger.logException(e)
                }
            })
    }

    private fun showGlammPoints(point: Int) {
        binding?.let { binding ->
            binding.glammPointsLayout.visibility = View.VISIBLE
            binding.glammPointsText.text = String.format(getString(R.string.scan_glamm_points), point.toString())
            // Six values spread over 1000 ms give five 200 ms steps: the banner rises from one
            // layout height below its place, overshoots to -30, then settles through 15, 0, 15 and
            // 0.
            val slideUp = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, binding.glammPointsLayout.measuredHeight.toFloat(), -30f, 15f, 0f, 15f, 0f)
            // Alpha stays 0 for the first 200 ms and is fully opaque by 400 ms, so the banner
            // appears during the rise.
            val fadeIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 0f, 1f, 1f, 1f, 1f)
            ObjectAnimator.ofPropertyValuesHolder(binding.glammPointsLayout, slideUp, fadeIn).apply {
                duration = 1000L
            }.start()
        }
    }

    /**
     * Switches to the not-genuine layout and fills its result text.
     */
    private fun showResultLayout(productStatus: Int) {
        binding?.let { binding ->
            binding.fakeLayout.visibility = View.VISIBLE
            binding.genuineLayout.visibility = View.GONE
        }
        updateStatusText(productStatus)
    }

    /**
     * Switches to the genuine layout; the button reads as the tutorial label when a video exists
     * and as the product details label otherwise.
     */
    private fun updateActionButton(productStatus: Int, videoUrl: String?) {
        binding?.let { binding ->
            binding.fakeLayout.visibility = View.GONE
            binding.genuineLayout.visibility = View.VISIBLE
            updateStatusText(productStatus)
            val text = if (!videoUrl.isNullOrEmpty()) {
                R.string.scan_callback_tutorial
            } else {
                R.string.show_product_details
            }
            binding.productDetailsButton.setText(text)
        }
    }

    /**
     * Codes other than 200, 208, 450 and 451 leave both result texts unchanged.
     */
    private fun updateStatusText(productStatus: Int) {
        binding?.let { binding ->
            when (productStatus) {
                200,
                208 -> {
                    binding.scanResultText.text = statusMessage
                }
                450, 451 -> {
                    binding.fakeResultText.text = statusMessage
                }
            }
        }
    }

    // Takes the user to the shop to find genuine products.
    private fun openGenuineMakeup() {
        replaceFragment(ProductCategoryTabsFragment.createForVendor())
    }

    /**
     * A video wins over product details; without a video or a vendor id, the tap does nothing. The
     * product screen gets "Scan" as its source, and an empty id when the vendor id was not all
     * digits.
     */
    fun openDetails() {
        if (!videoUrl.isNullOrEmpty()) {
            startActivity(VideoPlayerActivity.createIntent(requireActivity(), properties?.video ?: ""))
        } else if (properties?.vendorProductId != null) {
            startActivity(ProductDetailsActivity.createProductIntent(requireActivity(), productId ?: "", "Scan"))
        }
    }

}
