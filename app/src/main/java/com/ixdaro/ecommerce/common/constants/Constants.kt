/*
 * Holds app-wide keys, payment app package names, the resource base URL and enums for order
 * status, payment mode and widget and points types. Almost everything is constant. The mutable
 * exceptions are resourceUrl and each PayModeEcom constant's simplToken.
 */
package com.ixdaro.ecommerce.common.constants

import com.ixdaro.ecommerce.R

/**
 * Keys, codes and enumerations shared across the app.
 */
object Constants {

    const val MENU_ID = "menuId"
    const val RESULT_SLUG = "resultSlug"
    /**
     * Holds the same string as MENU_ID, so both constants read and write one shared key.
     */
    const val TAB = "menuId"
    const val closeThisPageKey = "closeThisPage"

    /** Packages of the payment apps whose presence is checked. */
    val apiSlugs = arrayOf("net.one97.paytm", "com.google.android.apps.nbu.paisa.user", "com.phonepe.app")

    /** Base URL of remote resources, set from the stored config. */
    var resourceUrl: String = ""
        /**
         * Only setResourceUrl changes the value from outside the object.
         */
        private set

    @JvmStatic
    fun setResourceUrl(url: String?) {
        // A null URL is stored as an empty string, so readers never see null.
        resourceUrl = url.orEmpty()
    }

    /** The widget type code a widget's customParam names; 0 when it names none. */
    @JvmStatic
    fun getWidgetTypeCode(customParam: String?): Int = customParam?.trim()?.toIntOrNull() ?: 0

    /**
     * value runs 0 to 15 in declaration order. statusString pairs a text key with a bundled string
     * resource.
     */
    enum class ORDER_STATUS(val value: Int, val statusString: Pair<String, Int>) {
        PENDING(0, "orderPending" to R.string.order_status_pending),
        CONFIRMED(1, "orderConfirmed" to R.string.order_status_confirmed),
        PROCESSING(2, "orderProcessing" to R.string.order_status_processing),
        READY_TO_SHIP(3, "orderReadyToShip" to R.string.order_status_ready_to_ship),
        IN_TRANSIT(4, "orderInTransit" to R.string.order_status_in_transit),
        OUT_FOR_DELIVERY(5, "orderOutForDelivery" to R.string.order_status_out_for_delivery),
        COMPLETED(6, "orderCompleted" to R.string.order_status_completed),
        CANCELLED(7, "orderCancelled" to R.string.order_status_cancelled),
        FAILED(8, "orderFailed" to R.string.order_status_failed),
        EXPIRED(9, "orderExpired" to R.string.order_status_expired),
        PENDING_APPROVAL(10, "orderPendingApproval" to R.string.order_status_pending_approval),
        PRE_ORDER(11, "orderPreOrder" to R.string.order_status_pre_order),
        RETURN_INITIATED(12, "orderReturnInitiated" to R.string.order_status_return_initiated),
        RETURN_COMPLETED(13, "orderReturnCompleted" to R.string.order_status_return_completed),
        RETURN_TO_ORIGIN(14, "orderReturnToOrigin" to R.string.order_status_return_to_origin),
        REPLACED(15, "orderReplaced" to R.string.order_status_replaced)
    }

    /**
     * v2Type is the payment type string for each mode, for example CASH gives "COD".
     */
    enum class PayModeEcom(val v2Type: String) {
        CASH("COD"),
        PAYMENT_GATEWAY("JUSPAY"),
        PAY_TM("PAYTM"),
        SIMPL("SIMPL");

        /** The Simpl charge token, set on SIMPL before the order is created (shared by the constant). */
        var simplToken: String? = null
    }

    /**
     * value is the lowercase text of the variant.
     */
    enum class PaymentExperimentVariant(val value: String) {
        ENABLED("enabled"),
        DISABLED("disabled")
    }

    enum class PDP_ACTIONS {
        SHOW,
        ADD,
        SHARE,
        RATING,
        SCROLL_TO_VIDEO
    }

    /**
     * type is the lowercase text of the widget kind.
     */
    enum class DS_WIDGET_TYPE(val type: String) {
        DEFAULT("default"),
        DYNAMIC("dynamic")
    }

    enum class GoodPointsModule(val value: String) {
        EARN("earn"),
        PRODUCTS("products")
    }

    /**
     * Each platform carries two forms: a camelCase type and an upper-case value.
     */
    enum class GoodPointsPlatform(val type: String, val value: String) {
        APP_INSTALL("appInstall", "APP_INSTALL"),
        WISHLIST("wishlist", "WISHLIST")
    }

    enum class PLATFORM_COMMUNITY_GLAMMPOINTS(val type: String) {
        VOTE_POLL("votePoll")
    }
}
