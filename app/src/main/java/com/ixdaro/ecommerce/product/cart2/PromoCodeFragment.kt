/*
 * Shows a promo code screen where the user either types a code or picks a recommended coupon,
 * records the cart state in Adobe Analytics, and passes the code to an injected presenter.
 * Injection runs in onCreate before the view model loads coupons. The presenter is given this
 * fragment in onViewCreated and null in onDestroyView. The view model's coupon LiveData decides
 * whether the recycler list or the empty state is visible. A successful discount result goes to
 * the interactor, and then the screen pops itself off the back stack.
 */
package com.ixdaro.ecommerce.product.cart2

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseFragmentViewModel
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.model.CheckoutCartProductsModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentPromoCodeBinding
import com.ixdaro.ecommerce.domain.GetCartUseCase
import com.ixdaro.ecommerce.product.cart2.adapter.PromoCodeAdapter
import com.ixdaro.ecommerce.product.cart2.viewmodel.PromoCodeViewModel
import com.ixdaro.ecommerce.v2.cart.models.Coupon
import com.ixdaro.ecommerce.v2.cart.models.UserSpecificDiscountResponse

import javax.inject.Inject

/**
 * Acts as the presenter's view and as the adapter's callback target for tapped coupons.
 */
class PromoCodeFragment : BaseFragmentViewModel(), PromoCodeScreenContract.View, PromoCodeAdapter.RecommendedCodeInteractor {

    /**
     * The qualified super call picks the base fragment's implementation, which Kotlin requires
     * when more than one supertype declares the method.
     */
    override fun showLoading() = super<BaseFragmentViewModel>.showLoading()

    override fun hideLoading() = super<BaseFragmentViewModel>.hideLoading()

    companion object {
        fun newInstance(): PromoCodeFragment {
            return PromoCodeFragment()
        }
    }


    @Inject
    lateinit var promoCodePresenter: PromoCodePresenter

    /**
     * The getter is public but only setFragmentInteractor can assign it; while it is null,
     * discount results are dropped.
     */
    var interactor: PromoCodeFragmentInteractor? = null
        private set

    @Inject
    lateinit var cartUseCase: GetCartUseCase

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private var binding: FragmentPromoCodeBinding? = null

    /**
     * Built on first use, which happens in onCreate after injection has run.
     */
    private val promoCodeViewModel by lazy {
        ViewModelProvider(this, viewModelFactory).get(PromoCodeViewModel::class.java)
    }
    /**
     * Passing this lets the adapter call couponApplied and openRedeemCouponDialog.
     */
    private val promoCodeAdapter by lazy { PromoCodeAdapter(sharedPreferencesManager, this) }

    override fun couponApplied(coupon: Coupon) {
        // A coupon with a null code is sent as an empty string, and this path has no emptiness
        // check like the Apply button's.
        applyPromoCode(coupon.couponCode ?: "")
    }

    override fun getViewModel(): BaseViewModel = promoCodeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected field is touched; loadCoupons then runs once per fragment
        // instance, not once per view.
        App.appComponent.inject(this)
        promoCodeViewModel.loadCoupons(sharedPreferencesManager)
        checkTargetFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        binding = FragmentPromoCodeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Clearing the binding releases the view hierarchy, and because every later access uses
        // binding?. any late callback does nothing.
        binding = null
        super.onDestroyView()
        promoCodePresenter.setView(null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        promoCodePresenter.setView(this)

        binding?.run {
            // Each label is looked up by a key together with a string resource id.
            promoCodeStatus.text = getPreferenceString("looseFreeMakeup", R.string.might_lose_free_makeup)
            promoCodeTextInputLayout.hint = getPreferenceString("promoCode", R.string.promo_code)
            promoCodeTextInputLayout.placeholderText = getPreferenceString("enterPromoCode", R.string.enter_promo_code)
            txtApply.text = getPreferenceString("apply", R.string.apply)
            tvNoPromoCodes.text = getPreferenceString("noPromoAvailable", R.string.no_promo_available)
            imageLoaderGlide.loadImage(sharedPreferencesManager.getImageUrl("nsPromoCode"), ivNoPromoCodes)
            etxtPromoCode.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    s?.let {
                        // count is the number of characters just inserted. Typing "A" gives 1 and
                        // the accent colour, while deleting from "AB" gives 0 and the disabled
                        // colour even though "A" remains.
                        if (count > 0) {
                            context?.let { ctx ->
                                txtApply.setTextColor(ContextCompat.getColor(ctx, R.color.colorAccent))
                            }
                        } else {
                            context?.let { ctx ->
                                txtApply.setTextColor(ContextCompat.getColor(ctx, R.color.apply_promo_disabled))
                            }
                        }
                    }
                }

                override fun afterTextChanged(s: Editable?) {}
            })
            txtApply.text = getPreferenceString("apply", R.string.apply)
            txtApply.setOnClickListener {
                hideKeyboard()
                // The text is not trimmed here, so a code made only of spaces gets through to
                // applyPromoCode.
                if (etxtPromoCode.text.toString().isEmpty()) {
                    showMessage(
                        getPreferenceString(
                            "plsEnterPromoCode",
                            R.string.pls_enter_promo_code
                        )
                    )
                } else {
                    applyPromoCode(etxtPromoCode.text.toString())
                }
            }

            setupRecyclerView()
            observeCoupons()
        }
    }

    private fun applyPromoCode(promocode: String) {
        // The analytics event is built from the cached cart response before the presenter is
        // called. When there is no cart data, each figure falls back to "0" or an empty string.
        val allCart = sharedPreferencesManager.getCartMasterResponse()
        val cartData = allCart?.data
        val loggedInUser = sharedPreferencesManager.getLoggedInUser()

        // --- Data Extraction ---
        val products = cartData?.let { CheckoutCartProductsModel.buildCartString(it) } ?: ""
        // This stays nullable, so gwp becomes "null" when there is no cart data.
        val isfreeproductApplied = cartData?.hasFreeProductDiscount()
        // The count gets one extra when a user is logged in: 3 products plus a user gives 4, and
        // no cart with no user gives 0.
        val totalItems = (cartData?.cart?.productCount ?: 0) + if (loggedInUser != null) 1 else 0
        val discount =
            cartData?.let { AdobeAnalytics.getCouponDiscount(it).toString() } ?: "0"
        val shippingCharges =
            cartData?.cart?.let { AdobeAnalytics.getShippingCharges(it, sharedPreferencesManager).toString() } ?: "0"
        val codCharges = cartData?.cart?.let { AdobeAnalytics.getCodCharges(it).toString() } ?: "0"
        val giftWrapCharges = cartData?.let { AdobeAnalytics.getGiftWrapCharges(it).toString() } ?: "0"


        // Without cart data, the order counts as prepaid.
        val isPrepaid = cartData?.cart?.let { AdobeAnalytics.isPrepaidOrder(it) } ?: true

        // --- Fire Adobe Event ---
        val cartItemsModel = CheckoutCartProductsModel(
            products,
            coupon = binding?.etxtPromoCode?.text.toString().trim(),
            gwp = isfreeproductApplied.toString(),
            discountAmount = discount,
            numberOfItems = totalItems.toString(),
            giftWrap =  giftWrapCharges,
            deliveryCharges = shippingCharges,
            codCharges = codCharges,
            prepaidOrderValue = isPrepaid,
            priceRedemption = sharedPreferencesManager.getPriceRedemption().toString()
        )
        AdobeAnalytics.trackApplyPromoCode(cartItemsModel)

        // The presenter gets the view model's loaded coupons alongside the code.
        promoCodePresenter.applyPromoCode(promocode, promoCodeViewModel.coupons)
    }

    private fun showList() {
        binding?.let {
            it.tvNoPromoCodes.visibility = View.GONE
            it.ivNoPromoCodes.visibility = View.GONE
            it.rvRecommendedCoupons.visibility = View.VISIBLE
        }
    }

    private fun checkTargetFragment() {
        if (this.targetFragment is CartFragment) {
            val cartFragment = this.targetFragment as CartFragment
        }
    }

    private fun setupRecyclerView() {
        binding?.rvRecommendedCoupons?.adapter = promoCodeAdapter
    }

    private fun observeCoupons() {
        // Tied to viewLifecycleOwner so the observer goes away with the view. A null emission
        // changes nothing, leaving the current visibility as it is.
        promoCodeViewModel.couponsLiveData.observe(viewLifecycleOwner) { coupons ->
            if (coupons != null) {
                if (coupons.isNotEmpty()) {
                    promoCodeAdapter.submitList(coupons)
                    showList()
                } else {
                    showEmptyState()
                }
            }
        }
    }

    private fun showEmptyState() {
        binding?.let {
            it.tvNoPromoCodes.visibility = View.VISIBLE
            it.ivNoPromoCodes.visibility = View.VISIBLE
            it.rvRecommendedCoupons.visibility = View.GONE
        }
    }

    override fun openRedeemCouponDialog(coupon: Coupon) {
        // A null result from the bottom sheet is ignored; any other coupon takes the same path as
        // a tapped recommendation.
        val fragment = RedeemGoodPointsBottomSheet.newInstance(coupon) { it?.let(this::couponApplied) }
        // If the fragment is detached, fragmentManager is null and no sheet is shown.
        val transaction = fragmentManager?.beginTransaction()
        transaction?.add(fragment, "RedeemGoodPointsBottomSheet")
        transaction?.commit()
    }

    override fun onDiscountResult(
        success: Boolean,
        products: List<CartItemNew>?,
        cart: Throwable?,
        response: UserSpecificDiscountResponse?,
    ) {
        // Failures, and successes without products, get no handling here.
        if (success && products != null) {
            interactor?.let { it.onPromoCodeResponse(products.toMutableList(), "", data = response) }
            // popBackStack throws IllegalStateException after the state has been saved, so in that
            // case the screen stays open instead.
            if (fragmentManager?.isStateSaved() == false)
                fragmentManager?.popBackStack()
        }
    }

    /**
     * Must be called for discount results to reach the cart; otherwise onDiscountResult only pops
     * the screen.
     */
    fun setFragmentInteractor(interactor: PromoCodeFragmentInteractor) {
        this.interactor = interactor
    }
}
