/*
 * Gives ModuleConfig the module name PerfectLibSkinCare and a fixed version string via
 * ModuleConfig.Provider, with the class and its members annotated for proguard Keep.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

@Keep
@KeepClassMembers
@SuppressWarnings({"WeakerAccess", "unused"})
final class ModuleSkinCare implements ModuleConfig.Provider
{
    @Override
    public String getModuleName()
    {
        return "PerfectLibSkinCare";
    }

    @Override
    public String getVersionName()
    {
        return "4.4.2.66161014";
    }
}
