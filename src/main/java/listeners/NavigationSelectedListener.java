package listeners;

import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixronor.mkvvideoplayer.core.MainActivity;

/**
 * Bottom navigation of MainActivity: every selected item opens its tab, and the selection is kept.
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
        activity.openTab(item.getItemId());
        return true;
    }
}
