package com.ixronor.mkvvideoplayer.privateFolder;

import java.io.File;
import java.util.ArrayList;

/**
 * Receives the loaded entries, and PrivateFilesLoader always passes a non-null list.
 */
public interface PrivateLoaderListener {
    void onPrivateFilesLoaded(ArrayList<File> privateFiles);
}
