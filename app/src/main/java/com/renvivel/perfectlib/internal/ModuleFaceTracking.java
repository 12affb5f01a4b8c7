/*
 * Reports the fixed module name PerfectLibFaceTracking and a fixed version string as a
 * ModuleConfig.Provider, with proguard Keep annotations on the class and members.
 */
package com.renvivel.perfectlib.internal;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepClassMembers;

@SuppressWarnings({"WeakerAccess", "unused"})
@Keep
@KeepClassMembers
final class ModuleFaceTracking implements ModuleConfig.Provider
{
    @Override
    public String getModuleName()
    {
        return "PerfectLibFaceTracking";
    }

    @Override
    public String getVersionName()
    {
        return "4.4.2.66161014";
    }
}
