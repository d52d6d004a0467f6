/*
 * Dialog button handler that renames a video or music item to the trimmed text of an input field
 * plus a fixed extension. Blank input sets an error on the field and stops there. On Android 11
 * and later it asks the user for MediaStore write access and parks the item and the new name in
 * static fields of MediaUtils, for use when the result returns under request code 102. On earlier
 * versions it launches the rename coroutine on the IO dispatcher directly, with the callback.
 */
package app.ui.listeners;

import com.ixronor.mkvvideoplayer.interfaces.RenameTaskListener;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.app.PendingIntent;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.RenameMediaCoroutineKt;
import com.ixronor.mkvvideoplayer.models.ModelMusic;
import com.ixronor.mkvvideoplayer.models.ModelVideo;

import java.util.ArrayList;

public final class RenameFileListener implements android.content.DialogInterface.OnClickListener {
   public final EditText nameInput;
   public final FragmentActivity activity;
   public final Object toBeRenamed;
   public final DocumentFile existingFile;
   public final String extension;
   public final RenameTaskListener callback;

   public RenameFileListener(EditText nameInput, FragmentActivity activity, Object toBeRenamed, DocumentFile existingFile,
         String extension, RenameTaskListener callback) {
      this.nameInput = nameInput;
      this.activity = activity;
      this.toBeRenamed = toBeRenamed;
      this.existingFile = existingFile;
      this.extension = extension;
      this.callback = callback;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      try {
         EditText nameInput = this.nameInput;
         FragmentActivity activity = this.activity;
         Object toBeRenamed = this.toBeRenamed;
         DocumentFile existingFile = this.existingFile;
         String extension = this.extension;
         // Trimming first means input made only of spaces counts as empty: "   " trims to "" and
         // sets the error.
         if (!TextUtils.isEmpty(StringsKt.trim((CharSequence) nameInput.getText().toString()).toString())) {
            DocumentFile file = existingFile;
            // Example: input " Holiday " with extension ".mp4" gives "Holiday.mp4". The extension
            // is appended exactly as given, and no dot is added.
            String newName = StringsKt.trim((CharSequence) nameInput.getText().toString()).toString() + extension;
            if (MediaUtils.MediaHelpers.isAndroidROrLater()) {
               // On Android 11+ the user has to grant write access to the media item first
               long id;
               // id stays -1 for anything that is neither ModelVideo nor ModelMusic, and then no
               // write request is made at all.
               if (toBeRenamed instanceof ModelVideo) {
                  id = ((ModelVideo) toBeRenamed).getId();
               } else {
                  id = -1L;
               }
               if (toBeRenamed instanceof ModelMusic) {
                  id = ((ModelMusic) toBeRenamed).getId();
               }
               if (id != -1L) {
                  ArrayList<Uri> uris = new ArrayList<>();
                  // The collection follows the item type: audio for ModelMusic, video otherwise.
                  // For example, a video with id 42 yields the external video content URI with 42
                  // appended.
                  Uri collection = toBeRenamed instanceof ModelMusic
                        ? MediaStore.Audio.Media.getContentUri("external")
                        : MediaStore.Video.Media.getContentUri("external");
                  Uri uri = ContentUris.withAppendedId(collection, id);
                  uris.add(uri);
                  PendingIntent request = MediaStore.createWriteRequest(activity.getContentResolver(), uris);
                  // The write-access screen answers later, so the item and the new name are stored
                  // in static fields for the result handling. A second rename started before that
                  // answer overwrites both.
                  MediaUtils.pendingRequest = toBeRenamed;
                  MediaUtils.lastPath = newName;
                  // The user's answer comes back to the activity with request code 102. This
                  // branch does not rename anything itself, and the callback is not used here.
                  activity.startIntentSenderForResult(request.getIntentSender(), 102, null, 0, 0, 0);
               }
            } else {
               // The coroutine receives the DocumentFile given at construction, the new name, the
               // item, the activity and the callback.
               BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                     (scope, continuation) -> RenameMediaCoroutineKt.renameMediaCoroutine(file, newName, toBeRenamed, activity, callback, continuation));
            }
         } else {
            nameInput.setError(activity.getString(2131886296));
         }
      } catch (Throwable thrown) {
         // Anything thrown, checked exceptions included, leaves onClick unchanged and unwrapped.
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions unchanged without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The cast to T is unchecked and erased at runtime, so the original throwable is thrown as
      // it is. The method never returns normally; its RuntimeException return type only lets
      // callers write throw.
      throw (T) thrown;
   }
}
