package com.ixdaro.ecommerce.newwidget.utility

/** Title styles a widget's meta JSON picks by its "titleDesignType" value. */
enum class TitleDesign(val value: String) {
    TITLE_DESIGN_1("1"),
    TITLE_DESIGN_2("2"),
    TITLE_DESIGN_3("3"),
    TITLE_DESIGN_4("4"),
    TITLE_DESIGN_NONE("0")
}
