/*
 * Tells DiffUtil how an old list of videos maps to a new one: rows match by id and count as
 * unchanged when playing state, name, path and folder name are equal. Both lists may be null and
 * are then sized 0. Any exception while comparing, such as a bad index, a null entry or a
 * non-video in the raw old list, is caught and reported as false.
 */
package app.playlist;

import androidx.recyclerview.widget.DiffUtil;

import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class VideoDiffCallback extends DiffUtil.Callback {

    public final ArrayList oldList;
    public final List<ModelVideo> newList;

    /**
     * Keeps both lists by reference, so they must stay unchanged while the diff is computed.
     */
    public VideoDiffCallback(ArrayList arrayList, List list) {
        this.oldList = arrayList;
        this.newList = list;
    }

    // Same contents when playing state, name, path and folder name all match.
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean z = false;
        try {
            ArrayList arrayList = this.oldList;
            Intrinsics.checkNotNull(arrayList);
            ModelVideo modelVideo = (ModelVideo) arrayList.get(oldItemPosition);
            List<ModelVideo> list = this.newList;
            Intrinsics.checkNotNull(list);
            ModelVideo modelVideo2 = list.get(newItemPosition);
            // areEqual treats two nulls as equal, so two null entries match on all four fields and
            // return true, while a null against a real video returns false.
            if (Intrinsics.areEqual(modelVideo != null ? Boolean.valueOf(modelVideo.isPlaying()) : null, modelVideo2 != null ? Boolean.valueOf(modelVideo2.isPlaying()) : null)) {
                if (Intrinsics.areEqual(modelVideo != null ? modelVideo.getName() : null, modelVideo2 != null ? modelVideo2.getName() : null)) {
                    if (Intrinsics.areEqual(modelVideo != null ? modelVideo.getPath() : null, modelVideo2 != null ? modelVideo2.getPath() : null)) {
                        if (Intrinsics.areEqual(modelVideo != null ? modelVideo.getFolderName() : null, modelVideo2 != null ? modelVideo2.getFolderName() : null)) {
                            z = true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        // A false result here only makes DiffUtil report the row as changed.
        return z;
    }

    // Same item when the ids match.
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean z = false;
        // A null video throws here, is caught, and counts as a different item.
        try {
            List<ModelVideo> list = this.newList;
            Intrinsics.checkNotNull(list);
            int id = list.get(newItemPosition).getId();
            ArrayList arrayList = this.oldList;
            Intrinsics.checkNotNull(arrayList);
            if (id == ((ModelVideo) arrayList.get(oldItemPosition)).getId()) {
                z = true;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        List<ModelVideo> list = this.newList;
        // A null list counts as empty, so with a null old list and three new videos DiffUtil
        // reports three insertions.
        return list != null ? list.size() : 0;
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        ArrayList arrayList = this.oldList;
        return arrayList != null ? arrayList.size() : 0;
    }
}
