/*
 * Drives the SDK's static lifecycle under Robolectric, against a stub backend server and a loaded
 * native-engine stub. Before each test, setUp loads the engine and starts the server, and tearDown
 * stops the server afterwards. The settle helper alternates short sleeps with draining the main
 * looper, so callbacks the SDK posts there run on the test thread. The first test follows the
 * state from INITIALIZING to RELEASING to RELEASED and counts the callbacks. The second test lets
 * init fail and settle, then asks the server for a file it does not serve.
 */
package com.renvivel.perfectlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.ixdaro.stubs.backend.BackendServer;
import com.ixdaro.stubs.nativeengine.NativeEngine;
import com.renvivel.common.network.DownloadTaskHelper;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.NetworkTaskManagerHolder;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The SDK's start and release as the try-on screen drives them. The SDK's configuration file (its API
 * key) is not part of this program, so init calls back with its failure; a release asked for meanwhile
 * runs the SDK's clean-up and calls back. A download the SDK's service does not have reports its error.
 */
@RunWith(RobolectricTestRunner.class)
public class PerfectLibLifecycleTest {

    /**
     * TemporaryFolder gives each test a fresh directory that is removed afterwards; the download
     * test puts its target file there.
     */
    @Rule
    public final TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit builds one instance per test method, so each test gets its own server.
     */
    private final BackendServer server = new BackendServer();

    @Before
    public void setUp() throws IOException {
        // Loaded before any SDK call in either test.
        NativeEngine.load();
        server.start(0);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the main looper until done holds or ten seconds pass. */
    private static void settle(BooleanSupplier done) throws InterruptedException {
        // 200 rounds of 50 ms gives the ten-second ceiling, and the loop exits early once done
        // holds. On timeout, settle returns quietly and leaves the failure to the assertions that
        // follow.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            // Runs every task queued on the main looper so far, which is where the SDK's callbacks
            // arrive.
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void initCallsBackItsFailureAndReleaseCleansUp() throws Exception {
        final List<Throwable> failures = new ArrayList<>();
        final List<Set<Functionality>> inits = new ArrayList<>();
        // With an empty assets model path and no configuration file, init is expected to fail
        // rather than initialise.
        PerfectLib.init(RuntimeEnvironment.getApplication(), Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("")).build(), new PerfectLib.InitialCallback() {
            @Override
            public void onInitialized(Set<Functionality> functionalities, Map<String, Throwable> preloadErrors) {
                inits.add(functionalities);
            }

            @Override
            public void onFailure(Throwable error, Map<String, Throwable> preloadErrors) {
                failures.add(error);
            }
        });
        // Read before the looper has run at all, so init's work is still pending.
        assertEquals(PerfectLib.State.INITIALIZING, PerfectLib.getState());
        final List<String> released = new ArrayList<>();
        // The release is requested while init is still in flight.
        PerfectLib.release(() -> released.add("released"));
        assertEquals(PerfectLib.State.RELEASING, PerfectLib.getState());
        // Waits for both callbacks, because asserting after only one of them could race the other.
        settle(() -> !released.isEmpty() && !failures.isEmpty());

        assertTrue(inits.isEmpty());
        assertEquals(1, failures.size());
        // The throwable's text is used as the assertion message, so a wrong type shows what
        // actually arrived.
        assertTrue(failures.get(0).toString(), failures.get(0) instanceof IOException);
        assertEquals("No valid configuration file.", failures.get(0).getMessage());
        assertEquals(1, released.size());
        assertEquals(PerfectLib.State.RELEASED, PerfectLib.getState());
        // The release must also leave the SDK's shared task container disposed.
        assertTrue(PerfectLib.taskDisposables.isDisposed());
    }

    @Test
    public void failedDownloadReportsItsError() throws Exception {
        // Init is started with empty callbacks only to put the SDK through the same failing start
        // as the first test.
        PerfectLib.init(RuntimeEnvironment.getApplication(), Configuration.builder().setModelPath(PerfectLib.ModelPath.assets("")).build(), new PerfectLib.InitialCallback() {
            @Override
            public void onInitialized(Set<Functionality> functionalities, Map<String, Throwable> preloadErrors) {
            }

            @Override
            public void onFailure(Throwable error, Map<String, Throwable> preloadErrors) {
            }
        });
        // settle does not fail on timeout, so the download below runs whether or not RELEASED was
        // reached.
        settle(() -> PerfectLib.getState() == PerfectLib.State.RELEASED);
        final File target = new File(folder.getRoot(), "effect.zip");
        // The URI points at the stub server's own base URL with a path it lacks; after
        // ignoreElement, blockingGet hands back the terminal error as a value, which the next
        // lines check.
        final Throwable error = new DownloadTaskHelper.FileDownloader()
                .setUri(URI.create(server.baseUrl() + "/makeup/no-such-effect.zip"))
                .setFile(target)
                .start(NetworkTaskManagerHolder.getNetworkTaskManager())
                .observe()
                .ignoreElement()
                .blockingGet();
        assertNotNull(error);
        assertTrue(error.toString(), error.toString().contains("404"));
        // A failed download must leave no file at the target path.
        assertTrue(!target.exists());
    }
}
