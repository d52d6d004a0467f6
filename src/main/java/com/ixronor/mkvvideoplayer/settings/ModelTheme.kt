/*
 * One row of theme data; only isSelected changes after creation.
 */
package com.ixronor.mkvvideoplayer.settings

data class ModelTheme(val themeName: String,val themeBackground: Int, val themeInt: Int, var isSelected: Boolean,val overlayColor: Int)
