/*
 * Each test seeds the Room database through song, which writes a 64-byte file and inserts its row
 * on the io thread. It then starts the main screen with StartTest.start, registers MusicService
 * for binding with service, and moves through the screens with audioTab, page, row and openFolder.
 * Results are checked with awaitEquals, either against adapter lists or against raw SQL over the
 * database. Room, coroutines and ExoPlayer run on real threads while the main looper stays paused,
 * so every wait goes through step, for up to 1500 rounds. Tests register the service before
 * opening the audio tab, whose now-playing page binds on start.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;
import app.home.MainTabsFragment;
import app.multiselect.MusicPlaylistsDialog;
import app.music.adapters.MusicsAdapter;
import app.music.fragments.AllMusicFoldersFragment;
import app.music.fragments.MusicNowPlayingFragment;
import app.music.fragments.MusicQueueFragment;
import app.music.fragments.NestedFragmentHost;
import app.music.fragments.PlaylistOptionsFragment;
import app.music.holders.ItemViewHolder;
import app.music.menu.MusicOptionsSheet;
import app.ui.video.VideoPlaylistsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.VHPlaylistDialog;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.multiselect.MultiSelectPlaylistsDialogMusic;
import com.ixronor.mkvvideoplayer.services.MusicService;
import com.ixronor.mkvvideoplayer.tabMusic.MusicPlaylistActivity;
import com.ixronor.mkvvideoplayer.tabMusic.dialogs.PlaylistsDialogMusic;
import com.ixronor.mkvvideoplayer.tabMusic.viewholder.VHMusicPlaylist;
import com.ixronor.mkvvideoplayer.tabVideo.FavouritesBrowserActivity;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;
import java.util.function.Supplier;

/**
 * The audio side as a user drives it from the app's start: the music folders and a folder's songs, a song tapped
 * into the queue and MusicService playing it with its notification and commands, the queue tab, favourites and the
 * music playlists. Rows are inserted through the app's DAO with their files on disk (the lists drop rows whose
 * file or folder is gone); MusicService runs as Robolectric's started and bound service (ExoPlayer can't decode
 * here, so playback is followed up to what the app's code does with it).
 */
@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * DAO inserts are submitted to this single thread and waited on with get, bounded at 10 s, so
     * each row exists before a screen is started. Room refuses queries on the main thread by
     * default, and a timeout fails the test with TimeoutException.
     */
    private final ExecutorService io = Executors.newSingleThreadExecutor();

    @Before
    public void freshDatabase() {
        // The app keeps one database in a static field; a test starts from an empty one of its own. The last
        // test's instance stays open: closing it while its lists still load it can deadlock with Room's opening.
        StartTest.freshDatabase();
        // Sets the static preferences field to null before each test.
        MediaUtils.preferences = null;
    }

    /** The song's file in folder Music/folder and its row (queued at queuePos unless -1). */
    private ModelMusic song(int id, String folder, int played, int queuePos, boolean playing, boolean fav)
            throws Exception {
        // The path is built as Music/folder under the files directory, so song(3, "Beta", ...)
        // writes Music/Beta/Beta3.mp3, and Beta3.mp3 is the name the lists show.
        File dir = new File(app.getFilesDir(), "Music/" + folder);
        dir.mkdirs();
        File file = new File(dir, folder + id + ".mp3");
        // The lists drop rows whose file is missing, so a file must exist. Its 64 zero bytes are
        // not decodable audio, which is why playback is followed only as far as the app's own
        // code.
        Files.write(file.toPath(), new byte[64]);
        // The queue flag is queuePos >= 0 and the stored position is max(queuePos, 0), so -1 means
        // not queued, stored at position 0. The two long fields set from id rise with id, and the
        // expected orders in the tests put higher ids first.
        ModelMusic m = new ModelMusic(id, file.getName(), dir.getPath(), folder, file.getPath(), 64L, 1000L,
                (long) id, (long) id, queuePos >= 0, playing, fav, played, "", Math.max(queuePos, 0), true);
        io.submit(() -> NixonDatabase.getInstance(app).mediaDao().insertNewMusic(m)).get(10, TimeUnit.SECONDS);
        return m;
    }

    /** First column of every row the query gives, read straight from the app's database file. */
    private List<String> sql(String query) {
        List<String> out = new ArrayList<>();
        // The query runs on the open helper's database and bypasses the DAO and its observers.
        // getString on an integer column returns its text, so isFavourite 1 reads as "1", which is
        // why tests compare against strings. try-with-resources closes the cursor.
        try (Cursor c = NixonDatabase.getInstance(app).getOpenHelper().getWritableDatabase().query(query)) {
            while (c.moveToNext()) {
                out.add(c.getString(0));
            }
        }
        return out;
    }

    /** Bounded poll for work on real threads (Room, coroutines, ExoPlayer), advancing the main looper. */
    static void await(String what, BooleanSupplier done) {
        // Each round checks done and then takes one step. On round 1500 the assertion fails, which
        // bounds the wait at 15 s of main-looper time plus at least 3 s of real sleep.
        for (int i = 0; !done.getAsBoolean(); i++) {
            assertTrue("timed out: " + what, i < 1500);
            step();
        }
    }

    static <T> void awaitEquals(T expected, Supplier<T> actual) {
        // The loop exits early on a match. Otherwise, after 1500 rounds it still asserts with a
        // final actual.get(), so the failure shows the last value; that call is not wrapped in
        // now, so an exception from it propagates.
        for (int i = 0; i < 1500 && !expected.equals(now(actual)); i++) {
            step();
        }
        assertEquals(expected, actual.get());
    }

    private static void step() {
        // idleFor runs main-looper tasks due within the next 10 ms of simulated time, so delayed
        // posts advance as well. The 2 ms real sleep gives the background threads time to deliver.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        try {
            Thread.sleep(2);
        } catch (InterruptedException e) {
            // An interrupt ends the wait as a test failure instead of being swallowed.
            throw new AssertionError(e);
        }
    }

    private static <T> T now(Supplier<T> value) {
        try {
            return value.get();
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** MusicService as Android starts it, handed to whoever binds it (the now-playing tab binds on start). */
    private MusicService service() {
        // create and then startCommand(0, 1) mirror how Android starts the service. Registering
        // its binder makes every bindService for MusicService connect to this instance, so the
        // page and the test observe the same service.
        MusicService s = Robolectric.buildService(MusicService.class).create().startCommand(0, 1).get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MusicService.class),
                s.onBind(new Intent(app, MusicService.class)));
        return s;
    }

    private static HomeFragment audioTab(MainActivity main) {
        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.action_audios);
        // Idling commits the fragment switch; without it the placeholder still holds the previous
        // fragment and the cast fails.
        shadowOf(Looper.getMainLooper()).idle();
        return (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
    }

    private static Fragment page(HomeFragment home, int index) {
        // The tests cast the pages as 0 for the playlist-options host, 1 for now playing, 2 for
        // the queue and 3 for the folders. getContentList is indexed the same way as the view
        // pager.
        home.getViewpager().setCurrentItem(index);
        shadowOf(Looper.getMainLooper()).idle();
        return home.getContentList().get(index).getFragment();
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling only requests a layout. The holder stays null until the looper lays the row
        // out, hence the wait before reading it.
        list.scrollToPosition(position);
        await("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> names(List<ModelMusic> songs) {
        List<String> out = new ArrayList<>();
        songs.forEach(s -> out.add(s.getName()));
        return out;
    }

    /** Folders tab → tap the folder row named folder → the folder's song screen. */
    private static FolderBrowserActivity openFolder(MainActivity main, HomeFragment home, String folder) {
        AllMusicFoldersFragment folders = (AllMusicFoldersFragment) page(home, 3);
        List<String> shown = new ArrayList<>();
        // The folder list loads asynchronously. shown is rebuilt on each poll, so its indexOf
        // matches the adapter's order at the moment of the click. A folder that never appears
        // times out.
        await("folders listed", () -> {
            shown.clear();
            folders.adapter.folders.forEach(f -> shown.add(f.getFolderName()));
            return shown.contains(folder);
        });
        row(folders.recyclerView, shown.indexOf(folder)).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FolderBrowserActivity.class.getName(), open.getComponent().getClassName());
        // The folder screen must be opened for music, not for video.
        assertEquals("Type_Music", open.getStringExtra("Media_Type"));
        return Robolectric.buildActivity(FolderBrowserActivity.class, open).setup().get();
    }

    private static <T> T find(View root, Class<T> type) {
        // The search is depth-first, checks the root itself first and returns the first match in
        // child order, or null when no view matches.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void musicFoldersListOneRowPerFolderDropMissingOnesAndOpenAFolderOfSongs() throws Exception {
        song(1, "Alpha", 0, -1, false, false);
        song(2, "Alpha", 0, -1, false, false);
        song(3, "Beta", 0, -1, false, false);
        ModelMusic gone = song(4, "Gone", 0, -1, false, false);
        // The file is deleted before its folder because File.delete fails on a folder that is not
        // empty, and the test needs both to be gone.
        new File(gone.getPath()).delete();
        new File(gone.getFolderPath()).delete();
        MainActivity main = StartTest.start();
        service();
        HomeFragment home = audioTab(main);
        AllMusicFoldersFragment folders = (AllMusicFoldersFragment) page(home, 3);
        // A folder no longer on disk is removed from the library when its row is shown.
        awaitEquals(List.of(), () -> sql("SELECT name FROM musics WHERE folderName='Gone'"));
        awaitEquals(List.of("Alpha", "Beta"), () -> {
            List<String> shown = new ArrayList<>();
            folders.adapter.folders.forEach(f -> shown.add(f.getFolderName()));
            return shown;
        });
        FolderBrowserActivity beta = openFolder(main, home, "Beta");
        // The Beta screen lists only Beta's single song, not Alpha's two.
        awaitEquals(List.of("Beta3.mp3"), () -> names(beta.musicsAdapter.songs));
    }

    @Test
    public void aTappedSongIsQueuedPlayedWithItsNotificationAndTheCommandsMoveThroughTheQueue()
            throws Exception {
        for (int id = 1; id <= 3; id++) {
            song(id, "Alpha", 0, -1, false, false);
        }
        MainActivity main = StartTest.start();
        MusicService service = service();
        HomeFragment home = audioTab(main);
        FolderBrowserActivity folder = openFolder(main, home, "Alpha");
        // The folder lists newest first, so position 2 is Alpha1, the song tapped below.
        awaitEquals(List.of("Alpha3.mp3", "Alpha2.mp3", "Alpha1.mp3"), () -> names(folder.musicsAdapter.songs));
        // Each call pops one recorded start; emptying the list makes the next
        // getNextStartedService return the start caused by the tap.
        while (shadowOf(app).getNextStartedService() != null) {
            // drop the now-playing tab's own start of the service
        }
        row(folder.getRecyclerView(), 2).performClick();
        // Tapping the last row queues the whole folder in its shown order, Alpha3 at 0, Alpha2 at
        // 1 and Alpha1 at 2, and marks only Alpha1 as playing.
        awaitEquals(List.of("Alpha1.mp3"), () -> sql("SELECT name FROM musics WHERE isPlaying=1"));
        assertEquals(List.of("Alpha3.mp3", "Alpha2.mp3", "Alpha1.mp3"),
                sql("SELECT name FROM musics WHERE isInQueue=1 ORDER BY positionInQueue"));
        Intent[] started = new Intent[1];
        await("the tap starts the music service", () -> (started[0] = shadowOf(app).getNextStartedService()) != null);
        assertEquals(MusicService.class.getName(), started[0].getComponent().getClassName());

        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // The lookup throws until notification 1 is posted; awaitEquals wraps it in now, so a
        // missing notification only means "not yet".
        Supplier<String> title = () -> shadowOf(nm).getNotification(1).extras.getCharSequence(Notification.EXTRA_TITLE)
                .toString();
        awaitEquals("Alpha1.mp3", title);
        awaitEquals("Alpha1.mp3", () -> service.currentMusic.getValue().getName());
        MusicNowPlayingFragment nowPlaying = (MusicNowPlayingFragment) home.getContentList().get(1).getFragment();
        // Next after the last song wraps to the first; the notification's buttons send next and previous.
        nowPlaying.btnNext.performClick();
        awaitEquals("Alpha3.mp3", () -> service.currentMusic.getValue().getName());
        awaitEquals("Alpha3.mp3", title);
        // From Alpha3, actions[2] moves on to Alpha2, and then actions[0] moves back to Alpha3;
        // this index order is what the notification is expected to keep.
        shadowOf(nm).getNotification(1).actions[2].actionIntent.send();
        awaitEquals("Alpha2.mp3", () -> service.currentMusic.getValue().getName());
        awaitEquals("Alpha2.mp3", title);
        shadowOf(nm).getNotification(1).actions[0].actionIntent.send();
        awaitEquals("Alpha3.mp3", () -> service.currentMusic.getValue().getName());
        // Each song loaded counts one play.
        awaitEquals(List.of("Alpha1.mp3:1", "Alpha2.mp3:1", "Alpha3.mp3:2"),
                () -> sql("SELECT name || ':' || timesPlayed FROM musics ORDER BY id"));
        // Slot 1 is the toggle action; its title reads Pause while playing and becomes Play once
        // the now-playing toggle is clicked.
        awaitEquals("Pause", () -> shadowOf(nm).getNotification(1).actions[1].title.toString());
        nowPlaying.btnToggle.performClick();
        awaitEquals("Play", () -> shadowOf(nm).getNotification(1).actions[1].title.toString());
    }

    @Test
    public void theModeButtonShowsEachNewModeAndShufflePlaysOnFromSongEndToSongEnd() throws Exception {
        for (int id = 1; id <= 3; id++) {
            // 0.1 s of silence as a WAV file, which ExoPlayer plays to its end here.
            ByteBuffer wav = ByteBuffer.allocate(44 + 1600).order(ByteOrder.LITTLE_ENDIAN);
            // The header is 44 bytes: mono 16-bit at 8000 Hz is 16000 bytes per second, so 1600
            // data bytes last 0.1 s. The RIFF size is the total length minus 8, which is 36 +
            // 1600.
            wav.put("RIFF".getBytes()).putInt(36 + 1600).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                    .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                    .put("data".getBytes()).putInt(1600);
            // The WAV bytes replace the zero-byte content song wrote, and the file keeps its .mp3
            // name.
            Files.write(new File(song(id, "Alpha", 0, -1, false, false).getPath()).toPath(), wav.array());
        }
        MainActivity main = StartTest.start();
        MusicService service = service();
        HomeFragment home = audioTab(main);
        MusicNowPlayingFragment nowPlaying = (MusicNowPlayingFragment) page(home, 1);
        // The mode button needs the bound service, so the clicks wait for the binding.
        await("now playing bound", () -> nowPlaying.getMusicService() != null);
        // Repeat all (1) → off (4) → shuffle (3) → repeat one (2) → repeat all (1) → off → shuffle.
        int[] icons = {R.drawable.ic_repeat_all_active, R.drawable.ic_shuffle, R.drawable.ic_repeat_one_active,
                R.drawable.ic_repeat_active, R.drawable.ic_repeat_all_active, R.drawable.ic_shuffle};
        // Each click moves to the next mode, and getCreatedFromResId shows which drawable the
        // button now displays.
        for (int icon : icons) {
            nowPlaying.btnShuffle.performClick();
            assertEquals(icon, shadowOf(nowPlaying.btnShuffle.getDrawable()).getCreatedFromResId());
        }
        // The chosen mode is also readable through MediaHelpers, not only from the icon.
        assertEquals(3, MediaUtils.MediaHelpers.getRepeatMode(app));
        int[] ends = {0};
        // State 4 is ExoPlayer's STATE_ENDED; the observer runs on the main looper and counts each
        // end.
        service.playbackState.observeForever(state -> ends[0] += state == 4 ? 1 : 0);
        FolderBrowserActivity folder = openFolder(main, home, "Alpha");
        row(folder.getRecyclerView(), 0).performClick();
        // Three songs give twenty ends only if playback moves on past every song end in shuffle
        // instead of stopping.
        await("twenty song ends in a row", () -> ends[0] >= 20);
    }

    @Test
    public void audioFocusLossPausesAndOnlyATransientLossResumesOnRegain() {
        MusicService service = service();
        // The focus steps below rely on this broadcast leaving the player set to play, which the
        // next assertion checks.
        app.sendBroadcast(new Intent("6"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.player.getPlayWhenReady());
        // A transient, duckable loss pauses, and the gain that follows resumes.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(service.player.getPlayWhenReady());
        // A permanent loss also pauses, but the next gain leaves the player paused.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
        // Unplugged headphones pause as well.
        app.sendBroadcast(new Intent("6"));
        shadowOf(Looper.getMainLooper()).idle();
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(service.player.getPlayWhenReady());
    }

    @Test
    public void theQueueTabListsTheQueueInItsOrderAndTheQueueBroadcastOpensIt() throws Exception {
        song(1, "Alpha", 0, 2, false, false);
        song(2, "Alpha", 0, 0, true, false);
        song(3, "Alpha", 0, 1, false, false);
        song(4, "Alpha", 0, -1, false, false);
        MainActivity main = StartTest.start();
        service();
        HomeFragment home = audioTab(main);
        // The broadcast must switch the audio tab's pager to page 2, the queue.
        main.sendBroadcast(new Intent("21"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, home.getViewpager().getCurrentItem());
        MusicQueueFragment queue = (MusicQueueFragment) home.getContentList().get(2).getFragment();
        // The queue orders by stored position: Alpha2 at 0, Alpha3 at 1 and Alpha1 at 2. Alpha4 is
        // not queued and does not appear.
        awaitEquals(List.of("Alpha2.mp3", "Alpha3.mp3", "Alpha1.mp3"),
                () -> names(((MusicsAdapter) queue.recyclerView.getAdapter()).songs));
        // Laying out row 2 checks that the last queued song's row binds.
        row(queue.recyclerView, 2);
    }

    @Test
    public void theNowPlayingHeartTogglesTheSongAndTheFavouriteScreensListFavourites() throws Exception {
        song(1, "Alpha", 0, 0, true, false);
        song(2, "Alpha", 5, -1, false, true);
        File video = new File(app.getFilesDir(), "Movies/Clip.mkv");
        video.getParentFile().mkdirs();
        Files.write(video.toPath(), new byte[64]);
        ModelVideo v = new ModelVideo(7, "Clip.mkv", video.getParent(), "Movies", video.getPath(), 64L, 1000L, 1L, 1L,
                "480", "640", false, 0, false, false, true);
        // The video row is inserted through addVideoToQueue, and the favourite videos screen later
        // lists exactly this one row.
        io.submit(() -> NixonDatabase.getInstance(app).mediaDao().addVideoToQueue(v)).get(10, TimeUnit.SECONDS);
        MainActivity main = StartTest.start();
        service();
        MusicNowPlayingFragment nowPlaying = (MusicNowPlayingFragment) page(audioTab(main), 1);
        awaitEquals(1, () -> nowPlaying.getSleepTimer());
        nowPlaying.btnFavourite.performClick();
        awaitEquals(List.of("1"), () -> sql("SELECT isFavourite FROM musics WHERE id=1"));

        ((BottomNavigationView) main.findViewById(R.id.navigationView)).setSelectedItemId(R.id.action_videos);
        shadowOf(Looper.getMainLooper()).idle();
        MainTabsFragment videoTab = (MainTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
        // The view pager's fragments are not kept by index, so the playlists page is found among
        // the child fragments by its type.
        videoTab.viewPager.setCurrentItem(2);
        shadowOf(Looper.getMainLooper()).idle();
        VideoPlaylistsFragment playlists = (VideoPlaylistsFragment) videoTab.getChildFragmentManager().getFragments()
                .stream().filter(f -> f instanceof VideoPlaylistsFragment).findFirst().get();
        // The music heart has just set Alpha1 as a favourite next to Alpha2; Alpha2 has 5 plays
        // and Alpha1 has 0.
        playlists.btnFavouriteMusic.performClick();
        FavouritesBrowserActivity music = Robolectric.buildActivity(FavouritesBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Most played favourite first.
        awaitEquals(List.of("Alpha2.mp3", "Alpha1.mp3"), () -> names(music.musicsAdapter.songs));
        row(music.recyclerView, 1);
        playlists.btnFavouriteVideos.performClick();
        FavouritesBrowserActivity videos = Robolectric.buildActivity(FavouritesBrowserActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        awaitEquals(1, () -> videos.videosAdapter.videos.size());
        assertEquals("Clip.mkv", videos.videosAdapter.videos.get(0).getName());

        // The heart again takes the song out of the favourites.
        MusicNowPlayingFragment again = (MusicNowPlayingFragment) page(audioTab(main), 1);
        awaitEquals(1, () -> again.getSleepTimer());
        again.btnFavourite.performClick();
        awaitEquals(List.of("0"), () -> sql("SELECT isFavourite FROM musics WHERE id=1"));
        // The screen is refreshed explicitly before it is expected to drop Alpha1.
        music.onRefresh();
        awaitEquals(List.of("Alpha2.mp3"), () -> names(music.musicsAdapter.songs));
    }

    private static PlaylistOptionsFragment playlistOptions(HomeFragment home) {
        // The host's last child must be the options fragment, so callers go back from any opened
        // list before calling this again.
        NestedFragmentHost host = (NestedFragmentHost) page(home, 0);
        List<Fragment> children = host.getChildFragmentManager().getFragments();
        return (PlaylistOptionsFragment) children.get(children.size() - 1);
    }

    @Test
    public void aMusicPlaylistIsCreatedGetsASongOpensWithItAndIsDeleted() throws Exception {
        song(1, "Alpha", 0, 0, false, false);
        song(2, "Alpha", 0, -1, false, false);
        MainActivity main = StartTest.start();
        service();
        HomeFragment home = audioTab(main);
        PlaylistOptionsFragment options = playlistOptions(home);
        options.getView().findViewById(R.id.createPlaylistButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog create = ShadowAlertDialog.getLatestAlertDialog();
        // The name is typed into the first EditText found in the dialog's views.
        find(create.getWindow().getDecorView(), EditText.class).setText("Road");
        create.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitEquals(List.of("Road"), () -> sql("SELECT name FROM playlists_music"));
        // The id is kept as text to build the expected "musicId:playlistId" join row.
        String id = sql("SELECT id FROM playlists_music").get(0);

        // The queued song's ⋮ → "add to playlist" → tick the playlist.
        MusicQueueFragment queue = (MusicQueueFragment) page(home, 2);
        // Alpha1 is the only queued song, so it is row 0 of the queue.
        ItemViewHolder songRow = (ItemViewHolder) queue.recyclerView.getChildViewHolder(row(queue.recyclerView, 0));
        songRow.menuButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MusicOptionsSheet sheet = (MusicOptionsSheet) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicOptionsSheet).findFirst().get();
        TextView addEntry = sheet.getView().findViewById(R.id.tvDetails);
        assertEquals(app.getString(R.string.menu_add_to_playlist), addEntry.getText().toString());
        addEntry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PlaylistsDialogMusic add = (PlaylistsDialogMusic) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PlaylistsDialogMusic).findFirst().get();
        RecyclerView choices = add.getRecyclerView();
        // Road is the only playlist, so it is the first choice row.
        CheckBox tick = ((VHPlaylistDialog) choices.getChildViewHolder(row(choices, 0))).getCheckBox();
        tick.performClick();
        awaitEquals(List.of("1:" + id), () -> sql("SELECT musicId || ':' || playlistId FROM playlists_items_music"));

        PlaylistOptionsFragment list = playlistOptions(home);
        await("playlist listed", () -> list.getPlaylistsAdapter() != null && list.getPlaylistsAdapter().getItemCount() == 1);
        RecyclerView rows = list.getView().findViewById(R.id.playlistsRecyclerView);
        VHMusicPlaylist playlistRow = (VHMusicPlaylist) rows.getChildViewHolder(row(rows, 0));
        // The count label is checked as the literal "1 audios".
        awaitEquals("1 audios", () -> playlistRow.getTvCount().getText().toString());
        playlistRow.getRootView().performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals("Road", open.getStringExtra("pName"));
        MusicPlaylistActivity opened = Robolectric.buildActivity(MusicPlaylistActivity.class, open).setup().get();
        awaitEquals(List.of("Alpha1.mp3"), () -> names(opened.musicAdapter.songs));
        row(opened.findViewById(R.id.recycler_view), 0);
        // Unticking takes the song out of the playlist again.
        tick.performClick();
        awaitEquals(List.of(), () -> sql("SELECT musicId FROM playlists_items_music"));
        awaitEquals("0 audios", () -> playlistRow.getTvCount().getText().toString());

        // The more button asks for confirmation; its positive button deletes the playlist, and the
        // SQL check then waits for the table to empty.
        playlistRow.getBtnMore().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ((androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitEquals(List.of(), () -> sql("SELECT name FROM playlists_music"));
        await("playlist gone from the list", () -> list.getPlaylistsAdapter().getItemCount() == 0);
    }

    @Test
    public void theCreatePlaylistDialogShowsItsCreateButtonInCyan() {
        MainActivity main = StartTest.start();
        service();
        playlistOptions(audioTab(main)).getView().findViewById(R.id.createPlaylistButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.CYAN, ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
                .getCurrentTextColor());
    }

    @Test
    public void playlistsTickedInASongsDialogStayTickedWhenScrolledAwayAndBack() throws Exception {
        ModelMusic song = song(1, "Alpha", 0, 0, false, false);
        MainActivity main = StartTest.start();
        // The 200 playlists are inserted after start, on the io thread, so the dialog lists far
        // more rows than fit on screen.
        io.submit(() -> { for (int i = 0; i < 200; i++) NixonDatabase.getInstance(app).mediaDao()
                .insertPlaylistMusic(new ModelPlaylistMusic(0, "List " + i)); }).get(10, TimeUnit.SECONDS);
        FilesTest.songOption(main, song, R.id.tvDetails);
        RecyclerView choices = FilesTest.shown(main, PlaylistsDialogMusic.class).getRecyclerView();
        await("the dialog lists the playlists", () -> FilesTest.holder(choices, 0) != null);
        // shown counts only the rows laid out, and only those are ticked.
        int shown = choices.getChildCount();
        for (int i = 0; i < shown; i++) ((VHPlaylistDialog) FilesTest.holder(choices, i)).getCheckBox().performClick();
        // Scrolling to 199 recycles the first holders, so a row's tick can come back after
        // scrolling up only from state kept outside the holder.
        choices.scrollToPosition(199);
        await("the last playlist is shown", () -> FilesTest.holder(choices, 199) != null);
        choices.scrollToPosition(0);
        await("the first playlist is shown again", () -> FilesTest.holder(choices, 0) != null);
        for (int i = 0; i < shown; i++) assertTrue("row " + i, ((VHPlaylistDialog) FilesTest.holder(choices, i)).getCheckBox().isChecked());
    }

    @Test
    public void theFiveOptionRowsOpenTheirListsFromTheLibraryAndBackShowsTheOptions() throws Exception {
        // Play counts are 0, 3, 7 and 1 for Alpha1 to Alpha4, with Alpha2 and Alpha4 marked as
        // favourites.
        song(1, "Alpha", 0, -1, false, false);
        song(2, "Alpha", 3, -1, false, true);
        song(3, "Alpha", 7, -1, false, false);
        song(4, "Alpha", 1, -1, false, true);
        MainActivity main = StartTest.start();
        service();
        HomeFragment home = audioTab(main);
        NestedFragmentHost host = (NestedFragmentHost) page(home, 0);
        // Favourites, all songs (newest first, the default sort), recently added, most played, never played.
        List<String> all = List.of("Alpha4.mp3", "Alpha3.mp3", "Alpha2.mp3", "Alpha1.mp3");
        // Favourites and most played sort by plays: Alpha2 (3) before Alpha4 (1), and Alpha3 (7),
        // Alpha2 (3), Alpha4 (1) with Alpha1 left out at 0. Never played holds only Alpha1.
        List<List<String>> lists = List.of(List.of("Alpha2.mp3", "Alpha4.mp3"), all, all,
                List.of("Alpha3.mp3", "Alpha2.mp3", "Alpha4.mp3"), List.of("Alpha1.mp3"));
        for (int i = 0; i < 5; i++) {
            // The options list is looked up again on every round because going back shows the
            // options fragment anew.
            RecyclerView options = playlistOptions(home).getView().findViewById(R.id.builtinOptionsRecyclerView);
            String label = ((TextView) row(options, i).findViewById(R.id.tv_name)).getText().toString();
            row(options, i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(label, host.tvOptionName.getText().toString());
            RecyclerView list = find(host.getFrameLayout(), RecyclerView.class);
            awaitEquals(lists.get(i),
                    () -> names(((com.ixronor.mkvvideoplayer.tabMusic.adapters.MusicsAdapter) list.getAdapter()).getList()));
            host.btnBack.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // After back, the host must have nothing left to go back to.
            assertFalse(host.canGoBack());
        }
        assertTrue(playlistOptions(home).isAdded());
    }

    // A song's ⋮ sheet and the playlists dialog it opens come back with that song when the screen is made anew.
    @Test
    public void aSongsSheetAndItsPlaylistsDialogComeBackWhenTheScreenIsMadeAnew() throws Exception {
        song(1, "Alpha", 0, 0, false, false);
        MainActivity main = StartTest.start();
        service();
        // Binding must connect at once before the screen is made anew.
        connectAtOnce();
        MusicQueueFragment queue = (MusicQueueFragment) page(audioTab(main), 2);
        ((ItemViewHolder) queue.recyclerView.getChildViewHolder(row(queue.recyclerView, 0))).menuButton.performClick();
        // StartTest.mainScreen recreates the activity, and the sheet must come back on the new
        // instance showing the same song.
        MusicOptionsSheet sheet = FilesTest.shown(StartTest.mainScreen.recreate().get(), MusicOptionsSheet.class);
        assertEquals("Alpha1.mp3", FilesTest.text(sheet, R.id.what));
        sheet.requireView().findViewById(R.id.tvDetails).performClick();
        PlaylistsDialogMusic add = FilesTest.shown(StartTest.mainScreen.recreate().get(), PlaylistsDialogMusic.class);
        // The restored dialog's title must join "Playlists" and the song name on two lines, and
        // its music id must still be 1.
        assertEquals("Playlists\nAlpha1.mp3", FilesTest.text(add, R.id.tv_title));
        assertEquals(1, add.getMusicId());
    }

    // Made anew with the screen, the playlists dialog of a selection (in the queue and in the songs list) has lost
    // the selection it acts on, so it closes.
    @Test
    public void aSelectionsPlaylistsDialogClosesWhenTheScreenIsMadeAnew() throws Exception {
        song(1, "Alpha", 0, 0, false, false);
        MainActivity main = StartTest.start();
        service();
        connectAtOnce();
        HomeFragment home = audioTab(main);
        MusicQueueFragment queue = (MusicQueueFragment) page(home, 2);
        // A long click starts a selection; the option chosen through the rename control then opens
        // the selection's playlists dialog.
        row(queue.recyclerView, 0).performLongClick();
        queue.requireView().findViewById(R.id.back_container).findViewById(R.id.rename).performClick();
        FilesTest.pick(R.id.addToPlaylist);
        FilesTest.shown(main, MusicPlaylistsDialog.class);
        FilesTest.assertClosedWhenMadeAnew(StartTest.mainScreen, MusicPlaylistsDialog.class);

        // After recreation, main is stale, so the new activity is taken from the controller.
        home = audioTab(StartTest.mainScreen.get());
        NestedFragmentHost host = (NestedFragmentHost) page(home, 0);
        // Option row 1 is the all-songs list, whose first song is long-clicked to start a
        // selection.
        row(playlistOptions(home).getView().findViewById(R.id.builtinOptionsRecyclerView), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        row(find(host.getFrameLayout(), RecyclerView.class), 0).performLongClick();
        host.getFrameLayout().findViewById(R.id.btn_add_to_playlist).performClick();
        FilesTest.pick(R.id.item_add_to_playlist);
        FilesTest.shown(StartTest.mainScreen.get(), MultiSelectPlaylistsDialogMusic.class);
        FilesTest.assertClosedWhenMadeAnew(StartTest.mainScreen, MultiSelectPlaylistsDialogMusic.class);
    }

    /**
     * Binds connect at once, so that a now-playing tab that the made-anew screen drops gets no late callback; on a
     * device, a connection that is unbound before its callback runs gets none.
     */
    private void connectAtOnce() {
        shadowOf(app).setBindServiceCallsOnServiceConnectedDirectly(true);
    }
}
