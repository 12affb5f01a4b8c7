package com.renvivel.perfectlib.ymk.clflurry;

/* package */class ClflurryHelper
{
    /* package */ClflurryHelper()
    {
    }
}
