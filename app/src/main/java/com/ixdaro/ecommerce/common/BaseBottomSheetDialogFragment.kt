/*
 * Gives bottom-sheet dialogs a shared base with injected preferences, analytics and a view-model
 * factory. It also has helpers for progress indicators, toasts, snackbars, hiding the keyboard,
 * add-to-bag tracking and sign-out cleanup. Injection happens in onAttach, so any helper that
 * reads an injected field must run after attach. onViewCreated binds progressBar, and the show and
 * hide progress calls reach it through overridable hooks; onDestroyView empties the views map. The
 * Branch and Firebase add-to-bag senders pick a product by id, falling back to the last entry, and
 * the Facebook sender does the same for a non-empty list.
 */
package com.ixdaro.ecommerce.common

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.DialogFragment
import com.facebook.appevents.AppEventsLogger
import com.g3.community_core.G3CommunityCore
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.android.shared.utility.ProgressDialogFragment
import com.ixdaro.ecommerce.FacebookAnalytics
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.ClevertapAnalytics
import com.ixdaro.ecommerce.common.analytics.clevertap.PrepareAnalyticsMap
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.dagger.viewmodel.ViewModelFactory
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.payment.paymentmethod.giftcard.GiftCardViewModel
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.VerloopUtil
import com.ixdaro.ecommerce.product.productdetails.trackAddToBagProduct
import com.ixdaro.ecommerce.common.utility.isClevertapEnabled
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.product.branch.BranchAnalytics
import com.ixdaro.ecommerce.userdb.recentsearches.clearUserSearches
import com.ixdaro.ecommerce.v2.product.models.CategoryType
import com.ixdaro.ecommerce.v2.product.models.Product
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import javax.inject.Inject

open class BaseBottomSheetDialogFragment: BottomSheetDialogFragment() {
    @Inject
    lateinit var sharedPreferencesManager: SharedPreferencesManager
    @Inject
    lateinit var firebase: Firebase
    @Inject
    lateinit var branchAnalytics: BranchAnalytics
    @Inject
    lateinit var facebookAnalytics: FacebookAnalytics
    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Stays null until onViewCreated looks up R.id.progress_view, and stays null if the layout
     * lacks that id; while null, showProgressBar and hideProgressBar do nothing.
     */
    var progressBar: ProgressBar? = null
    /**
     * Emptied through clearViews in onDestroyView, so no entry outlives the fragment's view
     * hierarchy.
     */
    val views = mutableMapOf<Int, View>()

    companion object

    /**
     * The default only toggles progressBar; it is open, so a subclass can swap in
     * showProgressDialog or another indicator.
     */
    open fun showProgress() {
        showProgressBar()
    }

    open fun hideProgress() {
        hideProgressBar()
    }

    protected open fun hideProgressBar(){
        progressBar?.visibility = View.GONE
    }

    /**
     * Sends the Adobe event only when the response has a first product, yet passes the whole
     * response rather than that product.
     */
    fun trackAdobeProductEvent(
        product: ProductResponse,
        categoryName: String?,
        productPosition: String?,
        categoryPosition: String?,
        glammPoint: Boolean?,
        channel: String?
    ) {
        product.firstProduct?.let {
            AdobeAnalytics.trackProductEvent(
                product, cmCategoryID = categoryName,
                productPosition = productPosition, categoryPosition = categoryPosition, isGlammPointsActive = glammPoint, channel = channel

            )
        }
    }

    /**
     * Resets stored login, cart, promo, points and address state to null, false or zero. It also
     * ends the chat session, clears recent searches, gift cards, Facebook user data and the
     * in-memory session, and logs out of the community SDK.
     */
    private fun clearUserData() {
        VerloopUtil.clearSession()
        clearUserSearches()
        sharedPreferencesManager.accessTokenNode = null
        sharedPreferencesManager.user = null
        sharedPreferencesManager.checkLogin = false
        sharedPreferencesManager.isLoggedIn = false
        sharedPreferencesManager.inviteCode = null
        sharedPreferencesManager.addresses = null
        sharedPreferencesManager.consumerId = null
        sharedPreferencesManager.reloadUserVersion = 0
        sharedPreferencesManager.cart = null
        sharedPreferencesManager.saveShoppingCart(null)
        sharedPreferencesManager.appliedGlammPoints = 0
        sharedPreferencesManager.appliedPromoCode = null
        sharedPreferencesManager.promoCodeProduct = null
        sharedPreferencesManager.hash = null
        sharedPreferencesManager.simplFingerprint = ""
        GiftCardViewModel.clearGiftCards()
        AppEventsLogger.clearUserData()
        App.sessionData.setUserResponse(null)
        App.sessionCache.clear()
        // The Snowplow subject id is cleared only when isSnowplowEnabled returns non-null.
        isSnowplowEnabled()?.let {
            SnowplowAnalytics.setSubjectUserId(null)
        }
        sharedPreferencesManager.clearStrylyPreferences()
        G3CommunityCore.instance.logout()
    }

    /**
     * Returns without tracking when data is null or empty. Example: data [A, B, C] with it = "B"
     * tracks B; an id with no match, or a null id, tracks C.
     */
    fun sendBranchAddToBag(product: ProductResponse, it: String? = null) {
        val productList: List<Product> = product.data ?: arrayListOf()
        if (productList.isEmpty()) {
            return
        }

        val selectedProduct = if (it == null) {
            productList.last()
        } else {
            product.findProductById(it) ?: productList.last()
        }

        // Prices are converted from paise to rupees, with a missing price counted as 0. userId is
        // sent only when checkLogin is true and is an empty string otherwise; a missing brand
        // falls back to a fixed name.
        branchAnalytics.trackAddToCart(
            productName = selectedProduct.name,
            categoryId = product.getRelationalValue(type = CategoryType.CHILD),
            variation = selectedProduct.shadeLabel,
            finalPrice = IxdaRoUtility.paiseToRupees(selectedProduct.offerPrice ?: 0),
            userId = if (sharedPreferencesManager.checkLogin) sharedPreferencesManager.consumerId else "",
            price = IxdaRoUtility.paiseToRupees(selectedProduct.price ?: 0),
            skuCode = selectedProduct.sku ?: "",
            brandName = selectedProduct.brand?.name ?: "Acme"
        )
    }

    /**
     * Returns early only for an empty list; a null data list also ends with selectedProduct null,
     * so nothing is sent.
     */
    fun sendFacebookAddToBag(product: ProductResponse, it: String? = null) {
        if (product.data?.isEmpty() == true) {
            return
        }
        // A non-null id that matches no product falls back to the last entry, the same as a null
        // id.
        val selectedProduct = it?.let { productId ->
            product.findProductById(productId) ?: product.data?.last()
        } ?: product.data?.last()

        selectedProduct?.let { selected ->
            facebookAnalytics.trackAddToBagProduct(
                selected,
                subCategoryName = product.getRelationalValue(CategoryType.CHILD),
                productName = selected.name ?: "" , mPrefs = sharedPreferencesManager)
        }
    }

    /**
     * Chooses the product exactly as sendBranchAddToBag does, then logs a single unit with no free
     * gift, bundle or source code.
     */
    fun sendFirebaseAddToBag(product: ProductResponse, it: String? = null) {
        val productList: List<Product> = product.data ?: arrayListOf()
        if (productList.isEmpty()) {
            return
        }

        val selectedProduct = if (it == null) {
            productList.last()
        } else {
            product.findProductById(it) ?: productList.last()
        }

        firebase.logAddToCart(
            selectedProduct.id,
            selectedProduct.name,
            itemCategory = product.getRelationalValue(type = CategoryType.CHILD),
            itemVariant = selectedProduct.sku,
            price = IxdaRoUtility.paiseToRupees(selectedProduct.offerPrice ?: 0),
            quantity = 1,
            freeGift = "",
            sourceCode = 0,
            bundleName = "",
            itemBrand = selectedProduct.brand?.name
        )
    }

    /**
     * Precondition: product.firstProduct must be non-null, or the !! throws NullPointerException
     * before any event is sent.
     */
    fun sendWebengageAddToBag(
        product: ProductResponse,
        screenSource: String,
        fromQuickView: Boolean = false
    ) {
        val firstProduct = product.firstProduct!!

        val analyticsMap = PrepareAnalyticsMap.prepareProductProperties(
            firstProduct,
            inviteCode = null,
            source = screenSource
        )

        WebEngageAnalytics.trackProductAddedToCart(analyticsMap)

        // Clevertap
        isClevertapEnabled()?.let {
            // Runs after the WebEngage call, so nothing removeKeys does to analyticsMap can change
            // the event already sent to WebEngage.
            PrepareAnalyticsMap.removeKeys(
                analyticsMap,
                listOf("Invite Code",  "Shade")
            )
            ClevertapAnalytics.trackProductAddedToCart(analyticsMap)
        }
    }

    /**
     * Looks the key up through the preferences manager, with defaultKey as the resource used when
     * the key does not resolve.
     */
    fun getLocalizedString(key: String, @StringRes defaultKey: Int): String {
        return sharedPreferencesManager.getStringResolved(key = key, defaultRes = defaultKey)
    }

    /**
     * Builds a toast with a custom layout from the fragment's inflater and context, so it needs
     * the fragment to be attached.
     */
    open fun showToast(message: String) {
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.violet_custom_toast, null, false)
        val text = layout.findViewById(R.id.txtToastMessage) as TextView
        text.text = message
        val toast = Toast(context)
        toast.view = layout
        toast.show()
    }

    /**
     * Acts only when the activity has a focused view, because the window token for hiding the
     * keyboard comes from that view.
     */
    protected fun hideKeyboard() {
        if (activity != null && activity?.currentFocus != null) {
            val imm =
                activity?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(activity?.currentFocus?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Clears the stored user data first and then drops the Firebase user id.
     */
    protected fun resetSession() {
        clearUserData()
        firebase.setUserId(null)
    }

    /**
     * Does nothing when the fragment has no view. The snackbar's own text is empty and its
     * background is transparent, so the inflated flash layout provides all the visible content.
     */
    open fun showFlashSnackbar(message: String) {
        view?.let {
            view ->
            val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_SHORT)
            val layout = layoutInflater.inflate(R.layout.layout_flash_snackbar, null)
            snackbar.view.setBackgroundColor(Color.TRANSPARENT)
            var messageView: TextView? = null
            try {
                messageView = layout.findViewById(R.id.txtSnackbarMessage)
            } catch (t: Throwable) {}
            messageView?.let {
                it.text = message
            }
            // Padding is removed so the added layout fills the snackbar's whole area.
            val parentView = snackbar.view as Snackbar.SnackbarLayout
            parentView.setPadding(0, 0, 0, 0)
            parentView.addView(layout)
            snackbar.show()
        }
    }

    /**
     * Uses the application context instead of the fragment's, so it does not depend on attachment;
     * nothing is shown while App.appContext is null.
     */
    protected fun showCustomToast(message: String) {
        val context = App.appContext
        context?.let {
            val layout: View = View.inflate(context, R.layout.violet_custom_toast, null)
            val text = layout.findViewById<TextView>(R.id.txtToastMessage)
            text.text = message

            val toast = Toast(it)
            toast.view = layout
            toast.show()
        }
    }

    protected open fun showProgressBar(){progressBar?.visibility = View.VISIBLE}


    /**
     * Attaches to the dialog window's decor view so the message appears over the sheet; it is a
     * no-op when there is no dialog or window.
     */
    protected fun showDialogSnackbarRes(@StringRes msgRes: Int) {
        val rootView: View? = this.dialog?.window?.decorView
        rootView?.let {
            val snackbar = Snackbar.make(
                dialog?.window?.decorView!!,
                msgRes,
                Snackbar.LENGTH_LONG
            )
            snackbar.show()
        }
    }

    /**
     * With a null anchorView the snackbar keeps its default position.
     */
    protected fun showSnackbarResWithAnchor(@StringRes redId: Int, anchorView: View?) {
        view?.let {
            val snackbar = Snackbar.make(view!!, redId, Snackbar.LENGTH_LONG)
            anchorView?.let {
                snackbar.anchorView = anchorView
            }
            snackbar.show()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach, before any lifecycle callback or helper reads the @Inject
        // fields; touching sharedPreferencesManager, firebase or the analytics fields before attach throws
        // UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Fills in progressBar for the progress hooks; a subclass that overrides this method must
        // call super, or the hooks stay inert.
        progressBar = view.findViewById(R.id.progress_view)
    }

    /**
     * Null or blank messages are skipped, and so is any call made while there is no dialog window.
     */
    protected fun showDialogSnackbar(message: String?) {
        val rootView: View? = this.dialog?.window?.decorView
        rootView?.let {
            if (!message.isNullOrBlank()) {
                val snackbar = Snackbar.make(
                    dialog?.window?.decorView!!,
                    message,
                    Snackbar.LENGTH_LONG
                )
                snackbar.show()
            }

        }
    }

    /**
     * A null message is shown as an empty snackbar rather than skipped.
     */
    protected fun showSnackbarWithAnchor(message: String?, anchorView: View?) {
        view?.let {
            val snackbar = Snackbar.make(view!!, message ?: "", Snackbar.LENGTH_LONG)
            anchorView?.let {
                snackbar.anchorView = anchorView
            }
            snackbar.show()
        }
    }

    /**
     * Dismisses any fragment tagged "Progress" before showing a new one, so the new dialog
     * replaces it. An IllegalStateException from dismiss or show is logged and not rethrown.
     */
    open fun showProgressDialog() {
        if(fragmentManager!=null) {
            val newFragment = ProgressDialogFragment()
            val isVisible = requireFragmentManager().findFragmentByTag("Progress")
            try {
                isVisible?.let {
                    (it as DialogFragment).dismiss()
                }
                newFragment.show(requireFragmentManager(), "Progress")
            } catch (exception: IllegalStateException) {
                ExceptionLogger.logException(exception)
            }
        }
    }

    /**
     * Needs the fragment's view and uses its context; with no view, no toast is shown.
     */
    protected fun showToastResource(@StringRes resId: Int) {
        this@BaseBottomSheetDialogFragment.view?.let {
            Toast.makeText(it.context, resId, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Dismisses only when a fragment tagged "Progress" exists, and logs an IllegalStateException
     * instead of letting it propagate.
     */
    open fun hideProgressDialog() {
        if(fragmentManager!=null){
            val fragment = requireFragmentManager().findFragmentByTag("Progress")
            fragment?.let {
                try {
                    (it as DialogFragment).dismiss()
                } catch (exception: IllegalStateException) {
                    ExceptionLogger.logException(exception)
                }
            }
        }
    }

    /**
     * Also runs only while the fragment has a view.
     */
    protected fun showToastMessage(message: String?) {
        this@BaseBottomSheetDialogFragment.view?.let {
            Toast.makeText(it.context, message, Toast.LENGTH_SHORT).show()
        }
    }

    open fun clearViews() {views.clear()}

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after super so the cached views are dropped along with the view hierarchy they
        // belong to.
        clearViews()
    }
}
