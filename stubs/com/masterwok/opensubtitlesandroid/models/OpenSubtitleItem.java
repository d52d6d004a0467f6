// Stand-in for com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem (the opensubtitles client;
// no registry serves it here): one subtitle file of a search answer, read from the server's JSON.
// subFileName is the name the subtitle is saved under, subDownloadLink where OpenSubtitlesService
// downloads it from (a .gz download comes packed).
package com.masterwok.opensubtitlesandroid.models;

import com.google.gson.annotations.SerializedName;

public final class OpenSubtitleItem {
    @SerializedName("SubFileName")
    private String subFileName;
    @SerializedName("SubDownloadLink")
    private String subDownloadLink;

    public String getSubFileName() {
        return subFileName;
    }

    public String getSubDownloadLink() {
        return subDownloadLink;
    }
}
