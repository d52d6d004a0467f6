package com.ixronor.mkvvideoplayer.localization

interface LanguageListener {
    /**
     * Receives the Language object bound to the row that was clicked.
     */
    fun onLanguageSelected(lang: Language)
}
