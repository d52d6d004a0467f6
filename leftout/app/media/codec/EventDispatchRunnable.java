// Cut from app/media/codec/EventDispatchRunnable.java: R8-merged library internals (ExoPlayer, Firebase, AppLovin, Yandex, datatransport), constructed by no app code; kept aside, not compiled.
import app.callbacks.ConcatenatedTimeline;
import app.callbacks.MediaTimeline;
import app.callbacks.PlaybackInfo;
import app.callbacks.PlayerException;
import app.callbacks.PlayerHolder;
import app.callbacks.PlayerImpl;
import app.callbacks.PlayerMessage;

import app.events.Event;
import app.events.EventHandler;

import app.media.audio.AudioEvents;
import app.media.decoder.DecoderCounters;
import app.media.source.MediaPeriodId;
import app.media.util.Checks;
import app.media.util.Logger;
import app.media.util.Platform;

import app.model.Variance;

import app.telemetry.EventSender;

import app.transport.api.Priority;
import app.transport.api.Transport;
import app.transport.runtime.TransportContext;
import app.transport.runtime.TransportImpl;
import app.transport.runtime.TransportRuntime;
import androidx.recyclerview.widget.RecyclerView;
import com.ixronor.mkvvideoplayer.localization.LanguagesActivity;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.messaging.FirebaseMessaging;
import com.yandex.mobile.ads.common.AdRequest;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import app.notify.IntBox;
 * Runs one of several unrelated callbacks, chosen by type; each type fixes the runtime classes
 * target and argument must have, otherwise the casts throw ClassCastException.
    private final void deliverMessage() {
	// Runs the message's handler on the calling thread. The message is marked processed whether
	// handleMessage returns or throws. A PlayerException is logged and rethrown wrapped in a
	// RuntimeException, while any other Throwable propagates unchanged.
	PlayerMessage message = (PlayerMessage) this.argument;
	((PlayerHolder) target).getClass();
	try {
		synchronized (message) {
		}
		try {
			message.target.handleMessage(message.type, message.payload);
			message.markAsProcessed(true);
		} catch (Throwable th) {
			// The message is marked processed before the throwable is rethrown, so a failing
			// handler still leaves it processed.
			message.markAsProcessed(true);
			throw th;
		}
	} catch (PlayerException e) {
		// This also catches a PlayerException rethrown by the inner catch, since the inner catch
		// only marks the message and rethrows.
		Logger.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
		throw new RuntimeException(e);
	}
    }

    /**
     * Hands the audio decoder counters to the player's analytics listener as an audio-disabled
     * report.
     */
    private final void removeRendererEvent() {
	    AudioEvents.Dispatcher dispatcher = (AudioEvents.Dispatcher) this.target;
	    DecoderCounters counters = (DecoderCounters) this.argument;
    	    dispatcher.getClass();
	    // Taking the lock makes the latest counter values visible to this thread.
	    synchronized (counters) {
	    }
	    PlayerImpl.ComponentListener listener = dispatcher.listener;
	    int sdk = Platform.apiLevel;
	    listener.this$0.analytics.onAudioDisabled(counters);
    }


        /**
         * This stays false unless a pending discontinuity is processed, so on the no-discontinuity
         * path the later assignment clears pendingDiscontinuity.
         */
        boolean positionChanged = false;
	long positionUs;
            case 0:
                /**
                 * Handles video counters the same way removeRendererEvent handles audio ones, with
                 * the same lock before reporting.
                 */
                VideoEvents.Dispatcher videoDispatcher = (VideoEvents.Dispatcher) target;
		DecoderCounters counters = (DecoderCounters) this.argument;

		videoDispatcher.getClass();
		synchronized (counters) {
		}
		PlayerImpl.ComponentListener listener = videoDispatcher.listener;
		int sdk = Platform.apiLevel;
		listener.this$0.analytics.onVideoDisabled(counters);
		return;

            case 1:
                PlayerImpl player = (PlayerImpl) target;
		PlayerHolder.PlaybackInfoUpdate update = (PlayerHolder.PlaybackInfoUpdate) this.argument;
		/**
		 * Each update acknowledges some pending operations, and state is applied only once the
		 * count reaches zero. For example, 3 pending minus 2 acknowledged leaves 1, so only the
		 * reasons are recorded; a later update acknowledging 1 brings it to 0 and applies.
		 */
		player.pendingOperationAcks -= update.operationAcks;
		if (update.positionDiscontinuity) {
			player.pendingDiscontinuityReason = update.discontinuityReason;
			player.pendingDiscontinuity = true;
		}
		if (update.hasPlayWhenReadyChangeReason) {
			player.pendingPlayWhenReadyReason = update.playWhenReadyChangeReason;
		}
		if (player.pendingOperationAcks == 0) {
			MediaTimeline timeline = update.playbackInfo.timeline;
			// A switch from a non-empty to an empty timeline resets the masking window index to -1
			// and the masking position to 0.
			if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
				player.maskingWindowIndex = -1;
				player.maskingPositionMs = 0;
			}
			if (!timeline.isEmpty()) {
				// The child timelines pair with sourceHolders by index, and checkState rejects a
				// count mismatch, so 3 holders need exactly 3 child timelines.
				List list = Arrays.asList(((ConcatenatedTimeline) timeline).timelines);
				Checks.checkState(list.size() == player.sourceHolders.size());
				for (int index = 0; index < list.size(); index++) {
					((PlayerImpl.SourceHolder) player.sourceHolders.get(index)).timeline = (MediaTimeline) list.get(index);
				}
			}
			if (player.pendingDiscontinuity) {
				// The position counts as changed when the period differs or the new start position
				// differs from the current position.
				positionChanged = !update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.startPositionUs != player.playbackInfo.positionUs;
				if (positionChanged) {
					// With an empty timeline or an ad period, the start position is used as is.
					// Otherwise the period's offset in its window is added, so a start of
					// 2,000,000 µs plus an offset of 500,000 µs gives 2,500,000 µs.
					if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
						positionUs = update.playbackInfo.startPositionUs;
					} else {
						PlaybackInfo info = update.playbackInfo;
						MediaPeriodId periodId = info.periodId;
						long startPosition = info.startPositionUs;
						Object periodUid = periodId.periodUid;
						MediaTimeline.Period period = player.period;
						timeline.getPeriodByUid(periodUid, period);
						positionUs = startPosition + period.positionInWindowUs;
					}
				} else {
					// When the position has not changed, the fixed value -9223372036854775807 is
					// passed instead of a position.
					positionUs = -9223372036854775807L;
				}
				player.pendingDiscontinuity = false;
				player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyReason, false, positionChanged, player.pendingDiscontinuityReason, positionUs, -1, false);
				return;
			}
			positionUs = -9223372036854775807L;
			player.pendingDiscontinuity = positionChanged;
			player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyReason, false, positionChanged, player.pendingDiscontinuityReason, positionUs, -1, false);
			return;
		}
		return;

            case 2:
                deliverMessage();
                return;

            case 3:
               removeRendererEvent();
               return;
            
            case 4:
                /**
                 * Completes the task with the result of FirebaseMessaging.a(), or with the
                 * exception it throws, so the task never stays pending after this runs.
                 */
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.argument;
		com.google.firebase.messaging.a_2 store = FirebaseMessaging.n;
		try {
			taskCompletionSource.setResult(((FirebaseMessaging) target).a());
		} catch (Exception error) {
			taskCompletionSource.setException(error);
		}
		return;
            

            case 6:
                ((EventHandler) ((Map.Entry) target).getKey()).handle((Event) this.argument);
                return;
            case 7:
                com.applovin.exoplayer2.m.n_2.a_2.f((com.applovin.exoplayer2.m.n_2.a_2) target,
                        (com.applovin.exoplayer2.m.o_2) this.argument);
                return;
            case 8:
                com.yandex.mobile.ads.banner.g_2.a((com.yandex.mobile.ads.banner.g_2) this.target, (AdRequest) this.argument);
                return;
            case 9:
                com.yandex.mobile.ads.exo.drm.f_2.a_2.a((com.yandex.mobile.ads.exo.drm.f_2.a_2) this.target,
                        (com.yandex.mobile.ads.exo.drm.f_2) this.argument);
                return;
            default:
                /**
                 * Uploads at HIGHEST priority, then counts down the latch. Because countDown runs
                 * only after upload returns, a thread waiting on the latch resumes after the
                 * upload call.
                 */
                EventSender sender = (EventSender) target;
                CountDownLatch latch = (CountDownLatch) this.argument;
                sender.getClass();
                Priority priority = Priority.HIGHEST;
                Transport<Variance> transport = sender.transport;
                /**
                 * A transport of any other type throws before the upload, and the latch is then
                 * not counted down.
                 */
                if (!(transport instanceof TransportImpl)) {
                    throw new IllegalArgumentException("Expected instance of TransportImpl.");
                }
                TransportContext event = ((TransportImpl) transport).context.withPriority(priority);
		TransportRuntime.getInstance().uploader.upload(event, 1);
		latch.countDown();
            
