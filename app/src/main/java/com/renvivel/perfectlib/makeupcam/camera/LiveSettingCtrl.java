/*
 * Stores the live makeup state per beauty mode: which modes are active, their colours,
 * intensities, assets, textures, labels, tags, payloads and last applied settings, plus pattern,
 * mask and colour lists keyed by string. Setters only record values and getters only read them
 * back; nothing here renders. The active-mode set is guarded by its own monitor. The payload,
 * pattern, mask, colour-by-name and setting maps are concurrent maps, while the per-mode EnumMaps
 * are plain maps. Intensity reads give -1000 when nothing is stored, and several getters turn that
 * into per-mode defaults from defaultIntensityFor.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.makeupcam.camera.LiveParameters.Eyebrow.Setting;
import com.renvivel.perfectlib.ymk.engine.IntHolder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.ItemSubType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.EyebrowMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Mask;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Pattern;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.SourceType;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;

import j$.util.concurrent.ConcurrentHashMap;

import java.util.EnumMap;
import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class LiveSettingCtrl {
   private final IntHolder faceEngine;
   private final IntHolder makeupEngine;
   private final IntHolder renderEngine;
   /**
    * Every read and write of this set below synchronizes on the set itself, so any new access to
    * it must take that same lock.
    */
   private final Set<BeautyMode> activeModes;
   private final Map<BeautyMode, String> modeLabels;
   private final Map<BeautyMode, String> modeAssets;
   private final Map<BeautyMode, String> modeTextures;
   private final Map<BeautyMode, List<MakeupColor>> modeColors;
   /**
    * Holds boxed values, so getModeIntensity checks containsKey before unboxing.
    */
   private final Map<BeautyMode, Integer> modeIntensities;
   private final Map<String, Pattern> patterns;
   private final Map<String, List<Mask>> masks;
   /**
    * A ConcurrentHashMap accepts no null keys or values, which is why setModePayload and
    * setSetting remove the entry instead of storing null.
    */
   private final Map<BeautyMode, Object> modePayloads;
   private final Map<String, List<MakeupColor>> colorsByName;
   /**
    * Volatile, so a setting stored on one thread is visible to readers on another without a lock.
    */
   private volatile Setting eyebrowSetting;
   private int orientation;
   private final Map<BeautyMode, String> modeTags;
   private final Map<BeautyMode, String> modeAlternates;

   public LiveSettingCtrl() {
      this.faceEngine = new IntHolder();
      this.makeupEngine = new IntHolder();
      this.renderEngine = new IntHolder();
      this.activeModes = EnumSet.noneOf(BeautyMode.class);
      // EnumMaps accept only BeautyMode keys and keep them in enum order; unlike the concurrent
      // maps they accept null values.
      this.modeLabels = new EnumMap(BeautyMode.class);
      this.modeAssets = new EnumMap(BeautyMode.class);
      this.modeTextures = new EnumMap(BeautyMode.class);
      this.modeColors = new EnumMap(BeautyMode.class);
      this.modeIntensities = new EnumMap(BeautyMode.class);
      this.patterns = new ConcurrentHashMap();
      this.masks = new ConcurrentHashMap();
      this.modePayloads = new ConcurrentHashMap();
      this.colorsByName = new ConcurrentHashMap();
      this.eyebrowSetting = Setting.DEFAULT;
      this.modeTags = new EnumMap(BeautyMode.class);
      this.modeAlternates = new EnumMap(BeautyMode.class);
   }

   public void onNameChanged(String l) {
   }

   public void onSourceTypeChanged(SourceType t) {
   }

   /**
    * A null payload clears the mode's entry, so getModePayload then returns null, as it does for a
    * mode never set.
    */
   void setModePayload(BeautyMode m, Object p) {
      if (p == null) {
         this.modePayloads.remove(m);
      } else {
         this.modePayloads.put(m, p);
      }

   }

   public void removeActiveMode(BeautyMode m) {
      synchronized(this.activeModes) {
         this.activeModes.remove(m);
      }
   }

   public void addActiveMode(BeautyMode m) {
      synchronized(this.activeModes) {
         this.activeModes.add(m);
      }
   }

   public Set<BeautyMode> getActiveModes() {
      synchronized(this.activeModes) {
         // Returns a copy taken under the lock so callers can iterate while other threads add or
         // remove modes; the set is an EnumSet at runtime, so copyOf works even when it is empty.
         return EnumSet.copyOf(this.activeModes);
      }
   }

   public IntHolder getRenderEngine() {
      return this.renderEngine;
   }

   public IntHolder getMakeupEngine() {
      return this.makeupEngine;
   }

   public IntHolder getFaceEngine() {
      return this.faceEngine;
   }

   public Setting getEyebrowSetting() {
      return this.eyebrowSetting;
   }

   public List<MakeupColor> getModeColors(BeautyMode m) {
      return this.modeColors.get(m);
   }

   public List<Mask> getMasks(String k) {
      return this.masks.get(k);
   }

   public List<MakeupColor> getColorsByName(String k) {
      return this.colorsByName.get(k);
   }

   public String getModeAssets(BeautyMode m) {
      return this.modeAssets.get(m);
   }

   public Pattern getPattern(String k) {
      return this.patterns.get(k);
   }

   public String getModeLabels(BeautyMode m) {
      return this.modeLabels.get(m);
   }

   public Object getModePayload(BeautyMode t) {
      return this.modePayloads.get(t);
   }

   // -1000 when no intensity has been set for the mode
   public int getModeIntensity(BeautyMode m) {
      // containsKey runs first because get alone returns null for an absent mode, and unboxing
      // that null would throw; a stored value of -1000 looks the same as no value.
      return this.modeIntensities.containsKey(m) ? this.modeIntensities.get(m) : -1000;
   }

   public int getOrientation() {
      return this.orientation;
   }

   public String getModeTags(BeautyMode t) {
      return this.modeTags.get(t);
   }

   public String getModeAlternates(BeautyMode m) {
      return this.modeAlternates.get(m);
   }

   public String getModeTextures(BeautyMode m) {
      return this.modeTextures.get(m);
   }

   public boolean isActive(BeautyMode m) {
      synchronized(this.activeModes) {
         return this.activeModes.contains(m);
      }
   }

   /**
    * The whole check runs under the active-mode lock. An inactive main mode never matches, and an
    * active mode other than FACE_CONTOUR matches any sub-type. FACE_CONTOUR matches only when its
    * stored payload is a FaceContourPayload whose highlight or contour setting carries the given
    * sub-type.
    */
   public boolean isFaceContourMatching(BeautyMode main, ItemSubType faceContour) {
      synchronized(this.activeModes) {
         if (!this.activeModes.contains(main)) {
            return false;
         } else if (BeautyMode.FACE_CONTOUR == main) {
            Object payload = this.getModePayload(main);
            if (!(payload instanceof FaceContourPayload)) {
               return false;
            } else {
               FaceContourPayload.Setting hs = ((FaceContourPayload)payload).getHighlightSetting();
               FaceContourPayload.Setting ct = ((FaceContourPayload)payload).getContourSetting();
               // && binds tighter than ||, so each side is its own null-checked comparison: a null
               // highlight with a contour of the given sub-type still returns true.
               return hs != null && hs.getSubType() == faceContour || ct != null && ct.getSubType() == faceContour;
            }
         } else {
            return true;
         }
      }
   }

   /**
    * Looks only at modes listed in ApplyEffectCtrl.BEAUTY_MODES and takes the lock once per mode,
    * so a mode added during the loop may or may not be seen.
    */
   public boolean isAnyActive() {
      for(BeautyMode mode : ApplyEffectCtrl.BEAUTY_MODES) {
         if (this.isActive(mode)) {
            return true;
         }
      }

      return false;
   }

   public void setModeColor(BeautyMode m, MakeupColor color) {
      // A null colour stores null for the mode rather than removing it; a non-null colour becomes
      // a one-element immutable list.
      this.setModeColors(m, color != null ? ImmutableList.of(color) : null);
   }

   public void setModeColors(BeautyMode m, List<MakeupColor> colors) {
      this.modeColors.put(m, colors);
   }

   public void setModeIntensity(BeautyMode m, int i) {
      this.modeIntensities.put(m, i);
   }

   public void setPattern(String k, Pattern pattern) {
      this.patterns.put(k, pattern);
   }

   public void setMasks(String k, List<Mask> masks) {
      this.masks.put(k, masks);
   }

   public void setColorsByName(String k, List<MakeupColor> colors) {
      this.colorsByName.put(k, colors);
   }

   public void setEyebrowSetting(Setting setting) {
      this.eyebrowSetting = Objects.requireNonNull(setting);
   }

   public void setModeAssets(BeautyMode m, String a) {
      this.modeAssets.put(m, a);
   }

   public void setModeTextures(BeautyMode m, String t) {
      this.modeTextures.put(m, t);
   }

   public void setModeTags(BeautyMode m, String t) {
      this.modeTags.put(m, t);
   }

   public void setModeAlternates(BeautyMode m, String a) {
      this.modeAlternates.put(m, a);
   }

   public void setModeLabels(BeautyMode m, String l) {
      this.modeLabels.put(m, l);
   }

   /**
    * Fallback strengths for modes with no stored intensity: BLUSH gives 25, EYE_LASHES 75,
    * FACE_RESHAPE and EYE_SIZE 0, and any mode not listed gives 50.
    */
   public static int defaultIntensityFor(BeautyMode m) {
      switch(m) {
      case FACE_RESHAPE:
      case EYE_SIZE:
         return 0;
      case EYE_BROW:
         return EyebrowMode.ORIGINAL.getUiMode().getValue();
      case EYE_CONTACT:
         return 40;
      case EYE_LASHES:
         return 75;
      case SKIN_TONER:
         return 45;
      case BLUSH:
         return 25;
      default:
         return 50;
      }
   }

   public void setOrientation(int o) {
      this.orientation = o;
   }

   /**
    * Last setting stored per mode by setSetting; as a ConcurrentHashMap it rejects a null setting.
    */
   private final Map<BeautyMode, ApplyEffectCtrl.Setting> settings = new ConcurrentHashMap<>();
   /**
    * Mode passed to the latest setSetting call; stays UNDEFINED until the first call.
    */
   private volatile BeautyMode currentMode = BeautyMode.UNDEFINED;

   /** Keeps what the last applied configuration of the mode set. */
   public void setSetting(BeautyMode m, ApplyEffectCtrl.Setting setting) {
      // A null setting makes this put throw before currentMode or the payload map change.
      this.settings.put(m, setting);
      this.currentMode = m;
      // Mirrors the setting's payload into modePayloads so getModePayload and
      // isFaceContourMatching see it; a null payload removes any earlier one rather than leaving
      // it in place.
      if (setting.payload != null) {
         this.modePayloads.put(m, setting.payload);
      } else {
         this.modePayloads.remove(m);
      }
   }

   public boolean hasSetting(BeautyMode m) {
      return this.settings.containsKey(m);
   }

   private ApplyEffectCtrl.Setting settingOf(BeautyMode m) {
      final ApplyEffectCtrl.Setting setting = this.settings.get(m);
      // Unknown modes fall back to one shared empty setting, so the guid getters below return that
      // object's default field values instead of throwing.
      return setting != null ? setting : EMPTY_SETTING;
   }

   private static final ApplyEffectCtrl.Setting EMPTY_SETTING = new ApplyEffectCtrl.Setting();

   public String getSkuSetGuid(BeautyMode m) {
      return settingOf(m).skuSetGuid;
   }

   public String getProductGuid(BeautyMode m) {
      return settingOf(m).productGuid;
   }

   public String getSkuGuid(BeautyMode m) {
      return settingOf(m).skuGuid;
   }

   public String getSkuItemGuid(BeautyMode m) {
      // Reads skuGuid, the same field that getSkuGuid reads.
      return settingOf(m).skuGuid;
   }

   public String getPaletteGuid(BeautyMode m) {
      return settingOf(m).paletteGuid;
   }

   public String getStyleGuid(BeautyMode m) {
      // Reads patternGuid, the same field that getPatternGuid reads.
      return settingOf(m).patternGuid;
   }

   public String getPatternGuid(BeautyMode m) {
      return settingOf(m).patternGuid;
   }

   /** Intensity of the mode whose setting was stored last. */
   public int getCurrentIntensity() {
      // Until setSetting has run, currentMode is UNDEFINED, so this returns -1000 unless an
      // intensity was stored for UNDEFINED.
      return this.getModeIntensity(this.currentMode);
   }

   public int getReshapeIntensity(BeautyMode m) {
      // An inactive mode reports its default, e.g. an inactive EYE_SIZE gives 0; an active mode
      // returns its stored value, which is -1000 if none was set.
      return this.isActive(m) ? this.getModeIntensity(m) : defaultIntensityFor(m);
   }

   public int getEyeContactIntensity() {
      final int intensity = this.getModeIntensity(BeautyMode.EYE_CONTACT);
      // Replaces the -1000 sentinel with the EYE_CONTACT default: no stored value gives 40, while
      // a stored 60 gives 60.
      return intensity == -1000 ? defaultIntensityFor(BeautyMode.EYE_CONTACT) : intensity;
   }

   public Setting getEyebrowOption() {
      return this.eyebrowSetting;
   }

   public Object getEyeContactOption() {
      return settingOf(BeautyMode.EYE_CONTACT).eyeContact;
   }

   /** Colour indexes count from 1; a mode starts on its first colour. */
   public static int getDefaultColorIndex(BeautyMode m) {
      return 1;
   }

   /**
    * Fixes the slot order of getReshapeSettings: index 0 is FACE_RESHAPE, index 1 is EYE_SIZE.
    */
   private static final BeautyMode[] RESHAPE_MODES = {BeautyMode.FACE_RESHAPE, BeautyMode.EYE_SIZE};

   /** Reshape strengths in the engine's order; 0 for an inactive mode. */
   public int[] getReshapeSettings() {
      final int[] values = new int[RESHAPE_MODES.length];
      for (int i = 0; i < RESHAPE_MODES.length; i++) {
         // Example: FACE_RESHAPE active at 30 and EYE_SIZE inactive gives {30, 0}; an active mode
         // with no stored intensity contributes -1000.
         values[i] = this.isActive(RESHAPE_MODES[i]) ? this.getModeIntensity(RESHAPE_MODES[i]) : 0;
      }
      return values;
   }

   /**
    * Eye-model width, height and scale start at 200, 200 and 1.0 and are read through volatile
    * loads.
    */
   private volatile int eyeModelWidth = 200;
   private volatile int eyeModelHeight = 200;
   private volatile float eyeModelScale = 1f;

   public int getEyeModelWidth() {
      return this.eyeModelWidth;
   }

   public int getEyeModelHeight() {
      return this.eyeModelHeight;
   }

   public float getEyeModelScale() {
      return this.eyeModelScale;
   }
}
