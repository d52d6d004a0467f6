package app.callbacks;

import util.Util;
import viewpager.adapter.MultiModeHelper;

/**
 * Base class for classes that can be bundled.
 */
public abstract class BaseBundleable implements Bundleable {
    static {
        int i = Util.SDK_INT;
        // Radix 36 of 0 is "0", the key under which the field index is stored.
        FIELD_INDEX = Integer.toString(0, 36);
        CREATOR = new MultiModeHelper(4);
    }

    public static final String FIELD_INDEX;

    public static final MultiModeHelper CREATOR;
}
