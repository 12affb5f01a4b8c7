/*
 * Adapts HandVtoApplierImpl to one watch applier. Rendering, preparation and load checks go to
 * applierTask, while createHandParameter turns try-on settings into the watch HandParameter by
 * reading the SKU item and its pattern mask from the database. toEffectId then builds an EffectId
 * back from that parameter.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItem;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuItemDao;
import com.renvivel.perfectlib.ph.template.BeautyModeChecks;
import com.renvivel.perfectlib.ph.template.PanelDataCenter;
import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.perfectlib.ph.utility.HandParameter;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.perfectlib.ymk.model.YMKPrimitiveData;
import com.renvivel.thirdparty.com.google.common.base.Optional;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;

import java.util.List;

/**
 * Bridges the generic hand applier to one watch target by passing each engine operation to
 * applierTask.
 */
class WatchVtoApplierImplClosure extends HandVtoApplierImpl {
    /**
     * Set once in the constructor, and every override below calls into it.
     */
    final WatchVtoApplierBase applierTask;

    WatchVtoApplierImplClosure(WatchVtoApplierBase watchVtoObjectApplierBase, String str, CompositeDisposable compositeDisposable, PerfectEffect perfectEffect, TryoutEvent.Page page) {
        super(str, compositeDisposable, perfectEffect, page);
        this.applierTask = watchVtoObjectApplierBase;
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    ListenableFuture<Bitmap> renderCurrent() {
        return this.applierTask.getPreviewBitmap();
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    ListenableFuture<Bitmap> renderBitmap(HandParameter handParameter) {
        return this.applierTask.loadBitmap(handParameter);
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    EffectId toEffectId(HandParameter handParameter) {
        // The whole HandParameter is attached, so the EffectId keeps the obb path, distance ratio
        // and rigid-body flag along with the product and SKU guids.
        return EffectId.builderFor(PerfectEffect.WATCH).setProductGuid(handParameter.productId).setSkuGuid(handParameter.skuGuid).setParameter(handParameter).build();
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    HandParameter createHandParameter(List<VtoSetting> list) throws IllegalStateException {
        // Stays null until a usable watch setting is found, so null after the loop means none
        // qualified.
        HandParameter handParameter = null;
        for (VtoSetting vtoSetting : list) {
            // Settings whose SKU is not a watch are skipped, and so are watch settings with no
            // stored item. For the settings lipstick, watch with no item row, and watch with a
            // row, only the third one builds the parameter.
            if (BeautyModeChecks.toFeatureType(ApplyEffectUtility.findSkuForSetting(vtoSetting).getType()) == SkuBeautyMode.FeatureType.WATCH) {
                Optional<SkuItem> byItemGuid = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), vtoSetting.skuGuid);
                if (byItemGuid.isPresent()) {
                    // The watch effect is driven by the first mask of the item's pattern.
                    YMKPrimitiveData.Mask mask = (YMKPrimitiveData.Mask) PanelDataCenter.queryMasks(byItemGuid.get().getExtraData().patternGeneral.guid).get(0);
                    // An unparsable distance ratio falls back to 0.0f.
                    handParameter = HandParameter.builder(PerfectEffect.WATCH, vtoSetting.productGuid, vtoSetting.skuGuid).setObbPath(mask.getObbPath()).setObjectDistanceRatio(TemplateHelper.parseFloat(mask.getObjectDistanceRatio(), 0.0f)).setRigidBody(mask.isRigidBody()).build();
                    // Stops at the first match, so later watch settings in the list are ignored.
                    break;
                }
            }
        }
        if (handParameter != null) {
            return handParameter;
        }
        // Also reached for an empty list.
        throw new IllegalStateException("No valid watch VtoSetting");
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    void checkInitialized() {
        // This runs applierTask.onPrepare, which validates state only in the photo applier built
        // by WatchVtoApplier.create.
        this.applierTask.onPrepare();
    }

    @Override // com.renvivel.perfectlib.HandVtoApplierImpl
    void checkLoaded() {
        // This maps to releaseResources, which in the appliers built by WatchVtoApplier.create
        // only calls assertNotReleased on the target.
        this.applierTask.releaseResources();
    }
}
