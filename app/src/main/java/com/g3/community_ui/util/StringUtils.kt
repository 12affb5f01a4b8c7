package com.g3.community_ui.util

/** Text checks the post screens use: YouTube links and the lines of a post's text. */
object StringUtils {
    private val youtubeUrl = Regex("^(https?://)?(www\\.|m\\.)?(youtube\\.com|youtu\\.be)/.+", RegexOption.IGNORE_CASE)

    /** True for a youtube.com or youtu.be address, with or without scheme and www. */
    fun isYoutubeUrl(url: String): Boolean = youtubeUrl.matches(url.trim())

    fun splitLines(text: String): List<String> = text.split("\n")

    /** A line that holds something other than whitespace. */
    fun isValidLine(line: String): Boolean = line.isNotBlank()
}
