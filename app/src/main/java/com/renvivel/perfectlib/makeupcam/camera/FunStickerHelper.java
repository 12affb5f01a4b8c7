/*
 * Keeps the current sticker template and its decoders in a StickerState that setTemplate replaces
 * whole. Building a StickerState asks venus for one slot per face sticker and per scene sticker
 * and records them as bits in usedSlots; the next build and commit hand those bits back through
 * venus.releaseSlot. refresh sends texture sizes, model placement, anchor points and trigger
 * events to venus under renderLock, then switches the sticker features on liveFilter under the
 * shared lock. setStickerData passes the per-face reset and display flags on to the decoders.
 */
package com.renvivel.perfectlib.makeupcam.camera;

import android.content.Context;
import android.graphics.PointF;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.CLStickerLiveFilter;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.jniproxy.CUIMakeupLive;
import com.renvivel.perfectlib.ymk.template.FunStickerTemplate;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class FunStickerHelper {
    /**
     * Fixes the outer length of the per-multi-sticker arrays in pushToNative, so a template may
     * expand to no more than this many multi-face stickers.
     */
    final int maxFaces = CUIMakeupLive.getMaxDetectedFaceCount();
    final ReentrantReadWriteLock.WriteLock renderLock = ApplyEffectCtrl.effectWriteLock;
    /**
     * Bit n is set while venus slot n is held; slots 0 and 3 give 9. The 1 << n shift limits
     * usable slot numbers to 0 through 31.
     */
    private final AtomicInteger usedSlots = new AtomicInteger(0);
    final BaseVenus venus;
    final CLMakeupLiveFilter liveFilter;
    /**
     * Guards the liveFilter calls made in pushToNative.
     */
    final Object lock;
    /**
     * Volatile because setTemplate swaps the whole state while the getters read it from other
     * threads.
     */
    private volatile StickerState stickerState;

    private FunStickerHelper(Context ctx, BaseVenus venus, CLMakeupLiveFilter liveFilter, Object lock) {
        ctx.getApplicationContext();
        this.venus = venus;
        this.liveFilter = liveFilter;
        this.lock = lock;
        // Even the empty template builds a state, whose buildItems releases whatever slots
        // usedSlots holds.
        this.stickerState = new StickerState(FunStickerTemplate.EMPTY_TEMPLATE, this);
    }

    public static FunStickerHelper create(Context ctx, BaseVenus venus, CLMakeupLiveFilter liveFilter,
                                          Object lock) {
        return new FunStickerHelper(ctx, venus, liveFilter, lock);
    }

    private void disableStickerFeature () {
        liveFilter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.STICKER, false);
        liveFilter.setSceneStickerEnabled(false);
    }

    void refresh() {
        // The items of a new state reach venus and liveFilter only through this call.
        stickerState.rebuild();
    }

    void setTemplate(FunStickerTemplate template) {
        // The old state is reset first, which prepares and drops its decoders and marks it stale;
        // constructing the replacement then frees the old slot bits and allocates new ones. An
        // invalid template also switches both sticker features off and falls back to the empty
        // template.
        stickerState.reset();
        if (template.isValid()) {
            stickerState = new StickerState(template, this);
        } else {
            Log.warn("FunStickerHelper", "It's an invalid template. GUID=" + template.getGuid());
            disableStickerFeature();
            stickerState = new StickerState(FunStickerTemplate.EMPTY_TEMPLATE, this);
        }
    }

    void setStickerData(List<CLStickerLiveFilter.StickerData> data) {
        // Each entry is the data for one face index and the first entry also carries the scene
        // flags, so an empty list throws IndexOutOfBoundsException.
        stickerState.setData(data);
    }

    FunStickerTemplate getTemplate() {
        return stickerState.template;
    }

    public void commit() {
        // Decoders are prepared in any case; the slots are released and the state reset, leaving
        // it stale, only when it holds at least one item, so getDisplayedFlags reports all false
        // until setTemplate builds a new state.
        stickerState.releaseItems();
        if (!stickerState.faceItems.isEmpty() || !stickerState.sceneItems.isEmpty()) {
            stickerState.reset();
            venus.releaseSlot(usedSlots.getAndSet(0));
        }
    }

    /**
     * Gets whether the stickers are enabled.
     * @return whether the stickers are enabled
     */
    public boolean[] getDisplayedFlags() {
        // Returns three false values, the same static array each time, when the template is
        // invalid or the state is stale; otherwise the enabled flags from slotFlagger.
        return stickerState.getFlags();
    }

    /** Which face stickers (masks) are shown, for the engine's live parameters. */
    public boolean[] getMaskSettings() {
        return getDisplayedFlags();
    }

    /** The sticker template the engine draws from. */
    public FunStickerTemplate getStickerSettings() {
        return stickerState.template;
    }

    public boolean hasValidTemplate () {
        return stickerState.template.isValid();
    }

    private static final class StickerState {
        private static final boolean[] defaultFlags = {false, false, false};
        /**
         * Set by reset and never cleared, so a state stays stale until it is replaced.
         */
        private boolean stale;
        private final List<StickerDecoder> faceItems = new ArrayList<>();
        private final List<StickerDecoder> sceneItems = new ArrayList<>();
        private final FunStickerTemplate template;
        private final FunStickerHelper helper;
        private final FaceDistortionHelper slotFlagger;

        private static void applyFlags(Iterable<StickerDecoder> items, boolean[] reset, boolean[] enable, int faceId) {
            // Only items whose faceIndex equals faceId are touched, and arrayId counts just those,
            // so the k-th matching item reads reset[k] and enable[k]. Example: faceIndex values 0,
            // 1, 1 with faceId 1 send the second item index 0 and the third index 1. Both arrays
            // must be at least as long as the number of matching items.
            Iterator<StickerDecoder> it = items.iterator();
            int arrayId = 0;
            while (it.hasNext()) {
                StickerDecoder sticker = it.next();
                if (sticker.faceIndex != faceId) continue;
                // A reset flag releases the decoder before it decodes the next frame.
                if (reset[arrayId]) {
                    sticker.release();
                }
                sticker.decodeFrame(enable[arrayId]);
                arrayId++;
            }
        }

        private void applyFaceData (CLStickerLiveFilter.StickerData data, int faceId) {
            applyFlags(faceItems, data.reset_decoder, data.is_face_sticker_displayed, faceId);
        }

        private void applySceneData (CLStickerLiveFilter.StickerData data) {
            // Scene flags go to the items whose faceIndex is -1.
            applyFlags(sceneItems, data.reset_scene_decoder, data.is_scene_displayed, -1);
        }

        private void buildItems(FunStickerHelper helper) {
            // Frees the slots of the previous state first, then ORs in each newly allocated slot.
            helper.venus.releaseSlot(helper.usedSlots.getAndSet(0));
            int multiStickerId = 0;
            int bitmaskId;
            // faceItems is filled multi sticker by multi sticker and face by face; pushToNative
            // walks the template in the same order with faceItemId, so both loops must keep that
            // order.
            for (FunStickerTemplate.MultiFaceSticker sticker : template.getExpandedMultiFaceStickers()) {
                int faceId = 0;
                for (FunStickerTemplate.BaseSticker sub : sticker.getFaceStickers()) {
                    bitmaskId = helper.venus.allocateSlot();
                    helper.usedSlots.set(helper.usedSlots.get() | (1 << bitmaskId));
                    faceItems.add(new StickerDecoder.Builder(helper, slotFlagger, sub, template.getFolderPath(),
                            bitmaskId, faceId, multiStickerId).createOffsetDecoder());
                    faceId++;
                }
                multiStickerId++;
            }
            int sceneItemId = 0;
            for (FunStickerTemplate.BaseSticker scene : template.getSceneStickers()) {
                bitmaskId = helper.venus.allocateSlot();
                helper.usedSlots.set(helper.usedSlots.get() | (1 << bitmaskId));
                sceneItems.add(new StickerDecoder.Builder(helper, slotFlagger, scene, template.getFolderPath(),
                        bitmaskId, sceneItemId, -1).createPlainDecoder());
                sceneItemId++;
            }
        }

        private void reset() {
            clearItems();
            stale = true;
        }

        private void clearItems() {
            for (StickerDecoder item : faceItems) {
                item.prepare();
            }
            faceItems.clear();
            for (StickerDecoder item : sceneItems) {
                item.prepare();
            }
            sceneItems.clear();
        }

        private void pushToNative() {
            final int maxFaces = helper.maxFaces;
            // Face data is laid out as [multi sticker][face sticker]; rows past the template's
            // multi-sticker count stay null with a count of 0.
            int[] stickerAmountPerMulti = new int[maxFaces];
            int[][] item_float_tex_width = new int[maxFaces][];
            int[][] item_float_tex_height = new int[maxFaces][];
            PointF[][] item_model_offset = new PointF[maxFaces][];
            float[][] item_model_scale_ratio = new float[maxFaces][];
            float[][] item_model_depth_ratio = new float[maxFaces][];
            PointF[][][] item_image_anchor_point = new PointF[maxFaces][][];
            int[][] anchorPointCounts = new int[maxFaces][];
            int[][] eventOrdinals = new int[maxFaces][];
            int faceArrayId = 0;
            int faceItemId = 0;
            for (FunStickerTemplate.MultiFaceSticker sticker : template.getExpandedMultiFaceStickers()) {
                List<FunStickerTemplate.FaceSticker> faces = sticker.getFaceStickers();
                int n = faces.size();
                item_float_tex_width[faceArrayId] = new int[n];
                item_float_tex_height[faceArrayId] = new int[n];
                item_model_offset[faceArrayId] = new PointF[n];
                item_model_scale_ratio[faceArrayId] = new float[n];
                item_model_depth_ratio[faceArrayId] = new float[n];
                item_image_anchor_point[faceArrayId] = new PointF[n][];
                anchorPointCounts[faceArrayId] = new int[n];
                eventOrdinals[faceArrayId] = new int[n];
                stickerAmountPerMulti[faceArrayId] = n;
                for (int j = 0; j < n; j++) {
                    StickerDecoder item = faceItems.get(faceItemId);
                    item_float_tex_width[faceArrayId][j] = item.width;
                    item_float_tex_height[faceArrayId][j] = item.height;
                    FunStickerTemplate.FaceSticker face = faces.get(j);
                    item_model_offset[faceArrayId][j] = face.getModelOffset();
                    item_model_scale_ratio[faceArrayId][j] = face.getModelScaleRatio();
                    item_model_depth_ratio[faceArrayId][j] = face.getModelDepthRatio();
                    int m = face.getImageAnchorPoint().size();
                    item_image_anchor_point[faceArrayId][j] = face.getImageAnchorPoint().toArray(new PointF[m]);
                    anchorPointCounts[faceArrayId][j] = m;
                    eventOrdinals[faceArrayId][j] = face.getTriggerEventOrdinal();
                    faceItemId++;
                }
                faceArrayId++;
            }
            int sceneAmount = template.getSceneStickers().size();
            int[] sceneEventOrdinals = new int[sceneAmount];
            int[] scene_tex_width = new int[sceneAmount];
            int[] scene_tex_height = new int[sceneAmount];
            int[] sceneAlignMode = new int[sceneAmount];
            int[] sceneCapInsetTop = new int[sceneAmount];
            int[] sceneCapInsetBottom = new int[sceneAmount];
            for (int i = 0; i < sceneAmount; i++) {
                StickerDecoder item = sceneItems.get(i);
                // Every scene sticker must be a SceneSticker or the cast throws
                // ClassCastException.
                FunStickerTemplate.SceneSticker sticker = (FunStickerTemplate.SceneSticker)template.getSceneStickers().get(i);
                sceneEventOrdinals[i] = sticker.getTriggerEventOrdinal();
                scene_tex_width[i] = item.width;
                scene_tex_height[i] = item.height;
                sceneAlignMode[i] = sticker.getAlignMode();
                sceneCapInsetTop[i] = sticker.getCapInsetTop();
                // The bottom inset becomes a row measured from the top: height 200 with inset 30
                // gives 170.
                sceneCapInsetBottom[i] = item.height - sticker.getCapInsetBottom();
            }
            // The filter's stickers are reset before venus gets the new info and the features are
            // switched on only afterwards, each under helper.lock.
            synchronized (helper.lock) {
                helper.liveFilter.resetStickers();
            }
            helper.renderLock.lock();
            try {
                helper.venus.setStickerInfo(item_float_tex_width, item_float_tex_height, item_model_offset, item_model_scale_ratio,
                        item_model_depth_ratio, item_image_anchor_point, anchorPointCounts, eventOrdinals, stickerAmountPerMulti, sceneEventOrdinals,
                        scene_tex_width, scene_tex_height, sceneAlignMode, sceneCapInsetTop, sceneCapInsetBottom, sceneAmount);
                // Only the first extra event is passed to venus.
                if (!template.getExtraEvents().isEmpty()) {
                    FunStickerTemplate.ExtraEvent firstEvent = (FunStickerTemplate.ExtraEvent) template.getExtraEvents().get(0);
                    helper.venus.setEventInfo(firstEvent.getTriggerOrdinal(), firstEvent.getReactOrdinal());
                }
            } finally {
                helper.renderLock.unlock();
            }
            synchronized (helper.lock) {
                // Face and scene stickers are enabled separately, each only when this state has
                // items of that kind.
                helper.liveFilter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.STICKER, !faceItems.isEmpty());
                helper.liveFilter.setSceneStickerEnabled(!sceneItems.isEmpty());
            }
        }

        private void syncTemplate() {
            slotFlagger.setupModel(template);
        }

        private void rebuild() {
            // Engine data is pushed before slotFlagger's model is set from the template.
            pushToNative();
            syncTemplate();
        }

        void releaseItems() {
            // Unlike clearItems, this prepares the decoders but keeps them in the lists.
            for (StickerDecoder fsticker : faceItems) {
                fsticker.prepare();
            }
            for (StickerDecoder ssticker : sceneItems) {
                ssticker.prepare();
            }
        }

        void setData(List<CLStickerLiveFilter.StickerData> data) {
            int faceId = 0;
            for (CLStickerLiveFilter.StickerData face : data) {
                applyFaceData(face, faceId);
                faceId++;
            }
            applySceneData(data.get(0));
        }

        boolean[] getFlags() {
            return template.isValid() && !stale
                    ? slotFlagger.getEnabled()
                    : defaultFlags;
        }

        private StickerState(FunStickerTemplate template, FunStickerHelper helper) {
            // helper is stored before buildItems runs, which allocates slots through it and builds
            // decoders with it and slotFlagger.
            this.template = template;
            this.helper = helper;
            slotFlagger = new FaceDistortionHelper(helper);
            buildItems(helper);
        }
    }
}
