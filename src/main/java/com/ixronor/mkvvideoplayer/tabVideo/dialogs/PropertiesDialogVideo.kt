/*
 * Shows a video's properties as rows of label and value in a list dialog. onCreate removes the
 * title bar, sets the width to ten elevenths of the display, and attaches the adapter. setItem
 * builds the rows from a ModelVideo. Null entries split the rows into three groups. The adapter is
 * created with the dialog, so setItem can fill it before or after onCreate.
 */
package com.ixronor.mkvvideoplayer.tabVideo.dialogs

import android.app.Activity
import android.app.Dialog
import android.graphics.Point
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.recyclerview.widget.RecyclerView
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.core.PropertiesAdapter
import com.ixronor.mkvvideoplayer.models.ModelProperties
import com.ixronor.mkvvideoplayer.models.ModelVideo

class PropertiesDialogVideo constructor(
    context: Activity, var windowManager: WindowManager?
): Dialog(context) {
    var recyclerView: RecyclerView? = null
    var adapter: PropertiesAdapter? = PropertiesAdapter()

    /**
     * Any value other than true, null included, gives the "no" string.
     */
    private fun getYesNo(b: Boolean?): String {
        return if (b == true) context.getString(R.string.yes) else context.getString(R.string.no)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_properties)
        val size = Point()
        // If windowManager is null, the size stays at (0, 0).
        windowManager?.defaultDisplay?.getSize(size)
        try {
            // Integer arithmetic: a 1080-pixel-wide display gives 10800 / 11 = 981 pixels. Any
            // exception from setLayout is swallowed.
            window?.setLayout(size.x * 10 / 11, WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (ignored: Exception) {
        }
        recyclerView = findViewById(R.id.recycler_view_properties)
        recyclerView?.adapter = adapter
    }

    fun setItem(modelVideo: ModelVideo?) {
        val items = ArrayList<ModelProperties?>()
        // A null modelVideo still gives every row, with null values.
        items.add(ModelProperties(context.getString(R.string.name), modelVideo?.name))
        items.add(ModelProperties(context.getString(R.string.folder_name), modelVideo?.folderName))
        items.add(ModelProperties(context.getString(R.string.full_location), modelVideo?.path))
        items.add(ModelProperties(context.getString(R.string.size), modelVideo?.size?.let { NixonUtils.convertToStringRepresentation(it) }))
        items.add(null)
        items.add(ModelProperties(context.getString(R.string.duration), modelVideo?.duration?.let { NixonUtils.formatMillis(it) }))
        // Width is printed before height, as in "1920 X 1080" for a landscape video.
        items.add(ModelProperties(context.getString(R.string.resolution),"${modelVideo?.width} X ${modelVideo?.height}"))
        items.add(null)
        // The date pattern is day-month-year, as in 05-03-2021.
        items.add(ModelProperties(context.getString(R.string.modified_date), modelVideo?.dateModified?.let {NixonUtils.getDate(it, "dd-MM-yyyy")}))
        setTitle(modelVideo?.name)
        adapter?.setList(items as ArrayList<ModelProperties>)
    }
}
