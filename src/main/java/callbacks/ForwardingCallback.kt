/*
 * Bundles a kind code and two untyped captured values into one object that implements several
 * callback interfaces, each member casting first and second to the types that callback needs.
 * create() adds second's elements to first's controller, create(container) builds a NamedValue,
 * onChanged pushes a music list into an adapter, and then() stores a completed task on a holder.
 * Only invoke reads kind; every other member ignores it, so the creator must pass values of the
 * expected types or the casts throw ClassCastException.
 */
package callbacks

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.lifecycle.Observer
import app.components.ComponentFactory
import app.components.ComponentLookup
import app.music.adapters.MusicsAdapter
import app.music.fragments.MusicQueueFragment
import com.applovin.exoplayer2.l.p_2
import com.applovin.exoplayer2.m.o_2
import com.applovin.mediation.MaxDebuggerAdUnitWaterfallsListActivity
import com.ixronor.mkvvideoplayer.core.MediaUtils
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import config.Payload
import config.TaskHolder
import provider.Resolver
import transport.ControllerHolder

class ForwardingCallback(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : ComponentFactory<Any?>, SuccessContinuation<Any?, Payload?>, Observer<Any?>, p_2.a_2,
    com.applovin.impl.sdk.utils.b_2.a_2, Resolver.Factory<Any?> {

    /**
     * Works only by side effect and always returns null; first must be a ControllerHolder and
     * second an Iterable.
     */
    override fun create(): Any? {
        (first as ControllerHolder).controller.addAll(second as Iterable<*>)
        return null
    }

    override fun create(container: ComponentLookup): Any? {
        // Pairs the name held in first with the label second produces for the Context the
        // container supplies.
        return NamedValue(
            first as String,
            (second as PlaylistMenuHost.Labeler).label(
                container.get(
                    Context::class.java
                )
            )
        )
    }

    // kind selects which listener event is forwarded
    override fun invoke(p1: Any) {
        // Only kind 3 goes to L with second cast to o_2; every other value, including 0, takes the
        // T branch and needs second to be an Exception.
        when (kind) {
            3 -> {
                com.applovin.exoplayer2.a.a_2.L(
                    first as com.applovin.exoplayer2.a.b_2.a_2, second as o_2, p1 as com.applovin.exoplayer2.a.b_2
                )
            }
            else -> {
                com.applovin.exoplayer2.a.a_2.T(
                    first as com.applovin.exoplayer2.a.b_2.a_2, second as Exception, p1 as com.applovin.exoplayer2.a.b_2
                )
            }
        }
    }

    override fun onActivityCreated(activity: Activity) {
        com.applovin.impl.mediation.debugger.ui.a.d_2.b(
            first as com.applovin.impl.mediation.debugger.b.a.a_2,
            second as com.applovin.impl.sdk.o_2,
            activity as MaxDebuggerAdUnitWaterfallsListActivity
        )
    }

    override fun onChanged(p0: Any?) {
        val musics = p0 as List<ModelMusic>?
        MediaUtils.currentToast
        musics?.size
        (first as MusicsAdapter).updateList(musics as ArrayList<ModelMusic>)
        // An empty list while the queue fragment is hidden only clears the adapter; the broadcast
        // goes out just when it is visible.
        if (musics.isEmpty() && (second as MusicQueueFragment).isVisible) {
            // Anything thrown while sending is caught and dropped, so onChanged still returns
            // normally.
            try {
                val context = (second as MusicQueueFragment).context
                context?.sendBroadcast(
                    Intent("21")
                )
            } catch (th: Throwable) {
            }
        }
    }

    override fun then(p0: Any?): Task<Payload?> {
        // Locking on the holder itself makes the write visible to other code synchronizing on the
        // same TaskHolder; the returned task is a separate completed task carrying the same
        // payload.
        synchronized(this.first as TaskHolder) { (this.first).task = Tasks.forResult(this.second as Payload?) }
        return Tasks.forResult(this.second as Payload?)
    }
}
