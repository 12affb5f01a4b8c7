/*
 * Adapts an IdSystemContentZip into an RxJava Function that hands each completed download report
 * to saveContent and emits whatever that returns.
 */
package com.renvivel.perfectlib;

import com.renvivel.common.network.DownloadReport;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class SkuDataForProtocolIdSystemContentZipLambda3 implements Function {
   private final SkuDataForProtocol.IdSystemContentZip zip;

   private SkuDataForProtocolIdSystemContentZipLambda3(SkuDataForProtocol.IdSystemContentZip zip) {
      this.zip = zip;
   }

   public static Function create(SkuDataForProtocol.IdSystemContentZip zip) {
      return new SkuDataForProtocolIdSystemContentZipLambda3(zip);
   }

   @Override
   public Object apply(Object report) throws Exception {
      // Only a DownloadReport.CompleteReport passes this cast; any other report errors the stream.
      return this.zip.saveContent((DownloadReport.CompleteReport)report);
   }
}
