/*
 * Holds an integer status code together with the list of DeliveryResponseData entries it carries.
 */
package com.ixdaro.ecommerce.common.response.pincodeDelivery

data class DeliveryResponse (
    var statusCode: Int,
    var responseData: List<DeliveryResponseData>
)
