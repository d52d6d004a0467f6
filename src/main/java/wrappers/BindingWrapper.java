package wrappers;

import androidx.drawerlayout.widget.DrawerLayout;

import binding.MainBinding;

/**
 * MainActivity's layout: the DrawerLayout root (also read as drawer and drawerLayout) and the
 * binding of its main content. kind is the holder variant the activity passes (2).
 */
public final class BindingWrapper {
    public final DrawerLayout root;
    public final DrawerLayout drawer;
    public final DrawerLayout drawerLayout;
    public final MainBinding content;
    public final int kind;

    public BindingWrapper(DrawerLayout root, DrawerLayout drawer, MainBinding content, int kind) {
        this.root = root;
        this.drawer = drawer;
        this.drawerLayout = drawer;
        this.content = content;
        this.kind = kind;
    }
}
