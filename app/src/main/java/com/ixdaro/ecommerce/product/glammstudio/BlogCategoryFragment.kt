/*
 * Shows the glamm studio screen by filling its widget slot with a NewWidgetFragment whose id comes
 * from remote config, hiding the slot when no id is set. Dependencies are injected in onAttach,
 * and the presenter is attached when the view is created and detached when it is destroyed. As a
 * HomeScreenContract.View, the fragment receives callbacks from widget content and turns them into
 * share requests on the host activity's view model, category or collection navigation, or deep
 * links passed to the Branch receiver. Lifecycle hooks set and reset the toolbar and log the
 * screen to Firebase, WebEngage and Adobe analytics.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.analytics.adobe.IcidData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.home.HomeScreenAdapter
import com.ixdaro.ecommerce.common.home.HomeScreenContract
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.databinding.FragmentHomeBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import com.ixdaro.ecommerce.product.category.ProductCategoryTabsFragment
import com.ixdaro.ecommerce.product.collection.CollectionDetailsFragment
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

class BlogCategoryFragment : BaseFragmentCustomerWidget(), HomeScreenContract.View {

    @Inject
    lateinit var glammStudioPresenter: V2BlogCategoryPresenter

    @Inject
    lateinit var imageLoaderGlide: ImageLoaderGlide

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    @Inject
    lateinit var gson: Gson


    private var binding: FragmentHomeBinding? = null

    /**
     * Adobe page data for this screen; the same object is handed to the NewWidgetFragment so its
     * events carry this page's names.
     */
    override var adobeEventData: AdobeEventData? = AdobeEventData(
        "GLAMM_STUDIO",
        AdobeAnalytics.pageNamePrefix +"|glammstudio"+ "|" + "glamm studio",
        AdobeAnalytics.pageNamePrefix +"|glammstudio"+ "|" + "glamm studio",
        "glammstudio",
        "glammstudio",
        "content",
        ""
    )


    /**
     * Built on first access and tied to the hosting activity, which must be a BaseActivityCustomer
     * for the cast to succeed.
     */
    private val homeAdapter by lazy {
        HomeScreenAdapter(
            activity as BaseActivityCustomer,
            imageLoaderGlide,
            sharedPreferencesManager,
            this,
            "IxdaRo",
            firebase,
            gson
        )
    }

    /**
     * Builds the analytics share data and the bottom-sheet config from the nullable inputs, with
     * nulls in the data turned into empty strings. It then picks a share type from the raw string
     * and passes both to the activity's share view model.
     */
    override fun share(shareUrl: String?,
                             imageUrl: String?,
                             shareName: String?,
                             slug: String?,
                             shareType: String?) {

        val shareData = ShareData(
            "",
            "",
            ANALYTICS.HOME,
            shareType ?: "",
            shareName ?: "",
            "",
            ""
        )
        val shareConfig = ShareBottomSheetConfig(
            shareUrl = shareUrl,
            shareName = shareName,
            imageUrlToLoad = imageUrl,
            slug = slug,
            screenName = "Home"
        )

        // Matching is exact on lowercase strings: "video" gives VIDEO, while null, "Video" or any
        // unknown value falls to DEFAULT.
        val type = when(shareType){
            "page" -> {
                ShareType.PAGE
            }

            "video" -> {
                ShareType.VIDEO
            }

            "lookbook" -> {
                ShareType.LOOKBOOK
            }
            else -> {
                ShareType.DEFAULT
            }
        }

        (requireActivity() as BaseActivityCustomer).baseShareViewModel.share(type, ShareObject(type, shareData, shareConfig))
    }

    override fun openProductCategory(productCategoryId: String) {
        replaceFragment(ProductCategoryTabsFragment.createWithCategory(productCategoryId))
    }

    override fun onFragmentResumed() {
        super.onFragmentResumed()
    }

    override fun openCollection(collectionSlug: String) {
        replaceFragment(CollectionDetailsFragment.newInstanceBySlugAndEntry(collectionSlug, entryLocation = "IxdaRo"))
    }

    override fun openDeepLink(url: String?) {
        // The url argument is parsed as a JSON object, not as a plain link; text that is not valid
        // JSON raises JSONException, which is logged and otherwise ignored.
        try {
            // Outside a BaseActivityCustomer the deep link is dropped without any message.
            if (activity is BaseActivityCustomer) {
                branchDeepLinkReceiver.handleDeepLink(
                    null,
                    jsonObject = JSONObject(url),
                    activityCustomer = activity as BaseActivityCustomer,
                    source = "IxdaRo"
                )
            }
        } catch (e: JSONException) {
            ExceptionLogger.logException(e)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection runs in onAttach so the lateinit fields are set before onCreateView and
        // onViewCreated use them.
        App.appComponent.inject(this)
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
        // Detaching before the binding is cleared pairs with attachView in onViewCreated, so the
        // presenter keeps no reference to a destroyed view.
        glammStudioPresenter.detach()
        binding = null
        super.onDestroyView()

    }

    override fun onResume() {
        super.onResume()
        // The toolbar is set on every resume and reset to defaults in onStop, so a screen shown
        // over this one starts from default toolbar settings.
        setToolBarInfo(
            BaseToolBarViewModel.ToolBarInfo(true, true, false, false)
        )
        firebase.logScreenView("GlammStudio Page")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("GlammStudio Page")
    }

    override fun onStop() {
        super.onStop()
        setToolBarInfo(BaseToolBarViewModel.ToolBarInfo())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        glammStudioPresenter.attachView(this)
        // An empty or blank id from remote config means no widget is configured, and the frame is
        // hidden instead.
        val widgetId = firebaseRemoteConfig.getGlammStudio()
        binding?.apply {

            if (widgetId.isNotEmpty() && widgetId.isNotBlank()) {
                // The second argument converts the 7sdp dimension to whole pixels, falling back to
                // 0 when the fragment has no context.
                val fragment = NewWidgetFragment.newInstance(
                    widgetId,
                    context?.resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0,
                    null,
                    false,
                    true,
                    adobeEventData = adobeEventData
                )
                // replace removes any fragment already in flWidget, so recreating the view does
                // not stack a second widget on top of the first.
                childFragmentManager.beginTransaction().replace(R.id.flWidget, fragment).commit()
                frameLayout?.visibility = View.VISIBLE
            } else {
                frameLayout?.visibility = View.GONE
            }

        }

        // Stores the glamm studio name and alias in the app-wide ICID fields just before the Adobe
        // view is tracked.
        App.icidPrimary = IcidData.glammstudioName
        App.icidSecondary = IcidData.glammstudioAlias
        AdobeAnalytics.trackGlammStudioView()
    }

    fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(message: String?) {
    }

    override fun setPresenter(presenter: HomeScreenContract.Presenter?) {
    }

    companion object
}
