/*
 * Each test starts ImageEditorActivity on a 200×150 white PNG and waits for Glide to show it. The
 * helpers click real category buttons and grid cells, then run the main looper, because fragment
 * commits and Glide results arrive as posted messages. The checks cover the category buttons, the
 * grid size for each category and the pixels of the saved composite.
 */
package com.dalnevan.Face;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.dalnevan.Face.fragment.FreeFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;

/**
 * Native mode really draws and decodes pixels, which the pixel comparisons in the save test depend
 * on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageEditorActivityTest {

    private ImageEditorActivity activity;
    private LinearLayout categories;

    /** Glide decodes on background threads: waits a bounded time for its answer on the main thread. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 300 rounds of 10 ms, about 3 seconds; each round runs the main-thread messages
        // Glide posted in the meantime.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }
        // Fails the test instead of waiting forever when the condition never comes true.
        assertTrue(done.getAsBoolean());
    }

    @Before
    public void openWhitePhoto() throws Exception {
        File photo = new File(Environment.getExternalStorageDirectory(), "photo.png");
        // All white, so any non-white pixel in the saved image comes from a sticker, and a corner
        // away from the stickers stays white.
        Bitmap bitmap = Bitmap.createBitmap(200, 150, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        try (FileOutputStream out = new FileOutputStream(photo)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Intent intent = new Intent().putExtra("imageUri", Uri.fromFile(photo).toString());
        activity = Robolectric.buildActivity(ImageEditorActivity.class, intent).setup().get();
        categories = activity.findViewById(R.id.ll_category);
        // The photo loads asynchronously; waiting here means every test starts with it already
        // shown.
        waitFor(() -> ((ImageView) activity.findViewById(R.id.iv_photo)).getDrawable() != null);
    }

    @After
    public void tearDown() {
        // Resets Glide's global instance so the next test's activity gets a fresh one.
        Glide.tearDown();
    }

    private Fragment fragment() {
        // The grid fragment that openCategory last put into fl_fragment.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fl_fragment);
    }

    private RecyclerView grid() {
        return fragment().getView().findViewById(R.id.rv_fullscore);
    }

    private void choose(int category) {
        categories.getChildAt(category).performClick();
        // Runs the fragment transaction that commit() only scheduled.
        shadowOf(getMainLooper()).idle();
    }

    private void tapSticker(int position) throws Exception {
        final FrameLayout editor = activity.findViewById(R.id.fl_editor);
        // The child count before the tap; the sticker arrives asynchronously, so the wait is for
        // exactly one more child.
        final int stickers = editor.getChildCount();
        // Only positions already laid out have a view holder; any other position gives null here.
        grid().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> editor.getChildCount() == stickers + 1);
    }

    @Test
    public void categoriesAreShownAndTheChosenOneFillsTheGrid() throws Exception {
        // Ten categories; the first, "Jacob", is opened on start with 21 stickers in 3 columns.
        assertEquals(10, categories.getChildCount());
        assertEquals("Jacob", ((Button) categories.getChildAt(0)).getText().toString());
        assertEquals("Jacob", fragment().getArguments().getString("category"));
        assertEquals(21, grid().getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) grid().getLayoutManager()).getSpanCount());

        assertEquals("Ava", ((Button) categories.getChildAt(9)).getText().toString());
        // Index 9 is the last button, "Ava", whose grid has 27 stickers.
        choose(9);
        assertEquals("Ava", fragment().getArguments().getString("category"));
        assertEquals(27, grid().getAdapter().getItemCount());
        // Waits for the first cell's image, so the new grid shows pictures and not only the right
        // count.
        waitFor(() -> ((ImageView) grid().getChildAt(0).findViewById(R.id.stickerimage)).getDrawable() != null);
    }

    @Test
    public void unknownCategoryGivesAnEmptyGrid() {
        FreeFragment fragment = new FreeFragment();
        Bundle args = new Bundle();
        args.putString("category", "Nobody");
        fragment.setArguments(args);
        // commitNow applies the transaction at once, so the grid can be read without idling the
        // looper.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commitNow();
        // A name with no stickers gives an empty grid rather than an error.
        assertEquals(0, grid().getAdapter().getItemCount());
    }

    private static int centre(Bitmap bitmap, int dy) {
        // With integer division, a 200×150 bitmap and dy 0 give the pixel at (100, 75).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2 + dy);
    }

    @Test
    public void stickersOfTwoCategoriesAreSavedOverThePhoto() throws Exception {
        // Sticker 0 of Jacob, the category open from the start; then sticker 2 of category 6,
        // which the assertions below read as Emma's img3.png, so sticker file numbers start at 1.
        tapSticker(0);
        choose(6);
        tapSticker(2);
        activity.findViewById(R.id.btn_save).performClick();

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        File saved = new File(Uri.parse(result.getStringExtra("imageUri")).getPath());
        // The album folder is Pictures/Face, from the app name passed to FroyoAlbumDirFactory.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Face"),
                saved.getParentFile());
        Bitmap image = BitmapFactory.decodeStream(new FileInputStream(saved));
        // No sticker reaches the corner, so the white photo shows through there.
        assertEquals(Color.WHITE, image.getPixel(1, 1));
        Bitmap emma = BitmapFactory.decodeStream(activity.getAssets().open("tatoos/Emma/img3.png"));
        // The Emma sticker was added last, so its centre pixel is on top at the image centre.
        assertEquals(centre(emma, 0), centre(image, 0));
        Bitmap jacob = BitmapFactory.decodeStream(activity.getAssets().open("tatoos/Jacob/Men1.png"));
        // Twenty rows below the centre, the image must match Jacob's centre pixel, so the earlier
        // sticker shows there rather than Emma's.
        assertEquals(centre(jacob, 0), centre(image, 20));
    }
}
