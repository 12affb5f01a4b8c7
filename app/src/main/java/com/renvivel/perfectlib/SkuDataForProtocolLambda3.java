/*
 * A Runnable that calls insertToDb on the captured SkuDataForProtocol, so the insert can be posted
 * to an executor or scheduler.
 */
package com.renvivel.perfectlib;

final class SkuDataForProtocolLambda3 implements Runnable {
   private final SkuDataForProtocol protocol;

   private SkuDataForProtocolLambda3(SkuDataForProtocol protocol) {
      this.protocol = protocol;
   }

   public static Runnable create(SkuDataForProtocol protocol) {
      return new SkuDataForProtocolLambda3(protocol);
   }

   @Override
   public void run() {
      this.protocol.insertToDb();
   }
}
