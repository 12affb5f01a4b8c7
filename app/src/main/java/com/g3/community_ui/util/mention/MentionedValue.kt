package com.g3.community_ui.util.mention

/** A value picked from the suggestions: its id and the text shown after the mention character. */
class MentionedValue {
    var id: String = ""
    var text: String = ""
}
