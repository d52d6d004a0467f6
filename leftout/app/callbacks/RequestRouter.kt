// Cut from app/callbacks/RequestRouter.kt: R8-merged library internals (CCT transport, Firebase messaging, ExoPlayer codecs, AppLovin, biometric, PremiumHelper settings; also app kind 6, whose fragment adapter is private), constructed by no app code; kept aside, not compiled.
import android.util.Log
import androidx.preference.Preference
import app.components.ComponentFactory
import app.components.ComponentLookup
import app.music.adapters.MusicPlaylistsAdapter
import app.music.fragments.PlaylistOptionsFragment
import audio.AudioEventListener
import cct.CctBackend
import codecs.CodecInfo
import codecs.CodecSelector
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import coroutines.CoroutineLauncher
import decoder.DecoderStats
import deferred.DeferredHandler
import encoding.EncodingException
import functions.Mapper
import json.JsonEncoderConfig
import json.JsonEncoderContext
import logging.Logging
import logs.LogResponse
import messaging.TopicSubscriber
import providers.EmptyProvider
import providers.ProviderListener
import providers.ProviderSource
import settings.PreferenceClickTask
import settings.SettingsFragment
import sources.ListSource
import subtitles.CueBatch
import transport.EventRecord
import transport.EventStore
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
) : app.player.PlayerListener<Any?>,
    OnSuccessListener<Any?>,
    OnCompleteListener<Any?>,
    Mapper<Any?, Any?>,
    Preference.OnPreferenceClickListener,
    CodecSelector.ScoreProvider<Any?>,
    ComponentFactory<Any?>,
    com.applovin.exoplayer2.l.p_2.a_2<Any?>,
    ProviderSource,
    ListSource.Supplier {

    /**
     * Stores the stats as `target` with kind 1, so invoke delivers them through onDecoderStats.
     */
    constructor(dispatcher: AudioEventListener.Dispatcher, stats: DecoderStats) : this(stats, 1)

    override fun getList(): List<Any?> {
        return (target as ArrayList<Any?>)
    }

    override fun apply(t: Any?): Any? {
        val input = t as EventRecord
        // This cast only checks the type. The record is returned unchanged.
        target as EventStore
        return input
    }

    override fun whenAvailable(event: ProviderListener) {
        val adapter: DeferredHandler = target as DeferredHandler
        // Holding the adapter's lock keeps the EmptyProvider check, the queueing and the call
        // working on the same provider.
        synchronized(adapter) {
            if ((adapter.provider is EmptyProvider)) {
                adapter.pendingListeners.add(event)
            }
            adapter.provider.whenAvailable(event)
        }
    }

    @Throws(IOException::class)
    fun sendRequest(input: Any?): CctBackend.HttpResponse {
        val request = input as CctBackend.HttpRequest
        val backend = target as CctBackend
        val url = request.url
        val tag = Logging.makeTag("CctTransportBackend")
        if (Log.isLoggable(tag, 4)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = request.url.openConnection() as HttpURLConnection
        connection.connectTimeout = 30000
        connection.readTimeout = backend.readTimeout
        connection.doOutput = true
        // Redirects are not followed, so a 301, 302 or 307 comes back to the caller along with its
        // Location.
        connection.instanceFollowRedirects = false
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.1.8 android/")
        // The body is gzipped below, so this header has to stay in step with it.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = request.apiKey
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        // Write the body as gzipped JSON.
        try {
            // Closing the streams writes the gzip trailer. The response code is read only after
            // the body is complete.
            connection.outputStream.use { outputStream ->
                GZIPOutputStream(outputStream).use { stream ->
                    val encoder = backend.dataEncoder
                    val body = request.requestBody
                    val writer = BufferedWriter(OutputStreamWriter(stream))
                    val config = encoder.config as JsonEncoderConfig
                    val context = JsonEncoderContext(
                        writer,
                        config.objectEncoders,
                        config.valueEncoders,
                        config.fallbackEncoder,
                        config.ignoreNullValues
                    )
                    context.encode(body)
                    context.finish()
                    context.jsonWriter.flush()
                }
            }
        } catch (e: ConnectException) {
            Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctBackend.HttpResponse(500, null, 0L)
        } catch (e: UnknownHostException) {
            Logging.logError("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return CctBackend.HttpResponse(500, null, 0L)
        } catch (e: EncodingException) {
            Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctBackend.HttpResponse(400, null, 0L)
        } catch (e: IOException) {
            Logging.logError("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return CctBackend.HttpResponse(400, null, 0L)
        }

        val responseCode = connection.responseCode
        val statusTag = Logging.makeTag("CctTransportBackend")
        if (Log.isLoggable(statusTag, 4)) {
            Log.i(statusTag, String.format("Status Code: %d", responseCode))
        }
        Logging.logValue(connection.getHeaderField("Content-Type"), "CctTransportBackend", "Content-Type: %s")
        Logging.logValue(connection.getHeaderField("Content-Encoding"), "CctTransportBackend", "Content-Encoding: %s")

        // Only a 200 response has its body parsed. Any other non-redirect code returns with a wait
        // of 0.
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) {
                return CctBackend.HttpResponse(responseCode, null, 0L)
            }
            return connection.inputStream.use { inputStream ->
                val stream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                    GZIPInputStream(inputStream)
                } else {
                    inputStream
                }
                stream.use {
                    // The wait before the next request comes from the response body.
                    val nextRequestMillis =
                        LogResponse.fromJson(BufferedReader(InputStreamReader(it))).nextRequestWaitMillis
                    CctBackend.HttpResponse(responseCode, null, nextRequestMillis)
                }
            }
        }

        // Redirects carry the new address in the Location header.
        val location = connection.getHeaderField("Location")
        // If the Location header is missing, URL(null) throws MalformedURLException, which is an
        // IOException.
        return CctBackend.HttpResponse(responseCode, URL(location), 0L)
    }

    override fun onPreferenceClick(preference: Preference): Boolean {
        val fragment: SettingsFragment = target as SettingsFragment

        // Launched on the fragment's scope, so the click returns at once.
        CoroutineLauncher.launch(
            com.zipoapps.premiumhelper.util.O_2.H(fragment),
            null,
            PreferenceClickTask(fragment, null),
            3
        )

        return true
    }

    override fun create(container: ComponentLookup): Any? {
        return this.target
    }

    override fun getScore(context: Any?): Int {
        val request = context as CodecInfo
        val format = target as TrackFormat
        val sampleMimeType = format.sampleMimeType
        val mimeType = request.mimeType
        // A codec scores 0 unless its MIME type matches the sample type or the alternative type. A
        // match scores 1 only if the format is supported.
        if (mimeType != sampleMimeType && mimeType != CodecSelector.getAlternativeMimeType(format)) {
            return 0
        }

        return if (request.isFormatSupported(format, false)) 1 else 0
    }

    override fun invoke(arg: Any?) {
        when (kind) {
            0 ->
                (arg as VideoPlayer.Listener).onCues(target as CueBatch)
            1 ->
                (arg as AudioEventListener).onDecoderStats(target as DecoderStats)
            else ->
                com.applovin.exoplayer2.a.a_2.f0(
                    target as com.applovin.exoplayer2.a.b_2.a_2,
                    arg as com.applovin.exoplayer2.a.b_2
                )
        }
    }
            6 -> {
                val playlists = value as List<ModelPlaylistMusic>?
                val fragment = dialog as PlaylistOptionsFragment

                // Context is checked first because requireContext throws once the fragment is
                // detached. The adapter is built only once.
                if ((fragment.playlistsAdapter == null) && (fragment.context != null)) {
                    val context = fragment.requireContext()
                    fragment.playlistsAdapter = MusicPlaylistsAdapter(context)
                }
                fragment.playlistsAdapter?.also {
                    it.playlists = playlists as ArrayList<ModelPlaylistMusic>
                    it.notifyDataSetChanged()
                }
            }
            }
            else -> {
                val isAuthenticated = value as Boolean?
                val fragment = dialog as androidx.biometric.f_2

                // A null value throws here. False leaves the dialog open.
                if (isAuthenticated!!) {
                    fragment.q(1)
                    fragment.dismiss()
                    val viewModel = fragment.c0
                    // The holder is created on first use and then reused.
                    if (viewModel.y == null) {
                        viewModel.y = androidx.lifecycle.w_2()
                    }
                    androidx.biometric.i_2.i(viewModel.y, false)

    override fun onComplete(task: Task<Any?>) {
        (target as ScheduledFuture<*>).cancel(false)
    }

    override fun onSuccess(result: Any?) {
        val target = target as FirebaseMessaging
        val metadata = result as TopicSubscriber

        if (target.g.b() && (metadata.operationStore.nextOperation() != null)) {
            // The running flag is read under the metadata lock. Sync starts with no delay, and
            // only when one is pending and none is already running.
            val wasInitialized = synchronized(metadata) { metadata.syncRunning }

            if (!wasInitialized) {
                metadata.syncWithDelay(0L)
            }
        }
    }
}
