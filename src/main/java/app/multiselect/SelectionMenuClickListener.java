/*
 * Handles popup menu picks that widen the current selection of a song or video list. menuType 0
 * treats the owner as a MusicSelectConnector and works on its MusicsAdapter; any other value
 * treats it as a VideoSelectConnector and its VideosAdapter. Each action finds the first or last
 * key marked true in the adapter's SparseBooleanArray and calls selectItem on a run of positions.
 * The run is those before the first, those after the last, all of them, or, for videos only, every
 * position from the first to the last.
 */
package app.multiselect;

import kotlin.jvm.internal.Intrinsics;

import android.util.SparseBooleanArray;
import android.view.MenuItem;
import android.widget.PopupMenu;

import app.music.adapters.MusicsAdapter;
import app.playlist.VideosAdapter;

import com.ixronor.mkvvideoplayer.R;

import java.util.List;

import util.SparseKeyIterator;

public final class SelectionMenuClickListener implements PopupMenu.OnMenuItemClickListener {
    public final int menuType;
    /**
     * Must be a MusicSelectConnector when menuType is 0 and a VideoSelectConnector otherwise, or
     * the cast in onMenuItemClick throws ClassCastException.
     */
    public final VideoSelectionListener owner;

    public SelectionMenuClickListener(VideoSelectionListener playlistActivity, int menuId) {
        this.menuType = menuId;
        this.owner = playlistActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        switch (this.menuType) {
            case 0:
                // A null owner passes the cast and then fails the null check below.
                MusicSelectConnector connector = (MusicSelectConnector) this.owner;
                Intrinsics.checkNotNullParameter(connector, "this$0");
                int itemId = item.getItemId();
                int firstSelectedIndex;
                int lastSelectedIndex;
                SparseBooleanArray sparseArray;
                SparseKeyIterator keyIterator;
                int index;
                // A null adapter turns every action below into a no-op that still returns true.
                MusicsAdapter adapter = connector.adapter;

                switch (itemId) {
                    case R.id.action_deselect:
                        if (adapter != null) {
                            sparseArray = adapter.selectedItems;
                            // Finds the first key the iterator yields whose value is true. With
                            // positions 4 and 7 true, selectItem then runs for 0, 1, 2 and 3; if
                            // no key is true, nothing is called.
                            keyIterator = new SparseKeyIterator(sparseArray);
                            firstSelectedIndex = -1;
                            while (keyIterator.hasNext()) {
                                index = keyIterator.nextInt();
                                if (sparseArray.get(index)) {
                                    firstSelectedIndex = index;
                                    break;
                                }
                            }
                            // The loop stops on reaching firstSelectedIndex, so positions at or
                            // after it are left alone; a first index past the list size covers the
                            // whole list.
                            if (firstSelectedIndex >= 0) {
                                List list = adapter.songs;
                                int size = list.size();
                                for (index = 0; index < size; index++) {
                                    if (index < firstSelectedIndex) {
                                        adapter.selectItem(index);
                                        continue;
                                    }
                                    if (index >= firstSelectedIndex) {
                                        break;
                                    }
                                }
                            }
                        }
                        break;

                    case R.id.action_select_all:
                        if (adapter != null) {
                            List list = adapter.songs;
                            int size = list.size();
                            // Calls selectItem once for each position in songs; an empty list
                            // calls nothing.
                            for (index = 0; index < size; index++) {
                                adapter.selectItem(index);
                            }
                        }
                        break;

                    case R.id.action_select_partial:
                        if (adapter != null) {
                            sparseArray = adapter.selectedItems;
                            keyIterator = new SparseKeyIterator(sparseArray);
                            lastSelectedIndex = -1;
                            // lastSelectedIndex is overwritten on every true key, so it ends as
                            // the last true key the iterator yields.
                            while (keyIterator.hasNext()) {
                                index = keyIterator.nextInt();
                                if (sparseArray.get(index)) {
                                    lastSelectedIndex = index;
                                }
                            }
                            if (lastSelectedIndex < 0) break;
                            List list = adapter.songs;
                            int size = list.size();
                            // Only positions after the last true key are passed on: with 2 and 5
                            // true and 8 songs, selectItem runs for 6 and 7.
                            for (index = 0; index < size; index++) {
                                if (index > lastSelectedIndex) {
                                    adapter.selectItem(index);
                                }
                            }
                        }
                        break;
                }
                // Returns true even when the item id matched no case, so the pick always counts as
                // handled.
                return true;
            default:
                VideoSelectConnector connector2 = (VideoSelectConnector) this.owner;
                Intrinsics.checkNotNullParameter(connector2, "this$0");
                int itemId2 = item.getItemId();
                int firstSelectedSecondary;
                int lastSelectedSecondary;
                SparseBooleanArray sparseArray2;
                SparseKeyIterator keyIterator2;
                int index2;
                VideosAdapter adapter2 = connector2.adapter;
                // action_select_secondary goes to the else-if branch below; every other id goes
                // through this switch.
                if (itemId2 != R.id.action_select_secondary) {
                    switch (itemId2) {
                        case R.id.action_deselect:
                            if (adapter2 != null) {
                                sparseArray2 = adapter2.selectedPositions;
                                keyIterator2 = new SparseKeyIterator(sparseArray2);
                                firstSelectedSecondary = -1;
                                while (keyIterator2.hasNext()) {
                                    index2 = keyIterator2.nextInt();
                                    if (sparseArray2.get(index2)) {
                                        firstSelectedSecondary = index2;
                                        break;
                                    }
                                }
                                if (firstSelectedSecondary >= 0) {
                                    // Same as the music deselect, but bounded by the first true
                                    // key itself: with 3 and 6 true, selectItem runs for 0, 1 and
                                    // 2.
                                    for (index2 = 0; index2 < firstSelectedSecondary; index2++) {
                                        if (index2 < firstSelectedSecondary) {
                                            adapter2.selectItem(index2);
                                        }
                                    }
                                }
                            }
                            break;

                        case R.id.action_select_all:
                            if (adapter2 != null) {
                                List list = adapter2.videos;
                                int size = list.size();
                                // Calls selectItem for every position in videos.
                                for (index2 = 0; index2 < size; index2++) {
                                    adapter2.selectItem(index2);
                                }
                            }
                            break;

                        case R.id.action_select_partial:
                            if (adapter2 != null) {
                                sparseArray2 = adapter2.selectedPositions;
                                keyIterator2 = new SparseKeyIterator(sparseArray2);
                                lastSelectedSecondary = -1;
                                while (keyIterator2.hasNext()) {
                                    index2 = keyIterator2.nextInt();
                                    if (sparseArray2.get(index2)) {
                                        lastSelectedSecondary = index2;
                                    }
                                }
                                // With no true key there is no point to extend from, so the action
                                // stops.
                                if (lastSelectedSecondary < 0) break;
                                List list = adapter2.videos;
                                int size = list.size();
                                // Starts at the last true key and skips it, so with 1 and 4 true
                                // and 6 videos, selectItem runs for 5 only.
                                for (index2 = lastSelectedSecondary; index2 < size; index2++) {
                                    if (index2 > lastSelectedSecondary) {
                                        adapter2.selectItem(index2);
                                    }
                                }
                            }
                            break;
                    }
                } else if (adapter2 != null && adapter2.selectedPositions.size() >= 2) {
                    sparseArray2 = adapter2.selectedPositions;
                    keyIterator2 = new SparseKeyIterator(sparseArray2);
                    firstSelectedSecondary = -1;
                    while (keyIterator2.hasNext()) {
                        index2 = keyIterator2.nextInt();
                        if (sparseArray2.get(index2)) {
                            firstSelectedSecondary = index2;
                            break;
                        }
                    }
                    // A second pass over the same array finds the last true key.
                    SparseBooleanArray sparseArray3 = adapter2.selectedPositions;
                    SparseKeyIterator keyIterator3 = new SparseKeyIterator(sparseArray3);
                    lastSelectedSecondary = -1;
                    while (keyIterator3.hasNext()) {
                        int key = keyIterator3.nextInt();
                        if (sparseArray3.get(key)) {
                            lastSelectedSecondary = key;
                        }
                    }
                    // Skips the fill if either search found no true key or the first comes after
                    // the last.
                    if (firstSelectedSecondary >= 0 && lastSelectedSecondary >= 0 && firstSelectedSecondary <= lastSelectedSecondary) {
                        try {
                            // Testing equality before incrementing ends the loop exactly at the
                            // last key, inclusive: with 2 and 5 true, positions 2, 3, 4 and 5 are
                            // passed to selectItem.
                            while (true) {
                                adapter2.selectItem(firstSelectedSecondary);
                                if (firstSelectedSecondary == lastSelectedSecondary) {
                                    break;
                                }
                                firstSelectedSecondary++;
                            }
                        } catch (Throwable e) {
                            return true;
                        }
                    }
                }
                // Returns true for every item id, matched or not.
                return true;
        }
    }
}
