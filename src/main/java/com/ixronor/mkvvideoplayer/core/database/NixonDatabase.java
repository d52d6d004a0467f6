/*
 * Provides one process-wide Room database and its single DAO. Every static entry point, the
 * Companion included, goes to InstanceHolder.getInstance, which builds the database on its first
 * call and returns the same object after that. The DAO accessors all delegate to the abstract
 * mediaDao, so callers get that one DAO whichever name they use.
 */
package com.ixronor.mkvvideoplayer.core.database;

import app.database.DatabaseDAO;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import kotlin.jvm.internal.Intrinsics;

public abstract class NixonDatabase extends RoomDatabase {
    public static NixonDatabase instance;

    public static final Companion Companion = new Companion();

    public abstract DatabaseDAO mediaDao();

    // The one DAO, under each name the callers use (Kotlin reads getDAO() as `dao`).
    public DatabaseDAO getDAO() {
        return mediaDao();
    }

    public DatabaseDAO getMediaDao() {
        return mediaDao();
    }

    public DatabaseDAO musicDao() {
        return mediaDao();
    }

    public static NixonDatabase getInstance(Context context) {
        return InstanceHolder.getInstance(context);
    }

    public static NixonDatabase get(Context context) {
        return InstanceHolder.getInstance(context);
    }

    public static final class Companion {
        public final NixonDatabase getInstance(Context context) {
            return InstanceHolder.getInstance(context);
        }
    }

    public static final class InstanceHolder {
        // Lazily builds the single database instance.
        public static synchronized NixonDatabase getInstance(Context context) {
            if (NixonDatabase.instance == null) {
                // Uses the application context so the instance is not tied to the passed context's
                // lifetime; with the destructive fallback, a schema version that has no migration
                // path drops and recreates the tables, deleting stored rows.
                NixonDatabase.instance = (NixonDatabase) Room.databaseBuilder(context.getApplicationContext(), NixonDatabase.class, "NixonDb").fallbackToDestructiveMigration().build();
            }
            NixonDatabase nixonDatabase = NixonDatabase.instance;
            if (nixonDatabase != null) {
                return nixonDatabase;
            }
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
    }
}
