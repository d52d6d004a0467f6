package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;

import app.home.MainTabsFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixronor.mkvvideoplayer.core.Loader;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.SplashAcitivity;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

/**
 * The app's start as Android runs it: the launcher SplashAcitivity with the media permissions granted scans the
 * media store and hands over to MainActivity, which shows its drawer, its bottom navigation and the video tab.
 * Run alone (README) it prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static final String[] MEDIA_PERMISSIONS = {Manifest.permission.READ_MEDIA_IMAGES,
            Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_AUDIO,
            Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /** The controller of the MainActivity that the last start() handed over to, to make that screen anew. */
    static ActivityController<MainActivity> mainScreen;

    /** Starts the app from its launcher and returns the MainActivity it hands over to. */
    static MainActivity start() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof BrowserApp);
        shadowOf(app).grantPermissions(MEDIA_PERMISSIONS);
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        splash.onRequestPermissionsResult(323, MEDIA_PERMISSIONS, new int[MEDIA_PERMISSIONS.length]);
        mainScreen = Robolectric.buildActivity(MainActivity.class, handOver(splash)).setup();
        awaitScans();
        return mainScreen.get();
    }

    /** Waits until the library scans started so far have ended. */
    static void awaitScans() {
        // the scans run on a background thread and end on the main looper
        for (int i = 0; i < 1000 && !scansEnded(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives the test an empty database of its own, built at once under the lock that the app builds it with, so
     * that a late job of the last test that asks for the database gets this one and builds none on that test's files.
     */
    static void freshDatabase() {
        synchronized (NixonDatabase.InstanceHolder.class) {
            NixonDatabase.instance = null;
            RuntimeEnvironment.getApplication().deleteDatabase("NixonDb");
            NixonDatabase.getInstance(RuntimeEnvironment.getApplication());
        }
    }

    /** How many library scans have started ("18") or ended ("19") in this test. */
    static long scans(String action) {
        return shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(i -> action.equals(i.getAction())).count();
    }

    /** Every scan started in this test has ended (a rename sends "19" too, so the loader's flag must be down as well). */
    static boolean scansEnded() {
        return scans("19") >= scans("18") && !Boolean.TRUE.equals(Loader.videoScanning.getValue());
    }

    @Test
    public void launcherHandsOverToTheMainScreenWithTheVideoTab() {
        MainActivity main = start();
        View root = main.getWindow().getDecorView();
        assertTrue(main.findViewById(R.id.drawer_layout) instanceof DrawerLayout);
        BottomNavigationView nav = main.findViewById(R.id.navigationView);
        assertEquals(R.id.action_videos, nav.getSelectedItemId());
        Fragment tab = main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
        assertTrue(tab instanceof MainTabsFragment);
        StringBuilder screen = new StringBuilder("Screen of " + main.getClass().getSimpleName() + ":\n");
        describe(root, 0, screen);
        System.out.println(screen);
    }

    // A user who denies the permissions (no rationale to show) is sent to the app's settings page to grant them.
    @Test
    public void deniedPermissionsLeadToTheAppsSettings() {
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(splash).getNextStartedActivity().getAction());
        int[] denied = new int[MEDIA_PERMISSIONS.length];
        Arrays.fill(denied, PackageManager.PERMISSION_DENIED);
        splash.onRequestPermissionsResult(323, MEDIA_PERMISSIONS, denied);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull("the splash asks for the permissions in settings", dialog);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, next.getAction());
        assertEquals("package:" + splash.getPackageName(), next.getData().toString());
        // Back from settings with the media permissions granted, the splash hands over to the main screen.
        shadowOf(splash.getApplication()).grantPermissions(Arrays.copyOf(MEDIA_PERMISSIONS, 3));
        shadowOf(splash).receiveResult(next, Activity.RESULT_CANCELED, null);
        handOver(splash);
        awaitScans();
    }

    // From Android 13 the media permissions are all that the scan needs: a denied notification permission does not
    // hold the splash back.
    @Test
    public void aDeniedNotificationPermissionStillLeadsToTheMainScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Arrays.copyOf(MEDIA_PERMISSIONS, 3));
        SplashAcitivity splash = Robolectric.buildActivity(SplashAcitivity.class).setup().get();
        shadowOf(splash).getNextStartedActivity();
        splash.onRequestPermissionsResult(323, Arrays.copyOf(MEDIA_PERMISSIONS, 4),
                new int[]{0, 0, 0, PackageManager.PERMISSION_DENIED});
        handOver(splash);
        awaitScans();
    }

    /** The intent with which the splash starts the main screen, once its short delay has passed. */
    private static Intent handOver(SplashAcitivity splash) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertNotNull("the splash starts the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        out.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                describe(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
