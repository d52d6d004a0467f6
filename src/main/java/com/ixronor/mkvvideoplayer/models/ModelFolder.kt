/*
 * Mutable holder of a folder's name, path and metadata, all nullable strings.
 */
package com.ixronor.mkvvideoplayer.models

class ModelFolder {
    var name: String? = null
    var path: String? = null
    var length: String? = null
    var size: String? = null
    var dateAdded: String? = null
    var dateModified: String? = null
}
