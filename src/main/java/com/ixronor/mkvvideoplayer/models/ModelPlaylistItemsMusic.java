/*
 * Holds one playlist entry that links a music item to a playlist through their ids, plus its own
 * int id, with plain getters and setters and no checks. @Keep keeps code shrinking from removing
 * or renaming the class and its members.
 */
package com.ixronor.mkvvideoplayer.models;

import androidx.annotation.Keep;

@Keep
public final class ModelPlaylistItemsMusic {
    private int id;

    /**
     * Boxed, so musicId and playlistId can be null, unlike id.
     */
    private Integer musicId;

    private Integer playlistId;

    public ModelPlaylistItemsMusic(int id, Integer musicId, Integer playlistId) {
        this.id = id;
        this.musicId = musicId;
        this.playlistId = playlistId;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getMusicId() {
        return this.musicId;
    }

    public final Integer getPlaylistId() {
        return this.playlistId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setMusicId(Integer musicId) {
        this.musicId = musicId;
    }

    public final void setPlaylistId(Integer playlistId) {
        this.playlistId = playlistId;
    }
}
