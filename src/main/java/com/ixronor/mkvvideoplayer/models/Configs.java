/*
 * Holds two public static string settings that are not final, so they can be reassigned at
 * runtime.
 */
package com.ixronor.mkvvideoplayer.models;

public class Configs {
    public static String FACEBOOK_APP_ID = "";
    public static String facebookClientToken = "";


}
