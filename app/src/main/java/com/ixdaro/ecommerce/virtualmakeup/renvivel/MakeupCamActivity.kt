/*
 * Runs the try-on screen's startup as a chain of asynchronous callbacks. onCreate inflates both
 * bindings, starts product loading from the intent extras and initialises PerfectLib. The init
 * callback then creates the camera, its applier, the photo session and its applier in turn, and
 * only the last success attaches PageRootFragment. A failure at any step is logged and ends the
 * chain, so the page is never shown. View model flows are collected while the screen is started,
 * and the public methods update price, buttons and toolbar or navigate to sharing and the bag.
 */
package com.ixdaro.ecommerce.virtualmakeup.renvivel

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityMakeupCamBinding
import com.ixdaro.ecommerce.databinding.FragmentPageRootBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.v2.product.models.ProductMetaPreOrderDetailsResponse
import com.renvivel.perfectlib.Configuration
import com.renvivel.perfectlib.MakeupCam
import com.renvivel.perfectlib.PerfectLib
import com.renvivel.perfectlib.PhotoMakeup
import com.renvivel.perfectlib.VtoApplier
import com.orhanobut.logger.Logger
import kotlinx.coroutines.flow.collectLatest
import javax.inject.Inject

/**
 * The makeup try-on screen. Opened with the "productId" or "productSlug" extra (see
 * BaseFragmentCustomer.openMakeupCam): starts the makeup SDK, creates the camera and photo
 * appliers (index 0 live camera, index 1 still photo), then shows PageRootFragment, which hosts
 * the camera view and the shade list.
 */
class MakeupCamActivity : BaseActivityCustomer() {

    /**
     * Handed to PerfectLib.init through MakeupCamActivityInitSdkClosure2; onCreate's
     * implementation starts createAppliers when onSdkInitialized is called.
     */
    interface SdkInitialCallback {
        fun onSdkInitialized()
    }

    /**
     * Set by App.appComponent.inject in onCreate; reading it before that injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var creditGlammPoints: CreditGlammPoints

    /**
     * Created on first read, in setObservers after injection. PageRootFragment asks for the same
     * class from this activity's store, so both work with one instance and its flows.
     */
    internal val viewModel by viewModels<MakeupCamViewModel> { viewModelFactory }

    var binding: ActivityMakeupCamBinding? = null
    /**
     * Inflated with no parent and never attached here. PageRootFragment returns its root as the
     * fragment's view, and createAppliers takes the camera surface from it, so it must exist
     * before the SDK callback arrives.
     */
    var pageRootBinding: FragmentPageRootBinding? = null
    @set:JvmName("setMakeupCamToolbar")
    var toolbar: Toolbar? = null
    var progressDialog: ProgressDialog? = null
    var makeupCam: MakeupCam? = null
    var photoMakeup: PhotoMakeup? = null
    /**
     * Fixed at two slots, each null until its VtoApplier.create succeeds; slot 1 is filled only
     * after slot 0, so a non-null slot 1 means both appliers exist.
     */
    val appliers = arrayOfNulls<VtoApplier>(2)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate, so the injected fields are set before creation and
        // setObservers read them.
        App.appComponent.inject(this)
        super.onCreate(savedInstanceState)
        val activityBinding = ActivityMakeupCamBinding.inflate(layoutInflater)
        binding = activityBinding
        pageRootBinding = FragmentPageRootBinding.inflate(layoutInflater, null, false)
        setContentView(activityBinding.root)
        toolbar = binding?.toolbar
        toolbar?.let { setSupportActionBar(it) }
        setObservers()
        // Both extras are optional and independent: each non-blank one starts its own load, so an
        // intent with both loads by id and by slug.
        intent.getStringExtra("productId")?.takeIf { it.isNotBlank() }?.let { viewModel.getProductById(it) }
        intent.getStringExtra("productSlug")?.takeIf { it.isNotBlank() }?.let {
            viewModel.productSlug = it
            viewModel.getProductBySlug(it, false)
        }
        // Initialisation reports back asynchronously, and no camera, applier or page is created
        // until onSdkInitialized runs.
        PerfectLib.init(applicationContext, Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("")).build(), MakeupCamActivityInitSdkClosure2(object : SdkInitialCallback {
            override fun onSdkInitialized() = createAppliers()
        }))
    }

    /** Creates the camera and photo appliers once the SDK is up, then shows the try-on page. */
    private fun createAppliers() {
        // Without the page-root binding nothing is created and the page never appears.
        val cameraView = pageRootBinding?.cameraSurfaceView ?: return
        MakeupCam.create(cameraView, object : MakeupCam.CreateCallback {
            override fun onSuccess(camera: MakeupCam) {
                makeupCam = camera
                VtoApplier.create(camera, object : VtoApplier.CreateCallback {
                    override fun onSuccess(instance: VtoApplier) {
                        // Only this success starts the photo chain, which keeps slot 1 from being
                        // filled without slot 0.
                        appliers[0] = instance
                        createPhotoApplier()
                    }

                    // Logged only: makeupCam stays set, slot 0 stays null and the page root is
                    // never shown.
                    override fun onFailure(throwable: Throwable) {
                        Logger.e(throwable, "camera applier failed")
                    }
                })
            }

            // Logged only, so no applier or photo session is created.
            override fun onFailure(error: Throwable) {
                Logger.e(error, "MakeupCam create failed")
            }
        })
    }

    private fun createPhotoApplier() {
        PhotoMakeup.create(object : PhotoMakeup.CreateCallback {
            override fun onSuccess(photoMakeup: PhotoMakeup) {
                // Kept on the activity before its applier is made, so it is set even when that
                // creation fails.
                this@MakeupCamActivity.photoMakeup = photoMakeup
                VtoApplier.create(photoMakeup, object : VtoApplier.CreateCallback {
                    override fun onSuccess(instance: VtoApplier) {
                        appliers[1] = instance
                        // The page is attached only after both appliers exist.
                        showPageRoot()
                    }

                    override fun onFailure(throwable: Throwable) {
                        Logger.e(throwable, "photo applier failed")
                    }
                })
            }

            // Logged only: slot 1 stays null and the page root is not shown.
            override fun onFailure(reason: Throwable) {
                Logger.e(reason, "PhotoMakeup create failed")
            }
        })
    }

    private fun showPageRoot() {
        // Replacing rather than adding means a repeated call swaps in a fresh PageRootFragment
        // instead of stacking another.
        val container = binding?.pageRootContainer ?: return
        // This runs from an SDK callback that can arrive after the activity saved its state, where
        // a plain commit throws IllegalStateException; commitAllowingStateLoss avoids that at the
        // cost of the change being lost on restore.
        supportFragmentManager.beginTransaction()
            .replace(container.id, PageRootFragment())
            .commitAllowingStateLoss()
    }

    private fun setObservers() {
        // Each collector runs only while the activity is at least started and is suspended
        // otherwise; collectLatest cancels a handler still running when a newer value arrives.
        lifecycleScope.launchWhenStarted { viewModel.titleFlow.collectLatest(MakeupCamActivitySetObserversClosure1x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.progressDialogFlow.collectLatest(MakeupCamActivitySetObserversClosure2x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.productResponseFlow.collectLatest(MakeupCamActivitySetObserversClosure3x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.slugProductResponseFlow.collectLatest(MakeupCamActivitySetObserversClosure4x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.currentProductFlow.collectLatest(MakeupCamActivitySetObserversClosure5x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.productCompareClickedFlow.collectLatest(MakeupCamActivitySetObserversClosure6x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.shareUriFlow.collectLatest(MakeupCamActivitySetObserversClosure7x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.showCartFlow.collectLatest(MakeupCamActivitySetObserversClosure8x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.showFreeGiftScreenFlow.collectLatest(MakeupCamActivitySetObserversClosure9x1(this@MakeupCamActivity)) }
        lifecycleScope.launchWhenStarted { viewModel.updateMenuFlow.collectLatest(MakeupCamActivitySetObserversClosure10x1(this@MakeupCamActivity)) }
    }

    fun setToolbarVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so the layout reclaims the toolbar's space.
        toolbar?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** Offer price and MRP of the chosen shade; the MRP is shown only when it differs. */
    fun updatePriceViews(discountedPrice: Double, price: Double, showPriceSuffix: Boolean?) {
        // For example, discountedPrice 499.0 and price 599.0 put the formatted 599.0 in
        // tvOfferPrice and 499.0 in tvPrice, which is then shown; equal values, or a
        // discountedPrice of 0, hide tvPrice.
        binding?.tvOfferPrice?.text = IxdaRoUtility.formatPriceRaw(price)
        binding?.tvPrice?.text = IxdaRoUtility.formatPriceRaw(discountedPrice)
        binding?.tvPrice?.visibility = if (discountedPrice != price && discountedPrice > 0) View.VISIBLE else View.GONE
    }

    /** Out of stock disables the bag buttons; a pre-order product keeps only add to bag. */
    fun updateActionButtons(isPreOrder: Boolean, preOrderDetails: ProductMetaPreOrderDetailsResponse?, inStock: Boolean) {
        // Stock gates both buttons, while pre-order only hides buy-now, so an out-of-stock
        // pre-order shows a disabled add to bag.
        binding?.btnAddToBag?.isEnabled = inStock
        binding?.btnBuyNow?.isEnabled = inStock
        binding?.btnBuyNow?.visibility = if (isPreOrder) View.GONE else View.VISIBLE
        // The listeners are set again on every call, replacing the earlier ones; the two buttons
        // differ only in the flag passed to addProductToBag.
        binding?.btnAddToBag?.setOnClickListener { viewModel.addProductToBag(false) }
        binding?.btnBuyNow?.setOnClickListener { viewModel.addProductToBag(true) }
    }

    fun shareTryOn(uri: Uri) {
        val intent = Intent(Intent.ACTION_SEND)
            .setType("image/*")
            .putExtra(Intent.EXTRA_STREAM, uri)
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        startActivity(Intent.createChooser(intent, null))
    }

    /** Opens the bag after a product was added. */
    fun openDrawer() {
        // Starts a ContainerActivity given CartFragment's class name.
        startActivity(ContainerActivity.newIntent(this, CartFragment::class.java.name))
    }

    /** The free gift is chosen in the bag, so a buy-now with a gift goes there. */
    fun showFreeGiftSheet(show: Boolean) {
        // A false value does nothing, and nothing is closed from here.
        if (show) openDrawer()
    }

    override fun onDestroy() {
        // Dismissed before super.onDestroy so a dialog still showing does not outlive the
        // activity's window.
        progressDialog?.dismiss()
        super.onDestroy()
    }
}
