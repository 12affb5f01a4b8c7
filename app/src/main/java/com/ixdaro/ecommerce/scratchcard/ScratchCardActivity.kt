/*
 * Shows one scratch card passed in through the launching Intent, lets the user scratch off a
 * remote cover image, and reveals a reward laid out by its value type, with a flippable details
 * face rendered in a WebView. onCreate reads the extras, wires the scratch listener, starts
 * observing the view model and binds the card content. A SUCCESS from scratchCardLiveData sets
 * hasResult, so that closing or pressing back returns RESULT_OK with the card position. At 30
 * percent scratched the cover hides and the flip between front and back layouts becomes available,
 * driven by four inflated AnimatorSets and the flipped flag. Copy and share actions route through
 * deep-link JSON handling and analytics, which differ by whether the screen was opened from a
 * listing.
 */
package com.ixdaro.ecommerce.scratchcard

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.g3.community_core.util.network.getErrorMessage
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.BaseActivityViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.ScratchCardAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.isValidJson
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.databinding.ActivityScratchCardBinding
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.scratchcard.adapter.ScratchCardStatus
import com.ixdaro.ecommerce.scratchcard.data.ScratchCardSocketImp
import com.ixdaro.ecommerce.scratchcard.viewmodel.ScratchCardViewModel
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.scratchcard.models.ScratchCardModel
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class ScratchCardActivity : BaseActivityViewModel(), View.OnClickListener, PromoCodeView.PromoCodeInteractions,
    FreeGiftBottomSheetInteractor {

    /**
     * Nulled in onDestroy, so every later access goes through ?. and callbacks that check binding
     * after destruction skip their work.
     */
    private var binding: ActivityScratchCardBinding? = null
    /**
     * Forward flip pair (front out, back in) plus the reverse pair below; all four are inflated in
     * loadAnimators and dereferenced with !! in toggleFlip, so setupViews must run before any
     * flip.
     */
    private var outAnimatorSet: AnimatorSet? = null
    private var inAnimatorSet: AnimatorSet? = null
    private var outReverseAnimatorSet: AnimatorSet? = null
    private var inReverseAnimatorSet: AnimatorSet? = null
    /**
     * True while the back (details) face is showing; it picks forward or reverse animators, and
     * only opening the details is tracked.
     */
    private var flipped = false
    private var scratchCardModel: ScratchCardModel? = null
    /**
     * Derived in readIntentExtras from statusId; an already scratched card skips the cover image
     * and the Lottie hint, and gets its details listeners at once.
     */
    private var isScratched = false
    /**
     * Optional override; when null or blank, the stored user phone number is sent to
     * loadScratchCard instead.
     */
    private var phoneNumber: String? = null
    /**
     * Selects which analytics events fire and suppresses the Lottie hint when true.
     */
    private var fromListing = false
    /**
     * Set only by a SUCCESS resource; gates whether setResultAndFinish returns RESULT_OK.
     */
    private var hasResult = false
    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver
    /**
     * Last visible percentage reported by the scratch view, 0 until the user scratches; close
     * hides the scratch view when it is above zero.
     */
    private var scratchProgress = 0f
    /**
     * Caller's list position, echoed back as SCRATCH_CARD_POS; -1 when not supplied.
     */
    private var position = -1
    /**
     * Created on first access, so viewModelFactory must be set by then; the delegate below and
     * getBaseViewModel share this one instance.
     */
    private val viewModelLazy = lazy {
        ViewModelProvider(this, viewModelFactory)[ScratchCardViewModel::class.java]
    }
    private val scratchCardViewModel: ScratchCardViewModel by viewModelLazy

    /**
     * Registered in onCreate with the activity as lifecycle owner; every back press goes through
     * handleBackPressed, so the result extra is set before finishing.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (handleBackPressed()) return
            isEnabled = false
            onBackPressedDispatcher.onBackPressed()
            isEnabled = true
        }
    }

    companion object {
        /**
         * The four extra keys must stay identical to those read in readIntentExtras. A null model
         * is still put, and readIntentExtras then leaves scratchCardModel null.
         */
        fun createIntent(
            context: Context,
            scratchCard: ScratchCardModel?,
            pos: Int = -1,
            phoneNumber: String? = null,
            fromListing: Boolean = false
        ): Intent {
            val intent = Intent(context, ScratchCardActivity::class.java)
            intent.putExtra("SCRATCH_CARD_VALUE_MODEL", scratchCard)
            intent.putExtra("POS", pos)
            intent.putExtra("PHONE_NUMBER", phoneNumber)
            intent.putExtra("FROM_LISTING", fromListing)
            return intent
        }
    }

    /**
     * Hands the scratch ViewModel to the base activity; the first call triggers the lazy creation.
     */
    override fun getBaseViewModel(): BaseViewModel {
        return scratchCardViewModel
    }

    private val fontFamily = "proxima_nova_light"
    /**
     * CSS prefix for every details page: it embeds the font and scales images to the WebView width
     * while keeping their aspect ratio.
     */
    private val htmlHead = "<head><style type='text/css'>@font-face {font-family: " +
        "$fontFamily" +
        ";src: url('file:///android_res/font/" +
        "$fontFamily" +
        ".ttf')}body {font-family: " +
        "$fontFamily" +
        ";}img { display: block; max-width: 100%; height: auto; }</style>"

    // Default redeem details shown when no details HTML is configured.
    private val redeemHtml =
        "<p><strong>How to Redeem</strong></p><ol><li>Add products to cart &amp; click on Add Coupon' button</li><li>Copy your unique voucher code and apply It on the Partner-Shop cart page</li><li>Proceed with checkout on Partner-Shop and enter your delivery details</li></ol><p><strong>Please Note:</strong></p><ol><li>Voucher is applicable on purchase of single product quantity</li><li>This voucher is only applicable on the given link and cannot be exchanged for monetary value</li><li>This voucher is for one-time use and cannot be clubbed with other offers</li><li>This voucher expires on 15th June, 2021</li><li>Partner-Shop T&amp;C apply - https://partner-shop.example/terms-conditions/ </li></ol>"

    /**
     * Order matters: injection comes before any use of branchDeepLinkReceiver, and the binding
     * must exist before listeners and content are bound. readIntentExtras must run before
     * setupScratchListeners and bindCardContent, because both read isScratched and
     * scratchCardModel. Observation starts before the user can scratch.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with the activity as owner, so the dispatcher drops it when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        App.appComponent.inject(this)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_scratch_card)

        readIntentExtras()
        setupScratchListeners()
        observeResources()
        loadScratchImage()
        bindCardContent()
        setupViews()

        // Together with the 50 ms inner delay, the card shakes about 1050 ms after creation; the
        // close button only appears when that shake ends.
        binding?.root?.postDelayed({ onCardAppeared() }, 1000L)
    }

    /**
     * Returns true after finishing, which tells the callback the press was handled.
     */
    private fun handleBackPressed(): Boolean {
        setResultAndFinish()
        return true
    }

    /**
     * Attaches the position only after a successful load; otherwise it finishes without setting a
     * result, which the caller receives as RESULT_CANCELED.
     */
    private fun setResultAndFinish() {
        if (hasResult) {
            val intent = Intent()
            intent.putExtra("SCRATCH_CARD_POS", position)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    override fun onDestroy() {
        // Cleared before super, so posted callbacks that check binding afterwards do nothing.
        binding = null
        super.onDestroy()
        ScratchCardSocketImp.reset()
    }

    /**
     * Skipped for already scratched cards, which show no cover. The cover bitmap URL comes from
     * the remote string "scratchCardTap".
     */
    private fun loadScratchImage() {
        if (!isScratched) {
            val colorCode = ""
            if (colorCode.isBlank()) {
                imageLoaderGlide.loadBitmap(sharedPreferencesManager.getRemoteString("scratchCardTap"), object :
                    RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        resource?.let {
                            this@ScratchCardActivity.binding?.let { a ->
                                a.scratchCard.postDelayed({
                                    a.scratchCard.setScratchImageBitmap(it)
                                }, 100)
                            }
                        }
                        // Returning false lets Glide continue its normal target handling after
                        // this callback.
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        return false
                    }
                })
            } else {
                imageLoaderGlide.loadBitmap("", object : RequestListener<Bitmap> {
                    override fun onResourceReady(
                        resource: Bitmap,
                        model: Any,
                        target: com.bumptech.glide.request.target.Target<Bitmap>?,
                        dataSource: com.bumptech.glide.load.DataSource,
                        isFirstResource: Boolean
                    ): Boolean {
                        if (resource != null) {
                            this@ScratchCardActivity.binding?.let { a ->
                                a.scratchCard.postDelayed({
                                    a.scratchCard.setScratchImageBitmap(
                                        resource
                                    )
                                }, 100)
                            }
                        } else {
                            val defaultBitmap = BitmapFactory.decodeResource(
                                resources,
                                R.drawable.scratch_card_full
                            )
                            this@ScratchCardActivity.binding?.let { a ->
                                a.scratchCard.setScratchImageBitmap(defaultBitmap)
                            }
                        }
                        return false
                    }

                    override fun onLoadFailed(
                        e: GlideException?,
                        model: Any?,
                        target: com.bumptech.glide.request.target.Target<Bitmap>,
                        isFirstResource: Boolean
                    ): Boolean {
                        val defaultBitmap = BitmapFactory.decodeResource(
                            resources,
                            R.drawable.scratch_card_full
                        )
                        this@ScratchCardActivity.binding?.let { a ->
                            a.scratchCard.setScratchImageBitmap(defaultBitmap)
                        }
                        return false
                    }

                })

            }
        }
    }

    /**
     * Must run before any flip can be requested; it is called at the end of onCreate.
     */
    private fun setupViews() {
        loadAnimators()
        setCardCameraDistance()
    }

    /**
     * Dispatches the three clickable views. The details text and the close-details button are
     * registered only once the card is scratched, so flips cannot start on an unscratched card.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.txtvw_view_details -> {
                // Only opening the details is tracked, not closing them through the same text.
                if (!flipped) {
                    ScratchCardAnalytics.trackViewDetailsClick(fromListing)
                }
                toggleFlip()
            }
            R.id.btn_close_details -> toggleFlip()
            R.id.btn_close_scratch_card -> {
                // A partly scratched card has its scratch layer removed before finishing.
                if (scratchProgress > 0) {
                    binding?.scratchCard?.visibility = View.GONE
                }
                setResultAndFinish()
            }
        }
    }

    /**
     * Each extra falls back to its default when absent. The model is cast with as?, so a
     * Parcelable of another type yields null instead of a crash. Analytics are sent at the end,
     * once fromListing and the model are known.
     */
    private fun readIntentExtras() {
        scratchCardModel = if (intent?.hasExtra("SCRATCH_CARD_VALUE_MODEL") == true) {
            intent.getParcelableExtra<Parcelable>("SCRATCH_CARD_VALUE_MODEL") as? ScratchCardModel
        } else {
            null
        }
        position = if (intent?.hasExtra("POS") == true) {
            intent.getIntExtra("POS", -1)
        } else {
            -1
        }
        phoneNumber = if (intent?.hasExtra("PHONE_NUMBER") == true) {
            intent.getStringExtra("PHONE_NUMBER")
        } else {
            null
        }
        fromListing = if (intent?.hasExtra("FROM_LISTING") == true) {
            intent.getBooleanExtra("FROM_LISTING", false)
        } else {
            false
        }
        // Compares against the enum ordinal, so the ScratchCardStatus declaration order must match
        // the statusId values in the model, or every status check in this class shifts.
        isScratched = scratchCardModel?.let {
            it.statusId == ScratchCardStatus.SCRATCHED.ordinal
        } ?: false
        trackScreenAnalytics()
    }

    /**
     * Details listeners are attached here only for already scratched cards; unscratched cards get
     * them from onScratchProgress at 30 percent. The close button works in every state.
     */
    private fun setupScratchListeners() {
        binding?.let { a ->
            if (isScratched) {
                a.frontLayout.viewDetailsText.setOnClickListener(this)
                a.backLayout.btnCloseDetails.setOnClickListener(this)
            }
            a.closeButton.setOnClickListener(this)

            a.scratchCard.setOnScratchListener { _, visiblePercent ->
                updateScratchProgress(visiblePercent)
            }
        }
    }

    /**
     * Every report above zero calls loadScratchCard with the card id, or an empty string. Example:
     * reports of 5, 18 and 34 percent make three calls, and only the last passes the 30 percent
     * threshold in onScratchProgress.
     */
    private fun updateScratchProgress(visiblePercent: Float) {
        scratchProgress = visiblePercent
        if (scratchProgress > 0f) {
            scratchCardViewModel.loadScratchCard(
                scratchCardModel?.id ?: "",
                if (!phoneNumber.isNullOrBlank()) phoneNumber ?: "" else sharedPreferencesManager.getUserPhoneNumber() ?: ""
            )
        }
        onScratchProgress(scratchProgress)
    }

    /**
     * At 30 percent or more the details become clickable and the scratch layer turns INVISIBLE,
     * keeping its space in the layout, unlike the GONE used on close.
     */
    private fun onScratchProgress(progress: Float) {
        if (progress >= 30.0f) {
            binding?.let { a ->
                a.frontLayout.viewDetailsText.setOnClickListener(this)
                a.backLayout.btnCloseDetails.setOnClickListener(this)
                a.scratchCard.visibility = View.INVISIBLE
            }
        }
    }

    /**
     * Inflated once; each cast requires the animator resource to have a set as its root element.
     */
    private fun loadAnimators() {
        outAnimatorSet = AnimatorInflater.loadAnimator(this, R.animator.out_animation) as AnimatorSet
        inAnimatorSet = AnimatorInflater.loadAnimator(this, R.animator.in_animation) as AnimatorSet
        outReverseAnimatorSet = AnimatorInflater.loadAnimator(this, R.animator.out_reverse) as AnimatorSet
        inReverseAnimatorSet = AnimatorInflater.loadAnimator(this, R.animator.in_reverse) as AnimatorSet
    }

    private fun setCardCameraDistance() {
        // Scales a fixed 8000 by screen density, e.g. 8000 × 2.75 = 22000 on a 2.75 density
        // screen, so the rotation perspective looks alike across densities; both faces get the
        // same value so they line up.
        val distance = 8000f * resources.displayMetrics.density
        binding?.let { a ->
            a.frontLayout.root.cameraDistance = distance
            a.backLayout.root.cameraDistance = distance
        }
    }

    /**
     * Starts the out and in animators together on the front and back roots. The forward pair is
     * used while the front shows and the reverse pair otherwise; then flipped is inverted for the
     * next click.
     */
    private fun toggleFlip() {
        val frontView = binding?.frontLayout?.root
        val backView = binding?.backLayout?.root

        if (!flipped) {
            outAnimatorSet!!.setTarget(frontView)
            inAnimatorSet!!.setTarget(backView)
            outAnimatorSet!!.start()
            inAnimatorSet!!.start()
        } else {
            outReverseAnimatorSet!!.setTarget(frontView)
            inReverseAnimatorSet!!.setTarget(backView)
            outReverseAnimatorSet!!.start()
            inReverseAnimatorSet!!.start()
        }
        flipped = !flipped
    }

    /**
     * Fills the front face by value.type, loads the details page for that type, and enables or
     * locks scratching by status. Types other than the three handled keep the layout's section
     * visibility and load no details page. Config strings fall back to string resources when null.
     */
    private fun bindCardContent() {
        imageLoaderGlide.loadImage(
            sharedPreferencesManager.getRemoteString("scratchCardWin"),
            binding?.frontLayout?.youHaveWonImage
        )

        // Layout variable set true for cards not yet scratched.
        binding?.showBack = !isScratched

        // Active and scratched cards count as valid for the promo views; any other status,
        // including a null model, does not.
        val isValidStatus = scratchCardModel?.statusId == ScratchCardStatus.ACTIVE.ordinal ||
            scratchCardModel?.statusId == ScratchCardStatus.SCRATCHED.ordinal
        val noCodeMessage = scratchCardViewModel.scratchAndWinConfig.scratchCardNotActiveMessage
            ?: getString(R.string.msg_scratch_card_not_active)
        val shopNowLabel = scratchCardViewModel.scratchAndWinConfig.scratchCardShopNowCTA
            ?: getString(R.string.shop_now)

        when (scratchCardModel?.value?.type) {
            "glammPoints" -> {
                binding?.frontLayout?.let {
                    it.setRefundVisible(false)
                    it.setCouponCodeVisible(false)
                    it.setGlammPointsVisible(true)
                    it.glammPointsBinding.title.text =
                        sharedPreferencesManager.getLocalizedString("ixdaroPoints", R.string.good_points)
                    it.glammPointsBinding.points.text = scratchCardModel?.value?.amount
                }
                // A null config value passes the R.string.blank resource; if that is blank,
                // loadDetailsHtml falls back to redeemHtml.
                loadDetailsHtml(scratchCardViewModel.scratchAndWinConfig.scratchCardDetailMGXOPoints ?: getString(R.string.blank))
            }
            "discount" -> {
                binding?.frontLayout?.let {
                    it.setRefundVisible(false)
                    it.setCouponCodeVisible(true)
                    it.setGlammPointsVisible(false)
                    val couponBinding = it.couponCodeBinding
                    couponBinding.title.text = scratchCardViewModel.scratchAndWinConfig.couponCode ?: getString(R.string.lbl_coupon_code)
                    couponBinding.code.text = scratchCardModel?.value?.discountCode
                    couponBinding.description.text = scratchCardModel?.value?.discountDescription
                }
                // The expiry line is shown only when the model has an expiry date; otherwise the
                // expires view keeps its layout visibility.
                scratchCardModel?.value?.expiryDate?.let { expiryDateSeconds ->
                    val expiresDateLabel = scratchCardViewModel.scratchAndWinConfig.scratchCardExpiresOnPlaceHolder
                        ?: App.getContext().getString(R.string.placeholder_sc_expires_on)
                    val formattedExpiryMessage = scratchCardViewModel.formatExpiryMessage(
                        expiryDateSeconds,
                        "expiresDate",
                        expiresDateLabel
                    )
                    binding?.frontLayout?.couponCodeBinding?.expires?.text = formattedExpiryMessage
                    binding?.frontLayout?.couponCodeBinding?.expires?.visibility = View.VISIBLE
                }
                binding?.frontLayout?.couponCodeBinding?.promoCodeView?.apply {
                    setScratchCardActive(isValidStatus)
                    setScratchCardNotActiveMsg(noCodeMessage)
                    setCopyCouponCodeCTAText(shopNowLabel)
                    setInteractions(this@ScratchCardActivity)
                    if (scratchCardModel?.value?.discountCode != null) {
                        setPromoCode("COPY")
                    }
                }
                loadDetailsHtml(scratchCardViewModel.scratchAndWinConfig.scratchCardDetailDiscount ?: getString(R.string.blank))
            }
            "refund" -> {
                binding?.frontLayout?.let {
                    it.setRefundVisible(true)
                    it.setCouponCodeVisible(false)
                    it.setGlammPointsVisible(false)
                    it.refundBinding.title.text = scratchCardModel?.value?.discountDescription
                }
                // Same expiry handling as the discount branch, written to the refund validity
                // view.
                scratchCardModel?.value?.expiryDate?.let { expiryDateSeconds ->
                    val expiresDateLabel = scratchCardViewModel.scratchAndWinConfig.scratchCardExpiresOnPlaceHolder
                        ?: App.getContext().getString(R.string.placeholder_sc_expires_on)
                    val formattedExpiryMessage = scratchCardViewModel.formatExpiryMessage(
                        expiryDateSeconds,
                        "expiresDate",
                        expiresDateLabel
                    )
                    binding?.frontLayout?.refundBinding?.validity?.text = formattedExpiryMessage
                    binding?.frontLayout?.refundBinding?.validity?.visibility = View.VISIBLE
                }
                binding?.frontLayout?.refundBinding?.copyCodeView?.apply {
                    setScratchCardActive(isValidStatus)
                    setScratchCardNotActiveMsg(noCodeMessage)
                    setCopyCouponCodeCTAText(shopNowLabel)
                    setInteractions(this@ScratchCardActivity)
                    // A null code leaves the view's promo code unset.
                    scratchCardModel?.value?.discountCode?.let { code ->
                        setPromoCode(code)
                    }
                }
                loadDetailsHtml(scratchCardViewModel.scratchAndWinConfig.scratchCardDetailRefund ?: getString(R.string.blank))
            }
        }

        // Inactive cards cannot be scratched; the unlock text is shown, and filled only when
        // unlocksAt is present. Every other status re-enables scratching and hides that text.
        if (scratchCardModel?.statusId == ScratchCardStatus.INACTIVE.ordinal) {
            binding?.unlocksDateText?.visibility = View.VISIBLE
            binding?.scratchCard?.setScratchEnable(false)
            scratchCardModel?.value?.unlocksAt?.let { unlocksAtSeconds ->
                val unlocksDateLabel = scratchCardViewModel.scratchAndWinConfig.scratchCardUnlocksOnPlaceHolder
                    ?: App.getContext().getString(R.string.placeholder_sc_unlocks_on)
                val formattedUnlocksDateMessage = scratchCardViewModel.formatExpiryMessage(
                    unlocksAtSeconds,
                    "unlocksDate",
                    unlocksDateLabel
                )
                binding?.unlocksDateText?.text = formattedUnlocksDateMessage
            }
        } else {
            binding?.unlocksDateText?.visibility = View.GONE
            binding?.scratchCard?.setScratchEnable(true)
        }

        // The front background comes from config; the null fallback is the R.string.blank
        // resource.
        val backgroundImageUrl: String = scratchCardViewModel.scratchAndWinConfig.scratchCardScratchedBGFull
            ?: getString(R.string.blank)

        imageLoaderGlide.loadImage(
            backgroundImageUrl,
            binding?.frontLayout?.backgroundImage
        )
    }

    private fun loadDetailsHtml(details: String) {
        val htmlDet = if (details.isNotBlank()) details else redeemHtml
        binding?.backLayout?.let {
            val settings = it.wvDetails.settings
            settings.javaScriptEnabled = true
            it.wvDetails.loadDataWithBaseURL(
                "file:///android_res/", htmlHead + htmlDet, "text/html",
                "UTF-8", ""
            )
            it.btnCloseDetails.text = scratchCardViewModel.scratchAndWinConfig.closeDetails
                ?: getString(R.string.lbl_close_details)
        }
    }

    private fun observeResources() {
        // Observed with the activity as lifecycle owner, so results arrive only while it is at
        // least started and stop after destroy.
        scratchCardViewModel.scratchCardLiveData.observe(this) { resource ->
            onResourceResult(resource)
        }
    }

    /**
     * Only SUCCESS matters: it sets hasResult, so closing returns the position, and it tracks the
     * loaded card type. Loading and error states are ignored here.
     */
    private fun onResourceResult(resource: Resource<ScratchCardModel>) = when (resource.status) {
        Status.SUCCESS -> {
            hasResult = true
            ScratchCardAnalytics.trackScratchedCardLoad(fromListing, resource.data?.value?.type ?: "")
        }
        else -> {}
    }

    /**
     * Inflates the shake animation and starts it 50 ms later on the card container.
     */
    private fun onCardAppeared() {
        val shakeAnimation = AnimationUtils.loadAnimation(this, R.anim.shake_anim)
        binding?.let { a ->
            a.cardContainer.postDelayed({
                playShakeAnimation(shakeAnimation, a)
            }, 50L)
        }
    }

    /**
     * The close button stays hidden until the shake ends. The Lottie hint plays alongside the
     * shake only when the screen was not opened from a listing.
     */
    private fun playShakeAnimation(shakeAnimation: Animation, a: ActivityScratchCardBinding) {
        shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {
            }

            override fun onAnimationEnd(animation: Animation?) {
                a.closeButton.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation?) {
            }
        })
        a.cardContainer.startAnimation(shakeAnimation)
        if (!fromListing) {
            playLottieHint()
        }
    }

    /**
     * Skips the hint for cards already scratched.
     */
    private fun playLottieHint() {
        if (!isScratched) {
            binding?.scratchAnimation?.let {
                it.visibility = View.VISIBLE
                it.playAnimation()
            }
        }
    }

    /**
     * Blank messages are ignored, so no empty message is shown.
     */
    override fun onNotActiveMessage(notActiveMsg: String) {
        if (notActiveMsg.isNotBlank()) {
            showMessage(notActiveMsg)
        }
    }

    /**
     * Shares the discount code text through ShareUtil, then records a share event with copyCode =
     * true.
     */
    override fun onScratchCompleted() {
        ShareUtil.shareText(this, scratchCardModel?.value?.discountCode, false)
        trackShareAnalytics()
    }

    /**
     * Only the failure path is handled: a non-null throwable is shown as an error message, and
     * success leaves the screen unchanged.
     */
    override fun openCartAfterProductAdded(
        productMasterResponse: ProductResponse?,
        productLoaded: Boolean,
        cartMasterResponse: CartMasterResponse?,
        isCartLoaded: Boolean,
        throwable: Throwable?
    ) {
        throwable?.let {
            showErrorMessage(getErrorMessage(it))
        }
    }

    /**
     * Routes using the JSON supplied by the callback, then records a click with copyCode = false.
     */
    override fun onCopyRequested(routeDetails: String) {
        routeToDestination(routeDetails, false)
        trackDeepLinkAnalytics()
    }

    /**
     * Blank or invalid input is replaced by the config defaultDeepLink, or by a fixed
     * product-category JSON when that is blank. The chosen string is then parsed to decide between
     * the slug and destination paths.
     */
    private fun routeToDestination(deepLinkJsonString: String, isPostOrder: Boolean = false) {
        val eventTracker = ArrayList<String>()
        val routeDetails = if (deepLinkJsonString.isBlank() || !deepLinkJsonString.isValidJson()) {
            val config = scratchCardViewModel.scratchAndWinConfig
            val defaultDeepLink = config.defaultDeepLink ?: ""
            if (defaultDeepLink.isNotBlank()) {
                defaultDeepLink
            } else {
                "{\"destination\":\"product-category\",\"action\":\"show\"}"
            }
        } else {
            deepLinkJsonString
        }
        val jsonObject = JSONObject(routeDetails)
        val slug = if (jsonObject.has("slug")) {
            jsonObject.getString("slug")
        } else null

        var deepLinkJson = deepLinkJsonString

        // With a slug, the path is normalized and only recorded in eventTracker; deepLinkJson
        // stays the caller's original string. Examples: "shop/red-lip" becomes "/product/red-lip",
        // then "/product/red-lip.html"; "red-lip" becomes "red-lip.html", then
        // "/product/red-lip.html"; "/product/x.html" is unchanged.
        if (!slug.isNullOrBlank()) {
            val pathSlug = jsonObject.getString("slug")?.let {
                var finalSlug = it
                if (!finalSlug.contains("/product/") && finalSlug.contains("/")) {
                    val lastIndex = finalSlug.substringAfterLast("/")
                    finalSlug = "/product/$lastIndex"
                }
                if (!finalSlug.contains(".html")) {
                    finalSlug = "$finalSlug.html"
                }
                if (!finalSlug.contains("/product/")) {
                    finalSlug = "/product/$finalSlug"
                }
                finalSlug
            }
            pathSlug?.let {
                eventTracker.add(it)
            }
        } else {
            // Without a slug, a missing or blank destination falls back to the category JSON.
            // Otherwise the parsed object is re-serialized, which also applies when the input had
            // been replaced by a default.
            val destination = if (jsonObject.has("destination")) {
                jsonObject.getString("destination")
            } else null

            if (destination.isNullOrBlank()) {
                deepLinkJson = "{\"destination\":\"product-category\",\"action\":\"show\"}"
            } else {
                deepLinkJson = jsonObject.toString()
            }
        }

        // The only caller passes false, so the link is handled on each copy request.
        if (!isPostOrder) {
            handleDeepLink(deepLinkJson)
        }
    }

    /**
     * Parses the string again and passes the object to branchDeepLinkReceiver with this activity;
     * malformed JSON is logged through ExceptionLogger instead of being thrown.
     */
    private fun handleDeepLink(deepLinksStringJson: String) {
        try {
            val dataJsonObj = JSONObject(deepLinksStringJson)
            branchDeepLinkReceiver.handleDeepLink(
                null,
                dataJsonObj,
                this,
                "ShopApp",
                false,
                null
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    fun onDismissed() {
    }

    /**
     * Opens from a listing record a new-card click, and other opens record an order-confirmation
     * click; copyCode = false marks the routing action.
     */
    private fun trackDeepLinkAnalytics() {
        if (fromListing) {
            ScratchCardAnalytics.trackNewScratchCardClick(copyCode = false, listingPage = true)
        } else {
            ScratchCardAnalytics.trackOrderConfirmationClick(copyCode = false)
        }
    }

    /**
     * Same split as trackDeepLinkAnalytics, with copyCode = true for the share action.
     */
    private fun trackShareAnalytics() {
        if (fromListing) {
            ScratchCardAnalytics.trackNewScratchCardClick(copyCode = true, listingPage = true)
        } else {
            ScratchCardAnalytics.trackOrderConfirmationClick(copyCode = true)
        }
    }

    /**
     * Called from readIntentExtras once fromListing and the model are set. Outside listings, a
     * load with data is sent only when the model has a value. From a listing the event depends on
     * status: ACTIVE counts as a new card, SCRATCHED does not, INACTIVE sends a with-data event
     * flagged false, and any other status sends nothing.
     */
    private fun trackScreenAnalytics() {
        if (!fromListing) {
            scratchCardModel?.value?.let { value ->
                ScratchCardAnalytics.trackScratchCardLoadWithData(true, value.type ?: "")
            }
        } else {
            val status = scratchCardModel?.statusId
            val offerType =
                scratchCardModel?.value?.type ?: ""
            when (status) {
                ScratchCardStatus.ACTIVE.ordinal -> {
                    ScratchCardAnalytics.trackScratchCardLoad(
                        newCard = true,
                        cardType = offerType
                    )
                }
                ScratchCardStatus.INACTIVE.ordinal -> {
                    ScratchCardAnalytics.trackScratchCardLoadWithData(false, offerType)
                }
                ScratchCardStatus.SCRATCHED.ordinal -> {
                    ScratchCardAnalytics.trackScratchCardLoad(
                        newCard = false,
                        cardType = offerType
                    )
                }
            }
        }
    }
}
