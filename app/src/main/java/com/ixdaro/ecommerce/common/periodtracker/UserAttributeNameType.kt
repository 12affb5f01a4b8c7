package com.ixdaro.ecommerce.common.periodtracker

/**
 * The user attribute a question's answer is stored under; attributeNameType is the name sent to
 * analytics.
 */
enum class UserAttributeNameType {
    PERIOD_TRACKER_GOAL;

    val attributeNameType: String get() = name
}
