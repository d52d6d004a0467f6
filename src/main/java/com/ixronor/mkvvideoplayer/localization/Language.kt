/*
 * Display name and tag of a language, plus a mutable selected flag.
 */
package com.ixronor.mkvvideoplayer.localization

data class Language(
    val name: String,
    val tag: String,
    var selected: Boolean
)
