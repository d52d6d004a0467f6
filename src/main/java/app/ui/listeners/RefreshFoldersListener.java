package app.ui.listeners;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.video.AllFoldersFragment;

import com.ixronor.mkvvideoplayer.core.Loader;

/**
 * Swipe-to-refresh of the folder list (the app's part of the R8-merged CallbackDispatcher, kind
 * 10): rescans the media library, then reloads the folders.
 */
public final class RefreshFoldersListener implements SwipeRefreshLayout.OnRefreshListener {
    public final AllFoldersFragment fragment;

    public RefreshFoldersListener(AllFoldersFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        Context context = fragment.getContext();
        Loader.Companion.scanLibrary(context);
        fragment.refreshFolders();
    }
}
