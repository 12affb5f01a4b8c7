/*
 * Tracks one touch gesture on a TextView's clickable spans and turns it into a click or a long
 * click. On down it finds the span under the finger and highlights it with a background span and a
 * selection. If a long-click listener is set, it also posts a timer for the system long-press
 * timeout. Moving off the pressed span cancels the timer, and moving off every span clears the
 * highlight. Up on the same span dispatches a click unless the timer already fired. Listeners get
 * the span's URL or text first, and the span's own onClick runs only when they return false or are
 * absent.
 */
package com.g3.community_ui.util

import android.graphics.RectF
import android.text.Selection
import android.text.Spannable
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.BackgroundColorSpan
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView
import com.g3.community_ui.R

/**
 * A [LinkMovementMethod] based on Android's [LinkMovementMethod] implementation and provides support for custom [OnLinkClickListener]
 */
@Suppress("SpellCheckingInspection")
open class LinkifyHelper protected constructor() : LinkMovementMethod() {
    private var onLinkClickListener: OnLinkClickListener? = null
    private var onLinkLongClickListener: OnLinkLongClickListener? = null

    /**
     * Guards highlightSpan and removeHighlight so only one background span is added at a time, and
     * removal is tried only after one was added.
     */
    private var highlighted: Boolean = false
    /**
     * The span found on ACTION_DOWN; a click fires on ACTION_UP only if the finger is still over
     * this same span.
     */
    private var pressedSpan: ClickableSpan? = null

    /**
     * Hash of the last TextView seen, so autoLinkMask is reset only when events start coming from
     * a different view.
     */
    private var lastViewHash: Int = 0

    private var longPressTimer: LongPressTimer? = null

    /**
     * Set when the long-press timer fires; it then blocks the click on ACTION_UP and any
     * highlighting on ACTION_MOVE.
     */
    private var longPressed: Boolean = false

    private val linkBounds = RectF()

    /**
     * Ends a gesture on ACTION_UP and ACTION_CANCEL, so the next ACTION_DOWN starts with no
     * pressed span, highlight or pending timer.
     */
    private fun resetTouchState(view: TextView) {
        longPressed = false
        pressedSpan = null
        removeHighlight(view)
        cancelLongPressTimer(view)
    }

    protected open fun dispatchLinkClick(textView: TextView, span: ClickableSpan?) {
        val spanWithText = ClickableSpanWithText.create(textView, span)
        val handled =
            onLinkClickListener != null && onLinkClickListener!!.onLinkClick(textView, spanWithText.text)
        if (!handled) spanWithText.span!!.onClick(textView)
    }

    protected open fun dispatchLinkLongClick(textView: TextView, span: ClickableSpan?) {
        val spanWithText = ClickableSpanWithText.create(textView, span)
        val handled =
            onLinkLongClickListener != null && onLinkLongClickListener!!.onLinkLongClick(
                textView,
                spanWithText.text
            )
        if (!handled) spanWithText.span!!.onClick(textView)
    }


    protected open fun findClickableSpan(
        textView: TextView,
        text: Spannable,
        event: MotionEvent
    ): ClickableSpan? {
        var x = event.x.toInt()
        var y = event.y.toInt()

        // Converts the touch point to layout coordinates by removing padding and adding scroll;
        // for example, a touch at x=50 with 16 of left padding and no scroll checks x=34.
        x -= textView.totalPaddingLeft
        y -= textView.totalPaddingTop

        x += textView.scrollX
        y += textView.scrollY

        val layout = textView.layout
        val line = layout.getLineForVertical(y)
        val off = layout.getOffsetForHorizontal(line, x.toFloat())

        // The line's left edge plus its width bounds the real text, so a touch in the empty space
        // after a short line matches no span even though getOffsetForHorizontal snaps to the last
        // character.
        linkBounds.left = layout.getLineLeft(line)
        linkBounds.top = layout.getLineTop(line).toFloat()
        linkBounds.right = linkBounds.left + layout.getLineWidth(line)
        linkBounds.bottom = layout.getLineBottom(line).toFloat()

        if (linkBounds.contains(x.toFloat(), y.toFloat())) {
            val links =
                text.getSpans(off, off, ClickableSpan::class.java)
            for (link in links) {
                if (link != null) {
                    return link
                }
            }
        }
        return null
    }

    protected open fun highlightSpan(textView: TextView, span: ClickableSpan?, text: Spannable) {
        if (highlighted) {
            return
        }
        highlighted = true

        // The background span is kept in a view tag under linkify_highlight_background_span so
        // removeHighlight can find and remove this exact span later.
        val start = text.getSpanStart(span)
        val end = text.getSpanEnd(span)
        val backgroundSpan = BackgroundColorSpan(textView.highlightColor)
        text.setSpan(
            backgroundSpan, start, end,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        textView.setTag(R.id.linkify_highlight_background_span, backgroundSpan)

        Selection.setSelection(text, start, end)
    }

    protected open fun cancelLongPressTimer(textView: TextView) {
        if (longPressTimer != null) {
            textView.removeCallbacks(longPressTimer)
            longPressTimer = null
        }
    }

    protected open fun removeHighlight(textView: TextView) {
        if (!highlighted) {
            return
        }
        highlighted = false

        val buffer = textView.text as Spannable
        val backgroundSpan = textView.getTag(R.id.linkify_highlight_background_span) as BackgroundColorSpan
        buffer.removeSpan(backgroundSpan)

        Selection.removeSelection(buffer)
    }

    protected open fun startLongPressTimer(
        textView: TextView,
        listener: LongPressTimer.OnTimerReachedListener?
    ) {
        longPressTimer = LongPressTimer()
        longPressTimer!!.listener = listener
        val timeout = ViewConfiguration.getLongPressTimeout()

        textView.postDelayed(longPressTimer, timeout.toLong())
    }

    override fun onTouchEvent(
        textView: TextView,
        text: Spannable,
        event: MotionEvent
    ): Boolean {
        if (lastViewHash != textView.hashCode()) {
            lastViewHash = textView.hashCode()

            // Clearing autoLinkMask turns off the TextView's own autolinking for any text set
            // afterwards.
            textView.autoLinkMask = 0
        }

        val link = findClickableSpan(textView, text, event)
        if (event.action == MotionEvent.ACTION_DOWN) {
            pressedSpan = link
        }

        // True when the gesture began on a span; the method returns this for handled events, so a
        // gesture that began off every span is not consumed.
        val linkPressed = pressedSpan != null

        when (event.action) {
            MotionEvent.ACTION_UP -> {
                // The identity check against the down span means pressing one link and lifting
                // over another gives no click.
                if (!longPressed && linkPressed && link === pressedSpan) {
                    dispatchLinkClick(textView, link)
                }
                resetTouchState(textView)
            }

            MotionEvent.ACTION_DOWN -> {
                if (link != null) {
                    highlightSpan(textView, link, text)
                }
                // The timer's listener captures the down span as link. When it fires, it marks the
                // press as long, clears the highlight and dispatches the long click, after which
                // ACTION_UP only resets state.
                if (linkPressed && onLinkLongClickListener != null) {
                    startLongPressTimer(textView, object : LongPressTimer.OnTimerReachedListener {
                        override fun onTimerReached() {
                            longPressed = true
                            textView.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
                            removeHighlight(textView)
                            dispatchLinkLongClick(textView, link)
                        }
                    })
                }
            }

            MotionEvent.ACTION_MOVE -> {
                if (link !== pressedSpan) {
                    cancelLongPressTimer(textView)
                }

                if (!longPressed) {
                    if (link != null) {
                        highlightSpan(textView, link, text)
                    } else {
                        removeHighlight(textView)
                    }
                }
            }

            MotionEvent.ACTION_CANCEL -> {
                resetTouchState(textView)
                return false
            }

            else -> {
                return false
            }
        }

        return linkPressed
    }

    open interface OnLinkClickListener {
        fun onLinkClick(textView: TextView?, url: String?): Boolean
    }


    open interface OnLinkLongClickListener {
        fun onLinkLongClick(textView: TextView?, url: String?): Boolean
    }

    protected class LongPressTimer : Runnable {
        var listener: OnTimerReachedListener? = null

        interface OnTimerReachedListener {
            fun onTimerReached()
        }

        override fun run() {
            listener!!.onTimerReached()
        }
    }

    protected class ClickableSpanWithText protected constructor(val span: ClickableSpan?, val text: String) {
        companion object {
            fun create(textView: TextView, span: ClickableSpan?): ClickableSpanWithText {
                val spanned = textView.text as Spanned
                // A URLSpan reports its URL, and any other clickable span reports the text it
                // covers; for example, a span over "@name" gives "@name".
                val text =
                    if (span is URLSpan) span.url else spanned.subSequence(
                        spanned.getSpanStart(
                            span
                        ), spanned.getSpanEnd(span)
                    ).toString()
                return ClickableSpanWithText(span, text)
            }
        }
    }
}
