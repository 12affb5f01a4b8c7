// Stand-in for Xiaomi MiPush's command message (com.xiaomi.mipush.sdk), which can't be had here.
package com.xiaomi.mipush.sdk;

import java.util.List;

public class MiPushCommandMessage {
    private String command;
    private long resultCode;
    private List<String> commandArguments;

    public String getCommand() { return command; }

    public void setCommand(String command) { this.command = command; }

    public long getResultCode() { return resultCode; }

    public void setResultCode(long resultCode) { this.resultCode = resultCode; }

    public List<String> getCommandArguments() { return commandArguments; }

    public void setCommandArguments(List<String> args) { commandArguments = args; }
}
