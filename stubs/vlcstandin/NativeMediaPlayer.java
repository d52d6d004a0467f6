// Stand-in for libVLC's native media player (libvlcjni's MediaPlayer natives) under Robolectric. It keeps the media,
// time, length, rate, tracks and slaves it is given and sends the player's events (Playing, Paused, TimeChanged,
// LengthChanged, EndReached, EncounteredError) to the listener the app registers, through the same VLCObject
// dispatch the natives call. It decodes nothing and draws nothing: the video views are kept, no surface is attached;
// a local file that does not exist can't be opened (EncounteredError); the length is what setLength gives, and
// playing time passes with advance. Added subtitle and audio slaves are the subtitle and audio tracks.
package vlcstandin;

import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.videolan.libvlc.MediaPlayer;
import org.videolan.libvlc.interfaces.IMedia;
import org.videolan.libvlc.util.DisplayManager;
import org.videolan.libvlc.util.VLCVideoLayout;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

@Implements(value = MediaPlayer.class, isInAndroidSdk = false)
public class NativeMediaPlayer {
    @RealObject
    MediaPlayer player;
    IMedia media;
    VLCVideoLayout videoLayout;
    long time;
    long length;
    float rate = 1f;
    boolean playing;
    /** The slaves' locations by type (IMedia.Slave.Type: 0 subtitles, 1 audio); a slave's track id is its index. */
    final List<List<String>> slaves = List.of(new ArrayList<>(), new ArrayList<>());
    final int[] selected = {-1, -1};

    /** The length the media turns out to have, as the decoder would find it. */
    public void setLength(long length) {
        this.length = length;
        send(MediaPlayer.Event.LengthChanged, length);
    }

    /** Plays on for ms milliseconds of real time (at the player's rate); at the length the media ends. */
    public void advance(long ms) {
        if (!playing) {
            return;
        }
        time += (long) (ms * rate);
        if (length > 0 && time >= length) {
            time = length;
        }
        send(MediaPlayer.Event.TimeChanged, time);
        if (length > 0 && time == length) {
            playing = false;
            send(MediaPlayer.Event.EndReached, 0);
        }
    }

    @Implementation
    protected void nativeSetMedia(IMedia media) {
        this.media = media;
        time = 0;
        length = 0;
        playing = false;
        slaves.forEach(List::clear);
        selected[0] = selected[1] = -1;
    }

    @Implementation
    protected void nativePlay() {
        if (media == null || playing) {
            return;
        }
        Uri uri = media.getUri();
        if (uri != null && "file".equals(uri.getScheme()) && !new File(uri.getPath()).isFile()) {
            send(MediaPlayer.Event.EncounteredError, 0);
            return;
        }
        playing = true;
        send(MediaPlayer.Event.Playing, 0);
    }

    @Implementation
    protected void pause() {
        if (playing) {
            playing = false;
            send(MediaPlayer.Event.Paused, 0);
        }
    }

    @Implementation
    protected boolean isPlaying() {
        return playing;
    }

    @Implementation
    protected long getTime() {
        return time;
    }

    @Implementation
    protected long nativeSetTime(long time, boolean fast) {
        this.time = time;
        send(MediaPlayer.Event.TimeChanged, time);
        return time;
    }

    @Implementation
    protected long getLength() {
        return length;
    }

    @Implementation
    protected void setRate(float rate) {
        this.rate = rate;
    }

    @Implementation
    protected float getRate() {
        return rate;
    }

    @Implementation
    protected void attachViews(VLCVideoLayout layout, DisplayManager dm, boolean subtitles, boolean textureView) {
        videoLayout = layout;
    }

    @Implementation
    protected void detachViews() {
        videoLayout = null;
    }

    @Implementation
    protected int nativeGetVideoTrack() {
        return -1; // nothing is decoded, so the media shows no video track
    }

    @Implementation
    protected boolean nativeAddSlave(int type, String location, boolean select) {
        if (type < 0 || type >= slaves.size()) {
            return false;
        }
        slaves.get(type).add(location);
        if (select) {
            selected[type] = slaves.get(type).size() - 1;
        }
        return true;
    }

    @Implementation
    protected MediaPlayer.TrackDescription[] nativeGetSpuTracks() {
        return tracks(IMedia.Slave.Type.Subtitle);
    }

    @Implementation
    protected MediaPlayer.TrackDescription[] nativeGetAudioTracks() {
        return tracks(IMedia.Slave.Type.Audio);
    }

    @Implementation
    protected int nativeGetSpuTrack() {
        return selected[IMedia.Slave.Type.Subtitle];
    }

    @Implementation
    protected int nativeGetAudioTrack() {
        return selected[IMedia.Slave.Type.Audio];
    }

    @Implementation
    protected boolean nativeSetSpuTrack(int id) {
        return select(IMedia.Slave.Type.Subtitle, id);
    }

    @Implementation
    protected boolean nativeSetAudioTrack(int id) {
        return select(IMedia.Slave.Type.Audio, id);
    }

    private boolean select(int type, int id) {
        if (id < -1 || id >= slaves.get(type).size()) {
            return false;
        }
        selected[type] = id;
        return true;
    }

    /** As libVLC lists them: "Disable" (-1) first, then one track a slave; none without slaves. */
    private MediaPlayer.TrackDescription[] tracks(int type) {
        List<String> locations = slaves.get(type);
        if (locations.isEmpty()) {
            return null;
        }
        MediaPlayer.TrackDescription[] tracks = new MediaPlayer.TrackDescription[locations.size() + 1];
        try {
            Method create = MediaPlayer.class.getDeclaredMethod("createTrackDescriptionFromNative", int.class, String.class);
            create.setAccessible(true);
            tracks[0] = (MediaPlayer.TrackDescription) create.invoke(null, -1, "Disable");
            for (int i = 0; i < locations.size(); i++) {
                tracks[i + 1] = (MediaPlayer.TrackDescription) create.invoke(null, i, Uri.parse(locations.get(i)).getLastPathSegment());
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return tracks;
    }

    /** Hands an event to the player as the natives do (VLCObject.dispatchEventFromNative posts it to the listener). */
    private void send(int type, long arg) {
        try {
            Method dispatch = MediaPlayer.class.getSuperclass().getDeclaredMethod("dispatchEventFromNative",
                    int.class, long.class, long.class, float.class, String.class);
            dispatch.setAccessible(true);
            dispatch.invoke(player, type, arg, 0L, 0f, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
