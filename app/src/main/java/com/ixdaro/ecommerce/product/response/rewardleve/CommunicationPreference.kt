/*
 * Nullable per-channel opt-in flags, read from JSON keys matching property names.
 */
package com.ixdaro.ecommerce.product.response.rewardleve

data class CommunicationPreference (
    var email:Boolean?,
    var push:Boolean?,
    var sms:Boolean?,
    var whatsapp:Boolean?
)
