package app.music.adapters;

import androidx.recyclerview.widget.DiffUtil;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * DiffUtil callback of MusicsAdapter, with the rules of app.playlist.VideoDiffCallback. Compares
 * oldList and newList by index. A null list counts as empty.
 */
public final class SongDiffCallback extends DiffUtil.Callback {

    public final ArrayList oldList;
    public final List<ModelMusic> newList;

    public SongDiffCallback(ArrayList arrayList, List list) {
        this.oldList = arrayList;
        this.newList = list;
    }

    // Same contents when playing state, name, path and folder name all match.
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        boolean z = false;
        // Any failure, such as a null list or a bad index, reports the contents as different.
        try {
            ArrayList arrayList = this.oldList;
            Intrinsics.checkNotNull(arrayList);
            ModelMusic modelMusic = (ModelMusic) arrayList.get(oldItemPosition);
            List<ModelMusic> list = this.newList;
            Intrinsics.checkNotNull(list);
            ModelMusic modelMusic2 = list.get(newItemPosition);
            // For a null song, each field is read as null rather than throwing.
            if (Intrinsics.areEqual(modelMusic != null ? Boolean.valueOf(modelMusic.isPlaying()) : null, modelMusic2 != null ? Boolean.valueOf(modelMusic2.isPlaying()) : null)) {
                if (Intrinsics.areEqual(modelMusic != null ? modelMusic.getName() : null, modelMusic2 != null ? modelMusic2.getName() : null)) {
                    if (Intrinsics.areEqual(modelMusic != null ? modelMusic.getPath() : null, modelMusic2 != null ? modelMusic2.getPath() : null)) {
                        if (Intrinsics.areEqual(modelMusic != null ? modelMusic.getFolderName() : null, modelMusic2 != null ? modelMusic2.getFolderName() : null)) {
                            z = true;
                        }
                    }
                }
            }
        } catch (Throwable th) {
        }
        return z;
    }

    // Same item when the ids match.
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        boolean z = false;
        // A null song throws here, is caught, and counts as a different item.
        try {
            List<ModelMusic> list = this.newList;
            Intrinsics.checkNotNull(list);
            int id = list.get(newItemPosition).getId();
            ArrayList arrayList = this.oldList;
            Intrinsics.checkNotNull(arrayList);
            if (id == ((ModelMusic) arrayList.get(oldItemPosition)).getId()) {
                z = true;
            }
        } catch (Throwable th) {
        }
        return z;
    }

    // Size of the new list.
    @Override
    public final int getNewListSize() {
        List<ModelMusic> list = this.newList;
        // Returns 0 for a null list, which matches the index checks failing in a and b.
        return list != null ? list.size() : 0;
    }

    // Size of the old list.
    @Override
    public final int getOldListSize() {
        ArrayList arrayList = this.oldList;
        return arrayList != null ? arrayList.size() : 0;
    }
}
