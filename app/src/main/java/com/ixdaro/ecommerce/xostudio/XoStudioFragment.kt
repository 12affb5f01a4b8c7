/*
 * Hosts a NewWidgetFragment for a widget group taken from the fragment arguments, falling back to
 * the remote-config home group. newInstance stores the group and title in the arguments. onAttach
 * injects dependencies, and onCreate resolves widgetGroup and title. onViewCreated either places
 * the child fragment into flWidget and shows the frame, or hides the frame when the group is
 * blank. A brand landing view is tracked only for a group that differs from the home group.
 */
package com.ixdaro.ecommerce.xostudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.base.BaseToolBarViewModel
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.remote.V2RemoteDataStore
import com.ixdaro.ecommerce.common.deeplink.BranchDeepLinkReceiver
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseRemoteConfig
import com.ixdaro.ecommerce.databinding.FragmentHomeBinding
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment
import javax.inject.Inject

class XoStudioFragment : BaseFragmentCustomerWidget() {

    @Inject
    lateinit var remoteDataStore: V2RemoteDataStore

    @Inject
    lateinit var imageLoader: ImageLoaderGlide

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var branchDeepLinkReceiver: BranchDeepLinkReceiver

    private var widgetGroup: String? = null
    private var binding: FragmentHomeBinding? = null
    private var title: String? = null

    companion object {
        /**
         * The keys "WIDGET_GROUP" and "title" must match the ones onCreate reads. A null
         * widgetGroup is still stored under its key, so onCreate treats it as present.
         */
        fun newInstance(widgetGroup: String?, title: String?): XoStudioFragment {
            val fragment = XoStudioFragment()
            val args = Bundle()
            args.putString("WIDGET_GROUP", widgetGroup)
            args.putString("title",title)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injecting here sets the @Inject fields before onCreate and onViewCreated run.
        App.appComponent.inject(this@XoStudioFragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a widget group argument, the home widget group from remote config is used
        val args = arguments
        // Traced cases: with no arguments, the home group is used; with the key absent, the home
        // group is used; newInstance(null, t) stores the key with a null value, which yields ""
        // rather than the home group, so onViewCreated hides the widget frame.
        widgetGroup = (if (args == null) null
        else {
            if (args.containsKey("WIDGET_GROUP")) {
                args.getString("WIDGET_GROUP") ?: ""
            } else {
                firebaseRemoteConfig.getHome()
            }
        }) ?: firebaseRemoteConfig.getHome()
        // Bundle.getString with a default returns "" for a missing key or a stored null, so title
        // is null only when there are no arguments.
        title = arguments?.getString("title","")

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
        // Clearing the binding drops the view hierarchy. The later binding?. accesses then do
        // nothing until a new view is inflated.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        setToolBarInfo(BaseToolBarViewModel.ToolBarInfo(true, true, false, false))
    }

    override fun onStop() {
        super.onStop()
        setToolBarInfo(BaseToolBarViewModel.ToolBarInfo(true, true, false, false))
    }

    override val adobeEventData: AdobeEventData? = AdobeEventData("")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!widgetGroup.isNullOrBlank()) {
            // Converts the _7sdp dimension to whole pixels, and uses 0 when the fragment has no
            // context.
            val bottomPadding = context?.resources?.getDimension(R.dimen._7sdp)?.toInt() ?: 0
            val fragment = NewWidgetFragment.newInstance(
                widgetGroup,
                bottomPadding,
                null,
                false,
                true,
                adobeEventData = adobeEventData
            )
            // Each time the view is created, a new child fragment replaces whatever is already in
            // flWidget.
            childFragmentManager.beginTransaction()
                .replace(R.id.flWidget, fragment)
                .commit()
            binding?.frameLayout?.visibility = View.VISIBLE
            // The comparison uses the current remote-config home value. A fragment opened without
            // arguments resolves to that value and is not tracked, and a null title is sent as "".
            if (widgetGroup != firebaseRemoteConfig.getHome()){
                AdobeAnalytics.trackBrandLandingView(title ?: "")
            }
        }else{
            binding?.frameLayout?.visibility = View.GONE
        }
    }


}
