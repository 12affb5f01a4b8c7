/*
 * Stateless singleton converter for init responses: each body string goes through
 * Init.parseInitResponse, so an empty body becomes null.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.ResponseConverter;

/**
 * Converter to convert init response.
 */
final class InitResponseConverter implements ResponseConverter {
    /**
     * Created once at class load and shared by every caller of getInstance.
     */
    private static final InitResponseConverter INSTANCE = new InitResponseConverter();

    private InitResponseConverter() {

    }

    public static ResponseConverter getInstance() {
        return INSTANCE;
    }

    @Override
    public Object convert(final String string) {
        return Init.parseInitResponse(string);
    }
}
