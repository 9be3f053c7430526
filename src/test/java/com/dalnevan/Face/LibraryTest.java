package com.dalnevan.Face;

import static org.junit.Assert.assertEquals;

import android.os.Environment;

import com.dalnevan.Face.camera.BaseAlbumDirFactory;
import com.dalnevan.Face.camera.FroyoAlbumDirFactory;
import com.dalnevan.Face.data.Dragon;
import com.dalnevan.Face.stickerview.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    @Test
    public void albumDirectories() {
        assertEquals(new File(Environment.getExternalStorageDirectory(), "dcim/Face"),
                new BaseAlbumDirFactory().getAlbumStorageDir("Face"));
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Face"),
                new FroyoAlbumDirFactory().getAlbumStorageDir("Face"));
    }

    @Test
    public void lengthCountsCharactersOneToHundredTwentySixHalf() {
        assertEquals(2, CommonUtils.calculateLength("abc"));
        assertEquals(2, CommonUtils.calculateLength("\u4f60\u597d"));
        assertEquals(2, CommonUtils.calculateLength("\u0000~"));
        assertEquals(2, CommonUtils.calculateLength("\u007f~"));
    }

    @Test
    public void stickerListsCountFromOne() {
        assertEquals("[Beard1.png, Beard2.png]", Dragon.getBeardListFree().subList(0, 2).toString());
        assertEquals(22, Dragon.getBeardListFree().size());
        assertEquals(18, Dragon.getOliviaListFree().size());
    }
}
