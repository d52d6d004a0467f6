// Stand-in for com.masterwok.opensubtitlesandroid.models.OpenSubtitleItem (the opensubtitles client;
// no registry serves it here): one subtitle file found by OpenSubtitlesService. subFileName is the
// name the subtitle is saved under, subDownloadLink where OpenSubtitlesService copies it from (a
// file: URI in the local source folder), subFormat its extension.
package com.masterwok.opensubtitlesandroid.models;

public final class OpenSubtitleItem {
    private final String subFileName;
    private final String subDownloadLink;
    private final String subFormat;

    public OpenSubtitleItem(String subFileName, String subDownloadLink, String subFormat) {
        this.subFileName = subFileName;
        this.subDownloadLink = subDownloadLink;
        this.subFormat = subFormat;
    }

    public String getSubFileName() {
        return subFileName;
    }

    public String getSubDownloadLink() {
        return subDownloadLink;
    }

    public String getSubFormat() {
        return subFormat;
    }

    @Override
    public String toString() {
        return subFileName;
    }
}
