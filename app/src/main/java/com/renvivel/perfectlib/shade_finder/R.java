package com.renvivel.perfectlib.shade_finder;

public final class R
{
    private R() {}
}
