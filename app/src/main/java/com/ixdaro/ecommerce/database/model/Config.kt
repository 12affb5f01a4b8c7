/*
 * Plain holder for a config entry's id, key, value and type, with value-based equality and a
 * readable toString.
 */
package com.ixdaro.ecommerce.database.model

class Config {

    private var id: Int = 0

    private var key: String? = null

    private var value: String? = null

    private var type: String? = null

    /**
     * Two Config objects are equal only when all four fields match. hashCode mixes the same fields
     * with the multiplier 31, so equal objects hash alike, and a null field adds 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Config) return false

        if (id != other.id) return false
        if (key != other.key) return false
        if (value != other.value) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id
        result = 31 * result + (key?.hashCode() ?: 0)
        result = 31 * result + (value?.hashCode() ?: 0)
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Config(id=$id, key=$key, value=$value, type=$type)"
    }


}
