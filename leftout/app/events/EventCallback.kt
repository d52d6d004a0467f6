// Cut from app/events/EventCallback.kt: R8-merged library internals (datatransport event store, GMS tasks, Firebase remote config and messaging, AppLovin ExoPlayer events, PremiumHelper support preference, DivKit view events), constructed by no app code; kept aside, not compiled.
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import androidx.preference.Preference
import app.callbacks.EventKey
import app.callbacks2.IntentSender
import app.callbacks2.PendingRequests
import app.calls.CallSupport
import app.calls.ListenerResult
import app.eventmodel.EventQuery
import app.eventtypes.EventType
import app.premium.PremiumHelper
import app.registry.EventListenerRegistry
import app.registry.Holder
import app.remoteconfig.RemoteConfigFetchException
import app.views.Event
import app.view.util.ViewUtils
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.zipoapps.premiumhelper.ui.preferences.common.PremiumSupportPreference
import com.zipoapps.premiumhelper.util.J
import java.util.Date
class EventCallback(val kind: Int, val owner: Any, val value: Any) : Preference.OnPreferenceClickListener, Observer<Any?>, Continuation<Any, Any>, EventRepository.DatabaseFunction,
    CallSupport.ObjectListener, OnCompleteListener<Any>, com.applovin.exoplayer2.l.p_2.a_2<Any?>, ViewUtils.ListenerRegistry {
    private fun removeKey(task: Task<*>): Task<*> {
        val pendingRequests = owner as PendingRequests
        val param = value as String
        // The key is removed while holding the PendingRequests monitor. The task is returned as
        // is, so the chain still sees its result.
        synchronized(pendingRequests) { pendingRequests.pending.remove(param) }
        return task
    }
    override fun accept(target: Any?, result: ListenerResult) {
        (target as EventListenerRegistry).register((value as EventKey), EventListenerRegistry.Listener(result, (owner as Holder).handler))
    }
    // Loads records for the query, tops them up with the other types up to the load limit,
    // then attaches the stored metadata to each record.
    override fun apply(input: Any?): Any? {
        val database = input as SQLiteDatabase
        val eventRepository = owner as EventRepository
        val limits = eventRepository.config
        val currentSize = limits.loadLimit()
        val eventQuery = value as EventQuery
        val records = eventRepository.loadRecords(database, eventQuery, currentSize)
        for (type in EventType.values()) {
            // The query's own type was loaded above, so it is skipped here.
            if (type != eventQuery.type) {
                // The remaining budget is recomputed after each type, so earlier types use it up
                // first. For example, with a limit of 100 and 70 records already loaded, the next
                // type may add at most 30.
                val remaining = limits.loadLimit() - records.size
                if (remaining <= 0) break
                records.addAll(eventRepository.loadRecords(database, eventQuery.withType(type), remaining))
            }
        }
        val map = HashMap<Long, HashSet<EventRepository.Metadata>>()
        // All ids go into one IN list, e.g. ids 4, 9 and 12 give "event_id IN (4,9,12)". With no
        // records the clause is "event_id IN ()", which SQLite accepts and matches no rows.
        StringBuilder("event_id IN (").apply {
            for (i in records.indices) {
                append(records[i].id())
                if (i < records.size - 1) {
                    append(',')
                }
            }
            append(')')
            val query = database.query(
                "event_metadata",
                arrayOf("event_id", "name", "value"),
                toString(), null, null, null, null
            )
            try {
                while (query.moveToNext()) {
                    val eventId = java.lang.Long.valueOf(query.getLong(0))
                    var metadataSet = map[eventId]
                    if (metadataSet == null) {
                        metadataSet = HashSet()
                        map[eventId] = metadataSet
                    }
                    // The set drops repeated name/value pairs for the same event.
                    metadataSet.add(EventRepository.Metadata(query.getString(1), query.getString(2)))
                }
                query.close()
            } catch (th: Throwable) {
                // The cursor is closed on both paths, and the failure is rethrown after closing.
                query.close()
                throw th
            }
            val listIterator = records.listIterator()
            while (listIterator.hasNext()) {
                val record = listIterator.next()
                // Records with no stored metadata stay in the list unchanged.
                if (!map.containsKey(record.id())) continue
                val builder = record.event().toBuilder()
                for (metadata in map[record.id()]!!) {
                    builder.addMetadata(metadata.name, metadata.value)
                }
                // Replacing through the iterator keeps the list's order and size.
                listIterator.set(EventRecordWithMetadata(record.id(), record.context(), (builder.build())))
            }
        }
        return records
    }
    override fun onEvent(event: Event) {
        (this.owner as ViewUtils.ListenerRegistry).onEvent(event)
        (this.value as ViewUtils.ListenerRegistry).onEvent(event)
    }
    override fun onPreferenceClick(preference: Preference): Boolean {
        PremiumHelper.get()
        val email = (this.value as PremiumSupportPreference).R
        val secondaryEmail = (this.value as PremiumSupportPreference).S
        (this.owner as Context).let { if (it !is Activity) null else it }?.let {
            J.e(it, email, secondaryEmail)
        }
        return true
    }
    override fun invoke(listener: Any?) {
        when(kind) {
            8 -> com.applovin.exoplayer2.a.a_2.V(owner as com.applovin.exoplayer2.a.b_2.a_2, value as com.applovin.exoplayer2.h.m_2, listener as com.applovin.exoplayer2.a.b_2)
            else -> com.applovin.exoplayer2.a.a_2.S(owner as com.applovin.exoplayer2.a.b_2.a_2, value as com.applovin.exoplayer2.g.a_2, listener as com.applovin.exoplayer2.a.b_2)
        }
    }
    override fun then(task: Task<Any>): Any {
        // Kind 3 only clears the pending key. Every other kind treats owner and value as the fetch
        // handler and fetch time.
        return when(this.kind) {
            3 -> this.removeKey(task)
            else -> {
                val fetchHandler = this.owner as com.google.firebase.remoteconfig.internal.a_2
                val fetchTime = this.value as Date
                if (task.isSuccessful) {
                    val fetchMetadata = fetchHandler.h
                    // The status and the fetch time are written together under the lock held on
                    // fetchMetadata.b.
                    synchronized(fetchMetadata.b) {
                        fetchMetadata.a.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time).apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task without an exception records nothing.
                    exception?.let {
                        if (exception !is RemoteConfigFetchException) {
                            fetchHandler.h.c()
                        } else {
                            fetchHandler.h.d()
                        }
                    }
                }
                // The original task is returned in every case, so callers see its outcome.
                task
            }
        }
    }
    override fun onComplete(task: Task<Any>) {
        (this.owner as IntentSender).send(this.value as Intent)
    }
