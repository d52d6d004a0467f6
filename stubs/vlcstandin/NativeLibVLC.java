// Stand-in for libVLC's native libraries (libvlcjni, loaded by org.videolan.libvlc.LibVLC): they can't load on the
// JVM, and LibVLC ends the process when they fail to. Under Robolectric (robolectric.properties names the three
// classes of this package for every run) the natives are these stand-ins, so there is nothing to load.
package vlcstandin;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.LibVLC;

@Implements(value = LibVLC.class, isInAndroidSdk = false)
public class NativeLibVLC {
    @Implementation
    protected static void loadLibraries() {
        // the native side of LibVLC, Media and MediaPlayer is NativeLibVLC, NativeMedia and NativeMediaPlayer
    }
}
