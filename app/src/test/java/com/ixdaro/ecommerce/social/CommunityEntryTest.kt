/*
 * Robolectric tests that start the app from a shared link and drive the community screens it opens
 * against the stub backend, reading what the server's posts, comments and members turn into on
 * screen. startFromLink wraps a web link in the app-link intent, runs the splash until it hands on
 * the next screen, and launches that screen as an activity of the caller's type. The private all
 * and shown helpers walk the whole fragment tree, so a screen is found however deeply it is
 * nested. Where a test needs a member, it signs in on the backend before the link is followed.
 * Small helpers for creating a post, opening the replies screen and sending a comment are shared
 * by the tests that follow them.
 */
package com.ixdaro.ecommerce.social

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.g3.community_core.G3CommunityCore
import com.g3.community_ui.R
import com.g3.community_ui.layOut
import com.g3.community_ui.loadsLanded
import com.g3.community_ui.rowTexts
import com.g3.community_ui.screen.base.BaseImagePickerFragment
import com.g3.community_ui.screen.comment.CommentFragment
import com.g3.community_ui.screen.createpoll.G3CreatePollFragment
import com.g3.community_ui.screen.createpost.G3CreatePostFragment
import com.g3.community_ui.screen.feed.allfeed.AllFeedFragment
import com.g3.community_ui.screen.postdetail.G3PostDetailFragment
import com.g3.community_ui.screen.productbottomsheet.ProductBottomSheetFragment
import com.g3.community_ui.screen.profile.blockuser.BlockUserBottomSheetFragment
import com.g3.community_ui.screen.profile.ProfileFragment
import com.g3.community_ui.settle
import com.google.android.material.tabs.TabLayout
import com.ixdaro.ecommerce.common.ShareToAppsBottomSheet
import com.ixdaro.ecommerce.common.authentication.AccountTestBackend
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.splash.SplashActivity
import com.ixdaro.ecommerce.common.splash.StubBackend
import com.ixdaro.ecommerce.common.splash.assertDrawnApart
import com.ixdaro.ecommerce.common.splash.idleUntil
import com.ixdaro.ecommerce.common.splash.typeText
import com.ixdaro.ecommerce.common.splash.launch
import com.ixdaro.ecommerce.common.splash.onboardedInIndia
import com.ixdaro.ecommerce.common.splash.splashUntilNextScreen
import com.ixdaro.ecommerce.newwidget.viewholder.redeemedRewards.RedeemedRewardsBottomSheet
import com.ixdaro.ecommerce.product.descendants
import com.ixdaro.ecommerce.social.communityxo.CommunityXoHostFragment
import com.ixdaro.ecommerce.xowall.IxdaRoXoWallFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Job 31 from the app's embedding: the app starts the community SDK from its own configuration
 * (the remote config defaults, on the API host) and a community link opens, inside the drawer, the
 * SDK's feed or the app's community wall, each listing the server's posts; a member signed in to
 * the app is the community's member.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityEntryTest {

    /**
     * Each test gets its own backend; backend.server is what AccountTestBackend.signIn, port(),
     * stop() and start() act on below.
     */
    @get:Rule
    val backend = StubBackend()

    /**
     * The texts of the first two posts in the order the feed and the wall list them. Tests compare
     * them with take(2), expect only the first after the second author is blocked, and expect a
     * new post ahead of both.
     */
    private val firstPosts = listOf("Looking for a nude that lasts all day.", "Vitamin C serum: when do you use it?")

    /** Asha Rao (m-1) of the backend's members. */
    private val memberMobile = "9876543210"

    /**
     * Runs before every test, so each one begins from the onboarded state onboardedInIndia sets
     * up.
     */
    @Before
    fun onboarded() = onboardedInIndia()

    /** Starts the app from a shared link (a Branch link carrying the web link) up to the screen it opens. */
    private fun <T : FragmentActivity> startFromLink(webLink: String): T {
        // The web link is URL-encoded into the appUrl parameter so its own slashes and query
        // survive as one value. For "…/navigation?showProfileIcon=true", the ? and = become %3F
        // and %3D, so showProfileIcon stays part of appUrl and is not read as a second parameter
        // of the outer link. setClass names SplashActivity explicitly, so the intent does not
        // depend on intent filters.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ixdaro.app.link/open?appUrl=" + Uri.encode(webLink)))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // The second part of the splash's result is the intent for the screen that follows the
        // splash. It is launched as the activity type the caller names, so the caller's T must
        // match that screen.
        return launch<T>(splashUntilNextScreen(link).second).get()
    }

    /**
     * Pre-order flattening: each fragment comes before its child fragments, and an empty manager
     * gives an empty list. Hosts such as the community hub and bottom sheets nest their screens,
     * which is why the lookups below search this list rather than only fragments.
     */
    private fun FragmentManager.all(): List<Fragment> = fragments.flatMap { listOf(it) + it.childFragmentManager.all() }

    /** The view of the screen of that type the activity shows, if it does. */
    private fun FragmentActivity.shown(type: Class<out Fragment>): View? =
        supportFragmentManager.all().firstOrNull { type.isInstance(it) && it.view != null }?.view


    // Each test has a sandbox of its own (named by a package that holds no class): the community
    // core is a process-wide singleton, set up once against the backend of the test that starts it.
    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.feed"])
    fun postsLinkOpensTheCommunityFeedWithTheServersPostsAndTheirAuthors() {
        // The /community/posts path lands in the drawer with the SDK's feed as its current
        // fragment.
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community/posts")
        // The currentFragment check needs no view, so the view is only read once this holds.
        idleUntil("the community feed") { drawer.currentFragment is AllFeedFragment }
        // R here is the community UI's resource class, so unqualified ids point into the SDK's
        // layouts; the app's own ids are written as com.ixdaro.ecommerce.R.
        val feed = drawer.currentFragment!!.requireView().findViewById<RecyclerView>(R.id.rv_feed)
        // A missing adapter counts as zero. At least two items are needed because each assertion
        // below takes the first two rows.
        idleUntil("the server's posts") { (feed.adapter?.itemCount ?: 0) >= 2 }

        // Only the first two rows are compared, so more posts from the server would not fail it.
        // The three lists are read in row order, so the i-th author and topic belong to the i-th
        // post.
        assertEquals(firstPosts, feed.rowTexts(R.id.tv_post_text).take(2))
        assertEquals(listOf("Asha Rao", "Ravi Menon"), feed.rowTexts(R.id.tv_author_name).take(2))
        assertEquals(listOf("Lips", "Skin"), feed.rowTexts(R.id.tv_topic).take(2))
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.wall"])
    fun communityLinkOpensTheWallWithTheServersPosts() {
        // Without /posts the same host opens the app's own wall instead of the SDK's feed.
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        idleUntil("the community wall") { drawer.currentFragment is IxdaRoXoWallFragment }
        // The list is the app's own view, but its rows are read below through the SDK's
        // tv_post_text id.
        val wall = drawer.currentFragment!!.requireView().findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed)
        idleUntil("the server's posts") { (wall.adapter?.itemCount ?: 0) >= 2 }

        // The wall lists the same first two posts, in the same order, as the feed.
        assertEquals(firstPosts, wall.rowTexts(R.id.tv_post_text).take(2))
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.comment"])
    fun signedInMemberCommentsUnderTheirName() {
        // The member is signed in on the backend before the link is followed, so the app is
        // already signed in when the drawer opens.
        AccountTestBackend.signIn(backend.server, memberMobile)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community/posts/post-2")
        // post() looks the view up again on every call because the post is loaded again for the
        // member, so a View held from before could be stale.
        fun post() = drawer.shown(G3PostDetailFragment::class.java)
        // Non-empty post text is the sign that the post's page has its content.
        idleUntil("the post") { post()?.findViewById<TextView>(R.id.tv_post_text)?.text?.isNotEmpty() == true }

        // the first send asks for a member: the app hands over its own, no sign-in screen opens
        post()!!.findViewById<EditText>(R.id.et_comment_text).setText("Mornings, under sunscreen.")
        // This send is taken up by the member step, which is why the same text is set and sent
        // again below.
        post()!!.findViewById<View>(R.id.iv_send).performClick()
        // The community core is a process-wide singleton, so this checks the member that the app
        // handed over.
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }
        // first throws if the post screen is gone, which fails the test rather than waiting on a
        // screen that no longer exists.
        idleUntil("the post loaded again for the member") { drawer.supportFragmentManager.all().first { it is G3PostDetailFragment }.loadsLanded() }
        // generateSequence pulls started activities until nextStartedActivity returns null. If any
        // of them had been the sign-in screen, the member would not have come from the app.
        assertFalse(generateSequence { shadowOf(drawer).nextStartedActivity }.any { it.component?.className == AuthenticationActivity::class.java.name })
        // The text is set again because the first send went to the member step.
        post()!!.findViewById<EditText>(R.id.et_comment_text).setText("Mornings, under sunscreen.")
        post()!!.findViewById<View>(R.id.iv_send).performClick()

        // A lambda, so that each read finds the list in the current post view.
        val comments = { post()!!.findViewById<RecyclerView>(R.id.rv_comment) }
        idleUntil("the comment under the post") { comments().rowTexts(R.id.tv_comment_text).contains("Mornings, under sunscreen.") }
        // The row index links the comment text to its author name in the parallel list read on the
        // next line.
        val row = comments().rowTexts(R.id.tv_comment_text).indexOf("Mornings, under sunscreen.")
        // The author shown is the app's signed-in member, Asha Rao.
        assertEquals("Asha Rao", comments().rowTexts(R.id.tv_author_name)[row])

        // a second comment goes to the top of the list, the first stays under it
        post()!!.send("Evenings too.")
        // Whole-list equality: exactly two comments, the newest first.
        idleUntil("both comments") { comments().rowTexts(R.id.tv_comment_text) == listOf("Evenings too.", "Mornings, under sunscreen.") }
    }

    /**
     * NATIVE graphics mode and the fixed 411×891 dp xhdpi screen give views real pixel sizes,
     * which the visibility check at the end relies on.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.photo"], qualifiers = "w411dp-h891dp-xhdpi")
    fun memberCommentsWithAPhotoAndTheCommentShowsWithIt() {
        // The member is signed in before the link, as in the text-comment test.
        AccountTestBackend.signIn(backend.server, memberMobile)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community/posts/post-2")
        fun post() = drawer.shown(G3PostDetailFragment::class.java)
        idleUntil("the post") { post()?.findViewById<TextView>(R.id.tv_post_text)?.text?.isNotEmpty() == true }
        // the photo button asks for a member first: the app hands over its own
        post()!!.findViewById<View>(R.id.iv_gallery).performClick()
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }
        // The picked photo is handed over only after the reload, so it lands on the screen the
        // member now uses.
        idleUntil("the post loaded again for the member") { drawer.supportFragmentManager.all().first { it is G3PostDetailFragment }.loadsLanded() }

        // the photo the member picked and cropped, handed to the screen as the picker hands it
        // (the picker's own copy needs a media store, which Robolectric lacks)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "look.png")
        // A 120×90 PNG filled with red, written to the app's cache directory so the screen can
        // read it as a file.
        ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB).apply { createGraphics().run { color = java.awt.Color.RED; fillRect(0, 0, 120, 90) } }, "png", photo)
        val screen = drawer.supportFragmentManager.all().first { it is G3PostDetailFragment }
        // onImageFileReady is looked up on BaseImagePickerFragment, where it is declared, and made
        // accessible so it can be invoked. The invoke only works because the post detail screen is
        // an instance of that class; otherwise invoke throws.
        BaseImagePickerFragment::class.java.getDeclaredMethod("onImageFileReady", File::class.java).apply { isAccessible = true }.invoke(screen, photo)
        // The visible image group beside the comment box shows that the screen took the file.
        idleUntil("the photo beside the comment box") { post()!!.findViewById<View>(R.id.group_comment_image).visibility == View.VISIBLE }
        post()!!.findViewById<EditText>(R.id.et_comment_text).setText("My look today.")
        post()!!.findViewById<View>(R.id.iv_send).performClick()

        // the comment shows under the post with the member's photo, drawn whole in the window
        fun posted(): ImageView? = post()!!.findViewById<RecyclerView>(R.id.rv_comment).children
            .firstOrNull { it.findViewById<TextView>(R.id.tv_comment_text)?.text?.toString() == "My look today." }?.findViewById(R.id.iv_comment_image)
        // Waits until the row's image holds a decoded bitmap, not while it holds no drawable or
        // another kind.
        idleUntil("the comment with its photo") { posted()?.drawable is BitmapDrawable }
        // Layout is settled first, so the rectangle below reflects the final positions.
        settle()
        val place = Rect()
        // getGlobalVisibleRect returns the part of the view visible in the window. Equal width and
        // height mean no part is clipped, and isEmpty rules out a zero-sized view.
        assertTrue(posted()!!.isShown && posted()!!.getGlobalVisibleRect(place) && place.width() == posted()!!.width && place.height() == posted()!!.height && !place.isEmpty)
    }

    /**
     * The member is signed in so the wall's create prompt can open the post screen.
     */
    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.create"])
    fun wallOpensThePostAndPollScreensAndBackLeavesThem() {
        AccountTestBackend.signIn(backend.server, memberMobile)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        idleUntil("the community wall") { drawer.currentFragment is IxdaRoXoWallFragment }
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }

        // The prompt's text view may not handle clicks itself, so the loop climbs its parents to
        // the first one that has a click listener.
        var prompt: View? = drawer.window.decorView.descendants().first { it is TextView && it.text.toString() == "What's on your mind?" }
        // If no ancestor has a listener, prompt ends as null and the !! below fails the test.
        while (prompt != null && !prompt.hasOnClickListeners()) prompt = prompt.parent as? View
        prompt!!.performClick()
        idleUntil("the post screen") { drawer.shown(G3CreatePostFragment::class.java) != null }
        // The poll screen is reached from inside the post screen, not from the wall.
        drawer.shown(G3CreatePostFragment::class.java)!!.findViewById<View>(R.id.tv_create_poll_label).performClick()
        idleUntil("the poll screen") { drawer.shown(G3CreatePollFragment::class.java) != null }

        drawer.shown(G3CreatePollFragment::class.java)!!.findViewById<View>(R.id.iv_cross).performClick()
        // Closing the poll returns straight to the wall, not to the post screen it was opened
        // from.
        idleUntil("the wall again") { drawer.currentFragment is IxdaRoXoWallFragment }
        // A back press on the wall, after both screens have closed, must leave the drawer activity
        // alive.
        drawer.onBackPressedDispatcher.onBackPressed()
        settle()
        assertFalse(drawer.isDestroyed)
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.hub"])
    fun navigationLinkOpensTheCommunityHubWithItsTabs() {
        AccountTestBackend.signIn(backend.server, memberMobile)
        // The navigation link opens the community hub. showProfileIcon is carried inside the
        // encoded appUrl.
        val screen = startFromLink<DrawerActivity>("https://www.store-one.example/navigation?showProfileIcon=true")
        fun hub() = screen.shown(CommunityXoHostFragment::class.java)
        fun tabs() = hub()?.findViewById<TabLayout>(com.ixdaro.ecommerce.R.id.tabLayout)
        idleUntil("the hub's tabs") { (tabs()?.tabCount ?: 0) > 0 }
        // The toolbar belongs to the drawer, so it is read from the activity, not from the hub's
        // view.
        assertEquals("Community", screen.findViewById<TextView>(com.ixdaro.ecommerce.R.id.toolbarTitle).text.toString())
        // The tab titles are checked in order; the rewards test relies on Rewards being the tab at
        // index 3.
        assertEquals(listOf("Polls", "Questions", "Wishlist", "Rewards"), (0 until tabs()!!.tabCount).map { tabs()!!.getTabAt(it)!!.text.toString() })

        // the router's xo-community, as a link or a home widget opens it, shows the same hub, its first tab drawn with a size
        while (shadowOf(screen).nextStartedActivity != null) continue
        // The loop above drained every earlier started activity, so the next started activity read
        // below is the one this route call starts.
        Router2.routeFromJson(screen, JSONObject("""{"destination": "xo-community"}"""))
        // The routed screen is launched as a plain FragmentActivity, since only its hub is
        // checked.
        val routed = launch<FragmentActivity>(shadowOf(screen).nextStartedActivity).get()
        fun routedTabs() = routed.shown(CommunityXoHostFragment::class.java)?.findViewById<TabLayout>(com.ixdaro.ecommerce.R.id.tabLayout)
        idleUntil("the routed hub's tabs") { (routedTabs()?.tabCount ?: 0) > 0 }
        assertEquals(listOf("Polls", "Questions", "Wishlist", "Rewards"), (0 until routedTabs()!!.tabCount).map { routedTabs()!!.getTabAt(it)!!.text.toString() })
        val page = routed.shown(CommunityXoHostFragment::class.java)!!.findViewById<View>(com.ixdaro.ecommerce.R.id.viewPager)
        // A positive width and height show the hub's first page was measured and laid out, not
        // just attached.
        idleUntil("the hub's first tab") { page.isShown && page.width > 0 && page.height > 0 }
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.rewards"])
    fun hubRewardsTabListsTheRedeemedRewardsAndOneOpensItsSheet() {
        AccountTestBackend.signIn(backend.server, memberMobile)
        val screen = startFromLink<DrawerActivity>("https://www.store-one.example/navigation?showProfileIcon=true")
        fun tabs() = screen.shown(CommunityXoHostFragment::class.java)?.findViewById<TabLayout>(com.ixdaro.ecommerce.R.id.tabLayout)
        // More than three tabs are needed so that index 3 exists.
        idleUntil("the hub's tabs") { (tabs()?.tabCount ?: 0) > 3 }

        tabs()!!.getTabAt(3)!!.select()
        // The rewards list is searched from the window's root, since it sits inside the selected
        // tab's page.
        fun rewards() = screen.window.decorView.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvRedeemedRewards)
        idleUntil("the redeemed rewards") { (rewards()?.adapter?.itemCount ?: 0) > 0 }
        // The list is laid out first so getChildAt(0) returns a row and not null.
        rewards().layOut()
        // The button on the first redeemed reward opens that reward's sheet.
        rewards().getChildAt(0).findViewById<View>(com.ixdaro.ecommerce.R.id.btnPlaceOrder).performClick()
        fun sheet() = screen.supportFragmentManager.all().firstOrNull { it is RedeemedRewardsBottomSheet }?.view
        // The coupon code in the sheet comes from the backend's redeemed reward.
        idleUntil("the reward's coupon code") { sheet()?.findViewById<TextView>(com.ixdaro.ecommerce.R.id.tvCouponCode)?.text?.toString() == "FREEKAJAL" }
        assertEquals("Coupon code", sheet()!!.findViewById<TextView>(com.ixdaro.ecommerce.R.id.tvCouponCodeLabel).text.toString())
        assertEquals("Order now", sheet()!!.findViewById<TextView>(com.ixdaro.ecommerce.R.id.btnConfirm).text.toString())
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.block"])
    fun blockedMembersPostsLeaveTheWall() {
        AccountTestBackend.signIn(backend.server, memberMobile)
        // A local extension, so the same lookup works on both drawer instances this test opens.
        fun DrawerActivity.wall() = shown(IxdaRoXoWallFragment::class.java)?.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }
        // The wall must list Ravi's post before his name can be tapped.
        idleUntil("Ravi's post") { drawer.wall()?.rowTexts(R.id.tv_author_name)?.contains("Ravi Menon") == true }

        // Ravi's name on his post opens his profile, whose options block him
        drawer.wall()!!.children.mapNotNull { it.findViewById<TextView>(R.id.tv_author_name) }.first { it.text.toString() == "Ravi Menon" }.performClick()
        fun profile() = drawer.shown(ProfileFragment::class.java)
        idleUntil("Ravi's profile and its options") { profile()?.findViewById<View>(R.id.iv_options)?.isShown == true }
        profile()!!.findViewById<View>(R.id.iv_options).performClick()
        // The options appear in a popup window, so the list is found in the last popup Robolectric
        // recorded, not in the activity's views.
        val options = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.descendants().filterIsInstance<ListView>().first()
        // The position is the one whose adapter item reads "Block this user"; first throws if the
        // menu has no such item.
        options.performItemClick(null, (0 until options.count).first { options.adapter.getItem(it).toString() == "Block this user" }, 0)
        fun sheet() = drawer.supportFragmentManager.all().firstOrNull { it is BlockUserBottomSheetFragment }?.view
        idleUntil("the block sheet") { sheet() != null }
        // The click goes to the sheet's root view, and the test then waits for the profile screen
        // to be gone.
        sheet()!!.performClick()
        idleUntil("the profile closed") { profile() == null }

        // the member opens the community again: Ravi's post is gone, Asha's stays
        val again = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        // A new drawer from a new link, so the wall loads its posts again from the backend.
        idleUntil("the wall's posts") { again.wall()?.rowTexts(R.id.tv_post_text)?.isNotEmpty() == true }
        // Exact equality: Asha's post stays and Ravi's post is no longer listed.
        assertEquals(listOf("Looking for a nude that lasts all day."), again.wall()!!.rowTexts(R.id.tv_post_text))
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.share"])
    fun postSharedFromTheWallOpensTheShareSheetAndTheChosenAppGetsItsText() {
        fun DrawerActivity.wall() = shown(IxdaRoXoWallFragment::class.java)?.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        idleUntil("the wall's posts") { drawer.wall()?.rowTexts(R.id.tv_post_text)?.isNotEmpty() == true }
        // The first share label that is shown belongs to the first post on the wall, which the
        // slug check at the end expects to be post-1.
        drawer.wall()!!.children.mapNotNull { it.findViewById<View>(R.id.tv_share_label) }.first { it.isShown }.performClick()

        // the share sheet lists the apps to share to; the member picks Message
        fun apps() = drawer.shown(ShareToAppsBottomSheet::class.java)?.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvShareApps)
        // A child count above zero means the sheet's app rows are laid out, not only that its
        // adapter has items.
        idleUntil("the share sheet's apps") { (apps()?.childCount ?: 0) > 0 }
        // Each row's holder is matched by the label text it shows, and only a shown holder is
        // clicked.
        apps()!!.children.map { it.findViewById<View>(com.ixdaro.ecommerce.R.id.holder) }
            .first { it.isShown && it.findViewById<TextView>(com.ixdaro.ecommerce.R.id.text).text.toString() == "Message" }.performClick()
        // The chosen app is started with a send intent, which is the next activity the drawer
        // started.
        val sent = shadowOf(drawer).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, sent.action)
        val text = sent.getStringExtra(Intent.EXTRA_TEXT)!!
        // The text is passed as the assertion message, so a failure shows what was shared.
        assertTrue(text, text.startsWith("Have a look at this on Ixdaro: https://") && "slug=post-1" in text)
    }

    /** On the wall as Asha, the create screen opened from its "What's on your mind?" prompt. */
    private fun openCreateScreenOnTheWall(): Pair<DrawerActivity, View> {
        // Every test that uses this helper runs as the signed-in member, Asha Rao.
        AccountTestBackend.signIn(backend.server, memberMobile)
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }
        // Waits until the prompt is shown, so the walk up its parents below starts from a laid-out
        // view.
        idleUntil("the wall's prompt") { drawer.window.decorView.descendants().any { it is TextView && it.text.toString() == "What's on your mind?" && it.isShown } }
        var prompt: View? = drawer.window.decorView.descendants().first { it is TextView && it.text.toString() == "What's on your mind?" }
        while (prompt != null && !prompt.hasOnClickListeners()) prompt = prompt.parent as? View
        prompt!!.performClick()
        idleUntil("the create screen's topics") { (drawer.shown(G3CreatePostFragment::class.java)?.findViewById<RecyclerView>(R.id.rv_topic)?.childCount ?: 0) > 0 }
        // The second value is the create screen's root view, which the callers search for its
        // fields.
        return drawer to drawer.shown(G3CreatePostFragment::class.java)!!
    }

    /**
     * performClick fires a listener even on a hidden view, so the isShown assertion makes a tap on
     * an unseen control fail.
     */
    private fun View.tap() {
        assertTrue("$this is not shown", isShown)
        performClick()
    }

    /** Writes the post's text, picks the first topic and taps Post; the create screen closes on the wall. */
    private fun DrawerActivity.post(create: View, text: String) {
        // typeText is used instead of setText, so the text arrives as the comment says a keyboard
        // does it.
        typeText(create.findViewById(R.id.et_post_text), text)
        // Tapping the first topic row picks that topic for the post.
        create.findViewById<RecyclerView>(R.id.rv_topic).getChildAt(0).tap()
        create.findViewById<View>(R.id.tv_create_post).tap()
        // Both conditions are needed: the create screen gone and the wall back as the drawer's
        // current fragment.
        idleUntil("the create screen closed on the wall") { shown(G3CreatePostFragment::class.java) == null && currentFragment is IxdaRoXoWallFragment }
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.newpost"])
    fun postMadeOnTheWallShowsAtItsTopWhenTheCreateScreenCloses() {
        // Destructures the pair returned by the helper into the drawer and the create screen's
        // view.
        val (drawer, create) = openCreateScreenOnTheWall()
        drawer.post(create, "Monsoon-proof kajal, finally.")
        // Re-read on each call, since the wall's rows change as the new post arrives.
        fun posts() = drawer.shown(IxdaRoXoWallFragment::class.java)!!.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed).rowTexts(R.id.tv_post_text)
        idleUntil("the post on the wall") { "Monsoon-proof kajal, finally." in posts() }
        settle()
        // The full list is compared: the new post at the top, then the server's two posts, and
        // nothing else.
        assertEquals(listOf("Monsoon-proof kajal, finally.") + firstPosts, posts())
    }

    /** Opens the wall again and taps its post that reads [text], which opens the post's page. */
    private fun openPostFromTheWall(text: String): DrawerActivity {
        // Each call opens a new drawer, so the wall shows what the server now holds.
        val again = startFromLink<DrawerActivity>("https://www.store-one.example/community")
        // The row is found by its exact post text among the laid-out rows.
        fun post() = again.shown(IxdaRoXoWallFragment::class.java)?.findViewById<RecyclerView>(com.ixdaro.ecommerce.R.id.rvPersonalizedFeed)
            ?.children?.mapNotNull { it.findViewById<TextView>(R.id.tv_post_text) }?.firstOrNull { it.text.toString() == text }
        idleUntil("the post on the wall") { post()?.isShown == true }
        // The tap goes to the post's text view, and the assertion in tap requires that it is
        // shown.
        post()!!.tap()
        return again
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.question"], qualifiers = "w411dp-h891dp-xhdpi")
    fun memberAsksAQuestionFromTheWallAndItsPageShowsItWithAnAnswer() {
        // The create screen opens from the wall, signed in as Asha Rao.
        val (drawer, create) = openCreateScreenOnTheWall()
        // Checks that the create screen's labels are each drawn, and drawn apart from one another.
        assertDrawnApart(create, "Post", "Ask a question", "Create a poll", "Select topic", "Add photos", "Add products")
        // The question label is tapped before posting, so the post is made as a question.
        create.findViewById<View>(R.id.tv_question_label).tap()
        drawer.post(create, "Which kajal lasts through the monsoon?")

        // the question's page, from the wall opened again, takes the member's answer
        val again = openPostFromTheWall("Which kajal lasts through the monsoon?")
        fun page() = again.shown(G3PostDetailFragment::class.java)
        // Matching the exact question text makes sure this is the new question's page and not
        // another post.
        idleUntil("the question's page") { page()?.findViewById<TextView>(R.id.tv_post_text)?.text?.toString() == "Which kajal lasts through the monsoon?" }
        // The answer is typed into the page's comment box.
        typeText(page()!!.findViewById(R.id.et_comment_text), "The bold one, set with powder.")
        page()!!.findViewById<View>(R.id.iv_send).tap()
        idleUntil("the answer under the question") { page()!!.findViewById<RecyclerView>(R.id.rv_comment).children.any { it.findViewById<TextView>(R.id.tv_comment_text)?.text?.toString() == "The bold one, set with powder." } }
        settle()
        // Both the question and the answer must be drawn apart on its page.
        assertDrawnApart(page()!!, "Which kajal lasts through the monsoon?", "The bold one, set with powder.")
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.product"], qualifiers = "w411dp-h891dp-xhdpi")
    fun addProductsTagsAFoundProductOnAPost() {
        // The create screen opens from the wall, signed in as Asha Rao.
        val (drawer, create) = openCreateScreenOnTheWall()
        // The add-product label opens the product sheet over the create screen.
        create.findViewById<View>(R.id.tv_add_product_label).tap()
        fun sheet() = drawer.shown(ProductBottomSheetFragment::class.java)
        idleUntil("the product sheet's search field") { sheet()?.findViewById<View>(R.id.et_product_name)?.isShown == true }
        // The search field is an autocomplete view, whose suggestions appear in a popup window.
        val name = sheet()!!.findViewById<AutoCompleteTextView>(R.id.et_product_name)
        typeText(name, "kajal")
        // Suggestions are read only while the field's popup is showing; otherwise found() returns
        // null and the wait continues.
        fun found() = if (name.isPopupShowing) shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.descendants()
            .filterIsInstance<TextView>().firstOrNull { it.text.toString() == "Bold Kajal" } else null
        // The suggestion must be shown, not only present, before the tap.
        idleUntil("the found kajal") { found()?.isShown == true }
        found()!!.tap()
        // Exactly one product in the sheet's list means only the picked kajal was added.
        idleUntil("the picked kajal in the sheet") { (sheet()!!.findViewById<RecyclerView>(R.id.rv_products).adapter?.itemCount ?: 0) == 1 }
        sheet()!!.findViewById<View>(R.id.tv_add_products).tap()
        // The sheet must close and the create screen must list exactly one tagged product.
        idleUntil("the kajal tagged on the post") { sheet() == null && (create.findViewById<RecyclerView>(R.id.rv_tagged_product).adapter?.itemCount ?: 0) == 1 }
        // Posting also closes the create screen on the wall.
        drawer.post(create, "My monsoon kajal.")

        // the post's page, from the wall opened again, shows the kajal tagged on it
        val again = openPostFromTheWall("My monsoon kajal.")
        fun products() = again.shown(G3PostDetailFragment::class.java)?.findViewById<RecyclerView>(R.id.rv_products)
        // The post's page lists exactly one product, the tagged kajal.
        idleUntil("the kajal on the post's page") { products()?.isShown == true && products()!!.adapter?.itemCount == 1 }
    }

    /** Types the text into the screen's comment box as a keyboard does and taps send. */
    private fun View.send(text: String) {
        // Used on both the post page and the replies screen, since each has the same comment box
        // and send button ids.
        typeText(findViewById(R.id.et_comment_text), text)
        findViewById<View>(R.id.iv_send).performClick()
    }

    /**
     * Throws if no replies screen is shown, so callers may use it only after it has opened.
     */
    private fun DrawerActivity.replies(): View = shown(CommentFragment::class.java)!!

    /** Opens post-1 signed in to the app and taps Reply on Ravi's comment, up to its replies screen; the community knows the member. */
    private fun repliesToRavisComment(): DrawerActivity {
        // The member is signed in before the link, so the app can hand the member over when the
        // community asks for one.
        AccountTestBackend.signIn(backend.server, memberMobile)
        // post-1 is the post whose comments include Ravi's.
        val drawer = startFromLink<DrawerActivity>("https://www.store-one.example/community/posts/post-1")
        fun comments() = drawer.shown(G3PostDetailFragment::class.java)?.findViewById<RecyclerView>(R.id.rv_comment)
        idleUntil("Ravi's comment") { comments()?.rowTexts(R.id.tv_comment_text)?.contains("Try the Nude matte lipstick.") == true }
        // Ravi's comment is found by its text, and its Reply label must be shown before it is
        // tapped.
        comments()!!.children.first { it.findViewById<TextView>(R.id.tv_comment_text).text.toString() == "Try the Nude matte lipstick." }
            .findViewById<View>(R.id.tv_reply_label).also { assertTrue(it.isShown) }.performClick()
        // The replies screen is a separate fragment in the drawer, found through the fragment
        // tree.
        idleUntil("the replies screen") { drawer.shown(CommentFragment::class.java) != null }
        // the first tap on the photo button asks for a member: the app hands over its own
        drawer.replies().findViewById<View>(R.id.iv_gallery).performClick()
        // The photo tap above is taken up by the member step, so no picker result is used from it.
        idleUntil("the member in the community") { G3CommunityCore.instance.isLoggedIn() }
        // Layout settles before the callers read the replies screen.
        settle()
        return drawer
    }

    /**
     * Reads the reply texts in row order from the replies screen's own list.
     */
    private fun View.replyTexts() = findViewById<RecyclerView>(R.id.comment_recycler).rowTexts(R.id.tv_comment_text)

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.reply"])
    fun replyToACommentShowsOnItsRepliesScreen() {
        // The helper leaves the member known to the community and the replies screen open.
        val drawer = repliesToRavisComment()
        fun replies() = drawer.replies()

        // The reply is typed and sent from the replies screen's comment box.
        replies().send("Which shade suits warm skin?")

        // The replied-to comment heads the list, and the new reply follows it.
        idleUntil("the reply under the comment") { replies().replyTexts() == listOf("Try the Nude matte lipstick.", "Which shade suits warm skin?") }
        // Row 1 is the new reply, so its author must be the member.
        assertEquals("Asha Rao", replies().findViewById<RecyclerView>(R.id.comment_recycler).rowTexts(R.id.tv_author_name)[1])
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.photoreply"])
    fun photoReplyThenTextReplyTheSecondCarriesNoPhoto() {
        // The helper leaves the member known to the community and the replies screen open.
        val drawer = repliesToRavisComment()
        fun replies() = drawer.replies()
        // the photo the member picked, handed to the screen as the picker hands it (see the photo comment test)
        val photo = File(RuntimeEnvironment.getApplication().cacheDir, "shade.png")
        // The picture is not drawn on; only a readable image file is needed here.
        ImageIO.write(BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB), "png", photo)
        BaseImagePickerFragment::class.java.getDeclaredMethod("onImageFileReady", File::class.java).apply { isAccessible = true }
            .invoke(drawer.supportFragmentManager.all().first { it is CommentFragment }, photo)
        // The preview sits inside the write box, not in the replies list.
        fun preview() = replies().findViewById<View>(R.id.post_write_comment).findViewById<View>(R.id.iv_comment_image)
        idleUntil("the photo beside the reply box") { preview().isShown }
        // photoOf lays the list out on every call, so newly added rows exist as children before
        // they are searched.
        fun photoOf(text: String): View? = replies().findViewById<RecyclerView>(R.id.comment_recycler).also { it.layOut() }.children
            .firstOrNull { it.findViewById<TextView>(R.id.tv_comment_text)?.text?.toString() == text }?.findViewById(R.id.iv_comment_image)

        // The first reply is sent while the photo preview is showing.
        replies().send("This shade.")
        // A visible image in that reply's row shows the photo went with it.
        idleUntil("the reply with its photo") { photoOf("This shade.")?.visibility == View.VISIBLE }
        // The second reply is sent after the photo was used.
        replies().send("Or a darker one?")

        // Waits only for the row to exist; its visibility is asserted on the next line.
        idleUntil("the text reply") { photoOf("Or a darker one?") != null }
        // The text-only reply's image view is GONE, not merely empty.
        assertEquals(View.GONE, photoOf("Or a darker one?")!!.visibility)
        // The preview is no longer shown once the photo has been sent.
        assertFalse(preview().isShown)
    }

    @Test
    @Config(instrumentedPackages = ["com.ixdaro.ecommerce.social.sandbox.retry"])
    fun feedThatFailsToLoadOffersRetryWhichLoadsIt() {
        // the member opens the community's posts from a link just as the backend stops answering
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://ixdaro.app.link/open?appUrl=" + Uri.encode("https://www.store-one.example/community/posts")))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
        // The splash runs while the backend still answers; only the screen after it meets a
        // stopped server.
        val next = splashUntilNextScreen(link).second
        // The port is kept so the server can come back where the app already points.
        val port = backend.server.port()
        // Stopped before the drawer launches, so the feed's first load fails.
        backend.server.stop()
        // The drawer opens from the intent the splash produced while the backend was still up.
        val drawer = launch<DrawerActivity>(next).get()
        // The Retry button is looked for in Material's snackbar action view, by its text, and only
        // while it is shown.
        fun retry() = drawer.window.decorView.descendants()
            .firstOrNull { it.id == com.google.android.material.R.id.snackbar_action && (it as TextView).text.toString() == "Retry" && it.isShown }
        // The shown Retry is the sign that the failed load reached the screen.
        idleUntil("the feed's Retry") { retry() != null }

        // back online, Retry loads the posts
        backend.server.start(port)
        // Retry loads the posts from the restarted backend.
        retry()!!.performClick()
        // The feed screen is still the one shown, so its list can be read without opening another
        // link.
        val feed = drawer.shown(AllFeedFragment::class.java)!!.findViewById<RecyclerView>(R.id.rv_feed)
        // After the retry, the first two posts match those the other tests see.
        idleUntil("the server's posts") { feed.rowTexts(R.id.tv_post_text).take(2) == firstPosts }
    }
}
