/*
 * Shows the settings screen from an XML resource and reacts both to taps and to saved-preference
 * edits. Taps on three keys open the private-folder login screen, the store listing, or a share
 * chooser. Edits are heard only between onResume and onPause, where the listener is registered and
 * removed. A theme edit reapplies the theme to the host activity. Toggling either tab sets
 * NixonUtils.shouldInitAgain, and if both tabs end up off, the other tab is switched back on and
 * the activity is recreated.
 */
package com.ixronor.mkvvideoplayer.settings

import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.MediaBaseActivity
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.privateFolder.PrivateAuthenticateActivity

class PrefsFrag : PreferenceFragmentCompat(), SharedPreferences.OnSharedPreferenceChangeListener {
    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(R.xml.preferences, rootKey)
    }

    override fun onPause() {
        preferenceManager.sharedPreferences?.unregisterOnSharedPreferenceChangeListener(this)
        super.onPause()
    }

    /**
     * Returning true marks every click as handled, including keys not matched below.
     */
    override fun onPreferenceTreeClick(preference: Preference): Boolean {
        if (preference.key == "secure_folder_key"){
            activity?.startActivity(Intent(context , PrivateAuthenticateActivity::class.java))
        }else  if (preference.key == getString(R.string.key_rateapp)) {
            // Open the app's store page
            if (activity != null) {
                val intent= Intent(Intent.ACTION_VIEW)
                // Builds the listing link from the running package name, so it follows whatever id
                // the app is installed under.
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + activity?.packageName))
                startActivity(intent)
            }
        } else if (preference.key == getString(R.string.key_share_app)) {
            val whatsappMsg = "\uD83C\uDFA5" + "Introducing Zoo Player: Elevate your video experience! \nSeamlessly enjoy movies, shows, and more with its user-friendly interface and customizable features. \nSupport 1000+ Formats 8K & HD Etc, Private Folder, Music Player, Background Play\nInstall now: \uD83D\uDCFA https://play.google.com/store/apps/details?id=" + activity?.packageName
            val sendIntent = Intent()
            sendIntent.action = Intent.ACTION_SEND
            sendIntent.putExtra(Intent.EXTRA_TEXT, whatsappMsg)
            sendIntent.type = "text/plain"
            // The chooser lists any app that accepts plain text rather than opening one by
            // default.
            startActivity(Intent.createChooser(sendIntent, "Share via..."))
        }
        return true
    }

    override fun onResume() {
        super.onResume()
        preferenceManager.sharedPreferences?.registerOnSharedPreferenceChangeListener(this)
    }

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences?, key: String?) {
        // Both tab flags default to true when unset, so a missing value counts as enabled.
        val video = sharedPreferences?.getBoolean(getString(R.string.key_video_tab), true)
        val music = sharedPreferences?.getBoolean(getString(R.string.key_music_tab), true)
        val theme = sharedPreferences?.getString(getString(R.string.key_theme), "default")
        if (key == getString(R.string.key_theme)) {
            if (activity != null) MediaBaseActivity.setTheme(activity!!)
        } else if (key == getString(R.string.key_music_tab)) {
            // Set on every tab toggle, even when no correction follows.
            NixonUtils.shouldInitAgain = true
            // Keep at least one tab enabled
            if (video == false && music == false) {
                // Writing video back to true fires this listener again with the video key; that
                // pass sees video on and music off, so it makes no further change.
                sharedPreferences?.edit()?.putBoolean(getString(R.string.key_video_tab), true)?.apply()
                activity?.recreate()
            }
        } else if (key == getString(R.string.key_video_tab)) {
            NixonUtils.shouldInitAgain = true
            // Mirrors the music branch: turning video off while music is off re-enables music.
            if (music == false && video == false) {
                sharedPreferences?.edit()?.putBoolean(getString(R.string.key_music_tab), true)?.apply()
                activity?.recreate()
            }
        }
    }

}
