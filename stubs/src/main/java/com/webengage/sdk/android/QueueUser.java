/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import java.util.Queue;

class QueueUser extends DefaultUser {
    QueueUser(Queue<QueueItem> queue) {
    }
}
