/*
 * Pairs a display name with an int icon value for one playlist option. The constructor and setName
 * check that the name is not null and throw when it is; the icon is stored without any check.
 */
package com.ixronor.mkvvideoplayer.models;

import androidx.annotation.Keep;

import kotlin.jvm.internal.Intrinsics;

@Keep
public final class PlayListOption {
    private int icon;

    private String name;

    public PlayListOption(String name, int icon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.icon = icon;
    }

    public final int getIcon() {
        return this.icon;
    }

    public final String getName() {
        return this.name;
    }

    public final void setIcon(int icon) {
        this.icon = icon;
    }

    public final void setName(String name) {
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
    }
}
