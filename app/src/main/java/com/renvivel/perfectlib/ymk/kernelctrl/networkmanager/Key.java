/*
 * Declares a tree of nested marker interfaces. Most outer interfaces are named after a request and
 * group a Parameter interface, some also a Response, and a few nest deeper for sections such as
 * settings or item lists. None declares a constant or method, so the tree only supplies names for
 * grouping, and referencing it yields no values.
 */
package com.renvivel.perfectlib.ymk.kernelctrl.networkmanager;

public interface Key
{
    /**
     * Holds only a Response interface with no Parameter, unlike most of its siblings.
     */
    public static interface Base
    {
        public static interface Response
        {

        }
    }

    public static interface Init
    {
        public static interface Parameter
        {
        }

        /**
         * Nests two levels deeper than the other responses: SdkSetting groups GeneralSetting and
         * SkincareAdvSetting.
         */
        public static interface Response
        {
            public static interface SdkSetting
            {
                public static interface GeneralSetting
                {
                }

                public static interface SkincareAdvSetting
                {
                }
            }
        }
    }

    public static interface GetStatus
    {
        public static interface Parameter
        {
        }

        /**
         * SkuStatus sits one level inside Response, not beside it.
         */
        public static interface Response
        {
            public static interface SkuStatus
            {
            }
        }
    }

    /**
     * Declares five nested interfaces, the most of any group. Besides Parameter and Response it
     * adds ItemList, Element and Info at the same level, not inside Response.
     */
    public static interface MakeupItemList
    {
        public static interface Parameter
        {
        }

        public static interface Response
        {

        }

        public static interface ItemList
        {
        }

        public static interface Element
        {

        }

        public static interface Info
        {
        }
    }

    public static interface GetSkus
    {
        public static interface Parameter
        {
        }

        public static interface Response
        {
        }
    }

    /**
     * Member interfaces are implicitly public and static, so this Parameter without modifiers is
     * the same as the explicitly declared ones elsewhere.
     */
    public static interface GetLookList {
        interface Parameter {}
    }

    public static interface GetNailLookList
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetMakeupItemByGuids
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetProductMapping {
        interface Parameter {}
    }

    public static interface GetSkuByGuids
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetIdSystemData
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetShadeFinderRecommendInfo
    {
        public static interface Parameter
        {
        }
    }

    public static interface GenericStoreItemList
    {
        public static interface Parameter
        {
        }
    }

    public static interface GenericStoreItemByGuid
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetProductGuidBySkuGuid
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetProductMaskByProductGUIDs
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetProductMaskList
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetGenericTag
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetSkincareRecommendInfoV2
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetSkincareProductV2
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetSkinCare3DetectionFeatures
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetSkinCare3DetectionMode
    {
        public static interface Parameter
        {
        }
    }

    public static interface GetConditionalInfo
    {
        public static interface Parameter
        {
        }
    }
}
