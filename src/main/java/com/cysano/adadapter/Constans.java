package com.cysano.adadapter;

/**
 * Ad settings.
 */
public class Constans {

    /**
     * The page ActionDialog opens from its 领取福利 button.
     */
    public static String AdLinkUrl = "https://ad.example/welfare";
}
