/*
 * Hosts a LIT brand landing page. It reads a page slug and an entry location from its arguments
 * and embeds a NewWidgetFragment for that slug in the flWidget container. It also acts as the
 * HomeScreenContract.View that widgets call back into for sharing, login, deep links and
 * navigation to categories or collections. Dependencies are injected in onCreate, so the lazy
 * presenter and the adapter built in onViewCreated rely on that having run first.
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
import javax.inject.Inject
import org.json.JSONException
import org.json.JSONObject

class LitFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    companion object {
        /**
         * Stores both values under the same keys that onViewCreated reads back. A null value is
         * still stored, so containsKey is true and the default is not used.
         */
        @JvmStatic
        fun newInstance(slug: String?, entryLocation: String?): LitFragment {
            val fragment = LitFragment()
            val args = Bundle()
            args.putString("lit_slug", slug)
            args.putString("co.ho.lf.entry_location", entryLocation)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * The four injected fields are filled in onCreate; reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    /**
     * Built on first access, so it captures gson and v2RemoteDataStore only after injection. In
     * this class it is read only in onDestroyView.
     */
    private val mPresenter: HomeScreenContract.Presenter by lazy {
        HomePresenter(
            this,
            gson,
            v2RemoteDataStore,
            sharedPreferencesManager
        )
    }

    /**
     * Assigned at the end of onViewCreated, which runs before onStart, so onStart can refresh it.
     */
    private var adapter: HomeScreenAdapter? = null
    private var litSlug: String? = null
    private var entryLocation: String? = null
    /**
     * Passed unchanged to the embedded NewWidgetFragment.
     */
    override val adobeEventData: AdobeEventData? = AdobeEventData("")

    /**
     * The presenter is created internally, so a presenter passed in here is ignored.
     */
    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {}

    private var widgetMap: HashMap<Int, WidgetDisplay<*>>? = HashMap()

    override fun share(
        encodedShareUrl: String?,
        encodedImageUrl: String?,
        shareName: String?,
        slug: String?,
        tabName: String?
    ) {
        // Nothing is shown if the URL is null or blank, the tab name is null, or the host has no
        // share view model. Tab matching is exact, e.g. "video" maps to VIDEO but "Video" falls to
        // DEFAULT.
        if (!encodedShareUrl.isNullOrBlank() && tabName != null) {
            (activity as? BaseActivityCustomer)?.baseShareViewModel?.apply {
                val shareType = when (tabName) {
                    "lookbook" -> ShareType.LOOKBOOK
                    "page" -> ShareType.PAGE
                    "video" -> ShareType.VIDEO
                    else -> ShareType.DEFAULT
                }
                share(
                    shareType, ShareBottomSheetConfig(
                        shareName = shareName,
                        shareUrl = encodedShareUrl,
                        slug = slug,
                        imageUrlToLoad = encodedImageUrl,
                        screenName = "LIT Brand Page"
                    )
                )
            }
        }
    }

    override fun openProductCategory(productCategoryId: String) {
        replaceFragment(ProductCategoryTabsFragment.createWithCategory(productCategoryId))
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
        widgetMap?.isEmpty()
    }

    override fun openDrawer() {
        (activity as? DrawerActivity)?.openDrawer()
    }

    override fun openLogin(source: String?) {
        // With no context, nothing is launched; the result comes back under request code 200, and
        // a null source becomes an empty fragment name.
        context?.let {
            startActivityForResult(
                AuthenticationActivity.createFullIntent(
                    context = it,
                    loginFrom = DrawerActivity.LOGIN_FROM.DRAWER,
                    fragmentName = source.orEmpty(),
                    screenName = "LIT Brand Page"
                ), 200
            )
        }
    }

    override fun openCollection(collectionSlug: String) {
        replaceFragment(
            CollectionDetailsFragment.newInstanceBySlugAndEntry(
                collectionSlug,
                "LIT"
            )
        )
    }

    override fun openDeepLink(jsonString: String?) {
        // Malformed JSON is logged, not rethrown. The activity cast is unchecked, so the host must
        // be a BaseActivityCustomer.
        try {
            branchDeepLinkReceiver.handleDeepLink(
                null,
                JSONObject(jsonString),
                activity as BaseActivityCustomer,
                "IxdaRo"
            )
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs right after super.onCreate, before any view callback reads the injected fields.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_home, container, false)

    override fun onDestroyView() {
        // Presenter subscriptions end before the view hierarchy is torn down.
        mPresenter.unsubscribe()
        super.onDestroyView()
    }

    override fun hideLoading() {}

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("LIT Brand Page")
    }

    override fun onStart() {
        super.onStart()
        // Rebinds the existing rows each time the fragment becomes visible again.
        adapter?.notifyDataSetChanged()
        WebEngageAnalytics.trackScreenNavigated("LIT Brand Page")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments bundle at all, both fields keep their previous values, which are null
        // on first creation.
        if (arguments != null) {
            // A missing key gets a default: the slug becomes "app-v2-android-lit-landing-page" and
            // the entry location becomes "Other".
            litSlug = if (arguments?.containsKey("lit_slug") == true) {
                arguments?.getString("lit_slug")
            } else {
                "app-v2-android-lit-landing-page"
            }
            entryLocation = if (arguments?.containsKey("co.ho.lf.entry_location") == true) {
                arguments?.getString("co.ho.lf.entry_location")
            } else {
                "Other"
            }
            // Clearing leaves an empty, non-null bundle. If the view is recreated, both keys are
            // gone and the defaults replace the values first passed in.
            arguments?.clear()
        }

        val newsfeed = NewWidgetFragment.newInstance(
            litSlug, 0, null, false, true,
            adobeEventData = adobeEventData
        )
        // Replace discards any fragment already in flWidget, so recreating the view does not stack
        // copies.
        childFragmentManager.beginTransaction().replace(R.id.flWidget, newsfeed).commit()
        WebEngageAnalytics.trackLandingPageViewed("LIT", entryLocation)

        App.setAssetType(IcidData.brandName)
        // The page name comes first from the litCollection preference string; a non-empty stored
        // litMenuOptions value then overrides it.
        App.setPageName(getPreferenceString("litCollection", R.string.lit_collection))
        if (sharedPreferencesManager.getStringOrDefault("litMenuOptions", "").isNotEmpty()) {
            App.setPageName(sharedPreferencesManager.getStringOrDefault("litMenuOptions", ""))
        }

        // The adapter is tagged "LIT" and uses this fragment as its view callback; the activity
        // cast is unchecked, as in openDeepLink.
        adapter = HomeScreenAdapter(
            (activity as BaseActivityCustomer),
            imageLoaderGlide,
            sharedPreferencesManager,
            this,
            "LIT",
            firebase,
            gson
        )
    }

}
