package com.ixdaro.ecommerce.common.drawer

import android.view.View
import com.fentavio.storyly.StorylyListener
import com.g3.community_core.data.model.post.PostType
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.share.ShareBottomSheetConfig
import com.ixdaro.ecommerce.common.share.ShareType
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.databinding.ActivityDrawerSlidingBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderProfileSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderRewardsSectionBinding
import com.ixdaro.ecommerce.databinding.DrawerHeaderShareSectionBinding
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.ReferEarnUpdateHostFragment
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import com.ixdaro.ecommerce.v2.product.models.bottomnavmenus.BottomNavMenuDetail
import com.ixdaro.ecommerce.v2.profile.models.RewardPointsResponse
import com.orhanobut.logger.Logger
import javax.inject.Inject

class DrawerActivity : BaseActivityCustomerEvent(), ToolbarProvider, DrawerAdapter.OnItemSelectedListener, DrawerScreenContract.View, HeaderItem.OnClickListener, BottomBarProvider, CodeCopyBottomSheet.OnRedeemClickListener, RootItemSelectedListener, FirebaseG3Callback,
    SearchTagsListener, StorylyListener {

    /**
     * Set through setGamificationMode; onRewardPointsLoaded reads it to choose between the
     * gamification rewards entry and the refer-a-friend entry.
     */
    private var flagS: Boolean = false

    @Inject
    lateinit var drawerPresenter: DrawerScreenPresenter

    private var drawerBinding: ActivityDrawerSlidingBinding? = null
    private var profileSectionBinding: DrawerHeaderProfileSectionBinding? = null
    private var rewardsSectionBinding: DrawerHeaderRewardsSectionBinding? = null
    private var shareSectionBinding: DrawerHeaderShareSectionBinding? = null
    enum class SideNavDesign(val design: String) {
        DESIGN1("design1"),
        DESIGN2("design2")
    }

    fun shareCommunityContent(
        shortDescription: String?,
        shareUrl: String,
        assetImage: String?,
        screenName: String,
        topic: String,
        from: String,
    ) {
        // The two calls differ only in whether a description is passed; an empty or null
        // shortDescription leaves description at its default.
        if(!shortDescription.isNullOrEmpty()){
            baseShareViewModel.showShareSheet(
                when{
                    from.equals(PostType.POST.name, true) ->{
                        ShareType.COMMUNITY_POST
                    }
                    from.equals(PostType.QUESTION.name, true) ->{
                        ShareType.COMMUNITY_QUESTION
                    }
                    from.equals(PostType.POLL.name, true) ->{
                        ShareType.COMMUNITY_POLL
                    }
                    from.equals(PostType.LIVE_VIDEO.name, true) ->{
                        ShareType.COMMUNITY_LIVE_VIDEO
                    }
                    else -> {
                        ShareType.COMMUNITY_POST
                    }
                },
                ShareBottomSheetConfig(
                    shortUrl = shareUrl,
                    title = assetImage,
                    name = assetImage,
                    screenName = screenName,
                    contentOnScreen = topic,
                    contentTitle = from,
                    shareType = "",
                    description = shortDescription
                )
            )
        } else{
            baseShareViewModel.showShareSheet(
                when{
                    from.equals(PostType.POST.name, true) ->{
                        ShareType.COMMUNITY_POST
                    }
                    from.equals(PostType.QUESTION.name, true) ->{
                        ShareType.COMMUNITY_QUESTION
                    }
                    from.equals(PostType.POLL.name, true) ->{
                        ShareType.COMMUNITY_POLL
                    }
                    from.equals(PostType.LIVE_VIDEO.name, true) ->{
                        ShareType.COMMUNITY_LIVE_VIDEO
                    }
                    else -> {
                        ShareType.COMMUNITY_POST
                    }
                },
                ShareBottomSheetConfig(
                    shortUrl = shareUrl,
                    title = assetImage,
                    name = assetImage,
                    screenName = screenName,
                    contentOnScreen = topic,
                    contentTitle = from,
                    shareType = ""
                )
            )
        }

    }

    fun updateProfileHeader2() {
        // Only IndexOutOfBoundsException is caught and logged; any other exception still
        // propagates.
        try {
            // Sets the header to its generic state: a default name, the configured default image
            // or the bundled icon when that URL is blank, and hidden edit, share and rewards
            // sections.
            profileSectionBinding?.apply {
                navProfileName.text = getTranslatedString("user", R.string.user)
                if (sharedPreferencesManager.getImageUrl("defaultProfileImage").isNotBlank()) {
                    imageLoaderGlide.loadImage(
                        sharedPreferencesManager.getImageUrl("defaultProfileImage"),
                        navProfileImage
                    )
                } else {
                    navProfileImage.setImageResource(R.drawable.ic_nav_profile)
                }
                navProfileEditIcon.visibility = View.GONE
                shareSectionBinding?.rootLayout?.visibility = View.GONE
                setRewardsVisibility(false)
                setShareSectionTexts()
            }
        } catch (iob: IndexOutOfBoundsException) {
            ExceptionLogger.logException(iob)
        }
    }

    fun getDrawerSlidingBinding(): ActivityDrawerSlidingBinding? {
        return drawerBinding
    }

    fun setBadgeCount(count: Int) {
        // Shows the count as plain text; zero shows as "0".
        drawerBinding?.pointsText?.text = "$count"
    }

    fun setGamificationMode(flag: Boolean) {
         this.flagS=flag
    }

    override fun onRootItemSelected(detail: BottomNavMenuDetail) {
        Logger.c("check_home => root item: $detail")

        // With DESIGN1, an item that has children returns without navigating; with any other
        // design, or with no children, the selection is handled.
        if (SideNavDesign.DESIGN1.design == App.getSideNavDesign() && !detail.getChild().isNullOrEmpty()) return
        handleBottomNavSelection(detail)
    }

    fun openRootItemAt(index: Int) {
        // A null menu list does nothing, but the index is not range-checked, so an index past the
        // list end throws.
        App.getSideNavMenuList()?.let {
            onNavDetailClicked(it[index])
        }
    }

    fun openReferEarn(redirectToModal: Boolean) {
        loadFragment(
            ReferEarnUpdateHostFragment.newInstance(redirectToModal)
        )
        refreshBottomMenu(true)
    }

    // Floater button calls from firebase callback
    override fun onFloaterButtonCallback() {
        Logger.c("Floater Button settings from callback")
        refreshFloaterButton()
    }

    override fun refreshFloaterButton() {
        // A null binding passes null through to setupFloater.
        setupFloater(drawerBinding?.floaterCard)
    }

    fun hideHeaderSections() {
        drawerBinding?.apply {
            bottomAppBar.visibility = View.GONE
            bottomNavigation.visibility = View.GONE
        }
    }

    fun hideAppBarGroup() {
        drawerBinding?.appBarDrawer?.toolbar?.visibility = View.GONE
    }



    override fun onRewardPointsLoaded(rewardPointsResponse: RewardPointsResponse) {
        val data = rewardPointsResponse.getData()

        // Missing data shows as 0 points, 0 circle and an empty level rather than failing.
        var cashPoints = data?.getCurrentBalance() ?: 0
        var glammCircle = data?.getCircle()?.getTotal() ?: 0
        var membershipLevel = data?.getMemberType()?.getCapitalizedLevelName() ?: ""

        // The badge gets the raw number, so 1250 shows as "1250".
        setBadgeCount(cashPoints)
        sharedPreferencesManager.userGoodPoints = (cashPoints)

        profileSectionBinding?.navProfilePoints?.text =
            sharedPreferencesManager.getStringWithSpans(
                "userGlammXOPoints",
                R.string.lbl_nav_profile_points,
                "glammPoints" to ("$cashPoints" to true),
                "glammCurrency" to (sharedPreferencesManager.getStringResolved(
                    "ixdaroPoints",
                    R.string.glamm_points
                ) to true)
            )

        rewardsSectionBinding?.apply {
            rewardLevelValue.text = membershipLevel
            glammxoCircleValue.text = glammCircle.toString()
        }

        // The same values are stored in preferences for reading elsewhere.
        sharedPreferencesManager.apply {
            glammPoints = cashPoints
            this.glammCircle = glammCircle
            this.membershipLevel = membershipLevel
        }

        var shareLabel = getTranslatedString("referFriend", R.string.refer_a_friend)
        var shareDescription = getRewardLevelMsg()

        // The drawable is written on every path so a red dot from an earlier call does not stay on
        // the label after the mode or the tag changes.
        if(flagS){
            shareLabel = getTranslatedString("myRewardsGamificationTitle", R.string.my_rewards_gamification)
            shareDescription = getTranslatedString("myRewardsGamificationMessage", R.string.my_rewards_gamification_message)
            shareSectionBinding?.navShareIcon?.visibility = View.GONE
            // The red dot is shown only in gamification mode and only while the new-collections
            // tag is available.
            if (App.isNewCollectionsTagAvailable())
                shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.bg_red_dot,0)
            else shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        } else{
            shareSectionBinding?.navShareIcon?.visibility = View.VISIBLE
            shareSectionBinding?.referFriendLabel?.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
        }
        // Texts are filled in before the share and rewards sections are made visible, so they do
        // not show stale labels.
        setShareSectionTexts(shareLabel, shareDescription)
        shareSectionBinding?.rootLayout?.visibility = View.VISIBLE
        setRewardsVisibility(true)
    }

    override fun setToolbarSubtitle(subtitle: String?) {
        drawerBinding?.appBarDrawer?.titleText?.text = subtitle
    }
}
