/*
 * Forwards the data URI from the launching intent to network playback by storing it as a string in
 * NetworkService.currentUrl. It then starts NetworkPlayerActivity and finishes itself at once.
 */
package com.ixronor.mkvvideoplayer.tabVideo;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaBaseActivity;
import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.services.NetworkService;

public final class VideoIntentActivity extends MediaBaseActivity {
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558451);
      String previousUrl = NetworkService.currentUrl;
      // With no data URI, String.valueOf stores the text "null".
      NetworkService.currentUrl = String.valueOf(this.getIntent().getData());
      Intent intent = new Intent(this, NetworkPlayerActivity.class);
      Toast toast = MediaUtils.currentToast;
      this.startActivity(intent);
      // Finishing right away keeps this screen off the back stack.
      this.finish();
   }
}
