/*
 * Robolectric tests that start MainActivity and drive its video list, sheets, dialogs and
 * selection bar through the playlist, rename, delete, share, info and multi-select jobs, then
 * check the database, the media store and the broadcasts the app sends. FakeMediaStore is
 * registered under the MediaStore authority and answers the app's resolver calls from an in-memory
 * row map. setUp fills that map with two videos (ids 11 and 12) in a Movies folder before each
 * test calls StartTest.start. Because the app works on background threads, every check waits with
 * until, which idles the main looper and polls. The static state (rows, calls, crashes, movies and
 * the IO executor) is shared by all tests, so setUp clears it and the @After hook waits for scans
 * to end and fails on any background crash.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.database.DatabaseDAO;
import app.home.MainTabsFragment;
import app.dialogs.PlaylistsDialogVideo;
import app.dialogs.VideoInfoDialog;
import app.holders.FolderHolder;
import app.multiselect.VideoPlaylistsDialog;
import app.music.menu.MusicOptionsSheet;
import app.playlistdialog.MusicInfoDialog;
import app.holders.VideoCountHolder;
import app.ui.listeners.DetailViewHolder;
import app.ui.video.AllFoldersFragment;
import app.ui.listeners.ItemViewHolder;
import app.ui.video.VideoListFragment;
import app.ui.video.VideoPlaylistsFragment;
import app.player.VideoOptionsSheet;
import app.viewholders.VideoViewHolder;

import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.tabVideo.VideoBottomSheetFragment;
import com.ixronor.mkvvideoplayer.tabVideo.VideoPlaylistActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** File jobs on the video list: playlists, rename, delete, share, info, multi-select. */
@RunWith(RobolectricTestRunner.class)
public class FilesTest {

    /** The device's media store: rows by id, answering the app's queries, updates, deletes and write/delete requests. */
    public static class FakeMediaStore extends ContentProvider {
        /**
         * Rows keyed by _ID, each mapping column names to values plus a "video" Boolean that query
         * uses to split the video and audio collections; static so the tests and the provider
         * instance Robolectric builds see the same map, and cleared in setUp.
         */
        static final Map<Long, Map<String, Object>> rows = new HashMap<>();
        /**
         * Names passed to call(), in order; the tests read index 0, the first request made in a
         * test, to see whether a delete or a write request was asked for.
         */
        static final List<String> calls = new ArrayList<>();

        /**
         * Returning true reports the provider as loaded, so the resolver routes media URIs to it.
         */
        @Override public boolean onCreate() { return true; }

        /**
         * Picks the collection by whether any path segment is exactly "video"; a URI under
         * external/video/media gives true, and an audio URI gives false, so songs and videos never
         * mix in one query.
         */
        static boolean isVideo(Uri uri) { return uri.getPathSegments().contains("video"); }

        @Override
        public Cursor query(Uri uri, String[] projection, String sel, String[] args, String order) {
            // The cursor's columns are exactly the asked projection, in the asked order.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Selection, arguments and sort order are ignored: every row of the matching
            // collection is returned, in the HashMap's iteration order.
            for (Map<String, Object> row : rows.values()) {
                // Unboxes the row's "video" flag, which both addVideo and addSong set on each row
                // they create.
                if ((Boolean) row.get("video") == isVideo(uri)) {
                    Object[] values = new Object[projection.length];
                    // A projected column the row lacks comes back as null in the cursor.
                    for (int i = 0; i < projection.length; i++) values[i] = row.get(projection[i]);
                    cursor.addRow(values);
                }
            }
            return cursor;
        }

        @Override
        public int update(Uri uri, ContentValues values, String sel, String[] args) {
            // The id is the URI's last segment; an id with no row reports 0 rows updated.
            Map<String, Object> row = rows.get(ContentUris.parseId(uri));
            if (row == null) return 0;
            // as on a device, a new display name moves the file and the row's path with it
            File file = new File((String) row.get(MediaStore.MediaColumns.DATA));
            // Only DISPLAY_NAME is read from the values; for example, Movies/alpha.mp4 updated
            // with gamma.mp4 becomes Movies/gamma.mp4 in the same folder.
            File renamed = new File(file.getParentFile(), values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
            // When the file can't be renamed, the row keeps its old name and path and 0 is
            // reported.
            if (!file.renameTo(renamed)) return 0;
            row.put(MediaStore.MediaColumns.DISPLAY_NAME, renamed.getName());
            // Updating DATA too means later queries, and so the app's rescans, see the file at its
            // new path, which the rename test checks against the database row.
            row.put(MediaStore.MediaColumns.DATA, renamed.getPath());
            return 1;
        }

        @Override
        public int delete(Uri uri, String sel, String[] args) {
            // Removes only the store row, never the file on disk, and reports 1 when a row was
            // there, otherwise 0.
            return rows.remove(ContentUris.parseId(uri)) == null ? 0 : 1;
        }

        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            // The tests expect create_delete_request or create_write_request here when the app
            // asks the user to delete or rename.
            calls.add(method);
            Bundle out = new Bundle();
            // The PendingIntent goes under "result"; using calls.size() as its request code keeps
            // each one distinct, and when the app launches its IntentSender, ShadowActivity
            // records that launch as the IntentSenderRequest the tests read.
            out.putParcelable("result", PendingIntent.getActivity(getContext(), calls.size(),
                    new Intent(method), PendingIntent.FLAG_IMMUTABLE));
            return out;
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
    }

    /**
     * The external storage Movies folder holding the video files; the folder delete test expects
     * it to be gone afterwards.
     */
    static File movies;
    /** What crashed a background thread (on a device, the app). */
    static final List<Throwable> crashes = new java.util.concurrent.CopyOnWriteArrayList<>();

    /**
     * Runs after each test, pass or fail.
     */
    @After
    public void noBackgroundCrash() {
        // a scan still running would write into the next test's database
        until("every library scan ends", StartTest::scansEnded);
        // The handler is reset before the assertion so a failing check still leaves no handler
        // collecting crashes.
        Thread.setDefaultUncaughtExceptionHandler(null);
        // List.of() equals an empty CopyOnWriteArrayList under List.equals, so only a recorded
        // crash fails, and the failure message lists the throwables.
        assertEquals("background crashes", List.of(), crashes);
    }

    @Before
    public void setUp() throws Exception {
        crashes.clear();
        // Uncaught exceptions from any thread are collected here instead of ending that thread's
        // work unseen; noBackgroundCrash checks the list.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        // Called before the store is filled, so the app's first scan reads only this test's rows.
        StartTest.freshDatabase();
        FakeMediaStore.rows.clear();
        FakeMediaStore.calls.clear();
        ProviderInfo info = new ProviderInfo();
        // Registering under MediaStore.AUTHORITY sends the app's resolver calls on media URIs to
        // FakeMediaStore.
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(FakeMediaStore.class).create(info);
        // Robolectric's external storage directory; mkdirs makes it ready for the files addVideo
        // writes.
        movies = new File(Environment.getExternalStorageDirectory(), "Movies");
        movies.mkdirs();
        // The tests refer to these two videos by these ids, 11 for alpha.mp4 and 12 for beta.mkv.
        addVideo(11, "alpha.mp4");
        addVideo(12, "beta.mkv");
    }

    /**
     * Writes a 2048-byte file and a matching store row, so the SIZE column agrees with the file,
     * which readable expects to report 2048 and the info dialog shows as "2 KB".
     */
    static File addVideo(long id, String name) throws Exception {
        File file = new File(movies, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[2048]);
        }
        Map<String, Object> row = new HashMap<>();
        row.put("video", true);
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.BUCKET_DISPLAY_NAME, "Movies");
        row.put(MediaStore.MediaColumns.DATA, file.getPath());
        row.put(MediaStore.MediaColumns.SIZE, 2048L);
        // 65000 ms is 65 seconds, which the info dialog shows as "1:05".
        row.put(MediaStore.MediaColumns.DURATION, 65000L);
        // Dates are in seconds and offset by the id so rows differ; the info test multiplies the
        // same value by 1000 to build its expected date.
        row.put(MediaStore.MediaColumns.DATE_ADDED, 1700000000L + id);
        row.put(MediaStore.MediaColumns.DATE_MODIFIED, 1700000000L + id);
        // Height and width are stored as strings; the info dialog shows them as "1280 X 720".
        row.put(MediaStore.MediaColumns.HEIGHT, "720");
        row.put(MediaStore.MediaColumns.WIDTH, "1280");
        FakeMediaStore.rows.put(id, row);
        return file;
    }

    /**
     * Copies row 11 as a template, so it must run after setUp; the song inherits that row's size,
     * duration, dates and bucket, and only the fields set below change.
     */
    static File addSong(long id, String name) throws Exception {
        File music = new File(Environment.getExternalStorageDirectory(), "Music");
        music.mkdirs();
        File song = new File(music, name);
        // createNewFile makes an empty file, while the copied SIZE column still says 2048.
        song.createNewFile();
        Map<String, Object> row = new HashMap<>(FakeMediaStore.rows.get(11L));
        // A false flag puts the song in the audio collection, so video queries never return it.
        row.put("video", false);
        row.put(MediaStore.MediaColumns._ID, id);
        row.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        row.put(MediaStore.MediaColumns.DATA, song.getPath());
        row.put(MediaStore.Audio.AudioColumns.ALBUM_ID, 5L);
        FakeMediaStore.rows.put(id, row);
        return song;
    }

    /** The scanned songs, as the app's LiveData holds them, once there are some. */
    static LiveData<List<ModelMusic>> songs(MainActivity main) {
        // Room's LiveData of all songs; it gets a value only while observed.
        LiveData<List<ModelMusic>> songs = NixonDatabase.getInstance(main).mediaDao().getAllMusics();
        // A no-op observer keeps the LiveData active so it receives each new list the database
        // emits; without one, getValue stays null.
        songs.observeForever(list -> { });
        // Waits for exactly one song, as the tests that call this add one.
        until("the song is scanned", () -> songs.getValue() != null && songs.getValue().size() == 1);
        return songs;
    }

    /** Opens a song's options sheet (what its row's ⋮ does) and taps one entry. */
    static void songOption(MainActivity main, ModelMusic song, int entry) {
        // Shows the sheet through the activity's fragment manager, as the row's menu does.
        new MusicOptionsSheet(song).show(main.getSupportFragmentManager(), "");
        // shown idles first, so the sheet's view exists before the entry is clicked.
        shown(main, MusicOptionsSheet.class).requireView().findViewById(entry).performClick();
        // Runs the work the click posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Polls up to 1000 rounds, each idling the main looper, checking the condition and sleeping 10
     * ms, so it waits at least about 10 seconds before failing; the sleep lets Room and scan
     * threads progress between checks.
     */
    static void until(String what, BooleanSupplier done) {
        for (int i = 0; i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption is rethrown unchecked so callers need no throws clause.
                throw new RuntimeException(e);
            }
        }
        fail("timed out waiting: " + what);
    }

    /**
     * One thread, so DAO reads run one after another off the main thread; it is shared by all
     * tests and never recreated.
     */
    static final java.util.concurrent.ExecutorService IO = Executors.newSingleThreadExecutor();

    /** Runs a synchronous DAO read off the main thread, as Room requires. */
    static <T> T db(MainActivity main, java.util.function.Function<DatabaseDAO, T> read) {
        // The DAO comes from the same database the app uses, so reads see the app's writes.
        DatabaseDAO dao = NixonDatabase.getInstance(main).mediaDao();
        try {
            // Blocks on get until the read finishes; an exception from the read comes wrapped in
            // an ExecutionException and is rethrown as a RuntimeException.
            return IO.submit((Callable<T>) () -> read.apply(dao)).get();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    static <T extends Fragment> T tab(MainActivity main, int index, Class<T> type) {
        // MainTabsFragment sits in R.id.placeholder; index 0 is the folders tab, 1 the video list
        // and 2 the video playlists, as the tests use them.
        MainTabsFragment tabs = (MainTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
        tabs.viewPager.setCurrentItem(index);
        // Idling lets the pager create the page's fragment before the child fragments are
        // searched.
        shadowOf(Looper.getMainLooper()).idle();
        // Returns the first child fragment of the asked type, whichever page it is on.
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError("no tab " + type.getSimpleName());
    }

    /** Starts the app, opens the video list tab and waits until it shows the scanned videos. */
    static RecyclerView videoList(MainActivity main) {
        // The returned RecyclerView is the one the test keeps using after switching tabs.
        VideoListFragment list = tab(main, 1, VideoListFragment.class);
        RecyclerView recycler = list.getRecyclerView();
        // Both the count and a laid-out holder for row 1 are awaited, so row() can find either
        // video by name.
        until("the video list shows both videos", () -> recycler.getAdapter().getItemCount() == 2
                && holder(recycler, 1) != null);
        return recycler;
    }

    /**
     * Checks only laid-out rows, since positions without a holder are skipped; the first row whose
     * shown name matches wins.
     */
    static VideoViewHolder row(RecyclerView recycler, String name) {
        for (int i = 0; i < recycler.getAdapter().getItemCount(); i++) {
            VideoViewHolder holder = (VideoViewHolder) recycler.findViewHolderForAdapterPosition(i);
            if (holder != null && name.contentEquals(holder.name.getText())) return holder;
        }
        throw new AssertionError("no row " + name);
    }

    /** Taps the row's menu button and then an entry of the options sheet it opens. */
    static void option(MainActivity main, RecyclerView recycler, String name, int button) {
        // The row's menu button opens the VideoOptionsSheet the next line searches for.
        row(recycler, name).menuButton.performClick();
        shown(main, VideoOptionsSheet.class).requireView().findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads every video off the main thread and returns null when the id is absent, which the
     * delete checks rely on.
     */
    static ModelVideo video(MainActivity main, long id) {
        for (ModelVideo v : db(main, DatabaseDAO::getAllVideosList)) {
            if (v.getId() == id) return v;
        }
        return null;
    }

    /** Lays a list out at screen size and returns the holder of one row. */
    static RecyclerView.ViewHolder holder(RecyclerView recycler, int position) {
        // Robolectric does not lay views out by itself, so measuring at 1080×1920 and laying out
        // creates the holders of the visible rows; without this, findViewHolderForAdapterPosition
        // returns null.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 1920);
        return recycler.findViewHolderForAdapterPosition(position);
    }

    /** Types a text into the latest dialog's field (when given) and presses its positive button. */
    static void confirm(String text) {
        // The dialog shown last, as ShadowDialog records it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A null text leaves the dialog's field untouched, for dialogs that only ask yes or no.
        if (text != null) {
            // findEdit takes the first EditText found depth-first under the decor view.
            findEdit(dialog.getWindow().getDecorView()).setText(text);
        }
        (dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(Dialog.BUTTON_POSITIVE)).performClick();
        // Runs what the positive button posted, such as the app's reaction to the typed name.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first so a just-shown fragment is attached, then searches only the activity's
     * top-level fragments, not child fragments.
     */
    static <T extends Fragment> T shown(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " is not shown");
    }

    // Create a playlist on the playlists tab, add a video from its ⋮ sheet, open the playlist (its screen
    // lists the video), then delete the playlist from its ⋮.
    @Test
    public void videoPlaylistCreateAddOpenDelete() {
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        // Index 2 is the playlists tab; its create button opens the name dialog that confirm fills
        // in.
        VideoPlaylistsFragment playlists = tab(main, 2, VideoPlaylistsFragment.class);
        playlists.btnCreatePlaylist.performClick();
        confirm("Road trip");
        until("the playlist is listed", () -> playlists.adapter.getItemCount() == 1);
        // The id is read back from the adapter because the database assigns it; it is compared
        // below with playlist items and the intent extra.
        int playlistId = playlists.adapter.playlists.get(0).getId();

        // Switching back to tab 1 puts the video list on screen again so its row's menu button can
        // be used.
        tab(main, 1, VideoListFragment.class);
        option(main, recycler, "alpha.mp4", R.id.add_to_btn);
        PlaylistsDialogVideo choose = shown(main, PlaylistsDialogVideo.class);
        RecyclerView choices = choose.requireView().findViewById(R.id.playlist_selector_recyclerview);
        // Waits until the dialog's list has laid out its first row.
        until("the dialog lists the video playlist", () -> holder(choices, 0) != null);
        ItemViewHolder choice = (ItemViewHolder) holder(choices, 0);
        assertEquals("Road trip", choice.titleView.getText().toString());
        // Ticking the box adds video 11 to the playlist; the check runs until the item reaches the
        // database.
        choice.checkBox.performClick();
        until("the video is in the playlist", () -> db(main, DatabaseDAO::getAllPlaylistItems).stream()
                .anyMatch(i -> i.getPlaylistId() == playlistId && i.getVideoId() == 11));

        tab(main, 2, VideoPlaylistsFragment.class);
        // The holder of the playlist's row, laid out at screen size.
        VideoCountHolder row = (VideoCountHolder) holder(playlists.recyclerView, 0);
        // The count text is checked literally, as "1 videos".
        until("the row counts the video", () -> "1 videos".contentEquals(row.countView.getText()));
        row.containerView.performClick();
        // Robolectric records started activities instead of launching them, so the test reads the
        // intent and builds the playlist screen from it.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(VideoPlaylistActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(playlistId, open.getIntExtra("pId", -1));
        assertEquals("Road trip", open.getStringExtra("pName"));
        // setup drives the screen through create, start and resume so its adapter loads.
        VideoPlaylistActivity screen = Robolectric.buildActivity(VideoPlaylistActivity.class, open).setup().get();
        until("the playlist screen lists its video", () -> screen.videoAdapter.getItemCount() == 1);
        assertEquals(11, screen.videoAdapter.videos.get(0).getId());

        // The row's more button asks for deletion; confirm(null) presses the positive button
        // without typing.
        row.moreButton.performClick();
        confirm(null);
        until("the playlist is deleted", () -> playlists.adapter.getItemCount() == 0);
    }

    /**
     * Looks through every broadcast the application has sent in this test, so an earlier one with
     * the same action also counts.
     */
    static boolean sent(MainActivity main, String action) {
        return shadowOf(main.getApplication()).getBroadcastIntents().stream().anyMatch(i -> action.equals(i.getAction()));
    }

    /** Confirms the delete request (101) and waits for the rescan the app starts after deleting. */
    static void confirmDelete(MainActivity main) {
        // Counts "19" scans before consenting, so the wait below needs a new scan, not one that
        // ran earlier.
        long ended = StartTest.scans("19");
        // Calls onActivityResult directly with request code 101 and RESULT_OK, as the system would
        // after the user agrees to the delete.
        main.onActivityResult(101, Activity.RESULT_OK, null);
        until("the rescan after the delete ends", () -> StartTest.scans("19") > ended && StartTest.scansEnded());
    }

    // ⋮ Delete asks the system to delete (request 101); on consent the store row and the database row go,
    // the other video stays; a song's sheet goes the same way through the audio collection. A folder's long-press
    // → Delete → confirm removes the folder and its videos and sends "22".
    @Test
    public void deleteAVideoASongAndAFolder() throws Exception {
        // Added before start so the start's scan lists the song.
        addSong(21, "song.mp3");
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        option(main, recycler, "alpha.mp4", R.id.delete_btn);
        // ShadowActivity records the IntentSenderRequest when the app launches the PendingIntent's
        // sender from the store's answer.
        ShadowActivity.IntentSenderRequest request = shadowOf(main).getLastIntentSenderRequest();
        assertEquals(101, request.requestCode);
        // Index 0 is the first provider call of this test, since setUp cleared the list.
        assertEquals("create_delete_request", FakeMediaStore.calls.get(0));
        confirmDelete(main);
        // Both the app's database row and the store row must be gone.
        until("the video's rows are deleted", () -> video(main, 11) == null && !FakeMediaStore.rows.containsKey(11L));
        // Video 12 stays, so the delete touched only the chosen row.
        assertNotNull(video(main, 12));

        LiveData<List<ModelMusic>> songs = songs(main);
        // The song's delete goes through the same request code and the same consent step.
        songOption(main, songs.getValue().get(0), R.id.tvDelete);
        assertEquals(101, shadowOf(main).getLastIntentSenderRequest().requestCode);
        confirmDelete(main);
        until("the song's rows are deleted", () -> songs.getValue().isEmpty() && !FakeMediaStore.rows.containsKey(21L));

        // Index 0 is the folders tab.
        AllFoldersFragment folders = tab(main, 0, AllFoldersFragment.class);
        until("the folder is listed", () -> holder(folders.getRecyclerView(), 0) != null);
        ((FolderHolder) holder(folders.getRecyclerView(), 0)).containerView.performLongClick();
        // The long press shows a popup menu; pick chooses its delete entry.
        pick(R.id.item_delete);
        confirm(null);
        // The check waits for the Movies directory to be gone, video 12's database row to be gone
        // and a "22" broadcast.
        until("the folder and its videos are gone", () -> !movies.exists() && video(main, 12) == null
                && sent(main, "22"));
    }

    static Intent chooser(MainActivity main) {
        // The share starts a chooser; the real send intent is its EXTRA_INTENT.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, next.getAction());
        Intent send = next.getParcelableExtra(Intent.EXTRA_INTENT);
        // The read grant lets the receiving app open the content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        return send;
    }

    /** The size the FileProvider reports to a receiving app for the URI (it maps the URI back to the file). */
    static long readable(MainActivity main, Uri uri) {
        // A content URI whose authority is the package name points at the app's FileProvider.
        assertEquals("content", uri.getScheme());
        assertEquals(main.getPackageName(), uri.getAuthority());
        // A null projection asks for the provider's default columns, which include
        // OpenableColumns.SIZE.
        try (Cursor c = main.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(c.moveToFirst());
            return c.getLong(c.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE));
        }
    }

    // ⋮ Share starts a chooser around ACTION_SEND with a readable FileProvider URI of the file.
    @Test
    public void shareAVideoThroughTheFileProvider() throws Exception {
        MainActivity main = StartTest.start();
        // beta.mkv is shared from its ⋮ sheet.
        option(main, videoList(main), "beta.mkv", R.id.share_btn);
        Intent send = chooser(main);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // The provider maps the URI back to beta.mkv, whose size is the 2048 bytes addVideo wrote.
        assertEquals(2048L, readable(main, uri));
    }

    // The info entry of the ⋮ sheet shows the video's details; a song's sheet shows the song's.
    @Test
    public void videoAndSongPropertiesShowTheirDetails() throws Exception {
        addSong(21, "song.mp3");
        MainActivity main = StartTest.start();
        option(main, videoList(main), "alpha.mp4", R.id.open_with_btn);
        // The info entry opens a VideoInfoDialog, the latest dialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VideoInfoDialog);
        assertTrue(dialog.isShowing());
        List<String> shown = details(dialog);
        // Formats the row's seconds as milliseconds in the JVM's default time zone and dd-MM-yyyy
        // form.
        String date = new java.text.SimpleDateFormat("dd-MM-yyyy").format(new java.util.Date((1700000000L + 11) * 1000));
        // The expected order is name, folder, path, size, duration, resolution and date; rows with
        // a hidden subtitle aren't in the list.
        assertEquals(List.of("alpha.mp4", "Movies", new File(movies, "alpha.mp4").getPath(), "2 KB", "1:05",
                "1280 X 720", date), shown);
        // Dismissing first makes the song's dialog the latest one below.
        dialog.dismiss();

        songOption(main, songs(main).getValue().get(0), R.id.tvInfo);
        assertTrue(ShadowDialog.getLatestDialog() instanceof MusicInfoDialog);
        List<String> song = details(ShadowDialog.getLatestDialog());
        // The song's first two shown entries are its name and the folder of its path.
        assertEquals(List.of("song.mp3", "Music"), song.subList(0, 2));
        // The two entries before the last are both dates; addSong copied row 11's added and
        // modified dates, so both equal the video's date.
        assertEquals(List.of(date, date), song.subList(song.size() - 3, song.size() - 1));
    }

    /**
     * Lays the properties list out row by row and keeps only subtitles that are visible, so hidden
     * detail rows don't count.
     */
    static List<String> details(Dialog dialog) {
        RecyclerView rows = dialog.findViewById(R.id.recycler_view_properties);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            DetailViewHolder row = (DetailViewHolder) holder(rows, i);
            if (row.subtitleView.getVisibility() == View.VISIBLE) shown.add(row.subtitleView.getText().toString());
        }
        return shown;
    }

    // Long-press selects a row and shows the bar with its count; "Select all" selects the rest; the bar's
    // share sends both files, its delete asks to delete both and on consent both rows go.
    @Test
    public void multiSelectSelectAllShareAndDelete() throws Exception {
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        // The list is already the current page, so this only returns its fragment.
        VideoListFragment list = tab(main, 1, VideoListFragment.class);
        View bar = list.requireView().findViewById(R.id.bottomSheet);
        // A long press enters selection with beta.mkv, showing the bar with count 1.
        row(recycler, "beta.mkv").itemView.performLongClick();
        TextView count = bar.findViewById(R.id.tv_count);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("1", count.getText().toString());
        // The options button shows a popup menu, from which select all is picked.
        bar.findViewById(R.id.btn_options).performClick();
        pick(R.id.action_select_all);
        assertEquals("2", count.getText().toString());

        // With two rows selected, share sends ACTION_SEND_MULTIPLE with one stream per file.
        bar.findViewById(R.id.btn_share).performClick();
        Intent send = chooser(main);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> streams = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, streams.size());
        // Each URI must be readable through the FileProvider with the 2048-byte size.
        for (Uri uri : streams) assertEquals(2048L, readable(main, uri));

        // Delete hides the bar before the user consents.
        bar.findViewById(R.id.btn_delete).performClick();
        assertEquals(101, shadowOf(main).getLastIntentSenderRequest().requestCode);
        assertEquals(View.GONE, bar.getVisibility());
        confirmDelete(main);
        // An empty rows map means both store rows were removed, along with both database rows.
        until("both videos are deleted", () -> FakeMediaStore.rows.isEmpty() && db(main, DatabaseDAO::getAllVideosList).isEmpty());
    }

    /** Opens the bar's playlist menu, picks an entry and taps the first playlist of the dialog it opens. */
    static void pickPlaylist(MainActivity main, View bar, int menuItem) {
        // The bar's playlist button shows a popup; the chosen entry opens VideoPlaylistsDialog.
        bar.findViewById(R.id.btn_add_to_playlist).performClick();
        pick(menuItem);
        VideoPlaylistsDialog dialog = shown(main, VideoPlaylistsDialog.class);
        // Waits for the dialog's first row, then clicks its container to pick that playlist.
        RecyclerView rows = dialog.requireView().findViewById(R.id.rectMusicPlaylists);
        until("the dialog lists the playlist", () -> holder(rows, 0) != null);
        ((ItemViewHolder) holder(rows, 0)).container.performClick();
    }

    /** Picks an entry of the popup menu shown last. */
    static void pick(int menuItem) {
        // Calls the latest popup's click listener directly with the found menu item, as a tap on
        // it would.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(menuItem));
    }

    static long itemsIn(MainActivity main, int playlistId) {
        // Counts every playlist item whose playlist id matches, across all videos.
        return db(main, DatabaseDAO::getAllPlaylistItems).stream().filter(i -> i.getPlaylistId() == playlistId).count();
    }

    // With both rows selected, the bar's playlist menu adds both videos to the
    // picked playlist (addToPlaylist) and its other entry (createNewPlaylist) takes them out again.
    @Test
    public void multiSelectAddsToAndRemovesFromAPlaylist() {
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        // The playlist is inserted off the main thread; the lambda returns null because db needs a
        // Function result.
        db(main, dao -> { dao.insertVideoPlaylist(new ModelPlaylistVideo(0, "Road trip")); return null; });
        VideoPlaylistsFragment playlists = tab(main, 2, VideoPlaylistsFragment.class);
        until("the playlist is listed", () -> playlists.adapter.getItemCount() == 1);
        // The id comes from the listed playlist, not the 0 passed to the model.
        int playlistId = playlists.adapter.playlists.get(0).getId();
        View bar = tab(main, 1, VideoListFragment.class).requireView().findViewById(R.id.bottomSheet);
        // Long-pressing both rows selects both videos.
        row(recycler, "alpha.mp4").itemView.performLongClick();
        row(recycler, "beta.mkv").itemView.performLongClick();
        // addToPlaylist adds both to the playlist, then createNewPlaylist takes them out, as the
        // counts 2 and 0 show.
        pickPlaylist(main, bar, R.id.addToPlaylist);
        until("both videos are in the playlist", () -> itemsIn(main, playlistId) == 2);
        pickPlaylist(main, bar, R.id.createNewPlaylist);
        until("both videos are out of the playlist", () -> itemsIn(main, playlistId) == 0);

        // Made anew with the screen (a rotation), the dialog has lost the selection it acts on, so it closes.
        bar.findViewById(R.id.btn_add_to_playlist).performClick();
        // The dialog is opened once more so the check below has one to drop.
        pick(R.id.addToPlaylist);
        shown(main, VideoPlaylistsDialog.class);
        // mainScreen is StartTest's controller for the started activity.
        assertClosedWhenMadeAnew(StartTest.mainScreen, VideoPlaylistsDialog.class);
    }

    /** Makes the screen anew, as a rotation does, and checks that the dialog of this type is not shown again. */
    static void assertClosedWhenMadeAnew(ActivityController<? extends FragmentActivity> screen, Class<? extends Fragment> type) {
        // recreate tears the activity down and builds it again, as a configuration change does;
        // idling lets the restored fragments attach.
        FragmentActivity again = screen.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        // None of the restored fragments may be of the dialog's type.
        assertTrue(again.getSupportFragmentManager().getFragments().stream().noneMatch(type::isInstance));
    }

    static String text(Fragment fragment, int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    // A video's ⋮ sheet and the playlists dialog it opens come back with that video when the screen is made anew.
    @Test
    public void aVideosSheetAndItsPlaylistsDialogComeBackWhenTheScreenIsMadeAnew() {
        MainActivity main = StartTest.start();
        row(videoList(main), "alpha.mp4").menuButton.performClick();
        // The sheet is looked for on the rebuilt activity and must still show alpha.mp4.
        VideoOptionsSheet sheet = shown(StartTest.mainScreen.recreate().get(), VideoOptionsSheet.class);
        assertEquals("alpha.mp4", text(sheet, R.id.title));
        sheet.requireView().findViewById(R.id.add_to_btn).performClick();
        // The rebuilt playlists dialog must keep video 11 and show its name under the label.
        PlaylistsDialogVideo dialog = shown(StartTest.mainScreen.recreate().get(), PlaylistsDialogVideo.class);
        assertEquals("Playlists\nalpha.mp4", text(dialog, R.id.playlist_select_label));
        assertEquals(11, dialog.getVideoId());

        // The other video sheet and its playlists dialog do the same.
        new VideoBottomSheetFragment(video(main, 12)).show(StartTest.mainScreen.get().getSupportFragmentManager(), "");
        // The second sheet is shown on the current activity, then found again on the rebuilt one.
        VideoBottomSheetFragment other = shown(StartTest.mainScreen.recreate().get(), VideoBottomSheetFragment.class);
        assertEquals("beta.mkv", text(other, R.id.bottom_sheet_title));
        other.requireView().findViewById(R.id.button_playlists).performClick();
        // This PlaylistsDialogVideo is the tabVideo one, not app.dialogs', so the full name is
        // used.
        com.ixronor.mkvvideoplayer.tabVideo.dialogs.PlaylistsDialogVideo add = shown(StartTest.mainScreen.recreate().get(),
                com.ixronor.mkvvideoplayer.tabVideo.dialogs.PlaylistsDialogVideo.class);
        assertEquals("Playlists\nbeta.mkv", text(add, R.id.tv_title));
        assertEquals(12, add.getVideoId());
    }

    // ⋮ Rename → dialog pre-filled without the extension; an empty name only marks the field; a name starts a
    // write request (102) and on consent the store row, the database row (name and path) change and "19" is sent.
    // Renamed three times, the row shows each new name. A song (its options sheet) goes the same way (twice) through
    // the audio collection.
    @Test
    public void renameAVideoAndASongThroughTheWriteRequest() throws Exception {
        // The song's parent folder, Music, is used below to build the expected path.
        File music = addSong(21, "song.mp3").getParentFile();
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        option(main, recycler, "alpha.mp4", R.id.rename_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The field is pre-filled with the name without its extension.
        assertEquals("alpha", findEdit(dialog.getWindow().getDecorView()).getText().toString());
        // Confirming an empty name only sets the field's error; no write request is made.
        confirm("");
        assertNotNull(findEdit(dialog.getWindow().getDecorView()).getError());
        assertEquals(null, shadowOf(main).getLastIntentSenderRequest());

        // Each pass renames the previous name: alpha.mp4 to gamma.mp4, gamma.mp4 to sunset.mp4,
        // then sunset.mp4 to dawn.mp4, always on row 11.
        List<String> names = List.of("alpha", "gamma", "sunset", "dawn"); // the same row, renamed three times
        for (int n = 1; n < names.size(); n++) {
            String renamed = names.get(n) + ".mp4";
            option(main, recycler, names.get(n - 1) + ".mp4", R.id.rename_btn);
            // The typed name is padded with spaces while the expected name has none, so the app
            // trims before adding ".mp4".
            confirm("  " + names.get(n) + " ");
            assertEquals(102, shadowOf(main).getLastIntentSenderRequest().requestCode);
            // calls is not cleared between passes, so index 0 stays the first request of the test.
            assertEquals("create_write_request", FakeMediaStore.calls.get(0));
            // Consent to the write request (102) lets the app apply the rename.
            main.onActivityResult(102, Activity.RESULT_OK, null);
            until("the database row is renamed", () -> {
                ModelVideo v = video(main, 11);
                return v != null && renamed.equals(v.getName());
            });
            assertEquals(renamed, FakeMediaStore.rows.get(11L).get(MediaStore.MediaColumns.DISPLAY_NAME));
            // The database path must follow the store's new DATA path in Movies.
            assertEquals(new File(movies, renamed).getPath(), video(main, 11).getPath());
            // the "19" the rename sends reloads the list: the row shows the new name
            until("the row shows " + renamed, () -> holder(recycler, 0) != null && List.of(0, 1).stream()
                    .anyMatch(i -> renamed.contentEquals(((VideoViewHolder) holder(recycler, i)).name.getText())));
            // Any "19" broadcast so far counts, as sent checks every recorded broadcast.
            assertTrue(sent(main, "19"));
        }

        LiveData<List<ModelMusic>> songs = songs(main);
        for (String name : List.of("tune", "hum")) {
            // The first song is read anew each pass, as each rename produces a new row object.
            ModelMusic song = songs.getValue().get(0);
            songOption(main, song, R.id.tvRename);
            confirm(name);
            // Consent to the song's write request, like the videos'.
            main.onActivityResult(102, Activity.RESULT_OK, null);
            // the app renames the listed object itself; the database's row comes as a new one
            until("the song's row is renamed", () -> songs.getValue().size() == 1 && songs.getValue().get(0) != song
                    && (name + ".mp3").equals(songs.getValue().get(0).getName()));
            // The path must be the new name in the Music folder.
            assertEquals(new File(music, name + ".mp3").getPath(), songs.getValue().get(0).getPath());
            assertEquals(name + ".mp3", FakeMediaStore.rows.get(21L).get(MediaStore.MediaColumns.DISPLAY_NAME));
        }
    }

    // A name of blanks only is refused like an empty one; no write request renames the video to ".mp4".
    @Test
    public void aBlankNameOnlyMarksTheRenameField() throws Exception {
        // A name of only spaces is refused like an empty one.
        MainActivity main = StartTest.start();
        option(main, videoList(main), "alpha.mp4", R.id.rename_btn);
        Dialog dialog = ShadowDialog.getLatestDialog();
        confirm("   ");
        assertNotNull(findEdit(dialog.getWindow().getDecorView()).getError());
        // No IntentSenderRequest was recorded, so no write request was made.
        assertEquals(null, shadowOf(main).getLastIntentSenderRequest());
    }

    // The system media scanner's broadcast rescans the library: a video the store gained after the start is listed.
    @Test
    public void mediaScannerFinishedListsAVideoAddedAfterTheStart() throws Exception {
        MainActivity main = StartTest.start();
        RecyclerView recycler = videoList(main);
        // Video 13 is added to the store only after the start's scan has run.
        addVideo(13, "delta.mp4");
        // The broadcast's data URI is the Movies folder.
        main.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_FINISHED, Uri.fromFile(movies)));
        until("the new video is listed", () -> recycler.getAdapter().getItemCount() == 3);
        // The new row reaches both the list and the database with its store name.
        assertEquals("delta.mp4", video(main, 13).getName());
    }

    /**
     * Searches depth-first, returning the first EditText found or null when none is under the
     * view.
     */
    static EditText findEdit(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText e = findEdit(group.getChildAt(i));
                if (e != null) return e;
            }
        }
        return null;
    }
}
