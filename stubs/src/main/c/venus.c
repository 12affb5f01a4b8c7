/*
 * Stand-in for the makeup SDK's native engine (the libraries it loads as venus, venus_tracking,
 * venus_skincare, venus_shadefinder and tensorflowlite_pf), a renderer and face tracker that can't
 * be had here. It is a plain stand-in that lets the SDK's Java side run on the host JVM: it keeps
 * the engine objects and image buffers the Java side creates and frees, accepts every setting,
 * finds no face and computes no makeup. The stubs module builds it into its jar, and
 * com.ixdaro.stubs.nativeengine.NativeEngine loads it. Arguments a function does not read are left
 * out of its C signature.
 */
#include <jni.h>
#include <stdint.h>
#include <stdlib.h>

#define FN(name) JNIEXPORT JNICALL Java_com_renvivel_perfectlib_jniproxy_##name
/* an engine object or image buffer, handed to Java as its address */
typedef struct { jint format; jlong width, height, bytesPerPixel; } Object;
#define NEW(name) jlong FN(name)(JNIEnv *env, jclass cls) { return (jlong)(intptr_t)calloc(1, sizeof(Object)); }
#define DELETE(name) void FN(name)(JNIEnv *env, jclass cls, jlong ptr) { free((void *)(intptr_t)ptr); }
/* a setting, model path or preparation step: accepted */
#define ACCEPT(name) void FN(name)(JNIEnv *env, jclass cls) { }
#define DONE(name) jboolean FN(name)(JNIEnv *env, jclass cls) { return JNI_TRUE; }
/* tracking, analysis and the results and versions they fill in: no face is found, no model runs */
#define NONE(name) jboolean FN(name)(JNIEnv *env, jclass cls) { return JNI_FALSE; }

static Object *object(jlong ptr) { return (Object *)(intptr_t)ptr; }

jlong FN(CommonJNI_new_1CImageBuffer_1_1SWIG_10)(JNIEnv *env, jclass cls, jint format) {
    Object *image = calloc(1, sizeof(Object));
    image->format = format;
    return (jlong)(intptr_t)image;
}

/* takes the bitmap's size; its ARGB_8888 pixels are four bytes each */
jboolean FN(CommonJNI_CImageBuffer_1AttachAndroidBitmap)(JNIEnv *env, jclass cls, jlong ptr, jobject self, jobject bitmap) {
    if (ptr == 0 || bitmap == NULL) return JNI_FALSE;
    jclass type = (*env)->GetObjectClass(env, bitmap);
    object(ptr)->width = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, type, "getWidth", "()I"));
    object(ptr)->height = (*env)->CallIntMethod(env, bitmap, (*env)->GetMethodID(env, type, "getHeight", "()I"));
    object(ptr)->bytesPerPixel = 4;
    return JNI_TRUE;
}

jboolean FN(CommonJNI_CImageBuffer_1DetachAndroidBitmap)(JNIEnv *env, jclass cls, jlong ptr) {
    if (ptr == 0) return JNI_FALSE;
    object(ptr)->width = object(ptr)->height = object(ptr)->bytesPerPixel = 0;
    return JNI_TRUE;
}

jlong FN(CommonJNI_CImageBuffer_1GetWidth)(JNIEnv *env, jclass cls, jlong ptr) { return ptr ? object(ptr)->width : 0; }
jlong FN(CommonJNI_CImageBuffer_1GetHeight)(JNIEnv *env, jclass cls, jlong ptr) { return ptr ? object(ptr)->height : 0; }
jlong FN(CommonJNI_CImageBuffer_1GetBytesPerPixel)(JNIEnv *env, jclass cls, jlong ptr) { return ptr ? object(ptr)->bytesPerPixel : 0; }
jlong FN(CommonJNI_CImageBuffer_1GetLength)(JNIEnv *env, jclass cls, jlong ptr) {
    return ptr ? object(ptr)->width * object(ptr)->height * object(ptr)->bytesPerPixel : 0;
}

/* one face at a time */
jint FN(UIMakeupJNI_CUIMakeupLive_1GetMaxDetectedFaceCount)(JNIEnv *env, jclass cls) { return 1; }
/* the engine takes the SDK's eyebrow modes as they are */
jint FN(UIMakeupJNI_CUIMakeupLive_1convertEyebrowModeToEngine)(JNIEnv *env, jclass cls, jint mode) { return mode; }

DONE(CommonJNI_CImageBuffer_1SwapColorChannel_1_1SWIG_10)
DELETE(CommonJNI_delete_1CImageBuffer)
NEW(CommonJNI_new_1CImageBuffer_1_1SWIG_11)
DELETE(PicassoProxyJNI_delete_1CPicassoProxy)
DELETE(UIClairJNI_delete_1CUIClair)
DELETE(UIEyebrowColorJNI_delete_1CUIEyebrowColor)
DELETE(UIFaceAttributeJNI_delete_1CUIFaceAttribute)
DELETE(UIHandARJNI_delete_1CUIHandAR)
NONE(UIMakeupJNI_CUIMakeupLive_1TrackYUV420Biplanar)
NONE(UIMakeupJNI_CUIMakeupLive_1AnalyzeFrameYUV420Biplanar)
DONE(UIMakeupJNI_CUIMakeupLive_1SetMaxDetectedFaceNumber)
DONE(UIMakeupJNI_CUIMakeupLive_1SetEventInfo)
NONE(UIMakeupJNI_CUIMakeupLive_1GetFaceRectangle)
DONE(UIMakeupJNI_CUIMakeupLive_1LoadObject3DModel)
DONE(UIMakeupJNI_CUIMakeupLive_1LoadObject3DHDR)
DONE(UIMakeupJNI_CUIMakeupLive_1LoadEarringModel)
ACCEPT(UIMakeupJNI_CUIMakeupLive_1InitialEyeModelCommonInfo)
DONE(UIMakeupJNI_CUIMakeupLive_1PreprocessEyelinerModel)
DONE(UIMakeupJNI_CUIMakeupLive_1PreprocessEyeshadowModel)
DONE(UIMakeupJNI_CUIMakeupLive_1PreprocessEyelashModel)
DONE(UIMakeupJNI_CUIMakeupLive_1SetMakeupParameters)
DONE(UIMakeupJNI_CUIMakeupLive_1SetHairDyeParameter)
DONE(UIMakeupJNI_CUIMakeupLive_1SetInternalModelPaths)
NONE(UIMakeupJNI_CUIMakeupLive_1GetInternalModelVersion)
NONE(UIMakeupJNI_CUIMakeupLive_1Get3DFaceartModelVersion)
NONE(UIMakeupJNI_CUIMakeupLive_1Get3DEyebrowModelVersion)
DONE(UIMakeupJNI_CUIMakeupLive_1Set3DFaceartModelPath)
DONE(UIMakeupJNI_CUIMakeupLive_1Set3DEyebrowModelPath)
NONE(UIMakeupJNI_CUIMakeupLive_1GetMakeupMetadata)
NONE(UIMakeupJNI_CUIMakeupLive_1GetEstimatedPupilDistance)
DONE(UIMakeupJNI_CUIMakeupLive_1RestartEstimatingPupilDistance)
DONE(UIMakeupJNI_CUIMakeupLive_1SetSkinSmoothFilterStatus)
DONE(UIMakeupJNI_CUIMakeupLive_1SetClassicLipstick)
DONE(UIMakeupJNI_CUIMakeupLive_1SetLipliner)
DONE(UIMakeupJNI_CUIMakeupLive_1SetTrackingMode)
DONE(UIMakeupJNI_CUIMakeupLive_1EnableTrafficLightForEstimatingPD)
NONE(UIMakeupJNI_CUIMakeupLive_1GetTrafficLightCheckResult)
DONE(UIMakeupJNI_CUIMakeupLive_1SetEyebrowMatchOriginalThickness)
DONE(UIMakeupJNI_CUIMakeupLive_1SetEnableEyebrowGoldenRatio)
DONE(UIMakeupJNI_CUIMakeupLive_1InitializeEyebrowTexture)
DONE(UIMakeupJNI_CUIMakeupLive_1InitializeFaceArtTexture)
DONE(UIMakeupJNI_CUIMakeupLive_1SetStickerInfo)
DONE(UIMakeupJNI_CUIMakeupLive_1InitializeBlushTexture)
DONE(UIMakeupJNI_CUIMakeupLive_1IsModelLoaded)
NONE(UIMakeupJNI_CUIMakeupLive_1GetFaceDistortionIntermediateSize)
DONE(UIMakeupJNI_CUIMakeupLive_1InitFaceDistortionModelCommonInfo)
DONE(UIMakeupJNI_CUIMakeupLive_1SetFaceDistortionModel)
NEW(UIMakeupJNI_new_1UIShimmer_1_1SWIG_10)
DELETE(UIMakeupJNI_delete_1UIShimmer)
DONE(UIMakeupJNI_CUIMakeupLive_1SetFace3DPoseModelPath)
DONE(UIMakeupJNI_CUIMakeupLive_1SetHairColorModelPath)
NONE(UIMakeupJNI_CUIMakeupLive_1GetHairColorModelVersion)
NONE(UIMakeupJNI_CUIMakeupLive_1GetFace3DPoseModelVersion)
DONE(UIMakeupJNI_CUIMakeupLive_1InitializeFaceContour)
DONE(UIMakeupJNI_CUIMakeupLive_1InitialEyeContactModelCommonInfo)
DONE(UIMakeupJNI_CUIMakeupLive_1PreprocessEyeContactModel)
NONE(UIMakeupJNI_CUIMakeupLive_1GetEyeContactModelParameters)
DONE(UIMakeupJNI_CUIMakeupLive_1ResetApngDecoder)
NONE(UIMakeupJNI_CUIMakeupLive_1GetNextApngImage)
DONE(UIMakeupJNI_CUIMakeupLive_1AsyncDecodeApng)
DONE(UIMakeupJNI_CUIMakeupLive_1StopDecodeApng)
NEW(UIMakeupJNI_new_1CUIMakeupLive)
DELETE(UIMakeupJNI_delete_1CUIMakeupLive)
NONE(UIShadeFinderJNI_CUIShadeFinder_1TrackYUV420Biplanar)
DONE(UIShadeFinderJNI_CUIShadeFinder_1ResetShadeFinder)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetShadeFinderCheckResult)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetShadeFinderData)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetShadeFinderShadeMatching)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetShadeFinderNeighborShade)
DONE(UIShadeFinderJNI_CUIShadeFinder_1SetMaxDetectedFaceNumber)
DONE(UIShadeFinderJNI_CUIShadeFinder_1SetInternalModelPaths)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetInternalModelVersion)
DONE(UIShadeFinderJNI_CUIShadeFinder_1SetShadeFinderMode)
DONE(UIShadeFinderJNI_CUIShadeFinder_1IsModelLoaded)
DONE(UIShadeFinderJNI_CUIShadeFinder_1SetShadeFinderModelPath)
NONE(UIShadeFinderJNI_CUIShadeFinder_1GetShadeFinderModelVersion)
NEW(UIShadeFinderJNI_new_1CUIShadeFinder)
DELETE(UIShadeFinderJNI_delete_1CUIShadeFinder)
NONE(UISkinCareAIJNI_CUISkinCareAI_1AnalyzeSkinCareImage)
DONE(UISkinCareAIJNI_CUISkinCareAI_1EnableSkinCareFaceQualityCheck)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetBadLightingModelVersion)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetBadLightingReport)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetInternalModelVersion)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetInternalModelVersionLive)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetOverallScore)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetSkinAnalysisAIReport)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetSkinCareCheckResult)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetSkinCareModelVersions)
NONE(UISkinCareAIJNI_CUISkinCareAI_1GetSkinTypeReport)
DONE(UISkinCareAIJNI_CUISkinCareAI_1IsModelLoaded)
DONE(UISkinCareAIJNI_CUISkinCareAI_1IsModelLoadedLive)
DONE(UISkinCareAIJNI_CUISkinCareAI_1ResetSkinAnalysis)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetBadLightingModelPath)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetIndividualSkinCareAIFeatureColor)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetInternalModelPaths)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetInternalModelPathsLive)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetIsBadLightingDetectionEnabled)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetMaxDetectedFaceNumber)
DONE(UISkinCareAIJNI_CUISkinCareAI_1SetSkinCareModelPaths)
NONE(UISkinCareAIJNI_CUISkinCareAI_1ShowSkinAnalysisAIResult)
NONE(UISkinCareAIJNI_CUISkinCareAI_1TrackYUV420Biplanar)
DELETE(UISkinCareAIJNI_delete_1CUISkinCareAI)
NEW(UISkinCareAIJNI_new_1CUISkinCareAI)
DELETE(UISkinCareAIJNI_delete_1SkinCareFaceAlignData)
NEW(UISkinCareAIJNI_new_1SkinCareFaceAlignData)
DELETE(UITrackingJNI_delete_1CUITracking)
DELETE(UITrackingJNI_delete_1UIMakeupLiveFaceAlignData)
