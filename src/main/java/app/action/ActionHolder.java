package app.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds an action to run on a click (MultiClickListener kind 2, ClickDispatcher kind 1).
 */
public final class ActionHolder {

    public final Function0<Unit> action;

    public ActionHolder(Function0<Unit> action) {
        this.action = action;
    }
}
