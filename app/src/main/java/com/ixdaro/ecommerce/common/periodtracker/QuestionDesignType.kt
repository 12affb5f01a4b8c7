package com.ixdaro.ecommerce.common.periodtracker

/**
 * How a questionnaire question is answered; Gson reads it from the question's "type" by constant
 * name.
 */
enum class QuestionDesignType {
    MULTI_SELECT,
    SINGLE_SELECT,
    RANGE,
    DATE_PICKER
}
