/*
 * An RxJava Consumer that stores each received File on the captured SkuDataForProtocol under the
 * key fixed at creation, through the static setImageFile.
 */
package com.renvivel.perfectlib;

import com.renvivel.thirdparty.io.reactivex.functions.Consumer;

import java.io.File;

final class SkuDataForProtocolLambda1 implements Consumer {
   private final SkuDataForProtocol protocol;
   private final String key;

   private SkuDataForProtocolLambda1(SkuDataForProtocol protocol, String key) {
      this.protocol = protocol;
      this.key = key;
   }

   public static Consumer create(SkuDataForProtocol protocol, String key) {
      return new SkuDataForProtocolLambda1(protocol, key);
   }

   @Override
   public void accept(Object file) throws Exception {
      // Each File received calls setImageFile again with the same key.
      SkuDataForProtocol.setImageFile(this.protocol, this.key, (File)file);
   }
}
