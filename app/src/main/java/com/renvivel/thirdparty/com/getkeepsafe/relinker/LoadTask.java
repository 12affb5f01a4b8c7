/*
 * Runs one native-library load through a ReLinkerInstance and reports the outcome to a listener,
 * so the load can be handed to a thread as a Runnable.
 */
package com.renvivel.thirdparty.com.getkeepsafe.relinker;

import android.content.Context;

class LoadTask implements Runnable {
    final ReLinkerInstance loader;
    final Context context;
    final String libName;
    final String version;
    final ReLinker.LoadListener listener;

    LoadTask(final ReLinkerInstance loader, final Context context, final String libName, final String version, final ReLinker.LoadListener listener) {
        this.loader = loader;
        this.context = context;
        this.libName = libName;
        this.version = version;
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            // onSuccess is reached only if loading returns normally.
            loader.loadLibrary(context, libName, version);
            listener.onSuccess();
        } catch (final UnsatisfiedLinkError | MissingLibraryException e) {
            listener.onFailure(e);
        }
    }
}
