/*
 * A dialog that lists a video's details in a RecyclerView. onCreate sizes the window and attaches
 * the adapter field to the list, and bindVideo rebuilds that adapter's items from a ModelVideo.
 * Both read the adapter and windowManager fields, which this class does not assign itself.
 * bindVideo touches only the adapter and the title, so it does not depend on onCreate having run.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listeners.ItemAdapter;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import model.DetailItem;

import java.util.ArrayList;

public final class VideoInfoDialog extends Dialog {
    public ItemAdapter adapter;
    public WindowManager windowManager;

    /**
     * Builds nine entries in a fixed order: name, folder, path, size, a separator, duration,
     * resolution, a separator and the modified date. A null model gives rows with null values and
     * a null title.
     */
    public final void bindVideo(ModelVideo modelVideo) {
        ArrayList<DetailItem> list = new ArrayList<>();
        list.add(new DetailItem(getContext().getString(2131886514), modelVideo != null ? modelVideo.getName() : null));
        list.add(new DetailItem(getContext().getString(2131886388), modelVideo != null ? modelVideo.getFolderName() : null));
        list.add(new DetailItem(getContext().getString(2131886391), modelVideo != null ? modelVideo.getPath() : null));
        String string3 = getContext().getString(2131886673);
        Number size;
        String sizeText;
        // Size is formatted only when both the model and its size are present; otherwise its row
        // holds a null value.
        if (modelVideo != null && (size = modelVideo.getSize()) != null) {
            long longValue = size.longValue();
            Toast toast = MediaUtils.currentToast;
            sizeText = MediaUtils.MediaHelpers.formatFileSize(longValue);
        } else {
            sizeText = null;
        }
        list.add(new DetailItem(string3, sizeText));
        // null entries act as separators
        list.add(null);
        String string4 = getContext().getString(2131886295);
        Number duration;
        String durationText;
        if (modelVideo != null && (duration = modelVideo.getDuration()) != null) {
            long longValue = duration.longValue();
            Toast toast = MediaUtils.currentToast;
            durationText = MediaUtils.MediaHelpers.formatDuration(longValue);
        } else {
            durationText = null;
        }
        // In the resolution row that follows, concatenation turns a null part into the text null,
        // so a 1920 by 1080 video gives "1920 X 1080" and a null model gives "null X null".
        list.add(new DetailItem(string4, durationText));
        // Width is passed before height and joined with " X ".
        list.add(new DetailItem(getContext().getString(2131886643),
                (modelVideo != null ? modelVideo.getWidth() : null) + " X " + (modelVideo != null ? modelVideo.getHeight() : null)));
        list.add(null);
        String string6 = getContext().getString(2131886470);
        Number dateModified;
        String dateText;
        if (modelVideo != null && (dateModified = modelVideo.getDateModified()) != null) {
            // The modified time is multiplied by 1000 before formatting, so a stored 5 reaches
            // formatDate as 5000; the product is computed in long arithmetic.
            long longValue = dateModified.longValue();
            Toast toast = MediaUtils.currentToast;
            dateText = MediaUtils.MediaHelpers.formatDate(longValue * 1000);
        } else {
            dateText = null;
        }
        list.add(new DetailItem(string6, dateText));
        setTitle(modelVideo != null ? modelVideo.getName() : null);
        // If no adapter is set, the built list is dropped; otherwise it replaces the items as a
        // whole and notifyDataSetChanged redraws every row.
        ItemAdapter itemAdapter = this.adapter;
        if (itemAdapter != null) {
            itemAdapter.items = list;
            itemAdapter.notifyDataSetChanged();
        }
    }

    @Override // android.app.Dialog
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requested before setContentView, because window features cannot be requested once
        // content has been added.
        requestWindowFeature(1);
        setContentView(2131558507);
        // point stays at (0, 0) when there is no windowManager or display, which makes the layout
        // width 0.
        Point point = new Point();
        WindowManager windowManager = this.windowManager;
        if (windowManager != null) {
            Display defaultDisplay = windowManager.getDefaultDisplay();
            if (defaultDisplay != null) {
                defaultDisplay.getSize(point);
            }
        }
        // Any exception from getting or sizing the window is swallowed, and the window keeps its
        // default size.
        try {
            Window window = getWindow();
            if (window != null) {
                // The width is ten elevenths of the display width with integer division, so 1080
                // pixels gives 10800 / 11 = 981.
                window.setLayout((point.x * 10) / 11, WindowManager.LayoutParams.WRAP_CONTENT);
            }
        } catch (Exception unused) {
        }
        // A missing list view is tolerated, and the adapter field is attached as it is.
        RecyclerView recyclerView = (RecyclerView) findViewById(2131362653);
        if (recyclerView != null) {
            recyclerView.setAdapter(this.adapter);
        }
    }

    public VideoInfoDialog(Context context) {
        super(context);
    }
}
