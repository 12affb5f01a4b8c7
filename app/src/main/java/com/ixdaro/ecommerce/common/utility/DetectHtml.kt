package com.ixdaro.ecommerce.common.utility

/** Tells whether a text holds HTML markup (an opening/closing tag or an entity). */
object DetectHtml {
    private val htmlPattern = Regex("<[a-zA-Z][^>]*>|</[a-zA-Z][^>]*>|&[a-zA-Z]+;|&#\\d+;")

    fun isHtml(s: String?): Boolean = s != null && htmlPattern.containsMatchIn(s)
}
