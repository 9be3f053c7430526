// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: the members ResultActivity calls.
package com.facebook.ads;

public class AdSize {

    /**
     * Height only; the SDK's size also has a width.
     */
    public static final AdSize BANNER_HEIGHT_90 = new AdSize(90);

    /** Height in dp of the banner placeholder. */
    final int height;

    private AdSize(int height) {
        this.height = height;
    }
}
