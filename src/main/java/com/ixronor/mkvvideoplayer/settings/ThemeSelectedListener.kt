/*
 * Callback that receives the themeInt of the theme row the user taps.
 */
package com.ixronor.mkvvideoplayer.settings

interface ThemeSelectedListener {
   fun onThemeSelected(theme:Int)
}
