package com.ixdaro.ecommerce.common.drawer

import android.os.Parcelable
import androidx.annotation.Keep
import com.fentavio.storyly.StorylyListener
import com.ixdaro.ecommerce.common.BaseActivityCustomerEvent
import com.ixdaro.ecommerce.common.drawer.menu.DrawerAdapter
import com.ixdaro.ecommerce.common.drawer.menu.HeaderItem
import com.ixdaro.ecommerce.common.utility.remoteconfig.FirebaseG3Callback
import com.ixdaro.ecommerce.product.productdetails.SearchTagsListener
import com.ixdaro.ecommerce.product.referearn.referraldashboard.freemakeup.CodeCopyBottomSheet
import kotlinx.android.parcel.Parcelize

class DrawerActivity : BaseActivityCustomerEvent(),
    ToolbarProvider,
    DrawerAdapter.OnItemSelectedListener,
    DrawerScreenContract.View,
    HeaderItem.OnClickListener,
    BottomBarProvider,
    CodeCopyBottomSheet.OnRedeemClickListener,
    RootItemSelectedListener,
    FirebaseG3Callback, SearchTagsListener, StorylyListener {

    // Where a login flow was started from, with the analytics values sent for it
    @Keep
    @Parcelize
    enum class LOGIN_FROM(
        val subSection: String? = null,
        val pageNameValue: String? = null,
        val assetType: String? = null,
        val pageLocation: String? = null,
        var menuId: Int? = null
    ) : Parcelable {
        /**
         * Constants given no arguments leave every field null. menuId is a var on a singleton
         * constant, so a value set for one login flow stays for every later use of that constant
         * until it is reassigned.
         */
        DRAWER,
        /**
         * Unlike REFER_AND_EARN, ORDER sets no assetType, so that field stays null.
         */
        ORDER(
            subSection = "checkout step1",
            pageNameValue = "order checkout",
            pageLocation = "login"
        ),
        CONTAINER,
        PRODUCT,
        GET_SOCIAL,
        SKIN_PREF,
        /**
         * This and ORDER are the only constants that carry analytics values.
         */
        REFER_AND_EARN(
            subSection = "refer and earn",
            pageNameValue = "rewards|refer and earn",
            assetType = "reward and referral",
            pageLocation = "refer and earn"
        ),
        WEB_VIEW,
        G3,
        COLLECTION,
        DEEPLINK,
        GAMIFICATION,
        SCRATCH_CARD,
        SHADE_SELECTION,
        BOTTOM_NAV,
        CONTEST,
        BOUNTY,
        WIDGET,
        SKIN_ANALYSER,
        BABY_ONBOARDING
    }

}
