package com.ixdaro.ecommerce.common.bounty

/**
 * Steps of the bounty game's first-play guide; STEP_ZERO means no guide is showing.
 */
enum class BountyGuideEnum {
    STEP_ZERO,
    STEP_ONE,
    STEP_TWO,
    STEP_THREE,
    STEP_FOUR,
    STEP_FIVE;

    // The step's number, 0 for STEP_ZERO to 5 for STEP_FIVE
    val stepNumber: Int get() = ordinal
}
