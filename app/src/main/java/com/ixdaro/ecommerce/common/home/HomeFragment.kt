package com.ixdaro.ecommerce.common.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.social.communityxo.CommunityXoRepository
import javax.inject.Inject

/**
 * The home page: the widget page of its slug, or of the home slug from the remote config when it
 * has none.
 */
class HomeFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var v2RemoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var communityXoRepository: CommunityXoRepository

    private val presenter: HomePresenter by lazy {
        HomePresenter(this, gson, v2RemoteDataStore, sharedPreferencesManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_home, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val slug = getPageKey()
        childFragmentManager.beginTransaction().replace(
            R.id.flWidget,
            NewWidgetFragment.newInstance(
                slug, 0, null, false, true,
                adobeEventData = AdobeEventData(slug),
                vendorCode = arguments?.getString(ARG_VENDOR)
            )
        ).commitAllowingStateLoss()
    }

    /** The key the drawer compares with the remote config's search box key: the page slug. */
    val searchBoxKey: String
        get() = getPageKey()

    /** The drawer hands the toolbar to the page before it shows the logo, and tells it after. */
    fun setupToolbar() {
        activity?.invalidateOptionsMenu()
    }

    fun onToolbarConfigured() {}

    /** The slug of the widget page shown: its own, or the home slug of the remote config. */
    fun getPageKey(): String = arguments?.getString(ARG_SLUG)?.takeIf { it.isNotBlank() } ?: firebaseRemoteConfig.getHome()

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    override fun openProductCategory(productCategoryId: String) {
        replaceFragment(ProductCategoryTabsFragment.createWithCategory(productCategoryId))
    }

    override fun openCollection(collectionSlug: String) {
        replaceFragment(CollectionDetailsFragment.newInstanceBySlug(collectionSlug))
    }

    companion object {
        private const val ARG_SLUG = "home_slug"
        private const val ARG_VENDOR = "home_vendor"

        @JvmStatic
        @JvmOverloads
        fun newInstance(slug: String? = null, argVendor: String? = null): HomeFragment =
            HomeFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_SLUG, slug)
                    putString(ARG_VENDOR, argVendor)
                }
            }

        @JvmStatic
        fun newDefaultInstance(): HomeFragment = newInstance()
    }
}
