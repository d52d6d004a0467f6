// Cut from app/listeners/MultiPurposeHandler.kt: R8-merged library internals (ExoPlayer listener events, Firebase messaging and remote config, GMS tasks, PremiumHelper preferences, DivKit variables, biometric) and the kinds 6 and 10 that no app code builds; also the R8-inlined body of ProgressiveMediaSource.Factory.createMediaSource in kind 8, now the public factory call; kept aside, not compiled.
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.Preference
import app.player.PlayerHolder
import app.multiselect.MusicPlaylistsDialog
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.zipoapps.premiumhelper.util.O_2
import java.io.IOException
import org.json.JSONException
) : Observer<Any?>, C3.o_2.a_2<Any?>, Continuation<Any?, Any?>, g7.d_2, Preference.OnPreferenceClickListener,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>, f7.u_2.b_2, J6.l_2, B2.b_2.a_2, f7.c_2.f_2 {
    /**
     * Only value is kept, as target, with kind 2, so invoke passes it to F2.b_2.f. event is not
     * stored.
     */
    constructor(event: F2.b_2.a_2, value: E2.o_2) : this(value, 2)
    override fun a(): MutableList<Any?> = target as ArrayList<Any?>
    override fun b(): Any? = (target as A2.d_2).t()
    /**
     * Both branches return true, so the click counts as handled. D7.k_2.b()!! throws if it returns
     * null.
     */
    override fun onPreferenceClick(preference: Preference): Boolean {
        when (kind) {
            7 -> {
                val mContext = target as Context
                D7.k_2.b()!!
                val activity = mContext as? AppCompatActivity
                if (activity != null) {
                    D9.H_2.e(O_2.H(activity), null, T7.b_2(mContext, null), 3)
                }
                return true
            }
            else -> {
                val fragment = target as T7.d_2
                val helper = D7.k_2.b()
                val mContext = fragment.requireContext()
                helper!!
                D7.k_2.a_2.a(mContext)
                return true
            }
        }
    }
    override fun g(e: Exception) {
        val stateHolder = target as I6.b_2
        // The exception is recorded in b before it is forwarded to a.
        stateHolder.b.add(e)
        stateHolder.a.g(e)
    }
    override fun get(variableName: String): Any {
        val variable = (target as i6.g_2).b(variableName)
        val value = variable?.b()
        // Throws J6.b_2 naming the variable, whether the lookup found nothing or the variable's
        // value is null.
        return value ?: throw J6.b_2("Unknown variable $variableName", null)
    }
    override fun invoke(listener: Any?) {
        when (kind) {
            1 -> (listener as E2.v0_2.c_2).onVideoSizeChanged(target as D3.u_2)
            2 -> (listener as F2.b_2).f(target as E2.o_2)
            else -> com.applovin.exoplayer2.a.a_2.b0(
                target as com.applovin.exoplayer2.a.b_2.a_2,
                listener as com.applovin.exoplayer2.a.b_2,
            )
        }
    }
            10 -> (target as PlayerHolder).invoke(data)
            }
            6 -> {
                val list = data as List<ModelPlaylistMusic>?
                val adapter = (target as MusicPlaylistsDialog).adapter
                // With no adapter the new list is dropped. The list must be an ArrayList for the
                // cast to succeed.
                if (adapter != null) {
                    adapter.playlists = list as ArrayList<ModelPlaylistMusic>
                    adapter.notifyDataSetChanged()
                }
                                val extractorFactory = E2.S_2(extractorsFactory, 14)
                                val drmSessionManager = com.google.android.exoplayer2.drm.d_2.a
                                val mediaSource = e3.B_2(
                                    mediaItem,
                                    dataSourceFactory,
                                    extractorFactory,
                                    drmSessionManager,
                                    loadErrorPolicy,
                                )
                                player.W()
                                player.W()
            13 -> {
                val biometricFragment = target as androidx.biometric.f_2
                // Acts only on true. Both branches end with c0.h(false).
                if (data as Boolean) {
                    if (biometricFragment.s()) {
                        biometricFragment.u()
                    } else {
                        // Falls back to default_error_msg when c0.d() is null.
                        biometricFragment.v(
                            13,
                            biometricFragment.c0.d()
                                ?: biometricFragment.getString(R.string.default_error_msg),
                        )
                        biometricFragment.q(2)
                    }
                    biometricFragment.c0.h(false)
                }
            }
    /**
     * Kind 3 returns a token string and kind 5 returns a Boolean. Other kinds copy the task's
     * result or exception into target's TaskCompletionSource and return null. The trySet calls do
     * nothing if that source is already complete.
     */
    override fun then(task: Task<Any?>): Any? {
        when (kind) {
            3 -> {
                // getResult rethrows an IOException from the task as it is. A null bundle becomes
                // SERVICE_NOT_AVAILABLE.
                val extras = task.getResult(IOException::class.java) as Bundle?
                if (extras == null) {
                    throw IOException("SERVICE_NOT_AVAILABLE")
                }
                // registration_id is preferred, and unregistered is returned when it is absent.
                // With neither, an "RST" error maps to INSTANCE_ID_RESET, other error text is
                // thrown as it is, and a bundle with no error text is logged and reported as
                // SERVICE_NOT_AVAILABLE.
                var any = extras.getString("registration_id")
                return if (any == null && (extras.getString("unregistered")
                        ?.also { any = it }) == null
                ) {
                    val stringExtra = extras.getString("error")
                    if ("RST" == stringExtra) {
                        throw IOException("INSTANCE_ID_RESET")
                    }
                    if (stringExtra != null) {
                        throw IOException(stringExtra)
                    }
                    Log.w("FirebaseMessaging", "Unexpected response: $extras", Throwable())
                    throw IOException("SERVICE_NOT_AVAILABLE")
                } else {
                    any
                }
            }
            5 -> {
                val remoteConfig = target as K5.b_2
                return if (task.isSuccessful) {
                    val cacheClient = remoteConfig.c
                    // The cached task is replaced under the lock on cacheClient, then
                    // cacheClient.b.a() runs.
                    synchronized(cacheClient) {
                        cacheClient.c = Tasks.forResult(null)
                    }
                    cacheClient.b.a()
                    if (task.result != null) {
                        val experiments = (task.result as L5.d_2).d
                        val abTesting = remoteConfig.a
                        // Parse and update failures are only logged, so a successful task still
                        // returns true.
                        if (abTesting != null) {
                            try {
                                abTesting.a(K5.b_2.b(experiments))
                            } catch (error: JSONException) {
                                Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", error)
                            } catch (error: X4.a_2) {
                                Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", error)
                            }
                        }
                    } else {
                        Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                    }
                    true
                } else {
                    false
                }
            }
            else -> if (task.isSuccessful) {
                (target as TaskCompletionSource<Any?>).trySetResult(task.result)
            } else {
                (target as TaskCompletionSource<Any?>).trySetException(
                    task.exception!!,
                )
            }
        }
        return null
    }
