/*
 * Text helpers for views and strings: a text-change callback for EditText, a date-range label
 * built from two timestamps, a four-line truncation with a coloured and optionally clickable
 * ending, and slug and analytics-name formatting. The functions share no state. formatDateRange
 * reads localized day labels through SharedPreferencesManager, and the truncation rewrites a
 * TextView's text and maxLines in place.
 */
@file:JvmName("TextUtilsKt")

package com.ixdaro.ecommerce.common.utility

import android.graphics.Paint
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextWatcher
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.TypefaceSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.ixdaro.android.shared.utility.ExceptionLogger
import com.ixdaro.ecommerce.R
import com.ixdaro.ecommerce.common.data.local.SharedPreferencesManager
import com.orhanobut.logger.Logger

/**
 * Wraps TextWatcher so the callback receives the whole text as a String after each edit; the
 * before-change and on-change hooks do nothing.
 */
fun EditText.addTextChangeListener(cb: (text: String) -> Unit) {
    this.addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            cb(s.toString())
        }

        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }

        override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        }
    })
}

/**
 * Returns null when either date is null or blank, and when any parsing or formatting step throws;
 * the exception is logged rather than rethrown.
 */
fun formatDateRange(
    mPrefs: SharedPreferencesManager,
    startDate: String?,
    endDate: String?
): String? {
    if (startDate.isNullOrBlank() || endDate.isNullOrBlank()) return null
    try {
        // Both inputs are parsed with the same UTC timestamp pattern. Each day's ordinal then
        // chooses its own suffixed display pattern, so the two halves can use different suffixes.
        val ordinalOfStartDate = DateUtil.getOrdinalDayOfMonth(
            startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        val ordinalOfEndDate = DateUtil.getOrdinalDayOfMonth(
            endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"
        )
        val formattedStart = DateUtil.formatWithLaymanTerms(
            startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtil.getDatePatternWithSuffix(ordinalOfStartDate)
        )
        val formattedEnd = DateUtil.formatWithLaymanTerms(
            endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
            DateUtil.getDatePatternWithSuffix(ordinalOfEndDate)
        )
        // The second value of each result is its layman-term category. Only the exact pair
        // today-then-tomorrow is replaced by the two localized words; every other case joins the
        // two formatted strings with " - ".
        return if (formattedStart.second == DaysInLaymanTerms.TODAY && formattedEnd.second == DaysInLaymanTerms.TOMORROW) {
            "${
                mPrefs.getStringResolved(
                    DaysInLaymanTerms.TODAY.key,
                    DaysInLaymanTerms.TODAY.defaultValue
                )
            } - ${
                mPrefs.getStringResolved(
                    DaysInLaymanTerms.TOMORROW.key,
                    DaysInLaymanTerms.TOMORROW.defaultValue
                )
            }"
        } else {
            "${formattedStart.first} - ${formattedEnd.first}"
        }
    } catch (e: Exception) {
        ExceptionLogger.logException(e)
    }

    return null
}


/**
 * Expects a laid-out TextView, since it reads lineCount and layout; text of three lines or fewer
 * is left untouched.
 */
fun TextView.truncateText(
    @ColorRes colorRes: Int = R.color.colorAccent,
    clickable: Boolean = false,
    readMoreClick: () -> Unit = {}
) {
    val maxLine = 4
    if (lineCount > maxLine - 1) {
        maxLines = maxLine
        // This is the index just past the third line (line index maxLine - 2), so the ending is
        // fitted within the first three lines.
        val startShowingDotAndReadMoreTextIndex = layout.getLineEnd(maxLine - 2)
        val originalText = text
        val originalLineCount = lineCount
        try {
            val readMore = " ...Read More"
            // The kept prefix loses the ending's 13 characters minus one. If the third line ends
            // at index 120, 108 characters are kept and the result is 121 long. If the cut would
            // fall below zero, subSequence throws and the catch restores the original text.
            val trimmedText = text.subSequence(
                0,
                startShowingDotAndReadMoreTextIndex - readMore.length + 1
            ).toString() + readMore

            val spannableStringBuilder = SpannableString(trimmedText)
            // Tapping the ending restores the full text and its line count, then calls
            // readMoreClick.
            if (clickable) {
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        Logger.d("oxio inside onclick of span")
                        maxLines = originalLineCount
                        text = originalText
                        readMoreClick()
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        // Removes the default underline that ClickableSpan draws.
                        ds.isUnderlineText = false
                    }
                }
                Logger.d("oxio setting clickablespan on ${trimmedText.length - readMore.length} to ${trimmedText.length}")
                spannableStringBuilder.setSpan(
                    clickableSpan,
                    trimmedText.length - readMore.length,
                    trimmedText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                val linkTypeface =
                    ResourcesCompat.getFont(
                        context,
                        R.font.proxima_nova_semibold
                    )
                if (linkTypeface != null) {
                    // TypefaceSpan with a Typeface argument exists only from API 28; older
                    // versions fall back to a bold StyleSpan. If the font fails to load, no
                    // typeface styling is applied.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        context?.also {
                            spannableStringBuilder.setSpan(
                                TypefaceSpan(
                                    linkTypeface
                                ),
                                trimmedText.length - readMore.length,
                                trimmedText.length,
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                            )
                        }

                    } else {
                        spannableStringBuilder.setSpan(
                            StyleSpan(Typeface.BOLD),
                            trimmedText.length - readMore.length,
                            trimmedText.length,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                        )
                    }
                }
            }
            // The colour span is applied whether or not the ending is clickable.
            spannableStringBuilder.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, colorRes)),
                trimmedText.length - readMore.length,
                trimmedText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            text = spannableStringBuilder
        } catch (throwable: Throwable) {
            text = originalText
        }
    }
}

/** Lower-case, each run of characters other than letters and digits made one "-": "Lip & Cheek" gives "lip-cheek". */
fun String.toSlug(): String =
    lowercase().replace(Regex("[^\\p{L}\\p{Nd}]+"), "-").trim('-')

/** Lower-case with "|" removed, so a name adds no segment to an analytics page name. */
fun String.formatForAnalytics(): String = lowercase().replace("|", "")
