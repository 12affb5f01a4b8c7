// Stand-in for Xiaomi MiPush's message (com.xiaomi.mipush.sdk), which can't be had here.
package com.xiaomi.mipush.sdk;

public class MiPushMessage {
    private String content;

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }
}
