/*
 * Gives pager adapters an abstract base: subclasses supply the page count, create and destroy
 * pages, match views to page objects, and save and restore state. The optional hooks do nothing by
 * default, and one DataSetObserver slot is set under the instance's lock.
 */
package viewpager.adapter;

import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.os.Parcelable;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public abstract class ViewPagerAdapter {
    public final DataSetObservable observable = new DataSetObservable();
    /**
     * Holds a single observer; each call to setDataSetObserver replaces the previous one.
     */
    public DataSetObserver observer;

    public abstract int getCount();

    public abstract Object instantiateItem(ViewPager container, int position);

    public abstract void destroyItem(ViewPager container, int position, Object object);

    public abstract boolean isViewFromObject(View view, Object object);

    /**
     * Returns -1 for every item unless a subclass overrides it.
     */
    public int getItemPosition() { return -1; }

    public void onDataSetChanged() {}

    public void onItemRemoved(Object object) {}

    public CharSequence getPageTitle(int position) { return null; }

    public void onPagerAttached(ViewPager pager) {}

    public abstract Parcelable saveState();

    public abstract void restoreState(Parcelable state, ClassLoader loader);

    public final void setDataSetObserver(DataSetObserver observer) {
        // The assignment is made while holding this instance's monitor, so other code that
        // synchronizes on the same adapter sees the latest observer.
        synchronized (this) {
            this.observer = observer;
        }
    }
}
