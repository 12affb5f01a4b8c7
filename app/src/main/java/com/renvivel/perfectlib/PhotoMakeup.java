/*
 * Applies makeup effects to one still bitmap rather than a camera stream. The constructor checks
 * the license and the face-tracking module, loads modules into a native BaseVenus engine, and
 * builds a LiveMakeupCtrl, an ApplyEffectCtrl and a dedicated GL thread, in that order because
 * each needs the one before it. detectFace converts the bitmap to a YUV frame on an io thread,
 * analyzes faces, then starts the GL thread with that frame; setFace picks one face, whose slot
 * index LiveMakeupCtrl keeps while every other face is masked out. Each applyConfiguration then
 * runs on the GL thread: it re-analyzes the stored frame with the current settings, draws into an
 * off-screen pixel buffer and reads back a bitmap at the caller's original size. Release runs once
 * through a cached task that stops the GL thread, clears state and releases the engine, and every
 * native engine call is made under ApplyEffectCtrl.WRITE_LOCK.
 */
package com.renvivel.perfectlib;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import com.torletro.clgpuimage.CLMakeupLiveFilter;
import com.torletro.clgpuimage.GPUImageRenderer;
import com.torletro.clgpuimage.PixelBuffer;
import com.torletro.clgpuimage.Rotation;
import com.renvivel.annotation.proguard.Keep;
import com.renvivel.annotation.proguard.KeepPublicClassMembers;
import com.renvivel.common.PfCommons;
import com.renvivel.common.java7.Objects;
import com.renvivel.common.opengl.GLInfo;
import com.renvivel.common.opengl.GLMoreUtils;
import com.renvivel.common.reflect.Proxies;
import com.renvivel.common.utility.Log;
import com.renvivel.common.utility.Unchecked;
import com.renvivel.perfectlib.core2.BaseVenus;
import com.renvivel.perfectlib.core2.LiveMetadataCtrl;
import com.renvivel.perfectlib.exceptions.DetectFailedException;
import com.renvivel.perfectlib.exceptions.ModuleLoadFailedException;
import com.renvivel.perfectlib.internal.ModuleConfig;
import com.renvivel.perfectlib.internal.SkipCallbackException;
import com.renvivel.perfectlib.jniproxy.CUIMakeupLive;
import com.renvivel.perfectlib.jniproxy.VN_BlushType;
import com.renvivel.perfectlib.makeupcam.camera.ApplyEffectCtrl;
import com.renvivel.perfectlib.makeupcam.camera.BlushPayload;
import com.renvivel.perfectlib.makeupcam.camera.EarringObjectSettings;
import com.renvivel.perfectlib.makeupcam.camera.EyeModel;
import com.renvivel.perfectlib.makeupcam.camera.FoundationPayload;
import com.renvivel.perfectlib.makeupcam.camera.FrameProcessingThread;
import com.renvivel.perfectlib.makeupcam.camera.FunStickerHelper;
import com.renvivel.perfectlib.makeupcam.camera.LiveMakeupCtrlInterface;
import com.renvivel.perfectlib.makeupcam.camera.LiveParameters;
import com.renvivel.perfectlib.makeupcam.camera.LiveSettingCtrl;
import com.renvivel.perfectlib.makeupcam.camera.PointF3D;
import com.renvivel.perfectlib.makeupcam.utility.CameraUtils;
import com.renvivel.perfectlib.ymk.clflurry.MCSDKCreateFunctionalityEvent;
import com.renvivel.perfectlib.ymk.kernelctrl.glviewengine.GPUImageFilterBuilder;
import com.renvivel.perfectlib.ymk.model.BeautyMode;
import com.renvivel.thirdparty.com.google.common.base.Preconditions;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableList;
import com.renvivel.thirdparty.com.google.common.collect.ImmutableSet;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Futures;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFuture;
import com.renvivel.thirdparty.com.google.common.util.concurrent.ListenableFutureTask;
import com.renvivel.thirdparty.com.google.common.util.concurrent.Uninterruptibles;
import com.renvivel.thirdparty.io.reactivex.Single;
import com.renvivel.thirdparty.io.reactivex.android.schedulers.AndroidSchedulers;
import com.renvivel.thirdparty.io.reactivex.disposables.CompositeDisposable;
import com.renvivel.thirdparty.io.reactivex.disposables.Disposable;
import com.renvivel.thirdparty.io.reactivex.internal.observers.ConsumerSingleObserver;
import com.renvivel.thirdparty.io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

import javax.microedition.khronos.egl.EGL10;

/**
 * This class is for you to use makeup filters with a still image.
 * Users should call {@link #detectFace(Bitmap, DetectFaceCallback)} to analyze the faces first.
 * Users can only add makeup to one face, so call {@link #setFace(FaceData)} and set the matched face.
 *
 * <p>Should ensure use {@link #release(ReleaseCallback)} to release this to prevent resource leak.
 */
@Keep
@KeepPublicClassMembers
public final class PhotoMakeup implements ApplierTarget {

    /**
     * Supplies the bitmap shown when the split-screen index changes; indexSwitchListener holds NOP
     * until another listener is assigned.
     */
    @FunctionalInterface
    @Keep
    @KeepPublicClassMembers
    interface On4SplitScreenIndexSwitchListener {
        On4SplitScreenIndexSwitchListener NOP = (index) -> Single.fromCallable(() -> null);

        Single<Bitmap> onIndexSwitched(int index);
    }

    /**
     * Called on the io thread during detectFace with the bitmap after its size has been cut down,
     * before it is converted to YUV.
     */
    @FunctionalInterface
    @Keep
    @KeepPublicClassMembers
    interface On4SplitScreenInfoInitListener {
        On4SplitScreenInfoInitListener NOP = (bitmap) -> {};

        void onInit(Bitmap bitmap);
    }

    /**
     * Results are delivered on the main thread; detectFace substitutes NOP when the caller passes
     * null.
     */
    @Keep
    @KeepPublicClassMembers
    public interface DetectFaceCallback {
        DetectFaceCallback NOP = new PhotoMakeupDetectFaceCallbackClosure();

        void onFailure(Throwable reason);

        void onSuccess(List<FaceData> facesData);
    }

    /**
     * Used by both currentFaceIndex and enable4SplitScreen, with results delivered on the main
     * thread.
     */
    @Keep
    @KeepPublicClassMembers
    public interface SwitchFaceIndexCallback {
        void onFailure(Throwable reason);

        void onFaceIndexSwitched(final Bitmap bitmap);
    }

    /**
     * Called on the main thread after the constructor has run on an io thread; any constructor
     * exception reaches onFailure.
     */
    @Keep
    @KeepPublicClassMembers
    public interface CreateCallback {
        void onFailure(Throwable reason);

        void onSuccess(PhotoMakeup photoMakeup);
    }

    /**
     * Invoked on the main thread from awaitRelease's doFinally, so it runs even when the release
     * work itself logged an error.
     */
    @Keep
    @KeepPublicClassMembers
    public interface ReleaseCallback {
        void onReleased();
    }

    /**
     * Apply session parameters
     */
    final ApplyEffectCtrl.Params params = new ApplyEffectCtrl.Params();

    /**
     * Null until release starts. Once set, checkNotReleased rejects further work, and the cached
     * Single lets repeated release calls share one run of the teardown.
     */
    private final AtomicReference<Single<String>> releaseTask = new AtomicReference<>();
    /**
     * Result of MakeupCam.loadModules at construction; it does not change afterwards.
     */
    private final Set<Functionality> functionalities;
    /**
     * The same engine object is passed to LiveMakeupCtrl, which reaches it again as
     * liveMakeupCtrl.venus during release.
     */
    final BaseVenus venus;

    /**
     * Created by the constructor but started only when detectFace succeeds, through
     * PhotoMakeupFrameProcessingThread.processFrame.
     */
    final PhotoMakeupFrameProcessingThread frameThread;
    final LiveMakeupCtrl liveMakeupCtrl;
    final ApplyEffectCtrl applyEffectCtrl;

    /**
     * Synchronized because it is filled on the main thread in detectFace, read by setFace and
     * cleared on an io thread by the release task.
     */
    final List<FaceData> faces = Collections.synchronizedList(new ArrayList<>());
    /**
     * Holds the subscriptions made by detectFace, currentFaceIndex and enable4SplitScreen; the
     * release task disposes all of them.
     */
    final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Non-null once a detection has completed; detectFace refuses to run again after that.
     */
    volatile FrameProcessingThread.Frame frame;
    /**
     * Set once by setFace; later calls return false while it is non-null.
     */
    volatile FaceData face;

    volatile int faceIndex;
    volatile boolean splitScreenEnabled;

    volatile On4SplitScreenInfoInitListener infoInitListener = On4SplitScreenInfoInitListener.NOP;
    volatile On4SplitScreenIndexSwitchListener indexSwitchListener =
            On4SplitScreenIndexSwitchListener.NOP;

    /**
     * Not volatile, yet touched only on the main thread: detectFace's first step runs on the
     * subscribing main thread, and both result callbacks observe on main.
     */
    boolean detecting;

    /**
     * Throws UnsupportedOperationException when neither MAKEUP nor HAIR_COLOR is licensed, and
     * ModuleLoadFailedException when face tracking is unavailable, before anything native is
     * created.
     */
    PhotoMakeup() {
        if (!PerfectLib.availableFunctionalities.contains(Functionality.MAKEUP)
                && !PerfectLib.availableFunctionalities.contains(Functionality.HAIR_COLOR)) {
            throw new UnsupportedOperationException("Doesn't have a valid license.");
        }

        if (!ModuleConfig.supportFaceTracking) {
            throw new ModuleLoadFailedException("Module 'PerfectLibFaceTracking' is missing.");
        }

        // Copy parameters from PerfectLib
        params.copyFrom(PerfectLib.photoMakeupParams);

        // Order matters: params must be copied before initFunctionalities reads them, venus must
        // exist before modules load into it, ApplyEffectCtrl takes liveMakeupCtrl.maxFaces, and
        // the thread takes the control's filter.
        venus = new BaseVenus();
        functionalities = initFunctionalities();
        liveMakeupCtrl = new LiveMakeupCtrl(venus);
        // The mode is set first because setSmoothEnabled passes the current mode to the engine.
        liveMakeupCtrl.setMode(0);
        liveMakeupCtrl.setSmoothEnabled(true);
        applyEffectCtrl = new ApplyEffectCtrl(liveMakeupCtrl, liveMakeupCtrl.maxFaces, ApplyEffectCtrl.DEFAULT_MODE,
                params);
        // The thread only builds its renderer here; it is not started.
        frameThread = new PhotoMakeupFrameProcessingThread(liveMakeupCtrl);
    }

    /**
     * Create a PhotoMakeup instance.
     *
     * @param createCallback callback for results
     */
    public static void create(final CreateCallback createCallback) {
        // Must be called on the main thread after PerfectLib.init(); a null callback is rejected
        // before any work begins.
        PerfectLib.checkMainThread();
        if (!PerfectLib.isInitialized()) {
            throw new IllegalStateException("PerfectLib.init() must be called first.");
        }
        Objects.requireNonNullWithMessage(createCallback, "createCallback can't be null");

        // The logging proxy wraps the caller's callback, so every result passes through it.
        final CreateCallback callback = Proxies.newLoggingProxy(CreateCallback.class, createCallback);

        // The constructor loads native modules, so it runs on an io thread; the analytics event is
        // sent only after a successful construction, and the result is observed back on the main
        // thread.
        Single.fromCallable(PhotoMakeup::new)
                .doOnSuccess((photoMakeup) ->
                        new MCSDKCreateFunctionalityEvent(MCSDKCreateFunctionalityEvent.Functionality.MAKEUP).send())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ConsumerSingleObserver<>(callback::onSuccess, callback::onFailure));
    }

    /**
     * Deferred analysis: checkWorkerThread makes it fail on the main thread, and detectFace
     * flatMaps it after observeOn(io), so it runs on an io thread.
     */
    final Single<List<FaceData>> detectFaces(final FrameProcessingThread.Frame theFrame) {
        return Single.fromCallable(() -> {
            PerfectLib.checkWorkerThread();
            return liveMakeupCtrl.analyzeFaces(theFrame);
        });
    }

    /**
     * Requires the main thread. The first call builds the teardown task and later calls only
     * listen to it, so the teardown never runs twice.
     */
    private void startRelease(final ReleaseCallback releaseCallback) {
        PerfectLib.checkMainThread();

        // Listen to the release task if it already exists.
        if (releaseTask.get() != null) {
            Log.info("PhotoMakeup", "Listen to existed release task.");
            awaitRelease(releaseCallback);
            return;
        }

        // Task chain for releasing instance.
        final Single<String> task = Single.fromCallable(() -> {
            // If the thread never started, quitLooper finds it not alive and returns, and the join
            // returns at once.
            frameThread.quitLooper();
            Uninterruptibles.joinUninterruptibly(frameThread);

            if (frame != null) {
                frame = null;
            }

            faces.clear();
            disposables.dispose();

            liveMakeupCtrl.venus.release();
            return "PhotoMakeup";
        })
                .subscribeOn(Schedulers.io())
                .onErrorReturn((throwable) -> {
                    Log.error("PhotoMakeup", "release failed", throwable);
                    return "PhotoMakeup";
                })
                .cache();

        // Update releaseTask to default task chain.
        if (releaseTask.compareAndSet(null, task)) {
            Log.info("PhotoMakeup", "Ready to release instance.");
        } else {
            Log.info("PhotoMakeup", "Already has release task");
        }
        awaitRelease(releaseCallback);
    }

    /**
     * Loads the modules into venus using params (the false argument is passed as given), then
     * initializes the engine; a false result from initialize throws IllegalStateException and
     * fails construction.
     */
    private Set<Functionality> initFunctionalities() {
        final Set<Functionality> functionalities = MakeupCam.loadModules(venus, params, false);
        Preconditions.checkState(venus.initialize(true));
        return functionalities;
    }

    /**
     * Subscribes to the stored task; onReleased runs on the main thread after the task finishes,
     * via doFinally.
     */
    private void awaitRelease(final ReleaseCallback releaseCallback) {
        releaseTask
                .get()
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(releaseCallback::onReleased)
                .subscribe(new ConsumerSingleObserver<>(
                        (name) -> Log.info("PhotoMakeup", "Instance released."),
                        (throwable) -> {
                            // Unreachable in practice, since the task's onErrorReturn turns any
                            // failure into a value.
                            throw new AssertionError("Shouldn't get here.");
                        }));
    }

    /**
     * Switches the current face index.
     *
     * @param newIndex              switch to feed face index
     * @param switchFaceIndexCallback callback of switch
     */
    public void currentFaceIndex(final int newIndex, final SwitchFaceIndexCallback switchFaceIndexCallback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(switchFaceIndexCallback, "switchFaceIndexCallback can't be null");

        Log.info("PhotoMakeup", "[switchFaceIndex] start");
        final Disposable disposable = indexSwitchListener.onIndexSwitched(newIndex)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (bitmap) -> {
                            Log.info("PhotoMakeup", "[switchFaceIndex] complete");
                            switchFaceIndexCallback.onFaceIndexSwitched(bitmap);
                        },
                        (throwable) -> {
                            Log.error("PhotoMakeup", "[switchFaceIndex] failed", throwable);
                            switchFaceIndexCallback.onFailure(throwable);
                        });
        disposables.add(disposable);
    }

    /**
     * Detect the faces in the given image. It's required to call it if using makeup filters
     *
     * @param originBitmap the origin bitmap which would be taken as the input image to have the makeup filter added
     * @param callback     callback for results
     */
    public void detectFace(final Bitmap originBitmap, final DetectFaceCallback callback) {
        PerfectLib.checkMainThread();
        checkNotReleased();

        Log.info("PhotoMakeup", "[detectFace] start");
        final DetectFaceCallback faceCallback = callback != null ? Proxies.newLoggingProxy(DetectFaceCallback.class, callback)
                : DetectFaceCallback.NOP;

        final AtomicReference<FrameProcessingThread.Frame> frameHolder = new AtomicReference<>();

        // Runs on the calling main thread because there is no subscribeOn; guard failures go to
        // onFailure wrapped in DetectFailedException.
        final Disposable disposable = Single.fromCallable(() -> {
                    // Only one image per instance: a completed detection leaves frame set
                    // permanently.
                    if (frame != null) {
                        throw new IllegalStateException("Face already detected.");
                    }
                    if (detecting) {
                        throw new IllegalStateException("Face is detecting.");
                    }

                    Log.info("PhotoMakeup", "[detectFace] maxTextureSize="
                            + GLInfo.maxTextureSize + ", src=" + originBitmap.getWidth() + "x"
                            + originBitmap.getHeight());
                    // Marked before moving to io so a second call made while this one is still
                    // running is rejected.
                    detecting = true;
                    return originBitmap;
                })
                .observeOn(Schedulers.io())
                .map((bitmap) -> {
                    // Width is cut down to a multiple of 4 and height to a multiple of 2.
                    final int width = bitmap.getWidth() & ~3;
                    final int height = bitmap.getHeight() & ~1;
                    final Bitmap targetBitmap;
                    // For example a 1023x767 bitmap becomes 1020x766 and is rescaled, while a
                    // 1024x768 bitmap is used unchanged.
                    if (bitmap.getWidth() == width && bitmap.getHeight() == height) {
                        targetBitmap = bitmap;
                    } else {
                        targetBitmap = Bitmap.createScaledBitmap(bitmap, width, height, true);
                    }

                    // The listener sees the size-adjusted bitmap, on the io thread.
                    infoInitListener.onInit(targetBitmap);

                    // Create image frame used for the following processing.
                    final FrameProcessingThread.Frame imageFrame = CameraUtils.PictureTaken.createFrame(
                            CameraUtils.PictureTaken.bitmapToYuv(targetBitmap, targetBitmap != bitmap),
                            width,
                            height);
                    // Kept aside because the following flatMap replaces the stream value with the
                    // face list.
                    frameHolder.set(imageFrame);
                    return imageFrame;
                })
                .flatMap(this::detectFaces)
                .doOnSuccess((faceList) -> {
                    // Runs on the io thread. The original dimensions go to the GL thread so every
                    // rendered result is scaled back to the caller's bitmap size.
                    final FrameProcessingThread.Frame image = frameHolder.get();
                    frameThread.processFrame(image, originBitmap.getWidth(), originBitmap.getHeight());
                    // Published only after the GL thread has started, so a non-null frame means
                    // rendering is possible.
                    this.frame = image;
                    // LiveMakeupCtrl reports these through getFrameWidth and getFrameHeight.
                    liveMakeupCtrl.frameWidth = image.width;
                    liveMakeupCtrl.frameHeight = image.height;
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (faceList) -> {
                            Log.info("PhotoMakeup", "[detectFace] success");
                            // Detected faces are appended to the shared list, and the callback
                            // receives a read-only view of that list.
                            faces.addAll(faceList);
                            detecting = false;
                            faceCallback.onSuccess(Collections.unmodifiableList(faces));
                        },
                        (throwable) -> {
                            Log.error("PhotoMakeup", "[detectFace] failed", throwable);
                            // Clearing the flag on failure lets a later call try again, provided
                            // frame was never set.
                            detecting = false;
                            faceCallback.onFailure(new DetectFailedException(throwable));
                        });

        // Tracked so release can dispose a detection still in progress.
        disposables.add(disposable);
    }

    /**
     * Enable or disable the 4 split screen feature.
     *
     * @param splitScreenEnabled true to enable the 4 split screen feature
     * @param switchFaceIndexCallback callback for results
     */
    public void enable4SplitScreen(final boolean splitScreenEnabled,
                                   final SwitchFaceIndexCallback switchFaceIndexCallback) {
        PerfectLib.checkMainThread();
        Objects.requireNonNullWithMessage(switchFaceIndexCallback, "switchFaceIndexCallback can't be null");

        Log.info("PhotoMakeup", "[enable4SplitScreen] start");
        this.splitScreenEnabled = splitScreenEnabled;

        final Disposable disposable = indexSwitchListener.onIndexSwitched(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        (bitmap) -> {
                            Log.info("PhotoMakeup", "[enable4SplitScreen] complete");
                            switchFaceIndexCallback.onFaceIndexSwitched(bitmap);
                        },
                        (throwable) -> {
                            Log.error("PhotoMakeup", "[enable4SplitScreen] failed", throwable);
                            switchFaceIndexCallback.onFailure(throwable);
                        });
        disposables.add(disposable);
    }


    /**
     * Get functionalities which are available for this instance.
     */
    public Set<Functionality> getAvailableFunctionalities() {
        return functionalities;
    }

    /**
     * Any release counts, including one still running, because releaseTask is set as soon as the
     * task is built.
     */
    void checkNotReleased() {
        if (releaseTask.get() != null) {
            throw new IllegalStateException("Instance is already released.");
        }
    }

    /**
     * Release this instance to prevent resource leak.
     *
     * @param releaseCallback callback of release.
     */
    public void release(final ReleaseCallback releaseCallback) {
        PerfectLib.checkMainThread();

        Objects.requireNonNullWithMessage(releaseCallback, "releaseCallback can't be null");

        Log.info("PhotoMakeup", "release");
        startRelease(Proxies.newLoggingProxy(ReleaseCallback.class, releaseCallback));
    }

    /**
     * Set one face from detected faces for the application of the makeup filters
     *
     * @param detectedFace detected face which you want to have makeup filters on
     * @return whether the specified face is set successfully or not
     */
    public boolean setFace(final FaceData detectedFace) {
        PerfectLib.checkMainThread();
        Log.info("PhotoMakeup", "setFace");

        checkNotReleased();

        if (face != null) {
            Log.warn("PhotoMakeup", "Face already set.");
            return false;
        }

        if (!faces.contains(detectedFace)) {
            Log.warn("PhotoMakeup", "Unknown face data.");
            return false;
        }

        face = detectedFace;
        // With keptIndex set, LiveMakeupCtrl.processFrame clears the detection flag of every other
        // face slot, so effects apply only to this face.
        liveMakeupCtrl.keptIndex = detectedFace.index;
        Log.info("PhotoMakeup", "Face set.");
        return true;
    }

    /**
     * Set the pupil distance.
     *
     * @param pupilDistance the distance of 2 eyes
     */
    public void setPupilDistance(float pupilDistance) {
        Preconditions.checkState(!Float.isNaN(pupilDistance), "pupilDistance shouldn't be NaN");
        Preconditions.checkState(Float.compare(pupilDistance, 0) >= 0, "pupilDistance shouldn't be less than 0");
        Log.info("PhotoMakeup", "setPupilDistance");
        frameThread.setPupilDistanceOnGl(pupilDistance);
    }

    /*package*/ static final class LiveMakeupCtrl implements LiveMakeupCtrlInterface {
        private final AtomicBoolean eyeModelReady = new AtomicBoolean(false);
        private final LiveSettingCtrl settingCtrl;
        private final Collection<LiveParameters> parameterList;
        private final FunStickerHelper funStickerHelper;
        private final LiveMetadataCtrl metadataCtrl;

        /**
         * Filled by getFaceRectangle with one flag and one rectangle per face slot; both arrays
         * are reused on every analysis.
         */
        private final boolean[] faceDetected;
        private final Rect[] faceRects;
        /**
         * Earring inputs copied in by setEarrings; only the first pointCount entries are current.
         */
        private final PointF3D[] pointsFirst = new PointF3D[20];
        private final PointF3D[] pointsSecond = new PointF3D[20];
        private final int[] valuesFirst = new int[20];
        private final int[] valuesSecond = new int[20];
        private final float[] scales = new float[20];
        private final LiveParameters.Eyebrow eyebrowParams;
        private final LiveParameters.Reshape[] reshapes;
        private final boolean[] skinTonerEnabled;
        private final int[] skinTonerValues;
        private final EarringObjectSettings[][] earringSettings = new EarringObjectSettings[20][10];

        /**
         * Native maximum face count; it sizes faceDetected, faceRects, reshapes and the skin-toner
         * arrays.
         */
        final int maxFaces = CUIMakeupLive.getMaxDetectedFaceCount();
        /**
         * One filter is shared by the renderer, metadataCtrl and funStickerHelper, so GL-side
         * changes made through it affect what the renderer draws.
         */
        final CLMakeupLiveFilter filter = GPUImageFilterBuilder.createMakeupLiveFilter(3);
        final BaseVenus venus;

        private volatile int mode;
        volatile int frameWidth;
        volatile int frameHeight;

        /**
         * Stored by setEarrings and run once, under the lock, by the next processFrame.
         */
        private Runnable pendingCallback;
        /**
         * -1 means no face chosen; no slot matches it, so processFrame clears every detection
         * flag.
         */
        volatile int keptIndex = -1;
        private int pointCount;

        /**
         * parameterList holds the eyebrow parameters plus one Reshape per face slot, and every
         * entry is updated at the start of each applyLiveParameters.
         */
        LiveMakeupCtrl(final BaseVenus venus) {
            this.settingCtrl = new LiveSettingCtrl();
            this.faceDetected = new boolean[maxFaces];
            this.eyebrowParams = new LiveParameters.Eyebrow(settingCtrl);

            this.venus = venus;

            // The engine is limited to the same face count as the local arrays, so
            // getFaceRectangle fills exactly maxFaces slots.
            venus.setMaxDetectedFaceNumber(maxFaces);
            filter.setFlip(false);

            metadataCtrl = new LiveMetadataCtrl(venus, filter);

            faceRects = new Rect[maxFaces];
            for (int i = 0; i < maxFaces; i++) {
                faceRects[i] = new Rect();
            }

            final ImmutableSet.Builder<LiveParameters> builder =
                    ImmutableSet.<LiveParameters>builder().add(eyebrowParams);

            reshapes = new LiveParameters.Reshape[maxFaces];
            for (int i = 0; i < maxFaces; i++) {
                reshapes[i] = new LiveParameters.Reshape(settingCtrl);
                builder.add(reshapes[i]);
            }
            parameterList = builder.build();

            skinTonerEnabled = new boolean[maxFaces];
            skinTonerValues = new int[maxFaces];

            funStickerHelper = FunStickerHelper.create(
                    PfCommons.getContext(),
                    venus,
                    filter,
                    new Object());
        }

        /**
         * Gathers the active settings into plain values, then passes them all to venus in one call
         * under WRITE_LOCK; processFrame calls it while it already holds that lock.
         */
        private void applyLiveParameters() {
            final LiveSettingCtrl settingCtrl = this.settingCtrl;
            for (final LiveParameters parameters : parameterList) {
                parameters.update();
            }

            // Skin toner is switched on or off for every face slot together.
            Arrays.fill(skinTonerEnabled, settingCtrl.isActive(BeautyMode.SKIN_TONER));

            final FoundationPayload foundationPayload =
                    (FoundationPayload) settingCtrl.getModePayload(BeautyMode.SKIN_TONER);

            // -1000 marks an unset value.
            final int skinTonerValue = foundationPayload == null || foundationPayload.coverage == -1000
                    ? 0
                    : foundationPayload.coverage;
            // With no payload, or coverage at -1000, every slot gets 0; a coverage of 40 gives 40
            // to every slot.
            Arrays.fill(skinTonerValues, skinTonerValue);

            // Shade index becomes -1 when there is no payload or the value is -1000.
            final int foundationValue = foundationPayload == null || foundationPayload.shadeIndex == -1000
                    ? -1
                    : foundationPayload.shadeIndex;

            final LiveParameters.Eyebrow.Setting eyeBrowSetting = eyebrowParams.getSetting();

            final boolean eyeContactEnabled = settingCtrl.isActive(BeautyMode.EYE_CONTACT);

            // Intensity is forced to 0 whenever eye contact is inactive.
            final int eyeContactIntensity = eyeContactEnabled ? settingCtrl.getEyeContactIntensity() : 0;

            final BlushPayload blushPayload = (BlushPayload) settingCtrl.getModePayload(BeautyMode.BLUSH);

            final int vnBlushType;
            final float blushIntensity;
            // Without a blush payload the type defaults to matte with zero intensity.
            if (blushPayload != null) {
                vnBlushType = blushPayload.type.getValue();
                blushIntensity = blushPayload.strength;
            } else {
                vnBlushType = VN_BlushType.VN_BLUSH_MATTE.getValue();
                blushIntensity = 0.0f;
            }

            ApplyEffectCtrl.WRITE_LOCK.lock();
            try {
                // Eyebrow shapes are sent only while the eyebrow mode is active; the intensity and
                // other values below are always passed.
                if (settingCtrl.isActive(BeautyMode.EYE_BROW)) {
                    venus.setEyebrowOriginalShape(eyeBrowSetting.originalShape);
                    venus.setEyebrowTargetShape(eyeBrowSetting.targetShape);
                }

                // Earrings count as enabled only when their mode is active and setEarrings stored
                // at least one point.
                venus.setLiveParameters(
                        settingCtrl.isActive(BeautyMode.EYE_BROW),
                        eyeBrowSetting.intensity,
                        eyeBrowSetting.color,
                        eyeBrowSetting.thickness,
                        eyeBrowSetting.curvature,
                        eyeBrowSetting.definition,
                        eyeBrowSetting.positionX,
                        eyeBrowSetting.positionY,
                        eyeBrowSetting.archHeight,
                        eyeBrowSetting.tailLength,
                        eyeBrowSetting.headWidth,
                        eyeContactEnabled,
                        eyeContactIntensity,
                        funStickerHelper.getMaskSettings(),
                        skinTonerEnabled,
                        skinTonerValues,
                        foundationValue,
                        funStickerHelper.getStickerSettings(),
                        reshapes,
                        settingCtrl.getReshapeSettings(),
                        settingCtrl.isActive(BeautyMode.FACE_ART),
                        settingCtrl.isActive(BeautyMode.FACE_ART_LAYER_2),
                        settingCtrl.isActive(BeautyMode.HAIR_DYE),
                        settingCtrl.isActive(BeautyMode.FACE_CONTOUR),
                        settingCtrl.isActive(BeautyMode.LIP_LINER),
                        settingCtrl.isActive(BeautyMode.CUBE_EYEWEAR),
                        settingCtrl.isActive(BeautyMode.EARRINGS) && pointCount > 0,
                        pointsFirst,
                        pointsSecond,
                        valuesFirst,
                        valuesSecond,
                        scales,
                        earringSettings,
                        pointCount,
                        settingCtrl.isActive(BeautyMode.BLUSH),
                        vnBlushType,
                        blushIntensity);
            } finally {
                ApplyEffectCtrl.WRITE_LOCK.unlock();
            }
        }

        @Override
        public int getFrameHeight() {
            return frameHeight;
        }

        @Override
        public LiveSettingCtrl getLiveSettingCtrl() {
            return settingCtrl;
        }

        /**
         * The current mode is passed to the engine, and the filter's SMOOTH feature is switched to
         * match.
         */
        @Override
        public void setSmoothEnabled(final boolean highlightEnabled) {
            ApplyEffectCtrl.WRITE_LOCK.lock();
            try {
                venus.setSkinSmoothFilterStatus(highlightEnabled, mode);
            } finally {
                ApplyEffectCtrl.WRITE_LOCK.unlock();
            }

            filter.setFeatureEnabled(CLMakeupLiveFilter.MakeupLiveFeatures.SMOOTH, highlightEnabled);
        }

        @Override
        public int getFrameWidth() {
            return frameWidth;
        }

        /**
         * Copies up to 20 entries; every list must hold at least as many elements as settingsList,
         * up to 20, or get throws. With 25 entries only 20 are copied, and slots past pointCount
         * keep their old contents.
         */
        @Override
        public void setEarrings(
                final List<PointF3D> t2List,
                final List<PointF3D> b2List,
                final List<Integer> t2ValueList,
                final List<Integer> b2ValueList,
                final List<Float> scaleList,
                final List<List<EarringObjectSettings>> settingsList,
                final Runnable callback) {

            ApplyEffectCtrl.WRITE_LOCK.lock();
            try {
                pointCount = Math.min(settingsList.size(), 20);

                for (int i = 0; i < pointCount; i++) {
                    pointsFirst[i] = t2List.get(i);
                    pointsSecond[i] = b2List.get(i);
                    valuesFirst[i] = t2ValueList.get(i);
                    valuesSecond[i] = b2ValueList.get(i);
                    scales[i] = scaleList.get(i);
                    final List<EarringObjectSettings> settings = settingsList.get(i);

                    // Each slot takes at most 10 settings; with 3 settings, positions 3 through 9
                    // are invalidated below.
                    final int earringCount = Math.min(settings.size(), 10);

                    for (int j = 0; j < earringCount; j++) {
                        final EarringObjectSettings earringSettings = settings.get(j);
                        this.earringSettings[i][j] = earringSettings;
                    }

                    // Invalidate the remaining slots.
                    for (int j = earringCount; j < 10; j++) {
                        if (this.earringSettings[i][j] != null) {
                            this.earringSettings[i][j].is_valid = false;
                        } else {
                            this.earringSettings[i][j] = new EarringObjectSettings();
                        }
                    }
                }

                // Replaces any callback not yet run; it runs on the GL thread during the next
                // processFrame.
                pendingCallback = callback;
            } finally {
                ApplyEffectCtrl.WRITE_LOCK.unlock();
            }
        }

        @Override
        public void setMode(final int mode) {
            this.mode = mode;
        }

        @Override
        public CLMakeupLiveFilter getFilter() {
            return filter;
        }

        /**
         * Blocks until initEyeModel publishes readiness. The unlocked check skips the monitor once
         * ready, and interrupts are swallowed so the wait continues.
         */
        @Override
        public void waitForEyeModel() {
            if (!eyeModelReady.get()) {
                synchronized (eyeModelReady) {
                    while (!eyeModelReady.get()) {
                        try {
                            eyeModelReady.wait();
                        } catch (final Throwable ignore) {}
                    }
                }
            }
        }

        public int getMode() {
            return this.mode;
        }

        /**
         * Returns 0 while the skin smoother is inactive.
         */
        int getSkinSmoothIntensity() {
            return settingCtrl.isActive(BeautyMode.SKIN_SMOOTHER) ? settingCtrl.getModeIntensity(BeautyMode.SKIN_SMOOTHER) : 0;
        }

        @Override
        public boolean isFrontFacing() {
            return false;
        }

        @Override
        public BaseVenus getVenus() {
            return venus;
        }

        /**
         * Any IllegalStateException thrown here, for a failed analysis or when no face is found,
         * ends detectFace with DetectFailedException. Each detected slot yields a FaceData with
         * that slot index, so flags [false, true] give one face with index 1.
         */
        List<FaceData> analyzeFaces(final FrameProcessingThread.Frame frame) {
            ApplyEffectCtrl.WRITE_LOCK.lock();
            try {
                Preconditions.checkState(venus.analyzeFrameYUV420Biplanar(frame.data, frame.width, frame.height, 0, false),
                        "Analyze face failed");

                Preconditions.checkState(venus.getFaceRectangle(faceRects, faceDetected),
                        "No face detected");

                final ImmutableList.Builder<FaceData> builder = ImmutableList.builder();
                for (int i = 0; i < faceDetected.length; i++) {
                    if (faceDetected[i]) {
                        // The rectangle is copied because faceRects is overwritten by the next
                        // analysis.
                        builder.add(new FaceData(new Rect(faceRects[i]), i));
                    }
                }
                return builder.build();
            } finally {
                ApplyEffectCtrl.WRITE_LOCK.unlock();
            }
        }

        /**
         * Runs on the GL thread from the setup task posted by processFrame, and only while the
         * flag is false. An OutOfMemoryError is logged, and the flag then stays false.
         */
        void initEyeModel() {
            try {
                if (!eyeModelReady.get()) {
                    ApplyEffectCtrl.WRITE_LOCK.lock();
                    try {
                        venus.loadEyeModel(EyeModel.MODEL, 450, 300);
                        venus.setEyeModelSize(200, 200);

                        venus.initEyeModel(frameWidth,
                                frameHeight,
                                settingCtrl.getEyeModelWidth(),
                                settingCtrl.getEyeModelHeight(),
                                settingCtrl.getEyeModelScale());
                    } finally {
                        ApplyEffectCtrl.WRITE_LOCK.unlock();
                    }
                    // Setting and notifying inside the monitor means a waiter between its check
                    // and wait() cannot miss the signal.
                    synchronized (eyeModelReady) {
                        eyeModelReady.set(true);
                        eyeModelReady.notifyAll();
                    }
                }
            } catch (final OutOfMemoryError e) {
                Log.error("PhotoMakeup", "Out of memory when init eye model", e);
            }
        }

        /**
         * Runs on the GL thread for each applyConfiguration. It applies the settings, re-analyzes
         * the same frame, masks out unselected faces, runs any pending earring callback, and only
         * then updates metadata.
         */
        void processFrame(final FrameProcessingThread.Frame frame) {
            ApplyEffectCtrl.WRITE_LOCK.lock();
            try {
                applyLiveParameters();
                venus.analyzeFrameYUV420Biplanar(frame.data, frame.width, frame.height, 0, false);

                Preconditions.checkState(venus.getFaceRectangle(faceRects, faceDetected),
                        "No face has been detected.");

                metadataCtrl.reset();

                // Only the selected face keeps its detection flag.
                for (int i = 0; i < faceDetected.length; i++) {
                    if (i != keptIndex) {
                        faceDetected[i] = false;
                    }
                }

                if (pendingCallback != null) {
                    pendingCallback.run();
                    pendingCallback = null;
                }

                metadataCtrl.updateMetadata(faceDetected);
            } finally {
                ApplyEffectCtrl.WRITE_LOCK.unlock();
            }
        }
    }

    /**
     * Owns the off-screen EGL pixel buffer, the renderer and a looper; all GL work for the single
     * frame is posted to its handler.
     */
    static final class PhotoMakeupFrameProcessingThread extends Thread {
        final LiveMakeupCtrl liveMakeupCtrl;
        final GPUImageRenderer renderer;
        final AtomicReference<FrameProcessingThread.Frame> pendingFrame = new AtomicReference<>();

        private Looper looper;
        private Throwable error;
        private volatile Handler handler;

        volatile PixelBuffer pixelBuffer;
        volatile int frameWidth;
        volatile int frameHeight;

        PhotoMakeupFrameProcessingThread(final LiveMakeupCtrl liveMakeupCtrl) {
            super("PhotoMakeupFrameProcessingThread");
            this.liveMakeupCtrl = liveMakeupCtrl;

            renderer = GPUImageRenderer.create(liveMakeupCtrl.filter);
        }

        /**
         * Drains every pending GL error: out of memory becomes OutOfMemoryError, and every other
         * code is only logged.
         */
        static void checkGlError(final String tag) {
            while (true) {
                final int error = GLES20.glGetError();
                if (error == GLES20.GL_NO_ERROR) {
                    break;
                }
                if (error == GLES20.GL_OUT_OF_MEMORY) {
                    throw new OutOfMemoryError("[GL error][OOM] " + tag);
                }
                Log.warn("PhotoMakeup", "[GL error] " + tag + " error=0x" + Integer.toHexString(error)
                        + " " + GLMoreUtils.glErrorName(error));
            }
        }

        /**
         * Waits until run publishes its looper or records an error, and rethrows that error. It
         * returns null when the thread is no longer alive and neither was set.
         */
        private Looper awaitLooper() {
            if (!isAlive()) {
                if (error != null) {
                    throw Unchecked.asRuntime(error);
                }
                return null;
            }
            synchronized (this) {
                while (isAlive() && looper == null && error == null) {
                    try {
                        wait();
                    } catch (final Exception ignore) {}
                }
                if (looper != null) {
                    return looper;
                }
                if (error != null) {
                    throw Unchecked.asRuntime(error);
                }
                return null;
            }
        }

        /**
         * Waits only for the looper, not for an error, and returns null once the thread is no
         * longer alive.
         */
        private Looper getLooperIfReady() {
            if (!isAlive()) {
                return null;
            }
            synchronized (this) {
                while (isAlive() && looper == null) {
                    try {
                        wait();
                    } catch (final Exception ignore) {}
                }
                return looper;
            }
        }

        /**
         * Does nothing when the thread never started, since getLooperIfReady then returns null.
         */
        void quitLooper() {
            final Looper looper = getLooperIfReady();
            if (looper != null) {
                looper.quit();
            }
        }

        /**
         * Both filter calls run on the GL thread; see runOnGLThread for what happens when there is
         * no handler.
         */
        void setPupilDistanceOnGl(final float pupilDistance) {
            runOnGLThread(() -> {
                liveMakeupCtrl.filter.setPupilDistance(pupilDistance);
                liveMakeupCtrl.filter.updatePupilDistance(pupilDistance);
            });
        }

        /**
         * One-time start: a stored run failure is rethrown first, then the frame is claimed. It
         * must be set before start() because run reads pendingFrame to size the pixel buffer.
         */
        void processFrame(final FrameProcessingThread.Frame frame, final int originWidth,
                          final int originHeight) {
            synchronized (this) {
                if (error != null) {
                    throw Unchecked.asRuntime(error);
                }
            }

            // A second call fails here, before start() could throw IllegalThreadStateException.
            if (!pendingFrame.compareAndSet(null, frame)) {
                throw new IllegalStateException("Can not set image frame twice.");
            }

            // The original, uncut dimensions used to scale each rendered bitmap back.
            this.frameWidth = originWidth;
            this.frameHeight = originHeight;

            start();

            // Blocks the caller until the looper exists. The setup task is posted first, so it
            // runs before any applyConfiguration task.
            handler = new Handler(awaitLooper());
            handler.post(() -> {
                liveMakeupCtrl.initEyeModel();
                liveMakeupCtrl.filter.setFaceIndex(0);
                renderer.setRotationAndFlip(Rotation.NORMAL, false, false);
                renderer.setYuvFrame(frame.toYuvBuffer(), null);
            });
        }

        /**
         * On the GL thread it drains earlier errors, applies the configuration, reprocesses the
         * frame, draws and reads back the result. If the image was cut from 1023x767 to 1020x766,
         * the output is scaled back to 1023x767.
         */
        protected ListenableFuture<Bitmap> applyConfiguration(ApplyEffectCtrl.Configuration configuration) {
            final ListenableFutureTask<Bitmap> future = ListenableFutureTask.create(() -> {
                GLMoreUtils.drainGlErrors("[applyConfiguration] before apply");
                configuration.apply();
                checkGlError("[applyConfiguration] configure");
                liveMakeupCtrl.processFrame(pendingFrame.get());
                pixelBuffer.drawFrame();
                checkGlError("[applyConfiguration] update");
                final Bitmap bitmap = pixelBuffer.getBitmapUnchecked(false);
                if (bitmap.getWidth() != frameWidth || bitmap.getHeight() != frameHeight) {
                    return Bitmap.createScaledBitmap(bitmap, frameWidth, frameHeight, true);
                }
                return bitmap;
            });

            // A null handler (not started) or a rejected post (looper quit) yields a failed future
            // carrying SkipCallbackException instead.
            if (handler != null && handler.post(future)) {
                return future;
            }
            return Futures.immediateFailedFuture(new SkipCallbackException("Frame processing handler thread already quit."));
        }

        protected void runOnGLThread(final Runnable runnable) {
            if (handler != null) {
                handler.post(runnable);
            } else {
                Log.warn("PhotoMakeup", "[runOnGLThread] handler is null");
            }
        }

        /**
         * Builds an RGB888 pixel buffer with a 16-bit depth buffer and no alpha or stencil, sized
         * to the frame, on this thread, then loops until quitLooper. Any failure is stored and
         * waiters are woken, and GL objects are destroyed here when the loop ends.
         */
        @Override
        public void run() {
            try {
                final FrameProcessingThread.Frame frame = pendingFrame.get();
                final PixelBuffer.EGLConfigChooser eglConfigChooser =
                        new PixelBuffer.EGLConfigChooserBuilder()
                                .setDepthSize(16)
                                .setStencilSize(0)
                                .setRedSize(8)
                                .setGreenSize(8)
                                .setBlueSize(8)
                                .setAlphaSize(0)
                                .build();
                try {
                    pixelBuffer = new PixelBuffer(frame.width, frame.height, EGL10.EGL_NO_CONTEXT,
                            eglConfigChooser, true);
                } catch (final Throwable e) {
                    // A failure here is logged and rethrown, so it is recorded in error by the
                    // outer catch.
                    Log.warn("PhotoMakeup", "Create pixel buffer failed. Maybe the image size is too large?");
                    throw e;
                }

                pixelBuffer.setRenderer(renderer);
                checkGlError("[run] setRenderer");
                // The looper is prepared after the renderer is attached, so a published looper
                // means the GL setup succeeded.
                Looper.prepare();

                // Published under the monitor, waking awaitLooper and getLooperIfReady.
                synchronized (this) {
                    looper = Looper.myLooper();
                    notifyAll();
                }

                Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);

                Looper.loop();
            } catch (final Throwable t) {
                Log.error("PhotoMakeup", "[run] failed", t);
                // Recording the error lets awaitLooper and processFrame rethrow it on the caller's
                // thread.
                synchronized (this) {
                    error = t;
                    notifyAll();
                }
            } finally {
                // Cleanup happens on this thread after the loop ends, and the release task waits
                // for it with a join.
                if (pixelBuffer != null) {
                    renderer.destroy();

                    pixelBuffer.destroy();
                    pixelBuffer = null;
                }
            }
        }
    }
}
