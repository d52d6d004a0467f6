/*
 * A fragment that shows videos in a RecyclerView as a list or a grid, and loads them when the view
 * is created, on pull-to-refresh and on refresh(). onViewCreated binds views, picks the layout,
 * sets the adapter, wires refresh and the scanning observer, then starts a load. Each load is a
 * coroutine on the default dispatcher kept in loadJob; a new load cancels the old one, and
 * onDestroyView cancels the current one. showInParent rebuilds the view by detaching and
 * reattaching, which runs this cycle again.
 */
package app.ui.video;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;

import base.BaseFragment;
import app.callbacks.EventRouter;
import app.callbacks.ListenerDispatcher;
import app.multiselect.VideoSelectConnector;
import app.playlist.VideosAdapter;

import com.ixronor.mkvvideoplayer.R;
import com.ixronor.mkvvideoplayer.core.CONTRACT;
import com.ixronor.mkvvideoplayer.core.Loader;
import com.ixronor.mkvvideoplayer.core.MediaUtils;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class VideoListFragment extends BaseFragment {

    public ProgressBar progressBar;
    public VideosAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The running load; null before the first load and after onDestroyView.
     */
    private Job loadJob;

    public VideoListFragment() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        Bundle param1 = getArguments();
        if (param1 != null) {
            param1.getString("param1");
            param1.getString("param2");
        }

    }

    /** Starts loading the video list. */
    public static void loadData(VideoListFragment videoListFragment) {
        // Called from onViewCreated and refresh; a new RefreshVideosJob replaces the previous one.
        if (videoListFragment.loadJob != null) {
            // Cancellation is cooperative, so the old job stops only where its code checks for it.
            videoListFragment.loadJob.cancel(null);
        }
        // A fresh scope not tied to the fragment lifecycle, so the job is stored for the next load
        // and onDestroyView to cancel; CoroutineStart.DEFAULT schedules it at once.
        videoListFragment.loadJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RefreshVideosJob(videoListFragment).run(continuation));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View recyclerView = view.findViewById(R.id.recyclerView);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "findViewById(...)");
        // Must be set before updateLayoutManager below, which reads it through getRecyclerView and
        // would throw otherwise.
        this.recyclerView = (RecyclerView) recyclerView;

        // Unlike the recycler, this lookup and the progress bar's are unchecked, so a missing view
        // leaves the field null; the refresh wiring below checks for that.
        this.swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeLayout);

        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);

        Context context = getContext();
        if (context != null) {
            Toast toast = MediaUtils.currentToast;
            // Skipped without a context, leaving the recycler with no layout manager from here.
            updateLayoutManager(MediaUtils.MediaHelpers.isListView(context));
        }

        VideosAdapter videoAdapter = null;
        Context context1 = getContext();
        if (context1 != null) {
            // Without a context the adapter stays null and the recycler is given none.
            videoAdapter = new VideosAdapter(context1);
        } else {
            videoAdapter = null;
        }

        this.adapter = videoAdapter;
        getRecyclerView().setAdapter(this.adapter);
        SwipeRefreshLayout refreshLayout = this.swipeRefreshLayout;
        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(new EventRouter(this, 13));
        }

        Loader.Companion.getClass();
        androidx.lifecycle.LiveData<Boolean> data = Loader.videoScanning;
        ListenerDispatcher dispatcher = new ListenerDispatcher(this, 11);
        // The view lifecycle owner drops this observer when the view is destroyed, so a rebuilt
        // view adds a fresh one rather than a duplicate.
        data.observe(getViewLifecycleOwner(), dispatcher);

        VideoListFragment.loadData(this);

        Context context6 = getContext();
        if (context6 != null) {
            // The connector receives the adapter, possibly null, and the bottom sheet; the
            // instance is not kept.
            new VideoSelectConnector(context6, adapter, view.findViewById(R.id.bottomSheet));
        }
    }

    @Override
    public final void showInParent() {
        try {
            // getParentFragmentManager throws IllegalStateException when the fragment is not
            // attached; the catch ignores that and any other failure.
            FragmentManager parentFragmentManager = getParentFragmentManager();
            parentFragmentManager.getClass();
            androidx.fragment.app.FragmentTransaction executePendingTransactions = parentFragmentManager.beginTransaction();
            executePendingTransactions.detach(this);
            // Detach and attach go in two transactions: in one, FragmentManager cancels them out
            // and the view is not rebuilt.
            executePendingTransactions.commitNow();
            parentFragmentManager.beginTransaction().attach(this).commit();
        } catch (Exception unused) {
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void onDestroyView() {
        // Stops a load that would otherwise outlive the view; clearing the field lets the next
        // loadData start with no job to cancel.
        if (loadJob != null) {
            loadJob.cancel(null);
            loadJob = null;
        }
        super.onDestroyView();
    }

    @Override
    public final void updateLayoutManager(boolean listView) {
        // true gives a vertical list, false a grid with CONTRACT.SPAN_COUNT columns;
        // requireContext throws IllegalStateException when the fragment is not attached.
        if (listView) {
            RecyclerView view = getRecyclerView();
            Context context = requireContext();
            view.setLayoutManager(new LinearLayoutManager(context));
        }
        else {
            RecyclerView view = getRecyclerView();
            Context context = requireContext();
            view.setLayoutManager(new GridLayoutManager(context, CONTRACT.SPAN_COUNT));
        }
        // Setting the current adapter again makes RecyclerView drop its item views and bind fresh
        // ones for the new layout manager.
        getRecyclerView().setAdapter( getRecyclerView().getAdapter() );
    }

    @Override
    public final void refresh() {
        // Goes through loadData, so a refresh cancels any load still running.
        VideoListFragment.loadData(this);
    }

    public final RecyclerView getRecyclerView() {
        RecyclerView recyclerView = this.recyclerView;
        // Before onViewCreated assigns the recycler, this throws
        // UninitializedPropertyAccessException.
        if (recyclerView != null) {
            return recyclerView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerView");
        throw null;
    }
}
