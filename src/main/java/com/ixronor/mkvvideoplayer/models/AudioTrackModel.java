/*
 * Holds an audio track's display name with its renderer index and its position in a track list,
 * all public and mutable.
 */
package com.ixronor.mkvvideoplayer.models;

public class AudioTrackModel {

    public String name;
    public int renderIndex, currentIndexInTracksList;

    public AudioTrackModel(int renderIndex, String name, int currentIndexInTracksList) {
        this.name = name;
        this.renderIndex = renderIndex;
        this.currentIndexInTracksList = currentIndexInTracksList;
    }
}
