// Stand-in for androidx.emoji's EmojiCompat (androidx.emoji:emoji), which can't be had here.
// Text is returned as it is: the platform font draws the emoji.
package androidx.emoji.text;

public class EmojiCompat {
    private static final EmojiCompat instance = new EmojiCompat();

    public static EmojiCompat get() { return instance; }

    public CharSequence process(CharSequence charSequence) { return charSequence; }
}
