/*
 * Handles a Branch link-open result by reading the link payload and control parameters, storing
 * referral, attribution, survey and discount data, and then opening the screen the link points to.
 * All work happens in handleDeepLink, and the order of steps matters. A web-only link goes
 * straight to an in-app web view. Any other link first writes the referral code, UTM parameters,
 * survey values and discount code into App and SharedPreferencesManager, so that Router2 and later
 * screens can read them, and only then routes by appUrl, destination or type. Every path that does
 * not return early, including errors and exceptions, ends by starting the drawer with the value 19
 * and finishing the launching activity.
 */
package com.ixdaro.ecommerce.common.deeplink

import android.net.Uri
import android.text.TextUtils
import androidx.core.app.TaskStackBuilder
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.common.BaseActivityCustomer
import com.ixdaro.ecommerce.common.analytics.WebEngageAnalytics
import com.ixdaro.ecommerce.common.analytics.snowplow.SnowplowAnalytics
import com.ixdaro.ecommerce.common.app.App
import com.ixdaro.ecommerce.common.authentication.AuthenticationActivity
import com.ixdaro.ecommerce.common.data.RxBus
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.ixdaro.ecommerce.common.drawer.DrawerActivity
import com.ixdaro.ecommerce.common.firebase.Firebase
import com.ixdaro.ecommerce.common.request.UTMParameters
import com.ixdaro.ecommerce.common.router.NoData
import com.ixdaro.ecommerce.common.router.Router2
import com.ixdaro.ecommerce.common.router.RouterCode
import com.ixdaro.ecommerce.common.router.RouterSlug
import com.ixdaro.ecommerce.common.router.RouterUrl
import com.ixdaro.ecommerce.common.router.RouterXo
import com.ixdaro.ecommerce.common.router.buildRouterJson
import com.ixdaro.ecommerce.common.utility.hasUtmKeys
import com.ixdaro.ecommerce.common.utility.isSnowplowEnabled
import com.ixdaro.ecommerce.common.utility.isUrl
import com.ixdaro.ecommerce.common.utility.mergeJson
import com.ixdaro.ecommerce.product.orders.OrdersFragment
import com.orhanobut.logger.Logger
import io.branch.referral.Branch
import io.branch.referral.BranchError
import io.branch.referral.util.LinkProperties
import org.json.JSONArray
import org.json.JSONObject
import java.util.Calendar
import javax.inject.Inject

/**
 * Injected implementation of BranchDeepLinkReceiver. Of the constructor arguments, only the
 * preferences manager is kept, as prefs. It supplies the referral key names, stores UTM and survey
 * data, and answers the login check.
 */
class BranchDeepLinkReceiverImpl @Inject constructor(
    rxBus: RxBus,
    mPrefs: SharedPreferencesManager,
    firebase: Firebase
) : BranchDeepLinkReceiver {

    /**
     * Payload keys shared by the checks below.
     */
    private val clickedBranchLinkKey = "+clicked_branch_link"
    /**
     * This single preferences instance serves every referral key lookup, the partnership check,
     * UTM persistence, the survey fields and the login check for my_orders.
     */
    private val prefs = mPrefs
    /**
     * The value under typeKey picks which screen the type-based routing opens. It is compared
     * case-insensitively in every branch.
     */
    private val typeKey = "type"
    /**
     * slugKey is read in two places: once for the partnership bottom sheet during attribution
     * capture, and once as the content identifier for the product, lookbook, collection, page,
     * polls and post routes.
     */
    private val slugKey = "slug"
    /**
     * codeKey is read only by the auto_apply route. The discount capture further down uses the
     * same "code" key as a literal, so one value can be both stored in App and applied at
     * checkout.
     */
    private val codeKey = "code"
    /**
     * appUrl has the highest routing precedence. When it is present and valid, destination and
     * type are never looked at.
     */
    private val appUrlKey = "appUrl"

    /**
     * Takes the result of a Branch session start. branchError chooses between handling the payload
     * and going straight to the fallback screen. jsonObject is the link payload. A matching source
     * forces handling even without the clicked-link flag. clearStack reaches only the
     * routeFromJson calls. linkProperties is read only for the web-only check. Nothing is
     * returned: the result is one or more started activities and, on most paths, a finished
     * activityCustomer.
     */
    override fun handleDeepLink(
        branchError: BranchError?,
        jsonObject: JSONObject,
        activityCustomer: BaseActivityCustomer,
        source: String,
        clearStack: Boolean,
        linkProperties: LinkProperties?
    ) {
        Logger.d("check_branch => Handling Deeplink")
        // When Branch reports an error, the payload is ignored completely, including any referral
        // or UTM keys, and only the trailing fallback runs.
        if (branchError == null) {
            Logger.d("JsonObject $jsonObject")
            // These referring params come from the Branch singleton and are only logged. Every
            // decision below is based on jsonObject.
            val latestReferringParams = Branch.getInstance().latestReferringParams
            Logger.d("latestReferringParams $latestReferringParams")
            Logger.d("installParams $latestReferringParams")

            // One try wraps capture and routing. An exception at any point, such as
            // JSONObject.getString on a missing key, stops the rest of the handling and any
            // routing not yet started. Values already written to App or prefs before the failure
            // stay written.
            try {
                // $web_only counts only when it parses as "true" (case-insensitive). Any other
                // value falls through to the normal deep link handling.
                if (linkProperties != null && !TextUtils.isEmpty(linkProperties.controlParams["\$web_only"] as String?) && java.lang.Boolean.parseBoolean(
                        linkProperties.controlParams["\$web_only"] as String?
                    )
                ) {
                    val isWebOnly: String? = linkProperties.controlParams["\$web_only"] as String?
                    val is3P: String? = linkProperties.controlParams["\$3p"] as String?
                    if (!TextUtils.isEmpty(isWebOnly) && java.lang.Boolean.parseBoolean(isWebOnly)) {
                        // $original_url is preferred, and $canonical_url is the fallback when the
                        // first is absent.
                        var url = linkProperties.controlParams["\$original_url"] as String?
                        if (url == null) {
                            url = linkProperties.controlParams["\$canonical_url"] as String?
                        }
                        // The title is only logged and is not passed to the web view.
                        val title = linkProperties.controlParams["\$title"] as String?

                        Logger.d("handleDeepLink::linkProperties:$linkProperties, url: $url, & title: $title")

                        // appendQueryParameter encodes the target URL. The result is built even
                        // when url is null, but it is used only when url is non-empty.
                        val webviewUrl =
                            Uri.parse("https://api.store.example/webview").buildUpon()
                                .appendQueryParameter("url", url)
                                .appendQueryParameter("action", "show")
                                .appendQueryParameter("destination", "chrometab")
                                .build().toString()

                        // With no usable URL, nothing is started here and the activity stays open.
                        if (!url.isNullOrEmpty()) {
                            // TaskStackBuilder.startActivities launches the web view intent as the
                            // root of a new task, clearing the task it replaces. The link opens
                            // with no app screens underneath it.
                            TaskStackBuilder.create(activityCustomer)
                                .addNextIntent(
                                    DrawerActivity.createUrlIntent(
                                        activityCustomer,
                                        webviewUrl
                                    )
                                )
                                .startActivities()
                            activityCustomer.finish()
                        }
                    }
                } else if ((jsonObject.has(clickedBranchLinkKey) && jsonObject.getBoolean(
                        clickedBranchLinkKey
                    )) || source.equals("IxdaRo", true)
                ) {
                    // referralCode stays null when none of the three keys is present, and the null
                    // is then passed into the product, lookbook and collection routes. For
                    // example, a payload that holds both the affiliate key and the
                    // referralCodeParam key takes the affiliate value and also sets the affiliate
                    // flag, because the affiliate check comes first.
                    var referralCode: String? = null
                    // The referral keys are checked in a fixed order, and the first key present
                    // wins. The key names come from prefs. Only the affiliate key also marks the
                    // login as affiliate.
                    if (jsonObject.has(prefs.getStringOrDefault("deepLinkReferQuery", ""))) {
                        // The key name is fetched from prefs again rather than reused from the
                        // has() check, so both reads must return the same name.
                        referralCode =
                            jsonObject.getString(
                                prefs.getStringOrDefault(
                                    "deepLinkReferQuery",
                                    ""
                                )
                            )
                        // The code is kept in App for screens opened later, and the local
                        // referralCode carries the same value into the route arguments below.
                        App.setReferralCode(referralCode)
                    } else if (jsonObject.has(
                            prefs.getStringOrDefault(
                                "affiliateReferCode",
                                "aff_rc"
                            )
                        )
                    ) {
                        referralCode =
                            jsonObject.getString(
                                prefs.getStringOrDefault(
                                    "affiliateReferCode",
                                    "aff_rc"
                                )
                            )
                        App.setReferralCode(referralCode)
                        App.setAffiliateReferral(true)
                    } else if (jsonObject.has(
                            prefs.getStringOrDefault(
                                "referralCodeParam",
                                ""
                            )
                        )
                    ) {
                        referralCode = jsonObject.getString(
                            prefs.getStringOrDefault(
                                "referralCodeParam",
                                ""
                            )
                        )
                        App.setReferralCode(referralCode)
                    }

                    // Attribution is captured only when the payload has at least one Branch
                    // analytics key, a desktop URL or a raw UTM key. Otherwise the stored UTM
                    // parameters are left as they were.
                    if (jsonObject.has("~channel") || jsonObject.has("~feature") || jsonObject.has(
                            "~campaign"
                        ) || jsonObject.has("~tags") || jsonObject.has("\$desktop_url") || jsonObject.hasUtmKeys()
                    ) {
                        // A new UTMParameters is started for this link, so its values come only
                        // from this payload's keys and not from earlier stored attribution.
                        val utmParameters = UTMParameters()

                        // UTM values are filled in three passes, and each later pass overwrites
                        // the earlier ones. The order is query parameters of $desktop_url, then
                        // Branch ~channel/~feature/~campaign/~tags, then raw utm_* keys. For
                        // example, a desktop URL with utm_source=mail plus ~channel=sms plus
                        // utm_source=push ends as utmSource "push".
                        if (jsonObject.has("\$desktop_url")) {
                            // The desktop URL is read with getString, outside the inner try. If
                            // that read throws, the exception reaches the outer catch rather than
                            // the local one.
                            val desktopUrlStr = jsonObject.getString("\$desktop_url")
                            // A malformed desktop URL is only logged, so the Branch and raw UTM
                            // passes still run.
                            try {
                                // Uri.parse does not validate its input, so nearly any string gets
                                // past this point. getQueryParameter throws for a non-hierarchical
                                // (opaque) URI, and the local catch only logs that.
                                val uri = Uri.parse(desktopUrlStr)
                                if (uri != null) {
                                    var utmSource = uri.getQueryParameter("utm_source")
                                    // Empty query values are skipped, so they never blank out a
                                    // value.
                                    if (!utmSource.isNullOrEmpty()) {
                                        utmParameters.setSource(utmSource)
                                    }
                                    var utmMedium = uri.getQueryParameter("utm_medium")
                                    if (!utmMedium.isNullOrEmpty()) {
                                        utmParameters.setMedium(utmMedium)
                                    }
                                    var utmCampaign = uri.getQueryParameter("utm_campaign")
                                    if (!utmCampaign.isNullOrEmpty()) {
                                        utmParameters.setCampaign(utmCampaign)
                                    }
                                    var utmContent = uri.getQueryParameter("utm_content")
                                    if (!utmContent.isNullOrEmpty()) {
                                        utmParameters.setContent(utmContent)
                                    }
                                    var utmTerm = uri.getQueryParameter("utm_term")
                                    if (!utmTerm.isNullOrEmpty()) {
                                        utmParameters.setTerm(utmTerm)
                                    }
                                }
                            } catch (e: Exception) {
                                ExceptionLogger.logException(e)
                            }
                        }
                        // One try covers all four Branch keys. A failure, such as ~tags not being
                        // a JSON array, drops the keys after it but keeps those already set.
                        try {
                            // In this pass, an empty Branch value is skipped so that it does not
                            // erase a value taken from the desktop URL. An empty raw utm_* value
                            // in the next pass does overwrite.
                            if (jsonObject.has("~channel")) {
                                val utmSource = jsonObject.getString("~channel")
                                if (!utmSource.isNullOrEmpty()) {
                                    utmParameters.setSource(utmSource)
                                }
                            }
                            if (jsonObject.has("~feature")) {
                                val utmMedium = jsonObject.getString("~feature")
                                if (!utmMedium.isNullOrEmpty()) {
                                    utmParameters.setMedium(utmMedium)
                                }
                            }
                            if (jsonObject.has("~campaign")) {
                                val utmCampaign = jsonObject.getString("~campaign")
                                if (!utmCampaign.isNullOrEmpty()) {
                                    utmParameters.setCampaign(utmCampaign)
                                }
                            }
                            if (jsonObject.has("~tags")) {
                                var utmContent = ""
                                // Tags are joined with commas and no spaces, so ["a","b","c"]
                                // becomes "a,b,c". An empty array sets utmContent to "", replacing
                                // anything from the desktop URL.
                                val jsonArray = JSONArray(jsonObject.getString("~tags"))
                                for (iterator in 0 until jsonArray.length()) {
                                    if (iterator == 0) {
                                        utmContent = jsonArray.getString(iterator)
                                    } else {
                                        utmContent += "," + jsonArray.getString(iterator)
                                    }
                                }
                                utmParameters.setContent(utmContent)
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                        // Raw utm_* keys are applied last and without an empty check. They always
                        // win, even when their value is an empty string, and non-string values are
                        // stored through toString().
                        try {
                            if (jsonObject.has("utm_source")) {
                                // JSONObject.get returns the raw value, so a number such as
                                // utm_term 5 is stored as the text "5".
                                utmParameters.setSource(jsonObject.get("utm_source").toString())
                            }
                            if (jsonObject.has("utm_medium")) {
                                utmParameters.setMedium(jsonObject.get("utm_medium").toString())
                            }
                            if (jsonObject.has("utm_campaign")) {
                                utmParameters.setCampaign(jsonObject.get("utm_campaign").toString())
                            }
                            if (jsonObject.has("utm_content")) {
                                utmParameters.setContent(jsonObject.get("utm_content").toString())
                            }
                            if (jsonObject.has("utm_term")) {
                                utmParameters.setTerm(jsonObject.get("utm_term").toString())
                            }
                        } catch (e: Exception) {
                            ExceptionLogger.logException(e)
                        }

                        // The slug is stored only when the final utmSource qualifies for the
                        // partnership sheet. It is checked after all three passes, so it sees the
                        // overriding value.
                        if (prefs.shouldShowPartnershipBottomSheet(utmParameters.getSource()) && jsonObject.has(
                                slugKey
                            )
                        ) {
                            // The slug is saved in App for the partnership sheet. This is separate
                            // from its later use as a route slug, which needs no partnership
                            // check.
                            App.setDeepLinkSlug(jsonObject.getString(slugKey))
                        }

                        // The timestamp marks when this attribution was captured. It is set just
                        // before the parameters are persisted to prefs and to App.
                        utmParameters.setDate(Calendar.getInstance().time)
                        // prefs and App receive the same parameters object, so App holds this
                        // link's attribution when it is read back just below.
                        prefs.setUtmParameters(utmParameters)
                        App.setUtmParameters(utmParameters)
                    }

                    // This reads back whatever App holds, which includes the values set just
                    // above. The session is tracked only if some UTM value exists and Snowplow is
                    // enabled.
                    val utmParameters = App.getUtmParameters()
                    // Comparing with true means that if isSnowplowEnabled() ever yields null, it
                    // counts as disabled. A link with no attribution keys can still trigger
                    // tracking when App already holds UTM values from an earlier link.
                    if (utmParameters != null && utmParameters.hasAnyValue() && isSnowplowEnabled() == true) {
                        SnowplowAnalytics.trackExternalCampaign(prefs)
                    }

                    // ~referring_link is read without a has() check. If it is absent, the
                    // exception falls into the catch below and the user lands on the fallback
                    // screen.
                    if (jsonObject.has("canonicalUrl") && jsonObject.has("alias")) {
                        // The event always uses the fixed category Referral. The alias is passed
                        // as the last argument, so it is read only after ~referring_link succeeds.
                        WebEngageAnalytics.trackVisitStarted(
                            "Referral",
                            jsonObject.getString("~referring_link"),
                            jsonObject.getString("alias")
                        )
                    } else {
                        Logger.d("Inside else not contain visit started")
                    }

                    if (jsonObject.has("responseSurveyId")) {
                        // Each survey value is written only when its key is present, so a link
                        // without survey keys leaves earlier stored survey values untouched. The
                        // ?: "" turns a null from getString into an empty string.
                        prefs.setResponseSurveyId(jsonObject.getString("responseSurveyId") ?: "")
                    }

                    if (jsonObject.has("surveyName")) {
                        prefs.setSurveyName(jsonObject.getString("surveyName") ?: "")
                    }

                    if (jsonObject.has("surveyMemberTag")) {
                        prefs.setSurveyMemberTag(jsonObject.getString("surveyMemberTag") ?: "")
                    }

                    if (jsonObject.has("code")) {
                        // This runs before routing, so the discount code is already in App when a
                        // checkout or product screen opens.
                        App.setDiscountCode(jsonObject.getString("code"))
                    }

                    // discountCode is applied after code, so when both are present discountCode is
                    // the one kept.
                    if (jsonObject.has("discountCode")) {
                        App.setDiscountCode(jsonObject.getString("discountCode"))
                    }

                    Logger.d("ooiwe Utm parameters in branchdeeplinkreceiver ${App.getUtmParameters()} $jsonObject")

                    // Routing precedence is appUrl first, then destination, then type. appUrl is
                    // used only if it parses as a URL. Its query is turned into JSON and merged
                    // into the payload before routing.
                    if (jsonObject.has(appUrlKey) && jsonObject.getString(appUrlKey).isUrl()) {
                        Logger.d("check_branch => Branch has url", *emptyArray<Any>())
                        // buildRouterJson turns the appUrl query into a JSON object, and mergeJson
                        // combines it with the payload. Router2 then receives the whole merged
                        // object, not just the appUrl.
                        val urlJson = buildRouterJson(jsonObject.getString(appUrlKey))
                        Router2.routeFromJson(
                            activityCustomer,
                            jsonObject.mergeJson(urlJson),
                            clearStack,
                            Router2.RoutedFrom.DEEPLINK
                        )
                        // The appUrl and destination routes return without calling finish here.
                        // Closing activityCustomer on these paths is left to
                        // Router2.routeFromJson, and these are also the only routes that use
                        // clearStack.
                        return
                    }

                    // destination is not read here. Router2 gets the payload unchanged and reads
                    // destination together with the other keys.
                    if (jsonObject.has("destination")) {
                        Logger.d("check_branch => Branch has slug", *emptyArray<Any>())
                        Router2.routeFromJson(
                            activityCustomer,
                            jsonObject,
                            clearStack,
                            Router2.RoutedFrom.DEEPLINK
                        )
                        return
                    }

                    // Types that carry a slug open content pages, and types without one open fixed
                    // screens. A type not listed here falls through without routing.
                    if (jsonObject.has(typeKey)) {
                        // For example, type "Product" and type "PRODUCT" both match the product
                        // branch, because every comparison below ignores case.
                        Logger.d("check_branch => Branch has type")
                        // Whether a slug is present decides which group of types is checked. A
                        // payload with a slug and a type from the slug-less group, such as
                        // my_account, matches nothing and ends at the fallback.
                        if (jsonObject.has(slugKey)) {
                            // action defaults to "show" when absent. uiType "Free"
                            // (case-insensitive) marks the product as a free gift.
                            if ("product".equals(jsonObject.getString(typeKey), ignoreCase = true)) {
                                val action = if (jsonObject.has("action")) {
                                    jsonObject.getString("action")
                                } else {
                                    "show"
                                }
                                val isFreeGift =
                                    jsonObject.has("uiType") && jsonObject.getString(
                                        "uiType"
                                    ).equals("Free", true)

                                // Example: type product, slug abc and no action key route to
                                // product-detail with action "show". The referral code found above
                                // and the free-gift flag go inside the RouterSlug.
                                Router2.route(
                                    activityCustomer,
                                    "product-detail",
                                    action,
                                    RouterSlug(
                                        jsonObject.getString(slugKey),
                                        referralCode,
                                        isSurveyFreeProduct = isFreeGift
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                // Finishing right after routing means the launching activity does
                                // not stay under the product screen.
                                activityCustomer.finish()
                                return
                            } else if ("lookbook".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // lookbook and collection always use the action "show" and ignore
                                // any action key in the payload.
                                Router2.route(
                                    activityCustomer,
                                    "lookbook-detail",
                                    "show",
                                    RouterSlug(
                                        jsonObject.getString(slugKey),
                                        referralCode
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("collection".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                Router2.route(
                                    activityCustomer,
                                    "collection",
                                    "show",
                                    RouterSlug(
                                        jsonObject.getString(slugKey),
                                        referralCode
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("page".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // The page slug is passed as the URL with an empty second value.
                                Router2.route(
                                    activityCustomer,
                                    "blog",
                                    "show",
                                    RouterUrl(
                                        jsonObject.getString(slugKey),
                                        ""
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("polls".equals(jsonObject.getString(typeKey), ignoreCase = true)) {
                                // polls and post both open the xo-community screen. They differ
                                // only in the section name given to RouterXo, and both pass null
                                // as the first value.
                                Router2.route(
                                    activityCustomer,
                                    "xo-community",
                                    "show",
                                    RouterXo(
                                        null,
                                        "polls",
                                        jsonObject.getString(slugKey)
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("post".equals(jsonObject.getString(typeKey), ignoreCase = true)) {
                                Router2.route(
                                    activityCustomer,
                                    "xo-community",
                                    "show",
                                    RouterXo(
                                        null,
                                        "questions",
                                        jsonObject.getString(slugKey)
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            }
                        } else {
                            if ("affiliate".equals(jsonObject.getString(typeKey), ignoreCase = true)) {
                                // affiliate only opens the profile screen. The affiliate referral
                                // flag, when the payload has the affiliate key, was already set
                                // during referral capture.
                                Router2.route(
                                    activityCustomer,
                                    "profile",
                                    "show",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("my_account".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                Router2.route(
                                    activityCustomer,
                                    "account",
                                    "show",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("my_orders".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // Orders need a logged-in user. Otherwise authentication is opened
                                // with OrdersFragment as the screen to continue to.
                                if (prefs.isLoggedIn()) {
                                    // This route does not go through Router2. It builds a drawer
                                    // vendor intent with the value 4 and starts it directly.
                                    activityCustomer.startActivity(
                                        DrawerActivity.createVendorIntent(
                                            activityCustomer,
                                            4
                                        )
                                    )
                                    activityCustomer.finish()
                                    return
                                } else {
                                    val intent = AuthenticationActivity.createFullIntent(
                                        activityCustomer,
                                        DrawerActivity.LOGIN_FROM.CONTAINER,
                                        OrdersFragment::class.java.name,
                                        "My Orders"
                                    )

                                    activityCustomer.startActivity(intent)
                                    activityCustomer.finish()
                                    return
                                }
                            } else if ("GLAMM_POINTS_HISTORY".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // Unlike the other branches, the dashboard routes return without
                                // finishing the activity.
                                Router2.route(
                                    activityCustomer,
                                    "dashboard",
                                    "reward-points",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                return
                            } else if ("dashboard".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // GLAMM_POINTS_HISTORY, dashboard and glamm_circle share the
                                // dashboard route and pass NoData. They differ only in the action
                                // string: reward-points, reward-level or glamm-circle.
                                Router2.route(
                                    activityCustomer,
                                    "dashboard",
                                    "reward-level",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                return
                            } else if ("glamm_circle".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                Router2.route(
                                    activityCustomer,
                                    "dashboard",
                                    "glamm-circle",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                return
                            } else if ("loyalty_program".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                ) || "glamm_insider".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // loyalty_program and glamm_insider lead to the same drawer vendor
                                // intent, with the value 22.
                                activityCustomer.startActivity(
                                    DrawerActivity.createVendorIntent(
                                        activityCustomer,
                                        22
                                    )
                                )
                                activityCustomer.finish()
                                return
                            } else if ("shopping_bag".equals(
                                    jsonObject.getString(typeKey),
                                    ignoreCase = true
                                )
                            ) {
                                // shopping_bag opens the bag with no data, so a discount code
                                // stored above is the only link data it can see through App.
                                Router2.route(
                                    activityCustomer,
                                    "shopping-bag",
                                    "show",
                                    NoData,
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            } else if ("auto_apply".equals(jsonObject.getString(typeKey), ignoreCase = true)) {
                                // codeKey is read with getString. If it is missing, the exception
                                // leads to the fallback screen in the catch.
                                Router2.route(
                                    activityCustomer,
                                    "checkout",
                                    "discount",
                                    RouterCode(
                                        code = jsonObject.getString(codeKey)
                                    ),
                                    routedFrom = Router2.RoutedFrom.DEEPLINK
                                )
                                activityCustomer.finish()
                                return
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                // Any exception while parsing or routing sends the user to the drawer with screen
                // 19 and closes this activity.
                ExceptionLogger.logException(e)
                // The catch does not return, so execution goes on to the trailing code after the
                // outer if.
                activityCustomer.startActivity(
                    DrawerActivity.createVendorIntent(
                        activityCustomer,
                        19
                    )
                )
                activityCustomer.finish()
            }
        }
        // This is reached when Branch reports an error, and also when no branch above returned.
        Logger.d("check_branch => Branch has error : $branchError")
        Logger.d("Brancherror $branchError")
        // The fallback uses the same drawer value, 19, as the catch, so error and unmatched links
        // land on the same screen.
        activityCustomer.startActivity(
            DrawerActivity.createVendorIntent(
                activityCustomer,
                19
            )
        )
        // finish() always runs here, so activityCustomer never stays open on any path that reaches
        // the end of the method.
        activityCustomer.finish()
    }

    /**
     * Intent extra key exposed to Java callers as a static field.
     */
    companion object {
        @JvmField
        val isDeepLinkKey = "is_deep_link"
    }

}
