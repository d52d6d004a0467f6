// Cut from app/ui/listeners/CallbackDispatcher.java: R8-merged library internals (Material bottom navigation, ExoPlayer listener events, GMS tasks, DivKit variables, biometric, Firebase) and the kinds 5, 6, 8 and the track listener that no app code builds; kept aside, not compiled.
import app.callbacks.ValueListener;
import app.music.fragments.MusicListObserver;
import app.music.fragments.MusicNowPlayingFragment;
import app.tracks.TrackAdapter.TrackListener;
import G5.K_2;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.lifecycle.Observer;
import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.Executor;
import org.videolan.libvlc.MediaPlayer;
public final class CallbackDispatcher implements BottomNavigationView.b_2, C3.o_2.a_2, OnCompleteListener, Observer, TrackListener, SwipeRefreshLayout.f_2, f7.u_2.a_2, J6.l_2, Continuation, B2.b_2.a_2 {
  // Only the load data is kept; it is forwarded to the listener in invoke.
  public CallbackDispatcher(F2.b_2.a_2 listener, e3.p_2 info, e3.s_2 value, IOException error, boolean flag) {
    // Forcing kind 3 sends invoke down its default branch, which passes value to the listener
    // argument.
    kind = 3;
    this.target = value;
  }
  public final int a() {
    return f7.e_2.e((f7.e_2) target);
  }
  @Override
  public final Object b() {
    // Only kind 15 returns a value. Every other kind runs the default branch and returns null.
    switch (kind) {
      case 15:
        return ((A2.c_2) target).c();
      default:
        ((z2.h_2) target).i.a();
        return null;
    }
  }
  @Override
  public void onTrackSelected(int trackId) {
    MediaPlayer player = (MediaPlayer) target;
    // With no player the subtitle track choice is dropped.
    if (player != null) {
      player.setSpuTrack(trackId);
    }
  }
  @Override
  @Override
  public Object get(String name) {
    i6.g_2 variables = (i6.g_2) target;
    q8.l_2.f(variables, "$variableController");
    q8.l_2.f(name, "variableName");
    I6.c_2 variable = variables.b(name);
    // An unknown variable name yields null rather than an exception.
    return variable == null ? null : variable.b();
  }
  @Override
  public final void invoke(Object argument) {
    // Only kinds 1 and 2 have their own branch. Kind 3, from the five-argument constructor, takes
    // the default.
    switch (kind) {
      case 1:
        ((E2.v0_2.c_2) argument).onMediaMetadataChanged((E2.d0_2) target);
        return;
      case 2:
        ((E2.v0_2.c_2) argument).onPlaybackSuppressionReasonChanged(((E2.t0_2) target).m);
        return;
      default:
        ((F2.b_2) argument).b((e3.s_2) target);
        return;
    }
  }
  @Override
  public final void onChanged(Object o) {
    Object target = this.target;
    switch (kind) {
    case 5:
        {
          Long position = (Long) o;
          MusicNowPlayingFragment fragment = (MusicNowPlayingFragment) target;
          q8.l_2.f(fragment, "this$0");
          ProgressBar seekBar = fragment.seekBar;
          // seekBar and tvElapsed must be set before the first position arrives, or this throws
          // NullPointerException.
          if (seekBar == null) {
            q8.l_2.m("seekBar");
            throw null;
          }
          // The long is narrowed to int, so values above 2,147,483,647 wrap.
          seekBar.setProgress((int) position.longValue());
          TextView tvElapsed = fragment.tvElapsed;
          if (tvElapsed == null) {
            q8.l_2.m("tvElapsed");
            throw null;
          }
          Toast toast = MediaUtils.currentToast;
          tvElapsed.setText(MediaUtils.MediaHelpers.formatDuration(position.longValue()));
          return;
        }
    case 6:
        {
          ((MusicListObserver) target).invoke(o);
          return;
        }
    case 8:
        {
          int noValue = NetworkPlayerActivity.NO_VALUE;
          ((ValueListener) target).invoke(o);
          return;
        }
    // A null value fails on unboxing. Only true does anything, and false is ignored.
    default:
        {
          Boolean success = (Boolean) o;
          androidx.biometric.f_2 fragment = (androidx.biometric.f_2) target;
          fragment.getClass();
          if (success) {
            if (fragment.t()) {
              fragment.y(fragment.getString(2131886384));
            }
            androidx.biometric.i_2 viewModel = fragment.c0;
            if (!viewModel.n) {
              Log.w("BiometricFragment", "Failure not sent to client. Client is not awaiting a result.");
            } else {
              Executor executor = viewModel.d;
              (executor == null ? new androidx.biometric.i_2.b_2() : executor).execute(new A5.d_2(fragment, 6));
            }
            androidx.biometric.i_2 model = fragment.c0;
            // v is created on first use before it is set to FALSE.
            if (model.v == null) {
              model.v = new androidx.lifecycle.w_2<>();
            }
            androidx.biometric.i_2.i(model.v, Boolean.FALSE);
          }
          return;
        }
    }
  }
  @Override
  public final void onComplete(Task task) {
    ((K_2.a_2) target).b.trySetResult(null);
  }
  @Override
  public Object then(Task task) {
    // The source completes with the result on success and with the exception otherwise. A task
    // that failed without an exception, such as a cancelled one, throws NullPointerException at
    // requireNonNull.
    boolean successful = task.isSuccessful();
    TaskCompletionSource completionSource = (TaskCompletionSource) target;
    if (successful) {
      // The trySet calls let an already completed source keep its first outcome instead of
      // throwing.
      completionSource.trySetResult(task.getResult());
    } else {
      Exception exception = task.getException();
      Objects.requireNonNull(exception);
      completionSource.trySetException(exception);
    }
    return null;
  }
