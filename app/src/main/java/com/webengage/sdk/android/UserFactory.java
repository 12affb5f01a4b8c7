package com.webengage.sdk.android;

import android.content.Context;

import java.util.Queue;

/**
 * Factory to manage User Objects.
 */
class UserFactory {

    /**
     * The first call's arguments fix each instance. Later calls return the same object and ignore
     * the context, analytics or queue passed to them.
     */
    static User contextUser = null;
    static User queueUser = null;
    static User defaultUser = null;

    /**
     * Static method to get DefaultUser
     *
     * @return Returns a User Object.
     */
    protected static User getDefaultUser() {
        if (defaultUser == null) {
            defaultUser = new DefaultUser();
        }
        return defaultUser;
    }

    /**
     * Static method to get ContextUser
     *
     * @param context A Context object.
     * @param analytics An Analytics object.
     * @return Returns a User Object.
     */
    public static User getUser(Context context, Analytics analytics) {
        if (contextUser == null) {
            // The application context is stored, so the user never holds on to the Activity or
            // Service that was passed in.
            contextUser = new ContextUser(context.getApplicationContext(), analytics);
        }
        return contextUser;
    }

    /**
     * Static method to get QueueUser
     *
     * @param queue A queue of items.
     * @return Returns a User Object.
     */
    protected static User getQueuedUser(Queue<QueueItem> queue) {
        if (queueUser == null) {
            // The user stays bound to the first queue passed here, even if a different queue is
            // passed later.
            queueUser = new QueueUser(queue);
        }
        return queueUser;
    }


}
