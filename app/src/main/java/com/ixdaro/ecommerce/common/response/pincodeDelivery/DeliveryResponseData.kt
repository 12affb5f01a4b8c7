/*
 * A mutable record with no nullable or defaulted fields, so every value must be supplied.
 */
package com.ixdaro.ecommerce.common.response.pincodeDelivery

data class DeliveryResponseData (
    var codigoCotacao: Long,
    var idTipoEntrega: Long,
    var valorCotacao: Double,
    var dsTipoEntrega: String,
    var dtEntregaMax: String
)
