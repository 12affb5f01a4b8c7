/*
 * Enumerates analytics event kinds as plain constants with no fields or methods; @Keep stops
 * shrinking from removing or renaming the class, so name-based lookups such as valueOf keep
 * working.
 */
package com.fentavio.storyly.analytics

import androidx.annotation.Keep

/**
 * Storyly Analytics events.
 */

@Keep
enum class StorylyEvent {
    /**
     * Declaration order fixes each constant's ordinal, so inserting or reordering entries changes
     * the ordinal of every constant after the change.
     */
    StoryGroupOpened,
    StoryGroupUserOpened,
    StoryGroupDeepLinkOpened,
    StoryGroupProgrammaticallyOpened,
    StoryGroupCompleted,
    StoryGroupPreviousSwiped,
    StoryGroupNextSwiped,
    StoryGroupClosed,
    StoryImpression,
    StoryViewed,
    StoryCompleted,
    StoryPreviousClicked,
    StoryNextClicked,
    StoryPaused,
    StoryResumed,
    StoryShared,
    StoryCTAClicked,
    StoryEmojiClicked,
    StoryPollAnswered,
    StoryQuizAnswered,
    StoryCountdownReminderAdded,
    StoryCountdownReminderRemoved,
    StoryRated,
    StoryInteractiveImpression,
    StoryProductTagExpanded,
    StoryProductTagClicked,
    StoryPromoCodeCopied,
    StoryCommentSent,
    StoryCommentInputOpened,
    StoryCommentInputClosed,
    StoryIVodSeeked,
    StoryIVodReplayed,
    StoryLiked,
    StoryUnliked;
}
