package com.ixronor.mkvvideoplayer.services;

import android.content.Context;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import g8.d_2;

import i8.e_2;
import i8.h_2;

import m0.m_2;
import m0.n_2;

import p8.p_2;

/**
 * Inserts one folder name through musicDao. Each run builds a fresh instance that carries the same
 * service and folder.
 */
@e_2(c = "com.ixronor.mkvvideoplayer.services.MusicService$onCreate$2$1$1", f = "MusicService.kt", l = {}, m = "invokeSuspend")
public final class InsertFolderCoroutine extends h_2 implements p_2 {
    public final MusicService service;
    public final String folderName;

    public InsertFolderCoroutine(MusicService musicService, String folder, d_2<? super InsertFolderCoroutine> continuation) {
        super(2, (d_2) continuation);
        this.service = musicService;
        this.folderName = folder;
    }

    @Override
    public final d_2<y_2> create(Object value, d_2<?> continuation) {
        return (d_2<y_2>) (d_2) new InsertFolderCoroutine(this.service, this.folderName, (d_2) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((InsertFolderCoroutine) (Object) create(scope, (d_2) continuation)).invokeSuspend(y_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        k_2.b(result);
        Context context = this.service;
        // Create the database on first use.
        if (NixonDatabase.instance == null) {
            // The application context is used so that the shared database does not hold on to the
            // service.
            Context applicationContext = context.getApplicationContext();
            n_2.a_2 databaseBuilder = m_2.a(applicationContext, NixonDatabase.class, "NixonDb");
            databaseBuilder.c();
            NixonDatabase.instance = (NixonDatabase) databaseBuilder.b();
        }
        NixonDatabase database = NixonDatabase.instance;
        // The folder name is passed through as given, including null or empty.
        database.musicDao().insertFolder(this.folderName);
        return y_2.a;
    }
}
