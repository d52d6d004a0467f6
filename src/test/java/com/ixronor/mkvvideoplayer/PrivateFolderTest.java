/*
 * Exercises the private folder screens under Robolectric: the gate that holds unpaid online users,
 * passcode setup and unlock, importing picked documents, listing, opening, moving out and deleting
 * private files, and the settings screen. Screens are chained by reading the intent each one
 * started and building that activity from it with next(). Docs serves the picked documents and
 * records deletion requests, while ContentResolver shadows supply their bytes and capture what is
 * written out. The passcode, fingerprint flag and grant time are read straight from the app's
 * shared preferences, and the purchase flag is flipped by reflection.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.filemenu.AuthResultCallback;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.privateFolder.AddPasscodeActivity;
import com.ixronor.mkvvideoplayer.privateFolder.NowAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateFolderSettings;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateListerActivity;
import com.ixronor.mkvvideoplayer.privateFolder.viewer.AudioViewer;
import com.ixronor.mkvvideoplayer.privateFolder.viewer.ImageViewer;
import com.ixronor.mkvvideoplayer.privateFolder.viewer.VideoViewer;
import com.zipoapps.premiumhelper.PremiumHelper;
import com.zipoapps.premiumhelper.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Private folder: gate and passcode, import, list/open/move out/delete, settings, premium gate. */
@RunWith(RobolectricTestRunner.class)
public class PrivateFolderTest {
    /**
     * Created once per test instance, since JUnit builds a new instance for each test.
     */
    Context app = RuntimeEnvironment.getApplication();

    /** A document provider standing in for the system picker's: names documents by their last path segment. */
    public static class Docs extends ContentProvider {
        /**
         * Documents the app asked to delete, in order; the tests compare it with the list they
         * expect.
         */
        final List<Uri> deleted = new ArrayList<>();

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{OpenableColumns.DISPLAY_NAME});
            c.addRow(new Object[]{uri.getLastPathSegment()});
            return c;
        }
        /**
         * Every call, whatever its method, is recorded as a deletion of its "uri" extra, so
         * deletions arrive here and not through delete().
         */
        @Override public Bundle call(String method, String arg, Bundle extras) {
            deleted.add(extras.getParcelable("uri"));
            return null;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void freshPreferences() {
        // Clearing the static field keeps settings stored by an earlier test from carrying over.
        MediaUtils.preferences = null;
    }

    /**
     * Runs tasks due within the next 100 ms of looper time, including delayed posts, which plain
     * idle() would not reach.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** The activity `from` started, checked to be of class `cls`, created and resumed. */
    static <T extends Activity> T next(Activity from, Class<T> cls) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        T next = Robolectric.buildActivity(cls, intent).setup().get();
        idle();
        return next;
    }

    /**
     * getNextStartedActivity removes what it returns, so this empties the application's queue of
     * started activities.
     */
    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // forget what was started before
        }
    }

    /**
     * 0 means no passcode stored yet.
     */
    int code() {
        return MediaUtils.MediaHelpers.getPreferences(app).getInt("code", 0);
    }

    @Test
    public void drawerGateRewardSetsPasscodeThenPasscodeUnlocks() {
        Activity main = StartTest.start();
        drain(); // the permission request the main screen made at its start
        // Tapping the drawer entry starts the gate.
        main.findViewById(R.id.private_folder).performClick();
        PrivateAuthenticateActivity gate = next(main, PrivateAuthenticateActivity.class);
        // An unpaid user with a network stays on the gate: nothing started and the gate not
        // finishing.
        assertNull("an unpaid user online is held at the gate", shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());

        // The grant is 900000 ms (15 minutes) from the reward; taking times before and after
        // invoke bounds the stored value whatever the call takes.
        long before = System.currentTimeMillis();
        new AuthResultCallback(gate).invoke(true); // the rewarded ad's reward
        long until = MediaUtils.MediaHelpers.getPreferences(app).getLong("private_permission", 0);
        assertTrue("15 minutes granted", until >= before + 900_000 && until <= System.currentTimeMillis() + 900_000);
        assertTrue(gate.isFinishing());

        // With no passcode stored, the unlock screen finishes at once and starts passcode setup.
        NowAuthenticateActivity unlock = next(gate, NowAuthenticateActivity.class);
        assertTrue("no passcode yet: set one up", unlock.isFinishing());
        AddPasscodeActivity setup = next(unlock, AddPasscodeActivity.class);
        setup.<EditText>findViewById(R.id.passcode).setText("1234");
        setup.<EditText>findViewById(R.id.passcode_check).setText("1234");
        assertTrue("fingerprint shows on, as it is by default", setup.<Switch>findViewById(R.id.toggle).isChecked());
        setup.<Switch>findViewById(R.id.toggle).setChecked(false);
        setup.findViewById(R.id.button).performClick();
        idle();
        // The passcode is stored as the number 1234 under "code", and the unticked switch as false
        // under "finger".
        assertEquals(1234, code());
        assertFalse(MediaUtils.MediaHelpers.getPreferences(app).getBoolean("finger", true));
        assertTrue(setup.isFinishing());

        // Within the granted window the gate lets the user through to the passcode screen.
        main.findViewById(R.id.private_folder).performClick();
        // The grant is still valid, so the gate starts the unlock screen, which now stays open
        // because a passcode exists.
        gate = next(main, PrivateAuthenticateActivity.class);
        unlock = next(gate, NowAuthenticateActivity.class);
        assertFalse(unlock.isFinishing());
        EditText passcode = unlock.findViewById(R.id.passcode_input);
        // Two digits start nothing; the folder opens as soon as the four digits of the stored code
        // are entered, with no button press.
        passcode.setText("12");
        assertNull("a partial code opens nothing", shadowOf(unlock).getNextStartedActivity());
        passcode.setText("1234");
        next(unlock, PrivateFolderActivity.class);
        assertTrue(unlock.isFinishing());
    }

    /** Sets the premium stand-in to paid or unpaid (its purchase state; nothing in the stand-in can set it). */
    static void paid(boolean paid) throws Exception {
        // Sets the private activePurchase field of the premium helper's preferences object; the
        // caller resets it to false in a finally block.
        Field purchase = Preferences.class.getDeclaredField("activePurchase");
        purchase.setAccessible(true);
        purchase.setBoolean(PremiumHelper.getInstance().preferences, paid);
    }

    @Test
    public void gateAndPasscodeRules() throws Exception {
        // A paid user goes through; an expired grant holds an unpaid user online; an offline user is let through.
        MediaUtils.MediaHelpers.getPreferences(app).edit().putLong("private_permission", System.currentTimeMillis() - 1).commit();
        // The grant ended 1 ms ago, so only the purchase flag lets this gate through.
        paid(true);
        try {
            next(Robolectric.buildActivity(PrivateAuthenticateActivity.class).setup().get(), NowAuthenticateActivity.class);
        } finally {
            paid(false);
        }
        drain();
        // Now unpaid with the grant expired: the gate starts nothing while the device is online.
        ActivityController<PrivateAuthenticateActivity> gate = Robolectric.buildActivity(PrivateAuthenticateActivity.class).setup();
        assertNull(shadowOf(gate.get()).getNextStartedActivity());
        ConnectivityManager net = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing both mobile and Wi-Fi network info makes the device look offline;
        // pause().resume() makes the gate check again, and this time it starts the unlock screen.
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null);
        shadowOf(net).setNetworkInfo(ConnectivityManager.TYPE_WIFI, null);
        gate.pause().resume();
        next(gate.get(), NowAuthenticateActivity.class);

        // Setting up: both boxes needed, and they must match.
        AddPasscodeActivity setup = Robolectric.buildActivity(AddPasscodeActivity.class).setup().get();
        EditText first = setup.findViewById(R.id.passcode), second = setup.findViewById(R.id.passcode_check);
        // The first click has only one box filled and the second has 1234 against 1235; neither
        // stores a code, and the mismatch puts an error on the confirmation box.
        first.setText("1234");
        setup.findViewById(R.id.button).performClick();
        second.setText("1235");
        setup.findViewById(R.id.button).performClick();
        idle();
        assertEquals(0, code());
        assertNotNull(second.getError());
        assertFalse(setup.isFinishing());
        second.setText("01234"); // compared as numbers
        setup.findViewById(R.id.button).performClick();
        idle();
        // 01234 equals 1234 as a number, so this confirmation is accepted.
        assertEquals(1234, code());
    }

    @Test
    public void premiumGateStaysShutForUnpaidUser() {
        PrivateAuthenticateActivity gate = Robolectric.buildActivity(PrivateAuthenticateActivity.class).setup().get();
        gate.findViewById(R.id.continue_btn).performClick(); // watch a rewarded ad: none loads here
        idle();
        // The button is enabled again once no ad is shown.
        assertTrue("the button comes back for another try", gate.findViewById(R.id.continue_btn).isEnabled());
        gate.findViewById(R.id.get_premium).performClick(); // the premium offering: nothing can be bought
        idle();
        // contains() rather than a value check: no grant key may be written at all.
        assertFalse(MediaUtils.MediaHelpers.getPreferences(app).contains("private_permission"));
        assertNull(shadowOf(gate).getNextStartedActivity());
        assertFalse(gate.isFinishing());
    }

    @Test
    public void addVideoMovesThePickedDocumentIntoThePrivateFolder() throws Exception {
        Docs docs = Robolectric.buildContentProvider(Docs.class).create("docs").get();
        ActivityController<PrivateFolderActivity> controller = Robolectric.buildActivity(PrivateFolderActivity.class).setup();
        PrivateFolderActivity folder = controller.get();
        folder.findViewById(R.id.layoutAddVideo).performClick();
        // Adding a video asks the system document picker for one video.
        ShadowActivity.IntentForResult pick = shadowOf(folder).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.intent.getAction());
        assertEquals("video/*", pick.intent.getType());

        // The document named "clip.final.mp4" is stored as "clip", so the private name drops
        // "final.mp4" along with the extension.
        Uri clip = Uri.parse("content://docs/document/clip.final.mp4");
        // Supplies the bytes the app reads when it opens this URI.
        shadowOf(app.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream("video".getBytes()));
        shadowOf(folder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(clip));
        idle();
        File moved = new File(app.getExternalFilesDir("Pri_vid"), "clip");
        assertEquals("video", new String(Files.readAllBytes(moved.toPath())));
        // After the copy, the original is deleted through Docs.call exactly once.
        assertEquals(List.of(clip), docs.deleted);
        assertEquals(app.getString(R.string.moved_to_private), ShadowToast.getTextOfLatestToast());

        // Files are written straight into the image and audio folders; pause().resume() makes the
        // folder screen count again, and each tile then shows 1.
        Files.write(new File(app.getExternalFilesDir("Pri_Img"), "pic").toPath(), "image".getBytes());
        Files.write(new File(app.getExternalFilesDir("Pri_aud"), "song").toPath(), "audio".getBytes());
        controller.pause().resume();
        waitFor(() -> "1 Videos".contentEquals(folder.<TextView>findViewById(R.id.tv_video_count).getText()));
        waitFor(() -> "1 Images".contentEquals(folder.<TextView>findViewById(R.id.tv_image_count).getText()));
        waitFor(() -> "1 Audios".contentEquals(folder.<TextView>findViewById(R.id.tv_audio_count).getText()));

        // A name that leads out of the private folder is refused and the original kept.
        Uri evil = Uri.parse("content://docs/document/" + Uri.encode("../../evil.mp4"));
        shadowOf(app.getContentResolver()).registerInputStream(evil, new ByteArrayInputStream("x".getBytes()));
        shadowOf(folder).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(evil));
        idle();
        assertFalse(new File(app.getExternalFilesDir(null).getParentFile(), "evil.mp4").exists());
        // The refused document is not deleted: the list still holds only the first clip.
        assertEquals(List.of(clip), docs.deleted);
    }

    @Test
    public void addingADocumentWhoseNameIsTakenKeepsTheEarlierPrivateCopy() throws Exception {
        Robolectric.buildContentProvider(Docs.class).create("docs");
        File videos = app.getExternalFilesDir("Pri_vid");
        // An existing private "clip" is written first, so the incoming document must take another
        // name.
        Files.write(new File(videos, "clip").toPath(), "old".getBytes());
        PrivateFolderActivity folder = Robolectric.buildActivity(PrivateFolderActivity.class).setup().get();
        folder.findViewById(R.id.layoutAddVideo).performClick();
        pickClipOverAnEarlierOne(folder, videos);
    }

    @Test
    public void importingFromTheListWhenTheNameIsTakenKeepsBothFiles() throws Exception {
        Robolectric.buildContentProvider(Docs.class).create("docs");
        File videos = app.getExternalFilesDir("Pri_vid");
        Files.write(new File(videos, "clip").toPath(), "old".getBytes());
        // The video list opens with the one existing file.
        PrivateListerActivity list = lister(R.id.layout_video, 1);
        list.findViewById(R.id.fab_add).performClick();
        pickClipOverAnEarlierOne(list, videos);
        // After the import the list shows both files.
        waitFor(() -> list.adapter.getItemCount() == 2);
    }

    /** Picks a document "clip.mkv" ("new") on `screen` and checks the earlier private "clip" ("old") is kept beside it. */
    void pickClipOverAnEarlierOne(Activity screen, File videos) throws Exception {
        // Reads the picker request the screen just started; clip.mkv becomes "clip", which is
        // taken, so the new copy is saved as "clip (1)".
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        Uri clip = Uri.parse("content://docs/document/clip.mkv");
        shadowOf(app.getContentResolver()).registerInputStream(clip, new ByteArrayInputStream("new".getBytes()));
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(clip));
        // The files are read straight after receiveResult with no idling, so the copy must be done
        // by then.
        assertEquals("old", new String(Files.readAllBytes(new File(videos, "clip").toPath())));
        assertEquals("new", new String(Files.readAllBytes(new File(videos, "clip (1)").toPath())));
    }

    /**
     * Allows 10 seconds of wall time, idling 100 ms of looper time per round; the deadline is
     * checked before each round so a stuck condition fails with "timed out".
     */
    static void waitFor(java.util.function.BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle();
            Thread.yield();
        }
    }

    /** Opens the private list of `type` from PrivateFolderActivity's tile and waits for its rows. */
    PrivateListerActivity lister(int tile, int rows) {
        // Waits until both the adapter count and the laid-out children equal `rows`, so row()
        // finds a view holder for each position.
        PrivateFolderActivity folder = Robolectric.buildActivity(PrivateFolderActivity.class).setup().get();
        folder.findViewById(tile).performClick();
        PrivateListerActivity list = next(folder, PrivateListerActivity.class);
        waitFor(() -> list.adapter.getItemCount() == rows && list.recyclerView.getChildCount() == rows);
        return list;
    }

    static RecyclerView.ViewHolder row(PrivateListerActivity list, int i) {
        // Returns null for a position that is not laid out.
        return list.recyclerView.findViewHolderForAdapterPosition(i);
    }

    @Test
    public void privateVideoListsOpensAndMovesOut() throws Exception {
        Files.write(new File(app.getExternalFilesDir("Pri_vid"), "clip").toPath(), "video".getBytes());
        PrivateListerActivity list = lister(R.id.layout_video, 1);
        // The toolbar subtitle shows the number of files.
        assertEquals("1", list.toolbar.getSubtitle());

        // Tapping the row opens VideoViewer, whose media item URI is the private file's absolute
        // path.
        row(list, 0).itemView.performClick();
        VideoViewer viewer = next(list, VideoViewer.class);
        assertEquals(new File(app.getExternalFilesDir("Pri_vid"), "clip").getAbsolutePath(),
                viewer.player.getCurrentMediaItem().localConfiguration.uri.toString());
        viewer.finish();

        row(list, 0).itemView.findViewById(R.id.menuButton).performClick();
        FilesTest.pick(R.id.item_private_move_out);
        ShadowActivity.IntentForResult create = shadowOf(list).getNextStartedActivityForResult();
        // Move out asks the system to create a document titled clip.mp4 of type video/mp4; the
        // private name "clip" gets ".mp4" added.
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, create.intent.getAction());
        assertEquals("clip.mp4", create.intent.getStringExtra(Intent.EXTRA_TITLE));
        assertEquals("video/mp4", create.intent.getType());
        Uri out = Uri.parse("content://docs/document/clip.mp4");
        // Captures what the list writes into the created document; the bytes must equal the
        // private file's, and the private file is then removed and the list emptied.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        shadowOf(app.getContentResolver()).registerOutputStream(out, written);
        shadowOf(list).receiveResult(create.intent, Activity.RESULT_OK, new Intent().setData(out));
        assertEquals("video", written.toString());
        waitFor(() -> list.adapter.getItemCount() == 0);
        assertEquals(0, app.getExternalFilesDir("Pri_vid").list().length);
        assertTrue(list.emptyView.isShown());
    }

    @Test
    public void selectionBarMovesOutAndDeletesAndEachTypeHasItsViewer() throws Exception {
        File images = app.getExternalFilesDir("Pri_Img");
        Files.write(new File(images, "a").toPath(), "a".getBytes());
        Files.write(new File(images, "b").toPath(), "b".getBytes());
        PrivateListerActivity list = lister(R.id.layout_image, 2);
        row(list, 0).itemView.performClick();
        assertEquals("image/*", next(list, ImageViewer.class).getIntent().getType());

        RecyclerView.ViewHolder first = row(list, 0);
        // The first row's name is read from its view, so the checks below do not depend on whether
        // a or b is listed first.
        String name = ((TextView) first.itemView.findViewById(R.id.nameText)).getText().toString();
        // A long press selects the row and shows the selection bar.
        first.itemView.performLongClick();
        assertTrue(list.optionsLayout.isShown());
        list.findViewById(R.id.btn_move_out).performClick();
        // Moving out writes into a "Public Images" folder beside the Android directory: the regex
        // cuts the external files path at "Android" and appends that name, and the file gets
        // ".png" added; its content equals its name because each file was written with its own
        // name.
        File moved = new File(app.getExternalFilesDir(null).getAbsolutePath().replaceAll("Android.*", "Public Images"), name + ".png");
        assertEquals(name, new String(Files.readAllBytes(moved.toPath())));
        // The moved file must be announced to the media scanner with its file URI.
        assertTrue("the media scanner is told", shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(moved).equals(i.getData())));
        waitFor(() -> list.adapter.getItemCount() == 1 && list.recyclerView.getChildCount() == 1);

        // A long press selects the remaining row and btn_action deletes it: the list empties, the
        // folder holds no files and the selection bar hides.
        row(list, 0).itemView.performLongClick();
        list.findViewById(R.id.btn_action).performClick();
        waitFor(() -> list.adapter.getItemCount() == 0);
        assertEquals(0, images.list().length);
        assertFalse(list.optionsLayout.isShown());

        Files.write(new File(app.getExternalFilesDir("Pri_aud"), "song").toPath(), "s".getBytes());
        PrivateListerActivity audios = lister(R.id.layout_audio, 1);
        row(audios, 0).itemView.performClick();
        assertEquals("audio/*", next(audios, AudioViewer.class).getIntent().getType());
    }

    @Test
    public void settingsChangePasscodeOnlyWithTheCurrentOneAndAMatchingConfirmation() {
        // The stored passcode is 1234 before the settings screen opens.
        MediaUtils.MediaHelpers.getPreferences(app).edit().putInt("code", 1234).commit();
        PrivateFolderActivity folder = Robolectric.buildActivity(PrivateFolderActivity.class).setup().get();
        shadowOf(folder).clickMenuItem(R.id.item_settings);
        PrivateFolderSettings settings = next(folder, PrivateFolderSettings.class);
        assertTrue("fingerprint is on by default", settings.<Switch>findViewById(R.id.toggle).isChecked());
        EditText current = settings.findViewById(R.id.passcode_check_old), fresh = settings.findViewById(R.id.passcode),
                confirm = settings.findViewById(R.id.passcode_check);

        // Wrong current code 1111: error on the current-code box and nothing saved.
        current.setText("1111");
        fresh.setText("5678");
        confirm.setText("5678");
        settings.findViewById(R.id.button).performClick();
        assertNotNull(current.getError());
        // Right current code but confirmation 5679 against 5678: error on the confirmation box and
        // the code stays 1234.
        current.setText("1234");
        confirm.setText("5679");
        settings.findViewById(R.id.button).performClick();
        assertNotNull(confirm.getError());
        idle();
        assertEquals(1234, code());

        // Once all three agree the code becomes 5678 and the current-code box is cleared.
        confirm.setText("5678");
        settings.findViewById(R.id.button).performClick();
        idle();
        assertEquals(5678, code());
        assertEquals("", current.getText().toString());
        // Unticking the switch stores false under "finger" with no button press.
        settings.<Switch>findViewById(R.id.toggle).setChecked(false);
        idle();
        assertFalse(MediaUtils.MediaHelpers.getPreferences(app).getBoolean("finger", true));
    }
}
