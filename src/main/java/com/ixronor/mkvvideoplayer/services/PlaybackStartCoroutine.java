package com.ixronor.mkvvideoplayer.services;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Runs on the IO dispatcher after CustomService has loaded a newly selected video: the video has
 * now been opened, so it loses its "new" mark in the library.
 */
public final class PlaybackStartCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final CustomService service;
    public final ModelVideo video;
    public int label;

    public PlaybackStartCoroutine(CustomService customService, ModelVideo modelVideo, Continuation<?> continuation) {
        super(2, (Continuation<Object>) continuation);
        this.service = customService;
        this.video = modelVideo;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PlaybackStartCoroutine(this.service, this.video, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((PlaybackStartCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
        if (this.label == 0) {
            ResultKt.throwOnFailure(result);
            // Only a video still marked new is written, so replaying an old one costs no update.
            if (this.video.isNew()) {
                this.label = 1;
                Object updated = NixonDatabase.getInstance(this.service).mediaDao().setVideoNotNew(this.video.getId(), this);
                if (updated == suspended) {
                    return suspended;
                }
            }
        } else {
            // Resumed after the update finished.
            ResultKt.throwOnFailure(result);
        }
        return Unit.INSTANCE;
    }
}
