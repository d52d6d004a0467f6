package com.ixronor.mkvvideoplayer.tabMusic.fragments

// TODO: Rename parameter arguments, choose names that match
// the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
private const val ARG_PARAM1 = "param1"
/**
 * The same string value as the other fragments' second key.
 */
private const val ARG_PARAM2 = "param2"
