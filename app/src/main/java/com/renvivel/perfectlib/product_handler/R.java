package com.renvivel.perfectlib.product_handler;

public final class R
{
    private R() {}
}
