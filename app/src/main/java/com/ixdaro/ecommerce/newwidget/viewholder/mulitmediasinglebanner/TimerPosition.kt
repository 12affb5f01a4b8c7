package com.ixdaro.ecommerce.newwidget.viewholder.mulitmediasinglebanner

/** Where a banner's countdown timer sits. */
enum class TimerPosition {
    CENTER,
    LEFTTOP,
    LEFTBOTTOM,
    MIDDLETOP,
    MIDDLEBOTTOM,
    RIGHTTOP,
    RIGHTBOTTOM
}
