/*
 * Holds device, version and global configuration objects plus a message and a status flag read
 * from JSON, with value equality over all five properties.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.response.home.GlobalConfig

/**
 * Every parameter defaults to null, so the JVM class also gets a parameterless constructor.
 * message and status are private and appear only in the toString output.
 */
class ResponseConfig(
    @SerializedName("deviceConfig")
    val deviceConfig: DeviceConfig? = null,

    @SerializedName("versionConfig")
    val versionConfig: VersionConfig? = null,

    @SerializedName("message")
    private val message: String? = null,

    @SerializedName("config")
    val globalConfig: GlobalConfig? = null,

    @SerializedName("status")
    private val status: Boolean? = null
) {
    override fun toString(): String {
        // Wraps message in single quotes, for example message='ok', and a null message prints as
        // message='null'.
        return "ResponseConfig{" +
            "deviceConfig=" + deviceConfig +
            ", versionConfig=" + versionConfig +
            ", message='" + message + '\''.toString() +
            ", globalConfig=" + globalConfig +
            ", status=" + status +
            '}'
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ResponseConfig) return false

        if (deviceConfig != other.deviceConfig) return false
        if (versionConfig != other.versionConfig) return false
        if (message != other.message) return false
        if (globalConfig != other.globalConfig) return false
        if (status != other.status) return false

        return true
    }

    override fun hashCode(): Int {
        var result = deviceConfig?.hashCode() ?: 0
        result = 31 * result + (versionConfig?.hashCode() ?: 0)
        result = 31 * result + (message?.hashCode() ?: 0)
        result = 31 * result + (globalConfig?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        return result
    }


}
