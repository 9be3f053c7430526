/*
 * Builds the album directory by joining strings under the external storage root's dcim folder.
 */
package com.dalnevan.Face.camera;

import android.os.Environment;

import java.io.File;

public final class BaseAlbumDirFactory extends AlbumStorageDirFactory {

    private static final String CAMERA_DIR = "/dcim/";
    @Override
    public File getAlbumStorageDir(String albumName) {
        // For album "X" this gives <external root>/dcim/X, without creating it.
        return new File(Environment.getExternalStorageDirectory()
            + CAMERA_DIR 
				+ albumName
				);
    }
		
}
