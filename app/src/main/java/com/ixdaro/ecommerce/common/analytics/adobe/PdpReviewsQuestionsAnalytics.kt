/*
 * Reports clicks on the review and question controls of a product description page. Every method
 * builds the same base map from the category, subcategory and product tag, then adds entries for
 * its own action. The submit methods add an event number and the caller's productData, and
 * trackSubmitReview also adds the rating. Each method except trackApplyFilter passes the merged
 * map to AdobeAnalytics.trackCtaClick, and the class keeps no state, so calls are independent.
 */
package com.ixdaro.ecommerce.common.analytics.adobe

import java.util.HashMap

class PdpReviewsQuestionsAnalytics {
    /**
     * Example: with prefix "android", categoryName "skin", subCategoryName "serum" and productTag
     * "vitc", ctaname becomes "android|{skin - serum}|product description page|Write a review".
     * linkpagename becomes "android|{serum}|{vitc}|product description page". The braces are
     * literal text in the templates and appear in the output.
     */
    fun trackWriteReview(categoryName: String, subCategoryName: String, productTag: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "{$categoryName - $subCategoryName}|" + "product description page|" + "Write a review"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "{$subCategoryName}|" + "{$productTag}|" + "product description page"
        // Separate from "myapp.ctaname" because map keys are case-sensitive. This key carries the
        // short label that changes per method.
        tempMap["myapp.ctaName"] = "Write a Review"
        // productTag appears here without braces, for example "vitc|product description page".
        tempMap["myapp.newLinkPageName"] = "$productTag|product description page"
        tempMap["myapp.subSection"] = "product description"
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.newAssetType"] = "product"
        tempMap["myapp.pageLocation"] = "product"
        // Merged last, so any returned key matching one set above replaces it. The elvis default
        // is unreachable because assetType was just set to "product".
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Only the two submit methods carry an event number, 107 here and 108 for questions, plus a
     * productData string. productRating is forwarded exactly as given, with no parsing or range
     * check.
     */
    fun trackSubmitReview(categoryName: String, subCategoryName: String, productTag: String, productRating: String, productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "{$categoryName - $subCategoryName}|" + "product description page|" + "Submit review"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "{$subCategoryName}|" + "{$productTag}|" + "product description page"
        tempMap["myapp.ctaName"] = "Submit Review"
        tempMap["myapp.newLinkPageName"] = "$productTag|product description page"
        tempMap["myapp.subSection"] = "product description"
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.newAssetType"] = "product"
        tempMap["myapp.pageLocation"] = "product"
        tempMap["&&events"] = "event107"
        tempMap["myapp.productrating"] = productRating
        tempMap["&&products"] = productData
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    /**
     * Mirrors trackWriteReview except for the two label strings.
     */
    fun trackAskQuestion(categoryName: String, subCategoryName: String, productTag: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "{$categoryName - $subCategoryName}|" + "product description page|" + "Ask a question"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "{$subCategoryName}|" + "{$productTag}|" + "product description page"
        tempMap["myapp.ctaName"] = "Ask a Question"
        tempMap["myapp.newLinkPageName"] = "$productTag|product description page"
        tempMap["myapp.subSection"] = "product description"
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.newAssetType"] = "product"
        tempMap["myapp.pageLocation"] = "product"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    fun trackSubmitQuestion(categoryName: String, subCategoryName: String, productTag: String, productData: String) {
        val tempMap = HashMap<String, String>()
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "{$categoryName - $subCategoryName}|" + "product description page|" + "Submit question"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "{$subCategoryName}|" + "{$productTag}|" + "product description page"
        tempMap["myapp.ctaName"] = "Submit Question"
        tempMap["myapp.newLinkPageName"] = "$productTag|product description page"
        tempMap["myapp.subSection"] = "product description"
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.newAssetType"] = "product"
        tempMap["myapp.pageLocation"] = "product"
        tempMap["&&events"] = "event108"
        tempMap["&&products"] = productData
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
        AdobeAnalytics.trackCtaClick(tempMap)
    }

    // Builds the filter parameters only; this event is not sent
    fun trackApplyFilter(categoryName: String, subCategoryName: String, productTag: String) {
        val tempMap = HashMap<String, String>()
        // The path ends in "filter review", while the short label under "myapp.ctaName" is
        // "Apply".
        tempMap["myapp.ctaname"] = AdobeAnalytics.pageNamePrefix + "|" + "{$categoryName - $subCategoryName}|" + "product description page|" + "filter review"
        tempMap["myapp.linkpagename"] = AdobeAnalytics.pageNamePrefix + "|" + "{$subCategoryName}|" + "{$productTag}|" + "product description page"
        tempMap["myapp.ctaName"] = "Apply"
        tempMap["myapp.newLinkPageName"] = "$productTag|product description page"
        tempMap["myapp.subSection"] = "product description"
        tempMap["myapp.assetType"] = "product"
        tempMap["myapp.newAssetType"] = "product"
        tempMap["myapp.pageLocation"] = "product"
        tempMap.putAll(
            AdobeAnalytics.getCommonParams(
                tempMap["myapp.assetType"]
                    ?: "", ""
            )
        )
    }

}
