/*
 * A dialog that reads a duration from a minutes field and a seconds field, converts it to
 * milliseconds and passes it to SleepTimer.scheduleNow, or clears it through SleepTimer.cancel.
 * The increase and decrease buttons step whichever field has focus, falling back to minutes. When
 * the view is built, the label shows the time returned by SleepTimer.getWillRunOn, or stays blank
 * when that value is -1.
 */
package com.ixronor.mkvvideoplayer.core

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.ixronor.mkvvideoplayer.R
import java.text.SimpleDateFormat

class SleepTimerDialog : DialogFragment() {
    lateinit var tvSleepingTime: TextView
    lateinit var edMinutes: EditText
    lateinit var edSeconds: EditText
    lateinit var btnCancel: View
    lateinit var btnSet: View
    lateinit var btnIncrease: View
    lateinit var btnDecrease: View

    private fun setViews() {
        // A value of -1 from getWillRunOn is treated as no scheduled run, so the label is emptied
        // instead of being formatted.
        if (SleepTimer.getWillRunOn() == -1L) {
            tvSleepingTime.text = ""
        } else {
            // Formats the millisecond timestamp as a 12-hour clock time with seconds and an AM/PM
            // marker.
            val format = SimpleDateFormat("hh:mm:ss a").format(SleepTimer.getWillRunOn())
            tvSleepingTime.text = getString(R.string.will_sleep) + "\n" + format
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_sleep_timer, container, false)
        edSeconds = view.findViewById(R.id.ed_seconds)
        edMinutes = view.findViewById(R.id.ed_minutes)
        tvSleepingTime = view.findViewById(R.id.tv_sleeping_time)
        btnCancel = view.findViewById(R.id.btn_cancel_timer)
        btnSet = view.findViewById(R.id.btn_set_timer)
        btnIncrease = view.findViewById(R.id.btn_increase_time)
        btnDecrease = view.findViewById(R.id.btn_decrease_time)
        // An empty field counts as zero, so entering only minutes or only seconds is accepted.
        btnSet.setOnClickListener {
            var min = if (!TextUtils.isEmpty(edMinutes.text)) {
                (edMinutes.text.toString()).toLong()
            } else 0L
            var sec = if (!TextUtils.isEmpty(edSeconds.text)) {
                (edSeconds.text.toString()).toLong()
            } else 0L
            // Converts both parts to milliseconds: 2 minutes and 30 seconds become 120000 + 30000
            // = 150000.
            min *= 60 * 1000
            sec *= 1000
            val millis = min + sec
            // A total under 10000 ms, including an all-empty form, shows a toast and leaves the
            // dialog open.
            if (millis < 10000) {
                NixonUtils.showToast(context, R.string.atleast)
            } else {
                SleepTimer.scheduleNow(requireContext().applicationContext, millis)
                NixonUtils.showToast(context, R.string.timer_set)
                dismiss()
            }
        }
        btnIncrease.setOnClickListener {
            // Only the seconds field is checked for focus, so any other focus state, including no
            // focus, adjusts minutes.
            if (edSeconds.hasFocus()) {
                var sec = if (!TextUtils.isEmpty(edSeconds.text)) edSeconds.text.toString().toLong() else 0L
                edSeconds.setText((sec + 1).toString())
            } else {
                var sec = if (!TextUtils.isEmpty(edMinutes.text)) edMinutes.text.toString().toLong() else 0L
                edMinutes.setText((sec + 1).toString())
            }
        }
        btnDecrease.setOnClickListener {
            if (edSeconds.hasFocus()) {
                var sec = if (!TextUtils.isEmpty(edSeconds.text)) edSeconds.text.toString().toLong() else 0L
                // coerceAtLeast(0) keeps the result from going negative, so decreasing an empty or
                // zero field writes 0.
                edSeconds.setText((sec - 1).coerceAtLeast(0).toString())
            } else {
                var sec = if (!TextUtils.isEmpty(edMinutes.text)) edMinutes.text.toString().toLong() else 0L
                edMinutes.setText((sec - 1).coerceAtLeast(0).toString())
            }
        }
        btnCancel.setOnClickListener {
            SleepTimer.cancel()
            NixonUtils.showToast(context, R.string.timer_cancelled)
            dismiss()
        }
        // Runs after all views are bound, because setViews writes to tvSleepingTime.
        setViews()
        return view
    }
}
