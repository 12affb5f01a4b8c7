/*
 * Wraps a LiveMakeupCtrl in a Runnable that, when run, calls the static
 * LiveMakeupCtrl.runLiveMakeup on that same controller.
 */
package com.renvivel.perfectlib.makeupcam.camera;

final class LiveMakeupTask implements Runnable
{
    private final LiveMakeupCtrl controller;

    private LiveMakeupTask(LiveMakeupCtrl controller)
    {
        this.controller = controller;
    }

    public static Runnable create(LiveMakeupCtrl controller)
    {
        return new LiveMakeupTask(controller);
    }

    @Override
    public void run()
    {
        LiveMakeupCtrl.runLiveMakeup(controller);
    }
}
