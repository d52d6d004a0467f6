/*
 * Robolectric tests of the video library screens: the folders tab, "Recently added", the folder
 * browser, the videos tab, search, the list/grid toggle, sorting, and the opening of the player.
 * Each test starts from a fresh database and preferences. It writes real files with their rows
 * through the app's DAO on a worker thread, and only then starts MainActivity and waits for its
 * library scan to finish. Background work is awaited with a bounded poll that idles the main
 * looper. Screens the app starts are captured as intents and built by hand with Robolectric. The
 * final test calls the sort helpers directly on built lists, without any screen.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.database.DatabaseDAO;
import app.holders.FolderHolder;
import app.home.MainTabsFragment;
import app.music.adapters.MusicsAdapter;
import app.tabs.TabItem;
import app.ui.listeners.TabPagerAdapter;
import app.ui.video.AllFoldersFragment;
import app.ui.video.VideoListFragment;
import app.viewholders.VideoViewHolder;

import com.ixronor.mkvvideoplayer.core.Loader;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SettingsDialog;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.searchTab.SearchActivity;
import com.ixronor.mkvvideoplayer.searchTab.SearchMusicFragment;
import com.ixronor.mkvvideoplayer.searchTab.SearchVideosFragment;
import com.ixronor.mkvvideoplayer.services.CustomService;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** Browsing the video folders and videos, opening one, search, sort and list/grid. */
@RunWith(RobolectricTestRunner.class)
public class VideoBrowsingTest {
    /**
     * Set in freshDatabase before every test; used by the helpers to create files and write rows.
     */
    private Application app;
    private DatabaseDAO dao;

    @Before
    public void freshDatabase() {
        // The app caches the database and its preferences in statics; each test has its own files.
        StartTest.freshDatabase();
        MediaUtils.preferences = null;
        app = RuntimeEnvironment.getApplication();
        // Read after the reset, so the DAO is bound to this test's database.
        dao = NixonDatabase.getInstance(app).mediaDao();
    }

    /** A real file in the app's folder and its row, inserted through the app's DAO (off the main thread). */
    private void video(String folder, String name, long date, boolean isNew) {
        // The file is created before its row, so the stored path points to something that exists.
        File file = file(folder, name);
        // Size, duration and the two dates all scale with date (date 20 gives size 200 and
        // duration 2000), so newest-first orders these rows the same way by any of those keys;
        // isNew sets the flag behind the "new" badges.
        ModelVideo v = new ModelVideo(0, name, file.getParent(), folder, file.getPath(), date * 10, date * 100, date,
                date, "720", "1280", false, 0, false, isNew, false);
        // Blocks until the insert finishes, so the row exists before the app is started.
        off(() -> { dao.addVideoToQueue(v); return null; });
    }

    private File file(String folder, String name) {
        // Placed under the app's files directory as folder/name, and missing folders are created.
        File file = new File(app.getFilesDir(), folder + "/" + name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Sixteen zero bytes, so the file exists and is not empty.
            out.write(new byte[16]);
        } catch (Exception e) {
            // An I/O error fails the test instead of leaving a missing file.
            throw new AssertionError(e);
        }
        return file;
    }

    private static <T> T off(Callable<T> work) {
        try {
            // Each call gets a new single-thread executor, and get() waits for the result; an
            // ExecutionException or an interrupt is rethrown as AssertionError.
            return Executors.newSingleThreadExecutor().submit(work).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Bounded poll: idles the main looper while the app's coroutines work on their threads. */
    private static void waitFor(String what, BooleanSupplier done) {
        // At most 500 rounds. Each round advances the paused main looper by 20 ms and runs its due
        // tasks, then really sleeps 10 ms so background threads can progress. That is at most
        // about 5 s of real sleep before failing.
        for (int i = 0; i < 500; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            // Checked after idling, so main-thread callbacks that became due have already run.
            if (done.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out waiting for " + what);
    }

    private static MainActivity startApp() {
        MainActivity main = StartTest.start();
        // A null value (scan not yet reported) does not count, because Boolean.FALSE.equals(null)
        // is false.
        waitFor("the library scan", () -> Boolean.FALSE.equals(Loader.videoScanning.getValue()));
        return main;
    }

    /** The intent of the screen the app opened (MainActivity also starts its permission request). */
    private static Intent started(Activity from, Class<?> screen) {
        // A one-element array, so the lambda can record what it found.
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            // Drains the started intents one by one and keeps the first whose component is the
            // wanted screen. Intents for other screens are consumed and dropped, and the loop ends
            // on a match or an empty queue.
            for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                found[0] = i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName()) ? i : null;
            }
            return found[0] != null;
        });
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static <T extends Fragment> T tab(MainActivity main, Class<T> type) {
        // The tab host sits in R.id.placeholder; the lists are its child fragments, and the first
        // of the requested type is returned.
        MainTabsFragment tabs = (MainTabsFragment) main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return (T) f;
            }
        }
        throw new AssertionError("no " + type.getSimpleName() + " in the video tab");
    }

    private static List<String> names(List<ModelVideo> videos) {
        List<String> names = new ArrayList<>();
        for (ModelVideo v : videos) {
            names.add(v.getName());
        }
        return names;
    }

    /** Lays the list out on a phone-sized area and answers how many rows it shows. */
    private static int rows(RecyclerView list) {
        // 1080 wide and 4000 tall is enough for every row these tests create, so the child count
        // equals the number of rows bound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }

    /** Waits until the list shows exactly these names, in this order, with every row bound. */
    private static void waitForRows(RecyclerView list, List<ModelVideo> videos, List<String> expected) {
        // Needs both the shown row count and the adapter's names, in order; only rows laid out by
        // rows() have view holders for row().
        waitFor("rows " + expected, () -> rows(list) == expected.size() && names(videos).equals(expected));
    }

    private static VideoViewHolder row(RecyclerView list, int position) {
        // Null for a position that has not been laid out, so callers use it only after rows() has
        // run.
        return (VideoViewHolder) list.findViewHolderForAdapterPosition(position);
    }

    // The folders tab lists one row per folder with its "N NEW" badge; a tap opens that folder's videos.
    @Test
    public void foldersTabOpensTheTappedFolderWithItsVideos() {
        // Trip gets two videos, one of them new; Home gets one video that is not new.
        video("Trip", "beach.mp4", 10, true);
        video("Trip", "hill.mp4", 20, false);
        video("Home", "cat.mp4", 30, false);
        MainActivity main = startApp();
        RecyclerView folders = tab(main, AllFoldersFragment.class).recyclerView;
        // One row per folder, so three videos give two rows.
        waitFor("the folder rows", () -> rows(folders) == 2);
        FolderHolder trip = (FolderHolder) folders.findViewHolderForAdapterPosition(0);
        FolderHolder home = (FolderHolder) folders.findViewHolderForAdapterPosition(1);
        // The test does not assume the folder order: if Trip is not first, the two holders are
        // swapped.
        if (!"Trip".equals(trip.title.getText().toString())) {
            trip = home;
            home = (FolderHolder) folders.findViewHolderForAdapterPosition(0);
        }
        assertEquals("Home", home.title.getText().toString());
        TextView tripBadge = trip.badge;
        // The badge is filled in asynchronously, so it is polled rather than read at once.
        waitFor("the new badge", () -> tripBadge.getVisibility() == View.VISIBLE);
        // Only beach.mp4 is new in Trip.
        assertEquals("1 NEW", tripBadge.getText().toString());
        assertEquals(View.GONE, home.badge.getVisibility());
        View recent = main.findViewById(R.id.btnRecentlyAdded);
        assertEquals(View.VISIBLE, recent.getVisibility());
        // The count covers new videos in all folders, and there is one.
        assertEquals("1", ((TextView) recent.findViewById(R.id.folderItemCount)).getText().toString());

        trip.containerView.performClick();
        // Robolectric records the start request instead of launching the screen, so the intent is
        // captured and built here.
        Intent open = started(main, FolderBrowserActivity.class);
        assertEquals("Trip", open.getStringExtra("Folder_Name"));
        FolderBrowserActivity browser = Robolectric.buildActivity(FolderBrowserActivity.class, open).setup().get();
        assertEquals("Trip", browser.getTitle().toString());
        RecyclerView list = browser.getRecyclerView();
        // Default sort: by date, newest first; only this folder's videos.
        waitForRows(list, browser.getAdapter().videos, Arrays.asList("hill.mp4", "beach.mp4"));
        // hill.mp4 (date 20) comes before beach.mp4 (date 10), and only beach.mp4 has the new
        // badge.
        assertEquals(View.GONE, row(list, 0).newBadge.getVisibility());
        assertEquals(View.VISIBLE, row(list, 1).newBadge.getVisibility());
    }

    // Pulling the folders list down rescans the library and lists a folder added since it was shown.
    @Test
    public void pullDownRefreshesTheFolders() throws Exception {
        // One folder at first, so the row count of 1 confirms the initial state before the second
        // folder is added.
        video("Trip", "beach.mp4", 10, false);
        MainActivity main = startApp();
        AllFoldersFragment tab = tab(main, AllFoldersFragment.class);
        waitFor("the folder row", () -> rows(tab.recyclerView) == 1);
        // Added after the list is shown, so only a rescan can list it.
        video("Home", "cat.mp4", 30, false);
        // The pull gesture's end: the spinner shows and the listener the fragment gave the layout runs (the
        // settle animation that calls it needs a real frame clock, which Robolectric does not drive).
        SwipeRefreshLayout pull = tab.getSwipeRefreshLayout();
        // The listener is private in SwipeRefreshLayout and is read by reflection.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Turned on first, so the final wait shows that the app turns it off again.
        pull.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(pull)).onRefresh();
        waitFor("the new folder", () -> rows(tab.recyclerView) == 2);
        waitFor("the spinner to stop once the scan ends", () -> !pull.isRefreshing());
    }

    // "Recently added" opens the new videos of every folder, newest first.
    @Test
    public void recentlyAddedListsOnlyNewVideosNewestFirst() {
        video("Trip", "beach.mp4", 10, true);
        video("Trip", "hill.mp4", 20, false);
        // Dates 10 and 30 are new and 20 is not, so newest-first gives cat.mp4 then beach.mp4.
        video("Home", "cat.mp4", 30, true);
        MainActivity main = startApp();
        View recent = main.findViewById(R.id.btnRecentlyAdded);
        waitFor("the recently added button", () -> recent.getVisibility() == View.VISIBLE);
        recent.performClick();
        Intent open = started(main, FolderBrowserActivity.class);
        FolderBrowserActivity browser = Robolectric.buildActivity(FolderBrowserActivity.class, open).setup().get();
        waitForRows(browser.getRecyclerView(), browser.getAdapter().videos, Arrays.asList("cat.mp4", "beach.mp4"));
    }

    // Once no video is new any more, the folders' refresh hides "Recently added".
    @Test
    public void recentlyAddedHidesOnceNoVideoIsNew() {
        video("Trip", "beach.mp4", 10, true);
        MainActivity main = startApp();
        View recent = main.findViewById(R.id.btnRecentlyAdded);
        TextView count = recent.findViewById(R.id.folderItemCount);
        waitFor("the new count", () -> "1".equals(count.getText().toString()));
        // The only video in the database, so index 0 is beach.mp4.
        ModelVideo seen = off(() -> dao.getVideos()).get(0);
        seen.setNew(false);
        off(() -> { dao.updateVideo(seen); return null; });
        // Called directly, as the app's own refresh would be, after the row was changed behind the
        // app.
        tab(main, AllFoldersFragment.class).refresh();
        waitFor("the count of zero", () -> "0".equals(count.getText().toString()));
        // With a count of zero the button is hidden, not just emptied.
        assertEquals(View.GONE, recent.getVisibility());
    }

    // Only the playing video's folder is shown green, also after the folder list is refreshed.
    @Test
    public void onlyThePlayingFolderStaysGreenAcrossRefreshes() {
        video("Alps", "hill.mp4", 10, false);
        video("Zoo", "cat.mp4", 20, false);
        // Marked playing before the app starts, so the first folder list already sees it.
        ModelVideo hill = off(() -> dao.getVideos()).stream().filter(v -> "hill.mp4".equals(v.getName())).findFirst().get();
        hill.setPlaying(true);
        off(() -> { dao.updateVideo(hill); return null; });
        MainActivity main = startApp();
        AllFoldersFragment tab = tab(main, AllFoldersFragment.class);
        // The exact colour the playing folder's title is expected to use.
        int green = android.graphics.Color.parseColor("#00D500");
        String[] added = {"Moo", "Yak"};
        // Each pass adds a folder and refreshes. Pass 0 expects 3 rows (Alps, Zoo, Moo) and pass 1
        // expects 4, so colours are checked after two refreshes.
        for (int i = 0; i < added.length; i++) {
            video(added[i], "v" + i + ".mp4", 30 + i, false);
            tab.refresh();
            int shown = 3 + i;
            waitFor(shown + " folder rows", () -> rows(tab.recyclerView) == shown);
        }
        for (int i = 0; i < 4; i++) {
            FolderHolder row = (FolderHolder) tab.recyclerView.findViewHolderForAdapterPosition(i);
            String name = row.title.getText().toString();
            // For each row, the title is green exactly when the folder is Alps; the folder name is
            // the failure message.
            assertEquals(name, "Alps".equals(name), row.title.getCurrentTextColor() == green);
        }
    }

    // The videos tab lists every video (newest first, "new" badge); a tap queues the list, marks the
    // tapped video playing and opens the player.
    @Test
    public void videosTabTapQueuesTheListAndOpensThePlayerOnTheTappedVideo() {
        // Inserted out of date order (10, 30, 20) so that newest-first, cat/hill/beach, differs
        // from insertion order.
        video("Trip", "beach.mp4", 10, true);
        video("Home", "cat.mp4", 30, false);
        video("Trip", "hill.mp4", 20, false);
        MainActivity main = startApp();
        VideoListFragment videos = tab(main, VideoListFragment.class);
        RecyclerView list = videos.getRecyclerView();
        // The list layout is the default before any toggle.
        assertFalse(list.getLayoutManager() instanceof GridLayoutManager);
        waitForRows(list, videos.adapter.videos, Arrays.asList("cat.mp4", "hill.mp4", "beach.mp4"));
        assertEquals(View.GONE, row(list, 0).newBadge.getVisibility());
        assertEquals(View.VISIBLE, row(list, 2).newBadge.getVisibility());
        assertEquals("Home", row(list, 0).folder.getText().toString());

        // Taps hill.mp4, the middle row.
        row(list, 1).itemView.performClick();
        Intent open = started(main, CustomPlayerActivity.class);
        ModelVideo playing = off(dao::getCurrentVideo);
        assertNotNull("the tapped video is marked playing", playing);
        assertEquals("hill.mp4", playing.getName());
        List<String> queue = new ArrayList<>();
        // Every video is queued, numbered by its list position; a set is compared because the
        // DAO's order is not fixed here.
        for (ModelVideo v : off(dao::getAllVideosList)) {
            assertTrue(v.getName() + " is queued", v.isInQueue());
            queue.add(v.getPositionInQueue() + ":" + v.getName());
        }
        assertEquals(new HashSet<>(Arrays.asList("0:cat.mp4", "1:hill.mp4", "2:beach.mp4")), new HashSet<>(queue));
        boolean played = false;
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            // Any broadcast with action "1" during the run counts.
            played |= "1".equals(sent.getAction());
        }
        assertTrue("the play broadcast is sent", played);

        // The player screen, with its service as Android runs it, plays the tapped video's file.
        CustomService service = PlayerTest.playerService(app);
        // Built from the captured intent, so it opens the video that was tapped.
        Robolectric.buildActivity(CustomPlayerActivity.class, open).setup();
        waitFor("the tapped video plays", () -> service.mediaPlayer.isPlaying());
        // The media VLC plays is the file URI of the playing row's path.
        assertEquals(Uri.fromFile(new File(playing.getPath())).toString(), PlayerTest.media(service.mediaPlayer));
    }

    // The search item opens the search screen; a query lists the matching videos (by name or folder,
    // any case) and songs, and marks the match.
    @Test
    public void searchListsMatchingVideosAndMusic() {
        // Matches by name in another case, the Trips folder matches by folder name, and dog.mp4 in
        // Home does not match.
        video("Movies", "Holiday TRIP.mp4", 10, false);
        video("Trips", "cat.mp4", 20, false);
        video("Home", "dog.mp4", 30, false);
        // Only "trip song.mp3" matches among the songs.
        File song = file("Music", "trip song.mp3");
        File other = file("Music", "other.mp3");
        off(() -> {
            dao.insertNewMusic(new ModelMusic(0, song.getName(), song.getParent(), "Music", song.getPath(), 10L, 10L,
                    1L, 1L, false, false, false, 0, null, 0, false));
            dao.insertNewMusic(new ModelMusic(0, other.getName(), other.getParent(), "Music", other.getPath(), 10L, 10L,
                    2L, 2L, false, false, false, 0, null, 0, false));
            return null;
        });
        MainActivity main = startApp();
        // clickMenuItem reports whether the item was handled.
        assertTrue(shadowOf(main).clickMenuItem(R.id.item_search));
        Intent open = started(main, SearchActivity.class);
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, open).setup().get();
        // Lets the screen inflate its toolbar menu, so the search item and its view exist.
        shadowOf(Looper.getMainLooper()).idle();
        SearchView field = (SearchView) search.binding.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Not submitted: results are expected from the text change alone.
        field.setQuery("trip", false);
        shadowOf(Looper.getMainLooper()).idle();
        TabPagerAdapter pages = (TabPagerAdapter) search.binding.viewPager.getAdapter();
        // One page for videos, one for music.
        assertEquals(2, pages.getCount());
        SearchVideosFragment videos = (SearchVideosFragment) ((TabItem) pages.items.get(0)).fragment;
        SearchMusicFragment music = (SearchMusicFragment) ((TabItem) pages.items.get(1)).fragment;
        waitFor("both result lists", () -> videos.getAdapter() != null && videos.getAdapter().videos.size() == 2
                && music.recyclerView.getAdapter() != null && music.recyclerView.getAdapter().getItemCount() == 1);
        // Compared as sets, since the order of search results is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Holiday TRIP.mp4", "cat.mp4")), new HashSet<>(names(videos.getAdapter().videos)));
        assertEquals("trip song.mp3", ((MusicsAdapter) music.recyclerView.getAdapter()).songs.get(0).getName());

        // The expected names are the adapter's own, so this waits only for both rows to be laid
        // out and bound.
        waitForRows(videos.recyclerView, videos.getAdapter().videos, names(videos.getAdapter().videos));
        for (int i = 0; i < 2; i++) {
            VideoViewHolder h = row(videos.recyclerView, i);
            // The name mark applies to "Holiday TRIP.mp4"; for cat.mp4 the mark sits in the folder
            // text.
            boolean byName = h.name.getText().toString().startsWith("Holiday");
            CharSequence marked = byName ? h.name.getText() : h.folder.getText();
            BackgroundColorSpan[] spans = ((Spanned) marked).getSpans(0, marked.length(), BackgroundColorSpan.class);
            assertEquals(1, spans.length);
            // "Holiday " is 8 characters, so "TRIP" spans 8 to 12; in "Trips", "Trip" spans 0 to
            // 4.
            assertEquals(byName ? 8 : 0, ((Spanned) marked).getSpanStart(spans[0]));
            assertEquals(byName ? 12 : 4, ((Spanned) marked).getSpanEnd(spans[0]));
        }
    }

    // The list/grid button switches the open lists to a grid; the sort dialog re-sorts the videos tab.
    @Test
    public void listGridToggleAndSortDialogReorderTheVideosTab() {
        // Dates 10, 30, 20 give c, a, b by the default newest-first order.
        video("Trip", "b.mp4", 10, false);
        video("Trip", "c.mp4", 30, false);
        video("Trip", "a.mp4", 20, false);
        MainActivity main = startApp();
        VideoListFragment videos = tab(main, VideoListFragment.class);
        waitForRows(videos.getRecyclerView(), videos.adapter.videos, Arrays.asList("c.mp4", "a.mp4", "b.mp4"));

        main.findViewById(R.id.btn_list_grid).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The toggle is stored as a preference, which is read back here.
        assertFalse(MediaUtils.MediaHelpers.isListView(main));
        RecyclerView.LayoutManager grid = videos.getRecyclerView().getLayoutManager();
        assertTrue(grid instanceof GridLayoutManager);
        // Two columns per row in grid mode.
        assertEquals(2, ((GridLayoutManager) grid).getSpanCount());

        assertTrue(shadowOf(main).clickMenuItem(R.id.item_sort));
        SettingsDialog dialog = (SettingsDialog) ShadowDialog.getLatestDialog();
        // The dialog opens on the defaults: by date, descending.
        assertEquals(R.id.rb_by_date, ((RadioGroup) dialog.findViewById(R.id.radio_group_sort)).getCheckedRadioButtonId());
        assertEquals(R.id.rb_by_descending, ((RadioGroup) dialog.findViewById(R.id.radio_group_sortstyle)).getCheckedRadioButtonId());
        dialog.findViewById(R.id.rb_by_name).performClick();
        dialog.findViewById(R.id.rb_by_ascending).performClick();
        // This button applies the choice and closes the dialog.
        dialog.findViewById(R.id.btn_refresh_lists).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Mode 2 is name and style 1 is ascending, in the numbering that the last test uses.
        assertEquals(2, MediaUtils.MediaHelpers.getSortMode(main));
        assertEquals(1, MediaUtils.MediaHelpers.getSortStyle(main));
        // The adapter may be replaced by the refresh, so it is read fresh each time and checked
        // for null.
        waitFor("the re-sorted list", () -> videos.adapter != null
                && names(videos.adapter.videos).equals(Arrays.asList("a.mp4", "b.mp4", "c.mp4")));
        // The grid layout survives the re-sort.
        assertTrue(videos.getRecyclerView().getLayoutManager() instanceof GridLayoutManager);
    }

    // Every sort mode (1 date, 2 name, 3 size, 4 length) and style (1 ascending, 2 descending) orders
    // videos and songs by that key in that direction.
    @Test
    public void sortModesAndStylesOrderVideosAndSongs() {
        // Ascending orders: name abcd, size bdac, length dacb, date badc (all eight orders differ).
        long[][] keys = {{3, 2, 2}, {1, 4, 1}, {4, 3, 4}, {2, 1, 3}}; // size, duration, date of a, b, c, d
        // Indexed by mode; slot 0 is unused because modes start at 1.
        String[] expected = {null, "badc", "abcd", "bdac", "dacb"};
        for (int mode = 1; mode <= 4; mode++) {
            for (int style = 1; style <= 2; style++) {
                MediaUtils.MediaHelpers.setSortMode(app, mode);
                // The style is written directly under its preference key, with no setter in
                // between.
                MediaUtils.MediaHelpers.getPreferences(app).edit().putInt("sort_style", style).apply();
                ArrayList<ModelVideo> videos = new ArrayList<>();
                ArrayList<ModelMusic> songs = new ArrayList<>();
                // Built in the order d, c, b, a, with ids 3 to 0.
                for (int i = 3; i >= 0; i--) {
                    String n = String.valueOf((char) ('a' + i));
                    // Each row of keys gives size, duration and date, with date passed twice.
                    // Example: sizes a3, b1, c4, d2 sort ascending to "bdac".
                    videos.add(new ModelVideo(i, n, "/f", "f", "/f/" + n, keys[i][0], keys[i][1], keys[i][2],
                            keys[i][2], "1", "1", false, 0, false, false, false));
                    songs.add(new ModelMusic(i, n, "/f", "f", "/f/" + n, keys[i][0], keys[i][1], keys[i][2],
                            keys[i][2], false, false, false, 0, null, 0, false));
                }
                // Videos go through sortMusicListReversed and songs through sortMusicList, and
                // both must give the same order.
                MediaUtils.MediaHelpers.sortMusicListReversed(app, videos);
                MediaUtils.MediaHelpers.sortMusicList(app, songs);
                // Descending is the ascending string reversed, e.g. mode 3 gives "cadb".
                String want = style == 1 ? expected[mode] : new StringBuilder(expected[mode]).reverse().toString();
                StringBuilder gotVideos = new StringBuilder();
                StringBuilder gotSongs = new StringBuilder();
                for (int i = 0; i < 4; i++) {
                    gotVideos.append(videos.get(i).getName());
                    gotSongs.append(songs.get(i).getName());
                }
                assertEquals("videos, mode " + mode + " style " + style, want, gotVideos.toString());
                assertEquals("songs, mode " + mode + " style " + style, want, gotSongs.toString());
            }
        }
    }
}
