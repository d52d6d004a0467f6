/*
 * Shows a screen of buttons whose clicks are all passed to the host activity. onAttach takes the
 * host as a View.OnClickListener when it implements one, and onViewCreated wires every button to
 * forward its clicked view to that listener. The host therefore tells the buttons apart by view
 * id. One button is hidden after a platform check.
 */
package com.ixronor.mkvvideoplayer.core.fragments

import android.content.Context
import android.os.Bundle
import android.view.View
import com.ixronor.mkvvideoplayer.R
import com.ixronor.mkvvideoplayer.core.NixonUtils
import com.ixronor.mkvvideoplayer.tabVision.VisionBaseFragment

class FragmentMe : VisionBaseFragment() {

    override fun getLayout(): Int {
        return R.layout.fragment_me
    }

    /**
     * Null when the host does not implement View.OnClickListener, and then every button tap does
     * nothing.
     */
    var onClickListener: View.OnClickListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        onClickListener = if (context is View.OnClickListener) {
            context
        } else {
            null
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * Each lambda reads onClickListener when the tap happens, not when it is wired, so a listener
     * set later is still used.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.btn_status_saver)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_secure_folder)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_music_player)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_privacy)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_rate_us)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_follow_us)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_about)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_settings)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_remove_ads)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_language)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        view.findViewById<View>(R.id.btn_share_us)
            .setOnClickListener { v: View? -> onClickListener?.onClick(v) }
        // The status saver button keeps its listener but is hidden, so it cannot be tapped.
        if (NixonUtils.android11()) {
            view.findViewById<View>(R.id.btn_status_saver).visibility = View.GONE
        }
    }
}
