/*
 * Hosts a celebrity or brand landing page identified by a slug. The page body is a
 * NewWidgetFragment placed in flWidget, while this fragment adds an optional sticky banner,
 * analytics, and the HomeScreenContract.View callbacks for navigation, login and sharing.
 * newInstance stores the slug, entry location, title and spacing as arguments. onCreate reads
 * them, onViewCreated builds the banner and the child fragment, and onStart and onResume post page
 * analytics. Several steps compare the slug with the default landing slug or with the TVC slug
 * from remote config to choose which banner, asset type and page names apply.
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
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.analytics.adobe.TVCAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.response.home.WidgetDetail
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentHomeBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.orhanobut.logger.Logger
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class CelebrityFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    private val views = ArrayList<WidgetDetail>()
    private val widgetMap = HashMap<String, Any>()
    private var widgetSpacing: Int = 0
    private var entryLocation: String? = null
    private var binding: FragmentHomeBinding? = null
    private var adapter: HomeScreenAdapter? = null

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var celebritySlug: String? = null
    private var title: String? = null

    /**
     * Created lazily on first access; onDestroyView calls unsubscribe on it when the view goes
     * away.
     */
    private val presenter by lazy {
        HomePresenter(this, gson,  v2RemoteDataStore, sharedPreferencesManager)
    }

    val slug: String?
        get() = celebritySlug
    /**
     * Gives callers an empty string instead of null when no slug was set.
     */
    val slugOrEmpty: String
        get() = celebritySlug ?: ""

    /**
     * Rebuilt with fixed screen and page values on every onStart.
     */
    override var adobeEventData : AdobeEventData? = null

    companion object {
        @JvmStatic
        fun newInstance(
            slug: String?,
            location: String?,
            title: String? = null,
            widgetSpacing: Int = 0
        ): CelebrityFragment {
            // Every key is written even when its value is null, so the containsKey checks in
            // onCreate find them; the fallbacks there apply only when the fragment is created
            // without these arguments.
            val fragment = CelebrityFragment()
            val args = Bundle()
            args.putString("celebrity_slug", slug)
            args.putString("co.ho.cf.entry_location", location)
            args.putString("title", title)
            args.putInt("widget_spacing", widgetSpacing)
            fragment.arguments = args
            return fragment
        }
    }


    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {

    }

    override fun onEmpty() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before the arguments are read, so the lateinit fields are ready before
        // any view is built.
        App.appComponent.inject(this)
        arguments?.let {
            // A key present with a null value keeps null: newInstance(null, ...) leaves
            // celebritySlug null rather than falling back to the default landing slug.
            celebritySlug = if (it.containsKey("celebrity_slug"))
                it.getString("celebrity_slug") else "app-v2-android-mm-landing-page"
            entryLocation = if (it.containsKey("co.ho.cf.entry_location"))
                it.getString("co.ho.cf.entry_location") else "Other"
            // An absent title stays null and later becomes an empty string in the brand landing
            // analytics call.
            title = it.getString("title", null)
            if (it.containsKey("widget_spacing")) {
                widgetSpacing = it.getInt("widget_spacing", 0)
            }
            // The bundle is emptied after reading, so any later read of arguments finds none of
            // these keys.
            it.clear()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        presenter.unsubscribe()
        // The presenter is unsubscribed first, then binding is nulled so the fragment holds no
        // reference to the destroyed view tree.
        binding = null
        super.onDestroyView()
    }

    /**
     * Treats url as a JSON string of deep-link parameters and passes it to branchDeepLinkReceiver
     * along with the hosting activity. Text that is not valid JSON throws JSONException, which is
     * logged, and nothing opens. fromDeepLink is true for widget taps arriving through
     * openDeepLink and false for the sticky banner.
     */
    private fun openDeepLinkUrl(url: String?, fromDeepLink: Boolean) {
        try {
            val referringParams = JSONObject(url)
            branchDeepLinkReceiver.handleDeepLink(
                null,
                referringParams,
                (activity as BaseActivityCustomer?)!!,
                "IxdaRo",
                fromDeepLink
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }


    override fun openDeepLink(url: String?) {
        openDeepLinkUrl(url, true)
    }

    override fun onResume() {
        super.onResume()
        // Only the TVC landing page switches the app-wide asset type and page name to the TVC
        // values; the screen view below is logged for every slug.
        if (firebaseRemoteConfig.shraddhaKapoorLandingSlug == celebritySlug) {
            Logger.d("oklasdd setting tvc assettype and pagename")
            App.setAssetType(IcidData.tvcName)
            App.setPageName(IcidData.andShraddhaKapoorTag)
        }
        firebase.logScreenView("MM Brand Page")
    }

    override fun share(url: String?, image: String?, message:String?, slug: String?, type: String?) {
        // Nothing is shared when url is null or blank, when type is null, or when the activity is
        // not a BaseActivityCustomer with a share view model.
        if(url.isNullOrBlank() || type == null) return
        (activity as? BaseActivityCustomer)?.baseShareViewModel?.let {
            // type picks the ShareType: "video", "lookbook" and "page" map to their own types, and
            // anything else, such as "collection", falls back to DEFAULT. Every branch builds the
            // same config with the same screen name.
            when(type){
                "video" ->{
                    it.share(type = ShareType.VIDEO,dataValue = ShareBottomSheetConfig(shareMessage =message,slug = slug, shareUrl = url ,imageUrlToLoad =image,screenName="MM Brand Page"))
                }
                "lookbook" ->{
                    it.share(type = ShareType.LOOKBOOK,dataValue = ShareBottomSheetConfig(shareMessage =message,slug = slug, shareUrl = url ,imageUrlToLoad =image,screenName="MM Brand Page"))
                }
                "page" ->{
                    it.share(type = ShareType.PAGE,dataValue = ShareBottomSheetConfig(shareMessage =message,slug = slug, shareUrl = url ,imageUrlToLoad =image,screenName="MM Brand Page"))
                }
                else ->{
                    it.share(type = ShareType.DEFAULT,dataValue = ShareBottomSheetConfig(shareMessage =message,slug = slug, shareUrl = url ,imageUrlToLoad =image,screenName="MM Brand Page"))
                }
            }
        }
    }
    override fun openProductCategory(productCategoryId: String) {
        val fragment = ProductCategoryTabsFragment.createWithCategory(productCategoryId)
        replaceFragment(fragment)
    }

    override fun openDrawer() {
        (activity as? DrawerActivity)?.openDrawer()
    }

    override fun openLogin(fromTab: String?) {
        context?.let {
            val intent = AuthenticationActivity.createFullIntent(it, DrawerActivity.LOGIN_FROM.DRAWER, fromTab,"MM Brand Page");
            // Starts the login screen for a result with request code 200; with no context
            // attached, nothing starts.
            startActivityForResult(intent, 200);
        }
    }

    override fun openCollection(collectionSlug: String) {
        val fragment = CollectionDetailsFragment.newInstanceBySlugAndEntry(collectionSlug, "MM")
        replaceFragment(fragment)
    }

    override fun onStart() {
        super.onStart()
        adapter?.notifyDataSetChanged()
        // equals on a nullable String is the Kotlin extension, so a null slug simply fails this
        // comparison instead of throwing.
        if (celebritySlug.equals("app-v2-android-mm-landing-page")) {
            WebEngageAnalytics.trackScreenNavigated("MM Brand Page")
        }

        if (celebritySlug.equals(firebaseRemoteConfig.shraddhaKapoorLandingSlug)) {
            TVCAnalytics().trackPageLoad()
        }
        // Rebuilt with the same fixed values on each start, whatever the slug.
        adobeEventData = AdobeEventData(
            screenName = "CELEBRITY",
            pageName = AdobeAnalytics.pageNamePrefix + "|ShraddhaKapoor",
            pageLocation = "and|home|homepage",
            subSection = "Shraddha Kapoor",
            newAssetType = "Shraddha Kapoor",
            newPageName = "TVC PAGE",
            assetType = ""
        )
        // Pages other than the home slug from remote config post a brand landing view with the
        // title, or with an empty string when no title was passed.
        if (!celebritySlug.equals(firebaseRemoteConfig.getHome())) {
            AdobeAnalytics.trackBrandLandingView(title?:"") // Post Adobe event
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The sticky banner is set up before the widget body is added.
        bindStickyHeader()
        val fragment = NewWidgetFragment.newInstance(
            celebritySlug,
            widgetSpacing,
            null,
            false,
            true,
            adobeEventData = adobeEventData
        )
        // commitAllowingStateLoss lets the replace go through even after the activity's state has
        // been saved, though the transaction is then not kept on restore.
        childFragmentManager.beginTransaction()
            .replace(R.id.flWidget, fragment).commitAllowingStateLoss()

        // Post WebEngage Events
        if (celebritySlug.equals("app-v2-android-mm-landing-page")) {
            WebEngageAnalytics.trackLandingPageViewed("MM", entryLocation)
        }
        // For the default landing slug, the page name comes from the mmCollection preference, with
        // R.string.mm_collection passed as its resource. That name is then overridden by
        // mmMenuOptions when that stored string is non-empty.
        if (celebritySlug.equals("app-v2-android-mm-landing-page")) {
            App.setAssetType(IcidData.brandName)
            App.setPageName(
                getPreferenceString(
                    "mmCollection",
                    R.string.mm_collection
                )
            )
            if (sharedPreferencesManager.getStringOrDefault(
                    "mmMenuOptions",
                    ""
                ).length > 0
            ) {
                App.setPageName(
                    sharedPreferencesManager.getStringOrDefault(
                        "mmMenuOptions", ""
                    )
                )
            }
        }

        // Built with the hosting activity cast to BaseActivityCustomer and the "MM" label; onStart
        // refreshes it.
        adapter = HomeScreenAdapter(
            activity as BaseActivityCustomer, imageLoaderGlide, sharedPreferencesManager,
            this, "MM", firebase, gson
        )
    }

    private fun bindStickyHeader() {
        // Only the TVC landing page configures the banner; for other slugs the view keeps its
        // layout's visibility.
        if (celebritySlug.equals(firebaseRemoteConfig.shraddhaKapoorLandingSlug)) {
            val tconfig = IxdaRoUtility.getTvcConfig(gson, sharedPreferencesManager)
            // A missing sticky header or image URL becomes an empty string, which hides the
            // banner.
            val url = tconfig.stickyHeader?.imageUrl ?: ""
            binding?.stickyBannerView?.let { stickyBannerView ->
                if (url.isNotEmpty()) {
                    stickyBannerView.visibility = View.VISIBLE
                    imageLoaderGlide.loadImageWithOption(url, stickyBannerView)
                    // A banner tap opens the header's destination through openDeepLinkUrl with
                    // fromDeepLink set to false.
                    stickyBannerView.setOnClickListener {
                        openDeepLinkUrl(tconfig.stickyHeader?.destination, false)
                    }
                } else {
                    stickyBannerView.visibility = View.GONE
                }
            }
        }
    }
}
