package com.ixronor.mkvvideoplayer.services;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Observer for the video list that does nothing with the received list.
 */
public final class NoOpListObserver extends Lambda implements Function1 {
    /**
     * Stateless, so a single shared instance with arity 1 serves every use.
     */
    public static final NoOpListObserver INSTANCE = new NoOpListObserver(1);

    public NoOpListObserver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return Unit.INSTANCE;
    }
}
