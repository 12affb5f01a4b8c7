package com.g3.community_ui.util.mention

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * Mention handling on one text field for one mention character: reports what is typed after the
 * character, inserts a picked value in its place and keeps the inserted mentions' positions as the
 * text changes. An edit inside a mention drops it.
 */
class Mentions private constructor(
    private val editText: EditText,
    private val mentionChar: String,
    private val queryListener: QueryListener?,
    private val suggestionsListener: SuggestionsListener?
) {
    /** One inserted mention: the picked id, its text with the mention character, where it stands. */
    data class Mention(val mentionId: String, val mentionText: String, var mentionOffset: Int) {
        val mentionLength: Int get() = mentionText.length
    }

    private val inserted = mutableListOf<Mention>()
    private var inserting = false

    val mentions: List<Mention> get() = inserted.sortedBy { it.mentionOffset }

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                if (inserting) return
                val end = start + count
                inserted.removeAll { it.mentionOffset < end && start < it.mentionOffset + it.mentionLength }
                inserted.filter { it.mentionOffset >= end }.forEach { it.mentionOffset += after - count }
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                if (inserting) return
                val query = currentQuery()
                if (query != null) queryListener?.onQuery(query.second)
                suggestionsListener?.onSuggestionsVisibilityChanged(query != null)
            }
        })
    }

    /** The start and text of the mention being typed at the cursor, or null when none is. */
    private fun currentQuery(): Pair<Int, String>? {
        val text = editText.text?.toString() ?: return null
        val cursor = editText.selectionStart.takeIf { it >= 0 } ?: return null
        val start = text.lastIndexOf(mentionChar, cursor - 1)
        if (start < 0) return null
        val typed = text.substring(start + mentionChar.length, cursor)
        if (typed.any { it.isWhitespace() }) return null
        if (start > 0 && !text[start - 1].isWhitespace()) return null
        if (inserted.any { it.mentionOffset == start }) return null
        return start to typed
    }

    /** Replaces the mention being typed (or inserts at the cursor) with the picked value. */
    fun insertMention(value: MentionedValue, char: String) {
        val editable = editText.text ?: return
        val query = currentQuery()
        val start = query?.first ?: editText.selectionStart.coerceAtLeast(0)
        val end = query?.let { it.first + mentionChar.length + it.second.length } ?: start
        val mentionText = char + value.text
        inserting = true
        inserted.removeAll { it.mentionOffset in start until end }
        inserted.filter { it.mentionOffset >= end }.forEach { it.mentionOffset += mentionText.length + 1 - (end - start) }
        editable.replace(start, end, "$mentionText ")
        inserted.add(Mention(value.id, mentionText, start))
        inserting = false
        editText.setSelection((start + mentionText.length + 1).coerceAtMost(editable.length))
        suggestionsListener?.onSuggestionsVisibilityChanged(false)
    }

    class Builder(private val context: Context, private val editText: EditText) {
        private var mentionChar = "@"
        private var queryListener: QueryListener? = null
        private var suggestionsListener: SuggestionsListener? = null

        fun mentionChar(char: String) = apply { mentionChar = char }
        fun queryListener(listener: QueryListener) = apply { queryListener = listener }
        fun suggestionsListener(listener: SuggestionsListener) = apply { suggestionsListener = listener }
        fun build() = Mentions(editText, mentionChar, queryListener, suggestionsListener)
    }
}
