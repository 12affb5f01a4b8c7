/*
 * Checks ReactionResponse.applyReaction on counts built by reactions(), which sets the total and a
 * single LIKE entry and leaves every other field null. Status 1 likes and status 2 unlikes.
 */
package com.g3.community_core.data.model.reaction

import org.junit.Assert.assertEquals
import org.junit.Test

/** A like or unlike changes the reaction counts shown on a post or comment. */
class ReactionResponseTest {

    private fun reactions(count: Int?, likes: Int?) = ReactionResponse(
        count, listOf(ReactionTypeResponse(likes, ReactionType.LIKE)),
        null, null, null, null, null, null, null, null, null, null
    )

    @Test
    fun likeRaisesAndUnlikeLowersBothCounts() {
        // A like on 3 gives 4 with status 1, and unliking that result returns 3 with status 2.
        val liked = reactions(3, 3).applyReaction(1, ReactionType.LIKE)
        assertEquals(4, liked.getCount())
        assertEquals(1, liked.getStatusId())

        val unliked = liked.applyReaction(2, ReactionType.LIKE)
        assertEquals(3, unliked.getCount())
        assertEquals(2, unliked.getStatusId())
    }

    @Test
    fun unlikeNeverGoesBelowZeroAndMissingCountsStartAtZero() {
        // An unlike at 0 stays at 0, and null counts are taken as 0, so a like gives 1.
        assertEquals(0, reactions(0, 0).applyReaction(2, ReactionType.LIKE).getCount())
        assertEquals(1, reactions(null, null).applyReaction(1, ReactionType.LIKE).getCount())
    }
}
