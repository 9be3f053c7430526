/*
 * Mutable statics rather than final constants, so they can change while the app runs;
 * ResultActivityTest changes them and restores them after each test.
 */
package com.dalnevan.Face.utils;

/**
 * Ad settings read by ResultActivity: whether ads show at all, which network ("admob" or
 * "facebook") and the unit ids of each network's banner and interstitial.
 */
public class Constant {

    public static boolean ADS_STATUS = true;
    /**
     * Any other value shows no ads, as ResultActivityTest checks with "other".
     */
    public static String ADS_TYPE = "admob";

    public static String ADS_ADMOB_BANNER_ID = "admob-banner";
    public static String ADS_ADMOB_FULLSCREEN_ID = "admob-fullscreen";
    public static String ADS_FACEBOOK_BANNER_ID = "facebook-banner";
    public static String ADS_FACEBOOK_FULLSCREEN_ID = "facebook-fullscreen";
}
