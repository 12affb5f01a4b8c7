/*
 * Describes a version configuration read from JSON: version details, validity flags and the list
 * of enabled features.
 */
package com.ixdaro.ecommerce.common.response

import com.google.gson.annotations.SerializedName
import com.ixdaro.ecommerce.common.response.home.EnabledFeatures

/**
 * When the key is missing, isVersionExpired falls back to false while isBuildValid stays null, so
 * callers must handle a null build flag.
 */
data class VersionConfig(
	@SerializedName("deviceType")
	var deviceType: String? = null,
	@SerializedName("buildValid")
	var isBuildValid: Boolean? = null,
	@SerializedName("createdDate")
	var createdDate: String? = null,
	@SerializedName("modifiedDate")
	var modifiedDate: String? = null,
	@SerializedName("id")
	var id: String? = null,
	@SerializedName("type")
	var type: String? = null,
	@SerializedName("version")
	var version: String? = null,
	@SerializedName("versionExpired")
	var isVersionExpired: Boolean = false,
	@SerializedName("ENABLED_FEATURES")
	var enabledFeatures: List<EnabledFeatures>? = null

) {
	/**
	 * This field is declared in the class body, not the constructor, so only Gson sets it, by
	 * reflection from the "versions" key. getVersions is its only accessor.
	 */
	@SerializedName("versions")
	private val supportedVersions: List<String>? = null

	/** The app versions the backend still supports. */
	fun getVersions(): List<String>? = supportedVersions
}
