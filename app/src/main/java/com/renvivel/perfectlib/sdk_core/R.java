package com.renvivel.perfectlib.sdk_core;

public final class R
{
    private R() {}
}
