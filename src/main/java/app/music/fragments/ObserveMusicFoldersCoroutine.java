/*
 * Runs on the main dispatcher after AllMusicFoldersFragment's loader has fetched the folder
 * LiveData, and attaches an observer tied to the fragment's view lifecycle, so LiveData drops it
 * when that view is destroyed. Each emitted list is copied into a new ArrayList for the adapter,
 * so later changes to the emitted list do not reach it, and the adapter then redraws.
 */
package app.music.fragments;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.music.adapters.MusicFoldersAdapter;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.ixronor.mkvvideoplayer.models.ModelMusic;

import java.util.ArrayList;
import java.util.List;


@DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.fragments.AllMusicFoldersFragment$onViewCreated$2$1$1", f = "AllMusicFoldersFragment.kt", l = {}, m = "invokeSuspend")
public final class ObserveMusicFoldersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // May be null, in which case no observer is added.
    public final LiveData<List<ModelMusic>> data;
    public final AllMusicFoldersFragment fragment;

    public ObserveMusicFoldersCoroutine(LiveData<List<ModelMusic>> liveData, AllMusicFoldersFragment allMusicFoldersFragment, Continuation<? super ObserveMusicFoldersCoroutine> completion) {
        super(2, (Continuation) completion);
        this.data = liveData;
        this.fragment = allMusicFoldersFragment;
    }

    // create copies both captured values into the new instance, so invoke always runs with the
    // same LiveData and fragment.
    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new ObserveMusicFoldersCoroutine(this.data, this.fragment, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ObserveMusicFoldersCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Fragment owner = this.fragment;
        ResultKt.throwOnFailure(result);
        try {
            LiveData<List<ModelMusic>> liveData = this.data;
            if (liveData != null) {
                // getViewLifecycleOwner throws when the fragment has no view. The catch swallows
                // that, so no observer is added in that case.
                // Each new folder list replaces the adapter's folders and redraws the list.
                liveData.observe(owner.getViewLifecycleOwner(), folders -> {
                    MusicFoldersAdapter adapter = this.fragment.adapter;
                    // A null adapter, which happens when the fragment had no context, or a null
                    // list skips the update and keeps the current folders.
                    if (adapter != null && folders != null) {
                        adapter.folders = new ArrayList<>(folders);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        } catch (Exception e) {
        }
        return Unit.INSTANCE;
    }
}
