/*
 * Acts as one adapter object that implements several callback interfaces at once. It holds two
 * untyped values, aler and callba, and each callback casts them to the types it needs. Which
 * callback method fires depends on where the instance is registered; type steers only the
 * one-argument invoke. A wrong cast throws ClassCastException when the callback is called, not
 * when the object is built.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.events.StringFormatter
import app.music.adapters.MusicsAdapter
import app.music.screens.MusicState
import com.applovin.exoplayer2.ac
import com.applovin.exoplayer2.an
import com.applovin.mediation.MaxDebuggerAdUnitDetailActivity
import com.google.android.gms.common.util.PlatformVersion
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.ixronor.mkvvideoplayer.models.ModelMusic
import java.util.ArrayList

class CallbackAdapter(val type: Int, val aler: Any, val callba: Any) : Observer<Any?>,
        Continuation<Any?, Any?>, com.applovin.exoplayer2.l.p_2.a_2, com.applovin.exoplayer2.l.p_2.b_2,
        com.applovin.impl.sdk.utils.b_2.a_2 {
    /**
     * Only 2 and 3 have their own targets; every other type value, including 0 and negatives,
     * falls to the last branch, which treats callba as a String.
     */
    override fun invoke(p1: Any?) {
        when (type) {
            2 -> com.applovin.exoplayer2.a.a_2.G(
                    aler as com.applovin.exoplayer2.a.b_2.a_2?,
                    callba as com.applovin.exoplayer2.c.e_2?,
                    p1 as com.applovin.exoplayer2.a.b_2?
            )
            3 -> com.applovin.exoplayer2.a.a_2.B(
                    aler as com.applovin.exoplayer2.a.b_2.a_2?,
                    callba as ac?,
                    p1 as com.applovin.exoplayer2.a.b_2?
            )
            else -> com.applovin.exoplayer2.a.a_2.H(
                    aler as com.applovin.exoplayer2.a.b_2.a_2?,
                    callba as String?,
                    p1 as com.applovin.exoplayer2.a.b_2?
            )
        }
    }

    /**
     * Ignores type and forwards aler, callba and the created activity, cast to
     * MaxDebuggerAdUnitDetailActivity, to a single static handler.
     */
    override fun onActivityCreated(activity: Activity?) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.c(
                aler as com.applovin.impl.mediation.debugger.b.a.a_2?,
                callba as com.applovin.impl.sdk.o_2?,
                activity as MaxDebuggerAdUnitDetailActivity?
        )
    }

    /**
     * The query from the screen state is set on the adapter before updateList, so the list is
     * refreshed with that query already in place; the cast of t to ArrayList<ModelMusic> is
     * unchecked.
     */
    override fun onChanged(t: Any?) {
        var adapter = aler as MusicsAdapter?
        adapter?.query = (callba as MusicState).query
        adapter!!.updateList(t as ArrayList<ModelMusic>)
    }

    override fun then(p0: Task<Any?>?): Any? {
        // На Android 8.0+ при результате 402 повторяем запрос через ActivityLauncher
        if (PlatformVersion.isAtLeastO() && (p0!!.result as Int) == 402) {
            val intentTask = ActivityLauncher.launch(
                    aler as Context?,
                    callba as Intent?
            )
            // For any result other than 402, or on older releases, the method skips this chain and
            // returns the incoming task object itself.
            return intentTask.continueWith(FallbackContinuation(), StringFormatter(11))
        }
        return p0
    }

    /**
     * Ignores type and always passes aler, callba and both arguments to the same target.
     */
    override fun invoke(p1: Any?, p2: com.applovin.exoplayer2.l.m_2?) {
        com.applovin.exoplayer2.a.a_2.q(
                aler as com.applovin.exoplayer2.a.a_2?,
                callba as an?,
                p1 as com.applovin.exoplayer2.a.b_2?,
                p2
        )
    }
}
