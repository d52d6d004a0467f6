package com.ixronor.mkvvideoplayer.core.database;

import app.database.DatabaseDAO;
import app.events.StringFormatter;

import android.content.Context;

import m0.n_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract database type. The single shared instance is built under the name NixonDb.
 */
public abstract class NixonDatabase extends n_2 {
    public static NixonDatabase instance;

    public abstract DatabaseDAO mediaDao();

    public static final class InstanceHolder {
        // Lazily builds the single database instance.
        public static NixonDatabase getInstance(Context context) {
            // After the first call the cached instance is returned and the context argument is not
            // used.
            if (NixonDatabase.instance == null) {
                NixonDatabase.instance = (NixonDatabase) StringFormatter.buildDatabase(context, "getApplicationContext(...)", NixonDatabase.class, "NixonDb");
            }
            NixonDatabase nixonDatabase = NixonDatabase.instance;
            if (nixonDatabase != null) {
                return nixonDatabase;
            }
            // Reached only if building returned null. It throws instead of handing back null.
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
