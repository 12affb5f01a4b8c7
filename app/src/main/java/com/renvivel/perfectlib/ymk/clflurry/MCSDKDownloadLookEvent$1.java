package com.renvivel.perfectlib.ymk.clflurry;

/* synthetic */class MCSDKDownloadLookEvent$1
{

}
