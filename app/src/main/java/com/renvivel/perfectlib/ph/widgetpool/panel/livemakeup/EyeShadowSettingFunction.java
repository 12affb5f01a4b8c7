/*
 * Converts each eye-shadow payload setting into a palette item. The palette id, sub-palette id,
 * pattern id, colours, intensity and colour index are copied across field for field, with nothing
 * added or dropped. The class holds no state, so one shared instance serves every caller.
 * LiveMakeupSettings uses it as the mapping function of a transformed list of payload settings.
 */
package com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.makeupcam.camera.EyeShadowPayload;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.EyeShadowSetting;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class EyeShadowSettingFunction implements Function<EyeShadowPayload.Setting, EyeShadowSetting.PaletteItem> {
  private static final EyeShadowSettingFunction INSTANCE = new EyeShadowSettingFunction();

  private EyeShadowSettingFunction() {}

  public static Function<EyeShadowPayload.Setting, EyeShadowSetting.PaletteItem> getInstance() {
    return INSTANCE;
  }

  @Override
  public EyeShadowSetting.PaletteItem apply(EyeShadowPayload.Setting setting) {
    // Checks for a null setting before any getter is called on it.
    Objects.requireNonNull(setting);
    return new EyeShadowSetting.PaletteItem(setting.getPaletteId(), setting.getSubPaletteId(), setting.getPatternId(), setting
        .getColors(), setting.getIntensity(), setting.getColorIndex());
  }
}
