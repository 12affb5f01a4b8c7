/*
 * Shows a personalized landing page by reading a slug and title from the fragment arguments and
 * embedding a NewWidgetFragment for that slug. onCreate stores the slug, then onActivityCreated
 * builds the child fragment and places it in the flWidget container of the inflated layout. Screen
 * views are logged to Firebase on every resume and to WebEngage on every start. Create it through
 * newInstance; otherwise no arguments exist and the slug stays null.
 */
package com.ixdaro.ecommerce.personalizedpage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseFragmentCustomerWidget
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.adobe.AdobeEventData
import com.ixdaro.ecommerce.newwidget.NewWidgetFragment

class PersonalizedPageFragment : BaseFragmentCustomerWidget() {
    private var slug: String? = null
    override val adobeEventData: AdobeEventData? = AdobeEventData("")

    /**
     * Returns an empty string when no slug argument was given, or before onCreate has run.
     */
    fun getSlug(): String {
        return slug ?: ""
    }

    /**
     * Read from the arguments on every access rather than cached, and empty when the key is
     * absent.
     */
    val title: String
        get() = arguments?.getString("title") ?: ""


    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreate has already run, so slug is set here. The second argument is the _7sdp
        // dimension truncated to an int, or 0 when there is no context.
        val fragment = NewWidgetFragment.newInstance(
            slug,
                context?.resources?.getDimension(R.dimen._7sdp)?.toInt()?:0,
            recyclerViewBackgroundColor = null,
            adobeEventData = adobeEventData
        )
        // replace removes whatever fragment is already in flWidget, so running this again does not
        // stack a second widget fragment.
        childFragmentManager.beginTransaction()
            .replace(R.id.flWidget, fragment)
            .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            slug = getString("slug")
            getString("title")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_home, container, false)
    }

    override fun onResume() {
        super.onResume()
        firebase.logScreenView("Personalized Landing Page")
    }

    override fun onStart() {
        super.onStart()
        WebEngageAnalytics.trackScreenNavigated("Personalized Landing Page")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Either value may be null; it is stored as-is and read back as null.
         */
        fun newInstance(slug: String?, title: String?): PersonalizedPageFragment =
            PersonalizedPageFragment().apply {
                val bundle = Bundle()
                bundle.putString("slug", slug)
                bundle.putString("title", title)
                arguments = bundle
            }
    }
}
