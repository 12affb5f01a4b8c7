/*
 * Capitalizes only the first character of a string and leaves the rest unchanged; empty input is
 * returned as is.
 */
package com.ixdaro.ecommerce.common.utility

import java.util.Locale

private object FirstLetterCapitalizer : Function1<String, CharSequence> {

    override fun invoke(it: String): CharSequence =
        if (it.isNotEmpty()) {
            val firstLetter = it[0]
            val firstLetterUppercase = if (Character.isLowerCase(firstLetter)) {
                // Uses title case rather than upper case; first characters that are not lowercase
                // are kept as they are.
                firstLetter.titlecase(Locale.getDefault())
            } else firstLetter.toString()

            buildString {
                append(firstLetterUppercase)
                append(it.substring(startIndex = 1))
            }
        } else {
            it
        }

}
