/*
 * Marks the makeup module as present for ModuleConfig, which instantiates it by name; its version
 * must equal the expected one, otherwise checkAllModuleVersions throws.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

/*package*/ @Keep @KeepClassMembers
final class ModuleCosmetic implements ModuleConfig.Provider {

    @Override public String getVersionName() {
        return "4.4.2.66161014";
    }

    @Override public String getModuleName() {
        return "PerfectLibMakeup";
    }
}
