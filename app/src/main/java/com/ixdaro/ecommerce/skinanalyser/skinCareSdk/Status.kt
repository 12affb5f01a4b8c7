/*
 * Pairs a mutable status string with a mutable message string.
 */
package com.ixdaro.ecommerce.skinanalyser.skinCareSdk

data class Status(var status : String, var message : String)
