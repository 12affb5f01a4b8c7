/*
 * Loads the stand-in for the makeup SDK's native engine (src/main/c/venus.c), which can't be had
 * here. Robolectric, the app's host, turns System.loadLibrary into a no-op, so the SDK's own loading
 * binds nothing: the host calls load() before the SDK runs. Each class loader gets its own copy of
 * the library, as the JVM binds a library to one loader only.
 */
package com.ixdaro.stubs.nativeengine;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class NativeEngine {
    private static boolean loaded;

    private NativeEngine() {
    }

    public static synchronized void load() {
        if (loaded) return;
        try (InputStream in = NativeEngine.class.getResourceAsStream("/native/libvenus.so")) {
            if (in == null) throw new IllegalStateException("the stubs jar holds no native engine");
            File copy = File.createTempFile("venus", ".so");
            copy.deleteOnExit();
            Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            System.load(copy.getAbsolutePath());
            loaded = true;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
