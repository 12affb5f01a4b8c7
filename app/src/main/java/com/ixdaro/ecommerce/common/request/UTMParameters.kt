/*
 * Holds mutable UTM campaign values plus a date, read and written through getter and setter
 * methods instead of public properties. Being a data class, its generated equals, hashCode and
 * toString cover all six private fields, including the date, which has no getter.
 */
package com.ixdaro.ecommerce.common.request

import java.util.Date

data class UTMParameters(
    private var utm_source: String? = null,  //source
    private var utm_medium: String? = null,  //medium
    private var utm_campaign: String? = null,  //campaign
    private var utm_content: String? = null,  //content
    private var utm_term: String? = null,  // term
    private var utm_date: Date? = null
) {
    fun getCampaign() = utm_campaign

    fun getContent() = utm_content

    fun getMedium() = utm_medium

    fun getSource() = utm_source

    fun getTerm() = utm_term

    fun setSource(utmSource: String?) {
        utm_source = utmSource
    }

    fun setMedium(utmMedium: String?) {
        this.utm_medium = utmMedium
    }

    fun setCampaign(utmCampaign: String?) {
        this.utm_campaign = utmCampaign
    }

    fun setTerm(utmTerm: String?) {
        this.utm_term = utmTerm
    }

    fun setContent(utmContent: String?) {
        this.utm_content = utmContent
    }

    /**
     * The date can only be written here; it is read only by hasAnyValue and the generated
     * data-class members.
     */
    fun setDate(utmDate: Date?) {
        this.utm_date = utmDate
    }


    // True when at least one UTM value is non-blank or a date is set.
    fun hasAnyValue() = listOf(utm_source, utm_medium, utm_campaign, utm_content, utm_term).any {
        // Whitespace-only strings such as " " do not count, and the date check runs only when no
        // string passes.
        it.isNullOrBlank().not()
    } || utm_date != null
}
