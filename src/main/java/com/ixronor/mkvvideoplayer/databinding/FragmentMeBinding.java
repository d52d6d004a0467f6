/*
 * Gives typed access to the views of the fragment_me layout, whose root is a ScrollView, and holds
 * its thirteen required children as final fields. Both inflate overloads build the view tree and
 * pass its root to bind, and bind can also be used on its own with a tree inflated elsewhere. bind
 * looks up each child by id in a fixed order. It either returns an instance with every field set
 * or throws an exception that names the first missing id, so a constructed binding never holds a
 * null view.
 */
package com.ixronor.mkvvideoplayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixronor.mkvvideoplayer.R;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private and read through getRoot, whose return type is narrowed to ScrollView so callers need
   * no cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView btnAbout;

  @NonNull
  public final TextView btnFollowUs;

  @NonNull
  public final TextView btnLanguage;

  @NonNull
  public final LinearLayout btnMusicPlayer;

  @NonNull
  public final TextView btnPrivacy;

  @NonNull
  public final TextView btnRateUs;

  @NonNull
  public final LinearLayout btnRemoveAds;

  @NonNull
  public final ConstraintLayout btnSecureFolder;

  @NonNull
  public final TextView btnSettings;

  @NonNull
  public final TextView btnSettingsg;

  @NonNull
  public final TextView btnShareUs;

  @NonNull
  public final LinearLayout btnStatusSaver;

  @NonNull
  public final ImageView sc;

  /**
   * Private so that only bind creates instances, and bind reaches this call only after every
   * lookup has returned a non-null view.
   */
  private FragmentMeBinding(@NonNull ScrollView rootView, @NonNull TextView btnAbout,
      @NonNull TextView btnFollowUs, @NonNull TextView btnLanguage,
      @NonNull LinearLayout btnMusicPlayer, @NonNull TextView btnPrivacy,
      @NonNull TextView btnRateUs, @NonNull LinearLayout btnRemoveAds,
      @NonNull ConstraintLayout btnSecureFolder, @NonNull TextView btnSettings,
      @NonNull TextView btnSettingsg, @NonNull TextView btnShareUs,
      @NonNull LinearLayout btnStatusSaver, @NonNull ImageView sc) {
    this.rootView = rootView;
    this.btnAbout = btnAbout;
    this.btnFollowUs = btnFollowUs;
    this.btnLanguage = btnLanguage;
    this.btnMusicPlayer = btnMusicPlayer;
    this.btnPrivacy = btnPrivacy;
    this.btnRateUs = btnRateUs;
    this.btnRemoveAds = btnRemoveAds;
    this.btnSecureFolder = btnSecureFolder;
    this.btnSettings = btnSettings;
    this.btnSettingsg = btnSettingsg;
    this.btnShareUs = btnShareUs;
    this.btnStatusSaver = btnStatusSaver;
    this.sc = sc;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the tree gets no layout params from a parent and
    // stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here because LayoutInflater returns the parent, not the layout
    // root, when it attaches; passing the parent still lets it supply layout params, and the root
    // is added by hand below so bind receives the layout root.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // For example, if btn_about and btn_follow_us are found but btn_language is not, id is left at
    // R.id.btn_language, the ten later lookups never run, and the message names btn_language.
    missingId: {
      id = R.id.btn_about;
      TextView btnAbout = ViewBindings.findChildViewById(rootView, id);
      if (btnAbout == null) {
        break missingId;
      }

      id = R.id.btn_follow_us;
      TextView btnFollowUs = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowUs == null) {
        break missingId;
      }

      id = R.id.btn_language;
      TextView btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.btn_music_player;
      LinearLayout btnMusicPlayer = ViewBindings.findChildViewById(rootView, id);
      if (btnMusicPlayer == null) {
        break missingId;
      }

      id = R.id.btn_privacy;
      TextView btnPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnPrivacy == null) {
        break missingId;
      }

      id = R.id.btn_rate_us;
      TextView btnRateUs = ViewBindings.findChildViewById(rootView, id);
      if (btnRateUs == null) {
        break missingId;
      }

      id = R.id.btn_remove_ads;
      LinearLayout btnRemoveAds = ViewBindings.findChildViewById(rootView, id);
      if (btnRemoveAds == null) {
        break missingId;
      }

      id = R.id.btn_secure_folder;
      ConstraintLayout btnSecureFolder = ViewBindings.findChildViewById(rootView, id);
      if (btnSecureFolder == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      TextView btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_settingsg;
      TextView btnSettingsg = ViewBindings.findChildViewById(rootView, id);
      if (btnSettingsg == null) {
        break missingId;
      }

      id = R.id.btn_share_us;
      TextView btnShareUs = ViewBindings.findChildViewById(rootView, id);
      if (btnShareUs == null) {
        break missingId;
      }

      id = R.id.btn_status_saver;
      LinearLayout btnStatusSaver = ViewBindings.findChildViewById(rootView, id);
      if (btnStatusSaver == null) {
        break missingId;
      }

      id = R.id.sc;
      ImageView sc = ViewBindings.findChildViewById(rootView, id);
      if (sc == null) {
        break missingId;
      }

      // Reached only when all thirteen views were found; the cast requires the layout root to be a
      // ScrollView and throws ClassCastException otherwise.
      return new FragmentMeBinding((ScrollView) rootView, btnAbout, btnFollowUs, btnLanguage,
          btnMusicPlayer, btnPrivacy, btnRateUs, btnRemoveAds, btnSecureFolder, btnSettings,
          btnSettingsg, btnShareUs, btnStatusSaver, sc);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and of both inflate
    // overloads.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
