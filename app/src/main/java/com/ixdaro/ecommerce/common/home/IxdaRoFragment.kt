/*
 * Hosts a brand landing page: the content comes from a child NewWidgetFragment placed in
 * R.id.flWidget, and the fragment implements HomeScreenContract.View so widget callbacks can share
 * content and open categories, collections, login or deep links. onCreate injects the
 * dependencies, and later steps rely on them. onViewCreated reads the slug and entry location that
 * newInstance put in the arguments, clears them, commits the child fragment and sets app-wide page
 * data. The presenter is built lazily from injected objects and is detached in onDestroyView.
 * Screen analytics fire on every onStart and onResume.
 */
package com.ixdaro.ecommerce.common.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class IxdaRoFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    private var homeAdapter: HomeScreenAdapter? = null

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var widgetDisplays: HashMap<Int, WidgetDisplay<*>>? = HashMap()

    /**
     * Lazy because gson and v2RemoteDataStore are lateinit and only set by injection in onCreate;
     * building it earlier would throw UninitializedPropertyAccessException.
     */
    private val presenter: HomePresenter by lazy { HomePresenter(this, gson, v2RemoteDataStore, sharedPreferencesManager) }

    /**
     * Starts as an event with an empty string and is handed to the child widget fragment; only
     * this class can replace it.
     */
    var eventData: AdobeEventData? = AdobeEventData("")
        private set
    private var slug: String? = null
    private var entryLocation: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before any injected lateinit field or the lazy presenter is touched.
        App.appComponent.inject(this)
    }

    override fun share(shareUrl: String?, imageUrl: String?, shareName: String?, slug: String?, type: String?) {
        // Both the URL and the type must be non-blank or nothing is shared. The type maps to a
        // ShareType: "video" gives VIDEO, and an unknown value such as "blog" falls back to
        // DEFAULT. If the activity is not a BaseActivityCustomer, the as? cast yields null and the
        // call is skipped.
        if (!shareUrl.isNullOrBlank() && !type.isNullOrBlank()) {
            (activity as? BaseActivityCustomer)?.baseShareViewModel?.share(
                when (type) {
                    "lookbook" -> ShareType.LOOKBOOK
                    "video" -> ShareType.VIDEO
                    "page" -> ShareType.PAGE
                    else -> ShareType.DEFAULT
                }
                ,
                ShareBottomSheetConfig(shareName = shareName, shareUrl = shareUrl, slug = slug, imageUrlToLoad = imageUrl, screenName = "Lumora Brand Page")
            )
        }
    }

    override fun openProductCategory(productCategoryId: String) {
        replaceFragment(ProductCategoryTabsFragment.createWithCategory(productCategoryId))
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        widgetDisplays?.isEmpty()
    }

    override fun openDrawer() {
        (activity as? DrawerActivity)?.onShareClicked()
    }

    override fun openLogin(loginRedirect: String?) {
        // With no attached context nothing is launched; a null redirect is sent as an empty
        // string, and the result returns under request code 200.
        context?.let {
            startActivityForResult(
                AuthenticationActivity.createFullIntent(
                    it,
                    DrawerActivity.LOGIN_FROM.DRAWER,
                    loginRedirect ?: "",
                    "Lumora Club Dashboard"
                ), 200
            )
        }
    }

    override fun openCollection(collectionSlug: String) {
        replaceFragment(CollectionDetailsFragment.newInstanceBySlugAndEntry(collectionSlug,"Lumora"))
    }

    override fun openDeepLink(deepLink: String?) {
        // A deep link string that is not valid JSON throws JSONException, which is logged and
        // swallowed, so nothing opens.
        try {
            branchDeepLinkReceiver.handleDeepLink(
                null,
                JSONObject(deepLink),
                activity as BaseActivityCustomer,
                "Lumora"
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {

    }

    override fun onEmpty() {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onDestroyView() {
        // Called before super.onDestroyView, so the presenter is detached while the view still
        // exists.
        presenter.detach()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back to this screen logs another view.
        firebase.logScreenView("Lumora Brand Page")
    }

    override fun onStart() {
        super.onStart()
        homeAdapter?.notifyDataSetChanged()
        WebEngageAnalytics.trackScreenNavigated("Lumora Brand Page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            // A missing key falls back to the default landing slug, but a key that is present with
            // a null value (newInstance writes one when given null) yields null, not the default.
            slug = if(it.containsKey("ixdaro_slug")) it.getString("ixdaro_slug") else "app-v2-android-pose-landing-page"
            entryLocation = if(it.containsKey("co.ho.mf.entry_location")) it.getString("co.ho.mf.entry_location") else "Other"
            // Clearing leaves an empty bundle, so when the view is recreated both containsKey
            // checks fail: slug becomes the default landing slug and entryLocation becomes
            // "Other".
            it.clear()
        }
        // Uses replace, so each onViewCreated swaps in a fresh child built from the current slug
        // (possibly null) and eventData.
        childFragmentManager.beginTransaction().replace(R.id.flWidget, NewWidgetFragment.newInstance(slug, 0, null, false, true, adobeEventData = eventData)).commit()
        WebEngageAnalytics.trackLandingPageViewed("Lumora", entryLocation)
        // Only the default landing slug sets the app-wide asset type and page name; a non-empty
        // ixdaRoMenuOptions preference overrides the resource-backed page name.
        if(slug == "app-v2-android-pose-landing-page"){
            App.setAssetType(IcidData.brandName)
            App.setPageName(getPreferenceString("ixdaroCollection", R.string.ixdaro_collection))
            if(sharedPreferencesManager.getStringOrDefault("ixdaRoMenuOptions","").isNotEmpty()){
                App.setPageName(sharedPreferencesManager.getStringOrDefault("ixdaRoMenuOptions",""))
            }
        }
        // Stored so onStart can refresh it; before the first onViewCreated it is null and that
        // refresh is skipped.
        homeAdapter = HomeScreenAdapter(
            mHost = activity as BaseActivityCustomer,
            imageLoader = imageLoaderGlide,
            mPrefs = sharedPreferencesManager,
            mView = this,
            entryLocation = "Lumora",
            firebase = firebase,
            gson = gson
        )
    }

    companion object {
        @JvmStatic
        fun newInstance(slug: String?, entryLocation: String?) =
            IxdaRoFragment().apply {
                // These keys must match the ones onViewCreated checks, or it falls back to the
                // defaults.
                arguments = Bundle().apply {
                    putString("ixdaro_slug", slug)
                    putString("co.ho.mf.entry_location", entryLocation)
                }
            }
    }
}
