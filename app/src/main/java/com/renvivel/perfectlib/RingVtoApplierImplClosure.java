/*
 * Adapts an AbstractRingVtoApplier to the HandVtoApplierImpl hooks. The render, initialization and
 * load hooks forward to the applier's applyToBitmap, getBitmap, onPrepare and reset.
 * createHandParameter reduces a list of VtoSettings to the single HandParameter of one ring,
 * holding guids, obb path and two distance ratios. toEffectId packages that parameter as a RING
 * EffectId.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;

import com.renvivel.perfectlib.core.YMKDatabase;
import com.renvivel.perfectlib.core.clflurry.TryoutEvent;
import com.renvivel.perfectlib.core.database.ymk.sku.SkuEntity;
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

class RingVtoApplierImplClosure extends HandVtoApplierImpl {
    /**
     * This is the target-specific applier that every hook delegates to; it is fixed at
     * construction.
     */
    final AbstractRingVtoApplier applier;

    RingVtoApplierImplClosure(AbstractRingVtoApplier applier,
                              String logTag,
                              CompositeDisposable taskDisposables,
                              PerfectEffect perfectEffect,
                              TryoutEvent.Page tryoutPage) {
        super(logTag, taskDisposables, perfectEffect, tryoutPage);
        this.applier = applier;
    }

    @Override
    EffectId toEffectId(HandParameter handParameter) {
        // The EffectId stores the product and sku guids alongside the whole HandParameter, so the
        // obb path and ratios travel with it.
        return EffectId.builderFor(PerfectEffect.RING)
            .setProductGuid(handParameter.productId)
            .setSkuGuid(handParameter.skuGuid)
            .setParameter(handParameter)
            .build();
    }

    @Override
    ListenableFuture<Bitmap> renderCurrent() {
        return applier.getBitmap();
    }

    @Override
    void checkInitialized() {
        // The initialization check maps to onPrepare, which among the shown appliers only the
        // PhotoHandAr variant overrides.
        applier.onPrepare();
    }

    @Override
    HandParameter createHandParameter(List<VtoSetting> vtoSettings) throws IllegalStateException {
        HandParameter handParameter = null;

        // Settings are scanned in order, and the first ring setting whose sku item exists wins.
        // For example, with [lipstick, ringA, ringB], the lipstick setting is skipped, ringA is
        // used and ringB is ignored.
        for (final VtoSetting vtoSetting : vtoSettings) {
            final SkuEntity skuItem = ApplyEffectUtility.findSkuForSetting(vtoSetting);
            final SkuBeautyMode.FeatureType featureType = BeautyModeChecks.toFeatureType(skuItem.getType());
            if (featureType != SkuBeautyMode.FeatureType.RING) {
                continue;
            }
            // When a ring setting's sku item is missing from the database, the loop moves on to
            // the next setting instead of failing.
            final Optional<SkuItem> skuItemOptional = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(),
                vtoSetting.skuGuid);
            if (skuItemOptional.isPresent()) {
                final SkuItem skuItem1 = skuItemOptional.get();
                //Extract Ring.
                final YMKPrimitiveData.Mask ringData = PanelDataCenter.queryMasks(skuItem1.getExtraData().patternGeneral.guid).get(0);
                // Only the first mask of the pattern is used. The distance-ratio values are
                // converted with 0f passed to toFloat as the default.
                handParameter = HandParameter.builder(PerfectEffect.RING, vtoSetting.productGuid, vtoSetting.skuGuid)
                    .setObbPath(ringData.getObbPath())
                    .setObjectDistanceRatioBack(TemplateHelper.toFloat(ringData.getObjectDistanceRatioBack(), 0f))
                    .setObjectDistanceRatioPalm(TemplateHelper.toFloat(ringData.getObjectDistanceRatioPalm(), 0f))
                    .build();
                // Stops at the first match, so at most one ring is applied per call.
                break;
            }
        }

        // An empty list, or a list with no ring setting that has a stored sku item, ends here.
        if (handParameter == null)
            throw new IllegalStateException("No valid ring VtoSetting");

        return handParameter;
    }

    @Override
    ListenableFuture<Bitmap> renderBitmap(HandParameter params) {
        // Rendering is delegated to the applier, which loads the 3D object from params.obbPath on
        // its target.
        return applier.applyToBitmap(params);
    }

    @Override
    void checkLoaded() {
        // The load check maps to reset, which in both shown variants only asserts that the target
        // is not released.
        applier.reset();
    }
}
