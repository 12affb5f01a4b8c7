package com.g3.community_ui.screen.createpost

import com.g3.community_core.data.model.topic.TopicResponse

/** A topic chosen in the topic list. */
interface TopicInteractor {
    fun onTopicSelected(topicResponse: TopicResponse)
}
