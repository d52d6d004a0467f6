/*
 * Handles pull-to-refresh for a folder list: target is taken as an AllFoldersFragment, the loader
 * is asked to scan the media library with that fragment's context, and the fragment then reloads
 * its folders. kind is stored but onRefresh never reads it.
 */
package app.ui.listeners;

import app.ui.video.AllFoldersFragment;

import com.ixronor.mkvvideoplayer.core.Loader;

import android.content.Context;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Intrinsics;

// One object serving many callback interfaces; kind selects the behaviour for target.
public final class CallbackDispatcher implements SwipeRefreshLayout.OnRefreshListener {
  public final int kind;
  public final Object target;

  public CallbackDispatcher(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  @Override
  public void onRefresh() {
    // The cast throws ClassCastException for any target that is not an AllFoldersFragment.
    AllFoldersFragment fragment = (AllFoldersFragment) target;
    Intrinsics.checkNotNullParameter(fragment, "this$0");
    Loader.Companion loaderCompanion = Loader.Companion;
    Context context = fragment.getContext();
    loaderCompanion.getClass();
    Loader.Companion.scanLibrary(context);
    fragment.refreshFolders();
  }
}
