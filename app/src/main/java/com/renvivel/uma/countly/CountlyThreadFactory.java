/*
 * Creates plain threads named Countly; the constructor keeps nothing from the core it receives.
 */
package com.renvivel.uma.countly;

import java.util.concurrent.ThreadFactory;

class CountlyThreadFactory implements ThreadFactory
{

    CountlyThreadFactory(CountlyCore core)
    {
    }

    @Override
    public Thread newThread(Runnable r)
    {
        return new Thread(r, "Countly");
    }

}
