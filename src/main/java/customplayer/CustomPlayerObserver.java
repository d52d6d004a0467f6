package customplayer;

import com.ixronor.mkvvideoplayer.models.ModelVideo;
import com.ixronor.mkvvideoplayer.tabVideo.CustomPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Observes CustomService.currentVideo for the player screen: keeps the activity's video in step
 * with the one the service plays and lets the screen show it.
 */
public final class CustomPlayerObserver extends Lambda implements Function1 {
    public final CustomPlayerActivity activity;

    public CustomPlayerObserver(CustomPlayerActivity customPlayerActivity) {
        super(1);
        this.activity = customPlayerActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        ModelVideo video = (ModelVideo) obj;
        // onVideoChanged stores the video (null when no row is flagged as playing) in the activity
        // and redraws its title and favourite icon.
        this.activity.onVideoChanged(video);
        return Unit.INSTANCE;
    }
}
