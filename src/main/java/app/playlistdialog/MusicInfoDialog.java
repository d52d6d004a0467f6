/*
 * Dialog that shows a track's details as a list of title/value rows. The constructor creates the
 * adapter, and onCreate inflates the layout, sizes the window from the display and attaches that
 * adapter to the RecyclerView. showMusicDetails builds the rows from a ModelMusic and pushes them
 * into the same adapter, so it works whether or not onCreate has run. A null track yields rows
 * whose values are null.
 */
package app.playlistdialog;

import model.DetailItem;
import app.ui.listeners.ItemAdapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import androidx.recyclerview.widget.RecyclerView;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

public final class MusicInfoDialog extends Dialog {
    
    public final WindowManager windowManager;
    
    public final ItemAdapter adapter;
    
    public MusicInfoDialog(Activity activity, WindowManager windowManager) {
        super(activity);
        this.windowManager = windowManager;
        this.adapter = new ItemAdapter();
    }
    
    public final void showMusicDetails(ModelMusic music) {
        // Row order is fixed: name, folder, path, size, a null entry, duration, a null entry,
        // queue status, date added, date modified and play count.
        ArrayList<DetailItem> infoList = new ArrayList<DetailItem>();
        infoList.add(new DetailItem(
            getContext().getString(2131886514),
            music != null ? music.getName() : null
        ));
        infoList.add(new DetailItem(
            getContext().getString(2131886388),
            music != null ? music.getFolderName() : null
        ));
        infoList.add(new DetailItem(
            getContext().getString(2131886391),
            music != null ? music.getPath() : null
        ));
        String sizeTitle = getContext().getString(2131886673);
        // Stays null when there is no track or no size, so nothing is formatted for a missing
        // value.
        String sizeValue = null;
        if (music != null) {
            Number sizeNum = music.getSize();
            if (sizeNum != null) {
                sizeValue = MediaUtils.MediaHelpers.formatFileSize(sizeNum.longValue());
            }
        }
        infoList.add(new DetailItem(sizeTitle, sizeValue));
        infoList.add(null);
        String durationTitle = getContext().getString(2131886295);
        String durationValue = null;
        if (music != null) {
            Number durationNum = music.getDuration();
            if (durationNum != null) {
                durationValue = MediaUtils.MediaHelpers.formatDuration(durationNum.longValue());
            }
        }
        infoList.add(new DetailItem(durationTitle, durationValue));
        infoList.add(null);
        String qTitle = getContext().getString(2131886413);
        // Comparing the boxed flag with TRUE treats a missing track as not queued, so the second
        // string is chosen.
        boolean inQuere = Intrinsics.areEqual(
            music != null ? Boolean.valueOf(music.isInQueue()) : null, Boolean.TRUE);
        String qText = inQuere
            ? getContext().getString(2131886765)
            : getContext().getString(2131886524);
        infoList.add(new DetailItem(qTitle, qText));
        String addDateTitle = getContext().getString(2131886122);
        String addDateVal = null;
        if (music != null) {
            Number addDateNum = music.getDateAdded();
            if (addDateNum != null) {
                // The stored value is multiplied by 1000 before formatting, so it is read as
                // seconds and passed on as milliseconds; for example, 1,700,000,000 becomes
                // 1,700,000,000,000.
                addDateVal = MediaUtils.MediaHelpers.formatDate(addDateNum.longValue() * 1000);
            }
        }
        infoList.add(new DetailItem(addDateTitle, addDateVal));
        String modDateTitle = getContext().getString(2131886470);
        String modDateVal = null;
        if (music != null) {
            Number modDateNum = music.getDateModified();
            if (modDateNum != null) {
                modDateVal = MediaUtils.MediaHelpers.formatDate(modDateNum.longValue() * 1000);
            }
        }
        infoList.add(new DetailItem(modDateTitle, modDateVal));
        String plays = getContext().getString(2131886614);
        // Concatenation gives "3 times before" for a count of 3.
        String timesPlayed = music != null ? music.getTimesPlayed() + " times before" : null;
        infoList.add(new DetailItem(plays, timesPlayed));
        
        String musicName = music != null ? music.getName() : null;
        setTitle(musicName);
        ItemAdapter itemAdapter = adapter;
        if (itemAdapter != null) {
            itemAdapter.items = infoList;
            itemAdapter.notifyDataSetChanged();
        }
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Feature id 1 is Window.FEATURE_NO_TITLE, which must be requested before setContentView.
        requestWindowFeature(1);
        setContentView(2131558507);
        Point size = new Point();
        if (windowManager != null) {
            Display display = windowManager.getDefaultDisplay();
            if (display != null) {
                display.getSize(size);
            }
        }
        try {
            // Any layout error is swallowed so the dialog still opens.
            Window window = getWindow();
            if (window != null) {
                // Width is 10/11 of the display width using integer division, so 1080 px gives 981
                // px. If no display size was read, size.x stays 0 and so does the width.
                window.setLayout((size.x * 10) / 11, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception ignore) {
        }
        RecyclerView recyclerView = findViewById(2131362653);
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
        }
    }
}
