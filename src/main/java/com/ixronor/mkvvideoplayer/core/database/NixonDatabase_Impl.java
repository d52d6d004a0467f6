/*
 * Implements the concrete Room database behind NixonDatabase. It describes six tables (videos,
 * musics, two playlist tables and two playlist-item tables) and gives Room the steps to create,
 * drop, open and validate them. createOpenHelper wraps those steps in a RoomOpenHelper, which the
 * configured SQLite factory invokes when the database file is created, upgraded or opened. onOpen
 * stores the database and starts the invalidation tracker on the same six table names.
 * clearAllTables empties every table in one transaction, and mediaDao lazily creates one
 * MediaDaoImpl per database object.
 */
package com.ixronor.mkvvideoplayer.core.database;

import app.database.DatabaseDAO;
import app.database.MediaDaoImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class NixonDatabase_Impl extends NixonDatabase {
    /**
     * Volatile so that a DAO published by one thread inside mediaDao's lock is seen fully built by
     * threads taking the unlocked fast path.
     */
    public volatile MediaDaoImpl _mediaDaoImpl;

    @Override
    protected final InvalidationTracker createInvalidationTracker() {
        // The two empty maps mean no shadow tables and no views; the tracker watches only the six
        // table names that follow, which must match the CREATE statements below, or a table left
        // off the list goes untracked.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "videos", "musics", "playlists_video", "playlists_music", "playlists_items_video", "playlists_items_music");
    }

    @Override
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The 3 given to the delegate is the schema version. When an older file is opened, Room
        // looks for a migration; with the destructive fallback set in NixonDatabase and no
        // migrations supplied, it drops and rebuilds the tables through dropAllTables and
        // createAllTables.
        RoomOpenHelper openHelperCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
            @Override
            public final void createAllTables(SupportSQLiteDatabase db) {
                // Flags and queue positions are INTEGER NOT NULL, while descriptive fields may be
                // NULL; height and width are stored as TEXT, not as numbers.
                db.execSQL("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderPath` TEXT, `folderName` TEXT, `path` TEXT, `size` INTEGER, `duration` INTEGER, `dateAdded` INTEGER, `dateModified` INTEGER, `height` TEXT, `width` TEXT, `isInQueue` INTEGER NOT NULL, `positionInQueue` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL)");
                // musics has no height or width but adds timesPlayed and albumArt, and it lists
                // positionInQueue near the end; validation matches columns by name, so this order
                // does not matter.
                db.execSQL("CREATE TABLE IF NOT EXISTS `musics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderPath` TEXT, `folderName` TEXT, `path` TEXT, `size` INTEGER, `duration` INTEGER, `dateAdded` INTEGER, `dateModified` INTEGER, `isInQueue` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `timesPlayed` INTEGER NOT NULL, `albumArt` TEXT, `positionInQueue` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                // Item rows link a media id to a playlist id through plain nullable integers; no
                // foreign key is declared, so the database itself does not remove item rows when a
                // video or playlist row goes away.
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_items_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER, `playlistId` INTEGER)");
                db.execSQL("CREATE TABLE IF NOT EXISTS `playlists_items_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicId` INTEGER, `playlistId` INTEGER)");
                // The master row stores the identity hash, which must equal the first hash passed
                // to RoomOpenHelper at the end of createOpenHelper; Room compares them on open, so
                // changing one string without the other stops the database from opening.
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f847f0655db165950012d2d74dfe41f')");
            }

            @Override
            public final void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the same six tables createAllTables makes, and leaves room_master_table in
                // place.
                db.execSQL("DROP TABLE IF EXISTS `videos`");
                db.execSQL("DROP TABLE IF EXISTS `musics`");
                db.execSQL("DROP TABLE IF EXISTS `playlists_video`");
                db.execSQL("DROP TABLE IF EXISTS `playlists_music`");
                db.execSQL("DROP TABLE IF EXISTS `playlists_items_video`");
                db.execSQL("DROP TABLE IF EXISTS `playlists_items_music`");
                // Callbacks hear of the destructive migration only after every table is dropped;
                // mCallbacks is null when no callbacks were registered, so each loop checks it
                // first.
                List callbacks = NixonDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public final void onCreate(SupportSQLiteDatabase db) {
                // Runs after createAllTables, so callbacks see the new, empty tables.
                List callbacks = NixonDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onCreate(db);
                    }
                }
            }

            @Override
            public final void onOpen(SupportSQLiteDatabase db) {
                // mDatabase is set before the invalidation tracker is initialised, and both steps
                // happen before the callbacks run, so tracker setup and callback work use the open
                // database.
                NixonDatabase_Impl.this.mDatabase = db;
                NixonDatabase_Impl.this.internalInitInvalidationTracker(db);
                List callbacks = NixonDatabase_Impl.this.mCallbacks;
                if (callbacks != null) {
                    for (RoomDatabase.Callback callback : (List<RoomDatabase.Callback>) callbacks) {
                        callback.onOpen(db);
                    }
                }
            }

            @Override
            public final void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes Room's full-text-search sync triggers before migrating; none of the six
                // tables here is a full-text table.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public final void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Each table is checked the same way. The code builds the expected columns (name,
                // SQL type, NOT NULL, primary key position with 1 for id and 0 for the rest, no
                // default), expects no foreign keys or indices, reads the real layout from the
                // file with TableInfo.read and compares the two. The first table that differs ends
                // the check with a failure, and the tables after it are not examined.
                HashMap map = new HashMap(16);
                map.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("width", new TableInfo.Column("width", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("isInQueue", new TableInfo.Column("isInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("positionInQueue", new TableInfo.Column("positionInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo videosExpected = new TableInfo("videos", map, hashSet, hashSet2);
                TableInfo videosFound = TableInfo.read(db, "videos");
                if (!videosExpected.equals(videosFound)) {
                    // This text becomes Room's error when validation fails; it names the table and
                    // its model class and shows the expected and found layouts.
                    return new RoomOpenHelper.ValidationResult(false, "videos(com.ixronor.mkvvideoplayer.models.ModelVideo).\n Expected:\n" + videosExpected + "\n Found:\n" + videosFound);
                }
                HashMap map2 = new HashMap(16);
                map2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("folderPath", new TableInfo.Column("folderPath", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("folderName", new TableInfo.Column("folderName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("size", new TableInfo.Column("size", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("duration", new TableInfo.Column("duration", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("dateAdded", new TableInfo.Column("dateAdded", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("dateModified", new TableInfo.Column("dateModified", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("isInQueue", new TableInfo.Column("isInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("isPlaying", new TableInfo.Column("isPlaying", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("isFavourite", new TableInfo.Column("isFavourite", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("timesPlayed", new TableInfo.Column("timesPlayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("albumArt", new TableInfo.Column("albumArt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("positionInQueue", new TableInfo.Column("positionInQueue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map2.put("isNew", new TableInfo.Column("isNew", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo musicsExpected = new TableInfo("musics", map2, hashSet3, hashSet4);
                TableInfo musicsFound = TableInfo.read(db, "musics");
                if (!musicsExpected.equals(musicsFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "musics(com.ixronor.mkvvideoplayer.models.ModelMusic).\n Expected:\n" + musicsExpected + "\n Found:\n" + musicsFound);
                }
                // The two playlist tables hold only an id and a name.
                HashMap map3 = new HashMap(2);
                map3.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map3.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                TableInfo playlistsVideoExpected = new TableInfo("playlists_video", map3, hashSet5, hashSet6);
                TableInfo playlistsVideoFound = TableInfo.read(db, "playlists_video");
                if (!playlistsVideoExpected.equals(playlistsVideoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlists_video(com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo).\n Expected:\n" + playlistsVideoExpected + "\n Found:\n" + playlistsVideoFound);
                }
                HashMap map4 = new HashMap(2);
                map4.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map4.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                TableInfo playlistsMusicExpected = new TableInfo("playlists_music", map4, hashSet7, hashSet8);
                TableInfo playlistsMusicFound = TableInfo.read(db, "playlists_music");
                if (!playlistsMusicExpected.equals(playlistsMusicFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlists_music(com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic).\n Expected:\n" + playlistsMusicExpected + "\n Found:\n" + playlistsMusicFound);
                }
                HashMap map5 = new HashMap(3);
                map5.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map5.put("videoId", new TableInfo.Column("videoId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map5.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                TableInfo playlistItemsVideoExpected = new TableInfo("playlists_items_video", map5, hashSet9, hashSet10);
                TableInfo playlistItemsVideoFound = TableInfo.read(db, "playlists_items_video");
                if (!playlistItemsVideoExpected.equals(playlistItemsVideoFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlists_items_video(com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo).\n Expected:\n" + playlistItemsVideoExpected + "\n Found:\n" + playlistItemsVideoFound);
                }
                HashMap map6 = new HashMap(3);
                map6.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
                map6.put("musicId", new TableInfo.Column("musicId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                map6.put("playlistId", new TableInfo.Column("playlistId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                TableInfo playlistItemsMusicExpected = new TableInfo("playlists_items_music", map6, hashSet11, hashSet12);
                TableInfo playlistItemsMusicFound = TableInfo.read(db, "playlists_items_music");
                if (!playlistItemsMusicExpected.equals(playlistItemsMusicFound)) {
                    return new RoomOpenHelper.ValidationResult(false, "playlists_items_music(com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic).\n Expected:\n" + playlistItemsMusicExpected + "\n Found:\n" + playlistItemsMusicFound);
                }
                // Reached only when all six tables match their expected layouts.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "5f847f0655db165950012d2d74dfe41f", "0c553c2bc2dfcc50020415a51cc849ca");
        // Builds the platform SQLite helper through the configured factory, using the configured
        // file name and the RoomOpenHelper as callback, so Room's create, upgrade and open steps
        // run when the file is first used.
        return configuration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(openHelperCallback).build());
    }

    @Override
    public final void clearAllTables() {
        // Throws if called on the main thread, since the builder in NixonDatabase does not allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All six deletes share one transaction, so either every table is emptied or, on
            // failure, none is; DELETE keeps SQLite's AUTOINCREMENT counters, so new rows continue
            // numbering after the highest id used before.
            super.beginTransaction();
            db.execSQL("DELETE FROM `videos`");
            db.execSQL("DELETE FROM `musics`");
            db.execSQL("DELETE FROM `playlists_video`");
            db.execSQL("DELETE FROM `playlists_music`");
            db.execSQL("DELETE FROM `playlists_items_video`");
            db.execSQL("DELETE FROM `playlists_items_music`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes the changes back to the
            // main file; VACUUM, which SQLite refuses inside a transaction, then runs only when no
            // outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        // No auto-migrations are declared, so version changes rely on the destructive fallback set
        // in NixonDatabase.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // The DAO is registered as needing no type converters.
        hashMap.put(DatabaseDAO.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DatabaseDAO mediaDao() {
        MediaDaoImpl mediaDaoImpl;
        // Uses double-checked locking: the unlocked read returns an existing DAO cheaply, and the
        // second check under the lock stops two racing threads from each creating one; the local
        // copy taken inside the lock is what gets returned.
        if (this._mediaDaoImpl != null) {
            return this._mediaDaoImpl;
        }
        synchronized (this) {
            if (this._mediaDaoImpl == null) {
                this._mediaDaoImpl = new MediaDaoImpl(this);
            }
            mediaDaoImpl = this._mediaDaoImpl;
        }
        return mediaDaoImpl;
    }
}
