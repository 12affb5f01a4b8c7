/*
 * Shows a web page in a rounded card and links that page to native screens. A URL taken from the
 * fragment arguments is loaded through loadUrlWithAdobeId and loadUrlWithParams. Pages on allowed
 * hosts get app query parameters, and on each page start the login state is written into
 * localStorage. Links the page follows, or sends through the "MobileApp" JavaScript bridge, go to
 * shouldOverrideUri or handleUri, which open native screens, external apps or custom tabs, or load
 * the link back into the WebView. onCreate must fill allowedHosts before the first load in
 * onViewCreated. Login and file-chooser results come back through onActivityResult, and payment
 * status pages end checkout either at once or when the checkout activity resumes.
 */
package com.ixdaro.ecommerce.common.terms

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.URLUtil
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebStorage
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.annotation.DimenRes
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.adobe.marketing.mobile.AdobeCallbackWithError
import com.adobe.marketing.mobile.AdobeError
import com.adobe.marketing.mobile.Identity
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.g3.community_core.util.network.getErrorMessage
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.ShapeAppearanceModel
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.BuildConfig
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.UpdateAnonymousUserBottomsheet
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.BlogData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.constants.Constants
import com.ixdaro.ecommerce.common.contacts.ContactPermissionDialogFragment
import com.ixdaro.ecommerce.common.contacts.ContactsActivity
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.drawer.ToolbarProvider
import com.ixdaro.ecommerce.common.payment.paymentmethod.PaymentMethodFragment
import com.ixdaro.ecommerce.common.utility.ContainerActivity
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.ShareUtil
import com.ixdaro.ecommerce.common.utility.startImagePickerChooser
import com.ixdaro.ecommerce.common.utility.formatProductSlug
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentWebViewBinding
import com.ixdaro.ecommerce.product.cart2.CartFragment
import com.ixdaro.ecommerce.product.checkout.CheckoutActivity
import com.ixdaro.ecommerce.product.collection.CollectionDetailsActivity
import com.ixdaro.ecommerce.product.glammstudio.BlogWebViewActivity
import com.ixdaro.ecommerce.product.glammstudio.OnBackPressed
import com.ixdaro.ecommerce.product.lookbook.LookBookDetailsActivity
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardContract
import com.ixdaro.ecommerce.product.myaccount.account.dashboard.DashboardFragment
import com.ixdaro.ecommerce.product.productdetails.ProductDetailsActivity
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.FrequentlyBoughtProductBottomSheetFragment
import com.ixdaro.ecommerce.product.productdetails.frequentlyboughtshadeselection.MiniPDPCalledFrom
import com.ixdaro.ecommerce.product.productdetails.v2changes.freeGiftBottomSheet.FreeGiftBottomSheetInteractor
import com.ixdaro.ecommerce.product.share.ShareFragment
import com.ixdaro.ecommerce.v2.cart.models.CartMasterResponse
import com.ixdaro.ecommerce.v2.product.models.BranchLinkData
import com.ixdaro.ecommerce.v2.product.models.ProductResponse
import com.orhanobut.logger.Logger
import com.tbruyelle.rxpermissions2.Permission
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import rx.subscriptions.CompositeSubscription

/**
 * A host activity can ask onBackPressed whether the back press was used up by web history.
 * openMiniPdp passes this fragment to the mini product sheet, and openCartAfterProductAdded opens
 * the cart for any result it reports, after showing any error it carries.
 */
@Suppress("DEPRECATION")
class IxdaRoWebViewFragment : BaseFragmentCustomer(), OnBackPressed, FreeGiftBottomSheetInteractor {

    /**
     * checkPaymentStatus sets this when a status page finishes while CheckoutActivity is paused.
     * onResume then calls finishPayment after a 1500 ms delay.
     */
    private var paymentStatusPending: Boolean = false
    /**
     * finishPayment sets this, and from then on checkPaymentStatus ignores later status_id pages,
     * so the same page reloading does not finish checkout again.
     */
    private var paymentCompleted: Boolean = false
    /**
     * onAttach sets this only when the host activity implements the listener. The "payment-ms"
     * branch of handleUri then sends it a token or an error code.
     */
    private var paymentListener: PaymentMethodFragment.PaymentMethodSelectedListener? = null

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Filled from the arguments. loadUrlWithAdobeId replaces it whenever it gets a non-empty URL,
     * so a later call with null reloads the last link it was given. analyticsTag also reads it.
     */
    var urlEndPoint: String? = null
        private set
    /**
     * loadUrlWithParams compares this, ignoring case, with string resources to pick header-based
     * loading or store locator tracking. tabTitle prefers it over title.
     */
    var urlTag: String? = null
        private set
    var title: String? = null
        private set
    var shareUrl: String? = null
        private set
    /**
     * Stays null until the arguments are read. onBackPressed steps back in web history only when
     * this is true.
     */
    private var canGoBack: Boolean? = null
    /**
     * onCreate reads this from preferences and adds it to allowedHosts.
     */
    private var scanQrHost: String? = null
    /**
     * onViewCreated creates this and registers it with the WebView under the JavaScript name
     * "MobileApp".
     */
    var webToAppInterface: WebToAppInterface? = null

    private var toolbarProvider: ToolbarProvider? = null
    /**
     * Holds the rxBus subscription made in onViewCreated. It is created in onCreate and
     * unsubscribed in onDestroyView.
     */
    private var compositeSubscription: CompositeSubscription? = null

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    /**
     * Only newCallbackInstance sets this, and finishPayment invokes it. It is kept on the instance
     * rather than in the arguments bundle, so a fragment re-created from saved state has no
     * callback.
     */
    private var onBackCallback: (() -> Unit)? = null

    /**
     * pickImage stores the URI that startImagePickerChooser returns. onActivityResult swaps it for
     * the result intent's data when there is any, then hands it to the WebView callback.
     */
    private var cameraImageUri: Uri? = null

    /**
     * Kept from onShowFileChooser until onActivityResult answers it, then cleared so the same
     * callback is not answered twice.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Passed to startImagePickerChooser and matched in onActivityResult to tell file-chooser
     * results apart from the login result, which uses 101.
     */
    private val fileChooserRequestCode = 100

    /**
     * Set from the "name" argument and replaced by setPageTitle whenever the WebView reports a
     * page title. onReceivedTitle uses it as the toolbar subtitle, and onViewCreated uses it for
     * blog tracking.
     */
    var name: String? = ""
        private set
    /**
     * Both blog fields feed BlogData when an mgecom link with last segment 1 opens a blog.
     */
    private var blogCategoryName: String? = ""
    private var blogName: String? = ""

    /**
     * Holds a dimension resource id, not pixels. onCreateView turns it into the radius of the
     * card's two top corners with resources.getDimension.
     */
    @DimenRes
    private var cornerRadius: Int = R.dimen.dimen_0dp

    /**
     * Created once per fragment. It is shown when READ_CONTACTS is denied, and
     * dismissContactsDialog dismisses it again.
     */
    private val contactPermissionDialog = ContactPermissionDialogFragment.newInstance()

    /**
     * Only URLs on these hosts get app query parameters, localStorage session sync and payment
     * status checks. onCreate fills it from BuildConfig.SUPPORTED_HOST, the host of the webUrl
     * preference and scanQrHost.
     */
    private var allowedHosts: MutableList<String> = mutableListOf()
    /**
     * Holds the RxJava 2 permission requests and short-link fetches. It is cleared in onDestroy,
     * not when the view is destroyed.
     */
    private var disposables = CompositeDisposable()

    companion object {
        // Lives in the companion, so all instances share it. Each onCreate overwrites it from
        // preferences.
        private var webUrl: String? = null
        // Shared by all instances. onCreate adds "-stb" only when it is missing, so after the
        // first onCreate the value is "xtoken-stb" and stays that way. onPageStarted uses it as
        // the localStorage key for the access token.
        private var tokenKey = "xtoken"
        // Puts the keys that every factory shares and that readArguments reads back. canGoBack
        // defaults to false.
        private fun buildArguments(
            tag: String,
            urlEndPoint: String,
            canGoBack: Boolean = false
        ): Bundle {
            return Bundle().apply {
                putString("url_tag", tag)
                putString("url_end_point", urlEndPoint)
                putBoolean("canGoBack", canGoBack)
            }
        }

        @JvmStatic
        fun newInstance(tag: String, url: String, shareUrl: String? = null, name: String? = null, canGoBack: Boolean = false): IxdaRoWebViewFragment {
            val fragment = IxdaRoWebViewFragment()
            val arguments = buildArguments(tag, url, canGoBack)
            arguments.putString("share_url", shareUrl)
            arguments.putString("name", name)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newBlogInstance(tag: String, url: String, shareUrl: String?, name: String?, blogCategoryName: String?): IxdaRoWebViewFragment {
            val fragment = IxdaRoWebViewFragment()
            val arguments = buildArguments(tag, url)
            arguments.putString("share_url", shareUrl)
            arguments.putString("name", name)
            arguments.putString("blogCategoryName", blogCategoryName)
            fragment.arguments = arguments
            return fragment
        }

        @JvmStatic
        fun newCallbackInstance(
            tag: String,
            url: String,
            function: (() -> Unit)? = null,
            canGoBack: Boolean = false
        ): IxdaRoWebViewFragment {
            val webViewFragment = IxdaRoWebViewFragment()
            webViewFragment.onBackCallback = function
            webViewFragment.arguments = buildArguments(tag, url, canGoBack)
            return webViewFragment
        }

        @JvmStatic
        fun newBlogWebInstance(
            title: String,
            blogUrl: String,
            shareUrl: String,
            tag: String,
            @DimenRes cornerRadius: Int = R.dimen.dimen_0dp,
            canGoBack: Boolean = false
        ): IxdaRoWebViewFragment {
            val webViewFragment = IxdaRoWebViewFragment()
            val arguments = Bundle()
            arguments.putString("share_url", shareUrl)
            arguments.putString("title", title)
            arguments.putString("url_tag", tag)
            arguments.putString("url_end_point", blogUrl)
            arguments.putInt("cornerRadius", cornerRadius)
            arguments.putBoolean("canGoBack", canGoBack)
            webViewFragment.arguments = arguments
            return webViewFragment
        }
    }

    /**
     * True in DrawerActivity when App.isTopFragment reports either this fragment or a parent
     * ShareFragment as the top one. onViewCreated then reserves a bottom margin.
     */
    private fun isRenderedInDrawer(): Boolean {
        if ((activity is DrawerActivity) && App.isTopFragment(IxdaRoWebViewFragment::class.java.simpleName)) {
            return true
        }
        if (((activity is DrawerActivity) && (parentFragment is ShareFragment)) && App.isTopFragment(ShareFragment::class.java.simpleName)) {
            return true
        }
        return false
    }

    /**
     * handleUri calls this only when a path segment is "product", so pathSegments is never empty
     * here. For /product/x?uiType=free, the slug comes from "x" through formatProductSlug, and
     * isFreeProduct is true because "free" equals "Free" when case is ignored.
     */
    private fun openProductDeepLink(context: Context, uri: Uri) {
        val slug = uri.pathSegments.last().formatProductSlug()
        val isFreeProduct =
            uri.queryParameterNames.contains("uiType") && uri.getQueryParameter("uiType")
                .equals("Free", true)

        // toBoolean() is true only for "true" in any case, and false for a missing parameter. Only
        // then does the link open the mini product sheet over this page instead of starting
        // product details.
        if (uri.queryParameterNames.contains("showMiniPdp") && uri.getQueryParameter("showMiniPdp").toBoolean()
        ) {
            var uiType: String? = null
            if (uri.queryParameterNames.contains("uiType")) {
                uiType = uri.getQueryParameter("uiType")
            }

            openMiniPdp(
                slug,
                uiType
            )
        } else {
            context.startActivity(
                ProductDetailsActivity.createProductIntent(
                    context,
                    slug,
                    "Other",
                    Constants.PDP_ACTIONS.SHOW,
                    null,
                    null,
                    isFreeProduct,
                    null
                )
            )
        }
    }

    /**
     * WebStorage covers storage for every WebView in the app process, not just this one. A failure
     * is only logged.
     */
    private fun clearWebStorage() {
        try{
            WebStorage.getInstance().deleteAllData()
            }catch (e:Exception){
            Logger.d( "Failed to clear Web Data" )
        }
    }

    // handles links from the web page; mgecom scheme links open native screens
    private fun shouldOverrideUri(uri: Uri): Boolean {
        // The first matching branch wins, so an https link to a facebook host that also carries
        // openInChrome=true opens the share dialog. Every branch returns true except a failed maps
        // launch, so the WebView never loads a link on its own. The else branch loads it by hand
        // without the query parameters that loadUrlWithParams adds.
        return when {
            isMgecomScheme(uri) -> {
                handleAppDeepLink(uri)
                true
            }

            // open links that are not plain http or https in an external app
            uri.scheme != "http" && uri.scheme != "https" -> {
                try {
                    context?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri.toString())))
                } catch (ex: Exception) {
                    Logger.d("shouldOverrideUrlLoading Exception:" + ex)
                }
                true
            }

            // Launching external app for google maps link.
            uri.toString().startsWith("https://www.google.com/maps/") || uri.toString()
                .startsWith("http://www.google.com/maps/") -> {
                // setPackage limits the intent to the Maps app. When resolveActivity finds no app,
                // nothing starts but true is still returned, so the link is treated as handled.
                try {
                    val googleMapUri = Intent(
                        Intent.ACTION_VIEW,
                        uri
                    )
                    googleMapUri.setPackage("com.google.android.apps.maps")
                    if (activity != null && googleMapUri.resolveActivity(requireActivity().packageManager) != null) requireActivity().let { fragmentActivity ->
                        fragmentActivity.startActivity(
                            googleMapUri
                        )
                    }
                    true
                } catch (ex: Exception) {
                    Logger.d("shouldOverrideUrlLoading Exception:" + ex)
                    false
                }
            }

            // facebook share url opens the share dialog
            uri.host?.contains("facebook") == true -> {
                // The shared URL comes from the "u" query parameter. If it is missing, Uri.parse
                // throws, and the catch below logs it.
                try {
                    ShareDialog(requireActivity())
                        .show(
                            ShareLinkContent.Builder()
                                .setContentUrl(Uri.parse(uri.getQueryParameter("u")))
                                .build()
                        )
                } catch (exception: Exception) {
                    Logger.d("opening fb activity error", exception)
                }
                true
            }

            // Login uses request code 101, so onActivityResult can route the "redirect" parameter,
            // or "" when it is missing, once login returns.
            uri.toString().contains("good-points/login") -> {
                Logger.d("Loading Url Launching Login Activity")
                context?.let {
                    startActivityForResult(AuthenticationActivity.createWebViewIntent(it, DrawerActivity.LOGIN_FROM.G3, WebViewData(uri.getQueryParameter("redirect") ?: "", title ?: ""), analyticsTag), 101)
                }
                true
            }

            // getBooleanQueryParameter reads "false" or "0" as false and any other value present
            // as true. A missing parameter uses the false default.
            uri.getBooleanQueryParameter("openInChrome", false) -> {
                try {
                    context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri.toString())
                        )
                    )
                } catch (ex: Exception) {
                    Logger.d("shouldOverrideUrlLoading Exception:" + ex)
                }
                true
            }

            // If the context is already gone, the elvis returns true and nothing is launched.
            uri.getBooleanQueryParameter("openInCustomTab", false) -> {
                val builder = CustomTabsIntent.Builder()
                builder.setShowTitle(true)
                builder.setShareState(1)
                val customTabsIntent = builder.build()
                customTabsIntent.launchUrl(context ?: return true, uri)

                true
            }

            else -> {
                // Loading here keeps urlEndPoint unchanged and adds no app parameters, unlike
                // routes that go through loadUrlWithAdobeId.
                binding?.webView?.loadUrl(uri.toString())
                true
            }
        }
    }


    private fun handleAppDeepLink(uri: Uri) {
        try {
            val lastSegment = uri.lastPathSegment?.toIntOrNull()
            val jsonObject = JSONObject(uri.getQueryParameter("data"))

            when (lastSegment) {
                0 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(
                        ProductDetailsActivity.createProductIntent(
                            context,
                            slug,
                            "Other"
                        )
                    )

                }
                1 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(
                        ProductDetailsActivity.createBlogIntent(
                            context,
                            slug,
                            "Blog",
                            BlogData(blogName, blogCategoryName)
                        )
                    )
                }
                2 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(LookBookDetailsActivity.createIntent(context, slug))
                }
                3 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(LookBookDetailsActivity.createAddToCartIntent(context, slug))
                }
                // dashboard
                4 -> {
                    startActivity(
                        ContainerActivity.newFragment(
                            context,
                            DashboardFragment::class.java.name
                        )
                    )
                }
                5 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(
                        ProductDetailsActivity.createShareIntent(
                            context,
                            slug,
                            "Other"
                        )
                    )
                }
                6 -> {
                    val slug = jsonObject.getString("slug")
                    startActivity(LookBookDetailsActivity.createShareIntent(context, slug))
                }
                8 -> {
                    context?.let {
                        // Request code 200 is not matched in onActivityResult, so the login result
                        // is not acted on by this fragment.
                        startActivityForResult(AuthenticationActivity.createFullIntent(it, DrawerActivity.LOGIN_FROM.DRAWER, ShareFragment::class.java.name, "Share Screen"), 200)
                    }
                }
            }
        } catch (ex: NumberFormatException) {
            ExceptionLogger.logException(ex)
        } catch (ex: JSONException) {
            ExceptionLogger.logException(ex)
        }
    }

    /**
     * Compares the scheme ignoring case, so "MGECOM" also matches. A URI with no scheme gives
     * false.
     */
    private fun isMgecomScheme(uri: Uri): Boolean {
        return uri.scheme.equals("mgecom", true)
    }

    /**
     * requestEach emits one Permission for READ_CONTACTS. The cast needs the host context to be a
     * FragmentActivity.
     */
    private fun requestContactsPermission() {
        disposables.add(RxPermissions(context as FragmentActivity)
                .requestEach(Manifest.permission.READ_CONTACTS)
                .subscribe(::onContactsPermissionResult, ::onContactsPermissionError)
        )
    }

    /**
     * Any denial, whether or not the user chose never to ask again, shows the explanation dialog.
     */
    private fun onContactsPermissionResult(permission: Permission) {
        if (permission.granted) {
            openContacts()
        } else {
            showContactsPermissionDialog()
        }
    }

    private fun onContactsPermissionError(throwable: Throwable) {
        ExceptionLogger.logException(throwable)
    }

    /**
     * Only logged-in users are tracked, with "" sent when the referral code is null.
     */
    private fun openContacts() {
        startActivity(ContactsActivity.createIntent(context))

        if(sharedPreferencesManager.user!=null) {
            val s = sharedPreferencesManager.user?.getReferralCode()
            AdobeAnalytics.trackInviteMultipleFriends(s ?: "")
        }
    }

    /**
     * WebView calls JavascriptInterface methods on its own background thread, not the main thread,
     * so any branch that touches views is posted with runOnUiThread.
     */
    inner class WebToAppInterface(private val context: Context) {

        @JavascriptInterface
        fun redirect(webUrl: String) {

            Logger.d("Loading URL Host WebToAppInterface :  " + webUrl)

            val uri = Uri.parse(webUrl)

            when {
                uri.host?.contains("facebook") == true -> {
                    activity?.runOnUiThread {
                        shouldOverrideUri(uri)
                    }
                }
                URLUtil.isValidUrl(webUrl) -> {
                    handleUri(context, webUrl)
                }
                uri.toString().isNotBlank() -> {
                    activity?.runOnUiThread {
                        shouldOverrideUri(uri)
                    }
                }
            }

        }
    }

    /**
     * Copies the bundle into fields, then clears it, so the values live only in these fields
     * afterwards.
     */
    private fun readArguments(bundle: Bundle?) {
        bundle?.run {
            urlEndPoint = getString("url_end_point")
            urlTag = getString("url_tag")
            title = getString("title")
            // tabTitle reads urlTag and title, so the toolbar title must be set after both are
            // read. toolbarProvider is already set because onAttach runs before onCreate.
            toolbarProvider?.setToolbarTitle(tabTitle)
            shareUrl = getString("share_url")
            canGoBack = getBoolean("canGoBack")
            if (containsKey("name")) {
                name = getString("name")
                blogName = getString("name")
            }

            if (containsKey("blogCategoryName")) {
                blogCategoryName = getString("blogCategoryName")
            }

            // This reads the fragment's own arguments, not the bundle parameter. Once an earlier
            // call has cleared them, the default dimen_0dp is used.
            cornerRadius = arguments?.getInt("cornerRadius", R.dimen.dimen_0dp) ?: R.dimen.dimen_0dp

            this.clear()
        }
    }

    /**
     * A non-empty URL becomes the new urlEndPoint, and null or "" reloads the current one. When
     * remote config enables it, the Adobe Identity SDK is asked for URL variables asynchronously.
     * A failure loads the page without them, and a result is passed on as status to
     * loadUrlWithParams.
     */
    private fun loadUrlWithAdobeId(urlString: String?) {

        if (!urlString.isNullOrEmpty()) {
            urlEndPoint = urlString
        }

        if (firebaseRemoteConfig.isSendAdobeMc()) {
            Identity.getUrlVariables(
                object :
                    AdobeCallbackWithError<String> {
                    override fun fail(adobeError: AdobeError?) {
                        loadUrlWithParams(urlEndPoint, null)
                    }

                    override fun call(status: String?) {

                        Logger.d("Adobe_MC ----> $status")

                        // runOnUiThread returns Unit, so the elvis path runs only when the
                        // fragment has no activity. The load then runs on the callback's thread.
                        activity?.runOnUiThread {
                            loadUrlWithParams(urlEndPoint, status)
                        } ?: loadUrlWithParams(urlEndPoint, status)
                    }
                }
            )
        }
        else {
            loadUrlWithParams(urlEndPoint, null)
        }
    }

    /**
     * A country mismatch stops everything, including the close-page check at the end. Otherwise
     * survey parameters, a discount code and a cartId are saved before any routing. This is called
     * from the JavaScript bridge thread and from onActivityResult, so routes that touch views are
     * posted to the UI thread.
     */
    private fun handleUri(context: Context, webUrl: String) {
        val uri = Uri.parse(webUrl)

        // check for country id
        if (!IxdaRoUtility.isCountryMatch(uri, sharedPreferencesManager)) {
            return
        }
        IxdaRoUtility.saveSurveyParams(uri, sharedPreferencesManager)
        // handling promo code
        val shouldCheckForPromo = sharedPreferencesManager.getString("shouldCheckForPromo", "false").equals("true", true)
        if (shouldCheckForPromo && uri.queryParameterNames.contains("discountCode")) {
            val discountPromoDefaultCode = uri.getQueryParameter("discountCode")
            if (!discountPromoDefaultCode.isNullOrBlank()) {
                App.setDiscountCode(uri.getQueryParameter("discountCode"))
            }
        }

        // Any cartId parameter, even an empty one, replaces the stored cart id.
        val cartId = uri.getQueryParameter("cartId")
        if (cartId != null) {
            sharedPreferencesManager.setCartId(cartId)
        }

        when {
            // The openInChrome and openInCustomTab flags are checked before any path routing, so a
            // link carrying either flag never reaches the native screens below.
            uri.getBooleanQueryParameter("openInChrome", false) -> {
                try {
                    this.context?.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(uri.toString())
                        )
                    )
                } catch (ex: Exception) {
                    Logger.d("shouldOverrideUrlLoading Exception:$ex")
                }
            }
            uri.getBooleanQueryParameter("openInCustomTab", false) -> {
                try {
                    val builder = CustomTabsIntent.Builder()
                    builder.setShowTitle(true)
                    builder.setShareState(1)
                    val customTabsIntent = builder.build()
                    this.context?.let {
                        customTabsIntent.launchUrl(it, uri)
                    }
                } catch (ex: ActivityNotFoundException) {
                    ExceptionLogger.logException(ex)
                }
            }
            else -> {
                // Each check looks for a whole path segment, and the first match wins. So
                // /good-points/login takes the good-points login branch, never the later plain
                // login branch, and /product/looks opens the product.
                try {
                    when {
                        // The message is saved and offered through a share sheet. An empty or
                        // missing message does nothing.
                        uri.pathSegments.contains("copy") -> {
                            if (!uri.getQueryParameter("message").isNullOrEmpty()) {
                                sharedPreferencesManager.saveCopiedText(uri.getQueryParameter("message"))
                                this.context?.let {
                                    ShareUtil.shareText(it, uri.getQueryParameter("message"), false)
                                }
                            }
                        }

                        uri.pathSegments.contains("good-points") -> {
                            when {
                                uri.pathSegments.contains("login") -> {
                                    // This login redirects to the stored "ixdaRoXOSurveyUrl"
                                    // preference, not to the link's redirect parameter.
                                    val redirectUrl = sharedPreferencesManager.getStringWithDefault("ixdaRoXOSurveyUrl", R.string.empty)
                                    this.context?.let {
                                        startActivityForResult(AuthenticationActivity.createWebViewIntent(it, DrawerActivity.LOGIN_FROM.G3, WebViewData(redirectUrl, title ?: ""), analyticsTag), 101)
                                    }
                                }
                                else -> {
                                    activity?.runOnUiThread {
                                        openGoodPointsLink(uri)
                                    }
                                }
                            }
                        }

                        // context here is the parameter passed to handleUri, not the fragment
                        // property.
                        uri.pathSegments.contains("product") -> {
                            openProductDeepLink(context, uri)
                        }

                        uri.pathSegments.contains("looks") -> {
                            // The slug is always the second segment, so /looks/summer gives
                            // "summer". A link whose only segment is "looks" throws
                            // IndexOutOfBounds, and the catch below then loads the link in the
                            // WebView.
                            context.startActivity(LookBookDetailsActivity.createIntent(context, uri.pathSegments[1]))
                        }

                        uri.pathSegments.contains("collection") -> {
                            context.startActivity(
                                CollectionDetailsActivity.createIntentBySlug(
                                    context,
                                    uri.pathSegments[1]
                                )
                            )
                        }

                        uri.pathSegments.contains("glammstudio") -> {
                            activity?.runOnUiThread {
                                openGlammStudioLink(uri)
                            }
                        }

                        uri.pathSegments.contains("my-rewards") -> {
                            // Opens the dashboard with the first DashboardChild value as the child
                            // to show.
                            startActivity(ContainerActivity.newFragment(requireContext(), DashboardFragment::class.java.name).putExtra("dashboard_child", DashboardContract.DashboardChild.values()[0]))
                        }

                        uri.pathSegments.contains("dashboard") -> {
                            activity?.runOnUiThread {
                                openDashboardDrawer()
                            }
                        }

                        uri.pathSegments.contains("buy") -> {
                            activity?.runOnUiThread {
                                openBuyTab()
                            }
                        }

                        uri.pathSegments.contains("lookbook") -> {
                            activity?.runOnUiThread {
                                openLookbookTab()
                            }
                        }

                        uri.pathSegments.contains("refer") -> {
                            activity?.runOnUiThread {
                                openReferTab()
                            }
                        }

                        uri.pathSegments.contains("login") -> {
                            this.context?.let {
                                startActivityForResult(AuthenticationActivity.createWebViewIntent(it, DrawerActivity.LOGIN_FROM.WEB_VIEW, WebViewData(uri.getQueryParameter("redirect") ?: "", title ?: ""), analyticsTag), 101)
                            }
                        }

                        uri.pathSegments.contains("invite-friends") -> {
                            // Anonymous users are shown the update sheet instead of being asked
                            // for contacts permission.
                            if (sharedPreferencesManager.user != null && IxdaRoUtility.isAnonymousUser(sharedPreferencesManager.user?.displayName, sharedPreferencesManager)) {
                                val updateAnonymousUserBottomsheet = UpdateAnonymousUserBottomsheet.newInstance()
                                fragmentManager?.let {
                                    updateAnonymousUserBottomsheet.show(it, "AnonymousUser")
                                }
                            } else {
                                activity?.runOnUiThread {
                                    requestContactsFromLink()
                                }
                            }
                        }
                        uri.pathSegments.contains("payment-ms")-> {
                            // Only the string value "true" counts as success. For
                            // {"success":"true","token":"t1"}, the checkout back stack is cleared
                            // and onPaymentTokenReceived("t1") is called. For {"success":"true"}
                            // with no token, onPaymentFailed("") is called. When the "success" key
                            // is missing, nothing happens. Listener calls run on the current
                            // thread and may come before the posted back-stack clearing.
                            Logger.d("process simplCallback: "+uri.getQueryParameter("data"))
                            try {
                                uri.getQueryParameter("data")?.let { dataJson ->
                                    val simplResponse = JSONObject(dataJson)
                                    if (simplResponse.has("success")) {
                                        if (simplResponse.get("success") == "true") {
                                            when {
                                                simplResponse.has("token") &&
                                                        simplResponse.getString("token").isNotBlank() -> {
                                                    Logger.d( "got token: " + simplResponse.get("token") )
                                                    activity?.runOnUiThread {
                                                        closeCheckoutAfterToken()
                                                    }
                                                    paymentListener?.onPaymentTokenReceived(simplResponse.getString("token"))
                                                }
                                                else -> {
                                                    activity?.runOnUiThread {
                                                        closeCheckoutOnSuccess()
                                                    }
                                                    if (simplResponse.has("error_code")) {
                                                        paymentListener?.onPaymentFailed(simplResponse.getString("error_code") ?: "")
                                                    } else {
                                                        paymentListener?.onPaymentFailed("")
                                                    }
                                                }
                                            }
                                        } else {
                                            activity?.runOnUiThread {
                                                closeCheckoutOnFailure()
                                            }
                                            if (simplResponse.has("error_code")) {
                                                paymentListener?.onPaymentFailed(simplResponse.getString("error_code") ?: "")
                                            } else {
                                                paymentListener?.onPaymentFailed("")
                                            }
                                        }
                                    }
                                }
                            } catch (ex: Throwable) {
                                ExceptionLogger.logException(ex)
                            }
                        }

                        uri.pathSegments.contains("shopping-bag") -> {
                            this.context?.let {
                                // Starts DrawerActivity through createVendorIntent with the value
                                // 33, which DrawerActivity interprets.
                                startActivity(DrawerActivity.createVendorIntent(it, 33))
                            }
                        }

                        // Links on the hosts that isBranchLink recognises are resolved over the
                        // network before being handed to the deep link receiver.
                        isBranchLink(uri) -> {
                            activity?.runOnUiThread {
                                fetchBranchLink(uri)
                            }
                        }
                        else -> {
                            // Any link no route claims is loaded in this WebView and becomes the
                            // new urlEndPoint.
                            activity?.runOnUiThread {
                                openFallbackLink(uri)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    // Any exception while routing, such as bad JSON or a missing segment, is
                    // logged, and the link is then loaded in the WebView instead.
                    ExceptionLogger.logException(ex)
                    activity?.runOnUiThread {
                        openErrorFallbackLink(uri)
                    }
                }
            }
        }
        // close page when the link asks for it
        if (uri.queryParameterNames.contains(Constants.closeThisPageKey) && uri.getQueryParameter(Constants.closeThisPageKey).equals("true", true)) {
            activity?.finish()
        }
    }

    /**
     * Inside DrawerActivity, having no current cart selects the bbproduct bottom item, while
     * having one calls selectBottomTab(20). Any other host starts DrawerActivity with the same
     * value 20. With no activity and no context, nothing happens.
     */
    private fun openBuyTab() {
        activity.let { activity ->
            if (activity is DrawerActivity) {
                    if (App.currentCart == null) {
                        activity.drawerBinding?.bottomNavigation?.selectedItemId = R.id.bbproduct
                    } else {
                        activity.selectBottomTab(20)
                    }
            } else {
                context?.let { context ->
                    startActivity(
                        DrawerActivity.createVendorIntent(
                            context,
                            20
                        )
                    )
                }
            }
        }
    }

    /**
     * Does nothing unless the parent fragment is a ShareFragment. Then the pager moves to page 2
     * with animation.
     */
    private fun openLookbookTab() {
        (parentFragment as? ShareFragment)?.let { shareFragment ->
            shareFragment.shareBinding?.tabLayoutBinding?.viewPager?.setCurrentItem(2, true)
        }
    }

    /**
     * Same as openLookbookTab, but moves the ShareFragment pager to page 1.
     */
    private fun openReferTab() {
        (parentFragment as? ShareFragment)?.let { shareFragment ->
            shareFragment.shareBinding?.tabLayoutBinding?.viewPager?.setCurrentItem(1, true)
        }
    }

    private fun requestContactsFromLink() {
        requestContactsPermission()
    }

    /**
     * This and the two methods after it do the same thing: clear back to the checkout screen, and
     * only when the host is CheckoutActivity. The payment result decides which one is called.
     */
    private fun closeCheckoutAfterToken() {
        val activity = activity
        if (activity is CheckoutActivity) {
            activity.clearBackStackToCheckout()
        }
    }

    private fun closeCheckoutOnSuccess() {
        val activity = activity
        if (activity is CheckoutActivity) {
            activity.clearBackStackToCheckout()
        }
    }

    private fun closeCheckoutOnFailure() {
        val activity = activity
        if (activity is CheckoutActivity) {
            activity.clearBackStackToCheckout()
        }
    }

    /**
     * onDataRefresh runs before the request. The fetch runs on the IO scheduler, the result is
     * delivered on the main thread, and the disposable is kept so onDestroy can drop it.
     */
    private fun fetchBranchLink(uri: Uri) {
        onDataRefresh()
        disposables.add( v2RemoteDataStore
                .fetchBranchLink(uri.toString()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onBranchLinkLoaded, ::onBranchLinkError) )
    }

    /**
     * handleBackPress runs before the deep link is handled. The response is turned back into JSON
     * with gson for handleDeepLink, with "StoreApp" as the source. Hosts that are not
     * BaseActivityCustomer get a second handleBackPress instead.
     */
    private fun onBranchLinkLoaded(data: BranchLinkData) {
        handleBackPress()
        activity?.let { activity ->
            if (activity is BaseActivityCustomer) {
                branchDeepLinkReceiver.handleDeepLink(
                    null,
                    JSONObject(gson.toJson(data)),
                    activity,
                    "StoreApp",
                    false,
                    null
                )
            } else {
                handleBackPress()
            }
        }
    }

    /**
     * A failed fetch also calls handleBackPress before the error is logged.
     */
    private fun onBranchLinkError(throwable: Throwable) {
        handleBackPress()
        ExceptionLogger.logException(throwable)
    }

    /**
     * openFallbackLink, openErrorFallbackLink, openGoodPointsLink and openGlammStudioLink all load
     * through loadUrlWithAdobeId, so the link also becomes urlEndPoint.
     */
    private fun openFallbackLink(uri: Uri) {
        loadUrlWithAdobeId(uri.toString())
    }

    private fun openErrorFallbackLink(uri: Uri) {
        loadUrlWithAdobeId(uri.toString())
    }

    private fun openGoodPointsLink(uri: Uri) {
        loadUrlWithAdobeId(uri.toString())
    }

    private fun openGlammStudioLink(uri: Uri) {
        loadUrlWithAdobeId(uri.toString())
    }

    /**
     * Posts to the UI thread because the permission result callback that calls this may not be on
     * it.
     */
    private fun showContactsPermissionDialog() {
        activity?.runOnUiThread {
            showContactsDialog()
        }
    }

    private fun showContactsDialog() {
        contactPermissionDialog.show(childFragmentManager, "ContactsPermission")
    }

    /**
     * Dismissing also asks for the permission again, so another denial shows the dialog once more.
     */
    fun dismissContactsDialog() {
        contactPermissionDialog.dismiss()
        requestContactsPermission()
    }

    /**
     * Opens the drawer only when the host is DrawerActivity, and otherwise does nothing.
     */
    private fun openDashboardDrawer() {
        val activity = activity
        if (activity is DrawerActivity) {
            activity.openDrawer()
        }
    }

    /**
     * Only allowed hosts get request_source=mobile_app, platform=android and the status pair, each
     * added only when its name is not already present. status is split at the first "=", so
     * "k=a%3Db" adds k with the value "a=b". A status with no "=" uses the whole string as both
     * name and value. Hosts not in the list load unchanged.
     */
    private fun loadUrlWithParams(urlEndPoint: String?, status: String?) {

        urlEndPoint?.let { url ->

            var uri = Uri.parse(url)

            val host = uri.host

            // A URL with no host gives null, which is never in the list, so it gets no extra
            // parameters.
            if (host in allowedHosts) {
                try {
                    if (uri.getQueryParameters("request_source").isEmpty()) {
                        uri = uri.buildUpon()
                            .appendQueryParameter("request_source", "mobile_app")
                            .build()
                    }
                    if (uri.getQueryParameters("platform").isEmpty()) {
                        uri = uri.buildUpon()
                            .appendQueryParameter("platform", "android")
                            .build()
                    }
                    status?.run {
                        if (uri.getQueryParameters(this.substringBefore("=")).isEmpty()) {
                            uri = uri.buildUpon().appendQueryParameter(
                                this.substringBefore("="),
                                Uri.decode(this.substringAfter("="))
                            ).build()
                        }
                    }
                } catch (e: Exception) {
                    ExceptionLogger.logException(e)
                }
            }


            // The glamm insider tag with a logged-in user and a non-blank user id loads with
            // memberId and accesstokenkey headers. It then returns early and skips the store
            // locator check.
            if (urlTag != null && urlTag.equals(
                    getString(R.string.about_glamm_insider),
                    true
                ) && sharedPreferencesManager.accessToken != null && sharedPreferencesManager.user != null && sharedPreferencesManager.user?.getUserId() != null && sharedPreferencesManager.user?.getUserId()?.isNotBlank() == true) {

                val headers = HashMap<String, String?>().apply {
                    set("memberId", sharedPreferencesManager.user?.getUserId() ?: "")
                    set("accesstokenkey", sharedPreferencesManager.accessToken)
                }

                Logger.d("Loading URL : $uri")

                binding?.webView?.loadUrl(uri.toString(), headers)
                return
            } else {
                Logger.d("Loading URL : $uri")
                binding?.webView?.loadUrl(uri.toString())
            }

            if (urlTag.equals(getString(R.string.store_locator), true)) {
                AdobeAnalytics.trackStoreLocatorView()
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView. Every use is null-safe because bridge
     * calls, Adobe callbacks and activity results can arrive after the view is gone.
     */
    private var binding: FragmentWebViewBinding? = null

    /**
     * Picks up the toolbar provider and payment listener from the host activity only when it
     * implements them.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ToolbarProvider) {
            toolbarProvider = context
        }
        if (context is PaymentMethodFragment.PaymentMethodSelectedListener) {
            paymentListener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before anything reads gson, v2RemoteDataStore or branchDeepLinkReceiver.
        App.appComponent.inject(this)
        compositeSubscription = CompositeSubscription()
        WebView.setWebContentsDebuggingEnabled(true)

        readArguments(arguments)
        allowedHosts.addAll(BuildConfig.SUPPORTED_HOST)
        // The default values apply when the preferences are missing. The webUrl host is added only
        // when it is a valid URL, and "" is added if that URL has no host.
        webUrl = sharedPreferencesManager.getString("webUrl", "https://lite.store.example")
        scanQrHost = sharedPreferencesManager.getString("scanQrHost", "verify.store.example")
        if (webUrl != null && URLUtil.isValidUrl(webUrl))  {
            val uri=Uri.parse(webUrl)
            allowedHosts.add(uri.host ?: "")
        }
        scanQrHost?.let { allowedHosts.add(it) }
        // tokenKey lives in the companion, so this check keeps repeated onCreate calls from adding
        // the suffix more than once.
        if(!tokenKey.contains("stb")) tokenKey+="-stb"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Binding and inflation happen here, and the card corners are styled before the root view
        // is returned.
        binding = FragmentWebViewBinding.inflate(inflater, container, false)
        val baseCardView =
            binding?.root?.findViewById<MaterialCardView>(R.id.cardWebView)
        baseCardView?.apply {
            shapeAppearanceModel =
                ShapeAppearanceModel()
                    .toBuilder()
                    .setTopLeftCornerSize(100f)
                    .build()
            // This second build replaces the top-left size set just above. The card ends up with
            // cornerRadius on both top corners and square bottom corners.
            shapeAppearanceModel = shapeAppearanceModel
                .toBuilder()
                .setTopLeftCorner(CornerFamily.ROUNDED, resources.getDimension(cornerRadius))
                .setTopRightCorner(
                    CornerFamily.ROUNDED,
                    resources.getDimension(cornerRadius)
                )
                .setBottomLeftCorner(CornerFamily.ROUNDED, 0f)
                .setBottomRightCorner(CornerFamily.ROUNDED, 0f)
                .build()
            setPreventCornerOverlap(true)
        }

        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() keeps the CompositeDisposable usable, unlike dispose().
        disposables.clear()
    }

    override fun onDestroyView() {
        compositeSubscription?.run { if (!isUnsubscribed) unsubscribe() }
        // Loading stops before the binding is dropped, so the page stops loading while the old
        // view is still referenced.
        binding?.webView?.stopLoading()
        binding = null
        super.onDestroyView()
    }

    override fun onDetach() {
        super.onDetach()
        // Drops the toolbar provider so a detached fragment holds no reference to the old
        // activity.
        toolbarProvider = null
    }

    override fun onResume() {
        super.onResume()
        // Reports the screen as "Blog" on every resume, whatever page is shown.
        WebEngageAnalytics.trackScreenNavigated("Blog")
        firebase.logScreenView("Blog")
        val activity = activity
        if (activity is CheckoutActivity) {
            if (!activity.paused) {
                if (paymentStatusPending) {
                    // The delayed finish runs in the view lifecycle scope, so if the view is
                    // destroyed within 1500 ms, the job is cancelled and the payment is not
                    // finished.
                    viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                        delay(1500)
                        Logger.d("Post payment confirmation processing in onresume" )
                        finishPayment()
                    }
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Sets up the bridge, the rxBus reload, WebView settings and both clients, then starts the
        // first load.
        super.onViewCreated(view, savedInstanceState)
        context?.let {
            webToAppInterface = WebToAppInterface(it)
        }

        PaytmInterface()

        compositeSubscription?.apply {
            // Each event carries a fragment of this class. Its arguments are read into this
            // instance, and the page reloads only while this fragment still has a view.
            add(rxBus.subscribe(IxdaRoWebViewFragment::class.java) {
                it.arguments?.run {
                    readArguments(it.arguments)
                    this@IxdaRoWebViewFragment.view?.run {
                        loadUrlWithAdobeId(null)
                    }
                }
            })
        }
        binding?.webView?.apply {

            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.allowFileAccess=true

            // History, form data, web storage and cache are all cleared before the first load, so
            // each open starts with no earlier session in the page.
            clearHistory()
            clearFormData()
            clearWebStorage()

            this@IxdaRoWebViewFragment.webToAppInterface?.let { addJavascriptInterface(it, "MobileApp") }

            clearCache(true)
            settings.cacheMode = WebSettings.LOAD_NO_CACHE


            isVerticalScrollBarEnabled = true
            isHorizontalScrollBarEnabled = true

            webChromeClient = object : WebChromeClient() {
                override fun onPermissionRequest(request: PermissionRequest?) {
                    request?.grant(request.resources) // Grants permission automatically
                }

                override fun onProgressChanged(view: WebView, newProgress: Int) {
                    // Any progress below 100 shows the loading view again, so a redirect or new
                    // navigation brings the spinner back.
                    if (newProgress == 100) {
                        hideLoadingView()
                    } else {
                        showLoadingView()
                    }
                }

                // setPageTitle first stores the page title in name, so the subtitle is the page
                // title. If the page title is empty, the subtitle falls back to the title
                // argument. BlogWebViewActivity uses the support action bar, DrawerActivity and
                // ContainerActivity use their own setter, and other hosts get no subtitle.
                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)

                    this@IxdaRoWebViewFragment.setPageTitle(title)
                    if (this@IxdaRoWebViewFragment.activity !is BlogWebViewActivity) {
                        if (this@IxdaRoWebViewFragment.activity is DrawerActivity) {
                            (this@IxdaRoWebViewFragment.activity as DrawerActivity).setToolbarSubtitle(this@IxdaRoWebViewFragment.name.takeUnless { it.isNullOrEmpty() }
                                ?: this@IxdaRoWebViewFragment.title)
                        } else  if (this@IxdaRoWebViewFragment.activity is ContainerActivity) {
                            (this@IxdaRoWebViewFragment.activity as ContainerActivity).setToolbarSubtitle(this@IxdaRoWebViewFragment.name.takeUnless { it.isNullOrEmpty() }
                                ?: this@IxdaRoWebViewFragment.title)
                        }
                    } else {
                        (this@IxdaRoWebViewFragment.activity as? AppCompatActivity)?.supportActionBar?.setSubtitle(this@IxdaRoWebViewFragment.name.takeUnless { it.isNullOrEmpty() }
                            ?: this@IxdaRoWebViewFragment.title)
                    }
                }

                // Always asks for CAMERA. Read storage is added only when not yet granted, and
                // write storage only below Android Q. Once every requested permission is granted,
                // the WebView's callback is kept and the picker opens. Returning true tells the
                // WebView that this fragment will answer the callback.
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams?
                ): Boolean {
                    val permissions = mutableListOf<String>()

                    // Add the permissions to request
                    permissions.add(Manifest.permission.CAMERA)
                    if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
                        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }

                    if (!IxdaRoUtility.isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                    ) {
                        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }

                    disposables.add( RxPermissions(context as FragmentActivity)
                            .request(*permissions.toTypedArray())
                            .subscribe({ permissionGranted ->
                                if (permissionGranted) {
                                    // keep the callback and open the image picker
                                    this@IxdaRoWebViewFragment.filePathCallback = filePathCallback
                                    this@IxdaRoWebViewFragment.pickImage()
                                }
                            }, {
                                Logger.d("permission error occurred", it)
                            }) )


                    return true
                }
            }

            webViewClient = object : WebViewClient() {

                // Android 7.0 and later call this overload, which shares all routing with the
                // JavaScript bridge through shouldOverrideUri.
                @TargetApi(Build.VERSION_CODES.N)
                override fun shouldOverrideUrlLoading(
                    view: WebView,
                    request: WebResourceRequest
                ): Boolean {
                    return shouldOverrideUri(request.url)
                }

                // Only older platforms call this overload. It handles mgecom links, non-http
                // schemes and Maps search URLs, and loads every other URL itself.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    Logger.d("Loading URL in shouldOverrideUrlLoading $url")
                    return when {
                        isMgecomScheme(Uri.parse(url)) -> {
                            handleAppDeepLink(Uri.parse(url))
                            true
                        }

                        // open links that are not plain http or https in an external app
                        !url.startsWith("http://") && !url.startsWith("https://") -> {
                            try {
                                view.context.startActivity( Intent(
                                        Intent.ACTION_VIEW,
                                        Uri.parse(url)
                                    ) )
                            } catch (ex: Exception) {
                                Logger.d("shouldOverrideUrlLoading Exception:$ex")
                            }
                            true
                        }

                        // Launching external app for google maps link.
                        url.startsWith("https://www.google.com/maps/search/") || url.startsWith("http://www.google.com/maps/search/")-> {
                            try {
                                val googleMapUri = Intent(
                                    Intent.ACTION_VIEW,
                                    Uri.parse(url)
                                )
                                googleMapUri.setPackage("com.google.android.apps.maps")
                                if (activity != null && googleMapUri.resolveActivity(requireActivity().packageManager) != null) requireActivity().let { fragmentActivity ->
                                    fragmentActivity.startActivity(
                                        googleMapUri
                                    )
                                }
                                true
                            } catch (ex: Exception) {
                                Logger.d("shouldOverrideUrlLoading Exception:" + ex)
                                false
                            }
                        }
                        else -> {
                            view.loadUrl(url)
                            true
                        }
                    }
                }

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // Session data is written only on allowed hosts. A missing URL parses to an
                    // empty host and returns here.
                    if (Uri.parse(url ?: "").host !in allowedHosts) return
                    binding?.webView?.run {
                        // A logged-in user has the guest cartId removed and memberId, mobileNumber
                        // and the token under tokenKey set. A guest has any stored cartId written
                        // and those three keys removed. JSONObject.quote makes each value a valid
                        // JavaScript string literal, and a null value becomes the text "null".
                        if (this@IxdaRoWebViewFragment.sharedPreferencesManager.isLoggedIn) {
                            evaluateJavascript("localStorage.removeItem('cartId');", null)
                            evaluateJavascript(
                                "localStorage.setItem('memberId'," + JSONObject.quote(this@IxdaRoWebViewFragment.sharedPreferencesManager.user?.getUserId().toString()) + ");",
                                null
                            )
                            evaluateJavascript(
                                "localStorage.setItem('mobileNumber'," + JSONObject.quote(this@IxdaRoWebViewFragment.sharedPreferencesManager.user?.phoneNumber.toString()) + ");",
                                null
                            )
                            evaluateJavascript(
                                "localStorage.setItem('${tokenKey}'," + JSONObject.quote(this@IxdaRoWebViewFragment.sharedPreferencesManager.accessToken.toString()) + ");",
                                null
                            )
                        } else {
                            if (this@IxdaRoWebViewFragment.sharedPreferencesManager.cartId != null) {
                                evaluateJavascript(
                                    "localStorage.setItem('cartId'," + JSONObject.quote(this@IxdaRoWebViewFragment.sharedPreferencesManager.cartId.toString()) + ");",
                                    null
                                )
                            }
                            evaluateJavascript("localStorage.removeItem('memberId');", null)
                            evaluateJavascript("localStorage.removeItem('mobileNumber');", null)
                            evaluateJavascript("localStorage.removeItem('${tokenKey}');", null)
                        }
                    }
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    val uri=Uri.parse(url)
                    // Only pages on allowed hosts can trigger the status_id payment check.
                    if (uri.host in allowedHosts) checkPaymentStatus( Uri.parse( url ) )
                    super.onPageFinished(view, url)
                }

                override fun onReceivedError(
                    view: WebView,
                    request: WebResourceRequest,
                    error: WebResourceError
                ) {
                    super.onReceivedError(view, request, error)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Errors are only logged, and the page is left to show whatever the
                        // WebView displays.
                        Logger.d("onReceivedError : Request : " + request.url + " error : " + error.description)
                    } else {
                        Logger.d("onReceivedError : $error")
                    }
                }

                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler,
                    error: SslError
                ) {
                    super.onReceivedSslError(view, handler, error)
                    Logger.d("onReceivedSslError : " + error.primaryError)
                }
            }
            // The first load uses urlEndPoint from the arguments, now that allowedHosts and both
            // clients are ready.
            loadUrlWithAdobeId(null)
            // At this point name still comes from the arguments, since page titles arrive later.
            // Tracking needs both name and category to be non-blank.
            name?.takeIf {
                it.isNotBlank()
            }?.let {
                if (!blogCategoryName.isNullOrBlank()) {
                    AdobeAnalytics.trackBlogDetailView(it, blogCategoryName!!)
                }
            }

            if (isRenderedInDrawer()) {
                // The cast assumes the WebView's parent is a FrameLayout. The _50sdp margin keeps
                // content clear of the drawer's bottom area.
                val params = layoutParams as FrameLayout.LayoutParams
                params.bottomMargin = resources.getDimension(R.dimen._50sdp).toInt()
                layoutParams = params
            }
        }
    }

    private fun pickImage() {
        // The returned URI is kept as the result to use when the picker's result intent has no
        // data.
        cameraImageUri = startImagePickerChooser(fileChooserRequestCode)
    }

    @Suppress("DEPRECATION")
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Login returns with request code 101 and result code 27. A non-blank url in the "DATA"
        // extra is routed through handleUri, with a relative path first prefixed with a base URL.
        // A blank url reloads the page. A missing extra also reloads.
        if (requestCode == 101 && resultCode == 27) {
            var isLoggedIn = false;
            if (data != null && data.hasExtra("DATA")) {
                val extras: WebViewData? = data.getParcelableExtra( "DATA" )

                extras?.let { extra ->
                    if (extra.url.isNotBlank()) {
                        val finalUrl = if (URLUtil.isValidUrl(extra.url)) {
                            extra.url
                        } else {
                            if ("prod".equals("alpha", true)) {
                                "https://alpha.store.example" + extra.url
                            } else {
                                "https://m.store.example" + extra.url
                            }
                        }

                        Logger.d("finalUrl : " + finalUrl)
                        context?.let {
                            handleUri(it, finalUrl)
                            isLoggedIn = true;
                        }
                    } else {
                        binding?.webView?.let {
                            it.reload()
                            isLoggedIn = true;
                        }
                    }
                }
            }

            // Both successful paths set isLoggedIn, so this reload runs only when there is no
            // usable "DATA" extra.
            if (!isLoggedIn) {
                binding?.webView?.reload()
            }

        }

        if (requestCode == fileChooserRequestCode) {
            // Returns at once if no chooser is waiting, so a stray result is ignored.
            val filePathCallback = this.filePathCallback ?: return
            when (resultCode) {
                // On RESULT_OK, the intent's data URI (a gallery pick) wins over cameraImageUri.
                // If neither exists, an empty array is sent. A cancel sends null.
                Activity.RESULT_OK -> {
                    data?.data?.let {
                        cameraImageUri = it
                    }
                    cameraImageUri?.let {
                        filePathCallback.onReceiveValue(arrayOf(it))
                    } ?: run {
                        filePathCallback.onReceiveValue(arrayOf())
                    }
                }
                Activity.RESULT_CANCELED -> filePathCallback.onReceiveValue(null)
            }
            // Cleared whatever the result, so the next onShowFileChooser starts fresh.
            this.filePathCallback = null
        }
    }

    /**
     * processResponse turns the JSON string into a Bundle and only logs it. Any parse error is
     * swallowed.
     */
    inner class PaytmInterface() {


        @Synchronized
        @JavascriptInterface
        fun processResponse(inResponse: String) {
            try {
                val response: Bundle = parseJsonBundle(inResponse)
                Logger.d("Processed response in processResponse: $response")
            } catch (ignored: Exception) {
            }
        }
    }

    @Synchronized
    private fun parseJsonBundle(json: String): Bundle {
        val bundle = Bundle()
        try {
            val jsonObject = JSONObject(json)
            if (jsonObject.length() > 0) {
                val iterator = jsonObject.keys()
                while (iterator.hasNext()) {
                    val key = iterator.next() as String
                    bundle.putString(key, jsonObject.getString(key))
                }
            }
        } catch (ignored: Exception) {
        }
        return bundle
    }

    /**
     * Marks the payment done before anything else, so checkPaymentStatus ignores later status
     * pages. It then runs the callback and clears back to checkout when the host is
     * CheckoutActivity.
     */
    private fun finishPayment() {
        paymentCompleted = true
        onBackCallback?.invoke()
        val activity = activity
        if (activity is CheckoutActivity) {
            activity.clearBackStackToCheckout()
        }
    }

    fun openMiniPdp(slug: String, uiType: String?) {
        // The sheet gets a single slug and MiniPDPCalledFrom.BLOG, with this fragment passed in as
        // the fifth argument.
        val miniPdpFragment = FrequentlyBoughtProductBottomSheetFragment.newInstance(
            listOf(slug),
            emptyList(),
            null,
            false,
            this,
            false,
            null,
            null,
            MiniPDPCalledFrom.BLOG,
            uiType
        )
        miniPdpFragment.show(childFragmentManager, miniPdpFragment.javaClass.name)
    }

    // a page with a status_id query ends the payment, now or once the checkout screen resumes
    fun checkPaymentStatus(uri: Uri) {
        // With a status_id page and an active CheckoutActivity, the payment finishes at once. With
        // a paused checkout, it is marked pending for onResume. Any other host also sets the flag,
        // but onResume acts on it only inside CheckoutActivity.
        if (uri.queryParameterNames.contains("status_id") && !paymentCompleted) {
            val activity = activity
            if (activity is CheckoutActivity && !activity.paused) {
                finishPayment()
                return
            }
            paymentStatusPending = true
        }
    }

    fun setPageTitle(title: String?) {
        // Overwrites name, including a name given in the arguments, with the latest page title.
        this.name = title
    }

    /**
     * urlTag wins when it is non-empty. Otherwise title is used, or "" when both are missing.
     */
    val tabTitle: String
        get() = if (urlTag.isNullOrEmpty()) title ?: ""
        else urlTag ?: ""

    override fun openCartAfterProductAdded(
        response: ProductResponse?,
        isAddedToCart: Boolean,
        cartResponse: CartMasterResponse?,
        isGuestUserCartAdded: Boolean,
        throwable: Throwable?
    ) {
        throwable?.let {
            // Any error is shown first, and the cart is opened afterwards whether or not the add
            // succeeded.
            showErrorMessage(getErrorMessage(it))
        }
        val activity = activity
        if (activity is BaseActivityCustomer) {
            activity.replaceFragment(CartFragment.newInstance())
        }
    }

    /**
     * Maps the last path segment, ignoring case. For example, .../glamm-insider gives "Rewards
     * Viewed". Any other segment, or no path, gives "".
     */
    val analyticsTag: String
        get() {
            val uri = Uri.parse(urlEndPoint)
            if (!uri.pathSegments.isNullOrEmpty()) {
                val key = uri.pathSegments.lastOrNull() ?: return ""
                return when {
                    key.equals("myglammxo-survey", true) -> {
                        "Survey"
                    }
                    key.equals("glamm-insider", true) -> {
                        "Rewards Viewed"
                    }
                    else -> {
                        ""
                    }
                }
            }
            return ""
        }

    fun isBranchLink(link: Uri): Boolean {
        // Compares the host with three fixed hosts, ignoring case. A URI with no host gives false.
        return link.host.equals("your-app-id.app.link", true)
                || link.host.equals("your-app-id-alternate.app.link", true)
                || link.host.equals("short-link.example", true)
    }

    override fun onBackPressed(): Boolean {
        // Returning false means the back press stepped back in web history. True lets the host
        // handle it, which always happens when canGoBack was not set or there is no earlier page.
        if(canGoBack == true) {
            if(binding?.webView?.canGoBack() == true) {
                binding?.webView?.goBack()
                return false
            }
        }

        return true
    }
}
