/*
 * Builds click and page-load analytics payloads for the scratch and win screens and hands them to
 * AdobeAnalytics. Every method fills a fresh HashMap<String, String> with fixed keys and derives
 * the varying labels from its Boolean flags. It then merges AdobeAnalytics.getCommonParams last
 * and sends the map. Click methods send through trackCtaClick, while load methods use sendEvent
 * with the same page name they store under myapp.pageName. No state is kept between calls, and the
 * only outside value read is AdobeAnalytics.pageNamePrefix, taken fresh at each call.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import com.orhanobut.logger.Logger

object ScratchCardAnalytics {

    /**
     * Records a CTA tap on the listing page, with copyCode picking the label. True gives ctaname
     * and linkpagename "and|listing page|copy code" and newLinkPageName "listing page copy code";
     * false puts "shop now" in the same places.
     */
    fun trackListingPageClick(copyCode: Boolean) {
        val ctaText = if (copyCode)
            "copy code"
        else
            "shop now"

        val map = HashMap<String, String>()
        map["myapp.ctaname"] = "and|listing page|$ctaText"
        map["myapp.linkpagename"] = "and|listing page|$ctaText"
        map["myapp.ctaName"] = ctaText
        map["myapp.newLinkPageName"] = "listing page $ctaText"
        map["myapp.subSection"] = "listing page $ctaText"
        map["myapp.assetType"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] =
            "listing page"
        // Common params are merged after the fixed keys, so any key getCommonParams returns that
        // is also set above replaces the value set here. The empty-string fallback is never used,
        // because assetType was assigned just above.
        map.putAll(AdobeAnalytics.getCommonParams
            (map["myapp.assetType"] ?: "", ""))

        // Sent only after the merge, so the tracked map holds both the screen-specific and the
        // common keys.
        AdobeAnalytics.trackCtaClick(map)
    }

    /**
     * Same payload shape as trackListingPageClick with "new scratch card" inserted into the
     * pipe-joined names. listingPage only changes pageLocation, so (false, false) sends ctaName
     * "shop now" with pageLocation "order confirmation".
     */
    fun trackNewScratchCardClick(copyCode: Boolean, listingPage: Boolean) {
        val ctaText = if (copyCode)
            "copy code"
        else
            "shop now"

        val identifier = if (listingPage)
            "listing page" else
            "order confirmation"
        val map = HashMap<String, String>()
        map["myapp.ctaname"] = "and|listing page|new scratch card|$ctaText"
        map["myapp.linkpagename"] = "and|listing page|new scratch card|$ctaText"
        map["myapp.ctaName"] = ctaText
        map["myapp.newLinkPageName"] = "listing page $ctaText"
        map["myapp.subSection"] = "listing page $ctaText"
        map["myapp.assetType"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] =
            identifier
        map.putAll(AdobeAnalytics.getCommonParams
            (map["myapp.assetType"] ?: "", ""))

        AdobeAnalytics.trackCtaClick(map)
    }

    /**
     * Takes no flags and every value is fixed; the concatenated pieces join to "and|listing
     * page|no card available|shop now" for both ctaname and linkpagename.
     */
    fun trackNoCardAvailableClick() {
        val map = HashMap<String, String>()
        map["myapp.ctaname"] = "and" + "|" + "listing page" + "|" + "no card available" + "|" + "shop now"
        map["myapp.linkpagename"] = "and" + "|" + "listing page" + "|" + "no card available" + "|" + "shop now"
        map["myapp.ctaName"] = "shop now"
        map["myapp.newLinkPageName"] = "listing page shop now"
        map["myapp.subSection"] = "listing page shop now"
        map["myapp.assetType"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] =
            "listing page"
        map.putAll(AdobeAnalytics.getCommonParams
            (map["myapp.assetType"] ?: "", ""))

        AdobeAnalytics.trackCtaClick(map)
    }

    /**
     * Differs from trackListingPageClick only in pageLocation, which is fixed to "order
     * confirmation"; every other key is built the same way from copyCode.
     */
    fun trackOrderConfirmationClick(copyCode: Boolean) {
        val ctaText = if (copyCode)
            "copy code"
        else
            "shop now"

        val map = HashMap<String, String>()
        map["myapp.ctaname"] = "and|listing page|$ctaText"
        map["myapp.linkpagename"] = "and|listing page|$ctaText"
        map["myapp.ctaName"] = ctaText
        map["myapp.newLinkPageName"] = "listing page $ctaText"
        map["myapp.subSection"] = "listing page $ctaText"
        map["myapp.assetType"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] =
            "order confirmation"
        map.putAll(AdobeAnalytics.getCommonParams
            (map["myapp.assetType"] ?: "", ""))

        AdobeAnalytics.trackCtaClick(map)
    }

    /**
     * ctaName is always "view details", and listingPage alone decides whether pageLocation is
     * "listing page" or "order confirmation".
     */
    fun trackViewDetailsClick(listingPage: Boolean) {
        val map = HashMap<String, String>()
        map["myapp.ctaname"] = "and|listing page|new scratch card|view details"
        map["myapp.linkpagename"] = "and|listing page|new scratch card|view details"
        map["myapp.ctaName"] = "view details"
        map["myapp.newLinkPageName"] = "listing page new scratch card view details"
        map["myapp.subSection"] = "listing page new scratch card view details"
        map["myapp.assetType"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] = if (listingPage)
            "listing page"
        else "order confirmation"
        map.putAll(AdobeAnalytics.getCommonParams
            (map["myapp.assetType"] ?: "", ""))

        AdobeAnalytics.trackCtaClick(map)
    }

    /**
     * Page-view event for a card on the listing page, where newCard picks both the last page-name
     * segment and pageLocation. For example, (false, "x") sends page name "<prefix>|scratch and
     * win|listing page|scratched card" with scratchCardType "x".
     */
    fun trackScratchCardLoad(newCard: Boolean, cardType: String) {
        val map = HashMap<String, String>()
        val identifier = if (newCard)
            "new scratch card" else
            "scratched card"
        // The same string is stored under myapp.pageName and passed to sendEvent, keeping the two
        // in step.
        val pageName = "${AdobeAnalytics.pageNamePrefix}|scratch and win|listing page|$identifier"

        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] = "scratch and win|$identifier"
        map["myapp.subSection"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] = if (newCard)
            "new scratch card"
        else "scratched card"
        map["myapp.scratchCardType"] = cardType
        // Passes the asset type as a literal because this map has no myapp.assetType key to read
        // it from.
        map.putAll(AdobeAnalytics.getCommonParams("scratch and win", ""))

        AdobeAnalytics.sendEvent(pageName, map)
    }

    /**
     * Like trackScratchCardLoad, but keyed on where the card is shown, and it returns the sent map
     * to the caller. orderConfirmation true yields page name "<prefix>|scratch and win|order
     * confirmation|new scratch card".
     */
    fun trackScratchCardLoadWithData(orderConfirmation: Boolean, cardType: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        val identifier = if (orderConfirmation)
            "order confirmation" else
            "listing page"
        val pageName = "${AdobeAnalytics.pageNamePrefix}|scratch and win|$identifier|new scratch card"

        map["myapp.pageName"] = pageName
        // The new page name holds "new scratch card" on both sides of the location, e.g. "scratch
        // and win|new scratch card|listing page|new scratch card" when orderConfirmation is false.
        map["myapp.newPageName"] =
                "scratch and win|new scratch card|$identifier|new scratch card"
        map["myapp.subSection"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] = if (orderConfirmation)
            "order confirmation"
        else "listing page"
        map["myapp.scratchCardType"] = cardType
        map.putAll(AdobeAnalytics.getCommonParams("scratch and win", ""))

        // Logs the full payload, common params included, before it is sent.
        Logger.d("Scratch Card : logOnLoadScratchCard:$map")
        AdobeAnalytics.sendEvent(pageName, map)
        // The returned map is the same instance that was passed to sendEvent, not a copy made
        // here.
        return map
    }

    /**
     * Page view after a card is scratched. The flag here is listingPage, the opposite sense of
     * orderConfirmation in trackScratchCardLoadWithData, so true gives "<prefix>|scratch and
     * win|listing page|new scratch card|scratched".
     */
    fun trackScratchedCardLoad(listingPage: Boolean, cardType: String) {
        val map = HashMap<String, String>()
        val identifier = if (listingPage)
            "listing page" else
            "order confirmation"
        val pageName = "${AdobeAnalytics.pageNamePrefix}|scratch and win|$identifier|new scratch card|scratched"

        map["myapp.pageName"] = pageName
        map["myapp.newPageName"] =
            "scratch and win|$identifier|new scratch card|scratched"
        map["myapp.subSection"] =
            "scratch and win"
        map["myapp.newAssetType"] =
            "scratch and win"
        map["myapp.pageLocation"] = if (listingPage)
            "listing page"
        else "order confirmation"
        map["myapp.scratchCardType"] = cardType
        map.putAll(AdobeAnalytics.getCommonParams("scratch and win", ""))

        AdobeAnalytics.sendEvent(pageName, map)
    }
}
