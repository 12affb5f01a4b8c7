/*
 * Turns HTML lists into Android spans while Html.fromHtml parses the text. convertLegacyTags first
 * renames ul, ol and li to custom tag names, so the framework hands them to handleTag instead of
 * handling them itself. Each list opening pushes a ListTag onto a stack that persists across
 * calls, and each list item works on the top of that stack. Opening an item leaves a zero-width
 * marker span. Closing the item finds the last marker and covers the item's text with indent and
 * bullet spans sized by the stack depth. Ordered items also get their number appended as text.
 */
package com.ixdaro.ecommerce.common.customview

import android.text.Editable
import android.text.Html
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.LeadingMarginSpan
import java.util.Stack
import org.xml.sax.XMLReader

class MyTagHandler: Html.TagHandler {

    /**
     * Tag names compare case-insensitively. A listItem must sit inside an opened list, because
     * peek on an empty Stack throws EmptyStackException.
     */
    override fun handleTag(opening: Boolean, tag: String, output: Editable, xmlReader: XMLReader) {
        if ("unorderedList".equals(tag, ignoreCase = true)) {
            if (opening) {
                listTags.push(UnorderedListTag())
            } else {
                listTags.pop()
            }
        } else if ("orderedList".equals(tag, ignoreCase = true)) {
            if (opening) {
                listTags.push(OrderedListTag())
            } else {
                listTags.pop()
            }
        } else if ("listItem".equals(tag, ignoreCase = true)) {
            if (opening) {
                listTags.peek().openItem(output)
            } else {
                // The stack size is the nesting depth, so an item in a list nested inside another
                // list gets depth 2.
                listTags.peek().applySpans(output, listTags.size)
            }
        }
    }

    private val listTags: Stack<ListTag> = Stack<ListTag>()

    private abstract class ListTag {
        /**
         * Opens a new list item.
         */
        open fun openItem(text: Editable) {
            val index = text.length
            if (index > 0 && text[index - 1] != '\n') {
                text.append("\n")
            }
            // Marks the item start with a zero-width SPAN_MARK_MARK span whose object is this
            // ListTag; applySpans reads that position and then removes the span.
            text.setSpan(this, text.length, text.length, Spanned.SPAN_MARK_MARK)
        }

        fun applySpans(text: Editable, depth: Int) {
            val index = text.length
            if (index > 0 && text[index - 1] != '\n') {
                text.append("\n")
            }
            val spans = createSpans(text, depth)
            val end = text.length
            // Takes the last ListTag span in the text as the marker of the item that is closing
            // now.
            val tagLocation = findLastListTag(text)
            val start = text.getSpanStart(tagLocation)
            text.removeSpan(tagLocation)
            // An empty item, where start equals end, gets no spans.
            if (start != end) {
                for (span in spans) text.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }

        protected abstract fun createSpans(text: Editable?, depth: Int): Array<Any>

        private fun findLastListTag(text: Spanned): ListTag? {
            val tags = text.getSpans(0, text.length, ListTag::class.java)
            return if (tags.size == 0) null else tags[tags.size - 1]
        }
    }

    private class UnorderedListTag: ListTag() {

        override fun createSpans(text: Editable?, depth: Int): Array<Any> {
            val bulletSpanWidth =
                when {
                    depth > 1 -> {
                        val tempMargin = bulletSpan.getLeadingMargin(true)
                        // From depth 2, the gap is 10 minus the leading margin of the shared
                        // 10-wide BulletSpan; from depth 3, a further 20 is subtracted per level
                        // beyond 2.
                        val tempWidth = 10 - tempMargin
                        when {
                            depth > 2 -> tempWidth - ((depth - 2) * 20)
                            else -> tempWidth
                        }
                    }
                    else -> 10
                }
            // The indent grows by 20 per level, so depth 1 gets 0 and depth 3 gets 40.
            return arrayOf(
                LeadingMarginSpan.Standard((depth - 1) * 20),
                BulletSpan(bulletSpanWidth)
            )
        }
    }

    private class OrderedListTag constructor(private var counter: Int = 1) :
        ListTag() {

        override fun createSpans(text: Editable?, depth: Int): Array<Any> {
            val leadingMargin = when {
                // For depth above 2 this reduces to 20: depth 4 gives 60 - 40 = 20. Depth 1 gives
                // 0 and depth 2 gives 20.
                depth > 2 -> ((depth - 1) * 20) - ((depth - 2) * 20)
                else -> (depth - 1) * 20
            }
            return arrayOf(LeadingMarginSpan.Standard(leadingMargin))
        }

        override fun openItem(text: Editable) {
            super.openItem(text)
            // Numbering starts at the constructor's counter, 1 by default, and each item of this
            // list instance takes the next value, so each new list starts its own count.
            text.append((counter++).toString())
                .append(". ")
        }
    }

    companion object {
        private val bulletSpan = BulletSpan(10)

        /**
         * Plain text replacement, so any tag that merely starts with "<ul", "<ol" or "<li" is
         * renamed as well. All backslashes are removed, and null input returns null.
         */
        fun convertLegacyTags(body: String?): String? {
            return body?.replace("<ul", "<unorderedList")
                ?.replace("</ul>", "</unorderedList>")
                ?.replace("<ol", "<orderedList")
                ?.replace("</ol>", "</orderedList>")
                ?.replace("<li", "<listItem")
                ?.replace("</li>", "</listItem>")
                ?.replace("\\", "")
        }
    }

}
