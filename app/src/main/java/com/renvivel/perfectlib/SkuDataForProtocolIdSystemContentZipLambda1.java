/*
 * Adapts an IdSystemContentZip into an RxJava Function: each incoming item is cast to a
 * TemplateConverter.TemplateResponse and handed to the zip's zipUrlOf, and whatever that returns
 * is emitted downstream.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateConverter;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuDataForProtocolIdSystemContentZipLambda1 implements Function {
   private final SkuDataForProtocol.IdSystemContentZip zip;

   private SkuDataForProtocolIdSystemContentZipLambda1(SkuDataForProtocol.IdSystemContentZip zip) {
      this.zip = zip;
   }

   public static Function create(SkuDataForProtocol.IdSystemContentZip zip) {
      return new SkuDataForProtocolIdSystemContentZipLambda1(zip);
   }

   @Override
   public Object apply(Object response) throws Exception {
      // Any other item type fails this cast and errors the stream.
      return this.zip.zipUrlOf((TemplateConverter.TemplateResponse)response);
   }
}
