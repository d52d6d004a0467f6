/*
 * Single-method callback that receives a frame time, a render time, a Z_2 frame and its
 * MediaFormat.
 */
package app.media.codec;

import android.media.MediaFormat;

import E2.Z_2;

public interface FrameCallback {
   void onFrame(long frameTime, long renderTime, Z_2 frame, MediaFormat mediaFormat);
}
