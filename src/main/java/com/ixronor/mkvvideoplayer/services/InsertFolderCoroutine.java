/*
 * Runs one database call as a coroutine body. It takes the shared NixonDatabase, building it from
 * the service's application context when the static instance is still null, and passes the stored
 * string to musicDao().removeVideoByPath. create makes a fresh instance carrying the same service
 * and string for each start. invoke goes through create into invokeSuspend, which finishes in one
 * step without suspending and returns Unit.
 */
package com.ixronor.mkvvideoplayer.services;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * Counts one more play of the song whose path was just prepared (timesPlayed + 1 through musicDao).
 * Each run builds a fresh instance that carries the same service and path.
 */
@DebugMetadata(c = "com.ixronor.mkvvideoplayer.services.MusicService$onCreate$2$1$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class InsertFolderCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Used only as the Context for building the database.
    public final MusicService service;
    // Handed unchanged to removeVideoByPath.
    public final String folderName;

    public InsertFolderCoroutine(MusicService musicService, String folder, Continuation<?> continuation) {
        // Arity 2 matches Function2: a coroutine scope plus the continuation.
        super(2, (Continuation<Object>) continuation);
        this.service = musicService;
        this.folderName = folder;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // The value argument is ignored; only the service, the string and the new continuation are
        // carried over.
        return (Continuation<Unit>) (Continuation) new InsertFolderCoroutine(this.service, this.folderName, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        return ((InsertFolderCoroutine) (Object) create(scope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any database work
        // starts.
        ResultKt.throwOnFailure(result);
        Context context = this.service;
        // Create the database on first use.
        if (NixonDatabase.instance == null) {
            // The application context is used so the shared instance does not keep a reference to
            // the service.
            Context applicationContext = context.getApplicationContext();
            RoomDatabase.Builder<NixonDatabase> databaseBuilder = Room.databaseBuilder(applicationContext, NixonDatabase.class, "NixonDb");
            // When the schema version has no migration, Room drops and recreates the tables, so
            // stored rows are lost rather than the open failing.
            databaseBuilder.fallbackToDestructiveMigration();
            NixonDatabase.instance = (NixonDatabase) databaseBuilder.build();
        }
        NixonDatabase database = NixonDatabase.instance;
        // The path is passed through as given, including null or empty.
        database.musicDao().removeVideoByPath(this.folderName);
        return Unit.INSTANCE;
    }
}
