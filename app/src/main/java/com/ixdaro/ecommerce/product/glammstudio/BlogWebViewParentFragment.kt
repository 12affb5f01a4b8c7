/*
 * Shows a blog page inside a drawer screen. The URL, title, share URL and tag come from arguments,
 * and loadWebFragment puts an IxdaRoWebViewFragment built from them in the child container. When
 * the drawer activity invokes the registered callback, the arguments are swapped for the supplied
 * fragment's, the page is reloaded and this fragment is placed back in the drawer. Changes to the
 * child back stack report the top child to DrawerActivity. Sharing and back handling go through
 * the parent activity.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.BaseFragmentCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.terms.IxdaRoWebViewFragment
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityBlogWebViewBinding

class BlogWebViewParentFragment : BaseFragmentCustomer() {
    private var urlTag: String? = null
    private var shareUrl: String? = null
    private var title: String? = null
    private var blogWebUrl: String? = null

    /**
     * Built once on first share from title and shareUrl as they are at that moment. Later argument
     * swaps do not rebuild it.
     */
    private val whatsAppMsgProduct by lazy {
        IxdaRoUtility.replaceShareMessagePlaceholders(
            sharedPreferencesManager.getString("blogWhatsappShareMsg", ""),
            title,
            shareUrl,
            sharedPreferencesManager
        ).orEmpty()
    }

    private lateinit var binding: ActivityBlogWebViewBinding

    /**
     * Assigned in onAttach only when the host is a DrawerActivity. The back stack listener, view
     * setup, sharing and back handling all require that host.
     */
    private lateinit var parentActivity: BaseActivityCustomerEvent

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is DrawerActivity) {
            parentActivity = context as BaseActivityCustomerEvent
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        App.appComponent.inject(this)
        // Each child back stack change passes the fragment now in the container to the drawer
        // activity. The cast relies on onAttach having set parentActivity from a DrawerActivity.
        childFragmentManager.addOnBackStackChangedListener {
            val fragment =
                childFragmentManager.findFragmentById(R.id.fragmentContainer)
            (parentActivity as DrawerActivity).setCurrentFragment(fragment)
        }
        readArguments(arguments)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View {
        // Inflate the layout for this fragment
        binding =
            DataBindingUtil.inflate(inflater, R.layout.activity_blog_web_view, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The layout is the same one BlogWebViewActivity uses, but here its toolbar is hidden.
        binding.toolbarLayout.root.visibility = View.GONE
        // The supplied fragment's arguments replace the current Bundle after the old one is
        // cleared. Then the fields are refreshed, the child page is rebuilt and the drawer entry
        // is replaced, in that order.
        parentActivity.registerFragmentCallback(BlogWebViewParentFragment::class.java) {
            val argument = arguments
            argument?.clear()
            arguments = it.arguments
            readArguments(arguments)
            loadWebFragment()
            replaceDrawerFragment(this@BlogWebViewParentFragment)
        }
        loadWebFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun shareBlog() {
        parentActivity.baseShareViewModel.share(
            ShareType.BLOG_TYPE,
            ShareBottomSheetConfig(
                shareTitle = title,
                shareMessage = whatsAppMsgProduct,
                shareUrl = shareUrl,
                screenName = "Blog"
            ))
    }

    /**
     * A child that returns true from onBackPressed has nothing left to go back to, so the press
     * goes to the activity. Children without OnBackPressed always pass the press on.
     */
    fun handleBackPress2() {
        var fragment = childFragmentManager.findFragmentById(R.id.fragmentContainer)
        if (fragment is OnBackPressed) {
            val isNeedToExit = (fragment as OnBackPressed).onBackPressed()
            if (isNeedToExit) {
                parentActivity.onBackPressed()
            }
        } else {
            parentActivity.onBackPressed()
        }
    }

    private fun loadWebFragment() {
        replaceChildFragment(
            IxdaRoWebViewFragment.newBlogWebInstance(
                title.orEmpty(),
                blogWebUrl.orEmpty(),
                shareUrl.orEmpty(),
                urlTag.orEmpty()
            )
        )
    }

    /**
     * Null arguments leave the fields unchanged. A missing key sets its field to null, which
     * loadWebFragment turns into an empty string.
     */
    private fun readArguments(arguments: Bundle?) {
        arguments?.let {
            blogWebUrl = it.getString("blogWebUrl")
            title = it.getString("title")
            shareUrl = it.getString("shareUrl")
            urlTag = it.getString("urlTag")
        }
    }
}
