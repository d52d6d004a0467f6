/*
 * Runs a one-shot sleep timer. scheduleNow cancels any pending task, records the start and end
 * times, then hands a new SleepTimer to a fresh java.util.Timer. When the task fires, run clears
 * both times, shows a toast, sends three broadcasts and drops the stored instance. A value of -1
 * in both times means no timer is pending.
 */
package com.ixronor.mkvvideoplayer.core

import android.content.Context
import android.content.Intent

import com.ixronor.mkvvideoplayer.R

import java.util.Timer
import java.util.TimerTask

class SleepTimer(context: Context?) : TimerTask() {
    var context: Context? = null

    override fun run() {
        willRunOn = -1
        scheduledOn = -1
        NixonUtils.showToast(context, R.string.exiting_due_to_sleep_timer)
        context?.sendBroadcast(Intent("11"))
        context?.sendBroadcast(Intent("12"))
        context?.sendBroadcast(Intent("17"))
        instance = null
    }

    init {
        this.context = context
    }

    companion object {
        private var instance: SleepTimer? = null

        /**
         * A TimerTask can be scheduled only once, so each call to scheduleNow needs this fresh
         * instance.
         */
        fun getInstance(context: Context?): SleepTimer {
            instance = SleepTimer(context)
            return instance!!
        }

        fun getInstance(): SleepTimer? {
            return instance
        }

        fun setInstance(timer: SleepTimer?) {
            instance = timer
        }

        fun isInstanceEmpty(): Boolean {
            return getInstance() == null
        }

        private var scheduledOn: Long = -1
        private var willRunOn: Long = -1

        fun setScheduledOn(scheduledOn: Long) {
            Companion.scheduledOn = scheduledOn
        }

        fun setWillRunOn(willRunOn: Long) {
            Companion.willRunOn = willRunOn
        }

        fun getScheduledOn(): Long {
            return scheduledOn
        }

        fun getWillRunOn(): Long {
            return willRunOn
        }

        fun scheduleNow(context: Context?, delay: Long) {
            try {
                getInstance()?.cancel()
            } catch (e: Exception) {
            }

            setScheduledOn(System.currentTimeMillis())
            // For a delay of 60000 started at time T, willRunOn becomes T plus 60000.
            setWillRunOn(scheduledOn + delay)

            Timer().schedule(getInstance(context), delay)
        }

        /**
         * Stops the pending task and resets both times to -1, but keeps the stored instance.
         */
        fun cancel() {
            getInstance()?.cancel()

            setScheduledOn(-1)
            setWillRunOn(-1)
        }
    }
}
