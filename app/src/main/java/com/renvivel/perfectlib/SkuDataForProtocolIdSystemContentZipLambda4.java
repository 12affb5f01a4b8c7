/*
 * A Runnable that calls save on the captured IdSystemContentZip with the ParseContext bound at
 * creation, so the save can be scheduled or run later.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateHelper;

final class SkuDataForProtocolIdSystemContentZipLambda4 implements Runnable {
   private final SkuDataForProtocol.IdSystemContentZip zip;
   private final TemplateHelper.ParseContext result;

   private SkuDataForProtocolIdSystemContentZipLambda4(SkuDataForProtocol.IdSystemContentZip zip, TemplateHelper.ParseContext result) {
      this.zip = zip;
      this.result = result;
   }

   public static Runnable create(SkuDataForProtocol.IdSystemContentZip zip, TemplateHelper.ParseContext result) {
      return new SkuDataForProtocolIdSystemContentZipLambda4(zip, result);
   }

   @Override
   public void run() {
      // Every run saves the same ParseContext, so running twice calls save twice with identical
      // input.
      this.zip.save(this.result);
   }
}
