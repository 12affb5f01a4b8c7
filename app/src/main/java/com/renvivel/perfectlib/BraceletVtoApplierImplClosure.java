/*
 * Adapts a bracelet applier to the generic HandVtoApplierImpl flow. The base class hooks for
 * initialization, load checks and rendering each forward to the wrapped
 * AbstractBraceletVtoApplier. Bracelet settings become a HandParameter built from the SKU database
 * and the pattern's mask data.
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

class BraceletVtoApplierImplClosure extends HandVtoApplierImpl {
    final AbstractBraceletVtoApplier braceletVtoApplier;

    BraceletVtoApplierImplClosure(AbstractBraceletVtoApplier handVtoApplier, String tag, CompositeDisposable taskDisposables, PerfectEffect effect, TryoutEvent.Page page) {
        super(tag, taskDisposables, effect, page);
        this.braceletVtoApplier = handVtoApplier;
    }

    @Override
    EffectId toEffectId(HandParameter handParam) {
        return EffectId.builderFor(PerfectEffect.BRACELET)
                .setProductGuid(handParam.productId)
                .setSkuGuid(handParam.skuGuid)
                .setParameter(handParam)
                .build();
    }

    @Override
    ListenableFuture<Bitmap> renderCurrent() {
        // For both targets built in create, getBitmap clears all engine effects.
        return braceletVtoApplier.getBitmap();
    }

    @Override
    void checkInitialized() {
        // onPrepare validates state only for the photo target; the camera variant keeps the base
        // behaviour.
        braceletVtoApplier.onPrepare();
    }

    @Override
    HandParameter createHandParameter(List<VtoSetting> faceSettings) throws IllegalStateException {
        Optional<SkuItem> skuItem;
        HandParameter braceletParam = null;
        for (VtoSetting faceSetting : faceSettings) {
            // only bracelet settings are used
            if (BeautyModeChecks.toFeatureType(ApplyEffectUtility.findSkuForSetting(faceSetting).getType()) != SkuBeautyMode.FeatureType.BRACELET) {
                continue;
            }
            skuItem = SkuItemDao.getByItemGuid(YMKDatabase.getReadableDatabase2(), faceSetting.skuGuid);
            if (skuItem.isPresent()) {
                // Only the first mask of the SKU's pattern supplies the object path, the distance
                // ratio and the rigid-body flag.
                YMKPrimitiveData.Mask mask = PanelDataCenter.queryMasks(skuItem.get().getExtraData().patternGeneral.guid).get(0);
                braceletParam = HandParameter.builder(PerfectEffect.BRACELET, faceSetting.productGuid, faceSetting.skuGuid)
                        .setObbPath(mask.getObbPath())
                        .setObjectDistanceRatio(TemplateHelper.toFloat(mask.getObjectDistanceRatio(), 0f))
                        .setRigidBody(mask.isRigidBody())
                        .build();
                // Stops at the first match, so later bracelet settings are ignored.
                break;
            }
        }
        if (braceletParam == null) {
            throw new IllegalStateException("No valid bracelet VtoSetting");
        }
        return braceletParam;
    }

    @Override
    ListenableFuture<Bitmap> renderBitmap(HandParameter handParameter) {
        return braceletVtoApplier.applyToBitmap(handParameter);
    }

    @Override
    void checkLoaded() {
        // For both targets, reset only asserts the target has not been released.
        braceletVtoApplier.reset();
    }

}
