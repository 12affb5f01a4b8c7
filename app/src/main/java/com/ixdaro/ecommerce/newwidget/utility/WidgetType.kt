package com.ixdaro.ecommerce.newwidget.utility

/** The kinds of widget a personalised page shows. */
enum class WidgetType {
    TEXT,
    MULTIMEDIA,
    PRODUCT,
    ORDER,
    SOCIAL_POST,
    SOCIAL_ARTICLE,
    SOCIAL_POLL
}
