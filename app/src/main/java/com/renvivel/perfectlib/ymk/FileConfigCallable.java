/*
 * Opens a new FileInputStream on the fixed File each time it is called; a missing file throws from
 * call, and the caller must close the returned stream.
 */
package com.renvivel.perfectlib.ymk;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.Callable;

final class FileConfigCallable implements Callable
{
    private final File file;

    private FileConfigCallable(final File file)
    {
        this.file = file;
    }

    public static Callable forFile(final File file)
    {
        return new FileConfigCallable(file);
    }

    @Override
    public Object call() throws Exception
    {
        return new FileInputStream(file);
    }
}
