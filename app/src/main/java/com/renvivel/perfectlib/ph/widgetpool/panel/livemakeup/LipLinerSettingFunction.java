/*
 * Converts each lip-liner payload setting into a lip-liner palette item. The palette id,
 * sub-palette id, pattern id, colours, intensity and colour index are copied across unchanged. The
 * class holds no state, so a single static instance is shared. LiveMakeupSettings applies it
 * through a transformed list when it builds the lip-liner setting.
 */
package com.renvivel.perfectlib.ph.widgetpool.panel.livemakeup;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.makeupcam.camera.LipLinerPayload;
import com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter.YmkMakeupInfo.LipLinerSetting;
import com.renvivel.thirdparty.com.google.common.base.Function;

final class LipLinerSettingFunction implements Function<LipLinerPayload.Setting, LipLinerSetting.PaletteItem> {

  private static final LipLinerSettingFunction INSTANCE = new LipLinerSettingFunction();

  private LipLinerSettingFunction() {}

  public static Function<LipLinerPayload.Setting, LipLinerSetting.PaletteItem> getInstance() {
    return INSTANCE;
  }

  @Override
  public LipLinerSetting.PaletteItem apply(LipLinerPayload.Setting setting) {
    // Checks for a null setting before its getters are read.
    Objects.requireNonNull(setting);
    return new LipLinerSetting.PaletteItem(
        setting.getPaletteId(),
        setting.getSubPaletteId(),
        setting.getPatternId(),
        setting.getColors(),
        setting.getIntensity(),
        setting.getColorIndex());
  }
}
