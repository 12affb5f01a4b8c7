// Stand-in for the Verloop chat SDK's chat screen (io.verloop.sdk), which no registry here serves:
// a plain screen greeting the member the chat was started for, with a message field.
package io.verloop.sdk.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import io.verloop.sdk.Verloop;
import io.verloop.sdk.VerloopConfig;

public class VerloopActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VerloopConfig config = Verloop.currentConfig();
        String name = config == null || config.userName == null ? "" : " " + config.userName;
        LinearLayout screen = new LinearLayout(this);
        screen.setOrientation(LinearLayout.VERTICAL);
        screen.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("Chat with us");
        title.setTextSize(20);
        screen.addView(title);
        TextView greeting = new TextView(this);
        greeting.setText("Hi" + name + ", how can we help?");
        screen.addView(greeting);
        EditText message = new EditText(this);
        message.setHint("Type a message");
        screen.addView(message);
        setContentView(screen);
    }
}
