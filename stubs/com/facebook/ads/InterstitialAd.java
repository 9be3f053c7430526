// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: an ad reports loaded
// a moment after loadAd, on the main thread, as a network answer would; show() shows a toast "Ad".
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class InterstitialAd implements Ad {

    private final Context context;
    private InterstitialAdListener adListener;
    private boolean loaded;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public InterstitialAd(Context context, String placementId) {
        this.context = context;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Always succeeds after 500 ms; the SDK calls onError when loading fails.
     */
    public void loadAd() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loaded = true;
                adListener.onAdLoaded(InterstitialAd.this);
            }
        }, 500);
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /**
     * Only a toast; the SDK opens a full-screen ad.
     */
    public void show() {
        Toast.makeText(context, "Ad", Toast.LENGTH_SHORT).show();
    }

    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        adListener = null;
    }
}
