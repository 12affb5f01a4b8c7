/*
 * Runs a live makeup camera on top of a GPU renderer. The constructor checks the licensed
 * functionalities and the face-tracking module, loads the native libraries, loads models into a
 * BaseVenus engine, and builds the live controller and its filter chain. Frames come in through
 * sendCameraBuffer and go to the LiveMakeupCtrl, which notifies frameListeners: an internal
 * closure plus any plugin filters. Pictures are captured on an io worker and delivered on the main
 * thread, and recording is configured through VideoCtrl. Release builds one cached Single kept in
 * releaseTask; once that field is set, checkNotReleased rejects further calls.
 */
package com.renvivel.perfectlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Pair;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.CLMakeupLivePluginFilter;
import com.torletro.clgpuimage.GPUImageFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.rx.CompletableObservers;
import com.renvivel.common.utility.Log;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.core2.VenusModel;
import com.renvivel.perfectlib.exceptions.ModuleLoadFailedException;
import com.renvivel.perfectlib.internal.FramebufferRendererImpl;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.EstimatedPDInfo;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrl;
import com.renvivel.perfectlib.makeupcam.camera.TrafficLightCheckResult;
import com.renvivel.perfectlib.makeupcam.utility.CameraUtils;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.glviewengine.GPUImageFilterBuilder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.perfectlib.ymk.utility.Nulls;
import com.renvivel.perfectlib.ymk.video.VideoCtrl;
import com.renvivel.thirdparty.com.getkeepsafe.relinker.ReLinker;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.io.reactivex.Completable;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.functions.Consumer;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Public facade over the internal camera. Each public entry point asserts its thread with
 * PerfectLib.checkMainThread or checkWorkerThread, and user callbacks are wrapped in logging
 * proxies before use.
 */
@Keep
@KeepPublicClassMembers
public final class MakeupCam implements ApplierTarget, CameraOperator {

    /**
     * Receives the outcome of create(CameraView, ...) on the main thread, because that Single
     * observes on AndroidSchedulers.mainThread(). onFailure gets whatever the constructor threw,
     * such as UnsupportedOperationException for a missing license or ModuleLoadFailedException.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onSuccess(MakeupCam camera);
        void onFailure(Throwable error);
    }

    /**
     * Used by create(CreateCallback2), which draws into a FramebufferRendererImpl instead of a
     * CameraView and hands that renderer back next to the camera.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback2 {
        void onSuccess(MakeupCam camera, FramebufferRenderer renderer);
        void onFailure(Throwable error);
    }

    /**
     * Called on the main thread from doFinally of the shared release task. Because the task is
     * cached, a caller that arrives after release has finished still gets this call.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ReleaseCallback {
        void onReleased();
    }

    /**
     * The second bitmap is the capture result's originalBitmap, which captureFrame asks the live
     * controller for through its needNoMakeupPhoto flag.
     */
    @Keep
    @KeepPublicClassMembers
    public interface PictureCallback {
        void onPictureTaken(Bitmap bitmap, Bitmap bitmapWithoutMakeup);
        void onFailure(Throwable error);
    }

    /**
     * Handed to MakeupCamClosure3 as the VideoCtrl recording listener in startVideoRecording.
     */
    @Keep
    @KeepPublicClassMembers
    public interface VideoCallback {
        void onFrameEncoded(long timestampUs);
        void onFailure(Throwable error);
    }

    /**
     * Fed by the live controller's pupil-analysis listener. Each estimate is wrapped in PupilData
     * and PupilQualityCheck and posted through PfCommons.post.
     */
    @Keep
    @KeepPublicClassMembers
    public interface PupilAnalysisCallback {
        void onAnalyze(PupilData data, PupilQualityCheck quality);
    }

    @Keep
    @KeepPublicClassMembers
    public static class FrameInfo {
        public int faceCount;
        public RectF[] faceRect;

        /**
         * Bit flag tested with a mask in getFrameInfo. Other bits in the options value have no
         * effect.
         */
        public static final int OPTION_FACE_RECT = 0x01;
    }

    @FunctionalInterface
    @Keep
    @KeepPublicClassMembers
    interface OnPictureTakenListener {
        /**
         * Default no-op, so the volatile field that holds the listener can be invoked without a
         * null check.
         */
        public static final OnPictureTakenListener NOP = () -> {};
        void onTaken();
    }

    /**
     * Filled from PerfectLib.effectParams before loadModules reads it. loadModules then writes the
     * occluder model paths into this instance.
     */
    final ApplyEffectCtrl.Params effectParams = new ApplyEffectCtrl.Params();
    /**
     * Native engine created only after the three native libraries are loaded. loadModules sets its
     * model paths and initializes it.
     */
    final BaseVenus venus;
    /**
     * Immutable set from loadModules that lists which functionalities had their models resolved.
     * It is returned as-is by getAvailableFunctionalities.
     */
    private final Set<Functionality> functionalities;
    /**
     * Holds the picture-capture subscriptions. onDestroyed disposes it, which drops pending
     * deliveries; RxJava also disposes anything added to a disposed CompositeDisposable at once.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Internal camera, written out with its full name because it shares this class's simple name.
     * It is built as a MakeupCamClosure, and nearly every method goes through its getLiveCtrl().
     */
    final com.renvivel.perfectlib.makeupcam.camera.MakeupCam camera;
    final VideoCtrl videoCtrl;
    /**
     * Volatile because it is read on the io worker in captureFrame, after each capture succeeds.
     */
    volatile OnPictureTakenListener pictureTakenListener = OnPictureTakenListener.NOP;
    /**
     * Created only when autoStart is true, in setupFilterChain. Otherwise it stays null, which is
     * why onCameraOpened checks it and getVideoCaptureSource can return null.
     */
    private VideoCaptureSourceImpl videoCaptureSource;
    /**
     * Attached to every frame that sendCameraBuffer forwards, so each registered listener sees
     * each frame. It holds MakeupCamClosure2 and the active plugin filters.
     */
    private final OnFrameAvailableListenerWrapper frameListeners = new OnFrameAvailableListenerWrapper();
    /**
     * Null until the first release. The stored Single is both the shared release work and the
     * released flag that checkNotReleased tests. compareAndSet keeps it to a single task.
     */
    private final AtomicReference<Single<String>> releaseTask = new AtomicReference<>();
    /**
     * At most one plugin per position, guarded by synchronizing on this map in setPluginInternal.
     */
    private final Map<PluginPosition, MakeupPluginFilter> pluginFilters = new EnumMap<>(PluginPosition.class);

    MakeupCam(CameraView cameraView, boolean autoStart) {
        // Uses the view's GPUImage renderer, with queueEvent as the executor, and no surface flip.
        this(cameraView.getGPUImage().getRenderer(), cameraView::queueEvent, false, autoStart);
        // Asks the view to redraw once the filter chain is installed, so the new chain is drawn.
        cameraView.requestRender();
    }

    MakeupCam(FramebufferRendererImpl frame, boolean flipSurface, boolean autoStart) {
        this(frame.renderer, frame::queueEvent, flipSurface, autoStart);
        // Hooks the renderer's surface requests to notifyDirty so the framebuffer renderer redraws
        // when asked. This runs after the shared constructor has installed the filter.
        frame.renderer.setSurfaceRequester(frame::notifyDirty);
    }

    /**
     * Order matters here. The license and module checks fail fast before any native work. The
     * params must be filled before loadModules reads them. The libraries must be loaded before
     * BaseVenus exists. setupFilterChain comes last because it needs both camera and videoCtrl.
     */
    private MakeupCam(GPUImageRenderer render, Consumer<Runnable> uiExecutor, boolean flipSurface, boolean autoStart) {
        // Throws unless at least one of the seven listed functionalities is licensed. For example,
        // a license with only HAIR_COLOR passes.
        if (!PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP)
                && !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR)
                && !PerfectLib.availableFunctionalities.contains(Functionality.FUN_STICKER)
                && !PerfectLib.availableFunctionalities.contains(Functionality.RESHAPE)
                && !PerfectLib.availableFunctionalities.contains(Functionality.EYEWEAR)
                && !PerfectLib.availableFunctionalities.contains(Functionality.EYEWEAR_3D)
                && !PerfectLib.availableFunctionalities.contains(Functionality.EARRINGS)) {
            throw new UnsupportedOperationException("Doesn't have a valid license.");
        }
        if (!ModuleConfig.supportFaceTracking) {
            throw new ModuleLoadFailedException("Module 'PerfectLibFaceTracking' is missing.");
        }

        // Must run before loadModules, whose flag checks and occluder paths use this instance's
        // params.
        effectParams.copyFrom(PerfectLib.effectParams);

        Context context = PfCommons.getContext();
        // All three libraries are loaded before the BaseVenus constructor below runs.
        ReLinker.loadLibraryDefault(context, "tensorflowlite_pf");
        ReLinker.loadLibraryDefault(context, "venus_tracking");
        ReLinker.loadLibraryDefault(context, "venus");
        venus = new BaseVenus();
        // loadData is true, so RESHAPE, FUN_STICKER, EYEWEAR, EYEWEAR_3D and EARRINGS can be
        // reported besides MAKEUP and HAIR_COLOR.
        functionalities = loadModules(venus, effectParams, true);
        camera = new MakeupCamClosure(this, venus, render, GPUImageFilterBuilder.createMakeupLiveFilter(1), effectParams, flipSurface, uiExecutor);

        // Skin smoothing is set to 70 when makeup is enabled and to 0 otherwise.
        camera.getLiveCtrl().setSkinSmootherIntensity(effectParams.makeup ? 70 : 0);
        camera.getLiveCtrl().setEnabled(true);
        videoCtrl = new VideoCtrl(PerfectLib.cacheFolder);
        // Registered here, before any plugin, so it is first in the queue's insertion-order
        // iteration for every frame.
        frameListeners.addListener(new MakeupCamClosure2(this));
        setupFilterChain(render, autoStart);
    }

    /**
     * Builds a framebuffer-backed instance on an io thread and delivers the camera and its
     * renderer on the main thread. Unlike create(CameraView, ...), it sends no create event, and
     * its subscription is not added to disposables.
     */
    static void createInstance(boolean autoStart, CreateCallback2 createCallback) {
        PerfectLib.checkMainThread();
        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }
        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

        // The logging proxy is what both success and failure are delivered through.
        final CreateCallback2 callback = Proxies.newLoggingProxy(CreateCallback2.class, createCallback);

        Single.fromCallable(() -> {
                    FramebufferRendererImpl impl = new FramebufferRendererImpl();
                    return Pair.create(new MakeupCam(impl, autoStart, false), impl);
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(
                        pair -> callback.onSuccess((MakeupCam) pair.first, (FramebufferRenderer) pair.second),
                        callback::onFailure));
    }

    /**
     * Validates on the main thread, runs captureFrame on an io thread (which captureFrame
     * requires), then delivers on the main thread. The subscription goes into disposables, so
     * onDestroyed cancels a delivery that is still pending.
     */
    private void takePictureInternal(boolean isFrontFacingCam, boolean needFlip, boolean needStop, boolean needNoMakeupPhoto, PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        checkNotReleased();
        Objects.requireNonNullWithMessage(pictureCallback, "pictureCallback can't be null");
        Log.info("MakeupCam", "takePicture");

        Disposable disposable = Single.fromCallable(() -> captureFrame(isFrontFacingCam, needFlip, needStop, needNoMakeupPhoto))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Log.info("MakeupCam", "takePicture success");
                            pictureCallback.onPictureTaken(result.bitmap, result.originalBitmap);
                        },
                        ex -> {
                            Log.error("MakeupCam", "takePicture failed", ex);
                            pictureCallback.onFailure(ex);
                        });
        disposables.add(disposable);
    }

    /**
     * Same flow as takePictureInternal, except the frame comes from the caller's NV21 buffer
     * instead of the live pipeline. Both the buffer and the callback are null-checked before any
     * work starts.
     */
    private void takePictureByBufferInternal(boolean isFrontFacingCam, boolean needFlip, boolean needStop, boolean needNoMakeupPhoto, byte[] nv21Buffer, int width, int height, PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        checkNotReleased();
        Objects.requireNonNullWithMessage(nv21Buffer, "nv21Buffer can't be null");
        Objects.requireNonNullWithMessage(pictureCallback, "pictureCallback can't be null");
        Log.info("MakeupCam", "takePictureByBuffer");

        Disposable disposable = Single.fromCallable(() -> captureFrameFromBuffer(isFrontFacingCam, needFlip, needStop, needNoMakeupPhoto, nv21Buffer, width, height))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        result -> {
                            Log.info("MakeupCam", "takePictureByBuffer success");
                            pictureCallback.onPictureTaken(result.bitmap, result.originalBitmap);
                        },
                        ex -> {
                            Log.error("MakeupCam", "takePictureByBuffer failed", ex);
                            pictureCallback.onFailure(ex);
                        });
        disposables.add(disposable);
    }

    /**
     * Raised by checkGpuFilterReady. Since it is thrown inside fromCallable, it reaches the caller
     * through PictureCallback.onFailure.
     */
    private static final class GpuFilterNotReadyException extends IllegalStateException {
        GpuFilterNotReadyException() {
            super("GPU filter not ready yet.");
        }
    }

    /**
     * A filter has output dimensions only after the renderer has sized it. If either dimension is
     * 0 or less, capture is refused; for example, 0 by 1080 throws.
     */
    private void checkGpuFilterReady() {
        GPUImageFilter filter = camera.getFilter();
        if (filter.getOutputWidth() > 0 && filter.getOutputHeight() > 0) return;
        throw new GpuFilterNotReadyException();
    }

    /**
     * Subscribes to the cached release task. The task maps every error to a value through
     * onErrorReturn, so the error branch can only fire if that chain changes, and it asserts.
     * doFinally runs the callback after success.
     */
    private void awaitRelease(ReleaseCallback releaseCallback) {
        releaseTask.get()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(releaseCallback::onReleased)
                .subscribe(new ConsumerSingleObserver<>(
                        s -> Log.info("MakeupCam", "Instance released."),
                        e -> {
                            throw new AssertionError("Shouldn't get here.");
                        }));
    }

    /**
     * Converts the display's Surface rotation constant to degrees, and treats any unrecognized
     * value as 0.
     */
    private static int getDisplayRotation() {
        final WindowManager windowManager = (WindowManager) Objects.requireNonNullWithMessage(
                PfCommons.getContext().getSystemService(Context.WINDOW_SERVICE),
                "Can't get WINDOW_SERVICE."
        );
        final Display display = windowManager.getDefaultDisplay();
        final int rotation = display.getRotation();

        switch (rotation) {
            case Surface.ROTATION_90: return 90;
            case Surface.ROTATION_180: return 180;
            case Surface.ROTATION_270: return 270;
            case Surface.ROTATION_0:
            default: return 0;
        }
    }

    /**
     * Fans one renderer callback out to several listeners. ConcurrentLinkedQueue lets plugins be
     * added or removed from other threads while a frame is being dispatched, without a
     * ConcurrentModificationException.
     */
    static final class OnFrameAvailableListenerWrapper implements GPUImageRenderer.OnFrameAvailableListener {
        private final Queue<GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer>> listeners = new ConcurrentLinkedQueue<>();

        void addListener(GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> listener) {
            listeners.add(listener);
        }

        @Override
        public void onFrameAvailable(Object yuv) {
            // Any object that is not a YUVBuffer fails here with a ClassCastException.
            notifyFrame((GPUImageRenderer.YUVBuffer) yuv);
        }

        public void notifyFrame(GPUImageRenderer.YUVBuffer frame) {
            for (GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> listener : listeners) {
                listener.onFrameAvailable(frame);
            }
        }

        boolean removeListener(GPUImageRenderer.OnFrameAvailableListener<? super GPUImageRenderer.YUVBuffer> listener) {
            return listeners.remove(listener);
        }
    }

    /**
     * Adapts a MakeupPlugin to the plugin-filter hooks. Every lifecycle and draw call is forwarded
     * to the plugin, and as a frame listener it passes each frame's timestamp on.
     */
    private static final class MakeupPluginFilter extends CLMakeupLivePluginFilter implements GPUImageRenderer.OnFrameAvailableListener {
        private final MakeupPlugin plugin;

        MakeupPluginFilter(MakeupPlugin plugin) {
            this.plugin = plugin;
        }

        @Override
        public boolean isEnabled() {
            return plugin.isEnabled();
        }

        @Override
        public void onInit() {
            plugin.onInit();
        }

        @Override
        public void onDestroy() {
            plugin.onDestroy();
        }

        @Override
        public void setOutputSize(int width, int height) {
            // Hands the new output size to the plugin's onOutputSizeChanged.
            plugin.onOutputSizeChanged(width, height);
        }

        @Override
        public void onDraw(int texture, FloatBuffer cubeBuffer, FloatBuffer textureBuffer) {
            plugin.onDraw(texture, cubeBuffer, textureBuffer);
        }

        /**
         * Only the timestamp is forwarded. The plugin never receives the YUV data itself.
         */
        public void dispatchFrame(GPUImageRenderer.YUVBuffer yuv) {
            plugin.onFrameReady(yuv.getTimestamp());
        }

        @Override
        public void onFrameAvailable(Object yuv) {
            dispatchFrame((GPUImageRenderer.YUVBuffer) yuv);
        }
    }

    /**
     *
     * @param cameraView the camera view to work with {@code MakeupCam}
     * @param createCallback to receive result asychronously on UI thread
     */
    public static void create(CameraView cameraView, CreateCallback createCallback) {
        // Uses autoStart false, so no video capture source is created.
        create(cameraView, false, createCallback);
    }

    /**
     *
     * @param cameraView the camera view to work with {@code MakeupCam}
     * @param createCallback to receive result asychronously on UI thread
     */
    public static void create(CameraView cameraView,
                              boolean autoStart,
                              CreateCallback createCallback) {
        PerfectLib.checkMainThread();
        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }
        Objects.requireNonNullWithMessage(cameraView, "cameraView can't be null");
        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

        final CreateCallback callback = Proxies.newLoggingProxy(CreateCallback.class, createCallback);

        Single.fromCallable(() -> new MakeupCam(cameraView, autoStart))
                .doOnSuccess(cam -> new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.MAKEUP).send())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(callback::onSuccess, callback::onFailure));
    }

    /**
     *
     * @param createCallback to receive result asychronously on UI thread
     */
    public static void create(CreateCallback2 createCallback) {
        // Delegates with autoStart false.
        createInstance(false, createCallback);
    }

    /**
     * Must run on a worker thread and only after the GPU filter has been sized. Passing null as
     * the frame makes the live controller capture from its own pipeline. The listener fires only
     * if capture returns normally.
     */
    final LiveMakeupCtrl.CaptureResult captureFrame(boolean isFrontFacingCam,
                                                    boolean needFlip,
                                                    boolean needStop,
                                                    boolean needNoMakeupPhoto) {
        PerfectLib.checkWorkerThread();
        checkGpuFilterReady();
        Log.info("MakeupCam", "[takePicture] isFrontCamera=" + isFrontFacingCam +
                ", flipForFrontCamera=" + needFlip +
                ", continueCapture=" + needStop +
                ", needOriginal=" + needNoMakeupPhoto);

        // The first argument is the negation of isFrontFacingCam, so a front camera passes false.
        // The fourth argument is always false.
        LiveMakeupCtrl.CaptureResult result = camera.getLiveCtrl().capture(!isFrontFacingCam, needFlip,
                false, needStop, needNoMakeupPhoto, null);
        pictureTakenListener.onTaken();
        return result;
    }

    /**
     * Same as captureFrame, but the frame comes from the caller's NV21 bytes.
     */
    final LiveMakeupCtrl.CaptureResult captureFrameFromBuffer(boolean isFrontFacingCam,
                                                              boolean needFlip,
                                                              boolean needStop,
                                                              boolean needNoMakeupPhoto,
                                                              byte[] nv21Buffer,
                                                              int width,
                                                              int height) {
        PerfectLib.checkWorkerThread();
        checkGpuFilterReady();
        Log.info("MakeupCam", "[takePictureByBuffer] isFrontCamera=" + isFrontFacingCam +
                ", flipForFrontCamera=" + needFlip +
                ", continueCapture=" + needStop +
                ", needOriginal=" + needNoMakeupPhoto);

        // Wraps the NV21 bytes and their size in a processing frame before the frame goes to the
        // live controller's capture.
        FrameProcessingThread.Frame frame = CameraUtils.PictureTaken.createFrame(nv21Buffer, width, height);
        Log.info("MakeupCam", "[takePictureByBuffer] frame=" + frame);
        LiveMakeupCtrl.CaptureResult result = camera.getLiveCtrl().capture(!isFrontFacingCam, needFlip,
                false, needStop, needNoMakeupPhoto, frame);
        pictureTakenListener.onTaken();
        return result;
    }

    /**
     * Release instance.
     *
     * <p><code>releaseCallback</code> will be called on <b>UI thread</b> after release is complete. Subsequent method
     * calls on this instance after release is completed will be rejected.
     *
     * @see #onDestroyed()
     */
    public void release(ReleaseCallback releaseCallback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(releaseCallback, "releaseCallback can't be null");
        Log.info("MakeupCam", "release");
        // startRelease checks the thread again, then reuses or creates the shared release task.
        startRelease(Proxies.newLoggingProxy(ReleaseCallback.class, releaseCallback));
    }

    /**
     * Walks the model groups in a fixed order. For each group whose effect flags are set, it asks
     * venus for the expected model names, resolves each file from assets (copying it as needed) or
     * from the files path, and passes the path to venus. A resolved path adds the matching
     * functionality; an empty one logs a warning and skips it. Any failure becomes a
     * ModuleLoadFailedException.
     */
    static Set<Functionality> loadModules(BaseVenus venus, ApplyEffectCtrl.Params effectParams, boolean loadData) {
        final Context context = PfCommons.getContext();
        final PerfectLib.ModelPath modelPath = PerfectLib.configuration.modelPath;
        final boolean advancedFaceTracking = PerfectLib.configuration.isAdvancedFaceTrackingMode;

        try {
            ImmutableSet.Builder<Functionality> functionalityBuilder = ImmutableSet.builder();

            // Load model that venus required first then other functions
            boolean faceTrackingSupported = false;
            // Face tracking is loaded first, and whenever any of seven effect flags is set,
            // because the later groups test faceTrackingSupported.
            if (effectParams.makeup || effectParams.reshape || effectParams.funSticker || effectParams.faceTrackingEnabled || effectParams.eyewear || effectParams.occluderEnabled || effectParams.earring) {
                // The engine fills three names: the face-track model, the regressor, and the eye
                // model.
                final String[] modelNames = new String[3];
                // checkState turns a false return from the engine into an IllegalStateException,
                // which the catch below wraps.
                Preconditions.checkState(venus.getInternalModelVersion(modelNames));
                Log.info("MakeupCam", "internal model versions=" + Arrays.toString(modelNames));
                // With assets, the name is combined with a fixed prefix and suffix. With files,
                // the bare name is required under modelPath.path.
                final String faceTrackModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Davinci_", ".tflite", modelNames[0]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[0]));
                final String regressorModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("YMK_Venus_", ".regressor", modelNames[1]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[1]));
                final String eyesModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("second_step_eye_model_", ".tflite", modelNames[2]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[2]));

                // Only the face-track and regressor paths must be non-empty. The eye model path is
                // passed through unchecked.
                if (!TextUtils.isEmpty(faceTrackModelPath) && !TextUtils.isEmpty(regressorModelPath)) {
                    long currentNS = System.nanoTime();
                    Preconditions.checkState(venus.setInternalModelPaths(faceTrackModelPath, regressorModelPath, advancedFaceTracking, eyesModelPath));
                    Log.info("MakeupCam", "SetInternalModelPaths in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentNS) + " ms");
                    Preconditions.checkState(venus.initialize());
                    // Set only after venus.initialize() succeeds. EYEWEAR depends on it later.
                    faceTrackingSupported = true;

                    functionalityBuilder.add(Functionality.MAKEUP);
                    // When loadData is false, MAKEUP is the only face-tracking functionality
                    // reported.
                    if (loadData) {
                        functionalityBuilder.add(Functionality.RESHAPE);
                        functionalityBuilder.add(Functionality.FUN_STICKER);
                    }
                } else {
                    Log.warn("MakeupCam", "No face tracking model(s) found.");
                }
            }

            // Hair color uses its own single model and does not depend on face tracking.
            if (effectParams.hairColor) {
                final String[] modelNames = new String[1];
                Preconditions.checkState(venus.getHairColorModelVersion(modelNames));
                Log.info("MakeupCam", "hair color model versions=" + Arrays.toString(modelNames));
                final String hairModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("seg_init_net_", ".bin", modelNames[0]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[0]));
                if (!TextUtils.isEmpty(hairModelPath)) {
                    long currentNS = System.nanoTime();
                    Preconditions.checkState(venus.setHairColorModelPath(hairModelPath));
                    Log.info("MakeupCam", "SetHairColorModelPath in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentNS) + " ms");

                    functionalityBuilder.add(Functionality.HAIR_COLOR);
                } else {
                    Log.warn("MakeupCam", "No hair color model found.");
                }
            }

            boolean faceTacking3DPoseSupported = false;
            // The 3D pose model is needed by makeup, reshape, eyewear, the occluder and earrings.
            if (effectParams.makeup || effectParams.reshape || effectParams.eyewear || effectParams.occluderEnabled || effectParams.earring) {
                final String[] modelNames = new String[1];
                Preconditions.checkState(venus.getFace3DPoseModelVersion(modelNames));
                Log.info("MakeupCam", "face 3D pose model versions=" + Arrays.toString(modelNames));
                final String face3dPoseModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("pose_", ".mtnet", modelNames[0]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[0]));
                if (!TextUtils.isEmpty(face3dPoseModelPath)) {
                    long currentNS = System.nanoTime();
                    Preconditions.checkState(venus.setFace3DPoseModelPath(face3dPoseModelPath));
                    Log.info("MakeupCam", "SetFace3DPoseModelPath in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentNS) + " ms");
                    faceTacking3DPoseSupported = true;

                    // Eyewear needs both models. For example, if makeup is on but the face-track
                    // model is missing, pose still loads and EYEWEAR is not added.
                    if (faceTrackingSupported && loadData) {
                        functionalityBuilder.add(Functionality.EYEWEAR);
                        functionalityBuilder.add(Functionality.EYEWEAR_3D);
                    }
                } else {
                    Log.warn("MakeupCam", "No face pose model found.");
                }
            }

            // The eyebrow model adds no functionality by itself. A missing file only logs a
            // warning.
            if (effectParams.makeup || effectParams.reshape) {
                final String[] modelNames = new String[1];
                Preconditions.checkState(venus.get3DEyebrowModelVersion(modelNames));
                Log.info("MakeupCam", "eyebrow 3D model versions=" + Arrays.toString(modelNames));
                final String eyebrowModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("eyebrow_", ".model", modelNames[0]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[0]));
                if (!TextUtils.isEmpty(eyebrowModelPath)) {
                    long currentNS = System.nanoTime();
                    Preconditions.checkState(venus.set3DEyebrowModelPath(eyebrowModelPath));
                    Log.info("MakeupCam", "Set3DEyebrowModelPath in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentNS) + " ms");
                } else {
                    Log.warn("MakeupCam", "No eyebrow model found.");
                }
            }

            if (effectParams.makeup || effectParams.reshape || effectParams.earring) {
                final String[] modelNames = new String[1];
                Preconditions.checkState(venus.get3DFaceartModelVersion(modelNames));
                Log.info("MakeupCam", "face art 3D model versions=" + Arrays.toString(modelNames));
                final String faceartModelPath = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("faceart_", ".model", modelNames[0]))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files(modelNames[0]));
                if (!TextUtils.isEmpty(faceartModelPath)) {
                    long currentNS = System.nanoTime();
                    Preconditions.checkState(venus.set3DFaceartModelPath(faceartModelPath));
                    Log.info("MakeupCam", "Set3DFaceartModelPath in " + TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - currentNS) + " ms");

                    // EARRINGS needs the pose model loaded as well as face art.
                    if (faceTacking3DPoseSupported && loadData) {
                        functionalityBuilder.add(Functionality.EARRINGS);
                    }
                } else {
                    Log.warn("MakeupCam", "No face art model found.");
                }
            }

            // The eyewear occluder uses a fixed, unversioned file name. A missing file still lets
            // loading continue, with an empty path.
            if (effectParams.eyewear) {
                final String EyewearOccluderObb = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("eyewear_mean_face_occluder", ".obb", "eyewear_mean_face_occluder.obb"))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files("eyewear_mean_face_occluder.obb"));
                if (!TextUtils.isEmpty(EyewearOccluderObb)) {
                    Log.info("MakeupCam", "eyewear occluder model path=" + EyewearOccluderObb);
                } else {
                    Log.warn("MakeupCam", "No eyewear occluder model. Eyewear function may not work.");
                }
                // emptyIfNull means effectParams never holds null for this path.
                effectParams.eyewearOccluderModelPath = Nulls.emptyIfNull(EyewearOccluderObb);
            }

            // The occluder follows the same pattern as the eyewear occluder, with its own fixed
            // file name.
            if (effectParams.occluderEnabled) {
                final String HatOccluderObb = modelPath.isAssets
                        ? VenusModel.Assets.getOrCopyModel(context, modelPath.path, new VenusModel.Assets("mean_face_occluder", ".obb", "mean_face_occluder.obb"))
                        : VenusModel.Files.requireModelPath(modelPath.path, new VenusModel.Files("mean_face_occluder.obb"));
                if (!TextUtils.isEmpty(HatOccluderObb)) {
                    Log.info("MakeupCam", "occluder model path=" + HatOccluderObb);
                } else {
                    Log.warn("MakeupCam", "No occluder model. Eyewear function may not work.");
                }
                effectParams.occluderModelPath = Nulls.emptyIfNull(HatOccluderObb);
            }

            return functionalityBuilder.build();
        } catch (Throwable ex) {
            Log.error("MakeupCam", "Module load failed", ex);
            throw new ModuleLoadFailedException(ex);
        }
    }

    /**
     * Called on a worker thread when the camera opens. It sets the preview size and camera info,
     * queues a face-tracking update on the camera's executor, and mirrors the streamer for a front
     * camera.
     */
    public void onCameraOpened(boolean isFrontCamera, int cameraRotation, int previewWidth, int previewHeight) {
        PerfectLib.checkWorkerThread();
        Log.info("MakeupCam", "onCameraOpened::isFront=" + isFrontCamera
                + ", cameraOrientation=" + cameraRotation
                + ", previewWidth=" + previewWidth
                + ", previewHeight=" + previewHeight);
        camera.getLiveCtrl().setPreviewSize(previewWidth, previewHeight);
        camera.getLiveCtrl().setCameraInfo(isFrontCamera, cameraRotation);
        camera.execute(() -> scheduleFilterUpdate());
        VideoCaptureSourceImpl source = videoCaptureSource;
        if (source != null) {
            source.streamer.setMirrored(isFrontCamera);
        }
    }

    /**
     * Takes a snapshot of the latest tracking result; see getFrameInfo.
     */
    public FrameInfo getCurrentFrameInfo(int options) {
        return getFrameInfo(options);
    }

    public Set<Functionality> getAvailableFunctionalities() {
        return functionalities;
    }

    /**
     * Enables/disables the comparison filter.
     */
    public void enableComparison(boolean enable) {
        Log.info("MakeupCam", "enableComparison::enabled=" + enable);
        checkNotReleased();
        camera.getLiveCtrl().getFilter().enableComparison(enable);
    }

    /**
     * Sets the position of the comparison split line.
     *
     * @param position position of slider used for comparison.
     */
    public void setComparisonPosition(float position) {
        Log.info("MakeupCam", "setComparisonPosition::position=" + position);
        checkNotReleased();
        camera.getLiveCtrl().getFilter().setComparisonPosition(position);
    }

    /**
     * Sets the plug-in at the given position; {@code null} only removes the current one.
     *
     * @param plugin MakeupPlugin
     * @param pluginPosition PluginPosition.FRONT/PluginPosition.BACK
     * @see MakeupPlugin
     */
    public void setPlugin(MakeupPlugin plugin, PluginPosition pluginPosition) {
        setPluginInternal(plugin, pluginPosition);
    }

    /**
     * Worker-thread entry point. It configures the output size and listener through
     * startVideoRecording.
     */
    public void startRecording(String outputFilePath,
                               int width,
                               int height,
                               int bitrate,
                               int frameRate,
                               VideoCallback videoCallback) {
        PerfectLib.checkWorkerThread();
        Log.info("MakeupCam", "startRecording");
        startVideoRecording(outputFilePath, width, height, bitrate, frameRate, videoCallback);
    }

    /**
     * Main-thread entry point. The callback is wrapped in a logging proxy before the internal
     * checks run.
     */
    public void takePicture(final boolean isFrontFacingCam, final boolean needFlip, final boolean needStop, final boolean needNoMakeupPhoto, final PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "takePicture");
        takePictureInternal(isFrontFacingCam, needFlip, needStop, needNoMakeupPhoto, Proxies.newLoggingProxy(PictureCallback.class, pictureCallback));
    }

    /**
     * Buffer variant of takePicture, with the same proxy wrapping.
     */
    public void takePictureByBuffer(boolean isFrontFacingCam, boolean needFlip, boolean needStop, boolean needNoMakeupPhoto, byte[] nv21Buffer, int width, int height, PictureCallback pictureCallback) {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "takePictureByBuffer");
        takePictureByBufferInternal(isFrontFacingCam, needFlip, needStop, needNoMakeupPhoto, nv21Buffer, width, height, Proxies.newLoggingProxy(PictureCallback.class, pictureCallback));
    }

    /**
     * Rejects NaN and any value below 0. Float.compare also ranks -0.0f below 0, so -0.0f is
     * rejected while 0 and positive infinity pass. The value is applied on the camera's executor.
     */
    public void setPupilDistance(float distance) {
        Preconditions.checkState(!Float.isNaN(distance), "pupilDistance shouldn't be NaN");
        Preconditions.checkState(Float.compare(distance, 0) >= 0, "pupilDistance shouldn't be less than 0");

        Log.info("MakeupCam", "setPupilDistance");
        camera.execute(() -> {
            camera.getLiveCtrl().getFilter().setPupilDistance(distance);
            camera.getLiveCtrl().getFilter().applyPupilDistance(distance);
        });
    }

    /**
     * With a callback, it schedules a face-tracking update and installs a listener that wraps each
     * estimate and posts it. With null, it removes the listener and turns face tracking off on the
     * camera's executor.
     */
    public void setPupilAnalysisCallback(PupilAnalysisCallback pupilAnalysisCallback) {
        Log.info("MakeupCam", "setPupilAnalysisCallback");
        if (pupilAnalysisCallback != null) {
            // Runs on the AsyncTask thread pool, off the caller's thread.
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> scheduleFilterUpdate());
            camera.getLiveCtrl().setPupilAnalysisListener((EstimatedPDInfo info, TrafficLightCheckResult checkResult) -> {
                PupilData data = new PupilData(info);
                PupilQualityCheck quality = new PupilQualityCheck(checkResult);
                PfCommons.post(() -> pupilAnalysisCallback.onAnalyze(data, quality));
            });
        } else {
            camera.getLiveCtrl().setPupilAnalysisListener(null);
            camera.execute(() -> camera.getLiveCtrl().setFaceTrackingEnabled(false));
        }
    }

    /**
     * Forwards the host's pause to the live controller on the main thread.
     */
    public void onPaused() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onPaused");
        camera.getLiveCtrl().onPause();
    }

    /**
     * Counterpart of onPaused; resumes the live controller.
     */
    public void onResumed() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onResumed");
        camera.getLiveCtrl().onResume();
    }

    /**
     * Only checks the thread and logs. Nothing else reacts to start or stop.
     */
    public void onStarted() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onStarted");
    }

    public void onStopped() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onStopped");
    }

    /**
     * Worker-thread entry for raw camera frames. It flushes the video encoder first, then stamps
     * the frame and sends it to the live controller.
     */
    public void sendCameraBuffer(CameraFrame frame) {
        PerfectLib.checkWorkerThread();
        checkNotReleased();

        videoCtrl.flush();

        // Microseconds from the monotonic clock. For example, 5_000_000_000 ns becomes 5_000_000
        // µs.
        final long ts = System.nanoTime() / 1000L;
        final FrameProcessingThread.Frame f = new FrameProcessingThread.Frame();
        f.data = frame.data;
        f.width = frame.width;
        f.height = frame.height;
        // Attaching the wrapper here is how every frame reaches MakeupCamClosure2 and the plugin
        // filters.
        f.listener = frameListeners;
        f.timestamp = ts;
        f.mirrored = frame.mirrored;

        // The caller's frame applies its own orientation fields to the processing frame before it
        // is sent.
        frame.applyOrientation(f);
        camera.getLiveCtrl().sendFrame(f);
    }

    /**
     * Forwards the host's create event to the live controller.
     */
    public void onCreated() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onCreated");

        camera.getLiveCtrl().onCreate();
    }

    /**
     * @see #release(ReleaseCallback)
     */
    public void onDestroyed() {
        PerfectLib.checkMainThread();
        Log.info("MakeupCam", "onDestroyed");

        // Disposed first so that pending picture results are dropped before the controller is torn
        // down.
        disposables.dispose();

        camera.getLiveCtrl().onDestroy();
    }

    /**
     * Worker-thread entry; refuses a released instance before stopping the video.
     */
    public void stopRecording() {
        PerfectLib.checkWorkerThread();
        Log.info("MakeupCam", "stopRecording");
        stopRecordingInternal();
    }

    /**
     * Has no thread or release check. The position goes straight to the video filter.
     */
    public void setWatermarkPosition(WatermarkPosition watermarkPosition) {
        Objects.requireNonNullWithMessage(watermarkPosition, "position can't be null");
        videoCtrl.getFilter().setWatermarkPosition(watermarkPosition);
    }

    /**
     * Null unless the instance was built with autoStart true.
     */
    public Object getVideoCaptureSource() {
        return videoCaptureSource;
    }

    // implementation

    final void scheduleFilterUpdate() {
        Set<BeautyMode> modes = camera.getLiveCtrl().getEffectState().getAppliedModes();
        modes.remove(BeautyMode.SKIN_SMOOTHER);
        if (modes.size() == 1
                && modes.contains(BeautyMode.HAIR_DYE)
                && !effectParams.funSticker) {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> camera.getLiveCtrl().setFaceTrackingEnabled(false));
        } else {
            AsyncTask.THREAD_POOL_EXECUTOR.execute(() -> camera.getLiveCtrl().setFaceTrackingEnabled(true));
        }
    }

    /**
     * The video filter is always the first plugin, and the streamer is added second only when
     * autoStart is true. The finished live filter is installed on the renderer last.
     */
    private void setupFilterChain(GPUImageRenderer render, boolean autoStart) {
        final CLMakeupLiveFilter filter = camera.getLiveCtrl().getFilter();
        List<CLMakeupLivePluginFilter> plugins = new ArrayList<>();
        plugins.add(videoCtrl.getFilter());
        if (autoStart) {
            videoCaptureSource = new VideoCaptureSourceImpl();
            plugins.add(videoCaptureSource.streamer);
        }
        filter.setPlugins(plugins);
        render.setFilter(filter);
    }

    /**
     * The caller must hold ctrl.faceLock. ctrl.faceRects must hold at least faceCount entries.
     * Rectangles that match no listed rotation difference stay as normalized.
     */
    private void fillFaceRects(FrameInfo out) {
        LiveMakeupCtrl ctrl = camera.getLiveCtrl();
        int faceCount = ctrl.faceCount;
        out.faceRect = new RectF[faceCount];
        for (int i = 0; i < faceCount; i++) {
            // Normalize to the frame size, then rotate into the display orientation.
            Rect[] faceRects = ctrl.faceRects;
            // With a camera rotation of 0 or 180, x is divided by the frame width. Otherwise the
            // axes are swapped. For example, with a 1280x720 frame at 90, left 180 becomes 180/720
            // = 0.25.
            if (ctrl.cameraRotation % 180 == 0) {
                out.faceRect[i] = new RectF(faceRects[i].left / (float) ctrl.frameWidth,
                        faceRects[i].top / (float) ctrl.frameHeight,
                        faceRects[i].right / (float) ctrl.frameWidth,
                        faceRects[i].bottom / (float) ctrl.frameHeight);
            } else {
                out.faceRect[i] = new RectF(faceRects[i].left / (float) ctrl.frameHeight,
                        faceRects[i].top / (float) ctrl.frameWidth,
                        faceRects[i].right / (float) ctrl.frameHeight,
                        faceRects[i].bottom / (float) ctrl.frameWidth);
            }

            RectF rect = out.faceRect[i];
            // The difference between camera and display rotation picks the turn. For example,
            // camera 90 and display 0 give 90, so (0.25, 0.1, 0.5, 0.4) becomes (0.1, 0.5, 0.4,
            // 0.75).
            switch (ctrl.cameraRotation - ctrl.displayRotation) {
                case 90:
                case -270:
                    out.faceRect[i] = new RectF(rect.top, 1 - rect.right, rect.bottom, 1 - rect.left);
                    break;
                case 180:
                case -180:
                    out.faceRect[i] = new RectF(1 - rect.right, 1 - rect.bottom, 1 - rect.left, 1 - rect.top);
                    break;
                case 270:
                case -90:
                    out.faceRect[i] = new RectF(1 - rect.bottom, rect.left, 1 - rect.top, rect.right);
                    break;
            }
        }
    }

    /**
     * Holding the lock keeps faceCount and the rectangles from changing between the read and
     * fillFaceRects.
     */
    private FrameInfo getFrameInfo(int options) {
        checkNotReleased();

        FrameInfo info = new FrameInfo();
        LiveMakeupCtrl ctrl = camera.getLiveCtrl();
        synchronized (ctrl.faceLock) {
            info.faceCount = ctrl.faceCount;
            if ((options & FrameInfo.OPTION_FACE_RECT) == FrameInfo.OPTION_FACE_RECT) {
                fillFaceRects(info);
            }
            return info;
        }
    }

    /**
     * Adds the filter to the live filter's front or back list, records it in the map, and
     * registers it for frames so its plugin receives timestamps. The caller holds the
     * pluginFilters lock.
     */
    private void addPluginFilter(final MakeupPluginFilter filter,
                                 final PluginPosition pluginPosition) {

        switch (pluginPosition) {
            case FRONT:
                camera.getLiveCtrl().getFilter().addFrontPlugins(Collections.singletonList(filter));
                break;

            case BACK:
                camera.getLiveCtrl().getFilter().addBackPlugins(Collections.singletonList(filter), false);
                break;
        }
        pluginFilters.put(pluginPosition, filter);
        frameListeners.addListener(filter);
    }

    /**
     * If a task already exists, it only waits for that task. Otherwise it builds a cold Single
     * that starts when awaitRelease subscribes. The Single pauses and tears down the controller on
     * the main thread, shuts it down on io, maps errors to a value, and caches the result so the
     * work runs once.
     */
    private void startRelease(final ReleaseCallback releaseCallback) {
        PerfectLib.checkMainThread();

        // a release task already exists
        if (releaseTask.get() != null) {
            Log.info("MakeupCam", "Listen to existed release task.");
            awaitRelease(releaseCallback);
            return;
        }

        // no release task yet, create one
        Single<String> task = Single.fromCallable(() -> {
                    // fromCallable has no subscribeOn, so it runs on the subscribing thread.
                    // awaitRelease subscribes from the main thread, which satisfies this check.
                    PerfectLib.checkMainThread();
                    camera.getLiveCtrl().onPause();
                    // The controller's release is started on io and not awaited. The shutdown
                    // below can run before it finishes.
                    Completable.fromAction(() -> camera.getLiveCtrl().release())
                            .subscribeOn(Schedulers.io())
                            .subscribe(CompletableObservers.defaultObserver());
                    onDestroyed();
                    return "MakeupCam";
                })
                .observeOn(Schedulers.io())
                .map(s -> {
                    camera.getLiveCtrl().shutdown();
                    return s;
                })
                .onErrorReturn(e -> {
                    Log.error("MakeupCam", "release failed", e);
                    return "MakeupCam";
                })
                .cache();
        // If another caller stored a task first, this one is discarded, and awaitRelease uses the
        // stored one.
        if (releaseTask.compareAndSet(null, task)) {
            Log.info("MakeupCam", "Ready to release instance.");
        } else {
            Log.info("MakeupCam", "Already has release task");
        }
        awaitRelease(releaseCallback);
    }

    /**
     * Removes whatever is at the position, then adds the new plugin, all under the map lock, so
     * the filter and the map stay in step. Passing null removes only.
     */
    private void setPluginInternal(MakeupPlugin makeupPlugin,
                                   PluginPosition pluginPosition) {

        Objects.requireNonNullWithMessage(pluginPosition,
                "pluginPosition can't be null");
        synchronized (pluginFilters) {
            removePluginFilter(pluginPosition);
            if (makeupPlugin != null) {
                addPluginFilter(new MakeupPluginFilter(makeupPlugin), pluginPosition);
            }
        }
    }

    /**
     * Clears every plugin at that position from the live filter. When the map had no entry, the
     * queue's remove receives null, which ConcurrentLinkedQueue treats as not found.
     */
    private void removePluginFilter(final PluginPosition pluginPosition) {
        switch (pluginPosition) {
            case FRONT:{
                camera.getLiveCtrl().getFilter().removeFrontPlugins();
                break;
            }
            case BACK:{
                camera.getLiveCtrl().getFilter().removeBackPlugins();
                break;
            }
        }
        MakeupPluginFilter filter = pluginFilters.remove(pluginPosition);
        frameListeners.removeListener(filter);
    }

    /**
     * Chooses the encoder's width and height order from the screen orientation and the combined
     * rotation.
     */
    private void startVideoRecording(String outputFilePath,
                                     int width,
                                     int height,
                                     int bitrate,
                                     int fps,
                                     VideoCallback videoCallback) {
        PerfectLib.checkWorkerThread();
        checkNotReleased();
        Objects.requireNonNullWithMessage(videoCallback, "videoCallback can't be null.");

        final android.content.res.Configuration config = PfCommons.getContext().getResources().getConfiguration();
        final boolean landscape = config.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE;
        final int displayRotation = getDisplayRotation();
        // For rotations in steps of 90, this yields 0 or 90. For example, display 90 with camera
        // 270 gives 360 % 180 = 0.
        final int finalRotation = (displayRotation + camera.getLiveCtrl().getCameraOrientation()) % 180;

        // Traced through the four branches, orientation cancels out. A final rotation of 90
        // configures (width, height), and 0 configures (height, width). For example, portrait with
        // camera 90 gives (width, height), and landscape with display 90 and camera 90 gives
        // (height, width).
        final boolean adjustSize = (landscape && finalRotation == 0)
                || (!landscape && finalRotation != 0);

        if (adjustSize) {
            if (landscape) {
                videoCtrl.configure(outputFilePath, height, width, bitrate, fps);
            } else {
                videoCtrl.configure(outputFilePath, width, height, bitrate, fps);
            }
        } else {
            if (landscape) {
                videoCtrl.configure(outputFilePath, width, height, bitrate, fps);
            } else {
                videoCtrl.configure(outputFilePath, height, width, bitrate, fps);
            }
        }

        // The listener is set after configure, and it carries the caller's VideoCallback.
        videoCtrl.setRecordingListener(new MakeupCamClosure3(this, videoCallback));
    }

    /**
     * Releasing VideoCtrl is what ends a recording.
     */
    final void stopVideo() {
        PerfectLib.checkWorkerThread();
        videoCtrl.release();
    }

    private void stopRecordingInternal() {
        PerfectLib.checkWorkerThread();
        checkNotReleased();
        stopVideo();
    }

    /**
     * Throws as soon as a release task has been stored, not only after it completes.
     */
    void checkNotReleased() {
        if (releaseTask.get() != null) {
            throw new IllegalStateException("Instance is already released.");
        }
    }

    /**
     * Same construction as create(CameraView, ...), without the thread hop or the create event.
     */
    static MakeupCam newInstance(CameraView cameraView, boolean autoStart) {
        return new MakeupCam(cameraView, autoStart);
    }

    /**
     * Builds the same pair as the callable in createInstance.
     */
    static Pair<MakeupCam, FramebufferRendererImpl> newFramebufferInstance(boolean autoStart) {
        FramebufferRendererImpl impl = new FramebufferRendererImpl();
        return Pair.create(new MakeupCam(impl, autoStart, false), impl);
    }

    /**
     * Sends the same MAKEUP create event that create(CameraView, ...) sends in doOnSuccess.
     */
    static void sendCreateEvent(MakeupCam cam) {
        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.MAKEUP).send();
    }

    /**
     * Same delivery as createInstance's success branch. The raw Pair's fields are cast back to
     * their types.
     */
    static void deliverCreated(CreateCallback2 callback, Pair pair) {
        callback.onSuccess((MakeupCam) pair.first, (FramebufferRenderer) pair.second);
    }

    /**
     * Same logging and delivery as the success branch in takePictureInternal.
     */
    static void deliverPicture(PictureCallback callback, LiveMakeupCtrl.CaptureResult result) {
        Log.info("MakeupCam", "takePicture success");
        callback.onPictureTaken(result.bitmap, result.originalBitmap);
    }

    /**
     * Same logging and delivery as the failure branch in takePictureInternal.
     */
    static void deliverPictureFailure(PictureCallback callback, Throwable error) {
        Log.error("MakeupCam", "takePicture failed", error);
        callback.onFailure(error);
    }

    static void scheduleFilterUpdate(MakeupCam cam) {
        cam.scheduleFilterUpdate();
    }

    /**
     * Releases the live controller synchronously on the calling thread.
     */
    static void releaseLiveCtrl(MakeupCam cam) {
        cam.camera.getLiveCtrl().release();
    }

    /**
     * Sets face tracking directly, not through the thread pool that scheduleFilterUpdate uses.
     */
    static void setFaceTrackingEnabled(MakeupCam cam, boolean enabled) {
        cam.camera.getLiveCtrl().setFaceTrackingEnabled(enabled);
    }

    static void disableFaceTracking(MakeupCam cam) {
        setFaceTrackingEnabled(cam, false);
    }

    static void enableFaceTracking(MakeupCam cam) {
        setFaceTrackingEnabled(cam, true);
    }

    /**
     * Same two filter calls that setPupilDistance queues on the camera's executor, without its NaN
     * and sign checks.
     */
    static void applyPupilDistance(MakeupCam cam, float distance) {
        cam.camera.getLiveCtrl().getFilter().setPupilDistance(distance);
        cam.camera.getLiveCtrl().getFilter().applyPupilDistance(distance);
    }

    /**
     * Same wrapping and posting as the listener set in setPupilAnalysisCallback.
     */
    static void deliverPupilAnalysis(PupilAnalysisCallback callback, EstimatedPDInfo info, TrafficLightCheckResult checkResult) {
        PupilData data = new PupilData(info);
        PupilQualityCheck quality = new PupilQualityCheck(checkResult);
        PfCommons.post(() -> callback.onAnalyze(data, quality));
    }

    static void deliverPupilData(PupilAnalysisCallback callback, PupilData data, PupilQualityCheck quality) {
        callback.onAnalyze(data, quality);
    }

    /**
     * Same steps as the release task's first stage: pause, asynchronous controller release on io,
     * then onDestroyed. It must be called on the main thread.
     */
    static String pauseAndRelease(MakeupCam cam) {
        PerfectLib.checkMainThread();
        cam.camera.getLiveCtrl().onPause();
        Completable.fromAction(() -> cam.camera.getLiveCtrl().release())
                .subscribeOn(Schedulers.io())
                .subscribe(CompletableObservers.defaultObserver());
        cam.onDestroyed();
        return "MakeupCam";
    }

    /**
     * Same as the release task's io stage; the name passes through unchanged.
     */
    static String shutdown(MakeupCam cam, String name) {
        cam.camera.getLiveCtrl().shutdown();
        return name;
    }

    /**
     * Same as the release task's onErrorReturn, so a failure still completes with the name.
     */
    static String releaseFailed(Throwable e) {
        Log.error("MakeupCam", "release failed", e);
        return "MakeupCam";
    }

    static void logReleased(String name) {
        Log.info("MakeupCam", "Instance released.");
    }

    /**
     * Always throws, like the error branch in awaitRelease.
     */
    static void releaseWaitFailed(Throwable e) {
        throw new AssertionError("Shouldn't get here.");
    }
}
