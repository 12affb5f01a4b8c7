/*
 * Logs an answer-to-question analytics event for a survey choice when run as a suspending block in
 * a coroutine scope.
 */
package com.g3.community_core.viewmodel

import com.g3.community_core.analytics.FeedAnalytics

import kotlinx.coroutines.CoroutineScope

internal class PostDetailVMLogOnClickAnswerQuestionClosure(
    private val id: String?,
    private val surveyId: String?,
    private val choiceId: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Null ids become empty strings through orEmpty, so the tracker never receives null; the
        // scope argument is unused.
        FeedAnalytics.trackAnswerQuestion(id.orEmpty(), surveyId.orEmpty(), choiceId.orEmpty())
    }
}
