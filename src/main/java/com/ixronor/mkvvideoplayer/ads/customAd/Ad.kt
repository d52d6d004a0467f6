package com.ixronor.mkvvideoplayer.ads.customAd

/**
 * The house ad read from the Firestore document "player_top_custom_ad/ad". Every field has a
 * default, so Firestore's toObject can build it with the no-argument constructor; a missing field
 * stays null.
 */
data class Ad(
    var enable: Boolean? = null,
    var title: String? = null,
    var description: String? = null,
    var image: String? = null,
    var launchLink: String? = null
)
