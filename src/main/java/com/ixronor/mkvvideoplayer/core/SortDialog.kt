/*
 * A dialog for choosing the list sort key and direction. On creation it sizes itself to ten
 * elevenths of the display width and checks the radio buttons that match the values stored through
 * NixonUtils. It writes each new selection back through NixonUtils as soon as it is made. The
 * refresh button sends a broadcast with action "13" and closes the dialog.
 */
package com.ixronor.mkvvideoplayer.core

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.RadioGroup
import com.ixronor.mkvvideoplayer.R

/**
 * When windowManager is null, the display size is never read, so the width is computed from a
 * zero-sized Point.
 */
class SortDialog constructor(context: Activity, var windowManager: WindowManager?) : Dialog(context) {
    var rGroupSort: RadioGroup? = null
    var rGroupSortStyle: RadioGroup? = null
    var btnRefreshLists: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.sort_dialog)
        val dimension = Point()

        windowManager?.defaultDisplay?.getSize(dimension)
        try {
            // With a 1080-pixel-wide display, integer division gives a width of 1080 * 10 / 11 =
            // 981 pixels.
            window?.setLayout(dimension.x * 10 / 11, ViewGroup.LayoutParams.WRAP_CONTENT)
        } catch (e: Exception) {
        }
        rGroupSort = findViewById(R.id.radio_group_sort)
        rGroupSortStyle = findViewById(R.id.radio_group_sortstyle)
        btnRefreshLists = findViewById(R.id.btn_refresh_lists)
        // Stored sort codes map 1 to date, 2 to name, 3 to size and 4 to length; any other value
        // leaves the group unchecked.
        when (NixonUtils.getSort(context)) {
            1 -> rGroupSort?.check(R.id.rb_by_date)
            2 -> rGroupSort?.check(R.id.rb_by_name)
            3 -> rGroupSort?.check(R.id.rb_by_size)
            4 -> rGroupSort?.check(R.id.rb_by_length)
            else -> {}
        }
        // Style code 1 means ascending and 2 means descending.
        when (NixonUtils.getSortStyle(context)) {
            1 -> rGroupSortStyle?.check(R.id.rb_by_ascending)
            2 -> rGroupSortStyle?.check(R.id.rb_by_descending)
            else -> {}
        }
        // One listener serves both groups, and the checked id alone decides whether the key or the
        // style is stored. It is attached only after the initial checks, so restoring the saved
        // state does not write it back.
        val onCheckedChangeListener = RadioGroup.OnCheckedChangeListener { _, i ->
            when (i) {
                R.id.rb_by_ascending -> NixonUtils.storeSortStyle(context, 1)
                R.id.rb_by_descending -> NixonUtils.storeSortStyle(context, 2)
                R.id.rb_by_size -> NixonUtils.storeSort(context, 3)
                R.id.rb_by_date -> NixonUtils.storeSort(context, 1)
                R.id.rb_by_name -> NixonUtils.storeSort(context, 2)
                R.id.rb_by_length -> NixonUtils.storeSort(context, 4)
                else -> {}
            }
        }
        rGroupSort?.setOnCheckedChangeListener(onCheckedChangeListener)
        rGroupSortStyle?.setOnCheckedChangeListener(onCheckedChangeListener)
        btnRefreshLists?.setOnClickListener {
            // Broadcast asking the lists to reload
            val intent = Intent()
            // The intent names no target component, so the broadcast is implicit.
            intent.action = "13"
            context.sendBroadcast(intent)
            dismiss()
        }
    }
}
