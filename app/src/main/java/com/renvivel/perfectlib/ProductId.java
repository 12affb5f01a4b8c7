/*
 * A public read-only view of an EffectId: each getter forwards to the wrapped EffectId, so values
 * are read from it at call time. The constructor is package-private, so only code in this package
 * creates instances, and toString lists every forwarded value.
 */
package com.renvivel.perfectlib;

import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.thirdparty.com.google.common.base.MoreObjects;

@Keep
@KeepPublicClassMembers
public final class ProductId {

      /**
       * Every getter dereferences this field, so it must not be null.
       */
      final EffectId effectId;

      ProductId(final   EffectId effectId) {
            this.effectId = effectId;
      }

      public NailPosition getNailPosition() {
            return effectId.getNailPosition();
      }

      public String getPaletteGuid() {
            return effectId.getPaletteGuid();
      }

      public String getPatternGuid() {
            return effectId.getPatternGuid();
      }

      public String getProductGuid() {
            return effectId.getProductGuid();
      }

      public String getSkuGuid() {
            return effectId.getSkuGuid();
      }

      public String getSkuSetGuid() {
            return effectId.getSkuSetGuid();
      }

      public PerfectEffect getType() {
            return effectId.getType();
      }

      public String getWearingStyleGuid() {
            return effectId.getWearingStyleGuid();
      }

      @Override
      public String toString() {
            // getType().name() throws NullPointerException on a null type, while the other values
            // may be null and print as "null".
            return MoreObjects.toStringHelper(ProductId.class)
                .add("type", this.getType().name())
                .add("skuSetGuid", this.getSkuSetGuid())
                .add("productGuid", this.getProductGuid())
                .add("skuGuid", this.getSkuGuid())
                .add("paletteGuid", this.getPaletteGuid())
                .add("patternGuid", this.getPatternGuid())
                .add("wearingStyleGuid", this.getWearingStyleGuid())
                .add("nailPosition", this.getNailPosition())
                .toString();
      }
}
