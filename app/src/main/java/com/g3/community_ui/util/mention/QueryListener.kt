package com.g3.community_ui.util.mention

/** Receives the text typed after the mention character, e.g. "an" for "@an". */
interface QueryListener {
    fun onQuery(query: String)
}
