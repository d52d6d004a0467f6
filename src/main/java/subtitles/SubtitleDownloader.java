package subtitles;

import java.io.File;
import java.util.ArrayList;

/** Subtitle downloads; the player hears of the files one saved through its Listener. */
public interface SubtitleDownloader {

    interface Listener {
        /** Called on the main thread with the files a download saved. */
        void onSubtitlesDownloaded(ArrayList<File> files);
    }
}
