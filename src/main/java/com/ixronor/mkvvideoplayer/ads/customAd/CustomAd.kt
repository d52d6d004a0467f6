/*
 * Shows a dismissible promo card in a caller-supplied container, filled from one Firestore
 * document. addTo checks the shared isHidden flag, signs in anonymously, inflates the card, then
 * fetches the document asynchronously. A missing or disabled ad hides the container; otherwise
 * text, image and link are bound and the card is shown.
 */
package com.ixronor.mkvvideoplayer.ads.customAd

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.ixronor.mkvvideoplayer.R
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore

class CustomAd {
    companion object {
        /**
         * Held only in memory on the companion, so one dismissal affects every container until the
         * process ends.
         */
        var isHidden = false

        fun addTo(context: Context, container: ViewGroup) {
            // Once dismissed, any earlier card is removed and nothing is requested from Firebase.
            if (isHidden) {
                container.visibility = GONE
                container.removeAllViews()
                return
            }
            // Nothing is inflated or fetched unless anonymous sign-in succeeds; on failure the
            // container is left untouched.
            FirebaseAuth.getInstance().signInAnonymously().addOnSuccessListener {
                try {
                    val view = LayoutInflater.from(context)
                        .inflate(R.layout.layout_custom_ad, container, false)
                        .also { container.addView(it) }
                    val rootView = view.findViewById<View>(R.id.root_view)
                    val tvTitle = view.findViewById<TextView>(R.id.tv_title)
                    val tvDescription = view.findViewById<TextView>(R.id.tv_description)
                    val ivImage = view.findViewById<ImageView>(R.id.iv_image)
                    val btnClose = view.findViewById<View>(R.id.btn_close)
                    // Closing hides only the card's root; the container itself stays visible until
                    // the next addTo call clears it.
                    btnClose?.setOnClickListener {
                        rootView?.visibility = GONE
                        isHidden = true
                    }
                    FirebaseFirestore.getInstance()
                        .collection("player_top_custom_ad")
                        .document("ad")
                        .get()
                        .addOnCompleteListener {
                            if (it.isSuccessful) {
                                try {
                                    val ad = it.result?.toObject(Ad::class.java)
                                    // enable must be exactly true, so a null or false value hides
                                    // the whole container.
                                    if (ad == null || ad.enable != true) {
                                        container.visibility = GONE
                                        return@addOnCompleteListener
                                    }
                                    tvTitle?.text = ad.title
                                    tvDescription?.text = ad.description
                                    ivImage?.let { image ->
                                        Glide.with(image)
                                            .load(ad.image)
                                            .into(image)
                                    }
                                    // Empty title or description views are collapsed so no blank
                                    // line remains in the card.
                                    if (TextUtils.isEmpty(ad.description)) {
                                        tvDescription?.visibility = GONE
                                    }
                                    if (TextUtils.isEmpty(ad.title)) {
                                        tvTitle?.visibility = GONE
                                    }
                                    // A tap does nothing when launchLink is null or empty;
                                    // otherwise it opens the link with ACTION_VIEW.
                                    rootView?.setOnClickListener {
                                        if (!TextUtils.isEmpty(ad.launchLink)) {
                                            context.startActivity(Intent(Intent.ACTION_VIEW).apply {
                                                data = Uri.parse(ad.launchLink)
                                            })
                                        }
                                    }
                                    // The card is revealed only after every field is bound, so a
                                    // failed or disabled fetch never shows a half-filled card.
                                    rootView?.visibility = VISIBLE
                                } catch (e: Throwable) {
                                    // ignore
                                }
                            }
                        }
                } catch (e: Throwable) {
                    // ignore
                }
            }

        }
    }
}
