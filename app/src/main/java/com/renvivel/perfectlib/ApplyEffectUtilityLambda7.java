package com.renvivel.perfectlib;

import com.renvivel.perfectlib.internal.DownloadTaskCancelable;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

/**
 * Maps an Iterable from the stream using a captured cancel handle and SKU GUID.
 */
final class ApplyEffectUtilityLambda7 implements Function {
    private final DownloadTaskCancelable requester;
    private final String skuGuid;

    private ApplyEffectUtilityLambda7(DownloadTaskCancelable downloadTaskCancelable, String str) {
        this.requester = downloadTaskCancelable;
        this.skuGuid = str;
    }

    public static Function lambdaFactory$(DownloadTaskCancelable downloadTaskCancelable, String str) {
        return new ApplyEffectUtilityLambda7(downloadTaskCancelable, str);
    }

    @Override
    public Object apply(Object iterable) throws Exception {
        // The requester comes before skuGuid here, which is the reverse of several other
        // factories, so keep the order matched to the helper.
        return ApplyEffectUtility.access$48200(this.requester, this.skuGuid, (Iterable) iterable);
    }
}
