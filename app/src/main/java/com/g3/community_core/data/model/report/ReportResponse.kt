/*
 * A Gson-populated report record with ten private nullable fields and no setters, so its values
 * come from deserialization. equals, hashCode and toString all cover the same ten fields, which
 * makes two responses with identical field values equal and interchangeable as keys in hash-based
 * collections.
 */
package com.g3.community_core.data.model.report

import com.google.gson.annotations.SerializedName

/**
 * Report Response
 */
class ReportResponse {

    @SerializedName("country")
    private var country: String? = null

    @SerializedName("createdAt")
    private var createdAt: String? = null

    @SerializedName("entityId")
    private var entityId: String? = null

    @SerializedName("entityType")
    private var entityType: String? = null

    @SerializedName("identifier")
    private var identifier: String? = null

    @SerializedName("reportText")
    private var reportText: String? = null

    @SerializedName("sourceVendorCode")
    private var sourceVendorCode: String? = null

    @SerializedName("statusId")
    private var statusId: Int? = null

    @SerializedName("updatedAt")
    private var updatedAt: String? = null

    @SerializedName("vendorCode")
    private var vendorCode: String? = null

    /**
     * Identity and type are checked first, then each field in declaration order. Kotlin's != is
     * null-safe, so two nulls count as equal, and the boxed statusId is compared by value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReportResponse) return false

        if (country != other.country) return false
        if (createdAt != other.createdAt) return false
        if (entityId != other.entityId) return false
        if (entityType != other.entityType) return false
        if (identifier != other.identifier) return false
        if (reportText != other.reportText) return false
        if (sourceVendorCode != other.sourceVendorCode) return false
        if (statusId != other.statusId) return false
        if (updatedAt != other.updatedAt) return false
        if (vendorCode != other.vendorCode) return false

        return true
    }

    /**
     * Each field is folded in with the usual multiply-by-31 step, and a null field adds 0. If only
     * country is set, with hash h, the result is h·31^9. A field added to equals must also be
     * added here.
     */
    override fun hashCode(): Int {
        var result = country?.hashCode() ?: 0
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (entityId?.hashCode() ?: 0)
        result = 31 * result + (entityType?.hashCode() ?: 0)
        result = 31 * result + (identifier?.hashCode() ?: 0)
        result = 31 * result + (reportText?.hashCode() ?: 0)
        result = 31 * result + (sourceVendorCode?.hashCode() ?: 0)
        result = 31 * result + (statusId?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (vendorCode?.hashCode() ?: 0)
        return result
    }

    /**
     * Every field is printed, including the free-form reportText, and null fields appear as
     * "null".
     */
    override fun toString(): String {
        return "ReportResponse(country=$country, createdAt=$createdAt, entityId=$entityId, entityType=$entityType, identifier=$identifier, reportText=$reportText, sourceVendorCode=$sourceVendorCode, statusId=$statusId, updatedAt=$updatedAt, vendorCode=$vendorCode)"
    }

}
