package app.ui.video;

import D9.D_2;
import D9.E_2;
import D9.H_2;
import D9.T_2;

import I9.q_2;

import K9.c_2;

import app.base.BaseFragment;
import app.events.StringFormatter;
import app.playlist.PlaylistAdapter2;
import app.ui.listeners.ActionClickListener;
import app.ui.listeners.ClickDispatcher;
import app.ui.listeners.MenuClickListener;

import c8.k_2;
import c8.y_2;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import g8.d_2;

import app.state.a_2;

import i8.e_2;
import i8.h_2;

import m0.t_2;

import p8.p_2;

import q8.l_2;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Shows the video playlists plus buttons to create a playlist and open favourite videos or music.
 */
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
        l_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Each required view is checked non-null before it is stored. A missing id fails here
        // instead of later.
        View found = view.findViewById(R.id.recyclerViewPlaylists);
        l_2.e(found, "findViewById(...)");
        this.recyclerView = (RecyclerView) found;
        found = view.findViewById(R.id.btnCreatePlaylist);
        l_2.e(found, "findViewById(...)");
        this.btnCreatePlaylist = found;
        found = view.findViewById(R.id.btnFavouriteVideos);
        l_2.e(found, "findViewById(...)");
        this.btnFavouriteVideos = found;
        found = view.findViewById(R.id.btnFavouriteMusic);
        l_2.e(found, "findViewById(...)");
        this.btnFavouriteMusic = found;
        Context context = getContext();
        // Without a context the adapter stays null, and the recycler view is given no adapter.
        PlaylistAdapter2 adapter0 = null;
        if (context!= null){
           PlaylistAdapter2 adapter2 = new PlaylistAdapter2();
           adapter2.context=context;
           adapter2.items= new ArrayList<>();
           adapter0 = adapter2;
        }
        this.adapter = adapter0;
        RecyclerView recyclerView = this.recyclerView;
        // The field was just assigned, so this branch fails only if the lookup above returned
        // null.
        if (recyclerView == null) {
            l_2.m("recyclerView");
            throw null;
        }
        PlaylistAdapter2 adapter1 = adapter0;
        recyclerView.setAdapter(adapter1);

        // Opens the database, then observes the playlists on the main dispatcher.
        @e_2(c = "com.ixronor.mkvvideoplayer.tabVideo.fragments.VideoPlaylistsFragment$onViewCreated$2", f = "VideoPlaylistsFragment.kt", l = {}, m = "invokeSuspend")
        final class LoadPlaylistsJob extends h_2 implements p_2 {
            public LoadPlaylistsJob(d_2<? super LoadPlaylistsJob> completion) {
                super(2, (d_2) completion);
            }

            @Override
            public final d_2<y_2> create(Object value, d_2<?> completion) {
                return (d_2<y_2>) (d_2) new LoadPlaylistsJob((d_2) completion);
            }

            @Override
            public final Object invoke(Object obj, Object obj2) {
                return ((LoadPlaylistsJob) (Object) create((D_2) obj, (d_2) obj2)).invokeSuspend(y_2.a);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                a_2 sus = a_2.COROUTINE_SUSPENDED;
                k_2.b(result);
                VideoPlaylistsFragment fragment = VideoPlaylistsFragment.this;
                Context fragmentContext = fragment.getContext();
                // If the fragment has lost its context by the time the job runs, nothing is
                // loaded.
                if (fragmentContext != null) {
                    // The database is built on first use, from the application context. Later
                    // calls reuse NixonDatabase.instance.
                    if (NixonDatabase.instance == null) {
                        NixonDatabase.instance = (NixonDatabase) StringFormatter.buildDatabase(fragmentContext, "getApplicationContext(...)",
                                NixonDatabase.class, "NixonDb");
                    }
                    NixonDatabase db = NixonDatabase.instance;
                    if (db == null) {
                        l_2.m("instance");
                        throw null;
                    }
                    // The query is obtained in this job, and observing it is handed to
                    // PlaylistLoadCoroutine on its own scope.
                    t_2 playlists = db.mediaDao().getVideoPlaylists();
                    c_2 dispatcher = T_2.a;
                    H_2.e(E_2.a(q_2.a), null, new PlaylistLoadCoroutine(playlists, fragment, null), 3);
                }
                return y_2.a;
            }
        }
        // Starts the playlist load without waiting. The listeners below are attached before it
        // finishes.
        H_2.e(E_2.a(T_2.b), null, new LoadPlaylistsJob(null), 3);

        View createButton = this.btnCreatePlaylist;
        if (createButton != null) {
            createButton.setOnClickListener(new ActionClickListener(this, 9));
        }
        else {
            l_2.m("btnCreatePlaylist");
            throw null;
        }

        View musicButton = this.btnFavouriteMusic;
        if (musicButton != null) {
            musicButton.setOnClickListener(new MenuClickListener(this, 10));
        }
        else {
            l_2.m("btnFavouriteMusic");
            throw null;
        }

        View videosButton = this.btnFavouriteVideos;
        if (videosButton != null) {
            videosButton.setOnClickListener(new ClickDispatcher(this, 11));
            return;
        }
        // Reached only when btnFavouriteVideos was never assigned.
        l_2.m("btnFavouriteVideos");
        throw null;
    }

    public VideoPlaylistsFragment() {
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_playlists;
    }
}
