/*
 * Detects which optional feature modules are packaged by creating a Provider for each one through
 * reflection, by a fixed class name, during class initialisation. A module counts as supported
 * exactly when its class loads and its no-argument constructor succeeds. The results are exposed
 * as the support flags and logged once. checkAllModuleVersions later compares the version name
 * reported by each loaded module with the single version this class expects.
 */
package com.renvivel.perfectlib.internal;

import android.text.TextUtils;

import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.exceptions.VersionMismatchError;

import java.lang.reflect.Constructor;

public final class ModuleConfig {

    private ModuleConfig() {}

    /**
     * Each module's marker class implements this and needs a no-argument constructor, since
     * loadProvider instantiates it by name.
     */
    interface Provider {
        String getVersionName();
        String getModuleName();
    }

    /**
     * Returns null on any failure. A missing class is logged at debug level, while a missing
     * constructor or a failing constructor is logged as an error; in every case the module then
     * counts as unsupported.
     */
    private static Provider loadProvider(final String providerClassName) {
        try {
            final Class<?> loadedClass = Class.forName(providerClassName);
            final Constructor<?> constructor = loadedClass.getDeclaredConstructor();
            return (Provider) constructor.newInstance();
        } catch (final ClassNotFoundException e) {
            Log.debug("ModuleConfig", "[getProvider] No " + providerClassName + " definition found");
        } catch (final NoSuchMethodException e) {
            Log.e("ModuleConfig", "[getProvider] No default constructor for " + providerClassName);
        } catch (final Throwable t) {
            Log.e("ModuleConfig", "[getProvider] Failed to invoke default constructor of " + providerClassName
                    + " because of " + t.getClass().getSimpleName());
        }
        return null;
    }

    /**
     * The first module in array order whose version name differs, including a null version name,
     * throws VersionMismatchError; later modules are not checked.
     */
    private static void checkModuleVersions(final Provider[] providers) {
        for (final Provider provider : providers) {
            // provider will be null when the module could not be loaded.
            if (provider != null
                    && !TextUtils.equals("4.4.2.66161014", provider.getVersionName())) {
                throw new VersionMismatchError("Expected module version of '"
                        + provider.getModuleName()
                        + "' is 4.4.2.66161014"
                        + " but " + provider.getVersionName());
            }
        }
    }

    /**
     * Static fields initialise in textual order, so these providers must stay above the support
     * flags and the static block that read them. If moved below, they would still be null at that
     * point and every flag would be false.
     */
    private static final Provider faceTrackingModule = loadProvider("com.renvivel.perfectlib.internal.ModuleFaceTracking");
    private static final Provider cosmeticModule = loadProvider("com.renvivel.perfectlib.internal.ModuleCosmetic");
    private static final Provider effectProfileModule = loadProvider("com.renvivel.perfectlib.internal.ModuleEffectProfile");
    private static final Provider hairCareModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHairCare");
    private static final Provider productHandlerModule = loadProvider("com.renvivel.perfectlib.internal.ModuleProductHandler");
    private static final Provider shadeFinderModule = loadProvider("com.renvivel.perfectlib.internal.ModuleShadeFinder");
    private static final Provider skinCareModule = loadProvider("com.renvivel.perfectlib.internal.ModuleSkinCare");
    private static final Provider ycpFeaturesModule = loadProvider("com.renvivel.perfectlib.internal.ModuleYcpFeatures");
    private static final Provider faceAttributeModule = loadProvider("com.renvivel.perfectlib.internal.ModuleFaceAttribute");
    private static final Provider handModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHand");
    private static final Provider handProfileModule = loadProvider("com.renvivel.perfectlib.internal.ModuleHandProfile");

    /**
     * Each flag is fixed at class initialisation; for example, supportMakeup is true exactly when
     * ModuleCosmetic was loaded.
     */
    public static final boolean supportFaceTracking = faceTrackingModule != null;
    public static final boolean supportMakeup = cosmeticModule != null;
    public static final boolean supportHairCare = hairCareModule != null;
    public static final boolean supportShadeFinder = shadeFinderModule != null;
    public static final boolean supportSkinCare = skinCareModule != null;
    public static final boolean supportEffectProfile = effectProfileModule != null;
    public static final boolean supportProductHandler = productHandlerModule != null;
    public static final boolean supportYcpFeatures = ycpFeaturesModule != null;
    public static final boolean supportFaceAttribute = faceAttributeModule != null;
    public static final boolean supportHand = handModule != null;
    public static final boolean supportHandProfile = handProfileModule != null;

    /**
     * Checks all eleven providers in declaration order. Nothing runs this automatically, so a
     * version mismatch surfaces only when a caller invokes it.
     */
    public static void checkAllModuleVersions() {
        checkModuleVersions(new Provider[] {
                faceTrackingModule,
                cosmeticModule,
                effectProfileModule,
                hairCareModule,
                productHandlerModule,
                shadeFinderModule,
                skinCareModule,
                ycpFeaturesModule,
                faceAttributeModule,
                handModule,
                handProfileModule
        });
    }

    static {
        // This block runs after all field initialisers because it comes last, so every logged flag
        // already holds its final value.
        Log.debug("ModuleConfig", "SUPPORT_FACE_TRACKING=" + supportFaceTracking);
        Log.debug("ModuleConfig", "SUPPORT_MAKEUP=" + supportMakeup);
        Log.debug("ModuleConfig", "SUPPORT_HAIR_CARE=" + supportHairCare);
        Log.debug("ModuleConfig", "SUPPORT_SHADE_FINDER=" + supportShadeFinder);
        Log.debug("ModuleConfig", "SUPPORT_SKIN_CARE_3=" + supportSkinCare);
        Log.debug("ModuleConfig", "SUPPORT_EFFECT_PROFILE=" + supportEffectProfile);
        Log.debug("ModuleConfig", "SUPPORT_PRODUCT_HANDLER=" + supportProductHandler);
        Log.debug("ModuleConfig", "SUPPORT_YCP_FEATURES=" + supportYcpFeatures);
        Log.debug("ModuleConfig", "SUPPORT_FACE_ATTRIBUTE=" + supportFaceAttribute);
        Log.debug("ModuleConfig", "SUPPORT_HAND=" + supportHand);
        Log.debug("ModuleConfig", "SUPPORT_HAND_PROFILE=" + supportHandProfile);

    }
}
