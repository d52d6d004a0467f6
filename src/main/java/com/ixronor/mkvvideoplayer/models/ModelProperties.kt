/*
 * Pairs a nullable title with a nullable subtitle, both mutable.
 */
package com.ixronor.mkvvideoplayer.models

class ModelProperties(var title: String?, var subtitle: String?)
