package com.ixdaro.ecommerce.common.deeplink

import com.ixdaro.ecommerce.common.BaseActivityCustomer
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import org.json.JSONObject

/**
 * Routes the data of an opened link (a Branch session's referring params, or a route JSON the app
 * builds itself) to its screen; clearStack finishes the calling screen once routed.
 */
interface BranchDeepLinkReceiver {
    fun handleDeepLink(
        branchError: BranchError?,
        jsonObject: JSONObject,
        activityCustomer: BaseActivityCustomer,
        source: String,
        clearStack: Boolean = true,
        linkProperties: LinkProperties? = null
    )
}
