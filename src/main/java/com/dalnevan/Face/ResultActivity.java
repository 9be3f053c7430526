/*
 * Displays an image whose URI string arrives in the "imageUri" intent extra, and offers sharing
 * it, opening store pages, and going back or home. When a network is reachable and Constant
 * enables ads, onCreate picks AdMob or Facebook by Constant.ADS_TYPE, adds a banner to
 * linearAdsBanner and may load an interstitial. The isResumed flag is set by onResume and cleared
 * by onPause. The interstitial load callbacks read it, so an ad is shown only while this screen is
 * in the foreground. onPause, onResume and onDestroy pass lifecycle events on to whichever ad
 * objects were created.
 */
package com.dalnevan.Face;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.dalnevan.Face.utils.Constant;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;

import java.util.List;
import java.util.Random;

public class ResultActivity extends AppCompatActivity {

    ImageView imageBack, imageHome;
    /**
     * Image URI string from the launching intent; it may be null or empty, and both onCreate and
     * shareImg check for that before parsing it.
     */
    private String compoundPath;
    AdView adView;
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    com.facebook.ads.InterstitialAd interstitialAd;
    LinearLayout linearAdsBanner;
    /**
     * True only between onResume and onPause; the interstitial callbacks read it so that an ad
     * which loads in the background is not shown.
     */
    private boolean isResumed = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        linearAdsBanner = findViewById(R.id.linearAds);
        // Ads load only if the device is online, ADS_STATUS is true and ADS_TYPE is exactly
        // "admob" or "facebook"; any other type string shows no ads.
        if (isOnline()) {
            if (Constant.ADS_STATUS) {
                if (Constant.ADS_TYPE.equals("admob")) {
                    try {
                        addBannerAds();
                        // nextInt(3) returns 0, 1 or 2 with equal chance, and only 1 loads the
                        // interstitial, so about one visit in three requests one; the banner is
                        // added every time.
                        Random rand = new Random();
                        int val = rand.nextInt(3);
                        if (val == 1) {
                            loadFullScreenAds();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Constant.ADS_TYPE.equals("facebook")) {
                    try {
                        addFBBannerAds();
                        // Unlike the AdMob path, the Facebook interstitial is requested on every
                        // visit.
                        loadFBFullscreenAds();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        ImageView iv_dis = findViewById(R.id.iv_dis);
        ImageView iv_more = findViewById(R.id.iv_more);
        ImageView iv_edit = findViewById(R.id.iv_edit);
        ImageView iv_share = findViewById(R.id.iv_shae);
        imageBack = findViewById(R.id.imageBack);
        imageHome = findViewById(R.id.imageHome);


        compoundPath = getIntent().getStringExtra("imageUri");
        // An absent extra gives null, and TextUtils.isEmpty covers both null and "", leaving the
        // image view with its layout default.
        if (!TextUtils.isEmpty(compoundPath)) {
            iv_dis.setImageURI(Uri.parse(compoundPath));
        }

        iv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMoreApp();
            }
        });


        iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes this app's own package name, so the store page opened is this app's
                // listing.
                openWebLink(getPackageName());
            }
        });


        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareImg();
            }
        });


        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Called right after finish so the slide-out-right animation replaces the default
                // exit transition.
                overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
            }
        });

        imageHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ResultActivity.this, MainActivity.class);
                // With CLEAR_TOP, if MainActivity is already in the task, the activities above it
                // are closed rather than a new copy being stacked on this one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left);
            }
        });
    }

    void loadFBFullscreenAds() {
        interstitialAd = new com.facebook.ads.InterstitialAd(this, Constant.ADS_FACEBOOK_FULLSCREEN_ID);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The callback may fire after the user has left; checking isResumed keeps the ad
                // from appearing over another screen, and nothing here shows it later if it loaded
                // while paused.
                if (interstitialAd.isAdLoaded() && isResumed) {
                    interstitialAd.show();
                }
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // The listener is attached before loading so onAdLoaded is not missed.
        requestNewFBInterstitial();
    }

    void loadFullScreenAds() throws Exception {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        mInterstitialAd.setAdUnitId(Constant.ADS_ADMOB_FULLSCREEN_ID);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (mInterstitialAd.isLoaded() && isResumed) {
                    mInterstitialAd.show();
                }
            }
        });
        requestNewInterstitial();
    }

    /**
     * AdMob banner, separate from the Facebook adView field; onPause, onResume and onDestroy act
     * on it only when it was created.
     */
    private com.google.android.gms.ads.AdView mAdView;

    void addBannerAds() {
        if (isOnline()) {
            // The child-count check adds at most one banner to the container even if this is
            // called again.
            if(linearAdsBanner.getChildCount() <= 0) {
                mAdView = new com.google.android.gms.ads.AdView(this);
                mAdView.setAdSize(AdSize.LARGE_BANNER);
                mAdView.setAdUnitId(Constant.ADS_ADMOB_BANNER_ID);
                AdRequest adRequest = new AdRequest.Builder().build();
                linearAdsBanner.addView(mAdView);
                mAdView.loadAd(adRequest);
            }
        }
    }

    void addFBBannerAds() {
        if (isOnline()) {
            if(linearAdsBanner.getChildCount() <=0) {
                // Same one-banner-per-container rule as addBannerAds, using Facebook's 90dp-high
                // banner size.
                adView = new AdView(this, Constant.ADS_FACEBOOK_BANNER_ID, com.facebook.ads.AdSize.BANNER_HEIGHT_90);
                linearAdsBanner.addView(adView);
                adView.loadAd();
            }
        }
    }

    private void requestNewFBInterstitial() {
        interstitialAd.loadAd();
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mInterstitialAd.loadAd(adRequest);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right);
    }

    @Override
    public void onPause() {
        // Cleared before super.onPause so any interstitial that finishes loading from now on stays
        // hidden.
        isResumed = false;
        if (mAdView != null) {
            mAdView.pause();
        }
        super.onPause();

    }

    @Override
    public void onResume() {
        isResumed = true;
        super.onResume();
        if (mAdView != null) {
            mAdView.resume();
        }

    }

    /**
     * Called before the activity is destroyed
     */
    @Override
    public void onDestroy() {
        // The objects released here are each created on only one ad path or not at all, so each is
        // null-checked first.
        if (mAdView != null) {
            mAdView.destroy();
        }
        if (adView != null) {
            adView.destroy();
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }

        super.onDestroy();
    }

    /**
     * Returns true only when an active network exists and is connected or connecting; no active
     * network (null) or any exception gives false.
     */
    private boolean isOnline() {

        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = cm.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                return true;
            }
            return false;
        } catch (Exception e) {
        }

        return false;
    }

    private void openMoreApp() {

        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio"));

        // Checking for a handler first avoids ActivityNotFoundException from startActivity; when
        // there is none, a short toast is shown instead.
        if (isAvailable(intent)) {
            startActivity(intent);

        } else {
            Toast.makeText(this, "There is no app availalbe for this task",
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * MATCH_DEFAULT_ONLY limits results to activities that accept CATEGORY_DEFAULT, the ones an
     * implicit startActivity can reach; an empty list means false.
     */
    public boolean isAvailable(Intent intent) {
        PackageManager packageManager = getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void openWebLink(String pname) {

        try {
            // The market: scheme opens the store app; if no app handles it, startActivity throws
            // ActivityNotFoundException and the catch retries with the web URL.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pname));
            startActivity(intent);

        } catch (ActivityNotFoundException e) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + pname));
            startActivity(intent);
        }
    }

    private void shareImg() {

        // Without an image there is nothing to share.
        if (TextUtils.isEmpty(compoundPath)) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        // The share target receives the same URI string that was displayed, passed as EXTRA_STREAM
        // with a generic image MIME type.
        Uri screenshotUri = Uri.parse(compoundPath);
        sendIntent.setType("image/*");
        sendIntent.putExtra(Intent.EXTRA_STREAM, screenshotUri);
        // Availability is tested on the plain send intent before it is wrapped in a chooser.
        if (isAvailable(sendIntent)) {
            startActivity(Intent.createChooser(sendIntent, "Share image using"));
        } else {
            Toast.makeText(this, "There is no app availalbe for this task",
                    Toast.LENGTH_SHORT).show();
        }
    }
}
