/*
 * Calls ValueChecker's static methods directly: the check methods return an in-range value and
 * throw IllegalArgumentException outside their range, and the clamp methods pin a value to its
 * bounds.
 */
package com.renvivel.common.utility

import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** Intensity and percent values given to the makeup SDK are checked or clamped to their ranges. */
class ValueCheckerTest {

    @Test
    fun percentsOutsideTheirRangeAreRejected() {
        // Both ends are inclusive: 0 and 100 come back unchanged, and 101 throws.
        assertEquals(0, ValueChecker.checkPercent(0, "intensity"))
        assertEquals(100, ValueChecker.checkPercent(100, "intensity"))
        val error = assertThrows(IllegalArgumentException::class.java) { ValueChecker.checkPercent(101, "intensity") }
        // The message is built from the name passed in.
        assertEquals("intensity isn't in 0~100", error.message)
        // The signed percent range rejects -101, and the signed unit check rejects 1.5.
        assertThrows(IllegalArgumentException::class.java) { ValueChecker.checkSignedPercent(-101, "shift") }
        assertThrows(IllegalArgumentException::class.java) { ValueChecker.checkSignedUnit(1.5f, "unit") }
    }

    @Test
    fun unitsAreClamped() {
        // clampUnit pins to 0 to 1 and clampSignedUnit to -1 to 1; 0.25 is in range and comes back
        // unchanged.
        assertEquals(1.0f, ValueChecker.clampUnit(1.3f))
        assertEquals(0.0f, ValueChecker.clampUnit(-0.2f))
        assertEquals(-1.0f, ValueChecker.clampSignedUnit(-1.5f))
        assertEquals(0.25f, ValueChecker.clampSignedUnit(0.25f))
    }
}
