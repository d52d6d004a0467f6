package com.ixronor.mkvvideoplayer.services;

import runtime.UnitValue;

import functions.OneArgFunction;

import lambdas.LambdaBase;

/**
 * Observer for the video list that does nothing with the received list.
 */
public final class NoOpListObserver extends LambdaBase implements OneArgFunction {
    /**
     * Stateless, so a single shared instance with arity 1 serves every use.
     */
    public static final NoOpListObserver INSTANCE = new NoOpListObserver(1);

    public NoOpListObserver(int arity) {
        super(arity);
    }

    @Override
    public final Object invoke(Object obj) {
        return UnitValue.INSTANCE;
    }
}
