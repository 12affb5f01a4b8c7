/*
 * An RxJava Action that, when run, calls SkuDataForProtocol.buildPatternPalette with the protocol,
 * SKU record, makeup item template and parameter map captured at creation. This lets the palette
 * build run as a completion step of a stream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.core.database.ymk.sku.SkuRecord;
import com.renvivel.perfectlib.ph.template.idc.MakeupItemTemplate;
import com.renvivel.thirdparty.io.reactivex.functions.Action;

import java.util.Map;

final class SkuDataForProtocolLambda2 implements Action {
   private final SkuDataForProtocol protocol;
   private final SkuRecord sku;
   private final MakeupItemTemplate template;
   private final Map params;

   private SkuDataForProtocolLambda2(SkuDataForProtocol protocol, SkuRecord sku, MakeupItemTemplate template, Map params) {
      this.protocol = protocol;
      this.sku = sku;
      this.template = template;
      this.params = params;
   }

   public static Action create(SkuDataForProtocol protocol, SkuRecord sku, MakeupItemTemplate template, Map params) {
      return new SkuDataForProtocolLambda2(protocol, sku, template, params);
   }

   @Override
   public void run() throws Exception {
      // The map is held by reference, so entries added after creation but before run are passed
      // along.
      SkuDataForProtocol.buildPatternPalette(this.protocol, this.sku, this.template, this.params);
   }
}
