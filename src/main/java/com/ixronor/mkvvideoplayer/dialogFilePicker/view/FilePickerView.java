/*
 * Receives a folder path and its files for display.
 */
package com.ixronor.mkvvideoplayer.dialogFilePicker.view;

import java.io.File;
import java.util.List;

public interface FilePickerView  {

    void showFolderContent(String parentPath, List<File> contentList);

}
