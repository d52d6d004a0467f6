/*
 * Holds one playlist entry that links a video to a playlist through their ids, plus its own int
 * id, with plain getters and setters and no checks. @Keep keeps code shrinking from removing or
 * renaming the class and its members.
 */
package com.ixronor.mkvvideoplayer.models;

import androidx.annotation.Keep;

@Keep
public final class ModelPlaylistItemsVideo {
    private int id;

    /**
     * Boxed, so playlistId and videoId can be null, unlike id.
     */
    private Integer playlistId;

    private Integer videoId;

    /**
     * Arguments come in the order id, videoId, playlistId, while the fields declare playlistId
     * before videoId; callers must follow the constructor order.
     */
    public ModelPlaylistItemsVideo(int id, Integer videoId, Integer playlistId) {
        this.id = id;
        this.videoId = videoId;
        this.playlistId = playlistId;
    }

    public final int getId() {
        return this.id;
    }

    public final Integer getPlaylistId() {
        return this.playlistId;
    }

    public final Integer getVideoId() {
        return this.videoId;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPlaylistId(Integer playlistId) {
        this.playlistId = playlistId;
    }

    public final void setVideoId(Integer videoId) {
        this.videoId = videoId;
    }
}
