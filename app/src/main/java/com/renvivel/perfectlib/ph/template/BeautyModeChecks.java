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

}
