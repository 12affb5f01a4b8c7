/*
 * Shared stateless function that reads the guid attribute of a makeup item template. It collects
 * pattern guids for the check that every requested id was returned.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class PatternGuidFunction implements Function<MakeupItemTemplate, String> {

    private static final PatternGuidFunction instance = new PatternGuidFunction();

    private PatternGuidFunction() {
    }

    public static Function<MakeupItemTemplate, String> getInstance() {
        return instance;
    }

    @Override
    public String apply(MakeupItemTemplate component) {
        // Returns the field as it is, null included.
        return component.attr_guid;
    }

}
