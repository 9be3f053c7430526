/*
 * Loads the photo named by the "imageUri" extra into iv_photo with Glide, which decodes off the
 * main thread, so the picture appears a little later. Each category from Dragon.getCategoryList
 * gets a button that swaps a new FreeFragment, with the category name as its argument, into
 * fl_fragment. openEditTatoo and saveImage share fl_editor: stickers become children of that
 * frame, and saving renders the frame with everything on it, then opens ResultActivity with the
 * written file's Uri.
 */
package com.dalnevan.Face;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dalnevan.Face.camera.FroyoAlbumDirFactory;
import com.dalnevan.Face.data.CategoryData;
import com.dalnevan.Face.data.Dragon;
import com.dalnevan.Face.fragment.FreeFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Editor: shows the photo of the "imageUri" extra, a row of sticker categories whose grid opens
 * below it, puts each picked sticker over the photo and saves the whole as one PNG.
 */
public class ImageEditorActivity extends AppCompatActivity {

    /**
     * Holds the photo and every added sticker; saveImage draws exactly this view, so whatever is
     * added here ends up in the saved PNG.
     */
    FrameLayout fl_editor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_editor);

        fl_editor = findViewById(R.id.fl_editor);
        ImageView iv_photo = findViewById(R.id.iv_photo);
        // The extra must be present; MainActivity always sets it from the picker's Uri.
        Glide.with(this).load(Uri.parse(getIntent().getStringExtra("imageUri"))).into(iv_photo);

        LinearLayout ll_category = findViewById(R.id.ll_category);
        ArrayList<CategoryData> mList = Dragon.getCategoryList(this);
        for (CategoryData data : mList) {
            // Copied to a final local so the anonymous listener can capture it, giving each button
            // its own name.
            final String category = data.getCat_name();
            Button button = new Button(this);
            button.setText(category);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    openCategory(category);
                }
            });
            ll_category.addView(button);
        }
        // Only on a first start: after recreation the fragment manager restores the grid that was
        // showing, and replacing it here would jump back to the first category. An empty category
        // list makes get(0) throw.
        if (savedInstanceState == null) {
            openCategory(mList.get(0).getCat_name());
        }

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveImage();
            }
        });
    }

    private void openCategory(String category) {
        FreeFragment fragment = new FreeFragment();
        Bundle args = new Bundle();
        args.putString("category", category);
        fragment.setArguments(args);
        // replace drops whatever grid was in fl_fragment, so one category shows at a time; commit
        // applies the change later on the main thread, not before this method returns.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_fragment, fragment).commit();
    }

    /**
     * Puts the sticker over the centre of the photo, on top of the stickers already there.
     */
    public void openEditTatoo(Bitmap bitmap) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        // Every sticker gets the same centre, and a later child draws over earlier ones, so the
        // newest sticker is on top.
        fl_editor.addView(sticker, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private void saveImage() {
        // Uses the frame's laid-out size; before layout, a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(fl_editor.getWidth(), fl_editor.getHeight(), Bitmap.Config.ARGB_8888);
        // Draws the children in order: photo first, then stickers from oldest to newest.
        fl_editor.draw(new Canvas(bitmap));

        File dir = new FroyoAlbumDirFactory().getAlbumStorageDir(getString(R.string.app_name));
        // The result is not checked: if the folder cannot be made, opening the stream fails and
        // the catch below reports it.
        dir.mkdirs();
        File file = new File(dir, "Face_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Toast.makeText(this, "The image could not be saved", Toast.LENGTH_SHORT).show();
            // Returns early so ResultActivity is never opened for a file that was not written.
            return;
        }

        Intent intent = new Intent(this, ResultActivity.class);
        // A file: Uri string under the same "imageUri" key, so ResultActivity receives the saved
        // image the way the editor received the photo.
        intent.putExtra("imageUri", Uri.fromFile(file).toString());
        startActivity(intent);
    }
}
