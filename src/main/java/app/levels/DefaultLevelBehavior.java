/*
 * Fixes the level at 1, passing it to the BaseBehavior constructor.
 */
package app.levels;

import base.BaseBehavior;

public final class DefaultLevelBehavior extends BaseBehavior {

    public DefaultLevelBehavior() {
        super(1);
    }
}
