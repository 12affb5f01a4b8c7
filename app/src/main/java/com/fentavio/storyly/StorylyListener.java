/*
 * Declares the callbacks a StorylyView reports to. These cover a finished or failed load, the
 * viewer being shown, failing to show or being dismissed, a clicked action, a user interaction,
 * and each listener event with the group, story and component it concerns. Every method has an
 * empty default body, so an implementer overrides only the ones it needs.
 */
package com.fentavio.storyly;

import androidx.annotation.Keep;
import com.fentavio.storyly.analytics.StorylyEvent;
import java.util.List;

/**
 * Callbacks of a StorylyView; every one does nothing unless overridden.
 */
@Keep
public interface StorylyListener {
    default void storylyLoaded(StorylyView storylyView, List<StoryGroup> storyGroupList, StorylyDataSource dataSource) {}
    default void storylyLoadFailed(StorylyView storylyView, String errorMessage) {}
    default void storylyActionClicked(StorylyView storylyView, Story story) {}
    default void storylyEvent(StorylyView storylyView, StorylyEvent event, StoryGroup storyGroup, Story story, StoryComponent storyComponent) {}
    default void storylyStoryShown(StorylyView storylyView) {}
    default void storylyStoryShowFailed(StorylyView storylyView, String errorMessage) {}
    default void storylyStoryDismissed(StorylyView storylyView) {}
    default void storylyUserInteracted(StorylyView storylyView, StoryGroup storyGroup, Story story, StoryComponent storyComponent) {}
}
