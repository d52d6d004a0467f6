// Stand-in for com.masterwok.opensubtitlesandroid.OpenSubtitlesUrlBuilder (the opensubtitles client;
// no registry serves it here). Only what the project calls: query() and build(). It builds the
// search URL "<base>/search/query-<URL-encoded query>" at OpenSubtitlesService.baseUrl().
package com.masterwok.opensubtitlesandroid

import com.masterwok.opensubtitlesandroid.services.OpenSubtitlesService
import java.net.URLEncoder

class OpenSubtitlesUrlBuilder {
    private var query: String? = null

    /** The words to search for, e.g. a video's name. */
    fun query(query: String): OpenSubtitlesUrlBuilder {
        this.query = query
        return this
    }

    fun build(): String {
        val text = query?.trim().orEmpty()
        val search = OpenSubtitlesService.baseUrl() + "/search"
        return if (text.isEmpty()) search else search + "/query-" + URLEncoder.encode(text, "UTF-8")
    }
}
