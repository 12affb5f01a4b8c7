/*
 * Supplies the SkuTreeResponse Type used by SkuRequests.getSkuTreeConverter.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.sku;

import com.renvivel.thirdparty.com.google.gson.reflect.TypeToken;

final class SkuTreeResponseType extends TypeToken<SkuTreeResponse> {
}
