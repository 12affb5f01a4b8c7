package com.renvivel.perfectlib.ph.template;

import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.model.SkuBeautyMode.FeatureType;

/**
 * Checks for beauty mode.
 */
public final class BeautyModeChecks
{
	/**
	 * {@link FeatureType} to {@link BeautyMode}.
	 *
	 * @param featureType Feature type enumeration.
	 * @return BeautyMode enumeration.
	 */
	public static BeautyMode toBeautyMode(final FeatureType featureType)
	{
		// Returns UNDEFINED if no mode matches. If several modes share a feature type, the first
		// in declaration order wins.
		BeautyMode beautyMode = BeautyMode.UNDEFINED;
		for (BeautyMode bm : BeautyMode.values())
		{
			if (bm.getFeatureType() == featureType)
			{
				beautyMode = bm;
				break;
			}
		}
		return beautyMode;
	}

	/**
	 * Check if the {@link BeautyMode} is accessory.
	 *
	 * @param beautyMode Enumeration of beauty mode.
	 * @return Return ture if the beauty mode is accessory.
	 */
	public static boolean isAccessory(final BeautyMode beautyMode)
	{
		// These four modes count as accessories whatever their own isAccessory flag says.
		switch (beautyMode)
		{
			case EYE_CONTACT:
			case WIG:
			case FACE_ART:
			case FACE_ART_LAYER_2:
				return true;
			default:
				return beautyMode.isAccessory();
		}
	}

	/**
	 * {@link String} to {@link FeatureType}.
	 *
	 * @param featureType Name of feature type
	 * @return Feature type
	 */
	public static FeatureType toFeatureType(final String featureType)
	{
		FeatureType result = FeatureType.UNDEFINED;
		// The match ignores case. The loop does not stop at a match, so if two names differ only
		// in case the last one wins. A null or unknown name gives UNDEFINED.
		for (FeatureType ft : FeatureType.values())
		{
			if (ft.toString().equalsIgnoreCase(featureType))
			{
				result = ft;
				continue;
			}
		}
		return result;
	}

	/**
	 * Convert feature name to {@link BeautyMode}.
	 *
	 * @param featureType Feature name as string
	 * @return {@link BeautyMode}
	 */
	public static BeautyMode beautyModeOf(final String featureType)
	{
		return toBeautyMode(toFeatureType(featureType));
	}

	/**
	 * Provided a feature type name,
	 * if it is a accessory mode, return accessoryValue;
	 * else return nonAccessoryValue
	 */
	public static String chooseAccessory(final String featureType, final String nonAccessoryValue, final String accessoryValue)
	{
		// An unknown name maps to UNDEFINED, which counts as an accessory only if
		// UNDEFINED.isAccessory() is true.
		return isAccessory(beautyModeOf(featureType)) ? accessoryValue : nonAccessoryValue;
	}
	/**
	 * Provided a feature type name,
	 * if it is a non-accessory mode, return nonAccessoryValue;
	 * else return accessoryValue
	 */
	public static String chooseNonAccessory(final String featureType, final String accessoryValue, final String nonAccessoryValue)
	{
		// Gives the same choice as chooseAccessory; only the parameter order differs.
		return !isAccessory(beautyModeOf(featureType)) ? nonAccessoryValue : accessoryValue;
	}

	/**
	 * Whether the SKU items of the mode are patterns (each with its palettes as sub items), as for
	 * the accessory modes: the item is applied by its pattern and its thumbnail comes from the
	 * pattern.
	 */
	public static boolean isPatternMode(final BeautyMode beautyMode)
	{
		return isAccessory(beautyMode);
	}

	/**
	 * Pattern modes are applied by their pattern; all others by their palette.
	 */
	public static boolean isApplyByPattern(final BeautyMode beautyMode)
	{
		return isPatternMode(beautyMode);
	}

	/**
	 * Pattern modes name their pattern by the SKU item GUID.
	 */
	public static boolean usesSkuGuidAsPattern(final BeautyMode beautyMode)
	{
		return isPatternMode(beautyMode);
	}

	/**
	 * Makeup modes whose SKU items are palettes only.
	 */
	public static boolean isPaletteOnly(final BeautyMode beautyMode)
	{
		return beautyMode != BeautyMode.UNDEFINED && !isPatternMode(beautyMode);
	}

	/**
	 * Makeup painted on the face, as opposed to an accessory worn over it.
	 */
	public static boolean isBeauty(final BeautyMode beautyMode)
	{
		return isPaletteOnly(beautyMode);
	}

	/**
	 * The palette of a SKU item: its sub item for pattern modes, else the item itself.
	 */
	public static String getPaletteGuid(final String featureType, final String skuItemGuid, final String subItemGuid)
	{
		return isPatternMode(beautyModeOf(featureType)) ? subItemGuid : skuItemGuid;
	}

	/**
	 * The pattern of a SKU item: the item itself for pattern modes, else its sub item.
	 */
	public static String getPatternGuid(final String featureType, final String skuItemGuid, final String subItemGuid)
	{
		return isPatternMode(beautyModeOf(featureType)) ? skuItemGuid : subItemGuid;
	}

}
