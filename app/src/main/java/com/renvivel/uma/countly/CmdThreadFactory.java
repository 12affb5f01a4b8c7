/*
 * Creates threads named Countly_cmd that run one step below normal priority.
 */
package com.renvivel.uma.countly;

import java.util.concurrent.ThreadFactory;

final class CmdThreadFactory implements ThreadFactory
{
    @Override
    public Thread newThread(Runnable r)
    {
        Thread t = new Thread(r, "Countly_cmd");
        try {
            // If setting the priority throws, the error is swallowed and the thread keeps its
            // inherited priority, so creation still succeeds.
            t.setPriority(Thread.NORM_PRIORITY - 1);
        }catch(Throwable e){}
        return t;
    }

}
