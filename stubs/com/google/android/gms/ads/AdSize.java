// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the members ResultActivity calls.
package com.google.android.gms.ads;

public class AdSize {

    /**
     * Height only; the SDK's LARGE_BANNER is 320 by 100.
     */
    public static final AdSize LARGE_BANNER = new AdSize(100);

    /** Height in dp of the banner placeholder. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
