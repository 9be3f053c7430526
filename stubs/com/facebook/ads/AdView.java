// Stand-in for the Facebook Audience Network SDK, which is not rebuilt here: with no network, a
// loaded banner is a plain placeholder with the word "Ad".
package com.facebook.ads;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView implements Ad {

    private final AdSize adSize;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.adSize = adSize;
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows "Ad" at once with no request, unlike the SDK, which loads over the network.
     */
    public void loadAd() {
        setMinHeight((int) (adSize.height * getResources().getDisplayMetrics().density));
        setText("Ad");
    }

    public void destroy() {
    }
}
