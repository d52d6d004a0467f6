/*
 * Forwards the caller's level unchanged to the BaseBehavior constructor.
 */
package app.levels;

import base.BaseBehavior;

public final class LevelBehavior extends BaseBehavior {

    public LevelBehavior(int level) {
        super(level);
    }
}
