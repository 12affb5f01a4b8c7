/*
 * Supplies request details for URL connections: user agent, time formatting, SDK version, extra
 * headers, country and locale. EMPTY is a shared implementation that returns empty strings and
 * adds no headers.
 */
package com.renvivel.uma.internal;

import java.net.URLConnection;

public interface NetworkInfoProvider {
    NetworkInfoProvider EMPTY = new NoOpNetworkInfoProvider();

    String getUserAgent();

    String formatTime(long time);

    String getSdkVersion();

    void addHeaders(String packageName, URLConnection connection);

    String getCountryCode();

    String getLocale();

    /**
     * Every string method returns an empty string, never null, so callers can use results without
     * null checks; addHeaders leaves the connection unchanged.
     */
    class NoOpNetworkInfoProvider implements NetworkInfoProvider {
        @Override
        public String getUserAgent() {
            return "";
        }

        @Override
        public String formatTime(long time) {
            return "";
        }

        @Override
        public String getSdkVersion() {
            return "";
        }

        @Override
        public void addHeaders(String s, URLConnection urlConnection) {
            // No Op
        }

        @Override
        public String getCountryCode() {
            return "";
        }

        @Override
        public String getLocale() {
            return "";
        }
    }
}
