/*
 * Lists the direct entries of one folder on a background thread and passes them to a listener on
 * the main thread. When the listing fails it sends an empty list, so the listener never receives
 * null.
 */
package com.ixronor.mkvvideoplayer.privateFolder;

import android.os.AsyncTask;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class PrivateFilesLoader extends AsyncTask<Void, Void, ArrayList<File>> {

    File privateFolder;
    PrivateLoaderListener privateLoaderListener;

    public PrivateFilesLoader(File privateFolder, PrivateLoaderListener privateLoaderListener) {
        this.privateFolder = privateFolder;
        this.privateLoaderListener = privateLoaderListener;
    }

    @Override
    protected ArrayList<File> doInBackground(Void... voids) {

        // listFiles returns null when the path is not a readable directory, and its order is not
        // defined.
        File[] privateFilesArray = privateFolder.listFiles();
        if (privateFilesArray != null) {
            return new ArrayList<File>(Arrays.asList(privateFilesArray));
        }
        return null;
    }

    @Override
    protected void onPostExecute(ArrayList<File> privateFilesList) {
        super.onPostExecute(privateFilesList);

        // An empty list is sent instead of null, so listeners can iterate without checking.
        if(privateFilesList==null) {
            privateLoaderListener.onPrivateFilesLoaded(new ArrayList<>());
        }
        else privateLoaderListener.onPrivateFilesLoaded(privateFilesList);


    }
}
