/*
 * Wraps one of two generated layout bindings and exposes their shared and layout-specific views
 * under one set of properties. Every view property is read once, when the object is constructed.
 * Views that exist only in the swipe-refresh layout are null when only widgetBinding is given.
 */
package com.ixdaro.ecommerce.newwidget

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.appbar.AppBarLayout
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetBinding
import com.ixdaro.ecommerce.databinding.FragmentNewWidgetSwipeRefreshBinding
import com.ixdaro.ecommerce.databinding.LayoutWhatsonmindSocialBinding
import de.hdodenhof.circleimageview.CircleImageView

class NewWidgetDataBindingAdapter(
    private var widgetBinding: FragmentNewWidgetBinding? = null,
    private var swipeRefreshBinding: FragmentNewWidgetSwipeRefreshBinding? = null
) {

    /**
     * When both bindings are passed, widgetBinding takes precedence for the shared views.
     */
    val rootView: View? = widgetBinding?.root ?: swipeRefreshBinding?.root

    val recyclerView: RecyclerView? = widgetBinding?.rvPersonalizedFeed
        ?: swipeRefreshBinding?.rvPersonalizedFeed

    /**
     * The two layouts name their progress view differently, so each one is read by its own id.
     */
    val progressBar: ProgressBar? = widgetBinding?.progressBar ?: swipeRefreshBinding?.progressIndicator

    val swipeRefreshLayout: SwipeRefreshLayout? = swipeRefreshBinding?.swipeRefresh

    val imageView: ImageView? = swipeRefreshBinding?.fabAddPost

    val appBarLayout: AppBarLayout? = swipeRefreshBinding?.appBar

    val childRecyclerView: RecyclerView? = swipeRefreshBinding?.rvTopicsList
    /**
     * These four views come from the same included layout that socialBinding exposes.
     */
    val profileImage: ImageView? = swipeRefreshBinding?.layoutWhatsonmindSocial?.addPostImage

    val nameText: TextView? = swipeRefreshBinding?.layoutWhatsonmindSocial?.greetUserText

    val captionText: TextView? = swipeRefreshBinding?.layoutWhatsonmindSocial?.whatsOnMindPlaceholder

    val avatarImage: CircleImageView? = swipeRefreshBinding?.layoutWhatsonmindSocial?.civProfileImage

    val socialBinding: LayoutWhatsonmindSocialBinding? = swipeRefreshBinding?.layoutWhatsonmindSocial

    /**
     * Drops only the binding references; the view properties were set at construction and keep
     * pointing at their views.
     */
    fun clearBindings() {
        widgetBinding = null
        swipeRefreshBinding = null
    }
}
