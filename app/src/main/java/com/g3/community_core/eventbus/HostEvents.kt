package com.g3.community_core.eventbus

/** Asks the host app to edit the user's profile. */
object EditProfileEvent

/** The host app's profile was edited. */
object UserProfileEditEvent

/** Asks the host app to invite friends. */
object InviteFriendEvent

/** The user's tag selection is done. */
object TagSelectionEvent : UserActionEvent()
