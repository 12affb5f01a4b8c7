/*
 * Lets an RxJava chain replace each TextureInfo with its guid. The result is declared as Object,
 * so downstream code sees no narrower type and must cast back itself.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TextureInfo;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * A shared stateless mapper that returns the guid of each TextureInfo.
 */
final class TemplateIdMapper implements Function<TextureInfo, Object>{
    private static final TemplateIdMapper INSTANCE = new TemplateIdMapper();

    private TemplateIdMapper(){
    }

    public static Function<TextureInfo, Object> getInstance() {
        return INSTANCE;
    }

    @Override
    public Object apply(final TextureInfo value) {
        return value.getGuid();
    }
}
