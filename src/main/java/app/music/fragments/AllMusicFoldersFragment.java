package app.music.fragments;

import D9.D_2;
import D9.E_2;
import D9.H_2;
import D9.T_2;

import I9.q_2;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseFragment;
import app.data.DatabaseFactory;
import app.music.adapters.MusicFoldersAdapter;

import c8.y_2;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.database.NixonDatabase;

import java.util.ArrayList;

import m0.t_2;

import p8.p_2;

import q8.l_2;

/**
 * Lists music folders from the local database in a RecyclerView with a selectable list or grid
 * layout.
 */
public final class AllMusicFoldersFragment extends BaseFragment {
    public MusicFoldersAdapter adapter;
    public FrameLayout frameLayout;
    public RecyclerView recyclerView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Both arguments are read, but their values are discarded.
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
            LinearLayoutManager layoutManager;
            if (linear) {
                getContext();
                layoutManager = new LinearLayoutManager(1);
            } else {
                // requireContext throws if the fragment is not attached, so grid mode needs an
                // attached fragment.
                requireContext();
                layoutManager = new GridLayoutManager();
            }
            recyclerView2.setLayoutManager(layoutManager);
            RecyclerView recyclerView3 = this.recyclerView;
            if (recyclerView3 != null) {
                currentAdapter = recyclerView3.getAdapter();
            } else {
                l_2.m("recyclerView");
                throw null;
            }
            if (currentAdapter != null) {
                currentAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        l_2.m("recyclerView");
        throw null;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        l_2.f(view, "view");
        super.onViewCreated(view, bundle);
        new ProgressDialog(getContext());
        View findViewById = view.findViewById(R.id.rv_all_music_folders);
        l_2.e(findViewById, "findViewById(...)");
        this.recyclerView = (RecyclerView) findViewById;
        // Must run after recyclerView is assigned, or updateLayoutManager fails.
        updateLayoutManager(true);
        this.frameLayout = (FrameLayout) view.findViewById(R.id.adaptive_banner_mp);
        Context context = getContext();
        MusicFoldersAdapter musicFoldersAdapter;
        // Without a context the adapter stays null and the RecyclerView gets no adapter.
        if (context != null) {
            musicFoldersAdapter = new MusicFoldersAdapter();
            musicFoldersAdapter.context = context;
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
            @i8.e_2(c = "com.ixronor.mkvvideoplayer.tabMusic.fragments.AllMusicFoldersFragment$onViewCreated$2", f = "AllMusicFoldersFragment.kt", l = {}, m = "invokeSuspend")
            final class LoadMusicFoldersCoroutine extends i8.h_2 implements p_2 {
                public LoadMusicFoldersCoroutine(g8.d_2<? super LoadMusicFoldersCoroutine> completion) {
                    super(2, (g8.d_2) completion);
                }

                @Override
                public final g8.d_2<y_2> create(Object value, g8.d_2<?> completion) {
                    return (g8.d_2<y_2>) (g8.d_2) new LoadMusicFoldersCoroutine((g8.d_2) completion);
                }

                @Override
                public final Object invoke(Object scope, Object completion) {
                    return ((LoadMusicFoldersCoroutine) (Object) create((D_2) scope, (g8.d_2) completion)).invokeSuspend(y_2.a);
                }

                @Override
                public final Object invokeSuspend(Object result) {
                    h8.a_2 suspended = h8.a_2.COROUTINE_SUSPENDED;
                    c8.k_2.b(result);
                    AllMusicFoldersFragment fragment = AllMusicFoldersFragment.this;
                    Context context = fragment.getContext();
                    // A detached fragment loads nothing.
                    if (context != null) {
                        // The database is built on first use and reused afterwards.
                        if (NixonDatabase.instance == null) {
                            NixonDatabase.instance = (NixonDatabase) DatabaseFactory.build(context, "getApplicationContext(...)",
                                    NixonDatabase.class, "NixonDb");
                        }
                        NixonDatabase database = NixonDatabase.instance;
                        if (database == null) {
                            l_2.m("instance");
                            throw null;
                        }
                        t_2 allMusic = database.musicDao().getAllMusic();
                        K9.c_2 dispatcher = T_2.a;
                        // The LiveData is handed to a second coroutine on the q_2.a scope, which
                        // registers the observer.
                        H_2.e(E_2.a(q_2.a), null, new ObserveMusicFoldersCoroutine(allMusic, fragment, null), 3);
                    }
                    return y_2.a;
                }
            }
            H_2.e(E_2.a(T_2.b), null, new LoadMusicFoldersCoroutine(null), 3);
            return;
        }
        l_2.m("recyclerView");
        throw null;
    }
}
