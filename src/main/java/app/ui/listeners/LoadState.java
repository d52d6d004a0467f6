/*
 * Wraps a BooleanRef so the flag RewardedAdCallback reads can also be passed, as one object, to a
 * reward listener.
 */
package app.ui.listeners;

import kotlin.jvm.internal.Ref.BooleanRef;

public final class LoadState {
    public final BooleanRef flag;

    public LoadState(BooleanRef flag) {
        this.flag = flag;
    }
}
