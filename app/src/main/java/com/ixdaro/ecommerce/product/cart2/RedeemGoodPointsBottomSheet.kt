/*
 * Bottom sheet that shows one coupon bought with points and, on confirm, calls buyReward and hands
 * the returned coupon code back to the caller. newInstance stores the coupon in the arguments and
 * the callback in a field. onCreate injects dependencies, onCreateDialog expands the sheet when it
 * is shown, and onViewCreated reads the argument before binding the views. The confirm button
 * sends the request on the io scheduler and handles the result on the main thread. The request's
 * disposable lives in disposables, which onDestroyView disposes before clearing the binding.
 */
package com.ixdaro.ecommerce.product.cart2

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentRedeemGoodpointsBinding
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardRequest
import com.ixdaro.ecommerce.v2.cart.models.BuyRewardResponse
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.orhanobut.logger.Logger
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class RedeemGoodPointsBottomSheet : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var coupon: Coupon? = null
    private var onSubmit: ((coupon: Coupon?) -> Unit)? = null
    private var binding: FragmentRedeemGoodpointsBinding? = null
    private val disposables = CompositeDisposable()

    companion object {
        // The coupon goes in the arguments bundle under "coupon", which readCouponArgument reads
        // back; the callback is set directly on the instance.
        fun newInstance(
            coupon: Coupon,
            onSubmit: (coupon: Coupon?) -> Unit
        ) = RedeemGoodPointsBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("coupon", coupon)
            }
            this.onSubmit = onSubmit
        }

        // Assumes the dialog is a BottomSheetDialog, so any other dialog type throws
        // ClassCastException; setting STATE_EXPANDED opens the sheet at full height instead of its
        // peek height.
        private fun setBottomSheetExpanded(dialogInterface: DialogInterface) {
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            bottomSheetDialog.findViewById<FrameLayout?>(R.id.design_bottom_sheet)
                ?.run {
                    val bottomSheetBehaviour = BottomSheetBehavior.from(this)
                    bottomSheetBehaviour.state = BottomSheetBehavior.STATE_EXPANDED
                }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the view is built, since the lateinit imageLoader and v2RemoteDataStore
        // throw if read before injection.
        App.appComponent.inject(this)
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setOnShowListener { dialogInterface ->
            setBottomSheetExpanded(dialogInterface)
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRedeemGoodpointsBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Disposing first stops a pending buyReward from updating views after they are destroyed.
        disposables.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: bindCoupon returns early if the coupon has not been read yet.
        readCouponArgument()
        bindCoupon()
    }

    private fun readCouponArgument() {
        arguments?.let {
            // newInstance always puts this key; a bundle without it would make the non-null cast
            // throw.
            coupon = it.getSerializable("coupon") as Coupon
        }
    }

    private fun bindCoupon() {
        // Returns silently when the coupon or the binding is missing, leaving the layout's default
        // content.
        val couponNN = coupon ?: return
        val bindingNN = binding ?: return

        bindingNN.tvCouponMessage.text = couponNN.message.orEmpty()
        bindingNN.tvCouponSubtitle.text = couponNN.rewardDetails?.subTitle.orEmpty()
        bindingNN.tvCouponCode.text = couponNN.rewardDetails?.discountCode.orEmpty()

        bindingNN.tvCouponCodeLabel.text = getLocalizedString("couponCode", R.string.lbl_coupon_code)
        bindingNN.btnConfirm.text = getLocalizedString("confirm", R.string.confirm)

        // Converts the reward's UTC timestamp pattern into a day, short month and year form; a
        // null result gives an empty expiry.
        val expiryDate = DateUtil.convertDateFormat(couponNN.rewardDetails?.expireAt, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "d MMM, yyyy") ?: ""
        bindingNN.tvExpiry.text = sharedPreferencesManager.getStringWithPlaceholders(
            "validTillDate",
            R.string.valid_till_date,
            Pair("expiryDate", expiryDate)
        )
        // A missing redeemablePoints value is shown as the text "null".
        bindingNN.tvRedeemMessage.text = sharedPreferencesManager.getStringWithSpans(
            "redeemGoodCurrencyCouponMessage",
            R.string.redeem_good_currency_coupon_message,
            Pair("redeemablePoints", Pair(couponNN.rewardDetails?.redeemablePoints.toString(), true)),
            Pair("glammCurrency", Pair(getLocalizedString("ixdaroPoints", R.string.glamm_points), true))
        )

        // The image is loaded only for a non-blank URL; otherwise the image view keeps its
        // default.
        couponNN.rewardDetails?.thumbnailImage?.couponImage?.takeIf { it.isNotBlank() }?.run {
            imageLoader.loadImageCenterCrop(this, bindingNN.ivCouponImage)
        }

        bindingNN.btnConfirm.setOnClickListener { onRedeemClicked(bindingNN, it) }
    }

    private fun onRedeemClicked(bindingNN: FragmentRedeemGoodpointsBinding, view: View) {
        // Logged-in users are identified by consumer id and guests by the hash, each falling back
        // to an empty string.
        val user = if(sharedPreferencesManager.isLoggedIn) sharedPreferencesManager.consumerId.orEmpty() else sharedPreferencesManager.hash.orEmpty()
        // A coupon without reward details sends an empty reward id.
        val rewardId: String = coupon?.rewardDetails?.id ?: ""
        val request = BuyRewardRequest(user, rewardId)
        v2RemoteDataStore.buyReward(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object: SingleObserver<BuyRewardResponse> {

                // Runs before the request: shows progress, blocks repeat taps and registers the
                // disposable so onDestroyView can cancel it.
                override fun onSubscribe(d: Disposable) {
                    bindingNN.progressView.visibility = View.VISIBLE
                    bindingNN.btnConfirm.isEnabled = false
                    disposables.add(d)
                }

                // Re-enables the button so the user can retry; the sheet stays open.
                override fun onError(e: Throwable) {
                    Logger.d("Failed to redeem reward. " + e.message)
                    bindingNN.progressView.visibility = View.GONE
                    bindingNN.btnConfirm.isEnabled = true
                    showDialogSnackbar(getLocalizedString("somethingWentWrong", R.string.server_error))
                }

                override fun onSuccess(response: BuyRewardResponse) {
                    bindingNN.progressView.visibility = View.GONE
                    bindingNN.btnConfirm.isEnabled = true
                    // Only a response with a coupon code closes the sheet and reports back;
                    // without one, the button is just re-enabled and the sheet stays open.
                    response.couponCode?.let { couponCode ->
                        dismissAllowingStateLoss()
                        if(this@RedeemGoodPointsBottomSheet.onSubmit != null){
                            // The caller receives a new Coupon holding only the returned code, not
                            // the coupon shown in the sheet.
                            onSubmit?.invoke(
                                Coupon(
                                    couponCode = couponCode
                                )
                            )
                        }
                    }
                }

            })
    }
}
