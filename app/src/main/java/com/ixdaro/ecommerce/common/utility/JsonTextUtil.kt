@file:JvmName("JsonTextUtil")

package com.ixdaro.ecommerce.common.utility

/** Whether [text] is a JSON object. */
fun isValidJson(text: String?): Boolean = text.isValidJson()

/** Whether [text] is a web address. */
fun isUrl(text: String?): Boolean = text.isUrl()
