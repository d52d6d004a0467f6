package com.ixronor.mkvvideoplayer.localization

import android.app.Activity

interface LanguageListener {
    /**
     * The screen showing the list; a language change restarts from it.
     */
    val activity: Activity

    /**
     * Receives the Language object bound to the row that was clicked.
     */
    fun onLanguageSelected(lang: Language)
}
