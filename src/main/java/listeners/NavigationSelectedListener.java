package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.MainActivity;
import com.ixronor.mkvvideoplayer.core.SleepTimerFragment;

/**
 * Bottom navigation of MainActivity: every selected item opens its tab, and the selection is kept; the sleep-timer
 * item opens the sleep timer instead.
 */
public final class NavigationSelectedListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;
    public final int kind;

    public NavigationSelectedListener(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        // The sleep-timer item (the drawer's sleep_timer selects it) opens the timer dialog and is no tab.
        if (item.getItemId() == R.id.item_timer) {
            new SleepTimerFragment().show(activity.getSupportFragmentManager(), "");
            return false;
        }
        activity.openTab(item.getItemId());
        return true;
    }
}
