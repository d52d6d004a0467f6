/*
 * Runs one of several click actions from a single View.OnClickListener, with each instance fixed
 * at construction. The int picks the branch of onClick and the two objects supply that branch's
 * inputs. Both objects are cast only at click time, so a mismatched pair fails with
 * ClassCastException only when tapped. MainTabsFragment builds the kind 0 instance with itself and
 * its root view; the other branches read fields of an adapter, holder or dialog passed in.
 */
package app.home;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import app.music.adapters.MusicPlaylistHolder;
import app.playlist.VideoFoldersAdapter;
import app.playlist.VideoFoldersAdapter.FolderClickListener;
import app.dialogs.OnlineSubtitlesDialog;
import app.holders.FolderHolder;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.ixronor.mkvvideoplayer.tabMusic.MusicPlaylistActivity;
import com.ixronor.mkvvideoplayer.tabVideo.FolderBrowserActivity;


public final class ActionClickListener implements View.OnClickListener
{
    public final int kind;
    /**
     * Kind 0 expects a MainTabsFragment, 1 a MusicPlaylistHolder, 2 the EditText holding the
     * query, and any other kind a FolderClickListener.
     */
    public final Object first;
    /**
     * Kind 0 expects the fragment's root view holding the icon, 1 a ModelPlaylistMusic, 2 an
     * OnlineSubtitlesDialog, and any other kind a FolderHolder whose position picks the folder.
     */
    public final Object second;
    
    public ActionClickListener(final int kind, final Object first, final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }
    
    // kind selects the action: 0 toggles the folder view type, 1 opens a music playlist,
    // 2 starts a subtitle search, anything else opens a video folder.
    @Override
    public final void onClick(final View view) {
        final int kind = this.kind;
        final Object first = this.first;
        final Object second = this.second;
        switch (kind) {
            default: {
                final FolderClickListener folderListener = (FolderClickListener)first;
                // The position is read at click time, so it reflects the row's current place in
                // the adapter rather than where it was bound.
                final int adapterPosition = ((FolderHolder)second).getAdapterPosition();
                Intrinsics.checkNotNull(view);
                final VideoFoldersAdapter adapter = folderListener.adapter;
                Intrinsics.checkNotNullParameter(view, "v");
                // Any failure while looking up the folder or starting FolderBrowserActivity is
                // swallowed, so a bad position makes the click do nothing.
                try {
                    final Intent intent = new Intent(adapter.context, FolderBrowserActivity.class);
                    intent.putExtra("Folder_Name", adapter.videos.get(adapterPosition).getFolderName());
                    intent.putExtra("Folder_Path", adapter.videos.get(adapterPosition).getFolderPath());
                    adapter.context.startActivity(intent);
                }
                catch (final Throwable t) {}
                return;
            }
            case 1: {
                final MusicPlaylistHolder musicPlaylistHolder = (MusicPlaylistHolder)first;
                Intrinsics.checkNotNullParameter(musicPlaylistHolder, "this$0");
                final ModelPlaylistMusic modelPlaylistMusic = (ModelPlaylistMusic)second;
                Intrinsics.checkNotNullParameter(modelPlaylistMusic, "$item");
                final Context context = musicPlaylistHolder.context;
                final Intent intent2 = new Intent(context, MusicPlaylistActivity.class);
                // The playlist is identified to the new screen only by the pId and pName extras.
                intent2.putExtra("pId", modelPlaylistMusic.getId());
                intent2.putExtra("pName", modelPlaylistMusic.getName());
                context.startActivity(intent2);
                return;
            }
            case 2: {
                final EditText editText = (EditText)first;
                final OnlineSubtitlesDialog onlineSubtitlesDialog = (OnlineSubtitlesDialog)second;
                Intrinsics.checkNotNullParameter(onlineSubtitlesDialog, "this$0");
                // Only an empty string is rejected; text made of spaces still starts a search.
                if (!TextUtils.isEmpty(editText.getText().toString())) {
                    MediaUtils.MediaHelpers.showToastRes(onlineSubtitlesDialog.getContext(), 2131886374);
                    // A fresh scope on Dispatchers.IO is created for each click and the search
                    // task runs there, off the main thread; repeated clicks start independent
                    // searches.
                    BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new OnlineSubtitlesDialog.SubtitleSearchTask(editText, onlineSubtitlesDialog).run(continuation));
                }
                else {
                    MediaUtils.MediaHelpers.showToastRes(onlineSubtitlesDialog.getContext(), 2131886296);
                }
                return;
            }
            case 0: {
                final MainTabsFragment mainTabsFragment = (MainTabsFragment)first;
                Intrinsics.checkNotNullParameter(mainTabsFragment, "this$0");
                final View view2 = (View)second;
                Intrinsics.checkNotNullParameter(view2, "$view");
                final Context context = mainTabsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The old value is read before the write, and newValue is its negation; for
                // example, true (list) becomes false.
                final boolean booleanValue = MediaUtils.MediaHelpers.isListView(context);
                final Context context1 = mainTabsFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context1, "requireContext(...)");
                final boolean newValue = !booleanValue;
                final SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(context1);
                if (preferences != null) {
                    final SharedPreferences.Editor editor = preferences.edit();
                    if (editor != null) {
                        final SharedPreferences.Editor editor1 = editor.putBoolean("islist", newValue);
                        if (editor1 != null) {
                            // apply() writes asynchronously; a null preferences object or editor
                            // skips the save, but the icon change and broadcast below still
                            // happen.
                            editor1.apply();
                        }
                    }
                }
                // The icon is chosen from the old value, so it shows the new state: with
                // booleanValue true the saved value is false and 2131231170 is set, the same icon
                // MainTabsFragment shows when isListView is false.
                if (booleanValue) {
                    ((ImageView)view2.findViewById(2131362031)).setImageResource(2131231170);
                }
                else {
                    ((ImageView)view2.findViewById(2131362031)).setImageResource(2131231183);
                }
                final Context requireContext = mainTabsFragment.requireContext();
                // The broadcast carries newValue itself in the islist extra, and is sent even when
                // the preference write was skipped.
                final Intent intent3 = new Intent("notify");
                intent3.putExtra("islist", newValue);
                requireContext.sendBroadcast(intent3);
                return;
            }
        }
    }
}
