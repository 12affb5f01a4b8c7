/*
 * A stateless singleton Guava function that maps a beauty mode to its feature type, so a list of
 * modes can be transformed lazily, as SkuDownloader does when it builds its feature type names.
 */
package com.renvivel.perfectlib.ph.kernelctrl.sku;

import com.renvivel.common.java7.Objects;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Function;

/**
 * Get the feature type of a beauty mode.
 */
final class FeatureTypeFunction implements Function<BeautyMode, SkuBeautyMode.FeatureType>
{
	private static final FeatureTypeFunction INSTANCE = new FeatureTypeFunction();

	private FeatureTypeFunction()
	{
	}

	public static Function<BeautyMode, SkuBeautyMode.FeatureType> instance()
	{
		return INSTANCE;
	}

	@Override
	public SkuBeautyMode.FeatureType apply(final BeautyMode mode)
	{
		// A null mode is rejected before its feature type is read.
		return Objects.requireNonNull(mode).getFeatureType();
	}
}
