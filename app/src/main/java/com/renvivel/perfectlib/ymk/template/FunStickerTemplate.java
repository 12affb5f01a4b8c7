/*
 * Reads a sticker template from a JSON file inside a folder, upgrades older layouts, and cleans
 * its lists. It then expands the per-face stickers and distortions to a requested face count.
 * parse sets the order of these steps: deserialize through GsonHelper, record the folder, upgrade
 * version 1 and 2 data, and drop null entries. It then binds distortions to face stickers by file
 * name, expands both per-face lists to maxFaceCount, and filters the extra events. Last, it resets
 * stickers whose trigger events belong to the features the caller supports. String-valued enum
 * fields are parsed lazily through parseEnum and cached in transient fields, and validation runs
 * separately, once, through isValid.
 */
package com.renvivel.perfectlib.ymk.template;

import android.graphics.PointF;
import android.text.TextUtils;

import com.renvivel.annotation.proguard.KeepPublicClassMemberNames;
import com.renvivel.common.gson.GsonHelper;
import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.io.IO;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.thirdparty.com.google.common.base.Function;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.base.Predicate;
import com.renvivel.thirdparty.com.google.common.base.Predicates;
import com.renvivel.thirdparty.com.google.common.collect.Collections2;
import com.renvivel.thirdparty.com.google.common.collect.FluentIterable;
import com.renvivel.thirdparty.com.google.common.collect.Lists;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

@Gsonlizable
public final class FunStickerTemplate
{
    private static final String TAG = "FunStickerTemplate";
    /**
     * isSupportedVersion accepts versions 1 up to and including this value.
     */
    private static final int SUPPORTED_VERSION = 5;

    /**
     * A shared instance that isSupported always accepts and isValid always rejects; its lists are
     * never normalized, so getters fall back to empty lists.
     */
    public static final FunStickerTemplate EMPTY_TEMPLATE = new FunStickerTemplate();

    private String thumbnail;
    private String guid;

    private List<String> categories;

    @KeepPublicClassMemberNames
    public enum ActionHint
    {
        NONE,
        MOUTH_OPEN,
        MULTIFACE,
        MULTIFACE3,
        BLINK
    }

    @KeepPublicClassMemberNames
    enum ActionHintImage
    {
        NONE,
        MULTIFACE,
        MULTIFACE3,
    }

    public enum SupportedFeature
    {
        FACE_DISTORTION,
        EYE_BLINKING,
        MOUTH,
    }

    private List<String> action_hint;
    /**
     * Cache filled by getActionHints; once it is non-null, resolveEnums returns it without parsing
     * action_hint again.
     */
    private transient List<ActionHint> actionHints;
    /**
     * Written by upgradeFromV2 for version 2 data, holding one image name per MULTIFACE or
     * MULTIFACE3 hint.
     */
    private List<String> action_hint_image;

    private List<ExtraEvent> extra_event;

    private List<SceneSticker> scene_sticker;
    private List<FaceDistortion> face_distortion;

    /**
     * Read only by upgradeFromV1, which moves this and face_sticker into a single
     * MultiFaceSticker.
     */
    @Deprecated private String look_guid;
    @Deprecated private List<FaceSticker> face_sticker;

    private List<MultiFaceSticker> multi_face_sticker;
    /**
     * One entry per face slot, filled by fillMultiFaceStickers; the same MultiFaceSticker instance
     * can occupy several slots.
     */
    private final transient List<MultiFaceSticker> expandedMultiFaceStickers = new ArrayList<>();
    /**
     * Parallel by index to expandedMultiFaceStickers, holding one distortion per slot, padded with
     * FaceDistortion.EMPTY up to maxFaceCount.
     */
    private final transient List<FaceDistortion> expandedFaceDistortions = new ArrayList<>();

    private transient String folderPath;
    /**
     * Memoized result of isValid; isValidated records that validate has already run.
     */
    private boolean isValid;
    private boolean isValidated;

    private int version;

    @Gsonlizable
    public static final class ExtraEvent
    {
        @KeepPublicClassMemberNames
        public enum Trigger
        {
            NONE,
            BY_MOUTH_OPEN,
            BY_EYE_BLINK
        }

        @KeepPublicClassMemberNames
        public enum React
        {
            NONE,
            RESET_LOOK,
            SHIFT_LOOK
        }

        String trigger;
        String react;

        transient Trigger triggerCache;
        transient React reactCache;

        /**
         * Parsed on first use; a null or unknown name falls back to NONE, and that fallback is
         * cached too, so parsing happens at most once.
         */
        private Trigger getTrigger()
        {
            Trigger trigger;
            if ((trigger = triggerCache) == null)
            {
                triggerCache = trigger = FunStickerTemplate.parseEnum(this.trigger, Trigger.NONE);
            }
            return trigger;
        }

        private React getReact()
        {
            React react;
            if ((react = reactCache) == null)
            {
                reactCache = react = FunStickerTemplate.parseEnum(this.react, React.NONE);
            }
            return react;
        }

        /**
         * ensureExtraEvents uses this to drop events whose trigger or reaction did not parse to a
         * real value.
         */
        boolean hasTriggerAndReact()
        {
            return getTrigger() != Trigger.NONE && getReact() != React.NONE;
        }

        public int getReactOrdinal()
        {
            return getReact().ordinal();
        }

        public int getTriggerOrdinal()
        {
            return getTrigger().ordinal();
        }
    }

    @Gsonlizable
    private static class BaseElement
    {
        String file_name;

        public String getFileName()
        {
            return file_name;
        }

        /**
         * Plain concatenation, so the folder must already end in a separator, as folderPath does
         * after loadFolder.
         */
        public String withPrefix(final String folder)
        {
            return folder + file_name;
        }
    }

    @Gsonlizable
    public static class BaseSticker extends BaseElement
    {
        @KeepPublicClassMemberNames
        public enum TriggerEvent
        {
            ALWAYS_ON,              // : 常駐
            MOUTH_OPENED_STATE_REPEAT,    // : 狀態式(重複效果)
            MOUTH_OPENING_EVENT_ONCE,     // : 事件式(一次)
            MOUTH_CLOSED_STATE_REPEAT,    // : 狀態式(重複效果)
            MOUTH_CLOSING_EVENT_ONCE,     // : 事件式(一次)
            EYE_BLINKING_EVENT_ONCE,      // : 事件式(一次)
        }

        String trigger_event;
        /**
         * Set by bindDistortion when a distortion's reference_sticker_name equals this sticker's
         * file_name, and cleared by resetFaceDistortions.
         */
        @SuppressWarnings("unused") transient FaceDistortion faceDistortion;

        /**
         * -1 means not parsed yet; reset() replaces it with the ALWAYS_ON ordinal.
         */
        private transient int triggerEventCache = -1;

        /**
         * Makes getTriggerEventOrdinal report ALWAYS_ON whatever trigger_event says; parse reaches
         * this through applyTriggerEvents for stickers whose trigger belongs to a supported
         * feature.
         */
        void reset()
        {
            triggerEventCache = TriggerEvent.ALWAYS_ON.ordinal();
        }

        public FaceDistortion getFaceDistortion()
        {
            return faceDistortion;
        }

        public final int getTriggerEventOrdinal()
        {
            int ordinal;
            if ((ordinal = triggerEventCache) < 0)
            {
                ordinal = FunStickerTemplate.parseEnum(trigger_event, TriggerEvent.ALWAYS_ON).ordinal();
                triggerEventCache = ordinal;
            }
            return ordinal;
        }

        /**
         * The case values 2, 4 and 5 are the ordinals of MOUTH_OPENING_EVENT_ONCE,
         * MOUTH_CLOSING_EVENT_ONCE and EYE_BLINKING_EVENT_ONCE in declaration order, so reordering
         * TriggerEvent changes this result.
         */
        public final boolean isOneShotEvent()
        {
            switch (getTriggerEventOrdinal())
            {
                case 2:	// MOUTH_OPENING_EVENT_ONCE:
                case 4: // MOUTH_CLOSING_EVENT_ONCE:
                case 5: // EYE_BLINKING_EVENT_ONCE:
                    return true;
                default:
                    return false;
            }
        }
    }

    @Gsonlizable
    public static final class FaceDistortion extends BaseElement
    {
        /**
         * Shared filler for face slots that have no distortion of their own.
         */
        public static final FaceDistortion EMPTY = new FaceDistortion();

        String reference_sticker_name;
        /**
         * Set only by takeUnusedFaceDistortion, on the first distortion that bound to no face
         * sticker group.
         */
        transient boolean used;

        public boolean isUsed()
        {
            return used;
        }
    }

    @Gsonlizable
    public static final class MultiFaceSticker
    {
        /**
         * Number of face slots this group fills in fillMultiFaceStickers; 0 means it takes every
         * remaining slot, and a negative value fails checkMultiFaceStickers.
         */
        int face_count;
        List<FaceSticker> face_sticker;
        String look_guid;

        /**
         * Null-safe, though after normalizeMultiFaceStickers face_sticker is never null.
         */
        public List<FaceSticker> getFaceStickers()
        {
            final List<FaceSticker> faceStickers;
            return ((faceStickers = face_sticker) == null) ? Collections.<FaceSticker> emptyList() : faceStickers;
        }
    }

    @Gsonlizable
    public static final class SceneSticker extends BaseSticker
    {
        @KeepPublicClassMemberNames
        private enum AlignMode
        {
            ALIGN_STRETCH,
            ALIGN_TOP,
            ALIGN_BOTTOM,
            ALIGN_CENTER
        }

        int capInsetLeft;
        int capInsetRight;
        int capInsetTop;
        int capInsetBottom;
        String align_mode;
        private transient int alignModeCache = -1;

        /**
         * Returns an AlignMode ordinal, so a missing or unknown align_mode gives 0
         * (ALIGN_STRETCH); -1 in the cache means not parsed yet.
         */
        public final int getAlignMode()
        {
            int mode;
            if ((mode = alignModeCache) < 0)
            {
                mode = FunStickerTemplate.parseEnum(align_mode, AlignMode.ALIGN_STRETCH).ordinal();
                alignModeCache = mode;
            }
            return mode;
        }

        public final int getCapInsetBottom()
        {
            return capInsetBottom;
        }

        public final int getCapInsetTop()
        {
            return capInsetTop;
        }
    }

    @Gsonlizable
    public static final class FaceSticker extends BaseSticker {
        float model_depth_ratio;
        float model_scale_ratio;
        PointF model_offset;
        List<PointF> image_anchor_point;

        public List<PointF> getImageAnchorPoint()
        {
            return image_anchor_point;
        }

        public float getModelDepthRatio()
        {
            return model_depth_ratio;
        }

        public PointF getModelOffset()
        {
            return model_offset;
        }

        public float getModelScaleRatio()
        {
            return model_scale_ratio;
        }
    }

    /**
     * The trailing slash lets BaseElement.withPrefix join the folder and file name directly.
     */
    private void loadFolder(final String folder)
    {
        folderPath = IO.withTrailingSlash(folder);
    }

    private void ensureFolder(String folder)
    {
        IO.withTrailingSlash(folder);
    }

    private void checkGuid()
    {
        if (TextUtils.isEmpty(guid))
        {
            throw new NullPointerException("GUID is empty or null string.");
        }
    }

    /**
     * A null list becomes an empty immutable list; otherwise only non-null events whose trigger
     * and react both parse to something other than NONE are kept, so trigger "by_mouth_open" with
     * react "unknown" is dropped.
     */
    private void ensureExtraEvents()
    {
        if (extra_event == null)
        {
            extra_event = Collections.emptyList();
        }
        else
        {
            final Predicate<ExtraEvent> filter = Predicates.and(Predicates.<ExtraEvent>notNull(), new Predicate<ExtraEvent>()
            {
                @Override
                public boolean apply(final ExtraEvent input)
                {
                    return input.hasTriggerAndReact();
                }
            });

            extra_event = new ArrayList<>(Collections2.filter(extra_event, filter));
        }
    }

    private void checkVersion()
    {
        // Throws IllegalArgumentException, which validate catches and reports as an invalid
        // template.
        Preconditions.checkArgument(isSupported(), "Unsupported version!!! version=%d, SUPPORTED_VERSION=%d", version, SUPPORTED_VERSION);
    }

    /**
     * Matching ignores case by upper-casing in Locale.US, so "mouth_open" gives MOUTH_OPEN; a null
     * name or an unknown name throws inside the try, is logged, and yields defaultValue.
     */
    @SuppressWarnings("unchecked")
    static <T extends Enum<T>> T parseEnum(final String name, final T defaultValue)
    {
        try
        {
            return (T) Enum.valueOf((Class) defaultValue.getClass(), name.toUpperCase(Locale.US));
        }
        catch (final Throwable error)
        {
            Log.warn(TAG, "The name doesn't exist in input enum!!! class=" + defaultValue.getClass() + ", name=" + name);
            return defaultValue;
        }
    }

    /**
     * Returns existingEnums unchanged when it is non-null, which lets callers cache. Otherwise
     * each name is parsed, entries equal to defaultValue (including unknown names) are dropped,
     * and at most the first two are kept, e.g. ["blink","foo","mouth_open","multiface"] gives
     * [BLINK, MOUTH_OPEN].
     */
    static <T extends Enum<T>> List<T> resolveEnums(final List<String> nameEnums, final List<T> existingEnums, final T defaultValue)
    {
        if (existingEnums != null)
        {
            return existingEnums;
        }
        if (nameEnums == null)
        {
            return Collections.emptyList();
        }
        return FluentIterable.from(nameEnums).transform(new Function<String, T>()
        {
            @Override
            public T apply(final String input)
            {
                return parseEnum(input, defaultValue);
            }
        }).filter(new Predicate<T>()
        {
            @Override
            public boolean apply(final T input)
            {
                return input != defaultValue;
            }
        }).limit(2).toList();
    }

    /**
     * The version 1 upgrade runs first, so a version 1 file becomes version 2 and then also passes
     * through upgradeFromV2, ending at version 3.
     */
    private void normalize()
    {
        upgradeFromV1();
        upgradeFromV2();
    }

    /**
     * Wraps the top-level look_guid and face_sticker into one MultiFaceSticker with face_count 1,
     * replacing any multi_face_sticker that came from the file.
     */
    private void upgradeFromV1()
    {
        if (version == 1)
        {
            version = 2;

            final MultiFaceSticker multiFaceSticker = new MultiFaceSticker();
            multiFaceSticker.face_count = 1;
            multiFaceSticker.look_guid = look_guid;
            multiFaceSticker.face_sticker = face_sticker;

            multi_face_sticker = new ArrayList<>();
            multi_face_sticker.add(multiFaceSticker);
        }
    }

    /**
     * Afterwards scene_sticker, face_distortion, multi_face_sticker, every face_sticker list and
     * every anchor-point list are non-null and free of null entries, which the later steps in
     * parse iterate without checking.
     */
    private void normalizeLists()
    {
        normalizeSceneStickers();
        normalizeFaceDistortions();
        normalizeMultiFaceStickers();
    }

    private void normalizeMultiFaceStickers()
    {
        if (multi_face_sticker == null)
        {
            multi_face_sticker = Collections.emptyList();
        }
        else
        {
            multi_face_sticker = new ArrayList<>(Collections2.filter(multi_face_sticker, Predicates.<MultiFaceSticker>notNull()));
        }
        for (final MultiFaceSticker multiFaceSticker : multi_face_sticker)
        {
            if (multiFaceSticker.face_sticker == null)
            {
                multiFaceSticker.face_sticker = Collections.emptyList();
            }
            else
            {
                multiFaceSticker.face_sticker = new ArrayList<>(Collections2.filter(multiFaceSticker.face_sticker, Predicates.<FaceSticker>notNull()));
            }
            normalizeAnchorPoints(multiFaceSticker.face_sticker);
        }
    }

    private void normalizeFaceDistortions()
    {
        if (face_distortion == null)
        {
            face_distortion = Collections.emptyList();
        }
        else
        {
            face_distortion = new ArrayList<>(Collections2.filter(face_distortion, Predicates.<FaceDistortion>notNull()));
        }
    }

    private void normalizeSceneStickers()
    {
        if (scene_sticker == null)
        {
            scene_sticker = Collections.emptyList();
        }
        else
        {
            scene_sticker = new ArrayList<>(Collections2.filter(scene_sticker, Predicates.<SceneSticker>notNull()));
        }
    }

    private static void normalizeAnchorPoints(final Iterable<FaceSticker> faceStickers)
    {
        for (final FaceSticker faceSticker : faceStickers)
        {
            if (faceSticker.image_anchor_point == null)
            {
                faceSticker.image_anchor_point = Collections.emptyList();
            }
            else
            {
                faceSticker.image_anchor_point = new ArrayList<>(Collections2.filter(faceSticker.image_anchor_point, Predicates.<PointF>notNull()));
            }
        }
    }

    /**
     * Each distortion is bound to the first matching sticker of every group not yet claimed, and
     * each group index takes at most one distortion. Distortions that match no group remain; the
     * first of them is marked used and returned as the default for unbound slots, or EMPTY if none
     * remain. Example: A and B both reference "x", and two groups contain "x", so A claims both
     * groups, B is left over and is returned.
     */
    private FaceDistortion takeUnusedFaceDistortion()
    {
        FaceDistortion lastUnused = FaceDistortion.EMPTY;
        final List<FaceDistortion> unuseds = new ArrayList<>(face_distortion);
        final Set<Integer> usedIndexes = new HashSet<>();
        for (final Iterator<FaceDistortion> iterator = unuseds.iterator(); iterator.hasNext();)
        {
            final FaceDistortion faceDistortion = iterator.next();
            boolean used = false;
            int index = 0;
            for (final MultiFaceSticker multiFaceSticker : multi_face_sticker)
            {
                // The claimed-index check comes first, so a group that already holds a distortion
                // is not bound again.
                if (!usedIndexes.contains(index) && bindDistortion(faceDistortion, multiFaceSticker.face_sticker))
                {
                    usedIndexes.add(index);
                    used = true;
                }
                index++;
            }
            if (used)
            {
                iterator.remove();
            }
        }
        if (!unuseds.isEmpty())
        {
            lastUnused = unuseds.get(0);
            lastUnused.used = true;
        }
        return lastUnused;
    }

    /**
     * Stops at the first sticker whose file_name equals reference_sticker_name (compared
     * null-safely), so later stickers with the same name stay unbound.
     */
    private static boolean bindDistortion(final FaceDistortion faceDistortion, final Iterable<? extends BaseSticker> baseStickers)
    {
        for (final BaseSticker baseSticker : baseStickers)
        {
            if (Objects.safeEquals(faceDistortion.reference_sticker_name, baseSticker.file_name))
            {
                baseSticker.faceDistortion = faceDistortion;
                return true;
            }
        }
        return false;
    }

    /**
     * Walks the groups in order, appending each one face_count times until count slots are filled;
     * a group with face_count 0 takes all remaining slots and ends the walk. Example: face counts
     * [1,2] with count 4 give [g0,g1,g1], leaving the fourth slot unfilled, while count 2 gives
     * [g0,g1].
     */
    private void fillMultiFaceStickers(int count)
    {
        for (final MultiFaceSticker multiFaceSticker : multi_face_sticker)
        {
            if (multiFaceSticker.face_count == 0)
            {
                while (count > 0)
                {
                    count--;
                    expandedMultiFaceStickers.add(multiFaceSticker);
                }
                break;
            }
            for (int i = multiFaceSticker.face_count; i > 0 && count > 0; i--, count--)
            {
                expandedMultiFaceStickers.add(multiFaceSticker);
            }
            if (count <= 0)
            {
                break;
            }
        }
    }

    /**
     * Each expanded slot gets the first bound distortion among its face stickers, or lastUnused if
     * none is bound; the list is then padded with EMPTY up to count. Example: count 3 with two
     * slots, one bound to d0, gives [d0, lastUnused, EMPTY].
     */
    private void fillFaceDistortions(final FaceDistortion lastUnused, int count)
    {
        for (final MultiFaceSticker multiFaceSticker : expandedMultiFaceStickers)
        {
            FaceDistortion faceDistortion = lastUnused;
            for (final FaceSticker faceSticker : multiFaceSticker.face_sticker)
            {
                if (faceSticker.faceDistortion != null)
                {
                    faceDistortion = faceSticker.faceDistortion;
                    break;
                }
            }
            expandedFaceDistortions.add(faceDistortion);
            count--;
        }
        while (count > 0)
        {
            expandedFaceDistortions.add(FaceDistortion.EMPTY);
            count--;
        }
    }

    private static void checkFileNames(final Iterable<? extends BaseElement> baseElements)
    {
        for (final BaseElement baseElement : baseElements)
        {
            if (TextUtils.isEmpty(baseElement.file_name))
            {
                throw new NullPointerException("file_name is empty or null string.");
            }
        }
    }

    /**
     * requireNonNullWithMessage throws for a missing model_offset, which validate turns into an
     * invalid result.
     */
    private static void checkModelOffsets(final Iterable<FaceSticker> faceStickers)
    {
        for (final FaceSticker faceSticker : faceStickers)
        {
            Objects.requireNonNullWithMessage(faceSticker.model_offset, "model_offset == null");
        }
    }

    /**
     * Works on the expanded list, so a group never reached during expansion goes unchecked, and a
     * repeated group is checked once per slot.
     */
    private void checkMultiFaceStickers()
    {
        for (final MultiFaceSticker multiFaceSticker : expandedMultiFaceStickers)
        {
            if (multiFaceSticker.face_count < 0)
            {
                throw new IllegalArgumentException("face_count < 0");
            }
            checkFileNames(multiFaceSticker.face_sticker);
            checkModelOffsets(multiFaceSticker.face_sticker);
        }
    }

    /**
     * ordinals are TriggerEvent ordinals. Matching stickers in scene_sticker and in every expanded
     * group are reset to ALWAYS_ON; a group repeated across slots is visited again, which only
     * rewrites the same cache.
     */
    private void applyTriggerEvents(final Collection<Integer> ordinals)
    {
        if (!MoreCollections.isCollectionNullOrEmpty(scene_sticker))
        {
            for (final BaseSticker baseSticker : scene_sticker)
            {
                if (ordinals.contains(baseSticker.getTriggerEventOrdinal()))
                {
                    baseSticker.reset();
                }
            }
        }
        if (!MoreCollections.isCollectionNullOrEmpty(expandedMultiFaceStickers))
        {
            for (final MultiFaceSticker multiFaceSticker : expandedMultiFaceStickers)
            {
                for (final BaseSticker baseSticker : multiFaceSticker.getFaceStickers())
                {
                    if (ordinals.contains(baseSticker.getTriggerEventOrdinal()))
                    {
                        baseSticker.reset();
                    }
                }
            }
        }
    }

    /**
     * Any exception from the checks is logged and becomes false instead of propagating; the order
     * only decides which failure gets reported.
     */
    private boolean validate()
    {
        try
        {
            checkGuid();
            checkVersion();
            checkFileNames(scene_sticker);
            checkMultiFaceStickers();
        }
        catch (final Throwable error)
        {
            Log.warnWithThrowable(TAG, "Template validate failed.", error);
            return false;
        }
        return true;
    }

    /**
     * Only the first two resolved hints are considered, and any MULTIFACE or MULTIFACE3 among them
     * is mapped to an image name. An empty result leaves action_hint_image null.
     */
    private void upgradeFromV2()
    {
        if (version == 2)
        {
            version = 3;
            final List<ActionHint> hints = resolveEnums(action_hint, null, ActionHint.NONE);
            if (hints != null)
            {
                final List<String> hintImages = new ArrayList<>();
                for (final ActionHint hint : hints)
                {
                    switch (hint)
                    {
                        case MULTIFACE:
                            hintImages.add("multiface");
                            break;
                        case MULTIFACE3:
                            hintImages.add("multiface3");
                            break;
                    }
                }
                action_hint_image = hintImages.isEmpty() ? null : hintImages;
            }
        }
    }

    /**
     * Any failure, such as a missing file, bad JSON or a null result, is logged and rethrown
     * unchecked. The returned template is not validated, so callers need isValid.
     * takeUnusedFaceDistortion must run before the two fill steps because fillFaceDistortions
     * reads the bindings it creates.
     */
    public static FunStickerTemplate parse(
            final String folder,
            final String templateName,
            final int maxFaceCount,
            final Iterable<SupportedFeature> supportedFeatures)
    {
        try
        {
            final FunStickerTemplate t = GsonHelper.fromJson(new FileInputStream(new File(folder, templateName)), FunStickerTemplate.class);
            Objects.requireNonNullWithMessage(t, "parsed template is null!!! folder=" + folder);
            Log.debug(TAG, "parseTemplate folder=" + folder);

            t.loadFolder(folder);
            t.ensureFolder(folder);
            t.normalize();
            t.normalizeLists();

            final FaceDistortion lastUnused = t.takeUnusedFaceDistortion();

            t.fillMultiFaceStickers(maxFaceCount);
            t.fillFaceDistortions(lastUnused, maxFaceCount);
            t.ensureExtraEvents();

            // Collects the TriggerEvent ordinals of the supported features.
            final Collection<Integer> triggerEvents = Lists.newArrayList();
            for (final SupportedFeature feature : supportedFeatures)
            {
                switch (feature)
                {
                    case MOUTH:
                        triggerEvents.add(BaseSticker.TriggerEvent.MOUTH_CLOSED_STATE_REPEAT.ordinal());
                        triggerEvents.add(BaseSticker.TriggerEvent.MOUTH_CLOSING_EVENT_ONCE.ordinal());
                        triggerEvents.add(BaseSticker.TriggerEvent.MOUTH_OPENED_STATE_REPEAT.ordinal());
                        triggerEvents.add(BaseSticker.TriggerEvent.MOUTH_OPENING_EVENT_ONCE.ordinal());
                        break;

                    case EYE_BLINKING:
                        triggerEvents.add(BaseSticker.TriggerEvent.EYE_BLINKING_EVENT_ONCE.ordinal());
                        break;

                    case FACE_DISTORTION:
                        // This replaces the per-slot distortions built above with maxFaceCount
                        // EMPTY entries and unbinds the face stickers.
                        t.resetFaceDistortions(maxFaceCount);
                        break;
                }
            }
            // Skipped when neither MOUTH nor EYE_BLINKING was supplied.
            if (!MoreCollections.isCollectionNullOrEmpty(triggerEvents))
            {
                t.applyTriggerEvents(triggerEvents);
            }

            return t;
        }
        catch (final Throwable error)
        {
            Log.error(TAG, "parseTemplate folder=" + folder, error);
            throw Unchecked.asRuntime(error);
        }
    }

    /**
     * A maxFaceCount of zero or less leaves the list empty.
     */
    private void resetFaceDistortions(final int maxFaceCount)
    {
        expandedFaceDistortions.clear();
        for (int i = maxFaceCount; i > 0; i--)
        {
            expandedFaceDistortions.add(FaceDistortion.EMPTY);
        }
        if (!MoreCollections.isCollectionNullOrEmpty(expandedMultiFaceStickers))
        {
            for (final MultiFaceSticker multiFaceSticker : expandedMultiFaceStickers)
            {
                for (final FaceSticker faceSticker : multiFaceSticker.getFaceStickers())
                {
                    faceSticker.faceDistortion = null;
                }
            }
        }
    }

    /**
     * Returns the internal list itself; for a positive maxFaceCount passed to parse, its size
     * equals that count.
     */
    public List<FaceDistortion> getExpandedFaceDistortions()
    {
        return expandedFaceDistortions;
    }

    public String getGuid()
    {
        return guid;
    }

    public List<MultiFaceSticker> getExpandedMultiFaceStickers()
    {
        return expandedMultiFaceStickers;
    }

    public String getFolderPath()
    {
        return folderPath;
    }

    public List<SceneSticker> getSceneStickers()
    {
        final List<SceneSticker> stickers;
        return (stickers = scene_sticker) == null
            ? Collections.<SceneSticker> emptyList()
            : stickers;
    }

    public int getVersion()
    {
        return version;
    }

    /**
     * EMPTY_TEMPLATE counts as supported even though its version is 0.
     */
    public boolean isSupported()
    {
        return this == EMPTY_TEMPLATE || isSupportedVersion(version);
    }

    private static boolean isSupportedVersion(final int version)
    {
        return version > 0 && version <= SUPPORTED_VERSION;
    }

    /**
     * The first call runs validate and caches the answer; later calls return that cached answer
     * even if fields have changed since. EMPTY_TEMPLATE is always invalid, and validate is never
     * run for it.
     */
    public boolean isValid()
    {
        if (isValidated)
        {
            return isValid;
        }
        isValid = (this != EMPTY_TEMPLATE && validate());
        isValidated = true;
        return isValid;
    }

    @Override
    public String toString()
    {
        // Serializes through the shared Gson instance, which skips transient fields such as the
        // expanded lists.
        return GsonHelper.gson.toJson(this);
    }

    /**
     * The first call stores the parsed list in actionHints; later calls get that same list back.
     */
    public final List<ActionHint> getActionHints()
    {
        return actionHints = resolveEnums(action_hint, actionHints, ActionHint.NONE);
    }

    public List<ExtraEvent> getExtraEvents()
    {
        final List<ExtraEvent> extra_event;
        return (extra_event = this.extra_event) == null ? Collections.<ExtraEvent> emptyList() : extra_event;
    }

    /**
     * True for non-null, non-empty text; FunStickerTemplateLambda4 delegates to this.
     */
    static boolean access$7600(String text)
    {
        return !TextUtils.isEmpty(text);
    }
}
