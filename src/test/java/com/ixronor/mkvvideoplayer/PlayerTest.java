/*
 * Drives the video player screens under Robolectric. Each test queues files in the app database or
 * builds an intent, then registers the player or network service's binder with the shadow
 * application. It then builds the screen, clicks its controls and checks the libVLC player's media
 * location, time and playing state. Database work runs through db() on one background thread,
 * while await() keeps idling the main looper until a condition set by that work or by the service
 * shows up. Most tests open the screen through playerScreen or openNetworkPlayer, which both
 * register the binding before the activity is set up.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialogs.VideoBindingFragment;

import app.database.DatabaseDAO;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.dialogFilePicker.view.FilePickerDialog;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.services.NetworkService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.VideoIntentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowToast;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import vlcstandin.NativeMediaPlayer;

/**
 * The players. libVLC's natives are not on the JVM: their stand-ins (stubs/vlcstandin, set for every run in
 * robolectric.properties) keep the media, time and length the player is given, so the app's own code around them
 * runs as written.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Set again before each test by setUp.
     */
    Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        StartTest.freshDatabase();
        MediaUtils.preferences = null; // the app keeps its settings file in a static field too
    }

    /**
     * One daemon thread runs every database call in submission order; as a daemon it does not keep
     * the JVM alive after the tests finish.
     */
    static final ExecutorService DB = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r);
        t.setDaemon(true);
        return t;
    });

    /**
     * Blocks until the query finishes and returns its result; an exception thrown inside arrives
     * wrapped in an ExecutionException from get().
     */
    static <T> T db(Callable<T> query) throws Exception {
        return DB.submit(query).get();
    }

    /**
     * Polls at most 500 rounds, each idling the main looper and sleeping 10 ms, so a condition
     * gets roughly five seconds; the last check runs again after the loop so assertTrue fails with
     * `what` if it never came true.
     */
    static void await(String what, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(what, done.getAsBoolean());
    }

    /** The location of the media the player holds. */
    static String media(MediaPlayer vlc) {
        return vlc.getMedia().getUri().toString();
    }

    /** A video file of the Movies folder, as the player's media location. */
    String movie(String name) {
        // Builds the same path playerScreen writes files to, so movie("A.mkv") gives the file URI
        // of files/Movies/A.mkv, comparable with media().
        return Uri.fromFile(new File(app.getFilesDir(), "Movies/" + name)).toString();
    }

    /**
     * Called inside db() lambdas, so the DAO is used on the DB thread and not on the main looper.
     */
    DatabaseDAO dao() {
        return NixonDatabase.getInstance(app).mediaDao();
    }

    /**
     * Runs the query on the DB thread and turns any failure into an AssertionError, so it can
     * serve as a BooleanSupplier for await.
     */
    boolean currentIsFavourite() {
        try {
            return db(() -> dao().getCurrentVideo().isFavourite());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The player's service, bound as Android runs it. */
    static CustomService playerService(Application app) {
        // Registering this instance's binder for CustomService's component makes the shadow
        // application return it when the screen binds, so the test and the screen share one
        // service object.
        CustomService service = Robolectric.buildService(CustomService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, CustomService.class),
                service.onBind(new Intent(app, CustomService.class)));
        return service;
    }

    /** Queues the named videos (the first of them playing) and opens the player on them, as a row tap does. */
    CustomPlayerActivity openPlayer(String... names) throws Exception {
        return playerScreen(names).get();
    }

    /** openPlayer's screen, to take it through its lifecycle. */
    ActivityController<CustomPlayerActivity> playerScreen(String... names) throws Exception {
        File dir = new File(app.getFilesDir(), "Movies");
        dir.mkdirs();
        db(() -> {
            for (int i = 0; i < names.length; i++) {
                // Each queued name gets a 16-byte file so the path stored in the database exists
                // on disk.
                Files.write(new File(dir, names[i]).toPath(), new byte[16]);
                // Ids count from 1 and the position argument is the index; the `i == 0` argument
                // is true only for the first name, the one the javadoc says plays.
                dao().addVideoToQueue(new ModelVideo(i + 1, names[i], dir.getPath(), "Movies",
                        dir.getPath() + "/" + names[i], 1000L, 60000L, 1L, 1L, "720", "1280", true, i, i == 0, true, false));
            }
            return null;
        });
        // The binding is registered before setup() so it is in place whenever the screen asks to
        // bind during its lifecycle.
        CustomService service = playerService(app);
        ActivityController<CustomPlayerActivity> screen = Robolectric.buildActivity(CustomPlayerActivity.class).setup();
        CustomPlayerActivity player = screen.get();
        // The screen also starts the service, not only binds it; this reads and removes that
        // started-service intent.
        assertEquals(CustomService.class.getName(), shadowOf(player).getNextStartedService().getComponent().getClassName());
        // Binding and loading finish later, so both are awaited; a title equal to names[0] shows
        // the service loaded the first queued video.
        await("the screen binds the service", () -> player.service == service);
        await("the current video is shown", () -> names[0].contentEquals(player.controller.tvTitle.getText()));
        return screen;
    }

    /** Leaving the player pauses the video and coming back plays it on, but not a video the user paused. */
    @Test
    public void videoPausedByTheUserStaysPausedOnReturn() throws Exception {
        ActivityController<CustomPlayerActivity> screen = playerScreen("A.mkv");
        MediaPlayer vlc = screen.get().service.mediaPlayer;
        // pause().stop() takes the screen to stopped as leaving it would, and idle() lets work
        // posted on the way run before the check.
        screen.pause().stop();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("hidden, the video pauses", vlc.isPlaying());
        // restart().resume() brings the same screen back to the foreground.
        screen.restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("back, it plays on", vlc.isPlaying());
        // The toggle pauses the playing video; after that user pause the second leave-and-return
        // cycle must leave it paused.
        screen.get().controller.btnToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.pause().stop().restart().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the user's pause holds", vlc.isPlaying());
    }

    /** The player screen binds the service, which loads the database's current video; its controls reach it. */
    @Test
    public void playerPlaysTheCurrentVideoWithItsControls() throws Exception {
        CustomPlayerActivity player = openPlayer("B.mkv", "C.mkv", "A.mkv");
        MediaPlayer vlc = player.service.mediaPlayer;
        // Shadow.extract gives the Robolectric shadow behind the player, so the test can set the
        // length and move playback forward.
        NativeMediaPlayer natives = Shadow.extract(vlc);
        assertEquals(movie("B.mkv"), media(vlc));
        assertTrue("the new video plays", vlc.isPlaying());

        // Trace: length 60000, time 20000; forward lands at 35000, a 15000 ms jump, and two
        // rewinds of 15000 ms each then reach 5000.
        natives.setLength(60000);
        vlc.setTime(20000);
        player.controller.btnForward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(35000, vlc.getTime());
        player.controller.btnRewind.performClick();
        player.controller.btnRewind.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(5000, vlc.getTime());
        player.controller.btnToggle.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("the toggle pauses", vlc.isPlaying());

        // The later await needs player.video to be a different object that carries the flag, one
        // read back from the database, not the tapped object changed in place.
        ModelVideo tapped = player.video;
        player.controller.btnFavourite.performClick();
        await("favourite stored", this::currentIsFavourite);
        await("favourite read back", () -> player.video != tapped && player.video.isFavourite());
        // A second tap clears the flag, checked in the database.
        player.controller.btnFavourite.performClick();
        await("favourite cleared", () -> !currentIsFavourite());
        // Next moves from B to C, the second queued name.
        player.controller.btnNext.performClick();
        await("next plays C", () -> "C.mkv".contentEquals(player.controller.tvTitle.getText()));
        assertEquals(movie("C.mkv"), media(vlc));
        player.controller.btnPrevious.performClick();
        await("previous plays B", () -> "B.mkv".contentEquals(player.controller.tvTitle.getText()));
        await("B plays", vlc::isPlaying);
        // Shrinking the length to 1000 and advancing 1000 ms puts playback at its end, which must
        // move the player on to C.
        natives.setLength(1000);
        natives.advance(1000);
        await("at its end the next plays", () -> "C.mkv".contentEquals(player.controller.tvTitle.getText()));
    }

    /** Rules: seeks need a known length and time, previous stops at the first video, next wraps, closing stops unless background play. */
    @Test
    public void playerCommandsKeepToTheirLimits() throws Exception {
        CustomPlayerActivity player = openPlayer("A.mkv", "B.mkv", "C.mkv");
        CustomService service = player.service;
        MediaPlayer vlc = service.mediaPlayer;
        NativeMediaPlayer natives = Shadow.extract(vlc);
        // Trace: length 400 is at most 500 ms, so the first forward does not seek; with length
        // 60000 but time 0 the second forward does not seek either, so time stays 0.
        natives.setLength(400);
        vlc.setTime(200);
        player.controller.btnForward.performClick();
        natives.setLength(60000);
        vlc.setTime(0);
        player.controller.btnForward.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("no seek in media of 500 ms or less, nor at time 0", 0, vlc.getTime());

        // There is no event to await for a press that must do nothing, so the loop checks for
        // about half a second (50 rounds of idle plus 10 ms) that the title never leaves A.mkv.
        player.controller.btnPrevious.performClick();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
            assertEquals("previous at the first video stays", "A.mkv", player.controller.tvTitle.getText().toString());
        }
        // From A, three nexts go to B, C and back to A; each step checks both the title and the
        // media location.
        for (String next : new String[] {"B.mkv", "C.mkv", "A.mkv"}) {
            player.controller.btnNext.performClick();
            await("next plays " + next, () -> next.contentEquals(player.controller.tvTitle.getText()));
            assertEquals("next after the last wraps to the first", movie(next), media(vlc));
        }

        // commit() writes synchronously, so the "bg" flag is stored before the broadcast is
        // handled.
        MediaUtils.MediaHelpers.getPreferences(app).edit().putBoolean("bg", true).commit();
        // The same action "16" broadcast is sent twice; the service stays with "bg" true and stops
        // itself with "bg" false.
        app.sendBroadcast(new Intent("16"));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("background play keeps the service", shadowOf(service).isStoppedBySelf());
        MediaUtils.MediaHelpers.getPreferences(app).edit().putBoolean("bg", false).commit();
        app.sendBroadcast(new Intent("16"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("closing the player stops the service", shadowOf(service).isStoppedBySelf());
    }

    /** Error path: a queued video whose file is gone is not played, and the player says so. */
    @Test
    public void aVideoWhoseFileIsGoneIsNotPlayed() throws Exception {
        CustomPlayerActivity player = openPlayer("A.mkv", "B.mkv");
        // B's file is deleted after it was queued; next then shows the error toast, and the
        // player's media points at B's location without playing.
        new File(app.getFilesDir(), "Movies/B.mkv").delete();
        player.controller.btnNext.performClick();
        await("the error is told", () -> "Cannot play this video".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(movie("B.mkv"), media(player.service.mediaPlayer));
        assertFalse(player.service.mediaPlayer.isPlaying());
    }

    /** Starts the network player as the started intent asks, with its service as Android would run it. */
    NetworkPlayerActivity openNetworkPlayer(Intent intent) {
        // Only create() here; the start command is delivered by hand below with the exact intent
        // the screen started, so the service sees the same extras.
        ServiceController<NetworkService> sc = Robolectric.buildService(NetworkService.class).create();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class),
                sc.get().onBind(new Intent(app, NetworkService.class)));
        NetworkPlayerActivity player = Robolectric.buildActivity(NetworkPlayerActivity.class, intent).setup().get();
        Intent start = shadowOf(player).getNextStartedService();
        assertEquals(NetworkService.class.getName(), start.getComponent().getClassName());
        // Flags 0 and start id 1; idling afterwards lets the service and screen finish connecting
        // before the identity check.
        sc.withIntent(start).startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(sc.get(), player.service);
        return player;
    }

    /** The video tab's stream item takes a URL, keeps it and the network player streams it. */
    @Test
    public void networkUrlIsStreamed() {
        MainActivity main = StartTest.start();
        shadowOf(main).clickMenuItem(R.id.item_network_stream);
        shadowOf(Looper.getMainLooper()).idle();
        VideoBindingFragment dialog = null;
        // If several VideoBindingFragments are present, the last one listed is used.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoBindingFragment) {
                dialog = (VideoBindingFragment) f;
            }
        }
        assertNotNull("the URL dialog opens", dialog);
        String url = "https://example.org/live/movie.mp4";
        // Confirming stores the text under "network_url" and starts NetworkPlayerActivity; the
        // title later shows the file name at the end of the URL.
        dialog.binding.input.setText(url);
        dialog.binding.confirmButton.performClick();
        assertEquals(url, MediaUtils.MediaHelpers.getPreferences(main).getString("network_url", null));
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(NetworkPlayerActivity.class.getName(), next.getComponent().getClassName());
        NetworkPlayerActivity player = openNetworkPlayer(next);
        MediaPlayer vlc = player.service.mediaPlayer;
        assertEquals(url, media(vlc));
        assertTrue("the stream plays", vlc.isPlaying());
        assertEquals("movie.mp4", player.controller.tvTitle.getText().toString());
    }

    /** An empty URL is refused; the same URL started again is not reloaded. */
    @Test
    public void emptyUrlIsRefusedAndAStreamIsLoadedOnce() {
        MainActivity main = StartTest.start();
        // The static current URL is set directly, so the network player started below with no URL
        // in its intent loads this one.
        NetworkService.currentUrl = "https://example.org/a.mp4";
        VideoBindingFragment dialog = new VideoBindingFragment();
        dialog.show(main.getSupportFragmentManager(), null);
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity removes each intent it returns, so looping until null empties the
        // queue and the assertNull below sees only what the confirm click starts.
        while (shadowOf(main).getNextStartedActivity() != null) {
            // earlier starts of the main screen
        }
        // The input box is empty here, so confirming must show "Enter URL" and start nothing.
        dialog.binding.confirmButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Enter URL", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());
        NetworkPlayerActivity player = openNetworkPlayer(new Intent(app, NetworkPlayerActivity.class));
        MediaPlayer vlc = player.service.mediaPlayer;
        IMedia loaded = vlc.getMedia();
        assertEquals("https://example.org/a.mp4", media(vlc));
        // A second start command with start id 2 and the same current URL must leave the very same
        // media object in place, checked by identity.
        player.service.onStartCommand(new Intent(app, NetworkService.class), 0, 2);
        assertSame("the same URL is not loaded again", loaded, vlc.getMedia());
    }

    /** Another app's ACTION_VIEW of a video reaches VideoIntentActivity, which hands it to the network player. */
    @Test
    public void videoFromAnotherAppIsPlayed() throws Exception {
        // The clip lives in a temporary directory outside the app's files, as a file shared by
        // another app would.
        File clip = new File(Files.createTempDirectory("Download").toFile(), "clip.mkv");
        Files.write(clip.toPath(), new byte[16]);
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(clip), "video/x-matroska");
        // Exactly one activity of the manifest resolves this Matroska ACTION_VIEW, and it is
        // VideoIntentActivity.
        List<ResolveInfo> handlers = app.getPackageManager().queryIntentActivities(view, 0);
        assertEquals(1, handlers.size());
        assertEquals(VideoIntentActivity.class.getName(), handlers.get(0).activityInfo.name);
        VideoIntentActivity opener = Robolectric.buildActivity(VideoIntentActivity.class, view).setup().get();
        // It forwards at once: after setup it is already finishing and has started
        // NetworkPlayerActivity.
        assertTrue(opener.isFinishing());
        Intent next = shadowOf(opener).getNextStartedActivity();
        assertEquals(NetworkPlayerActivity.class.getName(), next.getComponent().getClassName());
        NetworkPlayerActivity player = openNetworkPlayer(next);
        assertEquals(Uri.fromFile(clip).toString(), media(player.service.mediaPlayer));
        assertTrue(player.service.mediaPlayer.isPlaying());
    }

    /** The picker row showing the named entry. */
    static View row(RecyclerView list, String name) {
        // Only rows the list has as child views are searched, so SubtitlesTest.laidOut runs first.
        SubtitlesTest.laidOut(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            // Compares each child's tvName text with the entry name; if no child matches, the
            // AssertionError names the missing entry.
            if (name.contentEquals(((android.widget.TextView) list.getChildAt(i).findViewById(R.id.tvName)).getText())) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " is not listed");
    }

    /** The file picker open in the network player comes back when the screen is made anew (e.g. the theme changes). */
    @Test
    public void filePickerComesBackWithTheRecreatedPlayer() {
        // The binding is registered before the screen is built so the recreated screen binds the
        // same service.
        NetworkService service = Robolectric.buildService(NetworkService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, NetworkService.class),
                service.onBind(new Intent(app, NetworkService.class)));
        ActivityController<NetworkPlayerActivity> screen = Robolectric.buildActivity(NetworkPlayerActivity.class).setup();
        screen.get().controller.btnSubtitleFile.performClick();
        FilesTest.shown(screen.get(), FilePickerDialog.class);
        // recreate() builds a new activity instance; the picker is looked up again on it and must
        // show the external storage root as its path.
        FilePickerDialog picker = FilesTest.shown(screen.recreate().get(), FilePickerDialog.class);
        assertEquals(Environment.getExternalStorageDirectory().getPath(), picker.pathView.getText().toString());
    }

    /** The stream's subtitle button opens the app's file picker; a folder opens, and the ticked .srt is attached. */
    @Test
    public void networkPlayerAttachesAPickedSubtitleFile() throws Exception {
        StartTest.start();
        // The subtitle file sits in a Subs folder of external storage, so the picker must open a
        // folder before the file can be ticked.
        File srt = new File(Environment.getExternalStorageDirectory(), "Subs/movie.srt");
        srt.getParentFile().mkdirs();
        Files.write(srt.toPath(), SubtitlesTest.EN.getBytes());
        NetworkService.currentUrl = "https://example.org/live/movie.mp4";
        NetworkPlayerActivity player = openNetworkPlayer(new Intent(app, NetworkPlayerActivity.class));
        player.controller.btnSubtitleFile.performClick();
        FilePickerDialog picker = FilesTest.shown(player, FilePickerDialog.class);
        RecyclerView list = picker.requireView().findViewById(R.id.recycler_view);
        // Tapping the folder row opens it, tapping movie.srt ticks it, and OK attaches the ticked
        // file.
        row(list, "Subs").performClick();
        row(list, "movie.srt").performClick();
        picker.requireView().findViewById(R.id.btn_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The attached file must appear as the second subtitle track, named by its file name.
        assertEquals("movie.srt", player.service.mediaPlayer.getSpuTracks()[1].name);
        // No "Renaming in progress" toast may show during the attach.
        assertFalse(ShadowToast.showedToast("Renaming in progress"));
    }
}
