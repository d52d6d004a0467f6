// Cut from app/callbacks/CallbackDispatcher.kt: R8-merged library internals (Yandex, datatransport, IME content, AppLovin, biometric, Firebase remote config; also app kinds 7-10, whose classes are missing), constructed by no app code; kept aside, not compiled.
import adapters.MusicAdapter
import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.preference.Preference
import auth.ErrorMessages
import com.ixronor.mkvvideoplayer.models.ModelMusic
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.yandex.mobile.ads.impl.sg
import config.ActivationStep
import config.RemoteSettings
import configdata.ConfigSnapshot
import content.ContentPayload
import content.ViewContent
import events.EventChannel
import filepicker.FilePickerDialog
import ime.ContentInfo
import lists.ListSource
import player.VideoListener
import playerui.PlayerStateHandler
import playlists.PlaylistsFragment
import premium.PremiumHub
import premium.PremiumTracker
import premiumconfig.ConfigKeys
import sync.SyncGuard
import transport.ContextRescheduler
import video.VideoDimensions
 * One class serves many callback interfaces. Each method casts target to the type it expects, and
 * ClassCastException.
    FilePickerDialog.Listener,
    SuccessContinuation<Any?, Any?>,
    Preference.OnPreferenceClickListener,
    SyncGuard.Section,
    com.applovin.exoplayer2.l.p_2.a_2<Any>,
    com.applovin.exoplayer2.e.a_2.d_2,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>,
    sg.a_2,
    ListSource.Provider,
    EventChannel.Handler {
    /**
     * eventInfo is dropped. The size becomes the target with kind 1, which invoke sends to
     * onVideoSizeChanged.
     */
    constructor(eventInfo: VideoListener.EventInfo?, videoSize: VideoDimensions) : this(videoSize, 1)


    override fun a(length: Long, cached: Long, newlyCached: Long) {
        com.yandex.mobile.ads.exo.offline.e_2.a(
            target as com.yandex.mobile.ads.exo.offline.e_2,
            length,
            cached,
            newlyCached
        )
    }

    override fun execute(): Any? {
        val rescheduler = target as ContextRescheduler
        // Each active context is scheduled with the value 1. Null is returned when the loop ends.
        for (context in rescheduler.store.activeContexts()) {
            rescheduler.scheduler.schedule(context, 1)
        }
        return null
    }


    override fun onPreferenceClick(preference: Preference): Boolean {
        val context = target as Context
        PremiumTracker.instance()
        val activity = context as? Activity
        if (activity != null) {
            com.zipoapps.premiumhelper.util.Z_2.m(
                activity,
                PremiumHub.getInstance().config.get(ConfigKeys.SUPPORT_LINK)
            )
        }
        return true
    }

    fun commitContent(info: ContentInfo, flags: Int, extras: Bundle?): Boolean {
        var bundle = extras
        val sdk = Build.VERSION.SDK_INT

        // On API 25 and above, when flag bit 0 is set, permission is requested first, and a
        // failure makes the call return false.
        if (sdk >= 25 && (flags and 1) != 0) {
            try {
                info.impl.requestPermission()
            } catch (e: Exception) {
                Log.w(
                    "InputConnectionCompat",
                    "Can't insert content from IME; requestPermission() failed", e
                )
                return false
            }
            val parcelable = info.impl.unwrap() as Parcelable
            // The bundle is copied before it is changed, so the caller's extras stay unchanged.
            bundle = if (bundle == null) Bundle() else Bundle(bundle)
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", parcelable)
        }
        val source = info.impl
        val clipData = ClipData(
            info.impl.description,
            ClipData.Item(source.contentUri())
        )
        val builder: ContentPayload.Builder
        if (sdk >= 31) {
            // Both builders get source 2, so the payload does not depend on the API level.
            builder = ContentPayload.PlatformBuilder(clipData, 2)
        } else {
            val compatBuilder = ContentPayload.CompatBuilder()
            builder = compatBuilder
            compatBuilder.clip = clipData
            compatBuilder.source = 2
        }
        builder.setLinkUri(source.linkUri())
        builder.setExtras(bundle)
        val payload = builder.build()
        // True only when receive hands back null, meaning nothing of the payload is left over.
        return ViewContent.receive(
            target as androidx.appcompat.widget.j_2,
            payload
        ) == null
    }

    override fun invoke(listener: Any) {
        when (kind) {
            0 -> {
                (listener as PlayerEvents.Listener).onPlayerError((target as PlaybackSnapshot).error)
            }

            1 -> {
                val videoListener = listener as VideoListener
                val videoSize = target as VideoDimensions
                videoListener.onVideoSizeChanged(videoSize)
                val height = videoSize.height
            }

            else -> {
                com.applovin.exoplayer2.a.a_2.I(
                    target as com.applovin.exoplayer2.a.b_2.a_2,
                    listener as com.applovin.exoplayer2.a.b_2
                )
            }
        }
    }

            }

            7 -> {
                // Unchecked casts: the value is assumed to be an ArrayList of the element type the
                // adapter uses.
                val list = value as List<*>
                val adapter = (target as PlaylistsFragment).adapter
                if (adapter != null) {
                    adapter.items = list as ArrayList<ModelPlaylistMusic>
                    adapter.notifyDataSetChanged()
                }
            }

            8 -> {
                val list = value as List<*>
                (target as MusicAdapter).update(list as ArrayList<ModelMusic>)
            }

            9 -> {
                (target as PlayerStateHandler).invoke(value)
            }

            10 -> {
                (target as PlayerStateHandler).invoke(value)
            }

            else -> {
                val error = value as androidx.biometric.d_2?
                val fragment = target as androidx.biometric.f_2
                if (error != null) {
                    var code = error.a
                    when (code) {
                        // Codes outside 1–5 and 7–15 are treated as 8.
                        1, 2, 3, 4, 5, 7, 8, 9, 10, 11, 12, 13, 14, 15 -> {}
                        else -> code = 8
                    }
                    val context = fragment.context
                    val sdk = Build.VERSION.SDK_INT
                    if (sdk < 29 && (code == 7 || code == 9) && context != null &&
                        androidx.biometric.m_2.b(context) &&
                        androidx.biometric.c_2.a(fragment.c0.c())
                    ) {
                        fragment.u()
                    } else {
                        val visible = fragment.t()
                        var message: CharSequence? = error.b
                        if (visible) {
                            if (message == null) {
                                message = ErrorMessages.forCode(fragment.context, code)
                            }
                            // For code 5, w runs only when c0.l is 0 or 3, but the fragment is
                            // always dismissed.
                            if (code == 5) {
                                val state = fragment.c0.l
                                if (state == 0 || state == 3) {
                                    fragment.w(code, message)
                                }
                                fragment.dismiss()
                            } else {
                                if (fragment.c0.x) {
                                    fragment.v(code, message)
                                } else {
                                    fragment.y(message)
                                    val handler = fragment.d0
                                    val finalCode = code
                                    val finalMessage = message
                                    val runnable = Runnable { fragment.v(finalCode, finalMessage) }
                                    // Listed device models report the error without delay
                                    var delay = 2000
                                    val context2 = fragment.context
                                    if (context2 != null) {
                                        val model = Build.MODEL
                                        if (sdk == 28 && model != null) {
                                            val prefixes = context2.resources
                                                .getStringArray(R.array.deviceWhiteListForNoDeviceCredential)
                                            for (prefix in prefixes) {
                                                if (model.startsWith(prefix)) {
                                                    delay = 0
                                                    break
                                    handler.postDelayed(runnable, delay.toLong())
                                }
                                // After the first report c0.x stays true, so later errors call v
                                // directly without y or a delay.
                                fragment.c0.x = true
                            }
                        } else {
                            // Not visible: the message falls back to the default text plus the
                            // code, e.g. code 8 gives "<default_error_msg> 8".
                            fragment.v(
                                code,
                                message ?: (fragment.getString(R.string.default_error_msg) + " " + code)
                            )
                        }
                    }
                    // Runs for every non-null error, whichever branch handled it.
                    fragment.c0.e(null)
                }
            }
        }
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        com.applovin.exoplayer2.i.c_2.a(
            target as com.applovin.exoplayer2.i.c_2,
            buffer as com.applovin.exoplayer2.i.k_2
        )
    }

    override fun then(result: Any?): Task<Any?> {
        val settings = target as RemoteSettings
        // Both loads start before waiting. whenAllComplete finishes even if one fails, and then
        // ActivationStep runs on settings.executor. The incoming result is ignored.
        val fetched: Task<ConfigSnapshot> = settings.fetchedStore.load()
        val active: Task<ConfigSnapshot> = settings.activeStore.load()
        val all = Tasks.whenAllComplete(fetched, active)
        val step = ActivationStep(settings, fetched, active)
        return all.continueWithTask(settings.executor, step) as Task<Any?>
    }

    override fun timeUsToTargetTime(timeUs: Long): Long {
        return (target as com.applovin.exoplayer2.e.p_2).a(timeUs)
    }

    override fun provide(): List<*> {
        // Returns target itself, not a copy.
        return target as ArrayList<*>
    }
}
