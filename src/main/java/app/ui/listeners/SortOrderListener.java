/*
 * Saves the sort choice from a settings dialog's radio group as soon as a button is checked. Two
 * buttons write a "sort_style" value of 1 or 2 straight to the preferences, and four others pass a
 * sort mode of 1, 4, 2 or 3 to setSortMode; any other id changes nothing. Each write uses the
 * context of the dialog held at construction.
 */
package app.ui.listeners;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.ixronor.mkvvideoplayer.core.MediaUtils;
import com.ixronor.mkvvideoplayer.core.SettingsDialog;

public final class SortOrderListener implements RadioGroup.OnCheckedChangeListener {
  /**
   * Supplies the context for every write; it must be non-null or onCheckedChanged throws at its
   * first check.
   */
  public final SettingsDialog dialog;

  public SortOrderListener(SettingsDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public final void onCheckedChanged(RadioGroup group, int checkedId) {
    Dialog current = this.dialog;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(current, "this$0");
    // A cleared group reports -1, which, like any unlisted id, matches no case and saves nothing.
    switch (checkedId) {
    case 2131362641:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(context);
          // Each step is null-checked, so a missing preferences object or editor skips the save
          // without error; apply writes in the background without blocking the click.
          if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               SharedPreferences.Editor editor1 = editor.putInt("sort_style", 1);
               if (editor1 != null) {
                 editor1.apply();
               }
            }
          }
          break;
        }
    case 2131362642:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          // The mode does not follow button order: 2131362642 gives 1, 2131362644 gives 4,
          // 2131362645 gives 2 and 2131362646 gives 3.
          MediaUtils.MediaHelpers.setSortMode(context, 1);
          break;
        }
    case 2131362643:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          SharedPreferences preferences = MediaUtils.MediaHelpers.getPreferences(context);
          if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
               // Same path as the first button, but it stores 2.
               SharedPreferences.Editor editor1 = editor.putInt("sort_style", 2);
               if (editor1 != null) {
                 editor1.apply();
               }
            }
          }
          break;
        }
    case 2131362644:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          MediaUtils.MediaHelpers.setSortMode(context, 4);
          break;
        }
    case 2131362645:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          MediaUtils.MediaHelpers.setSortMode(context, 2);
          break;
        }
    case 2131362646:
        {
          Toast toast = MediaUtils.currentToast;
          Context context = current.getContext();
          kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
          MediaUtils.MediaHelpers.setSortMode(context, 3);
          break;
        }
    }
  }
}
