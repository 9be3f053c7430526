/*
 * Supplies the file names that a picker shows for each sticker set. Each list method builds a new
 * ArrayList numbered from 1 up to a fixed count, with a prefix specific to that set.
 * getCategoryList turns the category string-array resource into CategoryData entries.
 */
package com.dalnevan.Face.data;

import android.content.Context;

import com.dalnevan.Face.R;

import java.util.ArrayList;

public class Dragon {
    /**
     * Overwritten by every getCategoryList call and shared by all callers of this class.
     */
    static String mCategoryArray[];


    public static ArrayList<String> getAvaListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        // Yields "1.png" through "27.png", 27 entries.
        for (int i = 1; i <= 27; i++) {
            mList.add(i + ".png");
        }
        return mList;
    }

    public static ArrayList<String> getSophiaListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        // Returns the same 27 names as getAvaListFree.
        for (int i = 1; i <= 27; i++) {
            mList.add(i + ".png");
        }
        return mList;
    }

    public static ArrayList<String> getGreenListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 21; i++) {
            mList.add(i + ".png");
        }
        return mList;
    }

    public static ArrayList<String> getWomenListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 21; i++) {
            // Prefixed names, "img1.png" through "img21.png".
            mList.add("img" + i + ".png");
        }
        return mList;
    }


    public static ArrayList<String> getOliviaListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        // The shortest set here, with 18 entries.
        for (int i = 1; i <= 18; i++) {
            mList.add(i + ".png");
        }
        return mList;
    }


    public static ArrayList<String> getFaceListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 21; i++) {
            mList.add("Face" + i + ".png");
        }
        return mList;
    }

    public static ArrayList<String> getBeardListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        // 22 entries, one more than each of the other prefixed sets.
        for (int i = 1; i <= 22; i++) {
            mList.add("Beard" + i + ".png");
        }
        return mList;
    }

    public static ArrayList<String> getCapListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 21; i++) {
            mList.add("Cap" + i + ".png");
        }
        return mList;
    }


    public static ArrayList<CategoryData> getCategoryList(Context context) {
        // Each resource string becomes the name and, with ".png" appended, the image name; for
        // example "Hat" gives "Hat.png". An empty array gives an empty list.
        mCategoryArray = context.getResources().getStringArray(R.array.category);
        ArrayList<CategoryData> mList = new ArrayList<CategoryData>();
        for (int i = 0; i < mCategoryArray.length; i++) {
            CategoryData data = new CategoryData();
            data.setCat_name(mCategoryArray[i]);
            data.setCat_image(mCategoryArray[i] + ".png");
            mList.add(data);
        }
        return mList;
    }

    public static ArrayList<String> getskinheadListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        for (int i = 1; i <= 21; i++) {
            mList.add("skinhead" + i + ".png");
        }
        return mList;
    }


    public static ArrayList<String> getJacobListFree() {
        ArrayList<String> mList = new ArrayList<String>();
        // Names use the "Men" prefix, "Men1.png" to "Men21.png".
        for (int i = 1; i <= 21; i++) {
            mList.add("Men" + i + ".png");
        }
        return mList;
    }


}
