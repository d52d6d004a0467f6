// Stand-in for libVLC's native media (libvlcjni's Media natives) under Robolectric: keeps the location it is given
// as its MRL, a local path as a file:// URI, so Media.getUri() answers as on a device. It reads and parses nothing.
package vlcstandin;

import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.videolan.libvlc.Media;
import org.videolan.libvlc.interfaces.ILibVLC;

import java.io.File;

@Implements(value = Media.class, isInAndroidSdk = false)
public class NativeMedia {
    String mrl;

    @Implementation
    protected void nativeNewFromPath(ILibVLC vlc, String path) {
        mrl = path.contains("://") ? path : Uri.fromFile(new File(path)).toString();
    }

    @Implementation
    protected void nativeNewFromLocation(ILibVLC vlc, String location) {
        mrl = location;
    }

    @Implementation
    protected String nativeGetMrl() {
        return mrl;
    }
}
