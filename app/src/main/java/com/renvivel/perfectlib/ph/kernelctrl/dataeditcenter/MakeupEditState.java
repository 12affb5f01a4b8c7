/*
 * Holds one makeup edit as a set of nullable per-feature units, such as foundation, blush,
 * eyebrow, lip liner and hair dye, plus a skin smoothness value, and reports them on a capture
 * event. Most unit setters store a copy made by the unit's copy constructor. setEarrings,
 * setEyeWear, setHairDye and setContour keep the caller's instance instead. Every nested unit
 * extends MakeupUnit, which carries SKUs, ids, colors and strength. The two entry-based units (eye
 * shadow and lip liner) derive their ids and colors from a list of PatternEntry records.
 * sendEvents walks every slot in a fixed order on one CaptureEvent and calls prepare().send() once
 * at the end.
 */
package com.renvivel.perfectlib.ph.kernelctrl.dataeditcenter;

import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.makeupcam.camera.EarringsPayload;
import com.renvivel.perfectlib.makeupcam.camera.HairDyePayload;
import com.renvivel.perfectlib.makeupcam.camera.LiveParameters;
import com.renvivel.perfectlib.core.clflurry.CaptureEvent;
import com.renvivel.perfectlib.core.clflurry.ClflurryEvent;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
import com.renvivel.perfectlib.ymk.model.YMKFeatures;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.FoundationIntensityMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.HairDyePatternType;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.MakeupColor;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData.Pattern;
import com.renvivel.thirdparty.com.google.common.cache.CacheBuilder;
import com.renvivel.thirdparty.com.google.common.cache.LoadingCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MakeupEditState {

    /**
     * Each feature slot stays null until its setter gets a unit, and sendEvents passes null slots
     * to the event helpers unchanged.
     */
    private EyebrowUnit eyebrow = null;
    private PatternColorUnit patternColor = null;
    private SizeStrengthUnit sizeStrength = null;
    private MakeupUnit eyeLiner = null;
    private MakeupUnit eyelashes = null;
    private MakeupUnit blush = null;
    private LipColorUnit lipColor = null;
    private FoundationUnit foundation = null;
    private HighlightContourUnit highlight = null;
    private HighlightContourUnit contour = null;
    /**
     * This value has no unit object. sendEvents writes it onto the event under the SkinSmoothener
     * feature, and it stays 0 until setSkinSmoothness is called.
     */
    private int skinSmoothness = 0;
    private SimplePatternUnit eyeWear;
    private EarringsUnit earrings;
    private HairDyeUnit hairDye;
    private LipLinerUnit lipLiner;

    public void onSkinSmoothnessChanged(final int skinSmoothness) {

    }

    public void onSkinSmoothnessIndexChanged(final int skinSmoothnessIndex) {

    }

    /**
     * setLipLiner(null) takes the null branch of its ternary, so a freshly built state has every
     * unit slot null and smoothness 0.
     */
    public MakeupEditState() {
        setHairDye(null);
        resetPatternIds(null);
        resetPaletteIds(null);
        setLipLiner(null);
    }

    public LipColorUnit getLipColor() {
        return lipColor;
    }

    public FoundationUnit getFoundation() {
        return foundation;
    }

    public int getSkinSmoothness() {
        return skinSmoothness;
    }

    public HighlightContourUnit getHighlight() {
        return highlight;
    }

    public HighlightContourUnit getContour() {
        return contour;
    }

    public SimplePatternUnit getEyeWear() {
        return eyeWear;
    }

    public EarringsUnit getEarrings() {
        return earrings;
    }

    public HairDyeUnit getHairDye() {
        return hairDye;
    }

    public LipLinerUnit getLipLiner() {
        return lipLiner;
    }

    public EyebrowUnit getEyebrow() {
        return eyebrow;
    }

    public PatternColorUnit getPatternColor() {
        return patternColor;
    }

    public SizeStrengthUnit getSizeStrength() {
        return sizeStrength;
    }

    public MakeupUnit getEyeLiner() {
        return eyeLiner;
    }

    public MakeupUnit getEyelashes() {
        return eyelashes;
    }

    public MakeupUnit getBlush() {
        return blush;
    }

    /**
     * Keeps the caller's instance, not a copy, so later changes to that object show up in this
     * state.
     */
    public void setEarrings(final EarringsUnit earrings) {
        this.earrings = earrings;
    }

    /**
     * Stores a copy built by the EyebrowUnit copy constructor, and null clears the slot. Only the
     * source's first SKU survives that copy.
     */
    public void setEyebrow(final EyebrowUnit eyebrow) {
        this.eyebrow = eyebrow != null ? new EyebrowUnit(eyebrow) : null;
    }

    /**
     * Copies through SizeStrengthUnit's copy constructor, which carries the size strength along
     * with the base fields. Null clears the slot.
     */
    public void setSizeStrength(final SizeStrengthUnit sizeStrength) {
        this.sizeStrength = sizeStrength != null ? new SizeStrengthUnit(sizeStrength) : null;
    }

    /**
     * The copy rebuilds the entry list entry by entry, so later setEntries calls on the argument
     * don't affect the stored unit.
     */
    public void setPatternColor(final PatternColorUnit patternColor) {
        this.patternColor = patternColor != null ? new PatternColorUnit(patternColor) : null;
    }

    /**
     * Stored by reference. The unit has no setters, and its fields are final or private.
     */
    public void setEyeWear(final SimplePatternUnit eyeWear) {
        this.eyeWear = eyeWear;
    }

    public void setHighlight(final HighlightContourUnit highlight) {
        this.highlight = highlight != null ? new HighlightContourUnit(highlight) : null;
    }

    /**
     * The FoundationUnit copy constructor dereferences its argument, so this null check is what
     * makes null a valid way to clear the slot.
     */
    public void setFoundation(final FoundationUnit foundation) {
        this.foundation = foundation != null ? new FoundationUnit(foundation) : null;
    }

    public void setEyeLiner(final MakeupUnit eyeLiner) {
        this.eyeLiner = eyeLiner != null ? new MakeupUnit(eyeLiner) : null;
    }

    /**
     * Stored by reference, so later setNames, setColorValues or setColorIndexes calls on the
     * caller's unit change this state too.
     */
    public void setHairDye(final HairDyeUnit hairDye) {
        this.hairDye = hairDye;
    }

    public void setLipLiner(final LipLinerUnit lipLiner) {
        this.lipLiner = lipLiner != null ? new LipLinerUnit(lipLiner) : null;
    }

    /**
     * The null check guards the LipColorUnit copy constructor, which reads the source's fields
     * directly.
     */
    public void setLipColor(final LipColorUnit lipColor) {
        this.lipColor = lipColor != null ? new LipColorUnit(lipColor) : null;
    }

    public void setSkinSmoothness(final int skinSmoothness) {
        this.skinSmoothness = skinSmoothness;
    }

    /**
     * Keeps the caller's instance, while setHighlight stores a copy. A later setThird on the
     * caller's object is therefore visible here.
     */
    public void setContour(final HighlightContourUnit contour) {
        this.contour = contour;
    }

    public void setEyelashes(final MakeupUnit eyelashes) {
        this.eyelashes = eyelashes != null ? new MakeupUnit(eyelashes) : null;
    }

    public void setBlush(final MakeupUnit blush) {
        this.blush = blush != null ? new MakeupUnit(blush) : null;
    }

    public void resetPatternIds(final IdListUnit multiIds) {
    }

    public void resetPaletteIds(final IdListUnit multiIds) {
    }


    /**
     * Passes each slot with its feature tag to the helpers, all sharing the same CaptureEvent, in
     * this order: foundation, blush, eyelashes, eye liner, eye color, eye shadow, lip color,
     * eyewear, smoothness, hair dye, eyebrows, highlight/contour, lip liner, earrings. Null slots
     * are handed over as they are.
     */
    public void sendEvents(CaptureEvent captureEvent) {
        final FoundationUnit foundation = getFoundation();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.Foundation, foundation, captureEvent);
        final MakeupUnit blush = getBlush();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.Blush, blush, captureEvent);
        final MakeupUnit eyelashes = getEyelashes();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.Eyelashes, eyelashes, captureEvent);
        final MakeupUnit eyeLiner = getEyeLiner();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.EyeLiner, eyeLiner, captureEvent);
        final SizeStrengthUnit sizeStrength = getSizeStrength();
        // The size-strength slot is reported under EyeColor.
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.EyeColor, sizeStrength, captureEvent);
        final PatternColorUnit patternColor = getPatternColor();
        // The pattern-color slot is reported under EyeShadow.
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.EyeShadow, patternColor, captureEvent);
        final LipColorUnit lipColor = getLipColor();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.LipColor, lipColor, captureEvent);

        final SimplePatternUnit eyeWear = getEyeWear();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.EyeWear, eyeWear, captureEvent);

        // Smoothness is written straight onto the event. The feature is reset to null afterwards,
        // so the event holds no feature selection when the hair dye helper is called.
        captureEvent.setFeature(YMKFeatures.EventFeature.SkinSmoothener);
        captureEvent.setValue(String.valueOf(getSkinSmoothness()));
        captureEvent.setFeature(null);

        final HairDyeUnit hairDye = getHairDye();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.HairDye, hairDye, captureEvent);

        final EyebrowUnit eyebrow = getEyebrow();
        CaptureEvent.sendDataEditEvent(YMKFeatures.EventFeature.Eyebrows, eyebrow, captureEvent);

        final HighlightContourUnit highlight = getHighlight();
        final HighlightContourUnit contour = getContour();
        // Contour is first and highlight second in this list. Arrays.asList accepts nulls, so
        // either slot may be empty.
        ClflurryEvent.sendMultiUnitEvent(YMKFeatures.EventFeature.HighlightContour, Arrays.<MakeupUnit>asList(contour, highlight), captureEvent);

        final LipLinerUnit lipLinerUnit = getLipLiner();
        ClflurryEvent.sendUnitEvent(YMKFeatures.EventFeature.LipLiner, lipLinerUnit, captureEvent);

        final EarringsUnit earringsUnit = getEarrings();
        ClflurryEvent.sendUnitEvent(YMKFeatures.EventFeature.Earrings, earringsUnit, captureEvent);

        // prepare() runs on the accumulated event before send(). This is the only send this method
        // issues directly.
        captureEvent.prepare().send();
    }


    /**
     * Base record for one applied feature: a SKU list; pattern, palette, color, style and finish
     * ids; copied MakeupColor values; and an integer strength. Subclasses add their own fields,
     * and some override the id and color getters.
     */
    public static class MakeupUnit {
        /**
         * Every constructor fills this list with new MakeupColor copies, but getColors returns
         * this live list, so callers can edit it.
         */
        private final List<MakeupColor> colors = new ArrayList<>();
        /**
         * The no-argument constructor sets this to a one-element list holding SkuEntity.DEFAULT.
         */
        private final List<SkuEntity> skus;
        private String patternId;
        private String paletteId;
        private String colorId;
        private String styleId;
        private String finishId;
        private int strength;

        public MakeupUnit() {
            skus = Collections.singletonList(SkuEntity.DEFAULT);
        }

        /**
         * A null sku gives a one-element list holding null, so getSku then returns null.
         */
        public MakeupUnit(final SkuEntity sku) {
            this(Collections.singletonList(sku));
        }

        /**
         * The list is copied and wrapped as unmodifiable, so later edits to the caller's list
         * don't reach this unit. A null list throws NullPointerException in the ArrayList copy.
         */
        public MakeupUnit(List<SkuEntity> skus) {
            this.skus = Collections.unmodifiableList(new ArrayList<>(skus));
        }
        
        /**
         * Each color from the iterable is copied into a new MakeupColor. A null iterable throws as
         * soon as the loop starts.
         */
        public MakeupUnit(final SkuEntity sku, final String colorID, String patternID, final String paletteID,
                          final String finishID, final String styleID, final Iterable<MakeupColor> colors,
                          final int strength) {
            this(sku);
            this.colorId = colorID;
            this.patternId = patternID;
            this.paletteId = paletteID;
            this.styleId = styleID;
            this.strength = strength;
            this.finishId = finishID;

            for (final MakeupColor color : colors) {
                this.colors.add(new MakeupColor(color));
            }
        }

        /**
         * Same as the full constructor, but colorId stays null. SizeStrengthUnit, EyebrowUnit,
         * LipColorUnit, FoundationUnit and HighlightContourUnit use this form, passing ids in the
         * order pattern, palette, finish, style.
         */
        public MakeupUnit(final SkuEntity sku, final String pattenID, final String paletteID,
                          final String finishID, final String styleID, final Iterable<MakeupColor> colors,
                          final int strength) {
            this(sku);
            this.patternId = pattenID;
            this.paletteId = paletteID;
            this.styleId = styleID;
            this.strength = strength;
            this.finishId = finishID;

            for (final MakeupColor color : colors) {
                this.colors.add(new MakeupColor(color));
            }
        }

        /**
         * Accepts null: a null source gives an empty SKU list, null ids, strength 0 and no colors.
         * The source's SKU list object is shared. Ids are read through the getters, so entry-based
         * subclasses supply their derived ids. Colors, however, are read from the source's field,
         * not from an overriding getColors.
         */
        public MakeupUnit(final MakeupUnit makeupUnit) {
            this.skus = (makeupUnit == null) ? Collections.<SkuEntity>emptyList() : makeupUnit.getSkus();
            this.patternId = (makeupUnit == null) ? null : makeupUnit.getPatternId();
            this.paletteId = (makeupUnit == null) ? null : makeupUnit.getPaletteId();
            this.finishId = (makeupUnit == null) ? null : makeupUnit.getFinishId();
            this.styleId = (makeupUnit == null) ? null : makeupUnit.getStyleId();
            this.strength = (makeupUnit == null) ? 0 : makeupUnit.getStrength();

            if (makeupUnit != null) {
                for (final MakeupColor color : makeupUnit.colors) {
                    this.colors.add(new MakeupColor(color));
                }
            }
        }

        public String getPatternId() {
            return patternId;
        }

        public String getPaletteId() {
            return paletteId;
        }

        public List<MakeupColor> getColors() {
            return colors;
        }

        public SkuEntity getSku() {
            // Returns the first SKU, or null when the list is null or empty.
            return MoreCollections.isCollectionNullOrEmpty(skus) ? null : skus.get(0);
        }

        public List<SkuEntity> getSkus() {
            return skus;
        }

        public String getColorId() {
            return colorId;
        }

        public String getStyleId() {
            return styleId;
        }

        public String getFinishId() {
            return finishId;
        }

        public int getStrength() {
            return strength;
        }

        @Override
        public String toString() {
            String str = "Skus=" + skus;
            str += ", getStyleID=" + getStyleId();
            str += ", getPatternID=" + getPatternId();
            str += ", getPaletteID=" + getPaletteId();
            str += ", getStrength=" + getStrength();
            str += ", getColors=" + getColors();
            return str;
        }
    }

    /**
     * Unit identified by SKU, color id and pattern id only. Palette, finish and style are empty
     * strings, there are no colors and strength is 0.
     */
    public static class PatternUnit extends MakeupUnit {
        PatternUnit(final SkuEntity sku, final String colorID, final String patternID) {
            super(sku, colorID, patternID, "", "", "", Collections.<MakeupColor>emptyList(), 0);
        }
    }

    public static final class SimplePatternUnit extends PatternUnit {
        public SimplePatternUnit(final SkuEntity sku, final String colorID, final String patternID) {
            super(sku, colorID, patternID);
        }
    }

    /**
     * The earrings pattern id is an empty string, and the earring-specific data is kept in the
     * payload by reference.
     */
    public static final class EarringsUnit extends PatternUnit {
        private final EarringsPayload payload;

        public EarringsUnit(final SkuEntity sku, final String colorID, final EarringsPayload payload) {
            super(sku, colorID, "");
            this.payload = payload;
        }

        public EarringsPayload getPayload() {
            return payload;
        }
    }

    /**
     * Lip liner described by a list of PatternEntry records. The first entry supplies the pattern
     * and palette ids, getColors picks one color per entry, and the base id fields set by
     * super(sku) stay null.
     */
    public static class LipLinerUnit extends MakeupUnit {
        private final List<PatternEntry> entries = new ArrayList<>();

        public LipLinerUnit(final SkuEntity sku, final List<PatternEntry> entries) {
            super(sku);
            setEntries(entries);
        }

        @Override
        public String getPatternId() {
            // With no entries this returns null, the same as a unit without a pattern.
            return !entries.isEmpty() ? entries.get(0).getPatternId() : null;
        }

        @Override
        public String getPaletteId() {
            return !entries.isEmpty() ? entries.get(0).getPaletteId() : null;
        }

        /**
         * Builds a new list on each call, taking each entry's color at that entry's
         * paletteColorIndex and skipping entries whose index is past the end of their colors. For
         * example, entries with 3 and 1 colors and indexes 2 and 1 yield one color: the first
         * entry's third.
         */
        @Override
        public List<MakeupColor> getColors() {
            final List<MakeupColor> colors = new ArrayList<>();
            for (final LipLinerUnit.PatternEntry entry : entries) {
                if (entry.getPaletteColorIndex() < entry.getColors().size()) {
                    colors.add(entry.getColors().get(entry.getPaletteColorIndex()));
                }
            }
            return colors;
        }

        /**
         * Read-only view over the live list, so it reflects later setEntries calls.
         */
        public List<PatternEntry> getEntries() {
            return Collections.unmodifiableList(entries);
        }

        /**
         * Clears first, then copies each source entry, including its colors. Passing this unit's
         * own getEntries view leaves the unit empty, because the view reads the list that was just
         * cleared.
         */
        public void setEntries(final List<PatternEntry> entries) {
            this.entries.clear();
            for (final PatternEntry entry : entries) {
                this.entries.add(new PatternEntry(entry.getPatternId(), entry.getPaletteId(), entry.sourceId, entry.getPaletteColorIndex(), entry.patternMaskIndex, entry.getColors()));
            }
        }

        /**
         * Checks every entry against current palette data, using a cache created for this call so
         * that entries sharing a palette id load it once. An entry matches only if its index is
         * inside the palette and the palette color there both equals the entry's color at the same
         * index and has the same intensity. The first mismatch returns true, and no entries or all
         * matching return false. Example: palette size 2 with entry index 2 fails 2 < 2 and
         * returns true.
         */
        public boolean isColorChanged() {
            final LoadingCache<String, List<YMKPrimitiveData.MakeupColor>> cache = CacheBuilder
                    .newBuilder().build(new ColorUnitLoader(this));
            for (final PatternEntry entry : entries) {
                // getUnchecked rethrows loader failures as unchecked exceptions, and a null
                // palette id throws NullPointerException because the cache rejects null keys.
                final List<YMKPrimitiveData.MakeupColor> paletteColors = cache.getUnchecked(entry.getPaletteId());
                if (entry.getPaletteColorIndex() < paletteColors.size() &&
                        paletteColors.get(entry.getPaletteColorIndex()).equals(entry.getColors().get(entry.getPaletteColorIndex())) &&
                        paletteColors.get(entry.getPaletteColorIndex()).getIntensity() == entry.getColors().get(entry.getPaletteColorIndex()).getIntensity()) {
                    continue;
                }
                // The loaded lists are discarded on both exits.
                cache.invalidateAll();
                return true;
            }
            cache.invalidateAll();
            return false;
        }

        @Override
        public String toString() {
            String str = "Sku guid=" + ((getSku() == null) ? "NULL metadata" : getSku().getSkuGuid());
            str += ", getColorUnits=" + getEntries();
            return str;
        }

        /**
         * Null-tolerant copy: a null source gives a null SKU, held as a one-element list, and no
         * entries. Only the first SKU is kept, since getSku feeds the single-SKU constructor.
         */
        public LipLinerUnit(final LipLinerUnit lipLinerUnit) {
            this((lipLinerUnit == null) ? null : lipLinerUnit.getSku(),
                    (lipLinerUnit == null) ? Collections.<PatternEntry>emptyList() : lipLinerUnit.getEntries());
        }

        /**
         * One pattern layer: pattern and palette ids, a source id, the chosen palette color index,
         * a mask index and its own color copies. Fields are final and the colors are exposed
         * read-only. sourceId and patternMaskIndex are read directly by the enclosing unit when
         * copying.
         */
        public static class PatternEntry {
            private final String patternId;
            private final String sourceId;
            private final int paletteColorIndex;
            private final int patternMaskIndex;
            private final String paletteId;
            private final List<MakeupColor> colors;

            public PatternEntry(final String patternId, final String paletteId, final String sourceId,
                                final int paletteColorIndex, final int patternMaskIndex, final List<MakeupColor> colors) {
                this.patternId = patternId;
                this.paletteId = paletteId;
                this.sourceId = sourceId;
                this.paletteColorIndex = paletteColorIndex;
                this.patternMaskIndex = patternMaskIndex;
                // The colors are copied into a private list, so changes to the caller's list or
                // color objects don't reach the entry.
                this.colors = new ArrayList<>();
                for (final MakeupColor color : colors) {
                    this.colors.add(new MakeupColor(color));
                }
            }

            public String getPatternId() {
                return patternId;
            }

            public String getPaletteId() {
                return paletteId;
            }

            public int getPaletteColorIndex() {
                return paletteColorIndex;
            }

            public List<MakeupColor> getColors() {
                return Collections.unmodifiableList(colors);
            }

            @Override
            public String toString() {
                String str = "patternId=" + patternId;
                str += ", paletteId=" + paletteId;
                str += ", paletteColorIndex=" + paletteColorIndex;
                str += ", patternMaskIndex=" + patternMaskIndex;
                str += ", colors=" + colors;
                return str;
            }
        }
    }

    public static class SizeStrengthUnit extends MakeupUnit {
        private int sizeStrength;

        public SizeStrengthUnit(final SkuEntity sku, final String pattenID, final String paletteID,
                                final String finishID, final List<MakeupColor> colors, final int strength, final int sizeStrength) {
            super(sku, pattenID, paletteID, finishID, null, colors, strength);
            this.sizeStrength = sizeStrength;
        }

        public int getSizeStrength() {
            return sizeStrength;
        }

        @Override
        public String toString() {
            String str = super.toString();
            str += ", getSizeStrength=" + getSizeStrength();
            return str;
        }

        public SizeStrengthUnit(final SizeStrengthUnit sizeStrengthUnit) {
            super(sizeStrengthUnit);
            this.sizeStrength = (sizeStrengthUnit == null) ? 0 : sizeStrengthUnit.getSizeStrength();
        }
    }

    public static class EyebrowUnit extends MakeupUnit {
        private int brightness;
        private int density;
        private int length;
        private int offsetX;
        private int offsetY;
        private int tailLength;
        private int headLength;
        private int tilt;
        private boolean blend;
        private boolean mirror;


        public EyebrowUnit(final SkuEntity sku, final String patternID, final String paletteID,
                           final String finishID, final Iterable<MakeupColor> colors, final int strength, final LiveParameters.Eyebrow.Setting setting) {
            super(sku, patternID, paletteID, finishID, null, colors, strength);
            brightness = setting.getBrightness();
            density = setting.getDensity();
            length = setting.getLength();
            offsetX = setting.getOffsetX();
            offsetY = setting.getOffsetY();
            tailLength = setting.getTailLength();
            headLength = setting.getHeadLength();
            tilt = setting.getTilt();
            blend = setting.isBlend();
            mirror = setting.isMirror();
        }


        public EyebrowUnit(final EyebrowUnit eyebrowUnit) {
            super(
                    (eyebrowUnit == null) ? null : eyebrowUnit.getSku(),
                    (eyebrowUnit == null) ? null : eyebrowUnit.getPatternId(),
                    (eyebrowUnit == null) ? null : eyebrowUnit.getPaletteId(),
                    (eyebrowUnit == null) ? null : eyebrowUnit.getFinishId(),
                    (eyebrowUnit == null) ? null : eyebrowUnit.getStyleId(),
                    (eyebrowUnit == null) ? Collections.<MakeupColor>emptyList() : eyebrowUnit.getColors(),
                    (eyebrowUnit == null) ? 0 : eyebrowUnit.getStrength());
            if (eyebrowUnit != null) {
                this.brightness = eyebrowUnit.brightness;
                this.density = eyebrowUnit.density;
                this.length = eyebrowUnit.length;
                this.offsetX = eyebrowUnit.offsetX;
                this.offsetY = eyebrowUnit.offsetY;
                this.tailLength = eyebrowUnit.tailLength;
                this.headLength = eyebrowUnit.headLength;
                this.tilt = eyebrowUnit.tilt;
                this.blend = eyebrowUnit.blend;
                this.mirror = eyebrowUnit.mirror;
            }
        }
    }

    /**
     * Eye shadow unit, reported under EyeShadow. It follows the same rules as LipLinerUnit: ids
     * come from the first entry, getColors gives one color per entry with an in-range index, and
     * entries are deep-copied.
     */
    public static final class PatternColorUnit extends MakeupUnit {
        private final List<PatternEntry> entries = new ArrayList<>();

        public PatternColorUnit(final SkuEntity sku, final List<PatternEntry> entries) {
            super(sku);
            setEntries(entries);
        }

        @Override
        public String getPatternId() {
            return !entries.isEmpty() ? entries.get(0).getPatternId() : null;
        }

        @Override
        public String getPaletteId() {
            return !entries.isEmpty() ? entries.get(0).getPaletteId() : null;
        }

        /**
         * Returns a fresh list each call, so adding to it does not change the entries.
         */
        @Override
        public List<MakeupColor> getColors() {
            final List<MakeupColor> colors = new ArrayList<>();
            for (final PatternEntry entry : entries) {
                if (entry.getPaletteColorIndex() < entry.getColors().size()) {
                    colors.add(entry.getColors().get(entry.getPaletteColorIndex()));
                }
            }
            return colors;
        }

        public List<PatternEntry> getEntries() {
            return Collections.unmodifiableList(entries);
        }

        /**
         * Clears before copying, so this unit's own getEntries view must not be passed in, or the
         * result is empty.
         */
        public void setEntries(final List<PatternEntry> entries) {
            this.entries.clear();
            for (final PatternEntry entry : entries) {
                this.entries.add(new PatternEntry(entry.getPatternId(), entry.getPaletteId(), entry.sourceId, entry.getPaletteColorIndex(), entry.patternMaskIndex, entry.getColors()));
            }
        }

        /**
         * Same comparison as the lip liner check, but palettes load through PatternColorLoader.
         * Returns true at the first entry whose palette color at its index is missing, unequal or
         * of different intensity.
         */
        public boolean isColorChanged() {
            final LoadingCache<String, List<MakeupColor>> cache = CacheBuilder.newBuilder().build(new PatternColorLoader(this));
            for (final PatternEntry entry : entries) {
                final List<MakeupColor> paletteColors = cache.getUnchecked(entry.getPaletteId());
                if (entry.getPaletteColorIndex() < paletteColors.size() &&
                        paletteColors.get(entry.getPaletteColorIndex()).equals(entry.getColors().get(entry.getPaletteColorIndex())) &&
                        paletteColors.get(entry.getPaletteColorIndex()).getIntensity() == entry.getColors().get(entry.getPaletteColorIndex()).getIntensity()) {
                    continue;
                }
                cache.invalidateAll();
                return true;
            }
            cache.invalidateAll();
            return false;
        }

        @Override
        public String toString() {
            String str = "Sku guid=" + ((getSku() == null) ? "NULL metadata" : getSku().getSkuGuid());
            str += ", getColorUnits=" + getEntries();
            return str;
        }

        /**
         * A null source gives a null SKU and no entries. Otherwise only the first SKU and deep
         * copies of the entries are kept.
         */
        public PatternColorUnit(final PatternColorUnit patternColorUnit) {
            this((patternColorUnit == null) ? null : patternColorUnit.getSku(),
                    (patternColorUnit == null) ? Collections.<PatternEntry>emptyList() : patternColorUnit.getEntries());
        }

        /**
         * Mirrors LipLinerUnit.PatternEntry field for field. The two are separate types, so an
         * entry of one kind can't be placed in the other unit.
         */
        public static class PatternEntry {
            private final String patternId;
            private final String sourceId;
            private final int paletteColorIndex;
            private final int patternMaskIndex;
            private final String paletteId;
            private final List<MakeupColor> colors;

            public PatternEntry(final String patternId, final String paletteId, final String sourceId,
                                final int paletteColorIndex, final int patternMaskIndex, final List<MakeupColor> colors) {
                this.patternId = patternId;
                this.paletteId = paletteId;
                this.sourceId = sourceId;
                this.paletteColorIndex = paletteColorIndex;
                this.patternMaskIndex = patternMaskIndex;
                this.colors = new ArrayList<>();
                for (final MakeupColor color : colors) {
                    this.colors.add(new MakeupColor(color));
                }
            }

            public String getPatternId() {
                return patternId;
            }

            public String getPaletteId() {
                return paletteId;
            }

            public int getPaletteColorIndex() {
                return paletteColorIndex;
            }

            public List<MakeupColor> getColors() {
                return Collections.unmodifiableList(colors);
            }

            @Override
            public String toString() {
                String str = "patternId=" + patternId;
                str += ", paletteId=" + paletteId;
                str += ", paletteColorIndex=" + paletteColorIndex;
                str += ", patternMaskIndex=" + patternMaskIndex;
                str += ", colors=" + colors;
                return str;
            }
        }
    }

    /**
     * Lip color unit with an extra level, intensity and options object, all final after
     * construction.
     */
    public static final class LipColorUnit extends MakeupUnit {
        private final int level;
        private final int intensity;
        private final LipColorOptions options;

        public LipColorUnit(final SkuEntity sku, final String pattenID, final String paletteID, final String finishID, final String styleID,
                            final Iterable<MakeupColor> colors, final int strength, final int intensity, final LipColorOptions options, final int level) {
            super(sku, pattenID, paletteID, finishID, styleID, colors, strength);
            this.intensity = intensity;
            this.options = options;
            this.level = level;
        }

        /**
         * The source must be non-null: the base copy tolerates null, but the field reads here
         * dereference it. The options object is shared, not copied.
         */
        public LipColorUnit(final LipColorUnit lipColorUnit) {
            super(lipColorUnit);
            this.intensity = lipColorUnit.intensity;
            this.options = lipColorUnit.options;
            this.level = lipColorUnit.level;
        }
    }

    /**
     * Foundation unit whose pattern id is always Pattern.FOUNDATION's id and whose style id is
     * null.
     */
    public static class FoundationUnit extends MakeupUnit {
        private FoundationIntensityMode intensity = FoundationIntensityMode.NORMAL;

        /**
         * The argument replaces the NORMAL default, even when it is null.
         */
        public FoundationUnit(final SkuEntity sku, final String paletteID, final String finishID,
                              final Iterable<MakeupColor> colors, final int strength, final FoundationIntensityMode intensity) {
            super(sku, Pattern.FOUNDATION.getPatternId(), paletteID, finishID, null, colors, strength);
            this.intensity = intensity;
        }

        /**
         * The source must be non-null, because its intensity field is read directly.
         */
        public FoundationUnit(FoundationUnit foundationUnit) {
            super(foundationUnit);
            intensity = foundationUnit.intensity;
        }
    }

    /**
     * Highlight or contour unit with an integer value and three slots that default to -1. The main
     * constructor sets value, first and second. third changes only through setThird, and the copy
     * constructor does not carry it, so a copy starts with third at -1.
     */
    public static final class HighlightContourUnit extends MakeupUnit {
        private int value;
        private int first = -1;
        private int second = -1;
        private int third = -1;

        public HighlightContourUnit(final SkuEntity sku, final String patternID, final String paletteID,
                                    final String finishID, final List<MakeupColor> colors, final int strength, final int value, final int first, final int second) {
            // The style id is passed as an empty string, not null.
            super(sku, patternID, paletteID, finishID, "", colors, strength);
            this.value = value;
            this.first = first;
            this.second = second;
        }

        HighlightContourUnit(final HighlightContourUnit copyFrom) {
            super(copyFrom);
            this.value = copyFrom.value;
            copyFrom.getPatternId();
            this.first = copyFrom.getFirst();
            this.second = copyFrom.getSecond();
        }

        public int getFirst() {
            return first;
        }

        public void setThird(int third) {
            this.third = third;
        }

        public int getSecond() {
            return second;
        }

        public int getThird() {
            return third;
        }
    }

    /**
     * Hair dye unit made of a base copy plus three lists that correspond by position: color names,
     * color values and color indexes. getColorIndexes returns the live list, while getNames
     * returns a read-only view.
     */
    public static class HairDyeUnit extends MakeupUnit {
        private final List<String> names = new ArrayList<>();
        private final List<Integer> colorValues = new ArrayList<>();
        private final List<Integer> colorIndexes = new ArrayList<>();
        private boolean enabled;
        public HairDyeUnit(final MakeupUnit makeupUnit) {
            super(makeupUnit);
            final HairDyePatternType patternType = HairDyePatternType.NONE;
        }

        public List<String> getNames() {
            return Collections.unmodifiableList(names);
        }

        /**
         * Clears then adds, so passing this unit's own getNames view leaves the list empty.
         */
        public final void setNames(final List<String> names) {
            this.names.clear();
            this.names.addAll(names);
        }

        public final void setEnabled(final boolean enabled) {
            this.enabled = enabled;
        }

        public final void setShine(final float shine) {

        }

        public final void setIntensity(final float intensity) {

        }

        public final void setPatternType(final HairDyePatternType patternType) {

        }

        public final void setColorValues(final List<Integer> colorValues) {
            this.colorValues.clear();
            this.colorValues.addAll(colorValues);
        }

        public final void setColorIndexes(final List<Integer> colorIndexes) {
            this.colorIndexes.clear();
            this.colorIndexes.addAll(colorIndexes);
        }

        public final boolean isEnabled() {
            return enabled;
        }

        public List<Integer> getColorIndexes() {
            return colorIndexes;
        }

        /**
         * Splits the payload's colors into the parallel lists, using each color's name, its
         * intensity as the color index and its lightness as the color value. Two payload colors
         * give three lists of length 2. Enabled is true only when the payload has at least one
         * color, and a null payload throws at getColors.
         */
        public HairDyeUnit(final MakeupUnit makeupUnit, final HairDyePayload hairDye) {
            super(makeupUnit);
            final HairDyePatternType patternType = HairDyePatternType.NONE;
            final List<HairDyePayload.Color> colors = hairDye.getColors();
            final List<String> names = new ArrayList<>();
            final List<Integer> colorIndexes = new ArrayList<>();
            final List<Integer> colorValues = new ArrayList<>();
            for (final HairDyePayload.Color color : colors) {
                names.add(color.getColorName());
                colorIndexes.add(color.getIntensity());
                colorValues.add(color.getLightness());
            }
            setNames(names);
            setColorValues(colorValues);
            setColorIndexes(colorIndexes);
            setShine(hairDye.getSaturation());
            setIntensity(hairDye.getIntensity());
            setEnabled(!colors.isEmpty());
            setPatternType((hairDye.getPattern()));
        }
    }

    public static final class LipColorOptions {
        public LipColorOptions(final int first, final int second, final int third, final int fourth) {
        }
    }

    /**
     * Base unit plus an ordered id list and a color per id. Adding an id twice keeps both list
     * entries, but the map holds only the last color given for it.
     */
    public static class IdListUnit extends MakeupUnit {
        private List<String> ids = new ArrayList<>();
        private Map<String, MakeupColor> colorsById = new HashMap<>();

        public void clear() {
            ids.clear();
            colorsById.clear();
        }

        public void addId(final String id) {
            addId(id, null);
        }

        public void addId(final String id, final MakeupColor color) {
            ids.add(id);
            colorsById.put(id, new MakeupColor(color));
        }

        /**
         * Empties both collections, then adds each id through the one-argument addId, so no
         * caller-supplied color is stored.
         */
        public void setIds(final List<String> ids) {
            clear();

            for (final String id : ids) {
                addId(id);
            }
        }

        /**
         * Returns a copy, so callers can't reorder or change the stored ids.
         */
        public List<String> getIds() {
            return new ArrayList<>(ids);
        }
    }
}
