package app.tabs;

import androidx.fragment.app.Fragment;

/**
 * One page of a tab pager: the tab title and the fragment shown under it (TabPagerAdapter, any type
 * other than 0).
 */
public final class TabItem {

    public CharSequence title;

    public Fragment fragment;
}
