/*
 * Models the shade-finder reply, whose info object holds lists of guids. A missing or null info
 * falls back to a shared empty info, and a null item-guid list is passed through nullToEmptyList.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.shadefinder.recommend;

import com.renvivel.common.gson.Gsonlizable;
import com.renvivel.common.utility.MoreCollections;
import com.renvivel.perfectlib.ymk.kernelctrl.networktaskmanager.GsonBaseResponse;
import com.renvivel.thirdparty.io.reactivex.annotations.NonNull;

import java.util.Collections;
import java.util.List;

@Gsonlizable
public final class ShadeFinderResponse extends GsonBaseResponse
{
    private final ShadeFinderInfo info = ShadeFinderInfo.EMPTY;

    @NonNull
    public ShadeFinderInfo getInfo()
    {
        // The check covers a JSON null info, which Gson writes over the EMPTY default; a missing
        // key simply keeps EMPTY.
        return info == null ? ShadeFinderInfo.EMPTY : info;
    }

    @Gsonlizable
    public static final class ShadeFinderInfo
    {
        /**
         * One shared instance with only final fields, returned for every reply that lacks info.
         */
        static final ShadeFinderInfo EMPTY = new ShadeFinderInfo();

        private final List<String> shadeFinderV4ItemGuids = Collections.emptyList();
        private final List<String> shadeFinderV4ProductGuids = null;

        ShadeFinderInfo()
        {
        }

        public List<String> getShadeFinderV4ItemGuids()
        {
            return MoreCollections.nullToEmptyList(shadeFinderV4ItemGuids);
        }
    }
}
