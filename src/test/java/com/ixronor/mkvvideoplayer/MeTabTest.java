/*
 * Drives the "me" page of the main screen under Robolectric. openMeTab selects a bottom-navigation
 * item and returns the view of the fragment now in the placeholder. started clicks a button and
 * reads the class name of the next activity the shadow recorded. One test checks each button
 * through started activities, PremiumHelper log lines and the fragment left in the placeholder.
 * The other picks a language and then reads French titles from a newly started main screen.
 * SettingsTest.idle runs after each navigation so that fragment transactions and posted work
 * finish before views are read.
 */
package com.ixronor.mkvvideoplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.home.HomeFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity;
import com.ixronor.mkvvideoplayer.services.MusicService;
import com.ixronor.mkvvideoplayer.settings.SettingsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

/** The "me" tab's buttons reach what their labels name; the language screen's Français turns the main screen French. */
@RunWith(RobolectricTestRunner.class)
public class MeTabTest {

    /**
     * The bottom item action_folders is the one that shows the me page here. requireView throws if
     * the placeholder fragment has no view, which is why the looper is idled before reading it.
     */
    static View openMeTab(MainActivity main) {
        main.<BottomNavigationView>findViewById(R.id.navigationView).setSelectedItemId(R.id.action_folders);
        SettingsTest.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.placeholder).requireView();
    }

    /**
     * getNextStartedActivity pops the oldest recorded start, so each call must follow exactly one
     * click that starts an activity. A click that starts none leaves null, and getComponent then
     * throws NullPointerException.
     */
    static String started(ShadowActivity main, View button) {
        button.performClick();
        return main.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachButtonOpensWhatItsLabelSays() {
        MainActivity main = StartTest.start();
        View me = openMeTab(main);
        ShadowActivity shadow = shadowOf(main);
        assertEquals(PrivateAuthenticateActivity.class.getName(), started(shadow, me.findViewById(R.id.private_folder)));
        assertEquals(SettingsActivity.class.getName(), started(shadow, me.findViewById(R.id.settings)));
        // The button with id rate leads to LanguagesActivity, and the second test relies on this
        // too.
        assertEquals(LanguagesActivity.class.getName(), started(shadow, me.findViewById(R.id.rate)));

        // This button starts no activity, so its effect is checked through the PremiumHelper log
        // line instead of through started.
        me.findViewById(R.id.interstitial).performClick(); // Remove ads: the stand-in's premium offer ends at once
        assertTrue(ShadowLog.getLogsForTag("PremiumHelper").stream()
                .anyMatch(log -> log.msg.equals("Premium_offering_unavailable source=main_screen")));
        me.findViewById(R.id.btn_share_us).performClick();
        // The started intent carries the ACTION_SEND intent as its EXTRA_INTENT, as a chooser
        // does, so the send intent is unwrapped before it is checked.
        Intent share = shadow.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with "id=" followed by this app's own package name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=" + main.getPackageName()));

        me.findViewById(R.id.videos).performClick(); // Privacy: the link the helper's settings give (none in the stand-in)
        assertTrue(ShadowLog.getLogsForTag("PremiumHelper").stream()
                .anyMatch(log -> log.msg.equals("openUrl(): no URL configured")));

        // Music player: the music tab (no music service runs here for its now-playing page to bind to)
        shadowOf(main.getApplication()).declareComponentUnbindable(new ComponentName(main, MusicService.class));
        me.findViewById(R.id.audios).performClick();
        SettingsTest.idle();
        // The placeholder is read only after idling, because the switch to HomeFragment commits
        // asynchronously.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.placeholder) instanceof HomeFragment);
    }

    @Test
    public void francaisShowsTheMainScreenInFrench() {
        MainActivity main = StartTest.start();
        openMeTab(main).findViewById(R.id.rate).performClick();
        // The language screen is built from the recorded intent so that it receives the same
        // extras; setup runs create, start and resume.
        LanguagesActivity languages = Robolectric.buildActivity(LanguagesActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        SettingsTest.idle();
        // findViewHolderForAdapterPosition returns null for rows not laid out, so after idling at
        // least six rows must be on screen for position 5 to be clickable.
        languages.<RecyclerView>findViewById(R.id.languageCVF).findViewHolderForAdapterPosition(5).itemView.performClick();
        SettingsTest.idle();

        // Titles are read from a new main screen, not from main, whose views were inflated before
        // the language was picked.
        MainActivity again = StartTest.start();
        Menu tabs = again.<BottomNavigationView>findViewById(R.id.navigationView).getMenu();
        assertEquals("Vidéos", tabs.findItem(R.id.action_videos).getTitle().toString());
        assertEquals("Musique", tabs.findItem(R.id.action_audios).getTitle().toString());
        assertEquals("Dossiers", again.<TabLayout>findViewById(R.id.tab_layout_video).getTabAt(0).getText().toString());
        assertEquals("Dossier privé", again.<TextView>findViewById(R.id.private_folder).getText().toString());
    }
}
