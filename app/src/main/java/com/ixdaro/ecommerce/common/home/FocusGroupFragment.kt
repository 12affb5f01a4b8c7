/*
 * Hosts a focus-group page by reading a focus group slug from its arguments and placing a
 * NewWidgetFragment for that slug in the flWidget container, with swipe refresh on and this
 * fragment's analytics data. Dependencies are injected in onCreate, which must run before
 * onViewCreated reads the injected image loader and Gson. A HomeScreenAdapter is built with this
 * fragment as its view and refreshed on every onStart, and a page load is tracked at the same
 * time. The presenter is created lazily and unsubscribed when the view is destroyed. The contract
 * callbacks overridden here have empty bodies.
 */
package com.ixdaro.ecommerce.common.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.TVCAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.model.WidgetDisplay
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import javax.inject.Inject

class FocusGroupFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    /**
     * Both values go under fixed string keys that onViewCreated reads back; a null argument is
     * stored as a null value under its key.
     */
    companion object {
        @JvmStatic
        fun newInstance(focusSlugGroup: String?, entryLocation: String?) =
            FocusGroupFragment().apply {
                val args = Bundle()
                args.putString("focus_group_slug",focusSlugGroup)
                args.putString("co.ho.cf.entry_location",entryLocation)
                arguments = args
            }
    }


    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    private var widgetList: MutableList<MutableList<*>> = mutableListOf()

    private var homeScreenAdapter: HomeScreenAdapter? = null
    var focusGroupSlug : String?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading any lateinit field before this call throws UninitializedPropertyAccessException.
        App.appComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    /**
     * The same event data is handed to the embedded widget fragment, so both report the focusGroup
     * page name.
     */
    override var adobeEventData: AdobeEventData? = AdobeEventData(
        "FOCUS_GROUP",
        "${AdobeAnalytics.pageNamePrefix}|focusGroup",
        "${AdobeAnalytics.pageNamePrefix}|focusGroup",
        "Focus group",
        "Focus group",
        "Focus group",
        ""
    )

    private var widgetDisplays: HashMap<Int, WidgetDisplay<*>>? = hashMapOf()

    /**
     * Built on first access, so the call in onDestroyView creates the presenter if nothing used it
     * earlier.
     */
    private val presenter: HomePresenter by lazy {
        HomePresenter(
            this,
            gson,
            v2RemoteDataStore,
            sharedPreferencesManager
        )
    }

    override fun onDestroyView() {
        presenter.unsubscribe()
        super.onDestroyView()
    }

    fun onReloadRequested() {

    }

    override fun onStart() {
        super.onStart()
        // On the first start this runs after onViewCreated has built the adapter; the safe call
        // makes it a no-op while the adapter is null.
        homeScreenAdapter?.notifyDataSetChanged()
        TVCAnalytics().trackPageLoad()
    }


    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {

    }

    override fun openProductCategory(productCategoryId: String) {

    }

    override fun onProductClicked(productId: String?) {

    }

    fun onRefreshRequested() {

    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.apply {
            // A missing key gives an empty slug, while a key stored with a null value gives null.
            focusGroupSlug = if (containsKey("focus_group_slug")) {
                getString("focus_group_slug")
            } else { ""
            }

            if (containsKey("co.ho.cf.entry_location")) {
                getString("co.ho.cf.entry_location")
            }

            // The arguments are emptied after reading, so afterwards the slug exists only in
            // focusGroupSlug.
            clear()

        }

        // Replace drops any fragment already in flWidget. Allowing state loss lets the commit go
        // through after state is saved, but the change may then be lost on restore.
        childFragmentManager.beginTransaction().replace(
            R.id.flWidget, NewWidgetFragment.newInstance(focusGroupSlug, 0, recyclerViewBackgroundColor = null,
                showUserHeader = false, useSwipeRefreshLayout = true, adobeEventData = adobeEventData)
        ).commitAllowingStateLoss()
        // The cast throws if this fragment is attached to an activity that is not a
        // BaseActivityCustomer.
        homeScreenAdapter =
            HomeScreenAdapter(
                activity as BaseActivityCustomer,
                imageLoaderGlide,
                sharedPreferencesManager,
                this,
                "MM",
                firebase,
                gson
            )
    }

    override fun clearViewCache() {
        super.clearViewCache()
        widgetDisplays?.isEmpty()
    }

    fun onAnalyticsEvent(
        widgetType: String?,
        widgetContentType: String?,
        widgetContentValue: String?,
        widgetContentPosition: String?,
        screenTitle: String?
    ) {
    }

    override fun openCollection(collectionSlug: String) {

    }

    fun onFilterApplied(filter: String?) {
    }
}
