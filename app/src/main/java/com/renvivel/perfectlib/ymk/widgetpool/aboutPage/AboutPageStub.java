/*
 * Empty package-private class with no members; it holds no code.
 */
package com.renvivel.perfectlib.ymk.widgetpool.aboutPage;

class AboutPageStub {
}
