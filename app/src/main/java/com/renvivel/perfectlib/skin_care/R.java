package com.renvivel.perfectlib.skin_care;

public final class R
{
    private R() {}
}
