/*
 * Each test builds a ResultActivity with an "imageUri" extra, drives its buttons and checks the
 * intents it starts, its toasts and its closing animations. Intents resolve only after resolve
 * registers them with Robolectric's package manager. The ad tests change Constant's static fields,
 * which every later activity reads, so resetAds restores them after each test. ads() moves the
 * clock past the 500 ms after which the InterstitialAd classes report a load.
 */
package com.dalnevan.Face;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalnevan.Face.utils.Constant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    /**
     * Compared verbatim with the toast the activity shows when no app handles an intent.
     */
    private static final String NO_APP = "There is no app availalbe for this task";
    /**
     * The file need not exist, because the tests that use this Uri never decode the image.
     */
    private static final String IMAGE = "file:///sdcard/Pictures/Face/Face_1.png";

    @After
    public void resetAds() {
        // Restores the declared defaults; the fields are static and would otherwise carry over
        // into the next test.
        Constant.ADS_STATUS = true;
        Constant.ADS_TYPE = "admob";
    }

    private static ActivityController<ResultActivity> build(String imageUri) {
        // setup runs create, start and resume, and makes the activity visible.
        return Robolectric.buildActivity(ResultActivity.class, new Intent().putExtra("imageUri", imageUri)).setup();
    }

    private static void resolve(Intent intent) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = "other.app";
        info.activityInfo.name = "other.app.Main";
        // Registers a match for intents equal to this one; without it the package manager resolves
        // nothing.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(intent, info);
    }

    /** The banner slot of a new result screen, after the interstitials had time to load. */
    private static LinearLayout ads() {
        LinearLayout ads = build(IMAGE).get().findViewById(R.id.linearAds);
        // Two seconds cover the 500 ms delay before an interstitial reports loaded, so the load
        // callbacks have run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return ads;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void showsTheImageOfTheExtra() throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shown.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 40×30 bitmap; its width is what the shown drawable is checked against.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView shown = build(Uri.fromFile(file).toString()).get().findViewById(R.id.iv_dis);
        assertEquals(40, shown.getDrawable().getIntrinsicWidth());
        // An empty string loads nothing and leaves the view without a drawable.
        assertNull(((ImageView) build("").get().findViewById(R.id.iv_dis)).getDrawable());
    }

    @Test
    public void shareAndMoreAppsToastWhenNothingResolves() {
        ResultActivity activity = build(IMAGE).get();
        activity.findViewById(R.id.iv_shae).performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals(NO_APP, ShadowToast.getTextOfLatestToast());
        // Neither click started anything; the toast is the only response.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareAndMoreAppsOpenWhatResolves() {
        resolve(new Intent(Intent.ACTION_SEND).setType("image/*"));
        Uri developer = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Studio");
        resolve(new Intent(Intent.ACTION_VIEW, developer));
        ResultActivity activity = build(IMAGE).get();

        activity.findViewById(R.id.iv_shae).performClick();
        // Sharing goes through a chooser, which carries the send intent as EXTRA_INTENT.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/*", share.getType());
        // The shared stream is the extra's Uri, unchanged.
        assertEquals(Uri.parse(IMAGE), share.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.findViewById(R.id.iv_more).performClick();
        assertEquals(developer, shadowOf(activity).getNextStartedActivity().getData());

        // With no extra, the share click starts nothing.
        ResultActivity noImage = build(null).get();
        noImage.findViewById(R.id.iv_shae).performClick();
        assertNull(shadowOf(noImage).getNextStartedActivity());
    }

    @Test
    public void rateOpensTheStoreElseTheWebPage() {
        ResultActivity activity = build(IMAGE).get();
        activity.findViewById(R.id.iv_edit).performClick();
        // By default Robolectric starts intents without checking that they resolve, so the market
        // Uri goes through first.
        assertEquals("market://details?id=com.dalnevan.Face", shadowOf(activity).getNextStartedActivity().getDataString());

        // From here on, startActivity throws for an intent that nothing resolves, so the market
        // intent fails and the web page registered just below opens instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        Uri web = Uri.parse("http://play.google.com/store/apps/details?id=com.dalnevan.Face");
        resolve(new Intent(Intent.ACTION_VIEW, web));
        activity.findViewById(R.id.iv_edit).performClick();
        assertEquals(web, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void backAndHomeCloseWithTheirSlides() {
        ResultActivity byButton = build(IMAGE).get();
        byButton.findViewById(R.id.imageBack).performClick();
        ResultActivity byKey = build(IMAGE).get();
        byKey.onBackPressed();
        // The back button and the back key both close with the same right-hand slide pair.
        for (ResultActivity activity : new ResultActivity[]{byButton, byKey}) {
            assertTrue(activity.isFinishing());
            assertEquals(R.anim.anim_slide_in_right, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
            assertEquals(R.anim.anim_slide_out_right, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
        }

        ResultActivity activity = build(IMAGE).get();
        activity.findViewById(R.id.imageHome).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // The flags are exactly CLEAR_TOP, with nothing else added.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
        assertEquals(R.anim.anim_slide_in_left, shadowOf(activity).getPendingTransitionEnterAnimationResourceId());
        assertEquals(R.anim.anim_slide_out_left, shadowOf(activity).getPendingTransitionExitAnimationResourceId());
    }

    @Test
    public void eachAdTypeShowsItsOwnBannerAndTheInterstitialOnlyWhileResumed() {
        // The default type "admob" puts the Google banner in the slot.
        TextView banner = (TextView) ads().getChildAt(0);
        assertTrue(banner instanceof com.google.android.gms.ads.AdView);
        assertEquals("Ad", banner.getText().toString());

        ShadowToast.reset();
        Constant.ADS_TYPE = "facebook";
        banner = (TextView) ads().getChildAt(0);
        assertTrue(banner instanceof com.facebook.ads.AdView);
        assertEquals("Ad", banner.getText().toString());
        // The Facebook interstitial was shown once loaded, which the toast "Ad" records.
        assertEquals("Ad", ShadowToast.getTextOfLatestToast());

        ShadowToast.reset();
        // Paused before the load arrives: no toast appears afterwards, so an interstitial that
        // loads while the screen is not resumed is not shown.
        build(IMAGE).pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noAdsWhenOfflineOffOrOfAnotherType() {
        Constant.ADS_TYPE = "other";
        // An unknown type adds no banner.
        assertEquals(0, ads().getChildCount());
        Constant.ADS_TYPE = "facebook";
        Constant.ADS_STATUS = false;
        assertEquals(0, ads().getChildCount());
        Constant.ADS_STATUS = true;
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, no banner is added either.
        shadowOf(cm).setActiveNetworkInfo(null);
        assertEquals(0, ads().getChildCount());
        // No interstitial was shown in any of the three cases.
        assertNull(ShadowToast.getTextOfLatestToast());
    }
}
