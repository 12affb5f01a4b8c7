/*
 * Lists blog cards for one home-screen blog category, each built from a SingleBlogCategoryResponse
 * inflated into item_widget_home_blog. Binding fills the image, the first CMS entry's title, a
 * category name looked up in relationalDataMap by categoryId, and a formatted publish date. It
 * also caches the image URL, title, deep link and short URL in the holder. Tapping the card
 * records tracking data via App.updateIcidData and then calls IxdaRoUtility.handleBlogClick.
 * Tapping the share row builds a referral link from the cached short URL and hands it to
 * homeView.share.
 */
package com.ixdaro.ecommerce.common.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ixdaro.android.shared.utility.Debounce
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.utility.DateUtil
import com.ixdaro.ecommerce.common.utility.ImageLoaderGlide
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.v2.findImageUrl
import com.ixdaro.ecommerce.v2.product.models.ImageSize
import com.ixdaro.ecommerce.v2.product.models.RelationalDataObjectResponse
import com.ixdaro.ecommerce.v2.single_blog_category.models.SingleBlogCategoryResponse
import java.util.HashMap

class BlogsAdapter(
    val mHost: BaseActivityCustomer,
    val imageLoader: ImageLoaderGlide,
    val blogs: List<SingleBlogCategoryResponse>?,
    maxSize: Int,
    host: BaseActivityCustomer,
    val homeView: HomeScreenContract.View,
    val prefs: SharedPreferencesManager,
    val screenName: String?,
    val source: String?,
    val relationalDataMap: HashMap<String?, RelationalDataObjectResponse>?,
    val blogCategoryName: String,
    private val utmTag: String?,
    private val position: Int
) : RecyclerView.Adapter<BlogsAdapter.BlogViewHolder>() {

    /**
     * A null blogs list gives a null response here, but getItemCount then reports zero, so no row
     * is bound; every holder gets the same category name, utmTag and widget position plus its own
     * index.
     */
    override fun onBindViewHolder(holder: BlogViewHolder, index: Int) {
        holder.bindTo(
            response = blogs?.get(index),
            blogCategoryName = blogCategoryName,
            utmTag = utmTag,
            position = position,
            index = index
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogViewHolder {
        return BlogViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_widget_home_blog, parent, false)
        )
    }

    override fun getItemCount() = blogs?.size ?: 0

    /**
     * Inner, so it reads the adapter's blogs, prefs, imageLoader, relationalDataMap, source,
     * screenName and homeView directly; the four cached strings are filled by bindTo and read
     * later by the click handlers.
     */
    inner class BlogViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val parentLayout: ConstraintLayout = itemView.findViewById(R.id.parent)
        val imageView = itemView.findViewById<ImageView>(R.id.ivImage)
        val titleView = itemView.findViewById<TextView>(R.id.tvTitle)
        val descriptionView = itemView.findViewById<TextView>(R.id.tvDescription)
        val dateView = itemView.findViewById<TextView>(R.id.tvDate)
        private val shareLayout = itemView.findViewById<LinearLayout>(R.id.llShare)
        private val shareAndView = itemView.findViewById<TextView>(R.id.tv_share_and)
        private val earnView = itemView.findViewById<TextView>(R.id.tv_earn)
        private var title: String? = null
        private var imageUrl: String? = null
        private var deepLinkUrl: String? = null
        private var shortenedUrl: String? = null

        fun bindTo(response: SingleBlogCategoryResponse?, blogCategoryName: String?, utmTag: String?, position: Int, index: Int) {
            shareAndView.text = prefs.getStringResolved("shareAnd", R.string.share_and)
            earnView.text = prefs.getStringResolved("earn", R.string.earn)

            // Adjust width of item if there is only one blog
            if (blogs?.size == 1) {
                parentLayout.layoutParams = parentLayout.layoutParams.apply {
                    // The cast is needed because setMargins belongs to MarginLayoutParams, which
                    // RecyclerView.LayoutParams extends; it throws if the parent supplies another
                    // LayoutParams type.
                    this as RecyclerView.LayoutParams
                    width = ViewGroup.LayoutParams.MATCH_PARENT
                    setMargins(0, 0, 0, 0)
                }
            }
            response?.let {
                it.assets.findImageUrl(ImageSize.Img768x432).apply {
                    // imageUrl is assigned even when no 768x432 image is found, so it can become
                    // null; the same value is later passed to homeView.share.
                    imageUrl = this
                    imageLoader.loadImage(this, imageView)
                }
                it.cms?.let { cms ->
                    if (cms.isNotEmpty()) {
                        // Only the first CMS entry's title is used, filling both the description
                        // view and the cached title, while the title view shows the category name;
                        // both steps are skipped when cms is null or empty.
                        it.cms?.firstOrNull()?.content?.title.let { blogTitle ->
                            blogTitle?.let { titleThis ->
                                title = titleThis
                                descriptionView.text = titleThis
                            }
                        }
                        // Looked up by the blog's categoryId; a missing map, key or CMS entry sets
                        // the text to null.
                        titleView.text = relationalDataMap?.get(it.categoryId)?.cms?.firstOrNull()?.content?.name
                    }
                }
                it.publishDate?.let { date ->
                    dateView.text = DateUtil.formatDate(date, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "MMM dd, yyyy")
                }
                // The deep link and short URL are assigned only when present, so a missing value
                // leaves whatever the field already held.
                it.urlManager?.url?.let { deeplink ->
                    deepLinkUrl = deeplink
                }
                it.genericUrlShortner?.shortUrl?.let { shortner ->
                    shortenedUrl = shortner
                }
            }
            // Tracking runs before shareBlog, with a null tag, category or title sent as an empty
            // string; nothing happens when response is null.
            parentLayout.setOnClickListener {
                response?.let {response ->
                    App.updateIcidData(null, null,
                        utmTag ?: "",
                        blogCategoryName ?: "",
                        position,
                        response.cms?.firstOrNull()?.content?.title ?: "",
                        index
                    )
                    shareBlog(response)
                }
            }

            // The tap is routed through Debounce, whose onDebouncedClick does the work;
            // openBlogPage reads the cached fields, not response.
            shareLayout.setOnClickListener(object : Debounce() {
                override fun onDebouncedClick(v: View) {
                    response?.let {
                        openBlogPage()
                    }
                }

            })
        }

        private fun shareBlog(response: SingleBlogCategoryResponse) {
            IxdaRoUtility.handleBlogClick(
                mHost,
                IxdaRoUtility.resolveUrl(deepLinkUrl, source) ?: "",
                title ?: "",
                response.urlManager?.url ?: "",
                blogCategoryName,
                response.genericUrlShortner?.shortUrl ?: ""
            )
        }

        private fun openBlogPage() {
            // Built from the cached short URL, prefs and the screen name, with an absent screen
            // name passed as an empty string.
            val uri: String? = IxdaRoUtility.buildDeepLinkWithReferral(shortenedUrl, prefs, screenName ?: "")
            homeView.share(uri, imageUrl, title, deepLinkUrl, "page")
        }

        /**
         * These setters overwrite the cached values that shareBlog and openBlogPage read, so a
         * change takes effect on the next tap.
         */
        fun setImageUrl(url: String?) {
            this.imageUrl = url
        }

        fun setTitle(newTitle: String?) {
            this.title = newTitle
        }

        fun setDeepLinkUrl(url: String?) {
            this.deepLinkUrl = url
        }

        fun setShortenedUrl(url: String?) {
            this.shortenedUrl = url
        }
    }
}
