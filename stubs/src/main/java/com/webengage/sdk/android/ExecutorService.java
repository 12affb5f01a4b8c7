/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class ExecutorService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
