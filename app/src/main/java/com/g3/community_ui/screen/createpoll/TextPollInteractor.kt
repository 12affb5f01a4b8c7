package com.g3.community_ui.screen.createpoll

/** The poll's option list changed (an option was added or removed). */
interface TextPollInteractor {
    fun onOptionsChanged()
}
