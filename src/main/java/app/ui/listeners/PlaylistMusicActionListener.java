/*
 * Dialog button handler that launches DeleteMusicPlaylistContinuation for the stored playlist on a
 * coroutine scope on the IO dispatcher, created anew for each click.
 */
package app.ui.listeners;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.Activity;
import android.content.DialogInterface;

import com.ixronor.mkvvideoplayer.core.DeleteMusicPlaylistContinuation;
import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;

public final class PlaylistMusicActionListener implements android.content.DialogInterface.OnClickListener {
   public final Activity activity;
   public final ModelPlaylistMusic playlist;

   public PlaylistMusicActionListener(Activity activity, ModelPlaylistMusic playlist) {
      this.activity = activity;
      this.playlist = playlist;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      Activity activity = this.activity;
      ModelPlaylistMusic playlist = this.playlist;
      // The continuation object is passed straight to launch, with null as its completion, and the
      // work runs off the main thread. This handler makes no dismiss call of its own.
      BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeleteMusicPlaylistContinuation(activity, playlist, null));
   }
}
