/*
 * Turns plain message text into styled, clickable text for display. Two passes, for #hashtags and
 * @mentions, find tokens with a regex. They record every match first, then edit a copy from the
 * last match to the first. Only tokens whose name appears in the supplied list get an accent
 * colour, a semibold typeface and a click callback. The URL pass builds its domain pattern from a
 * remote-config whitelist. It marks https links in place and routes clicks either to the video
 * player or to a custom tab.
 */
package com.g3.community_ui.util.extension

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.g3.community_core.G3CommunityCore
import com.g3.community_core.data.model.post.MemberResponse
import com.g3.community_core.data.model.tag.TagResponse
import com.g3.community_core.util.remoteconfig.RemoteConfig
import com.g3.community_ui.R
import com.g3.community_ui.screen.videoplayer.G3VideoPlayerActivity
import com.g3.community_ui.util.StringUtils
import org.json.JSONArray
import org.json.JSONException
import java.util.regex.Pattern

/**
 * Reads the whitelist JSON from remote config, using "[]" when no value is set. It returns null
 * only when the text is not a valid JSON array, so the caller falls back to its generic domain
 * pattern.
 */
private fun loadLinkWhitelist(): Set<Any>? {
    val jsonString = RemoteConfig.orDefault(
        value = RemoteConfig.config.linkWhitelistJson,
        defaultValue = "[]"
    )
    // The return inside the catch leaves the whole function, not just the try expression.
    val whitelistRaw = try {
        JSONArray(jsonString).toObjectSet()
    } catch (e: JSONException) {
        return null
    }
    return whitelistRaw
}

/**
 * Use regex to highlight hashtags (#tag) in the message
Make them bold with the proxima_nova_semibold font
Clickable
 * @param context Context
 * @param listOfTag List of TagResponse
 * @param navigateToHashTag Action to navigateToHashTag
 * @return SpannableStringBuilder
 */
fun SpannableStringBuilder.highlightHashtags(
    context: Context,
    listOfTag: List<TagResponse>,
    navigateToHashTag: (String) -> Unit
): SpannableStringBuilder {
    // Matches '#' followed by letters, digits or underscores that contain at least one letter. For
    // example, "#a1" and "#_x" match, but "#123" does not.
    val regex = "(#[\\p{L}\\d_]*\\p{L}[\\p{L}\\d_]*)"
    val pattern = Pattern.compile(regex)
    // The work is done on a copy, so the receiver builder is never modified.
    var messageCopy = SpannableStringBuilder(this)
    val matcher = pattern.matcher(messageCopy)
    val positions = mutableListOf<Pair<Int, Int>>()

    // Every match is collected before any edit, because the replace below can change the text
    // length and shift later offsets.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        positions.add(Pair(start, end))
    }

    // Editing from the end backwards keeps the earlier recorded offsets valid. For example, in "#a
    // #b", turning "#b" (3..5) into "b" does not move "#a" (0..2).
    positions.reversed().forEach { (start, end) ->
        val hashtagWithPrefix = messageCopy.subSequence(start, end).toString()
        val hashtag = hashtagWithPrefix.removePrefix("#")

        // A tag matches whether its stored name includes the '#' or not. With name "kotlin",
        // "#kotlin" matches and is later shown as "kotlin", one character shorter.
        val matchedTag = listOfTag.firstOrNull {
            it.name == hashtag || it.name == hashtagWithPrefix
        }

        if (matchedTag != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    // Overriding without calling super sets only the colour, so the link is drawn
                    // without ClickableSpan's default underline.
                    ds.color =ContextCompat.getColor(context, R.color.g3_community_accent_color)
                }
                override fun onClick(widget: View) {
                    matchedTag.name?.let {
                        // Clicks on a tag with a blank or null name do nothing.
                        if (it.isBlank().not()) {
                            navigateToHashTag.invoke(it)
                        }
                    }
                }
            }
            messageCopy.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            // The font resource is resolved again for every matched tag.
            val boldTypeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.proxima_nova_semibold),
                Typeface.NORMAL
            )
            messageCopy.setSpan(
                CustomTypefaceSpan(boldTypeface),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // The matched text is swapped for the tag's name; the spans set above cover the
            // replaced range, so they stay on the new text. A null name removes the hashtag
            // text.
            messageCopy = messageCopy.replace(start, end, matchedTag.name.orEmpty())
        }
    }

    return messageCopy
}

/**
 * Use regex to linkify URLs
Clickable
 * @param context  Context
 * @return SpannableStringBuilder
 */
fun SpannableStringBuilder.linkifyUrls(context: Context): SpannableStringBuilder {
    var messageCopy = SpannableStringBuilder(this)
    // The whitelist entries are joined with '|' and used as regex alternatives for the domain
    // part. If loading fails, any host of up to 256 characters with a dot and a 1–6 character
    // suffix is accepted.
    val whitelistedDomains = loadLinkWhitelist()?.joinToString("|")
        ?: "[-a-zA-Z0-9@:%._\\+~#=]{1,256}\\.[a-zA-Z0-9()]{1,6}"

    val urlRegex =
        "https:\\/\\/([-a-zA-Z0-9()]{1,256}\\.)?($whitelistedDomains)\\b([-a-zA-Z0-9()@:%_\\+.~#?&//=]*)"
    val pattern = Pattern.compile(urlRegex)
    val matcher = pattern.matcher(messageCopy)
    // This pass only adds spans and never changes the text, so iterating the matcher forwards over
    // the same builder is safe for offsets.
    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        // Get the matched URL
        val url = messageCopy.subSequence(start, end).toString()

        // Set the color and make it clickable
        val clickableSpan = object : ClickableSpan() {
            override fun updateDrawState(ds: TextPaint) {
                ds.color =
                    ContextCompat.getColor(context, R.color.g3_community_accent_color)
            }

            override fun onClick(widget: View) {
                // Video links open the in-app player only when a YouTube API key is configured.
                // Otherwise the click just logs an error and opens nothing.
                if (StringUtils.isYoutubeUrl(url)) {
                    if(G3CommunityCore.instance.config?.youtubeApiKey.isNullOrBlank().not()) {
                        context.startActivity(
                            G3VideoPlayerActivity.createIntent(
                                context = context,
                                url = url
                            )
                        )
                    }
                    else
                        G3CommunityCore.instance.logger.error("Youtube API key is null or blank.")
                } else {
                    Uri.parse(url).openInCustomTab(context)
                }
            }
        }

        messageCopy.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return messageCopy
}

/**
 * Use regex to highlight tagged users (@user) in the message
Make them bold with the proxima_nova_semibold font
Clickable
 * @param context Context
 * @param listOfMemberResponse List of MemberResponse
 * @param navigateToUserFeed Action to navigateToUserFeed
 * @return SpannableStringBuilder
 */
fun SpannableStringBuilder.highlightMentions(
    context: Context,
    listOfMemberResponse: List<MemberResponse>,
    navigateToUserFeed: (String) -> Unit
): SpannableStringBuilder {
    // Uses the same token rule as hashtags, but with '@' as the prefix.
    val regex = "(@[\\p{L}\\d_]*\\p{L}[\\p{L}\\d_]*)"
    val pattern = Pattern.compile(regex)
    var messageCopy = SpannableStringBuilder(this)
    val matcher = pattern.matcher(messageCopy)
    val positions = mutableListOf<Pair<Int, Int>>()

    while (matcher.find()) {
        val start = matcher.start()
        val end = matcher.end()
        positions.add(Pair(start, end))
    }

    // Iterates in reverse for the same offset reason as in highlightHashtags.
    positions.reversed().forEach { (start, end) ->
        val usernameTag = messageCopy.subSequence(start, end).toString()
        val username = usernameTag.removePrefix("@")
        // The lookup needs an exact name match without the '@'. Unmatched mentions keep their
        // plain text and get no span.
        val matchedUser = listOfMemberResponse.find { it.name == username }

        if (matchedUser != null) {
            val clickableSpan = object : ClickableSpan() {
                override fun updateDrawState(ds: TextPaint) {
                    ds.color =ContextCompat.getColor(context, R.color.g3_community_accent_color)
                }

                override fun onClick(widget: View) {
                    // The callback receives the matched text without '@', which equals the
                    // member's name because of the lookup.
                    navigateToUserFeed.invoke(username)
                }
            }
            messageCopy.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

            val boldTypeface = Typeface.create(
                ResourcesCompat.getFont(context, R.font.proxima_nova_semibold),
                Typeface.NORMAL
            )
            messageCopy.setSpan(
                CustomTypefaceSpan(boldTypeface),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            // Since the name equals the matched username, the new text "@name" has the same length
            // as the old one, so later offsets are unaffected.
            messageCopy = messageCopy.replace(start, end, "@${matchedUser.name.orEmpty()}")
        }
    }

    return messageCopy
}
