/*
 * Turns a DownloadImageType into an SQL equality test on the type column, which getSizeSummation
 * joins with OR; one shared, stateless instance serves every call.
 */
package com.renvivel.perfectlib.core.database.ymk.downloadimage;

import com.renvivel.thirdparty.com.google.common.base.Function;

final class DownloadImageTypeFunction implements Function<DownloadImageDao.DownloadImageType, String>
{
    private static final DownloadImageTypeFunction INSTANCE = new DownloadImageTypeFunction();

    private DownloadImageTypeFunction()
    {

    }

    public static Function<DownloadImageDao.DownloadImageType, String> getInstance()
    {
        return INSTANCE;
    }

    @Override
    public String apply(DownloadImageDao.DownloadImageType type)
    {
        // SKIN_CARE_3 yields "type = 'skin_care_3'", with the value quoted inline rather than
        // bound.
        return "type = '" + type.value + "'";
    }
}
