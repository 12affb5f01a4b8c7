/*
 * Shows a bottom sheet asking the user to confirm removing a cart item, with the option to move it
 * to the wishlist instead. newInstance stores the product, type and cart position, and
 * onViewCreated fills the product row from them. A remove click goes straight to the interactor. A
 * wishlist click goes through the view model. The view model's LiveData, observed from onCreate,
 * drives the progress bar and error snackbar. On success it awards points, removes the item with
 * the third argument true, and dismisses the sheet. Removal only happens if setInteractor was
 * called beforehand; otherwise the call is skipped silently.
 */
package com.ixdaro.ecommerce.product.cart2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseBottomSheetDialogFragment
import com.ixdaro.ecommerce.common.CreditGlammPoints
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.data.BaseViewModelFactory
import com.ixdaro.ecommerce.common.request.Status
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.livedatautil.Resource
import com.ixdaro.ecommerce.databinding.FragmentRemoveProductBottomsheetBinding
import com.ixdaro.ecommerce.v2.product.models.Product
import javax.inject.Inject

class RemoveProductBottomsheetFragment : BaseBottomSheetDialogFragment() {

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var creditGlammPoints: CreditGlammPoints

    /**
     * Set in onCreateView and cleared in onDestroyView, so the view hierarchy is not held after
     * the view goes away; every use goes through binding?.
     */
    private var binding: FragmentRemoveProductBottomsheetBinding? = null

    /**
     * Scoped to this fragment through the factory; the first access happens in onCreate, when the
     * result observer is attached.
     */
    val viewModel: RemoveProductBottomsheetViewModel by lazy {
        ViewModelProviders.of(this, BaseViewModelFactory { RemoveProductBottomsheetViewModel() })
            .get(RemoveProductBottomsheetViewModel::class.java)
    }

    /**
     * These fields are set only by newInstance, not through the arguments Bundle, so every use
     * null-checks them with ?.let.
     */
    var product: Product? = null
    var productType: Int? = null
    private var cartPosition: Int? = null
    private var interactor: RemoveProductBottomsheetInteractor? = null

    fun setInteractor(interactor: RemoveProductBottomsheetInteractor) {
        this.interactor = interactor
    }

    companion object {
        @JvmStatic
        fun newInstance(product: Product, productType: Int, cartPosition: Int): RemoveProductBottomsheetFragment = RemoveProductBottomsheetFragment().apply {
            this.product = product
            this.productType = productType
            this.cartPosition = cartPosition
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before imageLoader or creditGlammPoints are touched in onViewCreated
        // or handleRemoveResult.
        App.appComponent.inject(this)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)

        // Observed with the fragment as lifecycle owner; the first value, loading(false), just
        // hides the progress bar.
        viewModel.getResourceLiveData().observe(this) {
            handleRemoveResult(it)
        }
        AdobeAnalytics.trackRemoveProductBottomsheet()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentRemoveProductBottomsheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            txtRemoveProductTitle.text = getLocalizedString("removeProduct", R.string.remove_product)
            txtAreYouSure.text = getLocalizedString("sureRemoveProduct", R.string.sure_remove_product)
            this@RemoveProductBottomsheetFragment.product?.let { product ->
                productLayout.ivWishlist.visibility = View.GONE
                productLayout.ivRemove.visibility = View.GONE
                imageLoader.loadImage(product.imageUrlOrDefault, productLayout.ivProductImage)
                productLayout.tvProductName.text = product.productName
                productLayout.tvProductSubtitle.text = product.subtitleOrCms
                productLayout.tvProductShade.text = product.shadeLabel
                // product type 2 is shown as a free product
                if (productType == 2) {
                    productLayout.tvProductOfferedPrice.text = getLocalizedString("free", R.string.free)
                    product.price?.toInt()?.let {
                        if (product.quantity == 0)
                            productLayout.tvProductMRP.text = IxdaRoUtility.formatPricePaise(it)
                        else
                            productLayout.tvProductMRP.text = IxdaRoUtility.formatPricePaise(it * product.quantity)
                    }
                } else {
                    // All other types let the shared utility fill both price views, with black
                    // passed as the colour.
                    IxdaRoUtility.showProductPrice(product, productLayout.tvProductMRP, productLayout.tvProductOfferedPrice,
                        ContextCompat.getColor(requireActivity(), R.color.black))
                }
            }
            btnRemoveProduct.text = getLocalizedString("remove", R.string.remove)
            btnAddToWishlist.text = getLocalizedString("addToWishlist", R.string.add_to_wishlist)
            imgClose.setOnClickListener(::onCloseClicked)
            btnRemoveProduct.setOnClickListener(::onRemoveClicked)
            btnAddToWishlist.setOnClickListener(::onAddToWishlistClicked)
        }
    }


    /**
     * Only a SUCCESS carrying true acts. It awards points, tells the interactor to remove the item
     * with the flag true, then dismisses. A false or null result leaves the sheet open.
     */
    private fun handleRemoveResult(it: Resource<Boolean>) {
        when(it.status) {
            Status.LOADING -> {
                if(it.isLoading)
                    showProgressBar()
                else
                    hideProgressBar()
            }
            Status.SUCCESS -> {

                if(it.data == true) {
                    creditGlammPoints.awardPoints(
                        platform = Constants.GoodPointsPlatform.WISHLIST.type,
                        module = Constants.GoodPointsModule.PRODUCTS.value
                    )
                    // The item is removed only when both position and type are known, but dismiss
                    // runs either way.
                    cartPosition?.let { position ->
                        productType?.let { type ->
                            interactor?.removeProduct(position, type, true)
                        }
                    }
                    dismiss()
                }
            }
            Status.ERROR -> showDialogSnackbar(it.message)
            else -> Unit
        }
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    /**
     * Unlike the wishlist path, this calls removeProduct without the third argument and dismisses
     * even when the interactor is unset.
     */
    private fun onRemoveClicked(view: View) {
        cartPosition?.let { cartPosition ->
            productType?.let { productType ->
                interactor?.removeProduct(cartPosition, productType)
            }
        }
        dismiss()
    }

    /**
     * parentId takes precedence over productId; if both are null, nothing is requested and the
     * sheet stays open.
     */
    private fun onAddToWishlistClicked(view: View) {
        (product?.parentId ?: product?.productId)
            ?.let { viewModel.refreshWishlist(it) }
    }

}
