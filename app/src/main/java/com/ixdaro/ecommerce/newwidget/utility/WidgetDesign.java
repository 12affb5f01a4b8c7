package com.ixdaro.ecommerce.newwidget.utility;

/**
 * The designs a personalised widget is drawn in. The server names a design by its widget name
 * (the widget's customParam), matched ignoring case; the ordinal serves as the list view type.
 */
public enum WidgetDesign {
    PRODUCT("product"),
    COLLECTIONS("collections"),
    ORDER("order"),
    OFFERS_WIDGET("offersWidget"),
    DAILY_TIPS("dailyTips"),
    CONTEST_LEADERBOARD("contestLeaderboard"),
    MULTIMEDIA_FLASH_SALE_1("multimediaFlashSale1"),
    SOCIAL_POST("socialPost"),
    SOCIAL_ARTICLE("socialArticle"),
    SOCIAL_QUESTION("socialQuestion"),
    SOCIAL_POLL_TEXT("socialPollText");

    private final String widgetName;

    WidgetDesign(String widgetName) {
        this.widgetName = widgetName;
    }

    public String getWidgetName() {
        return widgetName;
    }
}
