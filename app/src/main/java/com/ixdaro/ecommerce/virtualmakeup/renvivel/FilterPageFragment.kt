/*
 * Shows the makeup shade list for a virtual try-on camera, applies a chosen shade to the live
 * camera through the applier in the shared view model, and saves the result with the product.
 * onCreate injects dependencies, onCreateView inflates the layout, and onViewCreated creates the
 * dialog and disposable container and then wires listeners and observers. That order matters: the
 * download listener adds subscriptions to mDisposable. Three view model flows are collected by
 * separate closure objects that receive this fragment. They reach its internal members such as
 * products, setRecyclerView, bindShadeDetails and applySkuGuid.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BindingAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.setOnDebouncedClickListener
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.SquircleImageView
import com.ixdaro.ecommerce.databinding.FragmentFilterPageBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import com.renvivel.perfectlib.DownloadCacheStrategy
import com.renvivel.perfectlib.EffectConfig
import com.renvivel.perfectlib.PerfectLib
import com.renvivel.perfectlib.VtoApplier
import com.renvivel.perfectlib.VtoSetting
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

class FilterPageFragment : BaseFragmentCustomer() {
    /**
     * Set in onCreateView; every use goes through a safe call, so work done when there is no view
     * does nothing.
     */
    internal var binding: FragmentFilterPageBinding? = null
    internal var skuGuid = ""
    internal var progressDialog: ProgressDialog? = null
    /**
     * setRecyclerView submits this list to the adapter and selects its first entry.
     */
    internal val products: MutableList<Product> = ArrayList()
    /**
     * Assigned in onViewCreated before setListeners runs, because permission requests from the
     * download button are added to it.
     */
    internal lateinit var mDisposable: CompositeDisposable
    /**
     * The owner is the activity, so every fragment that asks the same way shares this view model
     * instance.
     */
    internal val viewModel: MakeupCamViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    companion object {
        // Shows the first shade colour when one is set, otherwise loads the shade image
        @BindingAdapter("product", "imageLoader", requireAll = false)
        @JvmStatic
        fun loadProductImage(iv: SquircleImageView, product: Product?, imageLoader: ImageLoaderGlide?) {
            product?.let { productCms ->
                val cms = productCms.cms?.firstOrNull()?.attributes
                if (!cms?.shadeCode.isNullOrBlank()) {
                    // Only the first of a comma-separated list is used, so "#AA3344,#112233" gives
                    // "#AA3344"; a code that Color.parseColor rejects is logged and the image is
                    // left as it was.
                    val colorCode = cms?.shadeCode?.split(",")?.firstOrNull()
                    colorCode?.let {
                        try {
                            iv.setImageDrawable(ColorDrawable(Color.parseColor(it)))
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }
                    }
                } else {
                    // Used when no shade code is set, including when the product has no CMS
                    // attributes.
                    imageLoader?.loadImage(cms?.shadeImage, iv)
                }
            }
        }
    }

    /**
     * True only for GONE, so a VISIBLE or INVISIBLE bar blocks the compare and download actions
     * while work is in progress.
     */
    internal val isProgressBarHidden get() = binding?.progressBar?.visibility == View.GONE

    internal fun applySkuGuid(skuGuid: String) {
        val vtoSetting = VtoSetting.builder()
            .setSkuGuid(skuGuid)
            .build()
        // Set through the static PerfectLib call on every apply, before the effect is requested.
        PerfectLib.setDownloadCacheStrategy(DownloadCacheStrategy.UPDATE_FIRST)
        // Sends one setting with the default effect config; if instances or the current applier is
        // null, nothing is applied and neither callback runs.
        viewModel.instances?.currentApplier?.apply(listOf(vtoSetting), EffectConfig.DEFAULT, object : VtoApplier.ApplyCallback {
            override fun onSuccess(bitmap: Bitmap?) {
                viewModel.instances?.logMessage("[applySkuGuid] onSuccess skuGuid=$skuGuid")
                viewModel.instances?.logAppliedEffectIds()
                // A success with a null bitmap is logged but nothing is drawn.
                bitmap?.let {
                    viewModel.instances?.displayBitmap(it)
                }
            }

            // Failures are only logged, and the previous effect stays on screen.
            override fun onFailure(throwable: Throwable) {
                viewModel.instances?.logDebug("[applySkuGuid] onFailure skuGuid=$skuGuid")
            }
        })
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setListeners() {
        binding?.let { binding ->
            binding.compareButton.setOnTouchListener { v, event ->
                v.onTouchEvent(event)
                if (isProgressBarHidden) {
                    // Holding the button turns compare on and releasing it turns compare off;
                    // nothing changes while the progress bar is shown.
                    if (event.action == MotionEvent.ACTION_DOWN) {
                        viewModel.onCompareClicked(true)
                    } else if (event.action == MotionEvent.ACTION_UP) {
                        viewModel.onCompareClicked(false)
                    }
                }
                true
            }

            binding.downloadButton.setOnDebouncedClickListener {
                if (isProgressBarHidden) {
                    viewModel.instances?.activity?.let {
                        val permissionList = arrayListOf<String>().apply {
                            // The storage permission is requested only below Android Q and only
                            // when it is not already granted, so the list holds zero or one entry.
                            if (!IxdaRoUtility.isPermissionGranted(android.Manifest.permission.WRITE_EXTERNAL_STORAGE) && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                                add(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                            }
                        }
                        if (permissionList.isNotEmpty()) {
                            // requestEach emits one result per permission; the subscription is
                            // kept in mDisposable.
                            mDisposable.add(RxPermissions(it)
                                .requestEach(*permissionList.toTypedArray())
                                .subscribe({ permission ->
                                    if (permission.granted) {
                                        downloadShade()
                                    } else {
                                        // The message text comes from preferences and falls back
                                        // to the string resource.
                                        showErrorMessage(sharedPreferencesManager.getPreferenceString("needStoragePermission", R.string.permission_pdp_review_img))
                                    }
                                }, { e ->
                                    ExceptionLogger.logException(e)
                                })
                            )
                        } else {
                            // Android Q and above, or a permission already granted, goes straight
                            // to saving.
                            downloadShade()
                        }
                    }
                }
            }
        }
    }

    private fun setObservers() {
        lifecycleScope.launchWhenStarted {
            // launchWhenStarted pauses collection below STARTED, and collectLatest cancels an
            // unfinished handler when a newer value arrives.
            viewModel.shadesFlow.collectLatest(FilterPageFragmentSetObserversClosure1x1(this@FilterPageFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.currentProductFlow.collectLatest(FilterPageFragmentSetObserversClosure2x1(this@FilterPageFragment))
        }
        lifecycleScope.launchWhenStarted {
            viewModel.reApplyEffectFlow.collectLatest(FilterPageFragmentSetObserversClosure3x1(this@FilterPageFragment))
        }
    }

    internal fun downloadShade() {
        viewModel.instances?.let { paperMakeupCamInstances ->
            if (viewModel.loadingFlowLiveData.value) {
                // The gallery URI of the saved image is passed with the processing message when
                // the product is added to the bag.
                viewModel.addProductToBag(dialogMessage = sharedPreferencesManager.getPreferenceString("processing", R.string.processing), uri = ShareUtil.insertImageToGallery(paperMakeupCamInstances.activity, paperMakeupCamInstances.photoSrc))
            } else {
                ShareUtil.captureViewBitmap(paperMakeupCamInstances.cameraView) { finalBitmap ->
                    finalBitmap?.let {
                        // A null capture skips saving and adding to the bag.
                        viewModel.addProductToBag(dialogMessage = sharedPreferencesManager.getPreferenceString("processing", R.string.processing), uri = ShareUtil.insertImageToGallery(paperMakeupCamInstances.activity, it))
                    }
                }
            }
        }
    }

    internal fun setRecyclerView() {
        // Tapping an item only updates the view model's current product; the detail binding is
        // filled from that.
        val adapter = SkuAdapter(imageLoaderGlide, sharedPreferencesManager) { selectedProduct: Product ->
            viewModel.setCurrentProduct(selectedProduct)
        }
        binding?.shadeItemsList?.adapter = adapter
        adapter.submitList(products)
        // An empty list selects nothing, so the detail area stays as it was.
        if (products.size > 0) {
            val firstProduct = products[0]
            viewModel.setCurrentProduct(firstProduct)
        }
    }

    internal fun bindShadeDetails(selectedProduct: Product) {
        binding?.shadeItemBinding?.apply {
            setImageLoader(imageLoaderGlide)
            setProduct(selectedProduct)
            // Selection comes from the preference-backed check and highlighting from availability.
            setSelected(selectedProduct.isSelectedFor(sharedPreferencesManager))
            setHighlighted(selectedProduct.isAvailable())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any use of imageLoaderGlide, which setRecyclerView and bindShadeDetails
        // read.
        App.appComponent.inject(this)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_filter_page, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The dialog is tied to this view; clearing it avoids using a stale dialog after the view
        // is gone.
        progressDialog = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built with the activity held in the view model's instances and made non-cancelable, so
        // the user cannot dismiss it.
        progressDialog = ProgressDialog(viewModel.instances?.activity).apply {
            setCancelable(false)
        }
        mDisposable = CompositeDisposable()
        binding?.titleText?.text = getPreferenceString("Colors", R.string.makeup_colors)
        setListeners()
        setObservers()
    }

}
