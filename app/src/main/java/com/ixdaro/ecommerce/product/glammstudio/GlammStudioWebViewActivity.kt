/*
 * Hosts a blog page screen. The companion builders pack the blog URL, title, slug, category and
 * share URL into intent extras, and onCreate reads them back before building the share data and
 * the toolbar. readIntentExtras must run before initShareLinks and setupToolbar, because both use
 * the fields it fills. showTitle decides both the toolbar text and whether the share menu is
 * inflated. Tapping that menu item leads to onShareClicked, which passes the prepared message and
 * referral link to the shared view model.
 */
package com.ixdaro.ecommerce.product.glammstudio

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareObject
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.IxdaRoUtility
import com.ixdaro.ecommerce.databinding.ActivityGlammStudioWebViewBinding
import com.ixdaro.ecommerce.product.response.ANALYTICS
import com.ixdaro.ecommerce.product.response.ShareData
import com.orhanobut.logger.Logger

class GlammStudioWebViewActivity : BaseActivityCustomer() {

    /**
     * Nullable so onDestroy can release it; every access goes through safe calls.
     */
    private var binding: ActivityGlammStudioWebViewBinding? = null
    private var blogUrl: String = ""
    private var shareMessage = ""
    private var title: String = ""
    private var slug: String = ""
    private var shareUrl = ""
    /**
     * Defaults to true, so a launch without the extra keeps the studio title and the share menu.
     */
    private var showTitle: Boolean = true

    companion object {
        /**
         * Starts the screen at once and lets the caller choose showTitle, unlike createIntent,
         * which derives it from shareUrl.
         */
        @JvmStatic
        fun start(context: Context, blogUrl: String, title: String, slug: String, blogCategoryName: String, shareUrl: String, showTitle: Boolean) {
            val intent = Intent(context, GlammStudioWebViewActivity::class.java)
            intent.putExtra("blogUrl", blogUrl)
            intent.putExtra("title", title)
            intent.putExtra("slug", slug)
            intent.putExtra("blogCategoryName", blogCategoryName)
            intent.putExtra("blogShareUrl", shareUrl)
            intent.putExtra("SHOULD_SHOW_GLAMMSTUDIO_TITLE", showTitle)
            context.startActivity(intent)
        }

        /**
         * Returns the intent instead of starting it, and sets FLAG_ACTIVITY_NEW_TASK so a context
         * that is not an activity can launch it.
         */
        @JvmStatic
        fun createIntent(
            context: Context,
            blogUrl: String,
            title: String,
            slug: String,
            blogCategoryName: String,
            shareUrl: String
        ) =
            Intent(context, GlammStudioWebViewActivity::class.java).apply {
                putExtra("blogUrl", blogUrl)
                putExtra("title", title)
                putExtra("slug", slug)
                putExtra("blogCategoryName", blogCategoryName)
                putExtra("blogShareUrl", shareUrl)
                // The studio title and the share menu are only shown when there is a share URL
                putExtra("SHOULD_SHOW_GLAMMSTUDIO_TITLE", shareUrl.isNotEmpty())
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_glamm_studio_web_view)
        App.appComponent.inject(this)
        readIntentExtras()
        // Rebuilds the options menu now that showTitle holds the extra's value, so
        // onCreateOptionsMenu sees it.
        invalidateOptionsMenu()
        initShareLinks()
        setupToolbar()
    }

    private fun readIntentExtras() {
        blogUrl = intent.getStringExtra("blogUrl").orEmpty()
        title = intent.getStringExtra("title").orEmpty()
        slug = intent.getStringExtra("slug").orEmpty()
        // Falls back to blogUrl when the blogShareUrl extra is null, empty or blank. For example,
        // an empty share URL from createIntent means the referral query from the
        // deepLinkReferQuery preference is added to blogUrl itself.
        shareUrl = IxdaRoUtility.buildDeepLinkWithReferral(intent.getStringExtra("blogShareUrl").takeUnless {
            it.isNullOrBlank()
        } ?: blogUrl, sharedPreferencesManager, sharedPreferencesManager.getString("deepLinkReferQuery", ""))
        // Built after shareUrl so the message can carry the referral link; a null result becomes
        // an empty string.
        shareMessage =
            IxdaRoUtility.buildShareMessage(
                sharedPreferencesManager.getString("blogWhatsappShareMsg", ""),
                title,
                shareUrl,
                sharedPreferencesManager
            ).orEmpty()
        // Overwrites only when the extra is present, so the field default of true stands
        // otherwise.
        if (intent.hasExtra("SHOULD_SHOW_GLAMMSTUDIO_TITLE")) {
            showTitle = intent.getBooleanExtra("SHOULD_SHOW_GLAMMSTUDIO_TITLE", true)
        }
    }

    private fun setupToolbar() {
        binding?.appBarNoScroll?.toolbar?.apply {
            // Without the studio title, the toolbar shows the blog title from the extras. The
            // qualified this reads the activity's field rather than the toolbar's own title
            // property.
            title = if (showTitle) getString(R.string.glamm_studio) else this@GlammStudioWebViewActivity.title
            setSupportActionBar(this)
            navigationIcon = ContextCompat.getDrawable(
                this@GlammStudioWebViewActivity,
                R.drawable.ic_back
            )
            setNavigationOnClickListener { finish() }
        }
    }

    /**
     * The category is read from the intent again at tap time, because no field keeps it.
     */
    override fun onShareClicked() {
        Logger.d("Sharing blog")
        baseShareViewModel.share(
            ShareType.BLOG_TYPE,
            ShareObject(
                ShareType.BLOG_TYPE,
                ShareData(
                    category = intent.getStringExtra("blogCategoryName").orEmpty(),
                    analyticRoute = ANALYTICS.BLOG
                ),
                bottomSheetConfig = ShareBottomSheetConfig(
                    shareMessage = shareMessage,
                    shareUrl = shareUrl,
                    slug = slug,
                    screenName = "Blog"
                )
            )
        )
    }

    /**
     * Does nothing for a blank blogUrl. Otherwise its referral link is built from blogUrl, not
     * from shareUrl, so a separate blogShareUrl extra has no effect here.
     */
    private fun initShareLinks() {
        if (blogUrl.isNotBlank()) {
            IxdaRoUtility.openBlogWebView(
                this,
                blogUrl,
                null,
                null,
                IxdaRoUtility.buildDeepLinkWithReferral(blogUrl, sharedPreferencesManager, sharedPreferencesManager.getString("deepLinkReferQuery", "")),
                intent.getStringExtra("blogCategoryName").orEmpty()
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (showTitle) {
            // The glammStudioShare item exists only when showTitle is true, so the share action
            // cannot be reached otherwise.
            menuInflater.inflate(R.menu.glamm_studio_share_menu, menu)
        }
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.glammStudioShare -> {
                // Returning true marks the item as handled; every other item goes to the base
                // class.
                onShareClicked()
                return true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the binding so the destroyed view hierarchy is no longer referenced.
        binding = null
    }
}
