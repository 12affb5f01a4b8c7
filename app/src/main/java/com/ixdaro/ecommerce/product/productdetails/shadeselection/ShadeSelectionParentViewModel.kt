/*
 * Backs a product-page shade picker: it loads shade families for a product tag, fetches the
 * products in each family, tracks the selected shade, and either adds that shade to the cart or
 * refreshes wishlist state. Results arrive through Rx subscriptions and are pushed into
 * MutableLiveData fields, which screens observe through read-only LiveData properties.
 * setProductTag must run before loadShadeFamilies or fetchShades, and loadShadeFamilies should
 * finish first so fetchShades knows which attribute to filter on. setDiscountDetails must run
 * before addToBag for the free-product path to be taken. The full shade list is shared between
 * shadeItems and the allLabel entry of shadesByFamily.
 */
package com.ixdaro.ecommerce.product.productdetails.shadeselection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseViewModel
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.product.productdetails.shadeselection.modelClasses.ShadeFamily
import com.ixdaro.ecommerce.product.productdetails.v2files.AddV2ProductToCartUsecase
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductMasterDataDiscountDetailsResponse
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.ixdaro.ecommerce.v2.product.models.getFreeProductType
import com.ixdaro.ecommerce.wishlist.WishlistProductsRepository
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class ShadeSelectionParentViewModel @Inject constructor(
    private val mPrefs: SharedPreferencesManager,
    private val addV2ProductToCartUsecase: AddV2ProductToCartUsecase,
    private val shadeSelectionRepository: ShadeSelectionRepository
) : BaseViewModel() {


    private var masterResponse: ProductResponse? = null
    /**
     * Attribute key returned with the shade families; fetchShades matches it against the family
     * name, and sends an empty string while it is still null.
     */
    private var field: String? = null
    /**
     * Keyed by product id; addToBag reads it to decide whether a free-product offer follows a
     * successful cart add.
     */
    private var discountDetails: HashMap<String, ProductMasterDataDiscountDetailsResponse>? = null
    private var productTag: String? = null

    val wishlistProductsRepository = WishlistProductsRepository()
    private val shadeItems = arrayListOf<Product>()
    private val shadesByFamily = HashMap<String, List<Product>>()
    /**
     * -1 means not loaded; loadFirstOrderMinAmount reads preferences only while this still holds
     * -1.
     */
    private var firstOrderMinAmount = -1

    val preferences get() = mPrefs

    private val shadeFamiliesMLD by lazy {
        MutableLiveData<List<ShadeFamily>>()
    }

    private val selectedProductLive = MutableLiveData<Product>()

    private val addToBagLive = MutableLiveData<AddToBagWrapper>()

    private val shadeMapLive = MutableLiveData<HashMap<String, List<Product>>>()

    private val wishlistLive = MutableLiveData<Boolean>()

    val productMeta get() = selectedProductLive.value?.productMeta

    /**
     * Resolved from preferences with a string-resource fallback. It is both the name of the
     * synthetic first family and the shadesByFamily key that addShades writes, so the two stay in
     * step.
     */
    val allLabel = mPrefs.getStringResolved("all", R.string.all)

    private val allShadeFamily = ShadeFamily(
        allLabel,
        null,
        false
    )

    /**
     * Starts at allLabel and changes only through selectFamily.
     */
    var selectedFamily = allLabel
        private set

    val selectedProduct: LiveData<Product> = selectedProductLive
    val selectedProductId get() = selectedProductLive.value?.productId ?: ""
    /** The slug of the selected shade's product page. */
    val productSlug: String? get() = selectedProductLive.value?.slug
    val productResponse get() = masterResponse
    val parentProductId: String? get() = selectedProductLive.value?.parentProductId

    private val shadeFamilies = arrayListOf<ShadeFamily>()

    /**
     * Does nothing, and emits no loading state, when productTag is null or blank. On a non-empty
     * response, the family list becomes the all entry followed by the server's families, appended
     * to whatever the list already holds.
     */
    fun loadShadeFamilies(token: String?) {
        productTag?.also {
            if (it.isNotBlank()) {
                loadingRelay.accept(LoadingViewState(true))
                addDisposable(
                    shadeSelectionRepository
                        .fetchShadeFamilies(
                            it,
                            token
                        )
                        .subscribe({
                            loadingRelay.accept(LoadingViewState(false))
                            val shadeFamilies = it.shadeFamilies
                            if (shadeFamilies?.isNotEmpty() == true) {
                                field = it.field
                                // The all entry goes first, so position 0 in selectFamily resolves
                                // to allLabel.
                                this.shadeFamilies.add(allShadeFamily)
                                this.shadeFamilies.addAll(shadeFamilies)
                                shadeFamiliesMLD.postValue(this.shadeFamilies)
                            } else {
                                // An empty or null response posts an empty list and leaves field
                                // unchanged.
                                shadeFamiliesMLD.postValue(emptyList())
                            }
                        }, { handleError(it) })
                )
            }
        }

    }

    /**
     * Includes the all entry, so after one successful load it is the server's family count plus
     * one; otherwise it is 0.
     */
    val shadeFamilyCount get() = shadeFamilies.size

    val shadeMap: LiveData<HashMap<String, List<Product>>> = shadeMapLive

    /**
     * Returns null for a null family and for any family that fetchShades has not yet cached.
     */
    fun getShadesForFamily(shadeFamily: String?): List<Product>? {
        return shadeFamily?.let {
            shadesByFamily[it]
        }
    }

    /**
     * Read from the first CMS entry's attributes; null when the selection has no CMS data.
     */
    val selectedShadeFamily: String? get() = selectedProductLive.value?.cms?.firstOrNull()?.attributes?.shadeFamily

    /**
     * Prefers the shade thumbnail and falls back to the full shade image.
     */
    val selectedSmallIconUrl get() = selectedProductLive.value?.cms?.firstOrNull()?.attributes?.let { it.shadeThumbnail ?: it.shadeImage }

    val shades get() = shadeItems

    /**
     * Runs only for a logged-in user. It stores the returned wishlist id and product ids in
     * App-wide state, then posts false, whereas fetchWishlistIds posts true, so observers can tell
     * which call finished.
     */
    fun updateWishlist() {

        val productId = selectedProductId
        if (preferences.isLoggedIn()) {
            loadingRelay.accept(LoadingViewState(true))
            addDisposable(
                wishlistProductsRepository.getWishlistedProductIdsResponse(productId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            loadingRelay.accept(LoadingViewState(false))
                            it.id?.apply {
                                App.setWishlistId(this)
                            }
                            App.wishlistedProductIds = it.productIds
                            wishlistLive.postValue(false)
                        },
                        {
                            handleError(it)
                        }
                    )
            )
        }
    }

    /**
     * Does nothing without a selected shade. Pre-order products go through addProductWithOptions
     * with type 3 and the product's quantity, defaulting to 1; all other products go through
     * addProductWithType1.
     */
    fun addToBag() {
        selectedProductLive.value?.also { response ->
            loadingRelay.accept(LoadingViewState(true))
            response.productId?.also { productId ->
                val single = if(response.productMeta?.isPreOrder == true){
                    addV2ProductToCartUsecase.addProductWithOptions(
                        productId = productId,
                        quantity = response.quantity ?: 1,
                        type = 3,
                        refresh = false
                    )
                }
                else{
                    addV2ProductToCartUsecase.addProductWithType1(
                        productId = productId,
                        refresh = false
                    )
                }
                addDisposable(
                    single
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({
                            loadingRelay.accept(LoadingViewState(false))
                            //event handling
                            if (it != null) {
                                // A free-product offer follows only when discountDetails has an
                                // entry for this id with a non-empty free-product id list. For
                                // example, selecting p1 with discountDetails {p1 → ids [f1, f2]}
                                // emits LogAddToBag(response, false) and then ShowPWP. Any missing
                                // link emits LogAddToBag(response) alone.
                                if (discountDetails?.containsKey(productId) == true) {
                                    discountDetails?.get(productId)?.discountValue?.freeProducts?.ids?.also { freeProductsIds ->
                                        if (freeProductsIds.size > 0) {
                                            // Both values are set synchronously on the main thread
                                            // with setValue, so active observers receive the log
                                            // event first and then ShowPWP.
                                            addToBagLive.value = LogAddToBag(response,false)
                                            // Offer image and small icon come from override data
                                            // stored in preferences; either may be null.
                                            val override = IxdaRoUtility.getPDPOverrideData(
                                                gson,
                                                preferences
                                            )
                                            addToBagLive.value = ShowPWP(
                                                freeProductsIds,
                                                getFreeProductType(discountDetails?.get(
                                                    productId
                                                )?.discountValue?.freeProducts?.type),
                                                discountDetails?.get(productId)?.firstCmsTitle
                                                    ?: "",
                                                false,
                                                selectedProductId,
                                                override?.offerImageUrl,
                                                override?.smallIconUrl
                                            )
                                        } else {
                                            addToBagLive.value = LogAddToBag(response)
                                        }
                                    } ?: run {
                                        addToBagLive.value = LogAddToBag(response)
                                    }
                                } else {
                                    addToBagLive.value = LogAddToBag(response)
                                }
                            }
                        }, {
                            handleError(it)
                        })
                )
            }
        }
    }

    /**
     * Requests products that carry productTag and whose field attribute equals shadeFamily; null
     * arguments are sent as empty strings. A result is cached only when it is non-empty and the
     * family is non-blank.
     */
    fun fetchShades(
        shadeFamily: String?,
        includesQueryParam: String?
    ) {
        loadingRelay.accept(LoadingViewState(true))
        addDisposable(
            shadeSelectionRepository.fetchShadeProducts(
                productTag ?: "",
                shadeFamily ?: "",
                field ?: "",
                includesQueryParam
            )
                .subscribe({
                    loadingRelay.accept(LoadingViewState(false))
                    val products = it.products
                    if (products?.isNotEmpty() == true) {
                        if (shadeFamily?.isNotBlank()==true) {
                            putShadesForFamily(shadeFamily, products)
                            // Posts the same HashMap instance every time, so observers receive the
                            // whole cache rather than only the newly fetched family.
                            shadeMapLive.postValue(shadesByFamily)
                        }
                    }
                }, { handleError(it) })
        )
    }

    fun loadFirstOrderMinAmount() {
        if (firstOrderMinAmount == -1) {
            // With nothing stored, the "-1" default keeps the sentinel, so later calls read
            // preferences again.
            firstOrderMinAmount = mPrefs.getStringOrDefault(
                "firstOrderMinAmount",
                "-1"
            ).toInt()
        }
    }

    /**
     * Appends to shadeItems and maps allLabel to that same list object, so later additions show up
     * under allLabel without another assignment.
     */
    fun addShades(shades: List<Product>) {
        shadeItems.addAll(shades)
        shadesByFamily[allLabel] = shadeItems
    }

    fun setMasterResponse(masterResponse: ProductResponse) {
        this.masterResponse = masterResponse
    }

    fun setDiscountDetails(discountDetails: HashMap<String, ProductMasterDataDiscountDetailsResponse>?) {
        this.discountDetails = discountDetails
    }

    fun setProductTag(productTag: String?) {
        this.productTag = productTag
    }

    fun selectProduct(selectedProduct: Product) {
        selectedProductLive.value = selectedProduct
    }

    /**
     * position indexes the loaded family list, where 0 is the all entry; a null name becomes an
     * empty string.
     */
    fun selectFamily(position: Int) {
        selectedFamily = shadeFamilies[position].name ?: ""
    }

    /**
     * Replaces the master response's product list in place with just the selected shade. Nothing
     * happens if the master response, its product list or the selection is null.
     */
    fun replaceProductInMaster() {
        masterResponse?.also {
            if (it.products != null) {
                selectedProductLive.value?.also { it1 ->
                    it.products?.clear()
                    it.products?.add(it1)
                }
            }
        }
    }

    private fun putShadesForFamily(shadeFamily: String, list: ArrayList<Product>) {
        shadesByFamily[shadeFamily] = list
    }

    val addToBag: LiveData<AddToBagWrapper> = addToBagLive

    val shadeFamilyList: LiveData<List<ShadeFamily>> = shadeFamiliesMLD

    val wishlisted: LiveData<Boolean> = wishlistLive


    /**
     * Runs only when a shade with a product id is selected and the user is logged in. Unlike
     * updateWishlist, it keeps the existing App.wishlistedProductIds when the response list is
     * null or empty, and it posts true when done.
     */
    fun fetchWishlistIds() {
        selectedProductLive.value?.also {
            val productId = it.productId
            if (productId != null && mPrefs.isLoggedIn()) {
                loadingRelay.accept(LoadingViewState(true))
                addDisposable(
                    wishlistProductsRepository
                        .getWishlistedProductIds(productId)
                        .subscribe(
                            { response ->
                                loadingRelay.accept(LoadingViewState(false))
                                response.productIds?.also { productIds ->
                                    if (productIds.isNotEmpty()) {
                                        App.wishlistedProductIds = productIds
                                    }
                                }
                                response.id?.also { id ->
                                    App.setWishlistId(id)
                                }
                                wishlistLive.postValue(true)
                            },
                            {
                                handleError(it)
                            }
                        )
                )
            }
        }
    }
}
