/* Stand-in for the WebEngage Android SDK, which is not served here: keeps what it is given in memory and sends nothing. */
package com.webengage.sdk.android.actions.render;

public class CallToAction {
    public enum TYPE {
        DEEP_LINK, DISMISS
    }

    private final String text;
    private final String action;
    private final TYPE type;

    public CallToAction(String text, String action, TYPE type) {
        this.text = text;
        this.action = action;
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public String getAction() {
        return action;
    }

    public TYPE getType() {
        return type;
    }
}
