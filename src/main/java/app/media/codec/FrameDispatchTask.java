/*
 * Runnable that carries a frame index and time so that a VideoEvents.Dispatcher can pass them on
 * later, when the task runs. run forwards both values unchanged to notifyFrame on the callback
 * reached through the dispatcher's listener.
 */
package app.media.codec;

import C3.O_2;

public final class FrameDispatchTask implements Runnable {
   public final int frameIndex;
   public final VideoEvents.Dispatcher owner;
   public final long timeUs;

   public FrameDispatchTask(int frameIndex, long timeUs, VideoEvents.Dispatcher owner) {
      this.owner = owner;
      this.frameIndex = frameIndex;
      this.timeUs = timeUs;
   }

   @Override
   public final void run() {
      VideoEvents.Dispatcher owner = this.owner;
      int sdkInt = O_2.a;
      owner.listener.this$0.callback.notifyFrame(this.frameIndex, this.timeUs);
   }
}
