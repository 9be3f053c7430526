/*
 * Places the album directory as a child of the shared public Pictures directory on external
 * storage, without creating it.
 */
package com.dalnevan.Face.camera;

import java.io.File;

public final class FroyoAlbumDirFactory extends AlbumStorageDirFactory {
    @Override
    public File getAlbumStorageDir(String albumName) {
        return new File(
            android.os.Environment.getExternalStoragePublicDirectory(
                android.os.Environment.DIRECTORY_PICTURES), albumName);
    }
}
