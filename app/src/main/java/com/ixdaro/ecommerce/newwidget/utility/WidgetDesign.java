/*
 * Fixed set of widget designs, each holding the name the server uses for it, grouped as general
 * designs, self-loading independent widgets, text (item list) modules and multimedia banner
 * modules. The ordinal doubles as the view type, so adding a constant in the middle or reordering
 * them shifts the view type of every later constant.
 */
package com.ixdaro.ecommerce.newwidget.utility;

/**
 * The designs a personalised widget is drawn in. The server names a design by its widget name
 * (the widget's customParam), matched ignoring case; the ordinal serves as the list view type.
 */
public enum WidgetDesign {
    /**
     * First constant, so its ordinal and view type are 0.
     */
    PRODUCT("product"),
    COLLECTIONS("collections"),
    ORDER("order"),
    OFFERS_WIDGET("offersWidget"),
    DAILY_TIPS("independent-daily-tips"),
    CONTEST_LEADERBOARD("independent-contest-leaderboard"),
    MULTIMEDIA_FLASH_SALE_1("module-flash-sale-1"),
    SOCIAL_POST("socialPost"),
    SOCIAL_ARTICLE("socialArticle"),
    SOCIAL_QUESTION("socialQuestion"),
    SOCIAL_POLL_TEXT("socialPollText"),
    // Widgets the page fills from their own API, named by the widget's customParam
    PHOTOSLURP_GRID("independent-photoslurp-grid"),
    PHOTOSLURP_CAROUSEL("independent-photoslurp-carousel"),
    PHOTOSLURP_GRID_2("independent-photoslurp-grid-2"),
    FREQUENTLY_BOUGHT("independent-frequently-bought"),
    MYSTERY_REWARDS("mystery-rewards"),
    COUPONS("independent-coupons"),
    REWARDS("independent-rewards"),
    PDP_VIDEO("independent-pdp-video"),
    LOOKS_ON_PDP("independent-looks-on-pdp"),
    CART_PRODUCTS("independent-cart-products"),
    STORYLY("independent-storyly"),
    REDEEMED_REWARDS("independent-redeemed-rewards"),
    HTML_CONTENT("html-content"),
    // Text (item list) modules
    TEXT_MODULE_1("module-carousel-1"),
    TEXT_MODULE_2("module-carousel-2"),
    TEXT_MODULE_3("module-carousel-3"),
    TEXT_MODULE_5("module-carousel-5"),
    TEXT_MODULE_6("module-carousel-6"),
    TEXT_MODULE_7("module-carousel-7"),
    TEXT_MODULE_8("module-carousel-8"),
    TEXT_MODULE_9("module-carousel-9"),
    TEXT_MODULE_10("module-carousel-10"),
    TEXT_MODULE_12("module-carousel-12"),
    TEXT_GRID_1("module-grid-1"),
    TEXT_GRID_2("module-grid-2"),
    TEXT_GRID_3("module-grid-3"),
    TEXT_GRID_4("module-grid-4"),
    BANNER_PRODUCT_CAROUSEL_1("banner-product-carousel-1"),
    BANNER_PRODUCT_CAROUSEL_2("banner-product-carousel-2"),
    BUNDLE_PRODUCT("bundle-product"),
    // Multimedia (banner) modules
    MULTIMEDIA_1("multimedia-carousel-1"),
    MULTIMEDIA_2("multimedia-carousel-2"),
    MULTIMEDIA_3("multimedia-carousel-3"),
    MULTIMEDIA_4("multimedia-carousel-4"),
    MULTIMEDIA_5("multimedia-carousel-5"),
    MULTIMEDIA_6("multimedia-carousel-6"),
    MULTIMEDIA_7("multimedia-carousel-7"),
    MULTIMEDIA_8("multimedia-carousel-8"),
    MULTIMEDIA_9("multimedia-carousel-9"),
    MULTIMEDIA_10("multimedia-carousel-10"),
    MULTIMEDIA_11("multimedia-carousel-11"),
    MULTIMEDIA_12("multimedia-carousel-12"),
    MULTIMEDIA_GRID_2("multimedia-grid-2"),
    MULTIMEDIA_GRID_4("multimedia-grid-4"),
    MULTIMEDIA_GRID_5("multimedia-grid-5"),
    MULTIMEDIA_SINGLE_BANNER("multimedia-single-banner"),
    /**
     * Last of 58 constants, so its ordinal is 57. Its name is plain "chips", with no multimedia-
     * prefix.
     */
    MULTIMEDIA_CHIPS("chips");

    /**
     * Set once in the constructor and final, so a design's name never changes at run time.
     */
    private final String widgetName;

    WidgetDesign(String widgetName) {
        this.widgetName = widgetName;
    }

    /**
     * Returns the name in its declared case, e.g. "module-carousel-1" for TEXT_MODULE_1. A caller
     * matching a server value against it has to ignore case itself.
     */
    public String getWidgetName() {
        return widgetName;
    }
}
