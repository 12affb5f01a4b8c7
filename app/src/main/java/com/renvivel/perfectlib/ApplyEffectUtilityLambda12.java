/*
 * RxJava Function that ignores its input and looks up a look by the GUID of a MakeupItem captured
 * at creation, returning what TemplateHelper.getLook yields.
 */
package com.renvivel.perfectlib;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.common.network.DownloadReport;
import com.renvivel.perfectlib.ph.database.ymk.makeup.MakeupItem;
import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class ApplyEffectUtilityLambda12 implements Function {
    private final MakeupItem makeupItem;

    private ApplyEffectUtilityLambda12(MakeupItem makeupItem) {
        this.makeupItem = makeupItem;
    }

    public static Function create(MakeupItem makeupItem) {
        return new ApplyEffectUtilityLambda12(makeupItem);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public Object apply(Object input) throws Exception {
        // The emitted value is discarded, and the GUID is read at apply time rather than at
        // creation.
        return TemplateHelper.getLook(this.makeupItem.getGuid());
    }
}
