/*
 * Shows music folders in a RecyclerView whose layout switches between a vertical list and a grid.
 * onViewCreated binds the views and installs an empty MusicFoldersAdapter, then starts
 * LoadMusicFoldersCoroutine on the IO dispatcher. That coroutine gets the folder LiveData from the
 * NixonDatabase DAO and starts ObserveMusicFoldersCoroutine on the main dispatcher, whose observer
 * replaces the adapter's folders. updateLayoutManager and onViewCreated share the recyclerView
 * field, which must be set first because updateLayoutManager throws while it is still null.
 */
package app.music.fragments;

import androidx.lifecycle.LiveData;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.BaseFragment;
import app.music.adapters.MusicFoldersAdapter;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.CONTRACT;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import java.util.ArrayList;




public final class AllMusicFoldersFragment extends BaseFragment {
    /**
     * Set in onViewCreated and left null when the fragment had no context at that point.
     * ObserveMusicFoldersCoroutine reads it on every update.
     */
    public MusicFoldersAdapter adapter;
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            arguments.getString("param1");
            arguments.getString("param2");
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_all_music_folders;
    }

    @Override
    public final void updateLayoutManager(boolean linear) {
        RecyclerView recyclerView2 = this.recyclerView;
        RecyclerView.Adapter currentAdapter;
        if (recyclerView2 != null) {
            // GridLayoutManager extends LinearLayoutManager, so one variable can hold either kind.
            LinearLayoutManager layoutManager;
            if (linear) {
                layoutManager = new LinearLayoutManager(getContext());
            } else {
                // requireContext throws when the fragment is not attached, whereas the list
                // branch's getContext would only pass null.
                layoutManager = new GridLayoutManager(requireContext(), CONTRACT.SPAN_COUNT);
            }
            recyclerView2.setLayoutManager(layoutManager);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                currentAdapter = recyclerView3.getAdapter();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
                throw null;
            }
            // On the first call from onViewCreated, setAdapter has not run yet, so there is no
            // adapter and nothing to redraw.
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        // Reached when recyclerView is still null, that is, before onViewCreated has bound it.
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        new ProgressDialog(getContext());
        View findViewById = view.findViewById(R.id.rv_all_music_folders);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        // Must come after recyclerView is assigned, or updateLayoutManager would throw. The view
        // starts in list mode.
        updateLayoutManager(true);
        this.frameLayout = (FrameLayout) view.findViewById(R.id.adaptive_banner_mp);
        Context context = getContext();
        MusicFoldersAdapter musicFoldersAdapter;
        // Without a context no adapter is built, and the RecyclerView receives null.
        if (context != null) {
            musicFoldersAdapter = new MusicFoldersAdapter();
            musicFoldersAdapter.context = context;
            // The fragment itself is set as the adapter's listener, and the adapter starts with an
            // empty folder list.
            musicFoldersAdapter.listener = this;
            musicFoldersAdapter.folders = new ArrayList<>();
        } else {
            musicFoldersAdapter = null;
        }
        this.adapter = musicFoldersAdapter;
        RecyclerView recyclerView2 = this.recyclerView;
        if (recyclerView2 != null) {
            recyclerView2.setAdapter(musicFoldersAdapter);

            // Loads the music list off the main thread, then observes it on the main thread
            @DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabMusic.fragments.AllMusicFoldersFragment$onViewCreated$2", f = "AllMusicFoldersFragment.kt", l = {}, m = "invokeSuspend")
            final class LoadMusicFoldersCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
                public LoadMusicFoldersCoroutine(Continuation<? super LoadMusicFoldersCoroutine> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                    return (Continuation<Unit>) (Continuation) new LoadMusicFoldersCoroutine((Continuation) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((LoadMusicFoldersCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    // The context is read when the coroutine runs on the IO thread. If the
                    // fragment is detached by then, getContext is null and nothing is loaded.
                    AllMusicFoldersFragment fragment = AllMusicFoldersFragment.this;
                    Context context = fragment.getContext();
                    if (context != null) {
                        // NixonDatabase.instance is filled the first time through, and later runs
                        // reuse it.
                        if (NixonDatabase.instance == null) {
                            NixonDatabase.instance = NixonDatabase.getInstance(context
                                    );
                        }
                        NixonDatabase database = NixonDatabase.instance;
                        // Covers the case where getInstance returned null, so the DAO is never
                        // reached through a null reference.
                        if (database == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("instance");
                            throw null;
                        }
                        LiveData allMusic = database.musicDao().getAllMusicFolders();
                        // The LiveData is handed to a second coroutine on the main dispatcher, which
                        // registers the observer.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ObserveMusicFoldersCoroutine(allMusic, fragment, null));
                    }
                    return Unit.INSTANCE;
                }
            }
            // The scope is created on the spot rather than taken from the fragment, so the load
            // does not follow the fragment's lifecycle.
            BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMusicFoldersCoroutine(null));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
