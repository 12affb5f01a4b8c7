// Stand-in for the Verloop chat SDK (io.verloop.sdk), which no registry here serves: keeps the
// configuration it is given and shows a plain chat screen (VerloopActivity); no chat service is reached.
package io.verloop.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import io.verloop.sdk.ui.VerloopActivity;

public class Verloop {
    private static VerloopConfig current;
    private final Context context;

    public Verloop(Context context, VerloopConfig config) {
        this.context = context;
        current = config;
    }

    /** The configuration of the chat last started. */
    public static VerloopConfig currentConfig() { return current; }

    public void showChat() {
        Intent intent = new Intent(context, VerloopActivity.class);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
