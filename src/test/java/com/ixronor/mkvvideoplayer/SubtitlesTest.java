/*
 * Runs a local subtitle server over a temporary folder and drives both online-subtitle dialogs
 * against it, one from the player and one from the video menu. Before each test the folder gets
 * two matching subtitles, one plain and one gzip-compressed, plus one file that must not match.
 * The server's base address is then published in the opensubtitles.url system property, which each
 * test clears and whose server it stops afterwards. The tests check how many rows are listed and
 * in what order, that the picked file is saved unpacked, that it is attached to the playing video,
 * and which toast an empty or unmatched query gives.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.OnlineSubtitlesDialog;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.opensubtitles.rest.SubtitleServer;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.GZIPOutputStream;

/** Online subtitles: both dialogs search the stand-in server (stubs/) and save the picked file; the player attaches it. */
@RunWith(RobolectricTestRunner.class)
public class SubtitlesTest {
    /**
     * One-cue SRT bodies; the saved-file checks compare bytes against FR, which is written only in
     * compressed form.
     */
    static final String EN = "1\n00:00:01,000 --> 00:00:02,000\nHello\n";
    static final String FR = "1\n00:00:01,000 --> 00:00:02,000\nBonjour\n";
    /**
     * Created fresh for each test in startServer and stopped in stopServer.
     */
    SubtitleServer server;

    @Before
    public void startServer() throws Exception {
        // A new folder per test, so no file from an earlier run can show up as a match.
        File folder = Files.createTempDirectory("subs").toFile();
        Files.write(new File(folder, "Big.Buck.Bunny.2008.en.srt").toPath(), EN.getBytes());
        // Try-with-resources closes the gzip stream, which writes its trailer; an unclosed stream
        // would leave an incomplete .gz.
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(new File(folder, "Big.Buck.Bunny.2008.fr.srt.gz")))) {
            out.write(FR.getBytes());
        }
        // A third file that shares no words with the searches, so the expected count of 2 shows
        // that the search filters.
        Files.write(new File(folder, "Other.Film.srt").toPath(), "x".getBytes());
        // Port 0 is passed, so the address is read back through base() rather than assumed.
        server = new SubtitleServer(folder, 0);
        // Set only after the server exists, because the value comes from it.
        System.setProperty("opensubtitles.url", server.base());
    }

    @After
    public void stopServer() {
        // Cleared before stopping, so nothing after this test sees the address of a dead server.
        System.clearProperty("opensubtitles.url");
        server.stop();
    }

    /**
     * RecyclerView creates its child rows only after measure and layout; an exact 800×800 area
     * fits the two result rows. Returns the same list so calls can chain.
     */
    static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 800);
        return list;
    }

    /**
     * Cuts the external files path at "Android" and appends Subtitles/name, e.g.
     * "/x/Android/data/p/files" gives "/x/Subtitles/<name>"; a path without "Android" makes
     * substring throw.
     */
    static File saved(android.content.Context context, String name) {
        String files = context.getExternalFilesDir(null).getAbsolutePath();
        return new File(files.substring(0, files.indexOf("Android")), "Subtitles/" + name);
    }

    /** The player's dialog lists the server's matches; the pick is saved and attached to the playing video. */
    @Test
    public void playerAttachesThePickedSubtitle() throws Exception {
        // Borrows PlayerTest's setup and helpers to get a player already playing this video.
        PlayerTest players = new PlayerTest();
        players.setUp();
        CustomPlayerActivity player = players.openPlayer("Big_Buck_Bunny.mkv");
        player.controller.btnOnlineSubtitles.performClick();
        // Runs the pending fragment transaction, so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        View view = ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("online_subtitles")).requireView();
        view.findViewById(R.id.btn_search).performClick();
        RecyclerView list = view.findViewById(R.id.recycler_view);
        // The search completes asynchronously; the adapter appears only once results arrive.
        PlayerTest.await("the search lists the matches", () -> list.getAdapter() != null);
        // The two Big.Buck.Bunny.2008 files match; Other.Film.srt does not.
        assertEquals(2, list.getAdapter().getItemCount());
        // Row 1 is the French file, and its name drops nothing from the server's file name except
        // .gz.
        TextView row = laidOut(list).getChildAt(1).findViewById(R.id.title);
        assertEquals("Big.Buck.Bunny.2008.fr.srt", row.getText().toString());
        row.performClick();
        MediaPlayer vlc = player.service.mediaPlayer;
        // Waits until VLC reports subtitle tracks, which happens only after the download is saved
        // and attached.
        PlayerTest.await("the subtitle is attached", () -> vlc.getSpuTracks() != null);
        File file = saved(player, "Big.Buck.Bunny.2008.fr.srt");
        // Equal to FR, so the compressed download was unpacked before saving.
        assertEquals(FR, new String(Files.readAllBytes(file.toPath())));
        assertEquals(file.getName(), vlc.getSpuTracks()[1].name);

        // Reopens the dialog to check the no-match path on the same player.
        player.controller.btnOnlineSubtitles.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View again = ((DialogFragment) player.getSupportFragmentManager().findFragmentByTag("online_subtitles")).requireView();
        ((EditText) again.findViewById(R.id.edit_query)).setText("No Such Film");
        again.findViewById(R.id.btn_search).performClick();
        // An unmatched query removes the dialog rather than showing an empty list.
        PlayerTest.await("no match closes the dialog",
                () -> player.getSupportFragmentManager().findFragmentByTag("online_subtitles") == null);
        assertEquals(player.getString(R.string.no_sub_found), ShadowToast.getTextOfLatestToast());
    }

    /** Opens the video menu's subtitle dialog on alpha.mp4 and searches the given words. */
    static View search(MainActivity main, String words) {
        // Opens alpha.mp4's menu and its subtitle option through FilesTest's helpers.
        FilesTest.option(main, FilesTest.videoList(main), "alpha.mp4", R.id.subtitle_btn);
        View view = FilesTest.shown(main, OnlineSubtitlesDialog.class).requireView();
        EditText query = view.findViewById(R.id.movie_name_search);
        // The query is prefilled with the video's name minus its extension: "alpha.mp4" gives
        // "alpha".
        assertEquals("alpha", query.getText().toString());
        query.setText(words);
        view.findViewById(R.id.search_button).performClick();
        // Runs the click's main-thread work; the results still arrive later, so callers poll.
        shadowOf(Looper.getMainLooper()).idle();
        return view;
    }

    /** The video menu's dialog searches over Fuel and saves the pick, unpacking the server's .gz. */
    @Test
    public void videoMenuDialogSavesThePick() throws Exception {
        // FilesTest's setup prepares the media that the menu is opened on.
        FilesTest files = new FilesTest();
        files.setUp();
        MainActivity main = StartTest.start();
        // The lowercase words still find both Big.Buck.Bunny.2008 files and leave out Other.Film.
        RecyclerView list = search(main, "bunny 2008").findViewById(R.id.subtitles_rv);
        FilesTest.until("the search lists the matches", () -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getItemCount());
        // English first, then French at row 1; laying the list out again before the click is
        // harmless.
        TextView row = laidOut(list).getChildAt(0).findViewById(R.id.title);
        assertEquals("Big.Buck.Bunny.2008.en.srt", row.getText().toString());
        laidOut(list).getChildAt(1).findViewById(R.id.title).performClick();
        File file = saved(main, "Big.Buck.Bunny.2008.fr.srt");
        // A missing file has length 0, so this waits for the asynchronous save to write content.
        FilesTest.until("the subtitle is saved", () -> file.length() > 0);
        // The server holds only a .gz for this name, so matching FR proves the save unpacked it.
        assertEquals(FR, new String(Files.readAllBytes(file.toPath())));
        files.noBackgroundCrash();
    }

    /** An empty query and one that matches nothing give the video menu dialog's own messages. */
    @Test
    public void emptyAndUnmatchedQueriesAreTold() throws Exception {
        FilesTest files = new FilesTest();
        files.setUp();
        MainActivity main = StartTest.start();
        // An empty query only shows a toast and leaves the dialog open, which is why it is
        // dismissed next.
        search(main, "");
        assertEquals(main.getString(R.string.enter_a_name), ShadowToast.getTextOfLatestToast());
        ((DialogFragment) FilesTest.shown(main, OnlineSubtitlesDialog.class)).dismiss();
        // With the first dialog gone, the search helper finds the newly opened one.
        search(main, "no such film");
        // Closing is checked through the fragment list, since the dialog goes away asynchronously.
        FilesTest.until("no match closes the dialog", () -> main.getSupportFragmentManager().getFragments().stream()
                .noneMatch(f -> f instanceof OnlineSubtitlesDialog));
        assertEquals(main.getString(R.string.no_subs), ShadowToast.getTextOfLatestToast());
        files.noBackgroundCrash();
    }
}
