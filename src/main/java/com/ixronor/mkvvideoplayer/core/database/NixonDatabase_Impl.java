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

import m0.e_2;
import m0.k_2;
import m0.n_2;
import m0.q_2;

import o0.c_2;

/**
 * Concrete database for NixonDatabase. It creates, drops and checks six tables and hands out one
 * MediaDaoImpl per instance.
 */
public final class NixonDatabase_Impl extends NixonDatabase {
    public volatile MediaDaoImpl _mediaDaoImpl;

    @Override
    public final k_2 d() {
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        // These six names are the same tables created, dropped and checked in the callback below.
        // Keep all of these lists aligned when a table is added or removed.
        return new k_2(this, hashMap, hashMap2, "videos", "musics", "playlists_video", "playlists_music", "playlists_items_video", "playlists_items_music");
    }

    @Override
    public final q0.c_2 e(e_2 configuration) {
        q_2 openHelperCallback = new q_2(configuration, new q_2.a_2(3) {
            @Override
            public final void a(r0.c_2 db) {
                // IF NOT EXISTS makes each statement a no-op for a table that is already there.
                // The queue, playing, new and favourite columns are NOT NULL, so every row written
                // needs a value for each of them.
                db.v("CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderPath` TEXT, `folderName` TEXT, `path` TEXT, `size` INTEGER, `duration` INTEGER, `dateAdded` INTEGER, `dateModified` INTEGER, `height` TEXT, `width` TEXT, `isInQueue` INTEGER NOT NULL, `positionInQueue` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `isNew` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL)");
                // Same columns as videos, minus height and width and plus timesPlayed and
                // albumArt, in a different order.
                db.v("CREATE TABLE IF NOT EXISTS `musics` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `folderPath` TEXT, `folderName` TEXT, `path` TEXT, `size` INTEGER, `duration` INTEGER, `dateAdded` INTEGER, `dateModified` INTEGER, `isInQueue` INTEGER NOT NULL, `isPlaying` INTEGER NOT NULL, `isFavourite` INTEGER NOT NULL, `timesPlayed` INTEGER NOT NULL, `albumArt` TEXT, `positionInQueue` INTEGER NOT NULL, `isNew` INTEGER NOT NULL)");
                db.v("CREATE TABLE IF NOT EXISTS `playlists_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                db.v("CREATE TABLE IF NOT EXISTS `playlists_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT)");
                db.v("CREATE TABLE IF NOT EXISTS `playlists_items_video` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `videoId` INTEGER, `playlistId` INTEGER)");
                db.v("CREATE TABLE IF NOT EXISTS `playlists_items_music` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `musicId` INTEGER, `playlistId` INTEGER)");
                db.v("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps this table at one row. The hash literal
                // here is the same one passed as the first hash argument when this callback is
                // constructed, and the two are kept identical.
                db.v("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5f847f0655db165950012d2d74dfe41f')");
            }

            @Override
            public final void b(r0.c_2 db) {
                // Drops the six data tables but leaves room_master_table. IF EXISTS keeps a
                // missing table from failing the statement.
                db.v("DROP TABLE IF EXISTS `videos`");
                db.v("DROP TABLE IF EXISTS `musics`");
                db.v("DROP TABLE IF EXISTS `playlists_video`");
                db.v("DROP TABLE IF EXISTS `playlists_music`");
                db.v("DROP TABLE IF EXISTS `playlists_items_video`");
                db.v("DROP TABLE IF EXISTS `playlists_items_music`");
                ArrayList callbacks = NixonDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void c(r0.c_2 db) {
                ArrayList callbacks = NixonDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) callbacks) {
                        callback.getClass();
                    }
                }
            }

            @Override
            public final void d(r0.c_2 db) {
                NixonDatabase_Impl.this.a = db;
                NixonDatabase_Impl.this.k(db);
                ArrayList callbacks = NixonDatabase_Impl.this.g;
                if (callbacks != null) {
                    for (n_2.b_2 callback : (ArrayList<n_2.b_2>) callbacks) {
                        callback.a(db);
                    }
                }
            }

            @Override
            public final void e(r0.c_2 db) {
                o0.b_2.a(db);
            }

            @Override
            public final q_2.b_2 f(r0.c_2 db) {
                // Each table's expected columns are compared with what the database holds.
                // Checking stops at the first mismatch and returns false with the table name, its
                // model class and both descriptions. In each column entry the boolean is true
                // exactly for the columns declared NOT NULL in the CREATE statements, and the
                // leading 1 appears only on the PRIMARY KEY id. Changing a column in a CREATE
                // statement without changing its entry here makes the check fail. The capacity of
                // 16 matches the 16 columns of videos.
                HashMap map = new HashMap(16);
                map.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map.put("name", new c_2.a_2(0, "name", "TEXT", null, false, 1));
                map.put("folderPath", new c_2.a_2(0, "folderPath", "TEXT", null, false, 1));
                map.put("folderName", new c_2.a_2(0, "folderName", "TEXT", null, false, 1));
                map.put("path", new c_2.a_2(0, "path", "TEXT", null, false, 1));
                map.put("size", new c_2.a_2(0, "size", "INTEGER", null, false, 1));
                map.put("duration", new c_2.a_2(0, "duration", "INTEGER", null, false, 1));
                map.put("dateAdded", new c_2.a_2(0, "dateAdded", "INTEGER", null, false, 1));
                map.put("dateModified", new c_2.a_2(0, "dateModified", "INTEGER", null, false, 1));
                map.put("height", new c_2.a_2(0, "height", "TEXT", null, false, 1));
                map.put("width", new c_2.a_2(0, "width", "TEXT", null, false, 1));
                map.put("isInQueue", new c_2.a_2(0, "isInQueue", "INTEGER", null, true, 1));
                map.put("positionInQueue", new c_2.a_2(0, "positionInQueue", "INTEGER", null, true, 1));
                map.put("isPlaying", new c_2.a_2(0, "isPlaying", "INTEGER", null, true, 1));
                map.put("isNew", new c_2.a_2(0, "isNew", "INTEGER", null, true, 1));
                map.put("isFavourite", new c_2.a_2(0, "isFavourite", "INTEGER", null, true, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                c_2 videosExpected = new c_2("videos", map, hashSet, hashSet2);
                c_2 videosFound = c_2.a(db, "videos");
                if (!videosExpected.equals(videosFound)) {
                    return new q_2.b_2(false, "videos(com.ixronor.mkvvideoplayer.models.ModelVideo).\n Expected:\n" + videosExpected + "\n Found:\n" + videosFound);
                }
                // Same rule for musics: these 16 entries must follow its CREATE statement column
                // for column.
                HashMap map2 = new HashMap(16);
                map2.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map2.put("name", new c_2.a_2(0, "name", "TEXT", null, false, 1));
                map2.put("folderPath", new c_2.a_2(0, "folderPath", "TEXT", null, false, 1));
                map2.put("folderName", new c_2.a_2(0, "folderName", "TEXT", null, false, 1));
                map2.put("path", new c_2.a_2(0, "path", "TEXT", null, false, 1));
                map2.put("size", new c_2.a_2(0, "size", "INTEGER", null, false, 1));
                map2.put("duration", new c_2.a_2(0, "duration", "INTEGER", null, false, 1));
                map2.put("dateAdded", new c_2.a_2(0, "dateAdded", "INTEGER", null, false, 1));
                map2.put("dateModified", new c_2.a_2(0, "dateModified", "INTEGER", null, false, 1));
                map2.put("isInQueue", new c_2.a_2(0, "isInQueue", "INTEGER", null, true, 1));
                map2.put("isPlaying", new c_2.a_2(0, "isPlaying", "INTEGER", null, true, 1));
                map2.put("isFavourite", new c_2.a_2(0, "isFavourite", "INTEGER", null, true, 1));
                map2.put("timesPlayed", new c_2.a_2(0, "timesPlayed", "INTEGER", null, true, 1));
                map2.put("albumArt", new c_2.a_2(0, "albumArt", "TEXT", null, false, 1));
                map2.put("positionInQueue", new c_2.a_2(0, "positionInQueue", "INTEGER", null, true, 1));
                map2.put("isNew", new c_2.a_2(0, "isNew", "INTEGER", null, true, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                c_2 musicsExpected = new c_2("musics", map2, hashSet3, hashSet4);
                c_2 musicsFound = c_2.a(db, "musics");
                if (!musicsExpected.equals(musicsFound)) {
                    return new q_2.b_2(false, "musics(com.ixronor.mkvvideoplayer.models.ModelMusic).\n Expected:\n" + musicsExpected + "\n Found:\n" + musicsFound);
                }
                // Capacities 2 and 3 match the column counts of the playlist and playlist-item
                // tables.
                HashMap map3 = new HashMap(2);
                map3.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map3.put("name", new c_2.a_2(0, "name", "TEXT", null, false, 1));
                HashSet hashSet5 = new HashSet(0);
                HashSet hashSet6 = new HashSet(0);
                c_2 playlistsVideoExpected = new c_2("playlists_video", map3, hashSet5, hashSet6);
                c_2 playlistsVideoFound = c_2.a(db, "playlists_video");
                if (!playlistsVideoExpected.equals(playlistsVideoFound)) {
                    return new q_2.b_2(false, "playlists_video(com.ixronor.mkvvideoplayer.models.ModelPlaylistVideo).\n Expected:\n" + playlistsVideoExpected + "\n Found:\n" + playlistsVideoFound);
                }
                HashMap map4 = new HashMap(2);
                map4.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map4.put("name", new c_2.a_2(0, "name", "TEXT", null, false, 1));
                HashSet hashSet7 = new HashSet(0);
                HashSet hashSet8 = new HashSet(0);
                c_2 playlistsMusicExpected = new c_2("playlists_music", map4, hashSet7, hashSet8);
                c_2 playlistsMusicFound = c_2.a(db, "playlists_music");
                if (!playlistsMusicExpected.equals(playlistsMusicFound)) {
                    return new q_2.b_2(false, "playlists_music(com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic).\n Expected:\n" + playlistsMusicExpected + "\n Found:\n" + playlistsMusicFound);
                }
                HashMap map5 = new HashMap(3);
                map5.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map5.put("videoId", new c_2.a_2(0, "videoId", "INTEGER", null, false, 1));
                map5.put("playlistId", new c_2.a_2(0, "playlistId", "INTEGER", null, false, 1));
                HashSet hashSet9 = new HashSet(0);
                HashSet hashSet10 = new HashSet(0);
                c_2 playlistItemsVideoExpected = new c_2("playlists_items_video", map5, hashSet9, hashSet10);
                c_2 playlistItemsVideoFound = c_2.a(db, "playlists_items_video");
                if (!playlistItemsVideoExpected.equals(playlistItemsVideoFound)) {
                    return new q_2.b_2(false, "playlists_items_video(com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsVideo).\n Expected:\n" + playlistItemsVideoExpected + "\n Found:\n" + playlistItemsVideoFound);
                }
                HashMap map6 = new HashMap(3);
                map6.put("id", new c_2.a_2(1, "id", "INTEGER", null, true, 1));
                map6.put("musicId", new c_2.a_2(0, "musicId", "INTEGER", null, false, 1));
                map6.put("playlistId", new c_2.a_2(0, "playlistId", "INTEGER", null, false, 1));
                HashSet hashSet11 = new HashSet(0);
                HashSet hashSet12 = new HashSet(0);
                c_2 playlistItemsMusicExpected = new c_2("playlists_items_music", map6, hashSet11, hashSet12);
                c_2 playlistItemsMusicFound = c_2.a(db, "playlists_items_music");
                if (!playlistItemsMusicExpected.equals(playlistItemsMusicFound)) {
                    return new q_2.b_2(false, "playlists_items_music(com.ixronor.mkvvideoplayer.models.ModelPlaylistItemsMusic).\n Expected:\n" + playlistItemsMusicExpected + "\n Found:\n" + playlistItemsMusicFound);
                }
                // Reached only when all six tables match.
                return new q_2.b_2(true, null);
            }
        }, "5f847f0655db165950012d2d74dfe41f", "0c553c2bc2dfcc50020415a51cc849ca");
        return configuration.c.a(new q0.c_2.b_2(configuration.a, configuration.b, openHelperCallback, false, false));
    }

    @Override
    public final List f(LinkedHashMap linkedHashMap) {
        // Returns a fresh empty list on every call. The map argument is not read.
        return new ArrayList();
    }

    @Override
    public final Set<Class<? extends com.google.android.play.core.appupdate.d_2>> h() {
        // Returns a fresh empty set on every call.
        return new HashSet();
    }

    @Override
    public final Map<Class<?>, List<Class<?>>> i() {
        HashMap hashMap = new HashMap();
        // DatabaseDAO is the only entry, mapped to an empty list.
        hashMap.put(DatabaseDAO.class, Collections.emptyList());
        return hashMap;
    }

    @Override
    public final DatabaseDAO mediaDao() {
        MediaDaoImpl mediaDaoImpl;
        // Double-checked creation. The unlocked read serves later calls without locking. The
        // second check under the lock lets only one of two racing threads construct MediaDaoImpl.
        // The volatile field lets other threads see the finished object.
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
