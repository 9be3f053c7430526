/*
 * Shows a three-column grid of asset images for one category and passes a tapped image on for
 * editing. The category string from the fragment arguments picks a list of file names from Dragon,
 * and the adapter loads each name from the assets folder named after that category. A tap decodes
 * the same file as a Bitmap and hands it to the host activity's openEditTatoo, so the host must be
 * an ImageEditorActivity.
 */
package com.dalnevan.Face.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalnevan.Face.ImageEditorActivity;
import com.dalnevan.Face.R;
import com.dalnevan.Face.data.Dragon;
import com.dalnevan.Face.utils.SpacesItemDecoration;

import java.util.ArrayList;

public class FreeFragment extends Fragment {

    RecyclerView rv_fullscore;
    /**
     * Read once in onCreateView and shared with the adapter, where it also serves as the asset
     * subfolder name.
     */
    String category;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragmentlayout, container, false);
        this.rv_fullscore = v.findViewById(R.id.rv_fullscore);
        // The 3 is the column count; each list item fills one cell.
        final GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        this.rv_fullscore.setLayoutManager(manager);

        // Adds a gap of the _1sdp dimension, converted to pixels, between grid cells.
        this.rv_fullscore.addItemDecoration(new SpacesItemDecoration(getResources().getDimensionPixelSize(R.dimen._1sdp)));
        // The arguments must hold a "category" string, since a missing key gives null and the
        // equals calls in openCategoryImage would then throw.
        category = getArguments().getString("category");
        openCategoryImage(category);
        return v;
    }

    private void openCategoryImage(String category) {
        // Stays empty when the category matches none of the branches below, which shows an empty
        // grid.
        ArrayList<String> arrayList = new ArrayList<>();

        // Matching is exact and case-sensitive; the category is only the key here, and each branch
        // picks its own Dragon list.
        if (category.equals("Jacob")) {
            arrayList = Dragon.getJacobListFree();
        } else if (category.equals("Lucas")) {
            arrayList = Dragon.getskinheadListFree();
        } else if (category.equals("Alexander")) {
            arrayList = Dragon.getBeardListFree();
        } else if (category.equals("Oliver")) {
            arrayList = Dragon.getFaceListFree();
        } else if (category.equals("Michael")) {
            arrayList = Dragon.getCapListFree();
        } else if (category.equals("Olivia")) {
            arrayList = Dragon.getOliviaListFree();
        } else if (category.equals("Emma")) {
            arrayList = Dragon.getWomenListFree();
        } else if (category.equals("Billie")) {
            arrayList = Dragon.getGreenListFree();
        } else if (category.equals("Sophia")) {
            arrayList = Dragon.getSophiaListFree();
        } else if (category.equals("Ava")) {
            arrayList = Dragon.getAvaListFree();
        }
        // The adapter keeps this list reference rather than a copy.
        this.rv_fullscore.setAdapter(new CategoryWiseDisplayTattoos(arrayList));
    }

    private class CategoryWiseDisplayTattoos extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        ArrayList<String> catListItem;

        private CategoryWiseDisplayTattoos(ArrayList<String> arrayList) {
            this.catListItem = arrayList;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ImageHolder(LayoutInflater.from(FreeFragment.this.getContext()).inflate(R.layout.listimageitem, parent, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
            ImageHolder imageHolder = (ImageHolder) viewHolder;
            Glide.with(FreeFragment.this.getActivity()).load("file:///android_asset/tatoos/" + category + "/" + this.catListItem.get(position)).into(imageHolder.stickerimage);
        }

        @Override
        public int getItemCount() {
            return this.catListItem.size();
        }

        private class ImageHolder extends RecyclerView.ViewHolder {
            ImageView stickerimage;

            private ImageHolder(View view) {
                super(view);
                this.stickerimage = view.findViewById(R.id.stickerimage);
                // The listener is attached once per holder, so it reads the current position when
                // clicked rather than capturing the one from binding.
                this.stickerimage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Loads the file again as a Bitmap, because the grid cell holds only the
                        // image Glide displayed; the callback runs once decoding finishes.
                        Glide.with(FreeFragment.this.getActivity()).asBitmap().load("file:///android_asset/tatoos/" + category + "/" + CategoryWiseDisplayTattoos.this.catListItem.get(ImageHolder.this.getAdapterPosition())).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                                ((ImageEditorActivity) FreeFragment.this.getActivity()).openEditTatoo(bitmap);
                            }
                        });


                    }
                });
            }
        }
    }
}
