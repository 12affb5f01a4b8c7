/*
 * Returns SettingHelper's current locale code as the value of this setting.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

import com.renvivel.perfectlib.ymk.utility.SettingHelper;

public final class Value
{
    private Value()
    {
    }

    public static String getSettingValue()
    {
        return SettingHelper.getLocaleCode();
    }
}
