/*
 * Fragment that shows a parent product beside a horizontal, snapping list of combo products, with
 * one add-to-bag button for whichever combo is snapped into place. onCreate reads the arguments
 * and attaches the presenter. onViewCreated wires the list, the snap listener and the button, then
 * asks the presenter for combos when a product id was passed. The presenter answers through the
 * View methods: showComboProducts fills the layout and adapter, hideComboProducts collapses it,
 * and showSelectedCombo and showEmptyCombos forward to the host through ComboProductInteractor.
 * comboProducts and currentComboProduct are shared by the snap callback, the button and
 * showComboProducts.
 */
package com.ixdaro.ecommerce.product.productdetails.v2changes.comboproduct

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.customview.CustomHtmlTextView
import com.ixdaro.ecommerce.common.customview.SnapOnScrollListener
import com.ixdaro.ecommerce.common.customview.StartSnapHelper
import com.ixdaro.ecommerce.common.customview.attachSnapHelper
import com.ixdaro.ecommerce.common.customview.setDebouncedClickListener
import com.ixdaro.ecommerce.common.data.AppRepository
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.FragmentComboProductSliderBinding
import com.ixdaro.ecommerce.v2.product.models.ComboProductDataResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject

class ComboProductSlider : BaseFragmentCustomer(), ComboProductContract.View,
    SnapOnScrollListener.OnSnapPositionChangeListener {
    @Inject
    lateinit var appRepository: AppRepository
    /**
     * Callbacks the host context must implement; onAttach throws if it does not.
     */
    interface ComboProductInteractor {
        fun onComboProductSelected(selectedProduct: ComboProductDataResponse?,source: String)
        fun onCloseRequested()
    }

    lateinit var mAdapter: ComboProductAdapter

    @Inject
    lateinit var mPresenter: ComboProductPresenter

    private var binding: FragmentComboProductSliderBinding? = null
    private var interactor: ComboProductInteractor? = null

    /**
     * These fields are filled from the arguments in onCreate and read later by showComboProducts
     * and the presenter calls.
     */
    var productId: String? = null
    private var vendorCode : String? = null
    private var productName: String? = null
    private var productDescription: String? = null
    private var productImageUrl: String? = null
    /**
     * Both prices keep -1 when their argument is absent, so with neither passed they are equal and
     * showComboProducts shows a single parent price.
     */
    private var productPrice: Int = -1
    private var productOfferPrice: Int = -1
    var popUpDescription : String = ""

    @Inject
    lateinit var mImageLoader: ImageLoaderGlide

    /**
     * Replaced only when SOURCE_KEY is present; showSelectedCombo unwraps it with !!, so it must
     * not be set to null.
     */
    var source: String? = "NA"

    lateinit var linearLayoutManager: LinearLayoutManager

    /**
     * Indexed by snap position, so it must hold the same list, in the same order, as the adapter.
     */
    var comboProducts : List<ComboProductDataResponse> = ArrayList()
    /**
     * The combo the add-to-bag button acts on; it stays null until combos arrive, and while it is
     * null a click does nothing.
     */
    var currentComboProduct: ComboProductDataResponse? = null

    companion object {
        private const val PRODUCT_ID_KEY = "product_id"
        private const val HEADER_TEXT_KEY = "header_text"
        private const val SOURCE_KEY = "source"
        private const val DESCRIPTION_KEY = "description"
        private const val PRODUCT_NAME_KEY = "product_name"
        private const val PRODUCT_DESCRIPTION_KEY = "product_description"
        private const val PRODUCT_PRICE_KEY = "product_price"
        private const val PRODUCT_OFFER_PRICE_KEY = "product_offer_price"
        private const val PRODUCT_IMAGE_URL_KEY = "product_image_url"
        private const val VENDOR_CODE_KEY = "vendorCode"
    }

    /**
     * Hides every combo-related view; binding is null after onDestroyView, so late calls do
     * nothing.
     */
    override fun onDataRefresh() {
        super.onDataRefresh()
        binding?.apply {
            parentProductLayout.visibility = View.GONE
            comboProductRecycler.visibility = View.GONE
            plusIcon.visibility = View.GONE
            addToBagButton.visibility = View.GONE
            comboOfferedPriceText.visibility = View.GONE
            comboMrpText.visibility = View.GONE
        }
    }

    /**
     * The snap position is used directly as an index into comboProducts, so the adapter must show
     * that same list.
     */
    override fun onSnapPositionChanged(position: Int) {
        binding?.apply {
            if (comboProducts.isNotEmpty()) {
                this@ComboProductSlider.currentComboProduct = comboProducts[position]
                Logger.d("current combo product id ${currentComboProduct!!.comboId}")
                addToBagButton.visibility = View.VISIBLE
                // A single price is shown when the offer is null, zero or equal to the price; for
                // example, price 49900 with offer 39900 shows both, while 49900 with 49900 shows
                // only 49900.
                if (comboProducts[position].offerPrice == null || comboProducts[position].offerPrice == 0 || comboProducts[position].price == comboProducts[position].offerPrice) {
                    comboMrpText.visibility = View.GONE
                    comboOfferedPriceText.visibility = View.VISIBLE
                    comboOfferedPriceText.text =
                        IxdaRoUtility.formatPricePaise(comboProducts[position].price ?: 0)
                } else {
                    comboMrpText.visibility = View.VISIBLE
                    comboOfferedPriceText.visibility = View.VISIBLE
                    comboMrpText.text =
                        IxdaRoUtility.formatPricePaise(comboProducts[position].price ?: 0)
                    comboOfferedPriceText.text =
                        IxdaRoUtility.formatPricePaise(comboProducts[position].offerPrice ?: 0)
                }

            }
        }

    }

    override fun showLoader() {
        binding?.rootLayout?.visibility = View.GONE
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Fails fast with RuntimeException when the host does not implement
        // ComboProductInteractor.
        interactor = when (context) {
            is ComboProductInteractor -> context
            else -> throw RuntimeException("$context must implement ComboProductInteractor")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must run before mImageLoader and mPresenter are used below.
        App.appComponent.inject(this)

        // requireArguments throws if the fragment was created without a bundle.
        val args = requireArguments()
        when {
            args.containsKey(DESCRIPTION_KEY) -> {
                popUpDescription = args.getString(DESCRIPTION_KEY, "")
            }
        }
        when {
            args.containsKey(PRODUCT_ID_KEY) -> this.productId =
                args.getString(PRODUCT_ID_KEY, null)
        }

        when {
            args.containsKey(SOURCE_KEY) -> this.source = args.getString(SOURCE_KEY, "NA")
        }
        // Stays null when absent; it is passed unchanged to both the fetch and the add-to-cart
        // calls.
        this.vendorCode = args.getString(VENDOR_CODE_KEY)

        productName = args.getString(PRODUCT_NAME_KEY, "")
        productDescription = args.getString(PRODUCT_DESCRIPTION_KEY, "")
        productImageUrl = args.getString(PRODUCT_IMAGE_URL_KEY, "")
        productPrice = args.getInt(PRODUCT_PRICE_KEY, -1)
        productOfferPrice = args.getInt(PRODUCT_OFFER_PRICE_KEY, -1)


        // The adapter is built in onCreate and reattached to each new RecyclerView in
        // onViewCreated.
        mAdapter = ComboProductAdapter(mImageLoader)

        // Attached here once per fragment; onDestroyView calls dispose on the same presenter.
        mPresenter.attachView(this)
        linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentComboProductSliderBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * binding is cleared so presenter callbacks arriving afterwards skip all view work.
     */
    override fun onDestroyView() {
        mPresenter.dispose()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        interactor = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
            // The header may be missing from the arguments, so a null string reaches fromHtmlSafe.
            val headerText = requireArguments().getString(HEADER_TEXT_KEY)
            this.headerText.text = IxdaRoUtility.fromHtmlSafe(headerText)
            // currentComboProduct is read at click time, so the combo snapped at that moment is
            // the one added.
            addToBagButton.setDebouncedClickListener {
                currentComboProduct?.let {
                    mPresenter.addComboProductToCart(it,vendorCode)
                }
            }

            comboProductRecycler.adapter = mAdapter
            comboProductRecycler.layoutManager = linearLayoutManager
            mAdapter.onAttachedToRecyclerView(comboProductRecycler)
            // Registers this fragment so onSnapPositionChanged receives each new snapped position.
            comboProductRecycler.attachSnapHelper(StartSnapHelper(), SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, this@ComboProductSlider)

            // Without a product id nothing is fetched, and the combo views keep their layout
            // defaults.
            productId?.let {
                mPresenter.fetchComboProducts(it,vendorCode)
            }
        }
    }

    /**
     * Resets currentComboProduct to the first item, so the button targets it before any scroll.
     */
    override fun showComboProducts(comboProductsList: List<ComboProductDataResponse>) {
        binding?.apply {
            parentProductLayout.visibility = View.VISIBLE
            plusIcon.visibility = View.VISIBLE
            comboProductRecycler.visibility = View.VISIBLE
            comboOfferedPriceText.visibility = View.VISIBLE
            comboMrpText.visibility = View.VISIBLE
            parentProductName.text = productName
            CustomHtmlTextView.setHtml(productDescription, parentProductDescription)
            addToBagButton.text = getPreferenceString("add2ProdToBag", R.string.add_2_products_to_bag)
            addToBagButton.visibility = View.VISIBLE
            comboProducts = comboProductsList
            currentComboProduct = comboProductsList.firstOrNull()
            // This applies the same price rule as onSnapPositionChanged to the first item; an
            // empty list takes this branch and the offered text becomes null.
            if (comboProductsList.firstOrNull()?.offerPrice == null || comboProductsList.firstOrNull()?.offerPrice == 0 || comboProductsList.firstOrNull()?.price == comboProductsList.firstOrNull()?.offerPrice) {
                comboMrpText.visibility = View.GONE
                comboOfferedPriceText.visibility = View.VISIBLE
                comboOfferedPriceText.text = comboProductsList.firstOrNull()?.price?.let {
                    IxdaRoUtility.formatPricePaise(
                        it
                    )
                }
            } else {
                comboMrpText.visibility = View.VISIBLE
                comboOfferedPriceText.visibility = View.VISIBLE
                comboMrpText.text =
                    IxdaRoUtility.formatPricePaise(comboProductsList.firstOrNull()?.price ?: 0)
                comboOfferedPriceText.text =
                    IxdaRoUtility.formatPricePaise(comboProductsList.firstOrNull()?.offerPrice ?: 0)
            }
            // The parent prices are Ints, so there is no null case; for example, price 59900 with
            // offer 0 shows only 59900.
            if (productOfferPrice == 0 || productPrice == productOfferPrice) {
                parentMrpText.visibility = View.GONE
                parentOfferedPriceText.visibility = View.VISIBLE
                parentOfferedPriceText.text = IxdaRoUtility.formatPricePaise(productPrice)
            } else {
                parentMrpText.visibility = View.VISIBLE
                parentOfferedPriceText.visibility = View.VISIBLE
                parentMrpText.text = IxdaRoUtility.formatPricePaise(productPrice)
                parentOfferedPriceText.text = IxdaRoUtility.formatPricePaise(productOfferPrice)
            }
            mImageLoader.loadImageWithRadius(
                productImageUrl,
                parentProductImage
            )


            // The adapter gets the same list as comboProducts, which keeps snap positions aligned
            // with indices.
            mAdapter.submitProducts(comboProductsList)
        }

    }
    override fun showSelectedCombo(selectedProduct: ComboProductDataResponse?) {
        // Throws if source has been set to null.
        interactor?.onComboProductSelected(selectedProduct,source!!)
    }

    override fun hideComboProducts() {
        onDataRefresh()
    }

    /**
     * Only the progress indicator is hidden; the combo layout is left as it was.
     */
    override fun showComboError() {
        hideProgress()
    }

    /**
     * No combos, so the host is asked to close this view.
     */
    override fun showEmptyCombos() {
        interactor?.onCloseRequested()
    }

}
