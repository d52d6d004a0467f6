/*
 * Room type converters that map a ModelPlaylistMusic to JSON text when writing and parse that text
 * back when reading, each call using a fresh Gson instance.
 */
package com.ixronor.mkvvideoplayer.core.database;

import com.ixronor.mkvvideoplayer.models.ModelPlaylistMusic;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class Converters6 {

    @androidx.room.TypeConverter
    public static String fromModelMusic(ModelPlaylistMusic music) {
        return new Gson().toJson(music);
    }

    @androidx.room.TypeConverter
    public static ModelPlaylistMusic fromString(String value) {
        // The token's type is the plain ModelPlaylistMusic class; a null or empty stored value is
        // returned as null rather than raising an error.
        Type type = new com.google.gson.reflect.TypeToken<ModelPlaylistMusic>() {}.getType();
        return new Gson().fromJson(value, type);
    }




}
