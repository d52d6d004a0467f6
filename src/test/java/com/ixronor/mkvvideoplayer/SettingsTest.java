/*
 * Drives the settings, theme, language and sleep-timer screens through real Robolectric activities
 * and checks what they store in the default shared preferences, in AppCompat's night mode and in
 * the sleep timers' static fields. Most tests start the app with StartTest.start, open a screen
 * from the main drawer with fromDrawer, click views, then call idle so posted work runs before
 * anything is asserted. reset runs before and after every test because night mode, both timers and
 * the re-init flag are static and would carry over between tests. Both timer tests fire a timer by
 * calling its run method on the test thread.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import app.home.HomeFragment;
import app.music.fragments.MusicNowPlayingFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.NixonUtils;
import com.ixronor.mkvvideoplayer.core.SleepTimer;
import com.ixronor.mkvvideoplayer.core.SleepTimerDialog;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;
import com.ixronor.mkvvideoplayer.core.SleepTimerTask;
import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.settings.PrefsFrag;
import com.ixronor.mkvvideoplayer.services.MusicService;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

/** Sleep timer, language, settings, theme. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    Context app = RuntimeEnvironment.getApplication();
    /**
     * These are the default preferences, where the assertions below expect the screens to have
     * stored their choices.
     */
    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    /**
     * Night mode is process-wide: screens that earlier tests left open would be recreated by a change of it, so
     * they are forgotten, and each test starts and ends with the app's default, dark.
     */
    @Before
    @After
    public void reset() throws Exception {
        // The field is private and static, so it is read with get(null) after setAccessible; if
        // AppCompat renamed it, getDeclaredField would throw and every test here would fail in
        // setup.
        Field delegates = AppCompatDelegate.class.getDeclaredField("sActivityDelegates");
        delegates.setAccessible(true);
        ((Collection<?>) delegates.get(null)).clear();
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        // Both sleep timers keep static state, and -1 is the "no timer" value the tests assert
        // against, so a timer set in one test would otherwise leak its end time into the next.
        SleepTimer.Companion.cancel();
        SleepTimerTask.sleepEndTime = -1;
        // Lowered here so the later check that a tab switch raises it cannot pass on a value left
        // by an earlier test.
        NixonUtils.Companion.setShouldInitAgain(false);
        // No music service runs here for the now-playing page to bind to.
        shadowOf(RuntimeEnvironment.getApplication()).declareComponentUnbindable(new ComponentName(app, MusicService.class));
    }

    static void idle() {
        // Advances the main looper clock by 100 ms and runs whatever falls due in that time; work
        // posted with a longer delay is still pending afterwards.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Clicks the drawer item `id` of the main screen and builds the screen it starts, as `cls`. */
    static <T extends android.app.Activity> ActivityController<T> fromDrawer(MainActivity main, int id, Class<T> cls) {
        main.findViewById(id).performClick();
        // getNextStartedActivity removes the intent it returns, so later calls see only screens
        // started after this click.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // The started intent is passed on so the new screen sees its extras; setup takes it
        // through create, start and resume.
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        idle();
        return screen;
    }

    static PrefsFrag prefsFrag(SettingsActivity settings) {
        // The cast fails if the settings container holds another fragment, and the lookup returns
        // null until setup has committed it.
        return (PrefsFrag) settings.getSupportFragmentManager().findFragmentById(R.id.settings_container);
    }

    @Test
    public void settingsTabSwitchesReshapeTheMainScreenAndOneTabStaysOn() {
        MainActivity main = StartTest.start();
        ActivityController<SettingsActivity> settings = fromDrawer(main, R.id.settings, SettingsActivity.class);
        PrefsFrag frag = prefsFrag(settings.get());
        frag.findPreference(app.getString(R.string.settings_skip_call_records)).performClick();
        frag.findPreference(app.getString(R.string.key_video_tab)).performClick();
        idle();
        // The defaults passed to getBoolean are the opposite of what is asserted, so a pass means
        // both values were actually stored as off.
        assertFalse(prefs.getBoolean("skip_call_records", true));
        assertFalse(prefs.getBoolean("video_tab", true));
        assertTrue(NixonUtils.Companion.getShouldInitAgain());

        settings.pause().stop().destroy();
        // Resuming the main screen is what lets it act on the raised re-init flag and rebuild its
        // tabs for the music-only setup.
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main); // back on the main screen
        idle();
        assertTrue("music alone", main.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof HomeFragment);
        // With a single tab left, the bottom navigation is hidden rather than shown with one item.
        assertEquals(View.GONE, main.<BottomNavigationView>findViewById(R.id.navigationView).getVisibility());

        // Turning the other tab off too turns the first one back on.
        settings = fromDrawer(main, R.id.settings, SettingsActivity.class);
        prefsFrag(settings.get()).findPreference(app.getString(R.string.key_music_tab)).performClick();
        idle();
        assertFalse(prefs.getBoolean("music_tab", true));
        // Here the defaults are again inverted: music must be stored off and video stored back on,
        // so the app never leaves both tabs off.
        assertTrue(prefs.getBoolean("video_tab", false));
    }

    @Test
    public void settingsOpenPrivateFolderRateAndShare() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        idle();
        PrefsFrag frag = prefsFrag(settings);
        // This key is a literal string, unlike the others in this test, which come from string
        // resources.
        frag.findPreference("secure_folder_key").performClick();
        assertEquals(PrivateAuthenticateActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        frag.findPreference(app.getString(R.string.key_rateapp)).performClick();
        Intent rate = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), rate.getDataString());
        frag.findPreference(app.getString(R.string.key_share_app)).performClick();
        // The started intent carries the send intent in EXTRA_INTENT, as a chooser does, so the
        // share text is read from the inner intent.
        Intent share = shadowOf(settings).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + app.getPackageName()));
    }

    @Test
    public void themePickerAndThemePreferenceSetTheNightMode() {
        ActivityController<SettingsActivity> settings = Robolectric.buildActivity(SettingsActivity.class).setup();
        idle();
        RecyclerView themes = settings.get().rvThemes;
        themes.scrollToPosition(1); // one theme fills the width
        idle();
        // findViewHolderForAdapterPosition returns null for items not laid out, which is why the
        // list is scrolled and idled first.
        themes.findViewHolderForAdapterPosition(1).itemView.performClick(); // Light
        idle();
        assertEquals("light", prefs.getString("theme", null));
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Only the second of the three themes is marked selected after the click.
        assertEquals(List.of(false, true, false), settings.get().themesAdapter.getList().stream()
                .map(t -> t.isSelected()).collect(Collectors.toList()));

        ListPreference theme = prefsFrag(settings.get()).findPreference(app.getString(R.string.key_theme));
        // setValue stores the choice without opening the list dialog, so this shows the app
        // reacting to the stored value "system".
        theme.setValue("system");
        idle();
        assertEquals(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM, AppCompatDelegate.getDefaultNightMode());

        // Every screen applies the stored theme when it opens.
        prefs.edit().putString("theme", "light").commit();
        Robolectric.buildActivity(LanguagesActivity.class).setup();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }

    @Test
    public void languagePickedInTheListIsStoredAndApplied() {
        MainActivity main = StartTest.start();
        // The drawer item with id rate is the one that opens the languages screen.
        ActivityController<LanguagesActivity> languages = fromDrawer(main, R.id.rate, LanguagesActivity.class);
        RecyclerView list = languages.get().findViewById(R.id.languageCVF);
        assertEquals(6, list.getChildCount());
        list.findViewHolderForAdapterPosition(3).itemView.performClick(); // Española
        idle();
        assertEquals("es", prefs.getString("language", null));
        LanguagesActivity again = languages.get();
        // The locale of the screen's own configuration shows the stored language was applied, not
        // just saved.
        assertEquals("es", again.getResources().getConfiguration().locale.getLanguage());
        RecyclerView shown = again.findViewById(R.id.languageCVF);
        assertTrue(shown.findViewHolderForAdapterPosition(3).itemView.isSelected());
        assertFalse(shown.findViewHolderForAdapterPosition(0).itemView.isSelected());
    }

    @Test
    public void sleepTimerFromNowPlayingStopsPlaybackAndClosesTheApp() {
        MainActivity main = StartTest.start();
        main.<BottomNavigationView>findViewById(R.id.navigationView).setSelectedItemId(R.id.action_audios);
        idle();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.placeholder);
        // Page 1 of the pager holds the now-playing fragment; passing false skips the scroll
        // animation so the page settles within one idle.
        home.requireView().<ViewPager>findViewById(R.id.viewPager).setCurrentItem(1, false);
        idle();
        Fragment playing = home.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MusicNowPlayingFragment).findFirst().get();
        playing.requireView().findViewById(R.id.btn_sleep_timer).performClick();
        idle();
        SleepTimerDialog dialog = (SleepTimerDialog) home.getChildFragmentManager().findFragmentByTag("");
        assertNotNull(dialog);

        // Under ten seconds is refused.
        dialog.edSeconds.setText("9");
        dialog.btnSet.performClick();
        // A refused time leaves willRunOn at -1, meaning no timer was scheduled.
        assertEquals(-1L, SleepTimer.Companion.getWillRunOn());
        dialog.edMinutes.setText("1");
        // With one minute and the nine seconds still typed, the step gives 2 minutes 9 seconds:
        // 120 + 9 = 129 s, the 129000 ms checked below.
        dialog.btnIncrease.performClick(); // steps the minutes while the seconds have no focus
        long now = System.currentTimeMillis();
        dialog.btnSet.performClick();
        idle();
        long at = SleepTimer.Companion.getWillRunOn();
        // The end time must fall between the clock read before the click and the one read after,
        // each shifted by 129 s.
        assertTrue(at >= now + 129_000 && at <= System.currentTimeMillis() + 129_000);
        assertTrue(dialog.isRemoving() || !dialog.isAdded());

        // The timer fires: music and video stop, the main screen closes.
        SleepTimer task = SleepTimer.Companion.getInstance();
        // Cancelled first so its own schedule cannot fire a second time; run then takes the firing
        // path on the test thread.
        task.cancel();
        task.run();
        idle();
        List<String> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList());
        // The list of sent actions is the failure message, so a missing broadcast shows what was
        // sent instead.
        assertTrue(sent.toString(), sent.containsAll(List.of("11", "12", "17")));
        assertTrue(main.isFinishing());
        // Firing resets willRunOn to -1, the same value a cancelled or unset timer has.
        assertEquals(-1L, SleepTimer.Companion.getWillRunOn());
    }

    @Test
    public void drawerSleepTimerRefusesShortTimesCancelsAndFires() {
        MainActivity main = StartTest.start();
        main.findViewById(R.id.sleep_timer).performClick();
        idle();
        SleepTimerFragment timer = (SleepTimerFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // Opening the timer from the drawer does not change the selected bottom tab.
        assertEquals("the video tab stays", R.id.action_videos, main.<BottomNavigationView>findViewById(R.id.navigationView).getSelectedItemId());
        timer.getEdSeconds().setText("9");
        timer.btnSet.performClick();
        // Nine seconds is refused here too, leaving sleepEndTime at -1.
        assertEquals(-1L, SleepTimerTask.sleepEndTime);
        // One step up from the nine seconds gives 1 minute 9 seconds: 60 + 9 = 69 s, the 69000 ms
        // window checked below.
        timer.btnIncrease.performClick(); // a minute more
        long now = System.currentTimeMillis();
        timer.btnSet.performClick();
        long at = SleepTimerTask.sleepEndTime;
        assertTrue(at >= now + 69_000 && at <= System.currentTimeMillis() + 69_000);
        // The instance is kept so that, after the Cancel button is pressed, its cancel can show it
        // was already cancelled.
        SleepTimerTask first = SleepTimerTask.instance;

        main.findViewById(R.id.sleep_timer).performClick();
        idle();
        timer = (SleepTimerFragment) main.getSupportFragmentManager().findFragmentByTag("");
        timer.btnCancel.performClick();
        assertEquals(-1L, SleepTimerTask.sleepEndTime);
        // cancel answers false because the Cancel button has already cancelled this instance.
        assertFalse("a cancelled timer does not fire", first.cancel());

        main.findViewById(R.id.sleep_timer).performClick();
        idle();
        timer = (SleepTimerFragment) main.getSupportFragmentManager().findFragmentByTag("");
        // The reopened fragment has fresh fields, so only the minute typed here sets the time.
        timer.getEdMinutes().setText("1");
        timer.btnSet.performClick();
        SleepTimerTask task = SleepTimerTask.instance;
        task.cancel(); // the timer's thread is not waited for: the task runs here
        task.run();
        idle();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .map(Intent::getAction).collect(Collectors.toList()).containsAll(List.of("11", "12", "17")));
        assertTrue(main.isFinishing());
    }
}
