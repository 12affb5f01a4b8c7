/*
 * Saves and restores which stories have been seen, using keys built from group id and story id in
 * the base store's preferences. persistStatuses writes a key once per seen story and never removes
 * one. applyStoredStatuses then sets every story's seen flag from those keys and refreshes each
 * group.
 */
package com.fentavio.storyly.data.managers

import android.content.Context
import com.fentavio.storyly.StoryGroupType
import com.fentavio.storyly.data.StoryDataItem
import com.fentavio.storyly.data.StoryGroupItem

internal class SeenStateStore(
    context: Context,
    statusKey: String
) : PreferenceStatusStore(context, statusKey) {

    /**
     * Groups with a seenStatusOverride are skipped entirely, and unseen stories write nothing.
     */
    fun persistStatuses(storyGroupList: List<StoryGroupItem>?) {
        storyGroupList?.forEach { storyGroup ->
            if (storyGroup.seenStatusOverride != null) return@forEach

            storyGroup.storyDataItems.forEach { story ->
                val storyId = "${storyGroup.id}_${story.id}"
                val storyTtlId = "ttl_${storyGroup.id}_${story.id}"

                if (story.seen) {
                    if (storyGroup.type == StoryGroupType.MomentsDefault || storyGroup.type == StoryGroupType.MomentsBlock) {
                        // The value is written only the first time, so the expiry counts from the
                        // first save and later calls do not extend it.
                        if (!preferences().contains(storyTtlId)) {
                            val timeReceived = System.currentTimeMillis()
                            // Moments seen status expires after 25 hours
                            putLong(storyTtlId, timeReceived + 90000000)
                        }
                        return@forEach
                    }

                    if (storyGroup.type != StoryGroupType.MomentsDefault && storyGroup.type != StoryGroupType.MomentsBlock) {
                        if (!preferences().contains(storyId)) {
                            putValue(storyId, true)
                        }
                    }
                }
            }
        }
    }

    fun applyStoredStatuses(storyGroupList: List<StoryGroupItem>?) {
        // Any Long under the ttl key marks a story seen, whatever time it holds. Otherwise only a
        // stored true does, and every other story is set to unseen, including stories in override
        // groups.
        val userSessions = preferences().all
        storyGroupList?.forEach { storyGroup ->
            storyGroup.storyDataItems.forEach { story ->
                val storyId = "${storyGroup.id}_${story.id}"
                val ttl = userSessions["ttl_${storyGroup.id}_${story.id}"] as? Long
                story.seen = ttl != null || ((userSessions[storyId] as? Boolean) == true)
            }
            storyGroup.updateSeenState()
        }
    }
}
