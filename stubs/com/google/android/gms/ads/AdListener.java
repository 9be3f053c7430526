// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: the members ResultActivity calls.
package com.google.android.gms.ads;

/**
 * Two callbacks only; the SDK class has more.
 */
public abstract class AdListener {

    public void onAdClosed() {
    }

    public void onAdLoaded() {
    }
}
