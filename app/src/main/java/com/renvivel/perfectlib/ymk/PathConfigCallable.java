/*
 * Opens a new FileInputStream for a path string on each call; the caller closes the stream, and a
 * missing file throws from call.
 */
package com.renvivel.perfectlib.ymk;

import java.io.FileInputStream;
import java.util.concurrent.Callable;

final class PathConfigCallable implements Callable
{
    private final String path;

    private PathConfigCallable(final String path)
    {
        this.path = path;
    }

    public static Callable forPath(final String path)
    {
        return new PathConfigCallable(path);
    }

    @Override
    public Object call() throws Exception
    {
        return new FileInputStream(path);
    }
}
