package binding;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The views MainActivity looks up inside the included main_content layout: the bottom navigation,
 * the drawer toggle, the fragment container and the toolbar.
 */
public final class MainBinding {
    public final BottomNavigationView navigationView;
    public final ImageView openLeftMenu;
    public final FrameLayout placeholder;
    public final Toolbar toolbar;

    public MainBinding(BottomNavigationView navigationView, ImageView openLeftMenu, FrameLayout placeholder, Toolbar toolbar) {
        this.navigationView = navigationView;
        this.openLeftMenu = openLeftMenu;
        this.placeholder = placeholder;
        this.toolbar = toolbar;
    }
}
