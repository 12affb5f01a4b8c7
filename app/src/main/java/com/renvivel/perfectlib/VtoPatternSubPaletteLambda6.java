/*
 * RxJava mapper that turns an Android Pair into a VtoPalette.SubPalette. The product info comes
 * from the captured sub-palette, and the SKU and sub-item info come from the pair.
 */
package com.renvivel.perfectlib;

import android.util.Pair;

import com.renvivel.thirdparty.io.reactivex.functions.Function;

final class VtoPatternSubPaletteLambda6 implements Function {
    private final VtoPattern.SubPalette subPalette;

    private VtoPatternSubPaletteLambda6(VtoPattern.SubPalette subPalette) {
        this.subPalette = subPalette;
    }

    public static Function create(VtoPattern.SubPalette subPalette) {
        return new VtoPatternSubPaletteLambda6(subPalette);
    }

    @Override // com.renvivel.thirdparty.io.reactivex.functions.Function
    public final Object apply(Object obj) throws Exception {
        // The pair's first must be a SkuInfo and its second a SubItemInfo, or the casts throw
        // ClassCastException.
        return new VtoPalette.SubPalette(this.subPalette.productInfo, (SkuInfo) ((Pair) obj).first, (SubItemInfo) ((Pair) obj).second);
    }
}
