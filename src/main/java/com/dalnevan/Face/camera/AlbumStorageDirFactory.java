/*
 * Abstract strategy that maps an album name to its storage directory File.
 */
package com.dalnevan.Face.camera;

import java.io.File;

public abstract class AlbumStorageDirFactory {
    public abstract File getAlbumStorageDir(String albumName);
}
