// Stand-in for the Google Mobile Ads SDK, which is not rebuilt here: an ad reports loaded a moment
// after loadAd, on the main thread, as a network answer would; show() shows a toast "Ad".
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd {

    private final Context context;
    private AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded();
            }
        }, 500);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * Toasts even when not loaded; the SDK shows nothing until loaded.
     */
    public void show() {
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }
}
