/*
 * Shows the properties of one music item in a dialog: setItem turns a ModelMusic into label and
 * value rows and hands them to the adapter, while onCreate builds the title-less view, sizes the
 * window and attaches that adapter to the RecyclerView. Because the adapter exists from
 * construction, setItem can run before or after the dialog is shown, and the rows appear once the
 * view is created.
 */
package com.ixronor.mkvvideoplayer.tabMusic.dialogs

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
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelProperties
import java.util.ArrayList

class PropertiesDialogMusic(context: Activity, var windowManager: WindowManager?) :
    Dialog(context) {
    var recyclerView: RecyclerView? = null
    /**
     * Created with the dialog rather than in onCreate, so rows passed in by setItem are kept until
     * the RecyclerView is attached.
     */
    var adapter: PropertiesAdapter? = PropertiesAdapter()

    /**
     * Maps true to the yes string; both false and null give the no string.
     */
    private fun getYesNo(bool: Boolean?): String {
        if (bool == true) {
            return context.getString(R.string.yes)
        }
        return context.getString(R.string.no)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_properties)
        val point = Point()
        windowManager?.defaultDisplay?.getSize(point)

        try {
            // Width is 10/11 of the display width in whole pixels, multiplied before dividing: for
            // 1080 px, 1080 * 10 / 11 = 981. If windowManager is null, point stays 0 by 0 and the
            // width becomes 0.
            window?.setLayout((point.x * 10 / 11), WindowManager.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
        }

        recyclerView = findViewById(R.id.recycler_view_properties)
        recyclerView?.adapter = adapter
    }

    /**
     * A null modelMusic still yields every row with a null value, except the queue row, which
     * shows the no string.
     */
    fun setItem(modelMusic: ModelMusic?) {
        val items = ArrayList<ModelProperties?>()
        items.add(
            ModelProperties(
                context.getString(R.string.name),
                modelMusic?.name
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.folder_name),
                modelMusic?.folderName
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.full_location),
                modelMusic?.path
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.size),
                modelMusic?.size?.let { NixonUtils.convertToStringRepresentation(it) }
            )
        )
        // Null entries sit between the size and duration rows and again before the queue row, and
        // they reach the adapter as they are.
        items.add(null)
        items.add(
            ModelProperties(
                context.getString(R.string.duration),
                modelMusic?.duration?.let { NixonUtils.formatMillis(it) }
            )
        )
        items.add(null)
        items.add(
            ModelProperties(
                context.getString(R.string.is_in_queue),
                getYesNo(modelMusic?.isInQueue)
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.added),
                modelMusic?.dateAdded?.let { NixonUtils.getDate(it, "dd-MM-yyyy") }
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.modified_date),
                modelMusic?.dateModified?.let { NixonUtils.getDate(it, "dd-MM-yyyy") }
            )
        )
        items.add(
            ModelProperties(
                context.getString(R.string.played),
                modelMusic?.let { "${it.timesPlayed} times before" }
            )
        )
        setTitle(modelMusic?.name)
        adapter?.setList(items as ArrayList<ModelProperties>)
    }
}
