package com.ixdaro.ecommerce.common.periodtracker

/**
 * Where a question offers its skip: a radio button on the page or an item in the toolbar.
 */
enum class QuestionSkipType {
    RADIO_BUTTON,
    TOOLBAR
}
