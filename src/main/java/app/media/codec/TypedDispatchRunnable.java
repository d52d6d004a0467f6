/*
 * Runs one of many callbacks chosen by the type code, casting target and argument to the classes
 * that code expects, so a mismatch throws ClassCastException. Codes 0 to 14 forward decoder, font,
 * audio and other events, finish an audio track release, or apply a seek map to a streaming
 * period. Any other code, including the 15 set by the byte-array constructor, passes the byte
 * array to a write call on the sender.
 */
package app.media.codec;

import app.compat.FontResources;
import app.media.audio.AudioEvents;
import app.media.audio.KotlinType;
import app.media.decoder.DecoderCounters;
import app.media.extractor.SeekMap;
import app.media.source.StreamingMediaPeriod;
import app.media.util.Gate;
import app.media.util.Platform;
import app.rtsp.Marker;

import android.graphics.Typeface;
import android.media.AudioTrack;

import androidx.biometric.BiometricPrompt;

import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.impl.ac;
import com.yandex.mobile.ads.impl.da0;
import com.yandex.mobile.ads.impl.e40;
import com.yandex.mobile.ads.impl.qt0;
import com.yandex.mobile.ads.impl.tt0;
import com.yandex.mobile.ads.impl.ym;
import com.yandex.mobile.ads.nativeads.NativeAd;
import com.yandex.mobile.ads.video.playback.model.VideoAd;

import java.util.HashSet;

import app.notify.Intrinsics;

public final class TypedDispatchRunnable implements Runnable {

    public final int type;
    public final Object target;
    public final Object argument;

    public TypedDispatchRunnable(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // This is the data type stored by the seek-map branch: it stays 1 for a non-live stream
        // and becomes 7 for a live one.
        int i2 = 1;
        switch (this.type) {
            case 0:
                VideoEvents.Dispatcher holder = (VideoEvents.Dispatcher) target;
                String decoderName = (String) this.argument;
                // Calling getClass() only forces a NullPointerException for a null dispatcher
                // before the analytics call; holder2 and sender below use it the same way.
                holder.getClass();
                int sdk = Platform.apiLevel;
                holder.listener.this$0.analytics.onVideoDecoderReleased(decoderName);
                return;

            case 1:
                ((FontResources.FontCallback) target).onFontReady((Typeface) this.argument);
                return;

            case 2:
                AudioEvents.Dispatcher holder2 = (AudioEvents.Dispatcher) target;
                DecoderCounters counters = (DecoderCounters) this.argument;
                holder2.getClass();
                int sdkLevel = Platform.apiLevel;
                holder2.listener.this$0.analytics.onAudioEnabled(counters);
                return;

            case 3: {
		Gate releaseGate = (Gate) this.argument;
		// Flush and release sit inside try, so the gate still opens and the pending count still
		// drops even if either call throws.
		try {
			((AudioTrack) this.target).flush();
			((AudioTrack) this.target).release();
		} finally {
			releaseGate.open();
			// The shared release executor is shut down once no release is pending.
			synchronized (KotlinType.releaseLock) {
				// Example: with two releases pending, this one leaves 1 and the executor keeps
				// running; the last one reaches 0, shuts the executor down and clears the field.
				int remaining = KotlinType.pendingReleaseCount - 1;
				KotlinType.pendingReleaseCount = remaining;
				if (remaining == 0) {
					KotlinType.releaseExecutor.shutdown();
					KotlinType.releaseExecutor = null;
				}
			}
		}
		return;
	    }
            case 4: {
                androidx.biometric.f_2 host = (androidx.biometric.f_2) target;
                BiometricPrompt.b_2 promptResult = (BiometricPrompt.b_2) argument;
                // The helper object is created on first use, and later results reuse that same
                // instance.
                if (host.c0.e == null) {
                    host.c0.e = new androidx.biometric.h_2();
                }
                host.c0.e.a(promptResult);
                return;
            }
            case 5:{
                androidx.lifecycle.c_2 this$0 = (androidx.lifecycle.c_2) target;
		Runnable runnable = (Runnable) this.argument;
		Intrinsics.checkNotNull(this$0, "this$0");
		Intrinsics.checkNotNull(runnable, "$runnable");
		// A runnable that offer refuses is not silently dropped but raises IllegalStateException,
		// and a() runs only after a successful enqueue.
		if (!this$0.d.offer(runnable)) {
		    throw new IllegalStateException("cannot enqueue any more runnables");
		}
		this$0.a();
		return;
	    }
            case 6:
                // Codes 6 to 13 each hand the pair to one static method of another class, and this
                // runnable does no other work for them.
                com.applovin.exoplayer2.b.g_2.a_2.f((com.applovin.exoplayer2.b.g_2.a_2) target, (Exception) this.argument);
                return;
            case 7:
                ac.a_2.j((ac.a_2) target, (Exception) this.argument);
                return;
            case 8:
                ac.a_2.d((ac.a_2) target, (ym) this.argument);
                return;
            case 9:
                da0.a((da0) target, (String) this.argument);
                return;
            case 10:
                e40.k((HashSet) target, (VideoAd) this.argument);
                return;
            case 11:
                qt0.f((qt0) target, (ImpressionData) this.argument);
                return;
            case 12:
                tt0.g((tt0) target, (ImpressionData) this.argument);
                return;
            case 13:
                com.yandex.mobile.ads.nativeads.t_2.e((com.yandex.mobile.ads.nativeads.t_2) target, (NativeAd) this.argument);
                return;
            case 14: {
                StreamingMediaPeriod period = (StreamingMediaPeriod) target;
		SeekMap seekMap = (SeekMap) this.argument;
		SeekMap appliedSeekMap;
                // With ICY headers present the stream is treated as unseekable.
                if (period.icyHeaders == null) {
                    appliedSeekMap = seekMap;
                } else {
                    appliedSeekMap = new SeekMap.Unseekable(-9223372036854775807L);
                }
		period.seekMap = appliedSeekMap;
		// The duration comes from the incoming map even when the unseekable replacement is the one
		// stored.
		period.durationUs = seekMap.getDurationUs();
		boolean live = false;
		// Example: with hasKnownLength false and the map reporting the same sentinel duration used
		// for the unseekable map, isLive becomes true and dataType 7; a known length always gives
		// dataType 1.
		if (!period.hasKnownLength && seekMap.getDurationUs() == -9223372036854775807L) {
                    live = true;
                }
		period.isLive = live;
		if (live) {
                    i2 = 7;
                }
		period.dataType = i2;
		// The seekability reported here comes from the incoming map, not from the stored one, so
		// ICY streams can report seekable while the stored map is unseekable.
		period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive);
		// finishPrepare runs only while the period is not yet prepared, so a repeated delivery
		// just refreshes the source info.
		if (!period.prepared) {
                    period.finishPrepare();
                }
		return;
            }
            default:{
	        final com.google.android.exoplayer2.source.rtsp.g_2.e_2 sender = (com.google.android.exoplayer2.source.rtsp.g_2.e_2) target;
		final byte[] bytes = (byte[]) this.argument;
		sender.getClass();
		// An Exception thrown by write is caught here and does not leave run.
		try {
			sender.c.write(bytes);
		} catch (Exception error) {
			if (!sender.this$0.h) {
				com.google.android.exoplayer2.source.rtsp.d_2.b_2 listener = sender.this$0.c;
			}
		}
		return;
            }
            
        }
    }

    /**
     * Sets type 15, which matches no case, so run takes the default branch and writes the bytes
     * through sender.
     */
    public TypedDispatchRunnable(com.google.android.exoplayer2.source.rtsp.g_2.e_2 sender, byte[] bytes, Marker marker) {
	type = 15;
	target = sender;
	argument = bytes;
    }
}
