/*
 * Regex replacement transform that removes underscores from the match and upper-cases it, so "_b"
 * becomes "B"; Locale.ROOT avoids locale-specific casing.
 */
package com.ixdaro.ecommerce.common.utility

import java.util.Locale
import kotlin.text.MatchResult

object SnakeCaseSegmentUppercase : Function1<MatchResult, CharSequence> {

    override fun invoke(it: MatchResult): CharSequence = it.value.replace("_","").uppercase(Locale.ROOT)

}
