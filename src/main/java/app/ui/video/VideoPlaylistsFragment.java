/*
 * A fragment listing video playlists in a RecyclerView, with three buttons that each get a click
 * listener. onViewCreated binds four required views, installs an adapter over an empty list, then
 * loads data in two hops. A job on the IO dispatcher opens the shared database instance and gets a
 * LiveData of video playlists. It then launches PlaylistLoadCoroutine on the main dispatcher,
 * which observes that LiveData. Launching only schedules these jobs, so the buttons are wired
 * before any data arrives.
 */
package app.ui.video;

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

import base.BaseFragment;
import app.playlist.PlaylistAdapter2;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public final class VideoPlaylistsFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public View btnCreatePlaylist;
    public View btnFavouriteVideos;
    public View btnFavouriteMusic;
    public PlaylistAdapter2 adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg1 = getArguments();
        if (arg1!= null) {
            arg1.getString("param1");
            arg1.getString("param2");
        }

    }

    @Override
    public final void onViewCreated( View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each lookup is checked right away, so a layout missing any of the four views fails here,
        // not later at first use.
        View found = view.findViewById(R.id.recyclerViewPlaylists);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.recyclerView = (RecyclerView) found;
        found = view.findViewById(R.id.btnCreatePlaylist);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.btnCreatePlaylist = found;
        found = view.findViewById(R.id.btnFavouriteVideos);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.btnFavouriteVideos = found;
        found = view.findViewById(R.id.btnFavouriteMusic);
        Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
        this.btnFavouriteMusic = found;
        Context context = getContext();
        PlaylistAdapter2 adapter0 = null;
        // Without a context the adapter stays null and the recycler gets none; otherwise the
        // adapter gets the context and an empty ArrayList.
        if (context!= null){
           PlaylistAdapter2 adapter2 = new PlaylistAdapter2();
           adapter2.context=context;
           adapter2.playlists= new ArrayList<>();
           adapter0 = adapter2;
        }
        this.adapter = adapter0;
        RecyclerView recyclerView = this.recyclerView;
        // recyclerView was just assigned a checked view, so this guard passes here.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
            throw null;
        }
        PlaylistAdapter2 adapter1 = adapter0;
        recyclerView.setAdapter(adapter1);

        // Opens the database, then observes the playlists on the main dispatcher.
        @DebugMetadata(c = "com.ixronor.mkvvideoplayer.tabVideo.fragments.VideoPlaylistsFragment$onViewCreated$2", f = "VideoPlaylistsFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadPlaylistsJob extends SuspendLambda implements Function2<Object, Object, Object> {
            public LoadPlaylistsJob(Continuation<? super LoadPlaylistsJob> completion) {
                // Arity 2 matches Function2's scope and continuation arguments.
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // The value argument is ignored; the job holds no state and reaches the fragment
                // through its enclosing instance.
                return (Continuation<Unit>) (Continuation) new LoadPlaylistsJob((Continuation) completion);
            }

            @Override
            public final Object invoke(Object scope, Object continuation) {
                return ((LoadPlaylistsJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                VideoPlaylistsFragment fragment = VideoPlaylistsFragment.this;
                // Without a context, for example once the fragment has detached, nothing is loaded
                // and the job ends.
                Context fragmentContext = fragment.getContext();
                if (fragmentContext != null) {
                    // The shared instance is created from the fragment's context on first use and
                    // reused by later runs.
                    if (NixonDatabase.instance == null) {
                        NixonDatabase.instance = NixonDatabase.getInstance(fragmentContext
                                );
                    }
                    NixonDatabase db = NixonDatabase.instance;
                    // If getInstance gave null, this throws before any query runs.
                    if (db == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("instance");
                        throw null;
                    }
                    // The DAO call runs on this IO thread; its LiveData goes to the main
                    // dispatcher because LiveData.observe must be called on the main thread.
                    LiveData playlists = db.mediaDao().getVideoPlaylists();
                    // A second fresh scope on Dispatchers.getMain; PlaylistLoadCoroutine ties the
                    // observer to the fragment's view lifecycle.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PlaylistLoadCoroutine(playlists, fragment, null));
                }
                return Unit.INSTANCE;
            }
        }
        // launch only schedules the job and returns, so the button wiring below runs before any
        // data is loaded.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadPlaylistsJob(null));

        View createButton = this.btnCreatePlaylist;
        // Each button field was assigned a checked view above, so every listener below gets
        // attached.
        if (createButton != null) {
            createButton.setOnClickListener(new ActionClickListener(this, 9));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("btnCreatePlaylist");
            throw null;
        }

        View musicButton = this.btnFavouriteMusic;
        if (musicButton != null) {
            musicButton.setOnClickListener(new MenuClickListener(this, 10));
        }
        else {
            Intrinsics.throwUninitializedPropertyAccessException("btnFavouriteMusic");
            throw null;
        }

        View videosButton = this.btnFavouriteVideos;
        if (videosButton != null) {
            videosButton.setOnClickListener(new ClickDispatcher(this, 11));
            // Returns after the last listener; the throw below runs only if the field is null.
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("btnFavouriteVideos");
        throw null;
    }

    public VideoPlaylistsFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_playlists;
    }
}
