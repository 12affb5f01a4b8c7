// Stand-in for androidx.emoji's EmojiTextView (androidx.emoji:emoji), which can't be had here: a plain TextView.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class EmojiTextView extends TextView {
    public EmojiTextView(Context context) { super(context); }

    public EmojiTextView(Context context, AttributeSet attrs) { super(context, attrs); }
}
