/*
 * Dialog that takes a stream URL from a text field and opens NetworkPlayerActivity to play it. On
 * Play, an empty field only shows a toast; otherwise the URL is written to
 * NetworkService.currentUrl and to the shared preferences under "network_url", and then the
 * activity is started through the companion's wrapper. The binding is set in onCreateView, so the
 * listeners attached in onViewCreated can rely on it.
 */
package com.ixronor.mkvvideoplayer.tabVideo.dialogs

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.databinding.DialogNetworkUrlBinding
import com.ixronor.mkvvideoplayer.services.NetworkService
import com.ixronor.mkvvideoplayer.tabVideo.NetworkPlayerActivity
import com.safedk.android.utils.Logger

class NetworkDialog: DialogFragment() {
    /**
     * Assigned in onCreateView; since it is lateinit, reading it before then throws.
     */
    lateinit var binding: DialogNetworkUrlBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNetworkUrlBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnPlay.setOnClickListener {
            val url = binding.editUrl.text.toString()
            // Only an empty string is rejected; a URL made of spaces is passed on as it is.
            if (url.isEmpty()){
                NixonUtils.showToast(context, "Enter URL")
                return@setOnClickListener
            }
            NetworkService.currentUrl = url
            // context is null once the fragment is detached; the safe calls then skip saving
            // without an error.
            context?.let { NixonUtils.getPrefs(it) }?.edit()?.putString("network_url", url)?.apply()
            // The wrapper ignores only a null intent, and the Intent built here is never null.
            context?.let { safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(it, Intent(context, NetworkPlayerActivity::class.java)) };
        }
        binding.btnClose.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        // Logged wrapper around startActivity; a null intent is ignored.
        @JvmStatic
        fun safedk_Context_startActivity_97cb3195734cf5c9cc3418feeafa6dd6(context: Context, intent: Intent?) {
            Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V")
            if (intent == null) {
                return
            }
            context.startActivity(intent)
        }
    }

}
